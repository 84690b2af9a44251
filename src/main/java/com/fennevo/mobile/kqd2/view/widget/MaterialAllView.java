/*
 * Drives a two-level filter panel. The base view's top list picks a group, and a grid below it,
 * hosted in emptyView, lists that group's entries from subFilter for multi-select. Each
 * MaterialFilter carries a pending selected flag, changed by taps, select-all and invert, and a
 * committed lastSelected flag. The confirm button copies pending to committed across the top list
 * and every subgroup before notifying, while hide copies committed back to pending, dropping
 * unconfirmed taps. setSubFilter carries both flags over by league id when new data arrives, and
 * initListeners needs initView to have run first, since it dereferences the views initView
 * creates.
 */
package com.fennevo.mobile.kqd2.view.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennevo.mobile.kqd2.model.entity.MaterialFilter;
import com.fennevo.mobile.kqd2.model.entity.MaterialFilterGroup;
import com.app.mobile1.BaseQuickAdapter2;
import com.app.mobile1.ColorRes;
import com.app.mobile1.FilterAdapter;
import com.app.mobile1.LayoutRes;
import com.app.mobile1.ResourceUtils;
import com.app.mobile1.StringConstants;
import com.app.mobile1.StringRes;
import com.app.mobile1.ViewIds;
import com.app.mobile1.ViewTracker;

import java.util.ArrayList;
import java.util.List;

public class MaterialAllView extends BaseFilterView {
    /**
     * Grid adapter for the current group's entries; null until initView, which the null checks in
     * updateList, selectAll and invertSelection tolerate.
     */
    public FilterAdapter adapter2;
    public  RecyclerView recyclerView2;
    public  Button confirmButton;
    public TextView selectAllText;
    public TextView clearAllText;
    public TextView selectCountText;
    public View emptyView;
    /**
     * Holds the all, jc, hot and five entry lists; stays null until setSubFilter gets a non-null
     * group, and while null the grid is never refreshed.
     */
    public MaterialFilterGroup subFilter;

    public MaterialAllView(@NonNull Context context) {
        super(context);
    }

    public MaterialAllView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MaterialAllView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    /**
     * Counts pending selections in the given list, enables confirm only when at least one is
     * pending, and writes the count into the label, so 3 selected entries put 3 in the text.
     */
    private void  setSelectCount(   List<MaterialFilter> selectedFilters){
        int  selectedCount=   countSelected(selectedFilters);
        // 更新按钮状态
        if (confirmButton != null) {
            confirmButton.setEnabled(selectedCount > 0);
        }
        // 更新已选中数量文本
        if (selectCountText != null) {
            selectCountText.setText( "已选中"+ selectedCount+"项有料赛事");
        }
    }

    /**
     * true highlights the select-all text and dims the clear text, false does the reverse; unlike
     * setSelectCount it does not null-check the views, so initView must have run.
     */
    private void settingBtnColor(boolean selected) {
        selectAllText.setTextColor(getResources().getColor(selected?ColorRes.selectedTextColor:ColorRes.unselectedTextColor));
        clearAllText.setTextColor(getResources().getColor(selected?ColorRes.unselectedTextColor:ColorRes.selectedTextColor));
    }

    @Override
    public void initListeners() {
        super.initListeners();
        adapter2.setOnItemClickListener(new BaseQuickAdapter2.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter2 adapter, View view, int position) {
                // Toggles only the pending flag of the tapped entry; any exception, such as a
                // position outside the data, is printed rather than propagated.
                try {
                    ViewTracker.INSTANCE.vibrateIfAllowed();
                    List<MaterialFilter> data = adapter2.getData();
                    MaterialFilter item = data.get(position);
                    item.setSelected(!item.isSelected());
                    adapter2.notifyDataSetChanged();
                    setSelectCount(data);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });

        // 确认选择
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Commits the base view's top list first, then each of the four subgroups, so
                // selections in groups not on screen are kept too; only then is the notification
                // sent.
                List<MaterialFilter> data = adapter.getData();
                commitSelection(data);
                if(subFilter!=null){
                    commitSelection( subFilter.getAll());
                    commitSelection( subFilter.getJc());
                    commitSelection( subFilter.getHot());
                    commitSelection( subFilter.getFive());
                }
                // Calls the base implementation directly because this class overrides
                // notifyListener to refresh the grid only.
                MaterialAllView.super.notifyListener();
            }
        });
        ViewTracker.INSTANCE.attachShockListeners(confirmButton);

        selectAllText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTracker.INSTANCE.vibrateIfAllowed();
                selectAll();
                settingBtnColor(true);
            }
        });

        clearAllText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTracker.INSTANCE.vibrateIfAllowed();
                // Flips every entry's pending flag rather than clearing it, so entries that were
                // not selected become selected.
                invertSelection();
                settingBtnColor(false);
            }
        });

    }
    @Override
    public void hide() {
            // Already hidden means nothing to roll back, so a second hide does no work.
            if (getVisibility() == View.GONE) {
                return;
            }
             // 恢复之前的选中状态
            List<MaterialFilter> data = adapter.getData();
            if (data != null && !data.isEmpty()) {
                // Rolls each top entry back to its committed flag and points selectedIndex at a
                // committed one; if several are committed the last wins, and if none is,
                // selectedIndex keeps its value.
                for (MaterialFilter item : data) {
                    if (item != null) {
                        item.setSelected(item.isLastSelected());
                        if(item.isLastSelected()){
                            selectedIndex=data.indexOf(item);
                        }
                    }
                }
                adapter.notifyDataSetChanged();
            }

            // Subgroups are rolled back too, so unconfirmed taps in any group are dropped before
            // the grid is rebuilt.
            if(subFilter!=null){
                restoreSelected(subFilter.getAll());
                restoreSelected(subFilter.getFive());
                restoreSelected(subFilter.getHot());
                restoreSelected(subFilter.getJc());
            }

            updateList();
        super.hide();
    }

    @Override
    public void initView(Context context) {
        super.initView(context);
        // The secondary panel starts GONE; updateList shows it once the current group has entries.
        emptyView = LayoutInflater.from(context).inflate( LayoutRes.emptyLayout, container, false);
        emptyView.setVisibility(GONE);
        container.addView(emptyView);

        recyclerView2 = emptyView.findViewById(ViewIds.recyclerView);

        confirmButton =emptyView.findViewById(ViewIds.confirmButton);
        selectAllText = emptyView.findViewById(ViewIds.selectAllText);
        clearAllText = emptyView.findViewById(ViewIds.clearAllText);
        selectCountText=  emptyView.findViewById(ViewIds.selectCountText);
        recyclerView2.setLayoutManager(new GridLayoutManager(getContext(), getColumnCount()));
        adapter2 = new FilterAdapter(LayoutRes.filterItemLayout);
        recyclerView2.setAdapter(adapter2);
        // 计算GridSpacingItemDecoration参数
        int spacing = (int) (12 * dp1Size);
        // Screen width minus 312dp in total, split over column count minus one gaps. With 4
        // columns, a 1080px screen and dp1Size 3, (1080 - 936) / 3 = 48px.
        int overallXScroll = (int) ((screenWidth - (280 * dp1Size + 32 * dp1Size)) / (getColumnCount() - 1));
        recyclerView2.addItemDecoration(new GridSpacingItemDecoration(getColumnCount(), spacing,  overallXScroll));
    }

    @Override
    public void notifyListener() {
        updateList();
    }

    /**
     * Copies both flags onto each newList entry from the oldList entry with the same league id;
     * entries with no match, or with an empty id that findByLeagueId rejects, keep their own
     * flags.
     */
    public final void copySelection(List<MaterialFilter> oldList, List<MaterialFilter> newList) {
        if (newList == null || oldList == null) {
            return;
        }
        for (MaterialFilter item : newList) {
            if (item == null) {
                continue;
            }
            MaterialFilter oldItem = findByLeagueId(oldList, item.getLeagueId());
            if (oldItem != null) {
                item.setLastSelected(oldItem.isLastSelected());
                item.setSelected(oldItem.isSelected());
            }
        }
    }

    /**
     * Four columns; the spacing computation in initView divides by this value minus one.
     */
    @Override
    public int getColumnCount() {
        return 4;
    }

    /**
     *获取当前联赛选
     * @return 选中联赛的ID
     */
    @Override
    public String getCurrentSelect() {
        if (adapter != null) {
            List<MaterialFilter> filters = adapter.getData();
            if (filters != null) {
                for (MaterialFilter filter : filters) {
                    if (filter != null && filter.isLastSelected()) {
                        return filter.getLeagueId();
                    }
                }
            }
        }
        return "";
    }

    /**
     * Joins the committed league ids of the current group with commas, so committed ids 12 and 40
     * give 12,40; empty ids are skipped.
     */
    public String getCurrentSelects(){
        List<String> ids=new ArrayList<>();
        List<MaterialFilter> datas = getGroupFilters(selectedIndex);
        String selected = "";
        if (datas != null && !datas.isEmpty()) {
            for (MaterialFilter item : datas) {
                if (item != null &&item.isLastSelected()) {
                    ids.add(item.getLeagueId());
                }
            }
            // In group 0, every entry committed is reported as an empty string, the same result as
            // nothing committed; other groups list every id.
            if(ids.size() ==datas.size()&&selectedIndex==0){
                return "";
            }
            for (String item : ids) {
                if(!TextUtils.isEmpty(item)){
                    selected = TextUtils.isEmpty(selected)? selected +  item: selected + "," + item;
                }
            }
        }
        return selected;
    }
    @Override
    public List<MaterialFilter> getDefaultData() {
        List<MaterialFilter> data = new ArrayList<>();
        MaterialFilter all = new MaterialFilter(ResourceUtils.getString(StringRes.allLabel));
        all.setSelected(true);
        all.setLastSelected(true);
        all.setLeagueId("");
        MaterialFilter label6 = new MaterialFilter(StringConstants.secondaryKey);
        label6.setLeagueId("6");
        MaterialFilter label9 = new MaterialFilter(ResourceUtils.getString(StringRes.label9));
        label9.setLeagueId("9");
        MaterialFilter label0 = new MaterialFilter(ResourceUtils.getString(StringRes.label2));
        label0.setLeagueId("2");
        data.add(all);
        data.add(label6);
        data.add(label9);
        data.add(label0);
        return data;
    }

    /**
     * Linear search for the first entry whose league id equals leagueId; null for a null list, an
     * empty id or no match.
     */
    public final MaterialFilter findByLeagueId(List<MaterialFilter> list, String leagueId) {
        if (list == null || TextUtils.isEmpty(leagueId)) {
            return null;
        }
        for (MaterialFilter item : list) {
            if (item != null && leagueId.equals(item.getLeagueId())) {
                return item;
            }
        }
        return null;
    }

  /**
   * Maps a top-level position to a subgroup list; without subFilter, or for any other index, it
   * returns a fresh empty list, which leaves the grid hidden.
   */
  public  List<MaterialFilter> getGroupFilters(int index){
        if(subFilter==null){
            return new ArrayList<>();
        }
        if(index==0){
            return subFilter.getAll();
        }
        if(index==1){
            return subFilter.getJc();
        }
        if(index==2){
            return subFilter.getHot();
        }
        if(index==3){
            return subFilter.getFive();
        }
        return new ArrayList<>();
    }


    /**
     * Counts non-null entries whose pending flag is set; 0 for a null or empty list.
     */
    public final int countSelected(List<MaterialFilter> filters) {
        int count = 0;
        if (filters != null && !filters.isEmpty()) {
            for (MaterialFilter item : filters) {
                if (item != null && item.isSelected()) {
                    count++;
                }
            }
        }
        return count;
    }

    public boolean isShowing() {
        return getVisibility() == VISIBLE;
    }

    /**
     * Reverse of commitSelection: resets each pending flag to its committed value.
     */
    public final void restoreSelected(List<MaterialFilter> filters) {
        if (filters == null || filters.isEmpty()) {
            return;
        }
        for (MaterialFilter item : filters) {
            if (item != null) {
                item.setSelected(item.isLastSelected());
            }
        }
    }

    /**
     * Flips each grid entry's pending flag, so A selected and B not becomes A not and B selected,
     * then refreshes the grid and the count.
     */
    public final void invertSelection() {
        if (adapter2 != null) {
            List<MaterialFilter> data = adapter2.getData();
            if (data != null) {
                for (MaterialFilter item : data) {
                    if (item != null) {
                        item.setSelected(!item.isSelected());
                    }
                }
            }
            adapter2.notifyDataSetChanged();
            setSelectCount(data);
        }
    }

    public boolean hasSubFilter() {
        return subFilter != null;
    }

    /**
     * 设置下级选项数据。
     * @param newValue 下级选项对象
     */
    public void  setSubFilter(MaterialFilterGroup newValue) {
        // A null group is ignored, so subFilter can never be set back to null here.
        if (newValue == null) {
            return;
        }
        MaterialFilterGroup oldValue = subFilter;
        // Merging before the assignment moves flags from the old lists onto the new ones; on the
        // first call the old value is null and the new group keeps its own flags.
        mergeSubFilter(oldValue, newValue);
        subFilter=newValue;
        updateList();
    }

    /**
     * Makes each entry's pending flag its committed value, which is what survives a later hide.
     */
    public final void commitSelection(List<MaterialFilter> filters) {
        if (filters == null || filters.isEmpty()) {
            return;
        }
        for (MaterialFilter item : filters) {
            if (item != null) {
                item.setLastSelected(item.isSelected());
            }
        }
    }

    /**
     * Marks every grid entry pending, then refreshes the grid and the count.
     */
    public final void selectAll() {
        if (adapter2 != null) {
            List<MaterialFilter> data = adapter2.getData();
            if (data != null) {
                for (MaterialFilter item : data) {
                    if (item != null) {
                        item.setSelected(true);
                    }
                }
                adapter2.notifyDataSetChanged();
                setSelectCount(data);
            }
        }
    }

    /**
     * Carries selections across each of the four group lists pairwise by league id; does nothing
     * if either group is null.
     */
    public final void mergeSubFilter(MaterialFilterGroup oldValue, MaterialFilterGroup newValue) {
        if (oldValue == null || newValue == null) {
            return;
        }
        copySelection(oldValue.getAll(), newValue.getAll());
        copySelection(oldValue.getFive(), newValue.getFive());
        copySelection(oldValue.getHot(), newValue.getHot());
        copySelection(oldValue.getJc(), newValue.getJc());
    }

    /**
     * Re-renders the grid for selectedIndex; skipped while subFilter is unset or before initView
     * has created adapter2.
     */
    public final void updateList() {
        if(subFilter==null||adapter2==null){
            return;
        }
        List<MaterialFilter> data = getGroupFilters(selectedIndex);
        adapter2.setNewData(data);
        
        if (emptyView != null) {
            // An empty group hides the whole panel, including the confirm and select buttons it
            // contains.
            emptyView.setVisibility((data == null || data.isEmpty()) ? GONE : VISIBLE);
        }
        setSelectCount(data);
    }
}
