/*
 * Builds navigation to match screens and related user pages. Some targets are class names read
 * from the app's network config and started through plain Intents. Others are route paths handed
 * to Router, which returns a Fragment or starts a screen. The openMatchTab calls delegate down to
 * openMatchTabPreloaded, which also attaches a preload id from preloadMatch. Match types without a
 * mapping fall through, and no screen opens.
 */
package com.app.mobile1;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.Postcard;
import com.fennevo.mobile.baselib.data.MatchEnum;
import com.fennevo.mobile.baselib.entity.MatchLib;
import com.fennevo.mobile.common.data.bean.MatchInfo;
import com.fennevo.mobile.kqd5.entity.PreloaderResult;

import java.util.ArrayList;

public class MatchRouter {

  /**
   * 创建赛况详情 intent
   */
  public static Intent createMatchIntent(Context context, String className, int matchId) {
    // Returns null when the class name cannot be loaded, so callers must check before starting the
    // intent.
    try {
      Intent intent = new Intent();
      intent.setClass(context, Class.forName(className));
      intent.putExtra("matchId", matchId);
      return intent;
    } catch (ClassNotFoundException e) {
      e.printStackTrace();
      return null;
    }
  }

  public static Fragment csgoLeagueFragment(MatchInfo  matchInfo) {
    // The route path is the two pieces joined, /E_MATCH/CSGO_LEAGUE_FRAGMENT. The match info rides
    // along as a parcelable under MATCH_INFO, and the navigation result is cast to Fragment.
    return (Fragment) Router
        .getInstance()
        .build(("/E_MATCH") + ("/CSGO_LEAGUE_FRAGMENT"))
        .withParcelable("MATCH_INFO", matchInfo)
        .navigation();
  }

  public static Fragment dotaLeagueFragment(MatchInfo  matchInfo) {
    return (Fragment) Router
        .getInstance()
        .build(("/E_MATCH") + ("/DOTA_LEAGUE_FRAGMENT"))
        .withParcelable("MATCH_INFO", matchInfo)
        .navigation();
  }

  public static Fragment kogDataFragment(MatchInfo  matchInfo) {
    return (Fragment) Router
        .getInstance()
        .build(("/E_MATCH") + ("/KOG_DATA_FRAGMENT"))
        .withParcelable("MATCH_INFO", matchInfo)
        .navigation();
  }

  public static Fragment kogLeagueFragment(MatchInfo  matchInfo) {
    return (Fragment) Router
        .getInstance()
        .build(("/E_MATCH") + ("/KOG_LEAGUE_FRAGMENT"))
        .withParcelable("MATCH_INFO", matchInfo)
        .navigation();
  }

  public static Fragment lolLeagueFragment(MatchInfo  matchInfo) {
    return (Fragment) Router
        .getInstance()
        .build(("/E_MATCH") + ("/LOL_LEAGUE_FRAGMENT"))
        .withParcelable("MATCH_INFO", matchInfo)
        .navigation();
  }

  public static Fragment ematchOdsFragment(MatchInfo  matchInfo) {
    return (Fragment) Router
        .getInstance()
        .build(("/E_MATCH") + ("/EMATCH_ODS_FRAGMENT"))
        .withParcelable("MATCH_INFO", matchInfo)
        .navigation();
  }


  public static int preloadMatch(int type, int matchId) {
    // Type 1 looks the preloader up with getPreloaderById; any other type calls
    // getPreloaderByType, still passing matchId. Both use the provider at /MATCH/match_service,
    // and the task is handed to ServiceFacade.getCount, whose int result is returned.
    PreloadTask<PreloaderResult> serviceFacade = type == 1 ? new PreloadTask<PreloaderResult>() {
      @Override
      public PreloaderResult load() {
        return ProviderRouter
            .findProvider(PreloaderProvider.class
                , ("/MATCH") + ("/match_service"))
            .getPreloaderById(matchId);
      }

    } : new PreloadTask<PreloaderResult>() {
      @Override
      public PreloaderResult load() {
        return ProviderRouter
            .findProvider(PreloaderProvider.class
                , ("/MATCH") + ("/match_service"))
            .getPreloaderByType(matchId);
      }

    };
    return ServiceFacade.getCount(serviceFacade);
  }


  /**
   * Shortcut with an empty tab name and the goal hint switched on.
   */
  public static void openMatchTab(Context context, int matchId, int matchType) {
    openMatchTabNamed(context, matchId, matchType, "");
  }


  public static void openMatchTabNamed(Context context, int matchId, int matchType, String tabName) {
    openMatchTabPreloaded(context, matchId, matchType, tabName, true);
  }


  public static void openMatchTabPreloaded(Context context, int matchId, int matchType
      , String tabName, boolean needShowGoalHint) {
    // Match types map to config activities: 1, 2, 5 and 3 each pick a different class name. Any
    // other value leaves intent null, and nothing starts.
    Intent intent = null;
    if (matchType == 1) {

      intent = createMatchIntent(context
          , AppContext.getApplication().getNetworkConfig().getCollectionManageActivity(), matchId);
    } else if (matchType == 2) {

      intent = createMatchIntent(context
          , AppContext.getApplication().getNetworkConfig().getLiveMultiScreenShellActivity(), matchId);
    } else if (matchType == 5) {

      intent = createMatchIntent(context
          , AppContext.getApplication().getNetworkConfig().getQrCResActivity(), matchId);
    } else if (matchType == 3) {

      intent = createMatchIntent(context
          , AppContext.getApplication().getNetworkConfig().getR3DGDevActivity(), matchId);
    }
    if (intent != null) {
      intent.putExtra("tabName", tabName);
      intent.putExtra("isNeedShowGoalHint", needShowGoalHint);
      // preloadMatch receives matchType as its type, so only type 1 takes the id lookup; types 2,
      // 5 and 3 take the by-type branch.
      intent.putExtra("preloader_id", preloadMatch(matchType, matchId));
      context.startActivity(intent);
    }
  }


  public static void openBattleActivity(Context context, String matchId, int matchType) {
    // Types 6 to 9 choose a config class name; other types keep the empty string, and the isEmpty
    // check skips the launch.
    String str = "";
    if (matchType == 6) {

      str = AppContext.getApplication().getNetworkConfig().getMomentsSettingActivity();
    } else if (matchType == 7) {

      str = AppContext.getApplication().getNetworkConfig().getTemplateDetailPrepareActivity();
    } else if (matchType == 8) {

      str = AppContext.getApplication().getNetworkConfig().getSafetyTipsActivity();
    } else if (matchType == 9) {

      str = AppContext.getApplication().getNetworkConfig().getScheduleSpecialActivity();
    }
    // A class name that cannot be loaded throws inside the try and is only printed, so the call
    // opens nothing.
    try {
      if (!TextUtils.isEmpty(str)) {
        Intent intent = new Intent(context, Class.forName(str));
        intent.putExtra("matchId", matchId);
        // battleId is always sent empty from this entry point.
        intent.putExtra("battleId", "");
        context.startActivity(intent);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }


  public static void openDetailActivity(Context context, int matchType, String matchId
      , String battleId, boolean auto) {
    // When ClickGuard2.isFastClick() returns true, the call is dropped before any routing.
    if (ClickGuard2.isFastClick()) {
      return;
    }
    Postcard postcard = null;
    // Only the CS, DOTA, KOG and LOL codes of MatchEnum have detail routes; other codes return
    // without navigating.
    if (matchType == MatchEnum.CS.code) {
      postcard = Router.getInstance().build(("/E_MATCH") + ("/CS_DETAIL_ACTIVITY"));
    } else if (matchType == MatchEnum.DOTA.code) {
      postcard = Router.getInstance().build(("/E_MATCH") + ("/DOTA_DETAIL_ACTIVITY"));
    } else if (matchType == MatchEnum.KOG.code) {
      postcard = Router.getInstance().build(("/E_MATCH") + ("/KOG_DETAIL_ACTIVITY"));
    } else if (matchType == MatchEnum.LOL.code) {
      postcard = Router.getInstance().build(("/E_MATCH") + ("/LOL_DETAIL_ACTIVITY"));
    }
    if (postcard == null) {
      return;
    }
    // The auto flag is stored under hasLive.
    postcard
        .withString("matchId", matchId)
        .withBoolean("hasLive", auto)
        .withString("battleId", battleId)
        .navigation(context);
  }


  public static void openGameDetail(Activity activity, long leagueId, int sportId, boolean needLoad
      , ArrayList<MatchLib> results) {
    // needLoad is passed under the key isFollow, and the match list as a parcelable array list.
    Router.getInstance().build(("/E_MATCH") + ("/ROUTER_GAME_DETAIL"))
        .withLong("leagueId", leagueId)
        .withInt("sportId", sportId)
        .withBoolean("isFollow", needLoad)
        .withParcelableArrayList("matchLibs", results)
        .navigation(activity);
  }


  /**
   * Opens the login screen without a request code, unlike openWalletOrLogin.
   */
  public static void openLogin(Activity activity) {
    Router.getInstance()
        .build(("/USER") + ("/LoginRegisterActivity"))
        .navigation(activity);
  }


  public static void openWalletOrLogin(Activity activity) {
    try {
      // Without a logged-in user, the login screen opens with request code 3000; otherwise the
      // wallet screen opens.
      if (UserSession.getUserInfo() == null) {
        Router.getInstance()
            .build(("/USER") + ("/LoginRegisterActivity"))
            .navigation(activity, 3000);
      } else {
        Router.getInstance()
            .build(("/USER") + ("/WalletActivity"))
            .navigation(activity);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public static void doNothing(Activity activity) {
  }
}
