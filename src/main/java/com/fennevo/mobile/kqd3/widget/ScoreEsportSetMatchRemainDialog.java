/*
 * Bottom-sheet dialog offering three match reminder choices, stored in MatchSettingsStore as type
 * 1, 2 or 3. initViews marks the stored choice as checked. A click maps the tapped view to its
 * type, passes the matching text to the listener, saves the type and closes the dialog.
 */
package com.fennevo.mobile.kqd3.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.fennevo.mobile.baselib.widget.CheckableTextView;
import com.app.mobile1.ColorRes;
import com.app.mobile1.StyleRes2;
import com.app.mobile1.LayoutRes;
import com.app.mobile1.IdRes;
import com.app.mobile1.MatchSettingsStore;

public class ScoreEsportSetMatchRemainDialog extends Dialog implements View.OnClickListener {
    /**
     * Optional; if it stays null, a selection is only saved.
     */
    public OnRemainSelectedListener listener;

    public ScoreEsportSetMatchRemainDialog(@NonNull Context context) {
        super(context, StyleRes2.common_dialog);
    }

    public final void initViews() {
        CheckableTextView tvOne = findViewById(IdRes.tv_remain_first);
        CheckableTextView tvTwo = findViewById(IdRes.tv_remain_second);
        CheckableTextView tvThree = findViewById(IdRes.tv_remain_third);

        tvOne.setOnClickListener(this);
        tvTwo.setOnClickListener(this);
        tvThree.setOnClickListener(this);

        int saved = MatchSettingsStore.getMatchRemainType();
        // A stored value other than 1, 2 or 3 leaves all three options unchecked.
        switch (saved) {
            case 1:
                tvOne.setChecked(true);
                break;
            case 2:
                tvTwo.setChecked(true);
                break;
            case 3:
                tvThree.setChecked(true);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Defaults to 1, so a click from any view other than the three options is treated as the
        // first choice.
        int code = 1;
        if (IdRes.tv_remain_first == id) {
            code = 1;
        } else if (IdRes.tv_remain_second == id) {
            code = 2;
        } else if (IdRes.tv_remain_third == id) {
            code = 3;
        }
        if (listener != null) {
            // The listener receives the display text for the code, not the code itself, and is
            // called before the new type is saved.
            listener.onSelected(MatchSettingsStore.getMatchRemainText(code));
        }
        MatchSettingsStore.setMatchRemainType(code);
        // The dialog closes after every choice, so the checked marks are set only once, when
        // initViews runs.
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.dialog_score_esport_set_match_remain);

        final Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        window.setBackgroundDrawableResource(ColorRes.transparent);
        window.setWindowAnimations(StyleRes2.dialog_bottom);

        initViews();
    }

    public void setListener(OnRemainSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnRemainSelectedListener {
        void onSelected(String remain);
    }
}
