/*
 * Provides a grid price picker with single selection, where each subclass supplies the fixed list
 * of MaterialPublishPrice entries. The constructor inflates the layout, sets up a three-column
 * grid with spacing derived from the screen width, and fills MaterialPriceAdapter from
 * createPriceList. A tap on an enabled entry makes it the only selected one and stores it in
 * selectedPrice. setMaxInput disables entries priced above a balance, and clearSelection empties
 * the selection.
 */
package com.fennevo.mobile.kqd2.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennevo.mobile.kqd2.model.entity.MaterialPublishPrice;
import com.app.mobile1.BaseQuickAdapter2;
import com.app.mobile1.DimenRes2;
import com.app.mobile1.DisplayUtils;
import com.app.mobile1.LayoutRes4;
import com.app.mobile1.MaterialPriceAdapter;
import com.app.mobile1.NumberUtils;
import com.app.mobile1.ViewIds5;

import java.util.List;

public abstract class MaterialPriceBaseSelectorView extends LinearLayout {
    public MaterialPriceAdapter adapter;
    public MaterialPublishPrice selectedPrice;

    public MaterialPriceBaseSelectorView(Context context) {
        this(context, null);
    }

    public MaterialPriceBaseSelectorView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaterialPriceBaseSelectorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Returns the empty string while nothing is selected.
     */
    public String getSelectedPrice() {
        if (selectedPrice != null) {
            return selectedPrice.getPrice();
        }
        return "";
    }

    /**
     * Runs inside the base constructor, so createPriceList is called before any subclass field
     * initialisers run and must not rely on subclass instance fields.
     */
    public final void initView() {
        LayoutInflater.from(getContext()).inflate(LayoutRes4.view_widget_material_price_selector, this, true);
        RecyclerView rvPriceList = findViewById(ViewIds5.rv_price_list);
        rvPriceList.setLayoutManager(new GridLayoutManager(getContext(), 3));
        float spaceDp = getResources().getDimension(DimenRes2.dp_1);
        float dividerDp = spaceDp * 12;
        float width = DisplayUtils.getScreenWidth(getContext());
        // Spacing is worked out in dp units: 12 dp between items, and half of the width the screen
        // leaves after 318 dp + 24 dp as the third decoration argument. Example: a 1080 px screen
        // at 3 px per dp leaves 1080 - 1026 = 54 px, so 27 px is passed, with a 36 px divider.
        float remainWidth = width - (318 * spaceDp + spaceDp * 24);
        rvPriceList.addItemDecoration(new BaseFilterView.GridSpacingItemDecoration(3, (int) dividerDp, (int) (remainWidth / 2)));
        adapter = new MaterialPriceAdapter(createPriceList());
        rvPriceList.setAdapter(adapter);
        // The lambda's adapter parameter shadows the field, so onItemClick reads the field through
        // this.adapter.
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
    }

    private void onItemClick(BaseQuickAdapter2 adapter, View view, int position) {
        List<MaterialPublishPrice> priceList = this.adapter.getData();
        MaterialPublishPrice model = priceList.get(position);
        boolean canSelect = model.isEnable();
        // A tap on a disabled entry is ignored and leaves the current selection as it was.
        if (!canSelect) {
            return;
        }
        for (MaterialPublishPrice price : priceList) {
            // Clear every selection before marking the clicked one
            price.setSelected(false);
        }
        selectedPrice = priceList.get(position);
        selectedPrice.setSelected(true);
        // A full refresh is used because any row may have lost its selected flag.
        this.adapter.notifyDataSetChanged();
    }

    public void clearSelection() {
        List<MaterialPublishPrice> data = adapter.getData();
        for (MaterialPublishPrice price : data) {
            price.setSelected(false);
        }
        selectedPrice = null;
        adapter.notifyDataSetChanged();
    }

    /**
     * Disables every entry of the list shown whose price parses above userBalance.
     */
    public void setMaxInput(long userBalance) {
        // Entries are only ever disabled here, never re-enabled, so a later call with a larger
        // balance does not restore them. The current selection is left as it is.
        List<MaterialPublishPrice> data = this.adapter.getData();
        for (int i = 0; i < data.size(); i++) {
            MaterialPublishPrice model = data.get(i);
            long price = NumberUtils.toLong(model.getPrice());
            if (price > userBalance) {
                model.setEnable(false);
            }
        }
        this.adapter.notifyDataSetChanged();
    }

    public abstract List<MaterialPublishPrice> createPriceList();
}
