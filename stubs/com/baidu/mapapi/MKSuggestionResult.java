/*
 * Stand-in for the Baidu map SDK's MKSuggestionResult (a suggestion search result). The project only names the type in its
 * MKSearchListener; the stand-in search never produces one.
 */
package com.baidu.mapapi;

public class MKSuggestionResult {
}
