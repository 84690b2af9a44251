/*
 * Shows a ranking table for one of three sport types, read from the "type" intent extra, and lets
 * the user filter it by confederation and by rank range or gender. parseIntent must set sportType
 * before initViews picks the title and default range label, and onPostInit must create the
 * RankViewModel before initData observes it. bindEvents sends a load request built from the
 * current filter fields, and each rankLiveData emission rebuilds the adapter list in
 * refreshRankList. showFilterDialog fills its columns from selectItemLiveData, and confirming the
 * dialog rewrites the filter fields and calls bindEvents again.
 */
package com.fennevo.mobile.kqd.ui.a.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fennevo.mobile.baselib.api.data.FifaRankData;
import com.fennevo.mobile.baselib.api.data.MatchLibRankDataModel;
import com.fennevo.mobile.baselib.api.data.SelectItem;
import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView;
import com.fennevo.mobile.common.base.BaseRefreshActivity;
import com.fennevo.mobile.common.widget.CommonTitleBar;
import com.fennevo.mobile.kqd.ui.a.adapter.MatchLibRankAdapter;
import com.app.mobile1.ColorRes7;
import com.app.mobile1.LayoutIds;
import com.app.mobile1.OptionPickerDialog2;
import com.app.mobile1.RankViewModel;
import com.app.mobile1.ViewIds4;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

@Route(path = "/SCORE/Activity1_singleInstance1")
public class Activity1_singleInstance1 extends BaseRefreshActivity {

    public RecyclerView recyclerView;
    public RankViewModel viewModel;
    public MatchLibRankAdapter adapter;

    public TextView countryView;
    public TextView rangeView;

    public CommonTitleBar titleBar;
    public PlaceholderView placeholderView;
    public ImageView rangeArrow;
    public ImageView countryArrow;

    /**
     * Filter and selection state: the first five fields are the request arguments sent by
     * bindEvents, while countryName and rangeLabel are the dialog's last picks and are passed back
     * to preselect it.
     */
    public String title = "";
    public int sportType = 0;
    public String countryKey = ""; //全部
    /**
     * Besides the values noted here, the FIBA branch of the dialog also sets 2 and 3 for the two
     * youth categories.
     */
    public int genderType = 0; //0为男足 1为女足
    /**
     * 1-based page number rather than a rank, so that together with pageSize 100 the value 2
     * selects the 101~200 block.
     */
    public int rankStart = 1;
    public int pageSize = 100;
    public String countryName = "";
    public String rangeLabel = "";

    /**
     * Values matched against the "type" extra; the default 0 matches none, leaving the title unset
     * and the range column of the dialog empty.
     */
    public static class SportType {
        public static int TYPE_FOOTBALL = 1;
        public static int TYPE_FIFA = 2;
        public static int TYPE_FIBA = 3;
    }

    @Override
    public void parseIntent() {
        if (getIntent() != null) {
            sportType = getIntent().getIntExtra("type", 0);
        }
    }

    @Override
    public void initData() {

        // The emitted value is ignored; refreshRankList reads rankLiveData.getData() directly.
        viewModel.rankLiveData.observe(this, sl -> {
            dismissLoading();
            refreshRankList();
        });


        countryView.setOnClickListener(this::onCountryClick);
        rangeView.setOnClickListener(this::onRangeClick);
        // The label views and their arrows all open the same dialog.
        countryArrow.setOnClickListener(v -> {
            showFilterDialog();
        });
        rangeArrow.setOnClickListener(v -> {
            showFilterDialog();
        });
    }

    private void onCountryClick(View v) {
        showFilterDialog();
    }

    private void onRangeClick(View v) {
        showFilterDialog();
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.j3t;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    public void bindEvents() {
        showLoadingDialog();
        // Also called after every dialog confirm, so each filter change shows the loading dialog
        // until the next rankLiveData emission dismisses it.
        viewModel.loadRank(countryKey, rankStart, pageSize, genderType, sportType);
    }

    @Override
    public void onPostInit() {
        viewModel = new RankViewModel(getApplication());
    }

    @Override
    public void initViews() {
        placeholderView = findViewTyped(ViewIds4.ck);
        rangeView = findViewTyped(ViewIds4.c8o);
        rangeArrow = findViewTyped(ViewIds4.c8d);
        countryView = findViewTyped(ViewIds4.jyp);
        countryArrow = findViewTyped(ViewIds4.c8j);

        titleBar = findViewTyped(ViewIds4.cs);
        // Each branch sets the title and the first range option for that sport, which matches the
        // defaults rankStart 1 and genderType 0.
        if (sportType == SportType.TYPE_FOOTBALL) {
            titleBar.setCenterTitle("世界足球俱乐部排名");
            rangeView.setText("001~100");
        }
        if (sportType == SportType.TYPE_FIFA) {
            titleBar.setCenterTitle("FIFA世界排名");
            rangeView.setText("男足");
        }
        if (sportType == SportType.TYPE_FIBA) {
            titleBar.setCenterTitle("FIBA世界排名");
            rangeView.setText("男篮");
        }
        titleBar.setListener((v, action, name) -> {
            finish();
        });


        recyclerView = findViewTyped(ViewIds4.c8b);
        // Starts with no data and shows the empty message until the first load result arrives.
        adapter = new MatchLibRankAdapter(null, 1);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        showEmptyMessage("暂无数据");

    }

    @Override
    public void onViewClick(View view) {

    }

    @Override
    public CommonTitleBar getTitleBar() {
        return titleBar;
    }

    public void showFilterDialog() {
        List<String> countryList = new ArrayList<>();
        List<String> rangeList = new ArrayList<>();

        // Each item's confederation is mapped through confederationNames, and the resulting name
        // is stored back with setCnName; later loops and the country-change callback compare items
        // by this stored name.
        if (viewModel.selectItemLiveData.getData() != null && viewModel.selectItemLiveData.getData().size() > 0) {
            for (int i = 0; i < viewModel.selectItemLiveData.getData().size(); i++) {
                String cnName = viewModel.confederationNames.get(viewModel.selectItemLiveData.getData().get(i).getConfederation());
                viewModel.selectItemLiveData.getData().get(i).setCnName(cnName);
                countryList.add(cnName);
            }
        }
        if (sportType == SportType.TYPE_FOOTBALL) {
            if (viewModel.selectItemLiveData.getData() != null) {
                List<SelectItem> itemList = viewModel.selectItemLiveData.getData();
                for (int i = 0; i < itemList.size(); i++) {
                    // Uses the item whose name matches the current pick, or the first item when
                    // nothing has been picked yet ("" or the placeholder label).
                    if (itemList.get(i).getCnName().equals(countryName) || countryName.equals("国家/地区") || countryName.equals("")) {
                        int num = itemList.get(i).getSize();
                        int pageCount = 0;
                        // Page count is the ceiling of size/100: for 250 teams it is 250/100 = 2,
                        // plus 1 for the remainder 50, giving 001~100, 101~200 and 201~300.
                        pageCount = num / 100;
                        if (num % 100 != 0) {
                            pageCount = pageCount + 1;
                        }
                        for (int j = 0; j < pageCount; j++) {
                            rangeList.add(j + "01~" + (j + 1) + "00");
                        }
                        break;
                    }
                }
            }
            // Fallback used when the select data is missing or no item matched.
            if (rangeList.size() == 0) {
                rangeList.add("001~100");
                rangeList.add("101~200");
                rangeList.add("201~300");
                rangeList.add("301~400");
                rangeList.add("401~500");
            }

        }
        if (sportType == SportType.TYPE_FIFA) {
            rangeList.add("男足");
            rangeList.add("女足");
        }
        if (sportType == SportType.TYPE_FIBA) {
            rangeList.add("男篮");
            rangeList.add("女篮");
            rangeList.add("青年男篮");
            rangeList.add("青年女篮");
        }
        // The first callback runs on confirm with the chosen country and range labels; the second
        // runs when the country column changes.
        OptionPickerDialog2 dialog = new OptionPickerDialog2(countryList, rangeList, countryName, rangeLabel, (t1, t2) -> {
            countryName = t1;
            rangeLabel = t2;
            if (sportType == SportType.TYPE_FOOTBALL) {
                // leading digits of the range label, without its last two, give the page
                int end = Integer.parseInt(t2.split("~")[0].substring(0, t2.split("~")[0].length() - 2));
                // Traced: "101~200" splits to "101", dropping two digits leaves "1", so rankStart
                // = 2; "001~100" gives 0 and rankStart = 1.
                rankStart = end + 1;
            }

            if (sportType == SportType.TYPE_FIFA) {
                // Any label containing 男 selects 0; every other label selects 1.
                genderType = t2.contains("男") ? 0 : 1;
            }

            if (sportType == SportType.TYPE_FIBA) {
                // A label matching none of the four leaves genderType unchanged.
                if (t2.equals("男篮")) {
                    genderType = 0;

                }
                if (t2.equals("女篮")) {
                    genderType = 1;

                }
                if (t2.equals("青年男篮")) {
                    genderType = 2;

                }
                if (t2.equals("青年女篮")) {
                    genderType = 3;

                }
            }

            countryView.setText(t1);
            // the request uses the confederation key; falls back to the shown name
            countryKey = t1;
            // Reverse lookup over the map values; the first key whose name equals the pick wins.
            for (String s : viewModel.confederationNames.keySet()) {
                if (viewModel.confederationNames.get(s).equals(t1)) {
                    countryKey = s;
                    break;
                }
            }
            rangeView.setText(t2);
            bindEvents();
            return 0;
        }, (countryName, view) -> {
            if (sportType == SportType.TYPE_FOOTBALL) {
                List<SelectItem> body = viewModel.selectItemLiveData.getData();
                List<String> rangeList2 = new LinkedList<>();
                for (int i = 0; i < body.size(); i++) {
                    if (body.get(i).getCnName().equals(countryName)) {
                        int num = body.get(i).getSize();
                        int pageCount = 0;
                        pageCount = num / 100;
                        if (num % 100 != 0) {
                            pageCount = pageCount + 1;
                        }
                        for (int j = 0; j < pageCount; j++) {
                            rangeList2.add(j + "01~" + (j + 1) + "00");
                        }
                        break;
                    }
                }
                view.setData(rangeList2);
            }

            return 0;
        });
        // showNow adds the dialog fragment synchronously rather than queuing the transaction.
        dialog.showNow(getSupportFragmentManager(), "FirstDialogFragment");
    }

    public void refreshRankList() {
        List<FifaRankData> itemList = viewModel.rankLiveData.getData();
        List<SelectItem> classifyRankList = viewModel.selectItemLiveData.getData();
        List<MatchLibRankDataModel> list = new LinkedList<>();
        // The adapter is handed the fresh list first; the header row of type 2 is then always its
        // first element, ahead of the team rows of type 3.
        adapter.setNewData(list);
        MatchLibRankDataModel model = new MatchLibRankDataModel();
        model.setItemType(2);
        list.add(model);
        // Empty or missing data hides the list and shows the placeholder message instead.
        if (itemList == null || itemList.size() == 0) {
            showEmptyMessage("暂无数据");
            recyclerView.setVisibility(View.GONE);
        } else {
            placeholderView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            for (int i = 0; i < itemList.size(); i++) {
                MatchLibRankDataModel matchLibRankDataModel = new MatchLibRankDataModel();
                matchLibRankDataModel.setIndex(itemList.get(i).rank.intValue());
                // Football and FIFA rows get sport id 1; FIBA and any other type get 2.
                matchLibRankDataModel.setSportId(sportType == SportType.TYPE_FOOTBALL || sportType == SportType.TYPE_FIFA ? 1 : 2);
                matchLibRankDataModel.setLogo(itemList.get(i).teamLogo);
                matchLibRankDataModel.setName(itemList.get(i).teamName);
                // Points, previous points and rank change are truncated to whole numbers before
                // being turned into text.
                matchLibRankDataModel.setValue1("" + itemList.get(i).point.intValue());
                matchLibRankDataModel.setValue2("" + itemList.get(i).prePoint.intValue());
                matchLibRankDataModel.setValue3("" + itemList.get(i).rankChange.intValue());
                matchLibRankDataModel.setTeamId(itemList.get(i).teamId.intValue());
                // The colour follows the sign of rankChange: p7 for a rise, wc for a fall and wy
                // for no change.
                if (itemList.get(i).rankChange > 0.0) {
                    matchLibRankDataModel.setValue3Color(ColorRes7.p7);
                } else if (itemList.get(i).rankChange < 0.0) {
                    matchLibRankDataModel.setValue3Color(ColorRes7.wc);
                } else if (itemList.get(i).rankChange.doubleValue() == 0.0) {
                    matchLibRankDataModel.setValue3Color(ColorRes7.wy);
                }
                matchLibRankDataModel.setItemType(3);
                list.add(matchLibRankDataModel);
            }

            adapter.setNewData(list);
        }
    }
}
