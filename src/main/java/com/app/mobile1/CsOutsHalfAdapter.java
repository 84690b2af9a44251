/*
 * Binds one row per CsOutsHalf: a half label, both team logos from the shared MatchInfo loaded
 * with Glide, and a nested grid of round results. The grid is rebuilt on every bind with a new
 * GridLayoutManager and RoundResultAdapter.
 */
package com.app.mobile1;

import android.content.Context;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennevo.mobile.common.data.bean.MatchInfo;
import com.fennevo.mobile.kqd3.model.cs.CsOutsHalf;

import java.util.ArrayList;

public class CsOutsHalfAdapter extends BaseQuickAdapter2<CsOutsHalf, BaseViewHolder2> {
    public Context context;
    public final MatchInfo matchInfo;

    public CsOutsHalfAdapter(MatchInfo matchInfo, Context context) {
        super(LayoutRes2.lg);
        this.matchInfo = matchInfo;
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder2 helper, CsOutsHalf csOutsHalf, int position) {
        // Rows are left unbound when either the half or the match info is null.
        if (csOutsHalf == null || this.matchInfo == null) return;
        helper.setText(IdRes2.jqh, halfName(csOutsHalf.getHalf()));
        if (matchInfo != null) {
            ImageView hostLogo = helper.getView(IdRes2.jqi);
            com.bumptech.glide.Glide.with(context)
                    .load(matchInfo.getHostLogo())
                    .into(hostLogo);
            ImageView awayLogo = helper.getView(IdRes2.jq1);
            com.bumptech.glide.Glide.with(context)
                    .load(matchInfo.getAwayLogo())
                    .into(awayLogo);
        }
        bindRounds(helper, csOutsHalf);
    }

    /**
     * Maps half 1, 2 and 3 to fixed labels; any other value yields an empty string.
     */
    public final String halfName(int half) {
        if (half == 1) return "上半场";
        if (half == 2) return "下半场";
        if (half == 3) return "加时";
        return "";
    }

    public final void bindRounds(BaseViewHolder2 helper, CsOutsHalf csOutsHalf) {
        // Replaces null rounds with an empty list on the bean itself, so RoundResultAdapter
        // receives a list.
        if (csOutsHalf.getRounds() == null) {
            csOutsHalf.setRounds(new ArrayList<>());
        }
        // 15 columns for halves 1 and 2 and any other value; 9 only for half 3.
        int span = 15;
        if (csOutsHalf.getHalf() == 3) {
            span = 9;
        }
        RecyclerView recyclerView = helper.getView(IdRes2.jqq);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, span);
        recyclerView.setLayoutManager(gridLayoutManager);
        RoundResultAdapter resAdapter =
                new RoundResultAdapter(context, csOutsHalf.getRounds(), span, matchInfo.getHostId(),
                        csOutsHalf.getHostHalfScore(), csOutsHalf.getAwayHalfScore());
        recyclerView.setAdapter(resAdapter);
        recyclerView.setNestedScrollingEnabled(false);
        final int spanCount = span;
        // With 15 columns every cell spans one. With 9, position 3 spans two, so the first row
        // fits positions 0 to 7: three single cells, one double, then four singles.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int p) {
                if (spanCount == 15) return 1;
                if (p == 3) return 2;
                return 1;
            }
        });
    }
}
