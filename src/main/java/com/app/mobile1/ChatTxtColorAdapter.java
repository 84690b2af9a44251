/*
 * Binds each chat text colour option to a row: a label, a coloured chip behind it, and a small dot
 * shown only for the selected item. In nobility mode the label comes from the item's nobility
 * name; otherwise it comes from the item's group key.
 */
package com.app.mobile1;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.fennevo.mobile.baselib.data.match.ChatTxtColor;
import com.fennevo.mobile.baselib.widget.CircleTextView;

import java.util.List;

public class ChatTxtColorAdapter extends BaseQuickAdapter2<ChatTxtColor.ColorList, BaseViewHolder2> {
    /**
     * Read on every convert call, so rows already bound keep their old label until they are bound
     * again.
     */
    public boolean nobilityMode = false;

    public ChatTxtColorAdapter(@Nullable List<ChatTxtColor.ColorList> data) {
        super(LayoutIds5.dm, data);
    }

    @Override
    public void convert(BaseViewHolder2 helper, ChatTxtColor.ColorList item, int position) {
        // Default label, kept in nobility mode when the item has no nobility name.
        String strLevel = mContext.getString(ResIds.od);
        if(nobilityMode){
            String strNobility = item.getNobility();
            if(!TextUtils.isEmpty(strNobility)){
                strLevel = strNobility;
            }
            helper.setText(ViewIds3.o3, strLevel);
        }else {
            int colorKey = item.getGroupKey();
            // Keys 3 and 2 each pick their own label; any other key, including 0, falls back to
            // the default one.
            switch (colorKey) {
                case 3:
                    strLevel = mContext.getString(ResIds.ob);
                    break;
                case 2:
                    strLevel = mContext.getString(ResIds.o6);
                    break;
                default:
                    strLevel = mContext.getString(ResIds.od);
                    break;
            }
            helper.setText(ViewIds3.o3, strLevel);
        }

        CircleTextView colorTxt = helper.getView(ViewIds3.o3);
        colorTxt.setCircleBackGroundColor(item.getValue());
        colorTxt.setWidthRadius(true);
        CircleTextView colorCirCle = helper.getView(ViewIds3.o5);
        colorCirCle.setCircleBackGroundColor(item.getValue());
        // Converts 2.5 dp to pixels with rounding using the system display metrics, e.g. density 3
        // gives 2.5 * 3 + 0.5 = 8.0.
        colorCirCle.setRadius(2.5f * Resources.getSystem().getDisplayMetrics().density + 0.5f);
        // INVISIBLE rather than GONE keeps the dot's space, so rows do not shift when the
        // selection changes.
        colorCirCle.setVisibility(item.isClick() ? View.VISIBLE : View.INVISIBLE);
    }

    public void setNobilityMode(boolean isNobilityMode){
        nobilityMode = isNobilityMode;
    }
}
