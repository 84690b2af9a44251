/*
 * Maps a bank name string to a drawable resource ID, with one method for small icons and one for
 * logos. Both methods switch over the same ten exact name strings and return 0 for anything else,
 * so callers must treat 0 as meaning no image.
 */
package com.app.mobile1;

import androidx.annotation.DrawableRes;

public class BankIconMapper {
    /**
     * 根据银行名称获取对应的图标资源
     * @param bankName 银行名称
     * @return 图标的 drawable 资源 ID ，如果找不到返回 0
     */
    @DrawableRes
    public static int getBankIcon(String bankName) {
        // A string switch matches by hashCode and then equals, so matching is exact and
        // case-sensitive. A null bankName throws NullPointerException here instead of returning 0.
        switch (bankName) {
            case "中国银行":
                return DrawableIds2.bank_icon_boc;
            case "招商银行":
                return DrawableIds2.bank_icon_cmb;
            case "交通银行":
                return DrawableIds2.bank_icon_bocom;
            case "农业银行":
                return DrawableIds2.bank_icon_abc;
            case "北京银行":
                return DrawableIds2.bank_icon_bob;
            case "上海银行":
                return DrawableIds2.bank_icon_bos;
            case "民生银行":
                return DrawableIds2.bank_icon_cmbc;
            case "建设银行":
                return DrawableIds2.bank_icon_ccb;
            case "平安银行":
                return DrawableIds2.bank_icon_pab;
            case "工商银行":
                return DrawableIds2.bank_icon_icbc;
            // Android never assigns 0 as a resource ID, so callers can test the result against 0
            // before setting an image.
            default:
                return 0;
        }
    }

    /**
     * 根据银行名称获取对应的Logo
     * @param bankName 银行名称
     * @return 图标的 drawable 资源 ID
     */
    @DrawableRes
    public static int getBankLogo(String bankName) {
        // This switch must list the same names as getBankIcon. A name added to only one of the two
        // switches gets an image from that method and 0 from the other.
        switch (bankName) {
            case "中国银行":
                return DrawableIds2.bank_logo_boc;
            case "招商银行":
                return DrawableIds2.bank_logo_cmb;
            case "交通银行":
                return DrawableIds2.bank_logo_bocom;
            case "农业银行":
                return DrawableIds2.bank_logo_abc;
            case "北京银行":
                return DrawableIds2.bank_logo_bob;
            case "上海银行":
                return DrawableIds2.bank_logo_bos;
            case "民生银行":
                return DrawableIds2.bank_logo_cmbc;
            case "建设银行":
                return DrawableIds2.bank_logo_ccb;
            case "平安银行":
                return DrawableIds2.bank_logo_pab;
            case "工商银行":
                return DrawableIds2.bank_logo_icbc;
            default:
                return 0;
        }
    }


}
