/*
 * Builds a full-screen filter overlay on a translucent backdrop with two three-column grids of
 * choices (play type and pay type), a two-entry sort tab selector and a confirm button. Taps on
 * grid items only move a pending choice (lastPlayIndex, lastPayIndex) and the item selected flags.
 * Confirm copies the pending choices and the current tab into the committed fields and reports
 * true to the listener, while a tap on the backdrop reports false. resetSelection hides the
 * overlay and rolls pending choices back to the committed ones. getCurrentSelect turns the
 * committed fields into a SelectorFilter.
 */
package com.fennevo.mobile.kqd2.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennevo.mobile.common.widget.TabSelector;
import com.fennevo.mobile.kqd2.model.entity.MaterialFilter;
import com.fennevo.mobile.kqd2.model.entity.SelectorFilter;
import com.app.mobile1.AppConfig2;
import com.app.mobile1.AppContext2;
import com.app.mobile1.BaseQuickAdapter2;
import com.app.mobile1.DimenRes2;
import com.app.mobile1.DisplayUtils;
import com.app.mobile1.FilterAdapter;
import com.fennevo.mobile.kqd2.view.widget.BaseFilterView;
import com.app.mobile1.ItemSelectAdapter;
import com.app.mobile1.LayoutIds;
import com.app.mobile1.ListBaseAdapter;
import com.app.mobile1.StringResIds;
import com.app.mobile1.ViewIds5;
import com.app.mobile1.ViewTracker;

import java.util.ArrayList;
import java.util.List;

public class CommonFilterView extends FrameLayout {
    /**
     * 屏幕宽度
     */
    public int screenWidth;
    /**
     * Pixel size of one dp, taken from the dp_1 dimension and used to scale the fixed dp widths in
     * initView.
     */
    public float dp1Px;
    /**
     * 内容区域
     */
    public ViewGroup contentView;
    public TabSelector<String> tabSelector;
    public RecyclerView playRecyclerView;
    public Button confirmButton;
    public RecyclerView payRecyclerView;
    /**
     * 玩法适配
     */
    public FilterAdapter playAdapter;
    /**
     * 支付方式适配
     */
    public FilterAdapter payAdapter;

    /**
     * 玩法选中位置（已确认）
     */
    public int playIndex;

    /**
     * 玩法选中位置（最近点击，未确认）
     */
    public int lastPlayIndex;

    /**
     * 支付选中位置（已确认）
     */
    public int payIndex;

    /**
     * 支付选中位置（最近点击，未确认）
     */
    public int lastPayIndex;


    /**
     * 排序
     */
    public int orderIndex;

    /**
     * Receives true from confirm and false from a backdrop tap; it may stay null.
     */
    public FilterListener listener;
    /**
     * Picks the label variant for the play list; initView reads it during construction, when it is
     * still false, so only setBasket applies a true value.
     */
    public boolean basket = false;

    public CommonFilterView(@NonNull Context context) {
        super(context);
        initView(context);
        setListeners();
    }

    public CommonFilterView(@NonNull Context context,
                            @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        setListeners();
    }

    public CommonFilterView(@NonNull Context context, @Nullable AttributeSet attrs,
                            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
        setListeners();
    }

    /**
     * Must run after initView, since it attaches listeners to confirmButton and both adapters,
     * which initView creates.
     */
    public void setListeners() {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onFilterResult(false);
                }
            }
        });
        confirmButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTracker.INSTANCE.vibrateIfAllowed();
                // Committing happens only when a listener is set; with no listener the tap still
                // vibrates but the pending choices stay uncommitted.
                if (listener != null) {
                    playIndex = lastPlayIndex;
                    payIndex = lastPayIndex;
                    orderIndex = tabSelector.getCurrentSelected();
                    listener.onFilterResult(true);
                }
            }
        });
        playAdapter.setOnItemClickListener(new BaseQuickAdapter2.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter2 adapter, View view, int position) {
                try {
                    ViewTracker.INSTANCE.vibrateIfAllowed();
                    List<MaterialFilter> data = playAdapter.getData();
                    MaterialFilter item = data.get(position);
                    // A tap on the item that is already pending does nothing, so the grid cannot
                    // be cleared to no selection this way.
                    if (position != lastPlayIndex) {
                        // The bounds check guards a stale index.
                        if (lastPlayIndex >= 0 && lastPlayIndex < data.size()) {
                            MaterialFilter materialFilter = data.get(lastPlayIndex);
                            if (materialFilter != null) {
                                materialFilter.setSelected(false);
                            }
                        }
                        // The tapped item is not the pending one, so this flip normally turns it
                        // on while the old pending item was just turned off.
                        item.setSelected(!item.isSelected());
                        playAdapter.notifyDataSetChanged();
                        lastPlayIndex = position;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        payAdapter.setOnItemClickListener(new BaseQuickAdapter2.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter2 adapter, View view, int position) {
                try {
                    ViewTracker.INSTANCE.vibrateIfAllowed();
                    List<MaterialFilter> data = payAdapter.getData();
                    MaterialFilter item = data.get(position);
                    // Same rule as the play grid: a repeat tap is ignored, the old pending pay
                    // item is cleared if its index is still in range, and the tapped one becomes
                    // pending.
                    if (position != lastPayIndex) {
                        if (lastPayIndex >= 0 && lastPayIndex < data.size()) {
                            MaterialFilter payMaterialFilter = data.get(lastPayIndex);
                            if (payMaterialFilter != null) {
                                payMaterialFilter.setSelected(false);
                            }
                        }
                        item.setSelected(!item.isSelected());
                        payAdapter.notifyDataSetChanged();
                        lastPayIndex = position;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Changes visibility only; leftover pending choices are rolled back by resetSelection when the
     * overlay is closed.
     */
    public void show() {
        setVisibility(View.VISIBLE);
    }

    public boolean isShowing() {
        return getVisibility() == View.VISIBLE;
    }

    /**
     * 重置本地选择位置
     */
    public void resetSelection() {
        // Hides the overlay and discards any unconfirmed taps, for example with committed play
        // index 0 and pending 2, lastPlayIndex becomes 0 and only item 0 stays marked.
        setVisibility(View.GONE);
        if (playAdapter != null) {
            // Flags are rewritten only when a pending choice differs from the committed one, so an
            // unchanged grid is not refreshed.
            if (playIndex != lastPlayIndex) {
                lastPlayIndex = playIndex;
                List<MaterialFilter> data = playAdapter.getData();
                if (data != null) {
                    for (int i = 0; i < data.size(); i++) {
                        MaterialFilter materialFilter = data.get(i);
                        if (materialFilter != null) {
                            materialFilter.setSelected(playIndex == i);
                        }
                    }
                    playAdapter.notifyDataSetChanged();
                }
            }
        }
        if (payAdapter != null) {
            if (payIndex != lastPayIndex) {
                lastPayIndex = payIndex;
                List<MaterialFilter> data = payAdapter.getData();
                if (data != null) {
                    for (int i = 0; i < data.size(); i++) {
                        MaterialFilter payMaterialFilter = data.get(i);
                        if (payMaterialFilter != null) {
                            payMaterialFilter.setSelected(payIndex == i);
                        }
                    }
                    payAdapter.notifyDataSetChanged();
                }
            }
        }
        if (tabSelector != null) {
            // Moves the sort tab back to the committed order, dropping a tab change that was never
            // confirmed.
            tabSelector.setSelectItemNoAction(orderIndex);
        }
    }


    public void initView(Context c) {
        // Translucent black backdrop behind the content panel.
        setBackgroundColor(Color.parseColor("#66000000"));
        screenWidth = DisplayUtils.getScreenWidth(c);
        dp1Px = getResources().getDimension(DimenRes2.dp_1);
        LayoutInflater layoutInflater = LayoutInflater.from(c);
        // Inflated with this as parent but not attached, so the layout parameters from the XML are
        // built for this view before addView adds it.
        contentView = (ViewGroup) layoutInflater.inflate(
                LayoutIds.view_common_filter, this, false);
        addView(contentView);
        tabSelector = findViewById(ViewIds5.tab_selector);
        playRecyclerView = findViewById(ViewIds5.rv_play_type);
        confirmButton = findViewById(ViewIds5.btn_confirm);
        payRecyclerView = findViewById(ViewIds5.rv_pay_type);
        TextView payTypeText = findViewById(ViewIds5.tv_pay_type_title);
        payTypeText.setText(AppConfig2.payTypeTitle);
        // With 1 dp = 3 px, rightPadding is 36 px.
        int spanCount = 3;
        int rightPadding = (int) (12f * dp1Px);
        // 剩余宽度的一半作为条目间距
        int itemSpace = (int) ((screenWidth - (264f * dp1Px
                + 16f * dp1Px + 55f * dp1Px)) / 2);
        playRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), spanCount));
        playAdapter = new FilterAdapter(LayoutIds.item_filter);
        playRecyclerView.setAdapter(playAdapter);
        playRecyclerView.addItemDecoration(new BaseFilterView.GridSpacingItemDecoration(
                spanCount, rightPadding, itemSpace));
        // basket is false at this point, so the play list starts with the default labels.
        playAdapter.setNewData(createPlayFilters(false, basket));
        payRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), spanCount));
        payAdapter = new FilterAdapter(LayoutIds.item_filter);
        payRecyclerView.setAdapter(payAdapter);
        payRecyclerView.addItemDecoration(new BaseFilterView.GridSpacingItemDecoration(spanCount, rightPadding, itemSpace));
        payAdapter.setNewData(getPayData());
        ListBaseAdapter<String> tabAdapter = new ItemSelectAdapter();
        List<String> orders = new ArrayList<>();
        orders.add("按" + AppConfig2.firstSortLabel);
        orders.add("按" + AppConfig2.secondSortLabel);
        tabAdapter.setItems(orders);
        tabSelector.setAdapter(tabAdapter);
        // The first tab is selected at start, matching orderIndex's initial value of 0.
        tabSelector.setSelectItem(0);
    }


    /**
     * Five pay choices, with the first (the default entry, league id "") marked selected to match
     * payIndex 0; the rest carry ids "0" to "3".
     */
    private static List<MaterialFilter> getPayData() {
        List<MaterialFilter> list = new ArrayList<>();
        MaterialFilter item1 = new MaterialFilter(AppContext2.getString(StringResIds.filter_default));
        item1.setSelected(true);
        item1.setLastSelected(true);
        item1.setLeagueId("");
        MaterialFilter item2 = new MaterialFilter(AppContext2.getString(StringResIds.pay_type_0));
        item2.setLeagueId("0");
        MaterialFilter item3 = new MaterialFilter(AppContext2.getString(StringResIds.pay_type_1));
        item3.setLeagueId("1");
        MaterialFilter item4 = new MaterialFilter(AppContext2.getString(StringResIds.pay_type_2));
        item4.setLeagueId("2");
        MaterialFilter item5 = new MaterialFilter(AppConfig2.payTypeLabel3);
        item5.setLeagueId("3");
        list.add(item1);
        list.add(item2);
        list.add(item3);
        list.add(item4);
        list.add(item5);
        return list;
    }

    /**
     * 构造玩法筛选列表
     */
    public static List<MaterialFilter> createPlayFilters(boolean soccer, boolean basket) {
        // Six play choices whose league ids do not follow display order ("", "5", "2", "1", "3",
        // "4"), so a position must be mapped through getLeagueId rather than used as a type code.
        // soccer changes only the first label, basket only the labels of ids "1" and "3". The
        // first item is selected to match playIndex 0.
        List<MaterialFilter> list = new ArrayList<>();
        MaterialFilter item1 = new MaterialFilter(soccer ? AppConfig2.defaultPlayTypeLabel : AppContext2.getString(StringResIds.filter_default));
        item1.setSelected(true);
        item1.setLastSelected(true);
        item1.setLeagueId("");
        MaterialFilter item02 = new MaterialFilter(AppConfig2.playTypeLabel5());
        item02.setLeagueId("5");
        MaterialFilter item2 = new MaterialFilter(AppConfig2.playTypeLabel2);
        item2.setLeagueId("2");
        MaterialFilter item3 = new MaterialFilter(basket ? AppConfig2.basketPlayTypeLabel1 : AppConfig2.playTypeLabel1);
        item3.setLeagueId("1");
        MaterialFilter item4 = new MaterialFilter(basket ? "总分" : AppConfig2.playTypeLabel3);
        item4.setLeagueId("3");
        MaterialFilter item5 = new MaterialFilter(AppConfig2.playTypeLabel4);
        item5.setLeagueId("4");
        list.add(item1);
        list.add(item02);
        list.add(item2);
        list.add(item3);
        list.add(item4);
        list.add(item5);
        return list;
    }

    /**
     * Replaces the play list. The new items start with the first one selected, and the play
     * indices are reset to match.
     */
    public void setBasket(boolean b) {
        // The pay indices and orderIndex are left as they were.
        this.basket = b;
        playIndex = 0;
        lastPlayIndex = 0;
        playAdapter.setNewData(createPlayFilters(false, b));
    }

    /**
     * Reads committed fields only, so pending taps that were never confirmed are ignored. A
     * missing item gives an empty type, and the sort value is 1-based, so the second tab yields
     * orderBy 2.
     */
    public SelectorFilter getCurrentSelect() {
        SelectorFilter selectorFilter = new SelectorFilter();
        MaterialFilter selectPlay = playAdapter.getItem(playIndex);
        selectorFilter.setPlayType(selectPlay != null ? selectPlay.getLeagueId() : "");
        MaterialFilter selectPay = payAdapter.getItem(payIndex);
        selectorFilter.setPayType(selectPay != null ? selectPay.getLeagueId() : "");
        selectorFilter.setOrderBy(orderIndex + 1);
        return selectorFilter;
    }

    public void setListener(FilterListener l) {
        this.listener = l;
    }

    /**
     * Called with true from confirm and false from a backdrop tap.
     */
    public interface FilterListener {
        void onFilterResult(boolean confirmed);
    }

}
