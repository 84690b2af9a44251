/*
 * Binds HistoryPercent rows into layout LayoutRes2.a2. Each row gets left and right titles, a
 * RecentPercentLayout fed raw values and gradient colors, and one of two center displays.
 */
package com.app.mobile1;

import com.fennevo.mobile.kqd3.model.HistoryPercent;
import com.fennevo.mobile.kqd3.widget.RecentPercentLayout;

/**
 * 历史百分比适配器
 */
public class HistoryPercentAdapter extends BaseQuickAdapter2<HistoryPercent, BaseViewHolder2> {
    
    public HistoryPercentAdapter() {
        super(LayoutRes2.a2);
    }
    
    @Override
    public void convert(BaseViewHolder2 helper, HistoryPercent item, int i) {
        // A null item leaves the recycled row showing whatever it last held.
        if (item == null) {
            return;
        }
        
        // 设置左右标题
        if (item.isShowValue()) {
            // isShowValue picks raw values for the titles; otherwise the percent strings are
            // shown.
            helper.setText(IdRes2.c98, item.getLeft());
            helper.setText(IdRes2.c9z, item.getRight());
        } else {
            helper.setText(IdRes2.c98, item.getLeftPercent());
            helper.setText(IdRes2.c9z, item.getRightPercent());
        }
        
        // 设置百分比视图
        RecentPercentLayout percentLayout = (RecentPercentLayout) helper.getView(IdRes2.ckc);
        // The percent bar always receives the raw values, and the showValue flag decides how it
        // presents them.
        percentLayout.setLeftValue(item.getLeft());
        percentLayout.setRightValue(item.getRight());
        percentLayout.setShowValue(item.isShowValue());
        percentLayout.setGradientColors(
                item.getLeftStartColor(),
                item.getLeftEndColor(),
                item.getRightStartColor(),
                item.getRightEndColor()
        );
        
        // 处理中间文本和选中状态显示
        if (item.isShowCenterSelect()) {
            // Exactly one of c9s and c90 is visible, so switching modes on a recycled row hides
            // the previous center view.
            helper.setVisible(IdRes2.c9s,false);
            helper.setVisible(IdRes2.c90,true);
            // Renders as the selection string, ">" and the number, for example "Top>5".
            helper.setText(IdRes2.c9e, item.getCenterSelectStr() + ">" + item.getCenterSelectNum());
            // Tapping the line opens its picker in the fragment's OnItemChildClickListener.
            helper.addOnClickListener(IdRes2.c90);
        } else {
            helper.setVisible(IdRes2.c9s,true);
            helper.setVisible(IdRes2.c90,false);
            helper.setText(IdRes2.c9s, item.getCenter());
        }
    }
}
