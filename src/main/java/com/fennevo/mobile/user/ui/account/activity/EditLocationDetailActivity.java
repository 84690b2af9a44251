/*
 * Shows a withdrawal form for commission money. The caller passes the available and
 * already-withdrawn amounts, a commission total and the minimum as intent extras, and the screen
 * divides every amount by 100 to show whole units. initViews binds the views, reads the extras and
 * fills the labels built around StringConstants.WITHDRAW_TEXT. initData needs those views: it
 * wires the method picker, the fill-all button, the account key filter, the confirm button, the
 * title bar and an event-bus update of the withdrawn total. submit checks the form, sends the
 * request through AttentionRepository and returns RESULT_OK to the launcher on success.
 */
package com.fennevo.mobile.user.ui.account.activity;

import com.app.mobile1.StringConstants;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.baselib.widget.ColumnWheelDialog;
import com.fennevo.mobile.baselib.widget.CommonEditText;
import com.fennevo.mobile.common.base.SystemBarActivity;
import com.fennevo.mobile.common.widget.CommonTitleBar;
import com.app.mobile1.ApiCallback;
import com.app.mobile1.AppConfig2;
import com.app.mobile1.AppContext2;
import com.app.mobile1.AttentionRepository;
import com.app.mobile1.DimenIds3;
import com.app.mobile1.DrawableRes2;
import com.app.mobile1.IdRes4;
import com.app.mobile1.LayoutRes3;
import com.app.mobile1.ShowTextProvider;
import com.app.mobile1.SpanUtils2;
import com.app.mobile1.StringRes2;
import com.app.mobile1.ToastUtil;

/**
 * 提现
 */
public class EditLocationDetailActivity extends SystemBarActivity {

    public CommonTitleBar titleBar;
    public TextView totalMoneyView;
    public TextView alreadyMoneyView;
    public TextView allButton;
    public CommonEditText amountInput;
    public CommonEditText accountInput;
    public Button confirmButton;
    public TextView balanceLabel;
    public TextView methodView;

    /**
     * Amounts from the extras are in hundredths of the shown unit: every display divides by 100
     * and every entered amount is multiplied by 100.
     */
    public int alreadyMoney;
    public int totalMoney;
    public int totalCommission;
    /**
     * Kept as the raw string extra and parsed with Integer.parseInt at each use, so it must be a
     * decimal integer string or those calls throw NumberFormatException.
     */
    public String leastMoney;

    public AttentionRepository presenter = new AttentionRepository();

    /**
     * -1 means no method has been picked yet; showMethodDialog sets it to 2 or 1, and submit
     * refuses to send while it is still -1.
     */
    public int payType = -1;

    /**
     * The order here is the order shown in the picker; the confirm handler in showMethodDialog
     * maps an item to a pay type by comparing its text with the primary string.
     */
    public ShowTextProvider[] pickerOptions = {
        new ShowTextProvider() {
            @Override
            public String getShowText() {
                return AppContext2.getString(StringRes2.withdraw_method_primary);
            }
        }, new ShowTextProvider() {
        @Override
        public String getShowText() {
            return AppContext2.getString(StringRes2.withdraw_method_secondary);
        }
    }, };

    @Override
    public void initViews() {
        titleBar = (CommonTitleBar) findViewById(IdRes4.title_bar);
        totalMoneyView = (TextView) findViewById(IdRes4.tv_total_money);
        alreadyMoneyView = (TextView) findViewById(IdRes4.tv_already_money);
        allButton = (TextView) findViewById(IdRes4.tv_withdraw_all);
        amountInput = (CommonEditText) findViewById(IdRes4.et_amount);
        accountInput = (CommonEditText) findViewById(IdRes4.et_account);
        confirmButton = (Button) findViewById(IdRes4.btn_confirm);
        balanceLabel = (TextView) findViewById(IdRes4.tv_balance);
        methodView = (TextView) findViewById(IdRes4.tv_pay_method);

        alreadyMoney = getIntent().getIntExtra("alreadyMoney", 0);
        totalMoney = getIntent().getIntExtra("totalMoney", 0);
        totalCommission = getIntent().getIntExtra("totalCommiss", 0);
        leastMoney = getIntent().getStringExtra("leastMoney");

        // Integer division drops the remainder, so a totalMoney of 12345 is shown as 123.
        totalMoneyView.setText(""+totalMoney/100);
        alreadyMoneyView.setText(""+alreadyMoney/100);

        titleBar.getLeftImageButton().setColorFilter(Color.parseColor("#1e1e1e"));
        titleBar.getRightImageButton().setImageResource(DrawableRes2.ic_title_right);
        ((TextView)findViewById(IdRes4.tv_least_money_tip)).setText("最低" + StringConstants.WITHDRAW_TEXT + "金额为"+ Integer.parseInt(leastMoney)/100+"元");
        amountInput.setHint("最低"+ StringConstants.WITHDRAW_TEXT +"为"+ Integer.parseInt(leastMoney)/100+"元");
        accountInput.setHint("请输入"+StringConstants.WITHDRAW_TEXT+"账号");
        methodView.setHint("请选择"+StringConstants.WITHDRAW_TEXT+"方式");
        titleBar.setCenterTitle("佣金"+StringConstants.WITHDRAW_TEXT);
        allButton.setText("全部"+StringConstants.WITHDRAW_TEXT);
        confirmButton.setText("确认"+StringConstants.WITHDRAW_TEXT);
        ((TextView)findViewById(IdRes4.tv_available_title)).setText("可"+StringConstants.WITHDRAW_TEXT+"金额");
        ((TextView)findViewById(IdRes4.tv_already_title)).setText("已"+StringConstants.WITHDRAW_TEXT+"金额");
        ((TextView)findViewById(IdRes4.tv_amount_title)).setText(StringConstants.WITHDRAW_TEXT+"金额");
        ((TextView)findViewById(IdRes4.tv_method_title)).setText(StringConstants.WITHDRAW_TEXT+"方式");
        ((TextView)findViewById(IdRes4.tv_account_title)).setText(StringConstants.WITHDRAW_TEXT+"账号");
        ((TextView)findViewById(IdRes4.tv_account_tip)).setText("请输入正确的"+StringConstants.WITHDRAW_TEXT+"账户，避免因账号错误导致损失");
    }

    @Override
    public void bindEvents() {

    }

    @Override
    public int getLayoutId() {
        return LayoutRes3.activity_edit_location_detail;
    }

    @Override
    public void initData() {
        methodView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               showMethodDialog();
            }
        });
       allButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fills in only the whole-unit part, so 12345 becomes "123". That entry then
                // passes the balance check in submit, because 12300 does not exceed 12345.
                amountInput.setText(String.valueOf(totalMoney/100));
            }
        });
        // Limits the account field to digits, ASCII letters and the listed symbols; the password
        // input type masks what is typed.
        accountInput.setKeyListener(new DigitsKeyListener() {
            @Override
            public char[] getAcceptedChars() {
                return "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ~!@#$%^&*()_+{}|:?\"<>/.,';\\][=-`".toCharArray();
            }

            @Override
            public int getInputType() {
                return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });

        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Action codes 1 and 2 close the screen; codes 3 and 4 open AuxiliaryLoginActivity
                // with the commission total and the withdrawn amount.
                if(action == 2 || action == 1){
                    finish();
                }
                if(action == 4 || action == 3){
                    AuxiliaryLoginActivity.start(EditLocationDetailActivity.this,totalCommission,alreadyMoney);
                }
            }
        });

        // Another screen can post a new withdrawn total under this key. The observer is tied to
        // this activity's lifecycle and shows the value divided by 100.
        LiveEventBus.get("KEY_WD_ALREADYMONEY",Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                alreadyMoneyView.setText(""+integer/100);
            }
        });
    }

    /**
     * The checks run in a fixed order and stop at the first failure, each with its own toast:
     * method picked, amount present, account present, amount within balance, amount at least the
     * minimum. Example: with totalMoney 5000 and leastMoney "1000", an entry of 60 fails the
     * balance check (6000 > 5000), and an entry of 5 fails the minimum check (5 < 10).
     */
    public final void submit() {

        String money = amountInput.getText().toString().trim();
        String account = accountInput.getText().toString().trim();

        if(-1 == payType){
            ToastUtil.show("请选择"+StringConstants.WITHDRAW_TEXT+"方式");
            return;
        }
        if (TextUtils.isEmpty(money)) {
            ToastUtil.show("请填写"+StringConstants.WITHDRAW_TEXT+"金额");
            return;
        }

        if (TextUtils.isEmpty(account)) {
            ToastUtil.show("请输入"+StringConstants.WITHDRAW_TEXT+"支付宝账号");
            return;
        }

        if(Integer.parseInt(money)*100 > totalMoney){
            ToastUtil.show("余额不足");
            return;
        }

        // The minimum is compared in whole units after integer division, so a leastMoney of "1050"
        // accepts an entry of 10.
        if(Integer.parseInt(money)  < Integer.parseInt(leastMoney)/100){
            ToastUtil.show("最低"+StringConstants.WITHDRAW_TEXT+"金额为"+ Integer.parseInt(leastMoney)/100+"元");
            return;
        }

        showLoadingDialog();

        // The amount is sent as a string scaled back up by 100; for example, an entry of 20 is
        // sent as "2000".
        presenter.submitTransferRequest(account,String.valueOf(Integer.parseInt(money) * 100),payType,new ApiCallback<String>(this) {
            @Override
            public void onSuccess(String data) {

                // Success does not dismiss the loading dialog here. Instead, after a one-second
                // delay the toast is shown, RESULT_OK is set and the activity finishes.
                new android.os.Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show(StringConstants.WITHDRAW_TEXT+"成功，等待审核");
                        setResult(RESULT_OK);
                        finish();
                    }
                }, 1000);

            }

            @Override
            public void onFailed(int errCode, String errMessage) {
                // On failure the loading dialog is cleared so the user can correct the form and
                // submit again.
                dismissLoading();
                ToastUtil.show(errMessage);

            }
        });
    }

    /**
     * Starts the screen for a result with request code 1100. The caller's onActivityResult then
     * sees that code with RESULT_OK after a successful submit. leastMoney must be a numeric
     * string, as noted on the field.
     */
    public static void launch(Activity activity,String uid,int alreadyMoney,int totalMoney, int totalCommiss,String leastMoney) {
        Intent intent = new Intent();
        intent.setClass(activity, EditLocationDetailActivity.class);
        intent.putExtra("uid", uid);
        intent.putExtra("alreadyMoney", alreadyMoney);
        intent.putExtra("totalMoney", totalMoney);
        intent.putExtra("totalCommiss", totalCommiss);
        intent.putExtra("leastMoney", leastMoney);
        activity.startActivityForResult(intent,1100);
    }

    @Override
    public void onPostInit() {

    }

    @Override
    public void onViewClick(View v) {

    }

    /**
     * Builds a new wheel dialog on each call with the two pickerOptions. Both buttons dismiss it,
     * and only the confirm button changes payType and the shown method text.
     */
    public final void showMethodDialog() {

        ColumnWheelDialog wheelDialog = new ColumnWheelDialog(this);
        wheelDialog.setVisibleItemCount(4);
        wheelDialog.setItemSpacing((int) getResources().getDimension(DimenIds3.dp_20));
        wheelDialog.setTextSize(getResources().getDimension(DimenIds3.sp_17));
        wheelDialog.show();
        wheelDialog.setTitle("请选择"+StringConstants.WITHDRAW_TEXT+"方式");
        wheelDialog.setItems(pickerOptions);
        wheelDialog.setCancelButton(SpanUtils2.colorText(AppContext2.getString(StringRes2.dialog_cancel),Color.parseColor("#a5a5a5")), new ColumnWheelDialog.OnButtonClickListener<ShowTextProvider>() {
            @Override
            public boolean onClick(View view, ShowTextProvider showTextProvider) {
                if (wheelDialog != null) {
                    wheelDialog.dismiss();
                }
                return false;
            }
        });

        // The mapping below compares displayed text, so the two option strings must differ; if
        // they were equal, both options would map to 2.
        wheelDialog.setConfirmButton(SpanUtils2.colorText(AppContext2.getString(StringRes2.dialog_confirm),Color.parseColor("#cb9a66")), new ColumnWheelDialog.OnButtonClickListener<ShowTextProvider>(){
            @Override
            public boolean onClick(View v, ShowTextProvider item) {
                if (wheelDialog != null) {
                    wheelDialog.dismiss();
                }
                // the first option maps to pay type 2, the other one to 1
                payType = item.getShowText().equals(AppContext2.getString(StringRes2.withdraw_method_primary)) ? 2 :1;
                // Showing the picked text fills the method field, which replaces the hint set in
                // initViews.
                methodView.setText(item.getShowText());

                return false;
            }
        });

    }
}
