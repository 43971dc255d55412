package com.huawei.hms.common;

/**
 * Stand-in for HMS's ApiException: a failure with a status code.
 */
public class ApiException extends Exception {
    private final int statusCode;

    /**
     * HMS takes a Status here, not an int.
     */
    public ApiException(int statusCode) {
        super("status " + statusCode);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
