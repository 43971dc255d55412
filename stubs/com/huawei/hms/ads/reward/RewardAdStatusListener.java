package com.huawei.hms.ads.reward;

/**
 * Stand-in for HMS's reward ad status listener.
 */
public class RewardAdStatusListener {
    public void onRewardAdFailedToShow(int errorCode) {
    }

    public void onRewardAdClosed() {
    }

    public void onRewarded(Reward reward) {
    }

    public void onRewardAdOpened() {
    }
}
