package com.fennevo.mobile.kqd1.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.app.mobile1.DialogStyleRes;

/**
 * Bottom sheet with three choices for a community post: record a video, take a photo, or pick
 * images. Each row calls the listener the publisher set; the dialog is dismissed by the caller.
 */
public class CommunityImageVideoChoseDialog extends Dialog {
    public View.OnClickListener captureVideoClickListener;
    public View.OnClickListener captureImageClickListener;
    public View.OnClickListener imageClickListener;

    public CommunityImageVideoChoseDialog(@NonNull Context context) {
        super(context, DialogStyleRes.common_dialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        addRow(root, "拍视频", captureVideoClickListener);
        addRow(root, "拍照", captureImageClickListener);
        addRow(root, "从相册选择", imageClickListener);
        addRow(root, "取消", v -> dismiss());
        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.BOTTOM;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
        }
    }

    private void addRow(LinearLayout root, String text, View.OnClickListener listener) {
        TextView row = new TextView(getContext());
        row.setText(text);
        row.setTextColor(0xFF333333);
        row.setTextSize(16);
        row.setGravity(Gravity.CENTER);
        int pad = (int) (14 * getContext().getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad, pad, pad);
        row.setOnClickListener(listener);
        root.addView(row, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    public void setCaptureVideoClickListener(View.OnClickListener listener) {
        this.captureVideoClickListener = listener;
    }

    public void setCaptureImageClickListener(View.OnClickListener listener) {
        this.captureImageClickListener = listener;
    }

    public void setImageClickListener(View.OnClickListener listener) {
        this.imageClickListener = listener;
    }
}
