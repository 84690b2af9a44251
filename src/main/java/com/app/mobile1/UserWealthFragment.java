/*
 * Shows the signed-in user's anchor level, an experience progress bar and a fixed three-tile grid
 * of ways to gain experience. initView binds the views and puts the bar in its idle state at 0%.
 * initData then reads session user and anchor data to load the avatar and level icons and set the
 * tip text. The percentage is then either printed directly or animated from zero, resizing the bar
 * on each frame. The animation callbacks reach fields through static accessors and touch views
 * only while the host activity is alive. The expand button toggles the detail panel and text
 * together, and tapping the panel hides both.
 */
package com.app.mobile1;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennevo.mobile.baselib.data.UserAnchor;
import com.fennevo.mobile.baselib.data.UserInfo;
import com.fennevo.mobile.user.data.UserWealthItem;
import com.fennevo.mobile.user.ui.account.activity.SearchUsersActivity;

import java.util.ArrayList;
import java.util.List;

public class UserWealthFragment extends BaseFragment6 {

    public ImageView expandButton;
    public TextView percentText;
    public ImageView avatarView;
    public ImageView levelIcon;
    public View detailPanel;
    public ImageView progressIcon;
    public TextView detailText;
    public TextView levelText;
    public ImageView nextLevelIcon;
    public TextView tipText;
    public RelativeLayout anchorPanel;
    public ImageView crownIcon;
    public RelativeLayout progressLayout;
    public UserWealthAdapter wealthAdapter;

    /**
     * The arguments bundle is empty, matching initArguments, which reads nothing.
     */
    public static Fragment newInstance() {
        Fragment fragment = new UserWealthFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initArguments() {
    }

    @Override
    public void initData() {
        // Both steps share one try block, so an exception in refreshUserInfo is only printed and
        // also skips loadWealthItems, leaving the grid empty.
        try {
            refreshUserInfo();
            loadWealthItems();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initView() {
        detailPanel = findViewById(IdRes4.detail_panel);

        expandButton = (ImageView) findViewById(IdRes4.expand_button);

        percentText = (TextView) findViewById(IdRes4.percent_text);
        percentText.setTypeface(FontManager.getTypeface());

        avatarView = (ImageView) findViewById(IdRes4.avatar_view);

        levelIcon = (ImageView) findViewById(IdRes4.level_icon);

        detailText = (TextView) findViewById(IdRes4.detail_text);

        progressIcon = (ImageView) findViewById(IdRes4.progress_icon);

        levelText = (TextView) findViewById(IdRes4.level_text);

        nextLevelIcon = (ImageView) findViewById(IdRes4.next_level_icon);

        tipText = (TextView) findViewById(IdRes4.tip_text);

        anchorPanel = (RelativeLayout) findViewById(IdRes4.anchor_panel);

        crownIcon = (ImageView) findViewById(IdRes4.crown_icon);

        progressLayout = (RelativeLayout) findViewById(IdRes4.progress_layout);

        RecyclerView recyclerView = (RecyclerView) findViewById(IdRes4.wealth_list);
        // Three columns with vertical scrolling turned off; the three fixed tiles fill a single
        // row and the grid never scrolls on its own.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        // The adapter starts empty and is filled later by loadWealthItems through setNewData.
        wealthAdapter = new UserWealthAdapter(new ArrayList<UserWealthItem>());

        recyclerView.setAdapter(wealthAdapter);

        // Initial bar state: idle icon, width clamped to 8% with the short background and hidden
        // crown, and the label at 0%.
        ImageLoader.loadResourceImage(context, DrawableRes2.progress_icon_idle, progressIcon);
        updateProgressWidth(8.0f);
        progressLayout.setBackgroundResource(DrawableRes2.progress_bg_short);
        percentText.setText("0%");
    }

    @Override
    public void setupListeners() {
        expandButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both views take their new state from detailText, read before the next line flips
                // it, so they switch together; swapping the two lines would leave them out of
                // step.
                detailPanel.setVisibility(detailText.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                detailText.setVisibility(detailText.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });

        detailPanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hides the panel and text only when the text is showing; a tap while it is hidden
                // does nothing.
                if (detailText.getVisibility() == View.VISIBLE) {
                    detailText.setVisibility(View.GONE);
                    detailPanel.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onViewClick(View view) {
    }

    /**
     * Uses the views bound in initView, so it must run after them; the avatar loads only when
     * session user info exists.
     */
    public final void refreshUserInfo() {
        UserInfo userInfo = UserSession.getUserInfo();
        if (userInfo != null) {
            ImageLoader.loadPlaceholderImage(context, userInfo.getImg(), avatarView);
        }

        UserAnchor anchorInfo = UserSession.getUserAnchor();

        // The running icon is set first; the branches below switch it back to idle, and the
        // animated path does so in onAnimationEnd.
        ImageLoader.loadResourceImage(context, DrawableRes2.progress_icon_running, progressIcon);

        if (anchorInfo != null) {
            ImageLoader.loadImage(context, anchorInfo.getAnchorLevelImg(), levelIcon);
            ImageLoader.loadImage(context, anchorInfo.getNextAnchorLevelImg(), nextLevelIcon);

            // For example, 120 experience short at level 3 gives "还需要120经验值达到4级", naming the next
            // level.
            String tipMessage = "还需要" + anchorInfo.getNextAnchorLevelDifferExperience() + "经验值达到" + (anchorInfo.getAnchorLevel() + 1) + "级";
            // Level 0 replaces the tip with the starter message and hides the anchor panel, but
            // levelText below still shows "V0".
            if (anchorInfo.getAnchorLevel() == 0) {
                tipMessage = "您目前直播经验值为0，再有" + anchorInfo.getNextAnchorLevelDifferExperience() + "直播经验值就能获得主播特有的主播等级及标识，等你哦！";
                anchorPanel.setVisibility(View.GONE);
            } else {
                anchorPanel.setVisibility(View.VISIBLE);
                // Only a percentage strictly above 10 animates; exactly 10 or less prints the
                // truncated value, so 7.9 shows "7%", and leaves the bar at the 8% width from
                // initView.
                if (anchorInfo.getExperiencePercentage() > 10.0f) {
                    progressLayout.setBackgroundResource(DrawableRes2.progress_bg_long);
                    animateExperience(anchorInfo.getExperiencePercentage());
                } else {
                    percentText.setText(((int) anchorInfo.getExperiencePercentage()) + "%");
                    ImageLoader.loadResourceImage(context, DrawableRes2.progress_icon_idle, progressIcon);
                }
            }

            levelText.setText("V" + anchorInfo.getAnchorLevel());
            tipText.setText(tipMessage);
        } else {
            // Without anchor data the level and tip texts keep their previous values.
            anchorPanel.setVisibility(View.GONE);
            ImageLoader.loadResourceImage(context, DrawableRes2.progress_icon_idle, progressIcon);
        }
    }

    /**
     * The tiles are fixed in code, not loaded from the session, and setNewData replaces whatever
     * the adapter held.
     */
    public final void loadWealthItems() {
        List<UserWealthItem> items = new ArrayList<>();
        items.add(new UserWealthItem("粉丝礼物", "多多收礼 快快升级", DrawableRes2.ic_fan_gift));
        items.add(new UserWealthItem("直播时间", "常播多播 增加经验", DrawableRes2.ic_live_time));
        items.add(new UserWealthItem("贵族用户", "用户贵族 升级提速", DrawableRes2.ic_noble_user));
        wealthAdapter.setNewData(items);
    }

    @Override
    public int getLayoutId() {
        return ItemLayouts.fragment_user_wealth;
    }

    public final void animateExperience(float targetPercentage) {
        // Duration scales with the target, 2500 ms for a full bar; a target of 40 runs for
        // (int)(0.4 * 2500) = 1000 ms.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0.0f, targetPercentage).setDuration((int) ((targetPercentage / 100.0f) * 2500.0f));
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Update only while the hosting SearchUsersActivity is still alive
                if (getSearchContext(UserWealthFragment.this) instanceof SearchUsersActivity
                        && !((SearchUsersActivity) getSearchHostContext(UserWealthFragment.this)).isFinishing()
                        && !((SearchUsersActivity) getDestroyCheckContext(UserWealthFragment.this)).isDestroyed()) {
                    // Every accessor here returns the same context field, so the three checks test
                    // one object; frames under any other host are skipped, but the animator keeps
                    // running.
                    float currentValue = (Float) animation.getAnimatedValue();
                    getPercentText(UserWealthFragment.this).setText(((int) currentValue) + "%");
                    // Early frames below 10 are clamped to the short 8% bar; once the value passes
                    // 10, the long background and crown appear and the width follows the value.
                    applyProgress(UserWealthFragment.this, currentValue);
                }
            }
        });

        // Once the run ends, the idle icon is restored under the same host check.
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation, boolean isReverse) {
                if (getAnimHostContext(UserWealthFragment.this) instanceof SearchUsersActivity
                        && !((SearchUsersActivity) getListenerHostContext(UserWealthFragment.this)).isFinishing()
                        && !((SearchUsersActivity) getListenerDestroyContext(UserWealthFragment.this)).isDestroyed()) {
                    ImageLoader.loadResourceImage(getAnimContext(UserWealthFragment.this), DrawableRes2.progress_icon_idle, getProgressIcon(UserWealthFragment.this));
                }
            }

            @Override
            public void onAnimationStart(Animator animation, boolean isReverse) {
            }
        });
        valueAnimator.start();
    }

    /**
     * Values below 10 are drawn as 8% with the short background and no crown; otherwise the crown
     * shows on the long background. The width is percent / 100 of the dp_214 dimension in pixels,
     * so if that dimension resolves to 600 px, 50 gives 300 px and 5 gives 48 px.
     */
    public final void updateProgressWidth(float percent) {
        if (percent < 10.0f) {
            crownIcon.setVisibility(View.INVISIBLE);
            progressLayout.setBackgroundResource(DrawableRes2.progress_bg_short);
            percent = 8.0f;
        } else {
            crownIcon.setVisibility(View.VISIBLE);
            progressLayout.setBackgroundResource(DrawableRes2.progress_bg_long);
        }
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) progressLayout.getLayoutParams();
        layoutParams.width = (int) ((percent / 100.0f) * getResources().getDimension(DimenIds3.dp_214));
        progressLayout.setLayoutParams(layoutParams);
    }

    /**
     * Static accessors each return one field of the given fragment; the anonymous animation
     * listeners read the context and views through them on every callback, so they always see the
     * current field values.
     */
    public static Context getAnimContext(UserWealthFragment userWealthFragment) {
        return userWealthFragment.context;
    }

    public static ImageView getProgressIcon(UserWealthFragment userWealthFragment) {
        return userWealthFragment.progressIcon;
    }

    public static Context getSearchContext(UserWealthFragment userWealthFragment) {
        return userWealthFragment.context;
    }

    public static Context getSearchHostContext(UserWealthFragment userWealthFragment) {
        return userWealthFragment.context;
    }

    public static Context getDestroyCheckContext(UserWealthFragment userWealthFragment) {
        return userWealthFragment.context;
    }

    public static TextView getPercentText(UserWealthFragment userWealthFragment) {
        return userWealthFragment.percentText;
    }

    /**
     * Routes animation frames into updateProgressWidth, so animated and direct widths use the same
     * clamping.
     */
    public static void applyProgress(UserWealthFragment userWealthFragment, float percent) {
        userWealthFragment.updateProgressWidth(percent);
    }

    public static Context getAnimHostContext(UserWealthFragment userWealthFragment) {
        return userWealthFragment.context;
    }

    public static Context getListenerHostContext(UserWealthFragment userWealthFragment) {
        return userWealthFragment.context;
    }

    public static Context getListenerDestroyContext(UserWealthFragment userWealthFragment) {
        return userWealthFragment.context;
    }

    public static TextView getDetailText(UserWealthFragment userWealthFragment) {
        return userWealthFragment.detailText;
    }

    public static View getDetailPanel(UserWealthFragment userWealthFragment) {
        return userWealthFragment.detailPanel;
    }
}
