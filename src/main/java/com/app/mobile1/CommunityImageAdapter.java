/*
 * Adapter for a grid of community images with an add tile. Types 1001 and 1002 share the image
 * layout and type 1003 uses the add layout; convert registers click targets and loads the picture
 * for image types, or sets a day or night icon for the add tile. addAddButton, removeAddButton and
 * hasAddButton manage the type-1003 entry.
 */
package com.app.mobile1;

import android.net.Uri;

import com.fennevo.mobile.kqd1.ui.community.data.CommunityImageVideoItem;

import java.util.ArrayList;

public class CommunityImageAdapter extends MultiItemAdapter<CommunityImageVideoItem, BaseViewHolder2> {

    public CommunityImageAdapter() {
        super(new ArrayList<>());
        addItemType(1002, LayoutRes4.item_image);
        addItemType(1001, LayoutRes4.item_image);
        addItemType(1003, LayoutRes4.item_add_image);
    }

    @Override
    public void convert(BaseViewHolder2 helper, CommunityImageVideoItem item, int position) {
        // For 1001 and 1002 both getItemType() and the item's type field must match; a mismatch
        // falls to the final else and nothing is bound.
        int type = item.getItemType();
        if (type == 1002 && item.type == 1002) {
            helper.addOnClickListener(ViewIds5.item_click_view);
        } else if (type == 1001 && item.type == 1001) {
            helper.addOnClickListener(ViewIds5.item_click_view);
            if (item.getItem().uri == null) {
                Uri.parse("content://media" + item.filePath);
            } else {
                boolean isGif = ImageUtils.isGif(item.filePath);
                // A GIF with a non-null uri loads without fade and returns early; other 1001 items
                // and all 1002 items reach loadDefaultImage below.
                if (isGif) {
                    ImageLoader.loadImageNoFade(mContext, item.filePath, helper.getView(ViewIds5.image_view));
                    return;
                }
            }
        } else if (type == 1003) {
            if (AppConfig.getInstance().isNightMode()) {
                helper.setImageResource(ViewIds5.add_image_view, DrawableRes3.add_image_night);
            } else {
                helper.setImageResource(ViewIds5.add_image_view, DrawableRes3.add_image_day);
            }
            helper.addOnClickListener(ViewIds5.add_image_view);
            return;
        } else {
            return;
        }
        ImageLoader.loadDefaultImage(mContext, item.filePath, helper.getView(ViewIds5.image_view));
    }

    public void addAddButton() {
        // The tile carries zero ids and an empty path.
        addData(new CommunityImageVideoItem(0L, "", 0L, 0L, 1003));
    }

    public void removeAddButton() {
        // Removes only the first type-1003 item found; breaking right after remove keeps the loop
        // from running over shifted indices.
        if (getItemCount() > 0) {
            for (int i = 0; i < getItemCount(); i++) {
                CommunityImageVideoItem data = getItem(i);
                if (data != null && data.type == 1003) {
                    remove(i);
                    break;
                }
            }
        }
    }

    public boolean hasAddButton() {
        if (getItemCount() > 0) {
            // Only the last position is checked, so a tile anywhere else reports false.
            CommunityImageVideoItem data = getItem(getItemCount() - 1);
            if (data != null && data.type == 1003) {
                return true;
            }
        }
        return false;
    }
}
