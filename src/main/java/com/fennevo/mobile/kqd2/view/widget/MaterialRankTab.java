/*
 * Shows a four-item rank type selector with three rank icons and an indicator. On each selection
 * the click handler chooses which icons are visible and shifts the indicator's left margin in
 * proportion to the position. It then forwards the position to an optional outside listener.
 * getTypeSelected reads the current position back from the selector.
 */
package com.fennevo.mobile.kqd2.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fennevo.mobile.common.widget.Selector;
import com.app.mobile1.DimenRes2;
import com.app.mobile1.LayoutRes4;
import com.app.mobile1.ResourceUtils;
import com.app.mobile1.StringConstants;
import com.app.mobile1.StringRes6;
import com.app.mobile1.ViewIds5;

public class MaterialRankTab extends FrameLayout {

    public ImageView indicatorView;
    public ImageView rankIconFirst;
    public ImageView rankIconSecond;
    public ImageView rankIconThird;
    public Selector typeSelector;
    /**
     * Set through setOnItemClickListener and may be null; in that case a selection only updates
     * this view.
     */
    public Selector.OnItemClickListener itemClickListener;

    public MaterialRankTab(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public MaterialRankTab(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MaterialRankTab(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(LayoutRes4.view_material_rank_tab, this, true);
        typeSelector = findViewById(ViewIds5.rankTypeSelector);
        rankIconFirst = findViewById(ViewIds5.ivRankIconFirst);
        rankIconSecond = findViewById(ViewIds5.ivRankIconSecond);
        rankIconThird = findViewById(ViewIds5.ivRankIconThird);
        indicatorView = findViewById(ViewIds5.ivRankIndicator);

        // Only the first icon is hidden here, and the second and third keep their layout
        // visibility. The selection of item 0 below happens before the click handler is attached,
        // so that handler does not run for it.
        rankIconFirst.setVisibility(GONE);
        typeSelector.setItems(ResourceUtils.getString(StringRes6.rank_tab_first), StringConstants.rankTabSecond,
                StringConstants.rankTabThird, StringConstants.rankTabFourth);
        typeSelector.setSelectItem(0);
        typeSelector.setOnItemClickListener(new Selector.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Visible icons per position: 0 shows the second and third, 1 only the second, 2
                // only the first, 3 the first and third, and any other position shows none.
                if (position == 0) {
                    rankIconFirst.setVisibility(GONE);
                    rankIconThird.setVisibility(VISIBLE);
                    rankIconSecond.setVisibility(VISIBLE);
                } else if (position == 1) {
                    rankIconSecond.setVisibility(VISIBLE);
                    rankIconThird.setVisibility(GONE);
                    rankIconFirst.setVisibility(GONE);
                } else if (position == 2) {
                    rankIconFirst.setVisibility(VISIBLE);
                    rankIconThird.setVisibility(GONE);
                    rankIconSecond.setVisibility(GONE);
                } else if (position == 3) {
                    rankIconSecond.setVisibility(GONE);
                    rankIconThird.setVisibility(VISIBLE);
                    rankIconFirst.setVisibility(VISIBLE);
                } else {
                    rankIconFirst.setVisibility(GONE);
                    rankIconThird.setVisibility(GONE);
                    rankIconSecond.setVisibility(GONE);
                }
                // Move the indicator under the selected tab
                int margin = (int) (ResourceUtils.getDimension(DimenRes2.dp_40) * position);
                // For example, if dp_40 resolves to 120 pixels, position 2 gives a left margin of
                // 240 pixels and position 0 gives 0.
                setLayoutMargin(margin);
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            }
        });
    }

    /**
     * The cast requires the indicator's parent to be a FrameLayout. setLayoutParams is called
     * again so that the new margin triggers a layout pass.
     */
    private void setLayoutMargin(int margin) {
        if (indicatorView != null) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) indicatorView.getLayoutParams();
            layoutParams.leftMargin = margin;
            indicatorView.setLayoutParams(layoutParams);
        }
    }

    public int getTypeSelected() {
        return typeSelector.getCurrentSelected();
    }

    /**
     * Replaces any earlier listener. The listener is called after this view has updated its icons
     * and indicator.
     */
    public void setOnItemClickListener(Selector.OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

}
