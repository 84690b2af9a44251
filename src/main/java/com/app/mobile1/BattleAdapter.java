/*
 * Binds battle entries to an upcoming layout or a result layout, chosen by each row's view type.
 * The shared isAway flag switches both layouts between a two-team view and a single-team view.
 */
package com.app.mobile1;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.fennevo.mobile.kqd3.model.dota.DotaDataBattle;

import java.util.ArrayList;

public class BattleAdapter extends MultiItemAdapter<DotaDataBattle, BaseViewHolder2> {

    /**
     * Read on every bind, so a change through setAway only shows on rows bound afterwards.
     */
    public boolean isAway;
    public Context context;

    public BattleAdapter(Context context) {
        super(new ArrayList<DotaDataBattle>());
        addItemType(GlobalFlags.mode, LayoutRes2.itemUpcoming);
        addItemType(GlobalFlags.counter, LayoutRes2.itemResult);
        this.context = context;
    }

    @Override
    public void convert(@NonNull BaseViewHolder2 helper, DotaDataBattle item, int position) {
        // A null entry returns early, leaving the recycled row showing its previous content.
        if (item == null) {
            return;
        }
        // Any view type other than the upcoming one falls through to the result layout.
        if (helper.getItemViewType() == GlobalFlags.mode) {
            bindUpcomingItem(helper, item);
        } else {
            bindResultItem(helper, item);
        }
    }

    public final void bindResultItem(BaseViewHolder2 holder, DotaDataBattle item) {
        holder.setText(IdRes2.matchTime, item.getMatchTimeStr());
        holder.setText(IdRes2.league, item.getLeagueName());
        // The left group is hidden in away mode. Only then are the right team's logo and name
        // filled in.
        holder.setGone(IdRes2.leftGroup, isAway);
        if (isAway) {
            ImageLoader.loadAvatarImage(context, item.getRightLogo(), (ImageView) holder.getView(IdRes2.logo));
            holder.setText(IdRes2.nameText, item.getRightName());
        }

    }

    public void setAway(boolean away) {
        isAway = away;
    }

    public final void bindUpcomingItem(BaseViewHolder2 holder, DotaDataBattle item) {
        ImageLoader.loadAvatarImage(context, item.getHostLogo(), (ImageView) holder.getView(IdRes2.logo));
        // Home mode shows "VS" with the away logo; away mode shows the host name and hides the
        // away logo. The host logo loads in both modes.
        if (!isAway) {
            holder.setText(IdRes2.nameText, "VS");
            holder.setVisible(IdRes2.awayLogo, true);
            ImageLoader.loadAvatarImage(context, item.getAwayLogo(), (ImageView) holder.getView(IdRes2.awayLogo));
        } else {
            holder.setText(IdRes2.nameText, item.getHostName());
            holder.setVisible(IdRes2.awayLogo, false);
        }

        holder.setGone(IdRes2.hostScoreGroup, isAway);

    }


}
