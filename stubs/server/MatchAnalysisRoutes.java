// Part of the API server stand-in: a match detail's analysis tab (the two teams'
// meetings, each team's recent and coming matches, the league table's rows of both teams, the
// half/full-time results, and its data page's halves, margins, figures and trends), its lineup
// tab (the seed's matchLineups), its tips tab (the seed's matchTips) and its index tab's same-odds
// history, all computed from the seed's matches.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.ApiServer.Fail;

final class MatchAnalysisRoutes {

    private MatchAnalysisRoutes() {
    }

    static void register(Routes routes) {
        Store store = routes.store;
        // The meetings of the match's two teams before it, newest first; with fixed, only those
        // with the same home side; with a leagueId, only that league's.
        routes.server.route("/live-score/v4/team/hostAndGuest", r -> {
            JsonObject match = routes.matchById(r.required("matchId"));
            String host = Routes.str(match, "hostTeamId");
            String guest = Routes.str(match, "guestTeamId");
            boolean fixed = "true".equals(r.param("fixed"));
            List<JsonObject> met = new ArrayList<>();
            for (JsonObject m : played(routes, match, host, r.param("leagueId", ""))) {
                if (Routes.str(m, "hostTeamId").equals(guest) && !fixed || Routes.str(m, "guestTeamId").equals(guest)) {
                    met.add(m);
                }
            }
            return history(met, host, r.intParam("size", 6));
        });
        // A team's finished matches before this one, newest first, of the league when one is given.
        routes.server.route("/live-score/v4/team/recentRecords/basketball", r -> {
            String teamId = r.required("teamId");
            return history(played(routes, routes.matchById(r.required("matchId")), teamId, r.param("leagueId", "")),
                    teamId, r.intParam("size", 6));
        });
        // A team's next three matches after this one, with the days from now to each.
        routes.server.route("/live-score/v4/team/uncoming3", r -> {
            JsonObject match = routes.matchById(r.required("matchId"));
            String teamId = r.required("teamId");
            JsonArray coming = new JsonArray();
            for (JsonObject m : routes.teamMatches(teamId)) {
                if (m.get("status").getAsInt() == 1 && m.get("matchTime").getAsLong() > match.get("matchTime").getAsLong() && coming.size() < 3) {
                    JsonObject row = info(m);
                    row.addProperty("timeInterval", String.valueOf((m.get("matchTime").getAsLong() - System.currentTimeMillis()) / 86_400_000L));
                    coming.add(row);
                }
            }
            JsonObject reply = new JsonObject();
            reply.add("matches", coming);
            reply.addProperty("currTeamId", teamId);
            return reply;
        });
        // The match's league table from its finished matches, by points: all of them, the home
        // matches only and the away matches only.
        routes.server.route("/live-score/v8/queryMatchLeagueRank/basketball", r -> {
            JsonObject match = routes.matchById(r.required("matchId"));
            JsonObject group = new JsonObject();
            group.add("all", table(store, match, "all"));
            group.add("host", table(store, match, "host"));
            group.add("guest", table(store, match, "guest"));
            group.add("tournamentCnName", match.get("leagueName"));
            return group;
        });
        // Each team's half-time and full-time results over its last matchSize finished matches
        // whose half-time score the seed keeps (type 0: all of them, 1: the host's home matches,
        // 2: the guest's away matches when fixed); a team with none is left out.
        routes.server.route("/live-score/match/basketball/analyze/halfFullStat", r -> {
            JsonObject match = routes.matchById(r.required("matchId"));
            boolean fixed = "true".equals(r.param("fixed"));
            JsonArray stats = new JsonArray();
            for (String side : new String[]{"host", "guest"}) {
                String teamId = Routes.str(match, side + "TeamId");
                JsonObject row = new JsonObject();
                int counted = 0;
                for (JsonObject m : played(routes, match, teamId, r.param("leagueId", ""))) {
                    String own = Routes.str(m, "hostTeamId").equals(teamId) ? "host" : "guest";
                    if (m.has("hostHalfScore") && counted < r.intParam("matchSize", 10) && (!fixed || own.equals(side))) {
                        String other = own.equals("host") ? "guest" : "host";
                        String key = result(m, own + "HalfScore", other + "HalfScore") + "And" + result(m, own + "TeamScore", other + "TeamScore");
                        DataLibraryRoutes.add(row, key.substring(0, 1).toLowerCase() + key.substring(1), 1);
                        counted++;
                    }
                }
                if (counted > 0) {
                    row.addProperty("teamId", teamId);
                    row.addProperty("hostGuestType", fixed ? (side.equals("host") ? "1" : "2") : "0");
                    row.addProperty("matchSize", counted);
                    stats.add(row);
                }
            }
            return stats;
        });
        // Each team's goals a game over those of its last limit finished matches with a half-time
        // score (fixed: those it played on the side it takes here), scored and let in: all, and by
        // period, the halves first, then the basketball quarters and overtime the table also reads.
        routes.server.route("/live-score/v10/match/quarterStat", r -> {
            JsonObject match = routes.matchById(r.required("matchId"));
            JsonArray stats = new JsonArray();
            for (String side : new String[]{"host", "guest"}) {
                String teamId = Routes.str(match, side + "TeamId");
                List<JsonObject> halves = new ArrayList<>(recent(routes, match, side, r, "limit"));
                halves.removeIf(m -> !m.has("hostHalfScore"));
                JsonObject row = new JsonObject();
                row.addProperty("teamId", teamId);
                for (String way : new String[]{"get", "lose"}) {
                    float[] halfSums = new float[2];
                    for (JsonObject m : halves) {
                        String own = Routes.str(m, "hostTeamId").equals(teamId) ? "host" : "guest";
                        String counted = way.equals("get") ? own : own.equals("host") ? "guest" : "host";
                        halfSums[0] += m.get(counted + "HalfScore").getAsInt();
                        halfSums[1] += m.get(counted + "TeamScore").getAsInt() - m.get(counted + "HalfScore").getAsInt();
                    }
                    JsonArray periods = new JsonArray();
                    for (int p = 0; p < 5; p++) {
                        periods.add(average(p < 2 ? halfSums[p] : 0, halves.size()));
                    }
                    row.addProperty(way + "Avg", average(halfSums[0] + halfSums[1], halves.size()));
                    row.add(way + "Quarter", periods);
                }
                stats.add(row);
            }
            return stats;
        });
        // The two teams' wins and losses by their margin (1, 2, 3+ goals) over each one's last
        // limit finished matches (fixed: on the side it takes here).
        routes.server.route("/live-score/v10/match/gapStat", r -> {
            JsonObject match = routes.matchById(r.required("matchId"));
            Map<String, JsonObject> gaps = new LinkedHashMap<>();
            for (String gap : new String[]{"1", "2", "3+"}) {
                JsonObject row = new JsonObject();
                row.addProperty("gap", gap);
                for (String key : new String[]{"homeTotal", "homeWin", "homeLose", "awayTotal", "awayWin", "awayLose"}) {
                    row.addProperty(key, 0);
                }
                gaps.put(gap, row);
            }
            for (String side : new String[]{"host", "guest"}) {
                String teamId = Routes.str(match, side + "TeamId");
                for (JsonObject m : recent(routes, match, side, r, "limit")) {
                    String own = Routes.str(m, "hostTeamId").equals(teamId) ? "host" : "guest";
                    int margin = m.get(own + "TeamScore").getAsInt() - m.get((own.equals("host") ? "guest" : "host") + "TeamScore").getAsInt();
                    if (margin != 0) {
                        JsonObject row = gaps.get(Math.abs(margin) >= 3 ? "3+" : String.valueOf(Math.abs(margin)));
                        String prefix = side.equals("host") ? "home" : "away";
                        DataLibraryRoutes.add(row, prefix + "Total", 1);
                        DataLibraryRoutes.add(row, prefix + (margin > 0 ? "Win" : "Lose"), 1);
                    }
                }
            }
            JsonArray rows = new JsonArray();
            gaps.values().forEach(rows::add);
            return rows;
        });
        // The two teams side by side over each one's last limit finished matches (fixed: on the
        // side it takes here): goals scored and let in a game, wins and clean sheets, with each
        // team's share of the pair (value1 and rate1 the host's).
        routes.server.route("/live-score/v10/match/bestStat", r -> {
            JsonObject match = routes.matchById(r.required("matchId"));
            String[] types = {"Goals", "Goals against", "Wins", "Clean sheets"};
            float[][] values = new float[2][types.length];
            String[] sides = {"host", "guest"};
            for (int s = 0; s < 2; s++) {
                String teamId = Routes.str(match, sides[s] + "TeamId");
                List<JsonObject> played = recent(routes, match, sides[s], r, "limit");
                for (JsonObject m : played) {
                    String own = Routes.str(m, "hostTeamId").equals(teamId) ? "host" : "guest";
                    int scored = m.get(own + "TeamScore").getAsInt();
                    int against = m.get((own.equals("host") ? "guest" : "host") + "TeamScore").getAsInt();
                    values[s][0] += scored / (float) played.size();
                    values[s][1] += against / (float) played.size();
                    values[s][2] += scored > against ? 1 : 0;
                    values[s][3] += against == 0 ? 1 : 0;
                }
            }
            JsonArray rows = new JsonArray();
            for (int t = 0; t < types.length; t++) {
                JsonObject row = new JsonObject();
                row.addProperty("type", types[t]);
                float sum = values[0][t] + values[1][t];
                for (int s = 0; s < 2; s++) {
                    row.addProperty("value" + (s + 1), t < 2 ? String.format("%.1f", values[s][t]) : String.valueOf((int) values[s][t]));
                    row.addProperty("rate" + (s + 1), sum == 0 ? "0" : String.format("%.2f", values[s][t] / sum));
                }
                rows.add(row);
            }
            return rows;
        });
        // Each team's handicap and over/under results over its last size finished matches (fixed:
        // on the side it takes here; of the league when one is given), as JSON text keyed by team
        // id: the handicap is the first company's latest line where the match has one, the goals
        // line its league's.
        routes.server.route("/live-score/v9/queryMatchOTrend", r -> {
            JsonObject match = routes.matchById(r.required("matchId"));
            JsonObject trends = new JsonObject();
            for (String side : new String[]{"host", "guest"}) {
                String teamId = Routes.str(match, side + "TeamId");
                List<JsonObject> played = recent(routes, match, side, r, "size");
                JsonObject trend = new JsonObject();
                for (String key : new String[]{"asiaAll", "asiaHost", "asiaGuest", "dxAll", "dxHost", "dxGuest"}) {
                    for (String result : new String[]{"Win", "Draw", "Lost"}) {
                        trend.addProperty(key + result, 0);
                    }
                }
                for (JsonObject m : played) {
                    String own = Routes.str(m, "hostTeamId").equals(teamId) ? "host" : "guest";
                    int diff = m.get("hostTeamScore").getAsInt() - m.get("guestTeamScore").getAsInt();
                    JsonObject handicap = store.where("odds", o -> Routes.str(o, "matchId").equals(Routes.str(m, "matchId"))
                            && Routes.str(o, "typeId").equals("1")).stream().findFirst().orElse(null);
                    if (handicap != null) {
                        JsonArray changes = handicap.getAsJsonArray("changes");
                        double given = changes.get(changes.size() - 1).getAsJsonArray().get(2).getAsDouble();
                        double edge = own.equals("host") ? diff - given : given - diff;
                        String result = edge > 0 ? "Win" : edge == 0 ? "Draw" : "Lost";
                        DataLibraryRoutes.add(trend, "asiaAll" + result, 1);
                        DataLibraryRoutes.add(trend, "asia" + (own.equals("host") ? "Host" : "Guest") + result, 1);
                    }
                    double goals = m.get("hostTeamScore").getAsInt() + m.get("guestTeamScore").getAsInt();
                    double line = store.find("leagues", "leagueId", Routes.str(m, "leagueId")).get("totalLine").getAsDouble();
                    String result = goals > line ? "Win" : goals == line ? "Draw" : "Lost";
                    DataLibraryRoutes.add(trend, "dxAll" + result, 1);
                    DataLibraryRoutes.add(trend, "dx" + (own.equals("host") ? "Host" : "Guest") + result, 1);
                }
                trend.addProperty("size", played.size());
                trend.add("currTeamName", match.get(side + "TeamName"));
                trend.add("currTeamLogo", match.get(side + "TeamLogo"));
                trends.add(teamId, trend);
            }
            return new JsonPrimitive(trends.toString());
        });
        // The match's latest odds of a company and type beside the finished matches whose latest
        // odds of that company and type are the same, and what came of them: all of them
        // (isSameLeague "0") and those of the match's league ("1").
        routes.server.route("/live-score/v10/historySameO/info", r -> {
            JsonArray totals = new JsonArray();
            totals.add(sameOdds(routes, r, "0"));
            totals.add(sameOdds(routes, r, "1"));
            return totals;
        });
        // The same for all or the league's as isSameLeague asks, with a page of those matches.
        routes.server.route("/live-score/v10/historySameOdd", r -> {
            JsonObject reply = sameOdds(routes, r, r.param("isSameLeague", "0"));
            List<JsonObject> rows = Store.objects(reply.remove("list").getAsJsonArray());
            Store.page(rows, r.intParam("pageNum", 1), r.intParam("pageSize", 20)).entrySet().forEach(e -> reply.add(e.getKey(), e.getValue()));
            return reply;
        });
        // A football match's lineup as the seed keeps it, with each side's squad value.
        routes.server.route("/live-score/soccer/match/lineup/new", r -> {
            JsonObject lineup = store.find("matchLineups", "matchId", r.required("matchId"));
            if (lineup == null) {
                throw new Fail(ApiServer.NOT_FOUND, "no lineup for this match");
            }
            lineup = lineup.deepCopy();
            for (String side : new String[]{"host", "guest"}) {
                JsonObject value = DataLibraryRoutes.squadValue(store, Routes.str(lineup, side + "TeamId"));
                lineup.addProperty(side + "MarketValue", Routes.str(value, "teamValue") + Routes.str(value, "teamValueUnit"));
            }
            return lineup;
        });
        // A match's tips: each team's strengths, weaknesses and style, as the seed keeps them.
        routes.server.route("/live-score/v1/tips/list/{}", r -> {
            routes.matchById(r.var(0));
            JsonArray tips = new JsonArray();
            store.where("matchTips", t -> Routes.str(t, "matchId").equals(r.var(0))).forEach(tips::add);
            return tips;
        });
    }

    /** A team's finished matches that began before the match, newest first, of one league if given. */
    static List<JsonObject> played(Routes routes, JsonObject match, String teamId, String leagueId) throws Fail {
        List<JsonObject> played = new ArrayList<>();
        for (JsonObject m : routes.teamMatches(teamId)) {
            if (m.get("status").getAsInt() == 4 && m.get("matchTime").getAsLong() < match.get("matchTime").getAsLong()
                    && (leagueId.isEmpty() || leagueId.equals(Routes.str(m, "leagueId")))) {
                played.add(m);
            }
        }
        Collections.reverse(played);
        return played;
    }

    /**
     * The team of one side of the match: its last finished matches before it, newest first, as
     * many as the request's count under limitKey (fixed: those on that side).
     */
    static List<JsonObject> recent(Routes routes, JsonObject match, String side, ApiServer.Req r, String limitKey) throws Fail {
        List<JsonObject> played = played(routes, match, Routes.str(match, side + "TeamId"), r.param("leagueId", ""));
        if ("true".equals(r.param("fixed"))) {
            played.removeIf(m -> !Routes.str(m, side + "TeamId").equals(Routes.str(match, side + "TeamId")));
        }
        return played.subList(0, Math.min(r.intParam(limitKey, 10), played.size()));
    }

    /**
     * The match's latest odds of the request's company and type (value0, valuex, value1: home or
     * over, line or draw, away or under) and the store's finished matches, newest first, whose
     * latest odds of that company and type are the same, of its league when sameLeague is "1":
     * each with its odds and result, counted as the host's handicap (type 1), win/draw/lose (2) or
     * goals (3) and corners (9) against the line; a match without corner counts is left out.
     */
    static JsonObject sameOdds(Routes routes, ApiServer.Req r, String sameLeague) throws Fail {
        JsonObject match = routes.matchById(r.required("matchId"));
        String bookId = r.required("bookId");
        String type = r.required("type");
        JsonObject reply = new JsonObject();
        reply.addProperty("matchId", Routes.str(match, "matchId"));
        reply.addProperty("bookId", bookId);
        JsonObject book = routes.store.find("oddsBooks", "id", bookId);
        if (book == null) {
            throw new Fail(ApiServer.NOT_FOUND, "no such company");
        }
        reply.add("bookName", book.get("name"));
        reply.addProperty("isSameLeague", sameLeague);
        JsonArray odds = latestOdds(routes, match, bookId, type);
        JsonArray rows = new JsonArray();
        int[] counts = new int[3];
        if (odds != null) {
            reply.add("value0", odds.get(1));
            reply.add("valuex", odds.get(2));
            reply.add("value1", odds.get(3));
            List<JsonObject> finished = routes.store.where("matches", m -> m.get("status").getAsInt() == 4 && m != match
                    && (sameLeague.equals("0") || Routes.str(m, "leagueId").equals(Routes.str(match, "leagueId"))));
            finished.sort(Comparator.comparingLong((JsonObject m) -> m.get("matchTime").getAsLong()).reversed());
            double line = type.equals("2") ? 0 : odds.get(2).getAsDouble();
            String[] words = type.equals("2") ? new String[]{"胜", "平", "负"} : type.equals("3") || type.equals("9")
                    ? new String[]{"大", "走", "小"} : new String[]{"赢", "走", "输"};
            for (JsonObject m : finished) {
                JsonArray theirs = latestOdds(routes, m, bookId, type);
                JsonObject stats = type.equals("9") ? routes.store.find("matchStats", "matchId", Routes.str(m, "matchId")) : null;
                if (theirs == null || !theirs.get(1).equals(odds.get(1)) || !theirs.get(2).equals(odds.get(2))
                        || !theirs.get(3).equals(odds.get(3)) || type.equals("9") && stats == null) {
                    continue;
                }
                int diff = m.get("hostTeamScore").getAsInt() - m.get("guestTeamScore").getAsInt();
                int goals = m.get("hostTeamScore").getAsInt() + m.get("guestTeamScore").getAsInt();
                double edge = type.equals("2") ? diff : type.equals("3") ? goals - line : type.equals("9")
                        ? stats.getAsJsonArray("cornerKicks").get(0).getAsInt() + stats.getAsJsonArray("cornerKicks").get(1).getAsInt() - line
                        : diff - line;
                int outcome = edge > 0 ? 0 : edge == 0 ? 1 : 2;
                counts[outcome]++;
                JsonObject row = info(m);
                row.addProperty("result", words[outcome]);
                row.add("ovalueForType1", theirs.get(1));
                row.add(type.equals("2") ? "ovalueForTypeX" : "ovalue", theirs.get(2));
                row.add("ovalueForType2", theirs.get(3));
                rows.add(row);
            }
        }
        String[] keys = {"win", "draw", "lose"};
        String[] rates = {"adWR", "drawRate", "loseRate"};
        for (int k = 0; k < 3; k++) {
            reply.addProperty(keys[k], String.valueOf(counts[k]));
            reply.addProperty(rates[k], String.valueOf(rows.size() == 0 ? 0 : Math.round(counts[k] * 100f / rows.size())));
        }
        reply.add("list", rows);
        return reply;
    }

    /** A match's latest values of a company's odds of one type, or null where it has none. */
    static JsonArray latestOdds(Routes routes, JsonObject match, String bookId, String type) throws Fail {
        for (JsonObject o : routes.oddsOf(Routes.str(match, "matchId"), bookId)) {
            if (Routes.str(o, "typeId").equals(type)) {
                JsonArray changes = o.getAsJsonArray("changes");
                return changes.get(changes.size() - 1).getAsJsonArray();
            }
        }
        return null;
    }

    /** A sum a game, to one decimal. */
    static String average(float sum, int games) {
        return games == 0 ? "0" : String.format("%.1f", sum / games);
    }

    /** "Win", "Draw" or "Lose" of the side whose score stands under the first field. */
    static String result(JsonObject m, String own, String other) {
        int diff = m.get(own).getAsInt() - m.get(other).getAsInt();
        return diff > 0 ? "Win" : diff == 0 ? "Draw" : "Lose";
    }

    /** A match as the analysis rows read it: ids, names, scores (a basketball game's half from its quarters) and its time in milliseconds. */
    static JsonObject info(JsonObject m) {
        JsonObject row = new JsonObject();
        for (String field : new String[]{"matchId", "leagueId", "seasonId", "leagueName", "matchTime", "hostTeamId", "hostTeamName",
                "hostTeamLogo", "hostTeamScore", "hostHalfScore", "guestTeamId", "guestTeamName", "guestTeamLogo", "guestTeamScore", "guestHalfScore"}) {
            if (m.has(field)) {
                row.addProperty(field.replace("HalfScore", "TeamHalfScore"), Routes.str(m, field));
            }
        }
        // A basketball game keeps its quarters (periods): its half-time score is the first two's, "" before it has them.
        if (Routes.str(m, "sportType").equals("2")) {
            JsonArray periods = m.has("periods") ? m.getAsJsonArray("periods") : new JsonArray();
            for (int s = 0; s < 2; s++) {
                row.addProperty(s == 0 ? "hostTeamHalfScore" : "guestTeamHalfScore", periods.size() < 2 ? ""
                        : String.valueOf(periods.get(0).getAsJsonArray().get(s).getAsInt() + periods.get(1).getAsJsonArray().get(s).getAsInt()));
            }
        }
        return row;
    }

    /**
     * The first size of a team's matches with its record over them: wins and losses, those of its
     * home matches, its win rate and its goals scored and let in a game.
     */
    static JsonObject history(List<JsonObject> matches, String teamId, int size) {
        JsonObject reply = new JsonObject();
        JsonArray rows = new JsonArray();
        Map<String, Integer> count = new LinkedHashMap<>();
        for (JsonObject m : matches.subList(0, Math.min(size, matches.size()))) {
            rows.add(info(m));
            String own = Routes.str(m, "hostTeamId").equals(teamId) ? "host" : "guest";
            String other = own.equals("host") ? "guest" : "host";
            String result = result(m, own + "TeamScore", other + "TeamScore");
            count.merge(result, 1, Integer::sum);
            count.merge(own + result, 1, Integer::sum);
            count.merge("get", m.get(own + "TeamScore").getAsInt(), Integer::sum);
            count.merge("lost", m.get(other + "TeamScore").getAsInt(), Integer::sum);
        }
        int games = rows.size();
        reply.add("matches", rows);
        reply.addProperty("currTeamId", teamId);
        reply.addProperty("winNum", String.valueOf(count.getOrDefault("Win", 0)));
        reply.addProperty("loseNum", String.valueOf(count.getOrDefault("Lose", 0)));
        reply.addProperty("hostWinNum", String.valueOf(count.getOrDefault("hostWin", 0)));
        reply.addProperty("hostLoseNum", String.valueOf(count.getOrDefault("hostLose", 0)));
        reply.addProperty("wRateStr", games == 0 ? "0%" : count.getOrDefault("Win", 0) * 100 / games + "%");
        reply.addProperty("pointsGetPerGame", games == 0 ? "0" : String.format("%.1f", count.getOrDefault("get", 0) / (float) games));
        reply.addProperty("pointsLostPerGame", games == 0 ? "0" : String.format("%.1f", count.getOrDefault("lost", 0) / (float) games));
        return reply;
    }

    /** The league's teams by points over its finished matches, counting all, home or away ones. */
    static JsonArray table(Store store, JsonObject match, String only) {
        Map<String, Integer> points = new LinkedHashMap<>();
        for (JsonObject m : store.where("matches", m -> Routes.str(m, "leagueId").equals(Routes.str(match, "leagueId")))) {
            for (String side : new String[]{"host", "guest"}) {
                points.putIfAbsent(Routes.str(m, side + "TeamId"), 0);
                if (m.get("status").getAsInt() == 4 && (only.equals("all") || only.equals(side))) {
                    String result = result(m, side + "TeamScore", (side.equals("host") ? "guest" : "host") + "TeamScore");
                    points.merge(Routes.str(m, side + "TeamId"), result.equals("Win") ? 3 : result.equals("Draw") ? 1 : 0, Integer::sum);
                }
            }
        }
        List<String> teams = new ArrayList<>(points.keySet());
        teams.sort(Comparator.comparingInt(team -> -points.get(team)));
        JsonArray table = new JsonArray();
        for (String team : teams) {
            JsonObject row = new JsonObject();
            row.addProperty("teamId", team);
            row.addProperty("points", points.get(team));
            row.addProperty("rank", table.size() + 1);
            table.add(row);
        }
        return table;
    }
}
