/*
 * Shows CsOutsPlayer items in a list with two row types, each registered with its own layout.
 * convert dispatches on the holder's view type. The GlobalFlags.mode type goes to bindHeaderView,
 * which binds nothing. Every other type goes to bindPlayerView, which loads the player's picture
 * and shows the name.
 */
package com.app.mobile1;

import android.content.Context;
import android.widget.ImageView;

import com.fennevo.mobile.kqd3.model.cs.CsOutsPlayer;

import java.util.ArrayList;

public class OutsPlayerAdapter extends MultiItemAdapter<CsOutsPlayer, BaseViewHolder2> {
    public Context context;

    public OutsPlayerAdapter(Context context) {
        super(new ArrayList<>());

        // The view type values come from GlobalFlags; convert checks only against mode.
        addItemType(GlobalFlags.mode, LayoutRes2.ll);
        addItemType(GlobalFlags.counter, LayoutRes2.l2);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder2 holder, CsOutsPlayer item, int position) {
        // A null item leaves the row showing whatever it was bound to before.
        if (null == item) {
            return;
        }
        if (holder.getItemViewType() == GlobalFlags.mode) {
            bindHeaderView(holder, item);
        } else {
            bindPlayerView(holder, item);
        }
    }

    public final void bindPlayerView(BaseViewHolder2 holder, CsOutsPlayer item) {
        ImageView civHeadPortrait = (ImageView) holder.getView(IdRes2.j4d);
        // Glide shows ResourceIds.px until the player's picture has loaded.
        com.bumptech.glide.Glide.with(context).load(item.getPlayerPicUrl()).placeholder(ResourceIds.px).into(civHeadPortrait);
        // The + "" turns a null name into the text "null" rather than passing null.
        holder.setText(IdRes2.j4b, item.getPlayerCnName() + "");
    }

    public final void bindHeaderView(BaseViewHolder2 holder, CsOutsPlayer item) {
    }
}
