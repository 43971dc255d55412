package com.huawei.hms.support.account;

import android.app.Activity;
import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.account.request.AccountAuthParams;
import com.huawei.hms.support.account.result.AuthAccount;

/**
 * Stand-in for HMS's account sign-in: it remembers the account signed in on this device, none at
 * first.
 */
public class AccountAuthManager {
    static final int SIGN_IN_REQUIRED = 2001;

    public static AuthAccount signedIn;

    public static AccountAuthService getService(Activity activity, AccountAuthParams params) {
        return new AccountAuthService();
    }

    // 登录界面的结果：没有数据即失败，否则登录一个账号
    public static Task<AuthAccount> parseAuthResultFromIntent(Intent data) {
        // Any non-null intent signs in here, whatever it holds, while HMS reads the account from
        // the intent.
        if (data == null) {
            return Task.forException(new ApiException(SIGN_IN_REQUIRED));
        }
        signedIn = new AuthAccount();
        return Task.forResult(signedIn);
    }
}
