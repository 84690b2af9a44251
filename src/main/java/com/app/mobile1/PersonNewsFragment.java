/*
 * Shows one person's news in a pull-to-refresh RecyclerView fed by FootprintViewModel, with date
 * headers, inline video playback and per-item deletion. newInstance packs personId, index and
 * parentHashCode into arguments that initArguments reads back; initView builds the views and
 * adapter that setupListeners then wires to LiveData and click callbacks. initData starts the
 * first refresh and creates the player, so player is null before it runs. Refresh results replace
 * the adapter data, load-more results are appended, and each non-null refresh result posts the
 * total count on a LiveEventBus key built from parentHashCode. The player is paused when the
 * fragment pauses or is hidden, and released in onDestroy.
 */
package com.app.mobile1;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView;
import com.fennevo.mobile.common.base.BaseActivity;
import com.fennevo.mobile.kqd1.data.InfoNews;
import com.fennevo.mobile.kqd1.ui.community.bean.InfoPlayInfo;
import com.fennevo.mobile.micro_video.bean.Count;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class PersonNewsFragment
        extends BaseFragment6 {

    /**
     * Stays empty until initArguments reads the arguments; initView hands it to the adapter, so
     * initArguments must run first for the adapter to get the real id.
     */
    public String personId = "";

    /**
     * Sent back with the total count in the Count posted by handleInfoResult.
     */
    public int index;
    /**
     * Only used to build the LiveEventBus key, so a listener must subscribe with the same hash to
     * receive this fragment's count.
     */
    public int parentHashCode;

    public PlaceholderView placeholderView;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public NewsListAdapter2 adapter;

    public FootprintViewModel viewModel;

    /**
     * Created in initData; click and visibility handlers check for null because they can fire
     * earlier.
     */
    public VideoPlayerHelper player;

    public LoadingDialog2 loadingDialog;
    /**
     * Created in setupListeners and disposed in onDestroy; stays null if setupListeners never ran.
     */
    public CompositeDisposable disposables;

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public void onRefresh() {
        viewModel.refresh();
    }

    @Override
    public void onLoadMore() {
        viewModel.loadMore();
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    public boolean isLazyLoad() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.fragment_person_news;
    }

    /**
     * Arguments travel in the Bundle; the fields are filled only when initArguments reads them
     * back.
     */
    public static PersonNewsFragment newInstance(String personId, int index, int parentHashCode) {

        PersonNewsFragment fragment = new PersonNewsFragment();
        Bundle args = new Bundle();
        args.putString("personId", personId);
        args.putInt("index", index);
        args.putInt("parentHashCode", parentHashCode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initArguments() {
        super.initArguments();

        viewModel = getViewModel(FootprintViewModel.class);

        Bundle args = getArguments();

        if (args != null) {
            personId = args.getString("personId");
            index = args.getInt("index");
            parentHashCode = args.getInt("parentHashCode");
        }
    }

    @Override
    public void initView() {

        loadingDialog = new LoadingDialog2(getActivity());
        loadingDialog.setText("+" + 1);
        loadingDialog.setIcon(getResources().getDrawable(DrawableIds.loading_drawable));

        placeholderView = (PlaceholderView) findViewById(ResIds.placeholder_view);
        refreshLayout = (SmartRefreshLayout) findViewById(ResIds.refresh_layout);

        recyclerView = (RecyclerView) findViewById(ResIds.recycler_view);
        // The adapter starts with an empty list; handleInfoResult fills it on the first refresh.
        adapter = new NewsListAdapter2(getActivity(), new ArrayList<>(), personId);
        recyclerView.setAdapter(adapter);

        initRefreshLayout();

        // Load more starts off; handleInfoResult switches it on only once the adapter holds at
        // least one item.
        refreshLayout.setEnableLoadMore(false);

        // Both methods read getShowDate for a given adapter position, which applyShowDates fills
        // in before the data reaches the adapter.
        ViewFinder2 viewFinder = new ViewFinder2() {

            @Override
            public String getLabel(int i) {

                return adapter.getData().get(i).getShowDate();
            }

            @Override
            public View findView(int position) {

                // A new header view is inflated on every call, without a parent, and filled with
                // that position's date.
                View view = getLayoutInflater().inflate(LayoutIds.item_date_header, null, false);
                TextView textView = view.findViewById(ResIds.tv_date);
                textView.setText(adapter.getData().get(position).getShowDate());
                return view;
            }
        };

        // The decoration receives 30dp converted to pixels, a vertical LinearLayoutManager and the
        // date finder above.
        RecyclerViewDecorations.applyGridLayout(
                recyclerView,
                DensityUtil2.dp2px(getContext(), 30),
                new LinearLayoutManager(getContext()),
                viewFinder);

        placeholderView.setBackgroundColor(context.getResources().getColor(ColorRes2.placeholder_background));
    }

    @Override
    public void setupListeners() {

        disposables = new CompositeDisposable();

        observeLiveData();
        setRetryListener();

        adapter.setOnPlayItemChildClickListener(new NewsListAdapter2.OnPlayItemChildClickListener() {

            @Override
            public void onPlayItemChildClick(int position) {

                // Clicks before initData has run are ignored, since player is still null.
                if (player != null) {
                    player.play(position);
                }
            }
        });

        adapter.setOnItemDeleteListener(new NewsListAdapter2.OnItemDeleteListener() {
            @Override
            public void onItemDelete(InfoNews infoNews) {

                // The deleting dialog only appears when the host is a BaseActivity; other hosts
                // get no progress feedback.
                if (getActivity() instanceof BaseActivity) {
                    ((BaseActivity) getActivity()).showLoadingDialogMessage(ResourceUtils.getString(StringResIds.deleting));
                }

                // The item's id is sent through loadNews; onSuccess decides from the response body
                // whether the item is removed.
                viewModel.loadNews(infoNews.getId(), new HttpCallback<String>() {
                    @Override
                    public void onFailed(int errCode, String errMsg) {
                        // Once the fragment is detached getActivity() returns null; the resulting
                        // exception is caught and only printed, so the failure tip is skipped.
                        try {

                            if (!getActivity().isFinishing()) {

                                if (getActivity() instanceof BaseActivity) {
                                    ((BaseActivity) getActivity()).dismissLoading();
                                    // Calls from onSuccess pass an empty message, e.g.
                                    // onFailed(-1, ""), so the tip falls back to the delete_failed
                                    // string.
                                    if (TextUtils.isEmpty(errMsg)) {
                                        errMsg = ResourceUtils.getString(StringResIds.delete_failed);
                                    }
                                    showTip(errMsg);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onSuccess(String s) {
                        try {

                            // Only a non-empty JSON body with code 200 counts as success. An empty
                            // body, any other code, or a parse error is routed to onFailed
                            // instead.
                            if (!TextUtils.isEmpty(s)) {

                                JSONObject jsonObject = new JSONObject(s);
                                int code = jsonObject.optInt("code");
                                if (200 == code) {

                                    if (!getActivity().isFinishing()) {

                                        if (getActivity() instanceof BaseActivity) {
                                            ((BaseActivity) getActivity()).dismissLoading();
                                        }

                                        // List.remove(Object) matches by equals, then the whole
                                        // list is redrawn.
                                        adapter.getData().remove(infoNews);
                                        adapter.notifyDataSetChanged();
                                    }
                                } else {
                                    onFailed(code, jsonObject.optString("msg"));
                                }
                            } else {
                                onFailed(-1, "");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Parse errors and exceptions from the success path, including a
                            // missing activity, end in onFailed(-1, ""), which has its own guard.
                            onFailed(-1, "");
                        }
                    }
                });
            }
        });

        AdapterBinder.bind(adapter, new BookRequestService(), loadingDialog);
    }

    public final void observeLiveData() {

        // listLiveData carries refresh results and moreListLiveData carries load-more results.
        viewModel.listLiveData.observe(this, resource -> handleInfoResult(resource));

        viewModel.moreListLiveData.observe(this, resource -> handleMoreResult(resource));
    }

    public final void setRetryListener() {

        placeholderView.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The retry result comes back through listLiveData into handleInfoResult.
                showPlaceholderLoading();
                viewModel.refresh();
            }
        });
    }

    private void handleInfoResult(Resource<List<InfoNews>> resource) {

        // Runs before the null check, so the refresh header and load-more footer stop even when no
        // result is given.
        finishRefreshLoad();

        if (resource == null) {
            return;
        }

        if (resource.isSuccessed()) {

            List<InfoNews> infoNews = resource.getData();
            if (infoNews != null && infoNews.size() > 0) {
                // Every incoming item has its gray flag cleared before applyShowDates assigns
                // header dates.
                for (int i = 0, size1 = infoNews.size(); i < size1; i++) {
                    InfoNews value = infoNews.get(i);
                    value.setGray(false);
                }
                List<InfoNews> sort = viewModel.applyShowDates(infoNews);

                adapter.setNewData(sort);
            }

            // Measures the adapter's contents, not the response: a successful empty response keeps
            // the old items and leaves load more on if any remain.
            boolean success = adapter.getData() != null && adapter.getData().size() > 0;
            setLoadMoreEnabled(success);

            if (!success) {
                showPlaceholderMessage(ResourceUtils.getString(StringResIds.empty_data));
            }
        } else {
            // Error code Integer.MIN_VALUE clears the list and shows the empty message. Other
            // codes show the error placeholder with its retry button only when offline; online
            // they are treated like MIN_VALUE.
            if (resource.getErrorCode() == Integer.MIN_VALUE) {
                adapter.setNewData(new ArrayList<>());
                setLoadMoreEnabled(false);
                showPlaceholderMessage(ResourceUtils.getString(StringResIds.empty_data));
            } else {
                if (!NetworkUtils.isNetworkAvailable(AppContext.getContext())) {
                    showPlaceholderError(resource.getErrorMsg());
                } else {
                    adapter.setNewData(new ArrayList<>());
                    setLoadMoreEnabled(false);
                    showPlaceholderMessage(ResourceUtils.getString(StringResIds.empty_data));
                }
            }
        }

        // Posted after every non-null result, success or failure, with the view model's current
        // total and this fragment's index.
        LiveEventBus.get("KEY_EVENT_INFO_ZONE_COUNT_" + parentHashCode, Count.class)
                .post(new Count(viewModel.getTotalCount(), index));
    }

    private void handleMoreResult(Resource<List<InfoNews>> resource) {

        finishRefreshLoad();

        if (resource == null) {
            return;
        }

        if (resource.isSuccessed()) {

            List<InfoNews> infoNews = resource.getData();
            if (infoNews != null && infoNews.size() > 0) {
                for (int i = 0, size1 = infoNews.size(); i < size1; i++) {
                    InfoNews value = infoNews.get(i);
                    value.setGray(false);
                }
                List<InfoNews> sort = viewModel.applyShowDates(infoNews);

                // With no backing list the sorted page becomes the data; otherwise it is appended
                // and the whole list redrawn.
                if (adapter.getData() == null) {
                    adapter.replaceData(sort);
                } else {
                    adapter.getData().addAll(sort);
                    adapter.notifyDataSetChanged();
                }
            }
        } else {
            // Only error code Integer.MAX_VALUE marks the end of the list; other load-more errors
            // just close the footer.
            if (resource.getErrorCode() == Integer.MAX_VALUE) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    /**
     * Shared by both result handlers: closes the loading dialog, the refresh header and the
     * load-more footer.
     */
    public final void finishRefreshLoad() {

        dismissLoadingDialog();
        refreshLayout.finishRefresh();
        refreshLayout.closeHeaderOrFooter();
    }

    /**
     * Only pauses; becoming visible again does not resume playback.
     */
    public final void updatePlayerVisibility(boolean isVisibleToUser) {

        if (player != null) {
            if (!isVisibleToUser) {
                player.pause();
            }
        }
    }

    @Override
    public void onViewClick(View anchorView) {

    }

    @Override
    public void initData() {
        showPlaceholderLoading();
        viewModel.refresh();
        // The player needs the recyclerView from initView; it is created after the refresh request
        // has been started.
        player = new VideoPlayerHelper(new InfoPlayInfo());
        player.setup(getActivity(), recyclerView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (disposables != null) {
            disposables.dispose();
        }

        if (player != null) {
            player.onDestroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        updatePlayerVisibility(false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        updatePlayerVisibility(isVisibleToUser);
    }
}
