/*
 * Shows a post's media as a list of thumbnails plus an optional trailing "add" tile. The
 * constructor maps types 1002 and 1001 to the media layout and 1003 to the add layout. convert
 * wires click areas and loads thumbnails for each bound row. The add-button helpers append, detect
 * and remove the single type-1003 tile.
 */
package com.app.mobile1;

import android.widget.ImageView;

import com.fennevo.mobile.kqd1.ui.community.data.CommunityImageVideoItem;

import java.util.ArrayList;

/**
 * 社区帖子 图片/视频列表
 */
public class CommunityMediaAdapter extends BaseQuickAdapter2<CommunityImageVideoItem, BaseViewHolder2> {

    public CommunityMediaAdapter() {
        super(new ArrayList<>());
        addItemType(1002, LayoutIds.item_community_media);
        addItemType(1001, LayoutIds.item_community_media);
        addItemType(1003, LayoutIds.item_community_media_add);
    }

    @Override
    public void convert(BaseViewHolder2 helper, CommunityImageVideoItem item, int position) {
        int type = item.getItemType();
        boolean isAdd = type == 1003;
        // A media branch runs only when getItemType() and the item's type field agree; on a
        // mismatch the row gets no image and no click listener, unless its type is 1003.
        if (type == 1002 && item.type == 1002) {
            helper.addOnClickListener(IdRes3.media_click_area);
            ImageLoader.loadDefaultImage(mContext, item.filePath, (ImageView) helper.getView(IdRes3.media_image));
        } else if (type == 1001 && item.type == 1001) {
            helper.addOnClickListener(IdRes3.media_click_area);
            // loadImage is used only when the item has a uri and its path is local; every other
            // case goes through loadDefaultImage.
            if (item.getItem().uri != null && PathUtils.isLocalPath(item.filePath)) {
                ImageLoader.loadImage(mContext, item.filePath, (ImageView) helper.getView(IdRes3.media_image));
            } else {
                ImageLoader.loadDefaultImage(mContext, item.filePath, (ImageView) helper.getView(IdRes3.media_image));
            }
        } else {
            if (isAdd) {
                helper.addOnClickListener(IdRes3.media_add);
            }
        }

    }

    //添加一个 添加按钮
    public void addAddButton() {
        // The add tile carries zero numbers, an empty path and type 1003; addData appends it after
        // the existing media.
        CommunityImageVideoItem imageVideoItem = new CommunityImageVideoItem(0L, "", 0L, 0L, 1003);
        addData(imageVideoItem);
    }

    /**
     * 最后一项是否是添加按钮
     */
    public boolean isLastAddButton() {
        if (getItemCount() > 0) {
            // Only the last position is checked, so an add tile elsewhere in the list returns
            // false.
            CommunityImageVideoItem lastItem = getItem(getItemCount() - 1);
            return lastItem != null && lastItem.type == 1003;
        }
        return false;
    }

    public void removeAddButton() {
        if (getItemCount() > 0) {
            // The scan starts at index 0 and removes only the first type-1003 item, returning at
            // once so the index shift caused by remove does not matter.
            for (int i = 0; i < getItemCount(); i++) {
                CommunityImageVideoItem lastItem = getItem(i);
                if (lastItem != null && lastItem.type == 1003) {
                    remove(i);
                    return;
                }
            }
        }
    }
}
