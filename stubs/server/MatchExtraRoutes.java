// Part of the API server stand-in (issue 45): the score settings' match push switches, stored
// per user or device and sport; a tennis match's set scores.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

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
        // A tennis match's games in each set (the seed's "sets", home first); the current entry is
        // the set in play, with the side that serves.
        routes.server.route("/live-score/v5/match/contrast/tennis", r -> {
            JsonObject match = store.find("matches", "matchId", r.required("matchId"));
            if (match == null || !match.has("sets")) {
                throw new Fail(ApiServer.NOT_FOUND, "no such tennis match");
            }
            JsonObject score = new JsonObject();
            JsonArray sets = match.getAsJsonArray("sets");
            for (int i = 0; i < sets.size(); i++) {
                JsonObject period = new JsonObject();
                period.add("team1", sets.get(i).getAsJsonArray().get(0));
                period.add("team2", sets.get(i).getAsJsonArray().get(1));
                score.add("period" + (i + 1), period);
                if (i == sets.size() - 1) {
                    JsonObject current = period.deepCopy();
                    current.add("side", match.get("serving"));
                    score.add("current", current);
                }
            }
            return score;
        });
    }
}
