// Part of the API server stand-in (issue 46): a football season's survey, as the club's season tab
// reads it (data/bank/soccer/survey/digital, /info and /schedule), and a team's (team/survey/digital,
// /info and /schedule), computed from the Store's matches of the asked seasons, their stats, odds and
// leagues.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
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
        // A team's coach, squad and its value, club world rank and its transfers' fees out and in, of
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
            info.addProperty("playerNum", store.where("players", p -> Routes.str(p, "teamId").equals(teamId)).size());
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
            DataLibraryRoutes.add(host, "goal", m.get(us + "TeamScore").getAsInt());
            DataLibraryRoutes.add(guest, "goal", m.get(them + "TeamScore").getAsInt());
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
                side.addProperty(field, side.get(field).getAsDouble() / finished);
            }
        }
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

    /** A season's matches by time (a season is one league's, so of one sport). */
    static List<JsonObject> season(Routes routes, String seasonId) {
        List<JsonObject> matches = routes.matchesOf(0);
        matches.removeIf(m -> !Routes.str(m, "seasonId").equals(seasonId));
        return matches;
    }
}
