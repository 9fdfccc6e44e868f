/*
 * Writes info and error lines to the Android log under the one shared tag ObvotorAd.
 */
package com.obvotor.ad.util;

import android.util.Log;

public class LogUtil {

    private static final String TAG = "ObvotorAd";

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
