/*
 * Binds CsDataBattle rows of two view types, both shaped by awayMode: one shows logos with a VS
 * label or a host name, the other shows match time, league and, in away mode, the right-side team.
 */
package com.app.mobile1;

import android.content.Context;

import com.fennevo.mobile.kqd3.model.dota.CsDataBattle;

import java.util.ArrayList;

public class CsDataBattleAdapter extends BaseQuickAdapter2<CsDataBattle, BaseViewHolder2> {
    public boolean awayMode;
    public Context context;

    public CsDataBattleAdapter(Context context) {
        // Starts with an empty list and registers a layout for each of the two view types that
        // convert() tells apart.
        super(new ArrayList<>());
        addItemType(GlobalFlags.mode, LayoutRes2.lh);
        addItemType(GlobalFlags.counter, LayoutRes2.l0);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder2 helper, CsDataBattle item, int position) {
        if (item == null) return;
        // Only the GlobalFlags.mode type goes to bindHomeView; any other view type is bound as an
        // away row.
        if (helper.getItemViewType() == GlobalFlags.mode) {
            bindHomeView(helper, item);
        } else {
            bindAwayView(helper, item);
        }
    }

    public final void bindAwayView(BaseViewHolder2 helper, CsDataBattle item) {
        helper.setText(
                IdRes2.j41, item.getMatchTimeStr());
        helper.setText(
                IdRes2.j4q, item.getLeagueName());
        helper.setGone(
                IdRes2.j44, awayMode);
        // Right logo and name are written only in away mode.
        if (awayMode) {
            ImageLoader.loadAvatarImage(this.context,
                    item.getRightLogo(),
                    helper.getView(IdRes2.j4r));
            helper.setText(
                    IdRes2.jr9, item.getRightName());
        }
    }

    /**
     * Does not notify the adapter; rows already bound keep the old mode until they are rebound.
     */
    public void setAwayMode(boolean awayMode) {
        this.awayMode = awayMode;
    }

    public final void bindHomeView(BaseViewHolder2 helper, CsDataBattle item) {
        ImageLoader.loadAvatarImage(this.context,
                item.getHostLogo(),
                helper.getView(IdRes2.j4r));
        // Without away mode the row shows both logos around a VS label; with it, only the host
        // logo and the host name.
        if (!awayMode) {
            helper.setText(
                    IdRes2.jr9,
                    "VS");
            helper.setVisible(
                    IdRes2.jq1,
                    true);
            ImageLoader.loadAvatarImage(this.context,
                    item.getAwayLogo(),
                    helper.getView(IdRes2.jq1));
        } else {
            helper.setText(
                    IdRes2.jr9,
                    item.getHostName());
            helper.setVisible(
                    IdRes2.jq1,
                    false);

        }
        helper.setGone(IdRes2.j4f, awayMode);
    }
}
