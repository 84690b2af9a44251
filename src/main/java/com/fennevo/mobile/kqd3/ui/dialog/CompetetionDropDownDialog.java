/*
 * Shows a list of strings in a partial-shadow drop-down popup and reports the row the user taps.
 * The content view is inflated and the adapter is built in initContentView, and showList then
 * fills that adapter and scrolls to the chosen row. selectedIndex is shared by showList, the row
 * binder and the click handler. Each rebind compares it with the row position to pick the selected
 * or normal text color. A tap sends the position and string to the ResultCallback9 listener.
 */
package com.fennevo.mobile.kqd3.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.fennevo.mobile.common.widget.xpopup.impl.PartShadowPopupView;
import com.app.mobile1.ColorRes3;
import com.app.mobile1.ColorUtil;
import com.app.mobile1.IdRes3;
import com.app.mobile1.ItemHolder;
import com.app.mobile1.ItemListeners;
import com.app.mobile1.LayoutRes2;
import com.app.mobile1.ResultCallback9;
import com.app.mobile1.SimpleListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 赛事下拉筛选
 */
public class CompetetionDropDownDialog extends PartShadowPopupView {

    /**
     * Row position drawn in the selected color; showList and a row tap both overwrite it.
     */
    public int selectedIndex = 0; //当前选中index

    public SimpleListAdapter<String> adapter;
    public ResultCallback9 listener;
    public RecyclerView recyclerView;

    public CompetetionDropDownDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Needs initContentView to have run first, because adapter and recyclerView are created there.
     * The index is stored before setData so the rebind already sees it; for example, selectIdx 3
     * over ten names highlights the fourth row and scrolls it into view.
     */
    public CompetetionDropDownDialog showList(List<String> dataList, int selectIdx) {
        this.selectedIndex = selectIdx;
        adapter.setData(dataList);
        recyclerView.scrollToPosition(selectIdx);
        return this;
    }

    public CompetetionDropDownDialog setListener(ResultCallback9 listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void initPopupContent() {
        super.initPopupContent();
        // Only without a shadow background does the container get its own background: plain white
        // when none is supplied, otherwise the supplied drawable, with elevation forced to zero.
        if (!popupInfo.hasShadowBg) {
            if (getPopupBackground() == null) {
                popupContainer.setBackgroundColor(Color.WHITE);
            } else {
                popupContainer.setBackgroundDrawable(getPopupBackground());
            }
            popupContainer.setElevation(0F); //设置阴影为0f
        }
    }

    @Override
    public View createContentView(LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflater.inflate(LayoutRes2.popup_competition_drop_down, parent, false);
    }

    @Override
    public void initContentView(@NonNull View content) {
        super.initContentView(content);
        recyclerView = content.findViewById(IdRes3.recycler_view);
        (adapter = new SimpleListAdapter<String>(new ArrayList<>(), LayoutRes2.item_competition_drop_down) {
            @Override
            public void convert(@NonNull ItemHolder holder, @NonNull String item, int pos) {
                TextView textView = (TextView) holder.getView(IdRes3.tv_item_name);
                textView.setText(item);
                textView.setTextColor(ColorUtil.getColor(textView.getContext(), selectedIndex == pos ? ColorRes3.drop_down_text_selected : ColorRes3.drop_down_text_normal));
                // The divider is hidden only under the last row; with four names, position 3 has
                // none.
                holder.getView(IdRes3.item_divider).setVisibility(pos == getData().size() - 1 ? GONE : VISIBLE);
            }
        }).setOnItemClickListener(new ItemListeners.ItemClickWithLongListener() {
            @Override
            public boolean onItemLongClick(@NonNull View view, @NonNull RecyclerView.ViewHolder holder, int pos) {
                return false;
            }

            @Override
            public void onItemClick(@NonNull View view, @NonNull RecyclerView.ViewHolder holder, int pos) {
                // The index is updated before the listener runs, and notifyDataSetChanged redraws
                // every row so the old row loses its highlight. The popup closes itself only when
                // it is touch-through; otherwise it stays open.
                selectedIndex = pos;
                if (listener != null) {
                    listener.onResult(pos, adapter.getData().get(pos));
                }
                if (popupInfo.isTouchThrough) {
                    dismiss();
                }
                adapter.notifyDataSetChanged();
            }
        });
        recyclerView.setAdapter(adapter);
    }
}
