/*
 * Combines a row of preset amount choices with a free-text amount field in one view. Each
 * constructor inflates the layout and wires the text field. setData then stores the raw amounts,
 * gives the choice row a display form of them, selects the first choice and binds the selection
 * callback. Choosing a preset clears the typed amount and forwards the raw amount to the listener
 * set through setOnChangeMoneyListener, while getText reads whatever was typed.
 */
package com.fennevo.mobile.user.widget;

import com.app.mobile1.StringConstants;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.app.mobile1.AppConfig2;
import com.app.mobile1.IdRes4;
import com.app.mobile1.ItemLayouts;

/**
 * 金额选择与输入布局
 */
public class WalletMoneyLayout extends LinearLayout {
    public EditText moneyEditText;
    public ChooseMoneyLayout chooseLayout;

    public WalletMoneyLayout(Context context) {
        super(context);
        initView();
    }

    public WalletMoneyLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public WalletMoneyLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Raw amounts from setData, indexed by choice position; null until setData runs.
     */
    public String[] moneyItems;

    /**
     * Pairs each raw amount with its display text, separated by a comma, so "100" becomes "100,¥
     * 100"; the output keeps the input's length and order.
     */
    public final String[] formatMoneyItems(String[] items) {
        String[] array = new String[items.length];
        for (int i = 0; i < items.length; i++) {
            array[i] = items[i] + ",¥ " + items[i];
        }
        return array;
    }

    public final void initView() {
        View rootView = LayoutInflater.from(getContext()).inflate(ItemLayouts.layout_wallet_money, this);
        chooseLayout = rootView.findViewById(IdRes4.choose_money_layout);
        moneyEditText = rootView.findViewById(IdRes4.et_money);
        moneyEditText.setHint(StringConstants.hint_input_money);
        moneyEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // 不允许以 0 开头
                if (!TextUtils.isEmpty(s) && s.length() == 1 && s.toString().startsWith("0")) {
                    s.clear();
                }
            }
        });
    }

    public ChooseMoneyLayout.OnChoseMoneyListener<String> changeMoneyListener;

    public final void bindChooseListener() {
        chooseLayout.setOnChoseMoneyListener(new ChooseMoneyLayout.OnChoseMoneyListener() {
            @Override
            public void onChoseMoney(int position, boolean isChose, Object val) {
                // Picking a preset wipes any typed amount at that moment, so getText returns an
                // empty string until the user types again.
                moneyEditText.setText("");
                if (null != changeMoneyListener) {
                    // Passes the raw amount from moneyItems, not the formatted display string.
                    changeMoneyListener.onChoseMoney(position, isChose, moneyItems[position]);
                }
            }
        });
    }

    public EditText getCommonEditText() {
        return moneyEditText;
    }

    public String getText() {
        return moneyEditText.getText().toString().trim();
    }

    /**
     * The items are stored before the choice callback is bound, since the callback indexes
     * moneyItems by position.
     */
    public void setData(String[] items) {
        this.moneyItems = items;
        chooseLayout.setMoneyData(formatMoneyItems(items));
        chooseLayout.setDefaultPositon(0);
        bindChooseListener();
    }

    public void setOnChangeMoneyListener(ChooseMoneyLayout.OnChoseMoneyListener<String> changeMoneyListener) {
        this.changeMoneyListener = changeMoneyListener;
    }
}
