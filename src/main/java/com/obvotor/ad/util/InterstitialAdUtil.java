/*
 * Loads interstitial ads and shows each one a second after it arrives. Loads happen either on
 * demand through loadAd or on a repeating timer through loadAdCircle. Both paths share the
 * mInterstitialAd field: on-demand loads replace it, and each timer tick reloads whatever object
 * it holds at that moment. destroy releases the current ad and cancels the timer.
 */
package com.obvotor.ad.util;

import android.app.Activity;
import android.os.Handler;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;

import java.util.Timer;
import java.util.TimerTask;

public class InterstitialAdUtil extends AdUtilParent implements UnifiedInterstitialADListener {

    private UnifiedInterstitialAD mInterstitialAd;
    private Timer mTimer;
    private UnifiedInterstitialADListener mUnifiedInterstitialADListener;

    public InterstitialAdUtil(Activity activity) {
        super(activity);

        // The Handler binds to the looper of the constructing thread, which is the main thread
        // when the helper is built from the activity's onCreate. Work posted to it therefore runs
        // there.
        mHandler = new Handler();
    }

    public void destroy() {
        if (mInterstitialAd != null) {
            mInterstitialAd.destroy();
        }
        if (mTimer != null) {
            mTimer.cancel();
        }
    }

    /**
     * The int is only a label; the slot ID comes from ga_interstitial_id. The string overload
     * below uses its argument as both the slot ID and the label.
     */
    public void loadAd(int adPosition) {
        if (isLoadAd()) {
            LogUtil.i("loadInterstitialAdd ---" + adPosition);
            mAdPosition = "" + adPosition;
            mInterstitialAd = new UnifiedInterstitialAD(mActivity, AdUtil.getAdAppId(mActivity), AdUtil.getInterstitialAd(mActivity), this);
            mInterstitialAd.loadAD();
        } else {
            LogUtil.i("loadInterstitialAdd ---loading=" + mAdPosition);
        }
    }

    public void loadAd(String adPosition) {
        if (isLoadAd()) {
            LogUtil.i("loadInterstitialAdd ---" + adPosition);
            mAdPosition = adPosition;
            mInterstitialAd = new UnifiedInterstitialAD(mActivity, AdUtil.getAdAppId(mActivity), mAdPosition, this);
            mInterstitialAd.loadAD();
        } else {
            LogUtil.i("loadInterstitialAdd ---loading=" + mAdPosition);
        }
    }

    public void loadAdCircle() {
        LogUtil.i("loadAdCircle start");
        // The timer is reused across calls, so calling loadAdCircle again adds a second schedule
        // to the same timer rather than restarting it.
        if (mTimer == null) {
            mTimer = new Timer();
        }
        // Unlike loadAd, this path does not consult isLoadAd or set mAdPosition. The cycle keeps
        // reloading this object until an on-demand load replaces it.
        mInterstitialAd = new UnifiedInterstitialAD(mActivity, AdUtil.getAdAppId(mActivity), AdUtil.getInterstitialAd(mActivity), this);
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // This runs on the Timer's own thread, so the load is handed to the UI thread,
                // which is the one that replaces mInterstitialAd.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        LogUtil.i("loadAdCircle loading--" + (mInterstitialAd == null));
                        if (mInterstitialAd != null) {
                            mInterstitialAd.loadAD();
                        }
                    }
                });
            }
        }, 60000, 60000 * 2);
    }

    @Override
    protected void toastLoadingAd() {

    }

    //=============== 监听
    @Override
    public void onNoAD(AdError adError) {
        LogUtil.i("onAdFailed:errMsg=" + adError.getErrorMsg());
        // A failed interstitial load only resets the flag; unlike the banner helper, it sends
        // nothing to Unity.
        isAdLoading = false;
    }

    @Override
    public void onADOpened() {
    }

    @Override
    public void onADExposure() {

    }

    @Override
    public void onADClicked() {

    }

    @Override
    public void onADLeftApplication() {
    }

    @Override
    public void onADReceive() {
        LogUtil.i("onADReceive");
        isAdLoading = false;
        // The 1000 ms delay means mInterstitialAd is read when the delay ends, so whichever object
        // the field holds at that moment is shown.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mInterstitialAd.show();
            }
        }, 1000);
    }

    @Override
    public void onADClosed() {

    }
}
