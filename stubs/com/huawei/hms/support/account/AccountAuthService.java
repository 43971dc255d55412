package com.huawei.hms.support.account;

import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.account.result.AuthAccount;

/**
 * Stand-in for HMS's sign-in service: silent sign-in succeeds once an account is signed in on
 * this device.
 */
public class AccountAuthService {
    public static final String ACTION_SIGN_IN = "com.huawei.hms.account.SIGN_IN";

    public Task<AuthAccount> silentSignIn() {
        if (AccountAuthManager.signedIn == null) {
            return Task.forException(new ApiException(AccountAuthManager.SIGN_IN_REQUIRED));
        }
        return Task.forResult(AccountAuthManager.signedIn);
    }

    // 登录界面
    public Intent getSignInIntent() {
        return new Intent(ACTION_SIGN_IN);
    }
}
