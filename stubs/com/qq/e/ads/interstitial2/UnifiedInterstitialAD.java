// Stand-in for the GDT ad SDK's interstitial ad. There is no network: an empty app ID, or a
// placement ID that is not all digits, gets no ad, any other gets one, answered later on the main
// looper. Showing it only logs.
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.qq.e.comm.util.AdError;

public class UnifiedInterstitialAD {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final String mAppId;
    private final String mPosId;
    private final UnifiedInterstitialADListener mListener;

    public UnifiedInterstitialAD(Activity activity, String appId, String posId, UnifiedInterstitialADListener listener) {
        mAppId = appId;
        mPosId = posId;
        mListener = listener;
    }

    public void loadAD() {
        Log.i("GDT", "load interstitial " + mPosId);
        mHandler.post(() -> {
            AdError error = AdError.noAdFor(mAppId, mPosId);
            if (error != null) {
                mListener.onNoAD(error);
            } else {
                mListener.onADReceive();
            }
        });
    }

    public void show() {
        Log.i("GDT", "show interstitial " + mPosId);
        mListener.onADOpened();
        mListener.onADExposure();
    }

    public void destroy() {
        mHandler.removeCallbacksAndMessages(null);
    }
}
