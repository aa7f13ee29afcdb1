// Replacement for the ViseLog logging library (not served): a small logger handing each message
// to the planted trees while logging is allowed.
package com.vise.log;

import android.util.Log;

import com.vise.log.inner.LogcatTree;

import java.util.ArrayList;
import java.util.List;

public class ViseLog {
    private static final Config config = new Config();
    private static final List<LogcatTree> trees = new ArrayList<>();

    public static Config getLogConfig() {
        return config;
    }

    public static void plant(LogcatTree tree) {
        trees.add(tree);
    }

    public static void d(Object message) {
        if (config.allowLog) {
            for (LogcatTree tree : trees) {
                tree.log(Log.DEBUG, "ViseLog", String.valueOf(message));
            }
        }
    }

    public static class Config {
        private boolean allowLog;

        public Config configAllowLog(boolean allowLog) {
            this.allowLog = allowLog;
            return this;
        }
    }
}
