/*
 * Loads and shows Huawei interstitial and rewarded video ads for a Cocos game, and reports
 * rewarded-ad outcomes back to script through JsbBridge. doShowIsad builds a new interstitial on
 * each call and shows it from its own load callback. doShowVideo throttles taps, records the
 * script message name in rewardType and loads the shared rewardAd. Its load listener calls
 * showVideo, whose status listener sets rewardStatus and sends it when the ad closes. rewardType
 * and rewardStatus are static, so a new request overwrites the name that a still-open earlier ad
 * will report under.
 */
package com.welronix;

import android.app.Activity;
import android.util.Log;

import com.cocos.lib.JsbBridge;
import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.InterstitialAd;
import com.huawei.hms.ads.VideoConfiguration;
import com.huawei.hms.ads.reward.Reward;
import com.huawei.hms.ads.reward.RewardAd;
import com.huawei.hms.ads.reward.RewardAdLoadListener;
import com.huawei.hms.ads.reward.RewardAdStatusListener;

public class HwAd {
    private static final String TAG = "HwAd";
    /**
     * Time of the last accepted tap in milliseconds; it starts at 0, so the first call to
     * isFastClick is accepted.
     */
    private static long mLastClickTime;
    public static RewardAd rewardAd;
    public static InterstitialAd interstitialAd;
    private static String HW_ISAD_ID = "YOUR_INTERSTITIAL_AD_ID";
    private static String HW_VIDEO_ID = "YOUR_REWARD_AD_ID";

    /**
     * 防止快速点击
     *
     * @return true:触发快速点击
     */
    private static boolean isFastClick() {
        // Example: accepted at 1000, tapped at 1300 gives 300 < 500, so it returns true and the
        // stored time stays 1000; a tap at 1600 gives 600, returns false and stores 1600.
        if (System.currentTimeMillis() - mLastClickTime < 500) {
            return true;
        }
        mLastClickTime = System.currentTimeMillis();
        return false;
    }

    /**
     * rewardType is the message name passed to JsbBridge.sendToScript; rewardStatus is the value
     * sent when the rewarded ad closes, and stays "fail" unless onRewarded ran.
     */
    static String rewardType = "close", rewardStatus = "fail";

    /**
     * 插屏
     */
    public static void doShowIsad(final Activity context) {
        // Each call creates and loads a new interstitial and replaces the static field; unlike
        // doShowVideo, no tap throttle applies here.
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdId(HW_ISAD_ID);
        AdParam adParam = new AdParam.Builder().build();
        interstitialAd.loadAd(adParam);
        VideoConfiguration.Builder builder = new VideoConfiguration.Builder();
        builder.setAutoPlayNetwork(1);
        builder.setStartMuted(false);
        interstitialAd.setVideoConfiguration(builder.build());
        interstitialAd.setAdListener(new AdListener() {

            @Override
            public void onAdClosed() {
                // Called when an ad is closed.
            }

            @Override
            public void onAdFailed(int errorCode) {
                // Called when an ad fails to be loaded.
                Log.e(TAG, "插屏加载失败：" + errorCode);
            }

            @Override
            public void onAdLeave() {
                // Called when a user has left the app.
            }

            @Override
            public void onAdOpened() {
                // Called when an ad opens an overlay that covers the screen.
            }

            @Override
            public void onAdLoaded() {
                // Called when an ad is loaded successfully.
                if (interstitialAd != null && interstitialAd.isLoaded()) {
                    // The ad is shown as soon as it loads, so one call to doShowIsad both fetches
                    // and displays it.
                    interstitialAd.show(context);
                }
            }

            @Override
            public void onAdClicked() {
                // Called when ad click.
            }

            @Override
            public void onAdImpression() {
                // Called when ad exposure.
            }

        });
    }

    /**
     * 视频广告
     */
    public static void doShowVideo(final Activity context, String type) {
        // Taps within 500 ms of the last accepted one are dropped without any script callback.
        if (isFastClick()) {
            Log.v(TAG, "存在快速点击激励视频广告");
            return;
        } else {
            rewardType = type;
            Log.v(TAG, "加载视频广告：" + rewardType + "#" + type);
            // The RewardAd is created once with the first caller's activity and reused for every
            // later load.
            if (rewardAd == null) {
                rewardAd = new RewardAd(context, HW_VIDEO_ID);
            }

            // 设置视频的播放策略。
            VideoConfiguration.Builder builder = new VideoConfiguration.Builder();
            builder.setAutoPlayNetwork(1);
            builder.setStartMuted(false);
            rewardAd.setVideoConfiguration(builder.build());


            // 创建用于加载激励广告的请求。
            AdParam adParam = new AdParam.Builder().build();
            // 加载激励广告的监听器，用于获知广告的加载状态。
            RewardAdLoadListener listener = new RewardAdLoadListener() {
                // 广告加载失败时调用此方法。
                @Override
                public void onRewardAdFailedToLoad(int errorCode) {
                    // A load failure reports "fail" under whatever rewardType holds when the
                    // callback runs.
                    JsbBridge.sendToScript(rewardType, "fail");
                }

                @Override
                public void onRewardedLoaded() {
                    // 广告成功加载时调用此方法。
                    showVideo(context);
                }
            };
            // 加载广告。
            rewardAd.loadAd(adParam, listener);
        }
    }

    private static void showVideo(final Activity context) {
        // If the ad is not loaded, nothing is shown and no script message is sent.
        if (rewardAd.isLoaded()) {
            // Reset before each show, so closing the ad without onRewarded reports "fail".
            rewardStatus = "fail";
            rewardAd.show(context, new RewardAdStatusListener() {
                @Override
                public void onRewardAdFailedToShow(int errorCode) {
                    // Called when an ad fails to display.
                    ToastUtils.showToastByCenter(context, "广告加载中，请稍等~");
                    JsbBridge.sendToScript(rewardType, "fail");
                }

                @Override
                public void onRewardAdClosed() {
                    // Example: watching until onRewarded and then closing sends (type, "success");
                    // closing early sends (type, "fail").
                    JsbBridge.sendToScript(rewardType, rewardStatus);
                }

                @Override
                public void onRewarded(Reward reward) {
                    // 观看广告发放奖励的逻辑。
                    rewardStatus = "success";
                }

                @Override
                public void onRewardAdOpened() {
                    // Called when an ad opens an overlay that covers the screen.
                }
            });
        }
    }
}
