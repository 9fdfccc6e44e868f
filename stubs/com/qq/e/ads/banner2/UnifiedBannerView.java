// Stand-in for the GDT ad SDK's banner. There is no network: an empty app ID, or a placement ID
// that is not all digits, gets no ad, any other gets one, answered later on the main looper. A
// received banner shows as a plain blue bar 50 dp high.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.FrameLayout;

import com.qq.e.comm.util.AdError;

public class UnifiedBannerView extends FrameLayout {

    private final String mAppId;
    private final String mPosId;
    private final UnifiedBannerADListener mListener;

    public UnifiedBannerView(Activity activity, String appId, String posId, UnifiedBannerADListener listener) {
        super(activity);
        mAppId = appId;
        mPosId = posId;
        mListener = listener;
    }

    public void loadAD() {
        Log.i("GDT", "load banner " + mPosId);
        new Handler(Looper.getMainLooper()).post(() -> {
            AdError error = AdError.noAdFor(mAppId, mPosId);
            if (error != null) {
                mListener.onNoAD(error);
            } else {
                Log.i("GDT", "show banner " + mPosId);
                setBackgroundColor(0xFF1E63C8);
                setMinimumHeight((int) (50 * getResources().getDisplayMetrics().density));
                mListener.onADReceive();
            }
        });
    }
}
