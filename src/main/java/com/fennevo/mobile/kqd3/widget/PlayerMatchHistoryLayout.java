/*
 * Lists a player's match records from PlayerDetailInfoData in a vertical RecyclerView and hides
 * itself when there are none. The adapter is created on the first setData call and reused after
 * that. Each call clears its data and then re-adds the new records.
 */
package com.fennevo.mobile.kqd3.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennevo.mobile.kqd3.model.PlayerDetailInfoData;
import com.fennevo.mobile.kqd3.model.PlayerDetailMatchRecord;
import com.app.mobile1.LayoutRes2;
import com.app.mobile1.PlayerMatchAdapter;
import com.app.mobile1.IdRes2;

import java.util.List;

public class PlayerMatchHistoryLayout extends RelativeLayout {

    public RecyclerView recyclerView;
    public PlayerMatchAdapter matchAdapter;

    public PlayerMatchHistoryLayout(Context context) {
        super(context);
        initViews();
    }

    public PlayerMatchHistoryLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public PlayerMatchHistoryLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public final void initViews() {
        LayoutInflater.from(getContext()).inflate(LayoutRes2.layout_player_match_history, this);
        recyclerView = findViewById(IdRes2.match_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    public void setData(PlayerDetailInfoData data) {
        if (data == null) {
            data = new PlayerDetailInfoData();
        }
        List<PlayerDetailMatchRecord> dataList = data.matchRecord;

        // Created on the first call only, so later calls keep the same adapter and view bindings.
        if (matchAdapter == null) {
            matchAdapter = new PlayerMatchAdapter();
            recyclerView.setAdapter(matchAdapter);
        }
        // Clearing the backing list directly sends no change notice. The empty path therefore
        // notifies explicitly, while the other path relies on addData.
        matchAdapter.getData().clear();
        if (dataList == null || dataList.isEmpty()) {
            matchAdapter.notifyDataSetChanged();
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            matchAdapter.addData(dataList);
        }
    }
}
