/*
 * Runs a two-step phone registration screen. In step one the user picks a dialing code from a
 * popup, types a phone number, requests an SMS code and submits a six-digit code through
 * viewModel.login. The token that comes back switches the screen to step two, where a nickname and
 * password are sent with that token through loadUserInfo. That result stores the user in
 * UserSession, and a follow-up loadCurrentUser stores it again, posts LiveEventBus events and
 * closes the screen. The steps share areaCode, phoneNumber, registTk and isCodeStep, and initData
 * needs the views from initViews and the view model from onPostInit before it registers listeners
 * and observers.
 */
package com.app.mobile.user.ui.login;

import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.baselib.data.UserInfo;
import com.fennevo.mobile.baselib.widget.CommonEditText;
import com.fennevo.mobile.common.base.SystemBarActivity;
import com.fennevo.mobile.user.data.UserTk;
import com.fennevo.mobile.user.ui.account.activity.StreamAnalyticsActivity;
import com.app.mobile1.NetworkUtils;
import com.app.mobile1.InputValidator;
import com.app.mobile1.ClickThrottle;
import com.app.mobile1.DrawableIds2;
import com.app.mobile1.SmsCodeCountdown;
import com.app.mobile1.ColorRes5;
import com.app.mobile1.DrawableIds3;
import com.app.mobile1.LayoutRes3;
import com.app.mobile1.StringRes2;
import com.app.mobile1.UserViewModel2;
import com.app.mobile1.StringUtils4;
import com.app.mobile1.ResourceUtils;
import com.app.mobile1.ColorUtils3;
import com.app.mobile1.InputCharFilter;
import com.app.mobile1.StatusBarStyler;
import com.app.mobile1.ViewIds6;
import com.app.mobile1.ResultObserver2;
import com.app.mobile1.SimpleTextWatcher;
import com.app.mobile1.ToastUtils;
import com.app.mobile1.ViewUtils2;
import com.app.mobile1.ColorUtils4;
import com.app.mobile1.CountryCodePopup;
import com.app.mobile1.UserSession;

/**
 * Views register the activity itself as their click listener, and onViewClick branches on the
 * clicked view's id.
 */
public class UserRegisterActivity extends SystemBarActivity {

    /**
     * phoneLayout holds step one and codeLayout holds step two (id ll_profile); agreementLayout is
     * shown only during step one, as updateStepView sets it.
     */
    public LinearLayout phoneLayout, codeLayout, agreementLayout;
    public TextView tvTitle, tvAreaCode, tvAreaName, tvLogin, tvSendCode, tvHint, tvAgreement, tvError, tvNicknameError, tvAgreeError;
    public CommonEditText etPhone, etCode, etNickname, etPassword;
    public ImageView ivBack;
    public Button btnNext, btnSubmit;
    public CheckBox cbAgree;
    /**
     * False means the phone and code step, true means the nickname and password step; it becomes
     * true only in onTkReceived and goes back to false through the back icon or the login link.
     */
    public boolean isCodeStep = false;
    /**
     * Phone number with spaces removed, captured when the token arrives and sent later with the
     * nickname and password.
     */
    public String phoneNumber;
    public String password;
    /**
     * Registration token from the code-verification response, passed to loadUserInfo in step two.
     */
    public String registTk;
    public UserViewModel2 viewModel;
    /**
     * When a code is requested, its startCountdown receives the send-code view, the phone field
     * and the resources.
     */
    public SmsCodeCountdown loadingDialog;
    public LayoutInflater inflater;

    /**
     * Dialing codes that match the string literals handled in applyLengthFilter and the default
     * areaCode.
     */
    public final String codeChina = "86";
    public final String codePhilippines = "63";
    public final String codeCambodia = "855";
    public final String codeMalaysia = "60";
    public final String codeHongKong = "852";

    @Override
    public void applyStatusBar() {
        super.applyStatusBar();
        StatusBarStyler.with(this).statusBarColor(getStatusBarBackColor()).darkStatusBarFont(true,0.2f).navigationBarColor(getStatusBarColor()).apply();
    }

    @Override
    public int getLayoutId() {
        return LayoutRes3.activity_user_register;
    }

    @Override
    public void onPostInit() {
        // initData observes LiveData fields on this view model, so it must be set before initData
        // runs.
        viewModel = getViewModel(UserViewModel2.class);
    }


    @Override
    public void initViews() {
        // 步骤布局
        ivBack = findViewById(ViewIds6.iv_back);           // 返回键
        phoneLayout = findViewById(ViewIds6.ll_phone);
        codeLayout = findViewById(ViewIds6.ll_profile);

        // 通用元素
        tvTitle = findViewById(ViewIds6.tv_title);
        tvAreaCode = findViewById(ViewIds6.tv_area_code);
        tvAreaName = findViewById(ViewIds6.tv_area_name);
        tvLogin = findViewById(ViewIds6.tv_login);

        etPhone = findViewById(ViewIds6.et_phone);
        etNickname = findViewById(ViewIds6.et_nickname);

        etCode = findViewById(ViewIds6.et_code);
        etPassword = findViewById(ViewIds6.et_password);
        tvSendCode = findViewById(ViewIds6.tv_send_code);
        tvHint = findViewById(ViewIds6.tv_hint);

        btnNext = findViewById(ViewIds6.btn_next);
        btnSubmit = findViewById(ViewIds6.btn_submit);
        tvAgreement = findViewById(ViewIds6.tv_agreement);
        cbAgree = findViewById(ViewIds6.cb_agree);
        agreementLayout = findViewById(ViewIds6.ll_agreement);

        loadingDialog = ((SmsCodeCountdown.Factory) null).create();

        tvError = findViewById(ViewIds6.tv_error);
        tvNicknameError = findViewById(ViewIds6.tv_nickname_error);
        tvAgreeError = findViewById(ViewIds6.tv_agree_error);

        // areaPicker must exist before a click on the area code or area name calls showAtLocation
        // on it.
        initAreaPicker();
    }

    @Override
    public void bindEvents() {

    }


    @Override
    public void initData() {
        ViewUtils2.INSTANCE.postExpandTouchArea(ivBack);
        ivBack.setOnClickListener(this);
        if (tvLogin!=null){tvLogin.setOnClickListener(this);}

        tvAreaCode.setOnClickListener(this);
        tvAreaName.setOnClickListener(this);
        tvSendCode.setOnClickListener(this);
        btnNext.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
        tvAgreement.setOnClickListener(this);

        inflater=getLayoutInflater();

        // Checking the box hides the agreement error, and allowSubmit mirrors the box;
        // submitRegistration stops before any request when allowSubmit is false.
        cbAgree.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                tvAgreeError.setVisibility(View.GONE);
            }
            allowSubmit = isChecked;
        });
        // The send-code button starts enabled; its state is next re-evaluated when the code field
        // changes, not when the phone field changes.
        setSendCodeEnabled(true);
        etPhone.addTextChangedListener(new SimpleTextWatcher(){
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                InputValidator.formatPhoneText(etPhone, s, start, before);

                String areaCode = UserRegisterActivity.this.areaCode;
                // The text is read back after formatting and spaces are stripped, so validation
                // sees the number without separators.
                String phone = etPhone.getText().toString().replaceAll(" ", "");

                // Format is judged only once the minimum length for the area code is reached;
                // shorter input keeps the normal color and no error, so a number being typed is
                // not flagged early.
                if (InputValidator.hasMinimumLength(areaCode, phone)) {
                    if (InputValidator.isValidPhoneNumber(areaCode, phone)) {
                        etPhone.setTextColor(getResources().getColor(ColorRes5.text_normal));
                        tvError.setText("");
                    } else {
                        etPhone.setTextColor(getResources().getColor(ColorRes5.text_error));
                        tvError.setText(ResourceUtils.getString(StringRes2.phone_format_error));
                    }
                } else {
                    etPhone.setTextColor(getResources().getColor(ColorRes5.text_normal));
                    tvError.setText("");
                }
                // Next is enabled only when both the phone and code fields are non-blank; format
                // checks happen on submit.
                updateRegisterButton();
            }
        });

// 验证码监听（6位验证）
        etCode.addTextChangedListener(new SimpleTextWatcher(){
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                refreshSendCodeState();
                updateRegisterButton();
            }
        });

// 输入框长度限制（最多6位）
        etCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});

// 利用 SimpleTextWatcher 监听昵称/密码变化
        etNickname.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                trimInputs();
            }
        });
        // 字符过滤
        etNickname.setFilters(new InputFilter[]{new InputCharFilter()});
        etPassword.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                trimInputs();
            }
        });

// 限制密码最大长度 12
        etPassword.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});

// 监听获取验证码返回
        viewModel.codeResult.observe(this, new ResultObserver2<String>() {
            @Override
            public void onSuccess(String data) {
                ToastUtils.show(ResourceUtils.getString(StringRes2.code_sent));
            }

            @Override
            public void onError(int code, String message) {
                onSendCodeFailed();
                ToastUtils.show(TextUtils.isEmpty(message) ? ResourceUtils.getString(StringRes2.send_code_failed) : message);
            }
        });

// 监听 6 位 code 返回 TK
        viewModel.userTkResult.observe(this, new ResultObserver2<UserTk>() {
            @Override
            public void onSuccess(UserTk tk) {
                onTkReceived(tk);
            }

            @Override
            public void onError(int code, String message) {
                onCodeFailed(message);
            }
        });

// 监听注册成功返回的 UserInfo
        viewModel.userInfoResult.observe(this, new ResultObserver2<UserInfo>() {
            @Override
            public void onSuccess(UserInfo data) {
                if (data != null) {
                    data.setAreaNo(areaCode);
                    UserSession.setUserInfo(data);
                }
                showLoadingDialogMessage(ResourceUtils.getString(StringRes2.loading_user_info));
                viewModel.loadCurrentUser();
            }

            @Override
            public void onError(int code, String message) {
                onUserInfoFailed(message);
            }
        });
        // Last step of the chain; success stores the user again and closes the screen, and an
        // error dismisses the loading dialog and shows a toast.
        viewModel.selfInfoResult.observe(this, new ResultObserver2<UserInfo>() {
            @Override
            public void onSuccess(UserInfo data) {
                onUserInfoSuccess(data);
            }

            @Override
            public void onError(int code, String message) {
                onUserInfoFailed(message);
            }
        });
    }

    /**
     * Sets the maximum character count of etPhone by dialing code, for example "86" or "63" gives
     * 13, "60" gives 12, "855" or "852" gives 10, and any other code such as "1" gives 22; the new
     * array replaces earlier filters.
     */
    public final void applyLengthFilter(String areaCode, EditText phoneEditText) {
        switch (areaCode) {
            case "63": // 菲律宾
            case "86": // 中国
                etPhone.setFilters(new InputFilter[]{
                        new InputFilter.LengthFilter(13)
                });
                break;
            case "60": // 马来西亚 +60
                etPhone.setFilters(new InputFilter[]{
                        new InputFilter.LengthFilter(12)
                });
                break;
            case "855": // 柬埔寨 +855
            case "852": // 香港 +852
                etPhone.setFilters(new InputFilter[]{
                        new InputFilter.LengthFilter(10)
                });
                break;
            default:
                etPhone.setFilters(new InputFilter[]{
                        new InputFilter.LengthFilter(22)
                });
                break;
        }
    }


    public CountryCodePopup areaPicker;

    public PopupWindow areaPopup = null;

    /**
     * Only blankness is checked here, so a badly formatted number can still enable the button and
     * is rejected later in submitRegistration.
     */
    public final void updateRegisterButton() {
        boolean enable = !TextUtils.isEmpty(etPhone.getText().toString().trim()) &&
                !TextUtils.isEmpty(etCode.getText().toString().trim());
        btnNext.setEnabled(enable);
    }

    public final void trimInputs() {
        String nickname = etNickname.getText().toString().trim();
        String password = etPassword.getText().toString().trim();


    }

    /**
     * Clears all four inputs and the error texts; re-checking the box goes through the change
     * listener, which restores allowSubmit to true if the box was unchecked.
     */
    public final void resetForm() {
        etPhone.setText("");
        etCode.setText("");
        etNickname.setText("");
        etPassword.setText("");

        cbAgree.setChecked(true);

        tvError.setText("");
        tvNicknameError.setText("");

        cbAgree.setChecked(true);
    }

    /**
     * Every view toggle follows isCodeStep, so flipping the flag and calling this is enough to
     * switch steps, and the send-code button is re-enabled on each switch.
     */
    public final void updateStepView() {
        phoneLayout.setVisibility(isCodeStep ? View.GONE : View.VISIBLE);
        codeLayout.setVisibility(isCodeStep ? View.VISIBLE : View.GONE);
        agreementLayout.setVisibility(isCodeStep ? View.GONE : View.VISIBLE);
        tvTitle.setText(getString(isCodeStep ? StringRes2.title_set_profile : StringRes2.title_register));
        ivBack.setImageDrawable(ColorUtils4.getDrawable(this, isCodeStep ? DrawableIds3.ic_back_step_two : DrawableIds3.ic_back_step_one));

        tvLogin.setVisibility(!isCodeStep ? View.VISIBLE : View.GONE);

        setSendCodeEnabled(true);
    }

    public final void refreshSendCodeState() {
        String phone = etPhone.getText().toString().trim();

        // The button is disabled when the phone is blank or when its tag is the "1" literal;
        // otherwise it is enabled.
        if (StringUtils4.isEmpty(phone) || (tvSendCode.getTag() != null && tvSendCode.getTag() == "1")) {
            setSendCodeEnabled(false);
        } else {
            setSendCodeEnabled(true);
        }
    }

    /**
     * Enabled and disabled differ in text color and background as well as in the enabled flag.
     */
    public final void setSendCodeEnabled(boolean enabled) {
        if (enabled) {
            tvSendCode.setEnabled(true);
            tvSendCode.setTextColor(ColorUtils4.getColor(this, ColorRes5.send_code_enabled));
            tvSendCode.setBackgroundResource(DrawableIds2.bg_send_code_enabled);
        } else {
            tvSendCode.setEnabled(false);
            tvSendCode.setTextColor(ColorUtils3.getColor(this, ColorRes5.send_code_disabled));
            tvSendCode.setBackground(ColorUtils3.getDrawable(context, DrawableIds2.bg_send_code_disabled));
        }
    }

    /**
     * Current dialing code without a leading plus, "86" until the picker changes it; it drives
     * phone validation, the requests and the area number stamped on the stored user.
     */
    public String areaCode = "86";
    public boolean allowSubmit = true; // 默认勾选


    @Override
    public void onViewClick(View v) {
        int id = v.getId();
        // Repeated clicks on the same view id that ClickThrottle reports are dropped before any
        // branch runs.
        if (ClickThrottle.isRepeatClick(id)) {
            return;
        }
        // On step two, back returns to step one and clears every field, including phone and code;
        // on step one it closes the screen.
        if (id== ViewIds6.iv_back){
            if (isCodeStep) {
                resetForm();
                isCodeStep = false;
                updateStepView();
            } else {
                onBackPressed();
            }
        }else if (id== ViewIds6.tv_login){
            // Opens the login screen and then closes this one through onBackPressed.
            startActivity(new Intent(this, UserLoginActivity.class));
            tvTitle.setText(getString(StringRes2.title_register));
            onBackPressed();
            isCodeStep = false;
        }else if (id==ViewIds6.tv_area_code||id==ViewIds6.tv_area_name){
            areaPicker.showAtLocation(v, Gravity.BOTTOM, 0, 0);
        }else if (id== ViewIds6.tv_send_code){
            sendCode();
        }else if (id== ViewIds6.btn_next){
            submitRegistration();
        }else if (id== ViewIds6.btn_submit){
            submitNickname();
        }else if (id== ViewIds6.tv_agreement){
            openAgreement();
        }
    }

    public final void openAgreement() {
        StreamAnalyticsActivity.launch(this, 0);
    }




    /**
     * Called when sending the code fails; it clears the code field and re-enables sending only if
     * a phone number is still entered.
     */
    public void onSendCodeFailed() {
        etCode.setText("");
        if (!StringUtils4.isEmpty(etPhone.getText().toString().trim())) {
            setSendCodeEnabled(true);
        }
    }

    /**
     * The server message replaces the error text only when it is non-empty, and the code field is
     * cleared so a new code must be typed.
     */
    public void onCodeFailed(String str) {
        dismissLoading();
        if (!StringUtils4.isEmpty(str)) {
            tvError.setText(str);
        }
        etCode.setText("");
    }

    /**
     * The phone number is captured before the step switch, because updateStepView hides the phone
     * layout and the number is needed again in submitNickname.
     */
    public void onTkReceived(UserTk userTk) {
        registTk = userTk.getRegistTk();
        dismissLoading();
        phoneNumber = etPhone.getText().toString().replace(" ", "");
        isCodeStep = true;
        updateStepView();
    }

    public void onUserInfoFailed(String value) {
        dismissLoading();
        ToastUtils.show(value);
    }

    /**
     * The avatar event is posted only for a non-null user, while the login-success event is posted
     * in every case, carrying null when no user came back, and then the screen closes.
     */
    public void onUserInfoSuccess(UserInfo data) {
        password = etPassword.getText().toString().trim();
        dismissLoading();
        if (data != null) {
            data.setAreaNo(areaCode);
            UserSession.setUserInfo(data);
            LiveEventBus.get("KEY_UserUpdateAvatar").post(data.getImg());
        }
        LiveEventBus.get("KEY_UserLoginSuccess").post(data);
        onBackPressed();
    }
    /**
     * With network and a valid number, the countdown starts before the request, and a failure
     * comes back through the codeResult observer; an invalid number only shows an error.
     */
    public final void sendCode() {
        tvError.setText("");
        boolean isNetwork= NetworkUtils.isNetworkAvailable();
        if (!isNetwork) { showToast("暂无网络");return;}
        String phone = etPhone.getText().toString().replace(" ", "");

        if (InputValidator.isValidPhoneNumber(areaCode, phone)) {
            boolean isNetworkAvailable=NetworkUtils.isNetworkAvailable();
            if (!isNetworkAvailable) {
                ToastUtils.show(getString(StringRes2.network_unavailable));
                return;
            }

            // UI状态更新
            loadingDialog.startCountdown(tvSendCode, etPhone, getResources());

            // 后台发送
            viewModel.sendVerifyCode(phone, areaCode);
        } else {
            etPhone.setTextColor(getResources().getColor(ColorRes5.text_error));
            tvError.setText(getString(StringRes2.phone_invalid));
        }
    }

    /**
     * An unchecked agreement shows its error and clears allowSubmit, but validation goes on so
     * phone or code errors still show; for example, an unchecked box with a valid number and code
     * shows the label and sends nothing.
     */
    public final void submitRegistration() {
        tvError.setText("");
        if (!cbAgree.isChecked()) {
            tvAgreeError.setVisibility(View.VISIBLE);
            allowSubmit = false;
        }

        String phone = etPhone.getText().toString().replace(" ", "");
        String code = etCode.getText().toString();

        if (!InputValidator.isValidPhoneNumber(areaCode, phone)) {
            etPhone.setTextColor(getResources().getColor(ColorRes5.text_error));
            tvError.setText(getString(StringRes2.phone_invalid));
            return;
        }

        if (TextUtils.isEmpty(code.trim())) {
            tvError.setText("请输入验证码");
            return;
        }

        // A code in the wrong format is cleared so the user types a fresh one.
        if (!InputValidator.isSixDigits(code)) {
            tvError.setText(getString(StringRes2.code_invalid));
            etCode.setText("");
            return;
        }

        if (!InputValidator.isValidPhoneNumber(areaCode, phone)) {
            etPhone.setTextColor(getResources().getColor(ColorRes5.text_error));
            tvError.setText(getString(StringRes2.phone_invalid));
            return;
        }

        if (!allowSubmit) {
            return;
        }

        boolean isNetworkAvailable=NetworkUtils.isNetworkAvailable();
         if (!isNetworkAvailable) {
            ToastUtils.show(getString(StringRes2.network_unavailable));
            return;
        }

        showLoadingDialogMessage(getString(StringRes2.submitting));
        // The result arrives in userTkResult, where a token leads to onTkReceived and an error
        // leads to onCodeFailed.
        viewModel.login(phone, code, areaCode);
    }

    /**
     * The nickname has all spaces removed and the password is only trimmed; for example "abc12"
     * fails the length check while "abc123" passes if InputValidator.isAlphanumeric accepts it.
     */
    public final void submitNickname() {
        tvNicknameError.setText("");

        String nickname = etNickname.getText().toString().replace(" ", "");
        String password = etPassword.getText().toString().trim();

        if (TextUtils.isEmpty(nickname)) {
            tvNicknameError.setText("昵称为空，请重新输入");
            etNickname.setText("");
            return;
        }

        if (!TextUtils.isEmpty(password) && password.length() >= 6 && InputValidator.isAlphanumeric(password)) {
            boolean isNetworkAvailable=NetworkUtils.isNetworkAvailable();
            if (!isNetworkAvailable) {
                ToastUtils.show(getString(StringRes2.network_unavailable));
                return;
            }

            showLoadingDialogMessage(getString(StringRes2.submitting));
            // Arguments go in the order phone, password, token, nickname, and the answer arrives
            // in userInfoResult.
            viewModel.loadUserInfo(phoneNumber,password,registTk,nickname);
        } else {
            tvNicknameError.setText(getString(StringRes2.password_invalid));
        }

        // The agreement check here only shows the label and runs after the request may already
        // have been sent, so it does not block submission.
        if (!cbAgree.isChecked()) {
            tvAgreeError.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Selecting an entry sets areaCode, applies its length filter, updates both labels, clears the
     * phone and error texts and re-checks the agreement, since a number typed for the old code may
     * not fit the new one.
     */
    public final void initAreaPicker() {
        areaPicker = new CountryCodePopup.Builder(this, no -> {
            // Concatenating with an empty string turns the state code into text, for example 852
            // becomes "852", matching the string cases in applyLengthFilter.
            areaCode = "" + no.getStateCode();
            applyLengthFilter(areaCode, etPhone);

            tvAreaName.setText(no.getZhName());
            tvAreaCode.setText("+" + areaCode);

            etPhone.setText("");
            tvError.setText("");
            tvNicknameError.setText("");
            cbAgree.setChecked(true);
        }).setCancelColor(ColorUtils4.getColor(this, ColorRes5.picker_cancel))
                .setConfirmColor(ColorUtils4.getColor(this, ColorRes5.picker_confirm))
                .setConfirmText(getString(StringRes2.confirm))
                .setCancelText(getString(StringRes2.cancel))
                .setCyclic(false)
                .build();

    }


    /**
     * Called by the back icon, the login link and the success path to close the screen, with
     * finish called after the default back handling.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
