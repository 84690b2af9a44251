/*
 * Club profile screen that fills the shared tab layout from a ClubViewModel. bindEvents reads
 * teamId, seasonId and type from the launching intent before the base class triggers loadData.
 * loadData asks the view model for club data when type is 2 and for other-team data otherwise.
 * initData observes two results: one replaces the team and season ids, and the basics result
 * records the club alias, fills the header, builds the tabs and rebroadcasts the bean on
 * LiveEventBus. The tabs are built from the current field values, so the alias and ids must be set
 * before showBasicsInfo runs.
 */
package com.fennevo.mobile.kqd1.ui.profile.view;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.common.widget.MultTextView;
import com.fennevo.mobile.kqd1.ui.profile.data.ClubBasicsInfoBean;
import com.fennevo.mobile.kqd1.ui.profile.data.ClubTeamSeasonIdBean;
import com.app.mobile1.AliasInfoFragment;
import com.app.mobile1.BaseFragment6;
import com.app.mobile1.ClubAgendaFragment;
import com.app.mobile1.ClubBasicsFragment;
import com.app.mobile1.ClubSeasonFragment;
import com.app.mobile1.ClubViewModel;
import com.app.mobile1.ImageLoader;
import com.app.mobile1.LayoutRes4;
import com.app.mobile1.ResourceUtils;
import com.app.mobile1.ResultObserver2;
import com.app.mobile1.StringRes6;
import com.app.mobile1.ViewIds5;

import java.util.ArrayList;
import java.util.List;

public class TextInputActivity extends ProfileBaseActivity {
     public  ImageView  logoView;
     public TextView  nameView;
     public  MultTextView statsView;
     public  MultTextView rankStatsView;

     /**
      * Assigned in onPostInit; loadData and the observers in initData dereference it, so both must
      * run after that.
      */
     public ClubViewModel viewModel;

     public String teamId;
     public String seasonId;
     public String cnAlias;
     /**
      * Defaults to 2, which selects requestClubData in loadData, and the intent extra falls back
      * to the same value.
      */
     public int type = 2;

     @Override
    public void initData() {
        super.initData();
        // This result only updates the ids used by the next tab build; it does not rebuild the
        // tabs or reload anything itself.
        viewModel.teamSeasonIdResult.observe(this, new ResultObserver2<ClubTeamSeasonIdBean>() {
            @Override
            public void onError(int code, String message) {
                hidePlaceholder();
                showErrorMessage("");
            }

            @Override
            public void onSuccess(ClubTeamSeasonIdBean data) {
                hidePlaceholder();
                if(data != null) {
                    teamId = data.getTeamId();
                    seasonId = data.getSeasonId();
                }else {
                    showEmptyMessage("");
                }
            }
        });

         viewModel.basicsInfoResult.observe(this, new ResultObserver2<ClubBasicsInfoBean>() {
             @Override
             public void onError(int code, String message) {
                 hidePlaceholder();
                 showErrorMessage("");
             }

             @Override
             public void onSuccess(ClubBasicsInfoBean data) {
                 hidePlaceholder();
                 if(data != null) {
                     ClubBasicsInfoBean.TeamBean team = data.getTeam();
                     if(team != null) {
                         // Stored before showBasicsInfo because createFragments, reached through
                         // setupTabs, reads cnAlias for the alias tab.
                         cnAlias = team.getCnAlias();
                     }

                     hidePlaceholder();
                     showBasicsInfo(data);

                     // The whole basics bean is posted under this key, so any LiveEventBus
                     // observer of that key receives the same data.
                     LiveEventBus
                             .get("KEY_DISPATCH_CLUB_BASICS_INF0_EVENT", ClubBasicsInfoBean.class)
                             .post(data);
                 }else  {
                     showEmptyMessage("");
                 }
             }
         });
    }

    @Override
    public void bindEvents() {
        Intent intent = getIntent();
        if(intent != null) {
            teamId = intent.getStringExtra("teamId");
            seasonId = intent.getStringExtra("seasonId");
            // Extras are read before super.bindEvents because that call runs loadData, which needs
            // teamId and type.
            type = intent.getIntExtra("type",2);
        }
        super.bindEvents();
    }

    @Override
    public List<BaseFragment6> createFragments() {
        List<BaseFragment6> fragments = new ArrayList<>();
        // A null or empty alias is passed as an empty string. The order of the four fragments must
        // match the four titles in getTitles.
        fragments.add(AliasInfoFragment.newInstance(TextUtils.isEmpty(cnAlias)? "" : cnAlias));
        fragments.add(ClubSeasonFragment.newInstance(teamId,seasonId));
        fragments.add(ClubAgendaFragment.newInstance(teamId,seasonId));
        fragments.add(new ClubBasicsFragment());
        return fragments;
    }

    @Override
    public int getHeaderLayoutId() {
        return LayoutRes4.layout_club_header;
    }

    @Override
    public void onPostInit() {
        super.onPostInit();
        viewModel = getViewModel(ClubViewModel.class);
    }

    @Override
    public String[] getTitles() {

        return new String[]{
                ResourceUtils.getString(StringRes6.tab_club_alias),
                ResourceUtils.getString(StringRes6.tab_club_season),
                ResourceUtils.getString(StringRes6.tab_club_agenda),
                ResourceUtils.getString(StringRes6.tab_club_basics)
        };
    }

    @Override
    public void initViews() {
        super.initViews();
        logoView = findViewById(ViewIds5.iv_team_logo);
        nameView = findViewById(ViewIds5.tv_team_name);
        statsView = findViewById(ViewIds5.tv_stat_labels);
        rankStatsView = findViewById(ViewIds5.tv_team_stats);
    }

    @Override
    public void loadData() {
        showPageLoading();
        if(2 == type){
            viewModel.requestClubData(teamId);
        }else {
            viewModel.requestOtherTeamData(teamId);
        }

    }

    public final void showBasicsInfo(ClubBasicsInfoBean response) {
        // setupTabs runs on every successful basics result, so a repeated result rebuilds all four
        // tabs with the latest alias and ids.
        setupTabs();
        statsView.setTexts(getString(StringRes6.label_rank), getString(StringRes6.label_record), getString(StringRes6.label_recent_records));

        ClubBasicsInfoBean.TeamBean team = response.getTeam();
        ClubBasicsInfoBean.TeamRankBean rankBean = response.getTeamRank();

        if (team != null) {
            nameView.setText(team.getCnName());
        }

        if(rankBean != null) {
            // The logo comes from the rank bean. Without rank data the logo and the stats row stay
            // unset, while the team name can still show.
            ImageLoader.loadCoverImage(context,rankBean.getLogo(),logoView);

            int win = rankBean.getWin();
            int draw = rankBean.getDraw();
            int lost = rankBean.getLost();

            // For example, rank 3 with 10 wins, 4 draws and 2 losses fills the three cells with
            // "3", "10胜4平2负" and the recent-records text.
            rankStatsView.setTexts(""+rankBean.getTeamRank(),
                    win + "胜" +draw +"平"+ lost +"负",
                    response.getRecentRecords());
        }
    }
}
