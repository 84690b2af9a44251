// Part of the API server stand-in: an e-sports team's info tab, under
// /live-esport-score/data/api/v1/game/ (its honours, newest first, their count by place, and its
// players transferred in or out) and its match tab (its finished matches with their battles, and
// its coming ones), computed from the Store's esportTeamHonors, esportTransfers, esportTeams,
// esportMatches and esportBattles; a KOG match's data tab, the two teams' finished KOG
// matches, from its esportMatches; a user's follows of teams and players.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

final class EsportTeamRoutes {

    private EsportTeamRoutes() {
    }

    static void register(Routes routes) {
        ApiServer server = routes.server;
        Store store = routes.store;
        // A signed-in user's follow (isFollow 1) or let-go of an e-sports team, which the team
        // page sends as its tournamentId, or of a player; the team's header and the player's
        // profile read it back.
        server.route(EsportRoutes.GAME + "tournament/follow", r -> {
            String teamId = Routes.str(EsportRoutes.team(store, r.required("tournamentId")), "teamId");
            store.mark("esportTeam", r.needUser().get("uid").getAsLong(), teamId, r.intParam("isFollow", 0) == 1);
            return "";
        });
        server.route(EsportRoutes.GAME + "player/follow", r -> {
            JsonObject player = store.find("esportPlayers", "id", r.required("playerId"));
            if (player == null) {
                throw new ApiServer.Fail(ApiServer.NOT_FOUND, "no such player");
            }
            store.mark("esportPlayer", r.needUser().get("uid").getAsLong(), Routes.str(player, "id"), r.intParam("isFollow", 0) == 1);
            return "";
        });
        // The count of a team's honours won in first, second and third place.
        server.route(EsportRoutes.GAME + "team/honor", r -> {
            int[] counts = new int[4];
            for (JsonObject honor : honors(store, r.required("teamId"))) {
                String digits = Routes.str(honor, "ranking").replaceAll("\\D.*", "");
                int place = digits.isEmpty() ? 0 : Integer.parseInt(digits);
                if (place >= 1 && place <= 3) {
                    counts[place]++;
                }
            }
            JsonObject stats = new JsonObject();
            stats.addProperty("firstCount", String.valueOf(counts[1]));
            stats.addProperty("secondCount", String.valueOf(counts[2]));
            stats.addProperty("thirdCount", String.valueOf(counts[3]));
            return stats;
        });
        // A page of a team's honours, newest first unless sort is asc.
        server.route(EsportRoutes.GAME + "team/info", r -> {
            List<JsonObject> honors = honors(store, r.required("teamId"));
            honors.sort(Comparator.comparing(h -> Routes.str(h, "honorTime")));
            if (!"asc".equals(r.param("sort", "desc"))) {
                Collections.reverse(honors);
            }
            return Store.page(honors, r.intParam("page", 1), r.intParam("limit", 10));
        });
        // A page of a team's transfers: type 0 the players who joined it (from which team, when),
        // type 1 those who left it (to which team, when), newest first.
        server.route(EsportRoutes.GAME + "team/info/by/type", r -> {
            String teamId = r.required("teamId");
            boolean in = r.intParam("type", 0) == 0;
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject t : store.where("esportTransfers", t -> teamId.equals(Routes.str(t, in ? "toTeamId" : "fromTeamId")))) {
                JsonObject row = t.deepCopy();
                row.add("fromTeamName", EsportRoutes.team(store, Routes.str(t, "fromTeamId")).get("teamName"));
                row.add("toTeamName", EsportRoutes.team(store, Routes.str(t, "toTeamId")).get("teamName"));
                rows.add(row);
            }
            rows.sort(Comparator.comparing((JsonObject t) -> Routes.str(t, in ? "joinTime" : "leaveTime")).reversed());
            return Store.page(rows, r.intParam("page", 1), r.intParam("limit", 10));
        });
        // A page of a team's finished matches, each with its battles (whether the team won each
        // and took its firsts), or of its coming ones, newest first unless sort is asc.
        String[][] firsts = {{"isFirstBlood", "firstBloodId"}, {"isFirstTower", "firstTowerId"}, {"isFiveKills", "fiveKillsId"},
                {"isTenKills", "tenKillsId"}, {"isFirstDragon", "firstDragonId"}, {"isFirstNashor", "firstNashorId"},
                {"periodOneFirstWin", "r1Id"}, {"periodTwoFirstWin", "r16Id"}, {"fiveRoundFirstWin", "win5Id"}, {"tenRoundFirstWin", "win10Id"}};
        for (String state : new String[]{"finished", "upcoming"}) {
            server.route(EsportRoutes.GAME + "recent/matches/" + state, r -> {
                String teamId = r.required("teamId");
                int status = state.equals("finished") ? 3 : 1;
                List<JsonObject> matches = store.where("esportMatches", m -> m.get("status").getAsInt() == status
                        && (teamId.equals(Routes.str(m, "hostId")) || teamId.equals(Routes.str(m, "awayId"))));
                matches.sort(Comparator.comparingLong(m -> m.get("matchTime").getAsLong()));
                if (!"asc".equals(r.param("sort", "desc"))) {
                    Collections.reverse(matches);
                }
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject m : matches) {
                    JsonObject row = EsportRoutes.matchRow(store, m, String.valueOf(r.uid()));
                    JsonArray battles = new JsonArray();
                    for (JsonObject b : EsportRoutes.battles(store, m)) {
                        JsonObject battle = new JsonObject();
                        battle.addProperty("battleId", EsportRoutes.battleId(b));
                        battle.add("matchId", m.get("matchId"));
                        battle.add("hostScore", b.get("hostScore"));
                        battle.add("awayScore", b.get("awayScore"));
                        battle.addProperty("isWinner", teamId.equals(Routes.str(b, "winnerId")) ? 1 : 0);
                        for (String[] first : firsts) {
                            battle.addProperty(first[0], teamId.equals(Routes.str(b, first[1])) ? 1 : 0);
                        }
                        battles.add(battle);
                    }
                    row.add("teamBattle", battles);
                    rows.add(row);
                }
                return Store.page(rows, r.intParam("page", 1), r.intParam("limit", 10));
            });
        }
        // A KOG match's data tab: the two teams' meetings (counted for the host), then each team's
        // own matches.
        server.route(EsportRoutes.GAME + "kog/history", r -> {
            String hostId = r.required("hostId");
            String awayId = r.required("awayId");
            JsonObject reply = new JsonObject();
            reply.add("hostAwayHis", history(store, hostId, awayId));
            reply.add("hostHis", history(store, hostId, null));
            reply.add("awayHis", history(store, awayId, null));
            return reply;
        });
    }

    /**
     * The finished KOG matches of the team (those against the other team, where one is named),
     * newest first, as KogData rows, with the team's wins, draws and losses and its win rate.
     */
    static JsonObject history(Store store, String teamId, String otherId) throws ApiServer.Fail {
        List<JsonObject> played = store.where("esportMatches", m -> "103".equals(Routes.str(m, "sportId")) && m.get("status").getAsInt() == 3
                && List.of(Routes.str(m, "hostId"), Routes.str(m, "awayId")).containsAll(otherId == null ? List.of(teamId) : List.of(teamId, otherId)));
        played.sort(Comparator.comparingLong((JsonObject m) -> m.get("matchTime").getAsLong()).reversed());
        int[] counts = new int[3];
        JsonArray rows = new JsonArray();
        for (JsonObject m : played) {
            int diff = m.get("hostScore").getAsInt() - m.get("awayScore").getAsInt();
            counts[Integer.signum(teamId.equals(Routes.str(m, "hostId")) ? diff : -diff) + 1]++;
            JsonObject row = EsportRoutes.matchRow(store, m, "");
            JsonObject league = EsportRoutes.league(store, Routes.str(m, "tournamentId"));
            row.add("leagueId", m.get("tournamentId"));
            row.add("leagueName", league.get("leagueName"));
            row.add("leagueLogo", league.get("logoUrl"));
            row.addProperty("matchTime", String.valueOf(m.get("matchTime").getAsLong()));
            rows.add(row);
        }
        JsonObject history = new JsonObject();
        history.add("hisData", rows);
        history.addProperty("winCount", String.valueOf(counts[2]));
        history.addProperty("avgCount", String.valueOf(counts[1]));
        history.addProperty("loseCount", String.valueOf(counts[0]));
        history.addProperty("wRate", (played.isEmpty() ? 0 : counts[2] * 100 / played.size()) + "%");
        return history;
    }

    static List<JsonObject> honors(Store store, String teamId) {
        return store.where("esportTeamHonors", h -> teamId.equals(Routes.str(h, "teamId")));
    }
}
