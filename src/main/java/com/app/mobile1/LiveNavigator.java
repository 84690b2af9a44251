package com.app.mobile1;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.fennevo.mobile.kqd.ui.detail.activity.CollectionManageActivity;
import com.fennevo.mobile.kqd.ui.detail.activity.LiveMultiScreenShellActivity;
import com.fennevo.mobile.kqd.ui.detail.activity.QrCResActivity;
import com.fennevo.mobile.kqd.ui.detail.activity.R3DGDevActivity;
import com.fennevo.mobile.kqd3.ui.activity.MomentsSettingActivity;
import com.fennevo.mobile.kqd3.ui.activity.SafetyTipsActivity;
import com.fennevo.mobile.kqd3.ui.activity.ScheduleSpecialActivity;
import com.fennevo.mobile.kqd3.ui.activity.TemplateDetailPrepareActivity;
import com.fennevo.mobile.launcher.entity.LiveParams;
import com.fennevo.mobile.launcher.entity.MatchLiveParams;
import com.fennevo.mobile.main.liveroom.activity.GroupChainCreateActivity;

import java.io.Serializable;

/**
 * Opens an anchor's live room, or a match's detail page, with the params under BundleUtil's
 * "params" extra. The params' flag is added to the intent, and a positive request code starts the
 * page for a result.
 */
public class LiveNavigator {
    /** Title of the live room's match tab. */
    public static final String MATCH_TAB = "比赛";

    public static void start(Context context, LiveParams params) {
        Intent intent = new Intent(context, GroupChainCreateActivity.class);
        startPage(context, intent, params, params.getFlag(), params.getRequestCode());
    }

    /**
     * The result comes back to the fragment's onActivityResult.
     */
    public static void start(Fragment fragment, LiveParams params) {
        Intent intent = new Intent(fragment.requireContext(), GroupChainCreateActivity.class);
        intent.putExtra(BundleUtil.KEY_PARAMS, params);
        if (params.getFlag() != 0) {
            intent.addFlags(params.getFlag());
        }
        if (params.getRequestCode() > 0) {
            fragment.startActivityForResult(intent, params.getRequestCode());
        } else {
            fragment.startActivity(intent);
        }
    }

    /**
     * Sport types 1, 2, 3 and 5 and the e-sports types 6 to 9 each have a detail page; any other
     * type opens nothing.
     */
    public static void openMatchLive(Context context, MatchLiveParams params) {
        Class<?> page = getMatchPage(params.getSportType());
        if (page == null) {
            return;
        }
        startPage(context, new Intent(context, page), params, params.getFlag(), params.getRequestCode());
    }

    public static Class<?> getMatchPage(int sportType) {
        switch (sportType) {
            case 1:
                return CollectionManageActivity.class;
            case 2:
                return LiveMultiScreenShellActivity.class;
            case 3:
                return R3DGDevActivity.class;
            case 5:
                return QrCResActivity.class;
            case 6:
                return MomentsSettingActivity.class;
            case 7:
                return TemplateDetailPrepareActivity.class;
            case 8:
                return SafetyTipsActivity.class;
            case 9:
                return ScheduleSpecialActivity.class;
            default:
                return null;
        }
    }

    public static void startPage(Context context, Intent intent, Serializable params, int flag, int requestCode) {
        intent.putExtra(BundleUtil.KEY_PARAMS, params);
        if (flag != 0) {
            intent.addFlags(flag);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else if (requestCode > 0) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            context.startActivity(intent);
        }
    }
}
