/*
 * Shows a player's most-used weapons for CS, or heroes for other games, as a vertical list whose
 * first row is a header. setData builds a new adapter on every call and hides this view when the
 * chosen list is null or empty. Otherwise it keeps up to five entries, prepends a header item and
 * loads the result. For example, eight heroes become five entries plus a header, six rows in all.
 */
package com.fennevo.mobile.kqd3.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennevo.mobile.baselib.data.MatchEnum;
import com.fennevo.mobile.kqd3.model.PlayerDetailHeroData;
import com.fennevo.mobile.kqd3.model.PlayerDetailInfoData;
import com.fennevo.mobile.kqd3.model.PlayerDetailWeaponData;
import com.app.mobile1.LayoutRes2;
import com.app.mobile1.IdRes2;
import com.app.mobile1.BaseQuickAdapter2;
import com.app.mobile1.HeroDetailAdapter;
import com.app.mobile1.WeaponListAdapter;

import java.util.ArrayList;
import java.util.List;

public class PlayerCommonHeroLayout extends RelativeLayout {

    public TextView titleText;
    public RecyclerView recyclerView;

    public PlayerCommonHeroLayout(Context context) {
        super(context);
        initViews();
    }

    public PlayerCommonHeroLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public PlayerCommonHeroLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public final void initViews() {
        LayoutInflater.from(getContext()).inflate(LayoutRes2.layout_player_common_hero, this);
        // The title is written only in the CS branch, so other games show the text the layout
        // already holds.
        titleText = findViewById(IdRes2.hero_title_text);
        recyclerView = findViewById(IdRes2.hero_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    /**
     * The raw List and adapter types let both the weapon and the hero branch share the final
     * loading code.
     */
    @SuppressWarnings("unchecked")
    public void setData(PlayerDetailInfoData data, int gameCode) {
        if (data == null) {
            data = new PlayerDetailInfoData();
        }

        List dataList;
        BaseQuickAdapter2 adapter;

        if (gameCode == MatchEnum.CS.code) {
            titleText.setText("常用武器");
            // The adapter is set before the empty check, so a hidden view still gets a fresh,
            // empty adapter and no rows from an earlier call.
            adapter = new WeaponListAdapter();
            recyclerView.setAdapter(adapter);
            dataList = data.weaponList;
            if (dataList == null || dataList.isEmpty()) {
                setVisibility(GONE);
                return;
            }
            setVisibility(VISIBLE);
            // Keeps at most five items, in a copy, so the header below stays out of data's own
            // list and a second call with the same data adds no second header.
            if (dataList.size() > 5) {
                dataList = dataList.subList(0, 5);
            }
            dataList = new ArrayList(dataList);
            // 第一行为表头
            dataList.add(0, new PlayerDetailWeaponData(0));
        } else {
            adapter = new HeroDetailAdapter();
            recyclerView.setAdapter(adapter);
            // Same steps as the weapon branch: hide if empty, keep up to five, copy, prepend a
            // header.
            dataList = data.heroList;
            if (dataList == null || dataList.isEmpty()) {
                setVisibility(GONE);
                return;
            }
            setVisibility(VISIBLE);
            if (dataList.size() > 5) {
                dataList = dataList.subList(0, 5);
            }
            dataList = new ArrayList(dataList);
            // Header item at index 0, like the weapon header.
            dataList.add(0, new PlayerDetailHeroData(0));
        }

        // The adapter was created in this call, so clearing only ensures the loaded list is
        // exactly dataList with its header.
        adapter.getData().clear();
        adapter.addData(dataList);
    }
}
