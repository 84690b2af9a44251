package com.app.mobile1;

import android.widget.EditText;

/**
 * The withdrawal page of the wallet in merchant mode: the amount to withdraw, which the wallet
 * screen reads when its action button is pressed.
 */
public class WithdrawFragment extends BaseFragment6 {
    public EditText amountInput;

    public static WithdrawFragment newInstance() {
        return new WithdrawFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_withdraw;
    }

    @Override
    public void initView() {
        amountInput = findViewById(R.id.et_amount);
    }

    public String getInputText() {
        return amountInput == null ? "" : amountInput.getText().toString();
    }
}
