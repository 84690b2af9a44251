/*
 * Binds each BottomSheetDialog.Option to a row of a fixed item layout. It sets the option's title
 * text and registers one child view for clicks, so taps on that view reach the host's item-child
 * click listener together with the item's position. Null items are skipped.
 */
package com.fennevo.mobile.kqd1.ui.home.widget;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.app.mobile1.BaseQuickAdapter2;
import com.app.mobile1.BaseViewHolder2;
import com.app.mobile1.LayoutRes4;
import com.app.mobile1.ViewIds5;

import java.util.List;

public class ShareTypeAdapter extends BaseQuickAdapter2<BottomSheetDialog.Option, BaseViewHolder2> {
    public ShareTypeAdapter(@Nullable List<BottomSheetDialog.Option> data) {
        super(LayoutRes4.ed, data);
    }

    @Override
    public void convert(BaseViewHolder2 helper, BottomSheetDialog.Option item, int position) {
        if (item == null) {
            return;
        }
        ImageView iconView = (ImageView) helper.getView(ViewIds5.ic);
        TextView nameView = (TextView) helper.getView(ViewIds5.iy);
        // Registering the child id is what lets the adapter's item-child click listener receive
        // taps on that view.
        helper.addOnClickListener(ViewIds5.ig);
        nameView.setText(item.title);

    }
}
