/*
 * Stand-in for the Baidu map SDK's MKDrivingRouteResult (a driving route result). The project only names the type in its
 * MKSearchListener; the stand-in search never produces one.
 */
package com.baidu.mapapi;

public class MKDrivingRouteResult {
}
