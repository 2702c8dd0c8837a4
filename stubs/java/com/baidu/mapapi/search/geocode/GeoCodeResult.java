// Stand-in for the Baidu map SDK's search module (com.baidu.mapapi.search), which no registry serves: the result of an
// address-to-point search (the app never starts one, it only implements the listener method).
package com.baidu.mapapi.search.geocode;

public class GeoCodeResult {
}
