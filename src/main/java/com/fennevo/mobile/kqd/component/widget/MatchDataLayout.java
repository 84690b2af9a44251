/*
 * Shows a title above a list of comparison rows, each row a ComparedView. The layout inflates
 * view_match_data once, keeps its title and ListView in a header holder and connects a single
 * adapter to the list. setData passes a list of ComparedData to that adapter, which copies it and
 * redraws.
 */
package com.fennevo.mobile.kqd.component.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.mobile1.LayoutIds6;
import com.app.mobile1.ViewIds4;

import java.util.ArrayList;
import java.util.List;

public class MatchDataLayout extends FrameLayout {

    /**
     * Both fields are assigned in initView, which every constructor reaches.
     */
    public MatchHeader header;
    public MatchAdapter adapter;

    public MatchDataLayout(@NonNull Context context) {
        this(context, null);
    }

    public MatchDataLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MatchDataLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        final View view = LayoutInflater.from(context).inflate(LayoutIds6.view_match_data, null);
        header = new MatchHeader(view);
        adapter = new MatchAdapter(context);
        // The adapter is created here and stays for the life of the view; setData only swaps its
        // contents.
        header.listView.setAdapter(adapter);
        addView(view);
    }

    public void setData(List<ComparedView.ComparedData> list) {
        adapter.setItems(list);
    }

    public void setTitle(String title) {
        header.titleView.setText(title);
    }

    public class MatchAdapter extends BaseAdapter {

        public List<ComparedView.ComparedData> items;
        public Context context;

        public MatchAdapter(Context context){
            this.context = context;
            items = new ArrayList<>();
        }

        @Override
        public ComparedView.ComparedData getItem(int position) {
            return items.get(position);
        }

        /**
         * A null list clears the rows. Items are copied into the adapter's own list, so adding or
         * removing items in the caller's list afterwards has no effect until setItems is called
         * again.
         */
        public void setItems(List<ComparedView.ComparedData> items){
            if(items == null) {
                // Reassigns only the parameter, so the clear below still empties the adapter's
                // list.
                items = new ArrayList<>();
            }
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return items.size();
        }
        @Override
        public long getItemId(int position) {
            // Ids are positions, so they do not follow an item across setItems calls.
            return position;
        }
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses a recycled row when the list offers one; the row layout must contain a
            // ComparedView with id compared_view.
            if(convertView == null) {
                convertView = LayoutInflater.from(context).inflate(LayoutIds6.item_match_data, parent, false);
            }
            ComparedView comparedView = (ComparedView) convertView.findViewById(ViewIds4.compared_view);
            // ComparedView.setData rewrites every part of the row, so a recycled row shows nothing
            // from its previous item.
            comparedView.setData(getItem(position));
            return convertView;
        }
    }

    /**
     * Non-static inner class holding the title and list views found in view_match_data.
     */
    public class MatchHeader {
        public TextView titleView;
        public ListView listView;

        public MatchHeader(View view) {
            this.titleView = view.findViewById(ViewIds4.match_title);
            this.listView = view.findViewById(ViewIds4.match_list);
        }

    }
}
