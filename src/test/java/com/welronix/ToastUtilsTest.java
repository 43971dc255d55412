/*
 * Checks each ToastUtils helper by reading the text, duration and gravity of the latest toast that
 * Robolectric recorded.
 */
package com.welronix;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import com.welronix.hzdr.huawei.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ToastUtilsTest {
    /**
     * Both centering flags together, so a centred helper must set exactly this gravity and no
     * other bits.
     */
    private static final int CENTER = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;

    private static void assertToast(String text, int duration, int gravity) {
        assertEquals(text, ShadowToast.getTextOfLatestToast());
        assertEquals(duration, ShadowToast.getLatestToast().getDuration());
        assertEquals(gravity, ShadowToast.getLatestToast().getGravity());
    }

    @Test
    public void toasts() {
        Context context = RuntimeEnvironment.getApplication();
        ToastUtils.showToastByCenter(context, "居中");
        assertToast("居中", Toast.LENGTH_LONG, CENTER);

        // 没有视图时只显示文字
        ToastUtils.showToastByImg(context, "带图", R.mipmap.ic_launcher);
        assertToast("带图", Toast.LENGTH_LONG, CENTER);

        ToastUtils.showToast(context, "短");
        // A plain toast keeps the default gravity, read from a new Toast so the test does not fix
        // the platform's value.
        assertToast("短", Toast.LENGTH_SHORT, new Toast(context).getGravity());
    }
}
