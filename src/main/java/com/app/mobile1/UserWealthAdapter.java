/*
 * Binds each UserWealthItem to the item_user_wealth layout, showing its title and hint text and
 * using its resource id as the background.
 */
package com.app.mobile1;

import androidx.annotation.Nullable;

import com.fennevo.mobile.user.data.UserWealthItem;

import java.util.List;

public class UserWealthAdapter extends BaseQuickAdapter2<UserWealthItem, BaseViewHolder2> {

    public UserWealthAdapter(@Nullable List<UserWealthItem> data) {
        super(UserLayouts.item_user_wealth, data);
    }

    @Override
    public void convert(BaseViewHolder2 helper, UserWealthItem item, int position) {
        helper.setText(UserIds.tv_wealth_title, item.getTitle());
        helper.setText(UserIds.tv_wealth_hint, item.getHintTxt());
        // The item supplies the background as a resource id rather than as an image to load.
        helper.setBackgroundRes(UserIds.view_wealth_background, item.getResId());
    }
}
