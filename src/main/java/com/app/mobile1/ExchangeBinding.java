package com.app.mobile1;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView;
import com.fennevo.mobile.main.widget.AmountView;

/**
 * Binding for layout R.layout.fragment_exchange, the ticket-to-coin exchange page.
 */
public final class ExchangeBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;
    public final TextView backView;
    public final TextView hintText;
    public final AmountView ticketLayout;
    public final AmountView coinLayout;
    public final EditText amountInput;
    public final View allButton;
    public final View submitButton;
    public final TextView resultText;
    public final TextView rateText;
    public final TextView timesText;
    public final TextView amountLimitText;
    public final TextView flowText;
    public final PlaceholderView placeholderView;

    private ExchangeBinding(@NonNull FrameLayout root) {
        this.root = root;
        this.backView = root.findViewById(R.id.backView);
        this.hintText = root.findViewById(R.id.hintText);
        this.ticketLayout = root.findViewById(R.id.ticketLayout);
        this.coinLayout = root.findViewById(R.id.coinLayout);
        this.amountInput = root.findViewById(R.id.amountInput);
        this.allButton = root.findViewById(R.id.allButton);
        this.submitButton = root.findViewById(R.id.submitButton);
        this.resultText = root.findViewById(R.id.resultText);
        this.rateText = root.findViewById(R.id.rateText);
        this.timesText = root.findViewById(R.id.timesText);
        this.amountLimitText = root.findViewById(R.id.amountLimitText);
        this.flowText = root.findViewById(R.id.flowText);
        this.placeholderView = root.findViewById(R.id.placeholder_view);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static ExchangeBinding inflate(@NonNull LayoutInflater inflater) {
        return new ExchangeBinding((FrameLayout) inflater.inflate(R.layout.fragment_exchange, null, false));
    }
}
