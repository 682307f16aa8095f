// Stand-in for Baidu Map SDK's PoiSearch: callers only declare a field of this type.
package com.baidu.mapapi.search.poi;

public class PoiSearch {
    private PoiSearch() {
    }
}
