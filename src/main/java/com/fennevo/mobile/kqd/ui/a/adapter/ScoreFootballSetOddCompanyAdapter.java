/*
 * Shows a single-choice list of odds companies in which the row whose position equals selIndex is
 * checked; a tap moves the selection, rebinds the row checked before, and reports the tapped item
 * and position to the callback.
 */
package com.fennevo.mobile.kqd.ui.a.adapter;

import com.fennevo.mobile.baselib.widget.CheckableTextView;
import com.fennevo.mobile.kqd.data.QueryOdsBookBeen;
import com.app.mobile1.BaseQuickAdapter2;
import com.app.mobile1.BaseViewHolder2;
import com.app.mobile1.LayoutIds6;
import com.app.mobile1.PairCallback;
import com.app.mobile1.ViewIds4;

import java.util.List;

/**
 * 足球赔率设置
 * 盘口公司列表适配器
 */
public class ScoreFootballSetOddCompanyAdapter extends BaseQuickAdapter2<QueryOdsBookBeen, BaseViewHolder2> {

    private PairCallback<QueryOdsBookBeen,Integer> clickListenre;

    /**
     * Position of the checked row; it starts at 0, so the first row is checked before any tap.
     * Setting it directly changes no row until rows are rebound.
     */
    public int selIndex;

    public ScoreFootballSetOddCompanyAdapter(List<QueryOdsBookBeen> data) {
        super(LayoutIds6.itemOddCompany, data);
    }

    @Override
    public void convert(BaseViewHolder2 helper, QueryOdsBookBeen item,int position) {

        CheckableTextView tvCompany=helper.getView(ViewIds4.tvCompany);

        tvCompany.setText(item.getName());
        tvCompany.setChecked(position==selIndex);

        helper.itemView.setOnClickListener(v -> {
            int oldIndex=selIndex;
            // Tapping the row already checked changes nothing but still reaches the callback. For
            // a new row, only the old row is rebound to clear its check, and this row's view is
            // checked directly.
            if (position!=oldIndex) {
                selIndex=position;
                ScoreFootballSetOddCompanyAdapter.this.notifyItemChanged(oldIndex);
                tvCompany.setChecked(true);
            }

            if (clickListenre!=null) {
                clickListenre.call(item,position);
            }
        });
    }

    /**
     * Throws if selIndex is outside the mData list, for example when the list is empty.
     */
    public QueryOdsBookBeen getSelData(){
        return mData.get(selIndex);
    }

    public void setClickListenre(PairCallback<QueryOdsBookBeen, Integer> clickListenre) {
        this.clickListenre = clickListenre;
    }
}
