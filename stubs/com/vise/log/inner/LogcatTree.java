// Replacement for ViseLog's logcat output (not served): writes to android.util.Log.
package com.vise.log.inner;

import android.util.Log;

public class LogcatTree {
    public void log(int priority, String tag, String message) {
        Log.println(priority, tag, message);
    }
}
