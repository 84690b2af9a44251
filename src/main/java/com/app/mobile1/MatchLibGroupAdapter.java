/*
 * Binds each match-library group row: a four-column grid RecyclerView filled with the group's
 * list, and a title view. Tapping the title opens the game detail screen, but only for e-sport
 * groups.
 */
package com.app.mobile1;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennevo.mobile.baselib.entity.MatchLibGroup;

import java.util.ArrayList;

public class MatchLibGroupAdapter extends BaseQuickAdapter2<MatchLibGroup, BaseViewHolder2> {
    public MatchLibGroupAdapter() {
        super(LayoutIds5.gm);
    }

    @Override
    public void convert(BaseViewHolder2 helper, final MatchLibGroup item, int position) {
        final RecyclerView matchrl = helper.getView(ViewIds3.zq);
        // A new inner adapter and layout manager are set on every bind, so a reused row always
        // shows the current group's list.
        MatchLibAdapter adapter = new MatchLibAdapter();
        matchrl.setAdapter(adapter);
        matchrl.setLayoutManager(new GridLayoutManager(matchrl.getContext(), 4));
        adapter.setNewData(item.getList());

        helper.setText(ViewIds3.ou, item.getCnName());
        helper.getView(ViewIds3.ou).setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (item.isESport) {
                    // mContext must be an Activity, and getList must return an ArrayList at
                    // runtime, or these casts throw ClassCastException.
                    MatchRouter.openGameDetail((Activity) mContext, item.id, item.sportId, item.isFollow(), (ArrayList) item.getList());
                }
            }
        });
    }
}
