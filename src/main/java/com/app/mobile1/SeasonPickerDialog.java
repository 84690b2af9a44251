package com.app.mobile1;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.fennevo.mobile.baselib.api.data.MatchLibTeamSeason;
import com.fennevo.mobile.common.widget.picker.OptionPickerView;

import java.util.List;

/**
 * Bottom wheel of a team's seasons, in the layout of SeasonPickerDialog2. The preselection
 * matches by year; confirm hands the season the wheel shows to the listener.
 */
public class SeasonPickerDialog extends BaseDialogFragment2 {

    public OptionPickerView<MatchLibTeamSeason> seasonPicker;
    public TextView cancelView;
    public TextView confirmView;
    public List<MatchLibTeamSeason> seasons;
    public MatchLibTeamSeason selectedSeason;
    public OnSeasonSelectedListener listener;

    @Override
    public int getLayoutId() {
        return LayoutRes3.j62;
    }

    @Override
    public void initView() {
        setupPicker();
    }

    @Override
    public void initData() {
        seasonPicker = findView(IdRes2.cb7);
        cancelView = findView(IdRes2.cb2);
        confirmView = findView(IdRes2.cbl);

        setBottomAligned(true);
        setFullWidth(true);
    }

    @Override
    public void initListener() {
        cancelView.setOnClickListener(this::onCancel);
        confirmView.setOnClickListener(this::onConfirm);
    }

    private void onCancel(View view) {
        dismiss();
    }

    private void onConfirm(View view) {
        if (listener != null) {
            listener.onSeasonSelected(seasonPicker.getOpt1SelectedData());
        }
        dismiss();
    }

    public final void setupPicker() {
        if (seasons == null) return;
        seasonPicker.setData(seasons);
        seasonPicker.setTextSize(16, true);
        seasonPicker.setAutoFitTextSize(true);
        if (AppConfig.getInstance().isNightMode()) {
            seasonPicker.setSelectedItemTextColorRes(ColorRes3.cs);
            seasonPicker.setNormalItemTextColorRes(ColorRes3.c8);
        } else {
            seasonPicker.setSelectedItemTextColorRes(ColorRes3.zg);
            seasonPicker.setNormalItemTextColorRes(ColorRes3.zw);
        }
        seasonPicker.setLineSpacing(16, true);
        seasonPicker.setVisibleItems(7);
        seasonPicker.setShowDivider(true);
        seasonPicker.setDividerColorRes(ColorRes7.y2);
        seasonPicker.setDividerHeight(1);
        seasonPicker.getOptionsWv1().setCyclic(false);
        if (selectedSeason == null) return;
        for (int i = 0; i < seasons.size(); i++) {
            if (TextUtils.equals(seasons.get(i).getYear(), selectedSeason.getYear())) {
                seasonPicker.setOpt1SelectedPosition(i);
                break;
            }
        }
    }

    public SeasonPickerDialog setSeasons(List<MatchLibTeamSeason> seasons) {
        this.seasons = seasons;
        return this;
    }

    public SeasonPickerDialog setSelectedSeason(MatchLibTeamSeason selectedSeason) {
        this.selectedSeason = selectedSeason;
        return this;
    }

    public SeasonPickerDialog setOnSeasonSelectedListener(OnSeasonSelectedListener listener) {
        this.listener = listener;
        return this;
    }

    public interface OnSeasonSelectedListener {
        void onSeasonSelected(MatchLibTeamSeason season);
    }
}
