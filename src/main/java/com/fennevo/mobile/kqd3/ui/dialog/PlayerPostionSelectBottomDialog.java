/*
 * Bottom popup offering six player positions plus a cancel button. A constructor flag picks
 * between numbered labels and role names for the five specific positions. bindViews sets those
 * labels and routes every click to onClick. onClick maps the tapped view to an index from 0 to 5,
 * passes it to PositionSelectListener and then dismisses.
 */
package com.fennevo.mobile.kqd3.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fennevo.mobile.common.widget.xpopup.BottomPopupView;
import com.app.mobile1.IdRes3;
import com.app.mobile1.LayoutRes2;

/**
 * 选手位置筛选
 */
public class PlayerPostionSelectBottomDialog extends BottomPopupView implements View.OnClickListener {
    public PositionSelectListener listener;
    /**
     * When true the five positions read 一号位 through 五号位; when false they read 上单, 打野, 中单, ADC and
     * 辅助.
     */
    public boolean useNumberedLabels;
    public View contentView;

    public interface PositionSelectListener {
        void onPositionSelected(int position);
    }


    public PlayerPostionSelectBottomDialog(@NonNull Context context, boolean useNumberedLabels) {
        super(context);
        this.useNumberedLabels = useNumberedLabels;
        bindViews(contentView);
    }

    /**
     * The view must contain all eight ids used here. The "all" option keeps its text from the
     * layout, and only the five positions and cancel are wired beyond it.
     */
    public final void bindViews(@NonNull View content) {
        content.findViewById(IdRes3.tv_position_all).setOnClickListener(this);
        TextView tvTop = content.findViewById(IdRes3.tv_position_top);
        tvTop.setText(useNumberedLabels ? "一号位" : "上单");
        tvTop.setOnClickListener(this);
        TextView tvJungle = content.findViewById(IdRes3.tv_position_jungle);
        tvJungle.setText(useNumberedLabels ? "二号位" : "打野");
        tvJungle.setOnClickListener(this);
        TextView tvMid = content.findViewById(IdRes3.tv_position_mid);
        tvMid.setText(useNumberedLabels ? "三号位" : "中单");
        tvMid.setOnClickListener(this);
        TextView tvAdc = content.findViewById(IdRes3.tv_position_adc);
        tvAdc.setText(useNumberedLabels ? "四号位" : "ADC");
        tvAdc.setOnClickListener(this);
        TextView tvSupport = content.findViewById(IdRes3.tv_position_support);
        tvSupport.setText(useNumberedLabels ? "五号位" : "辅助");
        tvSupport.setOnClickListener(this);
        content.findViewById(IdRes3.tv_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == IdRes3.tv_cancel) {
            dismiss();
        } else {
            // Mapping: all is 0, top 1, jungle 2, mid 3, ADC 4 and support 5. A view with none of
            // these ids and not cancel leaves -1, which is still sent to the listener.
            int index = -1;
            if (v.getId() == IdRes3.tv_position_all) {
                index = 0;
            } else if (v.getId() == IdRes3.tv_position_top) {
                index = 1;
            } else if (v.getId() == IdRes3.tv_position_jungle) {
                index = 2;
            } else if (v.getId() == IdRes3.tv_position_mid) {
                index = 3;
            } else if (v.getId() == IdRes3.tv_position_adc) {
                index = 4;
            } else if (v.getId() == IdRes3.tv_position_support) {
                index = 5;
            }
            listener.onPositionSelected(index);
            dismiss();
        }
    }

    public void setListener(PositionSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public View createContentView(LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflater.inflate(LayoutRes2.popup_player_position_select, parent, false);
    }

    @Override
    public void initContentView(@NonNull View content) {
        super.initContentView(content);
        // Keeps the inflated view so bindViews can look up the position labels inside it.
        contentView = content;
    }
}
