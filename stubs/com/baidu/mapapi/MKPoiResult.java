/*
 * Stand-in for the Baidu map SDK's MKPoiResult (a POI search result). The project only names the type in its
 * MKSearchListener; the stand-in search never produces one.
 */
package com.baidu.mapapi;

public class MKPoiResult {
}
