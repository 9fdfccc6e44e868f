/*
 * Reads ad configuration from the app's manifest meta-data. Each getter looks up one fixed key
 * through getMetaDataByName. Every getter except the Unity callback one also strips the GA_ID_
 * marker before returning the value. Lookups never return null: a missing key or a failed lookup
 * yields an empty string.
 */
package com.obvotor.ad.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.widget.Toast;

public class AdUtil {

    public static void init(Context context) {
    }

    public static String getUnityCallbackClassName(Context context) {
        return getMetaDataByName(context, "unity_callback_class_name");
    }

    /**
     * 主AppId
     */
    public static String getAdAppId(Context context) {
        // replace removes every occurrence of GA_ID_, not just a leading one, so a meta-data value
        // of GA_ID_123 comes back as 123. A purely numeric manifest value would be stored as an
        // integer, and Bundle.getString returns null for non-string values.
        return getMetaDataByName(context, "ga_ad_app_id").replace("GA_ID_", "");
    }

    /**
     * 开屏广告
     */
    public static String getSplashAdId(Context context) {
        return getMetaDataByName(context, "ga_splash_id").replace("GA_ID_", "");
    }

    /**
     * 横屏开屏广告
     */
    public static String getLandSplashAdId(Context context) {
        return getMetaDataByName(context, "ga_land_splash_id").replace("GA_ID_", "");
    }

    /**
     * 插屏广告
     */
    public static String getInterstitialAd(Context context) {
        return getMetaDataByName(context, "ga_interstitial_id").replace("GA_ID_", "");
    }

    /**
     * 奖励广告
     */
    public static String getRewardAd(Context context) {
        return getMetaDataByName(context, "ga_reward_id").replace("GA_ID_", "");
    }

    /**
     * 横幅广告
     */
    public static String getBannerAd(Context context) {
        return getMetaDataByName(context, "ga_banner_id").replace("GA_ID_", "");
    }

    /**
     * 开屏广告title
     */
    public static String getSplashAdTitle(Context context) {
        return getMetaDataByName(context, "ga_splash_title").replace("GA_ID_", "");
    }

    /**
     * 开屏广告内容
     */
    public static String getSplashAdContent(Context context) {
        return getMetaDataByName(context, "ga_splash_content").replace("GA_ID_", "");
    }

    public static String getMetaDataByName(Context context, String name) {
        String metaData = null;
        // Any exception is caught and logged, leaving metaData null. Examples are an unknown
        // package, or a null metaData bundle when the manifest declares no meta-data.
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            metaData = appInfo.metaData.getString(name);
        } catch (Exception e) {
            LogUtil.e("get metadata fail=" + name);
        }
        // Normalizing null to an empty string lets every getter call replace without a null check.
        if (metaData == null) {
            metaData = "";
        }
        LogUtil.i(name + "=" + metaData);
        return metaData;
    }

    public static void toast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
