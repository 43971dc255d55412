package com.huawei.hms.ads;

/**
 * Stand-in for HMS's video play settings.
 */
public class VideoConfiguration {
    public static class Builder {
        /**
         * Ignored here, while HMS keeps each setting.
         */
        public Builder setAutoPlayNetwork(int autoPlayNetwork) {
            return this;
        }

        public Builder setStartMuted(boolean startMuted) {
            return this;
        }

        public VideoConfiguration build() {
            return new VideoConfiguration();
        }
    }
}
