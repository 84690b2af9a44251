/*
 * A screen that moves a wallet balance to one of three destinations, chosen by the bindType extra
 * that start() passes in; 0, 1 and 2 change the title, the visible sections and whether an SMS
 * code is required. parseIntent reads the extras, onPostInit creates the view model, initViews
 * finds views and builds the dialogs, initData wires the observers and listeners, and bindEvents
 * loads the purse. Because initViews reads bindType and account, it depends on parseIntent having
 * run first. A withdraw click validates the amount, stores amountFen and verifyCode, then opens
 * either the set-password tip or the password dialog. The password dialog's confirm sends the
 * request, and the withdrawResult observer resets the form, posts a refresh event and navigates
 * away.
 */
package com.fennevo.mobile.user.ui.account.activity;

import com.app.mobile1.StringConstants;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.baselib.widget.AnimationEditText;
import com.fennevo.mobile.baselib.widget.CommonEditText;
import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView;
import com.fennevo.mobile.common.base.SystemBarActivity;
import com.fennevo.mobile.common.dialog.CommonDialog;
import com.fennevo.mobile.common.widget.CommonTitleBar;
import com.fennevo.mobile.user.data.PurseData;
import com.fennevo.mobile.user.data.WdData;
import com.fennevo.mobile.user.widget.WdPasswordDialog;
import com.app.mobile1.AppContext2;
import com.app.mobile1.AppConfig2;
import com.app.mobile1.CaptchaHelper;
import com.app.mobile1.StringUtils4;
import com.app.mobile1.FontManager;
import com.app.mobile1.IdRes4;
import com.app.mobile1.ItemLayouts;
import com.app.mobile1.NetworkUtils;
import com.app.mobile1.ParseUtils;
import com.app.mobile1.ResultObserver2;
import com.app.mobile1.Resource;
import com.app.mobile1.SmsCodeCountdown;
import com.app.mobile1.SpanUtils2;
import com.app.mobile1.StringRes2;
import com.app.mobile1.UserSession;
import com.app.mobile1.WalletViewModel3;

public class NewsCustomPageActivity extends SystemBarActivity {

    /**
     * Null until onPostInit; bindEvents, initData and the captcha callback all call into it, so
     * they must run after it is assigned.
     */
    public WalletViewModel3 viewModel;

    public TextView accountHint, sendCodeButton;//手机号码，发送验证码的按钮
    /**
     * Created in initData rather than initViews, so startCountdown relies on initData having run
     * before any code result arrives.
     */
    public SmsCodeCountdown smsCountdown;
    public CommonDialog tipDialog;//提示弹框
    public WdPasswordDialog passwordDialog;//钱包密码


    /**
     * Created once in initViews. While it is non-null, sendVerifyCode goes through captcha
     * verification, and the code request is only sent from its onSuccess callback.
     */
    public CaptchaHelper captchaHelper;

    //view
    public CommonTitleBar titleBar;
    public PlaceholderView placeholderView;//占位控件
    public TextView balanceText, tipText, amountLine, withdrawButton; //可用额度  单笔最大 线 提现按钮
    public AnimationEditText amountEdit;//金额输入框
    public CommonEditText codeEdit; //验证码输入框
    public TextView feeTipText, feeText; //个税提示 收款账户
    public RelativeLayout feeLayout;
    public LinearLayout bankInfoLayout;

    //提现方式 单笔最大数额
    public int bindType = 0, maxAmount = 10000;
    /**
     * Passed unchanged to requestWithdraw and shown masked in updateFeeTexts; it stays null if the
     * intent carried no "account" extra.
     */
    public String account;

    //数据变量
    public PurseData purseData; //钱包数据
    /**
     * Captured when withdraw is clicked and read later by the password dialog's confirm, so the
     * request uses the values from that click; for example, typing "12.34" stores "1234".
     */
    public String amountFen, verifyCode; //提现金额(分) 验证码


    /**
     * The extra keys here must match the ones read in parseIntent.
     */
    public static void start(Activity activity, int bindType, String account) {
        Intent intent = new Intent(activity, com.fennevo.mobile.user.ui.account.activity.NewsCustomPageActivity.class);
        intent.putExtra("bindType", bindType);
        intent.putExtra("account", account);
        activity.startActivity(intent);
    }

    @Override
    public void parseIntent() {
        super.parseIntent();
        // With no intent, the field defaults stay in place: bindType 0 and account null.
        if (getIntent() != null) {
            bindType = getIntent().getIntExtra("bindType", 0);
            account = getIntent().getStringExtra("account");
        }
    }

    @Override
    public int getLayoutId() {
        return ItemLayouts.activity_news_custom_page;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    public void bindEvents() {
        // The purseResult observer calls hidePlaceholder, which ends this loading state whatever
        // the outcome.
        showPageLoading();
        viewModel.loadPurse();
    }

    @Override
    public void onPostInit() {
        viewModel = getViewModel(WalletViewModel3.class);
    }

    /**
     * Left empty; every click is handled by its own listener set in initData.
     */
    @Override
    public void onViewClick(View v) {

    }

    @Override
    public void initViews() {
        // The guard keeps an existing helper, and its callback, if initViews runs again.
        if (captchaHelper == null) {
            captchaHelper = new CaptchaHelper(this, new CaptchaHelper.CaptchaCallback() {
                @Override
                public void onSuccess() {
                    showLoadingDialogMessage(AppContext2.getString(StringRes2.sending_code));
                    // The code is requested only after captcha success; the result comes back
                    // through the codeResult observer.
                    viewModel.requestCode(UserSession.getPhoneNum(), UserSession.getAreaCode());
                }

                @Override
                public void onFailed(int errorCode, String errorMsg) {

                }
            });

        }

        //初始化
        titleBar = findViewById(IdRes4.title_bar);
        placeholderView = findViewById(IdRes4.placeholder_view);

        balanceText = findViewById(IdRes4.tv_balance);
        tipText = findViewById(IdRes4.tv_tip);
        amountLine = findViewById(IdRes4.amount_line);
        withdrawButton = findViewById(IdRes4.btn_withdraw);

        amountEdit = findViewById(IdRes4.et_amount);
        amountEdit.setInputTypeFace(FontManager.getTypeface());

        feeTipText = findViewById(IdRes4.tv_fee_tip);
        feeLayout = findViewById(IdRes4.layout_fee);
        feeText = findViewById(IdRes4.tv_fee);
        // Only the bank-card mode gets the custom typeface; null falls back to the default.
        feeText.setTypeface(bindType == 2 ? FontManager.getTypeface() : null);
        bankInfoLayout = findViewById(IdRes4.layout_bank_info);
        codeEdit = findViewById(IdRes4.et_code);
        accountHint = findViewById(IdRes4.tv_account_hint);
        sendCodeButton = findViewById(IdRes4.btn_send_code);


        // Shown by the withdraw click when the purse has no password set.
        tipDialog = new CommonDialog(context, "", AppContext2.getString(StringRes2.password_not_set_tip), true);
        passwordDialog = new WdPasswordDialog(context);

        //控件赋值
        updateFeeTexts();


        ((TextView) findViewById(IdRes4.tv_available_label)).setText("可" + StringConstants.WITHDRAW_TEXT + "球钻数量");
        ((TextView) findViewById(IdRes4.tv_amount_label)).setText(StringConstants.WITHDRAW_TEXT + "球钻");
        ((TextView) findViewById(IdRes4.tv_all)).setText("全部" + StringConstants.WITHDRAW_TEXT);
        // This runs after updateFeeTexts, so for bindType 1 and 2 it replaces the fee tip that
        // method wrote.
        feeTipText.setText(StringConstants.WITHDRAW_TEXT + "到消费钱包无个税");
        amountEdit.setHint("请输入" + StringConstants.WITHDRAW_TEXT + "球钻数量");


    }

    @Override
    public void initData() {
        smsCountdown = SmsCodeCountdown.Factory.create();

        // ResultObserver2 splits the result into onError and onSuccess.
        viewModel.codeResult.observe(this, new ResultObserver2<String>() {
            @Override
            public void onError(int code, String msg) {
                dismissLoading();
                // An empty server message falls back to a generic failure string.
                showLongToast(TextUtils.isEmpty(msg) ? AppContext2.getString(StringRes2.request_failed) : msg);
            }

            @Override
            public void onSuccess(String result) {
                dismissLoading();
                showLongToast(AppContext2.getString(StringRes2.code_sent));
                // The countdown starts only on success, so a failed request leaves the send button
                // usable.
                startCountdown();
            }
        });

        viewModel.withdrawResult.observe(this, new Observer<Resource<WdData>>() {
            @Override
            public void onChanged(Resource<WdData> data) {
                dismissLoading();
                // Any exception while handling the result or starting the next screen is printed
                // rather than thrown.
                try {
                    if (data.isSuccessed()) {
                        showLongToast(StringConstants.WITHDRAW_TEXT + "申请已提交");
                        // The form is reset before the event is posted, so listeners see the
                        // server's WdData, not the screen's state.
                        resetAfterWithdraw(data.getData());
                        // 通知其他页面刷新数据
                        LiveEventBus.get("KEY_REFRESH_WD_ACTIVITY", WdData.class).post(data.getData());

                        // Opens the next screen with a clear-top flag and does not call finish
                        // itself.
                        InteractiveEditActivity.start(NewsCustomPageActivity.this, Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    } else {
                        showLongToast(TextUtils.isEmpty(data.getErrorMsg()) ? StringConstants.WITHDRAW_TEXT+"申请失败" : data.getErrorMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // There are three outcomes: success with data fills the screen, failure shows the error,
        // and success with null data shows the empty message.
        viewModel.purseResult.observe(this, new Observer<Resource<PurseData>>() {
            @Override
            public void onChanged(Resource<PurseData> data) {
                hidePlaceholder();
                if (data.isSuccessed() && data.getData() != null) {
                    showPurseData(data.getData());
                } else if (!data.isSuccessed()) {
                    showErrorMessage(data.getErrorMsg());
                } else {
                    showEmptyMessage(AppContext2.getString(StringRes2.no_data));
                }
            }
        });

        // Copies the full balance into the field and puts the cursor at its end. This throws if
        // tapped before the purse has loaded.
        findViewById(IdRes4.tv_all).setOnClickListener(v -> {
            amountEdit.setText(purseData.getBalance());
            amountEdit.setSelection(purseData.getBalance().length());
        });

        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int p, String s) {
                // 左侧返回按钮
                if (p == 2) {
                    finish();
                }
            }
        });


        amountEdit.setOnEditTextFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // 有焦点或已输入时高亮，否则恢复灰色
                int color = -1856398;
                if (!hasFocus && TextUtils.isEmpty(amountEdit.getText())) {
                    color = -1710614;
                }
                amountLine.setBackgroundColor(color);
            }
        });

        // Two-decimal limit. Typing "1.234" puts 3 digits after the dot, so the character at
        // index+3 is deleted, giving "1.23". The deletion fires this watcher again, so a longer
        // paste is trimmed one character per pass.
        amountEdit.setTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The submit button is re-evaluated on every amount change; the code field's
                // watcher does the same.
                updateSubmitEnabled();
            }

            @Override
            public void afterTextChanged(Editable s) {
                // 最多保留两位小数
                String string = s.toString().trim();
                int index = string.indexOf(".");
                if (index < 0) {
                    return;
                }
                int length = string.length() - index - 1;
                if (length > 2) {
                    s.delete(index + 1 + 2, index + 1 + 3);
                }
            }
        });

        codeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateSubmitEnabled();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        withdrawButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in order and the first failure wins. For example, with threshold
                // "10", balance "50" and maxAmount 10000, "5" fails the minimum and "60" passes
                // the minimum and maximum but fails the balance check.
                String money = amountEdit.getText();
                double fee = ParseUtils.parseDouble(money);
                if (fee == 0.0) {
                    showLongToast("无效" + StringConstants.WITHDRAW_TEXT + "球钻");
                } else if (fee < ParseUtils.parseDouble(purseData.getWdThreshold())) {
                    showLongToast("最低" + StringConstants.WITHDRAW_TEXT + "球钻:" + purseData.getWdThreshold());
                } else if (ParseUtils.parseDouble(money) > maxAmount) {
                    showLongToast("超过最大" + StringConstants.WITHDRAW_TEXT + "金额");
                } else if (ParseUtils.parseDouble(money) > ParseUtils.parseDouble(purseData.getBalance())) {
                    showLongToast("超过最大" + StringConstants.WITHDRAW_TEXT + "金额");
                } else {
                    verifyCode = codeEdit.getText().toString();
                    // Rounding absorbs floating-point error, so 12.34 × 100 becomes 1234 even if
                    // the product is slightly below it.
                    amountFen = Math.round(ParseUtils.parseDouble(money) * 100) + "";
                    // A purse password equal to the literal text "null", or empty, counts as not
                    // set.
                    if ("null".equals(purseData.getPassword()) || TextUtils.isEmpty(purseData.getPassword())) {
                        tipDialog.show();
                        // The confirm label is set after show().
                        tipDialog.setConfirmText(AppContext2.getString(StringRes2.set_password_confirm));
                    } else {
                        passwordDialog.show();
                    }
                }
            }
        });

        passwordDialog.setListener(new WdPasswordDialog.OnPasswordListener() {
            @Override
            public void onConfirm(String password) {
                if (purseData == null) {
                    return;
                }

                // The input is encrypted and the dialog cleared before any check, so the field is
                // empty whatever happens next.
                String pwd = ParseUtils.encrypt(password);
                passwordDialog.clearText();
                if (TextUtils.isEmpty(password)) {
                    showLongToast(AppContext2.getString(StringRes2.password_empty));
                    return;
                }
                // The encrypted input is compared with the password held in purseData; a mismatch
                // closes the dialog and sends nothing.
                if (!purseData.getPassword().equals(pwd)) {
                    showLongToast(AppContext2.getString(StringRes2.password_wrong));
                    passwordDialog.dismiss();
                    return;
                }
                passwordDialog.dismiss();
                showLoadingDialog();
                // Uses the encrypted password together with the amountFen and verifyCode captured
                // on the withdraw click.
                viewModel.requestWithdraw(bindType, pwd, amountFen, account, verifyCode);
            }

            @Override
            public void onCancel() {
                // Cancel opens the same MAnchorActivity screen that the tip dialog's confirm
                // opens.
                MAnchorActivity.start(NewsCustomPageActivity.this);
                passwordDialog.dismiss();
            }
        });

        tipDialog.setListener(new CommonDialog.ButtonListener() {
            @Override
            public void onConfirm() {
                MAnchorActivity.start(NewsCustomPageActivity.this);
                tipDialog.dismiss();
            }

            @Override
            public void cancel() {

            }
        });

        sendCodeButton.setOnClickListener(view -> {
            sendVerifyCode();
        });
    }


    public void startCountdown() {
        // The countdown is drawn on the send-code button itself.
        smsCountdown.startCountdownWithBackground(sendCodeButton, null, getResources(), false);
    }

    /**
     * Stores the purse so later validation can use its threshold, balance and password. The tip
     * shows the maxAmount field, not a value from the data.
     */
    public final void showPurseData(PurseData data) {
        purseData = data;
        String balance = data.getBalance();
        balanceText.setText(balance);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("单笔最大" + StringConstants.WITHDRAW_TEXT + "球钻为")
                .append(SpanUtils2.colorText(String.valueOf(maxAmount), -1856398));
        tipText.setText(builder);
    }

    /**
     * The amount is cleared even when data is null; otherwise the balance shows the server's
     * remaining amount and the code is cleared.
     */
    public final void resetAfterWithdraw(WdData data) {
        amountEdit.setText("");
        if (data == null) {
            return;
        }
        balanceText.setText(data.getLeftAmount());
        if (!TextUtils.isEmpty(codeEdit.getText())) {
            codeEdit.setText("");
        }
    }

    public final void updateSubmitEnabled() {
        // For example, "0.01" with a 5-character code enables submit for bindType 0 but not for 1
        // or 2, which need exactly 6 characters.
        boolean amountReady = ParseUtils.parseDouble(amountEdit.getText().toString()) > 0;
        boolean codeReady = codeEdit.getText().length() == 6;
        withdrawButton.setEnabled(bindType == 0 ? amountReady : amountReady && codeReady);
    }

    /**
     * Checks run in order: network, then phone, then area code; each failure shows one toast and
     * stops.
     */
    public final void sendVerifyCode() {
        if (!NetworkUtils.isConnected()) {
            showLongToast(AppContext2.getString(StringRes2.network_unavailable));
        } else if (TextUtils.isEmpty(UserSession.getPhoneNum())) {
            showLongToast(AppContext2.getString(StringRes2.phone_empty));
        } else if (TextUtils.isEmpty(UserSession.getAreaCode())) {
            showLongToast(AppContext2.getString(StringRes2.area_code_empty));
        } else {
            if (captchaHelper!=null){
                captchaHelper.startVerify();
            }else {
                showLoadingDialogMessage(AppContext2.getString(StringRes2.sending_code));
                viewModel.requestCode(UserSession.getPhoneNum(), UserSession.getAreaCode());
            }

        }
    }

    public final void updateFeeTexts() {
        // Any bindType other than 0 or 2 gets the Alipay title.
        titleBar.setCenterTitle(AppContext2.getString(bindType == 0 ? StringRes2.title_to_wallet : bindType == 2 ? StringRes2.title_to_bank_card : StringRes2.title_to_alipay));
        feeLayout.setVisibility(bindType == 0 ? View.GONE : View.VISIBLE);
        bankInfoLayout.setVisibility(bindType != 0 ? View.VISIBLE : View.GONE);
        if (feeLayout.getVisibility() == View.VISIBLE) {
            feeTipText.setText((bindType == 1) ? (StringConstants.WITHDRAW_TEXT + "到支付宝，平台代缴20%个税") : (StringConstants.WITHDRAW_TEXT + "到银行卡，平台代缴20%个税"));
            // feeText receives this text and is then overwritten below, so the label plus masked
            // account is what shows.
            feeText.setText((bindType == 1) ? (StringConstants.WITHDRAW_TEXT + "到支付宝，平台代缴20%个税") : (StringConstants.WITHDRAW_TEXT + "到银行卡，平台代缴20%个税"));
            StringBuilder text = new StringBuilder();
            text.append((bindType == 2) ? (AppContext2.getString(StringRes2.bank_card_label)) : (AppContext2.getString(StringRes2.alipay_account_label)));
            // Bank-card accounts are masked with 4,4 and the others with 3,4.
            text.append((bindType == 2) ? (StringUtils4.mask(account, "*", 4, 4)) : (StringUtils4.mask(account, "*", 3, 4)));
            feeText.setText(text.toString());
            StringBuilder accountStr = new StringBuilder();
            accountStr.append(AppContext2.getString(StringRes2.phone_label)).append(StringUtils4.maskPhone(UserSession.getPhoneNum()));
            accountHint.setText(accountStr.toString());
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (captchaHelper != null) {
            // Forwards configuration changes so the captcha helper can adjust its view.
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
}
