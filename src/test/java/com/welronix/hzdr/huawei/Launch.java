/*
 * Starts the app the way a device would, from the manifest's launcher intent, then prints the app
 * label and the title and message of the latest dialog shown during startup.
 */
package com.welronix.hzdr.huawei;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The start: Robolectric plays the host, creates the app from the manifest and starts its
 * launcher activity. Run with `mvn -q test -Dtest=Launch`.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The activity class comes from the intent's component, so the test follows whatever the
        // manifest names as launcher instead of naming a class itself.
        Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup();
        // Idling first lets the work posted during startup run before the dialog is read.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println(app.getPackageManager().getApplicationLabel(app.getApplicationInfo()));
        ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        System.out.println(dialog.getTitle());
        System.out.println(dialog.getMessage());
    }
}
