// Part of the API server stand-in: the live room's and a match chat's gifts, a room's
// related videos, its horns, the anchor rankings
// and an anchor's contribution ranks (both counted from the gifts sent), the user's horn records and
// booked matches, and an anchor's recordings and announced matches, from the Store.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import server.ApiServer.Fail;
import server.ApiServer.Req;

final class LiveExtraRoutes {

    private LiveExtraRoutes() {
    }

    static void register(Routes routes) {
        ApiServer server = routes.server;
        Store store = routes.store;
        String live = Routes.LIVE;

        // A gift is charged from the sender's tickets (type 1, the gift's integral) or balance
        // (type 2, its price in hundredths), and stored as given to the anchor, or, sent in a
        // match's chat, to the match.
        server.route(live + "/v1/gift/giveGift", r -> give(store, r, "anchors", "anchorId"));
        server.route(live + "/v1/scoreLive/sendGift", r -> give(store, r, "matches", "matchId"));
        // A room's related videos: the other anchors live in its anchor's sport, hottest first.
        server.route(live + "/v2.0/live/recommend/list", r -> {
            JsonObject anchor = store.find("anchors", "anchorId", r.required("anchorId"));
            if (anchor == null) {
                throw new Fail(ApiServer.NOT_FOUND, "no such anchor");
            }
            List<JsonObject> related = routes.liveAnchors(Routes.str(anchor, "liveType"));
            related.removeIf(a -> Routes.str(a, "anchorId").equals(Routes.str(anchor, "anchorId")));
            return related;
        });

        // The signed-in user's horns, and a horn used in a room: one fewer held, a record kept.
        server.route(live + "/horn/info", r -> horns(store, r));
        server.route(live + "/horn/use", r -> {
            JsonObject user = r.needUser();
            String articleId = r.param("articleId", "");
            JsonObject horn = null;
            for (JsonObject h : store.where("horns", h -> Routes.str(h, "userId").equals(Routes.str(user, "uid"))
                    && h.get("count").getAsInt() > 0)) {
                if (horn == null || articleId.equals(Routes.str(h, "articleId"))) {
                    horn = h;
                }
            }
            if (horn == null) {
                throw new Fail(ApiServer.BAD_REQUEST, "no horns left");
            }
            horn.addProperty("count", horn.get("count").getAsInt() - 1);
            JsonObject record = new JsonObject();
            record.add("userId", user.get("uid"));
            record.addProperty("content", r.required("content"));
            record.add("type", horn.get("hornType"));
            record.addProperty("chatId", r.param("chatId", ""));
            record.addProperty("createdDate", String.valueOf(System.currentTimeMillis()));
            store.add("hornRecords", record);
            return horns(store, r);
        });
        server.route(live + "/horn/my/page", r -> {
            String uid = Routes.str(r.needUser(), "uid");
            List<JsonObject> mine = store.where("hornRecords", h -> Routes.str(h, "userId").equals(uid));
            mine.sort(Comparator.comparingLong((JsonObject h) -> h.get("createdDate").getAsLong()).reversed());
            return Store.page(mine, r.intParam("pageNum", 1), r.intParam("pageSize", 20));
        });

        // The anchors by the gifts' worth received: rankType 2 this week, 3 this month, others all
        // time, as the popularity rankings' tabs title them; the 壕气 ranking's (price) 3 is today.
        server.route(live + "/anonymous/v1/rank/anchor/list", r -> {
            int type = r.intParam("rankType", 0);
            return ranked(store, r, type == 2 ? startOfWeek()
                    : type == 3 ? LocalDate.now().withDayOfMonth(1).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli() : 0);
        });
        server.route(live + "/anonymous/v1/price/rank/anchor/list", r -> {
            int type = r.intParam("rankType", 0);
            return ranked(store, r, type == 2 ? startOfWeek() : type == 3 ? startOf(ChronoUnit.DAYS) : 0);
        });
        // An anchor's givers by what they gave today or this week.
        server.route(live + "/anonymous/day/rank", r -> contributions(store, r, startOf(ChronoUnit.DAYS)));
        server.route(live + "/anonymous/week/rank", r -> contributions(store, r, startOfWeek()));

        // The matches the user booked, soonest first.
        server.route(live + "/anonymous/v2/app/appointment/page", r -> {
            String uid = r.param("userId", "");
            List<JsonObject> booked = new ArrayList<>();
            for (String matchId : store.markedIds("book", uid)) {
                JsonObject match = store.find("matches", "matchId", matchId);
                if (match != null) {
                    booked.add(routes.match(match, uid));
                }
            }
            booked.sort(Comparator.comparingLong((JsonObject m) -> m.get("matchTime").getAsLong()));
            return Store.page(booked, r.intParam("pageNum", 1), r.intParam("pageSize", 20));
        });
        // The matches an anchor announced (its seed orders) that are still to come, each with
        // whether this user booked it.
        server.route(live + "/v1/anchor/order/list", r -> {
            JsonObject anchor = store.find("anchors", "anchorId", r.required("anchorId"));
            JsonObject user = r.user();
            String uid = user == null ? "" : Routes.str(user, "uid");
            JsonArray orders = new JsonArray();
            if (anchor != null && anchor.has("orders")) {
                for (JsonElement id : anchor.getAsJsonArray("orders")) {
                    JsonObject match = store.find("matches", "matchId", id.getAsString());
                    if (match != null && match.get("status").getAsInt() == 1) {
                        JsonObject order = new JsonObject();
                        order.add("matchId", match.get("matchId"));
                        order.addProperty("matchTime", Routes.str(match, "matchTime"));
                        order.addProperty("matchDate", matchDay(match).toString());
                        order.addProperty("userIsAppointment", store.marked("book", uid, Routes.str(match, "matchId")));
                        orders.add(order);
                    }
                }
            }
            return orders;
        });
        // An anchor's recordings, newest day first: each list entry is one day's JSON text.
        server.route(live + "/anonymous/v1/app/anchor/record/page", r -> {
            String anchorId = r.required("anchorId");
            Map<String, JsonArray> days = new LinkedHashMap<>();
            List<JsonObject> records = store.where("anchorRecords", o -> Routes.str(o, "anchorId").equals(anchorId));
            records.sort(Comparator.comparing((JsonObject o) -> Routes.str(o, "date")).reversed());
            for (JsonObject record : records) {
                JsonObject shown = record.deepCopy();
                JsonObject addr = shown.getAsJsonObject("recordAddr");
                addr.addProperty("canPlayUrl", r.origin() + Routes.str(addr, "canPlayUrl"));
                days.computeIfAbsent(Routes.str(record, "date"), d -> new JsonArray()).add(shown);
            }
            List<JsonObject> pages = new ArrayList<>();
            for (Map.Entry<String, JsonArray> day : days.entrySet()) {
                JsonObject text = new JsonObject();
                JsonObject group = new JsonObject();
                group.add(day.getKey(), day.getValue());
                text.addProperty("text", group.toString());
                pages.add(text);
            }
            JsonObject page = Store.page(pages, r.intParam("pageNum", 1), r.intParam("pageSize", 20));
            JsonArray texts = new JsonArray();
            page.getAsJsonArray("list").forEach(e -> texts.add(e.getAsJsonObject().get("text")));
            page.add("list", texts);
            return page;
        });
    }

    /** The signed-in user's gift, charged and stored as given to the item of the kind that the key names. */
    private static JsonObject give(Store store, Req r, String kind, String key) throws Fail {
        JsonObject user = r.needUser();
        JsonObject gift = store.find("gifts", "id", r.required("giftId"));
        if (gift == null || store.find(kind, key, r.required(key)) == null) {
            throw new Fail(ApiServer.NOT_FOUND, "no such gift or " + key);
        }
        boolean tickets = "1".equals(r.param("type", Routes.str(gift, "type")));
        String field = tickets ? "integralAmount" : "balance";
        long held = Math.round(Double.parseDouble(Routes.str(user, field)));
        long cost = Long.parseLong(Routes.str(gift, tickets ? "integral" : "price")) * Math.max(1, r.intParam("count", 1));
        if (cost > held) {
            throw new Fail(ApiServer.BAD_REQUEST, tickets ? "not enough tickets" : "not enough balance");
        }
        if (tickets) {
            user.addProperty(field, (int) (held - cost));
        } else {
            user.addProperty(field, String.valueOf(held - cost));
        }
        JsonObject given = new JsonObject();
        given.addProperty(key, r.param(key));
        given.addProperty("id", String.valueOf(store.nextId()));
        given.add("userId", user.get("uid"));
        given.addProperty("giftId", Routes.str(gift, "id"));
        given.addProperty("value", cost);
        given.addProperty("time", System.currentTimeMillis());
        store.add("giftsGiven", given);
        JsonObject point = new JsonObject();
        point.add("id", given.get("id"));
        point.add("userId", user.get("uid"));
        point.addProperty("changeAmount", -cost);
        point.addProperty("leftAmount", String.valueOf(held - cost));
        point.add("relatedId", gift.get("id"));
        point.addProperty("createTime", String.valueOf(System.currentTimeMillis()));
        point.addProperty("giftType", tickets ? 1 : 2);
        return point;
    }

    private static JsonArray horns(Store store, Req r) throws Fail {
        JsonObject user = r.user();
        JsonArray held = new JsonArray();
        if (user != null) {
            for (JsonObject h : store.where("horns", h -> Routes.str(h, "userId").equals(Routes.str(user, "uid"))
                    && h.get("count").getAsInt() > 0)) {
                JsonObject horn = h.deepCopy();
                horn.addProperty("count", Routes.str(h, "count"));
                held.add(horn);
            }
        }
        return held;
    }

    private static List<JsonObject> contributions(Store store, Req r, long since) throws Fail {
        String anchorId = r.required("anchorId");
        String viewer = r.param("currentUserId", "");
        Map<String, Long> byUser = worth(store, g -> Routes.str(g, "anchorId").equals(anchorId), since);
        List<JsonObject> ranked = new ArrayList<>();
        byUser.entrySet().stream().sorted(Map.Entry.<String, Long>comparingByValue().reversed()).forEach(e -> {
            JsonObject user = store.find("users", "uid", e.getKey());
            JsonObject c = new JsonObject();
            c.addProperty("userId", e.getKey());
            c.add("nickname", user.get("nickName"));
            c.add("headImgUrl", user.get("img"));
            c.addProperty("level", Routes.str(user, "userLevel"));
            c.addProperty("fansCount", store.markCount("user", e.getKey()));
            c.addProperty("focusStatus", store.marked("user", viewer, e.getKey()) ? 1 : 0);
            ranked.add(c);
        });
        return ranked;
    }

    /** Every anchor with the worth of the gifts received since then, as experience and as price, most first. */
    private static List<JsonObject> ranked(Store store, Req r, long since) {
        String viewer = r.param("userId", "");
        List<JsonObject> ranked = new ArrayList<>();
        for (JsonObject anchor : store.where("anchors", a -> true)) {
            JsonObject user = store.find("users", "uid", Routes.str(anchor, "userId"));
            JsonObject a = new JsonObject();
            a.add("anchorId", anchor.get("anchorId"));
            a.add("userId", anchor.get("userId"));
            a.add("nickname", user.get("nickName"));
            a.add("headImageUrl", user.get("img"));
            a.addProperty("levelLogo", "");
            String received = String.valueOf(worth(store, g -> Routes.str(g, "anchorId").equals(Routes.str(anchor, "anchorId")), since).values().stream().mapToLong(Long::longValue).sum());
            a.addProperty("experience", received);
            a.addProperty("price", received);
            a.addProperty("isShow", Routes.str(anchor, "liveStatus"));
            a.addProperty("fansType", store.marked("user", viewer, Routes.str(anchor, "userId")) ? "1" : "0");
            ranked.add(a);
        }
        ranked.sort(Comparator.comparingLong((JsonObject a) -> Long.parseLong(Routes.str(a, "experience"))).reversed());
        return ranked;
    }

    /** What each giver gave, of the gifts that pass the test, since the given time. */
    private static Map<String, Long> worth(Store store, Predicate<JsonObject> test, long since) {
        Map<String, Long> byUser = new LinkedHashMap<>();
        for (JsonObject g : store.where("giftsGiven", g -> test.test(g) && g.get("time").getAsLong() >= since)) {
            byUser.merge(Routes.str(g, "userId"), g.get("value").getAsLong(), Long::sum);
        }
        return byUser;
    }

    private static long startOf(ChronoUnit unit) {
        return LocalDateTime.now().truncatedTo(unit).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    private static long startOfWeek() {
        return LocalDate.now().with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    private static LocalDate matchDay(JsonObject match) {
        return Instant.ofEpochMilli(match.get("matchTime").getAsLong()).atZone(ZoneId.systemDefault()).toLocalDate();
    }
}
