/*
 * Shows the first-launch agreement dialog. Confirm is accepted only while the checkbox is ticked,
 * and both confirm and cancel are reported to the Callback2 listener. Two link texts open the user
 * agreement and the privacy policy in a web page. Back and outside touches do not close the
 * dialog, so the user must pick a button.
 */
package com.fennevo.mobile1.app.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.app.mobile1.ToastUtil;
import com.app.mobile1.UrlConfig;
import com.fennevo.mobile.R;
import com.fennevo.mobile.baselib.web.WebActivity;

/**
 * 功能介绍：首次弹窗
 */
public class FirstInfoDialog extends Dialog {

    public CheckBox agreeCheckBox;
    public TextView confirmButton;
    public TextView cancelButton;
    public View agreeContentView;
    public Callback2 listener;
    public Context context;
    /**
     * Flipped by the toggle row and reset to false on a rejected confirm; confirm itself reads the
     * checkbox state, not this field.
     */
    public boolean agreed;
    public String source;

    public FirstInfoDialog(@NonNull Context context, String source) {
        super(context, R.style.common_dialog);
        this.context = context;
        this.source = source;
    }

    /**
     * With no listener set, a ticked confirm does nothing and the dialog stays open.
     */
    private void onConfirmClick(View view) {
        if (!agreeCheckBox.isChecked()) {
            ToastUtil.showToast("请勾选用户协议和隐私政策");
            agreed = false;
            return;
        }
        if (listener != null) {
            listener.onConfirm();
        }
    }

    private void onCancelClick(View view) {
        if (listener != null) {
            listener.cancel();
        }
    }

    /**
     * Flips agreed and pushes it into the box, so a row tap from false ticks the box.
     */
    private void onAgreeToggleClick(View view) {
        agreed = !agreed;
        agreeCheckBox.setChecked(agreed);
    }

    /**
     * Runs from onCreate after setContentView, so every id resolves against the dialog layout.
     */
    public final void initViews() {
        cancelButton = (TextView)findViewById(R.id.jc);
        confirmButton = (TextView)findViewById(R.id.jn);
        agreeContentView = findViewById(R.id.jy);
        agreeCheckBox = (CheckBox)findViewById(R.id.ja);

        confirmButton.setOnClickListener(view -> FirstInfoDialog.this.onConfirmClick(view));
        cancelButton.setOnClickListener(view -> FirstInfoDialog.this.onCancelClick(view));

        TextView agreementText = (TextView)findViewById(R.id.jx);
        TextView privacyText = (TextView)findViewById(R.id.jw);
        agreementText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each link opens with the dialog's context and its own title string, while the
                // dialog stays open underneath.
                WebActivity.startWebActivityWithBack(getContext(), UrlConfig.getUserAgreementUrl(), context.getString(R.string.m), true, true, 0);
            }
        });
        privacyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WebActivity.startWebActivityWithBack(getContext(), UrlConfig.getPrivacyPolicyUrl(), context.getString(R.string.n), true, true, 0);
            }
        });
        findViewById(R.id.jt).setOnClickListener(view -> FirstInfoDialog.this.onAgreeToggleClick(view));
    }

    public void setListener(Callback2 listener) {
        this.listener = listener;
    }

    /**
     * Left empty so that back does not dismiss the dialog.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.q);
        // An exception during window setup or view binding is only printed, which leaves the
        // buttons without listeners.
        try {
            setCanceledOnTouchOutside(false);
            Window window = getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.CENTER;
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
            initViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface Callback2 {
        void onConfirm();

        void cancel();
    }
}
