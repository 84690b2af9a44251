/*
 * Shows a three-column grid of filter items and tracks a single chosen item. initViews builds the
 * list, adapter and spacing and loads the play filters. initItemClick then attaches the click
 * handler, which needs the adapter to exist, so each constructor calls the two in that order. A
 * click on a new position moves the selection, stores that item's league id and notifies the
 * FilterListener. getCurrentSelect returns the stored id parsed as an int.
 */
package com.fennevo.mobile.kqd2.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennevo.mobile.kqd2.model.entity.MaterialFilter;
import com.app.mobile1.BaseQuickAdapter2;
import com.app.mobile1.DimenRes2;
import com.app.mobile1.DisplayUtils;
import com.app.mobile1.FilterAdapter;
import com.fennevo.mobile.kqd2.view.widget.BaseFilterView;
import com.app.mobile1.LayoutRes4;
import com.app.mobile1.NumberUtils;
import com.app.mobile1.ViewIds5;

import java.util.List;

public class MaterialZoneFilterView extends FrameLayout {

    public ViewGroup headerView;
    public RecyclerView filterList;
    public FilterAdapter adapter;
    public float dividerPx;
    public int screenWidth;

    /**
     * Starts at 0 and changes only on clicks, so before any click it points at the first item,
     * whatever the adapter data marks as selected.
     */
    public int selectedPosition = 0;
    public String selectedLeagueId;
    public FilterListener listener;

    public MaterialZoneFilterView(@NonNull Context context) {
        super(context);
        initViews(context);
        initItemClick();
    }

    public MaterialZoneFilterView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
        initItemClick();
    }

    public MaterialZoneFilterView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
        initItemClick();
    }

    public void initItemClick() {
        adapter.setOnItemClickListener(new BaseQuickAdapter2.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter2 adapter, View view, int position) {
                try {
                    List<MaterialFilter> dataList = MaterialZoneFilterView.this.adapter.getData();
                    MaterialFilter itemFilter = dataList.get(position);
                    // Clicking the position that is already selected does nothing, so tapping the
                    // chosen item again cannot clear it.
                    if (position != selectedPosition) {
                        // The bounds check keeps a stale index left from a replaced data list from
                        // throwing while the previous item is unmarked.
                        if (selectedPosition >= 0 && selectedPosition < dataList.size()) {
                            MaterialFilter previousFilter = dataList.get(selectedPosition);
                            if (previousFilter != null) {
                                previousFilter.setSelected(false);
                            }
                        }
                        // This toggles rather than sets, so an item that was already marked
                        // selected becomes unselected.
                        itemFilter.setSelected(!itemFilter.isSelected());
                        MaterialZoneFilterView.this.adapter.notifyDataSetChanged();
                        selectedPosition = position;
                        selectedLeagueId = itemFilter.getLeagueId();
                        if (listener != null) {
                            listener.onFilterChanged(true);
                        }
                    }
                } catch (Exception e) {
                    // Any failure, such as a position outside the list, is logged and the click is
                    // otherwise dropped.
                    e.printStackTrace();
                }
            }
        });
    }

    public void initViews(Context context) {
        screenWidth = DisplayUtils.getScreenWidth(context);
        dividerPx = getResources().getDimension(DimenRes2.dp_1);

        // Inflated without attaching and then added, so findViewById on this view finds zoneListRv
        // once addView has run.
        headerView = (ViewGroup) LayoutInflater.from(context)
                .inflate(LayoutRes4.view_material_zone_filter, this, false);
        addView(headerView);
        filterList = findViewById(ViewIds5.zoneListRv);
        // The column count of 3 matches the spacing decoration. Its edge spacing is half of the
        // screen width minus 360 times dividerPx, and its item gap is 20 times dividerPx. For
        // example, a 1080-pixel screen with dividerPx 2.5 gives an edge spacing of (1080 − 900) /
        // 2 = 90 pixels.
        filterList.setLayoutManager(new GridLayoutManager(getContext(), 3));
        adapter = new FilterAdapter(LayoutRes4.item_match_board_filter);
        filterList.setAdapter(adapter);
        // Edge spacing that centres three columns within the screen width
        filterList.addItemDecoration(new BaseFilterView.GridSpacingItemDecoration(3, (int) (dividerPx * 20), (int) (((float) this.screenWidth - ((dividerPx * 336.0f) + (dividerPx * 24.0f))) / 2.0f)));
        adapter.setNewData(CommonFilterView.createPlayFilters(true, false));
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    /**
     * Parses selectedLeagueId with NumberUtils.parseInt; before any click that id is still null.
     */
    public int getCurrentSelect() {
        return NumberUtils.parseInt(selectedLeagueId);
    }

    public void setListener(FilterListener listener) {
        this.listener = listener;
    }

    public interface FilterListener {

        void onFilterChanged(boolean sure);

    }

}
