// Part of the API server stand-in: the cards that a tap on a lineup opens, a coach's
// (the store's coaches), the referee's (referees) and a player's (players), and a basketball
// player's line of the game (basketballPlayerStats).
package server;

import com.google.gson.JsonObject;

import server.ApiServer.Fail;

final class LineupCardRoutes {

    private LineupCardRoutes() {
    }

    static void register(Routes routes) {
        Store store = routes.store;
        // A coach's name and picture.
        routes.server.route("/live-score/v4/coach/info", r -> card(person(store, "coaches", r.required("coachId")), "cnName", "picUrl"));
        // The referee's name and picture.
        routes.server.route("/live-score/v4/referee/info", r -> card(person(store, "referees", r.required("refereeId")), "name", "picUrl"));
        // A player's name, picture, age, height and weight: the card before the match (info) and after its start (detail).
        for (String form : new String[]{"info", "detail"}) {
            routes.server.route("/live-score/v4/player/football/" + form, r -> {
                JsonObject player = PlayerRoutes.player(store, r.required("playerId"));
                JsonObject card = card(player, "cnPlayerName", "playerLogo");
                for (String field : new String[]{"age", "height", "weight"}) {
                    card.add(field, player.get(field));
                }
                return card;
            });
        }
        // The player's line of the game, with the two-pointers that its field goals less its threes give.
        routes.server.route("/live-score/v4/player/basketball/detail", r -> {
            String matchId = r.required("matchId");
            String playerId = r.required("playerId");
            JsonObject line = store.where("basketballPlayerStats", p -> matchId.equals(Routes.str(p, "matchId"))
                    && playerId.equals(Routes.str(p, "playerId"))).stream().findFirst()
                    .orElseThrow(() -> new Fail(ApiServer.NOT_FOUND, "no line of player " + playerId + " in match " + matchId)).deepCopy();
            for (String kind : new String[]{"Made", "Attempted"}) {
                line.addProperty("twoPoint" + kind, line.get("fieldGoal" + kind).getAsInt() - line.get("threePoint" + kind).getAsInt());
            }
            return line;
        });
    }

    /** The item of the collection with the id. */
    static JsonObject person(Store store, String collection, String id) throws Fail {
        JsonObject person = store.find(collection, "id", id);
        if (person == null) {
            throw new Fail(ApiServer.NOT_FOUND, "no such item of " + collection + ": " + id);
        }
        return person;
    }

    /** A card's name and picture from the person's fields of those. */
    static JsonObject card(JsonObject person, String name, String picture) {
        JsonObject card = new JsonObject();
        card.add("name", person.get(name));
        card.add("picUrl", person.get(picture));
        return card;
    }
}
