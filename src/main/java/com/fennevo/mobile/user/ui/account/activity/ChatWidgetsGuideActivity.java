/*
 * Lets the user replace their account mobile number after SMS verification. bindEvents shows the
 * current number masked, taken from the "info" UserInfo extra; the area popup sets areaCode and
 * the input length limit; the send button checks the number, then runs CaptchaHelper or goes
 * straight to the countdown and fetchSmsCode. Submitting checks the number and code, calls
 * fetchMobileVerify, then refetches the user info. saveMobileChange then writes the new mobile and
 * area into UserSession, posts an UpdateUserInfo on LiveEventBus and finishes. The fields mobile
 * and areaCode are shared state: the send, submit and picker code writes them, and the network
 * callbacks read them.
 */
package com.fennevo.mobile.user.ui.account.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.baselib.data.UserAreaNo;
import com.fennevo.mobile.baselib.data.UserInfo;
import com.fennevo.mobile.baselib.widget.CommonEditText;
import com.fennevo.mobile.common.base.SystemBarActivity;
import com.fennevo.mobile.common.widget.CommonTitleBar;
import com.fennevo.mobile.common.widget.SuperTextView;
import com.fennevo.mobile.user.data.UpdateUserInfo;
import com.app.mobile1.ApiCallback;
import com.app.mobile1.AttentionRepository;
import com.app.mobile1.CaptchaHelper;
import com.app.mobile1.ColorRes5;
import com.app.mobile1.ColorUtils3;
import com.app.mobile1.ColorUtils4;
import com.app.mobile1.CountryCodePopup;
import com.app.mobile1.DrawableIds3;
import com.app.mobile1.InputValidator;
import com.app.mobile1.LayoutRes3;
import com.app.mobile1.ResourceUtils;
import com.app.mobile1.SimpleTextWatcher;
import com.app.mobile1.SmsCodeCountdown;
import com.app.mobile1.StringRes2;
import com.app.mobile1.StringUtils2;
import com.app.mobile1.ToastUtils;
import com.app.mobile1.UserSession;
import com.app.mobile1.ViewIds6;
import com.app.mobile1.ViewTracker;

public class ChatWidgetsGuideActivity extends SystemBarActivity {
    public Button confirmButton;
    public TextView sendCodeView;
    public CommonTitleBar titleBar;
    public SuperTextView areaSelector;
    public CommonEditText mobileInput;
    public CommonEditText codeInput;
    public LinearLayout contentLayout;
    public TextView areaCodeView; // 区号
    public TextView countryView; // 国家

    /**
     * These are compile-time String constants, which is what lets setLengthFilter use them as case
     * labels in its switch.
     */
    public final String codeChina = "86", codePhilippines = "63",
            codeCambodia = "855", codeMalaysia = "60", codeHongKong = "852";

    /**
     * mobile holds the spaces-stripped number captured by the last sendVerifyCode or
     * submitMobileChange call. The captcha callback and saveMobileChange read this field rather
     * than the live input, so they use the value from that last send or submit.
     */
    public String mobile = "", verifyCode = "";

    public CaptchaHelper verifyHelper;
    /**
     * Raw mobile from the launch UserInfo. sendVerifyCode refuses to send a code when the entered
     * number equals it, and it stays null when the extra or its mobile is missing.
     */
    public String originalMobile;
    /**
     * Drives the send-code countdown on sendCodeView; submitMobileChange also uses it to show its
     * validation toasts with an icon.
     */
    public SmsCodeCountdown tipHelper = new SmsCodeCountdown();

    /**
     * Keys read from the result Intent in onActivityResult when the request code is 1001.
     */
    public static String AREA_CODE_EXTRA = "AREA_CODE";
    public static String AREA_COUNTRY_EXTRA = "AREA_COUNTTRY";
    public String countryName;
    public AttentionRepository userApi = new AttentionRepository();

    public CountryCodePopup areaPicker = null;
    /**
     * Dialing code without the leading "+", starting at "86". Validation, setLengthFilter,
     * fetchSmsCode and fetchMobileVerify all read it, and this class installs no length filter
     * until a country is picked in the popup.
     */
    public String areaCode = "86"; // 区号

    /**
     * bindEvents reads the UserInfo back under the same "info" key; without it the current-number
     * row stays as laid out and originalMobile stays null.
     */
    public static void launch(Activity activity, UserInfo info) {
        Intent intent = new Intent(activity, ChatWidgetsGuideActivity.class);
        intent.putExtra("info", info);
        activity.startActivity(intent);
    }

    @Override
    public CommonTitleBar getTitleBar() {
        return titleBar;
    }

    @Override
    public void initData() {
        confirmButton.setOnClickListener(this);
        sendCodeView.setOnClickListener(this);
        areaCodeView.setOnClickListener(this);
        countryView.setOnClickListener(this);
        mobileInput
                .setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        // On losing focus, the number with spaces removed is checked against the
                        // current areaCode; an invalid one is recolored and a type-3 toast is
                        // shown. Regaining focus restores the normal color while the user edits.
                        if (!hasFocus) {
                            if (!InputValidator.isValidPhoneNumber(areaCode, mobileInput.getText().toString().replaceAll(" ", ""))) {
                                mobileInput.setTextColor(ColorUtils4.getColor(getActivityContext(), ColorRes5.t0));
                                ToastUtils.showWithType(ChatWidgetsGuideActivity.this, ResourceUtils.getString(StringRes2.j3x), 3);
                            }
                        } else {
                            mobileInput.setTextColor(ColorUtils3.getColor(getActivityContext(), ColorRes5.kb));
                        }

                    }
                });
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Title bar action 2 closes the screen; other actions are ignored.
                if (action == 2) {
                    finish();
                }
            }
        });

    }

    @Override
    public int getLayoutId() {
        return LayoutRes3.jao;
    }

    @Override
    public void bindEvents() {
        UserInfo info = getIntent().getParcelableExtra("info");
        if (info == null) {
            return;
        }
        // nullToEmpty keeps the "+" check and maskMobile away from null. Example: area "63" and
        // mobile "9171234567" give the label "+63 917****567".
        String mobile = StringUtils2.nullToEmpty(info.getMobile());
        String area = StringUtils2.nullToEmpty(info.getAreaNo());
        // The "+" is added only to a non-empty area that lacks one, so an empty area yields a
        // label starting with a single space.
        if (!TextUtils.isEmpty(area) && !area.contains("+")) {
            area = "+" + area;
        }
        area = area + " " + maskMobile(mobile);
        areaSelector.setRightText(area);
        originalMobile = info.getMobile();
    }

    /**
     * Replaces the characters at indices 3 to 6 with '*' and keeps the rest, but only for strings
     * longer than 6. "1234567" becomes "123****", while "123456", empty or null come back
     * unchanged.
     */
    public String maskMobile(String mobile) {
        if (!TextUtils.isEmpty(mobile) && mobile.length() > 6) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < mobile.length(); i++) {
                if (i >= 3 && i <= 6) {
                    sb.append('*');
                } else {
                    sb.append(mobile.charAt(i));
                }
            }
            return sb.toString();
        }
        return mobile;
    }

    /**
     * setFilters replaces the whole filter array with one maximum length, so any filter set
     * earlier is dropped. The limit counts every character, including any spaces formatPhoneText
     * inserts. For example, "852" allows 10 characters and an unlisted code such as "1" allows 22.
     */
    public final void setLengthFilter(String areaCode) {
        switch (areaCode) {
            case codeChina:
            case codePhilippines:
                mobileInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(13)});
                break;
            case codeCambodia:
            case codeHongKong:
                mobileInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
                break;
            case codeMalaysia:
                mobileInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
                break;
            default:
                mobileInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(22)});
                break;
        }
    }

    /**
     * Enabled at full opacity only when both boxes hold some text (spaces count); otherwise it is
     * disabled and drawn at half alpha. It runs only from the two text watchers, so until the
     * first edit the button keeps its layout state.
     */
    public final void updateSubmitButton() {
        String mobile = mobileInput.getText().toString();
        String verFyCode = codeInput.getText().toString();
        if (TextUtils.isEmpty(mobile) || TextUtils.isEmpty(verFyCode)) {
            confirmButton.setEnabled(false);
            confirmButton.setAlpha(0.5f);
        } else {
            confirmButton.setEnabled(true);
            confirmButton.setAlpha(1f);
        }
    }

    @Override
    public void initViews() {
        confirmButton = findViewById(ViewIds6.d0m);
        sendCodeView = findViewById(ViewIds6.d03);
        titleBar = findViewById(ViewIds6.cs);
        areaSelector = ((SuperTextView) findViewById(ViewIds6.d06));

        mobileInput = findViewById(ViewIds6.d0f);
        codeInput = ((CommonEditText) findViewById(ViewIds6.c5n));
        // After formatting, the number is checked only once hasMinimumLength passes for the
        // current areaCode. An invalid number turns color dj and shows a toast on every such
        // change, while shorter input keeps the normal color.
        mobileInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                InputValidator.formatPhoneText(mobileInput, s, start, before);

                if (InputValidator.hasMinimumLength(areaCode, mobileInput.getText().toString().replaceAll(" ", ""))) {
                    if (!InputValidator.isValidPhoneNumber(areaCode, mobileInput.getText().toString().replaceAll(" ", ""))) {
                        mobileInput.setTextColor(ColorUtils4.getColor(ChatWidgetsGuideActivity.this, ColorRes5.dj));
                        ToastUtils.show(ResourceUtils.getString(StringRes2.j3x));
                    } else {
                        mobileInput.setTextColor(ColorUtils3.getColor(getActivityContext(), ColorRes5.kb));
                    }
                } else {
                    mobileInput.setTextColor(ColorUtils3.getColor(getActivityContext(), ColorRes5.kb));
                }
                updateSubmitButton();
            }
        });

        // The code box only re-evaluates the submit button; its content is checked in
        // submitMobileChange.
        codeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                updateSubmitButton();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        contentLayout = findViewById(ViewIds6.c5a);
        areaCodeView = findViewById(ViewIds6.c5x);
        countryView = findViewById(ViewIds6.jyp);

        // Must run before any tap on the area views, because onViewClick calls
        // areaPicker.showAtLocation and areaPicker is null until this builds it.
        initAreaPicker();


        // A captcha success starts the countdown and requests a code for the mobile field set in
        // sendVerifyCode. onFailed does nothing, so no code is sent and the button stays active.
        if (verifyHelper == null) {
            verifyHelper = new CaptchaHelper(this,
                    new CaptchaHelper.CaptchaCallback() {
                        @Override
                        public void onSuccess() {
                            tipHelper.startCountdown(sendCodeView, mobileInput, getResources());
                            requestVerifyCode(mobile);
                        }

                        @Override
                        public void onFailed(int errorCode, String errorMsg) {
                        }
                    });
        }
    }

    public final void initAreaPicker() {
        areaPicker = new CountryCodePopup.Builder(this, new CountryCodePopup.OnCountrySelectedListener() {
            @Override
            public void onCountrySelected(UserAreaNo no) {
                // The numeric state code becomes the new areaCode. The input is then cleared so a
                // number typed for the old area is not checked against the new one's rules.
                areaCode = no.getStateCode() + "";
                setLengthFilter(areaCode);
                countryView.setText(no.getZhName());
                areaCodeView.setText("+" + areaCode);
                mobileInput.setText("");

            }
        }).setCancelColor(ColorUtils4.getColor(ChatWidgetsGuideActivity.this, ColorRes5.cy))
                .setConfirmColor(ColorUtils4.getColor(ChatWidgetsGuideActivity.this, ColorRes5.d8))
                .setConfirmText(getString(StringRes2.vu))
                .setCancelText(getString(StringRes2.v7))
                .setCyclic(false)
                .build();
    }

    /**
     * 重新获取用户信息
     */
    public void fetchUserInfo() {
        // Reached only after fetchMobileVerify succeeds. On failure saveMobileChange never runs,
        // so the session copy is not updated and no update event is posted before the screen
        // closes.
        userApi.fetchUserInfoById(new ApiCallback<UserInfo>(this) {
            @Override
            public void onSuccess(UserInfo data) {
                saveMobileChange(data);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                ToastUtils.show(errorMsg);
                dismissLoading();
                finish();
            }
        });
    }

    /**
     * The checks run in a fixed order: empty number (j5a), same as the current number (j5x), then
     * invalid for areaCode (jk0). Each failure returns before any captcha or SMS request, though
     * the mobile field has already been overwritten.
     */
    public final void sendVerifyCode() {
        mobile = mobileInput.getText().toString().replace(" ", "");
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.show(ResourceUtils.getString(StringRes2.j5a));
            return;
        }
        if (mobile.equals(originalMobile)) {
            ToastUtils.show(ResourceUtils.getString(StringRes2.j5x));
            return;
        }
        mobile = mobileInput.getText().toString().replace(" ", "");
        if (!InputValidator.isValidPhoneNumber(areaCode, mobile)) {
            ToastUtils.show(getString(StringRes2.jk0));
            return;
        }
        if (verifyHelper != null) {
            verifyHelper.startVerify();
        } else {
            tipHelper.startCountdown(sendCodeView, mobileInput, getResources());
            requestVerifyCode(mobile);
        }
    }

    /**
     * The parameter is the phone number and goes with areaCode and the fixed value "3". On failure
     * the countdown is cancelled so another send is possible. A generic message replaces an empty
     * errorMsg.
     */
    public void requestVerifyCode(String mType) {
        userApi.fetchSmsCode(mType, areaCode, "3", new ApiCallback<String>(ChatWidgetsGuideActivity.this) {
            @Override public void onSuccess(String data) {
                showLongToast(ResourceUtils.getString(StringRes2.j56));
            }
            @Override public void onFailed(int errorCode, String errorMsg) {
                showLongToast(TextUtils.isEmpty(errorMsg) ? ResourceUtils.getString(StringRes2.st) : errorMsg);
                tipHelper.cancelCountdown();
            }
        });
    }

    /**
     * Checks run in order: empty number, a code that fails isSixDigits, then a number that fails
     * validation for areaCode. The first failure shows its toast and stops. Both values are
     * stripped of spaces before checking.
     */
    public final void submitMobileChange() {
        mobile = mobileInput.getText().toString().replace(" ", "");
        verifyCode = this.codeInput.getText().toString().replace(" ", "");
        if (TextUtils.isEmpty(mobile)) {
            tipHelper.showToast(getLayoutInflater(), ResourceUtils.getString(StringRes2.j3x),
                    DrawableIds3.g);
            return;
        } else if (!InputValidator.isSixDigits(verifyCode)) {
            tipHelper.showToast(getLayoutInflater(), ResourceUtils.getString(StringRes2.jkm),
                    DrawableIds3.g);
            return;
        }
        if (!InputValidator.isValidPhoneNumber(areaCode, mobile)) {
            tipHelper.showToast(getLayoutInflater(), getString(StringRes2.jk0),
                    DrawableIds3.g);
            return;
        }
        changeMobile(mobile, verifyCode);
    }

    /**
     * The isFinishing checks make late responses do nothing once the screen is closing, so
     * fetchUserInfo and the error toast are skipped.
     */
    public void changeMobile(String mobile, String code) {
        userApi.fetchMobileVerify(mobile, code, areaCode, new ApiCallback<String>(this) {
            @Override
            public void onSuccess(String data) {
                if (!isFinishing()) {
                    fetchUserInfo();
                }
            }
            @Override
            public void onFailed(int errorCode, String errorMsg) {
                if (!isFinishing()) {
                    showChangeError(errorMsg);
                }
            }
        });
    }

    public void showChangeError(String msg) {
        ((SmsCodeCountdown.Factory) null)
                .create()
                .showToast(
                        this.newLayoutInflater(),
                        msg,
                        DrawableIds3.g);
    }

    /**
     * 保存信息修改
     */
    public void saveMobileChange(UserInfo newUser) {
        // The session copy gets the mobile field the user submitted, together with the area number
        // from the refreshed server data. If no session user is cached, only the event is posted.
        // Listeners on "KEY_UpdateUserInfo" then receive the type-2 update carrying the new
        // number.
        showLongToast(getString(StringRes2.jky));
        UserInfo flameInfo = UserSession.getUserInfo();
        if (flameInfo != null) {
            flameInfo.setMobile(mobile);
            flameInfo.setAreaNo(newUser.getAreaNo());
            UserSession.setUserInfo(flameInfo);
        }
        UpdateUserInfo update = new UpdateUserInfo(2, mobile, "", "", "", "");
        LiveEventBus.get("KEY_UpdateUserInfo").post(update);
        this.finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode,
            @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When the result has no AREA_CODE extra, areaCode keeps its value. Null extras throw, and
        // the catch then leaves both labels untouched. Unlike the popup path, this path neither
        // resets the length filter nor clears the number.
        if (requestCode == 1001 && data != null) {
            try {
                Object code = data.getExtras().get(AREA_CODE_EXTRA);
                areaCode = code == null ? areaCode : String.valueOf(code);
                countryName = data.getStringExtra(AREA_COUNTRY_EXTRA);
                areaCodeView.setText("+" + areaCode);
                countryView.setText(countryName);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Passes configuration changes on to the captcha helper, and onDestroy below releases it,
        // both only when it was created.
        if (verifyHelper != null) {
            verifyHelper.onConfigurationChanged(newConfig);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (verifyHelper != null) {
            verifyHelper.destroy();
        }
    }


    @Override
    public void onViewClick(View v) {
        // Send and confirm both vibrate first (when allowed) and then start their checks. Either
        // area label opens the same popup anchored at the bottom.
        if (v.getId() == ViewIds6.d03) { // 发送短信
            ViewTracker.INSTANCE.vibrateIfAllowed();
            sendVerifyCode();
        } else if (v.getId() == ViewIds6.d0m) { // 确定
            ViewTracker.INSTANCE.vibrateIfAllowed();
            submitMobileChange();
        } else if (v.getId() == ViewIds6.c5x || v.getId() == ViewIds6.jyp) { // 地区
            areaPicker.showAtLocation(v, Gravity.BOTTOM, 0, 0);
        }
    }
}
