/*
 * Hosts the game and links it to Huawei sign-in, ads and vibration. Login through HwMgr starts
 * only once privacy consent is stored in MyApplication, either at once or after the user agrees in
 * a dialog. Script requests come in through JsbBridge, move to the UI thread and are sent by name
 * to HwAd or VibrateUtils. The sign-in screen's answer comes back in onActivityResult, which goes
 * on to the game-player step or to HwMgr's login failure.
 */
package com.welronix.hzdr.huawei;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.cocos.lib.CocosActivity;
import com.cocos.lib.JsbBridge;
import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hms.support.account.AccountAuthManager;
import com.huawei.hms.support.account.result.AuthAccount;
import com.welronix.HwAd;
import com.welronix.HwMgr;
import com.welronix.VibrateUtils;

public class AppActivity extends CocosActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (MyApplication.isPrivacyGranted(this)) {
            HwMgr.getInstance(this).initLogin();
        } else {
            showPrivacyDialog();
        }
        // 脚本的请求来自引擎线程，转到 UI 线程执行
        JsbBridge.setCallback(new JsbBridge.ICallback() {
            @Override
            public void onScript(final String arg0, final String arg1) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Commands other than these three are ignored, and arg1 is passed on only
                        // for a video request.
                        if ("video".equals(arg0)) {
                            HwAd.doShowVideo(AppActivity.this, arg1);
                        } else if ("isad".equals(arg0)) {
                            HwAd.doShowIsad(AppActivity.this);
                        } else if ("vibrate".equals(arg0)) {
                            VibrateUtils.shortVibrate(AppActivity.this);
                        }
                    }
                });
            }
        });
    }

    // 隐私协议
    private void showPrivacyDialog() {
        AlertDialog.Builder b = new AlertDialog.Builder(this);
        b.setTitle("隐私协议");
        b.setMessage("亲，登录华为账号前请先阅读并同意隐私协议，是否同意？");
        b.setNegativeButton("不同意", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Refusing closes the activity and stores nothing, so the dialog appears again on
                // the next start.
                finish();
            }
        });
        b.setPositiveButton("同意", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Consent is stored before login starts, so a later onCreate takes the direct path
                // and shows no dialog.
                MyApplication.setPrivacyGranted(AppActivity.this, true);
                HwMgr.getInstance(AppActivity.this).initLogin();
            }
        });
        // Back or a tap outside can't dismiss it, so the user has to pick one of the two buttons.
        b.setCancelable(false);
        b.create().show();
    }

    // 登录界面的结果
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10000 is the request code the sign-in screen is started with, as AppActivityTest checks;
        // other results only reach super.
        if (requestCode == 10000) {
            // The answer arrives through the task's listeners later, not within this call; a
            // closed sign-in screen may hand back null data.
            AccountAuthManager.parseAuthResultFromIntent(data).addOnSuccessListener(new OnSuccessListener<AuthAccount>() {
                @Override
                public void onSuccess(AuthAccount authAccount) {
                    HwMgr.getInstance(AppActivity.this).getGamePlayer();
                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {
                    // As AppActivityTest shows, this ends in the retry dialog titled 登录失败.
                    HwMgr.getInstance(AppActivity.this).loginFail();
                }
            });
        }
    }
}
