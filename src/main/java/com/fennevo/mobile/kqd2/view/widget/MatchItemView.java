/*
 * Displays one match as a card: left and right time labels, match name, team names and logos, a
 * score or "VS", and a state label. initViews inflates the layout and caches the child views;
 * setMatchItemDetail then fills them from a MatchItemBean and sets every visibility and color it
 * touches, so the view can be rebound with another bean. Two click targets forward debounced taps
 * to optional listeners that are read at tap time. A LifecycleRegistry is created and exposed
 * through getLifecycle, but this class never changes its state.
 */
package com.fennevo.mobile.kqd2.view.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.fennevo.mobile.kqd2.model.entity.MatchItemBean;
import com.app.mobile1.ColorRes2;
import com.app.mobile1.DebouncedClickListener;
import com.app.mobile1.DensityUtils2;
import com.app.mobile1.DrawableIds;
import com.app.mobile1.ImageLoader;
import com.app.mobile1.LayoutIds;
import com.app.mobile1.StringResIds;
import com.app.mobile1.StringUtil;
import com.app.mobile1.ViewIds5;

/**
 * 比赛数据view
 */
public class MatchItemView extends RelativeLayout implements LifecycleOwner {
    /**
     * Kept for resource lookups and image loading in setMatchItemDetail.
     */
    public Context context;
    public View jumpView;
    public TextView leftTimeText;
    public TextView rightTimeText;
    public TextView matchNameText;
    public TextView hostNameText;
    public TextView guestNameText;
    public ImageView hostLogoView;
    public ImageView guestLogoView;
    public TextView scoreText;
    public TextView readTimeText;
    public View openView;
    public OpenListener openListener;
    public JumpListener jumpListener;

    public LifecycleRegistry lifecycleRegistry;


    public MatchItemView(Context context) {
        this(context, null);
    }

    public MatchItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        lifecycleRegistry = new LifecycleRegistry(this);
        initViews();
    }

    /**
     * Only states 2 and 3 change the text and color; for any other value the old text remains, and
     * setMatchItemDetail hides the label in that case.
     */
    private void setReadTimeText(int status) {
        if (readTimeText == null)
            return;
        if (2 == status) {
            readTimeText.setText(context.getResources().getString(StringResIds.match_state_2));
            readTimeText.setTextColor(context.getResources().getColor(ColorRes2.match_state_2_color));
        } else if (3 == status) {
            readTimeText.setText(context.getResources().getString(StringResIds.match_state_3));
            readTimeText.setTextColor(context.getResources().getColor(ColorRes2.match_state_3_color));
        }
    }


    /**
     * Being final, it cannot be overridden while it runs from the constructor. removeAllViews
     * makes a repeat call replace the content instead of stacking a second copy, but the cached
     * child views then point to the new copy.
     */
    public final void initViews() {
        removeAllViews();
        LayoutInflater lint = LayoutInflater.from(getContext());
        View view = lint.inflate(LayoutIds.view_match_item, this, false);
        addView(view);
        jumpView = view.findViewById(ViewIds5.jump_view);

        leftTimeText = view.findViewById(ViewIds5.tv_left_time);
        rightTimeText = view.findViewById(ViewIds5.tv_right_time);
        matchNameText = view.findViewById(ViewIds5.tv_match_name);
        hostNameText = view.findViewById(ViewIds5.tv_host_name);
        guestNameText = view.findViewById(ViewIds5.tv_guest_name);
        hostLogoView = view.findViewById(ViewIds5.iv_host_logo);
        guestLogoView = view.findViewById(ViewIds5.iv_guest_logo);
        scoreText = view.findViewById(ViewIds5.tv_score);
        readTimeText = view.findViewById(ViewIds5.tv_read_time);
        openView = view.findViewById(ViewIds5.open_view);
        // The listener field is read at tap time, so setOnClickOpenListener may be called before
        // or after this.
        openView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (openListener != null) {
                    openListener.onOpen();
                }
            }
        });
        jumpView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (jumpListener != null) {
                    jumpListener.onJump();
                }
            }
        });
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }


    public void setMatchItemDetail(MatchItemBean matchItemBean) {
        leftTimeText.setText(StringUtil.safe(matchItemBean.getLeftTime()));
        String rightTime = matchItemBean.getRightTime();
        // A null or empty right time hides that label instead of showing blank space.
        if (!TextUtils.isEmpty(rightTime)) {
            rightTimeText.setVisibility(VISIBLE);
            rightTimeText.setText(rightTime);
        } else {
            rightTimeText.setVisibility(GONE);
        }
        matchNameText.setText(StringUtil.safe(matchItemBean.getMatchName()));
        hostNameText.setText(StringUtil.safe(matchItemBean.getHostTeamName()));
        guestNameText.setText(StringUtil.safe(matchItemBean.getGuestTeamName()));
        ImageLoader.loadCoverImage(context, matchItemBean.getHostTeamLogoUrl(), hostLogoView);
        ImageLoader.loadCoverImage(context, matchItemBean.getGuestTeamLogoUrl(), guestLogoView);
        String hostScore = matchItemBean.getHostScore();
        String guestScore = matchItemBean.getGuestScore();
        // A score is shown only when both sides are non-empty and the match is finished, for
        // example "2" and "1" give "2-1"; otherwise the label reads "VS" in the vs color.
        if (TextUtils.isEmpty(hostScore) || TextUtils.isEmpty(guestScore) || !matchItemBean.isFinishMatch()) {
            scoreText.setText("VS");
            scoreText.setTextColor(context.getResources().getColor(ColorRes2.score_vs));
        } else {
            scoreText.setText(hostScore + "-" + guestScore);
            scoreText.setTextColor(context.getResources().getColor(ColorRes2.score_finished));
        }
        // The right time is pushed 45 dp in from the edge when the open view is shown or in detail
        // mode, to leave room beside it, and 8 dp otherwise.
        LayoutParams layoutParams = (LayoutParams) rightTimeText.getLayoutParams();
        if (matchItemBean.isShowRightSmall()) {
            openView.setVisibility(VISIBLE);
            layoutParams.rightMargin = DensityUtils2.dp2px(45.0F);
        } else {
            openView.setVisibility(GONE);
            layoutParams.rightMargin = matchItemBean.isDetail() ? DensityUtils2.dp2px(45.0F) : DensityUtils2.dp2px(8.0F);
        }
        rightTimeText.setBackgroundResource(matchItemBean.isDetail() ? DrawableIds.bg_right_time_detail : DrawableIds.bg_right_time);
        // Only states 2 and 3 show the state label.
        int state = matchItemBean.getState();
        if (2 == state || 3 == state) {
            readTimeText.setVisibility(VISIBLE);
            setReadTimeText(state);
        } else {
            readTimeText.setVisibility(GONE);
        }
    }

    public void setOnClickOpenListener(OpenListener openListener) {
        this.openListener = openListener;
    }

    public void setOnJumpClickListener(JumpListener jumpListener) {
        this.jumpListener = jumpListener;
    }

    /**
     * Fired by a debounced tap on the open view.
     */
    public interface OpenListener {
        void onOpen();
    }

    /**
     * Fired by a debounced tap on the jump view.
     */
    public interface JumpListener {
        void onJump();
    }


}
