/*
 * Binds a list of CsDataBattle rows that come in two view types. GlobalFlags.mode rows use layout
 * lx and go through the header binder, which sets nothing. Every other type goes through the
 * normal card binder, which fills in the winner marker, score, map name and four image slots. The
 * adapter starts with an empty list.
 */
package com.app.mobile1;

import android.text.TextUtils;
import android.widget.ImageView;

import com.fennevo.mobile.kqd3.model.dota.CsDataBattle;

import java.util.ArrayList;

/**
 * desc BattleListAdapter
 */
public class BattleListAdapter extends MultiItemAdapter<CsDataBattle, BaseViewHolder2> {

    public BattleListAdapter( ) {
        super(new ArrayList<>());
        //顶部
        addItemType(GlobalFlags.mode, LayoutRes2.lx);

        //默认卡片
        addItemType(GlobalFlags.counter, LayoutRes2.la);

    }

    @Override
    public void convert(BaseViewHolder2 holder,  CsDataBattle item, int position) {
        // Null items are skipped, so the recycled view keeps whatever it showed before.
        if (item == null) {
            return;
        }
        int type = holder.getItemViewType();
        if (type == GlobalFlags.mode){

            bindHeaderBattle(holder,item);//顶部
        }else {
            bindNormalBattle(holder,item);//默认卡片
        }
    }

    public final void bindNormalBattle(BaseViewHolder2 holder, CsDataBattle battle) {
        ImageView winnerView = holder.getView(IdRes2.jqa);
        // The winner icon is selected only when getIsWinner returns exactly 1.
        winnerView.setSelected(battle.getIsWinner()==1);
        String leftScore = battle.getLeftScore();
        String rightScore = battle.getRightScore();
        // Empty or null scores become "", so the text stays well formed. Example: left null and
        // right "16" shows "-16".
        if (TextUtils.isEmpty(leftScore)){
            leftScore="";
        }
        if (TextUtils.isEmpty(rightScore)){
            rightScore="";
        }
        String score= leftScore+"-"+rightScore;
        holder.setText(IdRes2.jqx,score);
        holder.setText(IdRes2.jqw,battle.getMapName());
        // The getters supply drawable resource ids directly, not URLs.
        holder.setImageResource(IdRes2.jqg,battle.getR1Id());
        holder.setImageResource(IdRes2.jqn,battle.getR16Id());
        holder.setImageResource(IdRes2.jqc,battle.getFirstFiveId());
        holder.setImageResource(IdRes2.jqy,battle.getFirstTenId());



    }

    public final void bindHeaderBattle(BaseViewHolder2 holder, CsDataBattle battle) {

    }
}
