/*
 * Fills a list of goal-time distribution rows, one per team, with a fixed header row. Each row
 * shows six host and six guest period counts. buildHostStat and buildGuestStat find the largest
 * count in each group, and the highlight methods colour every cell whose text equals that maximum.
 * Data comes in through update, and getCount reports zero until then.
 */
package com.app.mobile1;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennevo.mobile.baselib.api.entity.Distribution;

import java.util.ArrayList;
import java.util.List;

public class DistributionAdapter extends HeadViewAdapter {
    /**
     * Null until update is called; getView reads it directly.
     */
    public List<Distribution> distributions;

    /**
     * Result of scanning one group of six counts: whether highlighting is switched off, and the
     * maximum as text.
     */
    public class RangeStat {
        public boolean hasUniformRange;
        public String maxValue;
    }

    /**
     * Counts 1, 3, 3, 0, 2, 1 give maxValue "3" and hasUniformRange false, so both "3" cells are
     * highlighted.
     */
    public final RangeStat buildHostStat(Distribution item) {
        int a = NumberUtils.toInt(item.getHostRange15());
        int b = NumberUtils.toInt(item.getHostRange30());
        int c = NumberUtils.toInt(item.getHostRange45());
        int d = NumberUtils.toInt(item.getHostRange60());
        int e = NumberUtils.toInt(item.getHostRange75());
        int f = NumberUtils.toInt(item.getHostRange90());
        int max = Math.max(Math.max(Math.max(Math.max(Math.max(a, b), c), d), e), f);

        RangeStat stat = new RangeStat();
        stat.hasUniformRange = a == b && b == c && c == d && d == e && e == f;
        // When the maximum is zero, no cell is highlighted, even if the counts differ.
        if (max == 0) {
            stat.hasUniformRange = true;
        }
        // Stored as text because highlighting compares it with the cell's text; a cell shown as
        // "03" would not match "3".
        stat.maxValue = max + "";
        return stat;
    }

    /**
     * Same rule as buildHostStat, applied to the six guest counts.
     */
    public final RangeStat buildGuestStat(Distribution item) {
        int a = NumberUtils.toInt(item.getGuestRange15());
        int b = NumberUtils.toInt(item.getGuestRange30());
        int c = NumberUtils.toInt(item.getGuestRange45());
        int d = NumberUtils.toInt(item.getGuestRange60());
        int e = NumberUtils.toInt(item.getGuestRange75());
        int f = NumberUtils.toInt(item.getGuestRange90());
        int max = Math.max(Math.max(Math.max(Math.max(Math.max(a, b), c), d), e), f);

        RangeStat stat = new RangeStat();
        stat.hasUniformRange = a == b && b == c && c == d && d == e && e == f;
        if (max == 0) {
            stat.hasUniformRange = true;
        }
        stat.maxValue = max + "";
        return stat;
    }

    public final void applyRedHighlight(RangeStat stat, TextView v) {
        // Clears the background with 0 when not highlighted, since a recycled row may still carry
        // an old colour.
        v.setBackgroundColor(!stat.hasUniformRange && v.getText().toString().equals(stat.maxValue) ? 0xFFFF4343 : 0);
    }

    public final void applyBlueHighlight(RangeStat stat, TextView v) {
        v.setBackgroundColor(!stat.hasUniformRange && v.getText().toString().equals(stat.maxValue) ? 0xFF4185FF : 0);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are inflated only when there is no view to reuse.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(LayoutIds6.item_distribution, parent, false);
        }
        ImageView logo = (ImageView) convertView.findViewById(IdRes4.iv_team_logo);
        TextView teamName = (TextView) convertView.findViewById(IdRes4.tv_team_name);
        TextView winStat = (TextView) convertView.findViewById(IdRes4.tv_win);
        TextView hostRange15 = (TextView) convertView.findViewById(IdRes4.tv_host_15);
        TextView hostRange30 = (TextView) convertView.findViewById(IdRes4.tv_host_30);
        TextView hostRange45 = (TextView) convertView.findViewById(IdRes4.tv_host_45);
        TextView hostRange60 = (TextView) convertView.findViewById(IdRes4.tv_host_60);
        TextView hostRange75 = (TextView) convertView.findViewById(IdRes4.tv_host_75);
        TextView hostRange90 = (TextView) convertView.findViewById(IdRes4.tv_host_90);

        Distribution item = distributions.get(position);
        ImageLoader.loadImageNoFade(parent.getContext(), item.getTeamLogo(), logo);
        teamName.setText(item.getTeamName());
        // Win count is shown after a prefix string from resources.
        winStat.setText(ResourceUtils.getString(StringRes5.win_prefix) + item.getWinTotal());
        hostRange15.setText(item.getHostRange15());
        hostRange30.setText(item.getHostRange30());
        hostRange45.setText(item.getHostRange45());
        hostRange60.setText(item.getHostRange60());
        hostRange75.setText(item.getHostRange75());
        hostRange90.setText(item.getHostRange90());

        // Highlighting reads each cell's text, so it must come after the setText calls above.
        RangeStat st = buildHostStat(item);
        applyRedHighlight(st, hostRange15);
        applyRedHighlight(st, hostRange30);
        applyRedHighlight(st, hostRange45);
        applyRedHighlight(st, hostRange60);
        applyRedHighlight(st, hostRange75);
        applyRedHighlight(st, hostRange90);

        TextView loseState = (TextView) convertView.findViewById(IdRes4.tv_lost);
        TextView guestRange15 = (TextView) convertView.findViewById(IdRes4.tv_guest_15);
        TextView guestRange30 = (TextView) convertView.findViewById(IdRes4.tv_guest_30);
        TextView guestRange45 = (TextView) convertView.findViewById(IdRes4.tv_guest_45);
        TextView guestRange60 = (TextView) convertView.findViewById(IdRes4.tv_guest_60);
        TextView guestRange75 = (TextView) convertView.findViewById(IdRes4.tv_guest_75);
        TextView guestRange90 = (TextView) convertView.findViewById(IdRes4.tv_guest_90);

        // Loss count carries a fixed "失" prefix instead of a resource string.
        loseState.setText("失" + item.getLostTotal());
        guestRange15.setText(item.getGuestRange15());
        guestRange30.setText(item.getGuestRange30());
        guestRange45.setText(item.getGuestRange45());
        guestRange60.setText(item.getGuestRange60());
        guestRange75.setText(item.getGuestRange75());
        guestRange90.setText(item.getGuestRange90());

        RangeStat st2 = buildGuestStat(item);
        applyBlueHighlight(st2, guestRange15);
        applyBlueHighlight(st2, guestRange30);
        applyBlueHighlight(st2, guestRange45);
        applyBlueHighlight(st2, guestRange60);
        applyBlueHighlight(st2, guestRange75);
        applyBlueHighlight(st2, guestRange90);

        return convertView;
    }

    @Override
    public View getEmptyView(View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // A fresh empty view is inflated on every call, and convertView is not reused.
        return inflater.inflate(LayoutIds6.layout_empty, parent, false);
    }

    @Override
    public boolean hasHeadView() {
        return true;
    }

    /**
     * The header is inflated once and then reused from convertView.
     */
    @Override
    public View getHeadView(View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            convertView = inflater.inflate(LayoutIds6.item_distribution_head, parent, false);
        }
        return convertView;
    }

    @Override
    public Object getItem(int position) {
        // No item object is exposed; ids are the row positions.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getCount() {
        return distributions == null ? 0 : distributions.size();
    }

    public void update(List<Distribution> distributions) {
        // A null list becomes an empty one, so getCount returns zero and getView is not called.
        this.distributions = distributions == null ? new ArrayList<Distribution>() : distributions;
        notifyDataSetChanged();
    }
}
