package com.huawei.hms.support.account.request;

/**
 * Stand-in for HMS's sign-in parameter builder.
 */
public class AccountAuthParamsHelper {
    /**
     * Ignored here, while HMS adds each request to the params.
     */
    public AccountAuthParamsHelper setId() {
        return this;
    }

    public AccountAuthParamsHelper setAuthorizationCode() {
        return this;
    }

    public AccountAuthParams createParams() {
        return new AccountAuthParams();
    }
}
