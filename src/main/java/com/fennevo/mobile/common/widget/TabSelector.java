package com.fennevo.mobile.common.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.app.mobile1.ListBaseAdapter;

/**
 * 单选 tab 条：子 View 来自适配器（没有适配器时为布局里的子 View），同一时间只有一项选中。
 * 选中项 setSelected(true)，并交给适配器的 bindItemChecked / onItemSelectChanged 更新样式。
 */
public class TabSelector<T> extends LinearLayout {

    private ListBaseAdapter<T> adapter;
    private OnItemClickListener<T> onItemClickListener;
    private int currentSelected = -1;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            populate();
        }
    };

    public TabSelector(Context context) {
        this(context, null);
    }

    public TabSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindClicks();
    }

    public void setAdapter(ListBaseAdapter<T> adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        adapter.registerDataSetObserver(observer);
        populate();
    }

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public T getCurrentItem() {
        return adapter == null ? null : adapter.getItem(currentSelected);
    }

    public int getCurrentSelected() {
        return currentSelected;
    }

    /**
     * 选中并回调点击监听
     */
    public void setSelectItem(int position) {
        setSelectItemNoAction(position);
        if (onItemClickListener != null && position >= 0 && position < getChildCount()) {
            onItemClickListener.onItemClick(adapter == null ? null : adapter.getItem(position), position);
        }
    }

    /**
     * 只改变选中状态，不回调
     */
    public void setSelectItemNoAction(int position) {
        currentSelected = position;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean checked = i == position;
            child.setSelected(checked);
            if (adapter != null) {
                adapter.bindItemChecked(child, checked, i);
                adapter.onItemSelectChanged(child, checked, i);
            }
        }
    }

    private void populate() {
        removeAllViews();
        // The items share the bar's width, whatever width their own layouts ask for.
        for (int i = 0; i < adapter.getCount(); i++) {
            addView(adapter.getView(i, null, this), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        bindClicks();
        setSelectItemNoAction(currentSelected);
    }

    private void bindClicks() {
        for (int i = 0; i < getChildCount(); i++) {
            final int position = i;
            getChildAt(i).setOnClickListener(v -> {
                // A tap on the tab already selected is a reselect, not a new selection.
                if (position == currentSelected && onItemClickListener != null) {
                    onItemClickListener.onItemReselect(adapter == null ? null : adapter.getItem(position), position);
                } else {
                    setSelectItem(position);
                }
            });
        }
    }

    public interface OnItemClickListener<T> {
        void onItemClick(T item, int position);

        default void onItemReselect(T item, int position) {
        }
    }
}
