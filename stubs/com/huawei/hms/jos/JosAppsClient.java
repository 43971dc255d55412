package com.huawei.hms.jos;

import com.huawei.hmf.tasks.Task;

/**
 * Stand-in for HMS's JOS client: init succeeds and keeps its parameters.
 */
public class JosAppsClient {
    public static AppParams appParams;
    // 只供测试：下一次 init 以此失败，用后清除
    public static Exception initFailure;

    public Task<Void> init(AppParams params) {
        if (initFailure != null) {
            Exception e = initFailure;
            initFailure = null;
            return Task.forException(e);
        }
        appParams = params;
        return Task.forResult(null);
    }
}
