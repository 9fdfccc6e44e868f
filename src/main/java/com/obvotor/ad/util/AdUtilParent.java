/*
 * Gives every ad helper the activity, the name of the Unity object to message (looked up through
 * AdUtil once, at construction), and a placement, a handler and a loading flag. A subclass calls
 * isLoadAd before each load. Only a listener clearing isAdLoading lets the next request of that
 * helper through.
 */
package com.obvotor.ad.util;

import android.app.Activity;
import android.os.Handler;

/**
 * The common state of the ad helpers, and the rule that refuses a request while the last load is
 * still under way.
 */
public abstract class AdUtilParent {

    protected Activity mActivity;
    protected String mAdPosition;
    protected boolean isAdLoading;
    protected Handler mHandler;
    // The Unity object that receives UnitySendMessage.
    protected String unityCallbackName;

    public AdUtilParent(Activity activity) {
        this.mActivity = activity;
        this.unityCallbackName = AdUtil.getUnityCallbackClassName(activity);
    }

    protected abstract void toastLoadingAd();

    /**
     * Returns false, after toastLoadingAd, while the last load is under way; otherwise marks the
     * helper loading and returns true. The listeners clear isAdLoading when an answer comes.
     */
    protected boolean isLoadAd() {
        if (isAdLoading) {
            toastLoadingAd();
            return false;
        }
        isAdLoading = true;
        return true;
    }
}
