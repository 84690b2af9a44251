package com.app.mobile1;

import android.content.Context;
import android.widget.ImageView;

import com.fennevo.mobile.kqd3.model.cs.CsPlayer;

import java.util.List;

/**
 * One team's players in a row: avatar and name; the selected player is shown in full, the others
 * faded.
 */
public class CsPlayerAdapter extends BaseQuickAdapter2<CsPlayer, BaseViewHolder2> {
    public Context context;

    public CsPlayerAdapter(List<CsPlayer> data, Context context) {
        super(R.layout.item_cs_player, data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder2 helper, CsPlayer item, int position) {
        ImageLoader.loadAvatarImage(context, item.getPlayerPicUrl(), (ImageView) helper.getView(ViewIds4.playerLogoImage));
        helper.setText(IdRes2.tv_player_name, item.getPlayerCnName());
        helper.itemView.setAlpha(item.isSelect() ? 1f : 0.5f);
    }
}
