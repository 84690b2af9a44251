/*
 * Holds the app's remote configuration, filled by Gson from the JSON keys named in
 * @SerializedName, together with a large set of public static display words. Four of the instance
 * getters pass their field through StringUtils2.normalize; the others return the field as parsed.
 * Each initialized static string is fetched once from WordsCache when the class is initialized.
 * That happens on the first use of any static member or on the first instance Gson creates, so
 * these values reflect WordsCache as it stood at that moment. playTypeLabel5 is the only word
 * looked up again on each call.
 */
package com.app.mobile1;

import com.google.gson.annotations.SerializedName;

/**
 * There are no setters. When Gson creates an instance through the implicit no-argument
 * constructor, it writes the private fields by reflection, and field names and JSON keys are tied
 * only through the annotations.
 */
public class AppConfig2 {
    /**
     * The annotation fixes the JSON key, so a Java field can be renamed without changing the key
     * it reads. This holds for every annotated field below.
     */
    @SerializedName("echatUrl")
    private String echatUrl;
    @SerializedName("h5Url")
    private String h5Url;
    @SerializedName("staticResourceUrl")
    private String staticResourceUrl;
    @SerializedName("ssrUrl")
    private String ssrUrl;
    @SerializedName("geeTestFourId")
    private String geeTestFourId;
    @SerializedName("anchorApplyAnchorUrl")
    private String anchorApplyAnchorUrl;
    @SerializedName("echatJumpType")
    private String echatJumpType;
    @SerializedName("skinSwitch")
    private String skinSwitch;
    @SerializedName("isRechargeEntrance")
    private String isRechargeEntrance;
    @SerializedName("historyFlag")
    private String historyFlag;
    /**
     * This is a primitive, so it stays false rather than null when the JSON has no such key.
     */
    @SerializedName("weightFlag")
    private boolean weightFlag;
    @SerializedName("androidAbnormalDeviceReportEnable")
    private boolean androidAbnormalDeviceReportEnable;

    /**
     * The value is returned as parsed with no normalization, like getGeeTestFourId, getH5Url and
     * getSsrUrl, so a key absent from the JSON gives null here.
     */
    public String getAnchorApplyAnchorUrl() {
        return anchorApplyAnchorUrl;
    }

    /**
     * This getter and getEchatUrl, getHistoryFlag and getStaticResourceUrl pass the field through
     * StringUtils2.normalize on every call. The stored field keeps the parsed value, so each call
     * repeats the normalization.
     */
    public String getEchatJumpType() {
        return StringUtils2.normalize(echatJumpType);
    }

    public String getEchatUrl() {
        return StringUtils2.normalize(echatUrl);
    }

    public String getGeeTestFourId() {
        return geeTestFourId;
    }

    public String getH5Url() {
        return h5Url;
    }

    public String getHistoryFlag() {
        return StringUtils2.normalize(historyFlag);
    }

    public String getSsrUrl() {
        return ssrUrl;
    }

    public String getStaticResourceUrl() {
        return StringUtils2.normalize(staticResourceUrl);
    }

    /**
     * The boolean getters return the primitive field directly, so a key set to false cannot be
     * told apart from a missing one.
     */
    public boolean isAndroidAbnormalDeviceReportEnable() {
        return androidAbnormalDeviceReportEnable;
    }

    public boolean isWeightFlag() {
        return weightFlag;
    }

    /** Words of the odds, index and data screens, looked up under their own names. */
    public static String DEFAULT_ODDS_COMPANY = WordsCache.lookupWord("DEFAULT_ODDS_COMPANY");
    /**
     * Each static word holds the single value that lookupWord returned during class
     * initialization, with lookups running in declaration order. The fields are public and not
     * final, so code elsewhere may reassign them. A later change inside WordsCache is not seen
     * here unless something assigns the field again.
     */
    public static String EARNINGS_LABEL = WordsCache.lookupWord("EARNINGS_LABEL");
    public static String ODDS_HINT_TEXT = WordsCache.lookupWord("ODDS_HINT_TEXT");
    public static String ODDS_LABEL = WordsCache.lookupWord("ODDS_LABEL");
    public static String ODDS_TAB_TITLE = WordsCache.lookupWord("ODDS_TAB_TITLE");
    public static String ODDS_TEXT = WordsCache.lookupWord("ODDS_TEXT");
    public static String ODDS_TIP_SUBJECT = WordsCache.lookupWord("ODDS_TIP_SUBJECT");
    public static String ODDS_TIP_SUFFIX = WordsCache.lookupWord("ODDS_TIP_SUFFIX");
    public static String OVER_LABEL = WordsCache.lookupWord("OVER_LABEL");
    public static String TYPE_DES_1 = WordsCache.lookupWord("TYPE_DES_1");
    public static String TYPE_DES_2 = WordsCache.lookupWord("TYPE_DES_2");
    public static String TYPE_DES_3 = WordsCache.lookupWord("TYPE_DES_3");
    public static String TYPE_DES_4 = WordsCache.lookupWord("TYPE_DES_4");
    public static String TYPE_DES_5 = WordsCache.lookupWord("TYPE_DES_5");
    public static String TYPE_DES_6 = WordsCache.lookupWord("TYPE_DES_6");
    public static String UNDER_LABEL = WordsCache.lookupWord("UNDER_LABEL");
    public static String WIN_RATE_LABEL = WordsCache.lookupWord("WIN_RATE_LABEL");
    public static String asiaRateName = WordsCache.lookupWord("asiaRateName");
    public static String asiaRateNote = WordsCache.lookupWord("asiaRateNote");
    public static String indexSuffix = WordsCache.lookupWord("indexSuffix");
    public static String indexTypeDomestic = WordsCache.lookupWord("indexTypeDomestic");
    public static String indexTypeOther = WordsCache.lookupWord("indexTypeOther");
    public static String op = WordsCache.lookupWord("op");
    public static String winRateLabel = WordsCache.lookupWord("winRateLabel");
    public static String winRateName = WordsCache.lookupWord("winRateName");
    public static String yp = WordsCache.lookupWord("yp");
    public static String firstTitle = WordsCache.lookupWord("firstTitle");
    public static String secondTitle = WordsCache.lookupWord("secondTitle");
    public static String thirdTitle = WordsCache.lookupWord("thirdTitle");

    /** Words of the material filter and the match filter tabs, looked up under their own names. */
    public static String payTypeTitle = WordsCache.lookupWord("payTypeTitle");
    /**
     * The lookup name passed is the field's own name as a string. Renaming a field therefore needs
     * the string kept unchanged if it is to read the same word.
     */
    public static String firstSortLabel = WordsCache.lookupWord("firstSortLabel");
    public static String secondSortLabel = WordsCache.lookupWord("secondSortLabel");
    public static String payTypeLabel3 = WordsCache.lookupWord("payTypeLabel3");
    public static String defaultPlayTypeLabel = WordsCache.lookupWord("defaultPlayTypeLabel");
    public static String playTypeLabel1 = WordsCache.lookupWord("playTypeLabel1");
    public static String playTypeLabel2 = WordsCache.lookupWord("playTypeLabel2");
    public static String playTypeLabel3 = WordsCache.lookupWord("playTypeLabel3");
    public static String playTypeLabel4 = WordsCache.lookupWord("playTypeLabel4");
    public static String basketPlayTypeLabel1 = WordsCache.lookupWord("basketPlayTypeLabel1");
    public static String extraTabTitle = WordsCache.lookupWord("extraTabTitle");

    /** Words of the odds rows and the index setting, looked up under their own names. */
    public static String labelSuffix = WordsCache.lookupWord("labelSuffix");
    public static String typeTwoLabel = WordsCache.lookupWord("typeTwoLabel");
    public static String indexLabel = WordsCache.lookupWord("indexLabel");
    public static String defaultIndexName = WordsCache.lookupWord("defaultIndexName");
    public static String GAME_TITLE = WordsCache.lookupWord("GAME_TITLE");
    public static String CALL_TO_ACTION = WordsCache.lookupWord("CALL_TO_ACTION");
    public static String HERO_TITLE_TEXT = WordsCache.lookupWord("HERO_TITLE_TEXT");

    /** The match list's search keyword, shown in the search filter's name. */
    public static String searchKeyword;

    /** Words of the exchange page and the AI compose page, looked up under their own names. */
    public static String ticketHint = WordsCache.lookupWord("ticketHint");
    public static String exchangeTitle = WordsCache.lookupWord("exchangeTitle");
    public static String aigcComposeTitle = WordsCache.lookupWord("aigcComposeTitle");
    public static String aigcComposeTip1 = WordsCache.lookupWord("aigcComposeTip1");
    public static String aigcComposeTip2 = WordsCache.lookupWord("aigcComposeTip2");
    public static String aigcComposeTip3 = WordsCache.lookupWord("aigcComposeTip3");
    public static String aigcComposeTip4 = WordsCache.lookupWord("aigcComposeTip4");

    /**
     * Unlike the static fields, this word is looked up on every call, so it follows whatever
     * WordsCache returns at call time rather than at class initialization.
     */
    public static String playTypeLabel5() {
        return WordsCache.lookupWord("playTypeLabel5");
    }

    /** Words of the live rankings' tabs, looked up under their own names. */
    public static String rankLabel1 = WordsCache.lookupWord("rankLabel1");
    public static String rankLabel2 = WordsCache.lookupWord("rankLabel2");
    public static String rankLabel3 = WordsCache.lookupWord("rankLabel3");

    /** The live room's lucky packet, looked up under its own name. */
    public static String LUCKY_PKG_NAME = WordsCache.lookupWord("LUCKY_PKG_NAME");
    public static String shareText = WordsCache.lookupWord("shareText");
    public static String DISCOUNT_FILTER_NAME = WordsCache.lookupWord("DISCOUNT_FILTER_NAME");
    public static String responseRateLabel = WordsCache.lookupWord("responseRateLabel");
    public static String playPageTitle = WordsCache.lookupWord("playPageTitle");
    public static String oddsPageTitle = WordsCache.lookupWord("oddsPageTitle");
    public static String playType1Name = WordsCache.lookupWord("playType1Name");
    public static String playType2Name = WordsCache.lookupWord("playType2Name");
    public static String playType3Name = WordsCache.lookupWord("playType3Name");
    public static String playType4Name = WordsCache.lookupWord("playType4Name");
    public static String streakLabel = WordsCache.lookupWord("streakLabel");
    /**
     * These words are read once at class initialization like those above. A word that must follow
     * later changes in WordsCache has to be fetched with lookupWord at use time, as playTypeLabel5
     * does.
     */
    public static String RESULT_TITLE = WordsCache.lookupWord("RESULT_TITLE");
    public static String SOCCER_STATS_LABEL = WordsCache.lookupWord("SOCCER_STATS_LABEL");
    public static String BASKET_STATS_LABEL = WordsCache.lookupWord("BASKET_STATS_LABEL");
    public static String ASIA_WIN_PREFIX = WordsCache.lookupWord("ASIA_WIN_PREFIX");
    public static String DRAW_PREFIX = WordsCache.lookupWord("DRAW_PREFIX");
    public static String ASIA_LOSE_PREFIX = WordsCache.lookupWord("ASIA_LOSE_PREFIX");
    public static String DX_WIN_PREFIX = WordsCache.lookupWord("DX_WIN_PREFIX");
    public static String DX_LOSE_PREFIX = WordsCache.lookupWord("DX_LOSE_PREFIX");
}
