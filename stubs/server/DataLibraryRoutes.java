// Part of the API server stand-in (issue 46): the data library's paths (recent and hot leagues,
// a league's info and seasons), computed from the Store's leagues and matches.
package server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class DataLibraryRoutes {

    private DataLibraryRoutes() {
    }

    static void register(Routes routes) {
        ApiServer server = routes.server;
        Store store = routes.store;
        // A sport's leagues that have matches, the one whose match is nearest to now first.
        server.route("/live-score/recentTournament/list", r -> {
            String sportId = r.param("sportId", "1");
            long now = System.currentTimeMillis();
            List<JsonObject> leagues = store.where("leagues", l -> Routes.str(l, "sportType").equals(sportId)
                    && !store.where("matches", m -> Routes.str(m, "leagueId").equals(Routes.str(l, "leagueId"))).isEmpty());
            leagues.sort(Comparator.comparingLong(l -> nearest(store, Routes.str(l, "leagueId"), now)));
            List<JsonObject> recent = new ArrayList<>();
            for (JsonObject league : leagues) {
                recent.add(routes.tournament(league, String.valueOf(r.uid())));
            }
            return recent;
        });
        // The leagues' names, the most followed first.
        server.route("/live-score/v10/followTournament/hot", r -> {
            List<JsonObject> leagues = store.where("leagues", l -> true);
            leagues.sort(Comparator.comparingInt(l -> -store.markCount("tournament", Routes.str(l, "leagueId"))));
            List<String> names = new ArrayList<>();
            for (JsonObject league : leagues) {
                names.add(Routes.str(league, "leagueName"));
            }
            return names;
        });
    }

    static long nearest(Store store, String leagueId, long now) {
        long nearest = Long.MAX_VALUE;
        for (JsonObject m : store.where("matches", m -> Routes.str(m, "leagueId").equals(leagueId))) {
            nearest = Math.min(nearest, Math.abs(m.get("matchTime").getAsLong() - now));
        }
        return nearest;
    }
}
