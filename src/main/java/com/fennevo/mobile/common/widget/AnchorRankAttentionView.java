/*
 * Shows a follow button whose icon, label, text color and background come from one of three
 * numbered states. initViews inflates the layout into this view and keeps the container, icon and
 * label, which setAttentionState then restyles. The boolean picks top or bottom styling and only
 * matters in state 1; setAttentionIsTop and setAttentionIsBottom fix it to true or false.
 */
package com.fennevo.mobile.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.app.mobile1.AppConstants;
import com.app.mobile1.ViewIds;
import com.app.mobile1.ImageLoader;
import com.app.mobile1.LayoutIds;
import com.app.mobile1.DrawableIds;
import com.app.mobile1.ResourceUtils;

public class AnchorRankAttentionView extends LinearLayout {

    public LinearLayout container;
    public ImageView icon;

    public TextView labelView;

    public AnchorRankAttentionView(Context context) {
        super(context);
        initViews();
    }

    public AnchorRankAttentionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public AnchorRankAttentionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public final void initViews() {
        // attachToRoot true makes this LinearLayout the parent of the inflated content, so the
        // findViewById calls below find its children.
        LayoutInflater.from(getContext()).inflate(LayoutIds.view_anchor_rank_attention_btn, this, true);
        container = findViewById(ViewIds.view_anchor_rank_attention_btn_container);
        icon = findViewById(ViewIds.view_anchor_rank_attention_btn_icon);
        labelView = findViewById(ViewIds.view_anchor_rank_attention_btn_tv);
    }

    /**
     * Values other than 0, 1 and 2 change nothing and keep the previous styling.
     */
    public void setAttentionState(int i, boolean z) {

        if (i == 0) {
            icon.setVisibility(VISIBLE);
            // State 0 loads its icon through ImageLoader, while state 2 sets the resource directly
            // on the ImageView.
            ImageLoader.loadResourceImage(getContext(), DrawableIds.attention_state0_icon, icon);
            labelView.setText(AppConstants.ATTENTION_TEXT_STATE_0);
            // Text colors are fixed ARGB ints with full alpha.
            labelView.setTextColor(0xff5f2a02);
            container.setBackground(ResourceUtils.getDrawable(getContext(), DrawableIds.attention_state0_bg));
        } else if (i == 1) {
            // State 1 hides the icon; for example setAttentionIsTop(1) gives the top background
            // with white text, and setAttentionIsBottom(1) gives the bottom background with
            // 0xffb4b4c3 text.
            icon.setVisibility(GONE);
            int res = z ? DrawableIds.attention_state1_top_bg : DrawableIds.attention_state1_bottom_bg;
            container.setBackground(ResourceUtils.getDrawable(getContext(), res));
            labelView.setTextColor(z ? Color.WHITE : 0xffb4b4c3);
            labelView.setText(AppConstants.ATTENTION_TEXT_STATE_1);
        } else if (i == 2) {
            icon.setVisibility(VISIBLE);
            icon.setImageResource(DrawableIds.attention_state2_icon);
            labelView.setTextColor(Color.WHITE);
            container.setBackground(ResourceUtils.getDrawable(getContext(), DrawableIds.attention_state2_bg));
            labelView.setText(AppConstants.ATTENTION_TEXT_STATE_2);
        }
    }

    public void setAttentionIsTop(int i) {
        setAttentionState(i, true);
    }

    public void setAttentionIsBottom(int i) {
        setAttentionState(i, false);
    }

}
