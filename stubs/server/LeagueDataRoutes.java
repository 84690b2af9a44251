// Part of the API server stand-in: a league's data tab (its teams' tables,
// data/bank/soccer/data/type and /data/stat), its profile tab (season/extend, its teams' squad values
// info/valueRank and world ranks info/fifaRank) and a team's data tab (team/data/stat), computed
// from the Store's matches of the asked season, their events, stats and odds, players and world ranks.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class LeagueDataRoutes {

    /** The data tab's tables, asked as statType 3, 4 and 5: each its name and column titles. */
    private static final String[][] TABLES = {{"进球", "进球", "场均进球", "场次"}, {"失球", "失球", "场均失球", "场次"}, {"胜平负", "胜", "平", "负"}};

    /** A team's data tab's tables, in the order of their rows below. */
    private static final String[] TEAM_TABLES = {"goal", "goalTime", "loseTime", "corner", "halfFull", "asiaOdd", "dxOdd"};

    private LeagueDataRoutes() {
    }

    static void register(Routes routes) {
        ApiServer server = routes.server;
        Store store = routes.store;
        server.route("/live-score/data/bank/soccer/data/type", r -> {
            List<JsonObject> tabs = new ArrayList<>();
            for (int t = 0; t < TABLES.length; t++) {
                JsonObject tab = new JsonObject();
                tab.addProperty("statName", TABLES[t][0]);
                tab.addProperty("statType", String.valueOf(t + 3));
                JsonArray columns = new JsonArray();
                for (int c = 1; c < TABLES[t].length; c++) {
                    columns.add(TABLES[t][c]);
                }
                tab.add("columnName", columns);
                tabs.add(tab);
            }
            return tabs;
        });
        // The season's teams in one table, from their finished matches at home (hostGuestType 2),
        // away (3) or both (1); ranked by its first column.
        server.route("/live-score/data/bank/soccer/data/stat", r -> {
            int table = r.intParam("statType", 3) - 3;
            int venue = r.intParam("hostGuestType", 1);
            Map<String, int[]> counts = new LinkedHashMap<>();
            Map<String, JsonObject> rows = new LinkedHashMap<>();
            for (JsonObject m : ClubRoutes.season(routes, r.param("seasonId", ""))) {
                for (String side : new String[]{"host", "guest"}) {
                    JsonObject row = rows.computeIfAbsent(Routes.str(m, side + "TeamId"), id -> new JsonObject());
                    row.add("teamId", m.get(side + "TeamId"));
                    row.add("name", m.get(side + "TeamName"));
                    int[] count = counts.computeIfAbsent(Routes.str(m, side + "TeamId"), id -> new int[6]);
                    if (m.get("status").getAsInt() == 4 && (venue == 1 || (venue == 2) == side.equals("host"))) {
                        int goals = m.get(side + "TeamScore").getAsInt();
                        int lost = m.get((side.equals("host") ? "guest" : "host") + "TeamScore").getAsInt();
                        count[0]++;
                        count[1] += goals;
                        count[2] += lost;
                        count[goals > lost ? 3 : goals == lost ? 4 : 5]++;
                    }
                }
            }
            List<JsonObject> stat = new ArrayList<>();
            for (Map.Entry<String, JsonObject> e : rows.entrySet()) {
                int[] c = counts.get(e.getKey());
                String[] total = table == 2 ? new String[]{"" + c[3], "" + c[4], "" + c[5]}
                        : new String[]{"" + c[table + 1], c[0] == 0 ? "0" : String.format("%.2f", c[table + 1] / (float) c[0]), "" + c[0]};
                JsonArray cells = new JsonArray();
                for (String cell : total) {
                    cells.add(cell);
                }
                e.getValue().add("total", cells);
                stat.add(e.getValue());
            }
            stat.sort(Comparator.comparingDouble(row -> -row.getAsJsonArray("total").get(0).getAsDouble()));
            for (JsonObject row : stat) {
                row.addProperty("rank", stat.indexOf(row) + 1);
            }
            return stat;
        });
        // The season's last result time, and whether its teams are countries (all ranked as such).
        server.route("/live-score/data/bank/soccer/season/extend", r -> {
            long updated = System.currentTimeMillis();
            for (JsonObject m : ClubRoutes.season(routes, r.param("seasonId", ""))) {
                if (m.get("status").getAsInt() == 4) {
                    updated = m.get("matchTime").getAsLong();
                }
            }
            JsonObject extend = new JsonObject();
            extend.addProperty("dataUpdateTime", updated);
            extend.addProperty("isCountry", isCountry(routes, teams(routes, r.param("seasonId", ""))) ? 1 : 0);
            return extend;
        });
        // The season's teams by their squads' market values (the players' own unit): players,
        // total and average.
        server.route("/live-score/data/bank/soccer/info/valueRank", r -> {
            List<JsonObject> ranks = new ArrayList<>();
            for (JsonObject team : teams(routes, r.param("seasonId", "")).values()) {
                List<JsonObject> players = store.where("players", p -> Routes.str(p, "teamId").equals(Routes.str(team, "teamId")));
                if (players.isEmpty()) {
                    continue;
                }
                double total = DataLibraryRoutes.marketValue(players);
                JsonObject rank = team.deepCopy();
                rank.addProperty("playerNum", players.size());
                rank.addProperty("totalValue", Math.round(total * 100) / 100.0);
                rank.addProperty("avgValue", Math.round(total * 100 / players.size()) / 100.0);
                rank.add("totalValueUnit", players.get(0).get("marketvalueUnit"));
                rank.add("avgValueUnit", players.get(0).get("marketvalueUnit"));
                ranks.add(rank);
            }
            ranks.sort(Comparator.comparingDouble(rank -> -rank.get("totalValue").getAsDouble()));
            for (JsonObject rank : ranks) {
                rank.addProperty("rank", ranks.indexOf(rank) + 1);
            }
            return ranks;
        });
        // The season's teams in the world ranking, the countries' where its teams are countries,
        // else the clubs'; points in whole numbers.
        server.route("/live-score/data/bank/soccer/info/fifaRank", r -> {
            Map<String, JsonObject> teams = teams(routes, r.param("seasonId", ""));
            List<JsonObject> ranks = new ArrayList<>();
            for (JsonObject row : DataLibraryRoutes.worldRank(store, isCountry(routes, teams) ? "soccer" : "club", 0, "")) {
                if (teams.containsKey(Routes.str(row, "teamId"))) {
                    row.add("teamLogo", teams.get(Routes.str(row, "teamId")).get("teamLogo"));
                    row.addProperty("point", Math.round(row.get("point").getAsDouble()));
                    row.addProperty("prePoint", Math.round(row.get("prePoint").getAsDouble()));
                    ranks.add(row);
                }
            }
            return ranks;
        });
        // A team's tables of the asked seasons' finished matches, each as three rows: all (1), at
        // home (2) and away (3). Goal times count its goals (goal 1) and those it let in (goal 2) by
        // the seed's goal events (typeId 9); corners need the match's stats, half and full time its
        // half score; the handicap its first company's latest line, the goals line its league's.
        // Crosses and passes the seed holds none of.
        server.route("/live-score/data/bank/soccer/team/data/stat", r -> {
            String teamId = r.required("teamId");
            List<JsonObject> finished = ClubRoutes.teamSeasons(routes, r);
            finished.removeIf(m -> m.get("status").getAsInt() != 4);
            JsonObject data = new JsonObject();
            for (String table : TEAM_TABLES) {
                data.add(table, new JsonArray());
            }
            JsonObject avg = new JsonObject();
            int[] withStats = new int[1];
            for (int venue = 1; venue <= 3; venue++) {
                JsonObject[] rows = new JsonObject[TEAM_TABLES.length];
                for (int t = 0; t < rows.length; t++) {
                    rows[t] = new JsonObject();
                    rows[t].addProperty("hostGuestType", venue);
                }
                rows[1].addProperty("goal", 1);
                rows[2].addProperty("goal", 2);
                List<Integer> asiaTrend = new ArrayList<>(), dxTrend = new ArrayList<>();
                for (JsonObject m : finished) {
                    String us = teamId.equals(Routes.str(m, "hostTeamId")) ? "host" : "guest", them = us.equals("host") ? "guest" : "host";
                    if (venue != 1 && (venue == 2) != us.equals("host")) {
                        continue;
                    }
                    int goals = m.get(us + "TeamScore").getAsInt(), lost = m.get(them + "TeamScore").getAsInt();
                    String matchId = Routes.str(m, "matchId");
                    JsonObject stats = store.find("matchStats", "matchId", matchId);
                    DataLibraryRoutes.add(rows[0], "matchSize", 1);
                    DataLibraryRoutes.add(rows[0], goals + lost >= 7 ? "goalMoreOrEqual7" : "goal" + (goals + lost), 1);
                    int[] cards = new int[2];
                    for (JsonObject e : store.where("matchEvents", e -> Routes.str(e, "matchId").equals(matchId))) {
                        boolean ours = e.get("team").getAsInt() == (us.equals("host") ? 1 : 2);
                        int type = e.get("typeId").getAsInt();
                        if (type == 9) {
                            DataLibraryRoutes.add(rows[ours ? 1 : 2], "range" + 15 * Math.min(6, e.get("occurTime").getAsInt() / 900 + 1), 1);
                        } else if (ours && (type == 18 || type == 21 || type == 22)) {
                            cards[type == 18 ? 0 : 1]++;
                        }
                    }
                    if (stats != null && stats.has("cornerKicks")) {
                        int corners = stats.getAsJsonArray("cornerKicks").get(0).getAsInt() + stats.getAsJsonArray("cornerKicks").get(1).getAsInt();
                        DataLibraryRoutes.add(rows[3], "matchSize", 1);
                        DataLibraryRoutes.add(rows[3], corners <= 7 ? "cornerLessOrEqual7" : corners >= 12 ? "cornerMoreOrEqual12" : "corner" + corners, 1);
                    }
                    if (m.has("hostHalfScore")) {
                        int half = m.get(us + "HalfScore").getAsInt() - m.get(them + "HalfScore").getAsInt();
                        DataLibraryRoutes.add(rows[4], "matchSize", 1);
                        DataLibraryRoutes.add(rows[4], result(half) + "And" + result(goals - lost).substring(0, 1).toUpperCase() + result(goals - lost).substring(1), 1);
                    }
                    JsonObject handicap = store.where("odds", o -> Routes.str(o, "matchId").equals(matchId) && Routes.str(o, "typeId").equals("1"))
                            .stream().findFirst().orElse(null);
                    DataLibraryRoutes.add(rows[5], "matchSize", 1);
                    if (handicap == null) {
                        DataLibraryRoutes.add(rows[5], "noneAsiaNum", 1);
                    } else {
                        JsonArray changes = handicap.getAsJsonArray("changes");
                        double edge = (goals - lost) - (us.equals("host") ? 1 : -1) * changes.get(changes.size() - 1).getAsJsonArray().get(2).getAsDouble();
                        DataLibraryRoutes.add(rows[5], edge > 0 ? "overAsiaNum" : edge < 0 ? "underAsiaNum" : "drawAsiaNum", 1);
                        asiaTrend.add(edge > 0 ? 1 : edge < 0 ? 2 : 0);
                    }
                    double line = store.find("leagues", "leagueId", Routes.str(m, "leagueId")).get("totalLine").getAsDouble();
                    DataLibraryRoutes.add(rows[6], "matchSize", 1);
                    DataLibraryRoutes.add(rows[6], goals + lost <= 2 ? "underDx2" : "overDx3", 1);
                    DataLibraryRoutes.add(rows[6], goals + lost > line ? "overDxNum" : goals + lost < line ? "underDxNum" : "drawDxNum", 1);
                    dxTrend.add(goals + lost > line ? 3 : goals + lost < line ? 4 : 0);
                    if (venue == 1) {
                        DataLibraryRoutes.add(avg, "goal", goals);
                        DataLibraryRoutes.add(avg, "goalLose", lost);
                        DataLibraryRoutes.add(avg, "yellow", cards[0]);
                        DataLibraryRoutes.add(avg, "red", cards[1]);
                        String[][] fields = {{"cornerKicks", "cornerKicks"}, {"shotsOnGoal", "shootOnGoal"}, {"ballPossession", "possession"}, {"goalKicks", "goalKicks"}};
                        for (String[] field : fields) {
                            if (stats != null && stats.has(field[1])) {
                                DataLibraryRoutes.add(avg, field[0], stats.getAsJsonArray(field[1]).get(us.equals("host") ? 0 : 1).getAsInt());
                            }
                        }
                        withStats[0] += stats == null ? 0 : 1;
                    }
                }
                // The odds' shares of the matches that have them; the latest six results, newest first.
                int priced = rows[5].has("matchSize") ? rows[5].get("matchSize").getAsInt() - (rows[5].has("noneAsiaNum") ? rows[5].get("noneAsiaNum").getAsInt() : 0) : 0;
                for (String result : new String[]{"overAsia", "underAsia", "drawAsia"}) {
                    rows[5].addProperty(result, priced == 0 || !rows[5].has(result + "Num") ? 0 : rows[5].get(result + "Num").getAsInt() * 100 / priced);
                }
                rows[5].add("recentList", trend(asiaTrend));
                rows[6].add("recentList", trend(dxTrend));
                for (int t = 0; t < rows.length; t++) {
                    data.getAsJsonArray(TEAM_TABLES[t]).add(rows[t]);
                }
            }
            for (String field : new ArrayList<>(avg.keySet())) {
                boolean fromStats = !List.of("goal", "goalLose", "yellow", "red").contains(field);
                avg.addProperty(field, Math.round(avg.get(field).getAsDouble() * 100 / (fromStats ? withStats[0] : finished.size())) / 100.0);
            }
            data.add("avgStat", avg);
            return data;
        });
    }

    /** A result by a goal difference, as the half and full time table names it. */
    private static String result(int diff) {
        return diff > 0 ? "win" : diff == 0 ? "draw" : "lose";
    }

    /** The latest six of a team's results, newest first. */
    private static JsonArray trend(List<Integer> results) {
        JsonArray recent = new JsonArray();
        for (int i = results.size() - 1; i >= 0 && recent.size() < 6; i--) {
            recent.add(results.get(i));
        }
        return recent;
    }

    /** The season's teams by id, each with its name and logo as its matches give them. */
    private static Map<String, JsonObject> teams(Routes routes, String seasonId) {
        Map<String, JsonObject> teams = new LinkedHashMap<>();
        for (JsonObject m : ClubRoutes.season(routes, seasonId)) {
            for (String side : new String[]{"host", "guest"}) {
                JsonObject team = teams.computeIfAbsent(Routes.str(m, side + "TeamId"), id -> new JsonObject());
                team.add("teamId", m.get(side + "TeamId"));
                team.add("teamName", m.get(side + "TeamName"));
                team.add("teamLogo", m.get(side + "TeamLogo"));
            }
        }
        return teams;
    }

    /** Whether the season's teams are some and each is in the countries' world ranking. */
    private static boolean isCountry(Routes routes, Map<String, JsonObject> teams) {
        for (String teamId : teams.keySet()) {
            if (routes.store.where("worldRanks", w -> Routes.str(w, "rankType").equals("soccer") && Routes.str(w, "teamId").equals(teamId)).isEmpty()) {
                return false;
            }
        }
        return !teams.isEmpty();
    }
}
