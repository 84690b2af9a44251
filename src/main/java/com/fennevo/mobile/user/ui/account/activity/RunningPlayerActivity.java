/*
 * Binds an account from three fields: the account, a holder name and an SMS code. To send a code,
 * the page checks the network and the session's phone number and area code, then runs a captcha
 * through CaptchaHelper; only a passed captcha asks WalletViewModel2 to send the SMS to the
 * session phone. Submitting validates the fields and calls bindAccount. Both requests report back
 * through LiveData that initData observes, so viewModel, set in onPostInit, must exist before
 * initData runs.
 */
package com.fennevo.mobile.user.ui.account.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.baselib.widget.AnimationEditText;
import com.fennevo.mobile.baselib.widget.CommonEditText;
import com.fennevo.mobile.common.base.SystemBarActivity;
import com.fennevo.mobile.common.widget.CommonTitleBar;
import com.fennevo.mobile.user.data.WdAccountReqBody;
import com.app.mobile1.AppContext;
import com.app.mobile1.CaptchaHelper;
import com.app.mobile1.InputValidator;
import com.app.mobile1.LayoutRes3;
import com.app.mobile1.NetworkUtils;
import com.app.mobile1.Resource;
import com.app.mobile1.ResourceUtils;
import com.app.mobile1.SimpleTextWatcher;
import com.app.mobile1.SmsCodeCountdown;
import com.app.mobile1.StringRes2;
import com.app.mobile1.StringUtils4;
import com.app.mobile1.ToastUtils;
import com.app.mobile1.UserSession;
import com.app.mobile1.ViewIds6;
import com.app.mobile1.WalletViewModel2;
import com.app.mobile1.StatusBarStyler;

/**
 * =============================================================
 * 绑定支付宝账号
 * <p>
 * =============================================================
 */
public class RunningPlayerActivity extends SystemBarActivity {

    private CommonTitleBar titleBar;
    private AnimationEditText accountEdit;
    private AnimationEditText nameEdit;
    private CommonEditText codeEdit;
    private TextView sendCodeView;
    private Button submitButton;
    private TextView hintView;
    private SmsCodeCountdown walletInfo;
    private WalletViewModel2 viewModel;
    private CaptchaHelper verifyHelper;
    /**
     * Read from the "fromWallet" extra in bindEvents; when true, a successful bind also opens
     * MainTeamActivity before this page closes.
     */
    private boolean fromWallet = false;

    public static void start(Context context) {
        startWithFlag(context, false);
    }

    /**
     * The context is cast to Activity, so callers must pass an Activity; any other Context throws
     * ClassCastException here.
     */
    public static void startWithFlag(Context context, boolean fromWallet) {
        Intent starter = new Intent(context, RunningPlayerActivity.class);
        starter.putExtra("fromWallet", fromWallet);
        ((Activity) context).startActivity(starter);
    }

    @Override
    public void initData() {
        titleBar.setListener(this::onTitleAction);

        // Each of the three text fields re-checks the submit button on every change, so the button
        // follows the current input.
        accountEdit.setTextWatcher(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                refreshSubmitState();
            }
        });

        nameEdit.setTextWatcher(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                refreshSubmitState();
            }
        });

        codeEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                refreshSubmitState();
            }
        });

        sendCodeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                verifyBeforeBind();
            }
        });
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitAccount();
            }
        });

        viewModel.bindResult.observe(this, new Observer<Resource<String>>() {
            @Override
            public void onChanged(Resource<String> result) {
                // dismissLoading runs for every result, success or not; a null result falls back
                // to the generic request-failed text, and otherwise a failure shows the server's
                // error message.
                dismissLoading();
                String message;
                if (result != null) {
                    if (result.isSuccessed()) {
                        ToastUtils.show(ResourceUtils.getString(StringRes2.bind_success));
                        // An empty Intent is posted on this bus key for any subscribers, then the
                        // page finishes.
                        LiveEventBus.get("KEY_WD_ACCOUNT_ALI_PAY_BIND_SUCCESS", Intent.class).post(new Intent());
                        if (fromWallet) {
                            MainTeamActivity.start(RunningPlayerActivity.this, 1);
                        }
                        finish();
                        return;
                    }
                    message = result.getErrorMsg();
                } else {
                    message = ResourceUtils.getString(StringRes2.request_failed);
                }
                ToastUtils.show(message);
            }
        });

        viewModel.sendCodeResult.observe(this, new Observer<Resource<String>>() {
            @Override
            public void onChanged(Resource<String> result) {
                String message;
                if (result != null) {
                    if (result.isSuccessed()) {
                        ToastUtils.show(ResourceUtils.getString(StringRes2.code_sent));
                        // The countdown starts only after the send succeeds, driving sendCodeView
                        // and codeEdit.
                        walletInfo.startCountdownWithBackground(sendCodeView, codeEdit, getResources(), false);
                        return;
                    }
                    message = result.getErrorMsg();
                } else {
                    message = ResourceUtils.getString(StringRes2.request_failed);
                }
                ToastUtils.show(message);
            }
        });
    }

    @Override
    public void applyStatusBar() {
        StatusBarStyler.with(this).navigationBarColor(this.getStatusBarColor()).init();
    }

    @Override
    public int getLayoutId() {
        return LayoutRes3.activity_running_player;
    }

    @Override
    public void onViewClick(View v) {
    }

    private void onTitleAction(View v, int action, String extra) {
        if (action == 2) {
            closePage();
        }
    }

    private void closePage() {
        finish();
    }

    /**
     * Checks run in the order account, name, code, and the first failure shows its message and
     * returns, so each tap shows at most one message. The request goes out only when every check
     * passes, and the body's bank type is always "1".
     */
    private void submitAccount() {
        String account = accountEdit.getText().toString();
        String name = nameEdit.getText().toString();
        String code = codeEdit.getText().toString();

        WdAccountReqBody bankCardReqBody = new WdAccountReqBody();
        bankCardReqBody.setBankType("1");

        if (TextUtils.isEmpty(account)) {
            ToastUtils.show(ResourceUtils.getString(StringRes2.account_empty));
            return;
        }
        // The account must be an email or a phone number as judged by InputValidator.
        if (!InputValidator.isEmailOrPhone(account)) {
            ToastUtils.show(ResourceUtils.getString(StringRes2.account_invalid));
            return;
        }
        bankCardReqBody.setAccount(account);

        if (TextUtils.isEmpty(name)) {
            ToastUtils.show(ResourceUtils.getString(StringRes2.name_empty));
            return;
        }
        // A name of up to 15 characters passes; a 16-character name is rejected.
        if (name.length() > 15) {
            ToastUtils.show(ResourceUtils.getString(StringRes2.name_too_long));
            return;
        }
        bankCardReqBody.setName(name);

        if (TextUtils.isEmpty(code)) {
            ToastUtils.show(ResourceUtils.getString(StringRes2.code_empty));
            return;
        }
        // The code must pass isSixDigits; unlike the other checks, this one reports its failure
        // with a long toast.
        if (!InputValidator.isSixDigits(code)) {
            showLongToast(ResourceUtils.getString(StringRes2.code_invalid));
            return;
        }
        bankCardReqBody.setCode(code);

        viewModel.bindAccount(bankCardReqBody);
    }

    /**
     * Only checks that all three fields are non-empty; format checks are left to submitAccount, so
     * an enabled button can still be refused there.
     */
    private void refreshSubmitState() {
        String account = accountEdit.getText().toString();
        String name = nameEdit.getText().toString();
        String code = codeEdit.getText().toString();

        boolean enabled = !TextUtils.isEmpty(account)
                && !TextUtils.isEmpty(name)
                && !TextUtils.isEmpty(code);
        submitButton.setEnabled(enabled);
    }

    @Override
    public void bindEvents() {
        Intent intent = getIntent();
        if (intent != null) {
            fromWallet = intent.getBooleanExtra("fromWallet", false);
        }
    }

    /**
     * The network, phone and area-code checks run before the captcha, so any of those problems is
     * reported before a captcha appears.
     */
    private void verifyBeforeBind() {
        if (!NetworkUtils.isNetworkAvailable(AppContext.getContext())) {
            showLongToast(ResourceUtils.getString(StringRes2.network_unavailable));
            return;
        }
        if (TextUtils.isEmpty(UserSession.getPhoneNum())) {
            showLongToast(ResourceUtils.getString(StringRes2.phone_empty));
            return;
        }
        if (TextUtils.isEmpty(UserSession.getAreaCode())) {
            showLongToast(ResourceUtils.getString(StringRes2.area_code_empty));
            return;
        }

        if (verifyHelper != null) {
            verifyHelper.startVerify();
        } else {
            bindAliAccount();
        }
    }

    private void bindAliAccount() {
        // The code goes to the phone number and area code stored in the session, not to anything
        // typed into the form.
        viewModel.sendCode(UserSession.getPhoneNum(),UserSession.getAreaCode());
    }

    @Override
    public void onPostInit() {
        viewModel = getViewModel(WalletViewModel2.class);
    }

    @Override
    public void initViews() {
        if (verifyHelper == null) {
            // Created once per activity; a passed captcha leads to the SMS request, and a failed
            // one does nothing here.
            verifyHelper = new CaptchaHelper(this, new CaptchaHelper.CaptchaCallback() {
                @Override
                public void onSuccess() {
                    bindAliAccount();
                }

                @Override
                public void onFailed(int code, String message) {

                }
            });
        }
        walletInfo = ((SmsCodeCountdown.Factory) null).create();
        titleBar = findViewTyped(ViewIds6.bind_title_bar);
        accountEdit = findViewTyped(ViewIds6.account_edit);
        nameEdit = findViewTyped(ViewIds6.name_edit);
        codeEdit = findViewTyped(ViewIds6.code_edit);
        sendCodeView = findViewTyped(ViewIds6.send_code_view);
        submitButton = findViewTyped(ViewIds6.submit_button);
        hintView = findViewTyped(ViewIds6.hint_view);
        String phone = UserSession.getPhoneNum();
        // The hint appears only when the session holds a phone number, and StringUtils4.mask masks
        // that number before display.
        if (!TextUtils.isEmpty(phone)) {
            String hintText = ResourceUtils.getString(StringRes2.phone_hint_prefix) + StringUtils4.mask(phone, "*", 3, 2);
            hintView.setText(hintText);
        }
    }


    @Override
    public void onBackPressed() {
        // closePage finishes the activity first, and the default back handling then runs after it.
        closePage();
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (verifyHelper != null) {
            // Configuration changes are forwarded to the captcha helper.
            verifyHelper.onConfigurationChanged(newConfig);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (verifyHelper != null) {
            // The captcha helper is released after the activity's own teardown in super.onDestroy.
            verifyHelper.destroy();
        }
    }
}
