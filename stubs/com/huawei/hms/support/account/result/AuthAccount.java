package com.huawei.hms.support.account.result;

/**
 * Stand-in for HMS's signed-in account.
 */
public class AuthAccount {
}
