/*
 * A multi-type adapter for a standings table. The constructor maps item type 1 to a title layout,
 * 2 to a header layout and 3 to a team row layout. convert switches on the item's own type: titles
 * get text, headers get rank and stats, and any other type is bound as a team row inside a try.
 * setItemData fills the stat columns and the logo for both header and team rows.
 */
package com.fennevo.mobile.kqd.ui.a.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fennevo.mobile.baselib.api.data.IntegralUseData;
import com.app.mobile1.BaseViewHolder2;
import com.app.mobile1.ColorRes7;
import com.app.mobile1.ColorUtils4;
import com.app.mobile1.DrawableRes3;
import com.app.mobile1.LayoutIds6;
import com.app.mobile1.MultiItemAdapter;
import com.app.mobile1.ViewIds4;

import java.util.List;

public class IntegralAdapter extends MultiItemAdapter<IntegralUseData.IntegralBean, BaseViewHolder2> {

    public IntegralAdapter(List<IntegralUseData.IntegralBean> data) {
        super(data);
        addItemType(1, LayoutIds6.titleLayout);
        addItemType(2, LayoutIds6.headerLayout);
        addItemType(3, LayoutIds6.integralItemLayout);

    }

    @Override
    public void convert(BaseViewHolder2 viewHolder, IntegralUseData.IntegralBean item, int viewType) {
        // The branch is picked from item.getItemType(), not from the viewType argument; viewType
        // is only used for the rank indicator below.
        if (item.getItemType() == 1) {
            viewHolder.setText(ViewIds4.title, item.getTitle());
        } else if (item.getItemType() == 2) {
            viewHolder.setText(ViewIds4.rank, item.getRank());
            setItemData(viewHolder, item);
        } else {
            try {
                View godView = viewHolder.getView(ViewIds4.rankIndicator);
                // The indicator is visible for viewType below 6 and INVISIBLE otherwise, so it
                // still takes up space. Only values 3 to 5 recolour it, and lower values keep
                // whatever background the view already had.
                godView.setVisibility(viewType < 6 ? View.VISIBLE : View.INVISIBLE);

                if(viewType < 6 && viewType >= 3){
                    godView.setBackgroundColor(Color.parseColor("#679dff"));
                }
                TextView rankTv = viewHolder.getView(ViewIds4.rank);
                // An empty bgColor gives a white row. A colour string that Color.parseColor
                // rejects throws into the outer catch, which skips the rank text and setItemData
                // for that bind.
                if (TextUtils.isEmpty(item.getBgColor())) {
                    viewHolder.getView(ViewIds4.rowBg).setBackgroundColor(Color.parseColor("#ffffff"));
                } else {
                    viewHolder.getView(ViewIds4.rowBg).setBackgroundColor(Color.parseColor(item.getBgColor()));
                }
                rankTv.setTextColor(ColorUtils4.getColor(mContext,ColorRes7.rankTextColor));
                rankTv.setText(item.getRank());
                setItemData(viewHolder, item);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    private void setItemData(BaseViewHolder2 viewHolder, IntegralUseData.IntegralBean item) {
        // A null check for layouts that lack the teamIcon view, because header and team rows both
        // call this method.
        if (viewHolder.getView(ViewIds4.teamIcon) != null) {
            // The icon shows only for names longer than 7 characters: an 8-character name shows
            // it, a 7-character one hides it. The icon's background is bgHighlight when the row
            // has a bgColor and bgNormal when it does not.
            viewHolder.setVisible(ViewIds4.teamIcon, item.getTeamName().length() > 7);
            if (item.getTeamName().length() > 7) {
                viewHolder.setBackgroundRes(ViewIds4.teamIcon, TextUtils.isEmpty(item.getBgColor()) ? DrawableRes3.bgNormal : DrawableRes3.bgHighlight);
            }
        }

        viewHolder.setText(ViewIds4.teamName, item.getTeamName())
                .setText(ViewIds4.math, item.getMath())
                .setText(ViewIds4.winType, item.getWinType())
                .setText(ViewIds4.lose, item.getLose())
                .setText(ViewIds4.winNum, item.getWinNum())
                .setText(ViewIds4.integral, item.getIntegral());
        ImageView ivIcon = viewHolder.getView(ViewIds4.teamLogo);
        // A null logo clears any earlier request and shows the placeholder.
        Glide.with(mContext)
                .load(item.getTeamLogo())
                .placeholder(DrawableRes3.placeholder)
                .into(ivIcon);
    }
}
