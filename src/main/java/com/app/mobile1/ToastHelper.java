/*
 * Shows a centered toast whose content is a custom inflated layout rather than the default text
 * view.
 */
package com.app.mobile1;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

public class ToastHelper {
    public static void showCustomToast(Context context, int duration) {
        // The text is empty because setView replaces the default content with the inflated layout.
        Toast toast = Toast.makeText(context, "", duration);

        // 使用自定义的 View 替代系统默认样式
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(LayoutIds.toast_custom, null);
        toast.setView(layout);

        // 设置 Toast 居中
        toast.setGravity(Gravity.CENTER, 0, 0);
        // 显示 Toast
        toast.show();
    }
}
