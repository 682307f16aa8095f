// Stand-in for Baidu Map SDK's OverlayOptions: base of everything that can be put on the map.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
}
