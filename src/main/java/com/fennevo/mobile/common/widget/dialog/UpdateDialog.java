/*
 * Presents an update prompt with version, content, an optional description and an optional link.
 * Button taps are reported through UpdateListener. onCreate makes the dialog non-cancelable,
 * widens the window and calls initViews. initViews caches the views in fields and binds
 * updateInfo. Forced mode hides the cancel button. No button handler dismisses the dialog, so
 * closing it is up to the caller.
 */
package com.fennevo.mobile.common.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.app.mobile1.ResourceUtils;
import com.app.mobile1.UpdateInfo;
import com.app.mobile1.ViewIds3;
import com.app.mobile1.StyleRes2;
import com.app.mobile1.LayoutIds5;

public class UpdateDialog extends Dialog {

    public TextView confirmButton;

    public TextView cancelButton;

    public TextView versionText;

    public TextView contentText;

    public TextView descText;

    public TextView descContainer;

    /**
     * Read at tap time, so it may be set before or after show. While it is null, button taps do
     * nothing.
     */
    public UpdateListener listener;

    public Activity activity;

    public UpdateInfo updateInfo;

    public boolean forced;


    public UpdateDialog(@NonNull Activity activity, UpdateInfo updateInfo, boolean forced) {
        super(activity, StyleRes2.common_dialog);
        this.activity = activity;
        this.updateInfo = updateInfo;
        this.forced = forced;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds5.dialog_update);
        try {
            // Back presses and outside taps cannot close the dialog, so only the buttons act.
            this.setCanceledOnTouchOutside(false);
            this.setCancelable(false);
            //获取弹窗所在的窗体
            Window dialogWindow = this.getWindow();
            //获取窗体属性
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            //居中显示并铺满宽度
            lp.gravity = Gravity.CENTER;
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            //将属性设置给窗体
            dialogWindow.setAttributes(lp);
            initViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setListener(UpdateListener listener) {
        this.listener = listener;
    }

    /**
     * Has effect only after onCreate has cached confirmButton. A null or empty text keeps the
     * current label.
     */
    public void setConfirmText(String str) {
        if (confirmButton == null) {
            return;
        }
        if (!TextUtils.isEmpty(str)) {
            confirmButton.setText(str);
        }
    }

    public final void initViews() {
        versionText = findViewById(ViewIds3.tv_update_version);
        contentText = findViewById(ViewIds3.tv_update_content);
        cancelButton = findViewById(ViewIds3.tv_update_cancel);
        confirmButton = findViewById(ViewIds3.tv_update_confirm);
        descText = findViewById(ViewIds3.tv_update_desc);
        // Despite its name this is the description's title view. It is made visible only when a
        // description exists.
        descContainer = findViewById(ViewIds3.tv_update_desc_title);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.cancel();
                }
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        });

        //是否强制更新
        if (forced) {
            cancelButton.setVisibility(View.GONE);
        }

        //设置数据
        if (updateInfo != null) {
            // The version gets a "V" prefix, so "2.1" shows as "V2.1".
            versionText.setText("V" + updateInfo.getVersion());
            contentText.setText(updateInfo.getContent());
            //显示描述内容
            if (!TextUtils.isEmpty(updateInfo.getDescription())) {
                descText.setText(updateInfo.getDescription());
                // Only the title view is switched visible here. The description text view keeps
                // the visibility set in the layout.
                descContainer.setVisibility(View.VISIBLE);
            }

            //是否有链接地址
            if (!TextUtils.isEmpty(updateInfo.getOfficialUrl())) {
                // The link row is shown only when an official URL is present.
                findViewById(ViewIds3.ll_update_agreement).setVisibility(View.VISIBLE);
                //点击打开链接
                findViewById(ViewIds3.tv_update_agreement).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the URL from updateInfo at tap time and hands it to
                        // ResourceUtils.openLink.
                        ResourceUtils.openLink(updateInfo.getOfficialUrl());
                    }
                });
            }

        }
    }

    public interface UpdateListener {
        /**
         * 取消更新
         */
        void cancel();

        /**
         * 确认更新
         */
        void onConfirm();
    }
}
