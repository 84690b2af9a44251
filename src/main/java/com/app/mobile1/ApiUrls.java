package com.app.mobile1;

/**
 * Paths of the e-sports and match data service, and the full address of each on the API base.
 */
public class ApiUrls {
    public static final String PREFIX = StringConstants.API_PREFIX + "-esport-score/data/api/v1/game/";

    public static final String COMPETITION_DATA = PREFIX + "competition/data";
    public static final String COMPETITION_DATA_CS = PREFIX + "competition/data/cs";
    public static final String COMPETITION_DATA_KOG = PREFIX + "competition/data/kog";
    public static final String CSGO_LEAGUE = PREFIX + "csgo/league";
    public static final String CS_LOGS = PREFIX + "cs/logs";
    public static final String CS_MAPS = PREFIX + "cs/maps";
    public static final String CS_OUTS_MATCH = PREFIX + "cs/outs/match";
    public static final String CS_OUTS_PLAYERS = PREFIX + "cs/outs/players";
    public static final String CS_PLAYERS = PREFIX + "cs/players";
    public static final String CS_RECENT_MATCH_URL = PREFIX + "cs/recent/match";
    public static final String DOTA2_LEAGUE = PREFIX + "dota2/league";
    public static final String DOTA_BATTLES = PREFIX + "dota/battles";
    public static final String DOTA_PLAYERS = PREFIX + "dota/players";
    public static final String DOTA_OUTS_PLAYERS = PREFIX + "dota/outs/players";
    public static final String HERO_RANKING_DOTA = PREFIX + "hero/ranking/dota";
    public static final String HERO_RANKING_LOL = PREFIX + "hero/ranking/lol";
    public static final String HERO_RANKING_OTHER = PREFIX + "hero/ranking/other";
    public static final String HISTORY_BATTLE = PREFIX + "history/battle";
    public static final String INTEGRAL = PREFIX + "integral";
    public static final String INTEGRAL_PVP = PREFIX + "integral/pvp";
    public static final String INTEGRAL_STAGES = PREFIX + "integral/stages";
    public static final String KOG_HISTORY = PREFIX + "kog/history";
    public static final String KOG_LEAGUE = PREFIX + "kog/league";
    public static final String LOL_LEAGUE = PREFIX + "lol/league";
    public static final String LOL_LINEUP = PREFIX + "lol/lineup";
    public static final String MAP_RANKING = PREFIX + "map/ranking";
    public static final String MATCH_DETAIL = PREFIX + "match/detail";
    public static final String MATCH_FILTER = PREFIX + "match/filter";
    public static final String MATCH_LIST = PREFIX + "match/list";
    public static final String MATCH_ODDS = PREFIX + "match/odds";
    public static final String MATCH_ODDS_LOG = PREFIX + "match/odds/log";
    public static final String PLAYER_FOLLOW = PREFIX + "player/follow";
    public static final String PLAYER_INFO = PREFIX + "player/info";
    public static final String PLAYER_INFO_CS = PREFIX + "player/info/cs";
    public static final String PLAYER_RANKING_CS = PREFIX + "player/ranking/cs";
    public static final String PLAYER_RANKING_DOTA = PREFIX + "player/ranking/dota";
    public static final String PLAYER_RANKING_LOL = PREFIX + "player/ranking/lol";
    public static final String PLAYER_RANKING_OTHER = PREFIX + "player/ranking/other";
    public static final String RECENT_BATTLE = PREFIX + "recent/battle";
    public static final String RECENT_BATTLE_URL = PREFIX + "recent/battle";
    public static final String RECENT_MATCHES_FINISHED = PREFIX + "recent/matches/finished";
    public static final String RECENT_MATCHES_UPCOMING = PREFIX + "recent/matches/upcoming";
    public static final String RECENT_MATCH_URL = PREFIX + "recent/match";
    public static final String SCHEDULE = PREFIX + "schedule";
    public static final String SCHEDULE_BY_LEAGUE = PREFIX + "schedule/by/league";
    public static final String TEAM_HONOR = PREFIX + "team/honor";
    public static final String TEAM_INFO = PREFIX + "team/info";
    public static final String TEAM_INFO_BY_TYPE = PREFIX + "team/info/by/type";
    public static final String TEAM_MEMBERS = PREFIX + "team/members";
    public static final String TEAM_RANKING = PREFIX + "team/ranking";
    public static final String TEAM_TOURNAMENTS = PREFIX + "team/tournaments";
    public static final String TOURNAMENT_FOLLOW = PREFIX + "tournament/follow";
    public static final String TOURNAMENT_MATCHES = PREFIX + "tournament/matches";
    public static final String WORLD_RANKING = PREFIX + "world/ranking";
    public static final String WORLD_RANKING_TYPES = PREFIX + "world/ranking/types";

    public static String fullUrl(String path) {
        return ApiHelper.getBaseUrl() + path;
    }

    public static String buildUrl(String path) {
        return fullUrl(path);
    }

    public static String resolve(String path) {
        return fullUrl(path);
    }

    public static String getUrl(String path) {
        return fullUrl(path);
    }
}
