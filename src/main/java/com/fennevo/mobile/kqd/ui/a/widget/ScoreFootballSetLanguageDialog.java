package com.fennevo.mobile.kqd.ui.a.widget;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Bottom sheet with three language choices for football: the basketball sheet, with the checked
 * choice read from "f_language".
 */
public class ScoreFootballSetLanguageDialog extends ScoreBasketballSetLanguageDialog {

    public ScoreFootballSetLanguageDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public String getLanguageKey() {
        return "f_language";
    }
}
