/*
 * Drives a two-step password recovery screen: step one takes an area code, a phone number and an
 * SMS code, and step two takes a new password twice. Clicks arrive in onViewClick; sending a code
 * goes through the captcha first, and the view model's three result streams feed back into
 * showError, onFindPassSuccess or handleLoginSuccess. The resetDone flag is the shared state that
 * picks which step's layout is visible and what the back button does, while stateCode goes with
 * every request. initData uses the view model from onPostInit and the views found in initViews, so
 * both must run before it.
 */
package com.app.mobile.user.ui.login;

import android.content.res.Configuration;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.baselib.data.UserAreaNo;
import com.fennevo.mobile.baselib.data.UserInfo;
import com.fennevo.mobile.baselib.widget.CommonEditText;
import com.fennevo.mobile.common.base.SystemBarActivity;
import com.app.mobile1.NetworkUtils;
import com.app.mobile1.InputValidator;
import com.app.mobile1.ClickThrottle;
import com.app.mobile1.SmsCodeCountdown;
import com.app.mobile1.ColorRes5;
import com.app.mobile1.DrawableIds3;
import com.app.mobile1.LayoutRes3;
import com.app.mobile1.StringRes2;
import com.app.mobile1.CaptchaHelper;
import com.app.mobile1.StringUtils4;
import com.app.mobile1.ResourceUtils;
import com.app.mobile1.ColorUtils3;
import com.app.mobile1.StatusBarHelper;
import com.app.mobile1.AppConfig;
import com.app.mobile1.ViewIds6;
import com.app.mobile1.ResultObserver2;
import com.app.mobile1.FindPassViewModel;
import com.app.mobile1.ViewTracker;
import com.app.mobile1.SimpleTextWatcher;
import com.app.mobile1.ToastUtils;
import com.app.mobile1.ViewUtils2;
import com.app.mobile1.ColorIds;
import com.app.mobile1.ColorUtils4;
import com.app.mobile1.CountryCodePopup;
import com.app.mobile1.UserSession;

public class UserFindPassActivity extends SystemBarActivity {

    private FindPassViewModel viewModel;
    private ImageView backButton;
    private LinearLayout stepOneLayout, stepTwoLayout;
    private TextView areaCodeView, areaNameView;
    private CommonEditText accountInput, verifyCodeInput, newPasswordInput, confirmPasswordInput;
    private TextView sendCodeButton;
    private TextView hintTextView;
    private Button verifyCodeButton, confirmButton;
    /**
     * Phone number with spaces removed, captured by sendVerificationCode and read later by the
     * captcha success callback, so the code goes to the number as it was when the button was
     * tapped.
     */
    private String phoneNumber;
    /**
     * Dialing codes held as compile-time constant strings so applyPhoneLengthFilter can use them
     * as switch case labels.
     */
    private final String cnCode = "86", phCode = "63", khCode = "855", myCode = "60", hkCode = "852";
    /**
     * False while step one (phone and code) is shown, true once the code was verified and step two
     * (new password) is shown.
     */
    private boolean resetDone = false;
    /**
     * Starts as the "86" code and is replaced by the picker's selection; it is sent with send,
     * verify and reset requests.
     */
    private String stateCode = cnCode;
    private CountryCodePopup areaCodeDialog = null;
    private SmsCodeCountdown presenter;
    private CaptchaHelper captchaHelper;
    private LayoutInflater inflater;
    private TextView errorText, passwordErrorText;

    @Override
    public void initData() {
        ViewUtils2.INSTANCE.postExpandTouchArea(backButton);
        backButton.setOnClickListener(this);
        areaCodeView.setOnClickListener(this);
        areaNameView.setOnClickListener(this);

        sendCodeButton.setOnClickListener(this);
        verifyCodeButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);

        inflater = newLayoutInflater();

        accountInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reformats the phone text as it is typed; any edit also switches the field from
                // the default colour set in initViews to the active colour.
                InputValidator.formatPhoneText(accountInput, s, start, before);
                accountInput.setTextColor(ColorUtils3.getColor(context, ColorRes5.input_text_active));
            }
        });
        setSendButtonEnabled(true);
        verifyCodeInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Re-evaluates the send button from the phone field's content whenever the
                // verification code field changes.
                updateSendButtonState();
                verifyCodeInput.setTextColor(ColorUtils3.getColor(context, ColorRes5.input_text_active));
            }
        });
        // Caps the code at 6 characters, matching the six-digit check done on the verify click.
        verifyCodeInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        newPasswordInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                measurePasswordInputs();
                newPasswordInput.setTextColor(ColorUtils3.getColor(context, ColorRes5.input_text_active));
            }
        });
        confirmPasswordInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                measurePasswordInputs();
                confirmPasswordInput.setTextColor(ColorUtils3.getColor(context, ColorRes5.input_text_active));
            }
        });
        // Passwords are capped at 32 characters here, and the lower bound of 6 is enforced in
        // validateNewPassword.
        newPasswordInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(32)});
        confirmPasswordInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(32)});
        // A failed send with no server message falls back to a local text; showError then cancels
        // the countdown and re-enables the send button.
        viewModel.sendCodeResult.observe(this, new ResultObserver2<String>() {
            @Override
            public void onError(int code, String msg) {
                if (TextUtils.isEmpty(msg)) {
                    msg = ResourceUtils.getString(StringRes2.send_code_failed);
                }
                ToastUtils.show(msg);
                showError(msg);
            }

            @Override
            public void onSuccess(String data) {
                ToastUtils.show(ResourceUtils.getString(StringRes2.send_code_success));
            }
        });
        // A verified code switches the screen to step two through onFindPassSuccess.
        viewModel.verifyCodeResult.observe(UserFindPassActivity.this, new ResultObserver2<UserInfo>() {
            @Override
            public void onError(int code, String msg) {
                showError(msg);
            }

            @Override
            public void onSuccess(UserInfo data) {
                onFindPassSuccess(data);
            }
        });
        // A successful reset is treated as a login: the user is stored, announced and the screen
        // closes.
        viewModel.resetPasswordResult.observe(UserFindPassActivity.this, new ResultObserver2<UserInfo>() {
            @Override
            public void onError(int code, String msg) {
                showError(msg);
            }

            @Override
            public void onSuccess(UserInfo data) {
                handleLoginSuccess(data);

            }
        });
    }


    @Override
    public void applyStatusBar() {
        StatusBarHelper bar;
        int color;
        // Night mode gets light status bar icons at half alpha on a fixed night colour; day mode
        // gets dark icons on the screen's own colour.
        if (AppConfig.getInstance().isNightMode()) {
            bar = StatusBarHelper.with(this).darkFontWithAlpha(false, 0.5f);
            color = ColorIds.night_status_bar;
        } else {
            bar = StatusBarHelper.with(this).darkFont(true);
            color = getStatusBarColor();
        }
        bar.statusBarColor(color).init();

    }

    @Override
    public int getLayoutId() {
        return LayoutRes3.activity_user_find_pass;
    }

    @Override
    public void bindEvents() {

    }

    @Override
    public void onPostInit() {
        // The view model fetched here is used by initData's observers, the captcha callback and
        // the click handlers.
        viewModel = getViewModel(FindPassViewModel.class);
    }

    @Override
    public void initViews() {
        // Only a passed captcha sends the code and starts the countdown; on failure nothing is
        // sent and the send button is left as it is.
        captchaHelper = new CaptchaHelper(this, new CaptchaHelper.CaptchaCallback() {
            @Override
            public void onSuccess() {
                viewModel.sendVerifyCode(phoneNumber, stateCode);
                presenter.startCountdown(sendCodeButton, accountInput, getResources());
            }

            @Override
            public void onFailed(int code, String reason) {
            }
        });
        backButton = findViewById(ViewIds6.iv_back);
        stepOneLayout = findViewById(ViewIds6.ll_step_one);
        stepTwoLayout = findViewById(ViewIds6.ll_step_two);
        areaCodeView = findViewById(ViewIds6.tv_area_code);
        areaNameView = findViewById(ViewIds6.tv_area_name);
        accountInput = findViewById(ViewIds6.et_account);
        verifyCodeInput = findViewById(ViewIds6.et_verify_code);
        newPasswordInput = findViewById(ViewIds6.et_new_password);
        confirmPasswordInput = findViewById(ViewIds6.et_confirm_password);
        sendCodeButton = findViewById(ViewIds6.tv_send_code);
        hintTextView = findViewById(ViewIds6.tv_hint);
        verifyCodeButton = findViewById(ViewIds6.btn_verify_code);
        confirmButton = findViewById(ViewIds6.btn_confirm);
        presenter = ((SmsCodeCountdown.Factory) null).create();
        errorText = findViewById(ViewIds6.tv_error);
        passwordErrorText = findViewById(ViewIds6.tv_password_error);
        // The picker is built after errorText and the input fields are bound, because its
        // selection callback writes to them.
        initAreaCodePicker();
        // All four inputs start in the default colour; their text watchers switch them to the
        // active colour on the first edit.
        accountInput.setTextColor(ColorUtils3.getColor(this.context, ColorRes5.input_text_default));
        verifyCodeInput.setTextColor(ColorUtils3.getColor(this.context, ColorRes5.input_text_default));
        newPasswordInput.setTextColor(ColorUtils3.getColor(this.context, ColorRes5.input_text_default));
        confirmPasswordInput.setTextColor(ColorUtils3.getColor(this.context, ColorRes5.input_text_default));
    }

    /**
     * Stores the returned token and the phone number with spaces removed, then sets resetDone
     * before refreshStepView so the step-two layout is the one that becomes visible.
     */
    public void onFindPassSuccess(UserInfo userInfo) {
        UserSession.setTk(userInfo.getTk());
        UserSession.setPhoneNum(accountInput.getText().toString().replace(" ", ""));
        resetDone = true;
        dismissLoading();
        refreshStepView();
    }

    private void measurePasswordInputs() {
        Editable p1 = newPasswordInput.getText();
        int len2 = p1.length();
        Editable p2 = confirmPasswordInput.getText();
        int len1 = p2.length();
    }

    /**
     * Clears the code and both password fields but keeps the phone number, so returning to step
     * one only needs a new code.
     */
    private void clearInputs() {
        verifyCodeInput.setText("");
        newPasswordInput.setText("");
        confirmPasswordInput.setText("");
    }

    /**
     * Replaces the phone field's filters with a length cap chosen by dialing code; for example
     * "855" and "852" give 10, "60" gives 12, and any code not listed gives 22.
     */
    private void applyPhoneLengthFilter(String stateCode, EditText phoneInput) {
        switch (stateCode) {
            case cnCode:
                phoneInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(13)});
                break;
            case khCode:
            case hkCode:
                phoneInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
                break;
            case myCode:
                phoneInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
                break;
            case phCode:
                phoneInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(13)});
                break;
            default:
                phoneInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(22)});
                break;
        }
    }


    /**
     * Builds the area-code popup once; showing it is left to the area views' click handler.
     */
    private void initAreaCodePicker() {
        areaCodeDialog = new CountryCodePopup.Builder(this, new CountryCodePopup.OnCountrySelectedListener() {
            @Override
            public void onCountrySelected(UserAreaNo area) {
                // Builds the code from the area's number, e.g. 60 becomes "60" and is shown as
                // "+60"; the phone field is cleared because its text and length cap belonged to
                // the previous region.
                stateCode = "" + area.getStateCode();
                areaNameView.setText(area.getZhName());
                areaCodeView.setText("+" + stateCode);
                accountInput.setText("");
                errorText.setText("");
                applyPhoneLengthFilter(stateCode, accountInput);
            }
        })
                .setCancelColor(ColorUtils4.getColor(this, ColorRes5.picker_cancel))
                .setConfirmColor(ColorUtils4.getColor(this, ColorRes5.picker_confirm))
                .setConfirmText(getString(StringRes2.picker_confirm))
                .setCancelText(getString(StringRes2.picker_cancel))
                .setCyclic(false)
                .build();

        areaCodeDialog.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
    }


    /**
     * Shared error path for all three requests: clears the code field, hides loading, re-enables
     * sending if a phone number is present, shows the message and stops the countdown so the user
     * can request again.
     */
    public void showError(String message) {
        verifyCodeInput.setText("");
        dismissLoading();
        if (!StringUtils4.isEmpty(accountInput.getText().toString().trim())) {
            setSendButtonEnabled(true);
        }
        if (!StringUtils4.isEmpty(message)) {
            errorText.setText(message);
            if (message.contains(ResourceUtils.getString(StringRes2.verify_code_error_keyword))) {
                verifyCodeInput.setText("");
            }
        }
        sendCodeButton.setText(getString(StringRes2.resend_code));
        presenter.cancelCountdown();
    }

    /**
     * With a null user the session update and the login event are skipped, but loading is still
     * dismissed and the screen still closes.
     */
    public void notifyLoginAndFinish(UserInfo userInfo) {
        if (userInfo != null) {
            UserSession.setUserInfo(userInfo);
            // Other screens listening on this key receive the logged-in user.
            LiveEventBus.get("KEY_UserLoginSuccess").post(userInfo);
        }
        dismissLoading();
        finish();
    }

    public void handleLoginSuccess(UserInfo userInfo) {
        notifyLoginAndFinish(userInfo);
    }

    /**
     * Checks run in order and the first failure is shown and stops the submit; e.g. "abc12" fails
     * the length-6 rule, and "abc123" with confirmation "abc124" passes the format checks but
     * fails the match.
     */
    private void validateNewPassword() {
        String pwd = newPasswordInput.getText().toString();
        passwordErrorText.setText("");
        String cpwd = confirmPasswordInput.getText().toString();
        if (TextUtils.isEmpty(pwd)) {
            passwordErrorText.setText(ResourceUtils.getString(StringRes2.new_password_empty));
            return;
        }
        if (pwd.length() < 6 || !InputValidator.isAlphanumeric(pwd)) {
            passwordErrorText.setText(getString(StringRes2.password_format_invalid));
            return;
        }
        if (TextUtils.isEmpty(cpwd)) {
            passwordErrorText.setText(ResourceUtils.getString(StringRes2.confirm_password_empty));
            return;
        }
        if (cpwd.length() < 6 || !InputValidator.isAlphanumeric(cpwd)) {
            passwordErrorText.setText(getString(StringRes2.password_format_invalid));
            return;
        }
        if (!cpwd.equals(pwd)) {
            passwordErrorText.setText(getString(StringRes2.password_mismatch));
            return;
        }
        if (!NetworkUtils.isAvailable()) {
            ToastUtils.show(getString(StringRes2.network_unavailable));
            return;
        }
        showLoadingDialogMessage(getString(StringRes2.loading_submit));
        // Only the new password and area code are passed; the loading dialog stays until an
        // observer dismisses it through showError or notifyLoginAndFinish.
        viewModel.resetPassword(pwd, stateCode);
    }

    private void sendVerificationCode() {
        ViewTracker.INSTANCE.vibrateIfAllowed();
        errorText.setText("");
        // Spaces added by the phone formatter are removed before validation, e.g. "138 0013 8000"
        // becomes "13800138000".
        phoneNumber = accountInput.getText().toString().replace(" ", "");
        if (InputValidator.isValidPhoneNumber(stateCode, phoneNumber)) {
            if (!NetworkUtils.isAvailable()) {
                ToastUtils.show(getString(StringRes2.network_unavailable));
                return;
            }

            // With a captcha helper the request waits for its success callback; without one the
            // code is sent and the countdown starts right away.
            if (captchaHelper != null) {
                captchaHelper.startVerify();
            } else {
                viewModel.sendVerifyCode(phoneNumber, stateCode);
                presenter.startCountdown(sendCodeButton, accountInput, getResources());
            }
        } else {
            // An invalid number shows an inline error and nothing is sent.
            errorText.setText(getString(StringRes2.phone_invalid));
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The captcha helper receives configuration changes, since this activity handles them
        // itself instead of being recreated.
        if (captchaHelper != null) {
            captchaHelper.onConfigurationChanged(newConfig);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (captchaHelper != null) {
            // Releases the captcha helper along with the activity.
            captchaHelper.destroy();
        }
    }

    /**
     * Enabled state and text colour change together so the button's look matches whether it can be
     * tapped.
     */
    private void setSendButtonEnabled(boolean enabled) {
        if (enabled) {
            sendCodeButton.setEnabled(true);
            sendCodeButton.setTextColor(ColorUtils3.getColor(this, ColorRes5.send_code_enabled));
        } else {
            sendCodeButton.setEnabled(false);
            sendCodeButton.setTextColor(ColorUtils3.getColor(this, ColorRes5.send_code_disabled));
        }
    }

    @Override
    public void onViewClick(View v) {
        int id = v.getId();
        // Repeated taps on the same view within the throttle window are dropped, which keeps a
        // double tap from sending two requests.
        if (ClickThrottle.isRepeatClick(id)) {
            return;
        }
        if (id == ViewIds6.iv_back) {
            // In step two, back returns to step one and clears the code and password fields; in
            // step one it posts true on "LOGIN_FINISH" and leaves the screen.
            if (resetDone) {
                resetDone = false;
                refreshStepView();
                clearInputs();
            } else {
                LiveEventBus.get("LOGIN_FINISH").post(true);
                this.onBackPressed();
            }
        } else if (id == ViewIds6.tv_area_code || id == ViewIds6.tv_area_name) {
            // Both the code and the region name open the same picker anchored to the bottom of the
            // window.
            areaCodeDialog.showAtLocation(v, Gravity.BOTTOM, 0, 0);
        } else if (id == ViewIds6.tv_send_code) {
            sendVerificationCode();
        } else if (id == ViewIds6.btn_verify_code) {
            ViewTracker.INSTANCE.vibrateIfAllowed();
            errorText.setText("");
            // Checks phone, then empty code, then format; a code shorter than 6 characters or not
            // all digits is cleared so it can be retyped.
            String account = accountInput.getText().toString().replace(" ", "");
            String verifyCodeMessage = verifyCodeInput.getText().toString();
            if (!InputValidator.isValidPhoneNumber(stateCode, account)) {
                errorText.setText(getString(StringRes2.phone_invalid));
                return;
            }
            if (TextUtils.isEmpty(verifyCodeMessage.trim())) {
                errorText.setText(ResourceUtils.getString(StringRes2.verify_code_empty));
                return;
            }
            if (verifyCodeMessage.length() < 6 || !InputValidator.isSixDigits(verifyCodeMessage)) {
                errorText.setText(ResourceUtils.getString(StringRes2.verify_code_invalid));
                verifyCodeInput.setText("");
                return;
            }
            if (!NetworkUtils.isAvailable()) {
                ToastUtils.show(getString(StringRes2.network_unavailable));
                return;
            }
            showLoadingDialogMessage(getString(StringRes2.loading_submit));
            // Loading stays up until the verify observer either moves to step two or shows the
            // error.
            viewModel.verifyCode(account, verifyCodeMessage, stateCode);
        } else if (id == ViewIds6.btn_confirm) {
            ViewTracker.INSTANCE.vibrateIfAllowed();
            validateNewPassword();
        }
    }


    private void updateSendButtonState() {
        // Sending is allowed only when the phone field has text and the button's tag does not mark
        // it as "1".
        if (!StringUtils4.isEmpty(accountInput.getText().toString().trim()) && (sendCodeButton.getTag() == null || sendCodeButton.getTag() != "1")) {
            setSendButtonEnabled(true);
        } else {
            setSendButtonEnabled(false);
        }
    }

    private void refreshStepView() {
        // Step two shows a back icon and step one a close icon, matching the two meanings of the
        // back click.
        backButton.setImageDrawable(ColorUtils4.getDrawable(this, resetDone ? DrawableIds3.ic_back : DrawableIds3.ic_close));
        stepOneLayout.setVisibility(resetDone ? View.GONE : View.VISIBLE);
        stepTwoLayout.setVisibility(resetDone ? View.VISIBLE : View.GONE);
        setSendButtonEnabled(true);
        // Switching steps always stops any running countdown and restores the send button's
        // enabled state and label.
        presenter.cancelCountdown();
        sendCodeButton.setText(StringRes2.get_code);
    }
}
