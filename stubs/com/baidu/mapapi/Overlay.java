/*
 * Stand-in for the Baidu map SDK's Overlay: something a MapView keeps in getOverlays(); nothing
 * is drawn.
 */
package com.baidu.mapapi;

public class Overlay {
}
