/*
 * Two-type weapon list adapter: type 0 rows use layout qh and get no binding in convert. Type 1
 * rows use layout qe and show the position, logo, name, kill count and kill rate percent.
 */
package com.app.mobile1;

import android.widget.ImageView;

import com.fennevo.mobile.kqd3.model.PlayerDetailWeaponData;

import java.util.ArrayList;

public class WeaponListAdapter extends MultiItemAdapter<PlayerDetailWeaponData, BaseViewHolder2> {
    public WeaponListAdapter() {
        super(new ArrayList<>());
        addItemType(0,LayoutRes2.qh);
        addItemType(1,LayoutRes2.qe);
    }

    @Override
    public void convert(BaseViewHolder2 helper, PlayerDetailWeaponData item, int position) {
        if (item.getItemType() == 1){
            // The raw adapter position is shown, so any type 0 rows above shift the number.
            helper.setText(IdRes2.j78, String.valueOf(position));
            ImageLoader.loadImage(mContext, item.weaponLogo, (ImageView) helper.getView(IdRes2.j7z));
            helper.setText(IdRes2.j70, StringDefaults.orEmpty(item.weaponName));
            helper.setText(IdRes2.j7e, StringDefaults.orZero(item.killCount));
            helper.setText(IdRes2.j7h, StringDefaults.orZero(item.killRate) + "%");
        }

    }
}
