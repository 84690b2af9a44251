/*
 * Bottom-sheet dialog that lets the user turn two esport push alerts, match start and match end,
 * on or off, and shows how many are on as an "n/2" label. onCreate sets the layout and window,
 * then initViews binds the two checkboxes and loads both flags from MatchSettingsStore. Each click
 * toggles one box, writes that flag back, moves checkedCount by one, stores the count and redraws
 * the label.
 */
package com.fennevo.mobile.kqd3.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fennevo.mobile.baselib.widget.CheckableTextViewCheckbox;
import com.app.mobile1.ColorRes;
import com.app.mobile1.StyleRes2;
import com.app.mobile1.LayoutRes;
import com.app.mobile1.ColorUtils3;
import com.app.mobile1.IdRes;
import com.app.mobile1.MatchSettingsStore;

public class ScoreEsportPushDialog extends Dialog implements View.OnClickListener {

    public TextView countView;
    /**
     * Number of enabled pushes, 0 to 2; rebuilt from the store by refreshCheckedState, then moved
     * by plus or minus one per click.
     */
    public int checkedCount = 0;
    public CheckableTextViewCheckbox matchStartCheckbox, matchEndCheckbox;
    public Context    context;

    public ScoreEsportPushDialog(@NonNull Context context) {
        super(context, StyleRes2.common_dialog);
        this.context = context;
    }

    public String getCountText() {
        // Views are bound only in initViews, so before onCreate runs this returns an empty string
        // instead of reading a null view.
        if (countView == null) return "";
        return countView.getText() + "";
    }

    public final void initViews() {
        countView = findViewById(IdRes.tv_select_count);
        matchStartCheckbox = findViewById(IdRes.cb_match_start);
        matchEndCheckbox = findViewById(IdRes.cb_match_end);

        matchStartCheckbox.setTitle("比赛开始");
        matchStartCheckbox.setSubTitle("赛前5分钟");
        matchEndCheckbox.setTitle("比赛结束");

        refreshCheckedState();

        matchStartCheckbox.setOnClickListener(this);
        matchEndCheckbox.setOnClickListener(this);
    }

    public void refreshCheckedState() {
        // The count is reset and recomputed from the stored flags; for example, start on and end
        // off gives 1 and the label "1/2".
        checkedCount  = 0;
        //比赛开始
        boolean matchStartOpen = MatchSettingsStore.isMatchStartPushOpen();
        matchStartCheckbox.setChecked(matchStartOpen);
        checkedCount += matchStartOpen ? 1 : 0;
        //比赛结束
        boolean matchEndOpen = MatchSettingsStore.isMatchEndPushOpen();
        matchEndCheckbox.setChecked(matchEndOpen);
        checkedCount += matchEndOpen ? 1 : 0;
        showCount(checkedCount + "/2");
    }

    public final void showCount(String msg) {
        SpannableStringBuilder builder = new SpannableStringBuilder(msg);
        // 高亮已选数量
        builder.setSpan(new ForegroundColorSpan(ColorUtils3.getColor(context, ColorRes.highlight)), 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        countView.setText(builder);
    }

    public final void onCheckChanged(CheckableTextViewCheckbox item, boolean checked) {
        int id = item.getId();
        if (id == IdRes.cb_match_start) {
            MatchSettingsStore.setMatchStartPushOpen(checked);
        } else if (id == IdRes.cb_match_end) {
            MatchSettingsStore.setMatchEndPushOpen(checked);
        }
        // A relative update, so it relies on checkedCount matching the checkboxes, which
        // refreshCheckedState sets when the views are built.
        checkedCount += checked ? 1 : -1;
        MatchSettingsStore.setPushOpenCount(checkedCount);
        showCount(checkedCount + "/2");
    }

    @Override
    public void onClick(View v) {
        if (v instanceof CheckableTextViewCheckbox) {
            CheckableTextViewCheckbox item = (CheckableTextViewCheckbox) v;
            // Toggling first means isChecked already reports the new state passed to
            // onCheckChanged.
            item.toggle();
            onCheckChanged(item, item.isChecked());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.dialog_score_esport_push);

        final Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Docks the dialog to the bottom edge at full width; the changes apply only once written
        // back through setAttributes.
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        window.setBackgroundDrawableResource(ColorRes.transparent);
        window.setWindowAnimations(StyleRes2.dialog_bottom);

        // Runs after setContentView because findViewById needs the inflated layout.
        initViews();
    }
}
