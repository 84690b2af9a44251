/*
 * Lets the user set or change their account password after checking an SMS code sent to the phone
 * number held in UserSession. onPostInit gets the view model, initViews binds the views and
 * creates the captcha helper, and initData wires the listeners and LiveData observers. initData
 * dereferences fields set by those two methods, so they must run before it. bindEvents starts the
 * password-state load, and that result chooses mode, which drives the hints, the title, the
 * forget-password link and the success toast. Sending a code goes through the captcha helper when
 * one exists, and submitting sends the encoded new password together with the code.
 */
package com.fennevo.mobile.user.ui.account.activity;

import com.app.mobile1.StringUtils2;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.fennevo.mobile.baselib.web.WebActivity;
import com.fennevo.mobile.baselib.widget.AnimationEditText;
import com.fennevo.mobile.baselib.widget.CommonEditText;
import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView;
import com.fennevo.mobile.common.base.SystemBarActivity;
import com.fennevo.mobile.common.widget.CommonTitleBar;
import com.app.mobile1.AnchorAccountViewModel;
import com.app.mobile1.AppConfig2;
import com.app.mobile1.CaptchaHelper;
import com.app.mobile1.DimenIds3;
import com.app.mobile1.LayoutRes3;
import com.app.mobile1.Resource;
import com.app.mobile1.NetworkUtils;
import com.app.mobile1.NumberUtils;
import com.app.mobile1.ResourceUtils;
import com.app.mobile1.ResultObserver2;
import com.app.mobile1.SingleClickListener;
import com.app.mobile1.SmsCodeCountdown;
import com.app.mobile1.StringRes2;
import com.app.mobile1.StringUtils4;
import com.app.mobile1.ToastUtils;
import com.app.mobile1.UserSession;
import com.app.mobile1.ViewIds6;

import java.util.Objects;

public class MAnchorActivity extends SystemBarActivity {

    public AnchorAccountViewModel viewModel;
    /**
     * Created once in initViews; its onSuccess callback is what actually requests the SMS code,
     * and it is told about configuration changes and destruction.
     */
    public CaptchaHelper smsHelper;
    public CommonTitleBar titleBar;
    public AnimationEditText passwordEdit;
    public AnimationEditText confirmPasswordEdit;
    public TextView phoneView;
    public TextView sendCodeView;
    public TextView submitView;
    public CommonEditText codeEdit;
    public PlaceholderView placeholderView;
    // 2=密码状态接口返回true，否则为1
    public int mode = 1;
    /**
     * Applies the countdown to the send-code button, but only after the server reports that the
     * SMS was sent.
     */
    public SmsCodeCountdown styler;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, MAnchorActivity.class));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The helper can still be null if initViews has not run yet, so the forward is guarded.
        if (smsHelper != null) {
            smsHelper.onConfigurationChanged(newConfig);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the captcha helper together with the activity.
        if (smsHelper != null) {
            smsHelper.destroy();
        }
    }

    @Override
    public void initData() {
        styler = ((SmsCodeCountdown.Factory) null).create();
        // Only starts the customer-service lookup; the navigation happens in the
        // customerServiceLiveData observer below.
        findViewById(ViewIds6.forget_password).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.loadCustomerService();
            }
        });
        findViewTyped(ViewIds6.layout_submit).setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // isFormValid shows its own toast on failure, so a rejected tap just does nothing
                // further.
                if (isFormValid()) {
                    showLoadingDialog();
                    // Only the new password, run through StringUtils2.encode, and the raw SMS code
                    // are sent. The confirm field is used only for the local match check.
                    String oldPwd = StringUtils2.encode(Objects.requireNonNull(passwordEdit.getText()).toString());
                    viewModel.submit(oldPwd, codeEdit.getText().toString());
                }
            }
        });
        placeholderView.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry repeats the first load: page loading stays shown until the password-state
                // observer hides the placeholder.
                showPageLoading();
                viewModel.loadPasswordState();
            }
        });
        viewModel.passwordStateLiveData.observe(this, new Observer<Resource<Boolean>>() {
            @Override
            public void onChanged(Resource<Boolean> result) {
                // The placeholder is hidden on both outcomes; on failure mode keeps its current
                // value (1 at first), and the hints are still refreshed for it.
                hidePlaceholder();
                if (result.isSuccessed()) {
                    // For example, getData() true gives mode 2 (modify wording and forget link
                    // shown), and false gives mode 1 (set wording).
                    mode = result.getData() ? 2 : 1;
                } else {
                    showErrorMessage(result.getErrorMsg());
                }
                refreshHints();
            }
        });
        sendCodeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendVerificationCode();
            }
        });
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Action 2 from the title bar closes the screen.
                if (action == 2) {
                    finish();
                }
            }
        });
        viewModel.submitLiveData.observe(this, new Observer<Resource<Boolean>>() {
            @Override
            public void onChanged(Resource<Boolean> result) {
                dismissLoading();
                if (result.isSuccessed()) {
                    // The toast wording follows mode: 1 reports the password as set, any other
                    // value reports it as modified.
                    showLongToast(mode == 1 ? ResourceUtils.getString(StringRes2.password_set_success) : ResourceUtils.getString(StringRes2.password_modify_success));
                    finish();
                } else {
                    showLongToast(result.getErrorMsg());
                }
            }
        });
        // The password field, the confirm field and the code field all call updateSubmitState, so
        // the button state follows every edit in any of them.
        passwordEdit.setTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateSubmitState();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        confirmPasswordEdit.setTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateSubmitState();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        codeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateSubmitState();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        viewModel.customerServiceLiveData.observe(this, new Observer<Resource<AppConfig2>>() {
            @Override
            public void onChanged(Resource<AppConfig2> result) {
                if (result.isSuccessed()) {
                    AppConfig2 info = result.getData();
                    // A jump type of "1" opens the URL in an external browser; any other value
                    // opens it in the in-app WebActivity under the customer-service title.
                    if (info.getEchatJumpType().equals("1")) {
                        ResourceUtils.openBrowser(info.getEchatUrl());
                    } else {
                        WebActivity.startWebActivityWithBack(getActivityContext(), info.getEchatUrl(), ResourceUtils.getString(StringRes2.customer_service_title), true, false, 1);
                    }
                } else {
                    ToastUtils.show(result.getErrorMsg());
                }
            }
        });
        // Both branches dismiss the loading dialog that sendVerificationCode or the captcha
        // success callback showed before the request.
        viewModel.smsCodeLiveData.observe(this, new ResultObserver2<String>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                dismissLoading();
                // Falls back to the generic request-failed text when the server gives no message.
                showLongToast(TextUtils.isEmpty(errorMsg) ? ResourceUtils.getString(StringRes2.request_failed) : errorMsg);
            }

            @Override
            public void onSuccess(String data) {
                dismissLoading();
                showLongToast(ResourceUtils.getString(StringRes2.sms_code_sent));
                updateSendCodeStyle();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return LayoutRes3.s_m_activity_anchor;
    }

    @Override
    public void onViewClick(View v) {

    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    public final void updateSubmitState() {
        // Example: passwords of 6 and 8 characters with a 5-digit code leave the button disabled,
        // and a 6-digit code enables it; whether the two passwords match is checked only later, in
        // isFormValid.
        boolean enabled = Objects.requireNonNull(passwordEdit.getText()).length() >= 6
                && Objects.requireNonNull(confirmPasswordEdit.getText()).length() >= 6
                && Objects.requireNonNull(codeEdit.getText()).length() == 6;
        submitView.setEnabled(enabled);
    }

    public void updateSendCodeStyle() {
        styler.startCountdown(sendCodeView, null, getResources());
    }

    @Override
    public void bindEvents() {
        // The placeholder stays in its loading state until passwordStateLiveData delivers a
        // result.
        showPageLoading();
        viewModel.loadPasswordState();
        // Only a masked form of the stored phone number is shown, after a fixed prefix.
        String phone = ResourceUtils.getString(StringRes2.phone_hint_prefix) + StringUtils4.maskPhone(UserSession.getPhoneNum());
        phoneView.setText(phone);
    }

    public final void sendVerificationCode() {
        String msg = null;
        // The checks run in order and the first failure sets msg; the request is made only when
        // network, phone and area code all pass.
        if (!NetworkUtils.isConnected()) {
            msg = ResourceUtils.getString(StringRes2.network_unavailable);
        } else if (TextUtils.isEmpty(UserSession.getPhoneNum())) {
            msg = ResourceUtils.getString(StringRes2.phone_empty);
        } else if (TextUtils.isEmpty(UserSession.getAreaCode())) {
            msg = ResourceUtils.getString(StringRes2.area_code_empty);
        } else if (smsHelper != null) {
            smsHelper.startVerify();
        } else {
            showLoadingDialogMessage(ResourceUtils.getString(StringRes2.sending_sms_code));
            viewModel.sendSmsCode(UserSession.getPhoneNum(), UserSession.getAreaCode());
        }
        if (msg != null) {
            showLongToast(msg);
        }
    }

    public final boolean isFormValid() {
        String msg = null;
        // The checks run in a fixed order: code length, then password match, then empty password.
        // The empty check is reached only when both fields are equal, which means both are empty.
        if (TextUtils.isEmpty(codeEdit.getText()) || codeEdit.getText().length() < 6) {
            msg = ResourceUtils.getString(StringRes2.sms_code_invalid);
        } else if (!TextUtils.equals(passwordEdit.getText(), confirmPasswordEdit.getText())) {
            msg = ResourceUtils.getString(StringRes2.password_not_match);
        } else if (TextUtils.isEmpty(passwordEdit.getText())) {
            msg = ResourceUtils.getString(StringRes2.password_empty);
        }
        if (msg != null) {
            showLongToast(msg);
            return false;
        }
        return true;
    }

    public final void refreshHints() {
        // Mode 2 uses the modify wording for both hints; any other value uses the set wording.
        String hintTxt = mode == 2 ? ResourceUtils.getString(StringRes2.new_password_hint_modify) : ResourceUtils.getString(StringRes2.new_password_hint_set);
        String confirmHintTxt = mode == 2 ? ResourceUtils.getString(StringRes2.confirm_password_hint_modify) : ResourceUtils.getString(StringRes2.confirm_password_hint_set);
        // The sp_12 dimension is converted to whole pixels for the AbsoluteSizeSpan.
        int txtSize = (int) context.getResources().getDimension(DimenIds3.sp_12);
        SpannableString spannableHint = new SpannableString(hintTxt);
        AbsoluteSizeSpan absSize = new AbsoluteSizeSpan(txtSize);
        // Resizes the hint from index 6 (mode 2) or 5 (other modes) to its end; the hint string
        // must be at least that long, or setSpan throws.
        spannableHint.setSpan(absSize, mode == 2 ? 6 : 5, hintTxt.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        passwordEdit.setHint(spannableHint);
        confirmPasswordEdit.setHint(confirmHintTxt);

        titleBar.setCenterTitle(ResourceUtils.getString(mode == 2 ? StringRes2.title_modify_password : StringRes2.title_set_password));
        // The forget-password link only appears in modify mode; in set mode it is removed from the
        // layout.
        findViewById(ViewIds6.forget_password).setVisibility(mode == 2 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onPostInit() {
        // initData registers observers on viewModel, so it must be assigned before initData runs.
        viewModel = getViewModel(AnchorAccountViewModel.class);
    }

    @Override
    public void initViews() {
        // The null guard keeps a single helper if initViews runs again.
        if (smsHelper == null) {
            smsHelper = new CaptchaHelper(this, new CaptchaHelper.CaptchaCallback() {
                @Override
                public void onSuccess() {
                    // Sends the same loading message and SMS request as the direct path in
                    // sendVerificationCode.
                    showLoadingDialogMessage(ResourceUtils.getString(StringRes2.sending_sms_code));
                    viewModel.sendSmsCode(UserSession.getPhoneNum(),
                            UserSession.getAreaCode());
                }

                @Override
                public void onFailed(int errorCode, String errorMsg) {

                }
            });
        }
        placeholderView = (PlaceholderView) findViewById(ViewIds6.placeholder_view);
        titleBar = (CommonTitleBar) findViewById(ViewIds6.common_title);
        passwordEdit = (AnimationEditText) findViewTyped(ViewIds6.new_password);
        confirmPasswordEdit = (AnimationEditText) findViewTyped(ViewIds6.confirm_password);
        codeEdit = (CommonEditText) findViewTyped(ViewIds6.sms_code);
        sendCodeView = (TextView) findViewTyped(ViewIds6.btn_send_code);
        submitView = (TextView) findViewTyped(ViewIds6.layout_submit);
        phoneView = (TextView) findViewById(ViewIds6.hint_phone);
    }
}
