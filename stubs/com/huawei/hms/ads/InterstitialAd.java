package com.huawei.hms.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for HMS's interstitial ad: it loads later on the main looper, and show plays it through
 * as a viewer would, opened and then closed.
 */
public class InterstitialAd {
    // 只供测试：下一次加载以此错误码失败，0 为不失败，用后清除
    public static int loadFailure;
    // 只供测试：是否展示过
    public static boolean shown;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdListener listener = new AdListener();
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdId(String adId) {
    }

    public void setVideoConfiguration(VideoConfiguration videoConfiguration) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdParam adParam) {
        final int error = loadFailure;
        loadFailure = 0;
        handler.post(new Runnable() {
            @Override
            public void run() {
                loaded = error == 0;
                if (loaded) {
                    listener.onAdLoaded();
                } else {
                    listener.onAdFailed(error);
                }
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Displays nothing, unlike HMS: it marks shown and posts opened, then closed, with no click,
     * impression or leave.
     */
    public void show(Activity activity) {
        shown = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onAdOpened();
                listener.onAdClosed();
            }
        });
    }
}
