package com.fennevo.mobile.kqd.ui.match.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.github.zalsabex.supportappcompat.widget.SkinCompatFrameLayout;
import com.fennevo.mobile.baselib.data.match.MatchScheduleListItemBean;
import com.app.mobile1.BaseViewHolder2;
import com.app.mobile1.KvStorage;
import com.app.mobile1.ViewIds4;
import com.app.mobile1.ViewUtils2;

/**
 * Base row of the football score lists. A subclass supplies the layout and fills the score part
 * in updateScore; this class binds the team names, ranks and cards that every row shows.
 */
public abstract class ScoreFootHostStartView extends SkinCompatFrameLayout {

    public ScoreFootHostStartView(Context context) {
        super(context);
        initView();
    }

    public ScoreFootHostStartView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ScoreFootHostStartView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * This runs from the constructors, so getLayoutId must not depend on subclass fields.
     */
    public final void initView() {
        LayoutInflater.from(getContext()).inflate(getLayoutId(), this);
    }

    public abstract int getLayoutId();

    public abstract void updateScore(MatchScheduleListItemBean item, BaseViewHolder2 holder, int position);

    /**
     * Binds the shared part, then the score. mode is 1 for a started row and 2 for a not-started
     * one.
     */
    public final void bind(MatchScheduleListItemBean item, BaseViewHolder2 holder, int sportType, int mode) {
        int position = holder.getAdapterPosition();
        bindItem(item, holder, position, mode);
        updateScore(item, holder, position);
    }

    public void bindItem(MatchScheduleListItemBean item, BaseViewHolder2 holder, int position, int mode) {
        setText(ViewIds4.tv_host_name, item.hostTeamName);
        setText(ViewIds4.tv_guest_name, item.guestTeamName);
        // Ranks and cards show only when their switches on the settings page are on.
        boolean showRank = KvStorage.getBooleanOr("f_matchRankShow", false);
        setOptional(ViewIds4.tv_host_rank, showRank && !TextUtils.isEmpty(item.hostTeamRank), "[" + item.hostTeamRank + "]");
        setOptional(ViewIds4.tv_guest_rank, showRank && !TextUtils.isEmpty(item.guestTeamRank), "[" + item.guestTeamRank + "]");
        boolean showCards = KvStorage.getBooleanOr("f_matchRedYellowShow", true) && item.penalty != null;
        setOptional(ViewIds4.tv_host_red, showCards && item.penalty.getHostRed() > 0, showCards ? String.valueOf(item.penalty.getHostRed()) : "");
        setOptional(ViewIds4.tv_host_yellow, showCards && item.penalty.getHostYellow() > 0, showCards ? String.valueOf(item.penalty.getHostYellow()) : "");
        setOptional(ViewIds4.tv_guest_red, showCards && item.penalty.getGuestRed() > 0, showCards ? String.valueOf(item.penalty.getGuestRed()) : "");
        setOptional(ViewIds4.tv_guest_yellow, showCards && item.penalty.getGuestYellow() > 0, showCards ? String.valueOf(item.penalty.getGuestYellow()) : "");
    }

    private void setText(int id, String text) {
        TextView view = findViewById(id);
        if (view != null) {
            view.setText(text == null ? "" : text);
        }
    }

    /**
     * Layouts without the view skip it.
     */
    private void setOptional(int id, boolean visible, String text) {
        TextView view = findViewById(id);
        if (view != null) {
            view.setText(visible ? text : "");
            ViewUtils2.INSTANCE.setVisible(view, visible);
        }
    }
}
