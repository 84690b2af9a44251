package com.app.mobile1;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.fennevo.mobile.kqd1.ui.auth.data.AuthImgBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of chosen photos. An entry without a uri is the "add" tile, which has no delete button; the
 * delete button of a photo hands the list and its position to the delete listener.
 */
public class SelectImageAdapter extends BaseQuickAdapter2<AuthImgBean, BaseViewHolder2> {

    public OnDeleteListener onDeleteListener;

    public SelectImageAdapter() {
        super(R.layout.item_select_image, new ArrayList<>());
    }

    public void setOnDeleteListener(OnDeleteListener onDeleteListener) {
        this.onDeleteListener = onDeleteListener;
    }

    @Override
    public void convert(BaseViewHolder2 helper, AuthImgBean item, int position) {
        ImageView imageView = helper.getView(ItemViewIds.iv_img);
        View deleteView = helper.getView(ViewIds3.iv_delete);
        if (item.getUri() == null) {
            imageView.setImageResource(DrawableIds3.ic_add_photo);
            deleteView.setVisibility(View.GONE);
        } else {
            Glide.with(imageView).load(item.getUri()).into(imageView);
            deleteView.setVisibility(View.VISIBLE);
            deleteView.setOnClickListener(v -> {
                if (onDeleteListener != null) {
                    onDeleteListener.onDelete(getData(), position);
                }
            });
        }
    }

    public interface OnDeleteListener {
        void onDelete(List list, int index);
    }
}
