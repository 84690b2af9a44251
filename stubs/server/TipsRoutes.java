// Part of the API server stand-in: the tips (predictions) paths beyond Routes' own: the
// subscriptions page, the tab's chat rooms, a tip's detail and its purchase (never sold),
// computed from the Store as the rest of Routes.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

import server.ApiServer.Fail;

final class TipsRoutes {

    private TipsRoutes() {
    }

    static void register(Routes routes) {
        // The material tab's chat rooms, when private chat is closed: the seed holds none.
        routes.server.route("/live-usercenter/ry/chatRooms/top10", r -> routes.store.list("chatRooms"));
        // A tip as its reader sees it: the reason only where it is free, or the reader's own.
        routes.server.route("/live-news/app/prophecy/2c1/info", r -> {
            JsonObject viewer = r.user();
            JsonObject p = tip(routes, r.required("id"));
            String authorId = Routes.str(p, "userId");
            boolean own = viewer != null && Routes.str(viewer, "uid").equals(authorId);
            JsonObject detail = new JsonObject();
            for (String key : new String[]{"id", "title", "payType", "price", "playType", "createdDate"}) {
                detail.addProperty(key, Routes.str(p, key));
            }
            detail.addProperty("reason", own || free(p) ? Routes.str(p, "reason") : "");
            // The app reads 0 as not settled; the seed's results are words.
            detail.addProperty("prophecyResult", String.valueOf(List.of("pending", "win", "lose").indexOf(Routes.str(p, "result"))));
            detail.addProperty("purchase", own);
            detail.addProperty("attention", viewer != null && routes.store.marked("user", viewer.get("uid").getAsLong(), authorId));
            detail.addProperty("views", "0");
            detail.addProperty("soldCount", 0);
            JsonObject author = new JsonObject();
            JsonObject user = routes.store.find("users", "uid", authorId);
            author.addProperty("userId", authorId);
            author.add("nickname", user == null ? null : user.get("nickName"));
            author.add("headUrl", user == null ? null : user.get("img"));
            detail.add("authorVo", author);
            JsonObject match = routes.store.find("matches", "matchId", Routes.str(p, "matchId"));
            JsonObject row = new JsonObject();
            for (String key : new String[]{"matchId", "matchTime", "leagueName", "hostTeamName", "guestTeamName", "hostTeamScore", "guestTeamScore"}) {
                row.addProperty(key, Routes.str(match, key));
            }
            row.addProperty("sportId", Routes.str(match, "sportType"));
            row.addProperty("matchStatus", Routes.str(match, "status"));
            JsonArray matches = new JsonArray();
            matches.add(row);
            detail.add("matchList", matches);
            JsonObject wallet = new JsonObject();
            wallet.addProperty("payType", Routes.str(p, "payType"));
            wallet.addProperty("price", Routes.str(p, "price"));
            wallet.addProperty("actualPrice", Routes.str(p, "price"));
            wallet.addProperty("balance", viewer == null ? "0" : Routes.str(viewer, "balance"));
            wallet.addProperty("topUpBalance", viewer == null ? "0" : Routes.str(viewer, "balance"));
            wallet.addProperty("integral", viewer == null ? "0" : Routes.str(viewer, "integralAmount"));
            detail.add("resultProphecyWalletVO", wallet);
            return detail;
        });
        // Nothing is ever sold here: a purchase is refused, for want of balance where it falls short.
        routes.server.route("/live-news/app/prophecy/2c1/buy", r -> {
            JsonObject buyer = r.needUser();
            JsonObject p = tip(routes, r.required("prophecyId"));
            String held = Routes.str(buyer, "1".equals(Routes.str(p, "payType")) ? "integralAmount" : "balance");
            if (Double.parseDouble(held) < Double.parseDouble(Routes.str(p, "price"))) {
                throw new Fail(ApiServer.BAD_REQUEST, "insufficient balance");
            }
            throw new Fail(ApiServer.BAD_REQUEST, "purchases are not available");
        });
        // The subscriptions page: the tips of the authors the user follows.
        routes.server.route("/live-news/app/prophecy/2c1/space/subscription/list", r -> {
            long uid = r.needUser().get("uid").getAsLong();
            return routes.prophecyPage(r, p -> routes.store.marked("user", uid, Routes.str(p, "userId")));
        });
    }

    static JsonObject tip(Routes routes, String id) throws Fail {
        JsonObject p = routes.store.find("prophecies", "id", id);
        if (p == null) {
            throw new Fail(ApiServer.NOT_FOUND, "no such tip");
        }
        return p;
    }

    static boolean free(JsonObject p) {
        return Routes.str(p, "price").isEmpty() || "0".equals(Routes.str(p, "price"));
    }
}
