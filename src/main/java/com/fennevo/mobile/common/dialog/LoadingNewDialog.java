/*
 * Shows a full-screen, transparent, undimmed loading overlay with a spinning icon and an optional
 * message, opened on the activity that ActivityStack2 reports as top. Views are found and bound
 * only once, in onCreate, so message and iconResId must be set before the first show. The spin
 * follows the dialog lifecycle: bindData starts it, onStop cancels it and onStart starts it again.
 */
package com.fennevo.mobile.common.dialog;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.mobile1.ActivityStack2;
import com.app.mobile1.LayoutIds5;
import com.app.mobile1.ViewIds3;

public class LoadingNewDialog extends Dialog {


    /**
     * The top activity is read when the dialog is built, so the dialog belongs to the activity
     * that is in front at that moment.
     */
    public LoadingNewDialog() {
        super(ActivityStack2.getTopActivity());
        WindowManager.LayoutParams attributes = this.getWindow().getAttributes();

        attributes.height = ViewGroup.LayoutParams.MATCH_PARENT;

        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.gravity = Gravity.CENTER;
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        getWindow().setDimAmount(0);
    }

    public ImageView spinnerImage;
    public TextView messageText;
    public String message;

    /**
     * Values of 0 or less keep the icon from the layout.
     */
    public int iconResId;

    private ObjectAnimator rotationAnimator;

    //关闭loading
    public void hideLoading() {
        dismiss();
    }

    public void bindData() {
        if (!TextUtils.isEmpty(message)) {
            messageText.setText(message);
        }
        if (iconResId > 0) {
            spinnerImage.setImageResource(iconResId);
        }
        startRotation(spinnerImage);
    }

    public void initViews() {
        spinnerImage = findViewById(ViewIds3.iv_loading);
        messageText = findViewById(ViewIds3.tv_loading_msg);
    }

    //展示loading
    public void showLoading() {
        if (isShowing()) {
            dismiss();
        }
        show();
    }

    public final void startRotation(ImageView iv) {
        if (iv == null) {
            return;
        }
        // One turn every 1200 ms, repeated forever at constant speed; the previous animator is
        // cancelled so only one drives the view.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(iv, "rotation", 0F, 359.0F).setDuration(1200);
        objectAnimator.setRepeatCount(Animation.INFINITE);
        LinearInterpolator lin = new LinearInterpolator();
        objectAnimator.setInterpolator(lin);
        if (rotationAnimator != null) {
            rotationAnimator.cancel();
        }
        rotationAnimator = objectAnimator;
        objectAnimator.start();

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds5.dialog_loading_new_layout);

        initViews();
        bindData();

    }

    @Override
    protected void onStart() {
        super.onStart();
        // After onStop cancelled the animator it is no longer started, so a new show resumes the
        // spin.
        if (rotationAnimator != null && !rotationAnimator.isStarted()) {
            rotationAnimator.start();
        }
    }

    @Override
    protected void onStop() {
        if (rotationAnimator != null) {
            rotationAnimator.cancel();
        }
        super.onStop();
    }
}
