/*
 * Adapter for a row of selectable tabs. Each item view holds two image-and-label pairs, one for
 * the selected state and one for the unselected state, and bindItem shows only the pair that
 * matches the item's selected flag. setSelectedIndex moves that flag and refreshes the list, and
 * getView inflates a fresh view for each position and binds it.
 */
package com.app.mobile1;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class FilterTabAdapter extends ListBaseAdapter<TabSelectAdapter.TabItem> {

    /**
     * Updated by setSelectedIndex, and again by bindItem whenever it binds a selected item.
     */
    public int selectedIndex = 0;

    /**
     * isChecked is ignored; the item's look comes only from its own selected flag.
     */
    @Override
    public void bindItemChecked(View itemView, boolean isChecked, int position) {
        if (itemView != null) {
            bindItem(itemView, position);
        }
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        // Clears every flag first, so only the item at selectedIndex ends up selected.
        for (int i = 0; i < getItems().size(); i++) {
            getItems().get(i).selected = false;
        }
        getItems().get(selectedIndex).selected = true;
        notifyDataSetChanged();
    }


    public void bindItem(View itemView, int position) {
        ImageView ivTabN = itemView.findViewById(ViewIds3.n4);
        ImageView ivTab = itemView.findViewById(ViewIds3.nr);

        RelativeLayout flTab = itemView.findViewById(ViewIds3.n1);

        TextView ivLivePlaying = itemView.findViewById(ViewIds3.ou);
        TextView ivLivePlayingN = itemView.findViewById(ViewIds3.nq);

        // All four views are hidden first, so the branch below only has to reveal the pair that
        // matches the selected flag.
        ivTabN.setVisibility(View.INVISIBLE);
        ivTab.setVisibility(View.INVISIBLE);
        ivLivePlaying.setVisibility(View.INVISIBLE);
        ivLivePlayingN.setVisibility(View.INVISIBLE);
        String tabName = getItem(position).label;
        // Both labels show the same text, passed through MsgContentCodec.decode.
        ivLivePlaying.setText(MsgContentCodec.decode(tabName));
        ivLivePlaying.setSelected(getItem(position).selected);

        ivLivePlayingN.setText(MsgContentCodec.decode(tabName));
        ivLivePlayingN.setSelected(getItem(position).selected);

        if (getItem(position).selected) {
            ivTab.setVisibility(View.VISIBLE);
            ivLivePlaying.setVisibility(View.VISIBLE);

            flTab.setSelected(true);
        } else {
            ivTabN.setVisibility(View.VISIBLE);
            ivLivePlayingN.setVisibility(View.VISIBLE);
            flTab.setSelected(false);
        }


        // Only positions 0, 1 and 2 get a per-position image; later positions keep whatever image
        // the layout provides.
        if (getItem(position).selected) {
            selectedIndex = position;
            if (position == 0) {
                ivTab.setImageResource(ResourceIds5.j8d);
            } else if (position == 1) {
                ivTab.setImageResource(ResourceIds5.j8j);
            } else if (position == 2) {
                ivTab.setImageResource(ResourceIds5.j8m);
            }
        } else {
            if (position == 0) {
                ivTabN.setImageResource(ResourceIds5.j8o);
            } else if (position == 1) {
                ivTabN.setImageResource(ResourceIds5.j8p);
            } else if (position == 2) {
                ivTabN.setImageResource(ResourceIds5.j85);
            }
        }

    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is never reused: each call inflates a new layout and binds it.
        convertView = LayoutInflater.from(AppContext2.getContext()).inflate(LayoutIds5.ox, parent, false);
        bindItem(convertView, position);
        return convertView;
    }
}
