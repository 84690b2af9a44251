// Part of the API server stand-in: a tennis match's games point by point, its serve
// figures and each set's statistics, counted from the store's tennisPoints of the match.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Map;

final class TennisRoutes {

    private TennisRoutes() {
    }

    static void register(Routes routes) {
        // Each set's games in play order, under the set's number; the app reads the reply as JSON text.
        routes.server.route("/live-score/match/tennis/event", r -> new JsonPrimitive(new Play(routes, r.required("matchId")).events.toString()));
        // The whole match's counts, with each side's points won on its serve and on its return.
        routes.server.route("/live-score/v6/match/contrast/tennis/stat", r -> {
            Play play = new Play(routes, r.required("matchId"));
            return play.sets.size() == 0 ? new JsonObject() : play.sets.get("0");
        });
        // The whole match's counts under "0", then each set's under its number, as JSON text.
        routes.server.route("/live-score/match/contrast/tennis/statics", r -> new JsonPrimitive(new Play(routes, r.required("matchId")).sets.toString()));
    }

    /**
     * A match's tennisPoints walked in the order stored. Each point names its set, the side that
     * serves and the side that wins it (1 host, 2 guest), the serve that went in (1 the first, 2
     * the second, 0 a double fault) and, as ace 1, a serve that won the point alone.
     */
    static final class Play {
        final JsonObject events = new JsonObject();
        final JsonObject sets = new JsonObject();
        final int[] games = new int[3];
        final int[] points = new int[3];
        JsonArray pointsShown = new JsonArray();

        Play(Routes routes, String matchId) throws ApiServer.Fail {
            routes.matchById(matchId);
            JsonObject last = null;
            for (JsonObject point : routes.store.where("tennisPoints", p -> matchId.equals(Routes.str(p, "matchId")))) {
                String set = Routes.str(point, "set");
                if (!events.has(set)) {
                    endGame(last, 0);
                    games[1] = games[2] = 0;
                    events.add(set, new JsonArray());
                    sets.add(set, new JsonObject());
                }
                play(point, set);
                last = point;
            }
            endGame(last, 0);
            if (sets.size() > 0) {
                JsonObject total = new JsonObject();
                for (Map.Entry<String, JsonElement> set : sets.entrySet()) {
                    for (Map.Entry<String, JsonElement> count : set.getValue().getAsJsonObject().entrySet()) {
                        DataLibraryRoutes.add(total, count.getKey(), count.getValue().getAsInt());
                    }
                }
                sets.add("0", total);
                for (Map.Entry<String, JsonElement> set : sets.entrySet()) {
                    rates(set.getValue().getAsJsonObject());
                }
            }
        }

        /** Counts the point for its set and moves the game's score on, ending the game it wins. */
        void play(JsonObject point, String set) {
            JsonObject counts = sets.getAsJsonObject(set);
            int server = point.get("server").getAsInt();
            int winner = point.get("winner").getAsInt();
            int serve = point.get("serve").getAsInt();
            String serving = side(server);
            boolean tieBreak = games[1] == 6 && games[2] == 6;
            DataLibraryRoutes.add(counts, side(winner) + "TotalScore", 1);
            DataLibraryRoutes.add(counts, winner == server ? serving + "ServeScore" : side(winner) + "ServeCatchScore", 1);
            DataLibraryRoutes.add(counts, serving + "FirstCountServe", 1);
            DataLibraryRoutes.add(counts, serving + "FirstCountServeSuccess", serve == 1 ? 1 : 0);
            DataLibraryRoutes.add(counts, serving + "FirstServe", serve == 1 && winner == server ? 1 : 0);
            DataLibraryRoutes.add(counts, serving + "TwoCountServe", serve == 1 ? 0 : 1);
            DataLibraryRoutes.add(counts, serving + "TwoServe", serve == 2 && winner == server ? 1 : 0);
            DataLibraryRoutes.add(counts, serving + "TwoServeSuccess", serve == 2 ? 1 : 0);
            DataLibraryRoutes.add(counts, serving + "DoubleHairMistake", serve == 0 ? 1 : 0);
            DataLibraryRoutes.add(counts, serving + "ServeDirectScore", Routes.str(point, "ace").equals("1") ? 1 : 0);
            // A break point: the receiver wins the game with this point.
            if (!tieBreak && points[3 - server] >= 3 && points[3 - server] > points[server]) {
                DataLibraryRoutes.add(counts, side(3 - server) + "BreakCount", 1);
                DataLibraryRoutes.add(counts, side(3 - server) + "BreakScore", winner == server ? 0 : 1);
            }
            points[winner]++;
            int ahead = Math.max(points[1], points[2]);
            if (ahead >= (tieBreak ? 7 : 4) && Math.abs(points[1] - points[2]) >= 2) {
                games[winner]++;
                endGame(point, winner);
                return;
            }
            JsonObject shown = new JsonObject();
            shown.addProperty("homePoint", call(points[1], points[2], tieBreak));
            shown.addProperty("awayPoint", call(points[2], points[1], tieBreak));
            pointsShown.add(shown);
        }

        /** The game played so far, if any, as its set's next event: the games after it, who served and who won it. */
        void endGame(JsonObject point, int winner) {
            if (point != null && (winner > 0 || pointsShown.size() > 0)) {
                JsonObject score = new JsonObject();
                score.addProperty("homeScore", games[1]);
                score.addProperty("awayScore", games[2]);
                score.add("serving", point.get("server"));
                score.addProperty("scoring", winner);
                JsonObject game = new JsonObject();
                game.addProperty("game", games[1] + games[2] + (winner > 0 ? 0 : 1));
                game.add("points", pointsShown);
                game.add("score", score);
                events.getAsJsonArray(Routes.str(point, "set")).add(game);
            }
            pointsShown = new JsonArray();
            points[1] = points[2] = 0;
        }

        /** Each rate in whole percent of its count, none where nothing was counted. */
        static void rates(JsonObject counts) {
            for (String side : new String[]{"host", "guest"}) {
                for (String[] rate : new String[][]{{"FirstCountServeRate", "FirstCountServeSuccess", "FirstCountServe"},
                        {"TwoCountServeRate", "TwoServeSuccess", "TwoCountServe"}, {"BreakSuccessRate", "BreakScore", "BreakCount"},
                        {"FirstServeRate", "FirstServe", "FirstCountServeSuccess"}, {"TwoServeRate", "TwoServe", "TwoServeSuccess"}}) {
                    int of = counts.has(side + rate[2]) ? counts.get(side + rate[2]).getAsInt() : 0;
                    counts.addProperty(side + rate[0], of == 0 ? 0 : counts.get(side + rate[1]).getAsInt() * 100 / of);
                }
            }
        }

        static String side(int side) {
            return side == 1 ? "host" : "guest";
        }

        /** A side's points as the umpire calls them: 0, 15, 30, 40, A at advantage; a tie-break's as counted. */
        static String call(int own, int other, boolean tieBreak) {
            if (tieBreak) {
                return String.valueOf(own);
            }
            if (own >= 3 && other >= 3) {
                return own > other ? "A" : "40";
            }
            return new String[]{"0", "15", "30", "40"}[own];
        }
    }
}
