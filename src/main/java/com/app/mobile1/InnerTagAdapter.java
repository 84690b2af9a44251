package com.app.mobile1;

import androidx.annotation.Nullable;

import com.fennevo.mobile.kqd1.ui.home.bean.IndexLableLetterBean;

import java.util.List;

/**
 * The tags of one OutsideTagAdapter row: each tag's label in tv_tag, which reports its clicks.
 */
public class InnerTagAdapter extends BaseQuickAdapter2<IndexLableLetterBean, BaseViewHolder2> {

    public InnerTagAdapter(@Nullable List<IndexLableLetterBean> data) {
        super(LayoutIds5.item_filter_tag, data);
    }

    @Override
    public void convert(BaseViewHolder2 helper, IndexLableLetterBean item, int position) {
        helper.setText(ViewIds5.tv_tag, item.getLable());
        helper.addOnClickListener(ViewIds5.tv_tag);
    }
}
