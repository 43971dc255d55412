package com.huawei.hms.ads;

import android.content.Context;

/**
 * Stand-in for HMS's ads SDK setup: it keeps the context it is given.
 */
public class HwAds {
    public static Context context;

    /**
     * Starts no SDK, unlike HMS; the context is only kept.
     */
    public static void init(Context c) {
        context = c;
    }
}
