// Part of the API server stand-in (issue 45): a match detail's analysis tab (the two teams'
// meetings, each team's recent and coming matches, the league table's rows of both teams, the
// half/full-time results), its lineup tab (the seed's matchLineups) and its tips tab (the seed's
// matchTips), all computed from the seed's matches.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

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
        // A football match's lineup as the seed keeps it.
        routes.server.route("/live-score/soccer/match/lineup/new", r -> {
            JsonObject lineup = store.find("matchLineups", "matchId", r.required("matchId"));
            if (lineup == null) {
                throw new Fail(ApiServer.NOT_FOUND, "no lineup for this match");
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

    /** "Win", "Draw" or "Lose" of the side whose score stands under the first field. */
    static String result(JsonObject m, String own, String other) {
        int diff = m.get(own).getAsInt() - m.get(other).getAsInt();
        return diff > 0 ? "Win" : diff == 0 ? "Draw" : "Lose";
    }

    /** A match as the analysis rows read it: ids, names, scores and its time in milliseconds. */
    static JsonObject info(JsonObject m) {
        JsonObject row = new JsonObject();
        for (String field : new String[]{"matchId", "leagueId", "seasonId", "leagueName", "matchTime", "hostTeamId", "hostTeamName",
                "hostTeamLogo", "hostTeamScore", "hostHalfScore", "guestTeamId", "guestTeamName", "guestTeamLogo", "guestTeamScore", "guestHalfScore"}) {
            if (m.has(field)) {
                row.addProperty(field.replace("HalfScore", "TeamHalfScore"), Routes.str(m, field));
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
