/*
 * Thin pass-through to android.util.Log at debug and error levels.
 */
package com.dalritro.blap.utils;

import android.util.Log;

public class YRLog {
    public static void d(String tag, String text) {
        Log.d(tag, text);
    }

    public static void e(String tag, String text) {
        Log.e(tag, text);
    }
}
