/*
 * Shows a bottom-sheet dialog with three checkable language choices for basketball scores.
 * initLanguageChoices reads the current choice, 1 to 3, from the key that getLanguageKey returns
 * and checks the matching view. A tap maps the view id back to its number, hands it to
 * SportLanguageSwitcher, shows a toast and closes.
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

import com.fennevo.mobile.baselib.widget.CheckableTextView;
import com.app.mobile1.AnimationRes;
import com.app.mobile1.KvStorage;
import com.app.mobile1.ViewIds4;
import com.app.mobile1.StringRes5;
import com.app.mobile1.LayoutIds6;
import com.app.mobile1.ToastUtils;
import com.app.mobile1.SportLanguageSwitcher;
import com.app.mobile1.ColorRes7;

public class ScoreBasketballSetLanguageDialog extends Dialog implements View.OnClickListener {

    public ScoreBasketballSetLanguageDialog(@NonNull Context context) {
        super(context, AnimationRes.common_dialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the same layout as the baseball language dialog, so the same three view ids are
        // found.
        setContentView(LayoutIds6.j5o);
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        window.setBackgroundDrawableResource(ColorRes7.transparent);
        window.setWindowAnimations(AnimationRes.dialog_bottom);
        initLanguageChoices();
    }

    public final void initLanguageChoices() {
        CheckableTextView tvChoice1 = findViewById(ViewIds4.c0w);
        CheckableTextView tvChoice2 = findViewById(ViewIds4.c0g);
        CheckableTextView tvChoice3 = findViewById(ViewIds4.c0n);
        tvChoice1.setOnClickListener(this);
        tvChoice2.setOnClickListener(this);
        tvChoice3.setOnClickListener(this);
        // The key comes from getLanguageKey, so a subclass can point this read at another key; a
        // missing value means 1.
        int selected = KvStorage.getIntOr(getLanguageKey(), 1);
        switch (selected) {
            case 1:
                tvChoice1.setChecked(true);
                break;
            case 2:
                tvChoice2.setChecked(true);
                break;
            case 3:
                tvChoice3.setChecked(true);
                break;
            // A stored number outside 1 to 3 leaves all choices unchecked.
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // This default applies when the clicked id is none of the three choices.
        int newType = 1;
        int id = v.getId();
        if (ViewIds4.c0w == id) {
            newType = 1;
        } else if (ViewIds4.c0g == id) {
            newType = 2;
        } else if (ViewIds4.c0n == id) {
            newType = 3;
        }
        // Only the read side uses getLanguageKey; this path writes no key itself.
        SportLanguageSwitcher.applyLanguage(newType);
        ToastUtils.show(StringRes5.ho);
        dismiss();
    }

    /**
     * The storage key of the checked choice.
     */
    public String getLanguageKey() {
        return "b_language_basket";
    }
}
