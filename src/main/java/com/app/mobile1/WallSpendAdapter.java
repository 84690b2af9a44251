/*
 * Binds spending-record rows: an icon from getFlowTypeImg through ImageLoader, the event name and
 * time, a status text and amount colour from BallTkStatus, and a signed amount.
 */
package com.app.mobile1;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.fennevo.mobile.user.data.BallTkStatus;
import com.fennevo.mobile.user.data.WallSpendData;

import java.util.List;

public class WallSpendAdapter extends BaseQuickAdapter2<WallSpendData.WallSpendListData, BaseViewHolder2> {
    public WallSpendAdapter(@Nullable List<WallSpendData.WallSpendListData> datas) {
        super(UserLayouts.item_wall_spend, datas);
    }

    @Override
    public void convert(BaseViewHolder2 helper, WallSpendData.WallSpendListData item, int position) {


        ImageView iconView = (ImageView) helper.getView(UserIds.iv_flow_icon);
        TextView mTvEventName = (TextView) helper.getView(UserIds.tv_event_name);
        TextView tvEventTime = (TextView) helper.getView(UserIds.tv_event_time);
        TextView tvEventAmount = (TextView) helper.getView(UserIds.tv_event_amount);
        TextView tvEventStatus = (TextView) helper.getView(UserIds.tv_event_status);

        ImageLoader.loadImage(mContext, item.getFlowTypeImg(), iconView);

        // A flow type name of "915" is replaced by a fixed label joined with
        // StringConstants.secondaryKey; any other name is shown as it is.
        String newGameName = item.getFlowTypeName().equals("915") ? "赛事" + StringConstants.secondaryKey : item.getFlowTypeName();
        mTvEventName.setText(newGameName);
        tvEventTime.setText(item.getCreateTime());

        // An empty or literal "null" status defaults to "2". The default is written back into the
        // item, so later binds see it too.
        if (TextUtils.isEmpty(item.getStatus()) || item.getStatus().equals("null")) {
            item.setStatus("2");
        }
        BallTkStatus ballTkStatus = BallTkStatus.getStatus(NumberUtils.toInt(item.getStatus()));
        tvEventAmount.setTextColor(ballTkStatus.getColor());
        tvEventStatus.setText(ballTkStatus.getText());
        // Amounts without a minus sign get a plus: "30" shows as "+30", "-30" stays as it is, and
        // an empty amount shows nothing.
        tvEventAmount.setText(TextUtils.isEmpty(item.getAmount()) ? "" : !item.getAmount().contains("-") ? "+" + item.getAmount() : item.getAmount());
    }
}
