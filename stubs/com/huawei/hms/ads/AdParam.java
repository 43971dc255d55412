package com.huawei.hms.ads;

/**
 * Stand-in for HMS's ad request.
 */
public class AdParam {
    public static class Builder {
        public AdParam build() {
            return new AdParam();
        }
    }
}
