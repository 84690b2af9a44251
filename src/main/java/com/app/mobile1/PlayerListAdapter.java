/*
 * Binds per-player stat rows and title rows for a match list, picking the binder from the row's
 * view type. Player rows alternate their background, load a photo with Glide, and show a name, KDA
 * and rate texts. They also rebuild a row of equipment icons and pick a weapon icon. Both icon
 * lookups depend on the teamSide field and on whether the player is the host. teamSide is a public
 * field set from outside.
 */
package com.app.mobile1;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.fennevo.mobile.kqd3.model.cs.CsOutsPlayer;
import com.bumptech.glide.Glide;
import com.google.android.flexbox.FlexboxLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * desc PlayerListAdapter
 */
public class PlayerListAdapter extends MultiItemAdapter<CsOutsPlayer, BaseViewHolder2> {
    /**
     * One LayoutParams object is shared by every icon ImageView this adapter creates.
     */
    public final FlexboxLayout.LayoutParams iconParams;
    public final int iconMargin;
    public Context context;
    public int teamSide;
    public PlayerListAdapter(Context context) {
        super(new ArrayList<>());

        //抬头
        addItemType(GlobalFlags.mode, LayoutRes2.ln);

        //默认
        addItemType(GlobalFlags.counter, LayoutRes2.qy);

        // Icons are 14 dp square with a 1 dp end margin, read once from resources here.
        int width = context.getResources().getDimensionPixelSize(DimenRes3.dp_14);
        iconParams = new FlexboxLayout.LayoutParams(width, width);
        iconMargin = context.getResources().getDimensionPixelSize(DimenRes3.dp_1);
        this.context=context;
    }

    @Override
    public void convert(BaseViewHolder2 holder, CsOutsPlayer item, int position) {
        if (item == null) {
            return;
        }

        int type = holder.getItemViewType();
        if (type == GlobalFlags.mode) {
            bindTitle(holder, item);
        }else {
            bindPlayer(holder, item);
        }
    }

    public final void bindPlayer(BaseViewHolder2 holder, CsOutsPlayer item) {
        //背景色
        if (item.getColorIndex() % 2 == 0) {
            holder.itemView.setBackgroundColor(ColorUtils3.getColor(mContext, ColorRes3.ys));
        } else {
            holder.itemView.setBackgroundColor(ColorUtils3.getColor(mContext, ColorRes3.qh));
        }
        Glide.with(context)
                .load(item.getPlayerPicUrl())
                .into((ImageView) holder.getView(IdRes2.j7v));
        // The Chinese name is preferred, with the English name as fallback when it is empty.
        if (!TextUtils.isEmpty(item.getPlayerCnName())) {
            holder.setText(IdRes2.j7k, item.getPlayerCnName());
        } else {
            holder.setText(IdRes2.j7k, item.getPlayerEnName());
        }
        //数据
        String kdaStr = item.getKills() + "/" + item.getDeaths() + "/" + item.getAssists();
        holder.setText(IdRes2.j21, kdaStr);
        holder.setText(IdRes2.j73, item.getAdr());
        holder.setText(IdRes2.j75, item.getKast());
        holder.setText(IdRes2.j7m, item.getFkDiff());

        //装备标签
        List<Integer> tagIcons = new ArrayList<>();

        FlexboxLayout layout = holder.getView(IdRes2.j7p);
        // Clears icons left from a recycled row before adding this player's icons.
        layout.removeAllViews();

        iconParams.setMarginEnd(iconMargin);
        // Host players use teamSide as it is. Others use the opposite side, 1 for 2 and 2 for 1.
        // If teamSide is neither 1 nor 2, a non-host player gets no equipment icons.
        if (item.isHostFlag()) {
            List<Integer> icons = MatchAchieveUtils.getAchieveTagIcons(teamSide, item.getHelmet(), item.getKevlar(),
                    item.getHasDefusekit());
            tagIcons.addAll(icons);
        } else {
            if (teamSide == 1) {
                List<Integer> icons = MatchAchieveUtils.getAchieveTagIcons(2, item.getHelmet(), item.getKevlar(),
                        item.getHasDefusekit());
                tagIcons.addAll(icons);
            } else if (teamSide == 2) {
                List<Integer> icons = MatchAchieveUtils.getAchieveTagIcons(1, item.getHelmet(), item.getKevlar(),
                        item.getHasDefusekit());
                tagIcons.addAll(icons);
            }
        }
        for (Integer i : tagIcons) {
            // Zero means there is no icon for that slot, so no view is added.
            if (i==0){
                continue;
            }
            ImageView img = new ImageView(context);
            img.setScaleType(ImageView.ScaleType.CENTER_CROP);
            img.setLayoutParams(iconParams);
            img.setImageResource(i);
            layout.addView(img);
        }

        //武器图标
        ImageView ivWeapon = holder.getView(IdRes2.j7j);
        int weaponRes = 0;
        // Unlike the tag icons, a non-host player with any teamSide other than 1 looks up side 1
        // here.
        if (item.isHostFlag()) {
            weaponRes = MatchAchieveUtils.getEventIconRes(item.getWeaponId(), teamSide);
        } else {
            if (teamSide == 1) {
                weaponRes = MatchAchieveUtils.getEventIconRes(item.getWeaponId(), 2);
            } else {
                weaponRes = MatchAchieveUtils.getEventIconRes(item.getWeaponId(), 1);

            }
        }
        if (weaponRes > 0) {
            ivWeapon.setVisibility(View.VISIBLE);
            ivWeapon.setImageResource(weaponRes);
        } else {
            // INVISIBLE rather than GONE, so the weapon slot still takes up space and the row
            // layout does not shift.
            ivWeapon.setVisibility(View.INVISIBLE);

        }
    }

    public final void bindTitle(BaseViewHolder2 holder, CsOutsPlayer item) {
        holder.setText(IdRes2.jqh,item.getTitle());
    }
}
