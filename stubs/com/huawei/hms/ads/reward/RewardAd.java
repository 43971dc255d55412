package com.huawei.hms.ads.reward;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.VideoConfiguration;

/**
 * Stand-in for HMS's reward ad: it loads later on the main looper, and show plays it through as a
 * viewer would, opened, rewarded and then closed.
 */
public class RewardAd {
    // 只供测试，用后清除：下一次加载或展示以此错误码失败（0 为不失败），或下一次展示在奖励前关闭
    public static int loadFailure;
    public static int showFailure;
    public static boolean closeBeforeReward;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean loaded;

    public RewardAd(Context context, String adId) {
    }

    public void setVideoConfiguration(VideoConfiguration videoConfiguration) {
    }

    public void loadAd(AdParam adParam, final RewardAdLoadListener listener) {
        final int error = loadFailure;
        loadFailure = 0;
        handler.post(new Runnable() {
            @Override
            public void run() {
                loaded = error == 0;
                if (loaded) {
                    listener.onRewardedLoaded();
                } else {
                    listener.onRewardAdFailedToLoad(error);
                }
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Displays nothing, unlike HMS: it posts either the show failure alone, or opened, then the
     * reward unless closeBeforeReward was set, then closed.
     */
    public void show(Activity activity, final RewardAdStatusListener listener) {
        final int error = showFailure;
        final boolean closeEarly = closeBeforeReward;
        showFailure = 0;
        closeBeforeReward = false;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (error != 0) {
                    listener.onRewardAdFailedToShow(error);
                    return;
                }
                listener.onRewardAdOpened();
                if (!closeEarly) {
                    listener.onRewarded(new Reward());
                }
                listener.onRewardAdClosed();
            }
        });
    }
}
