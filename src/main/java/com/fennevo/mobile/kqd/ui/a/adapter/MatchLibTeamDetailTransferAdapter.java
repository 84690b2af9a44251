/*
 * Binds transfer records in two layouts. Type 1 rows are section headers showing a fee line and a
 * direction word. Type 2 rows show one player's avatar, name, position/height/weight, transfer
 * type, team, date and fee. Both layouts format the fee through getFeeString and pass the item
 * type, so only headers get the in/out label.
 */
package com.fennevo.mobile.kqd.ui.a.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.fennevo.mobile.baselib.api.data.PlayerTransferIn;
import com.app.mobile1.BaseViewHolder2;
import com.app.mobile1.ImageLoader;
import com.app.mobile1.LayoutIds6;
import com.app.mobile1.MultiItemAdapter;
import com.app.mobile1.ViewIds4;

import java.util.List;

public class MatchLibTeamDetailTransferAdapter extends MultiItemAdapter<PlayerTransferIn, BaseViewHolder2> {

    public MatchLibTeamDetailTransferAdapter(@Nullable List<PlayerTransferIn> data) {
        super(data);
        addItemType(1, LayoutIds6.transfer_fee_item);
        addItemType(2, LayoutIds6.transfer_player_item);
    }

    @Override
    public void convert(BaseViewHolder2 providerHelper, PlayerTransferIn item, int position) {
        // Debug log of each bound item's transfer type and item type.
        Log.d("打印转会球员记录", item.getTransferType() + "&&&&" + item.getItemType());
        TextView tv;
        if (item.getItemType() == 1) {
            ((TextView) providerHelper.getView(ViewIds4.feeTopText)).setText(Html.fromHtml(getFeeString(item, item.getItemType())));
            tv = providerHelper.getView(ViewIds4.directionText);
            // The header at adapter position 0 reads "来自", and any other header reads "去往".
            tv.setText(position == 0 ? "来自" : "去往");
        } else {
            ImageLoader.loadImageNoFade(mContext, item.getPlayerPicUrl(), (ImageView)providerHelper.getView(ViewIds4.avatarImage));

            String name = item.getPlayerCnName();
            // Names longer than seven characters are cut to the first seven plus "..."; an empty
            // or null name is passed on as is.
            if (!TextUtils.isEmpty(name) && name.length() > 7) {
                name = name.substring(0, 7) + "...";
            }
            ((TextView) providerHelper.getView(ViewIds4.nameText)).setText(name);

            // Builds "position/heightcm/weightkg" with "-" in place of any empty part; for
            // example, position "F", height "180" and no weight give "F/180cm/-kg".
            String info = TextUtils.isEmpty(item.getPlayerPosition()) ? "-" : item.getPlayerPosition();
            info += "/";
            info += TextUtils.isEmpty(item.getPlayerHeight()) ? "-cm" : item.getPlayerHeight() + "cm";
            info += "/";
            info += TextUtils.isEmpty(item.getPlayerWeight()) ? "-kg" : item.getPlayerWeight() + "kg";
            ((TextView) providerHelper.getView(ViewIds4.infoText)).setText(info);

            ((TextView) providerHelper.getView(ViewIds4.typeText)).setText(item.getTypeName());

            String teamName = item.getTransferTeamCnAlias();
            // Team aliases longer than five characters become the first five plus "...".
            if (!TextUtils.isEmpty(teamName) && teamName.length() > 5) {
                teamName = teamName.substring(0, 5) + "...";
            }
            ((TextView) providerHelper.getView(ViewIds4.teamText)).setText(teamName);

            ((TextView) providerHelper.getView(ViewIds4.dateText)).setText(item.getStartTime().split(" ")[0]);

            tv = providerHelper.getView(ViewIds4.feeText);
            tv.setText(Html.fromHtml(getFeeString(item, item.getItemType())));
        }
    }

    /**
     * Returns HTML. transferType 1 uses the inbound colour and the label "转入", and any other value
     * uses the outbound colour and "转出"; the label is added only when index is 1. A fee of 12.34
     * with unit "万" gives "12.3万" inside the font tag, a null fee gives "-", and a null unit adds
     * nothing.
     */
    public String getFeeString(PlayerTransferIn item, int index) {
        String str = "";
        if (item.getTransferType() == 1) {
            str += index == 1 ? "<font  color=#8D9288>转入</font>" : "";
            str += "<font color=#ff4343>";
            str += item.getTransferFee() != null ? String.format("%.1f", item.getTransferFee()) : "-";
            str += item.getTransferFeeUnit() != null ? item.getTransferFeeUnit() : "";
            str += "</font>";
        } else {
            str += index == 1 ? "<font color=#8D9288>转出</font>" : "";
            str += "<font color=#009900>";
            str += item.getTransferFee() != null ? String.format("%.1f", item.getTransferFee()) : "-";
            str += item.getTransferFeeUnit() != null ? item.getTransferFeeUnit() : "";
            str += "</font>";
        }
        return str;
    }
}
