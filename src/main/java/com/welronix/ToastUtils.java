/*
 * Static helpers that show Android toasts: long centered text, long centered text with an image
 * above it, and short text at the default position.
 */
package com.welronix;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

public class ToastUtils {

    /**
     * 显示Toast在中间
     */
    public static void showToastByCenter(Context context, String message) {
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0 );// 居中显示
        toast.show();
    }

    /**
     * 显示Toast带图片
     * @param resId 图片id
     */
    public static void showToastByImg(Context context, String message, int resId) {
        Toast toast =Toast.makeText(context, message, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0 );// 居中显示

        // getView can return null, and then the image is skipped and only the text shows; the cast
        // expects a LinearLayout, and index 0 puts the image before the message.
        LinearLayout linearLayout = (LinearLayout) toast.getView();
        ImageView imageView = new ImageView(context);
        imageView.setImageResource(resId);
        if (linearLayout != null) {
            linearLayout.addView(imageView,0);
        }
        toast.show();
    }

    public static void showToast(Context context, String message) {
        Toast toast =Toast.makeText(context, message, Toast.LENGTH_SHORT);
        toast.show();
    }
}
