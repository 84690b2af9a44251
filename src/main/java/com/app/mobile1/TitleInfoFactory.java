/*
 * Builds TitleInfo headers for live pages. The title is the match name followed by the word for
 * live broadcast, and the icon is picked from the match type code, with a default icon for unknown
 * codes.
 */
package com.app.mobile1;

import androidx.annotation.DrawableRes;

import com.fennevo.mobile.baselib.data.live.data.entity.TitleInfo;

public class TitleInfoFactory {
    
    /**
     * 创建通用的TitleInfo
     * @return TitleInfo对象
     */
    public static TitleInfo createTitleInfo(String matchName, String matchType) {
        // A null name becomes empty, so the title is just the suffix rather than starting with the
        // text "null".
        if (matchName == null) {
            matchName = "";
        }
        String title = matchName + "直播";
        int iconId = getIconResource(matchType);
        return new TitleInfo(title, iconId, "");
    }
    
    public static TitleInfo createBasketballTitle() {
        // Uses the same icon that getIconResource returns for type "2".
        return new TitleInfo("篮球直播", ResourceIds5.ic_live_basketball, "");
    }
    
    @DrawableRes
    public static int getIconResource(String type) {
        // Codes are compared as strings, so a null code or an unlisted one such as "4" falls
        // through to the default icon.
        if ("1".equals(type)) {
            return ResourceIds5.ic_live_type_1;
        } else if ("2".equals(type)) {
            return ResourceIds5.ic_live_basketball;
        } else if ("5".equals(type)) {
            return ResourceIds5.ic_live_type_5;
        } else if ("3".equals(type)) {
            return ResourceIds5.ic_live_type_3;
        } else if ("7".equals(type)) {
            return ResourceIds5.ic_live_type_7;
        } else if ("14".equals(type)) {
            return ResourceIds5.ic_live_type_14;
        } else {
            return ResourceIds5.ic_live_default;
        }
    }
}
