/*
 * Binds anchor list rows exactly as the parent adapter does, then relabels the enter button
 * according to the adapter's type string.
 */
package com.app.mobile1;

import androidx.annotation.Nullable;

import com.fennevo.mobile.baselib.data.live.data.anchor.entity.AnchorInfo2;

import java.util.List;

public class AnchorInfoAdapter extends AnchorListAdapter{

    public AnchorInfoAdapter(@Nullable List<AnchorInfo2> data,String type) {
        super(data,type);
    }

    @Override
    public void convert(BaseViewHolder2 helper, AnchorInfo2 item, int position) {
        super.convert(helper, item,position);
        // Only a type of exactly "1" shows "去看看"; any other value, null included, shows "进入".
        helper.setText(IdRes3.tv_enter,"1".equals(type)?"去看看":"进入");
    }
}
