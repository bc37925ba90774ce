/*
 * Stand-in for the HTTP client of the same name: hands on to the served loopj
 * android-async-http 1.4.4 client.
 */
package com.airport360.http;

public class AsyncHttpClient extends com.loopj.android.http.AsyncHttpClient {
}
