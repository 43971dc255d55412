/*
 * Application subclass that exposes its own instance statically and keeps a privacy-consent flag
 * in SharedPreferences. At startup it registers the application with the HMS SDK only when that
 * flag is set.
 */
package com.welronix.hzdr.huawei;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.huawei.hms.api.HuaweiMobileServicesUtil;

public class MyApplication extends Application {
    private static MyApplication sInstance;
    private static final String TAG = MyApplication.class.getName();

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so getsInstance returns this object once onCreate has run and null before
        // that.
        sInstance = this;
        if (isPrivacyGranted(this)) { // 如果隐私已经被授权
            // 设置华为HMS SDK
            HuaweiMobileServicesUtil.setApplication(this);
        }
    }

    public static MyApplication getsInstance() {
        return sInstance;
    }

    private static final String PREF_NAME = "privacy_pref";
    private static final String KEY_PRIVACY_GRANTED = "privacy_granted";

    public static boolean isPrivacyGranted(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREF_NAME, MODE_PRIVATE);
        // Defaults to false when nothing has been saved, so a fresh install skips HMS
        // registration.
        return prefs.getBoolean(KEY_PRIVACY_GRANTED, false);
    }

    public static void setPrivacyGranted(Context context, boolean granted) {
        SharedPreferences prefs = context.getSharedPreferences(PREF_NAME, MODE_PRIVATE);
        // apply writes asynchronously; changing the flag does not call setApplication, which
        // onCreate only does on the next process start.
        prefs.edit().putBoolean(KEY_PRIVACY_GRANTED, granted).apply();
    }
}
