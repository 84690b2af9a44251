/*
 * Expandable panel around the match-outcome layout. Tapping leftLabel toggles between collapse and
 * expand. These show or hide the two team icons and two charts, swap the panel background, and
 * change the toggle's text and end icon. Which branch runs is decided from rightIcon's current
 * visibility. The expanded field, set only by showTipViews, makes both transitions also hide and
 * show middleLabel and rightLabel. The panel starts collapsed once construction has finished.
 */
package com.fennevo.mobile.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fennevo.mobile.widget.MatchOutcomeChart;
import com.app.mobile1.ColorUtils3;
import com.app.mobile1.MatchOutcomeBinding;
import com.app.mobile1.ResourceIds5;
import com.app.mobile1.ResourceUtils;
import com.app.mobile1.StringConstants;

public class RecordDetails extends FrameLayout {
    public boolean expanded = false;
    public final MatchOutcomeBinding binding;

    public RecordDetails(@NonNull Context context) {
        this(context, null);
    }

    public RecordDetails(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecordDetails(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        binding = MatchOutcomeBinding.inflate(LayoutInflater.from(context), this, true);

        // Posted rather than called directly, so the collapsed state is applied on the UI thread
        // after the constructor returns.
        post(RecordDetails.this::collapse);

        binding.middleLabel.setText(StringConstants.record_tip_title);

        binding.leftLabel.setOnClickListener(this::onToggleClicked);
    }

    private void onToggleClicked(View view) {
        // rightIcon becomes VISIBLE only in expand and GONE in collapse, so its visibility stands
        // in for the current state.
        if (binding.rightIcon.getVisibility() == View.VISIBLE) {
            collapse();
        } else {
            expand();
        }
    }

    /**
     * The same drawable goes into the same index of both charts.
     */
    public void setChartImage(int index, @DrawableRes int imgRes) {
        binding.rightChart.putDrawable(index, imgRes);
        binding.leftChart.putDrawable(index, imgRes);
    }

    public final void collapse() {
        binding.rightIcon.setVisibility(View.GONE);
        binding.leftIcon.setVisibility(View.GONE);
        // While expanded is false, the tip labels are left as they are.
        if (expanded) {
            binding.middleLabel.setVisibility(View.GONE);
            binding.rightLabel.setVisibility(View.GONE);
        }
        binding.rightChart.setVisibility(View.GONE);
        binding.leftChart.setVisibility(View.GONE);

        binding.contentLayout.setBackground(null);

        binding.leftLabel.setText("展开");
        binding.leftLabel.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, ResourceIds5.ic_expand, 0);
    }

    public final void expand() {
        binding.rightIcon.setVisibility(View.VISIBLE);
        binding.leftIcon.setVisibility(View.VISIBLE);
        if (expanded) {
            binding.middleLabel.setVisibility(View.VISIBLE);
            binding.rightLabel.setVisibility(View.VISIBLE);
        }
        binding.rightChart.setVisibility(View.VISIBLE);
        binding.leftChart.setVisibility(View.VISIBLE);

        // The charts are asked to redraw now that they are visible again.
        binding.rightChart.invalidate();
        binding.leftChart.invalidate();

        binding.contentLayout.setBackground(ColorUtils3.getDrawable(ResourceUtils.getAppContext(), ResourceIds5.bg_record_details));

        binding.leftLabel.setText("收起");
        binding.leftLabel.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, ResourceIds5.ic_collapse, 0);
    }

    /**
     * Shows the tip labels at once and sets expanded, so later collapse and expand calls hide and
     * show them along with the charts.
     */
    public void showTipViews() {
        expanded = true;
        binding.middleLabel.setVisibility(View.VISIBLE);
        binding.rightLabel.setVisibility(View.VISIBLE);
    }

    public MatchOutcomeChart getAwayChat() {
        return binding.leftChart;
    }

    public ImageView getAwayLogo() {
        return binding.leftIcon;
    }

    public MatchOutcomeChart getHomeChat() {
        return binding.rightChart;
    }

    public ImageView getHomeLogo() {
        return binding.rightIcon;
    }

    public void setTipText(CharSequence content) {
        binding.rightLabel.setText(content);
    }
}
