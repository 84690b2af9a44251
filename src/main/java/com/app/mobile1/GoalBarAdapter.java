/*
 * Feeds a list view with up to four goal-distribution rows. Each row shows a period label, host
 * and guest percentages, and two bars whose widths scale with each side's fraction. update
 * replaces the data and refreshes the list. A head view carrying the two team titles is built once
 * per reused view, while hasHeadView reports false.
 */
package com.app.mobile1;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fennevo.mobile.baselib.api.entity.GoalInfo;

import java.util.ArrayList;
import java.util.List;

public class GoalBarAdapter extends HeadViewAdapter {

    /**
     * Pixel width of a bar at fraction 1.0, read from a dimension when a row view is first
     * inflated; it stays 0 until then.
     */
    public float barUnitWidth = 0;
    public List<GoalInfo> goals;
    public String hostTitle;
    public String guestTitle;

    public GoalBarAdapter(String hostTitle, String guestTitle) {
        this.hostTitle = hostTitle;
        this.guestTitle = guestTitle;
    }

    @Override
    public View getEmptyView(View convertView, ViewGroup parent) {
        return LayoutInflater.from(parent.getContext())
                .inflate(LayoutRes3.goal_empty, parent, false);
    }

    @Override
    public View getHeadView(View convertView, ViewGroup parent) {

        // Titles are set only when the view is inflated, so a reused head view keeps the titles it
        // was built with.
        if (convertView == null) {

            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(LayoutRes3.goal_head, parent, false);
            ((TextView) convertView.findViewById(IdRes2.tv_host_title)).setText(hostTitle);
            ((TextView) convertView.findViewById(IdRes2.tv_guest_title)).setText(guestTitle);
        }

        return convertView;
    }

    @Override
    public boolean hasHeadView() {
        return false;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows and longer lists are cut to four, e.g. six goals show
        // four rows.
        return goals == null ? 0 : Math.min(goals.size(), 4);
    }

    @Override
    public Object getItem(int position) {
        // Rows read goals directly by position, so no item object is exposed.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {

            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(LayoutRes3.goal_item, parent, false);

            barUnitWidth = convertView.getContext().getResources().
                    getDimension(DimenIds.dp_110);
        }

        TextView tvTime = (TextView) convertView.findViewById(IdRes2.tv_time);

        TextView tvHostGoal = (TextView) convertView.findViewById(IdRes2.tv_host_goal);
        TextView tvGuestGoal = (TextView) convertView.findViewById(IdRes2.tv_guest_goal);

        TextView tvHostBar = (TextView) convertView.findViewById(IdRes2.tv_host_bar);
        TextView tvGuestBar = (TextView) convertView.findViewById(IdRes2.tv_guest_bar);

        // goals is non-null here because getCount returns a positive count only for a non-null
        // list.
        GoalInfo goal = goals.get(position);

        tvTime.setText(goal.getPeroid() + "+");

        // Percent strings are treated as fractions, scaled to whole percent and truncated, e.g.
        // "0.456" becomes 45.
        int hostGoal = (int) (NumberUtils.toFloat(goal.getHostPercent()) * 100f);
        int guestGoal = (int) (NumberUtils.toFloat(goal.getGuestPercent()) * 100);

        // Bar width is fraction times barUnitWidth, e.g. 0.5 with a 330 px unit gives 165 px.
        tvHostBar.setWidth((int) (NumberUtils.toFloat(goal.getHostPercent()) * barUnitWidth));
        tvGuestBar.setWidth((int) (NumberUtils.toFloat(goal.getGuestPercent()) * barUnitWidth));

        int color;
        // The side with more gets the lead drawable; on a tie both bars use their plain drawables.
        if (hostGoal > guestGoal) {

            tvHostBar.setBackgroundResource(DrawableRes3.bg_bar_host_lead);
            color = DrawableRes3.bg_bar_guest;
        } else {

            tvHostBar.setBackgroundResource(DrawableRes3.bg_bar_host);
            color = hostGoal < guestGoal ? DrawableRes3.bg_bar_guest_lead : DrawableRes3.bg_bar_guest;
        }

        tvGuestBar.setBackgroundResource(color);

        tvHostGoal.setText(hostGoal + "%");
        tvGuestGoal.setText(guestGoal + "%");

        return convertView;
    }


    /**
     * A null argument is replaced by an empty list, so the empty view can show instead of a null
     * list.
     */
    public void update(List<GoalInfo> goals) {

        this.goals = goals == null ? new ArrayList<>() : goals;
        notifyDataSetChanged();
    }
}
