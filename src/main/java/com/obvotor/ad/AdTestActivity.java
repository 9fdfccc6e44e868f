/*
 * Hosts a Unity player as the whole screen and forwards load requests to three ad helpers:
 * interstitial, reward video and banner. onCreate builds the player first, then the helpers, then
 * starts the repeating interstitial cycle. The player must exist before the helpers because the
 * banner helper places its banners inside it. onDestroy tears down only the interstitial helper,
 * which owns the repeating timer.
 */
package com.obvotor.ad;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.obvotor.ad.util.BannerAdUtil;
import com.obvotor.ad.util.InterstitialAdUtil;
import com.obvotor.ad.util.RewardVideoUtil;
import com.unity3d.player.UnityPlayer;

public class AdTestActivity extends Activity {

    protected UnityPlayer mUnityPlayer;

    private InterstitialAdUtil mInterstitialAdUtil;
    private RewardVideoUtil mRewardVideoUtil;
    private BannerAdUtil mBannerAdUtil;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mUnityPlayer = new UnityPlayer(this);
        setContentView(mUnityPlayer);

        initAds();

        startInterstitialAdCircle();
    }

    private void initAds() {
        mInterstitialAdUtil = new InterstitialAdUtil(this);
        mRewardVideoUtil = new RewardVideoUtil(this);
        // The UnityPlayer is passed as the banner container, so banners are laid out as children
        // of the player view.
        mBannerAdUtil = new BannerAdUtil(this, mUnityPlayer);
    }

    public void loadInterstitialAd(int adPosition) {
        mInterstitialAdUtil.loadAd(adPosition);
    }

    public void loadInterstitialAdByPosition(String adPosition) {
        mInterstitialAdUtil.loadAd(adPosition);
    }

    public void loadRewardVideoAd(int adPosition) {
        mRewardVideoUtil.loadAd(adPosition);
    }

    public void loadRewardVideoAdByPosition(String adPosition) {
        mRewardVideoUtil.loadAd(adPosition);
    }

    public void loadBannerAd(int adPosition) {
        mBannerAdUtil.loadAd(adPosition);
    }

    public void loadBannerAdByPosition(String adPosition, int gravity) {
        mBannerAdUtil.loadAd(adPosition, gravity);
    }

    public void startInterstitialAdCircle() {
        // This replaces the helper made in initAds, so the new instance is the one that later
        // loadInterstitialAd calls and onDestroy use.
        mInterstitialAdUtil = new InterstitialAdUtil(this);
        mInterstitialAdUtil.loadAdCircle();
    }

    @Override
    protected void onDestroy() {
        mInterstitialAdUtil.destroy();
        super.onDestroy();
    }
}
