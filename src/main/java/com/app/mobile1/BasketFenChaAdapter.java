/*
 * Feeds a list with one row per BasketFenChaBean below a fixed header, plus an empty view.
 * update() installs the data and refreshes the list; getView() then fills seven text cells from
 * each bean's home, gap and away getters and shades rows by position parity.
 */
package com.app.mobile1;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennevo.mobile.baselib.api.entity.BasketFenChaBean;

import java.util.ArrayList;
import java.util.List;

public class BasketFenChaAdapter extends HeadViewAdapter {

    public List<BasketFenChaBean> items;

    @Override
    public boolean hasHeadView() {
        return true;
    }

    @Override
    public View getHeadView(View convertView, ViewGroup parent) {
        View view = convertView;
        // Reuses a recycled header view when one is given; otherwise inflates without attaching,
        // leaving attachment to the parent list.
        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            view = inflater.inflate(LayoutRes3.j3h, parent, false);
        }
        return view;
    }

    @Override
    public View getEmptyView(View convertView, ViewGroup parent) {
        // Unlike the header and the rows, this ignores convertView and inflates a new view on
        // every call.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return inflater.inflate(LayoutRes3.j5g, parent, false);
    }

    @Override
    public int getCount() {
        // A null list yields zero rows; getView indexes items directly and relies on this count.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            view = inflater.inflate(LayoutRes3.j3i, parent, false);
        }

        // The list can still hold null entries when at least one other entry is non-null, hence
        // the null branch below.
        BasketFenChaBean basketScoreBean = items.get(position);
        LinearLayout layoutHost = view.findViewById(ViewIds4.cz3);
        LinearLayout layoutAway = view.findViewById(ViewIds4.cz5);
        TextView tvHostAttack = view.findViewById(ViewIds4.cwz);
        TextView tvHostDefense = view.findViewById(ViewIds4.cw0);
        TextView tvHostPoint = view.findViewById(ViewIds4.cyv);
        TextView tvDifference = view.findViewById(ViewIds4.czm);
        TextView tvAwayAttack = view.findViewById(ViewIds4.czp);
        TextView tvAwayDefense = view.findViewById(ViewIds4.czj);
        TextView tvAwayPoint = view.findViewById(ViewIds4.j7d);

        if (basketScoreBean != null) {
            tvHostAttack.setText(basketScoreBean.getHomeTotal());
            tvHostDefense.setText(basketScoreBean.getHomeWin());
            tvHostPoint.setText(basketScoreBean.getHomeLose());
            tvDifference.setText(basketScoreBean.getGap());
            tvAwayAttack.setText(basketScoreBean.getAwayTotal());
            tvAwayDefense.setText(basketScoreBean.getAwayWin());
            tvAwayPoint.setText(basketScoreBean.getAwayLose());
        } else {
            tvHostAttack.setText("");
            tvHostDefense.setText("");
            tvHostPoint.setText("");
            tvDifference.setText("");
            tvAwayAttack.setText("");
            tvAwayDefense.setText("");
            tvAwayPoint.setText("");
        }

        // Shades by parity: positions 0 and 2 get white, positions 1 and 3 get 0xFFF6F7F9.
        layoutHost.setBackgroundColor(position % 2 == 0 ? Color.WHITE : 0xFFF6F7F9);
        layoutAway.setBackgroundColor(position % 2 != 0 ? 0xFFF6F7F9 : Color.WHITE);
        layoutHost.setBackgroundResource(position % 2 == 0 ? ColorRes7.n1 : ColorRes7.i0);
        layoutAway.setBackgroundResource(position % 2 == 0 ? ColorRes7.n1 : ColorRes7.i0);
        return view;
    }

    public void update(List<BasketFenChaBean> items) {
        if (null == items) {
            items = new ArrayList<>();
        }
        // The parameter, not the field, was reassigned above, so null is handled as an empty list.
        // The scan looks for any non-null entry; an empty list or one whose entries are all null
        // is replaced by a new empty list, so getCount returns 0. Example: [null, null] becomes
        // []; [null, bean] is stored as the same list object, nulls included.
        boolean isAllNull = true;
        for (BasketFenChaBean x : items) {
            if (null != x) {
                isAllNull = false;
                break;
            }
        }
        this.items = isAllNull ? new ArrayList<>() : items;
        notifyDataSetChanged();
    }
}
