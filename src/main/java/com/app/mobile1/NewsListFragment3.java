/*
 * Shows a person's news items in a RecyclerView grouped under date labels, backed by
 * NewsViewModel. initArguments reads the Bundle written by newInstance and gets the view model,
 * initView builds the adapter and date decoration, initData starts the first refresh and video
 * autoplay, and setupListeners wires LiveData results, item deletion and LiveEventBus events.
 * Results come back through onListLoaded and onMoreLoaded. Events carry a news id that
 * getPositionObservable turns into adapter positions before items are removed, refreshed or
 * updated in place. The adapter's data list is the shared state every handler reads and mutates.
 */
package com.app.mobile1;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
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

public class NewsListFragment3 extends BaseFragment6 {
  public NewsViewModel viewModel;

  public SmartRefreshLayout refreshLayout;
  public RecyclerView recyclerView;

  public PlaceholderView placeholderView;
  public NewsListAdapter2 adapter;

  public CompositeDisposable disposables;

  /**
   * Created in initData, so the click and pause paths null-check it in case they run earlier.
   */
  public VideoPlayerHelper autoPlayHelper;

  /**
   * Passed to the adapter in initView; initArguments replaces the empty default with null if the
   * Bundle holds null.
   */
  public String personId = "";

  public LoadingDialog2 loadingDialog;

  /**
   * 判断是否为主页
   */
  public boolean isIndex = false;

  /**
   * index and parentHashCode only tag the count event posted at the end of onListLoaded, on a
   * channel named with parentHashCode.
   */
  public int index = 0;
  public int parentHashCode;

  /**
   * Values go into the Bundle rather than fields so initArguments can restore them when the
   * framework recreates the fragment.
   */
  public static NewsListFragment3 newInstance(String personId, boolean isIndex, int index, int parentHashCode) {
    NewsListFragment3 fragment = new NewsListFragment3();
    Bundle args = new Bundle();
    args.putString("personId", personId);
    args.putBoolean("isIndex", isIndex);
    args.putInt("index", index);
    args.putInt("parentHashCode", parentHashCode);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();

    // Disposes the subscriptions added by the delete and collect handlers.
    if (null != disposables) {
      disposables.dispose();
    }

    if (null != autoPlayHelper) {
      autoPlayHelper.onDestroy();
    }
  }

  @Override
  public SmartRefreshLayout getRefreshLayout() {
    return refreshLayout;
  }

  @Override
  public PlaceholderView getPlaceholderView() {
    return placeholderView;
  }

  @Override
  public void initArguments() {
    super.initArguments();

    Bundle arguments = getArguments();
    if (null != arguments) {
      personId = arguments.getString("personId");
      // The current field value is the default, so a missing key keeps false; index and
      // parentHashCode fall back to 0.
      isIndex = arguments.getBoolean("isIndex", isIndex);
      index = arguments.getInt("index");
      parentHashCode = arguments.getInt("parentHashCode");
    }

    viewModel = getViewModel(NewsViewModel.class);
    viewModel.setRefreshing(isIndex);
  }

  @Override
  public int getLayoutId() {
    return LayoutRes4.fragment_news_list;
  }

  @Override
  public void initView() {
    loadingDialog = new LoadingDialog2(getActivity());
    loadingDialog.setText("+1");
    loadingDialog.setIcon(getResources().getDrawable(DrawableRes3.plus_one_icon));

    placeholderView = findViewById(ViewIds5.placeholder_view);

    refreshLayout = findViewById(ViewIds5.refresh_layout);
    recyclerView = findViewById(ViewIds5.recycler_view);

    initRefreshLayout();

    // Load more stays off until onListLoaded enables it, which happens only when the adapter holds
    // data.
    refreshLayout.setEnableLoadMore(false);

    // Starts empty; all later rows arrive through onListLoaded or onMoreLoaded, or leave through
    // removals.
    adapter = new NewsListAdapter2(getActivity(), new ArrayList<>(), personId);

    recyclerView.setAdapter(adapter);

    // Both callbacks read the item's show date at the given position, so items with equal dates
    // produce equal labels; positions must be valid indexes into the adapter data.
    ViewFinder2 finder = new ViewFinder2() {
      @Override
      public String getLabel(int position) {
        return adapter.getData().get(position).getShowDate();
      }

      @Override
      public View findView(int position) {
        // Inflated without a parent and not attached, so a free-standing header view is returned
        // on each call.
        View view = getLayoutInflater().inflate(LayoutRes4.item_news_date_header, null, false);
        TextView tv = view.findViewById(ViewIds5.tv_date);
        tv.setText(adapter.getData().get(position).getShowDate());
        return view;
      }
    };

    // The 30 dp value is converted to pixels for the current screen density before being passed
    // with the finder.
    RecyclerViewDecorations.applyGridLayout(recyclerView, DensityUtil2.dp2px(getContext(), 30.0F), new LinearLayoutManager(getContext()), finder);
    placeholderView.setBackgroundColor(context.getResources().getColor(ColorRes2.placeholder_background));
  }

  @Override
  public void onViewCreated(View view) {

  }

  @Override
  public void initData() {
    showPlaceholderLoading();
    viewModel.refresh();

    // Created after the refresh request; play and pause calls before this point are skipped by
    // their null checks.
    autoPlayHelper = new VideoPlayerHelper(new InfoPlayInfo());
    autoPlayHelper.setup(getActivity(), recyclerView);
  }

  @Override
  public void reloadData() {
    viewModel.refresh();
  }

  @Override
  public void onLoadMore() {
    viewModel.loadMore();
  }

  @Override
  public void setupListeners() {
    // Created here, before any handler below can add to it; onRemoveCollect, onCollect and the
    // delete success path all add to this container.
    disposables = new CompositeDisposable();

    observeViewModel();
    setPlaceholderRetry();

    adapter.setOnPlayItemChildClickListener(new NewsListAdapter2.OnPlayItemChildClickListener() {
      @Override
      public void onPlayItemChildClick(int position) {
        if (null != autoPlayHelper) {
          autoPlayHelper.play(position);
        }
      }
    });

    adapter.setOnItemDeleteListener(new NewsListAdapter2.OnItemDeleteListener() {
      @Override
      public void onItemDelete(InfoNews news) {
        if (getActivity() instanceof BaseActivity) {
          ((BaseActivity) getActivity()).showLoadingDialogMessage(ResourceUtils.getString(StringRes6.deleting));
        }
        // The server response to this call decides whether the row is removed locally; the dialog
        // shown above is dismissed in both callbacks unless the activity is finishing.
        viewModel.loadNews(news.getId(), new HttpCallback<String>() {
          @Override
          public void onFailed(int code, String error) {
            try {
              if (getActivity().isFinishing()) {
                return;
              }

              if (getActivity() instanceof BaseActivity) {
                ((BaseActivity) getActivity()).dismissLoading();
                // An empty server message falls back to the generic delete-failed text.
                String tip = TextUtils.isEmpty(error) ? ResourceUtils.getString(StringRes6.delete_failed) : error;
                showTip(tip);
              }
            } catch (Exception e) {
              e.printStackTrace();
            }
          }

          @Override
          public void onSuccess(String result) {
            try {
              // Only a non-empty body whose JSON code is 200 counts as success. Other codes go to
              // onFailed with the server "msg". An empty body or unparsable JSON goes to
              // onFailed(-1, ""), which shows the generic text.
              if (!TextUtils.isEmpty(result)) {
                JSONObject jsonObject = new JSONObject(result);
                int code = jsonObject.optInt("code");
                if (200 == code) {
                  if (getActivity().isFinishing()) {
                    return;
                  }

                  if (getActivity() instanceof BaseActivity) {
                    ((BaseActivity) getActivity()).dismissLoading();
                  }

                  // The item is looked up again by id, so the position reflects the list as it is
                  // when the response arrives; each emitted value goes to removeNewsAt on the main
                  // thread.
                  disposables.add(getPositionObservable(news.getId()).observeOn(
                      AndroidSchedulers.mainThread()).subscribe(new Consumer2<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                      removeNewsAt(integer);
                    }
                  }));
                } else {
                  String error = jsonObject.optString("msg");
                  onFailed(code, error);
                }
              } else {
                onFailed(-1, "");
              }
            } catch (Exception e) {
              e.printStackTrace();
              onFailed(-1, "");
            }
          }
        });
      }
    });

    AdapterBinder.bind(adapter, new BookRequestService(), loadingDialog);

    //observe events
    LiveEventBus.get("KEY_INFO_REMOVE_COLLECT", String.class).observe(this, new Observer<String>() {
      @Override
      public void onChanged(String newsId) {
        onRemoveCollect(newsId);
      }
    });

    LiveEventBus.get("KEY_INFO_COLLECT", String.class).observe(this, new Observer<String>() {
      @Override
      public void onChanged(String newsId) {
        onCollect(newsId);
      }
    });

    // This channel increments the comment count of the matching item.
    LiveEventBus.get("KEY_NEWS_COLLECTION", String.class).observe(this, new Observer<String>() {
      @Override
      public void onChanged(String newsId) {
        onCommentAdded(newsId);
      }
    });

    LiveEventBus.get("KEY_INFO_LIKE", String.class).observe(this, new Observer<String>() {
      @Override
      public void onChanged(String newsId) {
        onLikeUpdated(newsId);
      }
    });
  }

  /**
   * Emits the index of every item whose id equals newsId, then -1. A non-empty list emits -1
   * twice; a missing or empty list emits a single -1. For ids [x, y] and newsId y the emissions
   * are 1, -1, -1. newsId must be non-null because equals is called on it.
   */
  public final ApiObservable<Integer> getPositionObservable(final String newsId) {
    return ApiObservable.create(new EmitterSubscriber<Integer>() {
      @Override
      public void subscribe(CancellableObserver<Integer> emitter) throws Exception {
        Integer position = -1;
        //查找对应条目的位置
        if (null != adapter && null != adapter.getData() && adapter.getData().size() > 0) {
          List<InfoNews> list = adapter.getData();

          for (int index = 0; index < list.size(); ++index) {
            InfoNews news = list.get(index);
            String id = news.getId();

            if (newsId.equals(id)) {
              emitter.onNext(index);
            }
          }

          emitter.onNext(position);
        }

        emitter.onNext(position);
      }
    });
  }

  /**
   * 移除
   */
  private void onRemoveCollect(String newsId) {
    //通过id查看
    disposables.add(getPositionObservable(newsId).observeOn(AndroidSchedulers.mainThread()).subscribe(new RemoveItemConsumer(this)));
  }

  /**
   * Removes one news row and, when no other non-title row shares its show date, that date's title
   * row as well, then shows the no-data message if the list ends empty. Example: for [title d1, A
   * d1, C d1, title d2, B d2], removing A counts C, so title d1 stays; removing B at 4 counts 0,
   * so title d2 goes too. Every item's show date must be non-null.
   */
  public final void removeNewsAt(int position) {
    List<InfoNews> newsList = adapter.getData();
    if (null == newsList) {
      return;
    }

    // Out-of-range positions, including the -1 values from getPositionObservable, are ignored.
    if (position < 0 || newsList.size() <= position) {
      return;
    }

    InfoNews news = newsList.get(position);

    int sameDateCount = 0;
    for (int index = 0; index < newsList.size(); ++index) {
      InfoNews in = newsList.get(index);

      if (in.getShowDate().equals(news.getShowDate())) {
        if (in.isTitle()) {
          continue;
        }

        //找不是当前需要进行移除的
        if (index != position) {
          sameDateCount += 1;
        }
      }
    }

    if (newsList.contains(news)) {
      newsList.remove(news);
    }

    adapter.notifyDataSetChanged();

    if (sameDateCount == 0) {
      //此时需要将新闻标题进行删除
      for (int index = 0; index < newsList.size(); ++index) {
        InfoNews newss = newsList.get(index);

        if (newss.getShowDate().equals(news.getShowDate())) {
          if (newss.isTitle()) {
            //移除
            adapter.remove(index);
            adapter.notifyItemChanged(index);
          }
        }
      }
    }

    if (newsList.size() == 0) {
      //空数据
      showPlaceholderMessage(ResourceUtils.getString(StringRes6.no_data));
    }
  }

  /**
   * Every value emitted for the id, including each -1, triggers a full view model refresh through
   * RefreshOnAcceptConsumer.
   */
  private void onCollect(String newsId) {
    //通过id查看
    disposables.add(getPositionObservable(newsId).observeOn(AndroidSchedulers.mainThread()).subscribe(new RefreshOnAcceptConsumer(this)));
  }

  /**
   * Increments the comment count of the first item with the given id and redraws only that row; an
   * empty list or no match changes nothing.
   */
  private void onCommentAdded(String newsId) {
    if (null == adapter || null == adapter.getData() || adapter.getData().size() <= 0) {
      return;
    }

    //更新评论数据
    List<InfoNews> list = adapter.getData();
    int size = list.size();

    for (int index = 0; index < size; ++index) {
      InfoNews news = list.get(index);

      String id = news.getId();
      int count = news.getCommentCount();

      if (newsId.equals(id)) {
        count = count + 1;
        news.setCommentCount(count);

        adapter.notifyItemChanged(index);
        break;
      }
    }
  }

  /**
   * Marks the first item with the given id as liked; no path here clears the flag.
   */
  private void onLikeUpdated(String newsId) {
    if (null == adapter || null == adapter.getData() || adapter.getData().size() <= 0) {
      return;
    }

    List<InfoNews> list = adapter.getData();
    int size = list.size();

    for (int index = 0; index < size; ++index) {
      InfoNews news = list.get(index);

      if (newsId.equals(news.getId())) {
        news.setLike(true);
        adapter.notifyItemChanged(index);

        break;
      }
    }
  }

  /**
   * listLiveData carries full-refresh results and moreListLiveData carries appended pages; both
   * are bound to this fragment's lifecycle.
   */
  public final void observeViewModel() {
    viewModel.listLiveData.observe(this, sl -> onListLoaded(sl));
    viewModel.moreListLiveData.observe(this, sl -> onMoreLoaded(sl));
  }

  public final void setPlaceholderRetry() {
    // The retry button repeats the initial load: placeholder spinner first, then refresh.
    placeholderView.setPageErrorRetryListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        showPlaceholderLoading();
        viewModel.refresh();
      }
    });
  }

  private void onListLoaded(Resource<List<InfoNews>> sl) {
    // Runs before the null check so the spinners stop for every delivered value.
    hideLoading();

    if (null == sl) {
      return;
    }

    if (sl.isSuccessed()) {
      List<InfoNews> mNewsList = sl.getData();

      // A successful but empty response leaves the current adapter data untouched; hasData is then
      // read from the adapter, not from the response.
      if (null != mNewsList && mNewsList.size() > 0) {
        for (InfoNews news : mNewsList) {
          // Items are reset to non-gray before being passed through fillShowDates.
          news.setGray(false);
        }

        List<InfoNews> list = viewModel.fillShowDates(mNewsList);
        adapter.setNewData(list);
      }

      boolean hasData = adapter.getData() != null && adapter.getData().size() > 0;
      setLoadMoreEnabled(hasData);

      if (!hasData) {
        showPlaceholderMessage(ResourceUtils.getString(StringRes6.no_data));
      }
    } else {
      // Integer.MIN_VALUE clears the list to the no-data state. Other errors show the error page
      // and keep the list only when offline; online they also clear to no-data.
      if (sl.getErrorCode() == Integer.MIN_VALUE) {
        adapter.setNewData(new ArrayList<>());

        setLoadMoreEnabled(false);
        showPlaceholderMessage(ResourceUtils.getString(StringRes6.no_data));
      } else {
        if (!NetworkUtils.isConnected(AppContext.getContext())) {
          showPlaceholderError(sl.getErrorMsg());
        } else {
          adapter.setNewData(new ArrayList<>());

          setLoadMoreEnabled(false);
          showPlaceholderMessage(ResourceUtils.getString(StringRes6.no_data));
        }
      }
    }

    // Posted for every non-null result, success or failure, carrying the view model's total count
    // tagged with this fragment's index.
    LiveEventBus.get("KEY_EVENT_INFO_ZONE_COUNT_" + parentHashCode, Count.class).post(new Count(viewModel.getTotalCount(), index));
  }

  /**
   * Appends a page; failures other than Integer.MAX_VALUE only stop the spinners.
   */
  private void onMoreLoaded(Resource<List<InfoNews>> sl) {
    //隐藏刷新组件
    hideLoading();

    if (null == sl) {
      return;
    }

    if (sl.isSuccessed()) {
      List<InfoNews> mNewsList = sl.getData();

      if (null != mNewsList && mNewsList.size() > 0) {
        for (InfoNews news : mNewsList) {
          news.setGray(false);
        }

        //添加到列表中
        List<InfoNews> list = viewModel.fillShowDates(mNewsList);

        // A null data list is replaced outright; otherwise new rows are appended in place and the
        // whole list is redrawn.
        if (adapter.getData() == null) {
          adapter.replaceData(list);
        } else {
          adapter.getData().addAll(list);
          adapter.notifyDataSetChanged();
        }
      }
    } else {
      //当前状态，如果加载更多，则表示没有更多的数据
      if (sl.getErrorCode() == Integer.MAX_VALUE) {
        refreshLayout.finishLoadMoreWithNoMoreData();
      }
    }
  }

  public final void hideLoading() {
    //隐藏刷新组件
    hidePlaceholderLoading();
    // finishRefresh and closeHeaderOrFooter stop both the pull-to-refresh header and any load-more
    // footer.
    refreshLayout.finishRefresh();
    refreshLayout.closeHeaderOrFooter();
  }

  /**
   * Only pauses; becoming visible does not resume playback here. pausePlayer(true) does nothing,
   * and pausePlayer(false) pauses when the helper exists.
   */
  public final void pausePlayer(boolean isVisibleToUser) {
    //停止自动播放
    if (null != autoPlayHelper && !isVisibleToUser) {
      autoPlayHelper.pause();
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    //停止自动播放
    pausePlayer(false);
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);

    //停止自动播放
    pausePlayer(isVisibleToUser);
  }

  @Override
  public boolean isClickableRoot() {
    return true;
  }

}
