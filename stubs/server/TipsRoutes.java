// Part of the API server stand-in: the tips (predictions) paths beyond Routes' own: the
// subscriptions and purchased tips' pages, a tip's detail, its like and its purchase (never sold), the
// author's other tips, the publish screen's price rule, the rankings' rules, the followed
// experts, the expert search, the publish screen's match picker and an author's figures,
// computed from the Store as the rest of Routes.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;

import server.ApiServer.Fail;

final class TipsRoutes {

    private TipsRoutes() {
    }

    static void register(Routes routes) {
        // A tip as its reader sees it: the reason only where it is free, or the reader's own or bought.
        routes.server.route("/live-news/app/prophecy/2c1/info", r -> {
            JsonObject viewer = r.user();
            JsonObject p = tip(routes, r.required("id"));
            String authorId = Routes.str(p, "userId");
            boolean own = viewer != null && (Routes.str(viewer, "uid").equals(authorId)
                    || routes.store.marked("bought", viewer.get("uid").getAsLong(), Routes.str(p, "id")));
            JsonObject detail = new JsonObject();
            for (String key : new String[]{"id", "title", "payType", "price", "playType", "createdDate"}) {
                detail.addProperty(key, Routes.str(p, key));
            }
            detail.addProperty("reason", own || free(p) ? Routes.str(p, "reason") : "");
            detail.addProperty("prophecyResult", result(p));
            detail.addProperty("purchase", own);
            detail.addProperty("attention", viewer != null && routes.store.marked("user", viewer.get("uid").getAsLong(), authorId));
            detail.addProperty("like", viewer != null && routes.store.marked("prophecyLike", viewer.get("uid").getAsLong(), Routes.str(p, "id")));
            detail.addProperty("likeCount", routes.store.markCount("prophecyLike", Routes.str(p, "id")));
            detail.addProperty("views", "0");
            detail.addProperty("soldCount", 0);
            detail.add("authorVo", author(routes, authorId));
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
        // A reader's like of a tip, kept once; answers the tip's new count.
        routes.server.route("/live-news/app/prophecy/like/{}", r -> ArticleRoutes.like(routes.store, r, "prophecyLike", "prophecies", true));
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
        // The rankings' entry rules, as the seed sets them for each kind of ranked author.
        routes.server.route("/live-news/app/prophecy/2c1/leaderboard/rule", r -> routes.store.object("rankRules").get(r.param("leaderboardAuthorType", "2")));
        // The experts the user follows who publish tips, with their week's record and open tips.
        routes.server.route("/live-news/app/prophecy/focus", r -> {
            long uid = r.needUser().get("uid").getAsLong();
            List<JsonObject> experts = new ArrayList<>();
            for (String id : routes.store.markedIds("user", uid)) {
                JsonObject expert = expert(routes, routes.store.find("users", "uid", id), uid);
                if (expert != null) {
                    experts.add(expert);
                }
            }
            return Store.page(experts, r.intParam("pageNum", 1), r.intParam("pageSize", 20));
        });
        // The tip search: the experts whose nickname holds the word, in any case.
        routes.server.route("/live-news/app/prophecy/rank/search", r -> {
            String word = r.required("nickname").toLowerCase();
            long uid = r.uid();
            List<JsonObject> experts = new ArrayList<>();
            for (JsonObject user : routes.store.where("users", u -> Routes.str(u, "nickName").toLowerCase().contains(word))) {
                JsonObject expert = expert(routes, user, uid);
                if (expert != null) {
                    experts.add(expert);
                }
            }
            return experts;
        });
        // The publish screen's match picker: a sport's leagues as filters, and its matches open to
        // tips (not started) in the leagues picked, soonest first.
        routes.server.route("/live-news/app/prophecy/2c1/match/filter", r -> {
            JsonArray filters = new JsonArray();
            for (JsonObject league : routes.store.where("leagues", l -> Routes.str(l, "sportType").equals(r.param("sportType", "1")))) {
                JsonObject filter = new JsonObject();
                filter.addProperty("id", Routes.str(league, "leagueId"));
                filter.add("cnAlias", league.get("leagueName"));
                filter.addProperty("isHot", "1");
                filters.add(filter);
            }
            return filters;
        });
        routes.server.route("/live-news/app/prophecy/match/list", r -> {
            List<String> leagues = r.param("leagueIds", "").isEmpty() ? null : List.of(r.param("leagueIds").split(","));
            List<JsonObject> open = new ArrayList<>();
            for (JsonObject match : routes.matchesOf(r.intParam("sportType", 1))) {
                String id = Routes.str(match, "matchId");
                if (match.get("status").getAsInt() == 1 && (leagues == null || leagues.contains(Routes.str(match, "leagueId")))) {
                    JsonObject m = match.deepCopy();
                    m.add("adO", new JsonArray());
                    m.addProperty("informationCount", routes.store.where("prophecies", p -> id.equals(Routes.str(p, "matchId"))).size());
                    open.add(m);
                }
            }
            return Store.page(open, r.intParam("pageNum", 1), r.intParam("pageSize", 20));
        });
        // The author's other tips, beside the one read, newest first.
        routes.server.route("/live-news/app/prophecy/2c1/author/other/prophecy/list", r -> {
            String author = r.required("focusUserId");
            return routes.prophecyPage(r, p -> author.equals(Routes.str(p, "userId")) && !r.param("prophecyId", "").equals(Routes.str(p, "id")));
        });
        // The publish screen's price rule: the seed's price steps, with the author's own labels,
        // which decide the steps open to them.
        routes.server.route("/live-news/app/prophecy/2c1/rule", r -> {
            JsonObject author = r.needUser();
            JsonObject rule = routes.store.object("publishRule").deepCopy();
            for (String label : new String[]{"platformLabel", "levelLabel"}) {
                rule.addProperty(label, Routes.str(author, label).isEmpty() ? "0" : Routes.str(author, label));
            }
            return rule;
        });
        // The subscriptions page: the tips of the authors the user follows.
        routes.server.route("/live-news/app/prophecy/2c1/space/subscription/list", r -> {
            long uid = r.needUser().get("uid").getAsLong();
            return routes.prophecyPage(r, p -> routes.store.marked("user", uid, Routes.str(p, "userId")));
        });
        // The purchased tips' page: the tips the user holds a purchase of (a "bought" mark, as
        // nothing is sold here).
        routes.server.route("/live-news/app/prophecy/2c1/space/consumption/list", r -> {
            long uid = r.needUser().get("uid").getAsLong();
            return routes.prophecyPage(r, p -> routes.store.marked("bought", uid, Routes.str(p, "id")));
        });
        // An author's figures over the tips settled in the range (dateRange WEEK: the last seven
        // days, TEN: the last ten), counted as the rankings count them: the results, the win and
        // response rates, the current and longest runs of wins, the author's place among the
        // authors by each, and the rates by play, league, odds and day.
        routes.server.route("/live-news/app/prophecy/2c1/space/analysis", r -> {
            String range = r.param("dateRange", "WEEK");
            List<JsonObject> tips = settled(routes, r.required("userId"), range);
            JsonObject analysis = figures(tips);
            long lost = tips.stream().filter(p -> "lose".equals(Routes.str(p, "result"))).count();
            analysis.addProperty("lostCount", lost);
            analysis.addProperty("drawCount", tips.size() - analysis.get("winCount").getAsInt() - lost);
            List<JsonObject> authors = new ArrayList<>();
            for (JsonObject user : Store.objects(routes.store.list("users"))) {
                List<JsonObject> theirs = settled(routes, Routes.str(user, "uid"), range);
                if (!theirs.isEmpty()) {
                    authors.add(figures(theirs));
                }
            }
            for (String[] rank : new String[][]{{"winRank", "adWR"}, {"responseRank", "responseRate"}, {"maxStreakRank", "continuousRed"}}) {
                double own = analysis.get(rank[1]).getAsDouble();
                analysis.addProperty(rank[0], tips.isEmpty() ? "" : String.valueOf(1 + authors.stream().filter(a -> a.get(rank[1]).getAsDouble() > own).count()));
            }
            analysis.add("playStatistics", ApiServer.GSON.toJsonTree(groups(tips, p -> Routes.str(p, "playType"), "playType")));
            List<JsonObject> leagues = groups(tips, p -> Routes.str(routes.store.find("matches", "matchId", Routes.str(p, "matchId")), "leagueName"), "name");
            for (String[] order : new String[][]{{"adMatchWRStatistics", "adWR"}, {"matchResponseRateStatistics", "responseRate"}}) {
                leagues.sort(Comparator.comparingDouble((JsonObject l) -> l.get(order[1]).getAsDouble()).reversed());
                analysis.add(order[0], ApiServer.GSON.toJsonTree(leagues));
            }
            analysis.add("adOStatistics", ApiServer.GSON.toJsonTree(groups(tips, p -> {
                double odds = odds(p);
                return odds <= 1.5 ? "\u22641.50" : odds <= 1.8 ? "1.51~1.80" : odds <= 2 ? "1.81~2.00" : odds <= 2.2 ? "2.01~2.20" : "\u22652.21";
            }, "name")));
            List<JsonObject> days = groups(tips, p -> new SimpleDateFormat("MM-dd").format(new Date(Long.parseLong(Routes.str(p, "createdDate")))), "date");
            Collections.reverse(days);
            analysis.add("trendStatistics", ApiServer.GSON.toJsonTree(days));
            return analysis;
        });
        // An author's settled tips, newest first, a page at a time, each by its result as the app
        // counts them.
        routes.server.route("/live-news/app/prophecy/space/trend", r -> {
            List<JsonObject> trend = new ArrayList<>();
            for (JsonObject p : settled(routes, r.required("focusUserId"), "")) {
                JsonObject item = new JsonObject();
                item.addProperty("prophecyResult", result(p));
                trend.add(item);
            }
            return Store.slice(trend, r.intParam("pageNum", 1), r.intParam("pageSize", 10));
        });
    }

    /**
     * The author's settled tips, newest first: those of the last seven days for the range WEEK,
     * the last ten for TEN, else all.
     */
    static List<JsonObject> settled(Routes routes, String authorId, String range) {
        long weekAgo = System.currentTimeMillis() - 7 * 86_400_000L;
        List<JsonObject> tips = routes.store.where("prophecies", p -> authorId.equals(Routes.str(p, "userId")) && !"pending".equals(Routes.str(p, "result"))
                && (!"WEEK".equals(range) || Long.parseLong(Routes.str(p, "createdDate")) >= weekAgo));
        tips.sort(Comparator.comparing((JsonObject p) -> Long.parseLong(Routes.str(p, "createdDate"))).reversed());
        return "TEN".equals(range) ? tips.subList(0, Math.min(10, tips.size())) : tips;
    }

    /**
     * Settled tips' figures, newest first: their count, wins, win rate, response rate (what the
     * tips paid back less their stakes, over the stakes, a won tip paying its odds, and the stake
     * besides at handicap and goals odds, playType 1 and 3), and the current and longest runs of wins.
     */
    static JsonObject figures(List<JsonObject> tips) {
        int wins = 0;
        int run = 0;
        int longest = 0;
        int current = -1;
        double paid = 0;
        for (JsonObject p : tips) {
            boolean won = "win".equals(Routes.str(p, "result"));
            current = current < 0 && !won ? run : current;
            run = won ? run + 1 : 0;
            longest = Math.max(longest, run);
            wins += won ? 1 : 0;
            paid += won ? odds(p) + (List.of("1", "3").contains(Routes.str(p, "playType")) ? 1 : 0) : 0;
        }
        int stakes = Math.max(1, tips.size());
        JsonObject figures = new JsonObject();
        figures.addProperty("count", tips.size());
        figures.addProperty("winCount", wins);
        figures.addProperty("adWR", wins * 100 / stakes);
        figures.addProperty("responseRate", Math.round((paid - tips.size()) * 100 / stakes));
        figures.addProperty("continuousRed", current < 0 ? run : current);
        figures.addProperty("maxStreakCount", longest);
        return figures;
    }

    /** The figures of the tips by the key that each gives, in the order first met, the key in the field. */
    static List<JsonObject> groups(List<JsonObject> tips, Function<JsonObject, String> key, String field) {
        List<JsonObject> groups = new ArrayList<>();
        tips.stream().collect(Collectors.groupingBy(key, LinkedHashMap::new, Collectors.toList())).forEach((k, group) -> {
            JsonObject figures = figures(group);
            figures.addProperty(field, k);
            groups.add(figures);
        });
        return groups;
    }

    static double odds(JsonObject p) {
        return Routes.str(p, "ods").isEmpty() ? 0 : Double.parseDouble(Routes.str(p, "ods"));
    }

    /** An author of tips as the expert lists read one, or null for a user with no tips. */
    static JsonObject expert(Routes routes, JsonObject user, long viewer) {
        String id = Routes.str(user, "uid");
        List<JsonObject> tips = routes.store.where("prophecies", p -> id.equals(Routes.str(p, "userId")));
        if (user == null || tips.isEmpty()) {
            return null;
        }
        List<JsonObject> week = settled(routes, id, "WEEK");
        JsonObject expert = new JsonObject();
        expert.addProperty("userId", Integer.parseInt(id));
        expert.add("nickname", user.get("nickName"));
        expert.add("headImgUrl", user.get("img"));
        expert.addProperty("isAttention", routes.store.marked("user", viewer, id));
        expert.addProperty("newCount", tips.stream().filter(p -> "pending".equals(Routes.str(p, "result"))).count());
        expert.addProperty("weekNum", week.size());
        expert.addProperty("weekWin", week.stream().filter(p -> "win".equals(Routes.str(p, "result"))).count());
        return expert;
    }

    /** A tip's result as the app reads it: 0 not settled, 1 won, 3 lost, 5 neither (a draw); the seed's results are words. */
    static String result(JsonObject p) {
        String result = Routes.str(p, "result");
        return "win".equals(result) ? "1" : "lose".equals(result) ? "3" : "pending".equals(result) ? "0" : "5";
    }

    /**
     * A tip's author as the tips' lists and detail read them (authorVo), with the record of their
     * tips settled in the week, as the rankings count it: how many, how many won, the current run of wins.
     */
    static JsonObject author(Routes routes, String authorId) {
        JsonObject user = routes.store.find("users", "uid", authorId);
        JsonObject week = figures(settled(routes, authorId, "WEEK"));
        JsonObject author = new JsonObject();
        author.addProperty("userId", authorId);
        author.add("nickname", user == null ? null : user.get("nickName"));
        author.add("headUrl", user == null ? null : user.get("img"));
        author.add("weekNum", week.get("count"));
        author.add("weekWinCount", week.get("winCount"));
        author.add("continuousRed", week.get("continuousRed"));
        return author;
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
