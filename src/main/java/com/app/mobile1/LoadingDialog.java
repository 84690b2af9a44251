package com.app.mobile1;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * Loading dialog with a spinning icon and an optional message, shown from a FragmentManager. An
 * empty message keeps the layout's text, and icon 0 keeps the layout's icon.
 */
public class LoadingDialog extends DialogFragment {

    public ImageView iconView;
    public TextView messageView;
    public ObjectAnimator rotation;
    public String message;
    public int iconResId;
    public boolean dismissible = true;

    public LoadingDialog setMessage(String message) {
        this.message = message;
        bindData();
        return this;
    }

    public LoadingDialog setIcon(@DrawableRes int iconResId) {
        this.iconResId = iconResId;
        bindData();
        return this;
    }

    public void setDismissible(boolean dismissible) {
        this.dismissible = dismissible;
        setCancelable(dismissible);
    }

    public ImageView getIconView() {
        return iconView;
    }

    public TextView getMessageView() {
        return messageView;
    }

    /**
     * Shows the dialog unless it is already added, so repeated calls keep one dialog.
     */
    public void show(FragmentManager manager) {
        if (isAdded() || manager.isStateSaved()) {
            return;
        }
        show(manager, getClass().getSimpleName());
    }

    public void stopLoading() {
        if (rotation != null) {
            rotation.cancel();
        }
        if (iconView != null) {
            iconView.setRotation(0F);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds5.dialog_loading_new_layout, container, false);
        iconView = view.findViewById(ViewIds3.iv_loading);
        messageView = view.findViewById(ViewIds3.tv_loading_msg);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(dismissible);
        }
        bindData();
        // One turn per 1.2 s at constant speed, repeated until stopped.
        rotation = ObjectAnimator.ofFloat(iconView, "rotation", 0F, 359.0F).setDuration(1200);
        rotation.setRepeatCount(Animation.INFINITE);
        rotation.setInterpolator(new LinearInterpolator());
        rotation.start();
    }

    @Override
    public void onDestroyView() {
        stopLoading();
        super.onDestroyView();
    }

    public final void bindData() {
        if (messageView == null) {
            return;
        }
        if (!TextUtils.isEmpty(message)) {
            messageView.setText(message);
        }
        if (iconResId > 0) {
            iconView.setImageResource(iconResId);
        }
    }
}
