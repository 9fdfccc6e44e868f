// Stand-in for the GDT ad SDK: the error handed to a listener.
package com.qq.e.comm.util;

public class AdError {

    private final String mErrorMsg;

    public AdError(String errorMsg) {
        mErrorMsg = errorMsg;
    }

    public String getErrorMsg() {
        return mErrorMsg;
    }
}
