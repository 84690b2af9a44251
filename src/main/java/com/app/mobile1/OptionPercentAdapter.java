package com.app.mobile1;

import com.fennevo.mobile.kqd3.model.OptionPercent;
import com.fennevo.mobile.kqd3.widget.RecentPercentLayout;

import java.util.List;

/**
 * One compared value of two players a row: the name in the middle, each side's value beside the
 * bar that splits them.
 */
public class OptionPercentAdapter extends BaseQuickAdapter2<OptionPercent, BaseViewHolder2> {

    public OptionPercentAdapter(List<OptionPercent> data) {
        super(LayoutRes2.a2, data);
    }

    @Override
    public void convert(BaseViewHolder2 helper, OptionPercent item, int position) {
        helper.setText(IdRes2.c98, item.getPercentA());
        helper.setText(IdRes2.c9z, item.getPercentB());
        helper.setText(IdRes2.c9s, item.getName());
        RecentPercentLayout percentLayout = (RecentPercentLayout) helper.getView(IdRes2.ckc);
        percentLayout.setLeftValue(item.getPercentA());
        percentLayout.setRightValue(item.getPercentB());
        percentLayout.setShowValue(true);
    }
}
