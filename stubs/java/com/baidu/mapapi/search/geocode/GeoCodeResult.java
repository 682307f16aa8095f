// Stand-in for Baidu Map SDK's GeoCodeResult: result of an address-to-point lookup.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class GeoCodeResult extends SearchResult {
}
