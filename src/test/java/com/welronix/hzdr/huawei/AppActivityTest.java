/*
 * Drives AppActivity through Robolectric against the stub HMS and Cocos classes, checking consent,
 * sign-in, init and player failures, ads and vibration. The stubs answer through tasks posted to
 * the main looper, so each step that waits for an answer idles the looper before it asserts.
 * Static switches in the stubs choose the next failure and clear themselves once used. reset
 * clears the singleton and the static fields that would otherwise carry over between tests.
 */
package com.welronix.hzdr.huawei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;

import com.cocos.lib.JsbBridge;
import com.huawei.hms.ads.HwAds;
import com.huawei.hms.ads.InterstitialAd;
import com.huawei.hms.ads.reward.RewardAd;
import com.huawei.hms.api.HuaweiMobileServicesUtil;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.jos.JosAppsClient;
import com.huawei.hms.jos.games.PlayersClient;
import com.huawei.hms.support.account.AccountAuthManager;
import com.huawei.hms.support.account.AccountAuthService;
import com.huawei.hms.support.account.result.AuthAccount;
import com.welronix.HwAd;
import com.welronix.HwMgr;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVibrator;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    /**
     * Each message the native side sends to the script, as arg0 and arg1 joined by a comma; JUnit
     * makes a new instance per test, so each test starts with an empty list.
     */
    private final List<String> sent = new ArrayList<String>();

    @Before
    public void reset() throws Exception {
        // 单例和静态状态在测试之间不会自动清除
        setStatic(HwMgr.class, "instance", null);
        // rewardVideo shows that a video request sent right after another gets no answer (gem
        // after coin), so this is reset wherever the next request must go through.
        setStatic(HwAd.class, "mLastClickTime", 0L);
        HwAd.rewardAd = null;
        AccountAuthManager.signedIn = null;
        HwAds.context = null;
        JsbBridge.setScriptCallback(new JsbBridge.ICallback() {
            @Override
            public void onScript(String arg0, String arg1) {
                sent.add(arg0 + "," + arg1);
            }
        });
    }

    private static void setStatic(Class<?> c, String name, Object value) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }

    private static void idle() {
        // Runs every task already posted to the main looper, which is where the stub tasks and ads
        // deliver their callbacks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static AppActivity start() {
        // setup takes the activity through create, start and resume, and the idle that follows
        // delivers the HMS answers queued during onCreate.
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        idle();
        return activity;
    }

    private static AppActivity startConsented() throws Exception {
        // A null instance makes HwMgr.getInstance build a new one for the activity started next
        // rather than reuse an earlier one; consent is stored first, so onCreate skips the dialog.
        setStatic(HwMgr.class, "instance", null);
        MyApplication.setPrivacyGranted(RuntimeEnvironment.getApplication(), true);
        return start();
    }

    private static void click(int button) {
        // Idles after the click so that anything the button posts has run before the caller
        // checks.
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        idle();
    }

    private static void assertRetryDialog() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("登录失败", shadowOf(dialog).getTitle());
        assertFalse(shadowOf(dialog).isCancelable());
    }

    private static ShadowActivity.IntentForResult signInScreen(Activity activity) {
        // Takes the next activity started for a result, or null when none was started; each call
        // consumes the one it returns.
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    @Test
    public void consentDialogOnFirstStartRefuseFinishes() {
        AppActivity activity = start();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("隐私协议", shadowOf(dialog).getTitle());
        assertFalse(shadowOf(dialog).isCancelable());
        assertNull(signInScreen(activity));

        click(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(activity.isFinishing());
        assertFalse(MyApplication.isPrivacyGranted(activity));
    }

    @Test
    public void storedConsentHandsApplicationToHms() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        HuaweiMobileServicesUtil.application = null;
        // With no stored consent, onCreate must not hand the application to HMS; the same call
        // does once consent is stored.
        app.onCreate();
        assertNull(HuaweiMobileServicesUtil.application);

        // 下一次启动
        MyApplication.setPrivacyGranted(app, true);
        app.onCreate();
        assertSame(app, HuaweiMobileServicesUtil.application);
    }

    @Test
    public void firstStartAgreesAndSignsInThroughTheSignInScreen() {
        AppActivity activity = start();
        click(AlertDialog.BUTTON_POSITIVE);
        assertTrue(MyApplication.isPrivacyGranted(activity));

        ShadowActivity.IntentForResult request = signInScreen(activity);
        assertEquals(10000, request.requestCode);
        assertEquals(AccountAuthService.ACTION_SIGN_IN, request.intent.getAction());
        assertTrue(sent.isEmpty());

        // RESULT_OK with an empty Intent: the stub AccountAuthManager signs in on any non-null
        // data, which leads on to the player step, a toast and the main message.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent());
        idle();
        assertEquals("登录成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("main,登录成功，进入主页"), sent);
        // After sign-in the ads SDK is set up with the application object, not with the activity.
        assertSame(MyApplication.getsInstance(), HwAds.context);
    }

    @Test
    public void silentSignInOnceSignedIn() throws Exception {
        AccountAuthManager.signedIn = new AuthAccount();
        AppActivity activity = startConsented();
        // With an account already signed in, silent sign-in succeeds and the sign-in screen is
        // never opened.
        assertNull(signInScreen(activity));
        assertEquals(Arrays.asList("main,登录成功，进入主页"), sent);
    }

    @Test
    public void initFailures() throws Exception {
        // Each startConsented makes a fresh activity and HwMgr; statuses 7401 and 7402 each give
        // their own toast and close the activity.
        JosAppsClient.initFailure = new ApiException(7401);
        AppActivity activity = startConsented();
        assertEquals("请先同意华为联运隐私协议～", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());

        JosAppsClient.initFailure = new ApiException(7402);
        activity = startConsented();
        assertEquals("网络异常，请先检查网络～", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());

        // A failure that is not an ApiException leaves the activity open, with no dialog and no
        // sign-in screen.
        JosAppsClient.initFailure = new IllegalStateException("no HMS");
        activity = startConsented();
        assertFalse(activity.isFinishing());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertNull(signInScreen(activity));

        // 再次初始化，这次成功，进入登录界面
        JosAppsClient.initFailure = new ApiException(907135003);
        activity = startConsented();
        assertNotNull(signInScreen(activity));

        // Any other ApiException status ends in the retry dialog.
        JosAppsClient.initFailure = new ApiException(1);
        startConsented();
        assertRetryDialog();
    }

    @Test
    public void gamePlayerFailures() throws Exception {
        AccountAuthManager.signedIn = new AuthAccount();
        // A getGamePlayer failure with 7400 or 7018 still reports the login as done to the script
        // and shows no dialog.
        for (int code : new int[] {7400, 7018}) {
            sent.clear();
            PlayersClient.gamePlayerFailure = new ApiException(code);
            startConsented();
            assertEquals(Arrays.asList("main,登录成功，进入主页"), sent);
        }
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        PlayersClient.gamePlayerFailure = new ApiException(1);
        startConsented();
        assertRetryDialog();
    }

    @Test
    public void signInScreenClosedOffersRetry() throws Exception {
        AppActivity activity = startConsented();
        // Closing the sign-in screen gives RESULT_CANCELED with null data, which the stub parses
        // as a failure, so the retry dialog appears.
        shadowOf(activity).receiveResult(signInScreen(activity).intent, Activity.RESULT_CANCELED, null);
        idle();
        assertRetryDialog();

        // "是"：重新登录
        click(AlertDialog.BUTTON_POSITIVE);
        ShadowActivity.IntentForResult request = signInScreen(activity);
        assertNotNull(request);

        // "否"：500 毫秒后退出，这里不执行
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        idle();
        // The exit has to be scheduled 500 ms after the click, which falls somewhere between the
        // clock before it and after it: a click at 1000 with idling ending at 1010 allows 1500 to
        // 1510.
        long clicked = SystemClock.uptimeMillis();
        click(AlertDialog.BUTTON_NEGATIVE);
        long exitAt = shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis();
        assertTrue(exitAt >= clicked + 500 && exitAt <= SystemClock.uptimeMillis() + 500);
    }

    @Test
    public void rewardVideo() throws Exception {
        start();
        // Two requests back to back: only coin, the first, gets an answer, and gem is dropped.
        JsbBridge.sendToNative("video", "coin");
        JsbBridge.sendToNative("video", "gem");
        idle();
        assertEquals(Arrays.asList("coin,success"), sent);

        setStatic(HwAd.class, "mLastClickTime", 0L);
        // The ad closes before its reward, so gem reports fail; after that a load failure makes
        // life fail too.
        RewardAd.closeBeforeReward = true;
        JsbBridge.sendToNative("video", "gem");
        idle();
        setStatic(HwAd.class, "mLastClickTime", 0L);
        RewardAd.loadFailure = 3;
        JsbBridge.sendToNative("video", "life");
        idle();
        assertEquals(Arrays.asList("coin,success", "gem,fail", "life,fail"), sent);

        setStatic(HwAd.class, "mLastClickTime", 0L);
        // A show failure gives the waiting toast as well as fail.
        RewardAd.showFailure = 2;
        JsbBridge.sendToNative("video", "tip");
        idle();
        assertEquals("广告加载中，请稍等~", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("coin,success", "gem,fail", "life,fail", "tip,fail"), sent);
    }

    @Test
    public void interstitial() {
        start();
        InterstitialAd.shown = false;
        // The first request's load fails, so nothing is shown; the next request loads and shows.
        InterstitialAd.loadFailure = 3;
        JsbBridge.sendToNative("isad", "");
        idle();
        assertFalse(InterstitialAd.shown);

        JsbBridge.sendToNative("isad", "");
        idle();
        assertTrue(InterstitialAd.shown);
    }

    @Test
    public void vibrate() {
        AppActivity activity = start();
        ShadowVibrator vibrator = shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE));
        vibrator.setHasVibrator(false);
        // No idle is needed, because runOnUiThread called on the main thread runs the request at
        // once; a device without a vibrator gets no vibration.
        JsbBridge.sendToNative("vibrate", "");
        assertFalse(vibrator.isVibrating());

        vibrator.setHasVibrator(true);
        JsbBridge.sendToNative("vibrate", "");
        assertEquals(100, vibrator.getMilliseconds());
    }
}
