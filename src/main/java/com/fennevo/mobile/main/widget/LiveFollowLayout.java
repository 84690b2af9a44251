/*
 * Renders a follow button with a fan count, keeping its own follow flag and count so that a follow
 * change adjusts the shown number locally. Each constructor inflates the layout and finds the
 * child views. setFansCount and setLastFollowState then seed the baseline, and updateFollowState
 * redraws the label, icon, enabled state and count.
 */
package com.fennevo.mobile.main.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.mobile1.DrawableIds;
import com.app.mobile1.LayoutIds;
import com.app.mobile1.StringUtils4;
import com.app.mobile1.ColorUtils3;
import com.app.mobile1.IdRes3;

public class LiveFollowLayout extends FrameLayout {
    public boolean followed;
    public long fansCount;

    public ImageView followIcon;
    public TextView followText, fansCountText;

    public LiveFollowLayout(@NonNull Context context) {
        super(context);
        initView();
    }

    public LiveFollowLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public LiveFollowLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(LayoutIds.layout_live_follow, this, true);
        followIcon = findViewById(IdRes3.iv_follow);
        followText = findViewById(IdRes3.tv_follow);
        fansCountText = findViewById(IdRes3.tv_fans_count);

        setBackground(
                ColorUtils3.getDrawable(
                        getContext(),
                        DrawableIds.bg_live_follow));
    }

    /**
     * isFan takes precedence over followed0 for the label, but the count still moves by followed0.
     * For example, with fansCount 10 and followed false, a call with (true, false) shows the
     * followed label, disables the view and shows 11; a later (false, false) brings it back to 10.
     */
    public void updateFollowState(boolean followed0, boolean isFan) {
        if (isFan) {
            setEnabled(true);
            followIcon.setVisibility(View.GONE);
            followText.setText("粉丝");
        } else if (followed0) {
            setEnabled(false);
            followIcon.setVisibility(View.GONE);
            followText.setText("已关注");
            followText.setSelected(true);
            fansCountText.setSelected(true);
        } else {
            setEnabled(true);
            followIcon.setVisibility(View.VISIBLE);
            followText.setText("关注");
            followText.setSelected(false);
            fansCountText.setSelected(false);
        }

        // The count changes only on a real transition, so repeated calls with the same state never
        // count twice; the clamp keeps an unfollow from a seeded 0 at 0.
        if (followed != followed0) {
            if (followed0) {
                fansCount++;
            } else {
                fansCount--;
            }
            if (fansCount < 0) {
                fansCount = 0;
            }
            followed = followed0;
        }

        fansCountText.setText(StringUtils4.formatCount("" + fansCount));
    }

    /**
     * Only stores the value; nothing is redrawn until updateFollowState runs.
     */
    public void setFansCount(long fansCount) {
        this.fansCount = fansCount;
    }

    public void setLastFollowState(boolean followed) {
        this.followed = followed;
    }

    public void setFansCountVisibility(boolean visible) {
        fansCountText.setVisibility(visible ? VISIBLE : GONE);
    }

}
