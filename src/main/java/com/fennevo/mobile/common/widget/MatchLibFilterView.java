/*
 * Shows two option groups that act as a toggle pair. Tapping one flips its selected state and
 * clears the other, so taps leave at most one selected. After each tap the listener, if set, gets
 * 1 for none, 2 for the first group or 3 for the second.
 */
package com.fennevo.mobile.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.mobile1.LayoutIds5;
import com.app.mobile1.ViewIds3;

/**
 * 这是filter
 */

public class MatchLibFilterView extends FrameLayout {
    public ViewGroup firstOption;
    public ViewGroup secondOption;
    public OnSelectedChangeListener listener;

    public MatchLibFilterView(@NonNull Context context) {
        super(context);
        init();
    }

    public MatchLibFilterView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MatchLibFilterView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public final void init() {
        LayoutInflater.from(getContext())
                .inflate(LayoutIds5.view_match_lib_filter, this, true);

        // The inflated layout must hold both groups, each with title and icon children, or these
        // calls and setGroupSelected throw.
        firstOption = findViewById(ViewIds3.filter_first_option);
        secondOption = findViewById(ViewIds3.filter_second_option);

        // clickListener is already set here, because field initialisers run right after super(),
        // before the constructor calls init.
        firstOption.setOnClickListener(clickListener);
        secondOption.setOnClickListener(clickListener);
    }

    /**
     * Sets the group and its title and icon children together so their selected looks stay in
     * step; a null group is ignored.
     */
    public final void setGroupSelected(ViewGroup g, boolean state) {
        if (null != g) {
            g.setSelected(state);
            g.findViewById(ViewIds3.title).setSelected(state);
            g.findViewById(ViewIds3.icon).setSelected(state);
        }
    }

    public OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // Toggles the tapped group, so tapping the selected option again leaves nothing
            // selected and reports 1.
            setGroupSelected(((ViewGroup) v), !v.isSelected());
            if (v == firstOption) {
                setGroupSelected(secondOption, false);
            } else if (v == secondOption){
                setGroupSelected(firstOption, false);
            }
            if (listener != null) {
                listener.onSelected(getCurrentSelect());
            }
        }
    };

    public int getCurrentSelect() {
        // The first group is checked first, which only matters if code outside the tap handler
        // selected both.
        if (firstOption.isSelected()) {
            return 2;
        } else if (secondOption.isSelected()) {
            return 3;
        } else {
            return 1;
        }
    }

    public void setSelectedChangeListener(OnSelectedChangeListener listener) {
        this.listener = listener;
    }

    public interface OnSelectedChangeListener {
        public void onSelected(int state);
    }
}
