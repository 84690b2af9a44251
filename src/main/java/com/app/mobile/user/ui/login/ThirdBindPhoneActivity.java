/*
 * Lets a user who signed in through a third-party account bind a phone number by picking an area
 * code, requesting an SMS code and submitting it, then hands the resulting UserInfo back to the
 * calling screen. The caller's ThirdLoginData arrives as a serializable extra that parseIntent
 * reads. initViews binds the views and builds the captcha helper and the country picker. initData,
 * which needs those views and the view model from onPostInit, wires the listeners and observers.
 * sendCode goes through the captcha before asking the view model for a code, submitBind validates
 * the inputs before the bind request, and areaCode plus phoneNumber are shared by all of these
 * steps.
 */
package com.app.mobile.user.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Handler;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import com.fennevo.mobile.baselib.data.UserAreaNo;
import com.fennevo.mobile.baselib.data.UserInfo;
import com.fennevo.mobile.baselib.widget.CommonEditText;
import com.fennevo.mobile.baselib.widget.FinishImageView;
import com.fennevo.mobile.common.base.SystemBarActivity;
import com.fennevo.mobile.user.data.ThirdLoginData;
import com.app.mobile1.NetworkUtils;
import com.app.mobile1.InputValidator;
import com.app.mobile1.ClickThrottle;
import com.app.mobile1.DrawableIds2;
import com.app.mobile1.SmsCodeCountdown;
import com.app.mobile1.ColorRes5;
import com.app.mobile1.LoginViewModel2;
import com.app.mobile1.ItemLayouts;
import com.app.mobile1.StringRes2;
import com.app.mobile1.CaptchaHelper;
import com.app.mobile1.StringUtils4;
import com.app.mobile1.AppContext2;
import com.app.mobile1.ImmersionBar;
import com.app.mobile1.IdRes4;
import com.app.mobile1.Resource;
import com.app.mobile1.SimpleTextWatcher;
import com.app.mobile1.ToastUtil;
import com.app.mobile1.ColorUtils4;
import com.app.mobile1.CountryCodePopup;

import java.io.Serializable;

/**
 * 第三字登录绑定手机Activity。
 */
public class ThirdBindPhoneActivity extends SystemBarActivity {
    
    /**
     * Area codes are kept as digit strings without a plus sign, the same form applyLengthFilter
     * switches on.
     */
    public final String philippinesCode = "63";
    public final String cambodiaCode = "855";
    public final String malaysiaCode = "60";
    public final String hongKongCode = "852";
    /**
     * Set by sendCode and read later by the captcha success callback, so the code is requested for
     * the number that was valid when the button was pressed, even if the input has changed since.
     */
    public String phoneNumber;
    public CaptchaHelper verifier;
    /**
     * Defaults to 86 until a country is picked, and is used for validation, the length limit and
     * both network requests.
     */
    public String areaCode = "86";
    public FinishImageView backButton;
    public Handler handler = new Handler();
    public TextView areaNameView;
    public TextView areaCodeView;
    public LinearLayout areaSelector;
    public CommonEditText phoneInput;
    public CommonEditText codeInput;
    public TextView sendCodeButton;
    public TextView submitButton;
    public SmsCodeCountdown countdown;
    public CountryCodePopup areaPicker = null;
    public LoginViewModel2 viewModel;
    /**
     * Stays null if the intent itself is null, because parseIntent then returns without finishing.
     */
    public ThirdLoginData thirdLoginData;
    /**
     * {@linkplain ThirdBindPhoneActivity}的启动方法。
     * @param activity {@link Activity}
     */
    public static void start(Activity activity, ThirdLoginData thirdLoginData) {
        // The caller gets the bound UserInfo back under "bind_data_return" with RESULT_OK, and
        // should match request code 1122 in onActivityResult.
        Intent intent = new Intent(activity, ThirdBindPhoneActivity.class);
        intent.putExtra("third_login_return", thirdLoginData);
        activity.startActivityForResult(intent, 1122);
    }
    @Override
    public void parseIntent() {
        super.parseIntent();
        if (getIntent() == null) {
            return;
        }
        Serializable obj = getIntent().getSerializableExtra("third_login_return");
        // A missing extra or one of the wrong type cannot be bound, so the screen shows an error
        // and closes.
        if (obj == null || !(obj instanceof ThirdLoginData)) {
            showLongToast(AppContext2.getString(StringRes2.data_error));
            finish();
            return;
        }
        thirdLoginData = (ThirdLoginData) obj;
    }
    @Override
    public int getLayoutId() {
        return ItemLayouts.activity_third_bind_phone;
    }
    @Override
    public void onPostInit() {
        // Must be assigned before initData, which registers observers on this view model.
        viewModel = getViewModel(LoginViewModel2.class);
    }
    @Override
    public void applyStatusBar() {
        ImmersionBar.with(this).statusBarColor(ColorRes5.transparent)
                .setStatusBarColorInt(getStatusBarColor()).statusBarDarkFont(false).init();
    }
    @Override
    public void initData() {
        // Created here so sendCode and the captcha callback have a countdown to start.
        countdown = SmsCodeCountdown.Factory.create();
        areaSelector.setOnClickListener(this);
        sendCodeButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        setSendCodeEnabled(true);
        
        phoneInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Validation below strips spaces, so spacing in the displayed text never counts
                // toward the number's length.
                InputValidator.formatPhoneText(phoneInput, s, start, before);
                // The error colour and hint appear only once the number reaches the minimum length
                // for the area code and still fails validation, so a half-typed number is not
                // flagged.
                if (InputValidator.hasMinimumLength(areaCode, phoneInput.getText().toString().replaceAll(" ", "")) && !InputValidator.isValidPhoneNumber(areaCode, phoneInput.getText().toString().replaceAll(" ", ""))) {
                    phoneInput.setTextColor(getResources().getColor(ColorRes5.text_error));
                    showLongToast(AppContext2.getString(StringRes2.phone_format_hint));
                } else {
                    phoneInput.setTextColor(getResources().getColor(ColorRes5.text_normal));
                    showLongToast("");
                }
                updateSubmitState();
            }
        });
        // Caps the code at 6 characters, matching the isSixDigits check in submitBind.
        codeInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        codeInput.addTextChangedListener(new SimpleTextWatcher() {
            
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateSendButtonState();
                updateSubmitState();
            }
        });
        viewModel.userInfoResult.observe(this, new Observer<Resource<UserInfo>>() {
            @Override
            public void onChanged(Resource<UserInfo> result) {
                // Closes the loading dialog that submitBind opens before the bind request.
                dismissLoading();
                if (result.isSuccessed()) {
                    // A successful bind returns the user data to the caller and closes the screen.
                    finishWithBindResult(result.getData());
                } else {
                    showLongToast(result.getErrorMsg());
                }
            }
        });
        // Reports the outcome of the SMS code request; no loading dialog is shown for it.
        viewModel.operationResult.observe(this, new Observer<Resource<Boolean>>() {
            
            @Override
            public void onChanged(Resource<Boolean> result) {
                if (result.isSuccessed()) {
                    showLongToast(AppContext2.getString(StringRes2.code_sent));
                } else {
                    showLongToast(result.getErrorMsg());
                }
            }
        });
    }
    @Override
    public void bindEvents() {
    }
    @Override
    public void initViews() {
        // On success the code is sent to the number sendCode saved. A failed captcha does nothing,
        // so no request is made and no countdown starts.
        verifier = new CaptchaHelper(this, new CaptchaHelper.CaptchaCallback() {
            @Override
            public void onSuccess() {
                viewModel.sendVerifyCode(phoneNumber, areaCode);
                // The countdown starts as soon as the request is dispatched, not when the server
                // confirms; a failure only shows a toast.
                countdown.startCountdown(sendCodeButton, phoneInput, getResources());
            }
            @Override
            public void onFailed(int code, String msg) {
            }
        });
        ConstraintLayout top = findViewById(IdRes4.title_bar);
        TextView titleView = top.findViewById(IdRes4.title_text);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setTextColor(ColorUtils4.getColor(this, ColorRes5.black));
        titleView.setText(AppContext2.getString(StringRes2.bind_phone_title));
        backButton = top.findViewById(IdRes4.back_button);
        areaSelector = findViewById(IdRes4.area_selector);
        areaNameView = findViewById(IdRes4.area_name);
        areaCodeView = findViewById(IdRes4.area_code);
        phoneInput = findViewById(IdRes4.phone_input);
        codeInput = findViewById(IdRes4.code_input);
        sendCodeButton = findViewById(IdRes4.send_code);
        submitButton = findViewById(IdRes4.submit);
        // Only builds the picker; it is displayed when the area selector is clicked.
        showAreaPicker();
    }
    
    /**
     * Replaces any existing filters on the phone field with a per-area character limit. For
     * example, "855" allows 10 characters and an unlisted code such as "1" falls to the default of
     * 22.
     */
    public final void applyLengthFilter(String areaCode) {
        switch (areaCode) {
            case "60":
                phoneInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
                break;
            case "63":
            case "86":
                phoneInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(13)});
                break;
            case "855":
            case "852":
                phoneInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
                break;
            default :
                phoneInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(22)});
                break;
        }
    }
    
    public final void submitBind() {
        // Strips spaces the same way the text watcher does before validating.
        String phoneStr = phoneInput.getText().toString().replace(" ", "");
        // The checks run in order: phone number, then empty code, then code format. Only a badly
        // formed code clears the code field; an empty one is just reported.
        if (!InputValidator.isValidPhoneNumber(areaCode, phoneStr)) {
            phoneInput.setTextColor(Color.parseColor("#e8546d"));
            showLongToast(getString(StringRes2.phone_invalid));
            return;
        }
        String code = codeInput.getText().toString();
        if (TextUtils.isEmpty(code.trim())) {
            showLongToast(AppContext2.getString(StringRes2.code_empty));
            return;
        }
        if (!InputValidator.isSixDigits(code)) {
            showLongToast(AppContext2.getString(StringRes2.code_invalid));
            codeInput.setText("");
            return;
        }
        
        // The network is checked after the inputs, so input errors are still reported while
        // offline.
        if (!NetworkUtils.isNetworkAvailable()) {
            ToastUtil.showShort(getString(StringRes2.network_unavailable));
            return;
        }
        // The bind result arrives through the userInfoResult observer, which dismisses this
        // dialog.
        showLoadingDialogMessage(getString(StringRes2.binding));
        viewModel.bindThirdPartyAccount(phoneStr, code, areaCode, thirdLoginData);
    }
    
    public final void sendCode() {
        // Unlike submitBind, the network is checked before the number is validated.
        if (!NetworkUtils.isNetworkAvailable()) {
            showToast(AppContext2.getString(StringRes2.network_error));
            return;
        }
        phoneNumber = phoneInput.getText().toString().replace(" ", "");
        if (InputValidator.isValidPhoneNumber(areaCode, phoneNumber)) {
            // initViews always creates the verifier, so the direct send below runs only when it is
            // absent.
            if (verifier != null) {
                verifier.startVerify();
            } else {
                viewModel.sendVerifyCode(phoneNumber, areaCode);
                countdown.startCountdown(sendCodeButton, phoneInput, getResources());
            }
        } else {
            phoneInput.setTextColor(getResources().getColor(ColorRes5.text_error));
            showLongToast(getString(StringRes2.phone_invalid));
        }
    }
    
    /**
     * 创建国家地区选择器
     */
    public final void showAreaPicker() {
        areaPicker = new CountryCodePopup.Builder(this, new CountryCodePopup.OnCountrySelectedListener() {
            @Override
            public void onCountrySelected(UserAreaNo areaNo) {
                // A country change resets the phone and code fields because both belong to the
                // previous area code. Clearing them fires the text watchers, which disables
                // submit.
                areaCode = "" + areaNo.getStateCode();
                applyLengthFilter(areaCode);
                areaNameView.setText(areaNo.getZhName());
                areaCodeView.setText("+" + areaCode);
                phoneInput.setText("");
                clearCodeInput();
            }
        }).setCancelColor(ColorUtils4.getColor(this, ColorRes5.picker_cancel)).setConfirmColor(ColorUtils4.getColor(this, ColorRes5.picker_confirm)).setConfirmText(getString(StringRes2.picker_confirm))
                .setCancelText(getString(StringRes2.picker_cancel)).setCyclic(false).build();
    }
    @Override
    public void onViewClick(View v) {
        final int id = v.getId();
        // Repeat clicks are throttled per view id, so double-tapping send or submit does not issue
        // two requests.
        if (ClickThrottle.isRepeatClick(id)) {
            return;
        }
        if (id == IdRes4.area_selector) {
            areaPicker.showAtLocation(v, Gravity.BOTTOM, 0, 0);
        } else if (id == IdRes4.send_code) {
            sendCode();
        } else if (id == IdRes4.back_button) {
            finish();
        } else if (id == IdRes4.submit) {
            submitBind();
        }
    }
    /**
     * Clearing the field fires the code watcher, which refreshes the send and submit buttons.
     */
    public final void clearCodeInput() {
        codeInput.setText("");
    }
    
    /**
     * true enables the button with the active colour and background; false greys it out and blocks
     * clicks.
     */
    public final void setSendCodeEnabled(boolean z) {
        if (z) {
            sendCodeButton.setEnabled(true);
            sendCodeButton.setTextColor(ColorUtils4.getColor(this, ColorRes5.send_code_enabled));
            sendCodeButton.setBackgroundResource(DrawableIds2.bg_send_code_enabled);
        } else {
            sendCodeButton.setEnabled(false);
            sendCodeButton.setTextColor(ColorUtils4.getColor(this, ColorRes5.send_code_disabled));
            sendCodeButton.setBackgroundResource(DrawableIds2.bg_send_code_disabled);
        }
    }
    
    public final void updateSendButtonState() {
        // Does nothing while the phone field is blank, leaving the button in its current state.
        if (!StringUtils4.isNullOrEmpty(phoneInput.getText().toString().trim())) {
            // A tag of "1", which this class never sets, keeps the button disabled; any other tag
            // enables it.
            if (sendCodeButton.getTag() == null || sendCodeButton.getTag() != "1") {
                setSendCodeEnabled(true);
            } else {
                setSendCodeEnabled(false);
            }
        }
    }
    
    public final void updateSubmitState() {
        // Submit is enabled when both fields have non-blank text; format checks are left to
        // submitBind.
        boolean isPhoneEmpty = TextUtils.isEmpty(phoneInput.getText().toString().trim());
        boolean isCodeEmpty = TextUtils.isEmpty(codeInput.getText().toString().trim());
        if (isPhoneEmpty || isCodeEmpty) {
            submitButton.setEnabled(false);
        } else {
            submitButton.setEnabled(true);
        }
    }
    /**
     * 绑定成功
     * @param data
     */
    public void finishWithBindResult(UserInfo data) {
        Intent intent = new Intent();
        // Pairs with the request code 1122 used in start.
        intent.putExtra("bind_data_return", data);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (verifier != null) {
            // Passes configuration changes on so the captcha view can adapt, for example on
            // rotation.
            verifier.onConfigurationChanged(newConfig);
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Drops any pending callbacks so nothing runs against the destroyed activity.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        if(verifier != null) {
            // Releases the captcha helper together with the activity.
            verifier.destroy();
        }
    }
}
