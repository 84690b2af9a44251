package com.fennevo.mobile.kqd.ui.match.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.app.mobile1.AppSwitches;
import com.app.mobile1.KvStorage;

/**
 * Panel on the football score page for the score list's display mode ("f_score_model": 0 plain,
 * 1 odds, 2 half-time odds) and its order ("f_matchSort": by time or by league). It starts hidden.
 * A pick is stored, the panel reports the mode and whether the order changed.
 */
public class ScoreModelSelectionView extends LinearLayout {

    public interface OnScoreModeSelectionListener {
        void onSelected(int selectedMode, boolean sortChanged);
    }

    private static final String[] MODES = {"标准", "指数", "半场"};

    private final TextView[] modeViews = new TextView[MODES.length];
    private TextView sortView;
    private OnScoreModeSelectionListener listener;

    public ScoreModelSelectionView(Context context) {
        this(context, null);
    }

    public ScoreModelSelectionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.parseColor("#66000000"));
        setVisibility(GONE);
        LinearLayout row = new LinearLayout(context);
        row.setBackgroundColor(Color.WHITE);
        for (int i = 0; i < MODES.length; i++) {
            final int mode = i;
            modeViews[i] = createOption(context, MODES[i]);
            modeViews[i].setOnClickListener(v -> select(mode, false));
            row.addView(modeViews[i], new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        sortView = createOption(context, "");
        sortView.setOnClickListener(v -> select(KvStorage.getIntOr("f_score_model", 0), true));
        row.addView(sortView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private TextView createOption(Context context, String text) {
        TextView view = new TextView(context);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        view.setPadding(0, padding, 0, padding);
        view.setGravity(Gravity.CENTER);
        view.setText(text);
        return view;
    }

    public void setOnScoreModeSelectionListener(OnScoreModeSelectionListener listener) {
        this.listener = listener;
    }

    public void show() {
        refresh();
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    private void refresh() {
        int mode = KvStorage.getIntOr("f_score_model", 0);
        for (int i = 0; i < modeViews.length; i++) {
            modeViews[i].setTextColor(i == mode ? Color.parseColor("#2B7BF6") : Color.parseColor("#505B71"));
        }
        sortView.setText(KvStorage.getBooleanOr("f_matchSort", true) ? "按时间" : "按联赛");
        sortView.setTextColor(Color.parseColor("#505B71"));
    }

    /**
     * The sort option flips the order; a mode option keeps it.
     */
    private void select(int mode, boolean flipSort) {
        KvStorage.putInt("f_score_model", mode);
        AppSwitches.scoreSettings.setScoreModel(mode);
        if (flipSort) {
            boolean sort = !KvStorage.getBooleanOr("f_matchSort", true);
            KvStorage.putBoolean("f_matchSort", sort);
            AppSwitches.scoreSettings.setMatchSort(sort);
        }
        refresh();
        if (listener != null) {
            listener.onSelected(mode, flipSort);
        }
    }
}
