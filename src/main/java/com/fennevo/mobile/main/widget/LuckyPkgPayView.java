/*
 * Shows a payment confirmation for a lucky package: the total price, the balance, and an action
 * button whose label and result depend on the sufficient flag. updateViews renders every text from
 * the price, balance and sufficient fields and runs once during initViews. Taps go to the
 * LuckyPkgViewClickListener. Cancel sends code 5. The action button sends code 6 with payParams
 * when sufficient is true and code 7 otherwise.
 */
package com.fennevo.mobile.main.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fennevo.mobile.baselib.data.live.data.entity.LuckyPkgParams;
import com.app.mobile1.IdRes3;
import com.app.mobile1.LayoutIds;
import com.app.mobile1.LuckyPkgViewClickListener;
import com.app.mobile1.StringUtils4;

/**
 * 支付
 */
public class LuckyPkgPayView extends RelativeLayout {

    private LuckyPkgViewClickListener onViewClickListener;

    private Context context;

    private TextView totalText;
    private TextView balanceText;
    private TextView actionText;
    private TextView cancelText;

    /**
     * Chooses both the balance styling in updateViews and which code the action button sends.
     */
    private boolean sufficient;
    private long balance;
    /**
     * Shown as the total, e.g. 100 renders as 100球钻.
     */
    private long price;

    private LuckyPkgParams payParams;

    public LuckyPkgPayView(Context context) {
        this(context, null);
    }

    public LuckyPkgPayView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public LuckyPkgPayView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        this.context = context;
        initViews();
        initClickListeners();
    }

    public void setOnViewClickListener(LuckyPkgViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    private void initClickListeners() {
        cancelText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onViewClickListener != null) {
                    onViewClickListener.onViewClick(5);
                }
            }
        });

        actionText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the same flag as updateViews, so the label shown (确认支付 or 去充值) matches the
                // code sent.
                if (sufficient) {
                    if (onViewClickListener != null) {
                        onViewClickListener.onViewClickWithParams(6, payParams);
                    }
                } else {
                    if (onViewClickListener != null) {
                        onViewClickListener.onViewClick(7);
                    }
                }
            }
        });
    }

    private void initViews() {
        LayoutInflater.from(context).inflate(LayoutIds.zg, this, true);
        totalText = findViewById(IdRes3.jad);
        balanceText = findViewById(IdRes3.jab);
        actionText = findViewById(IdRes3.ja6);
        cancelText = findViewById(IdRes3.jaf);

        updateViews();
    }

    private void updateViews() {
        totalText.setText(price + "球钻");
        if (sufficient) {
            // The balance goes through StringUtils4.formatNumber as a string; grey text marks a
            // sufficient balance.
            balanceText.setText("余额: " + StringUtils4.formatNumber(balance + "") + "球钻");
            balanceText.setTextColor(Color.parseColor("#a2a2a2"));
            actionText.setText("确认支付");
        } else {
            // Red text and the 去充值 label mark an insufficient balance.
            balanceText.setText("余额不足(余额" + StringUtils4.formatNumber(balance + "") + "球钻)");
            balanceText.setTextColor(Color.parseColor("#f5001e"));
            actionText.setText("去充值");
        }
    }
}
