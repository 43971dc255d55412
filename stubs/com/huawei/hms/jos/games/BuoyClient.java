package com.huawei.hms.jos.games;

/**
 * Stand-in for HMS's floating buoy: it only remembers that it is shown.
 */
public class BuoyClient {
    public static boolean shown;

    public void showFloatWindow() {
        shown = true;
    }
}
