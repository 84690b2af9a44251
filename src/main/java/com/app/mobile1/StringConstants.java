/*
 * Holds the app's shared text as public static fields. Most fields are words fetched from
 * WordsCache.lookupWord under a key string; a few are literal paths, request keys and resource
 * ids. The looked-up values reflect what WordsCache holds when the class first initializes.
 * reloadStrings repeats those lookups to pick up newer cache contents, and the two getters read
 * their fields at call time. Code that copied a field into its own variable keeps the older text
 * after a reload.
 */
package com.app.mobile1;

import com.fennevo.mobile.kqd2.model.entity.MaterialConfigUtil;

/**
 * 常用字符常量类
 */
public class StringConstants {
    /**
     * primaryKey and secondaryKey are plain mutable fields. Like every key_ field, they are
     * filled by WordsCache.lookupWord when
     * this class is first initialized. They keep that value until reloadStrings or another
     * assignment replaces it.
     */
    public static String primaryKey = WordsCache.lookupWord("sC");
    public static String secondaryKey = WordsCache.lookupWord("sz");
    /**
     * The key of each of these fields equals the field name, so renaming the field is harmless
     * while editing the quoted key selects a different entry. If a lookupWord call throws during
     * initialization, the JVM marks the class as failed, and every later touch of StringConstants
     * throws NoClassDefFoundError instead of retrying.
     */
    public static String dxTitle = WordsCache.lookupWord("dxTitle");
    public static String asiaHighlightResult = WordsCache.lookupWord("asiaHighlightResult");
    /**
     * These four are declared apart from the other words. reloadStrings reassigns
     * ASIA_HANDICAP_LABEL and STATS_LABEL near its start, and EXCHANGE_LABEL and TICKET_FLOW_LABEL
     * as its last two statements.
     */
    public static String ASIA_HANDICAP_LABEL = WordsCache.lookupWord("ASIA_HANDICAP_LABEL");
    public static String STATS_LABEL = WordsCache.lookupWord("STATS_LABEL");
    public static String EXCHANGE_LABEL = WordsCache.lookupWord("EXCHANGE_LABEL");
    public static String TICKET_FLOW_LABEL = WordsCache.lookupWord("TICKET_FLOW_LABEL");

    /** String resource ids of the e-sports list's empty followed state. */
    public static final int PLAYER_FOCUS = R.string.player_focus;
    /**
     * Unlike the words around them, these are final ints naming string resources. Their text comes
     * from the Android resource system wherever a caller resolves them, not from WordsCache, and
     * reloadStrings does not touch them.
     */
    public static final int NO_MATCH_DATA = R.string.no_match_data;

    /**
     * Calls lookupWord again with the same key each declaration uses, so text can change without
     * reloading the class. Each assignment stands alone, so their order has no effect on the
     * result. A new looked-up field needs a line here with the identical key. A missing line
     * leaves the field at its first value, and a different key makes the field switch entries at
     * the first reload. Literal fields such as appPath, appPathAlias and DEFAULT_SPORT_KEY keep
     * whatever they hold.
     */
    public static void reloadStrings() {
        dxTitle = WordsCache.lookupWord("dxTitle");
        asiaHighlightResult = WordsCache.lookupWord("asiaHighlightResult");
        ASIA_HANDICAP_LABEL = WordsCache.lookupWord("ASIA_HANDICAP_LABEL");
        STATS_LABEL = WordsCache.lookupWord("STATS_LABEL");
        // This run, from detailPrefix back to JOIN_TEXT, covers the last block of declarations in
        // reverse order. A field added to that block belongs in this run too.
        detailPrefix = WordsCache.lookupWord("detailPrefix");
        prophecyStateFour = WordsCache.lookupWord("prophecyStateFour");
        prophecyStateThree = WordsCache.lookupWord("prophecyStateThree");
        prophecyStateTwo = WordsCache.lookupWord("prophecyStateTwo");
        prophecyStateOne = WordsCache.lookupWord("prophecyStateOne");
        trendOtherLabel = WordsCache.lookupWord("trendOtherLabel");
        trendCode4Label = WordsCache.lookupWord("trendCode4Label");
        trendCode3Label = WordsCache.lookupWord("trendCode3Label");
        overUnderTitle = WordsCache.lookupWord("overUnderTitle");
        asiaOddsTitle = WordsCache.lookupWord("asiaOddsTitle");
        underAsiaNumLabel = WordsCache.lookupWord("underAsiaNumLabel");
        overAsiaNumLabel = WordsCache.lookupWord("overAsiaNumLabel");
        underAsiaLabel = WordsCache.lookupWord("underAsiaLabel");
        overAsiaLabel = WordsCache.lookupWord("overAsiaLabel");
        HIGHLIGHT_KEYWORD = WordsCache.lookupWord("HIGHLIGHT_KEYWORD");
        cornersLabel = WordsCache.lookupWord("cornersLabel");
        handicapLose = WordsCache.lookupWord("handicapLose");
        handicapWin = WordsCache.lookupWord("handicapWin");
        defaultOdds = WordsCache.lookupWord("defaultOdds");
        resultSecond = WordsCache.lookupWord("resultSecond");
        resultFirst = WordsCache.lookupWord("resultFirst");
        ORG_NAME = WordsCache.lookupWord("ORG_NAME");
        JOIN_TEXT = WordsCache.lookupWord("JOIN_TEXT");
        // PT_RESULT_LABEL to aiFeatureName match the start of the match-detail declarations. The
        // rest of that block resumes at ASIA_LOSE_LABEL, after the list-tab words and the
        // odds-path words.
        PT_RESULT_LABEL = WordsCache.lookupWord("PT_RESULT_LABEL");
        PT_RESULT_DIALOG_TITLE = WordsCache.lookupWord("PT_RESULT_DIALOG_TITLE");
        PTV_THREE_TITLE = WordsCache.lookupWord("PTV_THREE_TITLE");
        PTV_THREE_TITLE_OTHER = WordsCache.lookupWord("PTV_THREE_TITLE_OTHER");
        tipLabel = WordsCache.lookupWord("tipLabel");
        aiFeatureName = WordsCache.lookupWord("aiFeatureName");
        POSITIVE_RESULT_KEYWORD = WordsCache.lookupWord("POSITIVE_RESULT_KEYWORD");
        RESULT_WIN = WordsCache.lookupWord("RESULT_WIN");
        RESULT_WIN_HALF = WordsCache.lookupWord("RESULT_WIN_HALF");
        RESULT_LOSE = WordsCache.lookupWord("RESULT_LOSE");
        RESULT_LOSE_HALF = WordsCache.lookupWord("RESULT_LOSE_HALF");
        RESULT_DRAW = WordsCache.lookupWord("RESULT_DRAW");
        DEFAULT_FIRST_TAB = WordsCache.lookupWord("DEFAULT_FIRST_TAB");
        FOOTBALL_FIRST_TAB = WordsCache.lookupWord("FOOTBALL_FIRST_TAB");
        FOOTBALL_SECOND_TAB = WordsCache.lookupWord("FOOTBALL_SECOND_TAB");
        FOOTBALL_THIRD_TAB = WordsCache.lookupWord("FOOTBALL_THIRD_TAB");
        NO_SUFFIX_VALUE = WordsCache.lookupWord("NO_SUFFIX_VALUE");
        // DEFAULT_SPORT_KEY, declared between NO_SUFFIX_VALUE and ODDS_PATH, has no line here
        // because it is a literal, so a value assigned to it survives a reload.
        ODDS_PATH = WordsCache.lookupWord("ODDS_PATH");
        ODDS_BOOK_PATH = WordsCache.lookupWord("ODDS_BOOK_PATH");
        MATCH_INDEX_PATH = WordsCache.lookupWord("MATCH_INDEX_PATH");
        INDEX_DETAIL_PATH = WordsCache.lookupWord("INDEX_DETAIL_PATH");
        AI_MATCH_PATH = WordsCache.lookupWord("AI_MATCH_PATH");
        COMPANY_TITLE_SUFFIX = WordsCache.lookupWord("COMPANY_TITLE_SUFFIX");
        DEFAULT_COMPANY_NAME = WordsCache.lookupWord("DEFAULT_COMPANY_NAME");
        DEFAULT_BOOK_NAME = WordsCache.lookupWord("DEFAULT_BOOK_NAME");
        FOLLOW_QR_NAME = WordsCache.lookupWord("FOLLOW_QR_NAME");
        record_tip_title = WordsCache.lookupWord("record_tip_title");
        ASIA_LOSE_LABEL = WordsCache.lookupWord("ASIA_LOSE_LABEL");
        ASIA_WIN_LABEL = WordsCache.lookupWord("ASIA_WIN_LABEL");
        BASKETBALL_HEADER_FIRST = WordsCache.lookupWord("BASKETBALL_HEADER_FIRST");
        BATTLE_TITLE = WordsCache.lookupWord("BATTLE_TITLE");
        DATA_TAB_TITLE = WordsCache.lookupWord("DATA_TAB_TITLE");
        DRAW_LABEL = WordsCache.lookupWord("DRAW_LABEL");
        EUR_HISTORY_COLUMN_TITLE = WordsCache.lookupWord("EUR_HISTORY_COLUMN_TITLE");
        EUR_INDEX_NAME = WordsCache.lookupWord("EUR_INDEX_NAME");
        FOOTBALL_HEADER_FIRST = WordsCache.lookupWord("FOOTBALL_HEADER_FIRST");
        FOOTBALL_HEADER_SECOND = WordsCache.lookupWord("FOOTBALL_HEADER_SECOND");
        HEADER_SUBTITLE = WordsCache.lookupWord("HEADER_SUBTITLE");
        HEADER_TITLE = WordsCache.lookupWord("HEADER_TITLE");
        HONOR_HEADER_TITLE = WordsCache.lookupWord("HONOR_HEADER_TITLE");
        INDEX_TAB_TITLE = WordsCache.lookupWord("INDEX_TAB_TITLE");
        LINE_TITLE = WordsCache.lookupWord("LINE_TITLE");
        ODDS_TAB_TITLE = WordsCache.lookupWord("ODDS_TAB_TITLE");
        RANK_TITLE = WordsCache.lookupWord("RANK_TITLE");
        RATE_COLUMN_TITLE = WordsCache.lookupWord("RATE_COLUMN_TITLE");
        RATE_LABEL = WordsCache.lookupWord("RATE_LABEL");
        RATE_TITLE = WordsCache.lookupWord("RATE_TITLE");
        RESULT_BLUE = WordsCache.lookupWord("RESULT_BLUE");
        RESULT_GREEN = WordsCache.lookupWord("RESULT_GREEN");
        RESULT_RED = WordsCache.lookupWord("RESULT_RED");
        RIGHT_TEXT = WordsCache.lookupWord("RIGHT_TEXT");
        TAB_INDEX = WordsCache.lookupWord("TAB_INDEX");
        TAB_SUMMARY = WordsCache.lookupWord("TAB_SUMMARY");
        TOTAL_LOSE_LABEL = WordsCache.lookupWord("TOTAL_LOSE_LABEL");
        TOTAL_WIN_LABEL = WordsCache.lookupWord("TOTAL_WIN_LABEL");
        TREND_TITLE = WordsCache.lookupWord("TREND_TITLE");
        TYPE_NAME_SUFFIX = WordsCache.lookupWord("TYPE_NAME_SUFFIX");
        WIN_LABEL = WordsCache.lookupWord("WIN_LABEL");
        WIN_RATE_PREFIX = WordsCache.lookupWord("WIN_RATE_PREFIX");
        aiTabName = WordsCache.lookupWord("aiTabName");
        asiaLoseCountSuffix = WordsCache.lookupWord("asiaLoseCountSuffix");
        asiaWinCountSuffix = WordsCache.lookupWord("asiaWinCountSuffix");
        asiaWinRateLabel = WordsCache.lookupWord("asiaWinRateLabel");
        awayLabel = WordsCache.lookupWord("awayLabel");
        columnLabelA = WordsCache.lookupWord("columnLabelA");
        columnLabelB = WordsCache.lookupWord("columnLabelB");
        draw = WordsCache.lookupWord("draw");
        drawCountSuffix = WordsCache.lookupWord("drawCountSuffix");
        drawKeyword = WordsCache.lookupWord("drawKeyword");
        drawLabel = WordsCache.lookupWord("drawLabel");
        drawSuffix = WordsCache.lookupWord("drawSuffix");
        extraTabHeaderFirst = WordsCache.lookupWord("extraTabHeaderFirst");
        extraTabHeaderSecond = WordsCache.lookupWord("extraTabHeaderSecond");
        firstRankName = WordsCache.lookupWord("firstRankName");
        firstTabTitle = WordsCache.lookupWord("firstTabTitle");
        firstTrendTitle = WordsCache.lookupWord("firstTrendTitle");
        headerMiddleTitle = WordsCache.lookupWord("headerMiddleTitle");
        historyName = WordsCache.lookupWord("historyName");
        hitrowName = WordsCache.lookupWord("hitrowName");
        homeLabel = WordsCache.lookupWord("homeLabel");
        isHt = WordsCache.lookupWord("isHt");
        // w2 is assigned beside isHt here but declared between winLabel and winRateLabel. Since
        // each assignment is independent, the position makes no difference.
        w2 = WordsCache.lookupWord("w2");
        leftColumnTitle = WordsCache.lookupWord("leftColumnTitle");
        lose = WordsCache.lookupWord("lose");
        loseCountSuffix = WordsCache.lookupWord("loseCountSuffix");
        loseLabel = WordsCache.lookupWord("loseLabel");
        loseSuffix = WordsCache.lookupWord("loseSuffix");
        rateColumnTitle = WordsCache.lookupWord("rateColumnTitle");
        responseRateName = WordsCache.lookupWord("responseRateName");
        rightColumnTitle = WordsCache.lookupWord("rightColumnTitle");
        secondTabTitle = WordsCache.lookupWord("secondTabTitle");
        secondTrendTitle = WordsCache.lookupWord("secondTrendTitle");
        strategyName = WordsCache.lookupWord("strategyName");
        tabHeaderFifth = WordsCache.lookupWord("tabHeaderFifth");
        tabHeaderFirst = WordsCache.lookupWord("tabHeaderFirst");
        tabHeaderFourth = WordsCache.lookupWord("tabHeaderFourth");
        tabHeaderSecond = WordsCache.lookupWord("tabHeaderSecond");
        tabHeaderThird = WordsCache.lookupWord("tabHeaderThird");
        tabTitle = WordsCache.lookupWord("tabTitle");
        thirdRankName = WordsCache.lookupWord("thirdRankName");
        thirdTabTitle = WordsCache.lookupWord("thirdTabTitle");
        videoHost = WordsCache.lookupWord("videoHost");
        win = WordsCache.lookupWord("win");
        winCountSuffix = WordsCache.lookupWord("winCountSuffix");
        winLabel = WordsCache.lookupWord("winLabel");
        winRateLabel = WordsCache.lookupWord("winRateLabel");
        winRateName = WordsCache.lookupWord("winRateName");
        winSuffix = WordsCache.lookupWord("winSuffix");
        continuousRedSuffix = WordsCache.lookupWord("continuousRedSuffix");
        stopSuffix = WordsCache.lookupWord("stopSuffix");
        // BIG through ypRqLabel, then the wallet words, then the five banned names with
        // COUNT_SUFFIX, follow the declaration order of their blocks.
        BIG = WordsCache.lookupWord("BIG");
        SELECT_ODD_TIP = WordsCache.lookupWord("SELECT_ODD_TIP");
        RELOAD_MATCHES_TIP = WordsCache.lookupWord("RELOAD_MATCHES_TIP");
        CURRENCY_UNIT = WordsCache.lookupWord("CURRENCY_UNIT");
        HOST_NAME = WordsCache.lookupWord("HOST_NAME");
        ODDS_LABEL = WordsCache.lookupWord("ODDS_LABEL");
        SMALL = WordsCache.lookupWord("SMALL");
        SPECIALTY_SUFFIX = WordsCache.lookupWord("SPECIALTY_SUFFIX");
        basketballYpRqLabel = WordsCache.lookupWord("basketballYpRqLabel");
        opSpfLabel = WordsCache.lookupWord("opSpfLabel");
        platformLabel3Suffix = WordsCache.lookupWord("platformLabel3Suffix");
        priceTipQzSecond = WordsCache.lookupWord("priceTipQzSecond");
        priceTitle = WordsCache.lookupWord("priceTitle");
        prophecyResult5Label = WordsCache.lookupWord("prophecyResult5Label");
        publishTipNote = WordsCache.lookupWord("publishTipNote");
        rankTabFourth = WordsCache.lookupWord("rankTabFourth");
        rankTabSecond = WordsCache.lookupWord("rankTabSecond");
        rankTabThird = WordsCache.lookupWord("rankTabThird");
        tc1Label = WordsCache.lookupWord("tc1Label");
        tipDoubleName = WordsCache.lookupWord("tipDoubleName");
        tipLimitName = WordsCache.lookupWord("tipLimitName");
        tipSingleFirst = WordsCache.lookupWord("tipSingleFirst");
        tipSingleSuffix = WordsCache.lookupWord("tipSingleSuffix");
        ypRqLabel = WordsCache.lookupWord("ypRqLabel");
        WITHDRAW_TEXT = WordsCache.lookupWord("WITHDRAW_TEXT");
        CURRENCY_NAME = WordsCache.lookupWord("CURRENCY_NAME");
        AMOUNT_HINT = WordsCache.lookupWord("AMOUNT_HINT");
        BANK_CARD_HINT = WordsCache.lookupWord("BANK_CARD_HINT");
        LUCKY_PKG_NAME = WordsCache.lookupWord("LUCKY_PKG_NAME");
        GIFT_TEXT = WordsCache.lookupWord("GIFT_TEXT");
        RECORD_KEY_PREFIX = WordsCache.lookupWord("RECORD_KEY_PREFIX");
        settledLabel = WordsCache.lookupWord("settledLabel");
        estimatedLabel = WordsCache.lookupWord("estimatedLabel");
        REMIT_TARGET_NAME = WordsCache.lookupWord("REMIT_TARGET_NAME");
        AMOUNT_RANGE_TIP = WordsCache.lookupWord("AMOUNT_RANGE_TIP");
        AMOUNT_ZERO_TIP = WordsCache.lookupWord("AMOUNT_ZERO_TIP");
        PAY_EXTRA = WordsCache.lookupWord("PAY_EXTRA");
        RED_STREAK_SUFFIX = WordsCache.lookupWord("RED_STREAK_SUFFIX");
        DISCLAIMER_TERM = WordsCache.lookupWord("DISCLAIMER_TERM");
        TITLE_PREFIX = WordsCache.lookupWord("TITLE_PREFIX");
        shareTitle = WordsCache.lookupWord("shareTitle");
        hint_input_money = WordsCache.lookupWord("hint_input_money");
        FIRST_BANNED_NAME = WordsCache.lookupWord("FIRST_BANNED_NAME");
        SECOND_BANNED_NAME = WordsCache.lookupWord("SECOND_BANNED_NAME");
        THIRD_BANNED_NAME = WordsCache.lookupWord("THIRD_BANNED_NAME");
        FOURTH_BANNED_NAME = WordsCache.lookupWord("FOURTH_BANNED_NAME");
        FIFTH_BANNED_NAME = WordsCache.lookupWord("FIFTH_BANNED_NAME");
        COUNT_SUFFIX = WordsCache.lookupWord("COUNT_SUFFIX");
        // These two keep the keys "sC" and "sz" from their declarations. Their names do not follow
        // the key-equals-name rule, so both places must be edited together.
        primaryKey = WordsCache.lookupWord("sC");
        secondaryKey = WordsCache.lookupWord("sz");
        // The key_ run below follows the declaration order of the key_ block, which leaves out
        // only the two getters and the two literal app paths. Comparing the two lists side by side
        // shows a missing line.
        key_sD = WordsCache.lookupWord("sD");
        key_sB = WordsCache.lookupWord("sB");
        key_sA = WordsCache.lookupWord("sA");
        key_sg = WordsCache.lookupWord("sg");
        // Because the field itself is reassigned, getKey_s1L returns the new value after this line
        // runs.
        key_s1L = WordsCache.lookupWord("s1L");
        key_s2s = WordsCache.lookupWord("s2s");
        key_s2a = WordsCache.lookupWord("s2a");
        key_s2F = WordsCache.lookupWord("s2F");
        key_s2Q = WordsCache.lookupWord("s2Q");
        key_s2n = WordsCache.lookupWord("s2n");
        key_s2v = WordsCache.lookupWord("s2v");
        key_s1l = WordsCache.lookupWord("s1l");
        key_s1m = WordsCache.lookupWord("s1m");
        key_sd = WordsCache.lookupWord("sd");
        key_s2d = WordsCache.lookupWord("s2d");
        key_s2B = WordsCache.lookupWord("s2B");
        key_s2E = WordsCache.lookupWord("s2E");
        key_s1I = WordsCache.lookupWord("s1I");
        key_s20 = WordsCache.lookupWord("s20");
        key_s2e = WordsCache.lookupWord("s2e");
        key_s1H = WordsCache.lookupWord("s1H");
        key_s1S = WordsCache.lookupWord("s1S");
        key_s2Y = WordsCache.lookupWord("s2Y");
        key_s2T = WordsCache.lookupWord("s2T");
        key_s34 = WordsCache.lookupWord("s34");
        key_s1D = WordsCache.lookupWord("s1D");
        key_s1o = WordsCache.lookupWord("s1o");
        key_s1R = WordsCache.lookupWord("s1R");
        key_s2U = WordsCache.lookupWord("s2U");
        key_s31 = WordsCache.lookupWord("s31");
        key_s32 = WordsCache.lookupWord("s32");
        key_s1p = WordsCache.lookupWord("s1p");
        key_s3c = WordsCache.lookupWord("s3c");
        key_s3d = WordsCache.lookupWord("s3d");
        key_s3a = WordsCache.lookupWord("s3a");
        key_s3b = WordsCache.lookupWord("s3b");
        key_s3e = WordsCache.lookupWord("s3e");
        key_s3f = WordsCache.lookupWord("s3f");
        key_s2f = WordsCache.lookupWord("s2f");
        key_s1u = WordsCache.lookupWord("s1u");
        key_s1s = WordsCache.lookupWord("s1s");
        key_s2V = WordsCache.lookupWord("s2V");
        key_s2K = WordsCache.lookupWord("s2K");
        key_s1X = WordsCache.lookupWord("s1X");
        key_s2R = WordsCache.lookupWord("s2R");
        key_s2b = WordsCache.lookupWord("s2b");
        key_s2H = WordsCache.lookupWord("s2H");
        key_s1K = WordsCache.lookupWord("s1K");
        key_s22 = WordsCache.lookupWord("s22");
        key_s3m = WordsCache.lookupWord("s3m");
        key_s2y = WordsCache.lookupWord("s2y");
        key_s2z = WordsCache.lookupWord("s2z");
        key_s23 = WordsCache.lookupWord("s23");
        key_s24 = WordsCache.lookupWord("s24");
        key_s21 = WordsCache.lookupWord("s21");
        key_s2J = WordsCache.lookupWord("s2J");
        key_s1M = WordsCache.lookupWord("s1M");
        key_s37 = WordsCache.lookupWord("s37");
        key_s38 = WordsCache.lookupWord("s38");
        key_s1y = WordsCache.lookupWord("s1y");
        key_s2D = WordsCache.lookupWord("s2D");
        key_s2w = WordsCache.lookupWord("s2w");
        key_s2I = WordsCache.lookupWord("s2I");
        key_s1N = WordsCache.lookupWord("s1N");
        key_sk = WordsCache.lookupWord("sk");
        key_s2c = WordsCache.lookupWord("s2c");
        key_s1r = WordsCache.lookupWord("s1r");
        key_s2G = WordsCache.lookupWord("s2G");
        key_s2l = WordsCache.lookupWord("s2l");
        key_s1x = WordsCache.lookupWord("s1x");
        key_s29 = WordsCache.lookupWord("s29");
        key_s1 = WordsCache.lookupWord("s1");
        key_s2S = WordsCache.lookupWord("s2S");
        key_su = WordsCache.lookupWord("su");
        key_s1Q = WordsCache.lookupWord("s1Q");
        key_s2g = WordsCache.lookupWord("s2g");
        key_s3h = WordsCache.lookupWord("s3h");
        key_sh = WordsCache.lookupWord("sh");
        key_s27 = WordsCache.lookupWord("s27");
        key_s1G = WordsCache.lookupWord("s1G");
        key_s1q = WordsCache.lookupWord("s1q");
        key_s2L = WordsCache.lookupWord("s2L");
        key_s2P = WordsCache.lookupWord("s2P");
        key_s3j = WordsCache.lookupWord("s3j");
        key_s2j = WordsCache.lookupWord("s2j");
        key_s2M = WordsCache.lookupWord("s2M");
        key_s2k = WordsCache.lookupWord("s2k");
        key_s1v = WordsCache.lookupWord("s1v");
        key_s26 = WordsCache.lookupWord("s26");
        key_s1C = WordsCache.lookupWord("s1C");
        key_s1J = WordsCache.lookupWord("s1J");
        key_s2p = WordsCache.lookupWord("s2p");
        key_s25 = WordsCache.lookupWord("s25");
        key_s1U = WordsCache.lookupWord("s1U");
        key_s28 = WordsCache.lookupWord("s28");
        key_s1Y = WordsCache.lookupWord("s1Y");
        key_s2u = WordsCache.lookupWord("s2u");
        key_s3l = WordsCache.lookupWord("s3l");
        key_s3k = WordsCache.lookupWord("s3k");
        // The alias fields reuse the keys of key_s3j, key_s2j, key_s2M, key_s1H, key_s1S and
        // key_s2p. After each reload, every pair again holds the same lookup result.
        key_s3jAlias = WordsCache.lookupWord("s3j");
        key_s1W = WordsCache.lookupWord("s1W");
        key_s30 = WordsCache.lookupWord("s30");
        key_s2N = WordsCache.lookupWord("s2N");
        key_s2r = WordsCache.lookupWord("s2r");
        key_s2jAlias = WordsCache.lookupWord("s2j");
        key_s2MAlias = WordsCache.lookupWord("s2M");
        key_s2A = WordsCache.lookupWord("s2A");
        key_s1V = WordsCache.lookupWord("s1V");
        key_s2O = WordsCache.lookupWord("s2O");
        key_s1HAlias = WordsCache.lookupWord("s1H");
        key_s1SAlias = WordsCache.lookupWord("s1S");
        key_s1A = WordsCache.lookupWord("s1A");
        key_s1w = WordsCache.lookupWord("s1w");
        key_s1t = WordsCache.lookupWord("s1t");
        key_s2pAlias = WordsCache.lookupWord("s2p");
        key_s2o = WordsCache.lookupWord("s2o");
        key_s2q = WordsCache.lookupWord("s2q");
        key_s1B = WordsCache.lookupWord("s1B");
        key_s12 = WordsCache.lookupWord("s12");
        key_s1Z = WordsCache.lookupWord("s1Z");
        key_sv = WordsCache.lookupWord("sv");
        key_sw = WordsCache.lookupWord("sw");
        key_st = WordsCache.lookupWord("st");
        key_sG = WordsCache.lookupWord("sG");
        key_sF = WordsCache.lookupWord("sF");
        key_s11 = WordsCache.lookupWord("s11");
        key_sL = WordsCache.lookupWord("sL");
        key_s2h = WordsCache.lookupWord("s2h");
        key_s19 = WordsCache.lookupWord("s19");
        key_s15 = WordsCache.lookupWord("s15");
        key_s2i = WordsCache.lookupWord("s2i");
        key_s1P = WordsCache.lookupWord("s1P");
        key_s2x = WordsCache.lookupWord("s2x");
        key_s16 = WordsCache.lookupWord("s16");
        key_s35 = WordsCache.lookupWord("s35");
        key_s36 = WordsCache.lookupWord("s36");
        key_s2C = WordsCache.lookupWord("s2C");
        key_s10 = WordsCache.lookupWord("s10");
        key_s2t = WordsCache.lookupWord("s2t");
        key_s1d = WordsCache.lookupWord("s1d");
        key_s14 = WordsCache.lookupWord("s14");
        key_s1e = WordsCache.lookupWord("s1e");
        key_sJ = WordsCache.lookupWord("sJ");
        key_sK = WordsCache.lookupWord("sK");
        key_s3 = WordsCache.lookupWord("s3");
        key_sZ = WordsCache.lookupWord("sZ");
        key_sY = WordsCache.lookupWord("sY");
        key_s13 = WordsCache.lookupWord("s13");
        key_s7 = WordsCache.lookupWord("s7");
        key_s8 = WordsCache.lookupWord("s8");
        key_sE = WordsCache.lookupWord("sE");
        key_s17 = WordsCache.lookupWord("s17");
        key_sy = WordsCache.lookupWord("sy");
        key_sH = WordsCache.lookupWord("sH");
        key_s1a = WordsCache.lookupWord("s1a");
        key_si = WordsCache.lookupWord("si");
        key_s1b = WordsCache.lookupWord("s1b");
        key_sa = WordsCache.lookupWord("sa");
        key_sj = WordsCache.lookupWord("sj");
        key_s9 = WordsCache.lookupWord("s9");
        key_s2X = WordsCache.lookupWord("s2X");
        key_s2W = WordsCache.lookupWord("s2W");
        key_s33 = WordsCache.lookupWord("s33");
        key_s2Z = WordsCache.lookupWord("s2Z");
        key_s1O = WordsCache.lookupWord("s1O");
        key_s1T = WordsCache.lookupWord("s1T");
        key_s1g = WordsCache.lookupWord("s1g");
        key_s1E = WordsCache.lookupWord("s1E");
        key_s1z = WordsCache.lookupWord("s1z");
        key_s1k = WordsCache.lookupWord("s1k");
        key_s1j = WordsCache.lookupWord("s1j");
        key_s1h = WordsCache.lookupWord("s1h");
        key_s1i = WordsCache.lookupWord("s1i");
        key_s3g = WordsCache.lookupWord("s3g");
        key_s2m = WordsCache.lookupWord("s2m");
        key_s1n = WordsCache.lookupWord("s1n");
        // FocusListAdapter2 appends this word after the streak count, so rows bound after a reload
        // show the new text.
        key_s39 = WordsCache.lookupWord("s39");
        key_s1F = WordsCache.lookupWord("s1F");
        key_s3i = WordsCache.lookupWord("s3i");
        // Declared near the top of the class but reassigned last; no other assignment in this
        // method depends on them.
        EXCHANGE_LABEL = WordsCache.lookupWord("EXCHANGE_LABEL");
        TICKET_FLOW_LABEL = WordsCache.lookupWord("TICKET_FLOW_LABEL");
    }

    /**
     * Static fields initialize in the order written, together with primaryKey and
     * secondaryKey above. All of these lookups therefore run in one pass the first time
     * anything touches this class. Every field is public and non-final, so any code may reassign
     * it, and reloadStrings overwrites such assignments.
     */
    public static String key_sD = WordsCache.lookupWord("sD");
    public static String key_sB = WordsCache.lookupWord("sB");
    public static String key_sA = WordsCache.lookupWord("sA");
    public static String key_sg = WordsCache.lookupWord("sg");
    /**
     * One of two key_ fields with a getter. Methods placed among the fields do not affect
     * initialization, which runs through the field initializers only.
     */
    public static String key_s1L = WordsCache.lookupWord("s1L");

    /**
     * Reads key_s1L at call time. A caller that calls this each time, instead of keeping the
     * returned String, sees the value reloadStrings last stored. A first call also triggers the
     * class's one-time initialization.
     */
    public static String getKey_s1L() {
        return key_s1L;
    }

    public static String key_s2s = WordsCache.lookupWord("s2s");
    public static String key_s2a = WordsCache.lookupWord("s2a");
    public static String key_s2F = WordsCache.lookupWord("s2F");
    public static String key_s2Q = WordsCache.lookupWord("s2Q");
    public static String key_s2n = WordsCache.lookupWord("s2n");
    public static String key_s2v = WordsCache.lookupWord("s2v");
    public static String key_s1l = WordsCache.lookupWord("s1l");
    public static String key_s1m = WordsCache.lookupWord("s1m");
    public static String key_sd = WordsCache.lookupWord("sd");
    public static String key_s2d = WordsCache.lookupWord("s2d");
    public static String key_s2B = WordsCache.lookupWord("s2B");
    public static String key_s2E = WordsCache.lookupWord("s2E");
    public static String key_s1I = WordsCache.lookupWord("s1I");
    public static String key_s20 = WordsCache.lookupWord("s20");
    public static String key_s2e = WordsCache.lookupWord("s2e");
    public static String key_s1H = WordsCache.lookupWord("s1H");
    public static String key_s1S = WordsCache.lookupWord("s1S");
    public static String key_s2Y = WordsCache.lookupWord("s2Y");
    public static String key_s2T = WordsCache.lookupWord("s2T");
    public static String key_s34 = WordsCache.lookupWord("s34");
    public static String key_s1D = WordsCache.lookupWord("s1D");
    public static String key_s1o = WordsCache.lookupWord("s1o");
    public static String key_s1R = WordsCache.lookupWord("s1R");
    public static String key_s2U = WordsCache.lookupWord("s2U");
    public static String key_s31 = WordsCache.lookupWord("s31");
    public static String key_s32 = WordsCache.lookupWord("s32");
    public static String key_s1p = WordsCache.lookupWord("s1p");
    public static String key_s3c = WordsCache.lookupWord("s3c");
    public static String key_s3d = WordsCache.lookupWord("s3d");
    public static String key_s3a = WordsCache.lookupWord("s3a");
    public static String key_s3b = WordsCache.lookupWord("s3b");
    public static String key_s3e = WordsCache.lookupWord("s3e");
    public static String key_s3f = WordsCache.lookupWord("s3f");
    public static String key_s2f = WordsCache.lookupWord("s2f");
    public static String key_s1u = WordsCache.lookupWord("s1u");
    public static String key_s1s = WordsCache.lookupWord("s1s");
    public static String key_s2V = WordsCache.lookupWord("s2V");
    public static String key_s2K = WordsCache.lookupWord("s2K");
    public static String key_s1X = WordsCache.lookupWord("s1X");
    public static String key_s2R = WordsCache.lookupWord("s2R");
    public static String key_s2b = WordsCache.lookupWord("s2b");
    public static String key_s2H = WordsCache.lookupWord("s2H");
    public static String key_s1K = WordsCache.lookupWord("s1K");
    public static String key_s22 = WordsCache.lookupWord("s22");
    public static String key_s3m = WordsCache.lookupWord("s3m");
    public static String key_s2y = WordsCache.lookupWord("s2y");
    public static String key_s2z = WordsCache.lookupWord("s2z");
    public static String key_s23 = WordsCache.lookupWord("s23");
    public static String key_s24 = WordsCache.lookupWord("s24");
    public static String key_s21 = WordsCache.lookupWord("s21");
    public static String key_s2J = WordsCache.lookupWord("s2J");
    public static String key_s1M = WordsCache.lookupWord("s1M");
    public static String key_s37 = WordsCache.lookupWord("s37");
    public static String key_s38 = WordsCache.lookupWord("s38");
    public static String key_s1y = WordsCache.lookupWord("s1y");
    public static String key_s2D = WordsCache.lookupWord("s2D");
    public static String key_s2w = WordsCache.lookupWord("s2w");
    public static String key_s2I = WordsCache.lookupWord("s2I");
    public static String key_s1N = WordsCache.lookupWord("s1N");
    public static String key_sk = WordsCache.lookupWord("sk");
    public static String key_s2c = WordsCache.lookupWord("s2c");
    public static String key_s1r = WordsCache.lookupWord("s1r");
    public static String key_s2G = WordsCache.lookupWord("s2G");
    public static String key_s2l = WordsCache.lookupWord("s2l");
    public static String key_s1x = WordsCache.lookupWord("s1x");
    public static String key_s29 = WordsCache.lookupWord("s29");
    public static String key_s1 = WordsCache.lookupWord("s1");
    public static String key_s2S = WordsCache.lookupWord("s2S");
    public static String key_su = WordsCache.lookupWord("su");
    public static String key_s1Q = WordsCache.lookupWord("s1Q");
    public static String key_s2g = WordsCache.lookupWord("s2g");
    public static String key_s3h = WordsCache.lookupWord("s3h");
    public static String key_sh = WordsCache.lookupWord("sh");
    public static String key_s27 = WordsCache.lookupWord("s27");
    public static String key_s1G = WordsCache.lookupWord("s1G");
    public static String key_s1q = WordsCache.lookupWord("s1q");
    public static String key_s2L = WordsCache.lookupWord("s2L");
    public static String key_s2P = WordsCache.lookupWord("s2P");
    public static String key_s3j = WordsCache.lookupWord("s3j");
    public static String key_s2j = WordsCache.lookupWord("s2j");
    public static String key_s2M = WordsCache.lookupWord("s2M");
    public static String key_s2k = WordsCache.lookupWord("s2k");
    public static String key_s1v = WordsCache.lookupWord("s1v");
    public static String key_s26 = WordsCache.lookupWord("s26");
    public static String key_s1C = WordsCache.lookupWord("s1C");
    public static String key_s1J = WordsCache.lookupWord("s1J");
    public static String key_s2p = WordsCache.lookupWord("s2p");
    public static String key_s25 = WordsCache.lookupWord("s25");
    public static String key_s1U = WordsCache.lookupWord("s1U");
    public static String key_s28 = WordsCache.lookupWord("s28");
    public static String key_s1Y = WordsCache.lookupWord("s1Y");
    public static String key_s2u = WordsCache.lookupWord("s2u");
    public static String key_s3l = WordsCache.lookupWord("s3l");
    public static String key_s3k = WordsCache.lookupWord("s3k");
    /**
     * Looks up "s3j" just like key_s3j, so both fields start with the same result and
     * reloadStrings refreshes both from that entry. They stay separate variables, so assigning one
     * leaves the other unchanged. The other Alias fields pair with their fields the same way.
     */
    public static String key_s3jAlias = WordsCache.lookupWord("s3j");
    public static String key_s1W = WordsCache.lookupWord("s1W");
    public static String key_s30 = WordsCache.lookupWord("s30");
    public static String key_s2N = WordsCache.lookupWord("s2N");
    public static String key_s2r = WordsCache.lookupWord("s2r");
    public static String key_s2jAlias = WordsCache.lookupWord("s2j");
    public static String key_s2MAlias = WordsCache.lookupWord("s2M");
    public static String key_s2A = WordsCache.lookupWord("s2A");
    public static String key_s1V = WordsCache.lookupWord("s1V");
    public static String key_s2O = WordsCache.lookupWord("s2O");
    public static String key_s1HAlias = WordsCache.lookupWord("s1H");
    public static String key_s1SAlias = WordsCache.lookupWord("s1S");
    public static String key_s1A = WordsCache.lookupWord("s1A");
    public static String key_s1w = WordsCache.lookupWord("s1w");
    public static String key_s1t = WordsCache.lookupWord("s1t");
    public static String key_s2pAlias = WordsCache.lookupWord("s2p");
    public static String key_s2o = WordsCache.lookupWord("s2o");
    public static String key_s2q = WordsCache.lookupWord("s2q");
    public static String key_s1B = WordsCache.lookupWord("s1B");
    /**
     * A literal, not a lookup, so reloadStrings never changes it. appPathAlias holds the same text
     * but is a separate variable, so changing one does not change the other.
     */
    public static String appPath = "/app";
    public static String key_s12 = WordsCache.lookupWord("s12");
    public static String key_s1Z = WordsCache.lookupWord("s1Z");
    public static String key_sv = WordsCache.lookupWord("sv");
    public static String key_sw = WordsCache.lookupWord("sw");
    public static String key_st = WordsCache.lookupWord("st");
    public static String key_sG = WordsCache.lookupWord("sG");
    public static String key_sF = WordsCache.lookupWord("sF");
    public static String key_s11 = WordsCache.lookupWord("s11");
    public static String key_sL = WordsCache.lookupWord("sL");
    public static String key_s2h = WordsCache.lookupWord("s2h");
    public static String key_s19 = WordsCache.lookupWord("s19");
    public static String key_s15 = WordsCache.lookupWord("s15");
    public static String key_s2i = WordsCache.lookupWord("s2i");
    public static String key_s1P = WordsCache.lookupWord("s1P");
    public static String key_s2x = WordsCache.lookupWord("s2x");
    public static String key_s16 = WordsCache.lookupWord("s16");
    public static String key_s35 = WordsCache.lookupWord("s35");
    public static String key_s36 = WordsCache.lookupWord("s36");
    public static String key_s2C = WordsCache.lookupWord("s2C");
    public static String key_s10 = WordsCache.lookupWord("s10");
    public static String key_s2t = WordsCache.lookupWord("s2t");

    /**
     * Like getKey_s1L, it reads the field at each call, so the result follows reloadStrings and
     * any direct assignment.
     */
    public static String getKey_s2t() {
        return key_s2t;
    }

    public static String key_s1d = WordsCache.lookupWord("s1d");
    public static String key_s14 = WordsCache.lookupWord("s14");
    public static String key_s1e = WordsCache.lookupWord("s1e");
    public static String key_sJ = WordsCache.lookupWord("sJ");
    public static String key_sK = WordsCache.lookupWord("sK");
    public static String key_s3 = WordsCache.lookupWord("s3");
    public static String key_sZ = WordsCache.lookupWord("sZ");
    public static String key_sY = WordsCache.lookupWord("sY");
    public static String key_s13 = WordsCache.lookupWord("s13");
    public static String key_s7 = WordsCache.lookupWord("s7");
    public static String key_s8 = WordsCache.lookupWord("s8");
    public static String key_sE = WordsCache.lookupWord("sE");
    public static String key_s17 = WordsCache.lookupWord("s17");
    public static String key_sy = WordsCache.lookupWord("sy");
    public static String key_sH = WordsCache.lookupWord("sH");
    /**
     * Same literal as appPath and, like it, absent from reloadStrings.
     */
    public static String appPathAlias = "/app";
    public static String key_s1a = WordsCache.lookupWord("s1a");
    public static String key_si = WordsCache.lookupWord("si");
    public static String key_s1b = WordsCache.lookupWord("s1b");
    public static String key_sa = WordsCache.lookupWord("sa");
    public static String key_sj = WordsCache.lookupWord("sj");
    public static String key_s9 = WordsCache.lookupWord("s9");
    public static String key_s2X = WordsCache.lookupWord("s2X");
    public static String key_s2W = WordsCache.lookupWord("s2W");
    public static String key_s33 = WordsCache.lookupWord("s33");
    public static String key_s2Z = WordsCache.lookupWord("s2Z");
    public static String key_s1O = WordsCache.lookupWord("s1O");
    public static String key_s1T = WordsCache.lookupWord("s1T");
    public static String key_s1g = WordsCache.lookupWord("s1g");
    public static String key_s1E = WordsCache.lookupWord("s1E");
    public static String key_s1z = WordsCache.lookupWord("s1z");
    public static String key_s1k = WordsCache.lookupWord("s1k");
    public static String key_s1j = WordsCache.lookupWord("s1j");
    public static String key_s1h = WordsCache.lookupWord("s1h");
    public static String key_s1i = WordsCache.lookupWord("s1i");
    public static String key_s3g = WordsCache.lookupWord("s3g");
    public static String key_s2m = WordsCache.lookupWord("s2m");
    public static String key_s1n = WordsCache.lookupWord("s1n");
    /**
     * FocusListAdapter2 appends this field to the streak count, so continuousRed 3 shows as "3"
     * followed by this word. The adapter reads the field at each bind.
     */
    public static String key_s39 = WordsCache.lookupWord("s39");
    public static String key_s1F = WordsCache.lookupWord("s1F");
    public static String key_s3i = WordsCache.lookupWord("s3i");

    /**
     * The services' path prefix, as in "/live-product"; API_PREFIX + "-score" is the score
     * service. The three names are the same prefix.
     */
    public static final String API_PREFIX = "/live";
    /**
     * API_PREFIX is a compile-time constant, and so are BASE_PREFIX and SERVICE_PREFIX built from
     * it. javac copies their text into the classes that read them, so a change here needs those
     * classes recompiled, and the three always stay equal.
     */
    public static final String BASE_PREFIX = API_PREFIX;
    public static final String SERVICE_PREFIX = API_PREFIX;

    /** Path parts of the live product's match and bet requests. */
    public static final String productPath = "product";
    /**
     * btingRecordPath ends in a slash, unlike its two siblings, so whatever is joined after it
     * needs no separator of its own. None of the three carries a leading slash.
     */
    public static final String btingSubmitPath = "bting/submit";
    public static final String btingListPath = "bting/list";
    public static final String btingRecordPath = "bting/record/";

    /** Path parts of the support service's file and log uploads. */
    public static final String uploadPath = "upload/file";
    /**
     * A full request path containing "/upload/file" or "/upload/log" also contains SKIP_PATH,
     * because both parts begin with the "upload/" segment.
     */
    public static final String logUploadPath = "upload/log";

    /** Requests whose path holds this keep their own domain (DomainInterceptor). */
    public static final String SKIP_PATH = "/upload/";

    /** Play-type codes of a bet: the handicap and over/under codes of MaterialConfigUtil. */
    public static final String PLAY_TYPE_HANDICAP = MaterialConfigUtil.YP_RQ;
    /**
     * Both are final and copied from MaterialConfigUtil when this class initializes, so
     * reloadStrings cannot change them. They always equal MaterialConfigUtil.YP_RQ and DXQ as read
     * at that moment.
     */
    public static final String PLAY_TYPE_OVER_UNDER = MaterialConfigUtil.DXQ;

    /** Words of the wallet, withdrawal and expert screens, looked up under their own names. */
    public static String WITHDRAW_TEXT = WordsCache.lookupWord("WITHDRAW_TEXT");
    public static String CURRENCY_NAME = WordsCache.lookupWord("CURRENCY_NAME");
    public static String AMOUNT_HINT = WordsCache.lookupWord("AMOUNT_HINT");
    public static String BANK_CARD_HINT = WordsCache.lookupWord("BANK_CARD_HINT");
    public static String LUCKY_PKG_NAME = WordsCache.lookupWord("LUCKY_PKG_NAME");
    public static String GIFT_TEXT = WordsCache.lookupWord("GIFT_TEXT");
    public static String RECORD_KEY_PREFIX = WordsCache.lookupWord("RECORD_KEY_PREFIX");
    public static String settledLabel = WordsCache.lookupWord("settledLabel");
    public static String estimatedLabel = WordsCache.lookupWord("estimatedLabel");
    public static String REMIT_TARGET_NAME = WordsCache.lookupWord("REMIT_TARGET_NAME");
    public static String AMOUNT_RANGE_TIP = WordsCache.lookupWord("AMOUNT_RANGE_TIP");
    public static String AMOUNT_ZERO_TIP = WordsCache.lookupWord("AMOUNT_ZERO_TIP");
    public static String PAY_EXTRA = WordsCache.lookupWord("PAY_EXTRA");
    public static String RED_STREAK_SUFFIX = WordsCache.lookupWord("RED_STREAK_SUFFIX");
    public static String DISCLAIMER_TERM = WordsCache.lookupWord("DISCLAIMER_TERM");
    public static String TITLE_PREFIX = WordsCache.lookupWord("TITLE_PREFIX");
    public static String shareTitle = WordsCache.lookupWord("shareTitle");
    /**
     * The key string matches the field name exactly, underscores included.
     */
    public static String hint_input_money = WordsCache.lookupWord("hint_input_money");

    /** Words of the customer-list screens: the names marked banned and the count's suffix. */
    public static String FIRST_BANNED_NAME = WordsCache.lookupWord("FIRST_BANNED_NAME");
    public static String SECOND_BANNED_NAME = WordsCache.lookupWord("SECOND_BANNED_NAME");
    public static String THIRD_BANNED_NAME = WordsCache.lookupWord("THIRD_BANNED_NAME");
    public static String FOURTH_BANNED_NAME = WordsCache.lookupWord("FOURTH_BANNED_NAME");
    public static String FIFTH_BANNED_NAME = WordsCache.lookupWord("FIFTH_BANNED_NAME");
    /**
     * COUNT_SUFFIX sits with the banned names, and reloadStrings refreshes all six together just
     * before primaryKey.
     */
    public static String COUNT_SUFFIX = WordsCache.lookupWord("COUNT_SUFFIX");

    /** Words of the material and community screens, looked up under their own names. */
    public static String BIG = WordsCache.lookupWord("BIG");
    public static String SELECT_ODD_TIP = WordsCache.lookupWord("SELECT_ODD_TIP");
    public static String RELOAD_MATCHES_TIP = WordsCache.lookupWord("RELOAD_MATCHES_TIP");
    public static String CURRENCY_UNIT = WordsCache.lookupWord("CURRENCY_UNIT");
    public static String HOST_NAME = WordsCache.lookupWord("HOST_NAME");
    public static String ODDS_LABEL = WordsCache.lookupWord("ODDS_LABEL");
    public static String SMALL = WordsCache.lookupWord("SMALL");
    public static String SPECIALTY_SUFFIX = WordsCache.lookupWord("SPECIALTY_SUFFIX");
    public static String basketballYpRqLabel = WordsCache.lookupWord("basketballYpRqLabel");
    public static String opSpfLabel = WordsCache.lookupWord("opSpfLabel");
    public static String platformLabel3Suffix = WordsCache.lookupWord("platformLabel3Suffix");
    public static String priceTipQzSecond = WordsCache.lookupWord("priceTipQzSecond");
    public static String priceTitle = WordsCache.lookupWord("priceTitle");
    public static String prophecyResult5Label = WordsCache.lookupWord("prophecyResult5Label");
    public static String publishTipNote = WordsCache.lookupWord("publishTipNote");
    public static String rankTabFourth = WordsCache.lookupWord("rankTabFourth");
    public static String rankTabSecond = WordsCache.lookupWord("rankTabSecond");
    public static String rankTabThird = WordsCache.lookupWord("rankTabThird");
    public static String tc1Label = WordsCache.lookupWord("tc1Label");
    public static String tipDoubleName = WordsCache.lookupWord("tipDoubleName");
    public static String tipLimitName = WordsCache.lookupWord("tipLimitName");
    public static String tipSingleFirst = WordsCache.lookupWord("tipSingleFirst");
    public static String tipSingleSuffix = WordsCache.lookupWord("tipSingleSuffix");
    public static String ypRqLabel = WordsCache.lookupWord("ypRqLabel");

    /** Words of the match detail, odds, data and ranking screens, looked up under their own names. */
    public static String PT_RESULT_LABEL = WordsCache.lookupWord("PT_RESULT_LABEL");
    public static String PT_RESULT_DIALOG_TITLE = WordsCache.lookupWord("PT_RESULT_DIALOG_TITLE");
    public static String PTV_THREE_TITLE = WordsCache.lookupWord("PTV_THREE_TITLE");
    public static String PTV_THREE_TITLE_OTHER = WordsCache.lookupWord("PTV_THREE_TITLE_OTHER");
    public static String tipLabel = WordsCache.lookupWord("tipLabel");
    public static String aiFeatureName = WordsCache.lookupWord("aiFeatureName");
    public static String ASIA_LOSE_LABEL = WordsCache.lookupWord("ASIA_LOSE_LABEL");
    public static String ASIA_WIN_LABEL = WordsCache.lookupWord("ASIA_WIN_LABEL");
    public static String BASKETBALL_HEADER_FIRST = WordsCache.lookupWord("BASKETBALL_HEADER_FIRST");
    public static String BATTLE_TITLE = WordsCache.lookupWord("BATTLE_TITLE");
    public static String DATA_TAB_TITLE = WordsCache.lookupWord("DATA_TAB_TITLE");
    public static String DRAW_LABEL = WordsCache.lookupWord("DRAW_LABEL");
    public static String EUR_HISTORY_COLUMN_TITLE = WordsCache.lookupWord("EUR_HISTORY_COLUMN_TITLE");
    public static String EUR_INDEX_NAME = WordsCache.lookupWord("EUR_INDEX_NAME");
    public static String FOOTBALL_HEADER_FIRST = WordsCache.lookupWord("FOOTBALL_HEADER_FIRST");
    public static String FOOTBALL_HEADER_SECOND = WordsCache.lookupWord("FOOTBALL_HEADER_SECOND");
    public static String HEADER_SUBTITLE = WordsCache.lookupWord("HEADER_SUBTITLE");
    public static String HEADER_TITLE = WordsCache.lookupWord("HEADER_TITLE");
    public static String HONOR_HEADER_TITLE = WordsCache.lookupWord("HONOR_HEADER_TITLE");
    public static String INDEX_TAB_TITLE = WordsCache.lookupWord("INDEX_TAB_TITLE");
    public static String LINE_TITLE = WordsCache.lookupWord("LINE_TITLE");
    public static String ODDS_TAB_TITLE = WordsCache.lookupWord("ODDS_TAB_TITLE");
    public static String RANK_TITLE = WordsCache.lookupWord("RANK_TITLE");
    public static String RATE_COLUMN_TITLE = WordsCache.lookupWord("RATE_COLUMN_TITLE");
    public static String RATE_LABEL = WordsCache.lookupWord("RATE_LABEL");
    public static String RATE_TITLE = WordsCache.lookupWord("RATE_TITLE");
    public static String RESULT_BLUE = WordsCache.lookupWord("RESULT_BLUE");
    public static String RESULT_GREEN = WordsCache.lookupWord("RESULT_GREEN");
    public static String RESULT_RED = WordsCache.lookupWord("RESULT_RED");
    public static String RIGHT_TEXT = WordsCache.lookupWord("RIGHT_TEXT");
    public static String TAB_INDEX = WordsCache.lookupWord("TAB_INDEX");
    public static String TAB_SUMMARY = WordsCache.lookupWord("TAB_SUMMARY");
    public static String TOTAL_LOSE_LABEL = WordsCache.lookupWord("TOTAL_LOSE_LABEL");
    public static String TOTAL_WIN_LABEL = WordsCache.lookupWord("TOTAL_WIN_LABEL");
    public static String TREND_TITLE = WordsCache.lookupWord("TREND_TITLE");
    public static String TYPE_NAME_SUFFIX = WordsCache.lookupWord("TYPE_NAME_SUFFIX");
    public static String WIN_LABEL = WordsCache.lookupWord("WIN_LABEL");
    public static String WIN_RATE_PREFIX = WordsCache.lookupWord("WIN_RATE_PREFIX");
    public static String aiTabName = WordsCache.lookupWord("aiTabName");
    public static String asiaLoseCountSuffix = WordsCache.lookupWord("asiaLoseCountSuffix");
    public static String asiaWinCountSuffix = WordsCache.lookupWord("asiaWinCountSuffix");
    public static String asiaWinRateLabel = WordsCache.lookupWord("asiaWinRateLabel");
    public static String awayLabel = WordsCache.lookupWord("awayLabel");
    public static String columnLabelA = WordsCache.lookupWord("columnLabelA");
    public static String columnLabelB = WordsCache.lookupWord("columnLabelB");
    public static String draw = WordsCache.lookupWord("draw");
    public static String drawCountSuffix = WordsCache.lookupWord("drawCountSuffix");
    public static String drawKeyword = WordsCache.lookupWord("drawKeyword");
    public static String drawLabel = WordsCache.lookupWord("drawLabel");
    public static String drawSuffix = WordsCache.lookupWord("drawSuffix");
    public static String extraTabHeaderFirst = WordsCache.lookupWord("extraTabHeaderFirst");
    public static String extraTabHeaderSecond = WordsCache.lookupWord("extraTabHeaderSecond");
    public static String firstRankName = WordsCache.lookupWord("firstRankName");
    public static String firstTabTitle = WordsCache.lookupWord("firstTabTitle");
    public static String firstTrendTitle = WordsCache.lookupWord("firstTrendTitle");
    public static String headerMiddleTitle = WordsCache.lookupWord("headerMiddleTitle");
    public static String historyName = WordsCache.lookupWord("historyName");
    public static String hitrowName = WordsCache.lookupWord("hitrowName");
    public static String homeLabel = WordsCache.lookupWord("homeLabel");
    /**
     * Holds looked-up text like its neighbours, not a flag.
     */
    public static String isHt = WordsCache.lookupWord("isHt");
    public static String leftColumnTitle = WordsCache.lookupWord("leftColumnTitle");
    public static String lose = WordsCache.lookupWord("lose");
    public static String loseCountSuffix = WordsCache.lookupWord("loseCountSuffix");
    public static String loseLabel = WordsCache.lookupWord("loseLabel");
    public static String loseSuffix = WordsCache.lookupWord("loseSuffix");
    public static String rateColumnTitle = WordsCache.lookupWord("rateColumnTitle");
    public static String responseRateName = WordsCache.lookupWord("responseRateName");
    public static String rightColumnTitle = WordsCache.lookupWord("rightColumnTitle");
    public static String secondTabTitle = WordsCache.lookupWord("secondTabTitle");
    public static String secondTrendTitle = WordsCache.lookupWord("secondTrendTitle");
    public static String strategyName = WordsCache.lookupWord("strategyName");
    public static String tabHeaderFifth = WordsCache.lookupWord("tabHeaderFifth");
    public static String tabHeaderFirst = WordsCache.lookupWord("tabHeaderFirst");
    public static String tabHeaderFourth = WordsCache.lookupWord("tabHeaderFourth");
    public static String tabHeaderSecond = WordsCache.lookupWord("tabHeaderSecond");
    public static String tabHeaderThird = WordsCache.lookupWord("tabHeaderThird");
    public static String tabTitle = WordsCache.lookupWord("tabTitle");
    public static String thirdRankName = WordsCache.lookupWord("thirdRankName");
    public static String thirdTabTitle = WordsCache.lookupWord("thirdTabTitle");
    public static String videoHost = WordsCache.lookupWord("videoHost");
    public static String win = WordsCache.lookupWord("win");
    public static String winCountSuffix = WordsCache.lookupWord("winCountSuffix");
    public static String winLabel = WordsCache.lookupWord("winLabel");
    /**
     * Declared here but assigned beside isHt in reloadStrings; each lookup is independent, so the
     * two positions give the same value.
     */
    public static String w2 = WordsCache.lookupWord("w2");
    public static String winRateLabel = WordsCache.lookupWord("winRateLabel");
    public static String winRateName = WordsCache.lookupWord("winRateName");
    public static String winSuffix = WordsCache.lookupWord("winSuffix");
    public static String continuousRedSuffix = WordsCache.lookupWord("continuousRedSuffix");
    public static String stopSuffix = WordsCache.lookupWord("stopSuffix");

    /** Words of the match list, tracking and index tabs, looked up under their own names. */
    public static String POSITIVE_RESULT_KEYWORD = WordsCache.lookupWord("POSITIVE_RESULT_KEYWORD");
    public static String RESULT_WIN = WordsCache.lookupWord("RESULT_WIN");
    public static String RESULT_WIN_HALF = WordsCache.lookupWord("RESULT_WIN_HALF");
    public static String RESULT_LOSE = WordsCache.lookupWord("RESULT_LOSE");
    public static String RESULT_LOSE_HALF = WordsCache.lookupWord("RESULT_LOSE_HALF");
    public static String RESULT_DRAW = WordsCache.lookupWord("RESULT_DRAW");
    public static String DEFAULT_FIRST_TAB = WordsCache.lookupWord("DEFAULT_FIRST_TAB");
    public static String FOOTBALL_FIRST_TAB = WordsCache.lookupWord("FOOTBALL_FIRST_TAB");
    public static String FOOTBALL_SECOND_TAB = WordsCache.lookupWord("FOOTBALL_SECOND_TAB");
    public static String FOOTBALL_THIRD_TAB = WordsCache.lookupWord("FOOTBALL_THIRD_TAB");
    public static String NO_SUFFIX_VALUE = WordsCache.lookupWord("NO_SUFFIX_VALUE");

    /**
     * The tag of the score push's odds channel. Not a word: SportKeyMapper copies it once, when the
     * app starts and before the words are loaded.
     */
    public static String DEFAULT_SPORT_KEY = "odds";

    /** Words of the odds and index services and a few screens, looked up under their own names. */
    public static String ODDS_PATH = WordsCache.lookupWord("ODDS_PATH");
    public static String ODDS_BOOK_PATH = WordsCache.lookupWord("ODDS_BOOK_PATH");
    public static String MATCH_INDEX_PATH = WordsCache.lookupWord("MATCH_INDEX_PATH");
    public static String INDEX_DETAIL_PATH = WordsCache.lookupWord("INDEX_DETAIL_PATH");
    public static String AI_MATCH_PATH = WordsCache.lookupWord("AI_MATCH_PATH");
    public static String COMPANY_TITLE_SUFFIX = WordsCache.lookupWord("COMPANY_TITLE_SUFFIX");
    public static String DEFAULT_COMPANY_NAME = WordsCache.lookupWord("DEFAULT_COMPANY_NAME");
    public static String DEFAULT_BOOK_NAME = WordsCache.lookupWord("DEFAULT_BOOK_NAME");
    public static String FOLLOW_QR_NAME = WordsCache.lookupWord("FOLLOW_QR_NAME");
    public static String record_tip_title = WordsCache.lookupWord("record_tip_title");

    /** Request keys of the login and register forms. */
    public static final String KEY_LINK_CODE = "linkCode";
    public static final String KEY_INVITE_CODE = "inviteCode";
    /**
     * JOIN_TEXT through detailPrefix are looked-up words again, although they follow the two
     * request keys. Unlike those final literals they change on reload, which reassigns this run in
     * reverse near its start.
     */
    public static String JOIN_TEXT = WordsCache.lookupWord("JOIN_TEXT");
    public static String ORG_NAME = WordsCache.lookupWord("ORG_NAME");
    public static String resultFirst = WordsCache.lookupWord("resultFirst");
    public static String resultSecond = WordsCache.lookupWord("resultSecond");
    public static String defaultOdds = WordsCache.lookupWord("defaultOdds");
    public static String handicapWin = WordsCache.lookupWord("handicapWin");
    public static String handicapLose = WordsCache.lookupWord("handicapLose");
    public static String cornersLabel = WordsCache.lookupWord("cornersLabel");
    public static String HIGHLIGHT_KEYWORD = WordsCache.lookupWord("HIGHLIGHT_KEYWORD");
    public static String overAsiaLabel = WordsCache.lookupWord("overAsiaLabel");
    public static String underAsiaLabel = WordsCache.lookupWord("underAsiaLabel");
    public static String overAsiaNumLabel = WordsCache.lookupWord("overAsiaNumLabel");
    public static String underAsiaNumLabel = WordsCache.lookupWord("underAsiaNumLabel");
    public static String asiaOddsTitle = WordsCache.lookupWord("asiaOddsTitle");
    public static String overUnderTitle = WordsCache.lookupWord("overUnderTitle");
    public static String trendCode3Label = WordsCache.lookupWord("trendCode3Label");
    public static String trendCode4Label = WordsCache.lookupWord("trendCode4Label");
    public static String trendOtherLabel = WordsCache.lookupWord("trendOtherLabel");
    public static String prophecyStateOne = WordsCache.lookupWord("prophecyStateOne");
    public static String prophecyStateTwo = WordsCache.lookupWord("prophecyStateTwo");
    public static String prophecyStateThree = WordsCache.lookupWord("prophecyStateThree");
    public static String prophecyStateFour = WordsCache.lookupWord("prophecyStateFour");
    /**
     * The last static initializer in the class. Other threads that touch StringConstants during
     * the first pass wait until this lookup returns and the class is fully initialized.
     */
    public static String detailPrefix = WordsCache.lookupWord("detailPrefix");
}
