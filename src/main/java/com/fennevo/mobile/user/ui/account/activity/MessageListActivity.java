/*
 * Shows the signed-in user's area code and formatted phone number, lets them request an SMS code,
 * and then submit a typed code; a successful check logs them out and opens the login screen.
 * onPostInit copies the phone and area code from UserSession, and initViews and the send-code path
 * both read them. Tapping send code runs CaptchaHelper first, and its success callback calls
 * viewModel.login; the loginResult observer then shows a toast and starts the countdown. The
 * submit button is enabled only once six or more characters are typed; it confirms through a
 * dialog and calls viewModel.requestSmsCode, and the smsResult observer drives the logout and
 * navigation.
 */
package com.fennevo.mobile.user.ui.account.activity;

import android.content.res.Configuration;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.app.mobile1.CaptchaHelper;
import com.app.mobile1.LayoutRes3;
import com.app.mobile1.Resource;
import com.app.mobile1.LoginNavigator;
import com.app.mobile1.NetworkUtils;
import com.app.mobile1.StringUtils4;
import com.app.mobile1.ResourceUtils;
import com.app.mobile1.SmsCodeCountdown;
import com.app.mobile1.StringRes2;
import com.app.mobile1.StringUtils2;
import com.app.mobile1.ViewTracker;
import com.app.mobile1.UserSession;
import com.app.mobile1.UserViewModel;
import com.app.mobile1.ViewIds6;
import com.fennevo.mobile.baselib.data.UserInfo;
import com.fennevo.mobile.baselib.widget.CommonEditText;
import com.fennevo.mobile.common.base.SystemBarActivity;
import com.fennevo.mobile.common.dialog.CommonDialog2;
import com.fennevo.mobile.common.widget.CommonTitleBar;

public class MessageListActivity extends SystemBarActivity {

    /**
     * Created in initViews and started by the loginResult observer each time a send succeeds; it
     * runs the countdown shown on the send-code view.
     */
    public SmsCodeCountdown countdownHelper;

    /**
     * 国家区号。
     */
    public String areaNo;

    // region UI Components
    public TextView sendCodeView;
    public CommonEditText codeInput;
    public TextView areaCodeView;
    public Button submitButton;
    public CommonTitleBar titleBar;
    // endregion

    // region Core Members
    public UserViewModel viewModel;
    /**
     * Created at most once in initViews; its success callback is what triggers viewModel.login,
     * and onDestroy and onConfigurationChanged forward to it while it is non-null.
     */
    public CaptchaHelper verifyHelper;
    // endregion

    // region Data State
    public String mobile;
    // endregion

    @Override
    public int getLayoutId() {
        return LayoutRes3.activity_message_list;
    }

    /**
     * Session values are copied into mobile and areaNo only when a user is stored, but both are
     * passed through StringUtils2.normalize either way; initViews builds the phone label from
     * these fields, so this must run before it for the label to show them.
     */
    @Override
    public void onPostInit() {
        viewModel = getViewModel(UserViewModel.class);

        UserInfo info = UserSession.getUserInfo();
        if (info != null) {
            mobile = info.getMobile();
            areaNo = info.getAreaNo();
        }
        mobile = StringUtils2.normalize(mobile);
        areaNo = StringUtils2.normalize(areaNo);
    }

    @Override
    public void initViews() {
        countdownHelper = new SmsCodeCountdown();
        // 1. 顶部标题栏
        titleBar = findViewById(ViewIds6.title_bar);
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View view, int action, String extra) {
                // Only title-bar action 2 closes the screen; every other action is ignored.
                if (action == 2) {
                    finish();
                }
            }
        });

        // 2. 核心功能按钮
        submitButton = findViewById(ViewIds6.btn_submit);
        // Starts disabled; the text watcher in initData enables it once the code field holds at
        // least six characters.
        submitButton.setEnabled(false);
        sendCodeView = findViewById(ViewIds6.tv_send_code);
        codeInput = findViewById(ViewIds6.et_code);

        // 3. 展示手机号和区号
        areaCodeView = findViewById(ViewIds6.tv_phone);
        // Reads areaNo and mobile as set by onPostInit; for example, area "86" gives a label
        // starting "+86 ", followed by the output of StringUtils4.formatPhone.
        areaCodeView.setText(
                "+" + areaNo + " " + StringUtils4.formatPhone(mobile)
        );

        // 4. 初始化验证码控件
        if (verifyHelper == null) {
            // The null check keeps the first helper if initViews runs again. After a passed
            // verification, the callback requests the code via viewModel.login with the stored
            // phone and area code; a failed verification does nothing here.
            verifyHelper = new CaptchaHelper(
                    this,
                    new CaptchaHelper.CaptchaCallback() {
                        @Override
                        public void onSuccess() {
                            viewModel.login(mobile, areaNo);
                        }

                        @Override
                        public void onFailed(int code, String msg) {
                        }
                    }
            );
        }
    }

    @Override
    public void bindEvents() {
    }

    @Override
    public void initData() {

        // 1. 提交按钮逻辑
        submitButton.setOnClickListener(
                new View.OnClickListener() {
                    // Timestamp of the last accepted click for this listener only; ignored clicks
                    // do not update it, so the one-second window is measured from the last click
                    // that went through.
                    private long lastClickTime;

                    @Override
                    public void onClick(View v) {
// 震动反馈
                        ViewTracker.INSTANCE.vibrateIfAllowed();

                        // 防止快速重复点击（1秒内仅执行一次）
                        long currentTime = System.currentTimeMillis();
                        // Example: after a click accepted at time t, a click at t+400 ms gives a
                        // difference of 400, so it returns, while one at t+1200 ms passes. The
                        // first click passes because lastClickTime starts at 0, and a clock that
                        // has moved backwards (currentTime not above lastClickTime) also lets the
                        // click through.
                        if (currentTime > lastClickTime && currentTime - lastClickTime < 1000) {
                            return;
                        }
                        lastClickTime = currentTime;

                        // 无网络时提示
                        if (!NetworkUtils.isConnected()) {
                            showToast(ResourceUtils.getString(StringRes2.network_error));
                            return;
                        }

                        // The confirmation dialog has an empty title; nothing is sent until the
                        // user confirms.
                        final CommonDialog2 commonDialog =
                                new CommonDialog2(
                                        MessageListActivity.this,
                                        "",
                                        ResourceUtils.getString(StringRes2.confirm_submit_message)
                                );

                        commonDialog.setListener(
                                new CommonDialog2.ButtonListener() {
                                    @Override
                                    public void onConfirm() {
                                        if (commonDialog != null) {
                                            commonDialog.dismiss();
                                            // Dismisses first, then sends the typed code text
                                            // through requestSmsCode; the outcome arrives on
                                            // smsResult.
                                            viewModel.requestSmsCode(codeInput.getText().toString());
                                        }
                                    }

                                    @Override
                                    public void cancel() {
                                        if (commonDialog != null) {
                                            commonDialog.dismiss();
                                        }
                                    }
                                }

                        );
                        commonDialog.show();
                        commonDialog.setConfirmText(ResourceUtils.getString(StringRes2.confirm_submit_button));
                    }
                }
        );

        // 2. 发送验证码按钮
        sendCodeView.setOnClickListener(
                new View.OnClickListener() {
                    // Separate from the submit listener's timestamp, so the two buttons debounce
                    // independently.
                    private long lastClickTime;

                    @Override
                    public void onClick(View v) {

                        // 防止快速重复点击（1秒内仅执行一次）
                        long currentTime = System.currentTimeMillis();
                        if (currentTime > lastClickTime && currentTime - lastClickTime < 1000) {
                            return;
                        }
                        lastClickTime = currentTime;

                        // 无网络时提示
                        if (!NetworkUtils.isConnected()) {
                            showToast(ResourceUtils.getString(StringRes2.network_error));
                            return;
                        }
                        // When a helper exists, the request waits for verification to pass; only
                        // without one does login run straight away.
                        if (verifyHelper != null) {
                            verifyHelper.startVerify();
                        } else {
                            viewModel.login(mobile, areaNo);
                        }
                    }
                }
        );

        // 3. 观察：验证码发送结果
        viewModel.loginResult.observe(
                this,
                new Observer<Resource<String>>() {
                    @Override
                    public void onChanged(Resource<String> result) {
                        if (result != null) {
                            if (result.isSuccessed()) {
                                // Success shows the sent message and restarts the countdown on
                                // sendCodeView; the EditText passed in is a new instance, not
                                // codeInput.
                                showLongToast(ResourceUtils.getString(StringRes2.code_sent));
                                // 开始倒计时
                                countdownHelper.startCountdown(
                                        sendCodeView,
                                        new EditText(MessageListActivity.this),
                                        getResources()
                                );
                            } else {
                                showLongToast(result.getErrorMsg());
                            }
                        }
                    }
                }
        );

        // 4. 观察：核验结果
        viewModel.smsResult.observe(
                this,
                new Observer<Resource<String>>() {
                    @Override
                    public void onChanged(Resource<String> result) {
                        if (result != null) {
                            // On success the view model logs out and then the login screen is
                            // opened from this activity; a failure only shows the error text and
                            // leaves the screen open.
                            if (result.isSuccessed()) {
                                // 核验成功，退出登录并跳转
                                viewModel.logout();
                                LoginNavigator.navigateToLogin(MessageListActivity.this);
                            } else {
                                showLongToast(result.getErrorMsg());
                            }
                        }
                    }
                }
        );

        // 5. 验证码输入框校验逻辑
        codeInput.addTextChangedListener(
                new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Five characters leave the button disabled at half opacity; six or more
                        // enable it at full opacity. There is no upper limit here.
                        submitButton.setEnabled(
                                s != null && s.length() >= 6
                        );
                        submitButton.setAlpha(
                                (s != null && s.length() >= 6)
                                        ? 1.0f
                                        : 0.5f
                        );
                    }
                }
        );
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The helper is released after the base class has handled destruction.
        if (verifyHelper != null) {
            verifyHelper.destroy();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (verifyHelper != null) {
            verifyHelper.onConfigurationChanged(newConfig);
        }
    }

    @Override
    public CommonTitleBar getTitleBar() {
        return titleBar;
    }

    @Override
    public void onViewClick(View v) {}
}
