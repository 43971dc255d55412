package com.huawei.hms.utils;

import android.content.Context;

/**
 * Stand-in for HMS's resource loader: it keeps the context it is given.
 */
public class ResourceLoaderUtil {
    public static Context mContext;

    public static void setmContext(Context context) {
        mContext = context;
    }
}
