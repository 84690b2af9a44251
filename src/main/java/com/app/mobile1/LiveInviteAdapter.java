/*
 * Binds each invite-reward tier to a list row. The title shows the tier number and how many friend
 * registrations it needs. Four reward blocks (ball, horn, noble, color) appear only when their
 * value is positive. The action button's text and style follow the claim status and report taps as
 * a child click.
 */
package com.app.mobile1;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennevo.mobile.baselib.data.live.data.entity.LiveActivitiesInvite;

import java.util.List;

public class LiveInviteAdapter extends BaseQuickAdapter2<LiveActivitiesInvite, BaseViewHolder2> {

    public LiveInviteAdapter(List<LiveActivitiesInvite> datas) {
        super(LayoutIds.item_live_invite, datas);
    }

    @Override
    public void convert(BaseViewHolder2 helper, LiveActivitiesInvite item, int position) {
        TextView tvTitle = (TextView) helper.getView(IdRes3.tv_title);

        TextView tvBall = (TextView) helper.getView(IdRes3.tv_ball);
        LinearLayout ballLayout = (LinearLayout) helper.getView(IdRes3.ll_ball);
        ImageView ivBall = (ImageView) helper.getView(IdRes3.iv_ball);
        TextView tvBallCount = (TextView) helper.getView(IdRes3.tv_ball_count);

        TextView tvHorn = (TextView) helper.getView(IdRes3.tv_horn);
        LinearLayout hornLayout = (LinearLayout) helper.getView(IdRes3.ll_horn);
        ImageView ivHorn = (ImageView) helper.getView(IdRes3.iv_horn);
        TextView tvHornCount = (TextView) helper.getView(IdRes3.tv_horn_count);

        TextView tvNoble = (TextView) helper.getView(IdRes3.tv_noble);
        LinearLayout nobleLayout = (LinearLayout) helper.getView(IdRes3.ll_noble);
        ImageView ivNoble = (ImageView) helper.getView(IdRes3.iv_noble);
        TextView tvNobleCount = (TextView) helper.getView(IdRes3.tv_noble_count);

        TextView tvColor = (TextView) helper.getView(IdRes3.tv_color);
        LinearLayout colorLayout = (LinearLayout) helper.getView(IdRes3.ll_color);
        ImageView ivColor = (ImageView) helper.getView(IdRes3.iv_color);
        TextView tvColorCount = (TextView) helper.getView(IdRes3.tv_color_count);

        TextView tvStatus = (TextView) helper.getView(IdRes3.tv_status);
        TextView tvAction = (TextView) helper.getView(IdRes3.tv_action);
        View line = helper.getView(IdRes3.line);

        // The divider is hidden only under the last row; INVISIBLE keeps its height, so every row
        // has the same height. With 3 items, position 2 hides it.
        line.setVisibility(position == getItemCount() - 1 ? View.INVISIBLE : View.VISIBLE);

        //标题
        String inviteCount = item.getRequiredRegCount();
        // position is 0-based, so the first row reads SP1; inviteCount goes in as the raw string
        // from the item.
        tvTitle.setText("SP" + (position + 1) + "· 邀请" + inviteCount + "位好友注册");

        //球钻
        long qzCount = ParseUtils.toLong(item.getQzCount());
        // Rows are recycled, so each reward branch sets every view's visibility and text in both
        // cases; without the else, a previous row's reward would stay visible. A count of 0 or
        // less hides the whole block.
        if (qzCount > 0) {
            tvBall.setVisibility(View.VISIBLE);
            ballLayout.setVisibility(View.VISIBLE);
            ivBall.setVisibility(View.VISIBLE);

            // Like the other rewards, this entry shows the count.
            tvBallCount.setText("x" + qzCount);
        } else {
            tvBall.setVisibility(View.GONE);
            ballLayout.setVisibility(View.GONE);
            ivBall.setVisibility(View.GONE);

            tvBallCount.setText("");
        }


        long swordCount = ParseUtils.toLong(item.getHornCount());
        if (swordCount > 0) {
            tvHorn.setVisibility(View.VISIBLE);
            hornLayout.setVisibility(View.VISIBLE);
            ivHorn.setVisibility(View.VISIBLE);

            tvHornCount.setText("x" + swordCount);
        } else {
            tvHorn.setVisibility(View.GONE);
            hornLayout.setVisibility(View.GONE);
            ivHorn.setVisibility(View.GONE);

            tvHornCount.setText("");
        }
        //贵族
        int nobleType = ParseUtils.toInt(item.getNobilityId());
        int nobleIcon = LevelUtil.getNobleIconRes(nobleType);
        String nobleName = LevelUtil.getNobleName(nobleType);
        long durationCount = ParseUtils.toLong(item.getNobExpDays());

        // Needs both an icon resource above -1 and a positive duration; a tier with a valid icon
        // but 0 days is still hidden.
        if (nobleIcon > -1 && durationCount > 0) {
            tvNoble.setVisibility(View.VISIBLE);
            nobleLayout.setVisibility(View.VISIBLE);
            ivNoble.setVisibility(View.VISIBLE);
            ivNoble.setImageResource(nobleIcon);

            tvNoble.setText("贵族" + nobleName);
            tvNobleCount.setText(durationCount + "天");
        } else {
            tvNoble.setVisibility(View.GONE);
            nobleLayout.setVisibility(View.GONE);
            ivNoble.setVisibility(View.GONE);

            tvNoble.setText("");
            tvNobleCount.setText("");
        }

        long colorCount = ParseUtils.toLong(item.getColorCount());
        if (colorCount > 0) {
            tvColor.setVisibility(View.VISIBLE);
            colorLayout.setVisibility(View.VISIBLE);
            ivColor.setVisibility(View.VISIBLE);

            tvColorCount.setText("x" + colorCount);
        } else {
            tvColor.setVisibility(View.GONE);
            colorLayout.setVisibility(View.GONE);
            ivColor.setVisibility(View.GONE);

            tvColorCount.setText("");
        }

        //完成度
        String count = item.getRegCount();
        // Progress joins the two raw strings, e.g. regCount 3 and required 5 give 3/5, with no
        // parsing or capping.
        tvStatus.setText(count + "/" + inviteCount);

        //领取状态
        String status = item.getStatus();
        // Going by the texts, 2 is claimed and 1 is ready to claim; any other value, null
        // included, gets the unfinished style. Calling equals on the literal keeps a null status
        // from throwing.
        if ("2".equals(status)) {
            tvAction.setText("已领取");
            tvAction.setTextColor(0xFFFFFFFF);
            tvAction.setBackgroundResource(DrawableIds.bg_invite_claimed);
        } else if ("1".equals(status)) {
            tvAction.setText("领取");
            tvAction.setTextColor(0xFFFFFFFF);
            tvAction.setBackgroundResource(DrawableIds.bg_invite_claim);
        } else {
            tvAction.setText("未完成");
            tvAction.setTextColor(0xFFD2A65F);
            tvAction.setBackgroundResource(DrawableIds.bg_invite_unfinished);
        }

        // Registered on every row whatever the status, so the click handler must check the item's
        // status before it acts on a tap.
        helper.addOnClickListener(IdRes3.tv_action);
    }
}
