/*
 * Stand-in for Baidu Mobile Statistics' StatActivity: a plain Activity (no page statistics).
 */
package com.baidu.mobstat;

import android.app.Activity;

public class StatActivity extends Activity {
}
