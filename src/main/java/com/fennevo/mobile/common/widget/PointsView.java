/*
 * Compound view that inflates the rate-item layout into itself and exposes its two RateBarView
 * bars and five text views through getters, so callers set values and rates directly on the child
 * views. The only attribute read is the title, which goes into subtitleView.
 */
package com.fennevo.mobile.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.mobile1.RateItemBinding;
import com.app.mobile1.StyleableRes;

public class PointsView extends ConstraintLayout {
    public final RateItemBinding binding;

    public PointsView(@NonNull Context context) {
        this(context, null);
    }

    public PointsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PointsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        binding = RateItemBinding.inflate(LayoutInflater.from(context), this, true);

        // The title replaces the inflated subtitle text only when the attribute is present and
        // non-empty; otherwise the layout's own text stays.
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableRes.PointsView);

        String title = a.getString(StyleableRes.PointsView_title);
        if (!TextUtils.isEmpty(title)) {
            binding.subtitleView.setText(title);
        }
        a.recycle();
    }

    /**
     * Getter names map to binding fields as written: away goes to the first bar and labelView,
     * home to the second bar and valueView.
     */
    public RateBarView getAwayRateBar() {
        return binding.firstRateBar;
    }

    public RateBarView getHomeRateBar() {
        return binding.secondRateBar;
    }

    public TextView getTvAway() {
        return binding.labelView;
    }

    public TextView getTvDuplicateSeqLeft() {
        return binding.unitView;
    }

    public TextView getTvDuplicateSeqRight() {
        return binding.hintView;
    }

    public TextView getTvHome() {
        return binding.valueView;
    }

    public TextView getTvName() {
        return binding.subtitleView;
    }
}
