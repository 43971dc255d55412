package com.huawei.hms.ads.reward;

/**
 * Stand-in for HMS's reward ad load listener.
 */
public class RewardAdLoadListener {
    public void onRewardAdFailedToLoad(int errorCode) {
    }

    public void onRewardedLoaded() {
    }
}
