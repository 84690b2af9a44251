package com.app.mobile1;

import android.app.Activity;
import android.util.Log;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The app's route table: the path of every @Route annotation with its class, as ARouter's
 * annotation processor would list them. register hands the routes to the router, one group per
 * first path segment, once the router is initialised. A class missing from this build is left
 * out, as ARouter leaves out a generated class it cannot load.
 */
public final class RouteTable {

    public static final String[][] ROUTES = {
            {"/BASE/AdPrivacySettingActivity", "com.fennevo.mobile.mission.AdPrivacySettingActivity"},
            {"/E_LIVE/LIVE_CHAT_ROOM_FRAGMENT", "com.app.mobile1.MatchLiveChatFragment"},
            {"/E_MATCH/CSGO_LEAGUE_FRAGMENT", "com.app.mobile1.CsgoLeagueFragment"},
            {"/E_MATCH/CS_DETAIL_ACTIVITY", "com.fennevo.mobile.kqd3.ui.activity.MomentsSettingActivity"},
            {"/E_MATCH/CS_LOG_FRAGMENT", "com.app.mobile1.CsLogFragment"},
            {"/E_MATCH/CS_MAP_FRAGMENT", "com.app.mobile1.CsMapFragment"},
            {"/E_MATCH/CS_PLAYER_FRAGMENT", "com.app.mobile1.CsPlayerFragment"},
            {"/E_MATCH/DOTA_DATA_FRAGMENT", "com.app.mobile1.DotaDataFragment"},
            {"/E_MATCH/DOTA_DETAIL_ACTIVITY", "com.fennevo.mobile.kqd3.ui.activity.TemplateDetailPrepareActivity"},
            {"/E_MATCH/DOTA_LEAGUE_FRAGMENT", "com.app.mobile1.DotaLeagueFragment"},
            {"/E_MATCH/DOTA_OUTS_FRAGMENT", "com.app.mobile1.MatchTabFragment"},
            {"/E_MATCH/DOTA_PLAYER_FRAGMENT", "com.app.mobile1.DotaPlayerFragment"},
            {"/E_MATCH/EMATCH_HOME_FRAGMENT", "com.app.mobile1.MatchHomeFragment"},
            {"/E_MATCH/EMATCH_ODS_FRAGMENT", "com.app.mobile1.MatchOdsFragment"},
            {"/E_MATCH/KOG_DATA_FRAGMENT", "com.app.mobile1.KogDataFragment"},
            {"/E_MATCH/KOG_DETAIL_ACTIVITY", "com.fennevo.mobile.kqd3.ui.activity.SafetyTipsActivity"},
            {"/E_MATCH/KOG_LEAGUE_FRAGMENT", "com.app.mobile1.KogLeagueFragment"},
            {"/E_MATCH/LOL_DETAIL_ACTIVITY", "com.fennevo.mobile.kqd3.ui.activity.ScheduleSpecialActivity"},
            {"/E_MATCH/LOL_LEAGUE_FRAGMENT", "com.app.mobile1.LolLeagueFragment"},
            {"/E_MATCH/ROUTER_GAME_DETAIL", "com.fennevo.mobile.kqd3.ui.activity.LiveListActivity"},
            {"/E_MATCH/TEAM_DATA_DETAIL_ACTIVITY", "com.fennevo.mobile.kqd3.ui.activity.MyAiActivity"},
            {"/E_MATCH/TEAM_DATA_PLAYER_DETAIL_ACTIVITY", "com.fennevo.mobile.kqd3.ui.activity.FacebookActivity"},
            {"/E_MATCH/TEAM_SCORE_RANKING_ACTIVITY", "com.fennevo.mobile.kqd3.ui.activity.BbsPostTopicActivity"},
            {"/INFORMATION/AccInRecActivity", "com.fennevo.mobile.kqd1.ui.home.view.AccInRecActivity"},
            {"/INFORMATION/BasketBPDetailActivity", "com.fennevo.mobile.kqd1.ui.personal.view.info.BasketBPDetailActivity"},
            {"/INFORMATION/CapaPortraitEditV2Activity", "com.fennevo.mobile.kqd1.ui.detail.CapaPortraitEditV2Activity"},
            {"/INFORMATION/CommunityHotFragmentNew", "com.app.mobile1.CommunityHotFragment"},
            {"/INFORMATION/EditVideoActivity", "com.fennevo.mobile.kqd1.ui.detail.EditVideoActivity"},
            {"/INFORMATION/HomeInformationFragment", "com.app.mobile1.HomeInformationFragment"},
            {"/INFORMATION/IMSearchMemberActivity", "com.fennevo.mobile.kqd1.ui.detail.IMSearchMemberActivity"},
            {"/INFORMATION/InGalActivity", "com.fennevo.mobile.kqd2.view.ui.activity.InGalActivity"},
            {"/INFORMATION/InfoZoneCommentFragment", "com.app.mobile1.InfoZoneCommentFragment"},
            {"/INFORMATION/InfoZonePublishFragment", "com.app.mobile1.InfoZonePublishFragment"},
            {"/INFORMATION/InformationDetailActivity", "com.fennevo.mobile.kqd1.ui.detail.DianDianImageActivity"},
            {"/INFORMATION/LiveShootingEmptyActivity", "com.fennevo.mobile.kqd1.ui.community.view.LiveShootingEmptyActivity"},
            {"/INFORMATION/MainInformationFragment", "com.app.mobile1.InformationFragment"},
            {"/INFORMATION/MaterialConsumeFragment", "com.app.mobile1.MaterialConsumeFragment"},
            {"/INFORMATION/MaterialPublishFragment", "com.app.mobile1.MaterialStatisticsFragment"},
            {"/INFORMATION/MaterialSubscribeFragment", "com.app.mobile1.MaterialSubscribeFragment"},
            {"/INFORMATION/PersonalPostReleaseFragment", "com.app.mobile1.ZonePostListFragment"},
            {"/INFORMATION/ReLoginActivity", "com.fennevo.mobile.kqd2.view.ui.activity.ReLoginActivity"},
            {"/INFORMATION/RecommendPlayerActivity", "com.fennevo.mobile.kqd1.ui.community.view.RecommendPlayerActivity"},
            {"/INFORMATION/ScheduleTodayActivity", "com.fennevo.mobile.kqd1.ui.home.view.ScheduleTodayActivity"},
            {"/INFORMATION/UserVedioDetail", "com.fennevo.mobile.micro_video.activity.LabelActivity"},
            {"/INFORMATION/info_http_api_provider", "com.app.mobile1.InfoHttpApiProvider"},
            {"/INFORMATION/ireport_provider", "com.app.mobile1.ReportDialogProvider"},
            {"/LIVE/AVReplayLoadingActivity", "com.fennevo.mobile.main.ui.activity.AVReplayLoadingActivity"},
            {"/LIVE/AnchorApplyJsInterface", "com.app.mobile1.AnchorApplyJsInterface"},
            {"/LIVE/AnchorApplyProvider", "com.app.mobile1.LiveAnchorApplyProvider"},
            {"/LIVE/AnchorReservationRcvFragment", "com.app.mobile1.AnchorReservationFragment"},
            {"/LIVE/DslJsonEditActivity", "com.fennevo.mobile.main.anchor.activity.DslJsonEditActivity"},
            {"/LIVE/LiveChatFragment", "com.app.mobile1.LiveChatFragment"},
            {"/LIVE/LiveVideoActivity", "com.fennevo.mobile.main.ui.activity.GroupChatJoinUserActivity"},
            {"/LIVE/NewLiveMainFragment", "com.app.mobile1.NewLiveMainFragment"},
            {"/LIVE/RegisterActivitiesJsInterface", "com.app.mobile1.LiveJsInterface"},
            {"/LIVE/ShortVideoFeedActivity", "com.fennevo.mobile.main.ui.activity.ShortVideoFeedActivity"},
            {"/LIVE/TagSActivity", "com.fennevo.mobile.main.ui.activity.TagSActivity"},
            {"/LIVE/ThemeSelectActivity", "com.fennevo.mobile.main.anchor.activity.ThemeSelectActivity"},
            {"/LIVE/live_service", "com.app.mobile1.LivePreloadService"},
            {"/LIVEzone/AnchorDynamicFragment", "com.app.mobile1.AnchorDynamicFragment"},
            {"/LIVEzone/AnchorRecordFragment", "com.app.mobile1.AnchorRecordFragment2"},
            {"/MATCH/match_service", "com.app.mobile1.MatchPreloadService"},
            {"/MATCH/setting", "com.app.mobile1.MatchSettingRouteService"},
            {"/MATERIAL/MaterialFragment", "com.app.mobile1.MaterialFragment"},
            {"/MATERIAL/MaterialMatchFragment", "com.app.mobile1.MaterialMatchFragment2"},
            {"/SCORE/Activity1_singleInstance1", "com.fennevo.mobile.kqd.ui.a.activity.Activity1_singleInstance1"},
            {"/SCORE/AnchorThisFragment", "com.app.mobile1.LiveFragmentFactory"},
            {"/SCORE/CellInfoMockActivity", "com.fennevo.mobile.kqd.ui.a.activity.CellInfoMockActivity"},
            {"/SCORE/LiveScoreBaseballFragment", "com.app.mobile1.LiveScoreBaseballFragment"},
            {"/SCORE/LiveScoreBasketballFragment", "com.app.mobile1.LiveScoreBasketballFragment"},
            {"/SCORE/LiveScoreFootballFragment", "com.app.mobile1.LiveScoreFootballFragment"},
            {"/SCORE/LiveScoreTennisBallFragment", "com.app.mobile1.LiveScoreTennisBallFragment"},
            {"/SCORE/MatchHomeFragment", "com.app.mobile1.MatchHomeFragment3"},
            {"/SCORE/MatchLibDetailTeamActivity", "com.fennevo.mobile.kqd.ui.a.activity.ExternalWebViewActivityV3"},
            {"/SCORE/NewPlayerActivity", "com.fennevo.mobile.kqd.ui.a.activity.NewPlayerActivity"},
            {"/SCORE/PrivacyMyDeclareActivity", "com.fennevo.mobile.kqd.ui.a.activity.PrivacyMyDeclareActivity"},
            {"/SCORE/RadioCommentActivity", "com.fennevo.mobile.kqd.ui.a.activity.RadioCommentActivity"},
            {"/SCORE/SFootBSPsActivity", "com.fennevo.mobile.kqd.ui.a.activity.SFootBSPsActivity"},
            {"/USER$USER/AccountFragment", "com.app.mobile1.AccountFragment"},
            {"/USER/AtmosphereDetailActivity", "com.fennevo.mobile.user.ui.member.activity.AtmosphereDetailActivity"},
            {"/USER/AudioEffectSettingActivity", "com.fennevo.mobile.user.ui.account.activity.AudioEffectSettingActivity"},
            {"/USER/BasicInfoQRActivity", "com.fennevo.mobile.user.ui.account.activity.BasicInfoQRActivity"},
            {"/USER/CanvasAdvertActivity", "com.fennevo.mobile.user.ui.account.activity.CanvasAdvertActivity"},
            {"/USER/CsDetailEActivity", "com.fennevo.mobile.user.ui.member.activity.CsDetailEActivity"},
            {"/USER/DetailFeedActivity", "com.fennevo.mobile.user.ui.account.activity.DetailFeedActivity"},
            {"/USER/GeneralSettingsActivity", "com.fennevo.mobile.user.ui.account.activity.GeneralSettingsActivity"},
            {"/USER/InteractiveEditActivity", "com.fennevo.mobile.user.ui.account.activity.InteractiveEditActivity"},
            {"/USER/LoginHelper", "com.app.mobile1.LoginHelperProvider"},
            {"/USER/LoginRegisterActivity", "com.app.mobile.user.ui.login.UserLoginActivity"},
            {"/USER/MyMemberActivity", "com.fennevo.mobile.user.ui.member.activity.MessageConversationEditActivity"},
            {"/USER/UserCollectionList", "com.fennevo.mobile.user.ui.account.activity.GDDeActivity"},
            {"/USER/WalifyReactTranslucentActivity", "com.fennevo.mobile.user.ui.member.activity.WalifyReactTranslucentActivity"},
            {"/USER/WalletActivity", "com.fennevo.mobile.user.ui.account.activity.GamingRankNavActivity"},
            {"/USER/WalletJsInterface", "com.app.mobile1.WalletJsBridge"},
            {"/USER/info_http_api_provider", "com.app.mobile1.UserInfoProvider"},
            {"/arouter/service/autowired", "com.app.mobile1.ArouterAutowiredService"}
    };

    private RouteTable() {
    }

    public static void register() {
        Map<String, Map<String, RouteMeta>> groups = new LinkedHashMap<>();
        for (String[] route : ROUTES) {
            Class<?> destination;
            try {
                destination = Class.forName(route[1], false, RouteTable.class.getClassLoader());
            } catch (ClassNotFoundException e) {
                Log.w("RouteTable", "no class for " + route[0] + ": " + route[1]);
                continue;
            }
            String path = route[0];
            String group = path.substring(1, path.indexOf('/', 1));
            Map<String, RouteMeta> atlas = groups.get(group);
            if (atlas == null) {
                atlas = new HashMap<>();
                groups.put(group, atlas);
            }
            atlas.put(path, RouteMeta.build(typeOf(destination), destination, path, group, -1, Integer.MIN_VALUE));
        }
        for (Map<String, RouteMeta> atlas : groups.values()) {
            ARouter.getInstance().addRouteGroup(routes -> routes.putAll(atlas));
        }
    }

    public static RouteType typeOf(Class<?> destination) {
        if (Activity.class.isAssignableFrom(destination)) {
            return RouteType.ACTIVITY;
        }
        if (IProvider.class.isAssignableFrom(destination)) {
            return RouteType.PROVIDER;
        }
        if (androidx.fragment.app.Fragment.class.isAssignableFrom(destination)) {
            return RouteType.FRAGMENT;
        }
        return RouteType.UNKNOWN;
    }
}
