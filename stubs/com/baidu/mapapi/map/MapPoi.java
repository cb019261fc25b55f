// Stand-in for the Baidu map SDK (com.baidu.mapapi), which is not served: only the members this app calls.
package com.baidu.mapapi.map;

/**
 * A place shown by the map's own base layer. The stand-in map has no base layer, so none is ever
 * clicked.
 */
public class MapPoi {
}
