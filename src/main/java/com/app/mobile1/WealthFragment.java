/*
 * Shows the user's wealth level: the current and next level icons, the experience still needed, a
 * progress bar sized by the experience percentage, a collapsible tip, and a three-column grid of
 * fixed ways to gain experience. initView binds the views and puts the bar in its minimum state,
 * and initData then fills them from the session's user and wealth data. The progress animation
 * starts at once when the showAni argument is true; otherwise it is kept and started the first
 * time the fragment becomes visible to the user.
 */
package com.app.mobile1;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennevo.mobile.baselib.data.UserInfo;
import com.fennevo.mobile.baselib.data.UserWealth;
import com.fennevo.mobile.user.data.UserWealthItem;
import com.fennevo.mobile.user.ui.account.activity.SearchUsersActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class WealthFragment extends BaseFragment6 {
    /**
     * Read from the showAni argument in beforeInit, this decides whether startProgressAnimation
     * starts the animator itself or leaves it for setUserVisibleHint.
     */
    private boolean showAnim = false;

    UserWealthAdapter wealthAdapter;

    private ImageView avatarImage;
    private ImageView levelIcon;
    private TextView levelText;
    private ImageView nextLevelIcon;
    private TextView descText;
    private RelativeLayout nextLevelLayout;
    private RelativeLayout progressLayout;
    private ImageView progressIcon;
    private TextView percentText;
    private ImageView progressBg;
    private TextView tipText;
    private View tipPanel;
    private ImageView expandButton;
    /**
     * Holds an animator that has been built but not started; it is set to null once started, so it
     * runs at most once.
     */
    private ValueAnimator progressAnimator;

    public static Fragment newInstance(boolean showAnim) {
        Fragment fragment = new WealthFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("showAni", showAnim);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setupListeners() {
        expandButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // tipPanel is set from tipText's visibility before tipText itself is flipped, so
                // both views end in the same state; swapping these two lines would leave them
                // opposite.
                tipPanel.setVisibility(tipText.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                tipText.setVisibility(tipText.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });
        tipPanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the panel only closes an open tip and never opens it.
                if (tipText.getVisibility() == View.VISIBLE) {
                    tipText.setVisibility(View.GONE);
                    tipPanel.setVisibility(View.GONE);
                }
            }
        });
    }


    /**
     * 初始化财富信息
     */
    private void refreshWealthInfo() {

        UserInfo user = UserSession.getUserInfo();
        if (user != null) ImageLoader.loadPlaceholderImage(context, user.getImg(), avatarImage);

        UserWealth myWealth = UserSession.getUserWealth();
        // The start drawable is loaded first and is later replaced by the end drawable, either
        // when there is no animation or when the animation ends.
        ImageLoader.loadResourceImage(context, DrawableRes2.ic_wealth_progress_start, progressBg);

        if (myWealth != null) {
            ImageLoader.loadImage(context, myWealth.getWealthLevelImg(), levelIcon);
            ImageLoader.loadImage(context, myWealth.getNextWealthLevelImg(), nextLevelIcon);

            String sDifferExp = "";
            try {
                // Experience is stored in hundredths and shown truncated to one decimal, so 12345
                // becomes 123.45 and then 123.4. If the conversion throws, the plain quotient is
                // used without truncation.
                sDifferExp = "" + new BigDecimal(myWealth.getNextWealthLevelDifferExperience() / (float) 100)
                        .setScale(1, BigDecimal.ROUND_DOWN).floatValue();
            } catch (Exception e) {
                sDifferExp += myWealth.getNextWealthLevelDifferExperience() / (float) 100;
            }
            String desc = "还需要" + sDifferExp
                    + "财富经验值达到" + (myWealth.getWealthLevel() + 1) + "级";

            // Level 0 gets a separate welcome message, hides the next level section and leaves the
            // progress bar untouched.
            if (myWealth.getWealthLevel() == 0) {
                desc = "您目前财富经验值为0.0，再有" + sDifferExp + "财富经验值就能获得直播间特有的财富等级及标识，等你哦！";
                nextLevelLayout.setVisibility(View.GONE);
            } else {
                nextLevelLayout.setVisibility(View.VISIBLE);
                // Above 10 percent the bar animates up from 0. At 10 or below, the percentage is
                // shown as static text truncated to an integer (7.8 shows as 7%), and the bar
                // keeps the minimum width set in initView.
                if (myWealth.getExperiencePercentage() > 10) {
                    progressLayout.setBackgroundResource(DrawableRes2.bg_wealth_progress);
                    startProgressAnimation(myWealth.getExperiencePercentage());
                } else {
                    percentText.setText((int) myWealth.getExperiencePercentage() + "%");
                    ImageLoader.loadResourceImage(context, DrawableRes2.ic_wealth_progress_end, progressBg);

                }
            }

            levelText.setText("V" + myWealth.getWealthLevel());
            descText.setText(desc);
        } else {
            // Without wealth data the next level section is hidden, and the level and description
            // texts are left unchanged.
            nextLevelLayout.setVisibility(View.GONE);
            ImageLoader.loadResourceImage(context, DrawableRes2.ic_wealth_progress_end, progressBg);
        }
    }

    private void loadWealthItems() {
        List<UserWealthItem> wealthItems = new ArrayList<>();
        wealthItems.add(new UserWealthItem("赠送礼物", "狂刷礼物 飙升经验", DrawableRes2.ic_wealth_send_gift));
        wealthItems.add(new UserWealthItem("充值球钻", "充值不停 快感不止", DrawableRes2.ic_wealth_recharge));
        wealthItems.add(new UserWealthItem("购买贵族", "贵族尊享 经验加倍", DrawableRes2.ic_wealth_buy_noble));
        wealthItems.add(new UserWealthItem("贵族礼物", "球钻礼物 增值经验", DrawableRes2.ic_wealth_noble_gift));
        wealthItems.add(new UserWealthItem("购买定制礼物", "贵族专属 无与伦比", DrawableRes2.ic_wealth_buy_custom_gift));
        wealthItems.add(new UserWealthItem("赠送定制礼物", "拉风炫酷 闪亮登场", DrawableRes2.ic_wealth_send_custom_gift));
        // Replaces the adapter data with six fixed entries, so wealthAdapter must already exist
        // from initView.
        wealthAdapter.setNewData(wealthItems);
    }

    @Override
    public void beforeInit() {
        super.beforeInit();
        if (this.getArguments() != null)
            this.showAnim = this.getArguments().getBoolean("showAni", false);
    }


    @Override
    public int getLayoutId() {
        return ItemLayouts.fragment_user_wealth;
    }


    private void startProgressAnimation(float progress) {
        progressAnimator = ValueAnimator.ofFloat(0f, progress)
                .setDuration((int) (progress / 100 * 2500));
        progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Frames are skipped unless the hosting context is a SearchUsersActivity that is
                // neither finishing nor destroyed; with any other context the bar never moves.
                if (!(context instanceof SearchUsersActivity) || ((SearchUsersActivity) context).isFinishing() || ((SearchUsersActivity) context).isDestroyed())
                    return;
                float value = (float) animation.getAnimatedValue();
                percentText.setText((int) value + "%");
                setProgressWidth((int) value);
            }
        });
        progressAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation, boolean isReverse) {
            }

            @Override
            public void onAnimationEnd(Animator animation, boolean isReverse) {
                if (!(context instanceof SearchUsersActivity) || ((SearchUsersActivity) context).isFinishing() || ((SearchUsersActivity) context).isDestroyed())
                    return;
                ImageLoader.loadResourceImage(context, DrawableRes2.ic_wealth_progress_end, progressBg);
            }
        });
        // When showAnim is false, the animator stays in progressAnimator for setUserVisibleHint to
        // start.
        if (showAnim) {
            progressAnimator.start();
            progressAnimator = null;
        }

    }

    private void setProgressWidth(int progress) {
        // Values under 10 are clamped to 8, with the progress icon hidden and the minimum
        // background, so the bar never shrinks below a small stub.
        if (progress < 10) {
            progress = 8;
            progressIcon.setVisibility(View.INVISIBLE);
            progressLayout.setBackgroundResource(DrawableRes2.bg_wealth_progress_min);
        } else progressIcon.setVisibility(View.VISIBLE);

        // Width is that percentage of the pixel size of the DimenIds3.dp_194 dimension; for
        // example, 50 gives half of it.
        int width = (int) ((progress / 100f) * getResources().getDimension(DimenIds3.dp_194));

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) progressLayout.getLayoutParams();
        params.width = width;
        progressLayout.setLayoutParams(params);
    }

    @Override
    public void initData() {
        // Any exception in either step is printed and swallowed; if refreshWealthInfo throws, the
        // grid items are not loaded.
        try {
            refreshWealthInfo();
            loadWealthItems();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initArguments() {

    }

    @Override
    public void initView() {
        expandButton = (ImageView) findChildView(IdRes4.iv_expand);

        percentText = (TextView) findChildView(IdRes4.tv_percent);
        percentText.setTypeface(FontManager.getTypeface());

        avatarImage = (ImageView) findChildView(IdRes4.iv_avatar);
        levelIcon = (ImageView) findChildView(IdRes4.iv_level);
        progressBg = (ImageView) findChildView(IdRes4.iv_progress_bg);
        levelText = (TextView) findChildView(IdRes4.tv_level);
        nextLevelIcon = (ImageView) findChildView(IdRes4.iv_next_level);

        descText = (TextView) findChildView(IdRes4.tv_desc);
        nextLevelLayout = (RelativeLayout) findChildView(IdRes4.rl_next_level);
        progressIcon = (ImageView) findChildView(IdRes4.iv_progress);
        progressLayout = (RelativeLayout) findChildView(IdRes4.rl_progress);
        tipText = (TextView) findChildView(IdRes4.tv_tip);
        tipPanel = findChildView(IdRes4.view_tip_panel);

        RecyclerView wealthList = (RecyclerView) findChildView(IdRes4.rv_wealth);

        // Vertical scrolling is turned off, so the grid does not scroll on its own.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        wealthList.setLayoutManager(gridLayoutManager);

        wealthAdapter = new UserWealthAdapter(new ArrayList<>());
        wealthList.setAdapter(wealthAdapter);

        // Starting state: the end drawable, the minimum bar width and 0%, which is what remains
        // shown for level 0.
        ImageLoader.loadResourceImage(context, DrawableRes2.ic_wealth_progress_end, progressBg);
        setProgressWidth(8);
        progressLayout.setBackgroundResource(DrawableRes2.bg_wealth_progress_min);
        percentText.setText("0%");
    }

    @Override
    public void onViewClick(View view) {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only the deferred case is handled here, because with showAnim true the animator was
        // already started and cleared.
        if (!showAnim && isVisibleToUser) {
            if (progressAnimator != null) {
                progressAnimator.start();
                progressAnimator = null;
            }
        }
    }
}
