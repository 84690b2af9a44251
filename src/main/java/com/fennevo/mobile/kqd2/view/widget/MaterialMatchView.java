/*
 * Shows a list of match rows in a RecyclerView plus an optional result icon, and opens a match
 * screen when a row is tapped. setData stores the game type, prediction result and icon flag,
 * hands the rows to MatchAdapter and decides whether the icon is visible. The row-click handler
 * uses the game type stored by the latest setData call, so taps before any setData use the default
 * "1".
 */
package com.fennevo.mobile.kqd2.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennevo.mobile.kqd2.model.entity.MaterialConfigUtil;
import com.fennevo.mobile.kqd2.model.entity.MaterialData;
import com.app.mobile1.BaseQuickAdapter2;
import com.app.mobile1.BaseViewHolder2;
import com.app.mobile1.DateFormats;
import com.app.mobile1.LayoutRes4;
import com.app.mobile1.MatchRouter;
import com.app.mobile1.NumberUtils;
import com.app.mobile1.TextEllipsis;
import com.app.mobile1.ViewIds5;

import java.util.ArrayList;
import java.util.List;

public class MaterialMatchView extends FrameLayout {
    public MatchAdapter matchAdapter;
    /**
     * Read when a row is tapped, not when rows are bound.
     */
    public String gameType = "1";
    public String prophecyResult;
    public ImageView resultIcon;
    public boolean showResultIcon;

    public MaterialMatchView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public MaterialMatchView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MaterialMatchView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(LayoutRes4.view_widget_material_matches_view, this, true);
        RecyclerView rvMatches = findViewById(ViewIds5.rv_matches);
        resultIcon = findViewById(ViewIds5.iv_result_icon);
        // With nested scrolling off, the list takes no part in nested scroll dispatch with a
        // scrolling parent.
        rvMatches.setNestedScrollingEnabled(false);
        rvMatches.setLayoutManager(new LinearLayoutManager(context));
        matchAdapter = new MatchAdapter();
        rvMatches.setAdapter(matchAdapter);
        matchAdapter.setOnItemClickListener(new BaseQuickAdapter2.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter2 adapter, View view, int position) {
                MaterialData.MaterialMatchData data = null;
                // A failed lookup or cast is caught and logged. data then stays null, so the tap
                // is ignored.
                try {
                    data = (MaterialData.MaterialMatchData) adapter.getData().get(position);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (data!=null){
                    // The match id comes from the tapped row and the game type from the field as
                    // it is at tap time; both are converted with NumberUtils.toInt and passed with
                    // a fixed tab name literal.
                    MatchRouter.openMatchTabNamed(getContext(), NumberUtils.toInt(data.getMatchId()), NumberUtils.toInt(gameType), "有料");
                }
            }
        });
    }

    public void setData(List<MaterialData.MaterialMatchData> data, String gameType, String prophecyResult, boolean showResultIcon) {
        if (matchAdapter != null) {
            // A null list is replaced by an empty one, so the adapter is cleared rather than
            // handed null.
            if (data == null) {
                data = new ArrayList<>();
            }
            this.showResultIcon = showResultIcon;
            this.prophecyResult = prophecyResult;
            this.gameType = gameType;
            matchAdapter.setNewData(data);
            // The icon shows only when all three conditions hold: prophecyResult is not "0",
            // MaterialConfigUtil returns a resource id above 0, and showResultIcon is true.
            // Example: prophecyResult "0" hides the icon whatever showResultIcon is.
            boolean showIcon = !"0".equals(prophecyResult);
            if (resultIcon != null) {
                if (showIcon) {
                    resultIcon.setVisibility(VISIBLE);
                    int resourceId = MaterialConfigUtil.getProphecyResultIcon(prophecyResult);
                    if (resourceId > 0) {
                        resultIcon.setBackgroundResource(resourceId);
                    } else {
                        resultIcon.setVisibility(GONE);
                    }
                } else {
                    resultIcon.setVisibility(GONE);
                }
                // Applied last, so it overrides the visibility chosen above.
                if (!showResultIcon) {
                    resultIcon.setVisibility(GONE);
                }
            }
        }
    }

    /**
     * Binds one MaterialMatchData per row into the item_material_match layout.
     */
    public class MatchAdapter extends BaseQuickAdapter2<MaterialData.MaterialMatchData, BaseViewHolder2> {

        public MatchAdapter() {
            super(LayoutRes4.item_material_match);
        }

        @Override
        public void convert(BaseViewHolder2 helper, MaterialData.MaterialMatchData item, int position) {
            // A null row returns before anything is set, so a recycled row keeps whatever it
            // showed before.
            if (item == null) {
                return;
            }
            String league = item.getLeagueName();
            // TextEllipsis shortens league names with a limit of 4, and team names below with a
            // limit of 5.
            helper.setText(ViewIds5.tv_league_name, TextEllipsis.ellipsize(league, 4));
            String home = item.getHostTeamName();
            helper.setText(ViewIds5.tv_host_team, TextEllipsis.ellipsize(home, 5));
            String away = item.getGuestTeamName();
            helper.setText(ViewIds5.tv_guest_team, TextEllipsis.ellipsize(away, 5));
            long time = item.getMatchTime();
            // The pattern gives month, day, hour and minute, with no year.
            String gameTime = DateFormats.format(time, "MM-dd HH:mm");
            helper.setText(ViewIds5.tv_match_time, gameTime);

            // Status 3 and 2 show the score, any other status shows "vs"
            if (3 == item.getMatchStatus() || 2 == item.getMatchStatus()) {
                // Scores are shown host first; for example, host 2 and guest 1 give "2-1".
                helper.setText(ViewIds5.tv_score, NumberUtils.toLong(item.getHostTeamScore()) + "-" + NumberUtils.toLong(item.getGuestTeamScore()));
                helper.setVisibleGone(ViewIds5.tv_score, true);
                helper.setVisibleGone(ViewIds5.tv_vs, false);
            } else {
                helper.setText(ViewIds5.tv_vs, "vs");
                helper.setVisibleGone(ViewIds5.tv_score, false);
                helper.setVisibleGone(ViewIds5.tv_vs, true);
            }
        }
    }
}
