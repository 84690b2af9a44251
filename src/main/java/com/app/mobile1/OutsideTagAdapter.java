/*
 * Binds each outer row to a titled group whose tags render in a nested RecyclerView with a flexbox
 * layout. Each bind creates a fresh InnerTagAdapter over a copy of the group's list. Taps on a tag
 * inside it are routed through dispatchItemChildClick to the single OnTagClickListener set on this
 * adapter.
 */
package com.app.mobile1;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.fennevo.mobile.kqd1.ui.home.bean.IndexLableLetterBean;
import com.fennevo.mobile.kqd1.ui.home.bean.OutSideIndexListLableLetterBean;

import java.util.ArrayList;
import java.util.List;

public class OutsideTagAdapter extends BaseQuickAdapter2<OutSideIndexListLableLetterBean, BaseViewHolder2> {

    /**
     * Overwritten on every bind, so it refers only to the inner adapter of the most recently bound
     * row.
     */
    public InnerTagAdapter innerAdapter;
    public OnTagClickListener clickListener;

    public OutsideTagAdapter(@Nullable List<OutSideIndexListLableLetterBean> data) {
        super(LayoutRes4.item_outside_tag, data);

    }

    @Override
    public void convert(BaseViewHolder2 helper, OutSideIndexListLableLetterBean item, int position) {
        if (item == null) {
            return;
        }
        TextView lableTextView = (TextView) helper.getView(ViewIds5.tv_title);//文本
        View imageView = helper.getView(ViewIds5.iv_icon);//图标
        // INVISIBLE keeps the icon's layout space, and its click listener is still registered.
        imageView.setVisibility(View.INVISIBLE);
        helper.addOnClickListener(ViewIds5.iv_icon);
        lableTextView.setText(item.getTitle());
        // Copies the group's items so the inner adapter gets its own list; a null list from
        // getList would throw in addAll.
        List<IndexLableLetterBean> data = new ArrayList<>();
        data.addAll(item.getList());
        RecyclerView recyclerView = (RecyclerView) helper.getView(ViewIds5.recycler_view);
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        innerAdapter = new InnerTagAdapter(data);
        recyclerView.setAdapter(innerAdapter);
        innerAdapter.setOnItemChildClickListener((adapter, view, position1)
                -> dispatchItemChildClick(adapter, view, position1));

    }

    /**
     * Only taps on tv_tag whose item is an IndexLableLetterBean reach the listener, and nothing
     * happens while no listener is set.
     */
    private void dispatchItemChildClick(BaseQuickAdapter2 baseQuickAdapter, View view, int position) {
        int id = view.getId();
        if (id == ViewIds5.tv_tag) {
            Object object = baseQuickAdapter.getItem(position);
            if (object instanceof IndexLableLetterBean) {
                if (null != clickListener) {
                    clickListener.onTagClick(view, position, (IndexLableLetterBean) object);
                }
            }
        }
    }


    public InnerTagAdapter getInnerAdapter() {
        return innerAdapter;
    }

    public void setOnClickTagListener(OnTagClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * tag点击回调
     */
    public interface OnTagClickListener {
        void onTagClick(View view, int position, IndexLableLetterBean item);
    }
}
