/*
 * Maps a title name to a drawable resource id through a fixed string switch, and any name not
 * listed gets the default icon.
 */
package com.app.mobile1;

import androidx.annotation.DrawableRes;

/**
 * 用于根据不同的职务提供相应的图标资源 ID。
 */
public class TitleIconMapper {

   /**
     * 根据职务名称获取对应的图标资源 ID。
     *
     * @param title 职务名称 (String)
     * @return 返回图标的资源 ID (@DrawableRes int)
     *
     */
    @DrawableRes
    public static int getTitleIcon(String title) {
        // A switch on a null String throws NullPointerException, so the title passed in must be
        // non-null.
        switch (title) {
            case "皇帝":
                return ResourceIds5.titleEmperor;
            case "公爵":
                return ResourceIds5.titleDuke;
            case "侯爵":
                return ResourceIds5.titleMarquis;
            case "骑士":
                return ResourceIds5.titleKnight;
            case "子爵":
                return ResourceIds5.titleViscount;
            default:
                return ResourceIds5.titleDefault;
        }
    }

}
