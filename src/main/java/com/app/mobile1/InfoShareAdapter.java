/*
 * Binds rows of share options. Each InfoShareBean id picks an icon and a title string, and the row
 * layout is registered as a clickable child. The last row gets a 20dp bottom margin so it clears
 * the list's end.
 */
package com.app.mobile1;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.fennevo.mobile.kqd1.ui.home.bean.InfoShareBean;

import java.util.List;

public class InfoShareAdapter extends BaseQuickAdapter2<InfoShareBean, BaseViewHolder2> {

    public InfoShareAdapter( @Nullable List<InfoShareBean> data) {
        super(ShareLayoutRes.infoShareItem, data);
    }

    @Override
    public void convert(BaseViewHolder2 helper, InfoShareBean item, int position) {
        if (item == null) {
            // A null item leaves the recycled row showing its previous binding.
            return;
        }
        int id = item.getId();

        ImageView topIconIv = (ImageView) helper.getView(ShareItemIds.iconView);
        TextView name = (TextView) helper.getView(ShareItemIds.nameView);
        helper.addOnClickListener(ShareItemIds.itemLayout);

        int strId = 0;
        // Ids 1 to 4 each map to their own icon and title; any other id, such as 0 or 5, gets the
        // default pair.
        switch (id){
            case 1: {
                topIconIv.setBackgroundResource(DrawableRes3.shareTypeOneIcon);
                strId = ShareStringRes.shareTypeOneTitle;
                break;
            }
            case 2: {
                topIconIv.setBackgroundResource(DrawableRes3.shareTypeTwoIcon);
                strId = ShareStringRes.shareTypeTwoTitle;
                break;
            }
            case 3: {
                topIconIv.setBackgroundResource(DrawableRes3.shareTypeThreeIcon);
                strId = ShareStringRes.shareTypeThreeTitle;
                break;
            }
            case 4: {
                topIconIv.setBackgroundResource(DrawableRes3.shareTypeFourIcon);
                strId = ShareStringRes.shareTypeFourTitle;
                break;
            }
            default:{
                topIconIv.setBackgroundResource(DrawableRes3.shareDefaultIcon);
                strId = ShareStringRes.shareDefaultTitle;
                break;
            }
        }
        name.setText(AppContext2.getString(strId));
        View selctView = helper.getView(ShareItemIds.itemLayout);
        // The cast requires the row to sit in a RecyclerView.
        ViewGroup.MarginLayoutParams marginLayoutParams = (RecyclerView.LayoutParams) selctView.getLayoutParams();
        // With 5 items only position 4 gets the margin. The else branch resets it because rows are
        // recycled, and a row bound last before would otherwise keep 20dp elsewhere.
        if(position == getItemCount() - 1){
            marginLayoutParams.bottomMargin = DensityUtils2.dp2px(20.0F);
        } else {
            marginLayoutParams.bottomMargin = 0;
        }
    }

}
