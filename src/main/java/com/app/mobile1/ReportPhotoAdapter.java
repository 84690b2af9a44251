/*
 * Binds the cells of a report photo picker: an item with no URI shows the add icon, the others
 * load their image, and every cell but the last gets a delete button. setPhotos replaces the data
 * and keeps the list of chosen picker items, whose entries are removed at the same position as the
 * deleted photos.
 */
package com.app.mobile1;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.fennevo.mobile.user.data.ReportPhotoBean;
import com.zhihu.matisse.internal.entity.Item;

import java.util.List;

public class ReportPhotoAdapter extends BaseQuickAdapter2<ReportPhotoBean, BaseViewHolder2> {

    public List<Item> selectedItems;

    public ReportPhotoAdapter() {
        super(ItemLayouts.item_report_photo);
    }

    @Override
    public void convert(final BaseViewHolder2 helper, ReportPhotoBean item, int position) {

        ImageView imageView = helper.getView(IdRes4.iv_photo);

        if (item.getReportPhotoUri() == null) {
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setImageResource(DrawableIds3.ic_add_photo);
        } else {
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoader.loadUriImage(mContext, item.getReportPhotoUri(), imageView, DrawableIds3.ic_add_photo);
        }

        // The position is captured at bind time. With two photos plus the add cell, deleting
        // position 0 removes selectedItems[0] and the photo, then rebinds the new last cell.
        if (position < getItemCount() - 1) {
            helper.setVisible(IdRes4.iv_delete, true);
            helper.getView(IdRes4.iv_delete).setEnabled(true);
            helper.getView(IdRes4.iv_delete).setOnClickListener(v -> {
                if (selectedItems != null && selectedItems.size() > position) {
                    selectedItems.remove(position);
                }
                remove(position);
                notifyItemChanged(mData.size() - 1);
            });
        } else {
            helper.setVisible(IdRes4.iv_delete, false);
            helper.getView(IdRes4.iv_delete).setEnabled(false);
        }

        View container = helper.itemView;
        // Only positions 0 to 4 are shown; a sixth cell or later is hidden.
        if (position < 5) {
            DimenUtils.setVisibilityIfChanged(container, View.VISIBLE);
        } else {
            DimenUtils.setVisibilityIfChanged(container, View.GONE);
        }
    }

    public void setPhotos(@Nullable List<ReportPhotoBean> data,List<Item> selectedItems) {
        super.setNewData(data);
        this.selectedItems=selectedItems;
    }
}
