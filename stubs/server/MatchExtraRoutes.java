// Part of the API server stand-in: the score settings' match push switches, stored
// per user or device and sport and read back; a tennis match's set scores,
// a baseball match's innings, a basketball match's quarters, team counts, text live and players;
// a match's newer text live and its live anchors.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import server.ApiServer.Fail;

final class MatchExtraRoutes {

    private MatchExtraRoutes() {
    }

    static void register(Routes routes) {
        Store store = routes.store;
        // A sport's push switches (event type and whether it is on) replace the ones stored before.
        routes.server.route("/live-score/v1/set/match/push", r -> {
            JsonObject body = r.json().getAsJsonObject();
            String owner = Routes.str(body, "userId");
            String sportId = Routes.str(body, "sportId");
            for (JsonObject old : store.where("matchPush", p -> owner.equals(Routes.str(p, "userId"))
                    && sportId.equals(Routes.str(p, "sportId")))) {
                store.remove("matchPush", old);
            }
            store.add("matchPush", body);
            return new JsonPrimitive("success");
        });
        // The switches stored last for the user and sport, none before the first save.
        routes.server.route("/live-score/v1/match/push/set/list", r -> {
            String owner = r.required("userId");
            String sportId = r.required("sportId");
            for (JsonObject stored : store.where("matchPush", p -> owner.equals(Routes.str(p, "userId"))
                    && sportId.equals(Routes.str(p, "sportId")))) {
                return stored.getAsJsonArray("sets");
            }
            return new JsonArray();
        });
        // A tennis match's games in each set, home first; the current entry is the set in play,
        // with the side that serves.
        routes.server.route("/live-score/v5/match/contrast/tennis", r -> {
            JsonObject match = periodsOf(store, r.required("matchId"));
            JsonObject score = periods(match, "period");
            JsonObject current = score.getAsJsonObject("period" + match.getAsJsonArray("periods").size()).deepCopy();
            current.add("side", match.get("serving"));
            score.add("current", current);
            return score;
        });
        // A baseball match's runs in each inning, or a basketball match's points in each quarter,
        // home first; the current entry is the total.
        ApiServer.Handler byPeriod = r -> {
            JsonObject match = periodsOf(store, r.required("matchId"));
            JsonObject score = periods(match, "Period");
            JsonObject total = new JsonObject();
            total.add("team1", match.get("hostTeamScore"));
            total.add("team2", match.get("guestTeamScore"));
            score.add("Current", total);
            return score;
        };
        routes.server.route("/live-score/v5/match/baseball/score", byPeriod);
        // A basketball match is played in four quarters (periodType 4), as its stage codes count
        // them (Routes.stageCode); a game in play has the quarters played so far.
        routes.server.route("/live-score/v6/match/contrast/basketball", r -> {
            JsonObject score = (JsonObject) byPeriod.handle(r);
            score.addProperty("periodType", 4);
            return score;
        });
        // A basketball match's team counts (shots made, free throws, fouls, time-outs left), as the
        // seed's basketballStats hold them.
        routes.server.route("/live-score/v7/queryBasketballTeamStat", r -> {
            JsonObject stats = store.find("basketballStats", "matchId", r.required("matchId"));
            if (stats == null) {
                throw new Fail(ApiServer.NOT_FOUND, "no statistics for this match");
            }
            return stats;
        });
        // A basketball match's text live, newest first, each phrase at its clock.
        routes.server.route("/live-score/v7/queryMatchPhrase", r -> routes.phrases(r.required("matchId"), true));
        // The text live newer than the phrase of the given id, newest first: a basketball game's at
        // its clock (v7), another match's at its minute (v8).
        routes.server.route("/live-score/v1/increment/queryMatchPhrase", r -> {
            String matchId = r.required("matchId");
            String after = r.required("id");
            List<JsonObject> newer = new ArrayList<>();
            for (JsonObject phrase : routes.phrases(matchId, "2".equals(Routes.str(routes.matchById(matchId), "sportType")))) {
                if (after.equals(Routes.str(phrase, "id"))) {
                    return newer;
                }
                newer.add(phrase);
            }
            throw new Fail(ApiServer.NOT_FOUND, "no such phrase of this match");
        });
        // A football or basketball match's live anchors, as an e-sports match's.
        routes.server.route(Routes.LIVE + "/anonymous/app/match/live", r -> matchAnchors(routes, r.required("matchId")));
        // Each side's best scorer, rebounder and passer among the match's basketballPlayerStats.
        routes.server.route("/live-score/v7/queryBasketballPlayerStat", r -> {
            JsonObject match = routes.matchById(r.required("matchId"));
            JsonObject best = new JsonObject();
            for (String side : new String[]{"host", "guest"}) {
                List<JsonObject> players = playersOf(store, match, side);
                for (String[] count : new String[][]{{"Scr", "point"}, {"Rbnd", "rebound"}, {"Assist", "assist"}}) {
                    players.stream().max(Comparator.comparingInt(p -> p.get(count[1]).getAsInt())).ifPresent(top -> {
                        best.add(side + count[0], top.get(count[1]));
                        best.add(side + count[0] + "Id", top.get("playerId"));
                        best.add(side + count[0] + "Name", top.get("name"));
                        best.add(side + count[0] + "Pic", top.get("picUrl"));
                    });
                }
            }
            return best;
        });
        // Both sides' players in the order stored, the first five starting, with each team's coach.
        routes.server.route("/live-score/v4/matchLineup/getMatchLineup", r -> {
            JsonObject match = routes.matchById(r.required("matchId"));
            JsonObject lineup = new JsonObject();
            for (String side : new String[]{"host", "guest"}) {
                for (String field : new String[]{"TeamId", "TeamName", "TeamLogo"}) {
                    lineup.add(side + field, match.get(side + field));
                }
                JsonObject coach = store.find("coaches", "teamId", Routes.str(match, side + "TeamId"));
                lineup.add(side + "CoachName", coach == null ? null : coach.get("cnName"));
                JsonArray players = new JsonArray();
                for (JsonObject stat : playersOf(store, match, side)) {
                    JsonObject player = new JsonObject();
                    for (String field : new String[]{"matchId", "teamId", "playerId", "shirtNumber", "picUrl"}) {
                        player.add(field, stat.get(field));
                    }
                    player.add("playerName", stat.get("name"));
                    players.add(player);
                }
                lineup.add(side + "TeamMatchLineupList", players);
            }
            return lineup;
        });
        // Each side's player lines and the side's sums of them, under the side's team id.
        routes.server.route("/live-score/v9/info/match/player/stat/detail", r -> {
            JsonObject match = routes.matchById(r.required("matchId"));
            JsonObject teams = new JsonObject();
            for (String side : new String[]{"host", "guest"}) {
                JsonObject team = new JsonObject();
                JsonArray players = new JsonArray();
                for (String field : TEAM_COUNTS) {
                    team.addProperty(field, 0);
                }
                for (JsonObject player : playersOf(store, match, side)) {
                    players.add(player);
                    for (String field : TEAM_COUNTS) {
                        team.addProperty(field, team.get(field).getAsInt() + player.get(field).getAsInt());
                    }
                }
                team.add("playerStats", players);
                teams.add(Routes.str(match, side + "TeamId"), team);
            }
            return teams;
        });
    }

    /** The anchors live on the match (their room's match), and the others live now. */
    static JsonObject matchAnchors(Routes routes, String matchId) {
        JsonObject group = new JsonObject();
        JsonArray on = new JsonArray();
        JsonArray others = new JsonArray();
        for (JsonObject anchor : routes.liveAnchors(null)) {
            JsonObject room = routes.store.find("rooms", "anchorId", Routes.str(anchor, "anchorId"));
            (matchId.equals(Routes.str(room, "matchId")) ? on : others).add(anchor);
        }
        group.add("matchList", on);
        group.add("otherMatchList", others);
        return group;
    }

    /** The counts a basketball side's line sums from its players' lines. */
    static final String[] TEAM_COUNTS = {"point", "rebound", "assist", "fieldGoalMade", "fieldGoalAttempted", "threePointMade",
            "threePointAttempted", "freeThrowMade", "freeThrowAttempted", "steal", "block", "foul", "turnover"};

    /** The lines of the match's basketballPlayerStats for its host or guest team, in the order stored. */
    static List<JsonObject> playersOf(Store store, JsonObject match, String side) {
        String matchId = Routes.str(match, "matchId");
        String teamId = Routes.str(match, side + "TeamId");
        return store.where("basketballPlayerStats", p -> matchId.equals(Routes.str(p, "matchId")) && teamId.equals(Routes.str(p, "teamId")));
    }

    /** A known match that the seed gives a score for each period (a set, an inning). */
    static JsonObject periodsOf(Store store, String matchId) throws Fail {
        JsonObject match = store.find("matches", "matchId", matchId);
        if (match == null || !match.has("periods")) {
            throw new Fail(ApiServer.NOT_FOUND, "no such match with periods");
        }
        return match;
    }

    /** Each period's score as team1 (home) and team2, under the prefix and its number from 1. */
    static JsonObject periods(JsonObject match, String prefix) {
        JsonObject score = new JsonObject();
        JsonArray periods = match.getAsJsonArray("periods");
        for (int i = 0; i < periods.size(); i++) {
            JsonObject period = new JsonObject();
            period.add("team1", periods.get(i).getAsJsonArray().get(0));
            period.add("team2", periods.get(i).getAsJsonArray().get(1));
            score.add(prefix + (i + 1), period);
        }
        return score;
    }
}
