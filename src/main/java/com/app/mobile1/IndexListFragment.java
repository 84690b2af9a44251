/*
 * Shows match index rows for one index type in a major-companies tab and an all-companies tab,
 * plus a history summary for one chosen company. getLayoutId reads the params and picks the
 * layout, initViewModel then builds the type provider from them, and initView uses that provider
 * for the title and main adapter, so this order matters. setMatches hands rows to the view model;
 * the matchIndexLiveData callback stores them in allMatches, refreshes the adapters and, for match
 * type 1, picks a company whose history arrives through historyLiveData. The half flag and the
 * chosen company shape the history request and the screens opened on row clicks.
 */
package com.app.mobile1;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;

import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView;
import com.fennevo.mobile.common.widget.MultTextView;
import com.fennevo.mobile.common.widget.TableList;
import com.fennevo.mobile.kqd.data.CompanyWheel;
import com.fennevo.mobile.kqd.data.IndexHistoryTotal;
import com.fennevo.mobile.kqd.data.IndexParams;
import com.fennevo.mobile.kqd.data.MatchIndex;
import com.fennevo.mobile.kqd.ui.a.adapter.IndexHistoryTotalAdapter;
import com.fennevo.mobile.kqd.ui.a.adapter.IndexSubAdapter;
import com.fennevo.mobile.kqd.ui.a.adapter.YPanAdapter;
import com.fennevo.mobile.kqd.ui.a.adapter.ZhShLeftAdapter;
import com.fennevo.mobile.kqd.ui.detail.activity.AvatarEditActivity;
import com.fennevo.mobile.kqd.ui.detail.activity.VideoCoverChooseActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class IndexListFragment extends BaseFragment6 {
    public ViewGroup headerContainer;
    public TextView tabFirst;
    public TextView tabAll;
    public ViewGroup headerView;
    public TableList leftList;
    public TableList mainList;
    public NestedScrollView scrollView;
    public PlaceholderView placeholder;

    /**
     * Set only in initAfterView; until then setMatches drops its input.
     */
    public boolean ready;
    public ZhShLeftAdapter zhShLeftAdapter;
    public IndexSubAdapter subAdapter;
    public MultTextView<String> statsView;
    public TableList historyList;
    public IndexHistoryTotalAdapter historyAdapter;
    public ViewGroup wheelButton;

    public TextView selectedCompanyText;
    /**
     * Kept across reloads while its book id is still among the filtered rows; otherwise replaced
     * by the view model's default row.
     */
    public CompanyWheel selectedCompany;
    /**
     * Not fixed after creation: applyCompanyWheel rewrites its index type between full-time and
     * half-time codes.
     */
    public IndexParams params;
    public TextView titleText;
    public MatchIndexProvider indexStrategy;

    /**
     * Unfiltered rows from the last non-empty load; both tabs filter from this list, so switching
     * tabs needs no reload.
     */
    public List<MatchIndex> allMatches = new ArrayList<>();
    /**
     * True shows only rows whose major flag is set; false shows every row.
     */
    public boolean fullMode = true;
    /**
     * Written by setMatches and read by the adapters, the click handlers and the index-type
     * mapping in applyCompanyWheel.
     */
    public boolean half;
    public IndexViewModel viewModel;


    /**
     * Stores params under the "params" key, which getLayoutId reads back.
     */
    public static IndexListFragment newInstance(IndexParams params){
        IndexListFragment fragment = new IndexListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("params", params);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Also fills params: a missing bundle or a value that is not IndexParams falls back to a
     * default IndexParams, so later code never sees null params.
     */
    @Override
    public int getLayoutId() {
        Bundle args = getArguments();
        if (null != args) {
            Serializable paramsObj = args.getSerializable("params");
            if (null != paramsObj && paramsObj instanceof IndexParams) {
                params = (IndexParams) paramsObj;
            }
        }
        if (null == params) {
            params = new IndexParams();
        }
        Logger2.log("title:" + (null != args ? args.getString("title") : null) + ", params" + new Gson().toJson(params));

        int matchType = params.getMatchType();
        int idxType = params.getIndexType();
        // Match type 1 with index type 3 gets the layout with a left column; match type 1 with
        // type 2, or any other match type, gets the plain one. initView, resetScroll and
        // updateAdapters repeat this test to touch leftList, hsv_index and zhShLeftAdapter, so all
        // must change together.
        if (matchType == 1 && idxType != 2) {
            return LayoutIds6.fragment_index_list_with_left;
        }
        return LayoutIds6.fragment_index_list;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholder;
    }

    @Override
    public void initAfterView() {
        // Marks the views as built so setMatches starts accepting rows.
        ready = true;
    }

    @Override
    public void initViewModel() {
        viewModel = getViewModel(IndexViewModel.class);
        // initStrategy reads params, so this relies on getLayoutId having already run.
        initStrategy();
    }

    /**
     * Every index type, including the half-time codes 12, 14 and 26, gets the provider of its own
     * type.
     */
    public final void initStrategy() {
        indexStrategy = new IndexTypeProvider(params.getIndexType());
    }

    @Override
    public void initView() {
        TextView homeTitle = findViewById(ViewIds4.tv_company_title);
        // Only this view is null-checked; every other lookup below is used directly, so both
        // layouts must contain those views or initView throws.
        if (null != homeTitle) {
            homeTitle.setText("百家" + StringConstants.COMPANY_TITLE_SUFFIX);
        }

        mainList = findViewById(ViewIds4.table_index);
        historyList = findViewById(ViewIds4.table_history);

        headerContainer = findViewById(ViewIds4.layout_header);
        tabFirst = findViewById(ViewIds4.tv_tab_major);
        tabAll = findViewById(ViewIds4.tv_tab_all);
        statsView = findViewById(ViewIds4.mtv_history_total);
        selectedCompanyText = findViewById(ViewIds4.tv_company);
        selectedCompanyText.setText(StringConstants.DEFAULT_COMPANY_NAME);
        wheelButton = findViewById(ViewIds4.layout_company);
        scrollView = findViewById(ViewIds4.scroll_content);
        headerView = findViewById(ViewIds4.layout_history);
        titleText = findViewById(ViewIds4.tv_index_title);

        // Needs indexStrategy from initViewModel, which must have run before initView.
        titleText.setText(indexStrategy.getTitle());
        // The history block appears only for match type 1, the same case in which the index
        // observer chooses a company and loads history.
        headerView.setVisibility(isMatchTypeOneNow() ? View.VISIBLE : View.GONE);

        placeholder = findViewById(ViewIds4.placeholder);

        subAdapter = indexStrategy.createSubAdapter(getActivity(), params.getMatchType());
        subAdapter.setHasHeadView(true);
        mainList.setAdapter(subAdapter);

        historyAdapter = new IndexHistoryTotalAdapter(getActivity(), params.getMatchType(), params.getIndexType());
        historyAdapter.setHasHeadView(true);
        historyList.setAdapter(historyAdapter);

        // The left column exists only in the layout chosen by the same test in getLayoutId.
        if (params.getMatchType() == 1 && params.getIndexType() != 2) {
            leftList = findViewById(ViewIds4.table_left);
            leftList.setOrientation(LinearLayout.VERTICAL);
            zhShLeftAdapter = new ZhShLeftAdapter(getActivity(), params.getMatchType(), params.getIndexType());
            zhShLeftAdapter.setHasHeadView(true);
            leftList.setAdapter(zhShLeftAdapter);
        }
    }

    @Override
    public void onViewCreated(View view) {

    }

    @Override
    public void initObservers() {
        // On this event, for index types 1 and 3 with a YPanAdapter main adapter, both main and
        // left adapters are reset and redrawn together.
        LiveEventBus.get("KEY_DELETE_INDEX", String.class).observe(this, key -> {
            if (subAdapter instanceof YPanAdapter && isSpecialIndex()) {
                YPanAdapter adapter = (YPanAdapter) subAdapter;
                adapter.setindex();
                adapter.notifyDataSetChanged();
                zhShLeftAdapter.setindex();
                zhShLeftAdapter.notifyDataSetChanged();
            }
        });

        // Starts on the major tab, matching fullMode's initial true.
        tabFirst.setSelected(true);
        tabAll.setSelected(false);

        tabFirst.setOnClickListener(this::onFullTabClick);

        tabAll.setOnClickListener(this::onHalfTabClick);

        wheelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds the wheel from the rows the main adapter currently holds after the
                // provider filter, so its choices follow the active tab.
                showCompanyList(viewModel.toCompanyWheels(
                        viewModel.applyFilter(subAdapter.getData(), indexStrategy)));
            }
        });

        mainList.setOnItemClickListener(new TableList.OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup viewGroup, View view, int position, long l) {
                MatchIndex data = (MatchIndex) subAdapter.getItem(position);
                // Rows without a type id open nothing.
                if (null != data && !TextUtils.isEmpty(data.getTypeId())) {

                    // Rows flagged as min, max or average book id are also excluded from opening
                    // details.
                    if (!data.isMinBookId() && !data.isMaxBookId() && !data.isAvgBookId()) {
                        // The query type id depends on the half flag, while the unmodified id is
                        // passed separately through setTypeId_ori.
                        String typeIdStr = data.getTypeId4Query(half);
                        String typeIdStrOri = data.getTypeId();

                        IndexParams newParams = new IndexParams();
                        newParams.setMatchType(params.getMatchType());
                        newParams.setOdsType(typeIdStr);
                        newParams.setBookName(data.getBookName());
                        newParams.setHostName(params.getHostName());
                        newParams.setGuestName(params.getGuestName());
                        newParams.setHalf(half);
                        newParams.setMatchTime(params.getMatchTime());
                        // Both click handlers derive the key from params.hashCode() the same way.
                        newParams.setKey(params.hashCode() + "");
                        newParams.setTypeId_ori(typeIdStrOri);

                        AvatarEditActivity.start(IndexListFragment.this.getActivity(), newParams,
                                viewModel.applyFilter(subAdapter.getData(), indexStrategy));
                    }

                }
            }
        });

        historyList.setOnItemClickListener(new TableList.OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup viewGroup, View view, int position, long l) {
                IndexHistoryTotal data = (IndexHistoryTotal) historyAdapter.getItem(position);
                if (null != data) {
                    /**跳转*/
                    IndexParams newParams = new IndexParams();
                    newParams.setMatchId(params.getMatchId());
                    if (null != selectedCompany) {
                        newParams.setBookId(selectedCompany.getBookId());
                        newParams.setBookName(selectedCompany.getBookName());
                    }
                    newParams.setMatchType(params.getMatchType());
                    newParams.setIndexType(params.getIndexType());
                    // Maps full-time codes to half-time ones on the copy only: 1 to 13, 2 to 12, 3
                    // to 14, 9 to 26; any other type, including one already mapped such as 13,
                    // passes unchanged.
                    if (half) {
                        if (newParams.getIndexType() == 1) {
                            newParams.setIndexType(13);
                        } else if (newParams.getIndexType() == 2) {
                            newParams.setIndexType(12);
                        } else if (newParams.getIndexType() == 3) {
                            newParams.setIndexType(14);
                        } else if (newParams.getIndexType() == 9) {
                            newParams.setIndexType(26);
                        }
                    }
                    newParams.setKey(params.hashCode() + "");
                    // Constant-first comparison so a null league flag counts as not same league.
                    newParams.setSameHistory("1".equals(data.getIsSameLeague()));

                    List<MatchIndex> list = subAdapter.getData();
                    VideoCoverChooseActivity.start(IndexListFragment.this.getActivity(), newParams,
                            viewModel.toCompanyWheels(viewModel.applyFilter(list, indexStrategy)),
                            getTimeLabel());
                }
            }
        });

        // A non-empty list replaces the stored rows and redraws; a null or empty list hides the
        // content and shows the empty message, leaving allMatches as it was.
        viewModel.matchIndexLiveData.observe(this, new Observer<Resource<List<MatchIndex>>>() {
            @Override
            public void onChanged(Resource<List<MatchIndex>> r) {
                List<MatchIndex> list = r.getData();
                if (null != list && !list.isEmpty()) {
                    scrollView.setVisibility(View.VISIBLE);
                    hidePlaceholderLoading();

                    // Cleared before adding so a reload replaces rows instead of appending to
                    // them.
                    allMatches.clear();
                    for (int i = 0; i < list.size(); i++) {
                        // Every row goes through IndexHelper.prepare before being stored and
                        // filtered.
                        IndexHelper.prepare(list.get(i));
                    }

                    allMatches.addAll(list);
                    // refresh is true here, unlike the tab clicks, which pass false.
                    updateAdapters(true);

                    if (isMatchTypeOneNow()) {
                        List<MatchIndex> displayMatches = viewModel.applyFilter(list, indexStrategy);
                        // If the previous company is gone and findDefaultIndex returns null,
                        // selectedCompany stays as it was and is still applied below.
                        if (null != selectedCompany &&
                                viewModel.containsBookId(selectedCompany.getBookId(), displayMatches)) {
                            //keep selected
                        } else {
                            MatchIndex defaultIdx = viewModel.findDefaultIndex(displayMatches);
                            if (null != defaultIdx) {
                                selectedCompany = new CompanyWheel(defaultIdx.getBookName(), defaultIdx.getBookId());
                            }
                        }

                        // Applying the company is what triggers the history load, so with no
                        // company no history request is made.
                        if (null != selectedCompany) {
                            applyCompanyWheel(selectedCompany);
                        }
                    }

                    hidePlaceholderLoading();
                } else {
                    scrollView.setVisibility(View.GONE);
                    showPlaceholderMessage(ResourceUtils.getString(StringRes5.index_empty));
                }
            }
        });

        viewModel.historyLiveData.observe(this, new Observer<Resource<List<IndexHistoryTotal>>>() {
            @Override
            public void onChanged(Resource<List<IndexHistoryTotal>> r) {
                List<IndexHistoryTotal> list = r.getData();
                // Index type 1 shows the middle value through OddsFormatter and then formatValue,
                // types 3 and 9 through formatValue only, and any other type raw; without a
                // different-league total all three cells show "-".
                IndexHistoryTotal differentLeagueTotal = viewModel.findDifferentLeagueTotal(list);
                if (null != differentLeagueTotal) {
                    if (IndexHelper.isIndexType(params.getIndexType(), 1)) {
                        statsView.setTexts(new String[]{
                                differentLeagueTotal.getValue0(),
                                IndexHelper.formatValue(OddsFormatter.format(differentLeagueTotal.getValuex())),
                                differentLeagueTotal.getValue1()
                        });
                    } else if (IndexHelper.isIndexType(params.getIndexType(), 3) ||
                            IndexHelper.isIndexType(params.getIndexType(), 9)) {
                        statsView.setTexts(new String[]{
                                differentLeagueTotal.getValue0(),
                                IndexHelper.formatValue(differentLeagueTotal.getValuex()),
                                differentLeagueTotal.getValue1()
                        });
                    } else {
                        statsView.setTexts(new String[]{
                                differentLeagueTotal.getValue0(),
                                differentLeagueTotal.getValuex(),
                                differentLeagueTotal.getValue1()
                                });
                    }
                } else {
                     statsView.setTexts( new String[] {"-", "-", "-"});
                }

                // Pads the table to two rows, different-league first and same-league ("1") second:
                // empty input gets two blanks, a lone same-league row gets a blank inserted before
                // it, and a lone different-league row gets a blank same-league row appended. A
                // lone null entry or two or more rows stay as given.
                List<IndexHistoryTotal> adapterList = StringUtils2.safeList(list);
                if (adapterList.isEmpty()) {
                    IndexHistoryTotal bean0 = new IndexHistoryTotal();
                    IndexHistoryTotal bean2 = new IndexHistoryTotal();
                    bean2.setIsSameLeague("1");
                    adapterList.add(bean0);
                    adapterList.add(bean2);
                } else if (adapterList.size() == 1) {
                    IndexHistoryTotal item1 = adapterList.get(0);
                    if (null != item1) {
                        if ("1".equals(item1.getIsSameLeague())) {
                            IndexHistoryTotal bean1 = new IndexHistoryTotal();
                            adapterList.add(0, bean1);
                        } else {
                            IndexHistoryTotal bean2 = new IndexHistoryTotal();
                            bean2.setIsSameLeague("1");
                            adapterList.add(bean2);
                        }
                    }
                }

                historyAdapter.update(adapterList);
            }
        });
    }

    /**
     * Switching tabs only refilters stored rows with refresh false; no new load is made.
     */
    private void onHalfTabClick(View view) {
        fullMode = false;
        tabFirst.setSelected(false);
        tabAll.setSelected(true);
        updateAdapters(false);
    }

    private void onFullTabClick(View view) {
        fullMode = true;
        tabFirst.setSelected(true);
        tabAll.setSelected(false);
        updateAdapters(false);
    }

    /**
     * hsv_index is looked up only under the left-column test and still null-checked before
     * scrolling back to the start.
     */
    public final void resetScroll() {
        if (params.getMatchType() == 1 && params.getIndexType() != 2) {
            HorizontalScrollView horizontalScrollView = findViewById(ViewIds4.hsv_index);
            if (null != horizontalScrollView) {
                horizontalScrollView.scrollTo(0, 0);
            }
        }
    }

    /**
     * A null or empty list opens no dialog; otherwise the current company, if any, is preselected.
     */
    public final void showCompanyList(List<CompanyWheel> list) {
        if (null == list || list.isEmpty()) {
            return;
        }

        CompanyWheelDialog bottomSheet = new CompanyWheelDialog()
                .setData(list)
                .setOnSelectListener(selected -> onCompanySelected(selected));
        if (null != selectedCompany) {
            bottomSheet.setSelected(selectedCompany);
        }
        bottomSheet.show(getChildFragmentManager());
    }

    /**
     * A null choice is ignored; otherwise the selection is stored and its history is loaded.
     */
    private void onCompanySelected(CompanyWheel wheel) {
        if (null == wheel) {
            return;
        }
        selectedCompany = wheel;
        applyCompanyWheel(wheel);
    }

    /**
     * Rows do not reach the adapters directly: the view model sorts them and they return through
     * matchIndexLiveData.
     */
    public void setMatches(List<MatchIndex> matches, boolean half) {
        if (!ready || null == getActivity() || getActivity().isFinishing()) {
            return;
        }

        // half is set before the load so the observer and adapters use the new value.
        this.half = half;
        resetScroll();

        List<MatchIndex> currentMatches = matches;
        viewModel.loadSortedIndexes(currentMatches, indexStrategy);

        // Counts distinct book names over the whole input, not the filtered rows: names A, A, B
        // give "全部2家".
        Set<String> companyIds = new HashSet<>();
        for (MatchIndex m : currentMatches) {
            companyIds.add(m.getBookName());
        }
        tabAll.setText("全部" + companyIds.size() + "家");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (null != subAdapter) {
            // Stops the main adapter's timers when the view is torn down.
            subAdapter.cancelAllTimers();
        }
    }

    public final boolean isMatchTypeOneNow() {
        return params.getMatchType() == 1;
    }

    /**
     * Both adapters receive the same filtered list. With 10 stored rows of which 3 are major, the
     * major tab passes those 3 to filterIndexes, and the all tab passes all 10.
     */
    public final void updateAdapters(boolean refresh) {
        if (fullMode) {
            List<MatchIndex> list = new ArrayList<>();
            for (int i = 0; i < allMatches.size(); i++) {
                if (allMatches.get(i).isMajorFlag()) {
                    list.add(allMatches.get(i));
                }
            }
            List<MatchIndex> ret = IndexHelper.filterIndexes(params.getIndexType(), fullMode, list);
            subAdapter.update(ret, refresh, half);
            if (params.getMatchType() == 1 && params.getIndexType() != 2) {
                if (null != zhShLeftAdapter) {
                    zhShLeftAdapter.update(ret, refresh, half);
                }
            }
        } else {
            subAdapter.update(IndexHelper.filterIndexes(params.getIndexType(), fullMode, allMatches), refresh, half);
            if (params.getMatchType() == 1 && params.getIndexType() != 2) {
                if (null != zhShLeftAdapter) {
                    zhShLeftAdapter.update(IndexHelper.filterIndexes(params.getIndexType(), fullMode, allMatches), refresh, half);
                }
            }
        }
    }

    /**
     * Passed to the history detail screen to label full or half time.
     */
    public final String getTimeLabel() {
        if (half) {
            return "半场";
        }
        return "全场";
    }

    /**
     * Shows the company, moves params' index type to the code matching the half flag, then loads
     * that company's history with the adjusted type.
     */
    public final void applyCompanyWheel(CompanyWheel wheel) {
        if (null == wheel) {
            return;
        }

        selectedCompanyText.setText(wheel.getBookName());

        // The mapping runs both ways so repeated calls stay consistent: with half true, type 3
        // becomes 14; a later call with half false turns 14 back into 3. Any other code stays
        // unchanged.
        if (half) {
            if (params.getIndexType() == 1) {
                params.setIndexType(13);
            } else if (params.getIndexType() == 2) {
                params.setIndexType(12);
            } else if (params.getIndexType() == 3) {
                params.setIndexType(14);
            } else if (params.getIndexType() == 9) {
                params.setIndexType(26);
            }
        } else {
            if (params.getIndexType() == 13) {
                params.setIndexType(1);
            } else if (params.getIndexType() == 12) {
                params.setIndexType(2);
            } else if (params.getIndexType() == 14) {
                params.setIndexType(3);
            } else if (params.getIndexType() == 26) {
                params.setIndexType(9);
            }
        }
        viewModel.loadIndexHistory(params.getMatchId(), wheel.getBookId(), params.getIndexType());
    }

    /**
     * Checks only codes 1 and 3, so after applyCompanyWheel switches type 3 to 14 this returns
     * false until it is switched back.
     */
    public boolean isSpecialIndex() {
        return null != params && (params.getIndexType() == 3
                || params.getIndexType() == 1);
    }
}
