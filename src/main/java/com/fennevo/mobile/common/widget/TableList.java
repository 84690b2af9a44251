package com.fennevo.mobile.common.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.app.mobile1.HeadViewAdapter;

/**
 * 不滚动的列表：把 HeadViewAdapter 的头布局和每一项依次放进 LinearLayout（默认纵向），
 * 没有数据时放空数据 View，数据变化时重建所有行
 */
public class TableList extends LinearLayout {

    private HeadViewAdapter adapter;
    private OnItemClickListener onItemClickListener;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            populate();
        }

        @Override
        public void onInvalidated() {
            populate();
        }
    };

    public TableList(Context context) {
        this(context, null);
    }

    public TableList(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setAdapter(HeadViewAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        populate();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        populate();
    }

    private void populate() {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        if (adapter.hasHeadView()) {
            View head = adapter.getHeadView(null, this);
            if (head != null) {
                addView(head);
            }
        }
        if (adapter.getCount() == 0) {
            View empty = adapter.getEmptyView(null, this);
            if (empty != null) {
                addView(empty);
            }
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            final long id = adapter.getItemId(i);
            final View itemView = adapter.getView(i, null, this);
            if (onItemClickListener != null) {
                itemView.setOnClickListener(v -> onItemClickListener.onItemClick(TableList.this, itemView, position, id));
            }
            addView(itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(ViewGroup parent, View view, int position, long id);
    }
}
