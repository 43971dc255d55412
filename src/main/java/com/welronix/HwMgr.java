/*
 * Drives Huawei game-service startup and sign-in for one activity, then tells script that login
 * succeeded and initialises Huawei ads. The chain runs initLogin, then signIn on success, then
 * getGamePlayer once silent sign-in succeeds; getGamePlayer's success sends a "main" message to
 * script and calls HwAds.init with the application instance. Failures branch on ApiException
 * status codes into rerunning initLogin, finishing the activity, launching the interactive sign-in
 * screen or showing the loginFail dialog, whose retry button calls signIn again. The singleton
 * keeps the activity from the first getInstance call, and every step uses it.
 */
package com.welronix;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import com.cocos.lib.JsbBridge;
import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hms.ads.HwAds;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.jos.AntiAddictionCallback;
import com.huawei.hms.jos.AppParams;
import com.huawei.hms.jos.JosApps;
import com.huawei.hms.jos.JosAppsClient;
import com.huawei.hms.jos.games.Games;
import com.huawei.hms.jos.games.player.Player;
import com.huawei.hms.support.account.AccountAuthManager;
import com.huawei.hms.support.account.request.AccountAuthParams;
import com.huawei.hms.support.account.request.AccountAuthParamsHelper;
import com.huawei.hms.support.account.result.AuthAccount;
import com.huawei.hms.utils.ResourceLoaderUtil;
import com.welronix.hzdr.huawei.MyApplication;

public class HwMgr {
    private static final String TAG = "HwMgr";

    private static HwMgr instance;

    // 华为联运Activity
    private Activity activity;

    private HwMgr(Activity activity) {
        this.activity = activity;
    }

    // 获得单例
    public static HwMgr getInstance(Activity activity) {
        // Only the first call's activity is stored; arguments passed to later getInstance calls
        // are ignored.
        if (instance == null) {
            synchronized (HwMgr.class) {
                if (instance == null) {
                    instance = new HwMgr(activity);
                }
            }
        }
        return instance;
    }

    // 初始化华为联运
    public void initLogin() {

        // Init uses the game default auth parameters, while signIn builds separate ID and
        // authorization-code parameters through getHuaweiIdParams.
        AccountAuthParams accountAuthParams = AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM_GAME;
        JosAppsClient client = JosApps.getJosAppsClient(activity);
        ResourceLoaderUtil.setmContext(activity);
        client.init(new AppParams(accountAuthParams, new AntiAddictionCallback() {
            @Override
            public void onExit() {
                // The anti-addiction exit callback ends the whole process with status 0.
                System.exit(0);
            }
        })).addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void v) {
                // The floating buoy window is shown before sign-in starts.
                Games.getBuoyClient(activity).showFloatWindow();
                signIn();
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                Log.e(TAG, "华为联运SDK异常：" + e.getMessage());
                // Failures that are not ApiException are only logged; no dialog or retry follows.
                if (e instanceof ApiException) {
                    int statusCode = ((ApiException) e).getStatusCode();
                    // Codes 7401 and 7402 show a toast and finish the activity; 907135003 reruns
                    // initLogin from the start; any other code opens the loginFail dialog.
                    if (statusCode == 7401) {
                        ToastUtils.showToastByCenter(activity, "请先同意华为联运隐私协议～");
                        activity.finish();
                    } else if (statusCode == 7402) {
                        ToastUtils.showToastByCenter(activity, "网络异常，请先检查网络～");
                        activity.finish();
                    } else if (statusCode == 907135003) {
                        initLogin();
                    } else {
                        loginFail();
                    }
                }
            }
        });
    }

    public AccountAuthParams getHuaweiIdParams() {
        // Builds new parameters that request the ID and an authorization code; silent and
        // interactive sign-in both use them.
        return new AccountAuthParamsHelper().setId().setAuthorizationCode().createParams();
    }

    // 华为联运登陆
    public void signIn() {
        AccountAuthManager.getService(activity, getHuaweiIdParams()).silentSignIn()
                .addOnSuccessListener(new OnSuccessListener<AuthAccount>() {
                    @Override
                    public void onSuccess(AuthAccount authAccount) {
                        getGamePlayer();
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        // When silent sign-in fails with an ApiException, the interactive sign-in
                        // screen starts with request code 10000, and its result is delivered to
                        // the activity's onActivityResult rather than here.
                        if (e instanceof ApiException) {
                            Intent signInIntent = AccountAuthManager
                                    .getService(activity, getHuaweiIdParams())
                                    .getSignInIntent();
                            activity.startActivityForResult(signInIntent, 10000);
                        }
                    }
                });
    }

    // 获取玩家信息
    public void getGamePlayer() {
        Games.getPlayersClient(activity).getGamePlayer().addOnSuccessListener(new OnSuccessListener<Player>() {
            @Override
            public void onSuccess(Player player) {
                // Only this path signals script and starts ads; HwAds.init gets the application
                // from MyApplication.getsInstance, which MyApplication.onCreate sets.
                ToastUtils.showToastByCenter(activity, "登录成功！");
                JsbBridge.sendToScript("main", "登录成功，进入主页");
                // 初始化华为广告
                HwAds.init(MyApplication.getsInstance());
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                Log.e(TAG, "华为联运SDK异常：" + e.getMessage());
                if (e instanceof ApiException) {
                    // Codes 7400 and 7018 restart the whole chain from initLogin; other
                    // ApiException codes offer the retry dialog.
                    if (7400 == ((ApiException) e).getStatusCode() ||
                            7018 == ((ApiException) e).getStatusCode()
                    ) {
                        initLogin();
                    } else {
                        loginFail();
                    }
                }
            }
        });
    }

    // 登陆失败
    public void loginFail() {
        // The dialog uses the stored activity, and setCancelable(false) makes the user pick a
        // button.
        AlertDialog.Builder b = new AlertDialog.Builder(activity);
        b.setTitle("登录失败");
        b.setMessage("亲，登录失败哦，请问是否重新登录？");
        b.setNegativeButton(" 否", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // "No" waits 500 ms on a Handler bound to the current thread's looper, then kills
                // the process; System.exit follows as a second exit call.
                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        android.os.Process.killProcess(android.os.Process.myPid());
                        System.exit(0);
                    }
                }, 500);
            }
        });
        b.setPositiveButton("是", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // "Yes" retries from signIn and skips the SDK init step.
                signIn();
            }
        });
        b.setCancelable(false);
        b.create().show();
    }
}
