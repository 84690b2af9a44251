package com.app.mobile1;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.fennevo.mobile.user.data.ProblemData;

import java.util.ArrayList;
import java.util.List;

/**
 * The FAQ list: a row per question category, and under it a row per question with its answer.
 */
public class ProblemAdapter extends BaseExpandableListAdapter {
    public final ExpandableListView listView;
    public List<ProblemData> data = new ArrayList<>();

    public ProblemAdapter(ExpandableListView listView) {
        this.listView = listView;
    }

    public void setNewData(List<ProblemData> list) {
        data = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return data.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<ProblemData.ItemData> items = data.get(groupPosition).getItemData();
        return items == null ? 0 : items.size();
    }

    @Override
    public ProblemData getGroup(int groupPosition) {
        return data.get(groupPosition);
    }

    @Override
    public ProblemData.ItemData getChild(int groupPosition, int childPosition) {
        return data.get(groupPosition).getItemData().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        TextView view = convertView instanceof TextView ? (TextView) convertView : newRow(parent, 16);
        view.setText(getGroup(groupPosition).getProblemTitle());
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        TextView view = convertView instanceof TextView ? (TextView) convertView : newRow(parent, 14);
        ProblemData.ItemData item = getChild(groupPosition, childPosition);
        view.setText(item.getTitle() + "\n" + item.getDesc());
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    private TextView newRow(ViewGroup parent, int textSizeSp) {
        TextView view = new TextView(parent.getContext());
        int padding = DimenUtils.dp2px(12);
        view.setPadding(padding * 3, padding, padding, padding);
        view.setTextSize(textSizeSp);
        return view;
    }
}
