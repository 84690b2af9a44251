// Part of the API server stand-in: an e-sports league page's 赛况 and 数据榜 tabs, under
// /live-esport-score/data/api/v1/game/: its points table by stage and group, its stages, a stage's
// bracket, and its heroes' and maps' rankings, computed from the Store's esportMatches (each with
// its stageName and, where it has one, groupName), esportBattles, esportPlayerStats and
// esportBanPicks.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class EsportLeagueRoutes {

    private EsportLeagueRoutes() {
    }

    static void register(Routes routes) {
        ApiServer server = routes.server;
        Store store = routes.store;
        // A league's points table: for each stage and group of its matches, a title row (itemType
        // 0), the columns' row (1), then its teams (2) with their finished matches there won, drawn
        // and lost, 3 points a win and 1 a draw, their battles won and lost and a CS:GO team's
        // rounds won less lost; by points, then battles won less lost.
        server.route(EsportRoutes.GAME + "integral", r -> {
            String id = r.required("tournamentId");
            EsportRoutes.league(store, id);
            JsonArray rows = new JsonArray();
            for (String[] stage : stages(store, id)) {
                JsonObject title = new JsonObject();
                title.addProperty("itemType", 0);
                title.addProperty("showStageName", stage[0] + (stage[1].isEmpty() ? "" : "-" + stage[1]));
                rows.add(title);
                JsonObject columns = new JsonObject();
                columns.addProperty("itemType", 1);
                rows.add(columns);
                Map<String, JsonObject> teams = new LinkedHashMap<>();
                Map<String, int[]> battles = new LinkedHashMap<>();
                for (JsonObject m : matches(store, id, stage)) {
                    for (String[] side : new String[][]{{"host", "away"}, {"away", "host"}}) {
                        String teamId = Routes.str(m, side[0] + "Id");
                        JsonObject row = teams.computeIfAbsent(teamId, t -> new JsonObject());
                        DataLibraryRoutes.add(row, "totalScore", 0);
                        int[] won = battles.computeIfAbsent(teamId, t -> new int[2]);
                        if (m.get("status").getAsInt() != 3) {
                            continue;
                        }
                        int own = m.get(side[0] + "Score").getAsInt();
                        int other = m.get(side[1] + "Score").getAsInt();
                        DataLibraryRoutes.add(row, own > other ? "winCount" : own == other ? "avgCount" : "loseCount", 1);
                        DataLibraryRoutes.add(row, "totalScore", own > other ? 3 : own == other ? 1 : 0);
                        won[0] += own;
                        won[1] += other;
                        for (JsonObject b : EsportRoutes.battles(store, m)) {
                            for (JsonElement round : b.has("rounds") ? b.getAsJsonArray("rounds") : new JsonArray()) {
                                DataLibraryRoutes.add(row, "roundDif", teamId.equals(Routes.str(round.getAsJsonObject(), "winTeamId")) ? 1 : -1);
                            }
                        }
                    }
                }
                List<String> ranked = new ArrayList<>(teams.keySet());
                ranked.sort(Comparator.comparingInt((String t) -> -teams.get(t).get("totalScore").getAsInt())
                        .thenComparingInt(t -> battles.get(t)[1] - battles.get(t)[0]));
                for (String teamId : ranked) {
                    JsonObject team = EsportRoutes.team(store, teamId);
                    JsonObject row = teams.get(teamId);
                    row.addProperty("rank", ranked.indexOf(teamId) + 1);
                    row.addProperty("teamId", teamId);
                    row.add("teamName", team.get("teamName"));
                    row.add("teamLogo", team.get("teamLogo"));
                    row.addProperty("stageName", stage[0]);
                    row.addProperty("groupName", stage[1]);
                    row.addProperty("score", battles.get(teamId)[0] + "-" + battles.get(teamId)[1]);
                    rows.add(row);
                }
            }
            return rows;
        });
        // A league's stages, one a stage and group of its matches: the stage's number among its
        // stages as id, the group as part.
        server.route(EsportRoutes.GAME + "integral/stages", r -> {
            String id = r.required("tournamentId");
            List<String> names = stageNames(store, id);
            JsonArray stages = new JsonArray();
            for (String[] stage : stages(store, id)) {
                JsonObject row = new JsonObject();
                row.addProperty("id", String.valueOf(names.indexOf(stage[0]) + 1));
                row.addProperty("partId", stage[1]);
                row.addProperty("nameZh", stage[0]);
                row.addProperty("partNameZh", stage[1]);
                stages.add(row);
            }
            return stages;
        });
        // A stage's bracket: its matches, earliest first, each a card in the column after the
        // latest of the earlier matches whose winner it plays (the first column for none), with a
        // line from each such match.
        server.route(EsportRoutes.GAME + "integral/pvp", r -> {
            String id = r.required("tournamentId");
            List<String> names = stageNames(store, id);
            int stage = r.intParam("stageId", 0) - 1;
            if (stage < 0 || stage >= names.size()) {
                throw new ApiServer.Fail(ApiServer.NOT_FOUND, "no such stage");
            }
            List<JsonObject> matches = matches(store, id, new String[]{names.get(stage), r.param("partId", "")});
            JsonArray cards = new JsonArray();
            JsonArray lines = new JsonArray();
            Map<Integer, Integer> inColumn = new LinkedHashMap<>();
            for (int i = 0; i < matches.size(); i++) {
                JsonObject m = matches.get(i);
                int column = 1;
                for (int j = 0; j < i; j++) {
                    JsonObject before = matches.get(j);
                    int diff = before.get("hostScore").getAsInt() - before.get("awayScore").getAsInt();
                    String winner = before.get("status").getAsInt() != 3 || diff == 0 ? "" : Routes.str(before, diff > 0 ? "hostId" : "awayId");
                    if (winner.equals(Routes.str(m, "hostId")) || winner.equals(Routes.str(m, "awayId"))) {
                        column = Math.max(column, cards.get(j).getAsJsonObject().get("columnNum").getAsInt() + 1);
                        JsonArray to = new JsonArray();
                        to.add(i + 1);
                        JsonArray line = new JsonArray();
                        line.add(j + 1);
                        line.add(to);
                        lines.add(line);
                    }
                }
                JsonObject card = EsportRoutes.matchRow(store, m, "");
                card.add("matchId", m.get("matchId"));
                card.addProperty("num", i + 1);
                card.addProperty("columnNum", column);
                card.addProperty("rowNum", inColumn.merge(column, 1, Integer::sum));
                card.addProperty("sequenceType", 1);
                cards.add(card);
            }
            JsonObject bracket = new JsonObject();
            bracket.add("pvpList", cards);
            bracket.add("pvpLineList", lines);
            return bracket;
        });
        // A league's heroes, as its battles' stat lines (the Store's esportPlayerStats with a
        // battleId and heroName) name them: the battles each was played in, the rates (0 to 1) of
        // the decided ones that its team won and took the first blood, tower, five and ten kills, its share of the
        // league's battles, its bans (the Store's esportBanPicks of the league's matches naming it)
        // and their share, its players' kills, deaths and assists a battle and KDA, and the
        // battles' mean length in seconds.
        ApiServer.Handler heroRanking = r -> {
            String id = r.required("id");
            EsportRoutes.league(store, id);
            List<JsonObject> battles = battles(store, id);
            Map<String, List<JsonObject>> lines = new LinkedHashMap<>();
            Map<String, List<JsonObject>> plays = new LinkedHashMap<>();
            for (JsonObject line : store.where("esportPlayerStats", l -> l.has("heroName"))) {
                for (JsonObject b : battles) {
                    if (EsportRoutes.battleId(b).equals(EsportRoutes.battleId(line))) {
                        JsonObject play = b.deepCopy();
                        play.addProperty("teamId", Routes.str(store.find("esportPlayers", "id", Routes.str(line, "playerId")), "teamId"));
                        plays.computeIfAbsent(Routes.str(line, "heroName"), h -> new ArrayList<>()).add(play);
                        lines.computeIfAbsent(Routes.str(line, "heroName"), h -> new ArrayList<>()).add(line);
                    }
                }
            }
            JsonArray rows = new JsonArray();
            for (Map.Entry<String, List<JsonObject>> hero : lines.entrySet()) {
                List<JsonObject> own = hero.getValue();
                List<JsonObject> played = plays.get(hero.getKey());
                JsonObject row = new JsonObject();
                row.addProperty("heroName", hero.getKey());
                row.add("heroLogo", own.get(0).get("heroImg"));
                row.addProperty("matchCount", own.size());
                for (String[] rate : EsportRoutes.RANKING_RATES) {
                    row.addProperty(rate[0], EsportRoutes.percent(played, p -> Routes.str(p, "teamId").equals(Routes.str(p, rate[1])), p -> p.has("winnerId")) / 100);
                }
                row.addProperty("useRate", (double) own.size() / battles.size());
                int bans = store.where("esportBanPicks", bp -> hero.getKey().equals(Routes.str(bp, "heroName")) && bp.get("banPick").getAsInt() == 1
                        && battles.stream().anyMatch(b -> Routes.str(b, "matchId").equals(Routes.str(bp, "matchId")))).size();
                row.addProperty("banCount", bans);
                row.addProperty("banRate", (double) bans / battles.size());
                row.addProperty("kda", EsportRoutes.mean(store, own, "kda"));
                row.addProperty("kpr", EsportRoutes.mean(store, own, "kills"));
                row.addProperty("dpr", EsportRoutes.mean(store, own, "deaths"));
                row.addProperty("apr", EsportRoutes.mean(store, own, "assists"));
                row.addProperty("ptime", EsportRoutes.mean(store, played, "timePlayed"));
                rows.add(row);
            }
            return rows;
        };
        for (String game : new String[]{"dota", "lol", "other"}) {
            server.route(EsportRoutes.GAME + "hero/ranking/" + game, heroRanking);
        }
        // A CS:GO league's maps, those of its battles: the battles on each, and the share in
        // percent of their kept rounds that the CT side won (a battle's hostCamp, 1 CT and 2 T, the
        // host's camp until round 15 and after round 30, the sides swapping between) and the T side.
        server.route(EsportRoutes.GAME + "map/ranking", r -> {
            String id = r.required("id");
            EsportRoutes.league(store, id);
            Map<String, int[]> maps = new LinkedHashMap<>();
            for (JsonObject b : battles(store, id)) {
                if (!b.has("mapName")) {
                    continue;
                }
                int[] counts = maps.computeIfAbsent(Routes.str(b, "mapName"), name -> new int[3]);
                counts[0]++;
                JsonArray rounds = b.has("rounds") ? b.getAsJsonArray("rounds") : new JsonArray();
                String hostId = Routes.str(store.find("esportMatches", "matchId", Routes.str(b, "matchId")), "hostId");
                for (int i = 0; i < rounds.size(); i++) {
                    boolean hostCt = (b.get("hostCamp").getAsInt() == 1) != (i / 15 == 1);
                    boolean hostWon = hostId.equals(Routes.str(rounds.get(i).getAsJsonObject(), "winTeamId"));
                    counts[hostCt == hostWon ? 1 : 2]++;
                }
            }
            List<JsonObject> rows = new ArrayList<>();
            maps.forEach((name, counts) -> {
                JsonObject row = new JsonObject();
                row.addProperty("mapName", name);
                row.addProperty("matchCount", String.valueOf(counts[0]));
                row.addProperty("adWRCt", String.valueOf(Math.round(100.0 * counts[1] / Math.max(counts[1] + counts[2], 1))));
                row.addProperty("adWRT", String.valueOf(Math.round(100.0 * counts[2] / Math.max(counts[1] + counts[2], 1))));
                rows.add(row);
            });
            return rows;
        });
    }

    /** The stages and groups of a league's matches, [stageName, groupName], as they first play. */
    static List<String[]> stages(Store store, String leagueId) {
        Set<List<String>> seen = new LinkedHashSet<>();
        for (JsonObject m : matches(store, leagueId, null)) {
            seen.add(List.of(Routes.str(m, "stageName"), Routes.str(m, "groupName")));
        }
        List<String[]> stages = new ArrayList<>();
        seen.forEach(s -> stages.add(s.toArray(new String[0])));
        return stages;
    }

    /** The names of a league's stages, as they first play; a league the store lacks fails. */
    static List<String> stageNames(Store store, String leagueId) throws ApiServer.Fail {
        EsportRoutes.league(store, leagueId);
        Set<String> names = new LinkedHashSet<>();
        stages(store, leagueId).forEach(s -> names.add(s[0]));
        return new ArrayList<>(names);
    }

    /** A league's matches with a stage, earliest first: of the stage and group given, or of every one for none. */
    static List<JsonObject> matches(Store store, String leagueId, String[] stage) {
        List<JsonObject> matches = store.where("esportMatches", m -> leagueId.equals(Routes.str(m, "tournamentId")) && m.has("stageName")
                && (stage == null || stage[0].equals(Routes.str(m, "stageName")) && stage[1].equals(Routes.str(m, "groupName"))));
        matches.sort(Comparator.comparingLong(m -> m.get("matchTime").getAsLong()));
        return matches;
    }

    /** The battles of a league's matches. */
    static List<JsonObject> battles(Store store, String leagueId) {
        List<JsonObject> battles = new ArrayList<>();
        for (JsonObject m : store.where("esportMatches", m -> leagueId.equals(Routes.str(m, "tournamentId")))) {
            battles.addAll(EsportRoutes.battles(store, m));
        }
        return battles;
    }
}
