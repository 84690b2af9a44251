/*
 * A header row for a player ranking list that inflates its layout directly into itself. It fills
 * the rank_header_titles MultTextView with two column titles, 场次 (matches) and 进球数 (goals).
 */
package com.fennevo.mobile.kqd1.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.app.mobile1.LayoutRes4;
import com.app.mobile1.ViewIds5;
import com.fennevo.mobile.common.widget.MultTextView;

public class RvPlayerRankHeader extends LinearLayout {
    public RvPlayerRankHeader(Context context) {
        // Both shorter constructors delegate to the three-argument one, so inflation and title
        // setup happen exactly once.
        this(context, null);
    }

    public RvPlayerRankHeader(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RvPlayerRankHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // With attachToRoot true the layout joins this view, so the findViewById on this below can
        // reach the title view.
        LayoutInflater.from(getContext()).inflate(LayoutRes4.layout_player_rank_header, this,true);
        MultTextView mult=(MultTextView)findViewById(ViewIds5.rank_header_titles);
        mult.setTexts("场次","进球数");
    }
}
