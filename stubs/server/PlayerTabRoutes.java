// Part of the API server stand-in: a football player's page tabs (the overview's career
// stats by season and league, ability and transfer history, and the matches of the asked seasons),
// a basketball player's (career and matches from basketballPlayerStats), and a team squad's coach
// card, computed from the Store's players, playerMatches, playerAbilities, playerTransfers, coaches
// and matches.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.ApiServer.Fail;

final class PlayerTabRoutes {

    private PlayerTabRoutes() {
    }

    static void register(Routes routes) {
        ApiServer server = routes.server;
        Store store = routes.store;
        // The player's matches of the asked seasons, newest first, with their half-time scores and the
        // player's minutes and rating, or a basketball player's minutes and counts of the game.
        for (String sport : new String[]{"soccer", "basketball"}) {
            server.route("/live-score/app/data/bank/" + sport + "/player/recent/match", r -> {
                List<String> seasonIds = Arrays.asList(r.required("seasonIdArray").split(","));
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject[] played : played(routes, r.required("playerId"), sport)) {
                    JsonObject m = played[1];
                    if (seasonIds.contains(Routes.str(m, "seasonId"))) {
                        JsonObject row = new JsonObject();
                        row.add("matchId", m.get("matchId"));
                        row.add("matchTime", m.get("matchTime"));
                        row.add("seasonId", m.get("seasonId"));
                        row.add("tournamentId", m.get("leagueId"));
                        row.add("cnTournamentName", m.get("leagueName"));
                        row.add("homeTeamId", m.get("hostTeamId"));
                        row.add("homeTeamName", m.get("hostTeamName"));
                        row.add("homeTeamScore", m.get("hostTeamScore"));
                        row.add("awayTeamId", m.get("guestTeamId"));
                        row.add("awayTeamName", m.get("guestTeamName"));
                        row.add("awayTeamScore", m.get("guestTeamScore"));
                        row.addProperty("homeTeamHalfTimeScore", Routes.str(m, "hostHalfScore"));
                        row.addProperty("awayTeamHalfTimeScore", Routes.str(m, "guestHalfScore"));
                        row.add("playerTime", played[0].get(sport.equals("soccer") ? "playerTime" : "playTime"));
                        row.add("score", played[0].get("score"));
                        if (sport.equals("basketball")) {
                            row.add("points", played[0].get("point"));
                            for (String count : new String[]{"rebound", "assist", "fieldGoalMade", "fieldGoalAttempted", "threePointMade",
                                    "threePointAttempted", "freeThrowMade", "freeThrowAttempted"}) {
                                row.add(count, played[0].get(count));
                            }
                        }
                        rows.add(row);
                    }
                }
                return rows;
            });
        }
        // The player's totals for each season and league played, of finished matches, the latest first,
        // rated by average; a basketball player's averages a game, of the asked stage (stageType: 1 the
        // regular season, where a match gives none, 2 the playoffs).
        for (String sport : new String[]{"soccer", "basketball"}) {
            server.route("/live-score/app/data/bank/" + sport + "/player/career/stat", r -> {
                Map<String, JsonObject> stats = new LinkedHashMap<>();
                for (JsonObject[] played : played(routes, r.required("playerId"), sport)) {
                    JsonObject m = played[1];
                    if (Routes.matchStatus(m) != 3 || r.intParam("stageType", 1) != (m.has("stageType") ? m.get("stageType").getAsInt() : 1)) {
                        continue;
                    }
                    String year = DataLibraryRoutes.year(store, Routes.str(m, "seasonId"));
                    JsonObject stat = stats.computeIfAbsent(Routes.str(m, "seasonId") + "/" + Routes.str(m, "leagueId"), key -> {
                        JsonObject s = new JsonObject();
                        s.add("seasonId", m.get("seasonId"));
                        s.addProperty("seasonName", year);
                        s.add("tournamentId", m.get("leagueId"));
                        s.add("cnTournamentName", m.get("leagueName"));
                        s.add("teamId", played[2].get("teamId"));
                        s.add("teamLogo", m.get((Routes.str(played[2], "teamId").equals(Routes.str(m, "hostTeamId")) ? "host" : "guest") + "TeamLogo"));
                        return s;
                    });
                    if (sport.equals("basketball")) {
                        ClubRoutes.lines(List.of(played[0]), stat);
                        continue;
                    }
                    DataLibraryRoutes.add(stat, "playerCount", 1);
                    DataLibraryRoutes.add(stat, "firstCount", played[0].get("firstLineup").getAsInt());
                    for (String field : new String[]{"playerTime", "goals", "assists", "yellowCards", "redCards"}) {
                        DataLibraryRoutes.add(stat, field, played[0].get(field).getAsInt());
                    }
                    stat.addProperty("score", (stat.has("score") ? stat.get("score").getAsDouble() : 0) + played[0].get("score").getAsDouble());
                }
                for (JsonObject stat : stats.values()) {
                    if (sport.equals("basketball")) {
                        ClubRoutes.averages(stat, ClubRoutes.TEAM_DATA).entrySet().forEach(e -> stat.add(e.getKey(), e.getValue()));
                        stat.add("playerCount", stat.get("games"));
                        stat.addProperty("playerTime", ClubRoutes.perGame(stat, "playTime"));
                        continue;
                    }
                    stat.addProperty("score", Math.round(stat.get("score").getAsDouble() * 10 / stat.get("playerCount").getAsInt()) / 10.0);
                }
                return new ArrayList<>(stats.values());
            });
        }
        server.route("/live-score/app/data/bank/soccer/player/ability", r -> {
            JsonObject ability = store.find("playerAbilities", "playerId", Routes.str(PlayerRoutes.player(store, r.required("playerId")), "id"));
            if (ability == null) {
                throw new Fail(ApiServer.NOT_FOUND, "no ability for player: " + r.required("playerId"));
            }
            return ability;
        });
        // The player's moves, each from one team to the other, and their fees' total.
        server.route("/live-score/app/data/bank/soccer/player/transfer", r -> {
            String playerId = Routes.str(PlayerRoutes.player(store, r.required("playerId")), "id");
            JsonArray list = new JsonArray();
            double fee = 0;
            for (JsonObject t : store.where("playerTransfers", t -> playerId.equals(Routes.str(t, "playerId")))) {
                String[] teams = {Routes.str(t, "teamId"), Routes.str(t, "transferTeamId")};
                boolean in = t.get("transferType").getAsInt() == 1;
                JsonObject item = new JsonObject();
                item.add("type", t.get("type"));
                item.addProperty("fromTeamId", teams[in ? 1 : 0]);
                item.add("fromTeamName", side(routes, teams[in ? 1 : 0], "TeamName"));
                item.add("fromTeamLogo", side(routes, teams[in ? 1 : 0], "TeamLogo"));
                item.addProperty("teamId", teams[in ? 0 : 1]);
                item.add("teamName", side(routes, teams[in ? 0 : 1], "TeamName"));
                item.add("teamLogo", side(routes, teams[in ? 0 : 1], "TeamLogo"));
                item.addProperty("startTime", Routes.str(t, "startTime") + " 00:00:00");
                item.add("transferFee", t.get("transferFee"));
                item.add("transferFeeUnit", t.get("transferFeeUnit"));
                list.add(item);
                fee += t.get("transferFee").getAsDouble();
            }
            JsonObject record = new JsonObject();
            record.add("list", list);
            record.addProperty("transferFee", fee);
            record.addProperty("transferFeeUnit", "M");
            return record;
        });
        // The team's coach, with the share of the team's finished matches won.
        server.route("/live-score/data/bank/soccer/team/lineup/coach", r -> {
            String teamId = r.required("teamId");
            int finished = 0;
            int won = 0;
            for (JsonObject m : routes.teamMatches(teamId)) {
                if (Routes.matchStatus(m) == 3) {
                    finished++;
                    int host = m.get("hostTeamScore").getAsInt();
                    int guest = m.get("guestTeamScore").getAsInt();
                    won += (teamId.equals(Routes.str(m, "hostTeamId")) ? host > guest : guest > host) ? 1 : 0;
                }
            }
            JsonObject coach = store.find("coaches", "teamId", teamId);
            if (coach == null) {
                throw new Fail(ApiServer.NOT_FOUND, "no coach for team: " + teamId);
            }
            JsonObject card = coach.deepCopy();
            card.addProperty("wRate", finished == 0 ? 0 : won * 100 / finished);
            return card;
        });
    }

    /** The player's rows of playerMatches (a basketball player's lines), each with its match and the player, the latest match first. */
    static List<JsonObject[]> played(Routes routes, String playerId, String sport) throws Fail {
        JsonObject player = PlayerRoutes.player(routes.store, playerId);
        List<JsonObject[]> played = new ArrayList<>();
        for (JsonObject m : routes.matchesOf(sport.equals("soccer") ? 1 : 2)) {
            for (JsonObject row : routes.store.where(sport.equals("soccer") ? "playerMatches" : "basketballPlayerStats", p -> Routes.str(player, "id").equals(Routes.str(p, "playerId"))
                    && Routes.str(m, "matchId").equals(Routes.str(p, "matchId")))) {
                played.add(0, new JsonObject[]{row, m, player});
            }
        }
        return played;
    }

    /** A team's field (TeamName, TeamLogo) as its first match gives it. */
    static JsonElement side(Routes routes, String teamId, String field) throws Fail {
        JsonObject m = routes.teamMatches(teamId).get(0);
        return m.get((teamId.equals(Routes.str(m, "hostTeamId")) ? "host" : "guest") + field);
    }
}
