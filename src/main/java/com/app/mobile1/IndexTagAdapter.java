/*
 * Binds a list of titled groups, each showing its tags in a nested RecyclerView laid out with
 * FlexboxLayoutManager, and routes a click on any tag to one OnTagClickListener. Each bind builds
 * a fresh IndexLabelAdapter for its group, and that adapter's child clicks pass through
 * dispatchChildClick.
 */
package com.app.mobile1;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.fennevo.mobile.kqd1.ui.home.bean.IndexLableLetterBean;
import com.fennevo.mobile.kqd1.ui.home.bean.OutSideIndexListLableLetterBean;

import java.util.List;

public class IndexTagAdapter extends BaseQuickAdapter2<OutSideIndexListLableLetterBean, BaseViewHolder2> {

    /**
     * Replaced on every bind of a group that has a list, so it holds the inner adapter of the most
     * recently bound group, not of any particular row.
     */
    public IndexLabelAdapter adapter;

    public IndexTagAdapter(@Nullable List<OutSideIndexListLableLetterBean> data) {
        super(LayoutRes4.item_index_tag_group, data);
    }

    /**
     * May stay null; tag clicks are then dropped.
     */
    public IndexTagAdapter.OnTagClickListener clickListener;

    @Override
    public void convert(BaseViewHolder2 helper, OutSideIndexListLableLetterBean item, int position) {
        // A null item leaves the recycled row showing whatever it was last bound to.
        if (item == null) {
            return;
        }

        helper.getView(ViewIds5.title_marker).setVisibility(View.INVISIBLE);
        TextView sortLetterText = helper.getView(ViewIds5.tv_title);
        sortLetterText.setText(item.getTitle());
        // A group's "more" opens its page where the screen listens for it (the label groups), and
        // shows nowhere else (a page's letters).
        helper.addOnClickListener(ViewIds5.tv_label_more).setGone(ViewIds5.tv_label_more, getOnItemChildClickListener() != null);
        List<IndexLableLetterBean> list = item.getList();
        // Returning here skips setting a new inner adapter, so the nested list keeps the one from
        // this row's previous bind, if any.
        if (list == null) {
            return;
        }
        RecyclerView recyclerView = helper.getView(ViewIds5.rv_tags);
        // A new layout manager and inner adapter are created on every bind rather than reused from
        // the recycled row.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new IndexLabelAdapter(list);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener((quickAdapter, view, childPosition) -> {
            IndexTagAdapter.this.dispatchChildClick(quickAdapter, view, childPosition);
        });
    }

    /**
     * Only clicks on a tag's root view, which IndexLabelAdapter registers, reach the listener. The
     * position is within that group's tag list, not within this adapter.
     */
    private void dispatchChildClick(BaseQuickAdapter2 quickAdapter, View view, int i) {
        // Clicks on other child views, and items that are not IndexLableLetterBean, are ignored.
        if (view.getId() == ResIds.rl_root) {
            Object item = quickAdapter.getItem(i);
            if (item instanceof IndexLableLetterBean) {
                IndexLableLetterBean tagLabel = (IndexLableLetterBean) item;
                if (clickListener != null) {
                    clickListener.onTagClick(view, i, tagLabel);
                }
            }
        }
    }

    public IndexLabelAdapter getAdapter() {
        return adapter;
    }

    public void setOnClickTagListener(IndexTagAdapter.OnTagClickListener clickTagListener) {
        clickListener = clickTagListener;
    }

    public interface OnTagClickListener {
        void onTagClick(View view, int position, IndexLableLetterBean name);
    }
}
