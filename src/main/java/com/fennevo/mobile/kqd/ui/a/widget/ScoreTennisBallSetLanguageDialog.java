/*
 * Shows a full-width dialog pinned to the bottom of the screen, with three checkable tennis
 * language options. It checks the option that matches the stored value under "t_language_tenis". A
 * tap maps the tapped view to a language code from 1 to 3, hands that code to
 * SportLanguageSwitcher, shows a toast and closes. The codes are the same on both sides: 1 is the
 * c0w view, 2 is c0g and 3 is c0n.
 */
package com.fennevo.mobile.kqd.ui.a.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.app.mobile1.AnimationRes;
import com.app.mobile1.ColorRes7;
import com.app.mobile1.KvStorage;
import com.app.mobile1.LayoutIds6;
import com.app.mobile1.SportLanguageSwitcher;
import com.app.mobile1.StringRes5;
import com.app.mobile1.ToastUtils;
import com.app.mobile1.ViewIds4;
import com.fennevo.mobile.baselib.widget.CheckableTextView;

/**
 * 网球球队语言设置
 */
public class ScoreTennisBallSetLanguageDialog extends Dialog implements View.OnClickListener {

    public ScoreTennisBallSetLanguageDialog(@NonNull Context context) {
        // The AnimationRes.common_dialog style is passed as the dialog theme.
        super(context, AnimationRes.common_dialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initLanguageOptions has to run after setContentView, because it finds its views in this
        // layout.
        setContentView(LayoutIds6.j5o);
        Window view = getWindow();
        WindowManager.LayoutParams params = view.getAttributes();
        // Bottom gravity and full width turn the dialog into a sheet along the screen's bottom
        // edge. The transparent window background lets the layout's own shape show through.
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        view.setAttributes(params);
        view.setBackgroundDrawableResource(ColorRes7.transparent);
        view.setWindowAnimations(AnimationRes.dialog_bottom);
        initLanguageOptions();
    }

    public final void initLanguageOptions() {
        CheckableTextView tvCh = findViewById(ViewIds4.c0w);
        CheckableTextView tvCTr = findViewById(ViewIds4.c0g);
        CheckableTextView tvEn = findViewById(ViewIds4.c0n);
        tvCh.setOnClickListener(this);
        tvCTr.setOnClickListener(this);
        tvEn.setOnClickListener(this);
        // If nothing is stored, the default of 1 checks the first option. A stored value outside 1
        // to 3 leaves every option unchecked.
        int language = KvStorage.getIntOr("t_language_tenis", 1);
        switch (language) {
            case 1:
                tvCh.setChecked(true);
                break;
            case 2:
                tvCTr.setChecked(true);
                break;
            case 3:
                tvEn.setChecked(true);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Only the three option views register this listener, so one of the branches below always
        // replaces this default.
        int language = 1;
        if (ViewIds4.c0w == v.getId()) {
            language = 1;
        } else if (ViewIds4.c0g == v.getId()) {
            language = 2;
        } else if (ViewIds4.c0n == v.getId()) {
            language = 3;
        }
        // This runs on every tap, even when the user taps the option that is already checked.
        SportLanguageSwitcher.applyLanguage(language);
        ToastUtils.showToast(StringRes5.ho);
        dismiss();
    }
}
