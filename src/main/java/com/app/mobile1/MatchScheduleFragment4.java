/*
 * Shows a searchable list of matches, grouped under sticky date headers, on top of a list fragment
 * base class. The keyword comes from the "search" argument or from search(), and loadMatches fills
 * the view model's listLiveData. The observer then updates the adapter or shows a placeholder
 * message or error. Tapping a row opens the top anchor's live room when the match has status "2"
 * and has anchors; otherwise it opens that match's page.
 */
package com.app.mobile1;

import android.os.BaseBundle;
import android.view.View;
import android.widget.TextView;

import com.fennevo.mobile.baselib.data.live.data.anchor.entity.AnchorInfo2;
import com.fennevo.mobile.baselib.data.live.data.anchor.entity.MatchInfo;
import com.fennevo.mobile.launcher.entity.LiveParams;

import java.util.ArrayList;
import java.util.List;

public class MatchScheduleFragment4 extends BaseMessageFragment {

    public MatchListAdapter4 matchAdapter = new MatchListAdapter4(new ArrayList<>());

    public MatchListViewModel viewModel;

    @Override
    public void initViewModel() {
        // The keyword is set here, before setupListeners and loadData use the view model, so the
        // first load already applies the search argument.
        viewModel = getViewModel(MatchListViewModel.class);

        BaseBundle args = getArguments();
        if (args != null) {
            String search = args.getString("search");
            viewModel.setKeyword(search);
        }
    }


    @Override
    public void setupListeners() {
        super.setupListeners();
        // reloadData runs before the null check, so it is called on every emission, including a
        // null one.
        viewModel.listLiveData.observe(this, result -> {
            reloadData();
            if (result == null) {
                return;
            }

            if (result.isSuccessed()) {
                List list = (List) result.getData();
                // A successful but empty or null list leaves the adapter's old data in place and
                // only shows the no-schedule message.
                if (null != list && list.size() > 0) {
                    matchAdapter.setNewData(list);
                } else {
                    showPlaceholderMessage("暂无相关赛程");
                }
            } else {
                // Both failure branches clear the list. Without a network connection the error
                // message from the result is shown; with a connection, the same message as for an
                // empty result is shown.
                if (!NetworkUtils.isNetworkConnected(AppContext.getContext())) {
                    matchAdapter.setNewData(new ArrayList<>());
                    showPlaceholderError(result.getErrorMsg());
                } else {
                    matchAdapter.setNewData(new ArrayList<>());
                    showPlaceholderMessage("暂无相关赛程");
                }
            }
        });
    }

    @Override
    public BaseQuickAdapter2 createAdapter() {
        return matchAdapter;
    }

    @Override
    public void onItemClick(BaseQuickAdapter2 adapter, View view, int position) {
        try {
            // Exceptions, such as a stale position after the data has been replaced, are caught
            // and printed, so a bad tap does not crash the screen.
            MatchInfo info = matchAdapter.getData().get(position);
            // 单独处理主播
            if ("2".equals(info.getStatus()) && info.getAnchors() != null && !info.getAnchors().isEmpty()) {
                List<AnchorInfo2> anchorList = info.getAnchors();
                // The view model chooses which anchor's live room to open from all anchors on the
                // match.
                String anchorId = viewModel.pickTopAnchorId(anchorList);

                LiveParams liveParams= new LiveParams(anchorId);
                LiveNavigator.start(getActivity(), liveParams);
            } else {
                // The match and sport ids arrive as strings and are converted with
                // NumberUtils.toInt before routing to the fixed tab name.
                MatchRouter.openMatchTabNamed(getActivity(),
                        NumberUtils.toInt(info.getMatchId()),
                        NumberUtils.toInt(info.getSportType()),"直播");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter2 adapter, View view, int position) {

    }


    @Override
    public void loadData() {
        viewModel.loadMatches();
    }

    @Override
    public void loadMoreData() {
        viewModel.loadMore();
    }

    @Override
    public void initView() {
        super.initView();
        placeholderView.setEmptyImage(R.mipmap.ic_empty_schedule);

        // Pull-to-refresh and load-more are both switched off here, so new data arrives through
        // loadData and search.
        setRefreshEnabled(false);
        setLoadMoreEnabled(false);

        // Header grouping uses getLabel: adjacent rows that return the same match date share one
        // header. A lookup that throws gives an empty label.
        StickyHeaderDecoration.Builder mBuilder = StickyHeaderDecoration.Builder.create(new ViewFinder2() {
            @Override
            public String getLabel(int position) {
                String moduleName = "";
                try {
                    MatchInfo contentInfo = matchAdapter.getData().get(position);
                    moduleName = contentInfo.getMatchDate();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return moduleName;
            }

            @Override
            public View findView(int position) {
                // Each call inflates a fresh header view and fills its date text from the row at
                // that position.
                View headView = getLayoutInflater().inflate(R.layout.item_match_date_header, null, false);
                try {
                    MatchInfo contentInfo = matchAdapter.getData().get(position);
                    String moduleName = contentInfo.getMatchDate();
                    TextView tvName = headView.findViewById(R.id.tv_match_date);
                    tvName.setText(moduleName);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return headView;
            }
        });

        // The header height is 40dp, converted to pixels for the current screen density.
        mBuilder.setHeaderHeight(DensityUtil2.dp2px(getContext(), 40.0F)).setCacheEnabled(false);
        mBuilder.setBackgroundColor(ColorUtil.getColor(recyclerView.getContext(), R.color.match_date_header));
        mBuilder.setTextColor(ColorUtil.getColor(recyclerView.getContext(), R.color.match_date_header));

        recyclerView.addItemDecoration(mBuilder.build());



    }

    public void search(String text) {
        // Changes the keyword and then reloads immediately, so the list always reflects the latest
        // search text.
        viewModel.setKeyword(text);
        viewModel.loadMatches();
    }
}
