// Part of the API server stand-in: a match detail's AI analysis tab. The seed's
// aiMatches hold each match's stored analysis in PtMatchBean's names (the predicted score and
// corners, the handicap and the text); the reply adds the match's names, status and results, its
// score and corners (the store's matchStats), and the hits counted from them. The analysis is
// open only to a user whose store record has aiOpen; a guest and any other user get code 133000,
// which the tab answers with its member layout. Nothing here sets aiOpen.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import server.ApiServer.Fail;
import server.ApiServer.Req;

final class AiMatchRoutes {

    /** The code the tab answers with its member layout. */
    static final int NOT_OPEN = 133000;

    private AiMatchRoutes() {
    }

    static void register(Routes routes) {
        Store store = routes.store;
        // The match's analysis, as JSON text (the app parses it itself), read or not by this user.
        routes.server.route("/live-score/openai/matches/ai/v3/{}", r -> {
            JsonObject user = opener(r);
            JsonObject match = routes.matchById(r.var(0));
            JsonObject stored = store.find("aiMatches", "matchId", r.var(0));
            if (stored == null) {
                throw new Fail(ApiServer.NOT_FOUND, "no analysis of this match");
            }
            JsonObject ai = stored.deepCopy();
            ai.add("sportId", match.get("sportType"));
            for (String side : new String[]{"home", "away"}) {
                String team = side.equals("home") ? "host" : "guest";
                ai.add(side + "TeamName", match.get(team + "TeamName"));
                ai.add(side + "TeamLogo", match.get(team + "TeamLogo"));
            }
            ai.add("leagueName", match.get("leagueName"));
            ai.addProperty("matchTime", Routes.str(match, "matchTime"));
            ai.addProperty("matchStatus", Routes.matchStatus(match));
            int home = match.get("hostTeamScore").getAsInt();
            int away = match.get("guestTeamScore").getAsInt();
            JsonObject stats = store.find("matchStats", "matchId", r.var(0));
            JsonArray corners = stats != null && stats.has("cornerKicks") ? stats.getAsJsonArray("cornerKicks") : null;
            int homeCorners = corners == null ? 0 : corners.get(0).getAsInt();
            int awayCorners = corners == null ? 0 : corners.get(1).getAsInt();
            ai.addProperty("homeTeamScoreResult", home);
            ai.addProperty("awayTeamScoreResult", away);
            ai.addProperty("homeTeamCornerResult", homeCorners);
            ai.addProperty("awayTeamCornerResult", awayCorners);
            int homeGuess = ai.get("homeTeamScore").getAsInt();
            int awayGuess = ai.get("awayTeamScore").getAsInt();
            ai.addProperty("adScoreP", homeGuess == home && awayGuess == away);
            ai.addProperty("adCornerP", ai.get("homeTeamCorner").getAsInt() == homeCorners && ai.get("awayTeamCorner").getAsInt() == awayCorners);
            ai.addProperty("adWDLoseP", Integer.signum(homeGuess - awayGuess) == Integer.signum(home - away));
            ai.addProperty("adTotalGoalP", homeGuess + awayGuess == home + away);
            // The host gives the line, as the store's handicap odds count it: the side that the
            // predicted score has covering it, against the side that the result has.
            double line = ai.has("adH") ? ai.get("adH").getAsDouble() : 0;
            ai.addProperty("adHP", Math.signum(homeGuess - awayGuess - line) == Math.signum(home - away - line));
            ai.addProperty("read", store.marked("aiRead", user.get("uid").getAsLong(), r.var(0)));
            return new JsonPrimitive(ai.toString());
        });
        // Marks the match's analysis read by this user.
        routes.server.route("/live-score/openai/matches/ai/{}/read", r -> {
            JsonObject user = opener(r);
            routes.matchById(r.var(0));
            store.mark("aiRead", user.get("uid").getAsLong(), r.var(0), true);
            return r.var(0);
        });
    }

    /** The signed-in user whom the store's record opens the analyses to, else a 133000. */
    private static JsonObject opener(Req r) throws Fail {
        JsonObject user = r.user();
        if (user == null || !user.has("aiOpen") || !user.get("aiOpen").getAsBoolean()) {
            throw new Fail(NOT_OPEN, "the AI analysis is open to members");
        }
        return user;
    }
}
