// Part of the API server stand-in: a football season's survey, as the club's season tab
// reads it (data/bank/soccer/survey/digital, /info and /schedule), and a team's (team/survey/digital,
// /info and /schedule), computed from the Store's matches of the asked seasons, their stats, odds and
// leagues; a basketball season's and team's from their games' scores and player lines
// (basketballPlayerStats), and the basketball team page's own forms: its season and players' counts,
// its best players and its follow.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class ClubRoutes {

    private ClubRoutes() {
    }

    static void register(Routes routes) {
        ApiServer server = routes.server;
        Store store = routes.store;
        // A season's survey: its results and each side's averages (digital).
        server.route("/live-score/data/bank/soccer/survey/digital", r -> digital(store, season(routes, r.param("seasonId", "")), null));
        // A team's survey of the asked seasons: the same counts from the team's side (its own goals
        // and stats as the host's, its opponents' as the guest's), and its matches.
        server.route("/live-score/data/bank/soccer/team/survey/digital", r -> digital(store, teamSeasons(routes, r), r.required("teamId")));
        server.route("/live-score/data/bank/soccer/team/survey/schedule", r -> plans(store, teamSeasons(routes, r), String.valueOf(r.uid())));
        // A team's coach, squad and its value and averages, club world rank and its transfers' fees out and in, of
        // the asked seasons' years; its honours, city and stadium the seed has none of.
        server.route("/live-score/data/bank/soccer/team/survey/info", r -> {
            String teamId = r.required("teamId");
            List<String> years = new ArrayList<>();
            for (String seasonId : r.required("seasonIdArray").split(",")) {
                years.add(DataLibraryRoutes.year(store, seasonId));
            }
            routes.teamMatches(teamId);
            JsonObject info = new JsonObject();
            JsonObject coach = store.find("coaches", "teamId", teamId);
            info.add("coachCnName", coach == null ? null : coach.get("cnName"));
            List<JsonObject> squad = store.where("players", p -> Routes.str(p, "teamId").equals(teamId));
            info.addProperty("playerNum", squad.size());
            // The squad's average age, height and weight, as a basketball team's survey shows them.
            for (String field : new String[]{"Age", "Height", "Weight"}) {
                info.addProperty("avg" + field, squad.stream().mapToDouble(p -> p.get(field.toLowerCase()).getAsDouble()).average().orElse(0));
            }
            for (JsonObject row : DataLibraryRoutes.worldRank(store, "club", 0, "")) {
                if (Routes.str(row, "teamId").equals(teamId)) {
                    info.add("worldRank", row.get("rank"));
                }
            }
            double[] fees = new double[2];
            for (JsonObject t : DataLibraryRoutes.transfers(store, teamId, "")) {
                if (years.contains(Routes.str(t, "year"))) {
                    fees[t.get("transferType").getAsInt() == 2 ? 0 : 1] += t.get("transferFee").getAsDouble();
                }
            }
            info.addProperty("transferOutcomeValue", fees[0]);
            info.addProperty("transferOutcomeValueUnit", "M");
            info.addProperty("transferIncomeValue", fees[1]);
            info.addProperty("transferIncomeValueUnit", "M");
            DataLibraryRoutes.squadValue(store, teamId).entrySet().forEach(e -> info.add(e.getKey(), e.getValue()));
            return info;
        });
        // A basketball team's page asks the football team paths switched to basketball's
        // (TeamDataViewModel.switchSportUrl): where the reply is the same, the football form answers it.
        for (String path : new String[]{"baseInfo", "timeSelect", "schedule/detail", "survey/digital", "survey/schedule", "survey/info",
                "tabSelect", "lineup/coach", "lineup/player"}) {
            server.route("/live-score/data/bank/basketball/team/" + path, r -> server.handler("/live-score/data/bank/soccer/team/" + path).handle(r));
        }
        // The asker's follow of a team, which baseInfo's followFlag reads back.
        for (String sport : new String[]{"soccer", "basketball"}) {
            for (String follow : new String[]{"teamFollow", "teamUnFollow"}) {
                server.route("/live-score/data/bank/" + sport + "/team/" + follow, r -> {
                    r.needUser();
                    String teamId = r.required("teamId");
                    routes.teamMatches(teamId);
                    return String.valueOf(store.mark("team", r.uid(), teamId, follow.equals("teamFollow")));
                });
            }
        }
        // A basketball team's averages over its finished games of the asked seasons, and each of its
        // players' over the games they played.
        server.route("/live-score/data/bank/basketball/team/data/stat", r -> {
            JsonObject sums = new JsonObject();
            for (JsonObject m : teamSeasons(routes, r)) {
                if (m.get("status").getAsInt() == 4) {
                    lines(MatchExtraRoutes.playersOf(store, m, r.required("teamId").equals(Routes.str(m, "hostTeamId")) ? "host" : "guest"), sums);
                }
            }
            return averages(sums, TEAM_DATA);
        });
        server.route("/live-score/data/bank/basketball/team/player/data/stat", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject[] player : players(store, teamSeasons(routes, r), r.required("teamId")).values()) {
                JsonObject row = averages(player[1], TEAM_DATA);
                row.add("playerId", player[0].get("id"));
                row.add("playerName", player[0].get("cnPlayerName"));
                row.add("playerAvatar", player[0].get("playerLogo"));
                row.add("playerAge", player[0].get("age"));
                row.add("shirtNumber", player[0].get("shirtNumber"));
                row.add("position", player[0].get("position"));
                row.add("matches", player[1].get("games"));
                row.addProperty("minutesPlayed", perGame(player[1], "playTime"));
                row.addProperty("itemType", 2);
                rows.add(row);
            }
            return rows;
        });
        // The team's best player at points, rebounds, assists and blocks a game, each with its rank
        // among the players of the seasons' games.
        server.route("/live-score/data/bank/basketball/team/survey/playerLineup", r -> {
            List<JsonObject> games = new ArrayList<>();
            for (String seasonId : r.required("seasonIdArray").split(",")) {
                games.addAll(season(routes, seasonId));
            }
            Map<String, JsonObject[]> all = players(store, games, null);
            List<JsonObject> best = new ArrayList<>();
            String[][] kinds = {{"2121", "point"}, {"2131", "rebound"}, {"2141", "assist"}, {"2144", "block"}};
            for (String[] kind : kinds) {
                List<JsonObject[]> ranked = new ArrayList<>(all.values());
                ranked.sort(Comparator.comparingDouble(p -> -perGame(p[1], kind[1])));
                for (int i = 0; i < ranked.size(); i++) {
                    JsonObject[] p = ranked.get(i);
                    if (Routes.str(p[0], "teamId").equals(r.required("teamId"))) {
                        JsonObject row = new JsonObject();
                        row.add("playerId", p[0].get("id"));
                        row.add("name", p[0].get("cnPlayerName"));
                        row.add("picUrl", p[0].get("playerLogo"));
                        row.addProperty("rank", i + 1);
                        row.addProperty("typeId", Integer.parseInt(kind[0]));
                        row.addProperty("typeValue", String.valueOf(perGame(p[1], kind[1])));
                        best.add(row);
                        break;
                    }
                }
            }
            return best;
        });
        server.route("/live-score/data/bank/basketball/team/survey/playerLineupSize",
                r -> store.where("players", p -> Routes.str(p, "teamId").equals(r.param("teamId", ""))).size());
        // The season's teams counted; its champions need past seasons, which the seed has none of.
        server.route("/live-score/data/bank/soccer/survey/info", r -> {
            Set<String> teams = new HashSet<>();
            for (JsonObject m : season(routes, r.param("seasonId", ""))) {
                teams.add(Routes.str(m, "hostTeamId"));
                teams.add(Routes.str(m, "guestTeamId"));
            }
            JsonObject info = new JsonObject();
            info.addProperty("teamNum", teams.size());
            return info;
        });
        // The season's matches by time, each with whether the asker booked it.
        server.route("/live-score/data/bank/soccer/survey/schedule", r -> plans(store, season(routes, r.param("seasonId", "")), String.valueOf(r.uid())));
    }

    /** The matches, each with whether the owner booked it. */
    static List<JsonObject> plans(Store store, List<JsonObject> plans, String owner) {
        for (int i = 0; i < plans.size(); i++) {
            JsonObject plan = plans.get(i).deepCopy();
            plan.add("sportId", plan.get("sportType"));
            plan.addProperty("userIsAppointment", store.marked("book", owner, Routes.str(plan, "matchId")));
            plans.set(i, plan);
        }
        return plans;
    }

    /** A team's matches by time of the seasons asked (seasonIdArray). */
    static List<JsonObject> teamSeasons(Routes routes, ApiServer.Req r) throws ApiServer.Fail {
        List<String> seasons = List.of(r.required("seasonIdArray").split(","));
        List<JsonObject> matches = routes.teamMatches(r.required("teamId"));
        matches.removeIf(m -> !seasons.contains(Routes.str(m, "seasonId")));
        return matches;
    }

    /**
     * Finished and all matches; results, handicap results (the match's handicap odds, where it has
     * any) and goals against its league's line; each side's average goals and stats. With a team,
     * its side is the host's.
     */
    static JsonObject digital(Store store, List<JsonObject> season, String teamId) {
        int[][] counts = new int[3][3];
        JsonObject host = new JsonObject(), guest = new JsonObject();
        JsonObject hostLines = new JsonObject(), guestLines = new JsonObject();
        int finished = 0;
        for (JsonObject m : season) {
            if (m.get("status").getAsInt() != 4) {
                continue;
            }
            finished++;
            // A team's side counts as the host's; as the guest, its results and handicap turn round.
            int sign = teamId != null && teamId.equals(Routes.str(m, "guestTeamId")) ? -1 : 1;
            String us = sign == 1 ? "host" : "guest", them = sign == 1 ? "guest" : "host";
            int diff = sign * (m.get("hostTeamScore").getAsInt() - m.get("guestTeamScore").getAsInt());
            counts[0][diff > 0 ? 0 : diff == 0 ? 1 : 2]++;
            JsonObject handicap = store.where("odds", o -> Routes.str(o, "matchId").equals(Routes.str(m, "matchId"))
                    && Routes.str(o, "typeId").equals("1")).stream().findFirst().orElse(null);
            if (handicap != null) {
                JsonArray changes = handicap.getAsJsonArray("changes");
                double given = sign * changes.get(changes.size() - 1).getAsJsonArray().get(2).getAsDouble();
                counts[1][diff > given ? 0 : diff == given ? 1 : 2]++;
            }
            double goals = m.get("hostTeamScore").getAsInt() + m.get("guestTeamScore").getAsInt();
            double line = store.find("leagues", "leagueId", Routes.str(m, "leagueId")).get("totalLine").getAsDouble();
            counts[2][goals > line ? 0 : goals == line ? 1 : 2]++;
            // A basketball side's points are its score, its other counts its players' lines.
            boolean basketball = m.get("sportType").getAsInt() == 2;
            DataLibraryRoutes.add(host, basketball ? "point" : "goal", m.get(us + "TeamScore").getAsInt());
            DataLibraryRoutes.add(guest, basketball ? "point" : "goal", m.get(them + "TeamScore").getAsInt());
            if (basketball) {
                lines(MatchExtraRoutes.playersOf(store, m, us), hostLines);
                lines(MatchExtraRoutes.playersOf(store, m, them), guestLines);
            }
            JsonObject stats = store.find("matchStats", "matchId", Routes.str(m, "matchId"));
            String[][] fields = {{"cornerKicks", "cornerKicks"}, {"goalKicks", "goalKicks"}, {"shotsOnGoal", "shootOnGoal"}};
            for (String[] field : fields) {
                if (stats != null && stats.has(field[1])) {
                    DataLibraryRoutes.add(host, field[0], stats.getAsJsonArray(field[1]).get(sign == 1 ? 0 : 1).getAsInt());
                    DataLibraryRoutes.add(guest, field[0], stats.getAsJsonArray(field[1]).get(sign == 1 ? 1 : 0).getAsInt());
                }
            }
        }
        for (JsonObject side : new JsonObject[]{host, guest}) {
            for (String field : side.keySet()) {
                side.addProperty(field, field.equals("point") ? tenth(side.get(field).getAsDouble() / finished) : side.get(field).getAsDouble() / finished);
            }
        }
        averages(hostLines, DIGITAL).entrySet().forEach(e -> host.add(e.getKey(), e.getValue()));
        averages(guestLines, DIGITAL).entrySet().forEach(e -> guest.add(e.getKey(), e.getValue()));
        JsonObject digital = new JsonObject();
        digital.addProperty("totalNum", season.size());
        digital.addProperty("finishNum", finished);
        String[] plays = {"adEuroOStat", "adAsiaOStat", "adDxOStat"};
        for (int p = 0; p < 3; p++) {
            JsonObject stat = new JsonObject();
            int all = counts[p][0] + counts[p][1] + counts[p][2];
            String[] outcomes = {"win", "draw", "lose"};
            for (int o = 0; o < 3; o++) {
                stat.addProperty(outcomes[o] + "Num", counts[p][o]);
                stat.addProperty(outcomes[o] + "Percent", all == 0 ? 0 : Math.round(counts[p][o] * 1000f / all) / 10f);
            }
            digital.add(plays[p], stat);
        }
        digital.add("hostAvgStat", host);
        digital.add("guestAvgStat", guest);
        return digital;
    }

    /** A basketball line's counts, summed by lines(), and their averages' names in TeamData and in SoccerSurveyDigitalAvgStat (null: not sent). */
    static final String[] COUNTS = {"point", "rebound", "assist", "block", "steal", "turnover", "foul"};
    static final String[] TEAM_DATA = {"points", "rebounds", "assists", "blocks", "steals", "turnovers", "personalFouls",
            "fieldGoalsMade", "threePointersMade", "freeThrowsMade"};
    static final String[] DIGITAL = {null, "rebound", "assist", "blocks", "steals", "turnovers", null,
            "fieldGoalMadeRate", "threePointerMadeRate", "freeThrowRate"};

    /** Adds one game's lines to the sums, and the game to their count, where it has any. */
    static void lines(List<JsonObject> lines, JsonObject sums) {
        for (JsonObject line : lines) {
            for (String field : MatchExtraRoutes.TEAM_COUNTS) {
                DataLibraryRoutes.add(sums, field, line.get(field).getAsInt());
            }
            DataLibraryRoutes.add(sums, "playTime", line.has("playTime") ? line.get("playTime").getAsInt() : 0);
        }
        DataLibraryRoutes.add(sums, "games", lines.isEmpty() ? 0 : 1);
    }

    /** The sums' counts a game and their shooting rates in percent, a tenth rounded, under the names given. */
    static JsonObject averages(JsonObject sums, String[] names) {
        JsonObject averages = new JsonObject();
        if (!sums.has("games") || sums.get("games").getAsInt() == 0) {
            return averages;
        }
        String[] shots = {"fieldGoal", "threePoint", "freeThrow"};
        for (int i = 0; i < names.length; i++) {
            if (names[i] != null) {
                averages.addProperty(names[i], i < COUNTS.length ? perGame(sums, COUNTS[i])
                        : tenth(sums.get(shots[i - COUNTS.length] + "Made").getAsDouble() * 100
                        / Math.max(1, sums.get(shots[i - COUNTS.length] + "Attempted").getAsInt())));
            }
        }
        return averages;
    }

    static double perGame(JsonObject sums, String count) {
        return tenth(sums.get(count).getAsDouble() / sums.get("games").getAsInt());
    }

    static double tenth(double value) {
        return Math.round(value * 10) / 10.0;
    }

    /** The store's players of the games' lines (of the team, where one is given), each with the sums of their lines. */
    static Map<String, JsonObject[]> players(Store store, List<JsonObject> games, String teamId) {
        Map<String, JsonObject[]> players = new LinkedHashMap<>();
        for (JsonObject m : games) {
            for (String side : new String[]{"host", "guest"}) {
                for (JsonObject line : MatchExtraRoutes.playersOf(store, m, side)) {
                    JsonObject player = store.find("players", "id", Routes.str(line, "playerId"));
                    if (m.get("status").getAsInt() == 4 && player != null && (teamId == null || teamId.equals(Routes.str(line, "teamId")))) {
                        lines(List.of(line), players.computeIfAbsent(Routes.str(player, "id"), id -> new JsonObject[]{player, new JsonObject()})[1]);
                    }
                }
            }
        }
        return players;
    }

    /** A season's matches by time (a season is one league's, so of one sport). */
    static List<JsonObject> season(Routes routes, String seasonId) {
        List<JsonObject> matches = routes.matchesOf(0);
        matches.removeIf(m -> !Routes.str(m, "seasonId").equals(seasonId));
        return matches;
    }
}
