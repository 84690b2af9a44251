// Part of the API server stand-in (issue 45): the score settings' match push switches, stored
// per user or device and sport.
package server;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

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
    }
}
