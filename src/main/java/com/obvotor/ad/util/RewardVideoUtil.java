/*
 * Loads a rewarded video ad and shows it as soon as it loads. Each load creates a fresh
 * RewardVideoAD, and the SDK then calls onADLoad, which shows it. If the reward is earned,
 * onReward sends OnShowAdSuccess to Unity. If onError fires instead, callbackFail toasts the user
 * and sends OnShowAdFail. Both messages carry mAdPosition as their label.
 */
package com.obvotor.ad.util;

import android.app.Activity;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.unity3d.player.UnityPlayer;

/**
 * 广点通激励视频广告
 */
public class RewardVideoUtil extends AdUtilParent implements RewardVideoADListener {

    private RewardVideoAD mRewardVideoAd;

    public RewardVideoUtil(Activity activity) {
        super(activity);
    }

    /**
     * The int is only a label; the slot ID comes from ga_reward_id. The string overload below uses
     * its argument as both the slot ID and the label.
     */
    public void loadAd(int adPosition) {
        if (isLoadAd()) {
            LogUtil.i("loadRewardVideoAd ---" + adPosition);
            mAdPosition = "" + adPosition;
            mRewardVideoAd = new RewardVideoAD(mActivity, AdUtil.getAdAppId(mActivity), AdUtil.getRewardAd(mActivity), this);
            mRewardVideoAd.loadAD();
        } else {
            LogUtil.i("loadRewardVideoAd ---loading=" + mAdPosition);
        }
    }

    public void loadAd(String adPosition) {
        if (isLoadAd()) {
            LogUtil.i("loadRewardVideoAd ---" + adPosition);
            mAdPosition = adPosition;
            mRewardVideoAd = new RewardVideoAD(mActivity, AdUtil.getAdAppId(mActivity), mAdPosition, this);
            mRewardVideoAd.loadAD();
        } else {
            LogUtil.i("loadRewardVideoAd ---loading=" + mAdPosition);
        }
    }

    @Override
    protected void toastLoadingAd() {
        // The banner and interstitial overrides are empty; only this helper toasts the user.
        AdUtil.toast(mActivity, "广告正在加载中，请不要频繁操作。。");
    }

    //=============== 监听
    @Override
    public void onADLoad() {
        isAdLoading = false;
        // An ad that has already been shown is not shown again; that case goes through the failure
        // path instead.
        if (!mRewardVideoAd.hasShown()) {
            mRewardVideoAd.showAD();
        } else {
            callbackFail("已经展示");
        }
    }

    @Override
    public void onVideoCached() {
    }

    @Override
    public void onADShow() {
    }

    @Override
    public void onADExpose() {

    }

    @Override
    public void onReward() {
        LogUtil.i("onReward");
        UnityPlayer.UnitySendMessage(unityCallbackName, "OnShowAdSuccess", "" + mAdPosition);
    }

    @Override
    public void onADClick() {

    }

    @Override
    public void onVideoComplete() {

    }

    @Override
    public void onADClose() {

    }

    @Override
    public void onError(AdError adError) {
        callbackFail(adError.getErrorMsg());
    }

    /**
     * This shared failure path serves both SDK errors and already-shown ads. It resets
     * isAdLoading, toasts the user and reports the position to Unity.
     */
    private void callbackFail(String errMsg) {
        LogUtil.i("onAdFailed:errMsg=" + errMsg);
        isAdLoading = false;

        AdUtil.toast(mActivity, "暂无广告");
        UnityPlayer.UnitySendMessage(unityCallbackName, "OnShowAdFail", "" + mAdPosition);
    }
}
