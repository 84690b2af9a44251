// Part of the API server stand-in: a football team's squad (its season tabs and players)
// and a player's page (the player's detail and the seasons of the player's matches), a basketball
// team's and player's too, computed from the Store's players and matches.
package server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.ApiServer.Fail;

final class PlayerRoutes {

    private PlayerRoutes() {
    }

    static void register(Routes routes) {
        ApiServer server = routes.server;
        Store store = routes.store;
        // The squad's tabs: one for each league the team played in the asked seasons.
        server.route("/live-score/data/bank/soccer/team/tabSelect", r -> {
            List<String> seasonIds = Arrays.asList(r.required("seasonIdArray").split(","));
            List<JsonObject> tabs = new ArrayList<>();
            List<String> leagues = new ArrayList<>();
            for (JsonObject m : routes.teamMatches(r.required("teamId"))) {
                if (seasonIds.contains(Routes.str(m, "seasonId")) && !leagues.contains(Routes.str(m, "leagueName"))) {
                    leagues.add(Routes.str(m, "leagueName"));
                    JsonObject tab = new JsonObject();
                    tab.add("selectName", m.get("leagueName"));
                    tab.add("seasonIdArray", m.get("seasonId"));
                    tabs.add(tab);
                }
            }
            return tabs;
        });
        // The team's players in the squad's row fields, each of the adapters' player row type (2).
        server.route("/live-score/data/bank/soccer/team/lineup/player", r -> {
            String teamId = r.required("teamId");
            routes.teamMatches(teamId);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject player : store.where("players", p -> Routes.str(p, "teamId").equals(teamId))) {
                JsonObject row = new JsonObject();
                row.add("playerId", player.get("id"));
                row.add("cnName", player.get("cnPlayerName"));
                row.add("name", player.get("enPlayerName"));
                row.add("picUrl", player.get("playerLogo"));
                row.add("shirtNumber", player.get("shirtNumber"));
                row.add("position", player.get("position"));
                row.add("age", player.get("age"));
                row.add("marketvalue", player.get("marketvalue"));
                row.add("marketvalueUnit", player.get("marketvalueUnit"));
                row.add("rating", player.get("rating"));
                row.add("height", player.get("height"));
                row.add("weight", player.get("weight"));
                row.add("nationality", player.get("nationality"));
                row.addProperty("itemType", 2);
                rows.add(row);
            }
            return rows;
        });
        // A player with the names and logo of the team as its latest match gives them.
        server.route("/live-score/app/data/bank/soccer/player/detail", r -> {
            JsonObject player = player(store, r.required("playerId"));
            List<JsonObject> played = routes.teamMatches(Routes.str(player, "teamId"));
            JsonObject last = played.get(played.size() - 1);
            String side = Routes.str(player, "teamId").equals(Routes.str(last, "hostTeamId")) ? "host" : "guest";
            JsonObject detail = player.deepCopy();
            detail.add("cnTeamName", last.get(side + "TeamName"));
            detail.add("enTeamName", last.get(side + "TeamName"));
            detail.add("teamLogo", last.get(side + "TeamLogo"));
            return detail;
        });
        // The seasons of the player's matches, those of the player's team.
        server.route("/live-score/app/data/bank/soccer/player/recent/match/timeSelect",
                r -> DataLibraryRoutes.seasons(routes, Routes.str(player(store, r.required("playerId")), "teamId")));
        // A basketball player's page asks the same of the basketball paths.
        for (String path : new String[]{"detail", "recent/match/timeSelect"}) {
            server.route("/live-score/app/data/bank/basketball/player/" + path, r -> server.handler("/live-score/app/data/bank/soccer/player/" + path).handle(r));
        }
    }

    static JsonObject player(Store store, String playerId) throws Fail {
        JsonObject player = store.find("players", "id", playerId);
        if (player == null) {
            throw new Fail(ApiServer.NOT_FOUND, "no such player: " + playerId);
        }
        return player;
    }
}
