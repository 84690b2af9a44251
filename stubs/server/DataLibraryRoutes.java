// Part of the API server stand-in: the data library's paths (recent and hot leagues,
// a league's info, seasons and rounds, world rankings, standings and their stages, a team's page and
// transfers), computed from the Store's leagues, seasons, matches, world ranks and transfers.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import server.ApiServer.Fail;

final class DataLibraryRoutes {

    private DataLibraryRoutes() {
    }

    static void register(Routes routes) {
        ApiServer server = routes.server;
        Store store = routes.store;
        // A sport's leagues that have matches, the one whose match is nearest to now first, each with
        // its count of today's matches, as the day's list has them.
        server.route("/live-score/recentTournament/list", r -> {
            String sportId = r.param("sportId", "1");
            long now = System.currentTimeMillis();
            List<JsonObject> leagues = store.where("leagues", l -> Routes.str(l, "sportType").equals(sportId)
                    && !store.where("matches", m -> Routes.str(m, "leagueId").equals(Routes.str(l, "leagueId"))).isEmpty());
            leagues.sort(Comparator.comparingLong(l -> nearest(store, Routes.str(l, "leagueId"), now)));
            List<JsonObject> today = routes.listed(r.intParam("sportId", 1), null, "", false, List.of());
            List<JsonObject> recent = new ArrayList<>();
            for (JsonObject league : leagues) {
                JsonObject row = routes.tournament(league, Routes.leagueOwner(r));
                row.addProperty("matchNum", String.valueOf(today.stream().filter(m -> Routes.str(m, "leagueId").equals(Routes.str(league, "leagueId"))).count()));
                recent.add(row);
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
        // A league's header: its name, colour, teams counted from its matches, and the asker's follow.
        server.route("/live-score/v9/league/info", r -> {
            JsonObject league = league(store, r.required("leagueId"));
            List<JsonObject> matches = store.where("matches", m -> Routes.str(m, "leagueId").equals(Routes.str(league, "leagueId")));
            Set<String> teams = new HashSet<>();
            JsonObject info = new JsonObject();
            for (JsonObject m : matches) {
                teams.add(Routes.str(m, "hostTeamId"));
                teams.add(Routes.str(m, "guestTeamId"));
                info.add("leagueColor", m.get("leagueColor"));
            }
            info.add("cnName", league.get("leagueName"));
            info.add("enName", league.get("leagueName"));
            info.addProperty("logoUrl", "");
            info.addProperty("teamNum", String.valueOf(teams.size()));
            info.addProperty("followFlag", store.marked("tournament", Routes.leagueOwner(r), Routes.str(league, "leagueId")) ? 1 : 0);
            return info;
        });
        // A user's (or device's) hot leagues, added and removed from a league's page; each answers
        // how many are followed against the app's limit of 30.
        server.route("/live-score/add/follow/hot/tournament", r -> hot(store, r, true));
        server.route("/live-score/remove/follow/hot/tournament", r -> hot(store, r, false));
        // A league's seasons, the seed's of its id, the newest first, each named by its year.
        server.route("/live-score/v4/league/seasons", r -> {
            String leagueId = Routes.str(league(store, r.required("leagueId")), "leagueId");
            List<JsonObject> ofLeague = store.where("seasons", s -> Routes.str(s, "leagueId").equals(leagueId));
            ofLeague.sort(Comparator.comparing((JsonObject s) -> Routes.str(s, "year")).reversed());
            JsonArray seasons = new JsonArray();
            for (JsonObject s : ofLeague) {
                JsonObject season = new JsonObject();
                season.add("seasonId", s.get("seasonId"));
                season.add("seasonName", s.get("year"));
                season.add("year", s.get("year"));
                season.addProperty("tournamentId", leagueId);
                seasons.add(season);
            }
            JsonObject reply = new JsonObject();
            reply.add("seasons", seasons);
            return reply;
        });
        // World rankings: the clubs' confederations with their sizes ("ALL" for every club), the
        // clubs' ranking a page at a time, and the countries' by sport and gender.
        server.route("/live-score/data/bank/soccer/worldRank/clubRank/select", r -> {
            Map<String, Integer> sizes = new LinkedHashMap<>();
            sizes.put("ALL", 0);
            for (JsonObject club : store.where("worldRanks", w -> Routes.str(w, "rankType").equals("club"))) {
                sizes.merge("ALL", 1, Integer::sum);
                sizes.merge(Routes.str(club, "confederation"), 1, Integer::sum);
            }
            JsonArray selects = new JsonArray();
            for (Map.Entry<String, Integer> e : sizes.entrySet()) {
                JsonObject select = new JsonObject();
                select.addProperty("confederation", e.getKey());
                select.addProperty("size", e.getValue());
                selects.add(select);
            }
            return selects;
        });
        server.route("/live-score/data/bank/soccer/worldRank/clubRank", r -> {
            List<JsonObject> rows = worldRank(store, "club", 0, r.param("confederation", ""));
            JsonObject page = new JsonObject();
            page.add("list", Store.slice(rows, r.intParam("pageNum", 1), r.intParam("pageSize", 100)));
            return page;
        });
        server.route("/live-score/data/bank/soccer/worldRank/countryRank",
                r -> worldRank(store, "soccer", r.intParam("gender", 0), r.param("confederation", "")));
        server.route("/live-score/data/bank/basketball/worldRank/countryRank",
                r -> worldRank(store, "basketball", r.intParam("gender", 0), r.param("confederation", "")));
        // A league's standings of its current season, the goal difference under FootBallRankBean's name.
        server.route("/live-score/web/index/soccer/integralRank", r -> {
            JsonObject list = new JsonObject();
            list.add("stat", standings(store, Routes.str(league(store, r.required("leagueId")), "seasonId"), 1, "goalDiffTotal"));
            JsonObject reply = new JsonObject();
            reply.add("list", new JsonArray());
            reply.getAsJsonArray("list").add(list);
            return reply;
        });
        // A basketball league's table of its current season, won and lost and the percent won; where
        // the league puts its teams in conferences (its categories, each a categoryName and teamIds),
        // one table of each, ranked within it.
        server.route("/live-score/web/index/basketball/integralRank", r -> {
            JsonObject league = league(store, r.required("leagueId"));
            List<JsonObject> categories = league.has("categories") ? Store.objects(league.getAsJsonArray("categories")) : List.of(new JsonObject());
            JsonObject reply = new JsonObject();
            reply.add("list", new JsonArray());
            for (JsonObject category : categories) {
                JsonArray stat = new JsonArray();
                for (JsonObject row : Store.objects(standings(store, Routes.str(league, "seasonId"), 1, "goalDifferential"))) {
                    if (!category.has("teamIds") || category.getAsJsonArray("teamIds").contains(row.get("teamId"))) {
                        stat.add(row);
                    }
                }
                JsonObject list = new JsonObject();
                list.add("categoryName", category.get("categoryName"));
                list.add("stat", basketballTable(stat, 100, true));
                reply.getAsJsonArray("list").add(list);
            }
            return reply;
        });
        // A season's stages: its one, the league's table, of the season's matches; the table counts
        // them all (type 1), each team's at home (2) or away (3), or their halves (4, 5), the goal
        // difference under ScoreDataBean's name.
        for (String path : new String[]{"/live-score/data/bank/soccer/integral/seasonStage", "/live-score/data/bank/basketball/rank/seasonStage"}) {
            server.route(path, r -> List.of(stage(store, r.required("seasonId"))));
        }
        for (String path : new String[]{"/live-score/data/bank/soccer/integral/integralRank", "/live-score/data/bank/basketball/team/rank"}) {
            server.route(path, r -> {
                JsonObject group = stage(store, r.required("seasonId"));
                group.add("promotions", new JsonArray());
                JsonArray stat = standings(store, r.required("seasonId"), r.intParam("type", 1), "goalDifferential");
                group.add("stat", path.contains("basketball") ? basketballTable(stat, 1, true) : stat);
                return List.of(group);
            });
        }
        // A season's rounds in its one stage, in the order their first matches are played; the
        // current one is that of the first match not finished. A round's matches by time.
        for (String sport : new String[]{"soccer", "basketball"}) {
            server.route("/live-score/data/bank/" + sport + "/schedule/round/select", r -> {
                String seasonId = r.required("seasonId");
                JsonObject stage = stage(store, seasonId);
                JsonObject reply = stage.deepCopy();
                JsonArray rounds = new JsonArray();
                String current = "";
                for (JsonObject m : ClubRoutes.season(routes, seasonId)) {
                    JsonObject round = new JsonObject();
                    round.add("round", m.get("round"));
                    round.add("boList", new JsonArray());
                    if (!rounds.contains(round)) {
                        rounds.add(round);
                    }
                    if (current.isEmpty() && m.get("status").getAsInt() != 4) {
                        current = Routes.str(m, "round");
                    }
                }
                stage.add("roundList", rounds);
                reply.addProperty("round", current.isEmpty() && !rounds.isEmpty() ? Routes.str(rounds.get(rounds.size() - 1).getAsJsonObject(), "round") : current);
                reply.addProperty("selectLevel", 2);
                reply.add("groupRoundBo", new JsonArray());
                reply.getAsJsonArray("groupRoundBo").add(stage);
                return reply;
            });
            server.route("/live-score/data/bank/" + sport + "/schedule/round/detail", r -> {
                String seasonId = r.required("seasonId");
                String round = r.required("round");
                JsonObject stage = stage(store, seasonId);
                JsonObject reply = new JsonObject();
                reply.add("currGroupId", stage.get("groupId"));
                reply.addProperty("currRound", round);
                JsonArray matches = new JsonArray();
                for (JsonObject m : ClubRoutes.season(routes, seasonId)) {
                    if (Routes.str(m, "round").equals(round)) {
                        matches.add(scheduleRow(m));
                    }
                }
                reply.add("matches", matches);
                return reply;
            });
        }
        // Every team's logo: the one placeholder image the stand-in holds (team-logo.png).
        byte[] logo = teamLogo();
        server.route("/logo/team.png", r -> logo);
        // A team's names as its latest match gives them, the placeholder logo; followFlag is the asker's follow.
        server.route("/live-score/data/bank/soccer/team/baseInfo", r -> {
            String teamId = r.required("teamId");
            List<JsonObject> played = routes.teamMatches(teamId);
            JsonObject last = played.get(played.size() - 1);
            String side = teamId.equals(Routes.str(last, "hostTeamId")) ? "host" : "guest";
            JsonObject info = new JsonObject();
            info.addProperty("teamId", Integer.parseInt(teamId));
            info.addProperty("sportId", 1);
            for (String name : new String[]{"cnName", "cnAlias", "enName", "enAlias"}) {
                info.add(name, last.get(side + "TeamName"));
            }
            info.addProperty("logoUrl", r.origin() + "/logo/team.png");
            info.addProperty("isCountry", 0);
            info.addProperty("followFlag", store.marked("team", r.uid(), teamId));
            return info;
        });
        // A team's matches of the asked seasons by time: all (hostGuestType 1), at home (2) or away
        // (3), each with its state.
        server.route("/live-score/data/bank/soccer/team/schedule/detail", r -> {
            String teamId = r.required("teamId");
            List<String> seasons = List.of(r.required("seasonIdArray").split(","));
            int venue = r.intParam("hostGuestType", 1);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject m : routes.teamMatches(teamId)) {
                if (seasons.contains(Routes.str(m, "seasonId")) && (venue == 1 || (venue == 2) == teamId.equals(Routes.str(m, "hostTeamId")))) {
                    rows.add(scheduleRow(m));
                }
            }
            return rows;
        });
        // A team's seasons by year, each with its leagues; the latest is the default one.
        server.route("/live-score/data/bank/soccer/team/timeSelect", r -> seasons(routes, r.required("teamId")));
        // A team's transfers from the seed's: the years that have any, newest first; a year's in and
        // out lists with their fees summed; the team page's summary of a year.
        server.route("/live-score/data/bank/soccer/team/addendum/playerTransfer/select", r -> {
            TreeSet<Integer> years = new TreeSet<>(Comparator.reverseOrder());
            for (JsonObject t : transfers(store, r.required("teamId"), "")) {
                years.add(t.get("year").getAsInt());
            }
            return years;
        });
        server.route("/live-score/data/bank/soccer/team/addendum/playerTransfer", r -> {
            JsonObject reply = new JsonObject();
            for (String kind : new String[]{"in", "out"}) {
                JsonArray list = new JsonArray();
                double fee = 0;
                for (JsonObject t : transfers(store, r.required("teamId"), r.param("year", ""))) {
                    if (t.get("transferType").getAsInt() == (kind.equals("in") ? 1 : 2)) {
                        list.add(t);
                        fee += t.get("transferFee").getAsDouble();
                    }
                }
                reply.add(kind + "List", list);
                reply.addProperty(kind.equals("in") ? "inPNum" : "outPlayerNum", list.size());
                reply.addProperty(kind + "TransferFee", fee);
                reply.addProperty(kind + "TransferFeeUnit", "M");
            }
            return reply;
        });
        server.route("/live-score/data/bank/soccer/team/survey/playerTransfer", r -> {
            List<JsonObject> year = transfers(store, r.required("teamId"), r.param("year", ""));
            double fee = 0;
            for (JsonObject t : year) {
                fee += t.get("transferFee").getAsDouble();
            }
            JsonObject survey = new JsonObject();
            JsonArray list = new JsonArray();
            year.forEach(list::add);
            survey.add("list", list);
            survey.addProperty("playerNum", year.size());
            survey.addProperty("transferFee", fee);
            survey.addProperty("transferFeeUnit", "M");
            return survey;
        });
    }

    static JsonObject hot(Store store, ApiServer.Req r, boolean on) throws Fail {
        String owner = Routes.leagueOwner(r);
        store.mark("tournament", owner, Routes.str(league(store, r.required("tournamentId")), "leagueId"), on);
        JsonObject reply = new JsonObject();
        reply.addProperty("flag", on);
        reply.addProperty("maxNum", 30);
        reply.addProperty("num", store.markedIds("tournament", owner).size());
        return reply;
    }

    /** A team's seasons by year from its matches, each with its leagues' seasons, the latest first and default. */
    static List<JsonObject> seasons(Routes routes, String teamId) throws Fail {
        Map<String, List<String>> seasonIds = new LinkedHashMap<>();
        Map<String, List<String>> leagues = new LinkedHashMap<>();
        for (JsonObject m : routes.teamMatches(teamId)) {
            String year = year(routes.store, Routes.str(m, "seasonId"));
            List<String> ids = seasonIds.computeIfAbsent(year, y -> new ArrayList<>());
            if (!ids.contains(Routes.str(m, "seasonId"))) {
                ids.add(Routes.str(m, "seasonId"));
                leagues.computeIfAbsent(year, y -> new ArrayList<>()).add(Routes.str(m, "leagueName"));
            }
        }
        List<JsonObject> seasons = new ArrayList<>();
        for (String year : seasonIds.keySet()) {
            JsonObject season = new JsonObject();
            season.addProperty("year", year);
            season.addProperty("seasonIdArray", String.join(",", seasonIds.get(year)));
            season.addProperty("leagueNameArray", String.join(",", leagues.get(year)));
            season.addProperty("defaultActive", false);
            seasons.add(0, season);
        }
        seasons.get(0).addProperty("defaultActive", true);
        return seasons;
    }

    /** The placeholder logo, from beside this class on the class path, else from stubs/server. */
    static byte[] teamLogo() {
        try (InputStream in = DataLibraryRoutes.class.getResourceAsStream("team-logo.png")) {
            return in != null ? in.readAllBytes() : Files.readAllBytes(Path.of("stubs", "server", "team-logo.png"));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** A team's transfers, of the given year unless that is empty. */
    static List<JsonObject> transfers(Store store, String teamId, String year) {
        return store.where("playerTransfers", t -> Routes.str(t, "teamId").equals(teamId) && (year.isEmpty() || Routes.str(t, "year").equals(year)));
    }

    /** A match as a schedule's row reads it: its state, normal-time and half-time scores under the row's names. */
    static JsonObject scheduleRow(JsonObject m) {
        JsonObject row = m.deepCopy();
        row.add("matchState", m.get("status"));
        row.add("hostTeamNormalScore", m.get("hostTeamScore"));
        row.add("guestTeamNormalScore", m.get("guestTeamScore"));
        row.addProperty("hostTeamHalfScore", Routes.str(m, "hostHalfScore"));
        row.addProperty("guestTeamHalfScore", Routes.str(m, "guestHalfScore"));
        return row;
    }

    /** A team's value: its players' market values summed (teamValue) in their unit (teamValueUnit, "" with no players). */
    static JsonObject squadValue(Store store, String teamId) {
        List<JsonObject> players = store.where("players", p -> Routes.str(p, "teamId").equals(teamId));
        JsonObject value = new JsonObject();
        value.addProperty("teamValue", Math.round(marketValue(players) * 100) / 100.0);
        value.addProperty("teamValueUnit", players.isEmpty() ? "" : Routes.str(players.get(0), "marketvalueUnit"));
        return value;
    }

    /** The players' market values summed, unrounded. */
    static double marketValue(List<JsonObject> players) {
        double total = 0;
        for (JsonObject player : players) {
            total += player.get("marketvalue").getAsDouble();
        }
        return total;
    }

    /** A season of the seed's seasons, with its league and year. */
    static JsonObject season(Store store, String seasonId) throws Fail {
        JsonObject season = store.find("seasons", "seasonId", seasonId);
        if (season == null) {
            throw new Fail(ApiServer.NOT_FOUND, "no such season: " + seasonId);
        }
        return season;
    }

    static String year(Store store, String seasonId) throws Fail {
        return Routes.str(season(store, seasonId), "year");
    }

    /** A season's one stage: its league's table, the group of its rounds too. */
    static JsonObject stage(Store store, String seasonId) throws Fail {
        JsonObject league = league(store, Routes.str(season(store, seasonId), "leagueId"));
        JsonObject stage = new JsonObject();
        stage.add("groupId", league.get("leagueId"));
        stage.add("groupName", league.get("leagueName"));
        return stage;
    }

    /**
     * A season's standings from its finished matches, all of them (type 1) or each team's at home (2)
     * or away (3), or their first (4) or second halves (5): three points a win, one a draw; ties go by
     * goal difference, under the name given, then goals scored.
     */
    static JsonArray standings(Store store, String seasonId, int type, String goalDifference) {
        Map<String, JsonObject> rows = new LinkedHashMap<>();
        for (JsonObject m : store.where("matches", m -> Routes.str(m, "seasonId").equals(seasonId) && m.get("status").getAsInt() == 4)) {
            for (String side : type == 2 ? new String[]{"host"} : type == 3 ? new String[]{"guest"} : new String[]{"host", "guest"}) {
                int goals = goals(m, side, type);
                int lost = goals(m, side.equals("host") ? "guest" : "host", type);
                JsonObject row = rows.computeIfAbsent(Routes.str(m, side + "TeamId"), id -> standing(m, side));
                add(row, "totalNum", 1);
                add(row, goals > lost ? "winNum" : goals == lost ? "drawNum" : "loseNum", 1);
                add(row, "goals", goals);
                add(row, "loseGoals", lost);
                add(row, goalDifference, goals - lost);
                add(row, "score", goals > lost ? 3 : goals == lost ? 1 : 0);
            }
        }
        List<JsonObject> stat = new ArrayList<>(rows.values());
        stat.sort(Comparator.comparingInt((JsonObject row) -> -row.get("score").getAsInt())
                .thenComparingInt(row -> -row.get(goalDifference).getAsInt())
                .thenComparingInt(row -> -row.get("goals").getAsInt()));
        JsonArray table = new JsonArray();
        for (JsonObject row : stat) {
            row.addProperty("rank", stat.indexOf(row) + 1);
            table.add(row);
        }
        return table;
    }

    /** A league's teams in its current season's table, each with its games and the percent it won, unrounded, in the e-sports ranking's names. */
    static JsonArray teamRanking(Store store, String leagueId) throws Fail {
        JsonArray table = basketballTable(standings(store, Routes.str(league(store, leagueId), "seasonId"), 1, "goalDifferential"), 100, false);
        for (JsonObject row : Store.objects(table)) {
            row.add("matchCount", row.get("totalNum"));
        }
        return table;
    }

    /**
     * A table's rows ranked by the share of its games each team won, the table's order kept where
     * it is the same; each with that share (adWR), a tenth of a percent rounded where asked, out of
     * the whole given (1, as the league page formats it, or 100, a percent) and its games behind the
     * first (gameBehind, "-" for none).
     */
    static JsonArray basketballTable(JsonArray table, double whole, boolean round) {
        List<JsonObject> rows = Store.objects(table);
        rows.sort(Comparator.comparingDouble(row -> -row.get("winNum").getAsDouble() / row.get("totalNum").getAsInt()));
        JsonArray ranked = new JsonArray();
        for (JsonObject row : rows) {
            JsonObject first = rows.get(0);
            row.addProperty("rank", ranked.size() + 1);
            double won = 1000.0 * row.get("winNum").getAsInt() / row.get("totalNum").getAsInt();
            row.addProperty("adWR", (round ? Math.round(won) : won) * whole / 1000);
            int halves = first.get("winNum").getAsInt() - row.get("winNum").getAsInt() + row.get("loseNum").getAsInt() - first.get("loseNum").getAsInt();
            row.addProperty("gameBehind", halves == 0 ? "-" : String.valueOf(halves / 2.0).replace(".0", ""));
            ranked.add(row);
        }
        return ranked;
    }

    /** A side's goals in the table's part of a match: its first half (type 4), its second (5), else all of it. */
    static int goals(JsonObject match, String side, int type) {
        int half = type == 4 || type == 5 ? match.get(side + "HalfScore").getAsInt() : 0;
        return type == 4 ? half : match.get(side + "TeamScore").getAsInt() - half;
    }

    static JsonObject standing(JsonObject match, String side) {
        JsonObject row = new JsonObject();
        row.add("teamId", match.get(side + "TeamId"));
        row.add("teamName", match.get(side + "TeamName"));
        row.add("teamLogo", match.get(side + "TeamLogo"));
        for (String field : new String[]{"totalNum", "winNum", "drawNum", "loseNum", "goals", "loseGoals", "score"}) {
            row.addProperty(field, 0);
        }
        return row;
    }

    /** Adds to a count, which starts at 0 where the object has none. */
    static void add(JsonObject row, String field, int amount) {
        row.addProperty(field, (row.has(field) ? row.get(field).getAsInt() : 0) + amount);
    }

    /**
     * One ranking's rows by points, each with its rank among all of that ranking and its change
     * from the rank its previous points gave; the confederation, when named, narrows the rows.
     */
    static List<JsonObject> worldRank(Store store, String rankType, int gender, String confederation) {
        List<JsonObject> all = store.where("worldRanks", w -> Routes.str(w, "rankType").equals(rankType) && w.get("gender").getAsInt() == gender);
        List<JsonObject> before = new ArrayList<>(all);
        before.sort(Comparator.comparingDouble(w -> -w.get("prePoint").getAsDouble()));
        all.sort(Comparator.comparingDouble(w -> -w.get("point").getAsDouble()));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject team : all) {
            if (!confederation.isEmpty() && !confederation.equals(Routes.str(team, "confederation"))) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("rank", all.indexOf(team) + 1);
            row.add("teamId", team.get("teamId"));
            row.add("teamName", team.get("teamName"));
            row.addProperty("teamLogo", "");
            row.add("point", team.get("point"));
            row.add("prePoint", team.get("prePoint"));
            row.addProperty("rankChange", before.indexOf(team) - all.indexOf(team));
            rows.add(row);
        }
        return rows;
    }

    static JsonObject league(Store store, String leagueId) throws Fail {
        JsonObject league = store.find("leagues", "leagueId", leagueId);
        if (league == null) {
            throw new Fail(ApiServer.NOT_FOUND, "no such league: " + leagueId);
        }
        return league;
    }

    static long nearest(Store store, String leagueId, long now) {
        long nearest = Long.MAX_VALUE;
        for (JsonObject m : store.where("matches", m -> Routes.str(m, "leagueId").equals(leagueId))) {
            nearest = Math.min(nearest, Math.abs(m.get("matchTime").getAsLong() - now));
        }
        return nearest;
    }
}
