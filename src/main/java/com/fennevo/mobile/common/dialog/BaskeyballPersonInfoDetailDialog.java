/*
 * A centered, full-width dialog showing one basketball player's avatar, name, age/height/weight
 * line and box-score statistics. The constructor only stores the context and the player data.
 * onCreate inflates the layout, sizes the window and calls initViews, which looks up every view,
 * wires the close button and then calls bindData to fill them. bindData must run after the layout
 * is inflated, because every view field is null until initViews assigns it. Tapping outside or the
 * close button dismisses the dialog.
 */
package com.fennevo.mobile.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.fennevo.mobile.common.data.bean.BasketballPlayerInfoDetail;
import com.fennevo.mobile.common.widget.STCircleImageView;
import com.app.mobile1.LayoutIds5;
import com.app.mobile1.ResourceIds5;
import com.app.mobile1.SingleClickListener;
import com.app.mobile1.StyleRes2;
import com.app.mobile1.ViewIds3;

public class BaskeyballPersonInfoDetailDialog extends Dialog {
    public Context context;
    public BasketballPlayerInfoDetail playerInfo;
    public STCircleImageView avatarView;
    public TextView nameView;
    public TextView ageHeightWeightView;
    public TextView pointView;
    public TextView twoPointMadeView;
    public TextView blockView;
    public TextView freeThrowAttemptedView;
    public TextView twoPointAttemptedView;
    public TextView stealView;
    public TextView plusMinusView;
    public TextView defensiveReboundView;
    public TextView freeThrowMadeView;
    public TextView threePointMadeView;
    public TextView threePointAttemptedView;
    public TextView offensiveReboundView;
    public TextView fieldGoalMadeView;
    public TextView assistView;
    public TextView playTimeView;
    public TextView turnoverView;
    public TextView fieldGoalAttemptedView;
    public TextView foulView;
    public TextView closeButton;

    /**
     * Stores the player but touches no views; nothing is shown until show() triggers onCreate.
     */
    public BaskeyballPersonInfoDetailDialog(@NonNull Context context, BasketballPlayerInfoDetail playerInfo) {
        super(context, StyleRes2.common_dialog);
        this.context = context;
        this.playerInfo = playerInfo;
    }

    /**
     * Each lookup depends on setContentView having run in onCreate; if the layout lacks an id,
     * that field stays null and bindData will fail on it.
     */
    public final void initViews() {
        this.avatarView = findViewById(ViewIds3.iv_player_avatar);
        this.nameView = findViewById(ViewIds3.tv_player_name);
        this.ageHeightWeightView = findViewById(ViewIds3.tv_player_info);
        this.closeButton = findViewById(ViewIds3.tv_close);

        this.playTimeView = findViewById(ViewIds3.tv_play_time);
        this.pointView = findViewById(ViewIds3.tv_point);
        this.freeThrowAttemptedView = findViewById(ViewIds3.tv_free_throw_attempted);
        this.freeThrowMadeView = findViewById(ViewIds3.tv_free_throw_made);
        this.twoPointAttemptedView = findViewById(ViewIds3.tv_two_point_attempted);
        this.twoPointMadeView = findViewById(ViewIds3.tv_two_point_made);
        this.threePointAttemptedView = findViewById(ViewIds3.tv_three_point_attempted);
        this.threePointMadeView = findViewById(ViewIds3.tv_three_point_made);
        this.fieldGoalAttemptedView = findViewById(ViewIds3.tv_field_goal_attempted);
        this.fieldGoalMadeView = findViewById(ViewIds3.tv_field_goal_made);
        this.defensiveReboundView = findViewById(ViewIds3.tv_defensive_rebound);
        this.offensiveReboundView = findViewById(ViewIds3.tv_offensive_rebound);
        this.assistView = findViewById(ViewIds3.tv_assist);
        this.blockView = findViewById(ViewIds3.tv_block);
        this.turnoverView = findViewById(ViewIds3.tv_turnover);
        this.foulView = findViewById(ViewIds3.tv_foul);
        this.stealView = findViewById(ViewIds3.tv_steal);
        this.plusMinusView = findViewById(ViewIds3.tv_plus_minus);

        // SingleClickListener is used so that repeated taps on close go through onSingleClick,
        // which just dismisses the dialog.
        closeButton.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                BaskeyballPersonInfoDetailDialog.this.dismiss();
            }
        });
        // Binding happens last so that every view field is assigned before any text is set.
        bindData();
    }

    public final void bindData() {
        // With no player, all views keep whatever the layout defines.
        if (playerInfo != null) {
            (Glide.with(context).load(playerInfo.urlPic)
                    .placeholder(ResourceIds5.default_avatar))
                    .into(avatarView);

            // A name that is null or contains the text "null" shows as " - ".
            nameView.setText((playerInfo.name != null && !playerInfo.name.contains("null")) ? playerInfo.name : " - ");

            // Each part is checked for null, for a lowercase "null" anywhere in it, and for "null"
            // in any case as the whole value. A valid part gets a trailing "/" (weight does not).
            // For example, age "25", height "201" and weight "98" give "25/201/98". A missing age
            // uses the years placeholder " - 岁 /" instead.
            String age = (playerInfo.age != null && !playerInfo.age.contains("null") && !playerInfo.age.equalsIgnoreCase("null")) ? playerInfo.age + "/" : " - 岁 /";
            String height = (playerInfo.height != null && !playerInfo.height.contains("null") && !playerInfo.height.equalsIgnoreCase("null")) ? playerInfo.height + "/" : " - cm / " ;
            String weight = (playerInfo.weight != null && !playerInfo.weight.contains("null") && !playerInfo.weight.equalsIgnoreCase("null")) ? playerInfo.weight : " - kg";
            // The placeholders carry their own units and separators, so a mix of real and missing
            // parts still reads as one line.
            String ageHeightWeight = age + height + weight;
            ageHeightWeightView.setText(ageHeightWeight);

            // Only points show "-" when zero; every other statistic below prints its number even
            // when it is 0.
            pointView.setText(playerInfo.point != 0 ? playerInfo.point + "" : "-");
            // Concatenating with "" makes the value text. A bare int would select the setText
            // overload that treats its argument as a string resource id.
            playTimeView.setText(playerInfo.playTime + "");
            freeThrowAttemptedView.setText(playerInfo.freeThrowAttempted + "");
            freeThrowMadeView.setText(playerInfo.freeThrowMade + "");
            twoPointAttemptedView.setText(playerInfo.twoPointAttempted + "");
            twoPointMadeView.setText(playerInfo.twoPointMade + "");
            threePointAttemptedView.setText(playerInfo.threePointAttempted + "");
            threePointMadeView.setText(playerInfo.threePointMade + "");
            fieldGoalAttemptedView.setText(playerInfo.fieldGoalAttempted + "");
            fieldGoalMadeView.setText(playerInfo.fieldGoalMade + "");
            defensiveReboundView.setText(playerInfo.defensiveRebound + "");
            offensiveReboundView.setText(playerInfo.offensiveRebound + "");
            assistView.setText(playerInfo.assist + "");
            blockView.setText(playerInfo.block + "");
            turnoverView.setText(playerInfo.turnover + "");
            stealView.setText(playerInfo.steal + "");
            foulView.setText(playerInfo.foul + "");
            plusMinusView.setText(playerInfo.plusMinus + "");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflating first is required: initViews calls findViewById, which finds nothing before a
        // content view exists.
        setContentView(LayoutIds5.dialog_basketball_player_detail);
        // Any exception while sizing the window or binding is printed and swallowed, so the dialog
        // can still appear partly filled.
        try {
            setCanceledOnTouchOutside(true);
            Window window = getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.CENTER;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
            initViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
