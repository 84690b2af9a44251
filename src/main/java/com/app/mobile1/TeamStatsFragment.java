/*
 * Shows a team's statistics in a lazily loaded fragment whose view model is taken from the hosting
 * ExternalWebViewActivityV3. initData requests season tabs. renderTabs builds one TextView per
 * tab, selects the first one and loads its team data; tab clicks and pull-to-refresh reload data
 * for the current season id. renderStats fills the average-stat block and rebuilds the table list.
 * addStatTable reads each cell through a getter found by reflection from a field-name array.
 * seasonId is shared state: it is rewritten by initData, tab rendering and clicks, and onRefresh
 * reloads with it.
 */
package com.app.mobile1;

import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.fennevo.mobile.baselib.api.data.MatchLibTeamTabSelect;
import com.fennevo.mobile.baselib.api.data.TeamData;
import com.fennevo.mobile.baselib.api.data.TeamDataAvgStat;
import com.fennevo.mobile.baselib.api.data.TeamDataBase;
import com.fennevo.mobile.baselib.api.data.TeamDataCorner;
import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView;
import com.fennevo.mobile.kqd.ui.a.activity.ExternalWebViewActivityV3;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Locale;

public class TeamStatsFragment extends BaseFragment6 {

    /**
     * Passed unchanged, together with tabType, to every loadTabs and loadTeamData call.
     */
    public int sportType;
    public PlaceholderView placeholderView;

    /**
     * Current season filter; its value is replaced as described in the overview.
     */
    public String seasonId = "";
    public int tabType;

    public TeamDataViewModel viewModel;

    public static Fragment newInstance(int sportType, String seasonId, int tabType) {
        // The three values are assigned directly onto the new instance's fields.
        Fragment fragment= new TeamStatsFragment();
        ((TeamStatsFragment) fragment).sportType = sportType;
        ((TeamStatsFragment) fragment).seasonId = seasonId;
        ((TeamStatsFragment) fragment).tabType = tabType;
        return fragment;
    }

    /**
     * Assumes every child of tabLayout is a TextView, which holds because renderTabs adds only
     * TextViews.
     */
    private void onTabClick(LinearLayout tabLayout, TextView btn, View view) {
        // Every tab is reset to the normal colour and background first, so only the clicked tab
        // ends up highlighted.
        for (int j = 0; j < tabLayout.getChildCount(); j++) {
            ((TextView) tabLayout.getChildAt(j)).setTextColor(Color.parseColor("#8D9288"));
            tabLayout.getChildAt(j).setBackground(ColorUtils3.getDrawable(context, DrawableRes2.tabNormalBg));
        }
        btn.setTextColor(Color.parseColor("#ffffff"));
        btn.setBackground(ColorUtils3.getDrawable(context, DrawableRes2.tabSelectedBg));
        // The tag holds the tab's getSeasonIdArray() value, stored when renderTabs built the
        // button.
        seasonId = btn.getTag().toString();

        viewModel.loadTeamData(sportType,seasonId, tabType);

    }

    @Override
    public void initData() {
        initRefreshLayout();
        // Replaces the seasonId given to newInstance with the activity's value; the cast requires
        // this host activity type.
        seasonId = ((ExternalWebViewActivityV3) getActivity()).getSeasonId();
        viewModel.loadMatchTabs(sportType,seasonId, tabType);
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return (SmartRefreshLayout) findViewById(ViewIds4.refreshLayout);
    }

    @Override
    public void initViewModel() {
        // The activity's view model is used, so it must be assigned before initData or
        // initObservers dereference viewModel.
        viewModel = ((ExternalWebViewActivityV3)getActivity()).getViewModel();
    }

    @Override
    public void initView() {
        initRefreshLayout();
        placeholderView = (PlaceholderView) findViewById(ViewIds4.placeholderView);
        // The loading placeholder stays until renderTabs receives at least one tab.
        showLoading();
    }

    @Override
    public void onRefresh() {
        viewModel.loadTeamData(sportType,seasonId, tabType);
    }

    @Override
    public void initObservers() {
        // Each tab result rebuilds the tab row, and each team-data result rebuilds the tables.
        viewModel.tabSelectState.observe(this, result -> renderTabs(result));

        viewModel.teamDataState.observe(this, result -> renderStats(result));
    }

    private void renderTabs(Resource<List<MatchLibTeamTabSelect>> result) {
        // With null or empty data the placeholder is left as it is.
        if(result.getData()!=null && result.getData().size()>0){
            hidePlaceholder();
        }

        LinearLayout tabsLayout = (LinearLayout) findViewById(ViewIds4.tabContainer);

        // Old tabs are removed before rebuilding so repeated results do not add duplicate tabs.
        tabsLayout.removeAllViews();

        // The bar is shown only for two or more tabs. With exactly one tab the bar is GONE, but
        // that tab is still built below and its data is loaded.
        if(result.getData()!=null&& result.getData().size()>1){
            findViewById(ViewIds4.tabBar).setVisibility(View.VISIBLE);
        }else{
            findViewById(ViewIds4.tabBar).setVisibility(View.GONE);
        }

        // Null data stops here, after the old tabs were cleared and the bar was hidden.
        if(result.getData() == null){
            return;
        }

        for (int i = 0; i < result.getData().size(); i++) {
            MatchLibTeamTabSelect item = result.getData().get(i);
            TextView btn = new TextView(context);
            btn.setText((item).getSelectName());
            btn.setTag((item).getSeasonIdArray());
            btn.setGravity(Gravity.CENTER);
            btn.setTextSize(12);

            // The first tab is drawn as selected and triggers the single data load for this tab
            // list.
            if(i == 0){
                btn.setTextColor(Color.parseColor("#ffffff"));
                btn.setBackground(ColorUtils3.getDrawable(context, DrawableRes2.tabSelectedBg));
                seasonId = ((item).getSeasonIdArray());
                // 初始化加载当前的球队数据
                viewModel.loadTeamData(sportType,seasonId, tabType);
            } else {
                btn.setTextColor(Color.parseColor("#8D9288"));
                btn.setBackground(ColorUtils3.getDrawable(context, DrawableRes2.tabNormalBg));
            }

            // Each tab is 80×32 dp with a 5 dp margin on every side, converted to pixels by
            // DensityUtils.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    DensityUtils.dp2px(80),
                    DensityUtils.dp2px(32)
            );
            params.setMargins(DensityUtils.dp2px(5),DensityUtils.dp2px(5),DensityUtils.dp2px(5),DensityUtils.dp2px(5));
            params.gravity = Gravity.CENTER;

            btn.setOnClickListener(v -> onTabClick(tabsLayout, btn,v));

            tabsLayout.addView(btn,params);
        }
    }

    private void renderStats(Resource<TeamData> result) {
        // Ends any running pull-to-refresh before the views are rebuilt.
        finishRefresh();
        TeamData data = result.getData();
        LinearLayout avgStatsStats = (LinearLayout) findViewById(ViewIds4.avgStatsLayout);
        // Hidden while its nested TextViews are filled, then shown again.
        avgStatsStats.setVisibility(View.GONE);
        fillAvgStats(avgStatsStats,data.getAvgStat());
        avgStatsStats.setVisibility(View.VISIBLE);

        LinearLayout teamDataLayout = (LinearLayout) findChildView(ViewIds4.teamDataLayout);
        // Cleared first because addStatTable appends, so repeated results would otherwise stack
        // tables.
        teamDataLayout.removeAllViews();

        // The odds tables are requested only when the stored "riskFlag" is false; if the flag was
        // never stored, the default of true skips them.
        if(!PreferenceStore.getBooleanOr("riskFlag", true)) {
            String[] fields = {"", "已赛", StringConstants.overAsiaLabel, StringConstants.underAsiaLabel, StringConstants.overAsiaNumLabel, StringConstants.underAsiaNumLabel, "近6场走势"};
            String[] fieldsResName = {"hostGuestType","matchSize","overAsia","underAsia","overAsiaNum","underAsiaNum","recentList"};
            addStatTable(StringConstants.asiaOddsTitle,fields,fieldsResName, data.getAsiaOdd().toArray(new TeamDataBase[0]));

            // Labels and getter names pair by index, so column j shows fieldsResName[j] under the
            // label fields[j].
            fields = new String[]{"", "已赛", "≤2", "≥3", "大", "小", "近6场走势"};
            fieldsResName = new String[]{"hostGuestType","matchSize","underDx2","overDx3","overDxNum","underDxNum","recentList"};
            addStatTable(StringConstants.overUnderTitle,fields,fieldsResName, data.getDxOdd().toArray(new TeamDataBase[0]));
        }

        String[] fields = new String[]{"", "已赛", "0球", "1球", "2球", "3球", "4球", "5球", "6球","7+"};
        String[] fieldsResName = new String[]{"hostGuestType","matchSize","goal0","goal1","goal2","goal3","goal4","goal5","goal6","goalMoreOrEqual7"};
        // Ten labels select the wide table layout in addStatTable.
        addStatTable("进球总数", fields, fieldsResName, data.getGoal().toArray(new TeamDataBase[0]));

        fields = new String[]{"", "进球", "00~15", "16~30", "31~45", "46~60", "61~75", "76~90"};
        fieldsResName = new String[]{"hostGuestType","goal","range15","range30","range45","range60","range75","range90"};
        addStatTable("进球时间", fields, fieldsResName, data.getGoalTime().toArray(new TeamDataBase[0]));

        fields = new String[]{"", "失球", "00~15", "16~30", "31~45", "46~60", "61~75", "76~90"};
        // Reuses the goal-time getter names, so the "失球" column reads getGoal on each lose-time
        // cell.
        addStatTable("失球时间", fields, fieldsResName, data.getLoseTime().toArray(new TeamDataBase[0]));

        fields = new String[]{"", "已赛", "≤7个", "8个", "9个", "10个", "11个", "≥12个"};
        fieldsResName = new String[]{"hostGuestType","matchSize","cornerLessOrEqual7","corner8","corner9","corner10","corner11","cornerMoreOrEqual12"};
        // Eight labels select the narrow layout, as for both time tables.
        addStatTable("角球分布", fields, fieldsResName, data.getCorner().toArray(new TeamDataCorner[0]));

        fields = new String[]{"", "胜胜", "胜平", "胜负", "平胜", "平平", "平负", "负胜", "负平", "负负"};
        fieldsResName = new String[]{"hostGuestType","winAndWin","winAndDraw","winAndLose","drawAndWin","drawAndDraw","drawAndLose","loseAndWin","loseAndDraw","loseAndLose"};
        addStatTable("半全场分布", fields, fieldsResName, data.getHalfFull().toArray(new TeamDataBase[0]));

    }

    @Override
    public boolean isLazyLoad() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return LayoutIds6.fragmentTeamStats;
    }

    @Override
    public void onViewCreated(View view) {

    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Renders one titled table from exactly three cells and appends it to teamDataLayout. The
     * first layout row holds the headers, and rows 1 to 3 hold the cells. Each value comes from a
     * getter named after fieldsResName[j].
     */
    public void addStatTable(String title, String[] fields, String[] fieldsResName, TeamDataBase[] cells){
        // Any other count is ignored; for example, two cells add no table.
        if(cells.length != 3){
            return;
        }
        TeamDataBase cell1,cell2;
        cell1 = cells[0];
        cell2 = cells[1];
        TeamDataBase cell3 = cells[2];

        // Rotates the order so input [a, b, c] is shown as rows b, c, a.
        cells = new TeamDataBase[]{cell2,cell3,cell1};

        if(title.equals(StringConstants.asiaOddsTitle)||title.equals(StringConstants.overUnderTitle)){
            LayoutInflater inflater1 = LayoutInflater.from(getContext());
            View statsView = inflater1.inflate(LayoutIds6.oddsStatTable, null);
            TextView title1 = statsView.findViewById(ViewIds4.tableTitle);
            if(title1!=null)title1.setText(StringConstants.asiaOddsTitle);
            return;
        }

        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Exactly 8 labels (the goal-time, lose-time and corner tables) choose the narrow layout;
        // 10 labels choose the wide one.
        View statsView = inflater.inflate(fields.length==8?LayoutIds6.statTableNarrow:LayoutIds6.statTableWide, null);
        TextView title1 = statsView.findViewById(ViewIds4.tableTitle);
        if(title1!=null)title1.setText(StringConstants.asiaOddsTitle);
        ((TextView)statsView.findViewById(ViewIds4.tableTitle)).setText(title);

        ViewGroup detailLayout = (LinearLayout) statsView.findViewById(ViewIds4.tableRows);
        // Row 0 gets the header labels, and row i for i from 1 to 3 gets cells[i-1]. Any later
        // rows are left as inflated.
        for(int i = 0; i<detailLayout.getChildCount(); i++) {
            if(i == 0){
                ViewGroup row = (LinearLayout) detailLayout.getChildAt(i);
                for (int j = 0; j < row.getChildCount(); j++) {
                    // Header cells beyond the number of labels keep their layout text.
                    if(j < fields.length )((TextView) row.getChildAt(j)).setText(fields[j]);
                }
            }else if(3>i-1){
                TeamDataBase curCell = cells[i-1];
                ViewGroup row = (LinearLayout) detailLayout.getChildAt(i);
                for (int j = 0; j < row.getChildCount(); j++) {
                    // Any failure for one cell is swallowed, leaving that cell's layout text.
                    // Failures include a missing getter, a null value, or more row children than
                    // fieldsResName entries.
                    try{
                        String fieldName = fieldsResName[j];
                        // Upper-cases the first letter with Locale.ROOT so the mapping does not
                        // depend on the device locale; "matchSize" becomes "getMatchSize".
                        fieldName = fieldName.substring(0, 1).toUpperCase(Locale.ROOT)+ fieldName.substring(1);
                        // getDeclaredMethod finds only methods declared on the cell's own runtime
                        // class, not inherited ones.
                        Method getter = curCell.getClass().getDeclaredMethod("get" + fieldName);

                        Object value = getter.invoke(curCell);

                        // 对特殊字段处理，然后取值
                        String fieldDetailResName = fieldsResName[j];
                        // The code "1" shows "总", "2" shows "主", and any other value shows "客".
                        if(fieldDetailResName.equals("hostGuestType")){
                            if(value.toString().equals("1")){
                                value = "总";
                            }else{
                                if(value.toString().equals("2")){
                                    value = "主";
                                }else{
                                    value = "客";
                                }
                            }
                        }
                        if(fieldDetailResName.equals("recentList")){
                            // The value must be an int array. Each code from 1 to 4 picks a
                            // background and label; any other code uses the "other" style.
                            int[] recentList = (int[]) value;
                            LinearLayout colLayout = (LinearLayout) row.getChildAt(j);
                            for(int k = 0; k<colLayout.getChildCount();k++) {
                                // 设置按钮颜色
                                TextView button = (TextView) colLayout.getChildAt(k);
                                if(k<recentList.length){
                                    if(recentList[k]==1){
                                        button.setBackgroundResource(DrawableRes2.trendOverBg);
                                        button.setText(StringConstants.overAsiaNumLabel);
                                    }else if(recentList[k]==2){
                                        button.setBackgroundResource(DrawableRes2.trendUnderBg);
                                        button.setText(StringConstants.underAsiaNumLabel);
                                    }else if(recentList[k]==3){
                                        button.setBackgroundResource(DrawableRes2.trendOverBg);
                                        button.setText(StringConstants.trendCode3Label);
                                    }else if(recentList[k]==4){
                                        button.setBackgroundResource(DrawableRes2.trendUnderBg);
                                        button.setText(StringConstants.trendCode4Label);
                                    }else{
                                        button.setBackgroundResource(DrawableRes2.trendOtherBg);
                                        button.setText(StringConstants.trendOtherLabel);
                                    }
                                }else{
                                    // Slots past the list end are made INVISIBLE, which keeps
                                    // their space. With four results and six slots, the last two
                                    // are hidden.
                                    button.setVisibility(View.INVISIBLE);
                                }

                            }
                        }else{
                            // 完成值取
                            TextView v = ((TextView) row.getChildAt(j));
                            v.setText(value.toString());
                        }
                    }catch (Exception e){
                    }

                }
            }

        }

        // Appended in call order, so the order of addStatTable calls in renderStats sets the order
        // of the tables.
        LinearLayout teamRankDataLayout = (LinearLayout) findChildView(ViewIds4.teamDataLayout);
        teamRankDataLayout.addView(statsView);
    }


    /**
     * Walks the layout recursively. For each TextView with a tag, it calls the public getter "get"
     * plus the tag on the model and shows the result. The tag is used as is, so it must already
     * begin with a capital letter.
     */
    public void fillAvgStats(LinearLayout layout, TeamDataAvgStat model) {
        for (int i = 0; i < layout.getChildCount(); i++) {
            // Nested LinearLayouts are descended into first; other view types are neither filled
            // nor descended into.
            if(layout.getChildAt(i) instanceof  LinearLayout){
                LinearLayout ll = (LinearLayout) layout.getChildAt(i);
                fillAvgStats(ll,model);
                continue;
            }
            if(layout.getChildAt(i) instanceof TextView){
                TextView textView = (TextView) layout.getChildAt(i);
                if (textView.getTag() != null) {
                    String fieldName = null;
                    try {
                        fieldName = textView.getTag().toString();
                        // getMethod also finds public getters inherited from a superclass. A null
                        // result or a missing getter throws, and the exception is caught, so that
                        // TextView is left unchanged.
                        String value = TeamDataAvgStat.class.getMethod("get" + fieldName).invoke(model).toString();

                        // For example, a value of 55 under the tag "BallPossession" is shown as
                        // "55%".
                        if(textView.getTag().toString().equals("BallPossession")){
                            value+="%";
                        }

                        textView.setText(value);
                    } catch (Exception e) {
                    }
                }
            }
        }
    }
}
