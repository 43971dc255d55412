package com.huawei.hms.api;

import android.app.Application;

/**
 * Stand-in for HMS core's setup: it keeps the Application it is given.
 */
public class HuaweiMobileServicesUtil {
    public static Application application;

    public static void setApplication(Application app) {
        application = app;
    }
}
