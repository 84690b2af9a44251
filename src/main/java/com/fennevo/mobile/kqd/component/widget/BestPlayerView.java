/*
 * Draws a host-versus-guest player comparison: a title, plus, for each side, a name, an avatar, a
 * score label and a vertical bar whose height is proportional to the score. The constructor reads
 * the XML attributes and passes them to parseAttributes. That method inflates the layout, caches
 * the child views and bar layout params, and pushes the values through the public setters. setData
 * feeds the same setters from a PlayerInfo and loads avatars from URLs. Taps on the left or right
 * half go to the registered listener with a side flag.
 */
package com.fennevo.mobile.kqd.component.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.app.mobile1.ArcViewAttrs;
import com.app.mobile1.DimenIds;
import com.app.mobile1.DrawableRes2;
import com.app.mobile1.LayoutIds6;
import com.app.mobile1.ViewIds4;

/**
 * 主客队球员数据对比视图
 */

public class BestPlayerView extends LinearLayout {


    public View hostBgView;
    public View guestBgView;
    public ImageView hostAvatarView;
    public ImageView guestAvatarView;

    public TextView titleView;

    public TextView guestNameView;
    public TextView guestScoreView;

    public TextView hostNameView;
    public TextView hostScoreView;

    /**
     * Taken from the inflated bars once, then changed and reapplied by each score setter.
     */
    public RelativeLayout.LayoutParams hostLayoutParams;
    public RelativeLayout.LayoutParams guestLayoutParams;
    /**
     * When a bar would be shorter than this (dp_20), its score label moves to the parent bottom
     * instead of the bar top.
     */
    public int minBarHeight;
    /**
     * Read at click time, so it can be set or replaced after construction; clicks do nothing while
     * it is null.
     */
    public OnSideSelectedListener listener;


    public BestPlayerView(Context context) {
        this(context, null);
    }

    public BestPlayerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BestPlayerView(final Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Must be set before parseAttributes runs, because the score setters it calls compare
        // against it.
        minBarHeight = (int) getResources().getDimension(DimenIds.dp_20);
        //获取自定View的自定义参数
        TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attrs,
                ArcViewAttrs.BestPlayerView, defStyleAttr, 0);
        //从TypedArray中获取属性
        parseAttributes(typedArray);
        // Recycled only after parseAttributes has read every attribute it needs.
        typedArray.recycle();
    }


    /**
     * Inflates view_best_player straight into this layout, so it is meant to run once; every
     * setter relies on the view fields assigned here. Missing attributes fall back to fixed
     * colors, a value of 0, the default avatar and null strings.
     */
    public final void parseAttributes(TypedArray ta) {


        //获取从XML中设置的属性信息,设置默认值
        int hostColor = ta.getColor(ArcViewAttrs.BestPlayerView_bpv_host_color,
                Color.rgb(0x64, 0x7a, 0xef));

        int hostValue = ta.getInt(ArcViewAttrs.BestPlayerView_bpv_host_value, 0);


        int hostPlayerAvatar = ta.getResourceId(
                ArcViewAttrs.BestPlayerView_bpv_host_player_avatar, DrawableRes2.default_avatar);


        int guestColor = ta.getColor(ArcViewAttrs.BestPlayerView_bpv_guest_color,
                Color.rgb(0xff, 0x43, 0x43));
        int guestValue = ta.getInt(ArcViewAttrs.BestPlayerView_bpv_guest_value, 0);

        int guestPlayerAvatar = ta.getResourceId(
                ArcViewAttrs.BestPlayerView_bpv_guest_player_avatar, DrawableRes2.default_avatar);


        int titleColor = ta.getColor(ArcViewAttrs.BestPlayerView_bpv_title_color, Color.rgb(0x95, 0x9d, 0xb0));

        // An absent string attribute comes back as null, which the TextView setters show as empty
        // text.
        String title = ta.getString(ArcViewAttrs.BestPlayerView_bpv_title);
        String hostName = ta.getString(ArcViewAttrs.BestPlayerView_bpv_player_host_name);
        String guestName = ta.getString(ArcViewAttrs.BestPlayerView_bpv_player_guest_name);

        // Both bars are scaled against the larger value, so the leading side gets the full dp_46
        // height whenever that value is positive.
        int max = Math.max(hostValue, guestValue);


        //初始化itemvIEW
        LayoutInflater.from(getContext()).inflate(LayoutIds6.view_best_player,
                this, true);


        hostBgView = findViewById(ViewIds4.host_bar);
        hostScoreView = findViewById(ViewIds4.host_score);
        hostAvatarView = findViewById(ViewIds4.host_avatar);
        hostNameView = findViewById(ViewIds4.host_name);
        titleView=findViewById(ViewIds4.best_player_title);


        guestBgView = findViewById(ViewIds4.guest_bar);
        guestScoreView = findViewById(ViewIds4.guest_score);
        guestAvatarView = findViewById(ViewIds4.guest_avatar);
        guestNameView = findViewById(ViewIds4.guest_name);


        // Cast to RelativeLayout params, so both bars must sit directly inside a RelativeLayout in
        // the inflated layout.
        hostLayoutParams = (RelativeLayout.LayoutParams) hostBgView.getLayoutParams();
        guestLayoutParams = (RelativeLayout.LayoutParams) guestBgView.getLayoutParams();


        // Runs after all the lookups, because each setter writes into the view fields assigned
        // above.
        setTitle(title);
        setTitleColor(titleColor);

        setHostColor(hostColor);
        setHostScore(hostValue, max);
        setHostPlayerAvatar(hostPlayerAvatar);
        setHostPlayerName(hostName);

        setGuestColor(guestColor);
        setGuestScore(guestValue, max);
        setGuestPlayerAvatar(guestPlayerAvatar);
        setGuestPlayerName(guestName);


        // Both halves forward taps the same way; only the side flag differs.
        findViewById(ViewIds4.right_side).setOnClickListener(
                new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onSideSelected(false);
                        }
                    }
                }
        );

        findViewById(ViewIds4.left_side).setOnClickListener(
                new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onSideSelected(true);
                        }
                    }
                }
        );

    }

    /**
     * Shows the guest score and sizes the guest bar to value / maxValue of dp_46. If maxValue is 0
     * or negative, it returns before changing anything, so the previous label and bar stay.
     * Example with dp_46 at 46 px and dp_20 at 20 px: value 15 with max 30 gives 23 px, so the
     * label stays on the bar top. Value 5 gives 7 px (7.66 truncated), below 20, so the label
     * drops to the parent bottom.
     */
    public void setGuestScore(int value, int maxValue) {

        if (maxValue <= 0) {
            return;
        }

        guestScoreView.setText(value + "");
        int height = (int) (value * 1.0f / maxValue * getResources().getDimension(DimenIds.dp_46));

        RelativeLayout.LayoutParams num_tv_params = (RelativeLayout.LayoutParams) guestScoreView.getLayoutParams();
        if (height < minBarHeight) {
            // Passing 0 as the anchor clears that rule, so only one of the two label placements is
            // active at a time.
            num_tv_params.addRule(RelativeLayout.ALIGN_TOP, 0);
            num_tv_params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        } else {
            num_tv_params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
            num_tv_params.addRule(RelativeLayout.ALIGN_TOP, guestBgView.getId());
        }
        // The width is reset to dp_13 on every call; the height is the computed value.
        guestLayoutParams.height = height;
        guestLayoutParams.width = (int) getResources().getDimension(DimenIds.dp_13);


        // Reapplying the params requests a layout pass, which also picks up the label rule changed
        // in place above.
        guestBgView.setLayoutParams(guestLayoutParams);

    }

    /**
     * Same computation and early return as setGuestScore, applied to the host bar and label.
     */
    public void setHostScore(int value, int maxValue) {
        if (maxValue <= 0) {
            return;
        }
        hostScoreView.setText(value + "");
        int height = (int) (value * 1.0f / maxValue * getResources().getDimension(DimenIds.dp_46));

        RelativeLayout.LayoutParams num_tv_params = (RelativeLayout.LayoutParams) hostScoreView.getLayoutParams();
        if (height < minBarHeight) {
            num_tv_params.addRule(RelativeLayout.ALIGN_TOP, 0);
            num_tv_params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        } else {
            num_tv_params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
            num_tv_params.addRule(RelativeLayout.ALIGN_TOP, hostBgView.getId());
        }
        hostLayoutParams.height = height;
        hostLayoutParams.width = (int) getResources().getDimension(DimenIds.dp_13);


        hostBgView.setLayoutParams(hostLayoutParams);

    }

    /**
     * Replaces any previous listener; passing null stops forwarding clicks.
     */
    public void setClickListner(OnSideSelectedListener listener) {
        this.listener = listener;
    }


    /**
     * 如果不适用 XML  ,则可以使用此 方法 进行设置
     *
     * @param info 数据信息
     */
    public void setData(PlayerInfo info) {
        // Works like the XML path, except that colors are left unchanged and avatars are URLs
        // rather than resource ids.
        String hostAvatar = info.getHostAvatar();
        String guestAvatar = info.getGuestAvatar();
        String hostName = info.getHostName();
        String guestName = info.getGuestName();
        int hostScore = info.getHostScore();
        int guestScore = info.getGuestScore();
        // Same shared maximum as in parseAttributes; if both scores are 0, the score setters
        // return early and keep the old bars and labels.
        int max = Math.max(hostScore, guestScore);


        setTitle(PlayerInfo.getTitle(info));


        setHostScore(hostScore, max);
        setHostPlayerAvatar(hostAvatar);
        setHostPlayerName(hostName);

        setGuestScore(guestScore, max);
        setGuestPlayerAvatar(guestAvatar);
        setGuestPlayerName(guestName);

    }


    /**
     * Colors both the bar background and the score text, so the two always match.
     */
    public void setGuestColor(int color) {

        guestBgView.setBackgroundColor(color);
        guestScoreView.setTextColor(color);
    }


    public void setGuestPlayerAvatar(int resId) {

        guestAvatarView.setImageResource(resId);


    }

    /**
     * Loads the URL through Glide and shows the default avatar while loading and when loading
     * fails.
     */
    public void setGuestPlayerAvatar(String url) {


        Glide.with(getContext())
                .load(url)
                .placeholder(DrawableRes2.default_avatar)
                .error(DrawableRes2.default_avatar)
                .into(guestAvatarView);
    }


    public void setGuestPlayerName(String name) {

        guestNameView.setText(name);
    }


    public void setHostColor(int color) {
        hostBgView.setBackgroundColor(color);
        hostScoreView.setTextColor(color);
    }


    public void setHostPlayerAvatar(int resId) {


        hostAvatarView.setImageResource(resId);


    }

    /**
     * 从网络获取
     *
     * @param url
     */
    public void setHostPlayerAvatar(String url) {

        Glide.with(getContext())
                .load(url)
                .placeholder(DrawableRes2.default_avatar)
                .error(DrawableRes2.default_avatar)
                .into(hostAvatarView);


    }

    public void setHostPlayerName(String name) {

        hostNameView.setText(name);
    }


    public void setTitle(String title) {
        titleView.setText(title);
    }


    public void setTitleColor(int color) {
        titleView.setTextColor(color);
    }

    //数据信息类
    public static class PlayerInfo {
        //信息属性
        public String hostAvatarUrl;
        public String guestAvatarUrl;
        public String hostName;
        public String guestName;
        public int hostScore;
        public int guestScore;
        public String title;

        /**
         * The parameter order differs from the field order: title, guest avatar URL, host name,
         * host score, host avatar URL, guest name, guest score.
         */
        public PlayerInfo(String title, String guestAvatarUrl, String hostName, int hostScore, String hostAvatarUrl, String guestName,  int guestScore) {

            this.title = title;
            this.guestAvatarUrl = guestAvatarUrl;
            this.hostName = hostName;
            this.hostScore = hostScore;
            this.hostAvatarUrl = hostAvatarUrl;
            this.guestName = guestName;
            this.guestScore = guestScore;
        }



        public String getGuestAvatar() {
            return guestAvatarUrl;
        }

        public String getGuestName() {
            return guestName;
        }

        /**
         * Static and takes the instance as an argument, unlike the other getters.
         */
        public static String getTitle(PlayerInfo info) {
            return info.title;
        }



        public int getGuestScore() {
            return guestScore;
        }

        public String getHostAvatar() {
            return hostAvatarUrl;
        }

        public String getHostName() {
            return hostName;
        }

        public int getHostScore() {
            return hostScore;
        }





    }

    //设置监听接口
    public interface OnSideSelectedListener {

        /**
         * isLeft is true for taps on the left_side view.
         */
        public void onSideSelected(boolean isLeft);

    }

}
