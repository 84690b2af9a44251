/*
 * Shows one season's overview screen: a horizontal strip of matches, a summary of finished-match
 * outcomes by odds type, paired host/guest average-stat bars, the defending and most-titled
 * champions, and league-wide counts and averages. The season id comes from the fragment arguments
 * or a later season-select event, and every load goes through viewModel.refresh. Three live data
 * from the view model feed their own observers, and each observer calls refreshStateIfLoaded
 * before binding. The views found in initView and the view model from initViewModel are used by
 * setupListeners and by every observer, so those must be set before listeners are registered or
 * data arrives. Appointment taps in the match strip either toggle the appointment through the view
 * model or, when logged out, offer a login dialog.
 */
package com.app.mobile1;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.baselib.api.data.CommonSurveyDigitalOdStat;
import com.fennevo.mobile.baselib.api.data.CommonSurveyInfoTeam;
import com.fennevo.mobile.baselib.api.data.FootballHostAwayValueBean;
import com.fennevo.mobile.baselib.api.data.MatchLibSeason;
import com.fennevo.mobile.baselib.api.data.MatchPlanBean;
import com.fennevo.mobile.baselib.api.data.SoccerSurveyDigital;
import com.fennevo.mobile.baselib.api.data.SoccerSurveyDigitalAvgStat;
import com.fennevo.mobile.baselib.api.data.SoccerSurveyInfo;
import com.fennevo.mobile.baselib.api.data.TabTypeIndex;
import com.fennevo.mobile.baselib.widget.AppointmentDialog;
import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView;
import com.fennevo.mobile.kqd.ui.a.adapter.FootballHostAwayTongJiAdapter;
import com.fennevo.mobile.kqd.ui.a.adapter.FootballMatchHeadAdapter;
import com.fennevo.mobile.kqd.ui.detail.widget.FootballMatchArcView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * View fields are plain references found in initView, so they are null until that method has run.
 */
public class SeasonMatchSurveyFragment extends BaseFragment6 {
    public SmartRefreshLayout refreshLayout;
    /**
     * Current season; set in initArguments, replaced by onSeasonSelected, and passed to each
     * viewModel.refresh call.
     */
    public String seasonId;
    public PlaceholderView placeholderView;
    /**
     * 顶部比赛列表
     */
    public RecyclerView matchHeadRecycler;

    public FootballMatchHeadAdapter matchHeadAdapter;


    //赛况分析

    public TextView finishedCountText;//已赛x/x场

    public TextView euroPercentText;//百分比 %

    public TextView euroDescText;//主胜/平局/客胜

    public FootballMatchArcView euroArcView;//圆弧

    public TextView asiaPercentText;//百分比%

    public TextView asiaDescText;//亚盘描述

    public FootballMatchArcView asiaArcView;//圆弧

    public TextView overUnderPercentText;//百分比%

    public TextView overUnderDescText;//大小分描述

    public FootballMatchArcView overUnderArcView;//圆弧

    //本赛季赛况对比
    public FootballHostAwayTongJiAdapter hostAwayAdapter;

    //卫冕冠军和最多冠军展示
    public ImageView championLogo;//卫冕冠军图标
    public TextView championNameText;//卫冕冠军名字
    public TextView championCountText;//卫冕冠军夺冠次数 次

    public ImageView mostChampionLogo;//最多冠军图标
    public TextView mostChampionNameText;//最多冠军名字
    public TextView mostChampionCountText;//最多冠军夺冠次数 次

    //联赛基本属性
    public TextView teamNumText;
    public TextView playerNumText;
    public TextView avgAgeText;
    public TextView avgHeightText;
    public TextView avgWeightText;


    /**
     * Obtained with getActivityViewModel against the host activity; its matchPlansLive,
     * surveyDigitalLive and surveyInfoLive are observed in setupListeners.
     */
    public SurveyViewModel viewModel;

    public RecyclerView statsRecyclerView;
    public TextView statsHintText;


    /**
     * Stores the season id under "MATCH_SEASON_ID"; initArguments reads back the same key, so the
     * two strings must stay equal.
     */
    public static SeasonMatchSurveyFragment newInstance(String seasonId) {
        Bundle args = new Bundle();
        args.putString("MATCH_SEASON_ID", seasonId);
        SeasonMatchSurveyFragment fragment = new SeasonMatchSurveyFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onViewClick(View v) {

    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public void initData() {
        // First load for the season read in initArguments; results arrive only through the
        // observers registered in setupListeners.
        viewModel.refresh(seasonId);
    }

    @Override
    public void initView() {
        refreshLayout = findViewById(ViewIds4.jmf);
        placeholderView = findViewById(ViewIds4.ce);
        matchHeadRecycler = findChildView(ViewIds4.cip);

        //赛况分析

        finishedCountText = findChildView(ViewIds4.c4n);
        euroArcView = findChildView(ViewIds4.c42);
        euroPercentText = findChildView(ViewIds4.c4l);
        euroDescText = findChildView(ViewIds4.c4u);

        asiaArcView = findChildView(ViewIds4.c48);
        asiaPercentText = findChildView(ViewIds4.c4z);
        asiaDescText = findChildView(ViewIds4.c40);

        overUnderArcView = findChildView(ViewIds4.c4h);
        overUnderPercentText = findChildView(ViewIds4.c4i);
        overUnderDescText = findChildView(ViewIds4.c41);

        //本赛季赛况对比
        statsRecyclerView = findChildView(ViewIds4.c4q);
        statsHintText = findChildView(ViewIds4.jmj);
        // Starts hidden; the survey observer and both branches of bindStatsList also set it to
        // GONE.
        statsHintText.setVisibility(View.GONE);

        //卫冕冠军和最多冠军展示
        championLogo = findChildView(ViewIds4.c4r);
        championNameText = findChildView(ViewIds4.cr9);
        championCountText = findChildView(ViewIds4.crv);

        mostChampionLogo = findChildView(ViewIds4.crk);
        mostChampionNameText = findChildView(ViewIds4.cr3);
        mostChampionCountText = findChildView(ViewIds4.cr5);

        //联赛基本属性
        teamNumText = findChildView(ViewIds4.crm);
        playerNumText = findChildView(ViewIds4.crp);
        avgAgeText = findChildView(ViewIds4.dka);
        avgHeightText = findChildView(ViewIds4.dkx);
        avgWeightText = findChildView(ViewIds4.dkw);

        TextView rankText = findChildView(ViewIds4.dkt);
        rankText.setText(StringConstants.RANK_TITLE);
        TextView creditRankingText = findChildView(ViewIds4.j78);
        // The click only shows a toast with the label text and does no navigation.
        creditRankingText.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                ToastUtils.show("身价排名");
            }
        });
        // Vertical list of host/guest rows; bindStatsList refills this adapter with setNewData.
        statsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        hostAwayAdapter = new FootballHostAwayTongJiAdapter();
        statsRecyclerView.setAdapter(hostAwayAdapter);

        // Horizontal strip for the top match list; its adapter is created and attached later in
        // setupListeners, so until then the recycler has a layout manager but no adapter.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL,
                false);
        matchHeadRecycler.setLayoutManager(linearLayoutManager);

        initRefreshLayout();
    }

    @Override
    public void setupListeners() {
        // Retry from the placeholder's error page reloads the current seasonId through
        // onRetryClicked.
        placeholderView.setPageErrorRetryListener(this::onRetryClicked);
        // Observed with this fragment as lifecycle owner; each selected season goes to
        // onSeasonSelected, which switches seasonId and reloads.
        LiveEventBus
                .get("KEY_MATCH_LIB_SEASON_SELECT", MatchLibSeason.class)
                .observe(this, this::onSeasonSelected);
        // Tapping the finished-count text posts tab index 2 on "KEY_ToMatchList_Tab" for whichever
        // observer listens on that channel.
        finishedCountText.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                LiveEventBus
                        .get("KEY_ToMatchList_Tab", TabTypeIndex.class)
                        .post(new TabTypeIndex(2));
            }
        });
        // Child clicks on the view with id ViewIds4.nt lead to the appointment flow; plain item
        // clicks open the match page on its "直播" tab.
        matchHeadAdapter = new FootballMatchHeadAdapter(getContext(), new AdapterCallback<MatchPlanBean>() {

            @Override
            public void onItemChildClick(BaseQuickAdapter2 adapter, View view, int position) {
                // Only the child with id ViewIds4.nt is handled; position indexes the adapter
                // data, and entries that are not MatchPlanBean are ignored.
                if (ViewIds4.nt == view.getId()) {
                    Object o = adapter.getData().get(position);
                    if (o instanceof MatchPlanBean) {
                        MatchPlanBean itemData = (MatchPlanBean) o;
                        // Only matches with status 1 can be appointed; for any other status the
                        // tap does nothing.
                        if (1 != itemData.getStatus()) {
                            return;
                        }
                        dispatchAppointClick(itemData, view);
                    }
                }
            }

            @Override
            public void onItemClick(MatchPlanBean item, int position) {
                if (item == null)
                    return;
                // Opens the match by id and sport type with the tab named "直播" selected; a null
                // item is ignored above.
                MatchRouter.openMatchTabNamed(getActivity(), item.getMatchId(),
                        item.getSportType(), "直播");
            }
        });
        matchHeadRecycler.setAdapter(matchHeadAdapter);
        // Match-list results are handled in onMatchPlansLoaded.
        viewModel.matchPlansLive.observe(this, this::onMatchPlansLoaded);
        viewModel.surveyDigitalLive.observe(this, new Observer<Resource<SoccerSurveyDigital>>() {
            @Override
            public void onChanged(Resource<SoccerSurveyDigital> result) {
                // Runs before the null check so the loading state is updated even when the result
                // is null.
                refreshStateIfLoaded();
                // A null resource resets the bar list to grey placeholder rows through
                // bindStatsList(null); the odds summary keeps its previous content.
                if (result == null) {
                    statsHintText.setVisibility(View.GONE);
                    bindStatsList(null);
                    return;
                }
                statsHintText.setVisibility(View.GONE);
                // The raw data may be null, in which case bindOddsSummary only shows "-%" labels;
                // bindStatsList takes the whole resource and checks its data itself.
                bindOddsSummary(result.getData());
                bindStatsList(result);
            }
        });

        viewModel.surveyInfoLive.observe(this, new Observer<Resource<SoccerSurveyInfo>>() {
            @Override
            public void onChanged(Resource<SoccerSurveyInfo> result) {
                refreshStateIfLoaded();
                // Missing info leaves the champion and league views as they were.
                if (result == null || result.getData() == null) {
                    return;
                }
                bindTeamInfo(result.getData());
            }
        });
    }

    @Override
    public void initArguments() {
        // Without arguments seasonId stays null, and that null is what initData later passes to
        // refresh.
        if (getArguments() == null) {
            return;
        }
        seasonId = getArguments().getString("MATCH_SEASON_ID");
    }

    @Override
    public int getLayoutId() {
        return LayoutIds6.jpv;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    public void onRetry() {
        // Unlike onRetryClicked, this also resets the stat rows to grey placeholders right after
        // starting the reload.
        hidePlaceholderLoading();
        viewModel.refresh(seasonId);
        bindStatsList(null);
    }

    @Override
    public void initViewModel() {
        // Scoped to the host activity through getActivity().
        viewModel = getActivityViewModel(SurveyViewModel.class, getActivity());
    }

    //分发预约
    public final void dispatchAppointClick(final MatchPlanBean itemData, View view) {
        if (UserSession.isLogin()) {
            appointMatch(view, itemData);
        } else {
            AppointmentDialog dialog = new AppointmentDialog(getActivity());
            dialog.setListener(new AppointmentDialog.AppointmentListener() {
                @Override
                public void onConfirm() {
                    dialog.dismiss();
                    Router.getInstance().build("/USER/LoginRegisterActivity").withBoolean("appointment",true).navigation(SeasonMatchSurveyFragment.this.getActivity(), 3000);
                }

                @Override
                public void cancel() {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    /**
     * The view is disabled until the callback re-enables it, so repeated taps cannot start a
     * second request while one is pending. The current appointed flag and the match id as a string
     * are passed to viewModel.loadSurvey.
     */
    public final void appointMatch(final View view, final MatchPlanBean info) {
        view.setEnabled(false);
        // Captured before the request so both callbacks use the state the tap started from.
        // Example: appointed false, success shows "预约成功", stores true and sets the label to
        // "已\n预\n约".
        final boolean appointed = info.isUserIsAppointment();
        viewModel.loadSurvey(appointed, info.getMatchId() + "", new ApiCallback<String>(this) {
            @Override
            public void onSuccess(String data) {
                view.setEnabled(true);
                showErrorTip(appointed ? "取消成功" : "预约成功");
                // Flip the stored state first, then render the label from it; the cast assumes the
                // clicked child is a TextView.
                info.setUserIsAppointment(!appointed);
                ((TextView) view).setText(info.isUserIsAppointment() ? "已\n预\n约" : "预\n约");
                // Broadcasts the new state with match id and sport type 1 on
                // "KEY_ANCHOR_REFRESH_APPOINTMENT_STATE" so other observers can update.
                Intent intent = new Intent();
                intent.putExtra("key_appointment_match_id", info.getMatchId());
                intent.putExtra("key_appointment_match_state", info.isUserIsAppointment());
                intent.putExtra("key_appointment_match_sport_type", 1);
                LiveEventBus
                        .get("KEY_ANCHOR_REFRESH_APPOINTMENT_STATE", Intent.class)
                        .post(intent);
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                view.setEnabled(true);
                // Error 9046 with exactly this message is dropped without a tip. Other failures
                // show the server message, or, when that is empty, a fallback chosen from the
                // original appointed flag.
                if (9046 == errCode && "预约失败:比赛不可重复预约!".equals(errMsg))
                    return;
                showErrorTip(TextUtils.isEmpty(errMsg) ? (appointed ? "取消失败" : "预约失败") : errMsg);
            }
        });
    }

    private void onRetryClicked(View v) {
        hidePlaceholderLoading();
        // Reloads the current season without touching the stat rows.
        viewModel.refresh(seasonId);
    }

    private void onSeasonSelected(MatchLibSeason s) {
        // Null events are ignored; otherwise the new season replaces seasonId before the reload,
        // so later retries use it too.
        if (s != null) {
            seasonId = s.getSeasonId();
            hidePlaceholderLoading();
            viewModel.refresh(seasonId);
        }
    }


    public final void refreshStateIfLoaded() {
        // Each of the three observers calls this, but it acts only after viewModel.isAllLoaded()
        // reports true; then it dismisses the loading dialog and calls showPlaceholderLoading.
        if (!viewModel.isAllLoaded())
            return;
        dismissLoadingDialog();
        showPlaceholderLoading();
    }


    /* =================== 顶部比赛列表 ========================= */

    private void onMatchPlansLoaded(Resource<List<MatchPlanBean>> result) {

        // Loading state is updated before the early return, so an empty list still counts toward
        // isAllLoaded.
        refreshStateIfLoaded();
        // A null or empty list leaves the previous adapter data and strip visibility untouched.
        if (result == null || result.getData() == null || result.getData().size() <= 0) {
            return;
        }
        matchHeadAdapter.setNewData(result.getData());
        // A single match hides the strip; two or more show it. Example: size 1 sets GONE, size 3
        // sets VISIBLE.
        if (result.getData().size() == 1) {
            matchHeadRecycler.setVisibility(View.GONE);
        } else {
            matchHeadRecycler.setVisibility(View.VISIBLE);
        }
    }

    /* =================== 本赛季比赛数据 ========================= */
    public final void bindStatsList(Resource<SoccerSurveyDigital> result) {
        // Builds six rows in fixed order: 得分, 篮板, 助攻, 投篮%, 三分%, 罚球%. A null resource or null data
        // gives grey rows with "-" text and zero bar sizes.
        List<FootballHostAwayValueBean> list = new ArrayList<>();


        // The grey color is the track; the solid red and blue mark the leading side and the
        // eight-digit light variants, which carry an alpha byte, mark the trailing side.
        int colorGrey = Color.parseColor("#f2f4f9");
        int colorWinRed = Color.parseColor("#ff5d5d");
        int colorWinRedLight = Color.parseColor("#4cff5d5d");
        int colorWinBlue = Color.parseColor("#647aef");
        int colorWinBlueLight = Color.parseColor("#4c647aef");

        if (result == null || result.getData() == null) {
            statsHintText.setVisibility(View.GONE);
            float hostSize = 0.f, guestSize = 0.f;
            String hostText = "-", guestText = "-";
            list.add(new FootballHostAwayValueBean(hostSize, hostText, "得分", guestSize, guestText, colorGrey, colorGrey, colorGrey));
            list.add(new FootballHostAwayValueBean(hostSize, hostText, "篮板", guestSize, guestText, colorGrey, colorGrey, colorGrey));
            list.add(new FootballHostAwayValueBean(hostSize, hostText, "助攻", guestSize, guestText, colorGrey, colorGrey, colorGrey));
            list.add(new FootballHostAwayValueBean(hostSize, hostText, "投篮%", guestSize, guestText, colorGrey, colorGrey, colorGrey));
            list.add(new FootballHostAwayValueBean(hostSize, hostText, "三分%", guestSize, guestText, colorGrey, colorGrey, colorGrey));
            list.add(new FootballHostAwayValueBean(hostSize, hostText, "罚球%", guestSize, guestText, colorGrey, colorGrey, colorGrey));
        } else {
            statsHintText.setVisibility(View.GONE);
            // Each row compares a host field with the matching guest field from these two objects.
            SoccerSurveyDigitalAvgStat hostAvgStat = result.getData().hostAvgStat;
            SoccerSurveyDigitalAvgStat guestAvgStat = result.getData().guestAvgStat;


            //得分
            double field1 = hostAvgStat.point;
            double field2 = guestAvgStat.point;
            // Scaling rule: the larger value gets size 1 and its solid color, the smaller gets its
            // ratio to the larger and a light color; equal values give both size 1 and both light.
            // Example: host 110 and guest 99 points give size1 1, size2 0.9, host colorWinRed and
            // guest colorWinBlueLight.
            float size1 = 1, size2 = 1;
            int color1, color2;
            if (field1 > field2) {
                size2 = (float) (field2 / field1);
                color1 = colorWinRed;
                color2 = colorWinBlueLight;
            } else if (field1 == field2) {
                color1 = colorWinRedLight;
                color2 = colorWinBlueLight;
            } else {
                size1 = (float) (field1 / field2);
                color1 = colorWinRedLight;
                color2 = colorWinBlue;
            }
            list.add(new FootballHostAwayValueBean(size1, "" + hostAvgStat.point,
                    "得分", size2, "" + guestAvgStat.point, colorGrey, color1, color2));
            //篮板
            field1 = hostAvgStat.rebound;
            field2 = guestAvgStat.rebound;
            if (field1 > field2) {
                size2 = (float) (field2 / field1);
                size1 = 1;
                color2 = colorWinBlueLight;
                color1 = colorWinRed;
            } else if (field1 == field2) {
                size1 = size2 = 1;
                color2 = colorWinBlueLight;
                color1 = colorWinRedLight;
            } else {
                size1 = (float) (field1 / field2);
                size2 = 1;
                color1 = colorWinRedLight;
                color2 = colorWinBlue;
            }
            list.add(new FootballHostAwayValueBean(size1, "" + hostAvgStat.rebound, "篮板", size2, "" + guestAvgStat.rebound, colorGrey, color1, color2));
            //助攻
            field1 = hostAvgStat.assist;
            field2 = guestAvgStat.assist;
            if (field1 > field2) {
                size2 = (float) (field2 / field1);
                size1 = 1;
                color2 = colorWinBlueLight;
                color1 = colorWinRed;
            } else if (field1 == field2) {
                size1 = size2 = 1;
                color2 = colorWinBlueLight;
                color1 = colorWinRedLight;
            } else {
                size1 = (float) (field1 / field2);
                size2 = 1;
                color1 = colorWinRedLight;
                color2 = colorWinBlue;
            }
            list.add(new FootballHostAwayValueBean(size1, "" + hostAvgStat.assist, "助攻", size2, "" + guestAvgStat.assist, colorGrey, color1, color2));
            //投篮
            field1 = hostAvgStat.fieldGoalMadeRate;
            field2 = guestAvgStat.fieldGoalMadeRate;
            if (field1 > field2) {
                size2 = (float) (field2 / field1);
                size1 = 1;
                color2 = colorWinBlueLight;
                color1 = colorWinRed;
            } else if (field1 == field2) {
                size1 = size2 = 1;
                color2 = colorWinBlueLight;
                color1 = colorWinRedLight;
            } else {
                size1 = (float) (field1 / field2);
                size2 = 1;
                color1 = colorWinRedLight;
                color2 = colorWinBlue;
            }
            list.add(new FootballHostAwayValueBean(size1, "" + hostAvgStat.fieldGoalMadeRate, "投篮%", size2, "" + guestAvgStat.fieldGoalMadeRate, colorGrey, color1, color2));
            //三分
            field1 = hostAvgStat.threePointerMadeRate;
            field2 = guestAvgStat.threePointerMadeRate;
            if (field1 > field2) {
                size2 = (float) (field2 / field1);
                size1 = 1;
                color2 = colorWinBlueLight;
                color1 = colorWinRed;
            } else if (field1 == field2) {
                size1 = size2 = 1;
                color2 = colorWinBlueLight;
                color1 = colorWinRedLight;
            } else {
                size1 = (float) (field1 / field2);
                size2 = 1;
                color1 = colorWinRedLight;
                color2 = colorWinBlue;
            }
            list.add(new FootballHostAwayValueBean(size1, "" + hostAvgStat.threePointerMadeRate, "三分%", size2, "" + guestAvgStat.threePointerMadeRate, colorGrey, color1, color2));
            //罚球
            field1 = hostAvgStat.freeThrowRate;
            field2 = guestAvgStat.freeThrowRate;
            if (field1 > field2) {
                size2 = (float) (field2 / field1);
                size1 = 1;
                color2 = colorWinBlueLight;
                color1 = colorWinRed;
            } else if (field1 == field2) {
                size1 = size2 = 1;
                color2 = colorWinBlueLight;
                color1 = colorWinRedLight;
            } else {
                size1 = (float) (field1 / field2);
                size2 = 1;
                color1 = colorWinRedLight;
                color2 = colorWinBlue;
            }
            list.add(new FootballHostAwayValueBean(size1, "" + hostAvgStat.freeThrowRate, "罚球%", size2, "" + guestAvgStat.freeThrowRate, colorGrey, color1, color2));

            boolean isEmpty = list.size() == 0;
            statsHintText.setVisibility(isEmpty ? View.GONE : View.GONE);
        }


        // Replaces the adapter's data with the freshly built rows on every call.
        hostAwayAdapter.setNewData(list);
    }

    /* =================== 赛况分析 ========================= */
    public final void bindOddsSummary(SoccerSurveyDigital data) {


        // percentValue holds the sum of the two other outcomes, mainPercent the chosen outcome,
        // and highlightIndex 0 for win, 1 for lose and 2 for draw, all passed to the arc view.
        float percentValue;
        float mainPercent;
        String descText;
        int descColor;
        int highlightIndex;

        // With null data only the three percent labels become "-%"; the finished count, the
        // descriptions and the arcs keep their previous content.
        if (data == null) {
            euroPercentText.setText("-%");
            asiaPercentText.setText("-%");
            overUnderPercentText.setText("-%");
            return;
        }


        // The span covers "已赛" plus the finished-count digits. Example: finishNum 12 and totalNum
        // 30 give "已赛12/30场", and the span runs from 0 to 4 over "已赛12".
        SpannableString spanString = new SpannableString("已赛" + data.finishNum + "/" + data.totalNum + "场");
        spanString.setSpan(new ForegroundColorSpan(Color.parseColor("#4a4a4a")), 0, (data.finishNum + "").length() + 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        finishedCountText.setText(spanString);


        // The Euro, Asian and over/under stats each go through the same pick: default to win,
        // switch to lose when winNum is below loseNum, then to draw when drawNum is strictly above
        // both.
        CommonSurveyDigitalOdStat adEuroOStat = data.adEuroOStat;
        CommonSurveyDigitalOdStat adAsiaOStat = data.adAsiaOStat;
        CommonSurveyDigitalOdStat adDxOStat = data.adDxOStat;

        //欧赔
        highlightIndex = 0;
        percentValue = adEuroOStat.drawPercent + adEuroOStat.losePercent;
        mainPercent = adEuroOStat.winPercent;
        descText = "主胜" + adEuroOStat.winNum + "场";
        descColor = ResourceUtils.getColor(ColorRes7.dj);


        // Inside the lose branch a tie between lose and draw counts shows the 平局 label, while the
        // percentage and highlight stay on lose. Example: win 3, draw 5, lose 5 gives "平局5场",
        // mainPercent losePercent, index 1; the draw check fails because 5 is not above 5.
        if (adEuroOStat.winNum < adEuroOStat.loseNum) {
            highlightIndex = 1;
            percentValue = adEuroOStat.drawPercent + adEuroOStat.winPercent;
            mainPercent = adEuroOStat.losePercent;
            if (adEuroOStat.loseNum == adEuroOStat.drawNum) {
                descText = "平局" + adEuroOStat.drawNum + "场";
                descColor = ResourceUtils.getColor(ColorRes7.w2);
            } else {
                descText = "客胜" + adEuroOStat.loseNum + "场";
                descColor = ResourceUtils.getColor(ColorRes7.wl);
            }
        }

        // Ties with the top count never pick draw, so with win and draw both 6 and lose 2 the
        // result stays on win.
        if (adEuroOStat.drawNum > adEuroOStat.winNum && adEuroOStat.drawNum > adEuroOStat.loseNum) {
            highlightIndex = 2;
            percentValue = adEuroOStat.losePercent + adEuroOStat.winPercent;
            mainPercent = adEuroOStat.drawPercent;
            descText = "平局" + adEuroOStat.drawNum + "场";
            descColor = ResourceUtils.getColor(ColorRes7.w2);
        }
        SpannableString spanDescString = new SpannableString(descText);
        // Only the first two characters take the color, which in these labels is the outcome word
        // such as "主胜" or "客胜".
        spanDescString.setSpan(new ForegroundColorSpan(descColor), 0, 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        euroDescText.setText(spanDescString);
        // The label prints the float as is, such as 45.5 giving "45.5%", while the arc gets
        // truncated ints, so 45.5 becomes 45.
        euroPercentText.setText(mainPercent + "%");
        euroArcView.setRightColor(descColor);
        euroArcView.setValuesWithHighlight((int) percentValue, (int) mainPercent, highlightIndex);


        //亚盘
        highlightIndex = 0;
        percentValue = adAsiaOStat.drawPercent + adAsiaOStat.losePercent;
        mainPercent = adAsiaOStat.winPercent;
        descText = StringConstants.ASIA_WIN_LABEL + adAsiaOStat.winNum + "场";
        descColor = ResourceUtils.getColor(ColorRes7.dj);


        // Unlike the Euro block, the lose branch always uses the lose label, with no substitution
        // when lose and draw counts are equal.
        if (adAsiaOStat.winNum < adAsiaOStat.loseNum) {
            highlightIndex = 1;
            percentValue = adAsiaOStat.drawPercent + adAsiaOStat.winPercent;
            mainPercent = adAsiaOStat.losePercent;
            descText = StringConstants.ASIA_LOSE_LABEL + adAsiaOStat.loseNum + "场";
            descColor = ResourceUtils.getColor(ColorRes7.wl);
        }

        if (adAsiaOStat.drawNum > adAsiaOStat.winNum && adAsiaOStat.drawNum > adAsiaOStat.loseNum) {
            highlightIndex = 2;
            percentValue = adAsiaOStat.losePercent + adAsiaOStat.winPercent;
            mainPercent = adAsiaOStat.drawPercent;
            descText = StringConstants.DRAW_LABEL + adAsiaOStat.drawNum + "场";
            descColor = ResourceUtils.getColor(ColorRes7.w2);
        }
        spanDescString = new SpannableString(descText);

        spanDescString.setSpan(new ForegroundColorSpan(descColor), 0, 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        asiaDescText.setText(spanDescString);
        asiaPercentText.setText(mainPercent + "%");
        asiaArcView.setRightColor(descColor);
        asiaArcView.setValuesWithHighlight((int) percentValue, (int) mainPercent, highlightIndex);


        //大小
        highlightIndex = 1;
        percentValue = adDxOStat.drawPercent + adDxOStat.losePercent;
        mainPercent = adDxOStat.winPercent;
        descText = "大分" + adDxOStat.winNum + "场";
        descColor = ResourceUtils.getColor(ColorRes7.dj);


        if (adDxOStat.winNum < adDxOStat.loseNum) {
            percentValue = adDxOStat.drawPercent + adDxOStat.winPercent;
            mainPercent = adDxOStat.losePercent;
            descText = "小分" + adDxOStat.loseNum + "场";
            descColor = ResourceUtils.getColor(ColorRes7.wl);
        } else {
            highlightIndex = 0;
        }

        if (adDxOStat.drawNum > adDxOStat.winNum && adDxOStat.drawNum > adDxOStat.loseNum) {
            highlightIndex = 2;
            percentValue = adDxOStat.losePercent + adDxOStat.winPercent;
            mainPercent = adDxOStat.drawPercent;
            descText = StringConstants.DRAW_LABEL + adDxOStat.drawNum + "场";
            descColor = ResourceUtils.getColor(ColorRes7.w2);
        }
        spanDescString = new SpannableString(descText);
        spanDescString.setSpan(new ForegroundColorSpan(descColor), 0, 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        overUnderDescText.setText(spanDescString);
        overUnderPercentText.setText(mainPercent + "%");
        overUnderArcView.setRightColor(descColor);
        overUnderArcView.setValuesWithHighlight((int) percentValue, (int) mainPercent, highlightIndex);
    }

    /* =================== 卫冕冠军、最多夺冠及联赛属性 ========================= */
    public final void bindTeamInfo(SoccerSurveyInfo info) {
        // Null info changes nothing on screen.
        if (null == info) {
            return;
        }

        final CommonSurveyInfoTeam defendingChampionTeam = info.defendingChampionTeam;//卫冕冠军
        if (defendingChampionTeam != null) {
            String showText;
            // The logo is loaded only for a non-empty URL; otherwise the image view keeps whatever
            // it showed before.
            if (null != defendingChampionTeam.teamLogo && !defendingChampionTeam.teamLogo.isEmpty()) {
                com.bumptech.glide.Glide.with(getContext()).load(defendingChampionTeam.teamLogo).placeholder(DrawableRes2.jwl).into(championLogo);
            }

            showText = "" + defendingChampionTeam.teamName;
            championNameText.setText(showText);

            // Example: championNum 3 gives "卫冕冠军-3次".
            showText = "卫冕冠军-" + defendingChampionTeam.championNum + "次";
            championCountText.setText(showText);

            ((RelativeLayout) championLogo.getParent()).setOnClickListener((v) -> {
                //跳转
                Router.getInstance().build("/SCORE/MatchLibDetailTeamActivity").withSerializable("sportId",2).withSerializable("teamId",defendingChampionTeam.teamId).navigation(context);
            });


        } else {
            // With no defending champion the name and count get placeholders; the logo and any
            // earlier click listener are left as they were.
            championNameText.setText("暂无数据");//卫冕冠军
            championCountText.setText("-");//次数
        }

        final CommonSurveyInfoTeam mostChampionTeam = info.mostChampionTeam;//最多夺冠队
        if (mostChampionTeam != null) {
            String showText;
            if (null != mostChampionTeam.teamLogo && !mostChampionTeam.teamLogo.isEmpty()) {
                com.bumptech.glide.Glide.with(getContext()).load(mostChampionTeam.teamLogo).placeholder(DrawableRes2.jwl).into(mostChampionLogo);
            }

            showText = "" + mostChampionTeam.teamName;
            mostChampionNameText.setText(showText);

            // Built the same way as the champion text, e.g. championNum 7 gives "夺冠最多-7次"; the
            // logo's parent opens the team page with sportId 2 and this team's id.
            showText = "夺冠最多-" + mostChampionTeam.championNum + "次";
            mostChampionCountText.setText(showText);

            ((RelativeLayout) mostChampionLogo.getParent()).setOnClickListener((v) -> {
                //跳转
                Router.getInstance().build("/SCORE/MatchLibDetailTeamActivity").withSerializable("sportId",2).withSerializable("teamId",mostChampionTeam.teamId).navigation(context);
            });
        } else {
            mostChampionNameText.setText("暂无数据");//最多夺冠
            mostChampionCountText.setText("-");//次数
        }


        // Zero counts show "-", and any other value gets its unit. Example: teamNum 0 gives "-",
        // teamNum 20 gives "20队".
        if (info.teamNum == 0) {
            teamNumText.setText("-");//参赛队伍
        } else {
            teamNumText.setText(info.teamNum + "队");//参赛队伍
        }
        if (info.playerNum == 0) {
            playerNumText.setText("-");//参赛球员
        } else {
            playerNumText.setText(info.playerNum + "人");//参赛球员
        }
        // A zero average keeps the unit after the dash, so avgAge 0 shows "-岁" and 26 shows "26岁".
        avgAgeText.setText(info.avgAge == 0 ? "-岁" : info.avgAge + "岁");//平均年龄
        avgHeightText.setText(info.avgHeight == 0 ? "-cm" : info.avgHeight + "cm");//平均身高
        avgWeightText.setText(info.avgWeight == 0 ? "-kg" : info.avgWeight + "kg");//平均体重

    }


}
