/*
 * The constructor decides how rows are laid out and bound. The ArrayList-and-flag constructor
 * picks one of two layouts by isSmall and leaves items null, so convert binds a label, a cover
 * image and a click target. The List constructor stores items, which makes convert delegate to
 * convertLetter and getItemCount use that list's size. updateItemStyle applies the same checked or
 * normal background and text colour as convertLetter to an existing view.
 */
package com.app.mobile1;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fennevo.mobile.kqd1.ui.home.bean.IndexLableLetterBean;

import java.util.ArrayList;
import java.util.List;

public class IndexLetterAdapter extends BaseQuickAdapter2<IndexLableLetterBean, BaseViewHolder2> {

    /**
     * Set only by the List constructor; whether it is null selects both the binding path and the
     * item count.
     */
    public List<IndexLableLetterBean> items;
    public int screenWidth;

    public IndexLetterAdapter(@Nullable ArrayList<IndexLableLetterBean> list, boolean isSmall) {
        super(isSmall ? LayoutIds.jv9 : LayoutIds.j94, list);
    }

    public IndexLetterAdapter(@Nullable List<IndexLableLetterBean> data) {
        super(LayoutRes4.item_index_letter, data);
        this.items = data;
        this.screenWidth = DisplayUtils.getScreenWidth(AppContext.getContext());
    }

    public void updateItemStyle(AppCompatActivity activity, View view, IndexLableLetterBean data) {
        RelativeLayout rl_content = (RelativeLayout) view.findViewById(ViewIds5.rl_content);
        // Each child view is checked for null, so a view that lacks one of them is still styled
        // partly instead of throwing.
        if (rl_content != null) {
            rl_content.setBackgroundResource(data.isCheck() ? DrawableRes3.bg_letter_checked : DrawableRes3.bg_letter_normal);
        }
        TextView tv_lable = (TextView) view.findViewById(ViewIds5.tv_lable);
        if (tv_lable != null) {
            tv_lable.setTextColor(activity.getResources().getColor(data.isCheck() ? ColorRes2.letter_checked : ColorRes2.letter_normal));
        }
    }

    @Override
    public void convert(BaseViewHolder2 baseViewHolder, IndexLableLetterBean indexLableLetterBean, int position) {
        // A null item returns without binding, so a recycled holder keeps the content of its
        // previous row.
        if (indexLableLetterBean == null) {
            return;
        }
        // Rows of item_index_letter, from the list constructor, are bound by convertLetter.
        if (items != null) {
            convertLetter(baseViewHolder, indexLableLetterBean);
            return;
        }


       // Reached only by the ArrayList constructor, whose items stay null.
       TextView textView = baseViewHolder.getView(ResIds.cxm);
       textView.setText(indexLableLetterBean.getLable());

        ImageView imageView = baseViewHolder.getView(ResIds.cx5);
        ImageLoader.loadCoverImage(mContext, indexLableLetterBean.getPicUrl(), imageView);
        baseViewHolder.addOnClickListener(ResIds.cnp);

    }

    public final void convertLetter(BaseViewHolder2 helper, IndexLableLetterBean item) {
        RelativeLayout rl_content = helper.getView(ViewIds5.rl_content);
        // Margins are reset on every bind, so recycled rows end up with the same spacing.
        setItemMargins(rl_content);
        TextView tv_lable = helper.getView(ViewIds5.tv_lable);
        tv_lable.setText(item.getLable());
        ImageLoader.loadImage(mContext, item.getPicUrl(), (ImageView) helper.getView(ViewIds5.iv_pic));
        helper.addOnClickListener(ViewIds5.rl_content);
        boolean isCheck = item.isCheck();
        // Both the checked and the normal states are set explicitly, because a recycled row would
        // otherwise keep the style of its previous item.
        rl_content.setBackgroundResource(isCheck ? DrawableRes3.bg_letter_checked : DrawableRes3.bg_letter_normal);
        tv_lable.setTextColor(mContext.getResources().getColor(isCheck ? ColorRes2.letter_checked : ColorRes2.letter_normal));
    }

    public final void setItemMargins(RelativeLayout rl_content) {
        // The cast assumes rl_content is the item root, laid out directly by the RecyclerView; any
        // other parent's params would throw ClassCastException.
        RecyclerView.LayoutParams ceshi = (RecyclerView.LayoutParams) rl_content.getLayoutParams();
        // Only the bottom, top and left margins change; the right margin keeps its layout value.
        ceshi.bottomMargin = DensityUtils2.dp2px(15.0F);
        ceshi.topMargin = 0;
        ceshi.leftMargin = DensityUtils2.dp2px(12.0F);
    }

    @Override
    public int getItemCount() {
        // Only the list constructor keeps items; the other counts as the base adapter does. A
        // null list yields zero rows instead of a NullPointerException.
        return this.items == null ? super.getItemCount() : this.items.size();
    }
}
