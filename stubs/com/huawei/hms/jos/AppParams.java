package com.huawei.hms.jos;

import com.huawei.hms.support.account.request.AccountAuthParams;

/**
 * Stand-in for HMS's JOS init parameters: it keeps what it is given.
 */
public class AppParams {
    public final AccountAuthParams accountAuthParams;
    public final AntiAddictionCallback callback;

    public AppParams(AccountAuthParams accountAuthParams, AntiAddictionCallback callback) {
        this.accountAuthParams = accountAuthParams;
        this.callback = callback;
    }
}
