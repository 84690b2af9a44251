/*
 * Binds label-letter items into list rows and styles each row by its checked flag. convert does
 * the full bind: margins, label text, picture loading and click registration on the root, then the
 * checked or normal background and text colour. updateItemState reapplies only the checked styling
 * to an item view that is already bound. It skips either child if the view lacks it, so selection
 * can be redrawn without rebinding.
 */
package com.app.mobile1;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fennevo.mobile.kqd1.ui.home.bean.IndexLableLetterBean;

import java.util.List;

/**
 * Shows index label letters with their picture, highlighting the checked one.
 */
public class IndexLabelAdapter extends BaseQuickAdapter2<IndexLableLetterBean, BaseViewHolder2> {

    public IndexLabelAdapter(@Nullable List<IndexLableLetterBean> data) {
        super(LayoutIds.item_index_label_letter, data);
    }

    public void updateItemState(AppCompatActivity mActivty, View itemView, IndexLableLetterBean bean) {
        RelativeLayout mRlRoot = itemView.findViewById(ResIds.rl_root);
        if (mRlRoot != null) {
            mRlRoot.setBackgroundResource(bean.isCheck() ? DrawableIds.bg_label_checked : DrawableIds.bg_label_normal);
        }
        TextView mTvLabel = itemView.findViewById(ResIds.tv_label);
        if (mTvLabel != null) {
            // The colour comes from the passed activity's resources rather than mContext, so the
            // caller supplies the resources used here.
            mTvLabel.setTextColor(mActivty.getResources().getColor(bean.isCheck() ? ColorRes2.label_checked : ColorRes2.label_normal));
        }

    }

    @Override
    public void convert(BaseViewHolder2 helper, IndexLableLetterBean item, int position) {
        // A null item leaves the recycled row showing whatever it was last bound to.
        if (item == null)
            return;
        RelativeLayout mRlRoot = helper.getView(ResIds.rl_root);
        setItemMargins(mRlRoot);
        TextView mTvLabel = helper.getView(ResIds.tv_label);
        mTvLabel.setText(item.getLable());
        ImageLoader.loadImage(mContext, item.getPicUrl(), (ImageView) helper.getView(ResIds.iv_pic));
        helper.addOnClickListener(ResIds.rl_root);
        mRlRoot.setBackgroundResource(item.isCheck() ? DrawableIds.bg_label_checked : DrawableIds.bg_label_normal);
        Resources resources = mContext.getResources();
        mTvLabel.setTextColor(resources.getColor(item.isCheck() ? ColorRes2.label_checked : ColorRes2.label_normal));
    }

    public final void setItemMargins(RelativeLayout mRlRoot) {
        // The cast assumes a RecyclerView lays out the root directly, and other layout params
        // types throw ClassCastException. The right margin is left unchanged.
        ViewGroup.MarginLayoutParams mParams = (RecyclerView.LayoutParams) mRlRoot.getLayoutParams();
        mParams.bottomMargin = DimenUtils.dpToPx(15f);
        mParams.topMargin = 0;
        mParams.leftMargin = DimenUtils.dpToPx(12f);
    }
}
