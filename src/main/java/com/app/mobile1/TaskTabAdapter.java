/*
 * Adapter for a row of tabs in which each TaskTab carries its label and selected flag. selectItem
 * moves the selection and triggers a redraw, and both getView and bindItemChecked go through
 * bindItemView to apply the label and selected state to the item's text and background.
 */
package com.app.mobile1;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class TaskTabAdapter extends ListBaseAdapter<TaskTabAdapter.TaskTab> {

    public int selectedIndex = 0;

    public void selectItem(int position) {
        selectedIndex = position;
        // Every item is cleared before the chosen one is set, so exactly one tab ends selected.
        for (int i = 0; i < getItems().size(); i++) {
            getItems().get(i).selected = false;
        }
        getItems().get(position).selected = true;
        notifyDataSetChanged();
    }

    public void bindItemView(View itemView, int position) {
        if (itemView != null) {
            TextView name = itemView.findViewById(ViewIds3.tv_tab_name);
            RelativeLayout bg = itemView.findViewById(ViewIds3.rl_tab_bg);

            // A null label shows as an empty string.
            name.setText(StringUtils2.nullToEmpty(getItem(position).label));
            name.setSelected(getItem(position).selected);
            bg.setSelected(getItem(position).selected);

        }
    }

    @Override
    public void bindItemChecked(View itemView, boolean isChecked, int position) {
        if (itemView != null)
            bindItemView(itemView, position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new view is inflated on every call, and convertView is not reused.
        View itemView = LayoutInflater.from(AppContext2.getContext()).inflate(LayoutIds5.item_task_tab, parent, false);
        bindItemView(itemView, position);
        return itemView;
    }

    public static class TaskTab {
        public String label;
        public boolean selected;

        public TaskTab(String label, boolean selected) {
            this.label = label;
            this.selected = selected;

        }
    }
}
