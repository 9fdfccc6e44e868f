// Stand-in for the GDT ad SDK: the error handed to a listener.
package com.qq.e.comm.util;

import android.util.Log;

public class AdError {

    private final String mErrorMsg;

    public AdError(String errorMsg) {
        mErrorMsg = errorMsg;
    }

    /** The stand-ins' one rule: an empty app ID, or a placement ID that is not all digits, gets no ad. */
    public static AdError noAdFor(String appId, String posId) {
        if (appId.isEmpty() || !posId.matches("\\d+")) {
            Log.i("GDT", "no ad for " + posId);
            return new AdError("no ad for placement " + posId);
        }
        return null;
    }

    public String getErrorMsg() {
        return mErrorMsg;
    }
}
