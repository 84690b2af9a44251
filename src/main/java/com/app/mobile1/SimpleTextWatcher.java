package com.app.mobile1;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * TextWatcher with empty bodies, so that callers override only the methods they need.
 */
public class SimpleTextWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
