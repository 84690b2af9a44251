/*
 * Runs a once-per-second countdown on a send-code TextView through a main-looper Handler. A start
 * method stores the view, phone field and Resources, tags the view "1" and posts
 * countdownRunnable. The runnable disables and restyles the view and reposts itself until the
 * counter reaches zero. It then tags the view "2" and calls resetButton. These fields are shared
 * state, so a start method must run before the runnable or resetButton reads tvSendCode and
 * resources. cancelCountdown clears the tag and removes pending runs.
 */
package com.app.mobile1;

import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

/**
 * 发送验证码公共功能类
 */
public class SmsCodeCountdown {
    /**
     * Displayed first and then decremented after each tick; resetButton sets it back to 60.
     */
    public long countdownSeconds = 60; // 60秒倒计时

    public TextView tvSendCode;

    public EditText etPhone;

    /**
     * When false, the countdown and reset never change the view's background.
     */
    public boolean enabledBackground = true;// 默认是有背景颜色
    // 定义Runnable对象的句柄
    public Handler handler = new Handler(Looper.getMainLooper());
    public Resources resources;

    /**
     * Created once, with AppContext2's context, when the instance is built; every showToast call
     * reuses it.
     */
    public Toast toast = new Toast(AppContext2.getContext());

    public Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            // 倒计时逻辑
            tvSendCode.setText(countdownSeconds + "秒后重发");
            tvSendCode.setEnabled(false);
            if(enabledBackground){
                tvSendCode.setBackgroundResource(DrawableRes.sendCodeDisabledBg);
            }

            tvSendCode.setTextColor(resources.getColor(ColorRes.sendCodeDisabledText));
            // The shown value is tested before the decrement. Starting from 60, the view shows 60,
            // 59 … 1 and then 0, and the 0 tick resets the button instead of reposting.
            if (countdownSeconds > 0) {
                // 还未结束，1秒后再执行
                handler.postDelayed(this, 1000);
            } else {
                // 结束计数，允许再次发送
                tvSendCode.setTag("2");
                // An empty array makes resetButton fall back to the string resource text.
                resetButton(new String[0]);
                return;
            }
            countdownSeconds--;
        }
    };
    /**
     * 恢复按钮状态
     */
    public final void resetButton(String... buttonText) {
        // 启用按钮
        tvSendCode.setEnabled(true);

        tvSendCode.setTextColor(resources.getColor(ColorRes.sendCodeEnabledText));
        if(enabledBackground){
            tvSendCode.setBackgroundResource(DrawableRes.sendCodeEnabledBg);
        }

        // Only the first argument is used; a missing or empty text falls back to
        // text_code_btn_text2.
        if(buttonText.length>0 && !TextUtils.isEmpty(buttonText[0])){
            tvSendCode.setText(buttonText[0]);
        }else{
            tvSendCode.setText( resources.getString(StringRes.text_code_btn_text2));
        }

        // Any value previously assigned to countdownSeconds is replaced, so the next start counts
        // from 60.
        countdownSeconds = 60; // 重置倒计时时间
    }

    /**
     * 显示自定义图标的Toast
     */
    public void showToast(LayoutInflater layoutInflater, String tipMsg, int imgId) {
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0); // 居中显示
        // The toast layout is inflated again on every call, and the view is then set on the shared
        // toast.
        View view = layoutInflater.inflate(LayoutIds5.toastWithIcon, null);
        TextView textView = view.findViewById(ViewIds6.toastText);
        ImageView ivIcon = view.findViewById(ViewIds6.toastIcon);
        ivIcon.setImageResource(imgId);
        textView.setText(tipMsg);
        toast.setView(view);
        toast.show();
    }

    /**
     * 开始倒计时
     */
    public void startCountdown(TextView tvSendCode, EditText etPhone, Resources resources) {
        this.tvSendCode = tvSendCode;
        this.etPhone = etPhone;
        this.resources = resources;
        this.tvSendCode.setTag("1");
        // A zero delay runs the first tick on the main looper's next pass rather than
        // synchronously.
        handler.postDelayed(countdownRunnable, 0);
    }

    /**
     * Same as startCountdown, but it first sets enabledBackground, which stays set for later
     * starts on this instance.
     */
    public void startCountdownWithBackground(TextView tvSendCode, EditText etPhone, Resources resources, boolean bg) {
        enabledBackground = bg;
        this.tvSendCode = tvSendCode;
        this.etPhone = etPhone;
        this.resources = resources;
        this.tvSendCode.setTag("1");
        handler.postDelayed(countdownRunnable, 0);
    }

    /**
     * 取消倒计时
     */
    public void cancelCountdown() {
        // If no start method has run, tvSendCode is null and the exception is caught and printed
        // instead of propagating.
        try{
            this.tvSendCode.setTag(null);
            handler.removeCallbacks(countdownRunnable);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public  static class Factory {
        /**
         * Returns a new, independent instance on each call.
         */
        public static SmsCodeCountdown create(){
            return new SmsCodeCountdown();
        }
    }

}
