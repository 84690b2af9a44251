// Part of the API server stand-in: the live tab's event page and anchor application
// (the apply result and the application form page), a live match's stream playlist, opening a
// nobility level (never bought), and a match room's betting with virtual coins (the options, a
// bet, the records); in a live room, its anchor's tips on its match, a chat user's
// card for the room's managers and the anchor's strip over the video; and the
// managers' actions on a chat user, kept as the room's marks, and whether a user is muted there (Routes refuses a muted user's line).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import server.ApiServer.Fail;
import server.ApiServer.Page;
import server.ApiServer.Req;

final class LiveExtrasRoutes {

    private LiveExtrasRoutes() {
    }

    static void register(Routes routes) {
        ApiServer server = routes.server;
        Store store = routes.store;
        // The register event's page (config cashActivity's cashAdds, on the host the app asked).
        server.route("/activity/cash", r -> {
            JsonObject activity = store.object("config").getAsJsonObject("cashActivity");
            JsonObject user = r.param("userId") == null ? null : store.find("users", "uid", r.param("userId"));
            return new Page(Routes.htmlPage("Event " + Routes.str(activity, "activityId"),
                    "<p>From " + Routes.str(activity, "leastMoney") + " to " + Routes.str(activity, "totalActivityMoney") + "</p>"
                            + (user == null ? "" : "<p>" + Routes.str(user, "nickName") + "</p>")));
        });
        // A live match's stream playlist: it lists no segments, as this server has no video.
        server.route("/live/{}", r -> {
            if (store.find("matches", "matchId", r.var(0).replace(".m3u8", "")) == null) {
                throw new Fail(ApiServer.NOT_FOUND, "no such stream");
            }
            return "#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:10\n#EXT-X-ENDLIST\n".getBytes(StandardCharsets.UTF_8);
        });
        // The user's anchor application as AnchorApplyResult's JSON text, or empty when there is none.
        server.route(Routes.LIVE + "/v1/apply/result", r -> {
            JsonObject application = store.find("anchorApplications", "userId", String.valueOf(r.uid()));
            return application == null ? "" : application.toString();
        });
        // The application form (ApiHelper.getH5url() + "/PendingAnchor"). The page is handed no
        // session, so its sending is not served.
        server.route("/PendingAnchor", r -> new Page(Routes.htmlPage("Anchor application",
                "<form><input name=\"realName\"><input name=\"idCard\"><button>Apply</button></form>")));
        // A nobility level is opened from the top-up balance (hundredths, the price in whole
        // units); short of it the server refuses, and with it the order still ends unpaid.
        server.route(Routes.LIVE + "/nobility/open", r -> {
            JsonObject user = r.needUser();
            JsonObject level = store.find("nobilities", "id", r.required("nobilityId"));
            if (level == null) {
                throw new Fail(ApiServer.NOT_FOUND, "no such nobility");
            }
            if (Double.parseDouble(Routes.str(user, "balance")) < Long.parseLong(Routes.str(level, "firstPrice")) * 100) {
                throw new Fail(ApiServer.BAD_REQUEST, "balance too low");
            }
            throw new Fail(ApiServer.BAD_REQUEST, "unpaid");
        });
        // The room's 有料 tab: the tips its anchor wrote on its match.
        server.route("/live-news/app/prophecy/2c1/match/prophecy/anchor/list", r -> routes.prophecyPage(r,
                p -> r.param("matchId", "").equals(Routes.str(p, "matchId")) && r.param("anchorUserId", "").equals(Routes.str(p, "userId"))));
        // A chat user's card in a room: name, avatar and level, and muted when the room marked them ("mute").
        server.route(Routes.LIVE + "/v3.0/chat/chatPopup", r -> {
            JsonObject user = store.find("users", "uid", r.required("userId"));
            if (user == null) {
                throw new Fail(ApiServer.NOT_FOUND, "no such user");
            }
            JsonObject info = new JsonObject();
            info.addProperty("userId", Routes.str(user, "uid"));
            info.add("nickname", user.get("nickName"));
            info.add("headImgUrl", user.get("img"));
            info.addProperty("level", Routes.str(user, "userLevel"));
            String roomId = r.param("roomId", "");
            String uid = Routes.str(user, "uid");
            info.addProperty("isAdmin", Routes.str(user, "isAdmin"));
            info.addProperty("isMute", muted(store, roomId, uid) ? "1" : "0");
            info.addProperty("isCancelBannedDevice", store.marked("banDevice", roomId, uid) ? "1" : "0");
            info.addProperty("isCancelBannedIp", store.marked("banIp", roomId, uid) ? "1" : "0");
            info.addProperty("isRoomAdmin", store.marked("roomManager", roomId, uid) ? "1" : "0");
            return info;
        });
        // A manager's action on a chat user of the room (LiveRoomViewModel2's operator types), asked
        // by the room's anchor, a room manager or a platform admin: a mute for its minutes (0: for
        // ever), device and IP bans and room managers are kept as the room's marks, and a user kicked
        // out is named in the room's message of type 102, which takes them out.
        server.route(Routes.LIVE + "/anonymous/v2/room/online/user/operator", r -> {
            JsonObject room = store.find("rooms", "roomId", r.required("roomId"));
            JsonObject user = store.find("users", "uid", r.required("setUserId"));
            if (room == null || user == null) {
                throw new Fail(ApiServer.NOT_FOUND, "no such room or user");
            }
            String operator = Routes.str(r.needUser(), "uid");
            if (!operator.equals(r.param("operatorUserId")) || !manages(store, room, operator)) {
                throw new Fail(ApiServer.BAD_REQUEST, "not a manager of the room");
            }
            String roomId = Routes.str(room, "roomId");
            String uid = Routes.str(user, "uid");
            String type = r.required("operatorType");
            if ("kickOut".equals(type)) {
                JsonObject kick = new JsonObject();
                kick.addProperty("msgType", 102);
                kick.addProperty("content", uid);
                kick.addProperty("sendSide", "server");
                server.rooms.publish(Routes.str(room, "chatId"), ImRooms.CHAT, kick.toString());
                return "";
            }
            if (!MARKS.containsKey(type)) {
                throw new Fail(ApiServer.BAD_REQUEST, "no such operator type");
            }
            store.mark(MARKS.get(type), roomId, uid, !type.startsWith("un") && !type.startsWith("remove"));
            if ("mute".equals(MARKS.get(type))) {
                store.where("mutes", m -> roomId.equals(Routes.str(m, "roomId")) && uid.equals(Routes.str(m, "userId")))
                        .forEach(m -> store.remove("mutes", m));
                if ("mute".equals(type) && r.longParam("time", 0) > 0) {
                    JsonObject mute = new JsonObject();
                    mute.addProperty("roomId", roomId);
                    mute.addProperty("userId", uid);
                    mute.addProperty("until", System.currentTimeMillis() + r.longParam("time", 0) * 60_000);
                    store.add("mutes", mute);
                }
            }
            return "";
        });
        // The strip over the anchor's video: their room's liveAd, none (null) without one.
        server.route(Routes.LIVE + "/anonymous/rooms/selectInteractive", r -> {
            JsonObject room = store.find("rooms", "anchorId", r.required("anchorId"));
            return room == null || !room.has("liveAd") ? JsonNull.INSTANCE : room.get("liveAd");
        });
        betting(routes);
    }

    /** Whether the user is muted in the room: marked so, for ever or until the mute's minutes have passed. */
    static boolean muted(Store store, String roomId, String userId) {
        return store.marked("mute", roomId, userId) && store.where("mutes", m -> roomId.equals(Routes.str(m, "roomId"))
                && userId.equals(Routes.str(m, "userId")) && m.get("until").getAsLong() <= System.currentTimeMillis()).isEmpty();
    }

    /** Whether the user manages the room's chat: its anchor, a room manager it holds, or a platform admin (a user's isAdmin). */
    static boolean manages(Store store, JsonObject room, String userId) {
        return Routes.str(store.find("anchors", "anchorId", Routes.str(room, "anchorId")), "userId").equals(userId)
                || store.marked("roomManager", Routes.str(room, "roomId"), userId)
                || "1".equals(Routes.str(store.find("users", "uid", userId), "isAdmin"));
    }

    /** The refusal of a muted user's chat line, as the app's chat reads it. */
    static final int MUTED = 23408;

    /** The room's mark that each operator type sets or, undone ("un", "remove"), clears. */
    static final Map<String, String> MARKS = Map.of("mute", "mute", "unmute", "mute", "banDevice", "banDevice", "unbanDevice", "banDevice",
            "banIp", "banIp", "unbanIp", "banIp", "setRoomAdmin", "roomManager", "removeRoomAdmin", "roomManager");

    /**
     * Betting with virtual coins on a match's odds (book 31 of the seed's odds): the options as
     * MatchIndex rows, a bet on one side of one odds type at the current odds, and the user's bets.
     * A diamond stake comes in hundredths and is taken from the balance, a ticket stake from the
     * tickets; each is at least 10 (tickets 100, in hundreds).
     */
    static void betting(Routes routes) {
        ApiServer server = routes.server;
        Store store = routes.store;
        server.route("/live-score/v8/queryO", r -> {
            JsonArray rows = new JsonArray();
            for (JsonObject odds : routes.oddsOf(r.required("matchId"), r.required("bookId"))) {
                JsonObject row = routes.openAndNow(odds);
                rows.add(row);
                // Odds changed in play are also the in-play type's row.
                if ("2".equals(Routes.str(row, "oddType"))) {
                    JsonObject live = row.deepCopy();
                    live.addProperty("typeId", IN_PLAY.get(Routes.str(row, "typeId")));
                    rows.add(live);
                }
            }
            return rows;
        });
        server.route("/live-score/v1/bting/submit", r -> {
            JsonObject user = r.needUser();
            List<JsonObject> odds = routes.oddsOf(r.required("matchId"), "31");
            JsonObject match = store.find("matches", "matchId", r.required("matchId"));
            // In-play types bet on the same odds as their types 1, 2 and 3.
            String type = IN_PLAY.entrySet().stream().filter(e -> e.getValue().equals(r.param("typeId")))
                    .map(Map.Entry::getKey).findFirst().orElse(r.param("typeId", ""));
            odds.removeIf(o -> !Routes.str(o, "typeId").equals(type));
            int side = SIDES.getOrDefault(type + r.param("bttingItem", ""), -1);
            if (odds.isEmpty() || side < 0) {
                throw new Fail(ApiServer.BAD_REQUEST, "no such option");
            }
            JsonArray changes = odds.get(0).getAsJsonArray("changes");
            String od = changes.get(changes.size() - 1).getAsJsonArray().get(side).getAsString();
            if (!"1".equals(r.param("acceptOdsChange")) && new BigDecimal(od).compareTo(new BigDecimal(r.param("od", "0"))) != 0) {
                throw new Fail(ApiServer.BAD_REQUEST, "the odds have changed");
            }
            BigDecimal amount = new BigDecimal(r.required("bttingAmount"));
            boolean diamonds = "1".equals(r.param("bttingType"));
            String purse = diamonds ? "balance" : "integralAmount";
            BigDecimal held = new BigDecimal(Routes.str(user, purse));
            if (amount.compareTo(BigDecimal.valueOf(diamonds ? 1000 : 100)) < 0
                    || !diamonds && amount.remainder(BigDecimal.valueOf(100)).signum() != 0) {
                throw new Fail(ApiServer.BAD_REQUEST, "stake below the minimum");
            }
            if (held.compareTo(amount) < 0) {
                throw new Fail(ApiServer.BAD_REQUEST, "not enough to stake");
            }
            user.addProperty(purse, held.subtract(amount).stripTrailingZeros().toPlainString());
            JsonObject bet = new JsonObject();
            bet.addProperty("userId", Routes.str(user, "uid"));
            bet.addProperty("bttingNo", String.valueOf(store.nextId()));
            bet.addProperty("bttingTime", CommunityRoutes.format(System.currentTimeMillis()));
            bet.add("sportId", match.get("sportType"));
            JsonObject game = new JsonObject();
            game.add("homeTeamName", match.get("hostTeamName"));
            game.add("homeTeamLogo", match.get("hostTeamLogo"));
            game.add("homeTeamScore", match.get("hostTeamScore"));
            game.add("awayTeamName", match.get("guestTeamName"));
            game.add("awayTeamLogo", match.get("guestTeamLogo"));
            game.add("awayTeamScore", match.get("guestTeamScore"));
            JsonObject league = new JsonObject();
            league.add("cnName", match.get("leagueName"));
            game.add("tournament", league);
            bet.add("match", game);
            bet.addProperty("typeId", r.param("typeId"));
            bet.addProperty("bttingScore", Routes.str(match, "hostTeamScore") + ":" + Routes.str(match, "guestTeamScore"));
            bet.addProperty("odsIndex", r.param("odIndex", ""));
            bet.addProperty("bttingItem", r.param("bttingItem"));
            bet.addProperty("od", od);
            bet.addProperty("bttingAmount", diamonds ? amount.movePointLeft(2) : amount);
            bet.addProperty("st", "1");
            bet.addProperty("stAmount", 0);
            bet.addProperty("matchStatus", Routes.str(match, "status"));
            bet.addProperty("bttingType", diamonds ? 1 : 2);
            store.add("bets", bet);
            return "";
        });
        // The user's bets placed from startTime to endTime (dates), newest first, of one settled state
        // (st) when asked.
        server.route("/live-score/v1/bting/list", r -> {
            String uid = String.valueOf(r.uid());
            String status = r.param(Words.ROUTES.get("RECORD_KEY_PREFIX") + "Status", "");
            List<JsonObject> bets = store.where("bets", b -> Routes.str(b, "userId").equals(uid)
                    && Routes.str(b, "bttingTime").substring(0, 10).compareTo(r.param("startTime", "")) >= 0
                    && Routes.str(b, "bttingTime").substring(0, 10).compareTo(r.param("endTime", "9")) <= 0
                    && (status.isEmpty() || status.equals(Routes.str(b, "st"))));
            Collections.reverse(bets);
            return Store.page(bets, r.intParam("pageNum", 1), r.intParam("pageSize", 20));
        });
    }

    /** Each odds type's in-play type: handicap, win/draw/lose and goals. */
    static final Map<String, String> IN_PLAY = Map.of("1", "121", "2", "128", "3", "122");

    /** The MatchIndex change column that each odds type's options bet on: type id and option. */
    static final Map<String, Integer> SIDES = Map.of("1主队", 1, "1客队", 3, "3大", 1, "3小", 3, "2胜", 1, "2平", 2, "2负", 3);
}
