/*
 * Shows a basketball match detail screen. The header holds a per-period score table, foul and
 * timeout counts, scoring bars and an optional trend-animation WebView, and the list switches
 * between play-by-play phrases filtered by period and a statistics list. View-model LiveData
 * observers fill the shared fields (phrases, filteredPhrases, statistics, hasPhrases,
 * hasStatistics), and refreshList then pushes one of the lists into the adapter according to
 * selectedTab. initView must run before initData, because initData reads the arguments, starts the
 * loads, subscribes to push events and loads the WebView into the header. Score, status and
 * dispatch pushes plus a shared ten-second event trigger the reloads, and score reloads are
 * throttled.
 */
package com.app.mobile1;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.baselib.api.data.BasketballMatchStatistics;
import com.fennevo.mobile.baselib.api.data.MatchPhraseBean;
import com.fennevo.mobile.baselib.data.match.MatchScheduleTodayPeriodItemBean;
import com.fennevo.mobile.baselib.data.match.MatchScheduleTodayPeriodItemScoreBean;
import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView;
import com.fennevo.mobile.common.base.LifecycleHandler;
import com.fennevo.mobile.common.im.entity.BasketballScore;
import com.fennevo.mobile.common.im.entity.BasketballStatic;
import com.fennevo.mobile.common.im.entity.EventPhraseBean;
import com.fennevo.mobile.common.im.entity.PsScore;
import com.fennevo.mobile.common.im.entity.PsStatus;
import com.fennevo.mobile.common.widget.MultTextView;
import com.fennevo.mobile.kqd.data.DispatchMatchBean;
import com.fennevo.mobile.kqd.data.MatchItemBean;
import com.fennevo.mobile.kqd.ui.detail.activity.LiveMultiScreenShellActivity;
import com.fennevo.mobile.kqd.ui.detail.widget.FootballMatchArcView;
import com.fennevo.mobile.kqd.ui.detail.widget.LeftRightProgressView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Works off the matchId taken from the arguments, so every load and every push filter depends on
 * loadBasketballDetail having run first.
 */
public class BasketballDetailFragment extends BaseFragment6 {


    public BasketballStatsViewModel viewModel;
    public RecyclerView recyclerView;
    public PlaceholderView placeholderView;
    public SmartRefreshLayout refreshLayout;

    /**
     * Zero until loadBasketballDetail runs, and every view-model request and every push-event
     * comparison uses this value.
     */
    public int matchId;
    /**
     * Read only in initData: 0 means the match has not started, and some other codes leave live
     * refreshing off.
     */
    public int matchStatusCode;
    public String hostTeamName;
    public String guestTeamName;
    public String hostTeamLogo;
    public String guestTeamLogo;
    public String trendAnimUrl;
    /**
     * A value of 1 keeps the trend WebView hidden, both when a page starts and when it is first
     * loaded.
     */
    public int matchStatus;
    /**
     * Keeps handleStatus from reloading more than once when status pushes repeat.
     */
    public boolean matchStarted = false;

    public MatchEventAdapter3 adapter;
    /**
     * Raw phrases as received from the view model; replacePhrases swaps this reference out, so
     * other code must not keep a long-lived reference to the old list.
     */
    public List<MatchPhraseBean> phrases = new ArrayList<>();
    /**
     * Phrases of the selected period, with a type-1 selector item in front; filterByPeriod
     * rebuilds it as a new list each time it runs.
     */
    public List<ItemTyped> filteredPhrases = new ArrayList<>();

    public View headerView;
    public View headerEmptyView;
    public View footerEmptyView;
    public View footerView;
    public WebView webView;
    /**
     * Period whose phrases are shown; it is reused when newer phrases arrive so the user's choice
     * survives a merge.
     */
    public int selectedPeriod = 0;

    public boolean liveRefreshing = false;

    /**
     * Shared with the adapter in place: the statistics observer clears and refills this same list,
     * and refreshList keeps one score-header item at its front.
     */
    public List<ItemTyped> statistics = new ArrayList<>();
    /**
     * Set once any phrases arrive and never reset, so the tabs stay visible after a later empty
     * response.
     */
    public boolean hasPhrases;

    public boolean hasStatistics;

    /**
     * Holds the checked radio id; refreshList only knows rb_phrases and rb_statistics, and any
     * other id leaves the adapter data unchanged.
     */
    public int selectedTab = ViewIds4.rb_phrases;


    public TextView guestNameText;
    public TextView hostNameText;
    public MultTextView periodTitles;
    public MultTextView guestScoreViews;
    public MultTextView hostScoreViews;
    public RadioGroup periodRadioGroup;
    public FootballMatchArcView firstArcView;
    public FootballMatchArcView secondArcView;
    public FootballMatchArcView thirdArcView;

    /**
     * Stores the match under the "matchItem" key, the same key loadBasketballDetail reads back.
     */
    public static BasketballDetailFragment newInstance(MatchItemBean matchItem) {
        BasketballDetailFragment fragment = new BasketballDetailFragment();
        Bundle args = new Bundle();
        args.putParcelable("matchItem", matchItem);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Shows loading first so the error placeholder is replaced before the three requests go out.
     */
    private void onRetryClick(View v) {
        showPlaceholderLoading();
        fetchData();
    }

    /**
     * Fires the score, the first page of 20 phrases and the statistics requests together; each
     * result arrives through its own observer in setupListeners.
     */
    public final void fetchData() {
        viewModel.loadScore(matchId);
        viewModel.loadPhrases(matchId, 1, 20);
        viewModel.loadStatistics(matchId);
    }

    @Override
    public void onRefresh() {
        fetchData();
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    /**
     * Returning true lets the base class start a refresh by itself.
     */
    public boolean isAutoRefresh() {
        return true;
    }

    /**
     * Copies the parcelled match into fields; with no arguments or no parcel every field keeps its
     * default, so matchId stays 0.
     */
    private void loadBasketballDetail() {
        Bundle bundle = getArguments();
        if (null != bundle) {
            MatchItemBean matchBean = bundle.getParcelable("matchItem");
            if (null != matchBean) {
                matchId = matchBean.getMatchId();
                matchStatusCode = matchBean.getMatchStatusCode();
                hostTeamName = matchBean.getHostTeamName();
                guestTeamName = matchBean.getGuestTeamName();
                hostTeamLogo = matchBean.getHostTeamLogo();
                guestTeamLogo = matchBean.getGuestTeamLogo();
                trendAnimUrl = matchBean.getTrendAnim();
                matchStatus = matchBean.getMatchStatus();
                Logger3.log(" 进入详情页面传入数据 ==>> " + matchBean.toString());
            }
        }
    }


    /**
     * Ignores pushes for other matches and goes through the throttle, so a burst of score pushes
     * causes at most one reload per interval.
     */
    private void onScoreEvent(PsScore scoreBean) {
        if (null != scoreBean && scoreBean.getMatchId() == matchId) {
            requestRefreshThrottled();
        }
    }

    /**
     * The observer is kept in a field so that the same instance is handed to the event bus in
     * observeEvents.
     */
    public Observer scoreObserver = (Observer<PsScore>) score -> onScoreEvent(score);

    /**
     * Turns a dispatch push into a PsStatus so that both push kinds share the rules in
     * handleStatus.
     */
    private void onDispatchEvent(DispatchMatchBean dispatchMatchBean) {
        if (null != dispatchMatchBean) {
            PsStatus psStatus = new PsStatus();
            psStatus.setStatus(dispatchMatchBean.getMatchStatus());
            psStatus.setMatchId(dispatchMatchBean.getMatchId());

            handleStatus(psStatus);
        }
    }

    public Observer dispatchObserver = (Observer<DispatchMatchBean>) bean -> onDispatchEvent(bean);

    private void onStatusEvent(PsStatus status) {
        if (null != status) {
            handleStatus(status);
        }
    }

    public Observer<PsStatus> statusObserver = status -> onStatusEvent(status);

    /**
     * Does nothing when the match has no trend URL, leaving webView null; it needs headerView from
     * initHeader, so it must run after initView.
     */
    public void initWebView() {
        if (TextUtils.isEmpty(trendAnimUrl)) {
            return;
        }
        webView = headerView.findViewById(ViewIds4.web_trend);
        WebSettings settings = webView.getSettings();
        // JavaScript has to be on for the night-mode script run in onPageFinished.
        settings.setJavaScriptEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDomStorageEnabled(true);
        settings.setBlockNetworkImage(false);
        webView.setBackgroundColor(Color.TRANSPARENT);
        settings.setUseWideViewPort(true);
        // In night mode the transparent background set above is replaced with the same colour the
        // page script applies later.
        if (AppConfig.getInstance().isNightMode()) {
            if (null != webView) {
                webView.setBackgroundColor(Color.parseColor("#2D2E30"));
            }
        }
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Marks a successful load, which stops any further error retries.
                webLoaded = true;

                // Recolours the page body and every element of class "box" after loading, because
                // the page's own colours do not follow the app's night mode.
                if (AppConfig.getInstance().isNightMode() && null != view) {
                    view.evaluateJavascript("javascript:document.body.style.background='#2D2E30';" +
                            "document.body.style.color='#FFFFFF';var boxs = document.getElementsByClassName('box');" +
                            "for(var i=0;i<boxs.length;i++){ boxs[i].style.background='#2D2E30';boxs[i].style.color='#FFFFFF';}", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {

                        }
                    });
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Skips the update once the activity is gone or finishing, since the view may
                // already be detached.
                if (null == webView || null == getActivity() || getActivity().isFinishing()) {
                    return;
                }
                webView.setVisibility(matchStatus == 1 ?
                        View.GONE : View.VISIBLE);
            }


            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Errors on images, scripts and other subresources are ignored; only a main-frame
                // failure hides the view.
                if (null != request && !request.isForMainFrame()) {
                    return;
                }
                if (null == webView || null == getActivity() || getActivity().isFinishing()) {
                    return;
                }
                webView.setVisibility(View.GONE);

                if (null != lifecycleHandler) {
                    // Reloads after 500 ms while no page has loaded yet and retryCount is under
                    // MAX_RETRY_COUNT; the count goes up only when the delayed reload actually
                    // runs.
                    if (!webLoaded && retryCount < MAX_RETRY_COUNT) {
                        lifecycleHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                retryCount++;
                                webView.loadUrl(trendAnimUrl);
                            }
                        }, 500);
                    }
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // The request is cancelled on any certificate error, and the view is then hidden
                // and retried the same way as a main-frame error.
                handler.cancel();
                if (null == webView || null == getActivity() || getActivity().isFinishing()) {
                    return;
                }
                webView.setVisibility(View.GONE);

                if (null != lifecycleHandler) {
                    if (!webLoaded && retryCount < MAX_RETRY_COUNT) {
                        lifecycleHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                retryCount++;
                                webView.loadUrl(trendAnimUrl);
                            }
                        }, 500);
                    }
                }
            }
        });

        // The first load uses the same rule as onPageStarted, so a status of 1 hides the view from
        // the start.
        webView.setVisibility(matchStatus == 1 ?
                View.GONE : View.VISIBLE);
        webView.loadUrl(trendAnimUrl);
    }

    /**
     * Caps the delayed reloads: with 2, the error handlers schedule a retry only while retryCount
     * is 0 or 1.
     */
    private static final int MAX_RETRY_COUNT = 2;

    public int retryCount = 0;

    public boolean webLoaded = false;

    /**
     * Created in initViewModel; while it is null the WebView error handlers schedule no retry.
     */
    public LifecycleHandler lifecycleHandler = null;

    // Status 4 stops live refreshing; 2 and 3 start loading once, and only 2 keeps live refreshing on.
    public final void handleStatus(PsStatus status) {
        // Pushes for other matches return here unless their status is 4, and those then fail the
        // inner match check and return as well. For example, status 3 for this match sets
        // matchStarted, loads once and leaves liveRefreshing false, while status 2 reaches the
        // bottom and sets it to true.
        if ((matchId != status.getMatchId()) || (status.getStatus() != 4)) {
            if (matchId == status.getMatchId() &&
                    (status.getStatus() == 2 || status.getStatus() == 3)) {
                liveRefreshing = false;
                if (!matchStarted) {
                    matchStarted = true;
                    fetchData();
                    fetchPhrases();
                }
            } else {
                return;
            }
        }
        if (2 == status.getStatus()) {
            this.liveRefreshing = matchId == status.getMatchId();
        } else {
            this.liveRefreshing = false;
        }
    }

    /**
     * Removes only a leading EventPhraseBean of type 4, the score header added by addScoreHeader,
     * so that refreshList can add a fresh one without stacking them.
     */
    public final void removeFirstEventItem(List<ItemTyped> data) {
        if (!data.isEmpty()) {
            if (data.get(0) instanceof EventPhraseBean) {
                if (4 == ((EventPhraseBean) data.get(0)).getItemType()) {
                    data.remove(0);
                }
            }
        }
    }

    @Override
    public void setupListeners() {
        // Each LiveData observer below calls refreshAll first, so the placeholder is hidden and
        // pull-to-refresh ends whether the request succeeded or failed.
        placeholderView.setPageErrorRetryListener(this::onRetryClick);
        viewModel.getScoreLiveData().observe(this, new ResultObserver2<BasketballScore>() {
            @Override
            public void onError(int code, String data) {
                refreshAll();
                // Only a score failure shows the error page, whose retry button leads to
                // onRetryClick.
                showPlaceholderError("");
            }

            @Override
            public void onSuccess(BasketballScore bean) {
                refreshAll();
                if (null != bean) {
                    updateScoreRows(bean);
                }
                refreshList();
            }
        });
        viewModel.getPhrasesLiveData().observe(this, new ResultObserver2<List<MatchPhraseBean>>() {
            @Override
            public void onError(int code, String data) {
                refreshAll();
            }

            @Override
            public void onSuccess(List<MatchPhraseBean> bean) {
                refreshAll();
                // Replaces the list reference with the response and then selects the period of its
                // first item; a non-empty response therefore resets the user's period choice.
                phrases = bean;
                if (null != phrases && phrases.size() > 0) {
                    hasPhrases = true;
                    selectedPeriod = phrases.get(0).getPeriod();
                    filterByPeriod(selectedPeriod);
                }

                // Checks that the fragment is still attached before touching the adapter.
                if (null == getActivity()) {
                    return;
                }
                if (getActivity().isFinishing()) {
                    return;
                }

                refreshList();
            }
        });
        viewModel.eventPhrasesLiveData.observe(this, new ResultObserver2<List<MatchPhraseBean>>() {
            @Override
            public void onSuccess(List<MatchPhraseBean> bean) {
                // Empty merges are skipped, and phrases must already exist because replacePhrases
                // walks the current list.
                if (null == bean || bean.isEmpty()) {
                    return;
                }
                if (null == phrases) {
                    return;
                }
                replacePhrases(bean);
                if (null == getActivity()) {
                    return;
                }
                if (getActivity().isFinishing()) {
                    return;
                }

                refreshList();
            }
        });
        viewModel.statisticsLiveData.observe(this, new ResultObserver2<List<BasketballMatchStatistics>>() {
            @Override
            public void onError(int code, String data) {
                refreshAll();
            }

            @Override
            public void onSuccess(List<BasketballMatchStatistics> bean) {
                refreshAll();
                // An empty or null response leaves the previous statistics in place instead of
                // clearing them.
                if (null != bean && !bean.isEmpty()) {
                    hasStatistics = true;
                    if (null != statistics && !statistics.isEmpty()) {
                        statistics.clear();
                    }
                    statistics.addAll(bean);
                }
                refreshList();
            }
        });
        viewModel.getStaticLiveData().observe(this, new ResultObserver2<BasketballStatic>() {
            @Override
            public void onError(int code, String data) {
                refreshAll();
            }

            @Override
            public void onSuccess(BasketballStatic bean) {
                refreshAll();
                if (null != bean) {
                    updateFoulAndPauseViews(bean);
                }
                refreshList();
            }
        });
        // A tab switch only changes which list refreshList hands to the adapter; no data is
        // reloaded.
        periodRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                selectedTab = checkedId;
                refreshList();
            }
        });

    }

    /**
     * Rebuilds the footer; footerEmptyView is cached here, and refreshList does nothing until it
     * is set.
     */
    public final void initFooter(RecyclerView recyclerView) {
        if (null != footerView) {
            recyclerView.removeView(footerView);
        }
        footerView = LayoutInflater.from(getContext()).inflate(LayoutIds6.footer_basketball_detail, recyclerView, false);
        if (null != footerView) {
            adapter.removeFooterView(footerView);
        }
        adapter.setFooterView(footerView);
        footerEmptyView = footerView.findViewById(ViewIds4.view_footer_empty);
    }

    /**
     * Rebuilds the header and caches its child views; setScoreRows and refreshList use these
     * fields, so this must run before any data arrives.
     */
    public final void initHeader(RecyclerView recyclerView) {
        if (null != headerView) {
            recyclerView.removeView(headerView);
        }
        headerView = LayoutInflater.from(getContext()).inflate(LayoutIds6.header_basketball_detail, recyclerView, false);
        if (null != headerView) {
            adapter.removeHeaderView(headerView);
        }
        adapter.setHeaderView(headerView);
        guestNameText = headerView.findViewById(ViewIds4.tv_guest_name);
        hostNameText = headerView.findViewById(ViewIds4.tv_host_name);
        periodTitles = headerView.findViewById(ViewIds4.mtv_period_titles);
        guestScoreViews = headerView.findViewById(ViewIds4.mtv_guest_scores);
        hostScoreViews = headerView.findViewById(ViewIds4.mtv_host_scores);
        periodRadioGroup = headerView.findViewById(ViewIds4.rg_tabs);
        firstArcView = headerView.findViewById(ViewIds4.arc_first);
        secondArcView = headerView.findViewById(ViewIds4.arc_second);
        thirdArcView = headerView.findViewById(ViewIds4.arc_third);
        headerEmptyView = headerView.findViewById(ViewIds4.layout_tabs);

    }

    /**
     * Returns early until initFooter has run.
     */
    public final void refreshList() {
        if (null == footerEmptyView) {
            return;
        }
        if (ViewIds4.rb_phrases == selectedTab) {
            // The empty footer follows the raw phrases list, not the filtered one.
            footerEmptyView.setVisibility(phrases.isEmpty() ? View.VISIBLE : View.GONE);
            adapter.setNewData(filteredPhrases);
        } else if (ViewIds4.rb_statistics == selectedTab) {
            footerEmptyView.setVisibility(statistics.isEmpty() ? View.VISIBLE : View.GONE);
            if (!statistics.isEmpty()) {
                // The header item is removed and then added again on each refresh, so statistics
                // always start with exactly one score header however often this runs.
                removeFirstEventItem(statistics);
                addScoreHeader(statistics);
            }
            adapter.setNewData(statistics);
        }
        // With neither phrases nor statistics ever loaded, the tabs are hidden and the empty
        // footer is forced visible whatever tab is selected.
        headerEmptyView.setVisibility((!hasPhrases && !hasStatistics) ? View.GONE : View.VISIBLE);
        if (headerEmptyView.getVisibility() == View.GONE) {
            footerEmptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fills the foul and remaining-timeout counts, showing "-" when a value is null, and then sets
     * the scoring bars. Any exception, such as a missing view or a null count, silently stops the
     * remaining updates.
     */
    public final void updateFoulAndPauseViews(BasketballStatic basketballStatic) {
        try {
            ((TextView) findViewById(ViewIds4.tv_host_foul)).setText(
                    (basketballStatic.getHostThisFoul() == null ? "-" : basketballStatic.getHostThisFoul() + ""));
            ((TextView) findViewById(ViewIds4.tv_guest_foul)).setText(basketballStatic.getGuestThisFoul() == null ? "-" : basketballStatic.getGuestThisFoul() + "");
            ((TextView) findViewById(ViewIds4.tv_host_pause)).setText(
                    (basketballStatic.getHostRemainingPause() == null ? "-" : basketballStatic.getHostRemainingPause() + ""));
            ((TextView) findViewById(ViewIds4.tv_guest_pause)).setText(
                    (basketballStatic.getGuestRemainingPause() == null ? "-" : basketballStatic.getGuestRemainingPause() + ""));

            // The width of the three-point bar is used for all four bars.
            int progressWidth = ((LeftRightProgressView) findViewById(ViewIds4.progress_three_point)).getWidth();
            ((LeftRightProgressView) findViewById(ViewIds4.progress_three_point)).setProgress(progressWidth, "3分得分",
                    basketballStatic.getHostThrPntMade() * 3, basketballStatic.getGuestThrPntMade() * 3);
            ((LeftRightProgressView) findViewById(ViewIds4.progress_two_point)).setProgress(progressWidth, "2分得分",
                    basketballStatic.getHostTwoPointMade() * 2, basketballStatic.getGuestTwoPointMade() * 2);
            ((LeftRightProgressView) findViewById(ViewIds4.progress_free_throw_point)).setProgress(progressWidth, "罚球得分",
                    basketballStatic.getHostPnltyPoint(), basketballStatic.getGuestPnltyPoint());
            // Both attempt counts at zero give empty bars, so no division happens.
            if (basketballStatic.getGuestPnlty() == 0 && basketballStatic.getHostPnlty() == 0) {
                ((LeftRightProgressView) findViewById(ViewIds4.progress_free_throw_rate)).setProgress(progressWidth, "罚球命中%", 0, 0);
            } else {
                // Rates are kept in tenths of a percent for the progress bar
                int hostProgress = basketballStatic.getHostPnlty() == 0 ? 0
                        : (basketballStatic.getHostPnltyPoint() * 1000 / basketballStatic.getHostPnlty());
                // For example, 7 made of 9 attempts gives 7 * 1000 / 9 = 777 in integer maths,
                // shown as "77.7"; a side with 0 attempts gets 0.
                int guestProgress = basketballStatic.getGuestPnlty() == 0 ? 0
                        : (basketballStatic.getGuestPnltyPoint() * 1000 / basketballStatic.getGuestPnlty());
                ((LeftRightProgressView) findViewById(ViewIds4.progress_free_throw_rate)).setProgressWithLabels(progressWidth, "罚球命中%",
                        hostProgress, guestProgress, String.valueOf(hostProgress / 10.0f), String.valueOf(guestProgress / 10.0f));
            }
        } catch (Exception e) {
        }
    }

    /**
     * Builds parallel guest and host columns: two halves, or four quarters when periodType is 4,
     * then overtime only when present, then the total. A missing period or total becomes "-", so
     * the list holds 3 or 4 entries for halves and 5 or 6 for quarters.
     */
    public final void updateScoreRows(BasketballScore score) {
        List<String> guessPointList = new ArrayList<>();
        List<String> hostPointList = new ArrayList<>();

        MatchScheduleTodayPeriodItemBean first = score.getPeriod1();
        if (null != first) {
            // team1 is treated as the guest and team2 as the host in every column.
            String guessPoint = first.getTeam1() + "";
            String hostPoint = first.getTeam2() + "";
            guessPointList.add(guessPoint);
            hostPointList.add(hostPoint);
        } else {
            guessPointList.add("-");
            hostPointList.add("-");
        }

        MatchScheduleTodayPeriodItemBean second = score.getPeriod2();
        if (null != second) {
            String guessPoint = second.getTeam1() + "";
            String hostPoint = second.getTeam2() + "";
            guessPointList.add(guessPoint);
            hostPointList.add(hostPoint);
        } else {
            guessPointList.add("-");
            hostPointList.add("-");
        }

        if (4 == score.getPeriodType()) {
            MatchScheduleTodayPeriodItemBean third = score.getPeriod3();
            if (null != third) {
                String guessPoint = third.getTeam1() + "";
                String hostPoint = third.getTeam2() + "";
                guessPointList.add(guessPoint);
                hostPointList.add(hostPoint);
            } else {
                guessPointList.add("-");
                hostPointList.add("-");
            }

            MatchScheduleTodayPeriodItemBean fourth = score.getPeriod4();
            if (null != fourth) {
                String guessPoint = fourth.getTeam1() + "";
                String hostPoint = fourth.getTeam2() + "";
                guessPointList.add(guessPoint);
                hostPointList.add(hostPoint);
            } else {
                guessPointList.add("-");
                hostPointList.add("-");
            }
        }

        MatchScheduleTodayPeriodItemScoreBean overtime = score.getOvertime();
        if (null != overtime) {
            String guessPoint = overtime.getTeam1() + "";
            String hostPoint = overtime.getTeam2() + "";
            guessPointList.add(guessPoint);
            hostPointList.add(hostPoint);
        }

        MatchScheduleTodayPeriodItemScoreBean full = score.getCurrent();
        if (null != full) {
            String guessPoint = full.getTeam1() + "";
            String hostPoint = full.getTeam2() + "";
            guessPointList.add(guessPoint);
            hostPointList.add(hostPoint);
        } else {
            guessPointList.add("-");
            hostPointList.add("-");
        }

        // The total column is added on both paths, so setScoreRows is reached whenever this method
        // is.
        if (guessPointList.size() > 0 || hostPointList.size() > 0) {
            setScoreRows(guessPointList, hostPointList, hostTeamName, guestTeamName);
        }
    }

    /**
     * Picks the column titles from the list size produced by updateScoreRows: six means quarters
     * with overtime, five quarters, four halves with overtime, and anything else halves.
     */
    public final void setScoreRows(List<String> guessPointList, List<String> hostPointList,
                              String hostTeamName, String guestTeamName) {
        List<ColoredText> coloredTextsGuess = buildColoredTexts(guessPointList);
        List<ColoredText> coloredTextsHost = buildColoredTexts(hostPointList);

        // Column count: quarters or halves, optional overtime, then the total
        if (guessPointList.size() == 6) {
            periodTitles.setTexts(
                    ResourceUtils.getString(StringRes5.first_quarter),
                    ResourceUtils.getString(StringRes5.second_quarter),
                    ResourceUtils.getString(StringRes5.third_quarter),
                    ResourceUtils.getString(StringRes5.fourth_quarter),
                    ResourceUtils.getString(StringRes5.overtime),
                    ResourceUtils.getString(StringRes5.total)
            );
            // The gap is 2 for quarters and 1 for halves, as used by updateTabVisibility.
            updateTabVisibility(guessPointList, 2);
        } else if (guessPointList.size() == 5) {
            periodTitles.setTexts(
                    ResourceUtils.getString(StringRes5.first_quarter),
                    ResourceUtils.getString(StringRes5.second_quarter),
                    ResourceUtils.getString(StringRes5.third_quarter),
                    ResourceUtils.getString(StringRes5.fourth_quarter),
                    ResourceUtils.getString(StringRes5.total)
            );
            updateTabVisibility(guessPointList, 2);
        } else if (guessPointList.size() == 4) {
            periodTitles.setTexts(
                    ResourceUtils.getString(StringRes5.first_half),
                    ResourceUtils.getString(StringRes5.second_half),
                    ResourceUtils.getString(StringRes5.overtime),
                    ResourceUtils.getString(StringRes5.total)
            );
            updateTabVisibility(guessPointList, 1);
        } else {
            periodTitles.setTexts(
                    ResourceUtils.getString(StringRes5.first_half),
                    ResourceUtils.getString(StringRes5.second_half),
                    ResourceUtils.getString(StringRes5.total)
            );
            updateTabVisibility(guessPointList, 1);
        }

        guestScoreViews.setTexts(coloredTextsHost);
        hostScoreViews.setTexts(coloredTextsGuess);
        guestNameText.setText(guestTeamName);
        // The host name gets a home marker appended.
        hostNameText.setText(hostTeamName + "[主]");
    }

    /**
     * Colours each entry: the last one, the total, gets the total colour even when it is "-",
     * while other "-" cells get the empty colour and scores the normal colour.
     */
    public final List<ColoredText> buildColoredTexts(List<String> points) {
        List<ColoredText> result = new ArrayList<>();
        int size = points.size();
        for (int i = 0; i < size; i++) {
            String value = points.get(i);
            if (i == size - 1) {
                result.add(new ColoredText(value,
                        getResources().getColor(ColorRes7.score_total)));
                continue;
            }
            if ("-".equals(value)) {
                result.add(new ColoredText(value, ColorUtils3.getColor(ResourceUtils.getContext(), ColorRes7.score_empty)));
            } else {
                result.add(new ColoredText(value, ColorUtils3.getColor(ResourceUtils.getContext(), ColorRes7.score_normal)));
            }
        }
        return result;
    }

    @Override
    public int getLayoutId() {
        return LayoutIds6.fragment_basketball_detail;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    /**
     * Builds the type-4 header item with both team names and logos and puts it at index 0.
     */
    public final void addScoreHeader(List<ItemTyped> data) {
        EventPhraseBean scoreData = new EventPhraseBean();
        scoreData.setItemType(4);
        scoreData.setHostTeamName(hostTeamName);
        scoreData.setHostTeamLogo(hostTeamLogo);
        scoreData.setGuestTeamName(guestTeamName);
        scoreData.setGuestTeamLogo(guestTeamLogo);
        data.add(0, scoreData);
    }

    /**
     * Hides the placeholder and ends the pull-to-refresh; every LiveData callback calls it.
     */
    public final void refreshAll() {
        hidePlaceholder();
        finishRefresh();
    }

    // Shows the activity's view only when more leading periods than gap have a score
    public void updateTabVisibility(List<String> points, int gap) {
        // Counts scores from the left and stops at the first "-". For example, quarters with Q1
        // and Q2 scored and Q3 "-" give 2, which is not more than the gap of 2, so the tab stays
        // invisible until Q3 has a score.
        int visibleCount = 0;
        for (int i = 0; i < points.size(); i++) {
            if (!points.get(i).equals("-")) {
                visibleCount += 1;
            } else {
                break;
            }
        }

        boolean isVisible = visibleCount > gap;
        // Only a LiveMultiScreenShellActivity host has the tab view; under any other host this
        // does nothing.
        if (getActivity() instanceof LiveMultiScreenShellActivity) {
            ((LiveMultiScreenShellActivity) getActivity()).periodTabView.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    public void onViewCreated(View parentView) {

    }

    /**
     * Reads the arguments before any request so that matchId is set, then subscribes to pushes and
     * starts the WebView.
     */
    @Override
    public void initData() {
        placeholderView.showLoading();

        loadBasketballDetail();
        // Before the start only the basic data is loaded; phrases are requested later when
        // handleStatus sees status 2 or 3.
        if (matchStatusCode == 0) {
            fetchData();
        } else {
            matchStarted = true;
            fetchData();
            fetchPhrases();
            // Live refreshing is turned on for every started code except 100 and 40 to 43.
            if (matchStatusCode != 100
                    && matchStatusCode != 40
                    && matchStatusCode != 41
                    && matchStatusCode != 42
                    && matchStatusCode != 43) {
                liveRefreshing = true;
            }
        }
        observeEvents();
        initWebView();
    }

    @Override
    public void initViewModel() {
        // Created before initData so the WebView retry handlers can post to it.
        lifecycleHandler = new LifecycleHandler(this);
        viewModel = getViewModel(BasketballStatsViewModel.class);
    }

    @Override
    public void initView() {

        recyclerView = findViewById(ViewIds4.recycler_view);
        placeholderView = findViewById(ViewIds4.placeholder_view);
        refreshLayout = findViewById(ViewIds4.refresh_layout);

        initRefreshLayout();
        setRefreshEnabled(true);
        setLoadMoreEnabled(false);

        adapter = new MatchEventAdapter3(new LinkedList<>());
        recyclerView.setAdapter(adapter);

        // When the adapter reports a period, the phrases are refiltered and shown; the callback's
        // return value is null.
        adapter.setTypeResolver(new Function1<Integer, Integer>() {
            @Override
            public Integer invoke(Integer type) {
                filterByPeriod(type);
                adapter.setNewData(filteredPhrases);
                return null;
            }
        });
        // Header and footer are attached after the adapter exists, since both call into it.
        initHeader(recyclerView);
        initFooter(recyclerView);
    }

    @Override
    public void initObservers() {
        super.initObservers();
        // Both subscriptions use the same key, so each ten-second event reloads the score directly
        // and also runs fetchPhrases.
        LiveEventBus.get("KEY_REFRESH_RATE_10S", Placeholder.class).observe(this,
                (event) -> refreshScoreOnTimer(event));

        LiveEventBus.get("KEY_REFRESH_RATE_10S", Placeholder.class).observe(this,
                (event) -> refreshPhrasesOnTimer(event));

    }

    private void refreshScoreOnTimer(Placeholder event) {
        if (null != viewModel) {
            viewModel.loadScore(matchId);
        }
    }

    private void refreshPhrasesOnTimer(Placeholder event) {
        fetchPhrases();
    }

    /**
     * Time of the last score load that passed the throttle; 0 lets the first call through.
     */
    public long lastRefreshTime = 0;
    public long refreshIntervalMs = 2000L;

    /**
     * Drops calls within refreshIntervalMs of the last load. For example, calls at 0, 1500 and
     * 2100 ms load at 0 and 2100 ms only.
     */
    public final void requestRefreshThrottled() {
        if (System.currentTimeMillis() - lastRefreshTime < refreshIntervalMs) {
            return;
        }
        lastRefreshTime = System.currentTimeMillis();
        viewModel.loadScore(matchId);
    }


    public final void observeEvents() {

        // Registers this match id with the message router before the push subscriptions below are
        // made.
        LiveMessageRouter.setRoomAndServerIds(2, matchId);

        // These subscriptions are tied to the fragment lifecycle and stop when it is destroyed.
        LiveEventBus.get("status_basketball_single", PsStatus.class)
                .observe(this, statusObserver);

        LiveEventBus.get("KEY_DISPATCH_MATCH_PUSH_EVENT", DispatchMatchBean.class)
                .observe(this, dispatchObserver);

        LiveEventBus.get("score_basketball_single", PsScore.class)
                .observe(this, scoreObserver);
    }

    // Drops selector items and puts the new phrases in front of the kept ones
    public final void replacePhrases(List<MatchPhraseBean> newPhrases) {
        List<MatchPhraseBean> phrases = new ArrayList<>();
        // Walks backwards so that removing selector items from the old list does not shift the
        // indexes still to be visited.
        for (int i = this.phrases.size() - 1; i >= 0; i--) {
            ItemTyped itemTyped = this.phrases.get(i);
            if (itemTyped instanceof MatchPhraseBean) {
                MatchPhraseBean phrase = (MatchPhraseBean) itemTyped;
                if (1 == phrase.getItemType()) {
                    this.phrases.remove(i);
                } else {
                    phrases.add(phrase);
                }
            }
        }
        // The kept items were collected in reverse, so reversing restores their order before the
        // new phrases are put in front.
        Collections.reverse(phrases);
        phrases.addAll(0, newPhrases);
        this.phrases = phrases;
        // Refilters with the current period and refreshes; the eventPhrasesLiveData observer
        // refreshes again after this returns.
        filterByPeriod(selectedPeriod);
        refreshList();
    }

    /**
     * Does nothing until initViewModel has run. It loads statistics, asks for a throttled score
     * and requests event phrases for the first real phrase.
     */
    public final void fetchPhrases() {
        if (null == viewModel) {
            return;
        }
        viewModel.loadStatistics(matchId);

        requestRefreshThrottled();

        if (null != phrases && !phrases.isEmpty()) {
            // Selector items of type 1 are skipped, so the id sent is that of the first real
            // phrase; the reply goes through replacePhrases.
            for (ItemTyped itemTyped : phrases) {
                if (itemTyped instanceof MatchPhraseBean) {
                    MatchPhraseBean item = (MatchPhraseBean) itemTyped;
                    if (item.getItemType() == 1) {
                        continue;
                    }
                    int eventPhraseId = item.getId();
                    viewModel.loadEventPhrases(matchId, eventPhraseId);
                    break;
                }
            }
        }
    }

    /**
     * Builds the phrases for one period and collects the distinct periods in first-seen order,
     * then reverses them. For example, periods [4, 4, 3, 2] with index 3 give one phrase, items
     * [2, 3, 4], and a selector in front.
     */
    public Integer filterByPeriod(Integer index) {
        selectedPeriod = index;
        filteredPhrases = new LinkedList<>();
        List<Integer> selectItems = new LinkedList<>();
        for (int i = 0; i < phrases.size(); i++) {
            if (phrases.get(i).getPeriod() == index) {
                filteredPhrases.add(phrases.get(i));
            }
            if (!selectItems.contains(phrases.get(i).getPeriod())) {
                selectItems.add(phrases.get(i).getPeriod());
            }
        }
        Collections.reverse(selectItems);
        // The selector is added only when the period has phrases; otherwise filteredPhrases is
        // empty and the list shows nothing.
        if (filteredPhrases.size() > 0) {
            MatchPhraseBean filterItem = new MatchPhraseBean();
            filterItem.setSelectIndex(index);
            filterItem.setSelectItems(selectItems);
            filterItem.setItemType(1);
            filteredPhrases.add(0, filterItem);
        }

        // Returns null because the result is not used.
        return null;
    }


}
