/*
 * Stand-in for the response handler of the same name: hands on to the served loopj
 * android-async-http 1.4.4 handler (onSuccess(String), onFailure(Throwable), onFinish() on the
 * looper of the thread that made it).
 */
package com.airport360.http;

public class AsyncHttpResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
}
