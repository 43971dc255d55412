/*
 * Vibrates the device once for a given duration, picking the API by platform level; shortVibrate
 * fixes the duration at 100 ms.
 */
package com.welronix;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

public class VibrateUtils {

    public static void vibrate(Context context, long milliseconds) {
        Vibrator vib = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vib != null && vib.hasVibrator()) {
            // From API 26 a one-shot VibrationEffect at default amplitude is used; older versions
            // pass the duration directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vib.vibrate(VibrationEffect.createOneShot(milliseconds, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                vib.vibrate(milliseconds);
            }
        }
    }

    public static void shortVibrate(Context context) {
        vibrate(context, 100);
    }
}
