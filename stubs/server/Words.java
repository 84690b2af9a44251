// Part of the API server stand-in: the word table that the menu config reply carries
// in its "str" field, which the app hands to WordsCache.storeWords. It maps each key that the app
// looks up as a request path to a route of this server's own naming, and is sent in the format
// that the app's SecureTextDecoder reads: "password:" + base64url("Salted__" + salt + AES-256-CBC
// of the gzipped JSON), key and IV from PBKDF2WithHmacSHA256 (10,000 rounds, 48 bytes).
package server;

import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class Words {

    /**
     * Key and route, as the app joins them: most are put after the API base URL, some are used
     * alone (a relative URL resolves against that base), "%s" is filled by String.format,
     * "{userId}" by fillQuery, and sc and sb follow the live base URL (".../live-product").
     */
    static final Map<String, String> ROUTES = new LinkedHashMap<>();

    static {
        String[] table = {
                "s3L", "/account/attention/list", "s3M", "/account/banner/list", "s3R", "/account/user/info",
                "s3P", "/account/login", "s4e", "/account/third/bind", "s4q", "/account/user/byId",
                "s4f", "/account/user/current", "s3Z", "/account/sms/send", "s4h", "/account/sms/verify",
                "s4c", "/account/register", "s3O", "/account/login/password", "s4p", "/account/password/reset",
                "s4d", "/account/mobile/bind", "s3Q", "/account/register/mobile", "s4n", "/account/user/{userId}/name",
                "s4o", "/account/wealth", "s5", "/account/anchor/info", "s4l", "/account/user/{userId}",
                "s4s", "/account/mobile/verify", "s48", "/account/catalog", "s49", "/account/report",
                "s4", "/account/message/page", "s6", "/account/coupon", "s42", "/account/idcard",
                "s40", "/account/query/user", "s45", "/account/withdraw/check", "s44", "/account/message/type/read",
                "s41", "/account/message/state", "sc", "/account/room/desc", "sb", "/account/live/detail",
                "s4k", "/account/invite", "s4g", "/account/visitors", "s4r", "/account/transfer",
                "s4i", "/account/remittance", "s3n", "/account/amount", "s3W", "/account/recharge",
                "s3X", "/account/wallet/tabs", "s4m", "/account/follow/status", "s3V", "/account/pay/status",
                "s3T", "/account/order/close", "s3U", "/account/pay/order/close", "s3p", "/account/spend",
                "s3Y", "/account/recharge/record", "s3o", "/account/proxy", "s46", "/account/device/report",
                "s47", "/account/config", "s4b", "/account/channel", "s3S", "/account/third/%s/login",
                "s3N", "/account/third/login/mobile", "s4j", "/account/bank/list", "s4a", "/account/proxy/visit",
                "s3K", "/account/pages/user", "s3G", "/account/follow/%s", "s3H", "/account/unfollow/%s",
                "s3u", "/account/purse", "s3x", "/account/password/set", "s3v", "/account/password",
                "s3t", "/account/withdraw/submit", "s3q", "/account/bank/account", "s3s", "/account/withdraw/account",
                "s3w", "/account/withdraw/account/save", "s3r", "/account/bank/type", "s3I", "/account/personal/",
                "s3C", "/account/message/likes", "s3B", "/account/message/replies", "s3E", "/account/message/unread/count",
                "s3F", "/account/message/read-all", "s3D", "/account/message/system", "s43", "/account/attention/result",
                "s3J", "/account/pay/switch", "s3z", "/account/withdraw/list", "s3y", "/account/transfer/submit",
                "s3A", "/account/withdraw/record", "sQ", "/account/upgrade/",
                // The odds book list's last segment, after ".../live-score/v9/" (IndexRepository.OdsBookListUrl).
                "ODDS_BOOK_PATH", "odds/books",
                // The odds segment of ".../v2/{word}/filter/search" (IndexRepository.FilterOdsUrl), and the
                // paths after ".../live-score/v5" of a match's odds and of one company's odds history.
                "ODDS_PATH", "odds", "MATCH_INDEX_PATH", "/match/odds", "INDEX_DETAIL_PATH", "/match/odds/detail",
                // The segment of a match's AI analysis paths, after ".../openai/matches/"; not served.
                "AI_MATCH_PATH", "ai",
                // Not paths: the company the odds tab picks first, empty so that it takes the first listed;
                // the match detail's tab titles that its tab tracking compares, empty as display words are.
                "DEFAULT_BOOK_NAME", "", "INDEX_TAB_TITLE", "", "TAB_INDEX", "", "TAB_SUMMARY", "",
                // Not a path: the word that filter and circle names are checked for (secondaryKey),
                // which the app needs to build any score list; here it is its own key, so no name holds it.
                "sz", "sz",
                // Not paths: the company names that the customer list marks as banned; this server bans none.
                "FIRST_BANNED_NAME", "", "SECOND_BANNED_NAME", "", "THIRD_BANNED_NAME", "",
                "FOURTH_BANNED_NAME", "", "FIFTH_BANNED_NAME", "",
                // Not paths: the display words the exchange screen and the betting slip join into their texts; empty here.
                "EXCHANGE_LABEL", "", "TICKET_FLOW_LABEL", "", "CURRENCY_UNIT", "",
                // Not a path: the prefix of the bet records' status parameter ("bttingStatus").
                "RECORD_KEY_PREFIX", "btting",
                // Not a path: the word that marks an e-sports team's info row to highlight; its own key,
                // as "sz", so that no row holds it.
                "HIGHLIGHT_KEYWORD", "HIGHLIGHT_KEYWORD",
                // Not paths: the titles of a team's odds tables, which its data tab compares each table's
                // title with; empty as display words are.
                "asiaOddsTitle", "", "overUnderTitle", "",
                // Not paths: a league data tab's first two header words, which its header joins; empty as display words are.
                "extraTabHeaderFirst", "", "extraTabHeaderSecond", "",
                // Not paths: display words that texts join, empty as display words are: the live room's
                // and fans' labels' suffix, the betting slip's play titles, the withdrawal's word, the
                // recharge's currency word and out-of-range hint, the tip rankings' tab words; and an
                // e-sports detail's odds tab title, which its pager compares.
                "SUFFIX", "", "firstTitle", "", "thirdTitle", "", "WITHDRAW_TEXT", "", "CURRENCY_NAME", "",
                "AMOUNT_RANGE_TIP", "", "rankLabel1", "", "rankLabel2", "", "rankLabel3", "",
                "ODDS_TAB_TITLE", "",
                // Not paths: display words that texts join, empty as display words are: an expert's
                // figures, a tip's detail and publisher, the tips' lists and ranking rules, the scores' settings
                // and filters, a match detail's tabs, the data library's tables and the live room's tabs.
                "winSuffix", "", "stopSuffix", "", "loseSuffix", "", "winRateLabel", "", "responseRateLabel", "",
                "streakLabel", "", "ypRqLabel", "", "opSpfLabel", "", "tc1Label", "", "basketballYpRqLabel", "",
                "DISCLAIMER_TERM", "", "RED_STREAK_SUFFIX", "", "SPECIALTY_SUFFIX", "", "tipSingleFirst", "",
                "tipSingleSuffix", "", "tipDoubleName", "", "tipLimitName", "", "firstSortLabel", "",
                "secondSortLabel", "", "continuousRedSuffix", "", "winRateName", "", "responseRateName", "",
                "hitrowName", "", "firstRankName", "", "thirdRankName", "", "s39", "", "indexSuffix", "",
                "indexLabel", "", "defaultIndexName", "", "ODDS_TIP_SUBJECT", "", "ODDS_TIP_SUFFIX", "",
                "DEFAULT_ODDS_COMPANY", "", "ASIA_HANDICAP_LABEL", "", "winCountSuffix", "", "drawCountSuffix", "",
                "loseCountSuffix", "", "asiaWinCountSuffix", "", "asiaLoseCountSuffix", "", "asiaRateName", "",
                "asiaRateNote", "", "COMPANY_TITLE_SUFFIX", "", "aiFeatureName", "", "ODDS_TEXT", "",
                "ASIA_WIN_LABEL", "", "ASIA_LOSE_LABEL", "", "DRAW_LABEL", "", "TOTAL_WIN_LABEL", "",
                "TOTAL_LOSE_LABEL", "", "tabHeaderFirst", "", "tabHeaderSecond", "", "tabHeaderThird", "",
                "tabHeaderFourth", "", "tabHeaderFifth", "", "ASIA_WIN_PREFIX", "", "ASIA_LOSE_PREFIX", "",
                "DX_WIN_PREFIX", "", "DX_LOSE_PREFIX", "", "DRAW_PREFIX", "", "WIN_RATE_PREFIX", "",
                "WIN_RATE_LABEL", "", "EARNINGS_LABEL", "", "RATE_LABEL", "", "GAME_TITLE", "", "CALL_TO_ACTION", "",
                "ticketHint", "", "exchangeTitle", "", "ODDS_LABEL", "",
                "indexTypeDomestic", "", "indexTypeOther", "", "DATA_TAB_TITLE", "",
                // Not paths: the index tab's and its same-odds history's display words, empty as display words
                // are; a history row's result is checked for RESULT_BLUE, RESULT_RED, RESULT_GREEN and drawKeyword.
                "DEFAULT_COMPANY_NAME", "", "EUR_HISTORY_COLUMN_TITLE", "", "EUR_INDEX_NAME", "", "RIGHT_TEXT", "",
                "TYPE_NAME_SUFFIX", "", "homeLabel", "", "awayLabel", "", "columnLabelA", "", "columnLabelB", "",
                "win", "", "draw", "", "lose", "", "winLabel", "", "drawLabel", "", "loseLabel", "", "drawSuffix", "",
                "historyName", "", "leftColumnTitle", "", "rightColumnTitle", "", "strategyName", "", "tabTitle", "",
                "RESULT_BLUE", "", "RESULT_RED", "", "RESULT_GREEN", "", "drawKeyword", "",
                // Not paths: the data-tracking banner's streak words (wins, losses, over, under, handicap
                // wins and losses), which its rows show and its filters are titled by, empty as display words
                // are; and the word that marks a row to highlight, its own key, as "sz", so that no row holds it.
                "TYPE_DES_1", "", "TYPE_DES_2", "", "TYPE_DES_3", "", "TYPE_DES_4", "", "TYPE_DES_5", "", "TYPE_DES_6", "",
                "POSITIVE_RESULT_KEYWORD", "POSITIVE_RESULT_KEYWORD",
                // Not a path: the tip publisher's play word, also primaryKey (IndexConstant.DXQ, the chat
                // room's init key); its own key, as "sz".
                "sC", "sC",
        };
        for (int i = 0; i < table.length; i += 2) {
            ROUTES.put(table[i], table[i + 1]);
        }
    }

    private Words() {
    }

    /** The table as one line in the app's protocol, under a fresh password and salt. */
    static String line() {
        JsonObject words = new JsonObject();
        ROUTES.forEach(words::addProperty);
        try {
            SecureRandom random = new SecureRandom();
            byte[] password = new byte[12];
            random.nextBytes(password);
            String key = Base64.getUrlEncoder().withoutPadding().encodeToString(password);
            return key + ":" + encrypt(key, gzip(words.toString()), random);
        } catch (GeneralSecurityException | IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] gzip(String text) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (GZIPOutputStream gz = new GZIPOutputStream(out)) {
            gz.write(text.getBytes(StandardCharsets.UTF_8));
        }
        return out.toByteArray();
    }

    private static String encrypt(String password, byte[] plain, SecureRandom random) throws GeneralSecurityException {
        byte[] salt = new byte[8];
        random.nextBytes(salt);
        PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt, 10_000, 48 * 8);
        byte[] keyAndIv = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).getEncoded();
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Arrays.copyOfRange(keyAndIv, 0, 32), "AES"),
                new IvParameterSpec(Arrays.copyOfRange(keyAndIv, 32, 48)));
        byte[] body = cipher.doFinal(plain);
        byte[] blob = new byte[16 + body.length];
        System.arraycopy("Salted__".getBytes(StandardCharsets.US_ASCII), 0, blob, 0, 8);
        System.arraycopy(salt, 0, blob, 8, 8);
        System.arraycopy(body, 0, blob, 16, body.length);
        return Base64.getUrlEncoder().encodeToString(blob);
    }
}
