/*
 * Binds system messages into one layout, showing each message's formatted creation time and its
 * content.
 */
package com.app.mobile1;

import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.fennevo.mobile.user.data.MySystemMessageInfo;

import java.util.List;

public class SystemMessageAdapter extends BaseQuickAdapter2<MySystemMessageInfo, BaseViewHolder2> {

    public SystemMessageAdapter(@Nullable List<MySystemMessageInfo> data) {
        super(LayoutRes3.jwz, data);

    }

    @Override
    public void convert(BaseViewHolder2 helper, MySystemMessageInfo info, int position) {

        // The margin is set on every bind, because a recycled view would otherwise keep the 10dp
        // top gap meant only for the first row.
        if (position == 0) {
            ((ViewGroup.MarginLayoutParams) helper.itemView.getLayoutParams()).topMargin = ResourceUtils.getDimenPixelSize(DimenIds3.dp_10);
        } else {
            ((ViewGroup.MarginLayoutParams) helper.itemView.getLayoutParams()).topMargin = 0;
        }

        // createdDate is read as a server time, then reformatted for display.
        helper.setText(ViewIds6.dqj, DateFormatter2.format(DateUtils2.INSTANCE.toStamp(info.getCreatedDate())));
        helper.setText(ViewIds6.dqa, info.getContent());
    }
}
