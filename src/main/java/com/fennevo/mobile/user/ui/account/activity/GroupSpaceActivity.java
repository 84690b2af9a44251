/*
 * Lets the user set or change a password using an SMS code. The "modifyPwd" extra only chooses
 * between the set and modify texts. bindEvents takes the phone and area code from the passed
 * UserInfo and displays the encrypted phone string. Send-code runs the captcha first when a helper
 * exists; its success calls checkAndSendCode, then sendCode requests the SMS, starts the countdown
 * and calls fetchToken to store a token. Submit checks the code and password, then sends phone,
 * password, token and code together. The token stays empty until fetchToken succeeds.
 */
package com.fennevo.mobile.user.ui.account.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.baselib.data.UserInfo;
import com.fennevo.mobile.baselib.widget.CommonEditText;
import com.fennevo.mobile.common.base.SystemBarActivity;
import com.fennevo.mobile.common.widget.CommonTitleBar;
import com.fennevo.mobile.user.data.UpdateUserInfo;
import com.app.mobile1.ApiCallback;
import com.app.mobile1.AppContext2;
import com.app.mobile1.AttentionRepository;
import com.app.mobile1.CaptchaHelper;
import com.app.mobile1.DrawableIds3;
import com.app.mobile1.IdRes4;
import com.app.mobile1.ItemLayouts;
import com.app.mobile1.SmsCodeCountdown;
import com.app.mobile1.StringRes2;
import com.app.mobile1.ViewTracker;

/**
 * 通过短信验证码设置或修改密码
 */
public class GroupSpaceActivity extends SystemBarActivity {

    private UserInfo userInfo;
    private CommonEditText codeEdit, passwordEdit;
    private Button submitButton;
    private TextView sendCodeText, phoneText;
    private CommonTitleBar titleBar;
    /**
     * One repository instance handles the SMS, token and password requests.
     */
    private AttentionRepository userRepository = new AttentionRepository();
    /**
     * phone and token start as empty strings rather than null, until bindEvents and fetchToken
     * replace them. encryptedPhone is only displayed.
     */
    private String phone = "", encryptedPhone, token = "";
    private CaptchaHelper captchaVerifier;
    /**
     * Default area code, sent with the SMS request unless bindEvents replaces it with the
     * UserInfo's area code.
     */
    private String areaNo = "86";
    private String modifyPwdFlag, resultFlag;
    /**
     * Runs the resend countdown on the send-code text after a code has been sent.
     */
    private SmsCodeCountdown toastHelper = new SmsCodeCountdown();

    @Override
    public CommonTitleBar getTitleBar() {
        return titleBar;
    }


    @Override
    public void initViews() {
        titleBar = (CommonTitleBar) findViewById(IdRes4.title_bar);
        modifyPwdFlag = getIntent().getStringExtra("modifyPwd");
        sendCodeText = (TextView) findViewById(IdRes4.send_code_text);
        codeEdit = (CommonEditText) findViewById(IdRes4.code_edit);
        codeEdit.setRightIcon(DrawableIds3.ic_edit_right);
        passwordEdit = (CommonEditText) findViewById(IdRes4.password_edit);
        passwordEdit.setRightIcon(DrawableIds3.ic_edit_right);
        phoneText = (TextView) findViewById(IdRes4.phone_text);
        submitButton = (Button) findViewById(IdRes4.submit_button);

        // Only the exact string "1" selects the modify wording. Any other value, including a
        // missing extra, selects the set wording.
        submitButton.setText(AppContext2.getString("1".equals(modifyPwdFlag)?StringRes2.modify_password_button:StringRes2.set_password_button));
        titleBar.getCenterTextView().setText(AppContext2.getString("1".equals(modifyPwdFlag)?StringRes2.modify_password_title:StringRes2.set_password_title));

        // 初始化验证
        if (captchaVerifier == null) {
            // Captcha success goes straight into checkAndSendCode. A failure does nothing, so no
            // SMS is requested.
            captchaVerifier = new CaptchaHelper(this, new CaptchaHelper.CaptchaCallback() {
                @Override
                public void onSuccess() {
                    checkAndSendCode();
                }

                @Override
                public void onFailed(int code, String msg) {
                }
            });
        }
    }

    /**
     * @param context 当前执行页面
     */
    public static void start(Activity context, UserInfo userInfo, String encryptedPhone,String modifyPwdFlag) {
        Intent starter = new Intent(context, GroupSpaceActivity.class);
        starter.putExtra("info", userInfo);
        starter.putExtra("encryPhone", encryptedPhone);
        starter.putExtra("modifyPwd", modifyPwdFlag);
        context.startActivity(starter);
    }

    @Override
    public void bindEvents() {
        Parcelable parcelableExtra = getIntent().getParcelableExtra("info");
        // The instanceof check also skips a missing extra. In that case phone stays empty and
        // areaNo keeps its default.
        if (parcelableExtra instanceof UserInfo) {
            UserInfo userInfo = (UserInfo) parcelableExtra;
            this.userInfo = userInfo;

            phone = userInfo.getMobile();
            areaNo = userInfo.getAreaNo();
        }
        encryptedPhone = getIntent().getStringExtra("encryPhone");
        phoneText.setText(encryptedPhone + "");
        resultFlag="1";
    }

    @Override
    public int getLayoutId() {
        return ItemLayouts.activity_sms_password;
    }

    @Override
    public void initData() {
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View view, int action, String extra) {
                if (action == 2) {
                    finish();
                }
            }
        });

        codeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Validates silently after every edit and shows the button at half opacity while
                // the input is invalid.
                if (validateInput(false)) {
                    submitButton.setEnabled(true);
                    submitButton.setAlpha(1f);
                } else {
                    submitButton.setEnabled(false);
                    submitButton.setAlpha(0.5f);
                }
            }
        });

        passwordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Removes every space as it is typed: the text is split on spaces, rejoined and
                // written back, and the cursor moves to the edit start. Writing the text fires
                // this watcher again, but that pass finds no spaces and stops.
                if (s.toString().contains(" ")) {
                    String[] str = s.toString().split(" ");
                    StringBuffer sb = new StringBuffer();
                    for (int i = 0; i < str.length; i++) {
                        sb.append(str[i]);
                    }
                    passwordEdit.setText(sb.toString());
                    passwordEdit.setSelection(start);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Unlike the code watcher, this one only toggles the enabled state and leaves the
                // alpha alone.
                if (validateInput(false)) {
                    submitButton.setEnabled(true);
                } else {
                    submitButton.setEnabled(false);
                }
                // More than twelve characters triggers the format hint, but the text is not
                // shortened.
                if (s.length() > 12) {
                    ((SmsCodeCountdown.Factory) null).create().showToast(newLayoutInflater(), getString(StringRes2.password_format_hint), DrawableIds3.ic_toast);
                }

            }
        });

        // The activity itself is the listener here, and these clicks arrive in onViewClick.
        sendCodeText.setOnClickListener(this);
        submitButton.setOnClickListener(this);
    }

    @Override
    public void onViewClick(View v) {
        int id = v.getId();
        if (id == IdRes4.send_code_text) { // 发送验证码
            ViewTracker.INSTANCE.vibrateIfAllowed();
            // When a captcha helper exists, the SMS is requested only from its success callback;
            // otherwise the code is sent directly.
            if (captchaVerifier != null) {
                captchaVerifier.startVerify();
            } else {
                checkAndSendCode();
            }

        } else if (id == IdRes4.submit_button) { // 提交
            ViewTracker.INSTANCE.vibrateIfAllowed();
            // The check runs again with hints on tap, because the button state only reflects the
            // last edit.
            if (validateInput(true)) {
                String password = passwordEdit.getText().toString();
                String code = codeEdit.getText().toString();
                // token holds whatever fetchToken last stored, which is an empty string if it has
                // not succeeded yet.
                submitNewPassword(phone, password, token, code);
            }
        }
    }

    /**
     * Returns true only for a code of exactly six characters that Integer.parseInt accepts and a
     * password of at least six characters. showHint decides whether the matching hint appears.
     * Example: "12a456" passes the length test but fails parsing, while "123456" passes both.
     */
    private boolean validateInput(boolean showHint) {
        String code = codeEdit.getText().toString();
        String password = passwordEdit.getText().toString();

        if (code.length() != 6) {
            if (showHint)
                ((SmsCodeCountdown.Factory) null).create().showToast(newLayoutInflater(), getString(StringRes2.code_format_hint), DrawableIds3.ic_toast);
            return false;
        } else {
            try {
                Integer.parseInt(code);
            } catch (NumberFormatException e) {
                if (showHint)
                    ((SmsCodeCountdown.Factory) null).create().showToast(newLayoutInflater(), getString(StringRes2.code_format_hint), DrawableIds3.ic_toast);
                return false;
            }
        }
        if (password.length() < 6) {
            if (showHint)
                ((SmsCodeCountdown.Factory) null).create().showToast(newLayoutInflater(), getString(StringRes2.password_length_hint), DrawableIds3.ic_toast);
            return false;
        }
        return true;
    }

    // 获取短信令牌
    private void fetchToken() {
        // Loads the user record and keeps its tk value as the token for submitNewPassword. A null
        // record or an empty tk leaves the previous token in place.
        userRepository.fetchUserInfoById(new ApiCallback<UserInfo>(GroupSpaceActivity.this) {
            @Override
            public void onSuccess(UserInfo data) {
                if (isFinishing()) return;
                if (data == null || TextUtils.isEmpty(data.getTk())) return;
                token = data.getTk();
            }

            @Override
            public void onFailed(int code, String msg) {
                if (isFinishing()) return;
                // A failure only closes the loading dialog, and the token keeps its old value.
                dismissLoading();
            }
        });
    }

    private void checkAndSendCode() {
        // An empty phone, for example when no UserInfo was passed, stops the flow before any
        // request is made.
        if (TextUtils.isEmpty(phone)) {
            showLongToast(AppContext2.getString(StringRes2.phone_empty_hint));
            return;
        }
        sendCode(phone);
    }

    // 发送验证码
    public void sendCode(String phone) {
        // The loading dialog stays up until one of the two callbacks dismisses it.
        showLoadingDialogMessage(AppContext2.getString(StringRes2.sending_code));
        // On success the order is toast, countdown, dismiss the dialog, then fetch the token. So a
        // token only exists after a code has been sent.
        userRepository.fetchSmsCode(phone, areaNo, "3", new ApiCallback<String>(GroupSpaceActivity.this) {
            @Override
            public void onSuccess(String data) {
                showLongToast(AppContext2.getString(StringRes2.code_sent));
                toastHelper.startCountdown(sendCodeText, codeEdit, getResources());
                dismissLoading();
                fetchToken();
            }

            @Override
            public void onFailed(int code, String msg) {
                // Falls back to a generic message when the server sends none.
                String codeString = TextUtils.isEmpty(msg) ? AppContext2.getString(StringRes2.request_failed) : msg;
                showLongToast(codeString);
                dismissLoading();
            }
        });
    }

    // 提交新密码
    private void submitNewPassword(String phone, String password, String token, String code) {
        // Both callbacks post the same KEY_UpdateUserInfo event, whatever the outcome, so
        // LiveEventBus observers of that key are told either way.
        userRepository.bindPhoneSecret(phone, password, token, code, new ApiCallback<String>(GroupSpaceActivity.this) {
            @Override
            public void onSuccess(String data) {
                resultFlag="1";
                if (!isFinishing()) dismissLoading();
                LiveEventBus.get("KEY_UpdateUserInfo").post(new UpdateUserInfo(6,"","","","",""));
                showLongToast(AppContext2.getString(StringRes2.operation_succeeded));
                finish();
            }

            @Override
            public void onFailed(int code, String msg) {
                resultFlag="1";
                if (!isFinishing()) dismissLoading();
                LiveEventBus.get("KEY_UpdateUserInfo").post(new UpdateUserInfo(6,"","","","",""));
                // A failure callback that carries code 200 is handled like success and closes the
                // page.
                if (code == 200) {
                    showLongToast(AppContext2.getString(StringRes2.operation_succeeded));
                    finish();
                } else {
                    String codeString = TextUtils.isEmpty(msg) ? AppContext2.getString(StringRes2.operation_failed) : msg;
                    showLongToast(codeString);
                }
            }
        });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The activity receives configuration changes itself here and passes them on to the
        // captcha helper.
        if (captchaVerifier != null) {
            captchaVerifier.onConfigurationChanged(newConfig);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Releases the captcha helper together with the activity.
        if (captchaVerifier != null) {
            captchaVerifier.destroy();
        }
    }
}
