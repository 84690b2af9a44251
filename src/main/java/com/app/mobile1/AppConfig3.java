/*
 * Supplies fixed decimal ids as strings, plus a set of "1"/"0" switches taken from the server's
 * dynamic menu config. The id methods return constant literals; two of them get their value by
 * calling another id method. Each switch getter passes one fixed entry name to menuSwitch, which
 * asks MenuConfigManager on every call and turns its boolean into text. Nothing is cached or
 * stored here, so a switch always reflects what MenuConfigManager holds at the moment of the call.
 * Every method is static and keeps no state.
 */
package com.app.mobile1;

/**
 * Fixed numeric ids, returned as strings.
 */
public class AppConfig3 {

    /**
     * The values are decimal text, not numbers: Integer.parseInt(id20()) gives 20. Compare ids
     * with equals or as parsed numbers, not by String ordering.
     */
    public static String id20() {
        return "20";
    }

    /**
     * Calls id350, which is declared further down, so both methods return "350". Editing id350's
     * literal changes this alias too.
     */
    public static String id350AliasId() {
        return id350();
    }

    /**
     * The id methods are not declared in numeric order (309 sits between the 350 alias and 361),
     * so look a method up by its name, not by its position.
     */
    public static String id309() {
        return "309";
    }

    public static String id361() {
        return "361";
    }

    public static String id268() {
        return "268";
    }

    public static String id314() {
        return "314";
    }

    public static String id27() {
        return "27";
    }

    public static String id266() {
        return "266";
    }

    public static String id315() {
        return "315";
    }

    public static String id352() {
        return "352";
    }

    public static String id267() {
        return "267";
    }

    public static String id310() {
        return "310";
    }

    public static String id378() {
        return "378";
    }

    public static String id327() {
        return "327";
    }

    public static String id313() {
        return "313";
    }

    public static String id285() {
        return "285";
    }

    public static String id339() {
        return "339";
    }

    public static String id308() {
        return "308";
    }

    public static String id15() {
        return "15";
    }

    public static String id329() {
        return "329";
    }

    public static String id312() {
        return "312";
    }

    public static String id71() {
        return "71";
    }

    public static String id336() {
        return "336";
    }

    public static String id316() {
        return "316";
    }

    public static String id19() {
        return "19";
    }

    public static String id337() {
        return "337";
    }

    public static String id311() {
        return "311";
    }

    public static String id13() {
        return "13";
    }

    public static String id330() {
        return "330";
    }

    public static String id287() {
        return "287";
    }

    public static String id12() {
        return "12";
    }

    public static String id332() {
        return "332";
    }

    /**
     * String ordering differs from numeric order for these values. "8".compareTo("383") is
     * positive because '8' sorts after '3', so sorting ids as strings would put 8 after 383.
     */
    public static String id8() {
        return "8";
    }

    public static String id14() {
        return "14";
    }

    public static String id333() {
        return "333";
    }

    public static String id273() {
        return "273";
    }

    public static String id17() {
        return "17";
    }

    public static String id335() {
        return "335";
    }

    public static String id277() {
        return "277";
    }

    public static String id11() {
        return "11";
    }

    public static String id328() {
        return "328";
    }

    public static String id276() {
        return "276";
    }

    public static String id360() {
        return "360";
    }

    public static String id334() {
        return "334";
    }

    public static String id274() {
        return "274";
    }

    public static String id16() {
        return "16";
    }

    public static String id338() {
        return "338";
    }

    public static String id275() {
        return "275";
    }

    public static String id18() {
        return "18";
    }

    public static String id295() {
        return "295";
    }

    public static String id4() {
        return "4";
    }

    public static String id363() {
        return "363";
    }

    public static String id307() {
        return "307";
    }

    public static String id366() {
        return "366";
    }

    public static String id3() {
        return "3";
    }

    public static String id298() {
        return "298";
    }

    public static String id229() {
        return "229";
    }

    public static String id49() {
        return "49";
    }

    public static String id303() {
        return "303";
    }

    public static String id369() {
        return "369";
    }

    public static String id48() {
        return "48";
    }

    public static String id305() {
        return "305";
    }

    public static String id373() {
        return "373";
    }

    public static String id58() {
        return "58";
    }

    public static String id299() {
        return "299";
    }

    public static String id368() {
        return "368";
    }

    public static String id55() {
        return "55";
    }

    public static String id302() {
        return "302";
    }

    public static String id367() {
        return "367";
    }

    public static String id56() {
        return "56";
    }

    public static String id297() {
        return "297";
    }

    public static String id379() {
        return "379";
    }

    public static String id51() {
        return "51";
    }

    public static String id301() {
        return "301";
    }

    public static String id380() {
        return "380";
    }

    public static String id78() {
        return "78";
    }

    public static String id306() {
        return "306";
    }

    public static String id73() {
        return "73";
    }

    public static String id375() {
        return "375";
    }

    public static String id52() {
        return "52";
    }

    public static String id300() {
        return "300";
    }

    public static String id68() {
        return "68";
    }

    /**
     * Single-digit values have no leading zero, so "2" does not equal "02". Ids from elsewhere
     * must use the same plain form to match with equals.
     */
    public static String id2() {
        return "2";
    }

    public static String id76() {
        return "76";
    }

    public static String id10() {
        return "10";
    }

    public static String id30() {
        return "30";
    }

    public static String id290() {
        return "290";
    }

    public static String id53() {
        return "53";
    }

    public static String id6() {
        return "6";
    }

    public static String id31() {
        return "31";
    }

    public static String id41() {
        return "41";
    }

    public static String id54() {
        return "54";
    }

    public static String id256() {
        return "256";
    }

    public static String id29() {
        return "29";
    }

    public static String id38() {
        return "38";
    }

    public static String id79() {
        return "79";
    }

    public static String id260() {
        return "260";
    }

    public static String id67() {
        return "67";
    }

    public static String id238() {
        return "238";
    }

    public static String id57() {
        return "57";
    }

    public static String id259() {
        return "259";
    }

    public static String id374() {
        return "374";
    }

    public static String id39() {
        return "39";
    }

    public static String id77() {
        return "77";
    }

    public static String id257() {
        return "257";
    }

    public static String id351() {
        return "351";
    }

    public static String id37() {
        return "37";
    }

    public static String id236() {
        return "236";
    }

    public static String id258() {
        return "258";
    }

    public static String id353() {
        return "353";
    }

    public static String id36() {
        return "36";
    }

    public static String id50() {
        return "50";
    }

    public static String id262() {
        return "262";
    }

    public static String id5() {
        return "5";
    }

    public static String id46() {
        return "46";
    }

    /**
     * This literal is also returned by id350AliasId near the top of the class, so changing it
     * changes both methods.
     */
    public static String id350() {
        return "350";
    }

    public static String id263() {
        return "263";
    }

    public static String id66() {
        return "66";
    }

    public static String id44() {
        return "44";
    }

    /**
     * id349AliasId returns whatever this method returns, so the two stay equal.
     */
    public static String id349() {
        return "349";
    }

    public static String id245() {
        return "245";
    }

    public static String id63() {
        return "63";
    }

    public static String id43() {
        return "43";
    }

    public static String id381() {
        return "381";
    }

    public static String id246() {
        return "246";
    }

    public static String id62() {
        return "62";
    }

    public static String id45() {
        return "45";
    }

    public static String id293() {
        return "293";
    }

    public static String id249() {
        return "249";
    }

    public static String id65() {
        return "65";
    }

    public static String id40() {
        return "40";
    }

    public static String id382() {
        return "382";
    }

    /**
     * Calls id349, so its result is "349" for as long as id349 returns that literal.
     */
    public static String id349AliasId() {
        return id349();
    }

    public static String id64() {
        return "64";
    }

    public static String id75() {
        return "75";
    }

    public static String id294() {
        return "294";
    }

    public static String id247() {
        return "247";
    }

    /**
     * The only negative value. The minus sign is part of the string, so Integer.parseInt gives
     * -11800003, which is well inside the int range of about ±2.1 billion but outside the range of
     * a short.
     */
    public static String idNeg11800003() {
        return "-11800003";
    }

    public static String id70() {
        return "70";
    }

    public static String id377() {
        return "377";
    }

    public static String id318() {
        return "318";
    }

    public static String id364() {
        return "364";
    }

    public static String id33() {
        return "33";
    }

    public static String id1() {
        return "1";
    }

    public static String id326() {
        return "326";
    }

    /**
     * The largest value among the id methods. Every id here parses into an int without overflow,
     * and all of them except idNeg11800003 also fit in a short.
     */
    public static String id383() {
        return "383";
    }

    public static String id34() {
        return "34";
    }

    public static String id279() {
        return "279";
    }

    public static String id320() {
        return "320";
    }

    public static String id32() {
        return "32";
    }

    public static String id283() {
        return "283";
    }

    public static String id323() {
        return "323";
    }

    public static String id69() {
        return "69";
    }

    public static String id282() {
        return "282";
    }

    public static String id324() {
        return "324";
    }

    public static String id26() {
        return "26";
    }

    public static String id280() {
        return "280";
    }

    public static String id321() {
        return "321";
    }

    public static String id22() {
        return "22";
    }

    public static String id281() {
        return "281";
    }

    public static String id322() {
        return "322";
    }

    public static String id28() {
        return "28";
    }

    public static String id7() {
        return "7";
    }

    public static String id319() {
        return "319";
    }

    public static String id23() {
        return "23";
    }

    public static String id265() {
        return "265";
    }

    public static String id325() {
        return "325";
    }

    public static String id21() {
        return "21";
    }

    public static String id269() {
        return "269";
    }

    public static String id296() {
        return "296";
    }

    public static String id24() {
        return "24";
    }

    public static String id252() {
        return "252";
    }

    public static String id317() {
        return "317";
    }

    /**
     * Switches of optional entries, read from the server's dynamic menu config by entry name:
     * "1" while the entry is shown (the default when the config names no such entry), else "0".
     */
    public static String menuSwitch(String entry) {
        // Each call fetches MenuConfigManager.getInstance() and asks isShow again, with nothing
        // cached here, so a reloaded config takes effect on the next call. The only possible
        // results are "1" and "0", so callers test "1".equals(result).
        return MenuConfigManager.getInstance().isShow(entry) ? "1" : "0";
    }

    /** Whether the football and the basketball match tab show their result tab. */
    public static String getFootballResultFlag() {
        // The basketball getter below reads its own entry, so the two result tabs are switched
        // independently.
        return menuSwitch("footballResult");
    }

    public static String getBasketballResultFlag() {
        return menuSwitch("basketballResult");
    }

    public static String getFeedbackSwitch() {
        return menuSwitch("feedback");
    }

    public static String getAnchorTabConfig() {
        // Like every getter that calls menuSwitch, the result depends only on whether
        // MenuConfigManager reports this one entry as shown.
        return menuSwitch("liveAnchorTab");
    }

    public static String getRankTabConfig() {
        return menuSwitch("liveRankTab");
    }

    public static String getPrivateChatEnabled() {
        // The result follows the "liveMatchTab" menu entry, not any chat state: it is "1" while
        // that tab entry is shown.
        return menuSwitch("liveMatchTab");
    }

    public static String getPrivateChatVisible() {
        // Follows the "liveChatTab" entry, so it is "1" whenever the live chat tab is shown in the
        // menu config.
        return menuSwitch("liveChatTab");
    }

    public static String getPrivateChatBlocked() {
        // "1" here means the "topicChat" entry is shown. The getter does not look at any blocking
        // state.
        return menuSwitch("topicChat");
    }

    public static String getPrivateChatMuted() {
        // Follows "liveMatchChat", which is a separate entry from the "liveMatchTab" read by
        // getPrivateChatEnabled, so the two results can differ.
        return menuSwitch("liveMatchChat");
    }

    public static String getPrivateChatPinned() {
        // Follows "liveMaterialTab", which is a different entry from the "material" read by
        // getMaterialSwitch.
        return menuSwitch("liveMaterialTab");
    }

    public static String getSettingsSwitch() {
        return menuSwitch("settings");
    }

    public static String getReplaySwitch() {
        return menuSwitch("replay");
    }

    public static String getAudioEffectSwitch() {
        return menuSwitch("audioEffect");
    }

    public static String getTagSwitch() {
        return menuSwitch("tag");
    }

    public static String getCollectionSwitch() {
        return menuSwitch("collection");
    }

    public static String getWealthLevelSwitch() {
        return menuSwitch("wealthLevel");
    }

    public static String getFaqSwitch() {
        return menuSwitch("faq");
    }

    public static String getActivityCenterSwitch() {
        return menuSwitch("activityCenter");
    }

    public static String getHornHistorySwitch() {
        return menuSwitch("hornHistory");
    }

    public static String getPushSwitch() {
        // Reflects only the menu entry named "push". It does not look at the device's notification
        // permission.
        return menuSwitch("push");
    }

    public static String getChannel() {
        // Returns a "1"/"0" switch for the "liveRoom" entry, not a channel name or id.
        return menuSwitch("liveRoom");
    }

    public static String getSwitchValue() {
        // Gives one switch for the whole "accountEntries" entry. It does not return a stored
        // setting value.
        return menuSwitch("accountEntries");
    }

    public static String getMaterialSwitch() {
        return menuSwitch("material");
    }

    public static String getAutoRefreshConfig() {
        // Returns only the shown state of "autoRefreshConfig", never any configuration payload, as
        // is true of every menuSwitch getter.
        return menuSwitch("autoRefreshConfig");
    }

    public static String getCompactModeConfig() {
        return menuSwitch("compactModeConfig");
    }

    public static String getConfigValue() {
        // Although the name suggests a stored value, the only possible results are "1" and "0" for
        // the "configValue" entry.
        return menuSwitch("configValue");
    }

    public static String getDarkModeConfig() {
        return menuSwitch("darkModeConfig");
    }

    public static String getExtraFlag() {
        return menuSwitch("extraFlag");
    }

    public static String getFallbackFlag() {
        return menuSwitch("fallbackFlag");
    }

    public static String getGuideConfig() {
        return menuSwitch("guideConfig");
    }

    public static String getLandscapeConfig() {
        return menuSwitch("landscapeConfig");
    }

    public static String getLockConfig() {
        return menuSwitch("lockConfig");
    }

    public static String getLoginConfig() {
        return menuSwitch("loginConfig");
    }

    public static String getNotifyConfig() {
        return menuSwitch("notifyConfig");
    }

    public static String getOption01() {
        // Entry names are passed to isShow exactly as written, leading zero included, so they must
        // match the server's keys character for character.
        return menuSwitch("option01");
    }

    public static String getOption02() {
        return menuSwitch("option02");
    }

    public static String getOption03() {
        return menuSwitch("option03");
    }

    public static String getOption04() {
        return menuSwitch("option04");
    }

    public static String getOption05() {
        return menuSwitch("option05");
    }

    public static String getOption06() {
        return menuSwitch("option06");
    }

    public static String getOption07() {
        return menuSwitch("option07");
    }

    public static String getOption08() {
        return menuSwitch("option08");
    }

    public static String getOption09() {
        return menuSwitch("option09");
    }

    public static String getOption10() {
        return menuSwitch("option10");
    }

    public static String getOption11() {
        return menuSwitch("option11");
    }

    public static String getOption12() {
        return menuSwitch("option12");
    }

    public static String getOption13() {
        return menuSwitch("option13");
    }

    public static String getOption14() {
        return menuSwitch("option14");
    }

    public static String getOptionA() {
        // "optionA" and "optionA0" are separate entry names, so each is switched on its own. The
        // same holds for the other letter and letter-zero pairs below.
        return menuSwitch("optionA");
    }

    public static String getOptionA0() {
        return menuSwitch("optionA0");
    }

    public static String getOptionB() {
        return menuSwitch("optionB");
    }

    public static String getOptionB0() {
        return menuSwitch("optionB0");
    }

    public static String getOptionC() {
        return menuSwitch("optionC");
    }

    public static String getOptionC0() {
        return menuSwitch("optionC0");
    }

    public static String getOptionD0() {
        return menuSwitch("optionD0");
    }

    public static String getOptionU() {
        return menuSwitch("optionU");
    }

    public static String getOptionV() {
        return menuSwitch("optionV");
    }

    public static String getOptionW() {
        return menuSwitch("optionW");
    }

    public static String getOptionX() {
        return menuSwitch("optionX");
    }

    public static String getOptionX0() {
        return menuSwitch("optionX0");
    }

    public static String getOptionY() {
        return menuSwitch("optionY");
    }

    public static String getOptionY0() {
        return menuSwitch("optionY0");
    }

    public static String getOptionZ() {
        return menuSwitch("optionZ");
    }

    public static String getOptionZ0() {
        return menuSwitch("optionZ0");
    }

    public static String getOptionalFlag() {
        return menuSwitch("optionalFlag");
    }

    public static String getPrimaryFlag() {
        // primaryFlag, secondaryFlag and sharedFlag are independent entries. None of these getters
        // combines the values of more than one entry.
        return menuSwitch("primaryFlag");
    }

    public static String getSecondaryFlag() {
        return menuSwitch("secondaryFlag");
    }

    public static String getSharedFlag() {
        return menuSwitch("sharedFlag");
    }

    public static String getSoundConfig() {
        // soundConfig and soundOption are distinct entries, as are vibrationConfig and
        // vibrateOption further down, so the two members of each pair can disagree.
        return menuSwitch("soundConfig");
    }

    public static String getSoundOption() {
        return menuSwitch("soundOption");
    }

    public static String getTokenConfig() {
        return menuSwitch("tokenConfig");
    }

    public static String getVibrateOption() {
        return menuSwitch("vibrateOption");
    }

    public static String getVibrationConfig() {
        return menuSwitch("vibrationConfig");
    }

    /** The id under which MenuConfigManager stores the config's picture switch. */
    public static String getViewPictureId() {
        // Returns the entry name itself, not a switch value. menuSwitch(getViewPictureId()) would
        // give the "1"/"0" form that the other getters return.
        return "viewPicture";
    }
}
