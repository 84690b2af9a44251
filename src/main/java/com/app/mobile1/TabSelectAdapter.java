/*
 * A single-choice tab list. Each TabItem carries its label and a selected flag; convert styles a
 * row from that flag, and selectIndex moves the selection. The adapter keeps no selection index of
 * its own, so the flags in the data list are the only record of which tab is chosen.
 */
package com.app.mobile1;

import android.widget.RelativeLayout;
import android.widget.TextView;

public class TabSelectAdapter extends BaseQuickAdapter2<TabSelectAdapter.TabItem, BaseViewHolder2> {

    @Override
    public void convert(BaseViewHolder2 helper, TabItem item, int position) {
        TextView tv = (TextView) helper.getView(TabViewIds.ou);
        RelativeLayout rl = (RelativeLayout) helper.getView(TabViewIds.n1);
        // The selected flag drives both the text view's selected state and the choice between the
        // two background drawables.
        tv.setSelected(item.selected);
        rl.setBackground(ColorUtils3.getDrawable(mContext, item.selected ? TabDrawables.jmw : TabDrawables.j1h));
        tv.setText(item.label);
        tv.setSelected(item.selected);
    }

    /**
     * Clears every item, then marks only the given index, so exactly one tab is selected
     * afterwards. The index must lie between 0 and size minus 1. All rows are then redrawn.
     */
    public void selectIndex(int index) {
        for (int i = 0; i < getData().size(); i++) {
            getData().get(i).selected = false;
        }
        getData().get(index).selected = true;
        notifyDataSetChanged();
    }

    /**
     * Protected, so only subclasses or classes in this package can construct it. It passes 0 to
     * the base constructor.
     */
    protected TabSelectAdapter() {
        super(0);
    }

    public static class TabItem {
        public boolean highlighted;
        public boolean selected;
        public String label;
        public boolean checkedFlag;
        public boolean enabledFlag;

        /**
         * The argument order differs from the two-argument form: here the label comes second. The
         * two-argument form leaves highlighted false.
         */
        public TabItem(boolean highlighted, String label,boolean selected) {
            this.label = label;
            this.highlighted = highlighted;
            this.selected = selected;
        }

        public TabItem(String label, boolean selected) {
            this.label = label;
            this.selected = selected;
        }
    }
}
