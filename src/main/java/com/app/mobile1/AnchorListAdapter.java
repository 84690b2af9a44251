/*
 * Binds each anchor entry to a list row. The action label depends on the adapter-wide type string;
 * the head image, nickname and system description come from the item, and an empty description
 * falls back to a no-notice text.
 */
package com.app.mobile1;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.fennevo.mobile.baselib.data.live.data.anchor.entity.AnchorInfo2;

import java.util.List;

public class AnchorListAdapter extends BaseQuickAdapter2<AnchorInfo2, BaseViewHolder2> {
    public String type;

    public AnchorListAdapter(@Nullable List<AnchorInfo2> data, String type) {
        super(LayoutIds.i5, data);
        this.type = type;
    }

    @Override
    public void convert(BaseViewHolder2 helper, AnchorInfo2 item, int position) {
        if (item == null) return;
        // Only type "3" gets the replay label; any other value, including null, gets the enter
        // label.
        helper.setText(IdRes3.jd9, "3".equals(type) ?
                "回放" : "进入");
        ImageLoader.loadImage(mContext, item.getHeadImageUrl(), (ImageView) helper.getView(IdRes3.nc));
        helper.setText(IdRes3.ou, item.getNickname());
        String publicNotice = item.getSystemDesc();
        helper.setText(IdRes3.jor, TextUtils.isEmpty(publicNotice) ? "暂无公告" : publicNotice);
    }
}
