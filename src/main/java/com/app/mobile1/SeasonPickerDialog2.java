/*
 * A bottom-aligned, full-width dialog with a one-column, non-cyclic picker of seasons. Callers
 * chain setSeasons, setSelectedSeason and setListener before the views are built. setupPicker
 * fills and styles the picker and moves it to the season whose id matches the preselected one.
 * Confirm hands the picker's current item to the listener and closes the dialog, while cancel only
 * closes it.
 */
package com.app.mobile1;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.fennevo.mobile.baselib.api.data.MatchLibSeason;
import com.fennevo.mobile.common.widget.picker.OptionPickerView;

import java.util.List;

public class SeasonPickerDialog2 extends BaseDialogFragment2 {

    public OptionPickerView<MatchLibSeason> seasonPicker;
    public TextView cancelView;
    public TextView confirmView;

    // 数据
    public List<MatchLibSeason> seasons;
    /**
     * Used only to choose the initial position; the confirmed value comes from the picker.
     */
    public MatchLibSeason selectedSeason;

    // 回调
    public OnSeasonSelectedListener listener;

    @Override
    public int getLayoutId() {
        return LayoutRes3.j62;
    }

    @Override
    public void initView() {
        // setupPicker reads seasonPicker and seasons, so the picker view must already be bound and
        // setSeasons already called when this runs.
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
        ViewTracker.INSTANCE.vibrateIfAllowed();

        if (listener != null) {
            // The listener receives the picker's highlighted item, not selectedSeason; with no
            // listener, the dialog still closes.
            MatchLibSeason selected = seasonPicker.getOpt1SelectedData();
            listener.onSeasonSelected(selected);
        }
        dismiss();
    }


    public final void setupPicker() {
        // Without seasons, the picker is left unfilled and unstyled.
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
        // TextUtils.equals compares ids by content and treats two nulls as equal. The first match
        // wins, and with no match the picker position is left unchanged.
        for (int i = 0; i < seasons.size(); i++) {
            if (TextUtils.equals(seasons.get(i).getSeasonId(), selectedSeason.getSeasonId())) {
                seasonPicker.setOpt1SelectedPosition(i);
                break;
            }
        }
    }


    public SeasonPickerDialog2 setSeasons(List<MatchLibSeason> seasons) {
        this.seasons = seasons;
        return this;
    }

    public SeasonPickerDialog2 setSelectedSeason(MatchLibSeason selectedSeason) {
        this.selectedSeason = selectedSeason;
        return this;
    }

    public SeasonPickerDialog2 setListener(OnSeasonSelectedListener listener) {
        this.listener = listener;
        return this;
    }

    public interface OnSeasonSelectedListener {
        /**
         * 选择季节回调
         *
         * @param season 选中的季节
         */
        void onSeasonSelected(MatchLibSeason season);
    }
}
