/*
 * Shows a message with an optional hint and confirm and cancel buttons, whose texts come from
 * chained setters called before display. initData looks up the four views, initView copies any
 * non-empty texts into them and shows or hides the hint, and initListener wires up the buttons.
 * initView and initListener use the views that initData finds, so initData must run first.
 */
package com.app.mobile1;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class TwoButtonDialog extends BaseDialogFragment2 {

    public TextView messageView;
    public TextView hintView;
    public Button confirmButton;
    public Button cancelButton;
    public String confirmText;
    public String cancelText;
    public String messageText;
    public String hintText;

    public ConfirmListener confirmListener;
    public CancelListener cancelListener;

    /**
     * Each setter returns this so calls can be chained; the values only take effect when initView
     * runs.
     */
    public TwoButtonDialog setCancelText(String cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public TwoButtonDialog setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
        return this;
    }

    public TwoButtonDialog setConfirmText(String confirmText) {
        this.confirmText = confirmText;
        return this;
    }

    public TwoButtonDialog setMessageText(String messageText) {
        this.messageText = messageText;
        return this;
    }

    @Override
    public int getLayoutId() {
        return LayoutIds5.dialog_two_button;
    }

    @Override
    public void initView() {
        // Empty or null texts leave the layout's own text in place; only the hint is hidden
        // outright when empty.
        if (!TextUtils.isEmpty(confirmText)) confirmButton.setText(confirmText);
        if (!TextUtils.isEmpty(cancelText)) cancelButton.setText(cancelText);
        if (!TextUtils.isEmpty(messageText)) messageView.setText(messageText);
        if (!TextUtils.isEmpty(hintText)){
            hintView.setText(hintText);
            hintView.setVisibility(View.VISIBLE);
        }else{
            hintView.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {
        messageView = (TextView) findView(ViewIds3.tv_message);
        hintView = (TextView) findView(ViewIds3.tv_hint);
        confirmButton = (Button) findView(ViewIds3.btn_confirm);
        cancelButton = (Button) findView(ViewIds3.btn_cancel);
    }

    @Override
    public void initListener() {
        confirmButton.setOnClickListener(view -> {
            onConfirmClicked(view);
        });
        cancelButton.setOnClickListener(view -> {
            onCancelClicked(view);
        });
    }

    public interface CancelListener {
        void onCancel();
    }

    public interface ConfirmListener {
        void onConfirm();
    }

    /**
     * Either button runs its listener if one is set and then always dismisses the dialog, so a
     * listener cannot keep it open.
     */
    private void onCancelClicked(View view) {
        if (cancelListener != null)
            cancelListener.onCancel();
        dismiss();
    }

    private void onConfirmClicked(View view) {
        if (confirmListener != null)
            confirmListener.onConfirm();
        dismiss();
    }
}
