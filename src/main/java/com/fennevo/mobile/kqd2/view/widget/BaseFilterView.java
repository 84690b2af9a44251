/*
 * An overlay that shows filter chips in a grid over a dimmed background and keeps a single
 * selection. Each constructor builds the view and then wires the listeners, because initListeners
 * needs the adapter that initView creates. Subclasses supply the items and the column count
 * through getDefaultData and getColumnCount. A chip tap moves the selection and reports true, a
 * tap on the overlay itself reports false, and getCurrentSelect returns the league id of the
 * selected item.
 */
package com.fennevo.mobile.kqd2.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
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
import com.app.mobile1.LayoutIds;
import com.app.mobile1.ResIds;
import com.app.mobile1.ViewTracker;

import java.util.ArrayList;
import java.util.List;

public class BaseFilterView extends FrameLayout {

    /**
     * Index of the selected chip in the adapter data. It starts at 0 and is range-checked before
     * the old chip is cleared.
     */
    public int selectedIndex = 0;

    public int screenWidth;
    /**
     * Pixel size of one dp, used to turn the dp constants in initView into pixels.
     */
    public float dp1Size;

    public ViewGroup container;
    public FilterListener listener;

    public RecyclerView recyclerView;
    public FilterAdapter adapter;

    public BaseFilterView(@NonNull Context context) {
        super(context);
        initView(context);
        initListeners();
    }

    public BaseFilterView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        initListeners();
    }

    public BaseFilterView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
        initListeners();
    }

    public void initListeners(){
        // A tap on the overlay itself reports false to the listener.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != listener){
                    listener.onSelectionChanged(false);
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter2.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter2 adapter, View view, int position) {
                // Any failure in here, such as a position outside the data, is printed, and the
                // tap is dropped without notifying.
                try {
                    // The vibration runs on every tap, including a tap on the chip that is already
                    // selected.
                    ViewTracker.INSTANCE.vibrateIfAllowed();
                    List<MaterialFilter> data = BaseFilterView.this.adapter.getData();
                    MaterialFilter filter = data.get(position);
                    // A tap on the already selected chip changes nothing and does not notify.
                    if (position == selectedIndex) return;
                    // Clears the old selection only while its index still lies inside the current
                    // data.
                    if (selectedIndex >= 0 && selectedIndex < data.size()){
                        MaterialFilter selected = data.get(selectedIndex);
                        if (null != selected){
                            selected.setSelected(false);
                        }
                    }
                    // Toggles the tapped chip, then redraws the whole list so both the old chip
                    // and the new one refresh.
                    filter.setSelected(!filter.isSelected());
                    BaseFilterView.this.adapter.notifyDataSetChanged();
                    BaseFilterView.this.selectedIndex = position;
                    notifyListener();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    public void show(){
        setVisibility(VISIBLE);
    }

    public void hide(){
        setVisibility(GONE);
    }

    public void initView(Context context){
        // Semi-transparent black fills the area around the inflated container.
        setBackgroundColor(Color.parseColor("#66000000"));

        screenWidth = DisplayUtils.getScreenWidth(context);
        dp1Size = getResources().getDimension(DimenRes2.dp_1);

        // Inflated without attaching and then added, so the container keeps its own layout params
        // inside this FrameLayout.
        container = (ViewGroup) LayoutInflater.from(context).inflate(LayoutIds.view_base_filter, this, false);
        addView(container);

        recyclerView = findViewById(ResIds.rv_filter);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), getColumnCount()));
        adapter = new FilterAdapter(LayoutIds.item_material_filter);
        recyclerView.setAdapter(adapter);
        int verticalSpacing = (int) (12 * dp1Size);
        // Spreads the leftover width over the gaps between columns: the screen width minus 70dp
        // per cell and 32dp of padding, divided by the number of columns minus one. For example,
        // at 1080px wide, 3px per dp and 4 columns, 1080 - (840 + 96) = 144, which over 3 gaps
        // gives 48px.
        int horizontalSpacing = (int) ((screenWidth - (70 * getColumnCount() * dp1Size + 32 * dp1Size)) / (getColumnCount() - 1));
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(getColumnCount(), verticalSpacing, horizontalSpacing));

        adapter.setNewData(getDefaultData());
    }

    /**
     * Returns an empty list here, and subclasses override it. It is called from the constructor,
     * so an override runs before the subclass's own fields are initialised.
     */
    public List<MaterialFilter> getDefaultData(){
        return new ArrayList<>();
    }

    public int getColumnCount(){
        return 4;
    }

    /**
     * Returns the league id of the first selected non-null item, or an empty string when no item
     * is selected.
     */
    public String getCurrentSelect(){
        BaseQuickAdapter2 adapter = this.adapter;
        if (null != adapter){
            List<MaterialFilter> data = adapter.getData();
            if (null != data){
                for (MaterialFilter filter : data) {
                    if (null == filter) continue;;
                    if (filter.isSelected()){
                        return filter.getLeagueId();
                    }
                }
            }
        }
        return "";
    }

    public void notifyListener(){
        if (null != listener){
            listener.onSelectionChanged(true);
        }
    }

    public void setListener(FilterListener listener) {
        this.listener = listener;
    }

    public interface FilterListener{
        void onSelectionChanged(boolean isSelected);
    }

    /**
     * Splits each horizontal gap between the cells on either side of it, so every cell gives up
     * the same total width.
     */
    public static class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

        public int verticalSpacing;
        public int horizontalSpacing;
        public int spanCount;

        public GridSpacingItemDecoration(int spanCount, int verticalSpacing, int horizontalSpacing) {
            this.spanCount = spanCount;
            this.verticalSpacing = verticalSpacing;
            this.horizontalSpacing = horizontalSpacing;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            int column = position % spanCount;
            // For example, 4 columns with 40px spacing give left/right offsets of 0/30, 10/20,
            // 20/10 and 30/0. Each neighbouring pair adds up to a 40px gap, and every cell loses
            // 30px.
            outRect.left = column * horizontalSpacing / spanCount;
            outRect.right = horizontalSpacing - (column + 1) * horizontalSpacing / spanCount;
            // Only rows after the first get the top spacing.
            if (position >= spanCount) {
                outRect.top = verticalSpacing;
            }
        }
    }
}
