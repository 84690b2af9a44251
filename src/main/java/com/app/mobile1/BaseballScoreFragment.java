/*
 * Shows one baseball match's score table, with a score for each inning. The data comes from
 * view-model loads and from live push events. initArguments reads the match item from the
 * arguments and binds the views. initView then sets the eleven column titles, loads both logos and
 * subscribes to the push channels. If the status code is 0 it shows a message; otherwise it loads
 * the score. Loaded results reach the observer set in initObservers. Pushed scores go through
 * onScoreChanged, which drops empty pushes. Status and dispatch pushes trigger at most one extra
 * load, guarded by hasAutoRefreshed. showScore turns the ten periods plus the current total into
 * two rows of colored text.
 */
package com.app.mobile1;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.baselib.data.match.MatchScheduleTodayPeriodItemBean;
import com.fennevo.mobile.baselib.data.match.MatchScheduleTodayPeriodItemScoreBean;
import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView;
import com.fennevo.mobile.common.im.entity.BaseballAllScore;
import com.fennevo.mobile.common.im.entity.PsStatus;
import com.fennevo.mobile.common.widget.MultTextView;
import com.fennevo.mobile.kqd.data.DispatchMatchBean;
import com.fennevo.mobile.kqd.data.MatchItemBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：棒球比分
 */
public class BaseballScoreFragment extends BaseFragment6 {
    /**
     * Created in initViewModel; every load in this class goes through loadScore on it, and its
     * results come back through the observer registered in initObservers.
     */
    public BaseballViewModel viewModel;

    public PlaceholderView placeholderView;
    public SmartRefreshLayout refreshLayout;

    public MultTextView periodTitleView;
    public MultTextView team1ScoreView;
    public MultTextView team2ScoreView;
    public ImageView hostLogoView;
    public ImageView guestLogoView;

    /**
     * These four fields are copied from the MatchItemBean argument in initArguments. They keep
     * their defaults (0 and null) when the argument or the bean is missing.
     */
    public int matchId;
    public int matchStatusCode;
    public String hostTeamLogo;
    public String guestTeamLogo;

    /**
     * Set to true when initView or refreshIfFinished starts a load. While it is true, status and
     * dispatch pushes start no further load. A match that was not at status 0 when opened is
     * therefore never reloaded by those pushes.
     */
    public boolean hasAutoRefreshed = false;

    /**
     * The "matchItem" key must match the one read in initArguments.
     */
    public static BaseballScoreFragment newInstance(MatchItemBean matchItem) {
        Bundle args = new Bundle();
        args.putParcelable("matchItem", matchItem);
        BaseballScoreFragment fragment = new BaseballScoreFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return LayoutIds6.jm0;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    public boolean isPlaceholderEnabled() {
        return true;
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads the score; the initObservers callback finishes the refresh
        // header on both success and error.
        viewModel.loadScore(matchId);
    }

    @Override
    public void initViewModel() {
        viewModel = getViewModel(BaseballViewModel.class);
    }

    @Override
    public void initObservers() {
        // Both callbacks hide the loading view and finish the refresh first, so neither the
        // spinner nor the refresh header stays up whatever the outcome.
        viewModel.getScoreLiveData().observe(this, new ResultObserver2<BaseballAllScore>() {
            @Override
            public void onSuccess(BaseballAllScore data) {
                hidePlaceholderLoading();
                finishRefresh();

                // A successful load with a null body shows the message placeholder instead of
                // filling the table.
                if (data != null) {
                    showScore(data);
                } else {
                    showPlaceholderMessage("");
                }
            }

            @Override
            public void onError(int code, String errorText) {
                hidePlaceholderLoading();
                finishRefresh();
                showPlaceholderError("");
            }
        });
    }

    @Override
    public void initArguments() {
        // With no bundle or no match item, matchId and matchStatusCode stay 0, and that 0 status
        // makes initView show the not-started message instead of loading.
        Bundle bundle = getArguments();
        if (bundle != null) {
            MatchItemBean matchItem = bundle.getParcelable("matchItem");
            if (matchItem != null) {
                matchId = matchItem.getMatchId();
                matchStatusCode = matchItem.getMatchStatusCode();
                hostTeamLogo = matchItem.getHostTeamLogo();
                guestTeamLogo = matchItem.getGuestTeamLogo();
            }
        }

        // These views are bound here, and initView, showScore and setRetryListener dereference
        // them, so those methods depend on this lookup having run first.
        periodTitleView = (MultTextView) findViewById(ViewIds4.d9y);
        team1ScoreView = (MultTextView) findViewById(ViewIds4.d97);
        team2ScoreView = (MultTextView) findViewById(ViewIds4.d9s);
        hostLogoView = (ImageView) findViewById(ViewIds4.d9l);
        guestLogoView = (ImageView) findViewById(ViewIds4.d9u);
        placeholderView = (PlaceholderView) findViewById(ViewIds4.ce);
        refreshLayout = (SmartRefreshLayout) findViewById(ViewIds4.jmf);
        // Pull-to-refresh is turned on and load-more off; a pull calls onRefresh.
        initRefreshLayout();
        setLoadMoreEnabled(false);
        setRefreshEnabled(true);
    }

    @Override
    public void initView() {
        getPlaceholderView().showLoading();
        // There are eleven columns: innings 1 to 9, overtime, and total. showScore always produces
        // eleven values per team in this same order, so titles and scores line up.
        String[] titles = new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9", "OT", "总"};
        periodTitleView.setTexts(titles);

        ImageLoader.loadCoverImage(getContext(), hostTeamLogo, hostLogoView);
        ImageLoader.loadCoverImage(getContext(), guestTeamLogo, guestLogoView);

        observeLiveEvents();

        setRetryListener();

        // A status code of 0, which is also the default when no argument was given, shows a
        // message and skips the load. Any other code loads at once and sets hasAutoRefreshed, so
        // later finish pushes do not load again.
        if (matchStatusCode == 0) {
            showPlaceholderMessage(ResourceUtils.getString(StringRes5.xg));
        } else {
            hasAutoRefreshed = true;
            viewModel.loadScore(matchId);
        }

        //刷新
        LiveEventBus.get("KEY_REFRESH_RATE_60S", Placeholder.class).observe(this, new Observer<Placeholder>() {
            @Override
            public void onChanged(Placeholder placeholder) {
                // Every event on this channel reloads the score, whatever the match status or
                // hasAutoRefreshed, so even a not-started match is reloaded here.
                viewModel.loadScore(matchId);
            }
        });
    }

    @Override
    public void onViewCreated(View view) {

    }

    public final void observeLiveEvents() {
        // Registers this match id with the router before the score, status and dispatch channels
        // are observed; all three observers are bound to this fragment's lifecycle.
        LiveMessageRouter.setRoomAndServerIds(3, matchId);
        LiveEventBus.get("matchScoreBaseball_single", BaseballAllScore.class).observe(this, scoreObserver);
        LiveEventBus.get("status_baseball_single", PsStatus.class).observe(this, statusObserver);
        LiveEventBus.get("KEY_DISPATCH_MATCH_PUSH_EVENT", DispatchMatchBean.class).observe(this, dispatchObserver);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Builds one string per column for each team: periods 1 to 10, then the current total, with
     * "-" for a missing period, so both lists always hold eleven entries. Example: period1 is 2:0,
     * periods 2 to 10 are null and current is 2:0. The host row is then [2, -, …, -, 2] and the
     * guest row is [0, -, …, -, 0].
     */
    public final void showScore(BaseballAllScore scoreBean) {
        List<String> scoreListHost = new ArrayList<>();
        List<String> scoreListGuest = new ArrayList<>();

        MatchScheduleTodayPeriodItemBean period1 = scoreBean.getPeriod1();
        if (period1 != null) {
            String team1 = period1.getTeam1() + "";
            String team2 = period1.getTeam2() + "";
            scoreListHost.add(team1);
            scoreListGuest.add(team2);
        } else {
            scoreListHost.add("-");
            scoreListGuest.add("-");
        }

        MatchScheduleTodayPeriodItemBean period2 = scoreBean.getPeriod2();
        if (period2 != null) {
            String team1 = period2.getTeam1() + "";
            String team2 = period2.getTeam2() + "";
            scoreListHost.add(team1);
            scoreListGuest.add(team2);
        } else {
            scoreListHost.add("-");
            scoreListGuest.add("-");
        }

        MatchScheduleTodayPeriodItemBean period3 = scoreBean.getPeriod3();
        if (period3 != null) {
            String team1 = period3.getTeam1() + "";
            String team2 = period3.getTeam2() + "";
            scoreListHost.add(team1);
            scoreListGuest.add(team2);
        } else {
            scoreListHost.add("-");
            scoreListGuest.add("-");
        }

        MatchScheduleTodayPeriodItemBean period4 = scoreBean.getPeriod4();
        if (period4 != null) {
            String team1 = period4.getTeam1() + "";
            String team2 = period4.getTeam2() + "";
            scoreListHost.add(team1);
            scoreListGuest.add(team2);
        } else {
            scoreListHost.add("-");
            scoreListGuest.add("-");
        }

        MatchScheduleTodayPeriodItemBean period5 = scoreBean.getPeriod5();
        if (period5 != null) {
            String team1 = period5.getTeam1() + "";
            String team2 = period5.getTeam2() + "";
            scoreListHost.add(team1);
            scoreListGuest.add(team2);
        } else {
            scoreListHost.add("-");
            scoreListGuest.add("-");
        }

        MatchScheduleTodayPeriodItemBean period6 = scoreBean.getPeriod6();
        if (period6 != null) {
            String team1 = period6.getTeam1() + "";
            String team2 = period6.getTeam2() + "";
            scoreListHost.add(team1);
            scoreListGuest.add(team2);
        } else {
            scoreListHost.add("-");
            scoreListGuest.add("-");
        }

        MatchScheduleTodayPeriodItemBean period7 = scoreBean.getPeriod7();
        if (period7 != null) {
            String team1 = period7.getTeam1() + "";
            String team2 = period7.getTeam2() + "";
            scoreListHost.add(team1);
            scoreListGuest.add(team2);
        } else {
            scoreListHost.add("-");
            scoreListGuest.add("-");
        }

        MatchScheduleTodayPeriodItemBean period8 = scoreBean.getPeriod8();
        if (period8 != null) {
            String team1 = period8.getTeam1() + "";
            String team2 = period8.getTeam2() + "";
            scoreListHost.add(team1);
            scoreListGuest.add(team2);
        } else {
            scoreListHost.add("-");
            scoreListGuest.add("-");
        }

        MatchScheduleTodayPeriodItemBean period9 = scoreBean.getPeriod9();
        if (period9 != null) {
            String team1 = period9.getTeam1() + "";
            String team2 = period9.getTeam2() + "";
            scoreListHost.add(team1);
            scoreListGuest.add(team2);
        } else {
            scoreListHost.add("-");
            scoreListGuest.add("-");
        }

        MatchScheduleTodayPeriodItemBean period10 = scoreBean.getPeriod10();
        if (period10 != null) {
            String team1 = period10.getTeam1() + "";
            String team2 = period10.getTeam2() + "";
            scoreListHost.add(team1);
            scoreListGuest.add(team2);
        } else {
            scoreListHost.add("-");
            scoreListGuest.add("-");
        }

        MatchScheduleTodayPeriodItemScoreBean current = scoreBean.getCurrent();
        if (current != null) {
            String team1 = current.getTeam1() + "";
            String team2 = current.getTeam2() + "";
            scoreListHost.add(team1);
            scoreListGuest.add(team2);
        } else {
            scoreListHost.add("-");
            scoreListGuest.add("-");
        }

        if (scoreListHost.size() > 0) {
            List<ColoredText> textViews = buildTextViews(scoreListHost);
            team1ScoreView.setTexts(textViews);
        }

        if (scoreListGuest.size() > 0) {
            List<ColoredText> textViews1 = buildTextViews(scoreListGuest);
            team2ScoreView.setTexts(textViews1);
        }
    }

    /**
     * The observers are held in fields initialised at construction, so they already exist when
     * observeLiveEvents passes them to observe.
     */
    public Observer dispatchObserver = (Observer<DispatchMatchBean>) this::onDispatchMatch;

    public Observer<PsStatus> statusObserver = status -> {
        onStatusChanged(status);
    };

    public Observer<BaseballAllScore> scoreObserver = score -> {
        onScoreChanged(score);
    };

    /**
     * A dispatch push is repackaged as a PsStatus carrying the match id and status, so it goes
     * through the same finish check as a status push.
     */
    private void onDispatchMatch(DispatchMatchBean data) {
        if (data != null) {
            PsStatus status = new PsStatus();
            status.setStatus(data.getMatchStatus());
            status.setMatchId(data.getMatchId());
            refreshIfFinished(status);
        }
    }

    private void onStatusChanged(PsStatus status) {
        if (status != null) {
            refreshIfFinished(status);
        }
    }

    private void onScoreChanged(BaseballAllScore score) {
        if (score != null) {
            // Pushes with no first inning or with no runs in any inning are dropped, so they never
            // replace a shown score or the loading view.
            if (isScoreEmpty(score)) {
                return;
            }

            // A non-empty push fills the table directly from the pushed data, with no network
            // load, and replaces the loading view if it is still shown.
            hidePlaceholderLoading();

            setRefreshEnabled(true);

            showScore(score);
        }
    }

    /**
     * 生成带颜色的比分文字，最后一项为总分
     */
    public final List<ColoredText> buildTextViews(List<String> list) {
        List<ColoredText> coloredTexts = new ArrayList<>();
        int size = list.size();
        for (int i = 0; i < size; i++) {
            String title = list.get(i);
            // For the eleven-entry rows from showScore, index 10 is the total and always gets the
            // total color, even when it is "-". Earlier entries get one color for "-" and another
            // for a score.
            if (i == size - 1) {
                coloredTexts.add(new ColoredText(title, getResources().getColor(ColorRes7.ky)));
            } else {
                if ("-".equals(title)) {
                    int color = ColorUtils3.getColor(ResourceUtils.getContext(), ColorRes7.i1);
                    coloredTexts.add(new ColoredText(title, color));
                } else {
                    int color = ColorUtils3.getColor(ResourceUtils.getContext(), ColorRes7.fx);
                    coloredTexts.add(new ColoredText(title, color));
                }
            }
        }
        return coloredTexts;
    }

    /**
     * 设置重试
     */
    public final void setRetryListener() {
        // Retry on the error page shows the loading view again and reloads; the result arrives
        // through the initObservers callback.
        placeholderView.setPageErrorRetryListener(view -> onRetryClick(view));
    }

    private void onRetryClick(View view) {
        showPlaceholderLoading();
        viewModel.loadScore(matchId);
    }

    /**
     * 第一节比分为空或各节双方均为0时视为无比分
     */
    public final boolean isScoreEmpty(BaseballAllScore score) {
        MatchScheduleTodayPeriodItemBean period1 = score.getPeriod1();
        // A missing first period makes the score count as empty even if later periods have runs.
        if (period1 == null) return true;
        boolean isEmpty = true;
        MatchScheduleTodayPeriodItemBean[] periods = {period1, score.getPeriod2(), score.getPeriod3(),
                score.getPeriod4(), score.getPeriod5(), score.getPeriod6(), score.getPeriod7(),
                score.getPeriod8(), score.getPeriod9(), score.getPeriod10()};
        for (MatchScheduleTodayPeriodItemBean period : periods) {
            if (period == null) continue;
            Integer team1 = period.getTeam1();
            Integer team2 = period.getTeam2();
            // && binds tighter than ||, so a period counts as scored when either side is non-null
            // and non-zero. Example: all periods are 0:0 except period 9 at 1:0, so the method
            // returns false and the push is shown.
            if (team1 != null && team1 != 0 || team2 != null && team2 != 0) {
                isEmpty = false;
            }
        }
        return isEmpty;
    }

    public final void refreshIfFinished(PsStatus psStatus) {
        // Only status 2 or 3 for this same matchId can trigger a load, and only while
        // hasAutoRefreshed is false. The flag is set before loading, so repeated pushes load once.
        if (matchId == psStatus.getMatchId() && (psStatus.getStatus() == 2 || psStatus.getStatus() == 3)) {
            if (!hasAutoRefreshed) {
                hasAutoRefreshed = true;
                viewModel.loadScore(matchId);
            }
        }
    }
}
