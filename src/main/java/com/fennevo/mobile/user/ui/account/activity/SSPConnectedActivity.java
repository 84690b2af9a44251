/*
 * Collects a bank name, account number, holder name, ID number and SMS code, checks them and sends
 * them as a WdAccountReqBody through AccountViewModel.submitAccount, with the reply arriving on
 * accountResult. Bank names come from viewModel.tagList, which is loaded once in bindEvents and
 * again whenever the selector is tapped while the list is empty; pendingBankList makes the dialog
 * open as soon as that reply lands. Requesting a code goes through sendVerificationCode, then the
 * CaptchaHelper callback, then submitReport, and followResult ends the loading dialog and starts
 * the countdown. The lifecycle hooks depend on each other: viewModel from onPostInit and the views
 * from initViews must exist before bindEvents and initData use them.
 */
package com.fennevo.mobile.user.ui.account.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.baselib.widget.AnimationEditText;
import com.fennevo.mobile.baselib.widget.CommonEditText;
import com.fennevo.mobile.common.base.SystemBarActivity;
import com.fennevo.mobile.common.widget.CommonTitleBar;
import com.fennevo.mobile.user.data.WdAccountReqBody;
import com.fennevo.mobile.user.widget.WdBindBankCardDialog;
import com.app.mobile1.AccountViewModel;
import com.app.mobile1.AppContext;
import com.app.mobile1.BankCardValidator;
import com.app.mobile1.CaptchaHelper;
import com.app.mobile1.FieldValidator;
import com.app.mobile1.FontManager;
import com.app.mobile1.LayoutRes3;
import com.app.mobile1.Resource;
import com.app.mobile1.NetworkUtils;
import com.app.mobile1.ResourceUtils;
import com.app.mobile1.ResultObserver2;
import com.app.mobile1.SmsCodeCountdown;
import com.app.mobile1.StringRes2;
import com.app.mobile1.StringUtils4;
import com.app.mobile1.ToastUtils;
import com.app.mobile1.UserSession;
import com.app.mobile1.ViewIds6;

import java.util.ArrayList;
import java.util.List;

/**
 * 绑定银行卡
 */
public class SSPConnectedActivity extends SystemBarActivity {

    /**
     * Holds the names shown in the bank dialog. Only a successful, non-empty tagList result
     * replaces it, so a failed or empty reply keeps the previous contents.
     */
    public List<String> bankNames = new ArrayList<>();
    /**
     * Set when the selector is tapped before any names arrived. The tagList observer clears it
     * after opening the dialog, whether that reply succeeded or not.
     */
    public boolean pendingBankList = false;

    public CommonTitleBar titleBar;

    public TextView bankNameView;
    public AnimationEditText accountEdit;
    public AnimationEditText nameEdit;
    public AnimationEditText idCardEdit;
    public CommonEditText codeEdit;
    public TextView sendCodeView;
    public TextView phoneView;
    public TextView submitView;
    public WdBindBankCardDialog bankCardDialog;
    public CaptchaHelper permissionHelper;
    public SmsCodeCountdown countDownHelper;
    public AccountViewModel viewModel;

    /**
     * Read from the "fromWallet" extra in bindEvents. When true, a successful bind opens
     * MainTeamActivity before this screen finishes.
     */
    public boolean fromWallet = false;

    /**
     * The extra key written here must match the key read back in bindEvents, or fromWallet stays
     * false.
     */
    public static void start(Activity activity, boolean fromWallet) {
        Intent intent = new Intent(activity, SSPConnectedActivity.class);
        intent.putExtra("fromWallet", fromWallet);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return LayoutRes3.activity_ssp_connected;
    }

    @Override
    public void onPostInit() {
        // Created here because bindEvents and initData dereference viewModel straight away.
        this.viewModel = getViewModel(AccountViewModel.class);
    }

    @Override
    public void initViews() {
        // Keeps a single helper instance, which onConfigurationChanged and onDestroy then forward
        // to. Its onSuccess shows the loading dialog and requests the code for the session phone
        // and area code. The followResult observer dismisses that dialog on either outcome.
        // onFailed shows nothing, so there is no dialog to dismiss.
        if (permissionHelper == null) {
            permissionHelper = new CaptchaHelper(this, new CaptchaHelper.CaptchaCallback() {
                @Override
                public void onSuccess() {
                    showLoadingDialogMessage(ResourceUtils.getString(StringRes2.wd_code_sending));
                    viewModel.submitReport(UserSession.getPhoneNum(), UserSession.getAreaCode());
                }

                @Override
                public void onFailed(int errorCode, String msg) {
                }
            });
        }

        titleBar = findViewById(ViewIds6.title_bar);
        bankNameView = findViewById(ViewIds6.tv_bank_name);
        accountEdit = findViewById(ViewIds6.et_account);
        accountEdit.setInputTypeFace(FontManager.getTypeface());
        nameEdit = findViewById(ViewIds6.et_name);
        idCardEdit = findViewById(ViewIds6.et_id_card);
        codeEdit = findViewById(ViewIds6.et_code);
        sendCodeView = findViewById(ViewIds6.tv_send_code);
        phoneView = findViewById(ViewIds6.tv_phone);
        submitView = findViewById(ViewIds6.tv_submit);
        // Built here so that initData can attach its select listener before the dialog is ever
        // shown.
        bankCardDialog = new WdBindBankCardDialog(context);
    }

    @Override
    public void bindEvents() {
        Intent intent = getIntent();
        if (intent != null) {
            // With no intent, fromWallet keeps its default of false.
            fromWallet = intent.getBooleanExtra("fromWallet", false);
        }
        // Shows a prefix string plus the formatted session phone. This is the same session number
        // that sendVerificationCode checks and passes to submitReport; the user never types a
        // phone number on this screen.
        String phone = ResourceUtils.getString(StringRes2.wd_phone_prefix) + StringUtils4.formatPhone(UserSession.getPhoneNum());
        phoneView.setText(phone);
        // Early load of bank names with pendingBankList still false, so the reply only fills
        // bankNames and opens no dialog.
        viewModel.loadTagList(2);
    }

    @Override
    public void initData() {
        // Created here and used only by startCountDown once a code request succeeds.
        countDownHelper = SmsCodeCountdown.Factory.create();

        titleBar.setListener((v, action, extra) -> {
            // Title bar action 2 closes the screen; every other action is ignored.
            if (action == 2) {
                finishScreen();
            }
        });

        viewModel.accountResult.observe(this, new Observer<Resource<String>>() {
            @Override
            public void onChanged(Resource<String> stringLiveDataResult) {
                // On success it shows a toast, posts an empty Intent under the bind-success key
                // for any bus listeners, optionally opens MainTeamActivity on tab 2, and finishes.
                // On failure it shows the error message and the form stays open.
                if (stringLiveDataResult.isSuccessed()) {
                    ToastUtils.show(ResourceUtils.getString(StringRes2.wd_bind_success));
                    //发送绑定银行卡成功通知
                    LiveEventBus.get("KEY_WD_ACCOUNT_BANK_BIND_SUCCESS", Intent.class).post(new Intent());
                    if (fromWallet) {
                        MainTeamActivity.start(context, 2);
                    }
                    finish();
                } else {
                    showLongToast(stringLiveDataResult.getErrorMsg());
                }
            }
        });

        viewModel.tagList.observe(this, new Observer<Resource<List<String>>>() {
            @Override
            public void onChanged(Resource<List<String>> result) {
                // Failed or empty replies leave bankNames unchanged, but the pending check below
                // still runs. A tap that triggered the reload therefore still opens the dialog,
                // with whatever list is already held, possibly empty.
                if (result.isSuccessed() && !result.getData().isEmpty()) {
                    bankNames.clear();
                    bankNames.addAll(result.getData());
                }
                if (pendingBankList) {
                    showBankCardDialog();
                    pendingBankList = false;
                }
            }
        });

        findViewById(ViewIds6.layout_bank_select).setOnClickListener(v -> {
            // An empty list sets the flag and reloads. Repeated taps while waiting each send
            // another request, and the first reply opens the dialog.
            if (bankNames.isEmpty()) {
                pendingBankList = true;
                viewModel.loadTagList(2);
            } else {
                showBankCardDialog();
            }
        });

        bankCardDialog.setListener(new WdBindBankCardDialog.OnBankSelectListener() {
            @Override
            public void onSelect(String item) {
                // The chosen name goes into bankNameView, which is where the submit check and the
                // request body read it from.
                bankNameView.setText(item);
            }

            @Override
            public void onCancel() {

            }
        });

        // Each of the four text watchers recomputes the submit button state on every change. The
        // code field uses addTextChangedListener directly, while the other three go through
        // setTextWatcher.
        accountEdit.setTextWatcher(new TextWatcher() {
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

        nameEdit.setTextWatcher(new TextWatcher() {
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

        idCardEdit.setTextWatcher(new TextWatcher() {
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

        findViewById(ViewIds6.tv_submit).setOnClickListener(v -> {
            // Checks run in order and stop at the first failure with a toast. The bank name is not
            // part of updateSubmitState, so an enabled button can still fail here.
            if (TextUtils.isEmpty(bankNameView.getText())) {
                showLongToast(ResourceUtils.getString(StringRes2.wd_bank_name_empty));
                return;
            }

            if (!BankCardValidator.isValid(accountEdit.getText())) {
                showLongToast(ResourceUtils.getString(StringRes2.wd_account_invalid));
                return;
            }

            if (!FieldValidator.isValidName(nameEdit.getText())) {
                showLongToast(ResourceUtils.getString(StringRes2.wd_name_invalid));
                return;
            }

            if (!FieldValidator.isValidIdCard(idCardEdit.getText())) {
                ToastUtils.show(ResourceUtils.getString(StringRes2.wd_id_card_invalid));
                return;
            }

            // The code must be exactly 6 characters. For example, "12345" or "1234567" is rejected
            // even though any non-empty code enables the button.
            if (codeEdit.getText().length() != 6) {
                showLongToast(ResourceUtils.getString(StringRes2.wd_code_invalid));
                return;
            }
            WdAccountReqBody body = new WdAccountReqBody();
            // Bank type is always sent as the literal "2"; the other fields are copied as they
            // stand from the inputs.
            body.setBankType("2");
            body.setAccount(accountEdit.getText());
            body.setBankName(bankNameView.getText().toString());
            body.setName(nameEdit.getText());
            body.setIdCard(idCardEdit.getText());
            body.setCode(codeEdit.getText().toString());
            // The outcome arrives asynchronously on accountResult, whose observer handles both the
            // success and the error path.
            viewModel.submitAccount(body);
        });

        sendCodeView.setOnClickListener(v -> sendVerificationCode());

        // Both branches dismiss the loading dialog opened before submitReport. The countdown
        // starts only on success, and an empty error message falls back to a generic
        // request-failed text.
        viewModel.followResult.observe(this, new ResultObserver2<String>() {
            @Override
            public void onError(int code, String msg) {
                dismissLoading();
                showLongToast(TextUtils.isEmpty(msg) ? ResourceUtils.getString(StringRes2.request_failed) : msg);
            }

            @Override
            public void onSuccess(String s) {
                dismissLoading();
                showLongToast(ResourceUtils.getString(StringRes2.wd_code_sent));
                startCountDown();
            }
        });
    }

    public void startCountDown() {
        // Runs the countdown on sendCodeView, the same view whose click triggers
        // sendVerificationCode.
        countDownHelper.startCountdownWithBackground(sendCodeView, null, getResources(), false);
    }

    public final void finishScreen() {
        finish();
    }

    @Override
    public void onViewClick(View v) {

    }

    public final void updateSubmitState() {
        // Enabled only when the code, ID, name and account fields are all non-empty; content and
        // bank name are not checked. For example, a code of "1" enables the button, but the length
        // check on submit then rejects it.
        boolean isEnable = !TextUtils.isEmpty(codeEdit.getText())
                && !TextUtils.isEmpty(idCardEdit.getText())
                && !TextUtils.isEmpty(nameEdit.getText())
                && !TextUtils.isEmpty(accountEdit.getText());

        submitView.setEnabled(isEnable);
    }

    public final void sendVerificationCode() {
        // The preconditions are network, then phone, then area code. Each failure shows its own
        // toast and sends nothing.
        if (!NetworkUtils.isAvailable(AppContext.getContext())) {
            showLongToast(ResourceUtils.getString(StringRes2.network_unavailable));
            return;
        }

        if (TextUtils.isEmpty(UserSession.getPhoneNum())) {
            showLongToast(ResourceUtils.getString(StringRes2.wd_phone_empty));
            return;
        }

        if (TextUtils.isEmpty(UserSession.getAreaCode())) {
            showLongToast(ResourceUtils.getString(StringRes2.wd_area_code_empty));
            return;
        }

        // With a helper, the request waits for its onSuccess callback. Without one, the loading
        // dialog and submitReport run directly.
        if (permissionHelper != null) {
            permissionHelper.startVerify();
        } else {
            showLoadingDialogMessage(ResourceUtils.getString(StringRes2.wd_code_sending));
            viewModel.submitReport(UserSession.getPhoneNum(),
                    UserSession.getAreaCode());
        }
    }

    public final void showBankCardDialog() {
        // The dialog is shown first and then given the current bankNames list.
        bankCardDialog.show();
        bankCardDialog.setBankData(bankNames);
    }

    @Override
    public void onBackPressed() {
        // Finishes the activity first, then lets the default back handling run as well.
        finishScreen();
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (permissionHelper != null) {
            // Passes configuration changes on so the helper can react to them.
            permissionHelper.onConfigurationChanged(newConfig);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (permissionHelper != null) {
            // Releases the helper when the activity is destroyed.
            permissionHelper.destroy();
        }
    }
}
