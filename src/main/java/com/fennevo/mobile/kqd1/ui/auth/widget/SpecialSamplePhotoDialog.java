package com.fennevo.mobile.kqd1.ui.auth.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.app.mobile1.AnimationRes;

/**
 * Tells what the certification photo must show. A tap closes it.
 */
public class SpecialSamplePhotoDialog extends Dialog {

    public SpecialSamplePhotoDialog(@NonNull Context context) {
        super(context, AnimationRes.common_dialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView content = new TextView(getContext());
        int padding = (int) (16 * getContext().getResources().getDisplayMetrics().density);
        content.setPadding(padding, padding, padding, padding);
        content.setBackgroundColor(Color.WHITE);
        content.setTextColor(Color.parseColor("#505B71"));
        content.setText("示例照片：手持身份证正面，人脸与证件信息完整清晰，无遮挡、无反光。");
        content.setOnClickListener(v -> dismiss());
        setContentView(content);
    }
}
