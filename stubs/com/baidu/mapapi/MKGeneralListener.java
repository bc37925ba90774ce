/*
 * Stand-in for the Baidu map SDK's general listener (network and key errors). The stand-in
 * manager needs no network and no key, so it never calls one: no callbacks are declared.
 */
package com.baidu.mapapi;

public interface MKGeneralListener {
}
