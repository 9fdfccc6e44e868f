/*
 * Shows a banner ad inside a container view supplied by the caller. Each loadAd call empties the
 * container, builds a new banner view, adds it at full width and starts its load. The ad SDK then
 * calls back onNoAD or onADReceive on this object, and both reset isAdLoading. Only failure is
 * reported to Unity; a received banner sends no message.
 */
package com.obvotor.ad.util;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;
import com.unity3d.player.UnityPlayer;

public class BannerAdUtil extends AdUtilParent implements UnifiedBannerADListener {

    private UnifiedBannerView mBannerAd;
    private FrameLayout mAdContainer;

    public BannerAdUtil(Activity activity, FrameLayout adContainer) {
        super(activity);
        this.mAdContainer = adContainer;
    }

    /**
     * The int position is only the label sent back to Unity; the slot ID always comes from the
     * ga_banner_id meta-data.
     */
    public void loadAd(int adPosition) {
        if (isLoadAd()) {
            LogUtil.i("load banner Ad ---" + adPosition);
            // Removing the previous children first keeps repeated loads from stacking banners on
            // top of one another.
            mAdContainer.removeAllViews();
            mAdPosition = "" + adPosition;
            mBannerAd = new UnifiedBannerView(mActivity, AdUtil.getAdAppId(mActivity), AdUtil.getBannerAd(mActivity), this);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.BOTTOM;
            mAdContainer.addView(mBannerAd, layoutParams);
            mBannerAd.loadAD();
        } else {
            LogUtil.i("load banner Ad ---loading=" + mAdPosition);
        }
    }

    /**
     * Here adPosition is both the slot ID given to the SDK and the label sent to Unity on failure.
     * A gravity of 0 pins the banner to the top and 1 pins it to the bottom; any other value keeps
     * the layout params' default gravity.
     */
    public void loadAd(String adPosition, int gravity) {
        if (isLoadAd()) {
            LogUtil.i("load banner Ad2 ---" + adPosition);
            mAdContainer.removeAllViews();
            mAdPosition = adPosition;
            mBannerAd = new UnifiedBannerView(mActivity, AdUtil.getAdAppId(mActivity), mAdPosition, this);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (gravity == 0) {
                layoutParams.gravity = Gravity.TOP;
            } else if (gravity == 1) {
                layoutParams.gravity = Gravity.BOTTOM;
            }
            mAdContainer.addView(mBannerAd, layoutParams);
            mBannerAd.loadAD();
        } else {
            LogUtil.i("load banner Ad2 ---loading=" + mAdPosition);
        }
    }

    @Override
    protected void toastLoadingAd() {

    }

    //=============== 监听
    @Override
    public void onNoAD(AdError adError) {
        LogUtil.i("onAdFailed:errMsg=" + adError.getErrorMsg());
        // After resetting the flag, this tells the Unity GameObject named by unityCallbackName
        // which position failed.
        isAdLoading=false;

        UnityPlayer.UnitySendMessage(unityCallbackName, "OnShowAdFail", "" + mAdPosition);
    }

    @Override
    public void onADReceive() {
        isAdLoading=false;
    }

    @Override
    public void onADExposure() {

    }

    @Override
    public void onADClosed() {

    }

    @Override
    public void onADClicked() {

    }

    @Override
    public void onADLeftApplication() {

    }

    @Override
    public void onADOpenOverlay() {

    }

    @Override
    public void onADCloseOverlay() {

    }
}
