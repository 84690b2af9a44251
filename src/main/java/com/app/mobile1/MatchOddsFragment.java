/*
 * Shows a pre-match comparison of a host and a guest team: goal timing and distribution,
 * recent-form rates with result charts, and league-table rows. The team info arrives as a fragment
 * argument. It is handed to the view model and also drives the names and logos set in initView.
 * loadAllData starts three view-model loads, and each has its own observer in initObservers that
 * renders its section. Selector and tab listeners reload only the recent-records section, using
 * the current UI state. Refresh and retry put every control back to its first state and then
 * reload all three.
 */
package com.app.mobile1;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import com.fennevo.mobile.base.utils.launcher.entity.MatchLibDetailParams;
import com.fennevo.mobile.baselib.api.entity.GoalDistributeResult;
import com.fennevo.mobile.baselib.api.entity.MatchTeamInfo;
import com.fennevo.mobile.baselib.api.entity.TeamIntegralRank;
import com.fennevo.mobile.baselib.api.entity.TeamIntegralRecord;
import com.fennevo.mobile.baselib.api.entity.TeamRecentRecord;
import com.fennevo.mobile.baselib.api.entity.TeamRecentRecordData;
import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView;
import com.fennevo.mobile.common.widget.PointsView;
import com.fennevo.mobile.common.widget.RateBarView;
import com.fennevo.mobile.common.widget.SelectorView;
import com.fennevo.mobile.widget.PlainDrawableLoader;
import com.fennevo.mobile.widget.PowerTextView;
import com.fennevo.mobile.widget.RangeSeekBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MatchOddsFragment extends BaseRefreshFragment {

    public MatchTeamDataViewModel viewModel;
    public FragmentMatchStatsBinding binding;
    public MatchTeamInfo teamInfo;
    /**
     * One instance serves as the image loader for all six team-name text views, since every loader
     * getter below returns it.
     */
    public PlainDrawableLoader imageLoaderFactory = new PlainDrawableLoader();


    /**
     * The team info is stored under the key "data", which is the same key initViewModel reads
     * back.
     */
    public static MatchOddsFragment newInstance(MatchTeamInfo data) {
        MatchOddsFragment fragment = new MatchOddsFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void setupScrollContent(NestedScrollView scrollContent) {
        // The binding is attached straight into the scroll container. initView, the listeners and
        // the observers all dereference binding, so they rely on this having run first.
        binding = FragmentMatchStatsBinding.inflate(LayoutInflater.from(scrollContent.getContext()), scrollContent, true);
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        // The placeholder is given a transparent background each time it is requested, so the
        // scroll content behind it shows through.
        placeholderView.setBackgroundResource(R.color.transparent);
        return placeholderView;
    }

    /**
     * For 10 or fewer items it reverses the list it was given in place and returns that same list,
     * so 6 results a..f come back as f..a. For more than 10 it reverses each block of 10
     * separately and returns a new list, so 20 items become items 10..1 followed by 20..11. The
     * block views come from subList, so the input list is reordered as well.
     */
    public static List<String> reverseEveryTen(List<String> list) {
        if (list.size() <= 10) {
            Collections.reverse(list);
        } else {
            List<List<String>> parts = partition(list, 10);
            for (List<String> part : parts) {
                Collections.reverse(part);
            }
            List<String> result = new ArrayList<>();
            for (List<String> part : parts) {
                result.addAll(part);
            }
            list = result;
        }
        return list;
    }

    /**
     * Returns subList views of the input, not copies. Every block holds partitionSize items except
     * a shorter last one, so 23 items at size 10 give blocks of 10, 10 and 3.
     */
    public static List<List<String>> partition(List<String> list, int partitionSize) {
        List<List<String>> parts = new ArrayList<>();
        int size = list.size();
        for (int i = 0; i < size; i += partitionSize) {
            parts.add(list.subList(i, Math.min(size, i + partitionSize)));
        }
        return parts;
    }

    /**
     * Shows the loading placeholder first; one of the observers hides it when its result arrives.
     */
    @Override
    public void onRefresh() {
        showPlaceholderLoading();
        loadAllData();
    }

    /**
     * A missing "data" entry is replaced by an empty MatchTeamInfo. If there are no arguments at
     * all, teamInfo stays null, and initView would then fail on its first use.
     */
    @Override
    public void initViewModel() {
        viewModel = getViewModel(MatchTeamDataViewModel.class);
        BaseBundle bundle = getArguments();
        if (bundle != null) {
            teamInfo = (MatchTeamInfo) bundle.get("data");
            if (null == teamInfo) {
                teamInfo = new MatchTeamInfo();
            }
            viewModel.setMatchTeamInfo(teamInfo);
        }
    }

    @Override
    public void initView() {
        super.initView();
        // The row labels are built from AppConfig2 values with a percent sign appended, and the
        // handicap-rate label also carries its note in full-width parentheses.
        binding.winRatePoints.getTvName().setText(AppConfig2.winRateName + "%");
        binding.asiaRatePoints.getTvName().setText(AppConfig2.asiaRateName + "（" + AppConfig2.asiaRateNote + "）%");
        // The host names draw their logo on the left and the guest names on the right. Each text
        // view is given a loader before its drawable is set, and every loader resolves to the same
        // shared instance.
        binding.tvRecentHostName.setImageLoaderFactory(this::getHostNameLoader);
        binding.tvIntegralHostName.setImageLoaderFactory(this::getHostTeamLoader);
        binding.tvGoalHostName.setImageLoaderFactory(this::getHostGoalLoader);
        binding.tvRecentHostName.setDrawableLeft(teamInfo.getHostTeamLogo());
        binding.tvIntegralHostName.setDrawableLeft(teamInfo.getHostTeamLogo());
        binding.tvGoalHostName.setDrawableLeft(teamInfo.getHostTeamLogo());

        ImageLoader.loadCoverImage(getContext(), teamInfo.getHostTeamLogo(), binding.winRecordDetails.getHomeLogo());
        ImageLoader.loadCoverImage(getContext(), teamInfo.getHostTeamLogo(), binding.asiaRecordDetails.getHomeLogo());
        ImageLoader.loadCoverImage(getContext(), teamInfo.getHostTeamLogo(), binding.dxRecordDetails.getHomeLogo());

        binding.tvRecentGuestName.setImageLoaderFactory(this::getGuestLogoLoader);
        binding.tvIntegralGuestName.setImageLoaderFactory(this::getGuestNameLoader);
        binding.tvGoalGuestName.setImageLoaderFactory(this::getHostLogoLoader);

        binding.tvRecentGuestName.setDrawableRight(teamInfo.getGuestTeamLogo());
        binding.tvIntegralGuestName.setDrawableRight(teamInfo.getGuestTeamLogo());
        binding.tvGoalGuestName.setDrawableRight(teamInfo.getGuestTeamLogo());

        ImageLoader.loadCoverImage(getContext(), teamInfo.getGuestTeamLogo(), binding.asiaRecordDetails.getAwayLogo());
        ImageLoader.loadCoverImage(getContext(), teamInfo.getGuestTeamLogo(), binding.winRecordDetails.getAwayLogo());
        ImageLoader.loadCoverImage(getContext(), teamInfo.getGuestTeamLogo(), binding.dxRecordDetails.getAwayLogo());

        binding.tvRecentHostName.setText(teamInfo.getHostTeamName());
        binding.tvIntegralHostName.setText(teamInfo.getHostTeamName());

        binding.tvGoalHostName.setText(teamInfo.getHostTeamName());

        binding.tvRecentGuestName.setText(teamInfo.getGuestTeamName());
        binding.tvIntegralGuestName.setText(teamInfo.getGuestTeamName());

        binding.tvGoalGuestName.setText(teamInfo.getGuestTeamName());

        // The tab labels line up with toMatchCount: index 0 gives 6, index 1 gives 10 and index 2
        // gives 20. Selecting index 0 here matches the count of 6 that loadAllData requests.
        binding.matchCountTab.setItems("6场","10场","20场");
        binding.matchCountTab.setSelectItem(0);

        //胜负走势
        binding.winRecordDetails.showTipViews();
        // This tip text fits the default count of 6. onMatchCountSelected rewrites it using the
        // name of the selected tab.
        binding.winRecordDetails.setTipText("（近6场，由远及近）");
        // All three record charts map the values 1, -1 and 0 to the same drawables, so their icons
        // stay consistent.
        binding.winRecordDetails.setChartImage(1,R.drawable.jo0);
        binding.asiaRecordDetails.setChartImage(1,R.drawable.jo0);
        binding.dxRecordDetails.setChartImage(1,R.drawable.jo0);

        binding.winRecordDetails.setChartImage(-1,R.drawable.jos);
        binding.asiaRecordDetails.setChartImage(-1,R.drawable.jos);
        binding.dxRecordDetails.setChartImage(-1,R.drawable.jos);

        binding.winRecordDetails.setChartImage(0,R.drawable.jo8);
        binding.asiaRecordDetails.setChartImage(0,R.drawable.jo8);
        binding.dxRecordDetails.setChartImage(0,R.drawable.jo8);
    }


    /**
     * Each period number p covers minutes (p-1)*15 to p*15, and each becomes both a seek-bar range
     * and a part of the text. For example, [2, 6] gives the ranges 15-30 and 75-90 and the text
     * "…15'-30'，75'-90'". A null or empty list clears the seek bar and shows a fixed placeholder
     * sentence.
     */
    public final void setGoalPeriodText(List<Integer> periods) {
        if (periods == null || periods.size() == 0) {
            binding.goalPeriodSeekBar.setProgress(null);
            binding.tvGoalPeriod.setText("两队最易进球时间段为00‘-00’");
            return;
        }
        StringBuilder text = new StringBuilder("两队最易进球时间段为");
        List<RangeSeekBar.Range> ranges = new ArrayList<>(periods.size());
        boolean isNotFirst = false;
        int temp, start, end;
        for (Integer period : periods) {
            if (isNotFirst) {
                text.append("，");
            }
            // A period of 0 or less is clamped to a start of 0. The end still uses the raw value,
            // so a period of 0 yields the range 0-0.
            temp = period > 0 ? period - 1 : 0;
            start = temp * 15;
            end = period * 15;
            // A start minute of 0 is written as "00", so period 1 reads "00'-15'".
            if (start == 0) {
                text.append("00");
            } else {
                text.append(start);
            }
            text.append("'-");
            text.append(end);
            text.append("'");
            ranges.add(new RangeSeekBar.Range(start, end));
            isNotFirst = true;
        }
        binding.goalPeriodSeekBar.setProgress(ranges);
        binding.tvGoalPeriod.setText(text.toString());
    }

    /**
     * The strictly higher side gets its own highlight drawable. On a tie, the host keeps its
     * drawable from the lower case and the guest keeps its drawable from the higher case.
     */
    public final void setRateColors(RateBarView rateView1, RateBarView rateView2, float r1, float r2) {
        if (r1 > r2) {
            rateView1.setHigh(R.drawable.ds);
            rateView2.setHigh(R.drawable.d7);
        } else if (r1 < r2) {
            rateView1.setHigh(R.drawable.dl);
            rateView2.setHigh(R.drawable.d8);
        } else {
            rateView1.setHigh(R.drawable.dl);
            rateView2.setHigh(R.drawable.d7);
        }
    }

    /**
     * 两边文本都为 "-" 时隐藏该行
     */
    public final void bindRateRowDefault(PointsView view, float hostRate, float guestRate, String host, String guest){
        bindRateRowTexts(view,hostRate,guestRate,host,guest,true);
    }

    /**
     * The row is hidden only when both texts are exactly "-" and riskm1m2 is true. The
     * recent-records rows pass false, so they stay visible even when empty. Otherwise the raw
     * rates feed both the bar colours and the bar lengths.
     */
    public final void bindRateRowTexts(PointsView view, float hostRate, float guestRate,
                                  String hostText, String guestText, boolean riskm1m2){
        if ("-".equals(hostText) && "-".equals(guestText) && riskm1m2) {
            view.setVisibility(View.GONE);
            return;
        }
        view.setVisibility(View.VISIBLE);
        setRateColors(view.getHomeRateBar(), view.getAwayRateBar(), hostRate, guestRate);

        view.getHomeRateBar().setRate(hostRate);
        view.getAwayRateBar().setRate(guestRate);
        view.getTvHome().setText(hostText);
        view.getTvAway().setText(guestText);
    }

    /**
     * A null or empty side becomes "-", and only two empty sides collapse to a single "-". For
     * example, ("12", null) gives "12/-".
     */
    public final String formatSlashPairSafe(String left, String right) {
        if (isEmptyText(left) && isEmptyText(right)) {
            return "-";
        }
        return String.format("%s/%s", isEmptyText(left) ? "-" : left, isEmptyText(right) ? "-" : right);
    }

    /**
     * This follows the same rule for three values, so (null, "3", null) gives "-/3/-" and three
     * empty values give "-".
     */
    public final String formatSlashTripleSafe(String a, String b, String c) {
        if (isEmptyText(a) && isEmptyText(b) && isEmptyText(c)) {
            return "-";
        }
        return String.format("%s/%s/%s",
                isEmptyText(a) ? "-" : a,
                isEmptyText(b) ? "-" : b,
                isEmptyText(c) ? "-" : c);
    }

    /**
     * For example, ("12", "1.5") gives "12(1.5)". This form is used for the host column.
     */
    public final String formatParenPairSafe(String left, String right) {
        if (isEmptyText(left) && isEmptyText(right)) {
            return "-";
        }
        return String.format("%s(%s)",
                isEmptyText(left) ? "-" : left,
                isEmptyText(right) ? "-" : right);
    }

    /**
     * The same two values are written in mirrored order for the guest column: ("12", "1.5") gives
     * "(1.5)12". Empty parts become "-", and two empty parts give "-".
     */
    public final String formatReversedParenPairSafe(String a, String b) {
        if (isEmptyText(a) && isEmptyText(b)) {
            return "-";
        }
        return String.format("(%s)%s",
                isEmptyText(b) ? "-" : b,
                isEmptyText(a) ? "-" : a);
    }

    /**
     * Any index other than 1 or 2, including -1, falls back to 6.
     */
    public final int toMatchCount(int matchSelectIndex) {
        return matchSelectIndex == 1 ? 10 : matchSelectIndex == 2 ? 20 : 6;
    }

    /**
     * All six getters return the same shared loader. The separate names exist only as method
     * references in initView.
     */
    private PowerTextView.ImageLoader getHostLogoLoader() {
        return imageLoaderFactory;
    }

    private PowerTextView.ImageLoader getHostNameLoader() {
        return imageLoaderFactory;
    }

    private PowerTextView.ImageLoader getHostTeamLoader() {
        return imageLoaderFactory;
    }

    private PowerTextView.ImageLoader getHostGoalLoader() {
        return imageLoaderFactory;
    }


    private PowerTextView.ImageLoader getGuestLogoLoader() {
        return imageLoaderFactory;
    }

    private PowerTextView.ImageLoader getGuestNameLoader() {
        return imageLoaderFactory;
    }

    /**
     * The arguments match the reset state of the controls: the goal-side selector is off, the
     * count is 6, and both recent selectors are off.
     */
    public final void loadAllData() {
        viewModel.loadGoalDistributeResult(false);
        viewModel.loadTeamIntegralRecords();
        viewModel.loadTeamRecentRecords(6, false, false);
    }

    /**
     * All three observers send their failures here. It ends every loading indicator, and it shows
     * the message only when ErrorToastPolicy does not suppress it.
     */
    public void onLoadError(int code, String msg) {
        dismissLoadingDialog();
        hidePlaceholderLoading();
        refreshLayout.finishRefresh();
        if (!ErrorToastPolicy.isSuppressed()) {
            showTip(msg);
        }
    }

    @Override
    public void setupListeners() {
        // It opens match detail with the league and season from teamInfo, then sets the push
        // manager's current match id to 0.
        loadingImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MatchDetailNavigator.openMatchDetail(getActivity(),
                        new MatchLibDetailParams(1, teamInfo.getLeagueId(), teamInfo.getSeasonId()));
                FootballPushManager.getInstance().setCurrentMatchId(0L);
            }
        });
        placeholderView.setPageErrorRetryListener(this::onRetry);
        // setSelectItemNoAction resets the tab without firing onMatchCountSelected, so only the
        // onRefresh call triggers loading. Without it, the recent records would be requested
        // twice.
        refreshLayout.setOnRefreshListener(new ResultListener() {
            @Override
            public void onResult2(@NonNull RefreshLayout refreshLayout) {
                binding.goalSideSelector.setSelected(false);
                binding.recentSideSelector.setSelected(false);
                binding.recentScopeSelector.setSelected(false);
                binding.matchCountTab.setSelectItemNoAction(0);
                onRefresh();
            }
        });
        // The goal-side selector reloads only the goal distribution. The other three controls each
        // reload the recent records, combining their own new value with the current state of the
        // other two.
        binding.goalSideSelector.addSelectedListener(this::onHomeAwayToggled);
        binding.matchCountTab.setOnItemClickListener(this::onMatchCountSelected);
        binding.recentSideSelector.addSelectedListener(this::onWinToggled);
        binding.recentScopeSelector.addSelectedListener(new SelectorView.OnSelectedListener() {
            @Override
            public void onSelected(boolean selected) {
                showLoadingDialog();
                // The newly selected value is passed directly instead of being read back from the
                // selector.
                viewModel.loadTeamRecentRecords(toMatchCount(binding.matchCountTab.getCurrentSelected()), binding.recentSideSelector.isSelected(), selected);
            }
        });
    }

    /**
     * The selected state is passed as the single flag for loadGoalDistributeResult.
     */
    private void onHomeAwayToggled(boolean selected) {
        showLoadingDialog();
        viewModel.loadGoalDistributeResult(selected);
    }

    /**
     * The tip text takes the name of the selected tab, such as "10场", so the chart caption matches
     * the new count.
     */
    private void onMatchCountSelected(int index) {
        showLoadingDialog();
        binding.winRecordDetails.setTipText(String.format("（近%s，由远及近）", binding.matchCountTab.getCurrentSelectedName()));
        viewModel.loadTeamRecentRecords(toMatchCount(index), binding.recentSideSelector.isSelected(), binding.recentScopeSelector.isSelected());
    }

    private void onWinToggled(boolean selected) {
        showLoadingDialog();
        viewModel.loadTeamRecentRecords(toMatchCount(binding.matchCountTab.getCurrentSelected()), selected, binding.recentScopeSelector.isSelected());
    }

    /**
     * This performs the same reset-then-reload steps as the pull-to-refresh listener.
     */
    private void onRetry(View view) {
        binding.goalSideSelector.setSelected(false);
        binding.recentSideSelector.setSelected(false);
        binding.recentScopeSelector.setSelected(false);
        binding.matchCountTab.setSelectItemNoAction(0);
        onRefresh();
    }

    @Override
    public void initObservers() {
        super.initObservers();
        // Every success handler ends the dialog, the placeholder and the refresh animation, so
        // whichever of the three results arrives first stops them.
        viewModel.goalDistributeResult.observe(this, new ResultObserver2<GoalDistributeResult>() {
            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                onLoadError(code, msg);
            }

            @Override
            public void onSuccess(GoalDistributeResult data) {
                dismissLoadingDialog();
                hidePlaceholderLoading();
                refreshLayout.finishRefresh();
                setGoalPeriodText(data.getMostGoalPeriod());
                binding.tvHostTotalGoal.setText(data.getHostTeamTotalGoal());
                binding.tvGuestTotalGoal.setText(data.getGuestTeamTotalGoal());
                // The highlighted text and the tick labels for each team's distribution bar both
                // come from that team's distribution object.
                binding.hostGoalDistribute.setHighText(data.getHostTeamGoalDistribute().getMaxPart());
                binding.guestGoalDistribute.setHighText(data.getGuestTeamGoalDistribute().getMaxPart());
                binding.hostGoalDistribute.setTickMarkTextArray(data.getHostTeamGoalDistribute().toArray());
                binding.guestGoalDistribute.setTickMarkTextArray(data.getGuestTeamGoalDistribute().toArray());
            }
        });
        viewModel.teamRecentRecord.observe(this, new ResultObserver2<TeamRecentRecord>() {
            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                onLoadError(code, msg);
            }

            @Override
            public void onSuccess(TeamRecentRecord data) {
                dismissLoadingDialog();
                hidePlaceholderLoading();
                refreshLayout.finishRefresh();

                // The host column is filled from the home record and the guest column from the
                // away record.
                TeamRecentRecordData hostData = data.getHomeTeamRecord();
                TeamRecentRecordData guestData = data.getAwayTeamRecord();

                // Passing false keeps these rows visible when both texts are "-". Host texts use
                // the value(sub) form and guest texts use the mirrored (sub)value form.
                bindRateRowTexts(binding.recentGoalsPoints, hostData.getHostGoalsRate(), guestData.getHostGoalsRate(),
                        formatParenPairSafe(hostData.getTotalGoals(), hostData.getPointsGetPerGame()),
                        formatReversedParenPairSafe(guestData.getTotalGoals(), guestData.getPointsGetPerGame()),false);

                //失球率
                bindRateRowTexts(binding.recentLoseGoalsPoints, hostData.getHostLoseGoalsRate(), guestData.getHostLoseGoalsRate(),
                            formatParenPairSafe(hostData.getTotalLoseGoals(), hostData.getPointsLostPerGame()),
                            formatReversedParenPairSafe(guestData.getTotalLoseGoals(), guestData.getPointsLostPerGame()),false);

                //胜率
                String wRate = hostData.getWRate();
                // The displayed text falls back to "-", but the bar still converts the raw value.
                // For example, "65" becomes 0.65.
                if (isEmptyText(wRate)) {
                    wRate = "-";
                }
                String gRate = guestData.getWRate();
                if (isEmptyText(gRate)) {
                    gRate = "-";
                }
                // The divide by 100 turns a percentage string into a 0-1 fraction, so "40" and
                // "60" give bars of 0.4 and 0.6. The guest is then the higher side in
                // setRateColors.
                bindRateRowTexts(binding.winRatePoints, NumberUtils.toFloat(hostData.getWRate()) / 100.f, NumberUtils.toFloat(guestData.getWRate()) / 100.f,wRate, gRate,false);

                //亚盘率
                bindRateRowTexts(binding.asiaRatePoints, NumberUtils.toFloat(hostData.getAsiaRate()) / 100.f, NumberUtils.toFloat(guestData.getAsiaRate()) / 100.f,
                        formatParenPairSafe(hostData.getAsiaRate(), hostData.getAsiaLostRate()),
                        formatReversedParenPairSafe(guestData.getAsiaRate(), guestData.getAsiaLostRate()),false);
                // The streak label shows only when the text is non-empty. The colour is chosen by
                // whether the text contains the character tested below.
                if (!isEmptyText(hostData.getContinuousStatus())) {
                    binding.asiaRatePoints.getTvDuplicateSeqLeft().setVisibility(View.VISIBLE);
                    binding.asiaRatePoints.getTvDuplicateSeqLeft().setText(hostData.getContinuousStatus());
                    if (hostData.getContinuousStatus().contains("胜")) {
                        binding.asiaRatePoints.getTvDuplicateSeqLeft().setTextColor(getResources().getColor(R.color.kl));
                    } else {
                        binding.asiaRatePoints.getTvDuplicateSeqLeft().setTextColor(getResources().getColor(R.color.td));
                    }
                } else {
                    binding.asiaRatePoints.getTvDuplicateSeqLeft().setVisibility(View.GONE);
                }
                if (!isEmptyText(guestData.getContinuousStatus())) {
                    binding.asiaRatePoints.getTvDuplicateSeqRight().setVisibility(View.VISIBLE);
                    binding.asiaRatePoints.getTvDuplicateSeqRight().setText(guestData.getContinuousStatus());
                    if (guestData.getContinuousStatus().contains("胜")) {
                        binding.asiaRatePoints.getTvDuplicateSeqRight().setTextColor(getResources().getColor(R.color.kl));
                    } else {
                        binding.asiaRatePoints.getTvDuplicateSeqRight().setTextColor(getResources().getColor(R.color.td));
                    }
                } else {
                    binding.asiaRatePoints.getTvDuplicateSeqRight().setVisibility(View.GONE);
                }

                //大小球率
                String dRate = hostData.getDxRate();
                if (isEmptyText(dRate)) {
                    dRate = "-";
                }
                String agRate = guestData.getDxRate();
                if (isEmptyText(agRate)) {
                    agRate = "-";
                }
                bindRateRowTexts(binding.dxRatePoints, NumberUtils.toFloat(hostData.getDxRate()) / 100.f, NumberUtils.toFloat(guestData.getDxRate()) / 100.f, dRate,agRate,false);

                // Only the host charts pass through reverseEveryTen. The guest lists keep the
                // order they arrived in.
                binding.winRecordDetails.getHomeChat().setStringIcons(reverseEveryTen(hostData.getWinList()));
                binding.winRecordDetails.getAwayChat().setStringIcons(guestData.getWinList());

                binding.asiaRecordDetails.getHomeChat().setStringIcons(reverseEveryTen(hostData.getAsiaList()));
                binding.asiaRecordDetails.getAwayChat().setStringIcons(guestData.getAsiaList());

                binding.dxRecordDetails.getHomeChat().setStringIcons(reverseEveryTen(hostData.getDxList()));
                binding.dxRecordDetails.getAwayChat().setStringIcons(guestData.getDxList());
            }
        });

        viewModel.teamIntegralRecord.observe(this, new ResultObserver2<TeamIntegralRecord>() {
            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                onLoadError(code, msg);
            }

            @Override
            public void onSuccess(TeamIntegralRecord data) {
                dismissLoadingDialog();
                hidePlaceholderLoading();
                refreshLayout.finishRefresh();

                // Both rank records feed bindRateRowDefault, so a row whose two texts are both "-"
                // is hidden here, unlike the rows in the recent-records section.
                TeamIntegralRank hostData = data.getHomeTeamRecord();
                // The win/draw/loss row below formats the counts in the order win, lose, draw,
                // which is the order its arguments are passed.
                TeamIntegralRank guestData = data.getAwayTeamRecord();
                //积分率
                bindRateRowDefault(binding.scoreRatePoints, hostData.getHostScoreRate(), guestData.getHostScoreRate(),
                        formatSlashPairSafe(hostData.getScore(), hostData.getRank()),
                        formatSlashPairSafe(guestData.getScore(), guestData.getRank()));

                //胜负平
                bindRateRowDefault(binding.winDrawLosePoints, hostData.getWRate(), guestData.getWRate(),
                        formatSlashTripleSafe(hostData.getWinNum(), hostData.getLoseNum(), hostData.getDrawNum()),
                        formatSlashTripleSafe(guestData.getWinNum(), guestData.getLoseNum(), guestData.getDrawNum()));

                //进球率
                bindRateRowDefault(binding.integralGoalsPoints, hostData.getHostGoalsRate(), guestData.getHostGoalsRate(),
                        formatParenPairSafe(hostData.getTotalGoals(), hostData.getAvgGoals()),
                        formatReversedParenPairSafe(guestData.getTotalGoals(), guestData.getAvgGoals()));
                //失球率
                bindRateRowDefault(binding.integralLoseGoalsPoints, hostData.getHostLoseGoalsRate(), guestData.getHostLoseGoalsRate(),
                        formatParenPairSafe(hostData.getLoseGoals(), hostData.getAvgLoseGoals()),
                        formatReversedParenPairSafe(guestData.getLoseGoals(), guestData.getAvgLoseGoals())
                );

                //点球率
                bindRateRowDefault(binding.penaltiesPoints, hostData.getHostPenaltiesRate(), guestData.getHostPenaltiesRate(),
                        formatParenPairSafe(hostData.getPenalties(), hostData.getAvgPenalties()),
                        formatReversedParenPairSafe(guestData.getPenalties(), guestData.getAvgPenalties())
                );
                //goalKicks
                bindRateRowDefault(binding.goalKicksPoints, hostData.getHostGoalKicksRate(), guestData.getHostGoalKicksRate(),
                        formatParenPairSafe(hostData.getGoalKicks(), hostData.getAvgGoalKicks()),
                        formatReversedParenPairSafe(guestData.getGoalKicks(), guestData.getAvgGoalKicks())
                );
                //ShotsOnGoal
                bindRateRowDefault(binding.shotsOnGoalPoints, hostData.getHostShotsOnGoalRate(), guestData.getHostShotsOnGoalRate(),
                        formatParenPairSafe(hostData.getShotsOnGoal(), hostData.getAvgShotsOnGoal()),
                        formatReversedParenPairSafe(guestData.getShotsOnGoal(), guestData.getAvgShotsOnGoal())
                );

            }
        });
    }

    /**
     * Only null or zero length counts as empty. A string of spaces is shown as it is rather than
     * as "-".
     */
    public boolean isEmptyText(String value) {
        return value == null || value.length() == 0;
    }
}
