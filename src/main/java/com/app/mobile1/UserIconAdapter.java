/*
 * Binds each user icon item into its row: the image is loaded resized to a 56dp square with a
 * placeholder, and the check mark is shown only for the item marked as clicked.
 */
package com.app.mobile1;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.fennevo.mobile.user.data.UserIconData;

import java.util.List;

public class UserIconAdapter extends BaseQuickAdapter2<UserIconData, BaseViewHolder2> {
    public UserIconAdapter(@Nullable List<UserIconData> data) {
        super(UserLayoutIds.item_user_icon, data);
    }

    @Override
    public void convert(BaseViewHolder2 helper, UserIconData item, int position) {
        ImageView imageView = (ImageView) helper.getView(UserViewIds.mImg);
        ImageLoader.loadResizedPlaceholderImage(mContext, item.getStrImage(), imageView, (int) ResourceUtils.getDimension(UserDimenIds.dp_56), (int) ResourceUtils.getDimension(UserDimenIds.dp_56));
        // INVISIBLE rather than GONE keeps the check mark's space, so the layout does not shift
        // when the selection changes.
        helper.getView(UserViewIds.mChecked).setVisibility(item.isClick() ? View.VISIBLE : View.INVISIBLE);
    }
}
