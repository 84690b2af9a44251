/*
 * Shows update download progress with the version, a percentage text and bar, and a progress
 * section that can be hidden. Confirm and cancel taps are reported through ProgressListener.
 * onCreate makes the dialog non-cancelable, widens the window and runs initViews, which caches the
 * views into fields. setProgress, setConfirmText and setContainerVisible check those fields for
 * null, so before onCreate they change nothing. Forced mode hides cancel, and an official URL
 * reveals a tappable link row.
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
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.app.mobile1.ResourceUtils;
import com.app.mobile1.UpdateInfo;
import com.app.mobile1.ViewIds3;
import com.app.mobile1.StyleRes2;
import com.app.mobile1.LayoutIds5;

public class UpdateProgressDialog extends Dialog {

    public TextView confirmButton;

    public TextView cancelButton;

    public TextView progressText;

    public TextView versionText;

    public ProgressBar progressBar;

    /**
     * Read at tap time. While it is null, button taps do nothing.
     */
    public ProgressListener listener;

    public Activity activity;

    public UpdateInfo updateInfo;

    public boolean forced;

    public ViewGroup progressContainer;


    public UpdateProgressDialog(@NonNull Activity activity, UpdateInfo updateInfo, boolean forced) {
        super(activity, StyleRes2.common_dialog);
        this.activity = activity;
        this.updateInfo = updateInfo;
        this.forced = forced;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds5.dialog_update_progress);
        try {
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

    public void setListener(ProgressListener listener) {
        this.listener = listener;
    }

    /**
     * Clamps the value to the range 0 to 100 before display. For example, -5 shows 0% and 130
     * shows 100%.
     */
    public void setProgress(int progress) {
        if (progress < 0) {
            progress = 0;
        }
        if (progress > 100) {
            progress = 100;
        }

        if (progressText != null) {
            progressText.setText(progress + "%");
        }

        //设置进度
        if (progressBar != null) {
            // Values 1 to 3 still show their percentage as text but leave the bar empty. From 4
            // upward the bar matches the text; for example, 3 shows "3%" with an empty bar.
            progressBar.setProgress(progress < 4 ? 0 : progress);
        }
    }

    /**
     * Has effect only after initViews. A null or empty text keeps the current label.
     */
    public void setConfirmText(String str) {
        if (confirmButton == null) {
            return;
        }
        if (!TextUtils.isEmpty(str)) {
            confirmButton.setText(str);
        }
    }

    /**
     * 显示进度布局
     *
     * @param flag 是否显示
     */
    public void setContainerVisible(boolean flag) {
        // Toggles between VISIBLE and GONE, so a hidden section takes no space.
        if (progressContainer != null) {
            progressContainer.setVisibility(flag ? View.VISIBLE : View.GONE);
        }
    }

    public final void initViews() {
        versionText = findViewById(ViewIds3.tv_update_version);
        progressBar = findViewById(ViewIds3.pb_update_progress);
        progressText = findViewById(ViewIds3.tv_update_progress);
        cancelButton = findViewById(ViewIds3.tv_update_cancel);
        confirmButton = findViewById(ViewIds3.tv_update_confirm);
        progressContainer = findViewById(ViewIds3.ll_update_progress);

        //是否有链接地址
        if (updateInfo != null) {
            if (!TextUtils.isEmpty(updateInfo.getOfficialUrl())) {
                // The link row is shown only when updateInfo carries an official URL. The URL is
                // read again when the link is tapped.
                findViewById(ViewIds3.ll_update_agreement).setVisibility(View.VISIBLE);
                //点击打开链接
                findViewById(ViewIds3.tv_update_agreement).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ResourceUtils.openLink(updateInfo.getOfficialUrl());
                    }
                });
            }
        }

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
            // When forced, cancel is hidden, leaving confirm as the only button.
            cancelButton.setVisibility(View.GONE);
        }

        //设置数据
        if (updateInfo != null) {
            // The version is shown as given, without the "V" prefix that UpdateDialog adds.
            versionText.setText(updateInfo.getVersion());
        }
    }

    public interface ProgressListener {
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
