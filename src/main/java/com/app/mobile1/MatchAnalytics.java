/*
 * Maps a match-detail tab title to an analytics category and action, then reports the click
 * through UmengUtil with the match id in the label text and the tab index passed along; titles
 * that match nothing report nothing.
 */
package com.app.mobile1;

import android.content.Context;
import android.text.TextUtils;

public class MatchAnalytics {

    /**
     * 匹配Tab对应的埋点信息
     *
     * @param context  上下文
     * @param tabName  标签名称
     * @param matchId  比赛ID
     * @param tabIndex 标签索引
     */
    public static void trackTabClick(Context context, String tabName, int matchId, int tabIndex) {
        String category = "";
        String action = "";
        if (StringConstants.INDEX_TAB_TITLE.equals(tabName)) {
            category = "比赛-" + StringConstants.INDEX_TAB_TITLE;
            action = "AJ_match_index";
        }

        // Runs after the index-title check, so a case label equal to
        // StringConstants.INDEX_TAB_TITLE would replace those values; tabName must be non-null,
        // since switching on a null String throws NullPointerException.
        switch (tabName) {
            case "阵容":
                category = "比赛-阵容";
                action = "AJ_match_squad";
                break;
            case "赛况":
                category = "比赛-赛况";
                action = "AJ_match_action";
                break;
            case "分析":
                category = "比赛-分析";
                action = "AJ_match_analyze";
                break;
            case "聊天":
                category = "比赛-聊天";
                action = "AJ_match_chat";
                break;
            case "有料":
                category = "比赛-有料";
                action = "AJ_match_material";
                break;
            default:
                break;
        }

        if (!TextUtils.isEmpty(category)) {
            UmengUtil.reportClick(context, "", "比赛id: " + matchId, tabIndex, action, category);
        }
    }
}
