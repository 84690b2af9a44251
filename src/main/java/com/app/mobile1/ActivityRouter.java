/*
 * Picks an activity class from an integer screen type and passes it, with the caller's context, to
 * ActivityLauncher.startActivity. Several codes share a target: -2 and 101 to 104 all open the
 * conversation list. Any code not listed falls back to the same screen as code 1.
 */
package com.app.mobile1;

import android.content.Context;

import com.fennevo.mobile.kqd.ui.a.baseball.WebViewBrowser;
import com.fennevo.mobile.kqd.ui.a.basketball.InitPrivacyActivity;
import com.fennevo.mobile.kqd.ui.a.football.CreateNewCheckInActivity;
import com.fennevo.mobile.kqd.ui.a.football.WActivityNew;
import com.fennevo.mobile.kqd.ui.a.tennis.AlphaEnterRoomDebugActivity;
import com.fennevo.mobile.kqd3.ui.activity.ConversationListActivity;

public class ActivityRouter {
    public static void openScreen(int type, Context ctx) {
        Class target;
        switch (type){
            case 10:
                target = WActivityNew.class;
                break;
            case 1:
                target = CreateNewCheckInActivity.class;
                break;
            case -2:
                target = ConversationListActivity.class;
                break;
            // Codes 101 through 104 fall through to one shared branch, and their target is the
            // same as the one for code -2.
            case 101:
            case 102:
            case 103:
            case 104:
                target = ConversationListActivity.class;
                break;
            case 2:
                target = InitPrivacyActivity.class;
                break;
            case 3:
                target = WebViewBrowser.class;
                break;
            case 5:
                target = AlphaEnterRoomDebugActivity.class;
                break;
            // Unlisted codes such as 0, 4 or 6 end up here, so every input gets a target and none
            // is rejected.
            default:
                target = CreateNewCheckInActivity.class;
        }


        // target is assigned on every path because the default branch covers all remaining codes.
        ActivityLauncher.startActivity(ctx, target);
    }
}
