package com.app.mobile1;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * One chip per item in a TabSelector. A chip shows its item's selected flag: bold and dark when
 * selected, grey otherwise; selectItem moves the flag.
 */
public class ChipAdapter extends ListBaseAdapter<ChipAdapter.ChipItem> {

    public static class ChipItem {
        public final String title;
        public boolean selected;

        public ChipItem(String title, boolean selected) {
            this.title = title;
            this.selected = selected;
        }
    }

    public void setData(List<ChipItem> list) {
        setItems(list);
    }

    public void selectItem(int position) {
        for (int i = 0; i < getCount(); i++) {
            getItem(i).selected = i == position;
        }
        notifyDataSetChanged();
    }

    @Override
    public void bindItemChecked(View view, boolean isChecked, int position) {
        ChipItem item = getItem(position);
        boolean selected = item != null && item.selected;
        TextView chip = (TextView) view;
        chip.setSelected(selected);
        chip.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        chip.setTextColor(selected ? Color.parseColor("#20242D") : Color.parseColor("#9BA7BD"));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView chip = new TextView(parent.getContext());
        int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
        chip.setPadding(padding, padding / 2, padding, padding / 2);
        chip.setGravity(Gravity.CENTER);
        chip.setText(getItem(position).title);
        bindItemChecked(chip, false, position);
        return chip;
    }
}
