// Part of the API server stand-in: the e-sports paths under
// /live-esport-score/data/api/v1/game/ (a day's or a league's schedule by state, a match's or a
// league's detail, a league's matches and teams, the teams' world ranking, a team's header and
// leagues, a player's profile, a match's league and recent-data tabs and its live anchors, a
// league's team and player rankings, a CS:GO match's log, maps, players and head-to-head, a CS:GO
// battle's rounds and players, a DOTA2, LOL or KOG battle's players and lineup), the follows of
// e-sports matches and the followed matches' events, computed from the Store's esportLeagues,
// esportTeams, esportPlayers, esportMatches, esportBattles, esportLogs, esportBanPicks,
// esportPlayerStats, matchEvents and rooms; a match's odds and a company's odds log, from its
// esportOdds and oddsBooks.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.Predicate;

import server.ApiServer.Fail;

final class EsportRoutes {

    static final String GAME = "/live-esport-score/data/api/v1/game/";
    /** The rankings' rates, each with the battle's field naming the team that took it. */
    static final String[][] RANKING_RATES = {{"adWR", "winnerId"}, {"firstBloodRate", "firstBloodId"}, {"firstTowerRate", "firstTowerId"},
            {"fiveKillRate", "fiveKillsId"}, {"tenKillRate", "tenKillsId"}};

    private EsportRoutes() {
    }

    static void register(Routes routes) {
        ApiServer server = routes.server;
        Store store = routes.store;
        long now = System.currentTimeMillis();
        store.timesFromNow("esportMatches", "startInMinutes", "matchTime");
        // The matches of a game (all for none) and of the leagues asked for, on the day asked for
        // or in the range queryStartDate to queryEndDate (a match in play whatever its day), in
        // the state asked for (0 all, 1 coming, 2 in play, 3 over), grouped by state.
        ApiServer.Handler schedule = r -> {
            String game = r.param("game", "");
            List<String> leagues = Arrays.asList(r.param("leagueId", "").replaceAll("[^0-9,]", "").split(","));
            String from = r.param("queryStartDate", r.param("date", day(now)));
            String to = r.param("queryEndDate", r.param("date", day(now)));
            int status = r.intParam("status", 0);
            String owner = String.valueOf(r.uid());
            JsonObject lists = new JsonObject();
            String[] states = {"uncoming", "going", "finish"};
            for (int state = 1; state <= 3; state++) {
                JsonArray list = new JsonArray();
                for (JsonObject m : matches(store, game)) {
                    String matchDay = day(m.get("matchTime").getAsLong());
                    if (m.get("status").getAsInt() == state && (status == 0 || status == state)
                            && (leagues.get(0).isEmpty() || leagues.contains(Routes.str(m, "tournamentId")))
                            && (state == 2 || matchDay.compareTo(from) >= 0 && matchDay.compareTo(to) <= 0)) {
                        list.add(item(store, m, owner));
                    }
                }
                lists.add(states[state - 1], list);
            }
            return lists;
        };
        server.route(GAME + "schedule", schedule);
        server.route(GAME + "schedule/by/league", schedule);
        // A match's header, or, for the id of a league, the league's (its name, dates, prize pool
        // and city).
        server.route(GAME + "match/detail", r -> {
            String id = r.required("id");
            JsonObject match = store.find("esportMatches", "matchId", id);
            if (match != null) {
                JsonObject detail = item(store, match, String.valueOf(r.uid()));
                JsonArray battleIds = new JsonArray();
                battles(store, match).forEach(b -> battleIds.add(battleId(b)));
                detail.add("battleIds", battleIds);
                return detail;
            }
            JsonObject league = league(store, id);
            JsonObject detail = new JsonObject();
            detail.addProperty("id", id);
            detail.addProperty("cnName", Routes.str(league, "leagueName"));
            detail.add("sportId", league.get("sportType"));
            for (String field : new String[]{"logoUrl", "startTime", "endTime", "pricePool", "cityName"}) {
                detail.add(field, league.get(field));
            }
            return detail;
        });
        // A match's league tab: the teams of the league's matches, in its one stage and group
        // (the seed keeps no stages), for each game's path.
        ApiServer.Handler standings = r -> {
            String id = r.required("tournamentId");
            league(store, id);
            JsonArray rows = new JsonArray();
            for (String teamId : teamsOf(store, id)) {
                JsonObject row = new JsonObject();
                for (String field : new String[]{"stageId", "groupId", "partStageId"}) {
                    row.addProperty(field, "1");
                }
                row.addProperty("teamId", teamId);
                rows.add(row);
            }
            return rows;
        };
        for (String game : new String[]{"dota2", "lol", "csgo", "kog"}) {
            server.route(GAME + game + "/league", standings);
        }
        // A match's data tab: each team's finished matches before it (filter 1: of its league
        // only), newest first, grouped by league, with the team's wins, draws and losses.
        ApiServer.Handler recent = r -> {
            JsonObject match = match(store, r.required("matchId"));
            JsonObject reply = new JsonObject();
            for (String side : new String[]{"host", "away"}) {
                String teamId = Routes.str(match, side + "Id");
                JsonObject team = team(store, teamId);
                List<JsonObject> played = played(store, match, teamId);
                played.removeIf(m -> r.intParam("filter", 0) == 1 && !Routes.str(m, "tournamentId").equals(Routes.str(match, "tournamentId")));
                JsonObject total = new JsonObject();
                for (String count : new String[]{"winCount", "drawCount", "failCount"}) {
                    total.addProperty(count, 0);
                }
                JsonArray leagues = new JsonArray();
                for (JsonObject m : played) {
                    int diff = m.get("hostScore").getAsInt() - m.get("awayScore").getAsInt();
                    int own = teamId.equals(Routes.str(m, "hostId")) ? diff : -diff;
                    DataLibraryRoutes.add(total, own > 0 ? "winCount" : own == 0 ? "drawCount" : "failCount", 1);
                    JsonObject row = new JsonObject();
                    row.add("matchId", m.get("matchId"));
                    row.addProperty("matchTime", String.valueOf(m.get("matchTime").getAsLong()));
                    row.add("homeTeamScore", m.get("hostScore"));
                    row.add("awayTeamScore", m.get("awayScore"));
                    JsonObject group = leagues.isEmpty() ? null : leagues.get(leagues.size() - 1).getAsJsonObject();
                    if (group == null || !Routes.str(group, "id").equals(Routes.str(m, "tournamentId"))) {
                        JsonObject league = league(store, Routes.str(m, "tournamentId"));
                        group = new JsonObject();
                        group.addProperty("id", Routes.str(m, "tournamentId"));
                        group.add("name", league.get("leagueName"));
                        group.add("logoUrl", league.get("logoUrl"));
                        group.add("matchList", new JsonArray());
                        leagues.add(group);
                    }
                    group.getAsJsonArray("matchList").add(row);
                }
                total.addProperty("matchCount", played.size());
                total.add("tournamentNmVoList", leagues);
                reply.add(side + "MatchTotal", total);
                reply.add(side + "Name", team.get("teamName"));
                reply.add(side + "Logo", team.get("teamLogo"));
            }
            return reply;
        };
        server.route(GAME + "recent/match", recent);
        server.route(GAME + "cs/recent/match", recent);
        // A match's recent data: each team's battles (the seed's esportBattles) of its finished
        // matches before it, newest first, whether it won each and took its firsts (a CS:GO
        // battle's: round 1, round 16, the first five and ten rounds), and its totals.
        server.route(GAME + "recent/battle", r -> {
            JsonObject match = match(store, r.required("matchId"));
            JsonObject reply = new JsonObject();
            String[][] firsts = {{"isFirstBlood", "firstBloodId", "firstBloodCount"}, {"isFiveKills", "fiveKillsId", "fiveKillsCount"},
                    {"isTenKills", "tenKillsId", "tenKillsCount"}, {"isFirstTower", "firstTowerId", "firstTowerCount"},
                    {"isFirstDragon", "firstDragonId", "smallLongCount"}, {"isFirstNashor", "firstNashorId", "bigLongCount"},
                    {"r1", "r1Id", "r1Count"}, {"r16", "r16Id", "r16Count"}, {"win5", "win5Id", "win5Count"}, {"win10", "win10Id", "win10Count"}};
            for (String side : new String[]{"host", "away"}) {
                String teamId = Routes.str(match, side + "Id");
                JsonArray battles = new JsonArray();
                JsonObject total = new JsonObject();
                total.addProperty("winCount", 0);
                for (String[] first : firsts) {
                    total.addProperty(first[2], 0);
                }
                for (JsonObject m : played(store, match, teamId)) {
                    for (JsonObject b : battles(store, m)) {
                        JsonObject row = battleRow(store, m);
                        row.add("timePlayed", b.get("timePlayed"));
                        row.addProperty("isWinner", teamId.equals(Routes.str(b, "winnerId")) ? 1 : 0);
                        DataLibraryRoutes.add(total, "winCount", row.get("isWinner").getAsInt());
                        for (String[] first : firsts) {
                            row.addProperty(first[0], teamId.equals(Routes.str(b, first[1])) ? 1 : 0);
                            DataLibraryRoutes.add(total, first[2], row.get(first[0]).getAsInt());
                        }
                        battles.add(row);
                    }
                }
                reply.add(side + "BattleList", battles);
                reply.add(side + "Total", total);
            }
            return reply;
        });
        // A DOTA2 match's players tab: the two teams' players by position, each with their
        // averages over their finished matches' stat lines (the seed's esportPlayerStats).
        server.route(GAME + "dota/players", r -> {
            JsonObject match = match(store, r.required("matchId"));
            Map<Integer, JsonArray> byPosition = new TreeMap<>();
            for (int side = 1; side <= 2; side++) {
                for (JsonObject player : players(store, Routes.str(match, side == 1 ? "hostId" : "awayId"))) {
                    JsonObject row = new JsonObject();
                    row.addProperty("side", side);
                    row.add("playerName", player.get("playerName"));
                    row.add("playerPicUrl", player.get("picUrl"));
                    List<JsonObject> lines = lines(store, player);
                    for (String stat : new String[]{"kpr", "dpr", "xpm", "gpm", "kda"}) {
                        row.addProperty(stat, lines.isEmpty() ? "0" : String.format("%.1f", mean(store, lines, stat)));
                    }
                    byPosition.computeIfAbsent(player.get("position").getAsInt(), p -> new JsonArray()).add(row);
                }
            }
            JsonArray positions = new JsonArray();
            byPosition.forEach((position, players) -> {
                JsonObject group = new JsonObject();
                group.addProperty("position", position);
                group.add("players", players);
                positions.add(group);
            });
            return positions;
        });
        // A CS:GO match's log: its lines (the Store's esportLogs), newest first, each naming its
        // players and the round's winning team, as CsLogAdapter shows them by type.
        server.route(GAME + "cs/logs", r -> {
            JsonObject match = match(store, r.required("matchId"));
            List<JsonObject> lines = new ArrayList<>();
            for (JsonObject log : store.where("esportLogs", l -> Routes.str(l, "matchId").equals(Routes.str(match, "matchId")))) {
                JsonObject line = new JsonObject();
                line.add("itemType", log.get("typeId"));
                line.add("typeId", log.get("typeId"));
                line.add("playerSide", log.get("side"));
                for (String[] nick : new String[][]{{"playerNick", "playerId"}, {"victimNick", "victimId"}, {"assistsNick", "assistId"}}) {
                    JsonObject player = store.find("esportPlayers", "id", Routes.str(log, nick[1]));
                    line.add(nick[0], player == null ? null : player.get("playerName"));
                }
                if (log.has("winnerId")) {
                    line.add("winner", team(store, Routes.str(log, "winnerId")).get("teamName"));
                    line.add("ctScore", log.get("ctScore"));
                    line.add("tscore", log.get("tScore"));
                }
                lines.add(0, line);
            }
            return lines;
        });
        // A CS:GO match's maps tab: each map of the two teams' battles in their finished matches
        // before it, with the wins of each there and their share in percent.
        server.route(GAME + "cs/maps", r -> {
            JsonObject match = match(store, r.required("matchId"));
            Map<String, List<JsonObject>> battles = new LinkedHashMap<>();
            Map<String, JsonObject> maps = new LinkedHashMap<>();
            for (String side : new String[]{"host", "away"}) {
                List<JsonObject> own = new ArrayList<>();
                for (JsonObject m : played(store, match, Routes.str(match, side + "Id"))) {
                    own.addAll(battles(store, m));
                }
                own.forEach(b -> maps.computeIfAbsent(Routes.str(b, "mapName"), name -> new JsonObject()).add("mapEnName", b.get("mapEnName")));
                battles.put(side, own);
            }
            // The match's bans and picks (the Store's esportBanPicks): by the host (bpTeam 1), the
            // guest (2) or left to decide (3, no team), banned (banPick 1) or picked (2).
            for (JsonObject bp : store.where("esportBanPicks", b -> Routes.str(b, "matchId").equals(Routes.str(match, "matchId")))) {
                JsonObject row = maps.computeIfAbsent(Routes.str(bp, "mapName"), name -> new JsonObject());
                String teamId = Routes.str(bp, "teamId");
                row.add("mapEnName", bp.get("mapEnName"));
                row.addProperty("bpTeam", teamId.equals(Routes.str(match, "hostId")) ? 1 : teamId.equals(Routes.str(match, "awayId")) ? 2 : 3);
                row.add("banPick", bp.get("banPick"));
            }
            maps.forEach((name, row) -> {
                row.addProperty("mapName", name);
                battles.forEach((side, own) -> {
                    Predicate<JsonObject> won = b -> Routes.str(match, side + "Id").equals(Routes.str(b, "winnerId"));
                    Predicate<JsonObject> onMap = b -> name.equals(Routes.str(b, "mapName"));
                    row.addProperty(side + "WinnerNum", String.valueOf(own.stream().filter(onMap).filter(won).count()));
                    row.addProperty(side + "WinnerRate", String.valueOf(Math.round(percent(own, won, onMap))));
                });
            });
            return new ArrayList<>(maps.values());
        });
        // A CS:GO match's players tab: each team's players, with the means of their stat lines
        // (the seed's esportPlayerStats).
        server.route(GAME + "cs/players", r -> {
            JsonObject match = match(store, r.required("matchId"));
            JsonObject reply = new JsonObject();
            for (String side : new String[]{"host", "away"}) {
                JsonArray rows = new JsonArray();
                for (JsonObject player : players(store, Routes.str(match, side + "Id"))) {
                    JsonObject row = new JsonObject();
                    row.add("playerCnName", player.get("playerName"));
                    row.add("playerPicUrl", player.get("picUrl"));
                    List<JsonObject> lines = lines(store, player);
                    for (String stat : new String[]{"rating", "kpr", "dpr", "kast", "impact", "adr"}) {
                        row.addProperty(stat, String.format("%.2f", mean(store, lines, stat)));
                    }
                    rows.add(row);
                }
                reply.add(side + "Players", rows);
            }
            return reply;
        });
        // A CS:GO battle's course (an id of its match's battleIds): its rounds (the battle's rounds,
        // who won each and how: 1 all killed, 2 bomb defused, 3 bomb exploded, 4 time out) by half,
        // 15 each and then the overtime, with each side's camp there (1 CT, 2 T: the host's first
        // is the battle's hostCamp, and the sides swap at half time) and score; the score, and each
        // team's firsts (7 round 1, 8 round 16, 9 five rounds, 10 ten rounds).
        server.route(GAME + "cs/outs/match", r -> {
            JsonObject battle = battle(store, r.required("battleId"), "rounds");
            JsonObject match = match(store, Routes.str(battle, "matchId"));
            String hostId = Routes.str(match, "hostId");
            int camp = battle.get("hostCamp").getAsInt();
            JsonObject outs = new JsonObject();
            JsonArray halves = new JsonArray();
            JsonObject half = null;
            int[] score = new int[2];
            JsonArray rounds = battle.getAsJsonArray("rounds");
            for (int i = 0; i < rounds.size(); i++) {
                int number = Math.min(i / 15 + 1, 3);
                if (half == null || half.get("half").getAsInt() != number) {
                    half = new JsonObject();
                    half.addProperty("half", number);
                    half.addProperty("hostCamp", number == 2 ? 3 - camp : camp);
                    half.addProperty("awayCamp", number == 2 ? camp : 3 - camp);
                    half.addProperty("hostHalfScore", 0);
                    half.addProperty("awayHalfScore", 0);
                    half.add("rounds", new JsonArray());
                    halves.add(half);
                }
                JsonObject round = rounds.get(i).getAsJsonObject();
                boolean host = hostId.equals(Routes.str(round, "winTeamId"));
                half.getAsJsonArray("rounds").add(round);
                DataLibraryRoutes.add(half, host ? "hostHalfScore" : "awayHalfScore", 1);
                score[host ? 0 : 1]++;
            }
            outs.add("mapName", battle.get("mapName"));
            outs.add("halfList", halves);
            outs.addProperty("currentRound", rounds.size());
            outs.addProperty("currentHalf", half == null ? 0 : half.get("half").getAsInt());
            outs.addProperty("hostCamp", half == null ? camp : half.get("hostCamp").getAsInt());
            outs.addProperty("awayCamp", half == null ? 3 - camp : half.get("awayCamp").getAsInt());
            outs.addProperty("hostBattleScore", String.valueOf(score[0]));
            outs.addProperty("awayBattleScore", String.valueOf(score[1]));
            String[] firsts = {"r1Id", "r16Id", "win5Id", "win10Id"};
            for (String side : new String[]{"host", "away"}) {
                JsonArray achieved = new JsonArray();
                for (int f = 0; f < firsts.length; f++) {
                    if (Routes.str(match, side + "Id").equals(Routes.str(battle, firsts[f]))) {
                        achieved.add(7 + f);
                    }
                }
                outs.add(side + "AchieveList", achieved);
            }
            return outs;
        });
        // A CS:GO battle's players: each team's with their stat line of the battle (the seed's
        // esportPlayerStats of its match and battleId), and the rounds it won by each way.
        server.route(GAME + "cs/outs/players", r -> {
            JsonObject battle = battle(store, r.required("battleId"), "rounds");
            JsonObject match = match(store, Routes.str(battle, "matchId"));
            String[] ways = {"wipeOutCount", "successfulBombDisposalCount", "bombExplosionCount", "targetRescuedCount"};
            JsonArray teams = new JsonArray();
            for (String side : new String[]{"host", "away"}) {
                String teamId = Routes.str(match, side + "Id");
                JsonObject team = new JsonObject();
                team.addProperty("teamId", teamId);
                team.add("teamName", team(store, teamId).get("teamName"));
                JsonArray players = new JsonArray();
                lines(store, battle, teamId).forEach(players::add);
                JsonObject total = new JsonObject();
                for (String way : ways) {
                    total.addProperty(way, 0);
                }
                for (JsonElement round : battle.getAsJsonArray("rounds")) {
                    if (teamId.equals(Routes.str(round.getAsJsonObject(), "winTeamId"))) {
                        DataLibraryRoutes.add(total, ways[round.getAsJsonObject().get("winReason").getAsInt() - 1], 1);
                    }
                }
                team.add("players", players);
                team.add("battleTotalVO", total);
                teams.add(team);
            }
            return teams;
        });
        // A DOTA2, LOL or KOG battle's players (an id of its match's battleIds): for each team, the
        // host first, a header (itemType 1) with its camp (the host's the battle's hostCamp, else 1:
        // Radiant or blue; the guest's the other), whether it won, and its players' kills, deaths,
        // assists and gold summed; then its players (itemType 0) with their stat line of the battle
        // (the seed's esportPlayerStats of its match and battleId, with their items), their gold and
        // experience a minute of its timePlayed, their KDA ((kills + assists) / deaths, at least 1)
        // and their share in percent of the team's kills that they killed or assisted.
        server.route(GAME + "dota/outs/players", r -> {
            JsonObject battle = battle(store, r.required("battleId"), "timePlayed");
            JsonObject match = match(store, Routes.str(battle, "matchId"));
            double minutes = battle.get("timePlayed").getAsDouble() / 60;
            int hostCamp = "2".equals(Routes.str(battle, "hostCamp")) ? 2 : 1;
            String[][] fields = {{"statKill", "kills"}, {"statDeath", "deaths"}, {"statAssists", "assists"}, {"statGold", "gold"},
                    {"statLevel", "level"}, {"statKillSoldier", "lastHits"}, {"statKillSelfSoldier", "denies"}, {"statHeroDamage", "heroDamage"},
                    {"bear", "damageTaken"}, {"heroImg", "heroImg"}, {"equipmentImgList", "items"}, {"playerRuneList", "runes"},
                    {"summonerSpellsOneImg", "spellOneImg"}, {"summonerSpellsTwoImg", "spellTwoImg"}, {"playerCnName", "playerCnName"}};
            JsonArray rows = new JsonArray();
            for (String side : new String[]{"host", "away"}) {
                String teamId = Routes.str(match, side + "Id");
                List<JsonObject> lines = lines(store, battle, teamId);
                JsonObject header = new JsonObject();
                header.addProperty("itemType", 1);
                header.addProperty("hostFlag", side.equals("host"));
                header.addProperty("win", teamId.equals(Routes.str(battle, "winnerId")));
                header.addProperty("camp", side.equals("host") ? hostCamp : 3 - hostCamp);
                for (String[] field : Arrays.copyOfRange(fields, 0, 4)) {
                    header.addProperty(field[0], lines.stream().mapToLong(l -> l.get(field[1]).getAsLong()).sum());
                }
                rows.add(header);
                for (JsonObject line : lines) {
                    JsonObject row = new JsonObject();
                    row.add("camp", header.get("camp"));
                    for (String[] field : fields) {
                        row.add(field[0], line.get(field[1]));
                    }
                    row.addProperty("statXpPerMin", String.valueOf(Math.round(line.get("xp").getAsDouble() / minutes)));
                    row.addProperty("statGoldPerMin", String.valueOf(Math.round(line.get("gold").getAsDouble() / minutes)));
                    double takes = line.get("kills").getAsDouble() + line.get("assists").getAsDouble();
                    row.addProperty("kda", String.format("%.1f", takes / Math.max(line.get("deaths").getAsDouble(), 1)));
                    row.addProperty("participationRate", String.valueOf(Math.round(100 * takes / Math.max(header.get("statKill").getAsDouble(), 1))));
                    rows.add(row);
                }
            }
            return rows;
        });
        // A DOTA2 or LOL battle's lineup: for each team, the host sent first (hostFlag), a title row
        // (itemType 1), then the heroes its players play in the battle (itemType 2), each with the
        // rates in percent, over the decided battles (with a winner) of the store's lines of the
        // hero, that the team that played it won and took the first blood, tower, five and ten kills.
        server.route(GAME + "dota/battles", r -> {
            JsonObject battle = battle(store, r.required("battleId"), "timePlayed");
            JsonObject match = match(store, Routes.str(battle, "matchId"));
            String[][] rates = {{"wRate", "winnerId"}, {"oneBloodRate", "firstBloodId"}, {"oneTowerRate", "firstTowerId"},
                    {"fiveKillRate", "fiveKillsId"}, {"tenKillRate", "tenKillsId"}};
            JsonArray rows = new JsonArray();
            for (String side : new String[]{"host", "away"}) {
                String teamId = Routes.str(match, side + "Id");
                JsonObject title = new JsonObject();
                title.addProperty("itemType", 1);
                title.addProperty("hostFlag", teamId.equals(r.param("hostId", "")));
                rows.add(title);
                for (JsonObject line : lines(store, battle, teamId)) {
                    List<JsonObject> plays = new ArrayList<>();
                    for (JsonObject l : store.where("esportPlayerStats", l -> Routes.str(l, "heroName").equals(Routes.str(line, "heroName")))) {
                        for (JsonObject b : store.where("esportBattles", b -> battleId(b).equals(battleId(l)))) {
                            JsonObject play = b.deepCopy();
                            play.addProperty("teamId", Routes.str(store.find("esportPlayers", "id", Routes.str(l, "playerId")), "teamId"));
                            plays.add(play);
                        }
                    }
                    JsonObject row = new JsonObject();
                    row.addProperty("itemType", 2);
                    row.add("heroName", line.get("heroName"));
                    row.add("heroImg", line.get("heroImg"));
                    for (String[] rate : rates) {
                        row.addProperty(rate[0], String.valueOf(Math.round(percent(plays, p -> Routes.str(p, "teamId").equals(Routes.str(p, rate[1])), p -> p.has("winnerId")))));
                    }
                    rows.add(row);
                }
            }
            return rows;
        });
        // A CS:GO match's head-to-head: the battles of the two teams' finished matches against
        // each other before it, newest first, each with its rounds and whether the match's host
        // won it and took round 1, round 16 and the first five and ten rounds; and each team's
        // count of those.
        server.route(GAME + "history/battle", r -> {
            JsonObject match = match(store, r.required("matchId"));
            String[] teamIds = {Routes.str(match, "hostId"), Routes.str(match, "awayId")};
            String[][] firsts = {{"isWinner", "winnerId", "winCount"}, {"r1", "r1Id", "r1Count"}, {"r16", "r16Id", "r16Count"},
                    {"win5", "win5Id", "win5Count"}, {"win10", "win10Id", "win10Count"}};
            JsonObject[] totals = {new JsonObject(), new JsonObject()};
            for (String[] first : firsts) {
                for (JsonObject total : totals) {
                    total.addProperty(first[2], 0);
                }
            }
            JsonArray battles = new JsonArray();
            for (JsonObject m : played(store, match, teamIds[0])) {
                if (!teamIds[1].equals(Routes.str(m, "hostId")) && !teamIds[1].equals(Routes.str(m, "awayId"))) {
                    continue;
                }
                for (JsonObject b : battles(store, m)) {
                    JsonObject row = battleRow(store, m);
                    row.add("hostScore", b.get("hostScore"));
                    row.add("awayScore", b.get("awayScore"));
                    row.add("mapName", b.get("mapName"));
                    for (String[] first : firsts) {
                        row.addProperty(first[0], teamIds[0].equals(Routes.str(b, first[1])) ? 1 : 0);
                        for (int side = 0; side < 2; side++) {
                            DataLibraryRoutes.add(totals[side], first[2], teamIds[side].equals(Routes.str(b, first[1])) ? 1 : 0);
                        }
                    }
                    battles.add(row);
                }
            }
            JsonObject reply = new JsonObject();
            reply.add("hostBattleList", battles);
            reply.add("hostTotal", totals[0]);
            reply.add("awayTotal", totals[1]);
            return reply;
        });
        // The anchors live on an e-sports match (their room's match) and the others live now.
        server.route(Routes.LIVE + "/anonymous/app/esport/match/live", r -> MatchExtraRoutes.matchAnchors(routes, r.required("matchId")));
        // The data library's e-sports leagues of a game, one group each.
        server.route(GAME + "tournament/data/list", r -> {
            JsonArray groups = new JsonArray();
            for (JsonObject league : store.where("esportLeagues", l -> Routes.str(l, "sportType").equals(r.param("sportId", "")))) {
                JsonObject group = new JsonObject();
                group.add("id", league.get("leagueId"));
                group.add("cnName", league.get("leagueName"));
                group.add("sportId", league.get("sportType"));
                group.add("logo", league.get("logoUrl"));
                group.add("list", new JsonArray());
                groups.add(group);
            }
            return groups;
        });
        // A league's matches, earliest first, with their teams and scores.
        server.route(GAME + "tournament/matches", r -> {
            String id = r.required("id");
            List<JsonObject> matches = store.where("esportMatches", m -> id.equals(Routes.str(m, "tournamentId")));
            matches.sort(Comparator.comparingLong(m -> m.get("matchTime").getAsLong()));
            JsonArray list = new JsonArray();
            for (JsonObject m : matches) {
                list.add(matchRow(store, m, String.valueOf(r.uid())));
            }
            return list;
        });
        // A game's world ranking types: points (type 1) or TI (type 2).
        server.route(GAME + "world/ranking/types", r -> store.where("esportRankingTypes",
                t -> Routes.str(t, "sportId").equals(r.param("sportId", "")) && Routes.str(t, "type").equals(r.param("type", "1"))));
        // A page of a game's teams by their world points, most first (the seed keeps one figure for
        // every type).
        server.route(GAME + "world/ranking", r -> {
            List<JsonObject> teams = store.where("esportTeams", t -> Routes.str(t, "sportId").equals(r.param("sportId", "")));
            teams.sort(Comparator.comparingInt(t -> -t.get("worldPoints").getAsInt()));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject t : teams) {
                JsonObject row = new JsonObject();
                for (String field : new String[]{"teamId", "teamName", "teamLogo", "countryLogo"}) {
                    row.add(field, t.get(field));
                }
                row.addProperty("score", Routes.str(t, "worldPoints"));
                int change = t.get("rankChange").getAsInt();
                row.addProperty("changeType", Integer.signum(change));
                row.addProperty("rankChange", String.valueOf(Math.abs(change)));
                rows.add(row);
            }
            return Store.page(rows, r.intParam("page", 1), r.intParam("limit", 20));
        });
        // A league's teams, as its matches name them, each with its players.
        server.route(GAME + "team/members", r -> {
            JsonArray teams = new JsonArray();
            for (String teamId : teamsOf(store, r.required("id"))) {
                JsonObject team = team(store, teamId);
                JsonObject row = new JsonObject();
                row.addProperty("teamId", teamId);
                row.add("teamLogo", team.get("teamLogo"));
                row.add("competetionTeamName", team.get("teamName"));
                JsonArray players = new JsonArray();
                for (JsonObject player : players(store, teamId)) {
                    JsonObject p = new JsonObject();
                    p.add("logo", player.get("picUrl"));
                    p.add("playerName", player.get("playerName"));
                    players.add(p);
                }
                row.add("players", players);
                teams.add(row);
            }
            return teams;
        });
        // A team's header: its name, country, founding, world rank by points, its players, and
        // the asker's follow; a CS:GO team's is asked under a path of its own.
        ApiServer.Handler teamHeader = r -> {
            JsonObject team = team(store, r.required("teamId"));
            List<JsonObject> ranked = store.where("esportTeams", t -> Routes.str(t, "sportId").equals(Routes.str(team, "sportId")));
            ranked.sort(Comparator.comparingInt(t -> -t.get("worldPoints").getAsInt()));
            JsonObject data = new JsonObject();
            data.add("id", team.get("teamId"));
            data.add("teamName", team.get("teamName"));
            data.add("logoUrl", team.get("teamLogo"));
            data.add("countryName", team.get("countryName"));
            data.add("establishDate", team.get("establishDate"));
            data.addProperty("worldRank", ranked.indexOf(team) + 1);
            data.addProperty("isFollow", store.marked("esportTeam", String.valueOf(r.uid()), Routes.str(team, "teamId")) ? 1 : 0);
            JsonArray players = new JsonArray();
            players(store, Routes.str(team, "teamId")).forEach(players::add);
            data.add("players", players);
            return data;
        };
        server.route(GAME + "competition/data", teamHeader);
        server.route(GAME + "competition/data/cs", teamHeader);
        // A player's profile: name, position, country and team, and the asker's follow; a CS:GO
        // player's is asked under a path of its own.
        ApiServer.Handler playerInfo = r -> {
            JsonObject player = store.find("esportPlayers", "id", r.required("playerId"));
            if (player == null) {
                throw new Fail(ApiServer.NOT_FOUND, "no such player");
            }
            JsonObject team = team(store, Routes.str(player, "teamId"));
            JsonObject info = new JsonObject();
            info.add("playerId", player.get("id"));
            info.add("playerName", player.get("playerName"));
            info.add("playerPicUrl", player.get("picUrl"));
            info.addProperty("position", Routes.str(player, "position"));
            info.add("country", player.get("country"));
            info.add("fullNameTeam", team.get("teamName"));
            info.add("teamLogo", team.get("teamLogo"));
            info.addProperty("isFollow", store.marked("esportPlayer", String.valueOf(r.uid()), Routes.str(player, "id")) ? 1 : 0);
            return info;
        };
        server.route(GAME + "player/info", playerInfo);
        server.route(GAME + "player/info/cs", playerInfo);
        // The leagues a team has matches in.
        server.route(GAME + "team/tournaments", r -> {
            String teamId = r.required("teamId");
            Set<String> leagueIds = new LinkedHashSet<>();
            for (JsonObject m : store.where("esportMatches", m -> teamId.equals(Routes.str(m, "hostId")) || teamId.equals(Routes.str(m, "awayId")))) {
                leagueIds.add(Routes.str(m, "tournamentId"));
            }
            JsonArray leagues = new JsonArray();
            for (String leagueId : leagueIds) {
                JsonObject row = new JsonObject();
                row.addProperty("tournamentId", Integer.parseInt(leagueId));
                row.add("tournamentName", league(store, leagueId).get("leagueName"));
                leagues.add(row);
            }
            return leagues;
        });
        // A league's teams, each with its figures over its battles in the league's matches (the
        // seed's esportBattles): how many, the rates in percent of its wins and firsts and of its
        // wins after a first five or ten kills, minutes a battle, and its players' mean KDA. A
        // basketball league's best-teams tab asks it too, for its own league's id.
        server.route(GAME + "team/ranking", r -> {
            String id = r.required("id");
            if (store.find("esportLeagues", "leagueId", id) == null) {
                return DataLibraryRoutes.teamRanking(store, id);
            }
            JsonArray rows = new JsonArray();
            for (String teamId : teamsOf(store, id)) {
                JsonObject team = team(store, teamId);
                List<JsonObject> battles = store.where("esportBattles", b -> {
                    JsonObject m = store.find("esportMatches", "matchId", Routes.str(b, "matchId"));
                    return m != null && id.equals(Routes.str(m, "tournamentId"))
                            && (teamId.equals(Routes.str(m, "hostId")) || teamId.equals(Routes.str(m, "awayId")));
                });
                JsonObject row = new JsonObject();
                row.addProperty("teamId", teamId);
                row.add("teamName", team.get("teamName"));
                row.add("teamLogo", team.get("teamLogo"));
                row.addProperty("matchCount", battles.size());
                double minutes = 0;
                for (JsonObject b : battles) {
                    minutes += count(b, "timePlayed") / 60;
                }
                for (String[] rate : RANKING_RATES) {
                    row.addProperty(rate[0], percent(battles, b -> teamId.equals(Routes.str(b, rate[1])), b -> true));
                }
                row.addProperty("adWRFive", percent(battles, b -> teamId.equals(Routes.str(b, "winnerId")), b -> teamId.equals(Routes.str(b, "fiveKillsId"))));
                row.addProperty("adWRTen", percent(battles, b -> teamId.equals(Routes.str(b, "winnerId")), b -> teamId.equals(Routes.str(b, "tenKillsId"))));
                row.addProperty("ptime", battles.isEmpty() ? 0 : minutes / battles.size());
                List<JsonObject> lines = new ArrayList<>();
                for (JsonObject player : players(store, teamId)) {
                    lines.addAll(lines(store, id, player));
                }
                row.addProperty("kda", mean(store, lines, "kda"));
                rows.add(row);
            }
            return rows;
        });
        // A league's players (those of its teams), each with the means of their stat lines in the
        // league's matches (the seed's esportPlayerStats), for each game's path.
        ApiServer.Handler playerRanking = r -> {
            String id = r.required("id");
            league(store, id);
            JsonArray rows = new JsonArray();
            for (String teamId : teamsOf(store, id)) {
                for (JsonObject player : players(store, teamId)) {
                    List<JsonObject> lines = lines(store, id, player);
                    JsonObject row = new JsonObject();
                    row.addProperty("playerId", Routes.str(player, "id"));
                    row.add("playerName", player.get("playerName"));
                    row.add("playerLogo", player.get("picUrl"));
                    row.add("position", player.get("position"));
                    row.addProperty("matchCount", lines.size());
                    for (String stat : new String[]{"kpr", "apr", "dpr", "xpm", "gpm", "kda", "kast"}) {
                        row.addProperty(stat, mean(store, lines, stat));
                    }
                    rows.add(row);
                }
            }
            return rows;
        };
        for (String game : new String[]{"dota", "cs", "lol", "other"}) {
            server.route(GAME + "player/ranking/" + game, playerRanking);
        }
        // A match's odds (the Store's esportOdds: a company, the seed's oddsBooks, of the match or
        // a battle, and its changes [time, home, away], oldest first): a group a battle, the whole
        // match (battle 0) first, each company's opening ("0") and current values and whether the
        // last change raised or lowered them; the text of the groups, as the app asks for it.
        server.route(GAME + "match/odds", r -> {
            String matchId = Routes.str(match(store, r.required("matchId")), "matchId");
            Map<Integer, JsonArray> byBattle = new TreeMap<>();
            for (JsonObject odds : store.where("esportOdds", o -> Routes.str(o, "matchId").equals(matchId))) {
                JsonArray changes = odds.getAsJsonArray("changes");
                JsonArray last = changes.get(changes.size() - 1).getAsJsonArray();
                JsonArray before = changes.get(Math.max(changes.size() - 2, 0)).getAsJsonArray();
                JsonObject row = oddsRow(store, odds, last);
                for (int side = 1; side <= 2; side++) {
                    String name = side == 1 ? "home" : "away";
                    row.add(name + "Value0", changes.get(0).getAsJsonArray().get(side));
                    row.addProperty(name + "TeamAOdsUp", Double.compare(last.get(side).getAsDouble(), before.get(side).getAsDouble()));
                }
                byBattle.computeIfAbsent(odds.get("battleId").getAsInt(), b -> new JsonArray()).add(row);
            }
            JsonArray groups = new JsonArray();
            byBattle.values().forEach(groups::add);
            return new JsonPrimitive(groups.toString());
        });
        // A company's odds log of a match: its changes, of the match and its battles, newest first,
        // each with its return rate in percent.
        server.route(GAME + "match/odds/log", r -> {
            String matchId = Routes.str(match(store, r.required("matchId")), "matchId");
            List<JsonObject> rows = new ArrayList<>();
            String companyId = r.required("companyId");
            for (JsonObject odds : store.where("esportOdds", o -> Routes.str(o, "matchId").equals(matchId) && Routes.str(o, "bookId").equals(companyId))) {
                for (JsonElement change : odds.getAsJsonArray("changes")) {
                    JsonArray c = change.getAsJsonArray();
                    JsonObject row = oddsRow(store, odds, c);
                    row.addProperty("reBack", String.format("%.2f", 100 / (1 / c.get(1).getAsDouble() + 1 / c.get(2).getAsDouble())));
                    rows.add(row);
                }
            }
            rows.sort(Comparator.comparingLong((JsonObject row) -> row.get("updateTime").getAsLong()).reversed());
            return rows;
        });
        // The e-sports matches the user follows, of the game asked for (every game for none), by state.
        server.route("/live-esport-score/data/api/v1/match/follows", r -> {
            String owner = String.valueOf(r.uid());
            String[] states = {"uncoming", "going", "finish"};
            JsonObject lists = new JsonObject();
            for (String state : states) {
                lists.add(state, new JsonArray());
            }
            for (JsonObject m : matches(store, r.param("game", ""))) {
                if (store.marked("match", owner, Routes.str(m, "matchId"))) {
                    lists.getAsJsonArray(states[m.get("status").getAsInt() - 1]).add(item(store, m, owner));
                }
            }
            return lists;
        });
        // The events of the matches the user id sent follows, for the football list: a line each,
        // "matchId^team|typeId|second,...", as MatchEventParser reads it.
        server.route("/live-score/v1/app/match/follow/events", r -> {
            JsonArray lines = new JsonArray();
            for (JsonObject m : store.where("matches", m -> store.marked("match", r.param("userId", ""), Routes.str(m, "matchId")))) {
                lines.add(Routes.eventLine(store, Routes.str(m, "matchId")));
            }
            return lines;
        });
    }

    /** A player's stat lines (the seed's esportPlayerStats). */
    static List<JsonObject> lines(Store store, JsonObject player) {
        return store.where("esportPlayerStats", l -> Routes.str(l, "playerId").equals(Routes.str(player, "id")));
    }

    /** A player's stat lines of the league's matches. */
    static List<JsonObject> lines(Store store, String leagueId, JsonObject player) {
        List<JsonObject> lines = lines(store, player);
        lines.removeIf(l -> !leagueId.equals(Routes.str(store.find("esportMatches", "matchId", Routes.str(l, "matchId")), "tournamentId")));
        return lines;
    }

    /** One change of a company's odds, as MatchOdsItem and MatchOdsLogData read it. */
    static JsonObject oddsRow(Store store, JsonObject odds, JsonArray change) {
        JsonObject row = new JsonObject();
        row.add("matchId", odds.get("matchId"));
        row.add("battleId", odds.get("battleId"));
        row.add("companyId", odds.get("bookId"));
        row.add("companyName", store.find("oddsBooks", "id", Routes.str(odds, "bookId")).get("name"));
        row.add("homeValue", change.get(1));
        row.add("awayValue", change.get(2));
        row.add("updateTime", change.get(0));
        return row;
    }

    /** A match's battles (the seed's esportBattles). */
    static List<JsonObject> battles(Store store, JsonObject match) {
        return store.where("esportBattles", b -> Routes.str(b, "matchId").equals(Routes.str(match, "matchId")));
    }

    /** A battle's row as a match's recent data and head-to-head list it: the match, its time and host. */
    static JsonObject battleRow(Store store, JsonObject match) throws Fail {
        JsonObject row = item(store, match, "");
        row.addProperty("matchTime", String.valueOf(match.get("matchTime").getAsLong()));
        row.add("hostTeamId", match.get("hostId"));
        return row;
    }

    static double mean(Store store, List<JsonObject> lines, String stat) {
        double sum = 0;
        for (JsonObject line : lines) {
            sum += figure(store, line, stat);
        }
        return lines.isEmpty() ? 0 : sum / lines.size();
    }

    /**
     * A stat line's figure as the players' tabs and rankings average it: the line's own where the
     * store keeps it (a percentage without its sign), else counted from the line as the battles'
     * own routes keep it: kills, assists and deaths a round (a CS:GO battle's rounds, one a battle
     * of the other games), experience and gold a minute of its battle's timePlayed, the KDA that
     * dota/outs/players counts, and a CS:GO line's impact and rating by the published
     * approximations of the 2.0 rating from its kills, assists and deaths a round, KAST and ADR.
     */
    static double figure(Store store, JsonObject line, String stat) {
        if (line.has(stat)) {
            return Double.parseDouble(Routes.str(line, stat).replace("%", ""));
        }
        JsonObject battle = store.where("esportBattles", b -> battleId(b).equals(battleId(line))).stream().findFirst().orElse(new JsonObject());
        double rounds = battle.has("rounds") ? battle.getAsJsonArray("rounds").size() : 1;
        double minutes = Math.max(count(battle, "timePlayed") / 60, 1);
        double kpr = count(line, "kills") / rounds;
        double dpr = count(line, "deaths") / rounds;
        double apr = count(line, "assists") / rounds;
        double impact = 2.13 * kpr + 0.42 * apr - 0.41;
        switch (stat) {
            case "kpr": return kpr;
            case "apr": return apr;
            case "dpr": return dpr;
            case "xpm": return count(line, "xp") / minutes;
            case "gpm": return count(line, "gold") / minutes;
            case "kda": return (count(line, "kills") + count(line, "assists")) / Math.max(count(line, "deaths"), 1);
            case "impact": return impact;
            case "rating": return 0.0073 * figure(store, line, "kast") + 0.3591 * kpr - 0.5329 * dpr + 0.2372 * impact
                    + 0.0032 * figure(store, line, "adr") + 0.1587;
            default: return 0;
        }
    }

    /** A line's or battle's number of the field, 0 where it keeps none. */
    static double count(JsonObject o, String field) {
        return o.has(field) ? Double.parseDouble(Routes.str(o, field)) : 0;
    }

    /** Of the battles that count, the percentage that hit. */
    static double percent(List<JsonObject> battles, Predicate<JsonObject> hit, Predicate<JsonObject> counts) {
        long of = battles.stream().filter(counts).count();
        return of == 0 ? 0 : 100.0 * battles.stream().filter(counts).filter(hit).count() / of;
    }

    /** The teams of a league's matches, in the order they first play. */
    static Set<String> teamsOf(Store store, String leagueId) {
        Set<String> teamIds = new LinkedHashSet<>();
        for (JsonObject m : store.where("esportMatches", m -> leagueId.equals(Routes.str(m, "tournamentId")))) {
            teamIds.add(Routes.str(m, "hostId"));
            teamIds.add(Routes.str(m, "awayId"));
        }
        return teamIds;
    }

    static List<JsonObject> players(Store store, String teamId) {
        return store.where("esportPlayers", p -> teamId.equals(Routes.str(p, "teamId")));
    }

    static String day(long time) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(time));
    }

    static List<JsonObject> matches(Store store, String game) {
        return store.where("esportMatches", m -> game.isEmpty() || game.equals(Routes.str(m, "sportId")));
    }

    static JsonObject match(Store store, String id) throws Fail {
        JsonObject match = store.find("esportMatches", "matchId", id);
        if (match == null) {
            throw new Fail(ApiServer.NOT_FOUND, "no such match");
        }
        return match;
    }

    /** A team's finished matches before the match, newest first. */
    static List<JsonObject> played(Store store, JsonObject match, String teamId) {
        List<JsonObject> played = store.where("esportMatches", m -> m.get("status").getAsInt() == 3
                && m.get("matchTime").getAsLong() < match.get("matchTime").getAsLong()
                && (teamId.equals(Routes.str(m, "hostId")) || teamId.equals(Routes.str(m, "awayId"))));
        played.sort(Comparator.comparingLong((JsonObject m) -> m.get("matchTime").getAsLong()).reversed());
        return played;
    }

    static JsonObject league(Store store, String id) throws Fail {
        JsonObject league = store.find("esportLeagues", "leagueId", id);
        if (league == null) {
            throw new Fail(ApiServer.NOT_FOUND, "no such league");
        }
        return league;
    }

    static JsonObject team(Store store, String id) throws Fail {
        JsonObject team = store.find("esportTeams", "teamId", id);
        if (team == null) {
            throw new Fail(ApiServer.NOT_FOUND, "no such team");
        }
        return team;
    }

    /** A match as a league's and a team's match lists read it: its league, time, state, teams and scores. */
    static JsonObject matchRow(Store store, JsonObject m, String owner) throws Fail {
        JsonObject row = new JsonObject();
        row.add("id", m.get("matchId"));
        row.add("sportId", m.get("sportId"));
        row.add("tournamentId", m.get("tournamentId"));
        row.addProperty("tournamentName", Routes.str(league(store, Routes.str(m, "tournamentId")), "leagueName"));
        row.addProperty("matchTime", CommunityRoutes.format(m.get("matchTime").getAsLong()));
        row.add("status", m.get("status"));
        row.add("bo", m.get("bo"));
        for (String[] side : new String[][]{{"home", "host"}, {"away", "away"}}) {
            JsonObject team = team(store, Routes.str(m, side[1] + "Id"));
            row.add(side[0] + "TeamId", team.get("teamId"));
            row.add(side[0] + "TeamName", team.get("teamName"));
            row.add(side[0] + "TeamLogo", team.get("teamLogo"));
            row.add(side[0] + "TeamScore", m.get(side[1] + "Score"));
        }
        row.addProperty("hasFollow", store.marked("match", owner, Routes.str(m, "matchId")) ? 1 : 0);
        return row;
    }

    /** A battle's id as a match's detail lists it: the match's id and then the battle's number. */
    static String battleId(JsonObject battle) {
        return Routes.str(battle, "matchId") + Routes.str(battle, "battleId");
    }

    /** A battle whose course the store keeps: a CS:GO battle's rounds, another's timePlayed. */
    static JsonObject battle(Store store, String id, String kept) throws Fail {
        List<JsonObject> found = store.where("esportBattles", b -> id.equals(battleId(b)) && b.has(kept));
        if (found.isEmpty()) {
            throw new Fail(ApiServer.NOT_FOUND, "no " + kept + " of such a battle");
        }
        return found.get(0);
    }

    /** The stat lines of the team's players in the battle, each with its player's name and picture. */
    static List<JsonObject> lines(Store store, JsonObject battle, String teamId) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject player : players(store, teamId)) {
            for (JsonObject line : lines(store, player)) {
                if (battleId(line).equals(battleId(battle))) {
                    JsonObject row = line.deepCopy();
                    row.add("playerCnName", player.get("playerName"));
                    row.add("playerPicUrl", player.get("picUrl"));
                    rows.add(row);
                }
            }
        }
        return rows;
    }

    /** A match as the lists (MatchItem) and the detail (MatchInfo) read it: its league and teams by name. */
    static JsonObject item(Store store, JsonObject m, String owner) throws Fail {
        JsonObject item = m.deepCopy();
        JsonObject league = league(store, Routes.str(m, "tournamentId"));
        item.add("matchType", m.get("sportId"));
        item.add("leagueId", m.get("tournamentId"));
        item.add("leagueName", league.get("leagueName"));
        item.add("tournamentName", league.get("leagueName"));
        item.add("tournamentLogo", league.get("logoUrl"));
        for (String side : new String[]{"host", "away"}) {
            JsonObject team = team(store, Routes.str(m, side + "Id"));
            item.add(side + "Name", team.get("teamName"));
            item.add(side + "Logo", team.get("teamLogo"));
        }
        item.addProperty("hasFollow", store.marked("match", owner, Routes.str(m, "matchId")) ? 1 : 0);
        return item;
    }
}
