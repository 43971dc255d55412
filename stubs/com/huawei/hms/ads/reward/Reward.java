package com.huawei.hms.ads.reward;

/**
 * Stand-in for HMS's reward given after a reward ad.
 */
public class Reward {
}
