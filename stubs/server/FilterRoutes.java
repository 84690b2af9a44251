// Part of the API server stand-in: the score filters' paths (a sport's filter tabs, the
// leagues and the countries of the day's matches, each with its count of matches), computed from
// the Store's filter tabs, leagues and matches; and the ids that a score list picks by; the
// e-sports filter's leagues of a game's day, from its esportMatches and esportLeagues.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

final class FilterRoutes {

    private FilterRoutes() {
    }

    static void register(Routes routes) {
        ApiServer server = routes.server;
        Store store = routes.store;
        // A sport's filter tabs (type 1 football, 3 basketball, 6 baseball), in their order.
        server.route("/live-score/v9/filter", r -> {
            String type = r.param("type", "1");
            List<JsonObject> tabs = store.where("filterConfigs", c -> type.equals(Routes.str(c, "type")));
            tabs.sort(Comparator.comparingInt(c -> c.get("sort").getAsInt()));
            return tabs;
        });
        // The leagues of the day's matches of a tab: a sport's (1 football, 20 basketball, 30
        // tennis, 40 baseball) or a football filter tab's (9 hot: the matches a live room shows).
        server.route("/live-score/v9/tournamentMatch/getAll", r -> {
            int typeId = r.intParam("typeId", 1);
            int sport = typeId == 20 ? 2 : typeId == 30 ? 5 : typeId == 40 ? 3 : 1;
            List<JsonObject> day = routes.listed(sport, r.param("date", null), r.param("status", ""), typeId == 9, List.of());
            JsonObject leagues = new JsonObject();
            leagues.add("tournamentList", ApiServer.GSON.toJsonTree(
                    entries(day, m -> Routes.str(m, "leagueId"), m -> Routes.str(m, "leagueName"))));
            return leagues;
        });
        // The countries of the day's football matches, by the first letter of their names.
        server.route("/live-score/v2/queryCountryLeft", r -> {
            List<JsonObject> day = routes.listed(1, r.param("date", null), r.param("status", ""), false, List.of());
            JsonObject countries = new JsonObject();
            countries.add("countryLetter", byLetter(
                    entries(day, m -> countryId(store, m), m -> Routes.str(league(store, m), "country")), "country"));
            return countries;
        });
        // The e-sports filter: the leagues of a game's matches (every game's for none) on the day
        // asked for, or in play, as the schedule lists them, each with its count of matches.
        server.route(EsportRoutes.GAME + "match/filter", r -> {
            String date = r.param("date", EsportRoutes.day(System.currentTimeMillis()));
            List<JsonObject> day = EsportRoutes.matches(store, r.param("game", ""));
            day.removeIf(m -> m.get("status").getAsInt() != 2 && !EsportRoutes.day(m.get("matchTime").getAsLong()).equals(date));
            JsonArray filters = new JsonArray();
            for (JsonObject e : entries(day, m -> Routes.str(m, "tournamentId"),
                    m -> Routes.str(store.find("esportLeagues", "leagueId", Routes.str(m, "tournamentId")), "leagueName"))) {
                JsonObject filter = new JsonObject();
                filter.add("tournamenId", e.get("id"));
                filter.add("tournamenName", e.get("country"));
                filter.add("number", e.get("matchCount"));
                filters.add(filter);
            }
            return filters;
        });
    }

    /**
     * One entry a key (a league or a country) with its name shown and its count of matches; its
     * categoryId, by which a pick is sent, is its id.
     */
    static List<JsonObject> entries(List<JsonObject> matches, Function<JsonObject, String> key,
                                    Function<JsonObject, String> name) {
        Map<String, JsonObject> entries = new LinkedHashMap<>();
        for (JsonObject m : matches) {
            String id = key.apply(m);
            if (id.isEmpty()) {
                continue;
            }
            JsonObject entry = entries.computeIfAbsent(id, k -> {
                JsonObject e = new JsonObject();
                e.addProperty("id", k);
                e.addProperty("categoryId", k);
                e.addProperty("country", name.apply(m));
                e.addProperty("matchCount", 0);
                return e;
            });
            entry.addProperty("matchCount", entry.get("matchCount").getAsInt() + 1);
        }
        return new ArrayList<>(entries.values());
    }

    /** The entries under the first letter of their names (the member that holds them). */
    static JsonObject byLetter(List<JsonObject> entries, String name) {
        JsonObject grouped = new JsonObject();
        for (JsonObject e : entries) {
            String letter = Routes.str(e, name).substring(0, 1).toUpperCase();
            if (letter.charAt(0) >= 'A' && letter.charAt(0) <= 'Z') {
                if (!grouped.has(letter)) {
                    grouped.add(letter, new JsonArray());
                }
                grouped.getAsJsonArray(letter).add(e);
            }
        }
        return grouped;
    }

    static JsonObject league(Store store, JsonObject match) {
        JsonObject league = store.find("leagues", "leagueId", Routes.str(match, "leagueId"));
        return league == null ? new JsonObject() : league;
    }

    /** The country of a match's league, or "" where the seed gives none. */
    static String countryId(Store store, JsonObject match) {
        return Routes.str(league(store, match), "countryId");
    }

    /** The league or country ids that a list sends as leagueIds ("[11, 9]"); none for all. */
    static List<String> picked(String leagueIds) {
        List<String> ids = new ArrayList<>();
        for (String id : leagueIds.split("[^0-9A-Za-z]+")) {
            if (!id.isEmpty()) {
                ids.add(id);
            }
        }
        return ids;
    }
}
