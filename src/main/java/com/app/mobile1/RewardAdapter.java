/*
 * Adapts a list of task groups for a header-aware list view. Each row shows the reward amount with
 * its type name, a done or to-do button, and the group name with step progress. Tapping a row
 * hands its bean to the registered OnGoListener. setItems replaces the list and asks for a redraw.
 */
package com.app.mobile1;

import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class RewardAdapter extends HeadViewAdapter {
    public List<TaskGroupBean> items = new ArrayList<>();
    public OnGoListener goListener;

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public TaskGroupBean getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(ResourceIds5.itemTaskGroup, parent, false);
        }

        TaskGroupBean bean = items.get(position);
        // For example, amount 250 with type id 1 becomes 2.5 before formatAmount, and the suffix
        // name comes from rewardTypeName.
        TextView tvReward = view.findViewById(ViewIds3.rewardText);
        // reward types 1 and 3 are stored in hundredths
        tvReward.setText("+" + StringUtils2.formatAmount(bean.getRewardTypeId().equals("1") || bean.getRewardTypeId().equals("3") ? String.valueOf(NumberUtils.toNumber(bean.getRewardAmount()) / 100.0F) : bean.getRewardAmount()) + rewardTypeName(NumberUtils.toInt(bean.getRewardTypeId())));
        // The divider is hidden only on the last row.
        view.findViewById(ViewIds3.divider).setVisibility(position >= items.size() - 1 ? View.GONE : View.VISIBLE);
        TextView tvTag = view.findViewById(ViewIds3.goButton);
        // A group counts as done when step equals stepSum, and the same test picks the background,
        // text color and label: 3/3 shows as done, 2/3 as to-do, and 0/0 also shows as done.
        tvTag.setBackground(ColorUtils4.getDrawable(parent.getContext(), bean.getStep() == bean.getStepSum() ? DrawableIds5.bgDone : DrawableIds5.bgTodo));
        tvTag.setTextColor(bean.getStep() == bean.getStepSum() ? 0xFFCA713E : 0xFFCF312D);
        tvTag.setText(bean.getStep() == bean.getStepSum() ? "已完成" : "去完成");
        TextView tvTitle = view.findViewById(ViewIds3.titleText);
        SpannableStringBuilder sb = new SpannableStringBuilder();
        sb.append(bean.getGroupName());
        // The progress suffix, with the current step highlighted, appears only when stepSum is
        // non-zero.
        if (bean.getStepSum() != 0) {
            sb.append("(");
            sb.append(SpanUtils2.colored(String.valueOf(bean.getStep()), 0xFFFFE450));
            sb.append("/");
            sb.append(String.valueOf(bean.getStepSum()));
            sb.append(")");
        }
        tvTitle.setText(sb);
        // The listener is set again on every bind, so a recycled row reports the bean it currently
        // shows.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (goListener != null) {
                    goListener.onGoClick(bean);
                }
            }
        });
        return view;
    }

    public void setItems(List<TaskGroupBean> items) {
        this.items.clear();
        // A null or empty argument leaves the list empty; otherwise the caller's elements are
        // copied into this adapter's own list.
        if (items == null || items.isEmpty()) {
            this.items.addAll(new ArrayList<>());
        } else {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    public void addGoToListener(OnGoListener listener) {
        this.goListener = listener;
    }

    public interface OnGoListener {
        void onGoClick(TaskGroupBean bean);
    }

    public final String rewardTypeName(int type) {
        // Only ids 1 and 3 have their own names; any other id gets the default name.
        switch (type) {
            case 1:
                return "球钻";
            case 3:
                return "现金";
            default:
                return "球票";
        }
    }
}
