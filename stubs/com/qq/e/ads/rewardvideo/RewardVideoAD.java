// Stand-in for the GDT ad SDK's reward video. There is no network: an empty app ID, or a
// placement ID that is not all digits, gets an error, any other loads, answered later on the main
// looper. Showing it plays straight through to the reward and only logs.
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.qq.e.comm.util.AdError;

public class RewardVideoAD {

    private final String mAppId;
    private final String mPosId;
    private final RewardVideoADListener mListener;
    private boolean mShown;

    public RewardVideoAD(Activity activity, String appId, String posId, RewardVideoADListener listener) {
        mAppId = appId;
        mPosId = posId;
        mListener = listener;
    }

    public void loadAD() {
        Log.i("GDT", "load reward video " + mPosId);
        new Handler(Looper.getMainLooper()).post(() -> {
            AdError error = AdError.noAdFor(mAppId, mPosId);
            if (error != null) {
                mListener.onError(error);
            } else {
                mListener.onADLoad();
            }
        });
    }

    public boolean hasShown() {
        return mShown;
    }

    public void showAD() {
        Log.i("GDT", "show reward video " + mPosId);
        mShown = true;
        mListener.onADShow();
        mListener.onReward();
        mListener.onVideoComplete();
        mListener.onADClose();
    }
}
