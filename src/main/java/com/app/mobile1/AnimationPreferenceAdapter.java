/*
 * Binds each AnimationPreference to one list row: the type icon and the name text are marked
 * selected when the item's isShow is true, and the divider line is hidden on the final row.
 */
package com.app.mobile1;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.fennevo.mobile.baselib.data.live.data.AnimationPreference;

import java.util.List;

public class AnimationPreferenceAdapter extends BaseQuickAdapter2<AnimationPreference, BaseViewHolder2> {

    public AnimationPreferenceAdapter(@Nullable List<AnimationPreference> data) {
        super(LayoutIds5.item_animation_preference, data);
    }

    @Override
    public void convert(BaseViewHolder2 helper, AnimationPreference item, int position) {
        if (item == null) {
            return;
        }
        // With three items, positions 0 and 1 keep the divider, while position 2 meets 2 >= 3 - 1
        // and hides it.
        boolean isLast = position >= getItemCount() - 1;
        ImageView typeIv = (ImageView) helper.getView(ViewIds3.iv_type);
        ImageView lineIv = (ImageView) helper.getView(ViewIds3.iv_line);
        TextView nameTv = (TextView) helper.getView(ViewIds3.tv_name);

        typeIv.setSelected(item.isShow());
        nameTv.setSelected(item.isShow());
        nameTv.setText(item.getName());
        lineIv.setVisibility(isLast ? View.GONE : View.VISIBLE);
    }
}
