/*
 * Builds score and live service requests: most methods join ApiHelper.getBaseUrl() or
 * getLiveBaseUrl() with a path constant, add query or JSON fields, read the body as a bean, a list
 * or raw text, and subscribe with a success consumer and an ErrorConsumer. On success, results
 * usually pass through a static deliver helper. That helper may first reformat odds in place with
 * OddsFormatter, flag booked matches, parse keyed JSON objects or merge two responses. A few
 * methods only build the stream and leave subscription to the caller. Shared state is small: the
 * instance gson used by the instance parsers, the odds company list cached in KvStorage under one
 * key, and static fields such as LiveApiRepository.sportId and BookMatchCache.userResources, which
 * some requests read or overwrite.
 */
package com.app.mobile1;

import com.fennevo.mobile.kqd.ui.c.bean.MatchListPeriodAndStatsResponse;
import com.fennevo.mobile.kqd.ui.c.bean.MatchListOdsResponse;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;

import com.alibaba.fastjson.JSONArray;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;
import com.fennevo.mobile.anchor.MatchAnchorGroup;
import com.fennevo.mobile.baselib.api.data.AttentionResultBean;
import com.fennevo.mobile.baselib.api.data.BasketBallExendBean;
import com.fennevo.mobile.baselib.api.data.BasketBallPlayerCareerStat;
import com.fennevo.mobile.baselib.api.data.BasketBallPlayerInfo;
import com.fennevo.mobile.baselib.api.data.BasketBallPlayerMatch;
import com.fennevo.mobile.baselib.api.data.BasketBallRankBean;
import com.fennevo.mobile.baselib.api.data.BasketballPlayerStatBean;
import com.fennevo.mobile.baselib.api.data.BasketballPromotionChart;
import com.fennevo.mobile.baselib.api.data.FifaRankData;
import com.fennevo.mobile.baselib.api.data.FootBallRankBean;
import com.fennevo.mobile.baselib.api.data.FootballMatchEventProgress;
import com.fennevo.mobile.baselib.api.data.FootballPlayerAbility;
import com.fennevo.mobile.baselib.api.data.FootballPlayerTransferRecord;
import com.fennevo.mobile.baselib.api.data.FootballPromotionChart;
import com.fennevo.mobile.baselib.api.data.HotScoreBottomData;
import com.fennevo.mobile.baselib.api.data.IntegralAppendInfo;
import com.fennevo.mobile.baselib.api.data.IntegralTabBean;
import com.fennevo.mobile.baselib.api.data.LeagueInfo;
import com.fennevo.mobile.baselib.api.data.MatchBasketBallLineup;
import com.fennevo.mobile.baselib.api.data.MatchHalfFullInfoBean;
import com.fennevo.mobile.baselib.api.data.MatchLibBest;
import com.fennevo.mobile.baselib.api.data.MatchLibData;
import com.fennevo.mobile.baselib.api.data.MatchLibDataTab;
import com.fennevo.mobile.baselib.api.data.MatchLibRankData;
import com.fennevo.mobile.baselib.api.data.MatchLibSeasonResponse;
import com.fennevo.mobile.baselib.api.data.MatchLibTeamSeason;
import com.fennevo.mobile.baselib.api.data.MatchLineup;
import com.fennevo.mobile.baselib.api.data.MatchPhraseBean;
import com.fennevo.mobile.baselib.api.data.MatchPlanBean;
import com.fennevo.mobile.baselib.api.data.MatchSearch;
import com.fennevo.mobile.baselib.api.data.MatchTipsBean;
import com.fennevo.mobile.baselib.api.data.PtMatchBean;
import com.fennevo.mobile.baselib.api.data.PtRecord;
import com.fennevo.mobile.baselib.api.data.RoundInfoResponse;
import com.fennevo.mobile.baselib.api.data.ScheduleMatch;
import com.fennevo.mobile.baselib.api.data.ScheduleMatchResponse;
import com.fennevo.mobile.baselib.api.data.ScoreBasketballData;
import com.fennevo.mobile.baselib.api.data.ScoreData;
import com.fennevo.mobile.baselib.api.data.SeasonStageGroup;
import com.fennevo.mobile.baselib.api.data.SelectItem;
import com.fennevo.mobile.baselib.api.data.SoccerSurveyDigital;
import com.fennevo.mobile.baselib.api.data.SoccerSurveyInfo;
import com.fennevo.mobile.baselib.api.data.TeamArchive;
import com.fennevo.mobile.baselib.api.data.TeamDataTracking;
import com.fennevo.mobile.baselib.api.data.TennisMatchEventBean;
import com.fennevo.mobile.baselib.api.data.WorldCupBean;
import com.fennevo.mobile.baselib.api.entity.AnalysisFbHistory;
import com.fennevo.mobile.baselib.api.entity.AnalysisHistory;
import com.fennevo.mobile.baselib.api.entity.BaseGoalInfo;
import com.fennevo.mobile.baselib.api.entity.BasketFenChaBean;
import com.fennevo.mobile.baselib.api.entity.Bdan;
import com.fennevo.mobile.baselib.api.entity.ComitBookBean;
import com.fennevo.mobile.baselib.api.entity.ComitBookReqBody;
import com.fennevo.mobile.baselib.api.entity.CusDataBean;
import com.fennevo.mobile.baselib.api.entity.CusResDataBean;
import com.fennevo.mobile.baselib.api.entity.Distribution;
import com.fennevo.mobile.baselib.api.entity.GoalDistributeResult;
import com.fennevo.mobile.baselib.api.entity.LeaguePointGroup;
import com.fennevo.mobile.baselib.api.entity.MatchTeamInfo;
import com.fennevo.mobile.baselib.api.entity.RecentHistory;
import com.fennevo.mobile.baselib.api.entity.SingleScoreBean;
import com.fennevo.mobile.baselib.api.entity.TeamIntegralRecord;
import com.fennevo.mobile.baselib.api.entity.TeamRecentRecord;
import com.fennevo.mobile.baselib.api.entity.TennisMatchStatisticsBean;
import com.fennevo.mobile.baselib.api.entity.Trend;
import com.fennevo.mobile.baselib.data.SettingData;
import com.fennevo.mobile.baselib.data.UserInfo;
import com.fennevo.mobile.baselib.data.live.data.entity.LiveSearch;
import com.fennevo.mobile.baselib.data.live.data.entity.MatchInfo;
import com.fennevo.mobile.baselib.data.live.data.entity.UserResources;
import com.fennevo.mobile.baselib.entity.BaseBehavior;
import com.fennevo.mobile.baselib.entity.FollowedEntity;
import com.fennevo.mobile.baselib.entity.MatchLib;
import com.fennevo.mobile.baselib.entity.MatchLibGroup;
import com.fennevo.mobile.common.data.bean.BasketballPlayerInfoDetail;
import com.fennevo.mobile.common.data.bean.FootballCoachInfo;
import com.fennevo.mobile.common.data.bean.FootballJudgeInfo;
import com.fennevo.mobile.common.data.bean.FootballPlayerInfo;
import com.fennevo.mobile.common.data.bean.FootballPlayerInfoDetail;
import com.fennevo.mobile.common.im.entity.BaseballAllScore;
import com.fennevo.mobile.common.im.entity.BasketballScore;
import com.fennevo.mobile.common.im.entity.BasketballStatic;
import com.fennevo.mobile.common.im.entity.EventPhraseBean;
import com.fennevo.mobile.common.im.entity.FootballStatisticsSoccer;
import com.fennevo.mobile.common.im.entity.TennisMatchScore;
import com.fennevo.mobile.common.im.entity.TennisStat;
import com.fennevo.mobile.kqd.data.CompanyMatchOdd;
import com.fennevo.mobile.kqd.data.FilterConfig;
import com.fennevo.mobile.kqd.data.FilterOdsAllBean;
import com.fennevo.mobile.kqd.data.IndexHistoryData;
import com.fennevo.mobile.kqd.data.IndexHistoryItem;
import com.fennevo.mobile.kqd.data.IndexHistoryTotal;
import com.fennevo.mobile.kqd.data.MatchCountryResponse;
import com.fennevo.mobile.kqd.data.MatchEventFilterResponse;
import com.fennevo.mobile.kqd.data.MatchIndex;
import com.fennevo.mobile.kqd.data.MatchItemBean;
import com.fennevo.mobile.kqd.data.QueryOdsBookBeen;
import com.fennevo.mobile.kqd1.ui.profile.data.DataSubTotalBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

import rxhttp.wrapper.utils.GsonUtil;

/**
 * Builds the score-service requests and hands each result to its callback. Most requests bind to
 * the callback owner through LifecycleScopes.of; the few that don't are marked where they are
 * made. The fail helpers pass the error's code and message through unchanged unless noted.
 */
public class IndexRepository extends ApiHelper {

    /**
     * Must stay above every field that appends to it, because static fields are set in text order.
     */
    public static final String ScoreBaseUrl = StringConstants.BASE_PREFIX + "-score";

    /**
     * Built from BASE_PREFIX rather than ScoreBaseUrl, but the text is the same as ScoreBaseUrl +
     * "/v4/team/goalDistribute". getGoalDistribute puts ApiHelper.getBaseUrl() in front and sends
     * the caller's params map as given.
     */
    public static final String GoalDistributeUrl = StringConstants.BASE_PREFIX + "-score/v4/team/goalDistribute";

    /**
     * getAllRecentRecords reads this path into one TeamRecentRecord. Like the other path
     * constants, it becomes a full URL only once a base URL is put in front of it.
     */
    public static final String AllRecentRecordsUrl = StringConstants.BASE_PREFIX + "-score/v4/team/allRecentRecords";

    /**
     * Read by getTeamIntegralRank as one TeamIntegralRecord object. The integral rank paths
     * further down return lists instead.
     */
    public static final String TeamIntegralRankUrl = StringConstants.BASE_PREFIX + "-score/v4/team/teamIntegralRank";

    /**
     * Not final, unlike most URLs here, so it can be reassigned at run time.
     */
    public static String ContinuousStaticsGroupUrl = StringConstants.BASE_PREFIX + "-score/app/teams/continuous/statics/group";

    /**
     * requestMatchItem puts ApiHelper.getBaseUrl() in front of this path and getMatchItemById uses
     * it as it stands. Both send id and userId and read one MatchItemBean.
     */
    public static final String MatchDetailUrl = ScoreBaseUrl + "/v5/match/match";

    /**
     * getLeagueSeasons sends leagueId here and hands the MatchLibSeasonResponse straight to
     * onSuccess, with no deliver helper in between.
     */
    public static final String LeagueSeasonsUrl = ScoreBaseUrl + "/v4/league/seasons";

    public static final String QueryLeagueAndCountryUrl = ScoreBaseUrl + "/v4/league/queryLeagueAndCountry";

    public static final String LeagueAndCountryUrl = ScoreBaseUrl + "/v4/league/getLeagueAndCountry";

    public static final String LeagueByCountryUrl = ScoreBaseUrl + "/v4/league/getLeagueByCountry";

    public static final String LeagueRoundUrl = ScoreBaseUrl + "/v4/league/round";

    /**
     * getLeagueTeamRank sends seasonId as text and type as an int, and expects a list of
     * ScoreData.
     */
    public static final String LeagueTeamRankUrl = ScoreBaseUrl + "/v4/league/teamRank";

    /**
     * getSoccerIntegralSeasonStages reads the integral tabs for one seasonId from here as a list
     * of IntegralTabBean.
     */
    public static final String SoccerIntegralSeasonStageUrl = ScoreBaseUrl + "/data/bank/soccer/integral/seasonStage";

    /**
     * Gives the same ScoreData list type as LeagueTeamRankUrl, but getSoccerIntegralRank also
     * sends groupId and passes seasonId as a long.
     */
    public static final String SoccerIntegralRankUrl = ScoreBaseUrl + "/data/bank/soccer/integral/integralRank";

    /**
     * Keyed by leagueId only. getWebSoccerIntegralRank reads it as one FootBallRankBean.
     */
    public static final String WebSoccerIntegralRankUrl = ScoreBaseUrl + "/web/index/soccer/integralRank";

    /**
     * The basketball web rank, also keyed by leagueId only. It is read as one BasketBallRankBean.
     */
    public static final String WebBasketballIntegralRankUrl = ScoreBaseUrl + "/web/index/basketball/integralRank";

    /**
     * Has the same path text as SoccerSeasonRankExtendUrl below. getIntegralAppendInfo reads it as
     * IntegralAppendInfo with a long seasonId, and getSoccerSeasonExtend reads it as
     * MatchLibRankData.Extend with a String seasonId.
     */
    public static final String IntegralAppendInfoUrl = ScoreBaseUrl + "/data/bank/soccer/season/extend";

    /**
     * getSoccerPromotionChart sends groupId and a long seasonId here and expects a
     * FootballPromotionChart list.
     */
    public static final String SoccerPromotionChartUrl = ScoreBaseUrl + "/data/bank/soccer/integral/promotionChart";

    public static final String AllByStatusUrl = ScoreBaseUrl + "/v10/queryAllByStatus";

    public static final String RecoupByStatusUrl = ScoreBaseUrl + "/v13/recoup/queryAllByStatus";

    /**
     * getTournamentMatches sends its HashMap params here. An error carrying code 200 is turned
     * into onSuccess(null) by failTournamentMatches.
     */
    public static final String TournamentMatchAllUrl = ScoreBaseUrl + "/v9/tournamentMatch/getAll";

    public static final String ShooterRankUrl = ScoreBaseUrl + "/v5/player/shooterRank";

    public static final String MatchTeamRankUrl = ScoreBaseUrl + "/v6/match/queryTeamRank";

    /**
     * Built from BASE_PREFIX, and equal to ScoreBaseUrl + "/v9/filter". getFilterConfigs sends an
     * int type and reads a FilterConfig list.
     */
    public static final String FilterConfigUrl = StringConstants.BASE_PREFIX + "-score/v9/filter";

    public static final String MatchEventProgressUrl = ScoreBaseUrl + "/v8/queryMatchEventProgressBar";

    public static final String MatchEventProgressV9Url = StringConstants.BASE_PREFIX + "-score/v9/queryMatchEventProgressBar";

    /**
     * Equal to ScoreBaseUrl + "/app/soccer/match/trendChart". getSoccerTrendChart sends matchId
     * and reads one FootballMatchEventProgress.
     */
    public static final String SoccerTrendChartUrl = StringConstants.BASE_PREFIX + "-score/app/soccer/match/trendChart";

    /**
     * getSoccerContrast sends an int matchId and reads one FootballStatisticsSoccer.
     */
    public static final String SoccerContrastUrl = ScoreBaseUrl + "/v5/match/contrast/soccer";

    /**
     * getSoccerEvents reads a list of EventPhraseBean for one matchId.
     */
    public static final String SoccerEventsUrl = ScoreBaseUrl + "/soccer/match/events";

    /**
     * getBaseballScore reads the full BaseballAllScore for one matchId.
     */
    public static final String BaseballScoreUrl = ScoreBaseUrl + "/v5/match/baseball/score";

    /**
     * getTennisContrast reads one TennisMatchScore for a matchId.
     */
    public static final String TennisContrastUrl = ScoreBaseUrl + "/v5/match/contrast/tennis";

    public static final String TennisContrastStatUrl = ScoreBaseUrl + "/v5/match/contrast/tennis/stat";

    /**
     * getTennisStat reads this v6 path into one TennisStat.
     */
    public static final String TennisContrastStatV6Url = ScoreBaseUrl + "/v6/match/contrast/tennis/stat";

    /**
     * The answer is an object keyed by set number. getTennisEvents reads it as raw text so
     * parseTennisEvents can walk the keys.
     */
    public static final String TennisEventUrl = ScoreBaseUrl + "/match/tennis/event";

    /**
     * Read as raw text by getTennisStatistics so that parseTennisStatistics can pick the entries
     * by key.
     */
    public static final String TennisContrastStaticsUrl = ScoreBaseUrl + "/match/contrast/tennis/statics";

    /**
     * Equal to ScoreBaseUrl + "/soccer/match/lineup/new". getSoccerLineup reads one MatchLineup.
     */
    public static final String SoccerLineupUrl = StringConstants.BASE_PREFIX + "-score/soccer/match/lineup/new";

    /**
     * In this class it is read by getBasketballLineup, into a MatchBasketBallLineup.
     */
    public static final String MatchLineupUrl = StringConstants.BASE_PREFIX + "-score/v4/matchLineup/getMatchLineup";

    /**
     * getBasketballTeamStat reads one BasketballStatic for a matchId.
     */
    public static final String BasketballTeamStatUrl = ScoreBaseUrl + "/v7/queryBasketballTeamStat";

    /**
     * getPlayerStatDetail sends matchId, teamId and aggr here and passes the body on as text.
     */
    public static final String BasketballPlayerStatDetailUrl = ScoreBaseUrl + "/v9/info/match/player/stat/detail";

    /**
     * getMatchPhrasesV7 reads this path first. If it answers with an empty list, the event phrase
     * path below is requested instead.
     */
    public static final String MatchPhraseV7Url = ScoreBaseUrl + "/v7/queryMatchPhrase";

    /**
     * The fallback target of both the v7 and the v8 phrase reads. Its body is parsed off the
     * request thread by parseMatchPhrases.
     */
    public static final String MatchEventPhraseUrl = ScoreBaseUrl + "/v1/match/event/prase";

    /**
     * getIncrementMatchPhrases sends matchId and id here. Its list is delivered without any
     * fallback.
     */
    public static final String IncrementMatchPhraseUrl = StringConstants.BASE_PREFIX + "-score/v1/increment/queryMatchPhrase";

    /**
     * getMatchPhrasesV8 reads this path first. It falls back to the event phrase path when the
     * answer is null or empty.
     */
    public static final String MatchPhraseV8Url = ScoreBaseUrl + "/v8/queryMatchPhrase";

    /**
     * getBasketballContrast reads one BasketballScore for a matchId.
     */
    public static final String BasketballContrastUrl = ScoreBaseUrl + "/v6/match/contrast/basketball";

    /**
     * getBasketballPlayerStat reads one BasketballPlayerStatBean for a matchId.
     */
    public static final String BasketballPlayerStatUrl = ScoreBaseUrl + "/v7/queryBasketballPlayerStat";

    public static final String BasketballScoreDiffUrl = ScoreBaseUrl + "/query/score/diff/basketball";

    public static final String MatchTipsUrl = ScoreBaseUrl + "/v1/tips/%s";

    /**
     * %S writes the formatted argument in upper case. getMatchTipsList passes an Integer, whose
     * digits have no case, so tipsType 3 ends the path in /v1/tips/list/3.
     */
    public static final String MatchTipsListUrl = ScoreBaseUrl + "/v1/tips/list/%S";

    public static final String SoccerTeamSeasonStatListUrl = ScoreBaseUrl + "/v9/queryTeamSeasonStat4ListWithMatchId";

    public static final String TeamSeasonStatListUrl = ScoreBaseUrl + "/v9/queryTeamSeasonStat4List";

    /**
     * Shared by getHostAndGuestHistory and getHostAndGuestFbHistory. Both send the same params,
     * but one reads AnalysisHistory and the other AnalysisFbHistory.
     */
    public static final String HostAndGuestUrl = ScoreBaseUrl + "/v4/team/hostAndGuest";

    /**
     * getRecentRecords reads a RecentHistory from here. Its first-rate odds are reformatted in
     * place before delivery.
     */
    public static final String SoccerRecentRecordsUrl = ScoreBaseUrl + "/v4/team/recentRecords";

    /**
     * getUpcomingMatches reads an AnalysisHistory from here. It gets the same odds reformatting as
     * the host-and-guest history.
     */
    public static final String UpcomingMatchesUrl = ScoreBaseUrl + "/v4/team/uncoming3";

    /**
     * Gives the same LeaguePointGroup type as BasketballLeagueRankUrl. getMatchLeagueRank sends
     * the caller's params unchanged.
     */
    public static final String MatchLeagueRankUrl = ScoreBaseUrl + "/v8/queryMatchLeagueRank";

    /**
     * getGoalStat reads a list of Distribution. The rate path below returns one BaseGoalInfo
     * instead.
     */
    public static final String GoalStatUrl = ScoreBaseUrl + "/v9/queryGoalStat";

    /**
     * getGoalStatRate reads a single BaseGoalInfo built from the caller's params.
     */
    public static final String GoalStatRateUrl = ScoreBaseUrl + "/v10/queryGoalStatRate";

    public static final String CornerKicksRateUrl = ScoreBaseUrl + "/v9/queryCornerKicksRate";

    /**
     * Read as raw text. The parser passed to getCorrectScoreStat turns it into rows of Bdan.
     */
    public static final String CorrectScoreStatUrl = ScoreBaseUrl + "/v9/queryCorrectScoreStat";

    /**
     * Equal to ScoreBaseUrl + "/v10/match/bestStat". getMatchBestStat reads a list of
     * HotScoreBottomData.
     */
    public static final String MatchBestStatUrl = StringConstants.BASE_PREFIX + "-score/v10/match/bestStat";

    /**
     * Shared by getMatchOddsTrend, which parses the text with a caller-supplied function, and by
     * getMatchOddsTrendRaw, which hands the text over unparsed.
     */
    public static final String MatchOddsTrendUrl = ScoreBaseUrl + "/v9/queryMatchOTrend";

    /**
     * Equal to ScoreBaseUrl + "/v10/match/quarterStat". getQuarterStat reads a SingleScoreBean
     * list.
     */
    public static final String QuarterStatUrl = StringConstants.BASE_PREFIX + "-score/v10/match/quarterStat";

    /**
     * getBasketballRecentRecords reads an AnalysisHistory here and reformats its odds in place
     * before delivery.
     */
    public static final String BasketballRecentRecordsUrl = ScoreBaseUrl + "/v4/team/recentRecords/basketball";

    /**
     * getBasketballLeagueRank reads one LeaguePointGroup here, with the caller's params.
     */
    public static final String BasketballLeagueRankUrl = ScoreBaseUrl + "/v8/queryMatchLeagueRank/basketball";

    /**
     * Of the four book paths, reset and update are sent as JSON posts. Query and my-book are GETs
     * that carry no fields added by this class.
     */
    public static final String UserBookQueryUrl = StringConstants.BASE_PREFIX + "-score/query/user/book";
    public static final String UserBookResetUrl = StringConstants.BASE_PREFIX + "-score/reset/user/book";
    public static final String MyBookQueryUrl = StringConstants.BASE_PREFIX + "-score/query/my/book";
    public static final String UserBookUpdateUrl = StringConstants.BASE_PREFIX + "-score/update/user/book";

    public static final String LabelListLetterUrl = StringConstants.BASE_PREFIX + "-score/lable/list/letter";
    /**
     * getHotFollowTournaments reads this path as a plain list of strings.
     */
    public static final String HotFollowTournamentUrl = ScoreBaseUrl + "/v10/followTournament/hot";
    /**
     * searchTournaments sends its keyword here under the name "key", then tints the matching
     * characters of each result name.
     */
    public static final String KeyFollowTournamentUrl = ScoreBaseUrl + "/v10/followTournament/key";
    /**
     * getAllFollowTournaments sends continent and sportId, both as text, and reads MatchLibGroup
     * lists.
     */
    public static final String AllFollowTournamentUrl = ScoreBaseUrl + "/v10/followTournament/all";
    /**
     * getFollowTournamentList sends only userId and reads a MatchLib list.
     */
    public static final String FollowTournamentListUrl = ScoreBaseUrl + "/v10/followTournament/list";
    /**
     * Equal to ScoreBaseUrl + "/recentTournament/list". getRecentTournaments sends sportId as
     * text.
     */
    public static final String RecentTournamentListUrl = StringConstants.BASE_PREFIX + "-score/recentTournament/list";
    /**
     * setFollowTournaments posts userId and an org.json array named list to this path.
     */
    public static final String SetFollowTournamentUrl = StringConstants.BASE_PREFIX + "-score/v10/followTournament/set";
    public static final String BestStatTypeUrl = ScoreBaseUrl + "/v10/bestStat/type";
    public static final String BestStatListUrl = ScoreBaseUrl + "/v10/bestStat";
    /**
     * getLeagueInfo sends leagueId and userId and reads one LeagueInfo.
     */
    public static final String LeagueInfoUrl = ScoreBaseUrl + "/v9/league/info";

    /**
     * getRoundSelect picks one of the two select paths by sportType, and getRoundDetail picks one
     * of the two detail paths the same way.
     */
    public static final String SoccerRoundSelectUrl = ScoreBaseUrl + "/data/bank/soccer/schedule/round/select";
    public static final String BasketballRoundSelectUrl = ScoreBaseUrl + "/data/bank/basketball/schedule/round/select";
    public static final String SoccerRoundDetailUrl = ScoreBaseUrl + "/data/bank/soccer/schedule/round/detail";
    public static final String BasketballRoundDetailUrl = ScoreBaseUrl + "/data/bank/basketball/schedule/round/detail";

    /**
     * The add and remove paths take the same three fields, tournamentId, userId and sportType, and
     * both answer with an AttentionResultBean. Only the path differs.
     */
    public static final String AddHotTournamentUrl = StringConstants.BASE_PREFIX + "-score/add/follow/hot/tournament";
    public static final String RemoveHotTournamentUrl = StringConstants.BASE_PREFIX + "-score/remove/follow/hot/tournament";

    public static final String DataStatUrl = ScoreBaseUrl + "/v11/dataStat";
    public static final String DataStatTypeUrl = ScoreBaseUrl + "/v10/dataStat/type";
    /**
     * getSoccerDataStat sends the caller's params plus statType, which is turned into text first.
     */
    public static final String SoccerDataStatUrl = ScoreBaseUrl + "/data/bank/soccer/data/stat";
    /**
     * getSoccerDataTypes sends an int sportType here and reads MatchLibDataTab items.
     */
    public static final String SoccerDataTypeUrl = ScoreBaseUrl + "/data/bank/soccer/data/type";
    /**
     * getSoccerValueRank reads MatchLibRankData.PlayerRank rows for one seasonId.
     */
    public static final String SoccerValueRankUrl = ScoreBaseUrl + "/data/bank/soccer/info/valueRank";
    /**
     * getSoccerFifaRank reads MatchLibRankData.FifaRank rows for one seasonId. This is separate
     * from the country rank paths used by getWorldRank.
     */
    public static final String SoccerFifaRankUrl = ScoreBaseUrl + "/data/bank/soccer/info/fifaRank";
    /**
     * Has the same text as IntegralAppendInfoUrl, but is read as MatchLibRankData.Extend.
     */
    public static final String SoccerSeasonRankExtendUrl = ScoreBaseUrl + "/data/bank/soccer/season/extend";
    /**
     * getBasketballSeasonExtend reads one BasketBallExendBean for a seasonId.
     */
    public static final String BasketballSeasonExtendUrl = ScoreBaseUrl + "/data/bank/basketball/season/extend";
    /**
     * getClubRankSelects reads the club rank choices as a SelectItem list, with no parameters.
     */
    public static final String SoccerClubRankSelectUrl = ScoreBaseUrl + "/data/bank/soccer/worldRank/clubRank/select";
    /**
     * getWorldRank uses this path for rankType 1. Its rows sit inside the "list" field of the
     * answer object.
     */
    public static final String SoccerClubRankUrl = ScoreBaseUrl + "/data/bank/soccer/worldRank/clubRank";
    /**
     * getWorldRank uses the soccer and basketball country paths for rankType 2 and 3. Both answer
     * with a plain FifaRankData list.
     */
    public static final String SoccerCountryRankUrl = ScoreBaseUrl + "/data/bank/soccer/worldRank/countryRank";
    public static final String BasketballCountryRankUrl = ScoreBaseUrl + "/data/bank/basketball/worldRank/countryRank";

    public static final String SurveyInfoUrl = StringConstants.BASE_PREFIX + "-score/V10/survey/info";
    public static final String SurveyStatUrl = StringConstants.BASE_PREFIX + "-score/V10/survey/stat";
    public static final String SurveyBestUrl = StringConstants.BASE_PREFIX + "-score/V10/survey/best";
    /**
     * getCountryLeft sends its HashMap params here. An error carrying code 200 is turned into
     * onSuccess(null).
     */
    public static final String CountryLeftUrl = StringConstants.BASE_PREFIX + "-score/v2/queryCountryLeft";
    /**
     * getHistorySameOdd reads an IndexHistoryData here. The "type" entry in its params decides the
     * formatting afterwards.
     */
    public static final String HistorySameOddUrl = StringConstants.BASE_PREFIX + "-score/v10/historySameOdd";
    /**
     * getHistorySameOddInfo sends matchId, bookId and type and reads an IndexHistoryTotal list.
     */
    public static final String HistorySameOddInfoUrl = StringConstants.BASE_PREFIX + "-score/v10/historySameO/info";

    /**
     * getBasketFenCha sends its params here and reads a list of BasketFenChaBean.
     */
    public static final String MatchGapStatUrl = StringConstants.BASE_PREFIX + "-score/v10/match/gapStat";
    /**
     * requestMatchListPeriods reads each element of the answer as a String before
     * MatchPeriodMapper builds the response.
     */
    public static final String MatchListPeriodUrl = StringConstants.BASE_PREFIX + "-score/v1/app/match/list/period";
    /**
     * requestMatchListOds reads the odds the same way, and MatchOddsMapper turns the strings into
     * a MatchListOdsResponse.
     */
    public static final String MatchListOdsUrl = StringConstants.BASE_PREFIX + "-score/v1/app/match/list/ods";
    public static final String MatchListUrl = StringConstants.BASE_PREFIX + "-score/v1/app/match/list/o";
    public static final String MatchListExtendsUrl = StringConstants.BASE_PREFIX + "-score/v1/app/match/list/extends";
    public static final String MatchListInfoUrl = StringConstants.BASE_PREFIX + "-score/v1/app/match/list/info";
    public static final String MatchHotTagUrl = StringConstants.BASE_PREFIX + "-score/v1/app/match/hotTag";
    public static final String MatchFollowEventsUrl = StringConstants.BASE_PREFIX + "-score/v1/app/match/follow/events";
    public static final String MatchSearchUrl = StringConstants.BASE_PREFIX + "-score/v1/app/searchMatch";
    public static final String MatchPushSetListUrl = StringConstants.BASE_PREFIX + "-score/v1/match/push/set/list";
    /**
     * setMatchPush posts a body it builds by hand from the settings map to this path.
     */
    public static final String MatchPushSetUrl = StringConstants.BASE_PREFIX + "-score/v1/set/match/push";
    public static final String LeagueListUrl = StringConstants.BASE_PREFIX + "-score/v2/app/getLeagueList";

    /**
     * Uses the "-support" service suffix rather than "-score" like the paths around it.
     */
    public static final String EmulatorLiveReportUrl = StringConstants.BASE_PREFIX + "-support/android/emulator/live/data/report";

    /**
     * getSoccerSurveySchedule reads MatchPlanBean rows by seasonId. Unlike the basketball
     * schedule, no booked flags are set.
     */
    public static final String SoccerSurveyScheduleUrl = StringConstants.BASE_PREFIX + "-score/data/bank/soccer/survey/schedule";

    /**
     * Both the soccer and basketball digital paths are read into SoccerSurveyDigital.
     */
    public static final String SoccerSurveyDigitalUrl = StringConstants.BASE_PREFIX + "-score/data/bank/soccer/survey/digital";

    /**
     * Both survey info paths are read into SoccerSurveyInfo, whatever the sport.
     */
    public static final String SoccerSurveyInfoUrl = StringConstants.BASE_PREFIX + "-score/data/bank/soccer/survey/info";

    /**
     * getBasketballSurveySchedule reads MatchPlanBean rows here and flags those the user has
     * booked.
     */
    public static final String BasketballSurveyScheduleUrl = StringConstants.BASE_PREFIX + "-score/data/bank/basketball/survey/schedule";

    public static final String BasketballSurveyDigitalUrl = StringConstants.BASE_PREFIX + "-score/data/bank/basketball/survey/digital";

    public static final String BasketballSurveyInfoUrl = StringConstants.BASE_PREFIX + "-score/data/bank/basketball/survey/info";

    /**
     * addAppointment and cancelAppointment both post userId, taken from ApiHelper.getUid(), and
     * matchId to these paths.
     */
    public static final String AppointmentAddUrl = StringConstants.BASE_PREFIX + "-score/anonymous/v1/app/appointment/add";

    public static final String AppointmentCancelUrl = StringConstants.BASE_PREFIX + "-score/anonymous/v1/app/appointment/cancel";

    public static final String TeamTimeSelectUrl = StringConstants.BASE_PREFIX + "-score/data/bank/soccer/team/timeSelect";

    public static final String TeamBaseInfoUrl = StringConstants.BASE_PREFIX + "-score/data/bank/soccer/team/baseInfo";

    public static final String TeamUnfollowUrl = StringConstants.BASE_PREFIX + "-score/data/bank/soccer/team/teamUnFollow";

    public static final String TeamFollowUrl = StringConstants.BASE_PREFIX + "-score/data/bank/soccer/team/teamFollow";

    public static final String TeamSurveyScheduleUrl = StringConstants.BASE_PREFIX + "-score/data/bank/soccer/team/survey/schedule";

    public static final String TeamPlayerTransferUrl = StringConstants.BASE_PREFIX + "-score/data/bank/soccer/team/addendum/playerTransfer";

    public static final String TeamSurveyPlayerTransferUrl = StringConstants.BASE_PREFIX + "-score/data/bank/soccer/team/survey/playerTransfer";

    public static final String TeamSurveyDigitalUrl = StringConstants.BASE_PREFIX + "-score/data/bank/soccer/team/survey/digital";

    public static final String TeamSurveyInfoUrl = StringConstants.BASE_PREFIX + "-score/data/bank/soccer/team/survey/info";

    public static final String TeamTabSelectUrl = StringConstants.BASE_PREFIX + "-score/data/bank/soccer/team/tabSelect";

    public static final String TeamScheduleDetailUrl = StringConstants.BASE_PREFIX + "-score/data/bank/soccer/team/schedule/detail";

    public static final String TeamDataStatUrl = StringConstants.BASE_PREFIX + "-score/data/bank/soccer/team/data/stat";

    public static final String TeamLineupCoachUrl = StringConstants.BASE_PREFIX + "-score/data/bank/soccer/team/lineup/coach";

    public static final String TeamLineupPlayerUrl = StringConstants.BASE_PREFIX + "-score/data/bank/soccer/team/lineup/player";

    public static final String TeamLineupSelectUrl = StringConstants.BASE_PREFIX + "-score/data/bank/soccer/team/lineupSelect";

    public static final String TeamPlayerTransferSelectUrl = StringConstants.BASE_PREFIX + "-score/data/bank/soccer/team/addendum/playerTransfer/select";

    public static final String BasketballPlayerLineupUrl = StringConstants.BASE_PREFIX + "-score/data/bank/basketball/team/survey/playerLineup";

    public static final String BasketballPlayerLineupSizeUrl = StringConstants.BASE_PREFIX + "-score/data/bank/basketball/team/survey/playerLineupSize";

    public static final String BasketballPlayerDataStatUrl = StringConstants.BASE_PREFIX + "-score/data/bank/basketball/team/player/data/stat";

    public static final String BasketballLineupPlayerUrl = StringConstants.BASE_PREFIX + "-score/data/bank/basketball/team/lineup/player";

    /**
     * getMatchLabels sends an int type here and reads WorldCupBean items without any lifecycle
     * binding.
     */
    public static final String MatchLabelListUrl = StringConstants.BASE_PREFIX + "-score/lable/matchLableList";

    /**
     * getPlayerDetail picks between these two paths by isBasketball and reads both into
     * BasketBallPlayerInfo.
     */
    public static final String BasketballPlayerDetailUrl = StringConstants.BASE_PREFIX + "-score/app/data/bank/basketball/player/detail";
    public static final String SoccerPlayerDetailUrl = StringConstants.BASE_PREFIX + "-score/app/data/bank/soccer/player/detail";

    /**
     * getPlayerRecentMatchSeasons picks between the two timeSelect paths and reads
     * MatchLibTeamSeason rows.
     */
    public static final String BasketballRecentMatchTimeSelectUrl = StringConstants.BASE_PREFIX + "-score/app/data/bank/basketball/player/recent/match/timeSelect";

    public static final String SoccerRecentMatchTimeSelectUrl = StringConstants.BASE_PREFIX + "-score/app/data/bank/soccer/player/recent/match/timeSelect";

    /**
     * getPlayerCareerStat uses this path when isBasketball is true, together with the stageType
     * parameter.
     */
    public static final String BasketballCareerStatUrl = StringConstants.BASE_PREFIX + "-score/app/data/bank/basketball/player/career/stat";

    /**
     * getPlayerRecentMatches picks between the two recent-match paths and sends seasonIdArray as
     * one text value.
     */
    public static final String BasketballRecentMatchUrl = StringConstants.BASE_PREFIX + "-score/app/data/bank/basketball/player/recent/match";
    public static final String SoccerRecentMatchUrl = StringConstants.BASE_PREFIX + "-score/app/data/bank/soccer/player/recent/match";

    /**
     * The soccer counterpart used by getPlayerCareerStat, together with tournamentType instead of
     * stageType.
     */
    public static final String SoccerCareerStatUrl = StringConstants.BASE_PREFIX + "-score/app/data/bank/soccer/player/career/stat";
    /**
     * getPlayerAbility reads one FootballPlayerAbility by playerId.
     */
    public static final String SoccerPlayerAbilityUrl = StringConstants.BASE_PREFIX + "-score/app/data/bank/soccer/player/ability";
    /**
     * getPlayerTransfer reads one FootballPlayerTransferRecord by playerId.
     */
    public static final String SoccerPlayerTransferUrl = StringConstants.BASE_PREFIX + "-score/app/data/bank/soccer/player/transfer";
    /**
     * getSubTotals reads DataSubTotalBean rows. It sends the caller's params plus a String type.
     */
    public static final String SoccerPlayerSubTotalUrl = StringConstants.BASE_PREFIX + "-score/app/data/bank/soccer/player/subTotal";

    /**
     * These two are not final either, so both can be reassigned at run time.
     */
    public static String SoccerHalfFullAnalyzeUrl = ScoreBaseUrl + "/match/soccer/analyze/halfFull";
    public static String BasketballHalfFullAnalyzeUrl = ScoreBaseUrl + "/match/basketball/analyze/halfFullStat";

    /**
     * queryMatchesByIds sends eMatchIds and matchIds here and turns the MatchInfo list into a map.
     */
    public static final String MatchByIdsUrl = StringConstants.BASE_PREFIX + "-score/v10/queryMatchByIds";

    public static final String AttentionTournamentUrl = StringConstants.BASE_PREFIX + "-score/app/index/attention/tournament";

    public static final String ReportAttentionMatchUrl = StringConstants.BASE_PREFIX + "-score/app/report/attention/match";
    public static final String ReportReserveMatchUrl = StringConstants.BASE_PREFIX + "-score/app/report/reserve/match";

    /**
     * getSoccerBestTypes and getSoccerBestStat read these two "/new" soccer paths.
     */
    public static final String SoccerBestTypeUrl = StringConstants.BASE_PREFIX + "-score/data/bank/soccer/best/type/new";

    public static final String SoccerBestStatUrl = StringConstants.BASE_PREFIX + "-score/data/bank/soccer/best/stat/new";

    /**
     * getBasketballBestTypes and getBasketballBestStat use these. The basketball stat request
     * sends no hostGuestType.
     */
    public static final String BasketballBestTypeUrl = StringConstants.BASE_PREFIX + "-score/data/bank/basketball/best/type";
    public static final String BasketballBestStatUrl = StringConstants.BASE_PREFIX + "-score/data/bank/basketball/best/stat";

    /**
     * getBasketballSeasonStages reads SeasonStageGroup lists from here by seasonId.
     */
    public static final String BasketballRankSeasonStageUrl = StringConstants.BASE_PREFIX + "-score/data/bank/basketball/rank/seasonStage";
    /**
     * getBasketballTeamRank sends groupId, seasonId and type here and reads ScoreBasketballData
     * rows.
     */
    public static final String BasketballTeamRankUrl = StringConstants.BASE_PREFIX + "-score/data/bank/basketball/team/rank";
    /**
     * getBasketballPromotionChart sends groupId and seasonId, both as Strings. The soccer chart
     * takes seasonId as a long.
     */
    public static final String BasketballPromotionChartUrl = StringConstants.BASE_PREFIX + "-score/data/bank/basketball/rank/promotionChart";

    /**
     * Instance fields, so they are built from StringConstants each time a repository is created,
     * not once per class.
     */
    public String MatchBookIdUrl = StringConstants.BASE_PREFIX + "-score/v5/" + StringConstants.ODDS_PATH + "/match-id/book-id";

    /**
     * fetchOddsCompanies passes this through String.format without putting ApiHelper.getBaseUrl()
     * in front.
     */
    public String OdsBookListUrl = ScoreBaseUrl + "/v9/" + StringConstants.ODDS_BOOK_PATH;

    /**
     * MATCH_INDEX_PATH is appended straight after "/v5" with no slash added between them.
     * getMatchIndexes uses this path.
     */
    public String MatchUserStatUrl = StringConstants.BASE_PREFIX + "-score/v5" + StringConstants.MATCH_INDEX_PATH;

    /**
     * getMatchIndexDetail uses this path. INDEX_DETAIL_PATH is likewise appended with no separator
     * added.
     */
    public String MatchIndexUrl = ScoreBaseUrl + "/v5" + StringConstants.INDEX_DETAIL_PATH;

    /**
     * searchFilterOdds sends status, date and a bookId taken from the score settings to this path.
     */
    public String FilterOdsUrl = ScoreBaseUrl + "/v2/" + StringConstants.ODDS_PATH + "/filter/search";

    /**
     * Uses the "-esport-score" service. getEsportTournaments still puts ApiHelper.getBaseUrl() in
     * front of it.
     */
    public String EsportTournamentListUrl = StringConstants.BASE_PREFIX + "-esport-score/data/api/v1/game/tournament/data/list";

    public String AiMatchUrl = ScoreBaseUrl + "/openai/matches/" + StringConstants.AI_MATCH_PATH + "/%s";

    /**
     * markAiMatchRead formats the match id into the %s slot, then posts an empty form.
     */
    public String AiMatchReadUrl = ScoreBaseUrl + "/openai/matches/" + StringConstants.AI_MATCH_PATH + "/%s/read";

    /**
     * getAiMatch formats the match id into the %s slot of this v3 path.
     */
    public String AiMatchV3Url = StringConstants.BASE_PREFIX + "-score/openai/matches/" + StringConstants.AI_MATCH_PATH + "/v3/%s";

    /**
     * getAiUserRecord reads one PtRecord from here with the caller's params. It binds no lifecycle
     * and switches to the main thread.
     */
    public String AiUserRecordUrl = StringConstants.BASE_PREFIX + "-score/openai/matches/" + StringConstants.AI_MATCH_PATH + "/user/record";

    /**
     * Shared by the instance parsers. The static helpers make their own Gson.
     */
    public Gson gson;

    /**
     * Each repository builds its own Gson, so parsers on different repositories never share one
     * instance.
     */
    public IndexRepository() {
        super();
        gson = new Gson();
    }

    /**
     * Sends the caller's params map unchanged and reads one AnalysisHistory. The deliver helper
     * reformats first-rate odds before onSuccess.
     */
    public Disposable getHostAndGuestHistory(Map<String, String> params, ResultCallback5<AnalysisHistory> callback) {
        return getApi(RequestBuilder.get(ApiHelper.getBaseUrl() + HostAndGuestUrl))
                .addAll(params)
                .asClass(AnalysisHistory.class)
                .bindTo(LifecycleScopes.of(callback.getOwner()))
                .subscribe(history -> deliverHostAndGuestHistory(callback, history),
                        (ErrorConsumer) error -> failHostAndGuestHistory(callback, error));
    }

    /**
     * Reformats the odds of the first rate entry of each match in place, then delivers. Null
     * matches, and matches without rate detail or without that entry, are left untouched.
     */
    public static void deliverHostAndGuestHistory(ResultCallback5<AnalysisHistory> callback, AnalysisHistory history) throws Exception {
        // history and its match list must be non-null, because getMatches() is called before any
        // check. An empty list skips the loop and the history is delivered as received.
        for (int index = 0; index < history.getMatches().size(); index++) {
            // Every non-null match must be a MatchTeamInfo, since the cast is not checked.
            if (history.getMatches().get(index) != null
                    && history.getMatches().get(index).getRateDetail() != null
                    && history.getMatches().get(index).getRateDetail().get_$1() != null) {
                MatchTeamInfo.WfBean bean = history.getMatches().get(index).getRateDetail().get_$1();
                // these odds types get their values reformatted
                if (bean.getTypeId() == 1 || bean.getTypeId() == 121 || bean.getTypeId() == 13
                        || bean.getTypeId() == 132) {
                    // Only typeId 1, 121, 13 and 132 reach this point. Any other type is delivered
                    // with both values as received.
                    bean.setOvalueNum(OddsFormatter.format(bean.getOvalueNum()));
                    bean.setOvalue0Slash(OddsFormatter.format(bean.getOvalue0Slash()));
                }
            }
        }
        // Delivery comes after the whole loop, so the callback sees every qualifying entry already
        // reformatted. An exception from the formatter leaves the method before onSuccess.
        callback.onSuccess(history);
    }

    public static void failHostAndGuestHistory(ResultCallback5<AnalysisHistory> callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    /**
     * seasonId goes out as text and type as an int. deliverLeagueTeamRank passes the ScoreData
     * list on unchanged.
     */
    public Disposable getLeagueTeamRank(String seasonId, int type, ResultCallback5<List<ScoreData>> callback) {
        return getApi(RequestBuilder.get(ApiHelper.getBaseUrl() + LeagueTeamRankUrl)).add("seasonId", seasonId).add("type", type)
                .asList(ScoreData.class).bindTo(LifecycleScopes.of(callback.getOwner()))
                .subscribe(list -> deliverLeagueTeamRank(callback, list), (ErrorConsumer) error -> failLeagueTeamRank(callback, error));
    }

    public static void deliverLeagueTeamRank(ResultCallback5<List<ScoreData>> callback, List<ScoreData> list) throws Exception {
        callback.onSuccess(list);
    }

    public static void failLeagueTeamRank(ResultCallback5<List<ScoreData>> callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    /**
     * seasonId, groupId, round and bo are passed straight through as strings. sportType only picks
     * the path and is not sent.
     */
    public Disposable getRoundDetail(String seasonId, String groupId, String round, String bo, int sportType,
                                            ResultCallback5<ScheduleMatchResponse> callback) {
        // Sport type 1 picks the soccer round detail. Any other value picks basketball.
        String url = sportType == 1 ? SoccerRoundDetailUrl : BasketballRoundDetailUrl;
        return getApi(RequestBuilder.get(ApiHelper.getBaseUrl() + url)).add("seasonId", seasonId).add("bo", bo).add("groupId", groupId).add("round", round)
                .asClass(ScheduleMatchResponse.class).bindTo(LifecycleScopes.of(callback.getOwner())).subscribe(new Consumer2<ScheduleMatchResponse>() {
            // response and its match list must be non-null, since getMatches() is called without a
            // check. An empty list delivers the response as received.
            @Override
            public void accept(ScheduleMatchResponse response) throws Exception {
                // Every match has both Asian rate strings reformatted before delivery, whatever
                // its type. Each match must be a ScheduleMatch for the cast to hold.
                for (int index = 0; index < response.getMatches().size(); index++) {
                    // Every entry is dereferenced, so each one must be non-null. The history
                    // helpers, by contrast, skip null matches.
                    ScheduleMatch match = response.getMatches().get(index);
                    match.setAsiaRateStr(OddsFormatter.format(match.getAsiaRateStr()));
                    match.setAsiaRate2ndStr(OddsFormatter.format(match.getAsiaRate2ndStr()));
                }
                // onSuccess runs only after every match has both of its rate strings reformatted.
                callback.onSuccess(response);
            }
        }, (ErrorConsumer) error -> failRoundDetail(callback, error));
    }

    public static void failRoundDetail(ResultCallback5<ScheduleMatchResponse> callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    /**
     * Gives the same LeaguePointGroup type as getMatchLeagueRank, but reads the basketball path
     * with the caller's params.
     */
    public Disposable getBasketballLeagueRank(Map<String, String> params, ResultCallback5<LeaguePointGroup> callback) {
        return getApi(RequestBuilder.get(ApiHelper.getBaseUrl() + BasketballLeagueRankUrl)).addAll(params).asClass(LeaguePointGroup.class)
                .bindTo(LifecycleScopes.of(callback.getOwner()))
                .subscribe(group -> deliverBasketballLeagueRank(callback, group), (ErrorConsumer) error -> failBasketballLeagueRank(callback, error));
    }

    public static void deliverBasketballLeagueRank(ResultCallback5<LeaguePointGroup> callback, LeaguePointGroup group) throws Exception {
        callback.onSuccess(group);
    }

    public static void failBasketballLeagueRank(ResultCallback5<LeaguePointGroup> callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    /**
     * seasonId is a long here, while getSoccerIntegralSeasonStages takes a String. Each is added
     * as given.
     */
    public Disposable getSoccerPromotionChart(String groupId, long seasonId, ResultCallback5<List<FootballPromotionChart>> callback) {
        return getApi(RequestBuilder.get(ApiHelper.getBaseUrl() + SoccerPromotionChartUrl)).add("groupId", groupId).add("seasonId", seasonId)
                .asList(FootballPromotionChart.class).bindTo(LifecycleScopes.of(callback.getOwner()))
                .subscribe(list -> deliverSoccerPromotionChart(callback, list), (ErrorConsumer) error -> failSoccerPromotionChart(callback, error));
    }

    public static void deliverSoccerPromotionChart(ResultCallback5<List<FootballPromotionChart>> callback, List<FootballPromotionChart> list) throws Exception {
        callback.onSuccess(list);
    }

    public static void failSoccerPromotionChart(ResultCallback5<List<FootballPromotionChart>> callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    /**
     * Has no deliver helper: the success lambda calls onSuccess directly with the parsed response.
     */
    public Disposable getLeagueSeasons(String leagueId, ResultCallback5<MatchLibSeasonResponse> callback) {
        return getApi(RequestBuilder.get(ApiHelper.getBaseUrl() + LeagueSeasonsUrl)).add("leagueId", leagueId).asClass(MatchLibSeasonResponse.class)
                .bindTo(LifecycleScopes.of(callback.getOwner()))
                .subscribe(data -> callback.onSuccess(data), (ErrorConsumer) error -> failLeagueSeasons(callback, error));
    }

    public static void failLeagueSeasons(ResultCallback5<MatchLibSeasonResponse> callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    /**
     * Reads the basketball recent records with the caller's params. deliverBasketballRecentRecords
     * reformats the odds before delivery.
     */
    public Disposable getBasketballRecentRecords(Map<String, String> params, ResultCallback5<AnalysisHistory> callback) {
        return getApi(RequestBuilder.get(ApiHelper.getBaseUrl() + BasketballRecentRecordsUrl)).addAll(params).asClass(AnalysisHistory.class)
                .bindTo(LifecycleScopes.of(callback.getOwner()))
                .subscribe(history -> deliverBasketballRecentRecords(callback, history),
                        (ErrorConsumer) error -> failBasketballRecentRecords(callback, error));
    }

    /**
     * Same in-place odds reformatting as deliverHostAndGuestHistory, applied to the basketball
     * recent records.
     */
    public static void deliverBasketballRecentRecords(ResultCallback5<AnalysisHistory> callback, AnalysisHistory history) throws Exception {
        // A null history or match list throws here, before any callback runs. The null checks
        // below cover only the entries.
        for (int index = 0; index < history.getMatches().size(); index++) {
            if (history.getMatches().get(index) != null
                    && history.getMatches().get(index).getRateDetail() != null
                    && history.getMatches().get(index).getRateDetail().get_$1() != null) {
                MatchTeamInfo.WfBean bean = history.getMatches().get(index).getRateDetail().get_$1();
                if (bean.getTypeId() == 1 || bean.getTypeId() == 121 || bean.getTypeId() == 13
                        || bean.getTypeId() == 132) {
                    bean.setOvalueNum(OddsFormatter.format(bean.getOvalueNum()));
                    bean.setOvalue0Slash(OddsFormatter.format(bean.getOvalue0Slash()));
                }
            }
        }
        callback.onSuccess(history);
    }

    public static void failBasketballRecentRecords(ResultCallback5<AnalysisHistory> callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    /**
     * seasonId is the only parameter. The IntegralTabBean list is passed on unchanged.
     */
    public Disposable getSoccerIntegralSeasonStages(String seasonId, ResultCallback5<List<IntegralTabBean>> callback) {
        return getApi(RequestBuilder.get(ApiHelper.getBaseUrl() + SoccerIntegralSeasonStageUrl)).add("seasonId", seasonId).asList(IntegralTabBean.class)
                .bindTo(LifecycleScopes.of(callback.getOwner()))
                .subscribe(list -> deliverSoccerIntegralSeasonStages(callback, list),
                        (ErrorConsumer) error -> failSoccerIntegralSeasonStages(callback, error));
    }

    public static void deliverSoccerIntegralSeasonStages(ResultCallback5<List<IntegralTabBean>> callback, List<IntegralTabBean> list) throws Exception {
        callback.onSuccess(list);
    }

    public static void failSoccerIntegralSeasonStages(ResultCallback5<List<IntegralTabBean>> callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    /**
     * params holds Object values, so numbers and text can be mixed. Success ends in setItem on the
     * live data, and failure ends in setStatus.
     */
    public Disposable getTennisStatistics(Map<String, Object> params, StatefulLiveData<List<TennisMatchStatisticsBean>> tennisStatLive) {
        // Not bound to a lifecycle. Results are moved to the main thread before they touch the
        // live data.
        return getApi(RequestBuilder.get(ApiHelper.getBaseUrl() + TennisContrastStaticsUrl)).addAll(params).asClass(String.class)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(json -> parseTennisStatistics(tennisStatLive, json), (ErrorConsumer) error -> failTennisStatistics(tennisStatLive, error));
    }

    /**
     * The response is an object keyed "0" to "6", not an array. Each key that is present becomes
     * one item, in key order. Missing keys are skipped, so positions shift: with only "0" and "2"
     * present, the "2" entry sits at index 1.
     */
    private void parseTennisStatistics(StatefulLiveData<List<TennisMatchStatisticsBean>> tennisStatLive, String json) throws Exception {
        // A body that is not a JSON object makes this constructor throw inside the consumer, so
        // setItem is never reached for it.
        JSONObject result = new JSONObject(json);
        // A LinkedList keeps the items in the order they are added, which is key order "0" to "6".
        List<TennisMatchStatisticsBean> items = new LinkedList<>();
        if (result.has("0")) {
            // getString hands the entry over as text, and the shared gson then parses that text
            // into one bean.
            items.add(gson.fromJson(result.getString("0"), TennisMatchStatisticsBean.class));
        }
        if (result.has("1")) {
            items.add(gson.fromJson(result.getString("1"), TennisMatchStatisticsBean.class));
        }
        if (result.has("2")) {
            items.add(gson.fromJson(result.getString("2"), TennisMatchStatisticsBean.class));
        }
        if (result.has("3")) {
            items.add(gson.fromJson(result.getString("3"), TennisMatchStatisticsBean.class));
        }
        if (result.has("4")) {
            items.add(gson.fromJson(result.getString("4"), TennisMatchStatisticsBean.class));
        }
        if (result.has("5")) {
            items.add(gson.fromJson(result.getString("5"), TennisMatchStatisticsBean.class));
        }
        if (result.has("6")) {
            items.add(gson.fromJson(result.getString("6"), TennisMatchStatisticsBean.class));
        }
        // When none of the seven keys is present, the list is empty and is still set as a
        // successful result.
        tennisStatLive.setItem(items);
    }

    public static void failTennisStatistics(StatefulLiveData<List<TennisMatchStatisticsBean>> tennisStatLive, ApiError2 error) throws Exception {
        // The server message is replaced by a fixed text; only the error code is kept.
        tennisStatLive.setStatus(error.getCode(), "\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u91cd\u8bd5\uff01");
    }

    /**
     * Joins the football player info and the basketball detail into one
     * BasketballPlayerInfoDetail.
     */
    public Disposable getBasketballPlayerInfoDetail(int matchId, int playerId, int teamId, int sportId,
                                                           ResultCallback5<BasketballPlayerInfoDetail> callback) {
        // Both requests run at the same time. Each one swallows its own error by completing empty,
        // so a failure here never reaches the error consumer. Only successful results reach
        // accept.
        return ApiObservable.merge(getApi(RequestBuilder.get(ApiHelper.getBaseUrl() + PlayerApiUrls.FOOTBALL_PLAYER_INFO)).add("matchId", matchId)
                        .add("playerId", playerId).add("teamId", teamId)
                        .asClass(FootballPlayerInfo.class).fallbackTo(ApiObservable.empty()),
                getApi(RequestBuilder.get(ApiHelper.getBaseUrl() + PlayerApiUrls.BASKETBALL_PLAYER_DETAIL)).add("matchId", matchId)
                        .add("playerId", playerId).add("sportId", sportId)
                        .add("teamId", teamId).asClass(BasketballPlayerInfoDetail.class).fallbackTo(ApiObservable.empty()))
                .bindTo(LifecycleScopes.of(callback.getOwner())).subscribe(new Consumer2<Object>() {
            // This state belongs to one subscription. A new consumer object is made on every call,
            // so two calls never share a counter or a stored result.
            public BasketballPlayerInfoDetail detail;
            public FootballPlayerInfo playerInfo;
            public int received = 0;

            // waits for both results; the football info fills in the body data of the detail
            @Override
            public void accept(Object result) throws Exception {
                // Results can arrive in either order, so each one is stored by its type, not by
                // position. If one request failed it sends nothing, so count stays at 1 and
                // nothing is delivered.
                int count = ++received;
                if (result instanceof FootballPlayerInfo) {
                    playerInfo = (FootballPlayerInfo) result;
                } else if (result instanceof BasketballPlayerInfoDetail) {
                    detail = (BasketballPlayerInfoDetail) result;
                }
                // Example of order: the detail arrives first (received 1, detail set), then the
                // football info (received 2, playerInfo set). The merge below runs once, on the
                // second call.
                if (count == 2) {
                    // When both results are present, age comes from the football info. The detail
                    // keeps everything else it arrived with.
                    if (playerInfo != null && detail != null) {
                        detail.age = playerInfo.getAge();
                    } else {
                        // Only the detail is usable. It is delivered as it came, without the body
                        // fields filled in below.
                        if (detail != null) {
                            callback.onSuccess(detail);
                            return;
                        }
                        // Neither result is usable, so the callback hears nothing at all.
                        if (playerInfo == null) {
                            return;
                        }
                        // Only the football info is present. A blank detail is made so that age,
                        // weight, height and picture can still be delivered.
                        detail = new BasketballPlayerInfoDetail();
                        detail.age = playerInfo.getAge();
                    }
                    // These three fields always come from the football info. They overwrite
                    // whatever values the detail already carried.
                    detail.weight = playerInfo.getWeight();
                    detail.height = playerInfo.getHeight();
                    detail.urlPic = playerInfo.getPicUrl();
                    // received reaches 2 only once per subscription, so this path calls onSuccess
                    // at most once.
                    callback.onSuccess(detail);
                }
            }
        }, (ErrorConsumer) error -> failBasketballPlayerInfoDetail(callback, error));
    }

    public static void failBasketballPlayerInfoDetail(ResultCallback5<BasketballPlayerInfoDetail> callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    /**
     * Sends matchId, refereeId and teamId and reads one FootballJudgeInfo. deliverRefereeInfo
     * passes it on unchanged.
     */
    public Disposable getRefereeInfo(int matchId, int refereeId, int teamId, ResultCallback5<FootballJudgeInfo> callback) {
        return getApi(RequestBuilder.get(ApiHelper.getBaseUrl() + PlayerApiUrls.REFEREE_INFO)).add("matchId", matchId).add("refereeId", refereeId)
                .add("teamId", teamId).asClass(FootballJudgeInfo.class).bindTo(LifecycleScopes.of(callback.getOwner()))
                .subscribe(info -> deliverRefereeInfo(callback, info), (ErrorConsumer) error -> failRefereeInfo(callback, error));
    }

    public static void deliverRefereeInfo(ResultCallback5<FootballJudgeInfo> callback, FootballJudgeInfo info) throws Exception {
        callback.onSuccess(info);
    }

    public static void failRefereeInfo(ResultCallback5<FootballJudgeInfo> callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    /**
     * The body is read as raw text rather than as a bean so that deliverAiMatch can treat an empty
     * answer separately.
     */
    public <T> Disposable getAiMatch(String matchId, ResultCallback5<PtMatchBean> callback) {
        // The match id is formatted into the path of the v3 URL.
        return getApi(RequestBuilder.get(ApiHelper.getBaseUrl() + String.format(AiMatchV3Url, matchId))).asClass(String.class)
                .bindTo(LifecycleScopes.of(callback.getOwner()))
                .subscribe(json -> deliverAiMatch(callback, json), (ErrorConsumer) error -> failAiMatch(callback, error));
    }

    /**
     * Non-empty text is parsed with GsonUtil into a PtMatchBean. The callback must accept null for
     * the empty case.
     */
    public static void deliverAiMatch(ResultCallback5<PtMatchBean> callback, String json) throws Exception {
        // An empty body is delivered as a null result, not as a failure.
        callback.onSuccess(!TextUtils.isEmpty(json) ? (PtMatchBean) GsonUtil.fromJson(json, PtMatchBean.class) : null);
    }

    public static void failAiMatch(ResultCallback5<PtMatchBean> callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    /**
     * seasonId is sent as a String and the BasketBallExendBean is delivered unchanged.
     */
    public Disposable getBasketballSeasonExtend(String seasonId, ResultCallback5<BasketBallExendBean> callback) {
        return getApi(RequestBuilder.get(ApiHelper.getBaseUrl() + BasketballSeasonExtendUrl)).add("seasonId", seasonId).asClass(BasketBallExendBean.class)
                .bindTo(LifecycleScopes.of(callback.getOwner()))
                .subscribe(bean -> deliverBasketballSeasonExtend(callback, bean), (ErrorConsumer) error -> failBasketballSeasonExtend(callback, error));
    }

    public static void deliverBasketballSeasonExtend(ResultCallback5<BasketBallExendBean> callback, BasketBallExendBean bean) throws Exception {
        callback.onSuccess(bean);
    }

    public static void failBasketballSeasonExtend(ResultCallback5<BasketBallExendBean> callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    /**
     * leagueId and userId both go out as given. There is no deliver helper, so onSuccess receives
     * the parsed LeagueInfo directly.
     */
    public Disposable getLeagueInfo(String leagueId, String userId, ResultCallback5<LeagueInfo> callback) {
        return getApi(RequestBuilder.get(ApiHelper.getBaseUrl() + LeagueInfoUrl)).add("leagueId", leagueId).add("userId", userId).asClass(LeagueInfo.class)
                .bindTo(LifecycleScopes.of(callback.getOwner()))
                .subscribe(data -> callback.onSuccess(data), (ErrorConsumer) error -> failLeagueInfo(callback, error));
    }

    public static void failLeagueInfo(ResultCallback5<LeagueInfo> callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    /**
     * Example: isBasketball true with type 2 sends playerId and stageType=2 to the basketball
     * career path. With false, tournamentType=2 goes to the soccer path instead.
     */
    public Disposable getPlayerCareerStat(String playerId, boolean isBasketball, int type,
                                                 ResultCallback5<List<BasketBallPlayerCareerStat>> callback) {
        // The same type value is sent as stageType for basketball or as tournamentType for soccer.
        // Exactly one of the two goes out.
        return getApi(RequestBuilder.get(ApiHelper.getBaseUrl() + (isBasketball ? BasketballCareerStatUrl : SoccerCareerStatUrl)))
                .add("playerId", playerId).paramIf("stageType", type, isBasketball).paramIf("tournamentType", type, !isBasketball)
                .asList(BasketBallPlayerCareerStat.class)
                .bindTo(LifecycleScopes.of(callback.getOwner()))
                .subscribe(data -> callback.onSuccess(data), (ErrorConsumer) error -> failPlayerCareerStat(callback, error));
    }

    public static void failPlayerCareerStat(ResultCallback5<List<BasketBallPlayerCareerStat>> callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    /**
     * The anchor group comes back as one MatchAnchorGroup. It is delivered through
     * deliverMatchLiveAnchors without changes.
     */
    public Disposable getMatchLiveAnchors(String matchId, ResultCallback5<MatchAnchorGroup> callback) {
        // Uses the live service base, not the score base, and always asks for the default anchor
        // list type.
        return getApi(RequestBuilder.get(ApiHelper.getLiveBaseUrl() + "/anonymous/app/match/live")).add("matchId", matchId)
                .add("listType", AnchorListType.DEFAULT.getValue()).asClass(MatchAnchorGroup.class)
                .bindTo(LifecycleScopes.of(callback.getOwner()))
                .subscribe(group -> deliverMatchLiveAnchors(callback, group), (ErrorConsumer) error -> failMatchLiveAnchors(callback, error));
    }

    public static void deliverMatchLiveAnchors(ResultCallback5<MatchAnchorGroup> callback, MatchAnchorGroup group) throws Exception {
        callback.onSuccess(group);
    }

    public static void failMatchLiveAnchors(ResultCallback5<MatchAnchorGroup> callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    /**
     * Both sports are read into BasketBallPlayerInfo. Only the path changes with isBasketball.
     */
    public Disposable getPlayerDetail(String playerId, boolean isBasketball, ResultCallback5<BasketBallPlayerInfo> callback) {
        return getApi(RequestBuilder.get(ApiHelper.getBaseUrl() + (isBasketball ? BasketballPlayerDetailUrl : SoccerPlayerDetailUrl)))
                .add("playerId", playerId).asClass(BasketBallPlayerInfo.class)
                .bindTo(LifecycleScopes.of(callback.getOwner()))
                .subscribe(data -> callback.onSuccess(data), (ErrorConsumer) error -> failPlayerDetail(callback, error));
    }

    public static void failPlayerDetail(ResultCallback5<BasketBallPlayerInfo> callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    /**
     * BasketballHalfFullAnalyzeUrl is read each time this runs, so a reassigned value applies to
     * the next request.
     */
    public Disposable getBasketballHalfFullInfo(Map<String, String> params, ResultCallback5<List<MatchHalfFullInfoBean>> callback) {
        return getApi(RequestBuilder.get(ApiHelper.getBaseUrl() + BasketballHalfFullAnalyzeUrl)).addAll(params).asList(MatchHalfFullInfoBean.class)
                .bindTo(LifecycleScopes.of(callback.getOwner()))
                .subscribe(list -> deliverBasketballHalfFullInfos(callback, list),
                        (ErrorConsumer) error -> failBasketballHalfFullInfos(callback, error));
    }

    public static void deliverBasketballHalfFullInfos(ResultCallback5<List<MatchHalfFullInfoBean>> callback, List<MatchHalfFullInfoBean> list) throws Exception {
        callback.onSuccess(list);
    }

    public static void failBasketballHalfFullInfos(ResultCallback5<List<MatchHalfFullInfoBean>> callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    /**
     * The path follows isBasketball, as in getPlayerDetail. The answer is a BasketBallPlayerMatch
     * list for either sport.
     */
    public Disposable getPlayerRecentMatches(String playerId, String seasonIds, boolean isBasketball,
                                                    ResultCallback5<List<BasketBallPlayerMatch>> callback) {
        // seasonIds is sent as a single seasonIdArray value, in whatever joined form the caller
        // built.
        return getApi(RequestBuilder.get(ApiHelper.getBaseUrl() + (isBasketball ? BasketballRecentMatchUrl : SoccerRecentMatchUrl)))
                .add("playerId", playerId).add("seasonIdArray", seasonIds).asList(BasketBallPlayerMatch.class)
                .bindTo(LifecycleScopes.of(callback.getOwner()))
                .subscribe(data -> callback.onSuccess(data), (ErrorConsumer) error -> failPlayerRecentMatches(callback, error));
    }

    public static void failPlayerRecentMatches(ResultCallback5<List<BasketBallPlayerMatch>> callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    /**
     * Sends an int matchId and delivers the BaseballAllScore unchanged.
     */
    public Disposable getBaseballScore(int matchId, ResultCallback5<BaseballAllScore> callback) {
        return getApi(RequestBuilder.get(ApiHelper.getBaseUrl() + BaseballScoreUrl)).add("matchId", matchId).asClass(BaseballAllScore.class)
                .bindTo(LifecycleScopes.of(callback.getOwner()))
                .subscribe(score -> deliverBaseballScore(callback, score), (ErrorConsumer) error -> failBaseballScore(callback, error));
    }

    public static void deliverBaseballScore(ResultCallback5<BaseballAllScore> callback, BaseballAllScore score) throws Exception {
        callback.onSuccess(score);
    }

    public static void failBaseballScore(ResultCallback5<BaseballAllScore> callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    /**
     * leagueId is the only parameter. The BasketBallRankBean goes to onSuccess as received.
     */
    public Disposable getWebBasketballIntegralRank(String leagueId, ResultCallback5<BasketBallRankBean> callback) {
        return getApi(RequestBuilder.get(ApiHelper.getBaseUrl() + WebBasketballIntegralRankUrl)).add("leagueId", leagueId).asClass(BasketBallRankBean.class)
                .bindTo(LifecycleScopes.of(callback.getOwner()))
                .subscribe(bean -> deliverWebBasketballIntegralRank(callback, bean),
                        (ErrorConsumer) error -> failWebBasketballIntegralRank(callback, error));
    }

    public static void deliverWebBasketballIntegralRank(ResultCallback5<BasketBallRankBean> callback, BasketBallRankBean bean) throws Exception {
        callback.onSuccess(bean);
    }

    public static void failWebBasketballIntegralRank(ResultCallback5<BasketBallRankBean> callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    /**
     * Reads MatchLineupUrl into a MatchBasketBallLineup for one matchId.
     */
    public Disposable getBasketballLineup(int matchId, ResultCallback5<MatchBasketBallLineup> callback) {
        return getApi(RequestBuilder.get(ApiHelper.getBaseUrl() + MatchLineupUrl)).add("matchId", matchId).asClass(MatchBasketBallLineup.class)
                .bindTo(LifecycleScopes.of(callback.getOwner()))
                .subscribe(lineup -> deliverBasketballLineup(callback, lineup), (ErrorConsumer) error -> failBasketballLineup(callback, error));
    }

    public static void deliverBasketballLineup(ResultCallback5<MatchBasketBallLineup> callback, MatchBasketBallLineup lineup) throws Exception {
        callback.onSuccess(lineup);
    }

    public static void failBasketballLineup(ResultCallback5<MatchBasketBallLineup> callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    /**
     * A GET to the gap stat path with the caller's params. The answer is read as a
     * BasketFenChaBean list and passed on unchanged.
     */
    public Disposable getBasketFenCha(Map<String, String> params, ResultCallback5<List<BasketFenChaBean>> callback) {
        return getApi(RequestBuilder.get(ApiHelper.getBaseUrl() + MatchGapStatUrl)).addAll(params).asList(BasketFenChaBean.class)
                .bindTo(LifecycleScopes.of(callback.getOwner()))
                .subscribe(list -> deliverBasketFenCha(callback, list), (ErrorConsumer) error -> failBasketFenCha(callback, error));
    }

    public static void deliverBasketFenCha(ResultCallback5<List<BasketFenChaBean>> callback, List<BasketFenChaBean> data) throws Exception {
        callback.onSuccess(data);
    }

    public static void failBasketFenCha(ResultCallback5<List<BasketFenChaBean>> callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    /**
     * Returns the stream without subscribing. The caller owns subscription and lifecycle.
     */
    public ApiObservable<Map<String, MatchInfo>> queryMatchesByIds(String eMatchIds, String matchIds) {
        // The map step replaces the MatchInfo list with a map, so the subscriber receives the map
        // and never the list.
        return getApi(RequestBuilder.get(ApiHelper.getBaseUrl() + MatchByIdsUrl)).add("eMatchIds", eMatchIds).add("matchIds", matchIds)
                .asList(MatchInfo.class)
                .map(list -> toMatchMap(list));
    }

    /**
     * Keys the matches by match id for lookup. With duplicate ids, the last one in list order is
     * kept. An empty list gives an empty map.
     */
    public static Map toMatchMap(List list) throws Exception {
        // A null list throws here at list.size(). An empty list gives an empty map.
        Map map = new HashMap<>(list.size());
        // The raw List is cast on each element, so every element must be a MatchInfo or the loop
        // throws ClassCastException.
        for (MatchInfo info : (List<MatchInfo>) list) {
            // The key is whatever getMatchId() returns. queryMatchesByIds declares the result as a
            // map keyed by String.
            map.put(info.getMatchId(), info);
        }
        return map;
    }

    /**
     * Sends the caller's params and delivers the SingleScoreBean list unchanged.
     */
    public Disposable getQuarterStat(Map<String, String> params, ResultCallback5<List<SingleScoreBean>> callback) {
        return getApi(RequestBuilder.get(ApiHelper.getBaseUrl() + QuarterStatUrl)).addAll(params).asList(SingleScoreBean.class)
                .bindTo(LifecycleScopes.of(callback.getOwner()))
                .subscribe(list -> deliverQuarterStat(callback, list), (ErrorConsumer) error -> failQuarterStat(callback, error));
    }

    public static void deliverQuarterStat(ResultCallback5<List<SingleScoreBean>> callback, List<SingleScoreBean> list) throws Exception {
        callback.onSuccess(list);
    }

    public static void failQuarterStat(ResultCallback5<List<SingleScoreBean>> callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    /**
     * Sends an int matchId and hands the FootballStatisticsSoccer on as received.
     */
    public Disposable getSoccerContrast(int matchId, ResultCallback5<FootballStatisticsSoccer> callback) {
        return getApi(RequestBuilder.get(ApiHelper.getBaseUrl() + SoccerContrastUrl)).add("matchId", matchId).asClass(FootballStatisticsSoccer.class)
                .bindTo(LifecycleScopes.of(callback.getOwner()))
                .subscribe(soccer -> deliverSoccerContrast(callback, soccer), (ErrorConsumer) error -> failSoccerContrast(callback, error));
    }

    public static void deliverSoccerContrast(ResultCallback5<FootballStatisticsSoccer> callback, FootballStatisticsSoccer soccer) throws Exception {
        callback.onSuccess(soccer);
    }

    public static void failSoccerContrast(ResultCallback5<FootballStatisticsSoccer> callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    /**
     * Sends an int type and delivers the TeamArchive list unchanged.
     */
    public Disposable getBasketballBestTypes(int type, ResultCallback5<List<TeamArchive>> callback) {
        return getApi(RequestBuilder.get(ApiHelper.getBaseUrl() + BasketballBestTypeUrl)).add("type", type).asList(TeamArchive.class)
                .bindTo(LifecycleScopes.of(callback.getOwner()))
                .subscribe(list -> deliverBasketballBestTypes(callback, list), (ErrorConsumer) error -> failBasketballBestTypes(callback, error));
    }

    public static void deliverBasketballBestTypes(ResultCallback5<List<TeamArchive>> callback, List<TeamArchive> list) throws Exception {
        callback.onSuccess(list);
    }

    public static void failBasketballBestTypes(ResultCallback5<List<TeamArchive>> callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    /**
     * seasonId is the only parameter. The SoccerSurveyDigital goes to onSuccess unchanged.
     */
    public Disposable getSoccerSurveyDigital(String seasonId, ResultCallback5<SoccerSurveyDigital> callback) {
        return getApi(RequestBuilder.get(ApiHelper.getBaseUrl() + SoccerSurveyDigitalUrl)).add("seasonId", seasonId).asClass(SoccerSurveyDigital.class)
                .bindTo(LifecycleScopes.of(callback.getOwner()))
                .subscribe(digital -> deliverSoccerSurveyDigital(callback, digital), (ErrorConsumer) error -> failSoccerSurveyDigital(callback, error));
    }

    public static void deliverSoccerSurveyDigital(ResultCallback5<SoccerSurveyDigital> callback, SoccerSurveyDigital digital) throws Exception {
        callback.onSuccess(digital);
    }

    public static void failSoccerSurveyDigital(ResultCallback5<SoccerSurveyDigital> callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    /**
     * The server's answer text is handed to onSuccess unchanged by deliverAiMatchRead.
     */
    public <T> Disposable markAiMatchRead(String matchId, ResultCallback5<String> callback) {
        // Posts an empty form to the read URL for this match.
        return getApi(RequestBuilder.postForm(ApiHelper.getBaseUrl() + String.format(AiMatchReadUrl, matchId))).asClass(String.class)
                .bindTo(LifecycleScopes.of(callback.getOwner()))
                .subscribe(result -> deliverAiMatchRead(callback, result), (ErrorConsumer) error -> failAiMatchRead(callback, error));
    }

    public static void deliverAiMatchRead(ResultCallback5<String> callback, String result) throws Exception {
        callback.onSuccess(result);
    }

    public static void failAiMatchRead(ResultCallback5<String> callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    /**
     * groupId and seasonId are both Strings here. The BasketballPromotionChart list is passed on
     * unchanged.
     */
    public Disposable getBasketballPromotionChart(String groupId, String seasonId, ResultCallback5<List<BasketballPromotionChart>> callback) {
        return getApi(RequestBuilder.get(ApiHelper.getBaseUrl() + BasketballPromotionChartUrl)).add("groupId", groupId).add("seasonId", seasonId)
                .asList(BasketballPromotionChart.class)
                .bindTo(LifecycleScopes.of(callback.getOwner()))
                .subscribe(list -> deliverBasketballPromotionChart(callback, list),
                        (ErrorConsumer) error -> failBasketballPromotionChart(callback, error));
    }

    public static void deliverBasketballPromotionChart(ResultCallback5<List<BasketballPromotionChart>> callback, List<BasketballPromotionChart> list) throws Exception {
        callback.onSuccess(list);
    }

    public static void failBasketballPromotionChart(ResultCallback5<List<BasketballPromotionChart>> callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    /**
     * statType is captured by the map step, so the value recorded is the one this request was
     * built with.
     */
    public Disposable getSoccerDataStat(Map<String, String> params, int statType, ResultCallback5<List<MatchLibData>> callback) {
        // statType is sent as text.
        return getApi(RequestBuilder.get(ApiHelper.getBaseUrl() + SoccerDataStatUrl)).addAll(params).add("statType", "" + statType)
                .asList(MatchLibData.class)
                .map(new ThrowingFunction<List<MatchLibData>, List<MatchLibData>>() {
            @Override
            public List<MatchLibData> apply(List<MatchLibData> list) {
                // The stat type is recorded only when it returned rows; an empty answer records
                // nothing.
                if (list != null && !list.isEmpty()) {
                    // Runs inside the map step, before the result reaches the lifecycle binding
                    // and onSuccess.
                    StatTypeTracker.record(statType);
                }
                // The callback receives whatever normalize returns. The empty check above looked
                // at the list before this call.
                return ListUtils.normalize(list);
            }
        }).bindTo(LifecycleScopes.of(callback.getOwner()))
                .subscribe(data -> callback.onSuccess(data), (ErrorConsumer) error -> failSoccerDataStat(callback, error));
    }

    public static void failSoccerDataStat(ResultCallback5<List<MatchLibData>> callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    /**
     * Unlike most methods here, it takes an ApiCallback and binds through
     * as(HeaderUtils.bindLife(...)) on its lifecycle owner instead of LifecycleScopes.
     */
    public Disposable addAppointment(String matchId, ApiCallback<String> callback) {
        // userId comes from ApiHelper.getUid, not from the caller.
        return getApi(RequestBuilder.postJson(ApiHelper.getBaseUrl() + AppointmentAddUrl)).add("userId", ApiHelper.getUid()).add("matchId", matchId)
                .asClass(String.class)
                .as(HeaderUtils.bindLife(callback.getLifecycleOwner()))
                .subscribe(data -> callback.onSuccess(data), (ErrorConsumer) error -> failAddAppointment(callback, error));
    }

    public static void failAddAppointment(ApiCallback<String> callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    /**
     * seasonId is the only parameter. The SeasonStageGroup list is delivered unchanged.
     */
    public Disposable getBasketballSeasonStages(String seasonId, ResultCallback5<List<SeasonStageGroup>> callback) {
        return getApi(RequestBuilder.get(ApiHelper.getBaseUrl() + BasketballRankSeasonStageUrl)).add("seasonId", seasonId).asList(SeasonStageGroup.class)
                .bindTo(LifecycleScopes.of(callback.getOwner()))
                .subscribe(list -> deliverBasketballSeasonStages(callback, list),
                        (ErrorConsumer) error -> failBasketballSeasonStages(callback, error));
    }

    public static void deliverBasketballSeasonStages(ResultCallback5<List<SeasonStageGroup>> callback, List<SeasonStageGroup> list) throws Exception {
        callback.onSuccess(list);
    }

    public static void failBasketballSeasonStages(ResultCallback5<List<SeasonStageGroup>> callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    /**
     * Sends an int sportType and hands the MatchLibDataTab list straight to onSuccess.
     */
    public Disposable getSoccerDataTypes(int sportType, ResultCallback5<List<MatchLibDataTab>> callback) {
        return getApi(RequestBuilder.get(ApiHelper.getBaseUrl() + SoccerDataTypeUrl)).add("sportType", sportType).asList(MatchLibDataTab.class)
                .bindTo(LifecycleScopes.of(callback.getOwner()))
                .subscribe(data -> callback.onSuccess(data), (ErrorConsumer) error -> failSoccerDataTypes(callback, error));
    }

    public static void failSoccerDataTypes(ResultCallback5<List<MatchLibDataTab>> callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    /**
     * Sends the same two JSON fields as addAppointment. Only the path, the callback type and the
     * lack of binding differ.
     */
    public Disposable cancelAppointment(String matchId, ResultCallback11<String> callback) {
        // Not bound to a lifecycle. The callback runs on the main thread and is tied to no owner.
        return getApi(RequestBuilder.postJson(ApiHelper.getBaseUrl() + AppointmentCancelUrl)).add("userId", ApiHelper.getUid()).add("matchId", matchId)
                .asClass(String.class).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(callback::onSuccess, (ErrorConsumer) error -> failCancelAppointment(callback, error));
    }

    public static void failCancelAppointment(ResultCallback11<String> callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    /**
     * Sends an int matchId and delivers the BasketballScore unchanged.
     */
    public Disposable getBasketballContrast(int matchId, ResultCallback5<BasketballScore> callback) {
        return getApi(RequestBuilder.get(ApiHelper.getBaseUrl() + BasketballContrastUrl)).add("matchId", matchId).asClass(BasketballScore.class)
                .bindTo(LifecycleScopes.of(callback.getOwner()))
                .subscribe(score -> deliverBasketballContrast(callback, score), (ErrorConsumer) error -> failBasketballContrast(callback, error));
    }

    public static void deliverBasketballContrast(ResultCallback5<BasketballScore> callback, BasketballScore score) throws Exception {
        callback.onSuccess(score);
    }

    public static void failBasketballContrast(ResultCallback5<BasketballScore> callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    /**
     * Sends an int matchId and passes the EventPhraseBean list on as received.
     */
    public Disposable getSoccerEvents(int matchId, ResultCallback5<List<EventPhraseBean>> callback) {
        return getApi(RequestBuilder.get(ApiHelper.getBaseUrl() + SoccerEventsUrl)).add("matchId", matchId).asList(EventPhraseBean.class)
                .bindTo(LifecycleScopes.of(callback.getOwner()))
                .subscribe(list -> deliverSoccerEvents(callback, list), (ErrorConsumer) error -> failSoccerEvents(callback, error));
    }

    public static void deliverSoccerEvents(ResultCallback5<List<EventPhraseBean>> callback, List<EventPhraseBean> list) throws Exception {
        callback.onSuccess(list);
    }

    public static void failSoccerEvents(ResultCallback5<List<EventPhraseBean>> callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    /**
     * Goes to the live base, not the score base. keyword and searchType are posted as JSON fields.
     */
    public Disposable searchLive(String keyword, String searchType, NewsConverter converter, ResultCallback5<LiveSearch> callback) {
        return getApi(RequestBuilder.postJson(ApiHelper.getLiveBaseUrl() + "/anonymous/v1/search")).add("keyword", keyword).add("searchType", searchType)
                .asClass(LiveSearch.class).map(new ThrowingFunction<LiveSearch, LiveSearch>() {
            @Override
            public LiveSearch apply(LiveSearch search) throws Exception {
                // A null search, or a null converter, passes through without conversion. Otherwise
                // the converter's output replaces the news list.
                if (search != null) {
                    // The captured converter is copied into a local, so the null check and the
                    // call use the same reference.
                    NewsConverter newsConverter = converter;
                    if (newsConverter != null) {
                        // The converter receives the whole search. Whatever it returns, null
                        // included, is set as the news list.
                        search.setNewsList(newsConverter.convert(search));
                    }
                }
                return search;
            }
        }).bindTo(LifecycleScopes.of(callback.getOwner()))
                .subscribe(search -> deliverLiveSearch(callback, search), (ErrorConsumer) error -> failLiveSearch(callback, error));
    }

    public static void deliverLiveSearch(ResultCallback5<LiveSearch> callback, LiveSearch search) throws Exception {
        callback.onSuccess(search);
    }

    public static void failLiveSearch(ResultCallback5<LiveSearch> callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    /**
     * Sends an int matchId and delivers the BasketballPlayerStatBean unchanged.
     */
    public Disposable getBasketballPlayerStat(int matchId, ResultCallback5<BasketballPlayerStatBean> callback) {
        return getApi(RequestBuilder.get(ApiHelper.getBaseUrl() + BasketballPlayerStatUrl)).add("matchId", matchId).asClass(BasketballPlayerStatBean.class)
                .bindTo(LifecycleScopes.of(callback.getOwner()))
                .subscribe(bean -> deliverBasketballPlayerStat(callback, bean), (ErrorConsumer) error -> failBasketballPlayerStat(callback, error));
    }

    public static void deliverBasketballPlayerStat(ResultCallback5<BasketballPlayerStatBean> callback, BasketballPlayerStatBean data) throws Exception {
        callback.onSuccess(data);
    }

    public static void failBasketballPlayerStat(ResultCallback5<BasketballPlayerStatBean> callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    /**
     * Takes a HashMap rather than a Map, and adds its entries as they are.
     */
    public Disposable getCountryLeft(HashMap<String, String> params, ResultCallback5<MatchCountryResponse> callback) {
        return getApi(RequestBuilder.get(ApiHelper.getBaseUrl() + CountryLeftUrl)).addAll(params).asClass(MatchCountryResponse.class)
                .bindTo(LifecycleScopes.of(callback.getOwner()))
                .subscribe(response -> deliverCountryLeft(callback, response), (ErrorConsumer) error -> failCountryLeft(callback, error));
    }

    public static void deliverCountryLeft(ResultCallback5<MatchCountryResponse> callback, MatchCountryResponse response) throws Exception {
        callback.onSuccess(response);
    }

    public static void failCountryLeft(ResultCallback5<MatchCountryResponse> callback, ApiError2 error) throws Exception {
        // an error carrying code 200 counts as a success without data
        if (error.getCode() == 200) {
            // The callback must therefore accept a null MatchCountryResponse as a success.
            callback.onSuccess(null);
            return;
        }
        callback.onFailed(error.getCode(), error.getMessage());
    }

    /**
     * Loads the odds company list and caches it as JSON before delivery, for loadOddsCompanies to
     * read later. It is not bound to a lifecycle.
     */
    public <T> Disposable fetchOddsCompanies(ApiCallback<List<QueryOdsBookBeen>> callback) {
        // No ApiHelper.getBaseUrl() is put in front here. String.format with no arguments leaves a
        // URL without % signs as it is.
        return getApi(RequestBuilder.get(String.format(OdsBookListUrl))).asList(QueryOdsBookBeen.class)
                .map(new ThrowingFunction<List<QueryOdsBookBeen>, List<QueryOdsBookBeen>>() {
            @Override
            public List<QueryOdsBookBeen> apply(List<QueryOdsBookBeen> list) throws Exception {
                // A failed cache write is printed and ignored, so the list is still delivered.
                try {
                    // This string is what loadOddsCompanies reads back under the same key. Gson
                    // writes a null list as the text null, which reads back as null and so counts
                    // as no cache.
                    KvStorage.putString("f_all_company_name", new Gson().toJson(list));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                // The same list object is returned, so caching does not change what is delivered.
                return list;
            }
        }).subscribe(list -> deliverOddsCompanies(callback, list), (ErrorConsumer) error -> failOddsCompanies(callback, error));
    }

    /**
     * A null callback is allowed; the result is then only cached.
     */
    public static void deliverOddsCompanies(ApiCallback<List<QueryOdsBookBeen>> callback, List<QueryOdsBookBeen> list) throws Exception {
        if (callback != null) {
            callback.onSuccess(list);
        }
    }

    /**
     * With a null callback errors are swallowed too. A failed load then only shows up as a missing
     * cache.
     */
    public static void failOddsCompanies(ApiCallback<List<QueryOdsBookBeen>> callback, ApiError2 error) throws Exception {
        if (callback != null) {
            callback.onFailed(error.getCode(), error.getMessage());
        }
    }

    /**
     * Sends type, seasonId and statType and delivers the MatchLibBest list unchanged.
     */
    public Disposable getBasketballBestStat(String seasonId, int statType, int type, ResultCallback5<List<MatchLibBest>> callback) {
        return getApi(RequestBuilder.get(ApiHelper.getBaseUrl() + BasketballBestStatUrl)).add("type", type).add("seasonId", seasonId).add("statType", statType)
                .asList(MatchLibBest.class).bindTo(LifecycleScopes.of(callback.getOwner()))
                .subscribe(list -> deliverBasketballBestStat(callback, list), (ErrorConsumer) error -> failBasketballBestStat(callback, error));
    }

    public static void deliverBasketballBestStat(ResultCallback5<List<MatchLibBest>> callback, List<MatchLibBest> list) throws Exception {
        callback.onSuccess(list);
    }

    public static void failBasketballBestStat(ResultCallback5<List<MatchLibBest>> callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    /**
     * Sends an int type and passes the FilterConfig list on as received.
     */
    public Disposable getFilterConfigs(int type, ResultCallback5<List<FilterConfig>> callback) {
        return getApi(RequestBuilder.get(ApiHelper.getBaseUrl() + FilterConfigUrl)).add("type", type).asList(FilterConfig.class)
                .bindTo(LifecycleScopes.of(callback.getOwner()))
                .subscribe(list -> deliverFilterConfigs(callback, list), (ErrorConsumer) error -> failFilterConfigs(callback, error));
    }

    public static void deliverFilterConfigs(ResultCallback5<List<FilterConfig>> callback, List<FilterConfig> list) throws Exception {
        callback.onSuccess(list);
    }

    public static void failFilterConfigs(ResultCallback5<List<FilterConfig>> callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    // uses the cached company list when there is one, else loads it
    public <T> void loadOddsCompanies(CompositeDisposable bag, ApiCallback<List<QueryOdsBookBeen>> callback,
                                      ResultCallback7<List<QueryOdsBookBeen>> cachedAction) {
        // Reads the list that fetchOddsCompanies caches under this key. Both methods must keep
        // using "f_all_company_name" or the cache is never found.
        String json = KvStorage.getString("f_all_company_name");
        // Kept as a raw List because fromJson's result is cast without its element type.
        List list;
        // A missing entry makes Gson return null, and an unreadable entry throws. Both cases count
        // as no cache and lead to a fresh fetch.
        try {
            // The TypeToken subclass carries List<QueryOdsBookBeen>, so Gson builds bean objects
            // rather than generic maps for each element.
            list = (List) new Gson().fromJson(json, new TypeToken<List<QueryOdsBookBeen>>() {}.getType());
        } catch (Exception ex) {
            ex.printStackTrace();
            list = null;
        }
        // An empty cached list also counts as no cache. With a cache, only cachedAction runs and
        // callback is never called. Without one, only callback hears the result.
        if (list != null && list.size() > 0) {
            // With a cache present and a null cachedAction, neither cachedAction nor callback runs
            // and nothing is fetched.
            if (cachedAction != null) {
                cachedAction.call(list);
            }
        } else {
            // fetchOddsCompanies is not bound to any lifecycle. Adding it to the bag is what lets
            // the caller cancel it.
            bag.add(fetchOddsCompanies(callback));
        }
    }

    /**
     * The basketball digital survey is read into the SoccerSurveyDigital type as well.
     */
    public Disposable getBasketballSurveyDigital(String seasonId, ResultCallback5<SoccerSurveyDigital> callback) {
        return getApi(RequestBuilder.get(ApiHelper.getBaseUrl() + BasketballSurveyDigitalUrl)).add("seasonId", seasonId).asClass(SoccerSurveyDigital.class)
                .bindTo(LifecycleScopes.of(callback.getOwner()))
                .subscribe(digital -> deliverBasketballSurveyDigital(callback, digital),
                        (ErrorConsumer) error -> failBasketballSurveyDigital(callback, error));
    }

    public static void deliverBasketballSurveyDigital(ResultCallback5<SoccerSurveyDigital> callback, SoccerSurveyDigital digital) throws Exception {
        callback.onSuccess(digital);
    }

    public static void failBasketballSurveyDigital(ResultCallback5<SoccerSurveyDigital> callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    /**
     * Sends the HashMap params as given and reads one MatchEventFilterResponse.
     */
    public Disposable getTournamentMatches(HashMap<String, String> params, ResultCallback5<MatchEventFilterResponse> callback) {
        return getApi(RequestBuilder.get(ApiHelper.getBaseUrl() + TournamentMatchAllUrl)).addAll(params).asClass(MatchEventFilterResponse.class)
                .bindTo(LifecycleScopes.of(callback.getOwner()))
                .subscribe(response -> deliverTournamentMatches(callback, response), (ErrorConsumer) error -> failTournamentMatches(callback, error));
    }

    public static void deliverTournamentMatches(ResultCallback5<MatchEventFilterResponse> callback, MatchEventFilterResponse response) throws Exception {
        callback.onSuccess(response);
    }

    public static void failTournamentMatches(ResultCallback5<MatchEventFilterResponse> callback, ApiError2 error) throws Exception {
        // an error carrying code 200 counts as a success without data
        if (error.getCode() == 200) {
            // As with failCountryLeft, the callback must accept a null response as a success.
            callback.onSuccess(null);
            return;
        }
        callback.onFailed(error.getCode(), error.getMessage());
    }

    /**
     * Posts tournamentId, userId and sportType as JSON. The AttentionResultBean goes straight to
     * onSuccess.
     */
    public Disposable removeHotTournament(String tournamentId, String userId, int sportType, ResultCallback5<AttentionResultBean> callback) {
        return getApi(RequestBuilder.postJson(ApiHelper.getBaseUrl() + RemoveHotTournamentUrl)).add("tournamentId", tournamentId).add("userId", userId)
                .add("sportType", sportType)
                .asClass(AttentionResultBean.class).bindTo(LifecycleScopes.of(callback.getOwner()))
                .subscribe(data -> callback.onSuccess(data), (ErrorConsumer) error -> failRemoveHotTournament(callback, error));
    }

    public static void failRemoveHotTournament(ResultCallback5<AttentionResultBean> callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    /**
     * The basketball info is read into SoccerSurveyInfo, the same type the soccer info uses.
     */
    public Disposable getBasketballSurveyInfo(String seasonId, ResultCallback5<SoccerSurveyInfo> callback) {
        return getApi(RequestBuilder.get(ApiHelper.getBaseUrl() + BasketballSurveyInfoUrl)).add("seasonId", seasonId).asClass(SoccerSurveyInfo.class)
                .bindTo(LifecycleScopes.of(callback.getOwner()))
                .subscribe(info -> deliverBasketballSurveyInfo(callback, info), (ErrorConsumer) error -> failBasketballSurveyInfo(callback, error));
    }

    public static void deliverBasketballSurveyInfo(ResultCallback5<SoccerSurveyInfo> callback, SoccerSurveyInfo info) throws Exception {
        callback.onSuccess(info);
    }

    public static void failBasketballSurveyInfo(ResultCallback5<SoccerSurveyInfo> callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    /**
     * Sends an int matchId and delivers the FootballMatchEventProgress unchanged.
     */
    public Disposable getSoccerTrendChart(int matchId, ResultCallback5<FootballMatchEventProgress> callback) {
        return getApi(RequestBuilder.get(ApiHelper.getBaseUrl() + SoccerTrendChartUrl)).add("matchId", matchId).asClass(FootballMatchEventProgress.class)
                .bindTo(LifecycleScopes.of(callback.getOwner()))
                .subscribe(progress -> deliverSoccerTrendChart(callback, progress), (ErrorConsumer) error -> failSoccerTrendChart(callback, error));
    }

    public static void deliverSoccerTrendChart(ResultCallback5<FootballMatchEventProgress> callback, FootballMatchEventProgress progress) throws Exception {
        callback.onSuccess(progress);
    }

    public static void failSoccerTrendChart(ResultCallback5<FootballMatchEventProgress> callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    /**
     * Posts JSON without any fields added here, and delivers the CusDataBean list directly.
     */
    public Disposable resetUserBooks(ResultCallback5<List<CusDataBean>> callback) {
        return getApi(RequestBuilder.postJson(ApiHelper.getBaseUrl() + UserBookResetUrl)).asList(CusDataBean.class)
                .bindTo(LifecycleScopes.of(callback.getOwner()))
                .subscribe(data -> callback.onSuccess(data), (ErrorConsumer) error -> failResetUserBooks(callback, error));
    }

    public static void failResetUserBooks(ResultCallback5<List<CusDataBean>> callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    /**
     * seasonId is the only parameter. deliverBasketballSurveySchedule marks the booked matches
     * before delivery.
     */
    public Disposable getBasketballSurveySchedule(String seasonId, ResultCallback5<List<MatchPlanBean>> callback) {
        return getApi(RequestBuilder.get(ApiHelper.getBaseUrl() + BasketballSurveyScheduleUrl)).add("seasonId", seasonId).asList(MatchPlanBean.class)
                .bindTo(LifecycleScopes.of(callback.getOwner()))
                .subscribe(list -> deliverBasketballSurveySchedule(callback, list),
                        (ErrorConsumer) error -> failBasketballSurveySchedule(callback, error));
    }

    /**
     * Marks each match the user has booked before delivery. Without cached user resources or
     * booked ids, the list goes out unchanged.
     */
    public static void deliverBasketballSurveySchedule(ResultCallback5<List<MatchPlanBean>> callback, List<MatchPlanBean> list) throws Exception {
        UserResources resources = BookMatchCache.userResources;
        // When booked ids exist, list must be non-null, because the for-each dereferences it.
        // Without a cache, a null list is passed straight to onSuccess.
        if (resources != null && resources.getBookMatchIds() != null) {
            // flags the matches the user has booked
            for (MatchPlanBean bean : list) {
                // The cache is read again for every match, giving n×m comparisons. For example, 50
                // matches against 20 booked ids make 1000 checks.
                int[] bookMatchIds = BookMatchCache.userResources.getBookMatchIds();
                int length = bookMatchIds.length;
                // The inner loop does not stop at the first hit, so a duplicate booked id just
                // sets the flag a second time.
                for (int index = 0; index < length; index++) {
                    // Booked ids are ints and match ids are strings, so each id is turned into
                    // text first. For example, booked id 205 flags the match whose id is "205".
                    if (("" + bookMatchIds[index]).equals(bean.getMatchId())) {
                        // This only ever sets the flag. A match not in the booked list keeps the
                        // value it arrived with.
                        bean.setUserIsAppointment(true);
                    }
                }
            }
        }
        callback.onSuccess(list);
    }

    public static void failBasketballSurveySchedule(ResultCallback5<List<MatchPlanBean>> callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    /**
     * SoccerHalfFullAnalyzeUrl is read at call time, so a reassigned value is used by the next
     * request.
     */
    public Disposable getSoccerHalfFullInfo(Map<String, String> params, ResultCallback5<List<MatchHalfFullInfoBean>> callback) {
        return getApi(RequestBuilder.get(ApiHelper.getBaseUrl() + SoccerHalfFullAnalyzeUrl)).addAll(params).asList(MatchHalfFullInfoBean.class)
                .bindTo(LifecycleScopes.of(callback.getOwner()))
                .subscribe(list -> deliverHalfFullInfos(callback, list), (ErrorConsumer) error -> failHalfFullAnalysis(callback, error));
    }

    public static void deliverHalfFullInfos(
            ResultCallback5<List<MatchHalfFullInfoBean>> callback,
            List<MatchHalfFullInfoBean> list) throws Exception {
        callback.onSuccess(list);
    }

    public static void failHalfFullAnalysis(
            ResultCallback5<List<MatchHalfFullInfoBean>> callback,
            ApiError2 e) throws Exception {
        callback.onFailed(e.getCode(), e.getMessage());
    }

    /**
     * org.json.JSONArray is written out in full because the short name JSONArray is imported from
     * fastjson.
     */
    public Disposable setFollowTournaments(String userId, org.json.JSONArray list, ResultCallback5<String> callback) {
        // list is sent as a JSON array inside the body, next to the user id.
        return getApi(RequestBuilder.postJson(ApiHelper.getBaseUrl() + SetFollowTournamentUrl)).add("userId", userId).add("list", list)
                .asClass(String.class).bindTo(LifecycleScopes.of(callback.getOwner()))
                .subscribe(data -> callback.onSuccess(data), (ErrorConsumer) error -> failSetFollowTournaments(callback, error));
    }

    public static void failSetFollowTournaments(ResultCallback5<String> callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    /**
     * Sends groupId, seasonId and an int type. The helpers pass the ScoreBasketballData list and
     * errors through unchanged.
     */
    public Disposable getBasketballTeamRank(String groupId, String seasonId, int type, ResultCallback5<List<ScoreBasketballData>> callback) {
        return getApi(RequestBuilder.get(ApiHelper.getBaseUrl() + BasketballTeamRankUrl)).add("groupId", groupId).add("seasonId", seasonId).add("type", type)
                .asList(ScoreBasketballData.class).bindTo(LifecycleScopes.of(callback.getOwner()))
                .subscribe(list -> deliverScoreDataList(callback, list), (ErrorConsumer) error -> failScoreData(callback, error));
    }

    public static void deliverScoreDataList(ResultCallback5<List<ScoreBasketballData>> callback, List<ScoreBasketballData> scoreList) throws Exception {
        callback.onSuccess(scoreList);
    }

    public static void failScoreData(ResultCallback5<List<ScoreBasketballData>> callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    /**
     * Returns nothing, so the caller cannot cancel this request, and it is tied to no owner.
     */
    public void getMatchLabels(int type, ResultCallback11<List<WorldCupBean>> callback) {
        // No scheduler and no lifecycle binding is set in this chain. Success and failure go to
        // the two static helpers.
        getApi(RequestBuilder.get(ApiHelper.getBaseUrl() + MatchLabelListUrl)).add("type", type).asList(WorldCupBean.class)
                .subscribe(list -> deliverMatchLabels(callback, list), (ErrorConsumer) error -> failMatchLabels(callback, error));
    }

    public static void deliverMatchLabels(ResultCallback11<List<WorldCupBean>> callback, List<WorldCupBean> list) throws Exception {
        callback.onSuccess(list);
    }

    public static void failMatchLabels(ResultCallback11<List<WorldCupBean>> callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    /**
     * The keyword is captured by the map step, so tinting uses the same text the request was sent
     * with.
     */
    public Disposable searchTournaments(String keyword, ResultCallback5<List<MatchSearch>> callback) {
        return getApi(RequestBuilder.get(ApiHelper.getBaseUrl() + KeyFollowTournamentUrl)).add("key", keyword).asList(MatchSearch.class)
                .map(new ThrowingFunction<List<MatchSearch>, List<MatchSearch>>() {
            @Override
            public List<MatchSearch> apply(List<MatchSearch> list) throws Exception {
                // Tinting only happens when there is a keyword. Otherwise the list goes through
                // untouched, and a null list passes on as null.
                if (list != null && !TextUtils.isEmpty(keyword)) {
                    for (MatchSearch search : list) {
                        if (search != null) {
                            // cnName may be null or empty. highlightKeywords then returns an empty
                            // builder rather than throwing.
                            String cnName = search.getCnName();
                            // If tinting throws, the plain name is used so the item still has a
                            // label.
                            try {
                                search.setTintName(IndexRepository.tintKeywords(cnName, keyword));
                            } catch (Exception ex) {
                                ex.printStackTrace();
                                search.setTintName(cnName);
                            }
                        }
                    }
                }
                // The same list, with its items changed in place, goes on to the callback.
                return list;
            }
        }).bindTo(LifecycleScopes.of(callback.getOwner()))
                .subscribe(data -> callback.onSuccess(data), (ErrorConsumer) error -> failSearchTournaments(callback, error));
    }

    public static void failSearchTournaments(ResultCallback5<List<MatchSearch>> callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    /**
     * Thin alias that returns exactly what highlightKeywords builds.
     */
    public static SpannableStringBuilder tintKeywords(String text, String keywords) {
        return highlightKeywords(text, keywords);
    }

    /**
     * Tints each character of keywords wherever it occurs in text. An empty text gives an empty
     * builder, and empty keywords give the text with no spans. Example: text "Real Madrid" with
     * keywords "rm" gets spans on R at 0, M at 5 and r at 8.
     */
    public static SpannableStringBuilder highlightKeywords(String text, String keywords) {
        if (TextUtils.isEmpty(text)) {
            return new SpannableStringBuilder();
        }
        SpannableStringBuilder ssb = new SpannableStringBuilder(text);
        if (TextUtils.isEmpty(keywords)) {
            return ssb;
        }
        // Each character is keyed by its upper case, so "a" and "A" become one search. A letter is
        // searched once however often or however it is written in keywords.
        char[] chars = keywords.toCharArray();
        // The HashSet drops duplicates, so for keywords "aAa" only one search for "A" runs. Its
        // order is unspecified, which does not matter because each needle adds its own spans.
        final HashSet<String> set = new HashSet<>();
        for (int i = 0; i < chars.length; i++) {
            set.add(("" + chars[i]).toUpperCase());
        }

        // every character of the keywords is highlighted on its own, ignoring case
        for (String needle : set) {
            // Pattern.quote keeps characters such as "." or "(" literal. The (?i) flag without
            // UNICODE_CASE ignores case only for US-ASCII letters.
            Pattern pattern = Pattern.compile("(?i)" + Pattern.quote(needle));
            // The pattern runs over the original text. ssb was built from that same text, so match
            // offsets line up with the builder's positions.
            Matcher matcher = pattern.matcher(text);
            // find() resumes after the previous match, so each occurrence gets exactly one span
            // from this needle.
            while (matcher.find()) {
                try {
                    // Each match needs a fresh span, because setting a span object that is already
                    // attached moves it instead of adding a second one. A failing setSpan is
                    // printed and the remaining matches are still tinted.
                    ssb.setSpan(new ForegroundColorSpan(ColorUtils3.getInstance().getColor(ColorIds.searchHighlight)), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
        return ssb;
    }

    /**
     * Sends an int matchId and delivers the BasketballStatic unchanged.
     */
    public Disposable getBasketballTeamStat(int matchId, ResultCallback5<BasketballStatic> callback) {
        return getApi(RequestBuilder.get(ApiHelper.getBaseUrl() + BasketballTeamStatUrl)).add("matchId", matchId).asClass(BasketballStatic.class)
                .bindTo(LifecycleScopes.of(callback.getOwner()))
                .subscribe(stat -> deliverBasketballTeamStat(callback, stat), (ErrorConsumer) error -> failBasketballTeamStat(callback, error));
    }

    public static void deliverBasketballTeamStat(ResultCallback5<BasketballStatic> callback, BasketballStatic stat) throws Exception {
        callback.onSuccess(stat);
    }

    public static void failBasketballTeamStat(ResultCallback5<BasketballStatic> callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    /**
     * continent and sportId are both sent as text. The MatchLibGroup list goes straight to
     * onSuccess.
     */
    public Disposable getAllFollowTournaments(String continent, String sportId, ResultCallback5<List<MatchLibGroup>> callback) {
        return getApi(RequestBuilder.get(ApiHelper.getBaseUrl() + AllFollowTournamentUrl)).add("continent", continent).add("sportId", sportId)
                .asList(MatchLibGroup.class)
                .bindTo(LifecycleScopes.of(callback.getOwner()))
                .subscribe(data -> callback.onSuccess(data), (ErrorConsumer) error -> failAllFollowTournaments(callback, error));
    }

    public static void failAllFollowTournaments(ResultCallback5<List<MatchLibGroup>> callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    /**
     * Builds the push settings body by hand as {"sets":[…],"sportId":…,"userId":…}.
     */
    public Disposable setMatchPush(int sportId, androidx.collection.SimpleArrayMap<String, SettingData> settings, ResultCallback5<String> callback) {
        JSONObject body = new JSONObject();
        try {
            // Written in full because fastjson's JSONArray holds the short name in this file.
            org.json.JSONArray sets = new org.json.JSONArray();
            // settings must be non-null. A null map throws inside the try, and the body then goes
            // out as {} with nothing in it.
            for (int index = 0; index < settings.size(); index++) {
                // Walks the map by index through keyAt, so the order of sets follows the map's
                // index order.
                SettingData data = settings.get(settings.keyAt(index));
                JSONObject item = new JSONObject();
                // Each entry carries only eventType and isSelect; the map's own keys are not sent.
                item.put("eventType", data.getEventType());
                item.put("isSelect", data.getIsSelect());
                sets.put(item);
            }
            // sets is put only after the loop, so a failure on any entry leaves out sets, sportId
            // and userId alike.
            body.put("sets", sets);
            // If the user id cannot be parsed, Long.valueOf throws after sets and sportId are in,
            // so the body carries those two and no userId.
            body.put("sportId", sportId);
            // A logged-in user is sent as a numeric id; otherwise the device id string is sent.
            body.put("userId", UserSession.isLogin() ? Long.valueOf(UserSession.getUserId()) : ApiHelper.getDeviceId());
        } catch (Exception ex) {
            // Any failure while building stops filling the body. The request still goes out with
            // the fields put so far.
            ex.printStackTrace();
        }
        // The body is turned into text before the request is built, so later changes to body would
        // not be sent.
        String json = body.toString();
        return getApi(RequestBuilder.postJson(ApiHelper.getBaseUrl() + MatchPushSetUrl)).setJsonBody(json).asClass(String.class)
                .bindTo(LifecycleScopes.of(callback.getOwner()))
                .subscribe(result -> deliverMatchPushResult(callback, result), (ErrorConsumer) error -> failMatchPush(callback, error));
    }

    public static void deliverMatchPushResult(ResultCallback5<String> callback, String result) throws Exception {
        callback.onSuccess(result);
    }

    public static void failMatchPush(ResultCallback5<String> callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    /**
     * The answer is delivered as text through deliverPlayerStatDetail, and parsing is left to the
     * caller.
     */
    public Disposable getPlayerStatDetail(int matchId, String teamId, boolean aggregate, ResultCallback5<String> callback) {
        // aggregate is sent as the aggr parameter.
        return getApi(RequestBuilder.get(ApiHelper.getBaseUrl() + BasketballPlayerStatDetailUrl)).add("matchId", matchId).add("teamId", teamId)
                .add("aggr", aggregate).asRaw(String.class)
                .bindTo(LifecycleScopes.of(callback.getOwner()))
                .subscribe(result -> deliverPlayerStatDetail(callback, result), (ErrorConsumer) error -> failPlayerStatDetail(callback, error));
    }

    public static void deliverPlayerStatDetail(ResultCallback5<String> callback, String result) throws Exception {
        callback.onSuccess(result);
    }

    public static void failPlayerStatDetail(ResultCallback5<String> callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    /**
     * userId is the only parameter. The MatchLib list goes straight to onSuccess.
     */
    public Disposable getFollowTournamentList(String userId, ResultCallback5<List<MatchLib>> callback) {
        return getApi(RequestBuilder.get(ApiHelper.getBaseUrl() + FollowTournamentListUrl)).add("userId", userId).asList(MatchLib.class)
                .bindTo(LifecycleScopes.of(callback.getOwner()))
                .subscribe(data -> callback.onSuccess(data), (ErrorConsumer) error -> failFollowTournamentList(callback, error));
    }

    public static void failFollowTournamentList(ResultCallback5<List<MatchLib>> callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    /**
     * Uses the instance field MatchBookIdUrl. It sends bookId and matchId and reads one
     * CompanyMatchOdd.
     */
    public Disposable getCompanyMatchOdd(String matchId, String bookId, ResultCallback5<CompanyMatchOdd> callback) {
        return getApi(RequestBuilder.get(ApiHelper.getBaseUrl() + MatchBookIdUrl)).add("bookId", bookId).add("matchId", matchId).asClass(CompanyMatchOdd.class)
                .bindTo(LifecycleScopes.of(callback.getOwner()))
                .subscribe(odd -> deliverCompanyMatchOdd(callback, odd), (ErrorConsumer) error -> failCompanyMatchOdd(callback, error));
    }

    public static void deliverCompanyMatchOdd(ResultCallback5<CompanyMatchOdd> callback, CompanyMatchOdd odd) throws Exception {
        callback.onSuccess(odd);
    }

    public static void failCompanyMatchOdd(ResultCallback5<CompanyMatchOdd> callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    /**
     * sportId is sent as text. The MatchLib list is delivered without a helper.
     */
    public Disposable getRecentTournaments(String sportId, ResultCallback5<List<MatchLib>> callback) {
        return getApi(RequestBuilder.get(ApiHelper.getBaseUrl() + RecentTournamentListUrl)).add("sportId", sportId).asList(MatchLib.class)
                .bindTo(LifecycleScopes.of(callback.getOwner()))
                .subscribe(data -> callback.onSuccess(data), (ErrorConsumer) error -> failRecentTournaments(callback, error));
    }

    public static void failRecentTournaments(ResultCallback5<List<MatchLib>> callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    /**
     * Sends coachId, matchId and teamId and delivers the FootballCoachInfo unchanged.
     */
    public Disposable getCoachInfo(int coachId, int matchId, int teamId, ResultCallback5<FootballCoachInfo> callback) {
        return getApi(RequestBuilder.get(ApiHelper.getBaseUrl() + PlayerApiUrls.COACH_INFO)).add("coachId", coachId).add("matchId", matchId)
                .add("teamId", teamId)
                .asClass(FootballCoachInfo.class).bindTo(LifecycleScopes.of(callback.getOwner()))
                .subscribe(info -> deliverCoachInfo(callback, info), (ErrorConsumer) error -> failFootballCoachInfo(callback, error));
    }

    public static void deliverCoachInfo(ResultCallback5<FootballCoachInfo> callback, FootballCoachInfo data) throws Exception {
        callback.onSuccess(data);
    }

    public static void failFootballCoachInfo(ResultCallback5<FootballCoachInfo> callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    /**
     * Sends an int matchId and hands the MatchLineup on as received.
     */
    public Disposable getSoccerLineup(int matchId, ResultCallback5<MatchLineup> callback) {
        return getApi(RequestBuilder.get(ApiHelper.getBaseUrl() + SoccerLineupUrl)).add("matchId", matchId).asClass(MatchLineup.class)
                .bindTo(LifecycleScopes.of(callback.getOwner()))
                .subscribe(lineup -> deliverSoccerLineup(callback, lineup), (ErrorConsumer) error -> failSoccerLineup(callback, error));
    }

    public static void deliverSoccerLineup(ResultCallback5<MatchLineup> callback, MatchLineup lineup) throws Exception {
        callback.onSuccess(lineup);
    }

    public static void failSoccerLineup(ResultCallback5<MatchLineup> callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    /**
     * Same parameters as getFootballPlayerInfo plus position, but on the detail path, read as
     * FootballPlayerInfoDetail.
     */
    public Disposable getFootballPlayerDetail(int matchId, int playerId, int teamId, int position,
                                                     ResultCallback5<FootballPlayerInfoDetail> callback) {
        return getApi(RequestBuilder.get(ApiHelper.getBaseUrl() + PlayerApiUrls.FOOTBALL_PLAYER_DETAIL)).add("matchId", matchId).add("playerId", playerId)
                .add("teamId", teamId)
                .add("position", position).asClass(FootballPlayerInfoDetail.class).bindTo(LifecycleScopes.of(callback.getOwner()))
                .subscribe(detail -> deliverFootballPlayerDetail(callback, detail), (ErrorConsumer) error -> failFootballPlayerDetail(callback, error));
    }

    public static void deliverFootballPlayerDetail(ResultCallback5<FootballPlayerInfoDetail> callback, FootballPlayerInfoDetail data) throws Exception {
        callback.onSuccess(data);
    }

    public static void failFootballPlayerDetail(ResultCallback5<FootballPlayerInfoDetail> callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    /**
     * The callback gets either the v7 list or the event phrase list, never both. An empty v7
     * answer starts the second request instead of delivering.
     */
    public Disposable getMatchPhrasesV7(int matchId, int unusedA, int unusedB, ResultCallback5<List<MatchPhraseBean>> callback) {
        return getApi(RequestBuilder.get(ApiHelper.getBaseUrl() + MatchPhraseV7Url)).add("matchId", matchId).asList(MatchPhraseBean.class)
                .bindTo(LifecycleScopes.of(callback.getOwner()))
                .subscribe(list -> deliverPhrasesOrFallbackSecond(matchId, callback, list), (ErrorConsumer) error -> failMatchPhrasesV7(callback, error));
    }

    /**
     * A null or empty list falls back to the event phrase request with type 2. A non-empty list is
     * delivered as it is.
     */
    private void deliverPhrasesOrFallbackSecond(int matchId, ResultCallback5<List<MatchPhraseBean>> callback, List<MatchPhraseBean> list) throws Exception {
        if (list != null && list.size() != 0) {
            callback.onSuccess(list);
        } else {
            // The fallback's disposable is dropped here. Disposing the handle of the first request
            // does not cancel the fallback; only the owner binding ends it.
            fetchMatchPhrasesByType(matchId, callback, 2);
        }
    }

    public static void failMatchPhrasesV7(ResultCallback5<List<MatchPhraseBean>> callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    public Disposable getESportLiveAnchors(String matchId, ResultCallback5<MatchAnchorGroup> callback) {
        // Same as getMatchLiveAnchors, but on the e-sport live path.
        return getApi(RequestBuilder.get(ApiHelper.getLiveBaseUrl() + "/anonymous/app/esport/match/live")).add("matchId", matchId)
                .add("listType", AnchorListType.DEFAULT.getValue()).asClass(MatchAnchorGroup.class)
                .bindTo(LifecycleScopes.of(callback.getOwner()))
                .subscribe(group -> deliverESportLiveAnchors(callback, group), (ErrorConsumer) error -> failESportLiveAnchors(callback, error));
    }

    public static void deliverESportLiveAnchors(ResultCallback5<MatchAnchorGroup> callback, MatchAnchorGroup group) throws Exception {
        callback.onSuccess(group);
    }

    public static void failESportLiveAnchors(ResultCallback5<MatchAnchorGroup> callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    /**
     * Reads the event phrases as raw text and leaves parsing to parseMatchPhrases.
     */
    public Disposable fetchMatchPhrasesByType(int matchId, ResultCallback5<List<MatchPhraseBean>> callback, int fallbackType) {
        // matchId is the only parameter. The raw body goes to parseMatchPhrases on the request's
        // delivery thread.
        return getApi(RequestBuilder.get(ApiHelper.getBaseUrl() + MatchEventPhraseUrl)).add("matchId", matchId).asClass(String.class)
                .bindTo(LifecycleScopes.of(callback.getOwner()))
                .subscribe(json -> parseMatchPhrases(callback, fallbackType, json), (ErrorConsumer) error -> failMatchPhrasesByType(callback, error));
    }

    /**
     * Parsing runs inside the Runnable passed to TaskRunner.execute; the callback is then posted
     * to the main thread. A malformed body throws inside the Runnable, where the error consumer
     * cannot see it.
     */
    private void parseMatchPhrases(ResultCallback5<List<MatchPhraseBean>> callback, int fallbackType, String json) throws Exception {
        // The Runnable captures callback and json and uses this repository's gson field for
        // parsing.
        TaskRunner.execute(new Runnable() {
            @Override
            public void run() {
                // The TypeToken makes gson build MatchPhraseBean objects. An empty body makes gson
                // return null, and that null is delivered.
                List<MatchPhraseBean> phrases = gson.fromJson(json, new TypeToken<List<MatchPhraseBean>>() {}.getType());
                // scheduleDirect posts onSuccess to the main thread. Disposing the request after
                // parsing has started does not stop this post.
                AndroidSchedulers.mainThread().scheduleDirect(() -> callback.onSuccess(phrases));
            }
        });
    }

    public static void failMatchPhrasesByType(ResultCallback5<List<MatchPhraseBean>> callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    /**
     * Sends the caller's params and delivers one TeamRecentRecord unchanged.
     */
    public Disposable getAllRecentRecords(Map<String, String> params, ResultCallback5<TeamRecentRecord> callback) {
        return getApi(RequestBuilder.get(ApiHelper.getBaseUrl() + AllRecentRecordsUrl)).addAll(params).asClass(TeamRecentRecord.class)
                .bindTo(LifecycleScopes.of(callback.getOwner()))
                .subscribe(record -> deliverAllRecentRecords(callback, record), (ErrorConsumer) error -> failAllRecentRecords(callback, error));
    }

    public static void deliverAllRecentRecords(ResultCallback5<TeamRecentRecord> callback, TeamRecentRecord record) throws Exception {
        callback.onSuccess(record);
    }

    public static void failAllRecentRecords(ResultCallback5<TeamRecentRecord> callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    /**
     * id goes out next to matchId. The list is delivered without the empty-list fallback that the
     * v7 and v8 reads use.
     */
    public Disposable getIncrementMatchPhrases(int matchId, int id, ResultCallback5<List<MatchPhraseBean>> callback) {
        return getApi(RequestBuilder.get(ApiHelper.getBaseUrl() + IncrementMatchPhraseUrl)).add("matchId", matchId).add("id", id)
                .asList(MatchPhraseBean.class)
                .bindTo(LifecycleScopes.of(callback.getOwner()))
                .subscribe(list -> deliverMatchPhraseList(callback, list), (ErrorConsumer) error -> failMatchPhraseById(callback, error));
    }

    public static void deliverMatchPhraseList(ResultCallback5<List<MatchPhraseBean>> callback, List<MatchPhraseBean> data) throws Exception {
        callback.onSuccess(data);
    }

    public static void failMatchPhraseById(ResultCallback5<List<MatchPhraseBean>> callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    /**
     * Sends the caller's params and passes the Distribution list on unchanged.
     */
    public Disposable getGoalStat(Map<String, String> params, ResultCallback5<List<Distribution>> callback) {
        return getApi(RequestBuilder.get(ApiHelper.getBaseUrl() + GoalStatUrl)).addAll(params).asList(Distribution.class)
                .bindTo(LifecycleScopes.of(callback.getOwner()))
                .subscribe(list -> deliverGoalStat(callback, list), (ErrorConsumer) error -> failGoalStat(callback, error));
    }

    public static void deliverGoalStat(ResultCallback5<List<Distribution>> callback, List<Distribution> list) throws Exception {
        callback.onSuccess(list);
    }

    public static void failGoalStat(ResultCallback5<List<Distribution>> callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    /**
     * As with the v7 read, only matchId is sent. An empty answer leads to the event phrase request
     * instead.
     */
    public Disposable getMatchPhrasesV8(int matchId, int unusedA, int unusedB, ResultCallback5<List<MatchPhraseBean>> callback) {
        return getApi(RequestBuilder.get(ApiHelper.getBaseUrl() + MatchPhraseV8Url)).add("matchId", matchId).asList(MatchPhraseBean.class)
                .bindTo(LifecycleScopes.of(callback.getOwner()))
                .subscribe(list -> deliverPhrasesOrFallbackFirst(matchId, callback, list), (ErrorConsumer) error -> failMatchPhrasesV8(callback, error));
    }

    /**
     * rawTypeId carries the match id passed in by getMatchPhrasesV8. A null or empty list falls
     * back to the event phrase request with type 1.
     */
    private void deliverPhrasesOrFallbackFirst(int rawTypeId,
                                               ResultCallback5<List<MatchPhraseBean>> callback,
                                               List<MatchPhraseBean> comeBackBeans) throws Exception {
        // The null check comes first, so size() is never called on null.
        if (comeBackBeans == null || comeBackBeans.size() == 0) {
            fetchMatchPhrasesByType(rawTypeId, callback, 1);
        } else {
            callback.onSuccess(comeBackBeans);
        }
    }

    public static void failMatchPhrasesV8(ResultCallback5<List<MatchPhraseBean>> callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    /**
     * Sends the caller's params. The helper reformats the first-rate odds of each match before
     * delivery.
     */
    public Disposable getUpcomingMatches(Map<String, String> params, ResultCallback5<AnalysisHistory> callback) {
        return getApi(RequestBuilder.get(ApiHelper.getBaseUrl() + UpcomingMatchesUrl)).addAll(params).asClass(AnalysisHistory.class)
                .bindTo(LifecycleScopes.of(callback.getOwner()))
                .subscribe(history -> deliverUpcomingMatches(callback, history), (ErrorConsumer) error -> failUpcomingMatches(callback, error));
    }

    /**
     * Same in-place odds reformatting as deliverHostAndGuestHistory, applied to the upcoming
     * matches.
     */
    public static void deliverUpcomingMatches(ResultCallback5<AnalysisHistory> callback, AnalysisHistory history) throws Exception {
        // A null history or match list throws here, before onSuccess.
        for (int index = 0; index < history.getMatches().size(); index++) {
            if (history.getMatches().get(index) != null
                    && history.getMatches().get(index).getRateDetail() != null
                    && history.getMatches().get(index).getRateDetail().get_$1() != null) {
                MatchTeamInfo.WfBean bean = history.getMatches().get(index).getRateDetail().get_$1();
                if (bean.getTypeId() == 1 || bean.getTypeId() == 121 || bean.getTypeId() == 13
                        || bean.getTypeId() == 132) {
                    bean.setOvalueNum(OddsFormatter.format(bean.getOvalueNum()));
                    bean.setOvalue0Slash(OddsFormatter.format(bean.getOvalue0Slash()));
                }
            }
        }
        callback.onSuccess(history);
    }

    public static void failUpcomingMatches(ResultCallback5<AnalysisHistory> callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    /**
     * seasonId is the only parameter. The MatchPlanBean list goes out without booked flags.
     */
    public Disposable getSoccerSurveySchedule(String seasonId, ResultCallback5<List<MatchPlanBean>> callback) {
        return getApi(RequestBuilder.get(ApiHelper.getBaseUrl() + SoccerSurveyScheduleUrl)).add("seasonId", seasonId).asList(MatchPlanBean.class)
                .bindTo(LifecycleScopes.of(callback.getOwner()))
                .subscribe(list -> deliverSoccerSurveySchedule(callback, list), (ErrorConsumer) error -> failSoccerSurveySchedule(callback, error));
    }

    /**
     * Unlike the basketball schedule, booked matches are not flagged here.
     */
    public static void deliverSoccerSurveySchedule(ResultCallback5<List<MatchPlanBean>> callback, List<MatchPlanBean> list) throws Exception {
        callback.onSuccess(list);
    }

    public static void failSoccerSurveySchedule(ResultCallback5<List<MatchPlanBean>> callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    /**
     * Sends the caller's params and delivers one BaseGoalInfo unchanged.
     */
    public Disposable getGoalStatRate(Map<String, String> params, ResultCallback5<BaseGoalInfo> callback) {
        return getApi(RequestBuilder.get(ApiHelper.getBaseUrl() + GoalStatRateUrl)).addAll(params).asClass(BaseGoalInfo.class)
                .bindTo(LifecycleScopes.of(callback.getOwner()))
                .subscribe(info -> deliverGoalStatRate(callback, info), (ErrorConsumer) error -> failGoalStatRate(callback, error));
    }

    public static void deliverGoalStatRate(ResultCallback5<BaseGoalInfo> callback, BaseGoalInfo info) throws Exception {
        callback.onSuccess(info);
    }

    public static void failGoalStatRate(ResultCallback5<BaseGoalInfo> callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    /**
     * Subscribes the stream from requestMatchItem and binds it to the callback owner.
     */
    public Disposable getMatchItem(int matchId, ResultCallback5<MatchItemBean> callback) {
        // requestMatchItem writes its start log line as soon as it is called, before this binding
        // and subscription happen.
        return requestMatchItem(matchId).bindTo(LifecycleScopes.of(callback.getOwner()))
                .subscribe(bean -> deliverMatchItem(callback, bean), (ErrorConsumer) error -> failMatchItem(callback, error));
    }

    public static void deliverMatchItem(ResultCallback5<MatchItemBean> callback, MatchItemBean bean) throws Exception {
        callback.onSuccess(bean);
    }

    public static void failMatchItem(ResultCallback5<MatchItemBean> callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    /**
     * Same endpoint as getHostAndGuestHistory, read as AnalysisFbHistory instead.
     */
    public Disposable getHostAndGuestFbHistory(Map<String, String> params, ResultCallback5<AnalysisFbHistory> callback) {
        // The fb history gets the same first-rate odds reformatting in its deliver helper.
        return getApi(RequestBuilder.get(ApiHelper.getBaseUrl() + HostAndGuestUrl)).addAll(params).asClass(AnalysisFbHistory.class)
                .bindTo(LifecycleScopes.of(callback.getOwner()))
                .subscribe(history -> deliverHostAndGuestFbHistory(callback, history),
                        (ErrorConsumer) error -> failHostAndGuestFbHistory(callback, error));
    }

    /**
     * Same in-place odds reformatting as deliverHostAndGuestHistory, applied to the
     * AnalysisFbHistory matches.
     */
    public static void deliverHostAndGuestFbHistory(ResultCallback5<AnalysisFbHistory> callback, AnalysisFbHistory history) throws Exception {
        // A null history or match list throws here, before any callback runs.
        for (int index = 0; index < history.getMatches().size(); index++) {
            if (history.getMatches().get(index) != null
                    && history.getMatches().get(index).getRateDetail() != null
                    && history.getMatches().get(index).getRateDetail().get_$1() != null) {
                MatchTeamInfo.WfBean bean = history.getMatches().get(index).getRateDetail().get_$1();
                if (bean.getTypeId() == 1 || bean.getTypeId() == 121 || bean.getTypeId() == 13
                        || bean.getTypeId() == 132) {
                    bean.setOvalueNum(OddsFormatter.format(bean.getOvalueNum()));
                    bean.setOvalue0Slash(OddsFormatter.format(bean.getOvalue0Slash()));
                }
            }
        }
        callback.onSuccess(history);
    }

    public static void failHostAndGuestFbHistory(ResultCallback5<AnalysisFbHistory> callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    /**
     * The period and statistics of the listed matches; the request is built, not subscribed.
     */
    public ApiObservable<MatchListPeriodAndStatsResponse> requestMatchListPeriods(Map<String, Object> params) {
        // subscribeOn puts the request on the ThreadPools executor. MatchPeriodMapper turns the
        // string list into the combined response.
        return getApi(RequestBuilder.get(ApiHelper.getBaseUrl() + MatchListPeriodUrl))
                .addAll(params)
                .asList(String.class)
                .subscribeOn(ThreadPools.getExecutor())
                .map(new MatchPeriodMapper());
    }

    /**
     * The odds of the listed matches; the request is built, not subscribed.
     */
    public ApiObservable<MatchListOdsResponse> requestMatchListOds(Map<String, Object> params) {
        // Same shape as requestMatchListPeriods but on the odds path, with MatchOddsMapper doing
        // the conversion.
        return getApi(RequestBuilder.get(ApiHelper.getBaseUrl() + MatchListOdsUrl))
                .addAll(params)
                .asList(String.class)
                .subscribeOn(ThreadPools.getExecutor())
                .map(new MatchOddsMapper());
    }

    /**
     * Builds the match detail request but does not subscribe to it. The returned stream fills in
     * the local follow state and logs the result. Subscribing and lifecycle binding are left to
     * the caller, as getMatchItem does.
     */
    public ApiObservable<MatchItemBean> requestMatchItem(int matchId) {
        // The millisecond clock tags the start and end log lines of one request. Two calls in the
        // same millisecond share a tag.
        String requestTag = "" + System.currentTimeMillis();
        // This line is written when the stream is built, before any subscription. A stream that is
        // never subscribed still leaves a start line in the log.
        MatchLogger.write("[" + requestTag + "],start: --------------------------\n");
        // loadUserId() is read when the stream is built, so a login after building but before
        // subscription is not reflected in the userId sent.
        return getApi(RequestBuilder.get(ApiHelper.getBaseUrl() + MatchDetailUrl)).add("id", matchId).add("userId", ApiHelper.loadUserId())
                .asClass(MatchItemBean.class)
                .map(new ThrowingFunction<MatchItemBean, MatchItemBean>() {
            @Override
            public MatchItemBean apply(MatchItemBean bean) throws Exception {
                // waits up to two seconds for the local follow state
                CountDownLatch latch = new CountDownLatch(1);
                // With user info present, the follow record is looked up by user id. Without it,
                // the lookup goes by device id.
                UserInfo info = UserSession.getUserInfo();
                if (info != null) {
                    // The lookup answers through a callback, which may come on another thread; the
                    // latch is what makes the map step wait for it.
                    FollowRepository.queryByUser(bean.getMatchId(), bean.sportId, String.valueOf(info.getUid()), new AppDataRepository.Callback2<FollowedEntity>() {
                        @Override
                        public void onSuccess(FollowedEntity entity) {
                            // A found record means followed (1) and no record means 0. This
                            // replaces the focus value the server sent.
                            bean.setFocus(entity != null ? 1 : 0);
                            // countDown follows setFocus, so once await sees the count reach zero,
                            // the new focus value is already visible.
                            latch.countDown();
                        }

                        @Override
                        public void onError(Exception e) {
                            // A failed lookup still releases the latch, so the stream does not
                            // wait out the full timeout. Focus keeps the server's value.
                            latch.countDown();
                        }
                    });
                } else {
                    FollowRepository.queryByDevice(bean.getMatchId(), bean.sportId, ApiHelper.getDeviceId(), new AppDataRepository.Callback2<FollowedEntity>() {
                        @Override
                        public void onSuccess(FollowedEntity entity) {
                            bean.setFocus(entity != null ? 1 : 0);
                            latch.countDown();
                        }

                        @Override
                        public void onError(Exception e) {
                            // As for the user lookup, a failure releases the latch and leaves
                            // focus as the server sent it.
                            latch.countDown();
                        }
                    });
                }
                try {
                    // The await result is not checked. After two seconds without an answer, the
                    // bean goes on with the server's focus value. The thread the map runs on is
                    // blocked for up to that long.
                    latch.await(2L, TimeUnit.SECONDS);
                } catch (InterruptedException ex) {
                    // An interrupt ends the wait early and is only logged. The bean is still
                    // passed on.
                    Log.e("MatchHttpApi", "Error waiting for follow status", ex);
                }
                // The sport of the last loaded match goes into a shared static, so the latest
                // request from any caller wins.
                LiveApiRepository.sportId = bean.getSportId();
                // If the wait timed out, a late lookup can still change this bean's focus after it
                // has moved on.
                return bean;
            }
        }).map(new ThrowingFunction<MatchItemBean, MatchItemBean>() {
            // Runs after the follow step, so the logged JSON shows the focus value chosen there.
            @Override
            public MatchItemBean apply(MatchItemBean bean) throws Exception {
                // The whole bean is logged as JSON on every request. Unlike getMatchItemById, this
                // step does not check MatchLogger.enabled.
                StringBuilder builder;
                String tail;
                // A null bean gets a fixed end line, so the request's end still shows in the log.
                if (bean == null) {
                    builder = new StringBuilder();
                    builder.append("[");
                    builder.append(requestTag);
                    tail = "],matchItemBean: is null\n";
                } else {
                    builder = new StringBuilder();
                    builder.append("[");
                    builder.append(requestTag);
                    builder.append("],matchItemBean: ");
                    builder.append(new Gson().toJson(bean));
                    tail = "\n";
                }
                // The tail is appended last, so the line ends with a newline whichever branch ran.
                MatchLogger.write(builder.append(tail).toString());
                return bean;
            }
        });
    }

    /**
     * An exception thrown by parser ends the stream with an error instead of a result.
     */
    public Disposable getCorrectScoreStat(Map<String, String> params, ThrowingFunction<String, List<List<Bdan>>> parser,
                                                 ResultCallback5<List<List<Bdan>>> callback) {
        // The caller's parser turns the raw body into rows before delivery.
        return getApi(RequestBuilder.get(ApiHelper.getBaseUrl() + CorrectScoreStatUrl)).addAll(params).asClass(String.class).map(parser)
                .bindTo(LifecycleScopes.of(callback.getOwner()))
                .subscribe(list -> deliverCorrectScoreStat(callback, list), (ErrorConsumer) error -> failCorrectScoreStat(callback, error));
    }

    public static void deliverCorrectScoreStat(ResultCallback5<List<List<Bdan>>> callback, List<List<Bdan>> list) throws Exception {
        callback.onSuccess(list);
    }

    public static void failCorrectScoreStat(ResultCallback5<List<List<Bdan>>> callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    /**
     * This sends the same detail request as requestMatchItem but subscribes to it here. The follow
     * lookup is synchronous instead of a timed wait, no start line is written, and end logging
     * happens only when MatchLogger.enabled is set.
     */
    public Disposable getMatchItemById(String matchId, ResultCallback5<MatchItemBean> callback) {
        // MatchDetailUrl is used here without ApiHelper.getBaseUrl() in front, and matchId arrives
        // as a String rather than an int.
        String requestTag = "" + System.currentTimeMillis();
        return getApi(RequestBuilder.get(MatchDetailUrl)).add("id", matchId).add("userId", ApiHelper.loadUserId()).asClass(MatchItemBean.class)
                .map(new ThrowingFunction<MatchItemBean, MatchItemBean>() {
            @Override
            public MatchItemBean apply(MatchItemBean bean) throws Exception {
                // isFollowed receives both the user id and the device id and returns its answer
                // directly, so no latch is needed.
                bean.setFocus(FollowRepository.isFollowed(bean.getMatchId(), bean.sportId, ApiHelper.loadUserId(), ApiHelper.getDeviceId()) ? 1 : 0);
                // As in requestMatchItem, this overwrites the shared sport id with the sport of
                // the match just loaded.
                LiveApiRepository.sportId = bean.getSportId();
                return bean;
            }
        }).map(new ThrowingFunction<MatchItemBean, MatchItemBean>() {
            @Override
            public MatchItemBean apply(MatchItemBean bean) throws Exception {
                // The bean is only serialized to JSON when logging is on, which keeps that cost
                // off the normal path.
                if (MatchLogger.enabled) {
                    StringBuilder builder;
                    String tail;
                    if (bean == null) {
                        builder = new StringBuilder();
                        // Lines here carry the bare tag with no brackets, as in "tag, end
                        // matchItemBean:" followed by the JSON. requestMatchItem writes
                        // "[tag],matchItemBean:".
                        builder.append(requestTag);
                        tail = ", end matchItemBean: is null\n";
                    } else {
                        builder = new StringBuilder();
                        builder.append(requestTag);
                        builder.append(", end matchItemBean:");
                        builder.append(new Gson().toJson(bean));
                        tail = "\n";
                    }
                    MatchLogger.write(builder.append(tail).toString());
                }
                return bean;
            }
        }).bindTo(LifecycleScopes.of(callback.getOwner()))
                .subscribe(bean -> deliverMatchItemById(callback, bean), (ErrorConsumer) error -> failMatchItemById(callback, error));
    }

    public static void deliverMatchItemById(ResultCallback5<MatchItemBean> callback, MatchItemBean bean) throws Exception {
        callback.onSuccess(bean);
    }

    public static void failMatchItemById(ResultCallback5<MatchItemBean> callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    /**
     * Sends the caller's params and delivers the LeaguePointGroup unchanged.
     */
    public Disposable getMatchLeagueRank(Map<String, String> params, ResultCallback5<LeaguePointGroup> callback) {
        return getApi(RequestBuilder.get(ApiHelper.getBaseUrl() + MatchLeagueRankUrl)).addAll(params).asClass(LeaguePointGroup.class)
                .bindTo(LifecycleScopes.of(callback.getOwner()))
                .subscribe(group -> deliverMatchLeagueRank(callback, group), (ErrorConsumer) error -> failMatchLeagueRank(callback, error));
    }

    public static void deliverMatchLeagueRank(ResultCallback5<LeaguePointGroup> callback, LeaguePointGroup group) throws Exception {
        callback.onSuccess(group);
    }

    public static void failMatchLeagueRank(ResultCallback5<LeaguePointGroup> callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    /**
     * Sends an int matchId to the v6 stat path and delivers the TennisStat unchanged.
     */
    public Disposable getTennisStat(int matchId, ResultCallback5<TennisStat> callback) {
        return getApi(RequestBuilder.get(ApiHelper.getBaseUrl() + TennisContrastStatV6Url)).add("matchId", matchId).asClass(TennisStat.class)
                .bindTo(LifecycleScopes.of(callback.getOwner()))
                .subscribe(stat -> deliverTennisStat(callback, stat), (ErrorConsumer) error -> failTennisStat(callback, error));
    }

    public static void deliverTennisStat(ResultCallback5<TennisStat> callback, TennisStat stat) throws Exception {
        callback.onSuccess(stat);
    }

    public static void failTennisStat(ResultCallback5<TennisStat> callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    /**
     * Sends the caller's params. deliverRecentHistory reformats the first-rate odds in place.
     */
    public Disposable getRecentRecords(Map<String, String> params, ResultCallback5<RecentHistory> callback) {
        return getApi(RequestBuilder.get(ApiHelper.getBaseUrl() + SoccerRecentRecordsUrl)).addAll(params).asClass(RecentHistory.class)
                .bindTo(LifecycleScopes.of(callback.getOwner()))
                .subscribe(history -> deliverRecentHistory(callback, history), (ErrorConsumer) error -> failRecentHistory(callback, error));
    }

    /**
     * Same in-place odds reformatting as deliverHostAndGuestHistory, applied to the recent
     * records.
     */
    public static void deliverRecentHistory(ResultCallback5<RecentHistory> callback, RecentHistory history) throws Exception {
        // A null history or match list throws here, before the callback is reached.
        for (int index = 0; index < history.getMatches().size(); index++) {
            if (history.getMatches().get(index) != null
                    && history.getMatches().get(index).getRateDetail() != null
                    && history.getMatches().get(index).getRateDetail().get_$1() != null) {
                MatchTeamInfo.WfBean bean = history.getMatches().get(index).getRateDetail().get_$1();
                if (bean.getTypeId() == 1 || bean.getTypeId() == 121 || bean.getTypeId() == 13
                        || bean.getTypeId() == 132) {
                    bean.setOvalueNum(OddsFormatter.format(bean.getOvalueNum()));
                    bean.setOvalue0Slash(OddsFormatter.format(bean.getOvalue0Slash()));
                }
            }
        }
        callback.onSuccess(history);
    }

    public static void failRecentHistory(ResultCallback5<RecentHistory> callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    /**
     * Reads raw text so parseTennisEvents can pick out the set keys itself.
     */
    public Disposable getTennisEvents(int matchId, ResultCallback5<Map<String, List<TennisMatchEventBean>>> callback) {
        return getApi(RequestBuilder.get(ApiHelper.getBaseUrl() + TennisEventUrl)).add("matchId", matchId).asClass(String.class)
                .bindTo(LifecycleScopes.of(callback.getOwner()))
                .subscribe(json -> parseTennisEvents(callback, json), (ErrorConsumer) error -> failTennisEvents(callback, error));
    }

    // the events come keyed by set number
    private void parseTennisEvents(ResultCallback5<Map<String, List<TennisMatchEventBean>>> callback, String json) throws Exception {
        // A body that is not a JSON object throws here inside the consumer, and onSuccess is not
        // called.
        JSONObject result = new JSONObject(json);
        // LinkedTreeMap keeps insertion order, so sets come out in numeric order (1, 2, … 10). A
        // string-ordered map would put "10" before "2".
        Map map = new LinkedTreeMap<>();
        // Only keys "1" to "99" are read. A key "0" or any key from "100" up is ignored, and
        // missing numbers just leave gaps.
        for (int index = 1; index < 100; index++) {
            // Keys are probed one by one, so a body with 3 sets costs 99 has() checks and 3
            // parses.
            if (result.has("" + index)) {
                // Each set's events are read with the shared gson. The TypeToken keeps them as
                // TennisMatchEventBean objects.
                List list = (List) gson.fromJson(result.getString("" + index), new TypeToken<List<TennisMatchEventBean>>() {}.getType());
                map.put("" + index, list);
            }
        }
        // With no numeric keys the map is empty, and it is still delivered as a success.
        callback.onSuccess(map);
    }

    public static void failTennisEvents(ResultCallback5<Map<String, List<TennisMatchEventBean>>> callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    /**
     * Sends the caller's params and delivers one TeamIntegralRecord unchanged.
     */
    public Disposable getTeamIntegralRank(Map<String, String> params, ResultCallback5<TeamIntegralRecord> callback) {
        return getApi(RequestBuilder.get(ApiHelper.getBaseUrl() + TeamIntegralRankUrl)).addAll(params).asClass(TeamIntegralRecord.class)
                .bindTo(LifecycleScopes.of(callback.getOwner()))
                .subscribe(record -> deliverTeamIntegralRank(callback, record), (ErrorConsumer) error -> failTeamIntegralRank(callback, error));
    }

    public static void deliverTeamIntegralRank(ResultCallback5<TeamIntegralRecord> callback, TeamIntegralRecord record) throws Exception {
        callback.onSuccess(record);
    }

    public static void failTeamIntegralRank(ResultCallback5<TeamIntegralRecord> callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    /**
     * Sends an int matchId and passes the TennisMatchScore on as received.
     */
    public Disposable getTennisContrast(int matchId, ResultCallback5<TennisMatchScore> callback) {
        return getApi(RequestBuilder.get(ApiHelper.getBaseUrl() + TennisContrastUrl)).add("matchId", matchId).asClass(TennisMatchScore.class)
                .bindTo(LifecycleScopes.of(callback.getOwner()))
                .subscribe(score -> deliverTennisContrast(callback, score), (ErrorConsumer) error -> failTennisContrast(callback, error));
    }

    public static void deliverTennisContrast(ResultCallback5<TennisMatchScore> callback, TennisMatchScore score) throws Exception {
        callback.onSuccess(score);
    }

    public static void failTennisContrast(ResultCallback5<TennisMatchScore> callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    /**
     * An exception from parser ends the stream with an error, so onSuccess only ever sees parsed
     * trends.
     */
    public Disposable getMatchOddsTrend(Map<String, String> params, ThrowingFunction<String, List<Trend>> parser, ResultCallback5<List<Trend>> callback) {
        // The caller's parser turns the raw body into trends before delivery.
        return getApi(RequestBuilder.get(ApiHelper.getBaseUrl() + MatchOddsTrendUrl)).addAll(params).asClass(String.class).map(parser)
                .bindTo(LifecycleScopes.of(callback.getOwner()))
                .subscribe(list -> deliverMatchOddsTrend(callback, list), (ErrorConsumer) error -> failMatchOddsTrend(callback, error));
    }

    public static void deliverMatchOddsTrend(ResultCallback5<List<Trend>> callback, List<Trend> list) throws Exception {
        callback.onSuccess(list);
    }

    public static void failMatchOddsTrend(ResultCallback5<List<Trend>> callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    /**
     * Integer.valueOf boxes tipsType for String.format. The MatchTipsBean list is delivered
     * unchanged.
     */
    public <T> Disposable getMatchTipsList(int tipsType, ResultCallback5<List<MatchTipsBean>> callback) {
        return getApi(RequestBuilder.get(ApiHelper.getBaseUrl() + String.format(MatchTipsListUrl, Integer.valueOf(tipsType)))).asList(MatchTipsBean.class)
                .bindTo(LifecycleScopes.of(callback.getOwner()))
                .subscribe(list -> deliverMatchTips(callback, list), (ErrorConsumer) error -> failMatchTips(callback, error));
    }

    public static void deliverMatchTips(ResultCallback5<List<MatchTipsBean>> callback, List<MatchTipsBean> list) throws Exception {
        callback.onSuccess(list);
    }

    public static void failMatchTips(ResultCallback5<List<MatchTipsBean>> callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    /**
     * Sends an int type to the soccer "/new" type path and delivers the TeamArchive list
     * unchanged.
     */
    public Disposable getSoccerBestTypes(int type, ResultCallback5<List<TeamArchive>> callback) {
        return getApi(RequestBuilder.get(ApiHelper.getBaseUrl() + SoccerBestTypeUrl)).add("type", type).asList(TeamArchive.class)
                .bindTo(LifecycleScopes.of(callback.getOwner()))
                .subscribe(list -> deliverSoccerBestTypes(callback, list), (ErrorConsumer) error -> failSoccerBestTypes(callback, error));
    }

    public static void deliverSoccerBestTypes(ResultCallback5<List<TeamArchive>> callback, List<TeamArchive> list) throws Exception {
        callback.onSuccess(list);
    }

    public static void failSoccerBestTypes(ResultCallback5<List<TeamArchive>> callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    /**
     * sportId is an int and type a String. Each group is marked as e-sport in the map step before
     * delivery.
     */
    public Disposable getEsportTournaments(int sportId, String type, ResultCallback5<List<MatchLibGroup>> callback) {
        return getApi(RequestBuilder.get(ApiHelper.getBaseUrl() + EsportTournamentListUrl)).add("sportId", sportId).add("type", type)
                .asList(MatchLibGroup.class)
                .map(list -> markEsportGroups(list)).bindTo(LifecycleScopes.of(callback.getOwner()))
                .subscribe(data -> callback.onSuccess(data), (ErrorConsumer) error -> failEsportTournaments(callback, error));
    }

    /**
     * Marks each group as e-sport and returns them in a new list in the same order. A null or
     * empty list is returned as it came.
     */
    public static List markEsportGroups(List list) throws Exception {
        if (list != null && !list.isEmpty()) {
            List marked = new ArrayList<>();
            for (MatchLibGroup group : (List<MatchLibGroup>) list) {
                // The groups are changed in place, so the old list's objects carry the flag too;
                // only the list container is new. Three groups in give the same three objects out,
                // in order.
                group.isESport = true;
                marked.add(group);
            }
            return marked;
        }
        return list;
    }

    public static void failEsportTournaments(ResultCallback5<List<MatchLibGroup>> callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    public Disposable getContinuousStatics(boolean favoriteOnly, List<Integer> favoriteMatchIds, ResultCallback5<TeamDataTracking> callback) {
        ObservableStream stream;
        Consumer2 consumer;
        ErrorConsumer errorConsumer;
        // Without favoriteOnly the body is empty. With it, the ids are sent together with all set
        // to false. Both branches deliver and fail the same way.
        if (!favoriteOnly) {
            // Both branches read ContinuousStaticsGroupUrl at call time, so a reassigned value is
            // used by the next request.
            stream = getApi(RequestBuilder.postJson(ApiHelper.getBaseUrl() + ContinuousStaticsGroupUrl)).asClass(TeamDataTracking.class)
                    .bindTo(LifecycleScopes.of(callback.getOwner()));
            consumer = (Consumer2<TeamDataTracking>) tracking -> deliverAllContinuousStatics(callback, tracking);
            errorConsumer = error -> failAllContinuousStatics(callback, error);
        } else {
            stream = getApi(RequestBuilder.postJson(ApiHelper.getBaseUrl() + ContinuousStaticsGroupUrl)).add("favoriteMatchIds", favoriteMatchIds)
                    .add("all", Boolean.FALSE)
                    .asClass(TeamDataTracking.class).bindTo(LifecycleScopes.of(callback.getOwner()));
            consumer = (Consumer2<TeamDataTracking>) tracking -> deliverFavoriteContinuousStatics(callback, tracking);
            errorConsumer = error -> failFavoriteContinuousStatics(callback, error);
        }
        // Each branch has already bound its stream to the owner, so only subscription happens
        // here.
        return stream.subscribe(consumer, errorConsumer);
    }

    public static void deliverAllContinuousStatics(ResultCallback5<TeamDataTracking> callback, TeamDataTracking tracking) throws Exception {
        callback.onSuccess(tracking);
    }

    public static void failAllContinuousStatics(ResultCallback5<TeamDataTracking> callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    public static void deliverFavoriteContinuousStatics(ResultCallback5<TeamDataTracking> callback, TeamDataTracking tracking) throws Exception {
        callback.onSuccess(tracking);
    }

    public static void failFavoriteContinuousStatics(ResultCallback5<TeamDataTracking> callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    /**
     * seasonId is the only parameter. The SoccerSurveyInfo is delivered unchanged.
     */
    public Disposable getSoccerSurveyInfo(String seasonId, ResultCallback5<SoccerSurveyInfo> callback) {
        return getApi(RequestBuilder.get(ApiHelper.getBaseUrl() + SoccerSurveyInfoUrl)).add("seasonId", seasonId).asClass(SoccerSurveyInfo.class)
                .bindTo(LifecycleScopes.of(callback.getOwner()))
                .subscribe(info -> deliverSoccerSurveyInfo(callback, info), (ErrorConsumer) error -> failSoccerSurveyInfo(callback, error));
    }

    public static void deliverSoccerSurveyInfo(ResultCallback5<SoccerSurveyInfo> callback, SoccerSurveyInfo data) throws Exception {
        callback.onSuccess(data);
    }

    public static void failSoccerSurveyInfo(ResultCallback5<SoccerSurveyInfo> callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    /**
     * playerId is the only parameter. The FootballPlayerTransferRecord goes straight to onSuccess.
     */
    public Disposable getPlayerTransfer(String playerId, ResultCallback5<FootballPlayerTransferRecord> callback) {
        return getApi(RequestBuilder.get(ApiHelper.getBaseUrl() + SoccerPlayerTransferUrl)).add("playerId", playerId)
                .asClass(FootballPlayerTransferRecord.class)
                .bindTo(LifecycleScopes.of(callback.getOwner()))
                .subscribe(data -> callback.onSuccess(data), (ErrorConsumer) error -> failPlayerTransfer(callback, error));
    }

    public static void failPlayerTransfer(ResultCallback5<FootballPlayerTransferRecord> callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    /**
     * A player's subtotals per season of one kind (type), the player given in params.
     */
    public Disposable getSubTotals(Map<String, String> params, String type, ResultCallback5<List<DataSubTotalBean>> callback) {
        // The error lambda calls onFailed inline with the code and message, in the same way the
        // named fail helpers do.
        return getApi(RequestBuilder.get(ApiHelper.getBaseUrl() + SoccerPlayerSubTotalUrl)).addAll(params).add("type", type)
                .asList(DataSubTotalBean.class)
                .bindTo(LifecycleScopes.of(callback.getOwner()))
                .subscribe(data -> callback.onSuccess(data), (ErrorConsumer) error -> callback.onFailed(error.getCode(), error.getMessage()));
    }

    /**
     * Sends no fields and hands the CusResDataBean straight to onSuccess.
     */
    public Disposable getMyBooks(ResultCallback5<CusResDataBean> callback) {
        return getApi(RequestBuilder.get(ApiHelper.getBaseUrl() + MyBookQueryUrl)).asClass(CusResDataBean.class)
                .bindTo(LifecycleScopes.of(callback.getOwner()))
                .subscribe(data -> callback.onSuccess(data), (ErrorConsumer) error -> failMyBooks(callback, error));
    }

    public static void failMyBooks(ResultCallback5<CusResDataBean> callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    /**
     * playerId is the only parameter. The FootballPlayerAbility goes straight to onSuccess.
     */
    public Disposable getPlayerAbility(String playerId, ResultCallback5<FootballPlayerAbility> callback) {
        return getApi(RequestBuilder.get(ApiHelper.getBaseUrl() + SoccerPlayerAbilityUrl)).add("playerId", playerId).asClass(FootballPlayerAbility.class)
                .bindTo(LifecycleScopes.of(callback.getOwner()))
                .subscribe(data -> callback.onSuccess(data), (ErrorConsumer) error -> failPlayerAbility(callback, error));
    }

    public static void failPlayerAbility(ResultCallback5<FootballPlayerAbility> callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    /**
     * Sends no fields and delivers the CusDataBean list directly.
     */
    public Disposable getUserBooks(ResultCallback5<List<CusDataBean>> callback) {
        return getApi(RequestBuilder.get(ApiHelper.getBaseUrl() + UserBookQueryUrl)).asList(CusDataBean.class)
                .bindTo(LifecycleScopes.of(callback.getOwner()))
                .subscribe(data -> callback.onSuccess(data), (ErrorConsumer) error -> failUserBooks(callback, error));
    }

    public static void failUserBooks(ResultCallback5<List<CusDataBean>> callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    /**
     * leagueId is the only parameter. The FootBallRankBean is delivered unchanged.
     */
    public Disposable getWebSoccerIntegralRank(String leagueId, ResultCallback5<FootBallRankBean> callback) {
        return getApi(RequestBuilder.get(ApiHelper.getBaseUrl() + WebSoccerIntegralRankUrl)).add("leagueId", leagueId).asClass(FootBallRankBean.class)
                .bindTo(LifecycleScopes.of(callback.getOwner()))
                .subscribe(bean -> deliverFootballRank(callback, bean), (ErrorConsumer) error -> failFootballRank(callback, error));
    }

    public static void deliverFootballRank(ResultCallback5<FootBallRankBean> callback, FootBallRankBean data) throws Exception {
        callback.onSuccess(data);
    }

    public static void failFootballRank(ResultCallback5<FootBallRankBean> callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    /**
     * For example, status 3 goes out as "3". date is sent as given.
     */
    public Disposable searchFilterOdds(String date, int status, int unused, ResultCallback5<FilterOdsAllBean> callback) {
        // Status 0 is sent as an empty string. The book id is read from the score settings at call
        // time, not when the response arrives.
        return getApi(RequestBuilder.get(ApiHelper.getBaseUrl() + FilterOdsUrl)).add("status", status == 0 ? "" : String.valueOf(status)).add("date", date)
                .add("bookId", String.valueOf(AppSwitches.scoreSettings.getOddCompanyId())).asClass(FilterOdsAllBean.class)
                .bindTo(LifecycleScopes.of(callback.getOwner()))
                .subscribe(data -> callback.onSuccess(data), (ErrorConsumer) error -> failFilterOdds(callback, error));
    }

    public static void failFilterOdds(ResultCallback5<FilterOdsAllBean> callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    /**
     * Unlike the basketball best stat, this also sends hostGuestType next to type, seasonId and
     * statType.
     */
    public Disposable getSoccerBestStat(String seasonId, int statType, int type, int hostGuestType, ResultCallback5<List<MatchLibBest>> callback) {
        return getApi(RequestBuilder.get(ApiHelper.getBaseUrl() + SoccerBestStatUrl)).add("type", type).add("seasonId", seasonId).add("statType", statType)
                .add("hostGuestType", hostGuestType).asList(MatchLibBest.class).bindTo(LifecycleScopes.of(callback.getOwner()))
                .subscribe(list -> deliverSoccerBestStat(callback, list), (ErrorConsumer) error -> failSoccerBestStat(callback, error));
    }

    public static void deliverSoccerBestStat(ResultCallback5<List<MatchLibBest>> callback, List<MatchLibBest> list) throws Exception {
        callback.onSuccess(list);
    }

    public static void failSoccerBestStat(ResultCallback5<List<MatchLibBest>> callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    public Disposable getAiUserRecord(Map<String, String> params, ResultCallback5<PtRecord> callback) {
        // Not bound to a lifecycle. Results move to the main thread before the callback runs.
        return getApi(RequestBuilder.get(ApiHelper.getBaseUrl() + AiUserRecordUrl)).addAll(params).asClass(PtRecord.class)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess, (ErrorConsumer) error -> failAiUserRecord(callback, error));
    }

    public static void failAiUserRecord(ResultCallback5<PtRecord> callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    /**
     * Sends the caller's params and delivers one GoalDistributeResult unchanged.
     */
    public Disposable getGoalDistribute(Map<String, String> params, ResultCallback5<GoalDistributeResult> callback) {
        return getApi(RequestBuilder.get(ApiHelper.getBaseUrl() + GoalDistributeUrl)).addAll(params).asClass(GoalDistributeResult.class)
                .bindTo(LifecycleScopes.of(callback.getOwner()))
                .subscribe(result -> deliverGoalDistribute(callback, result), (ErrorConsumer) error -> failGoalDistribute(callback, error));
    }

    public static void deliverGoalDistribute(ResultCallback5<GoalDistributeResult> callback, GoalDistributeResult result) throws Exception {
        callback.onSuccess(result);
    }

    public static void failGoalDistribute(ResultCallback5<GoalDistributeResult> callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    /**
     * Same endpoint as getMatchOddsTrend, but hands over the unparsed body.
     */
    public Disposable getMatchOddsTrendRaw(Map<String, String> params, ResultCallback5<String> callback) {
        // Sends the same params as getMatchOddsTrend, and the text goes to the callback with no
        // parsing.
        return getApi(RequestBuilder.get(ApiHelper.getBaseUrl() + MatchOddsTrendUrl)).addAll(params).asClass(String.class)
                .bindTo(LifecycleScopes.of(callback.getOwner()))
                .subscribe(json -> deliverMatchOddsTrendRaw(callback, json), (ErrorConsumer) error -> failMatchOddsTrendRaw(callback, error));
    }

    public static void deliverMatchOddsTrendRaw(ResultCallback5<String> callback, String json) throws Exception {
        callback.onSuccess(json);
    }

    public static void failMatchOddsTrendRaw(ResultCallback5<String> callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    /**
     * Sends the caller's params and delivers the HotScoreBottomData list unchanged.
     */
    public Disposable getMatchBestStat(Map<String, String> params, ResultCallback5<List<HotScoreBottomData>> callback) {
        return getApi(RequestBuilder.get(ApiHelper.getBaseUrl() + MatchBestStatUrl)).addAll(params).asList(HotScoreBottomData.class)
                .bindTo(LifecycleScopes.of(callback.getOwner()))
                .subscribe(list -> deliverHotScoreBottom(callback, list), (ErrorConsumer) error -> failHotScoreBottom(callback, error));
    }

    public static void deliverHotScoreBottom(ResultCallback5<List<HotScoreBottomData>> callback, List<HotScoreBottomData> data) throws Exception {
        callback.onSuccess(data);
    }

    public static void failHotScoreBottom(ResultCallback5<List<HotScoreBottomData>> callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    /**
     * The path follows isBasketball. Either sport answers with MatchLibTeamSeason rows.
     */
    public Disposable getPlayerRecentMatchSeasons(String playerId, boolean isBasketball, ResultCallback5<List<MatchLibTeamSeason>> callback) {
        return getApi(RequestBuilder.get(ApiHelper.getBaseUrl() + (isBasketball ? BasketballRecentMatchTimeSelectUrl : SoccerRecentMatchTimeSelectUrl)))
                .add("playerId", playerId).asList(MatchLibTeamSeason.class).bindTo(LifecycleScopes.of(callback.getOwner()))
                .subscribe(data -> callback.onSuccess(data), (ErrorConsumer) error -> failPlayerRecentMatchSeasons(callback, error));
    }

    public static void failPlayerRecentMatchSeasons(ResultCallback5<List<MatchLibTeamSeason>> callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    /**
     * Takes no parameters. The answer is a plain list of strings.
     */
    public Disposable getHotFollowTournaments(ResultCallback5<List<String>> callback) {
        return getApi(RequestBuilder.get(ApiHelper.getBaseUrl() + HotFollowTournamentUrl)).asList(String.class)
                .bindTo(LifecycleScopes.of(callback.getOwner()))
                .subscribe(data -> callback.onSuccess(data), (ErrorConsumer) error -> failHotFollowTournaments(callback, error));
    }

    public static void failHotFollowTournaments(ResultCallback5<List<String>> callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    /**
     * Uses the same path as the football half of getBasketballPlayerInfoDetail, but sends position
     * and reports errors instead of swallowing them.
     */
    public Disposable getFootballPlayerInfo(int matchId, int playerId, int teamId, int position, ResultCallback5<FootballPlayerInfo> callback) {
        return getApi(RequestBuilder.get(ApiHelper.getBaseUrl() + PlayerApiUrls.FOOTBALL_PLAYER_INFO)).add("matchId", matchId).add("playerId", playerId)
                .add("teamId", teamId)
                .add("position", position).asClass(FootballPlayerInfo.class).bindTo(LifecycleScopes.of(callback.getOwner()))
                .subscribe(info -> deliverFootballPlayerInfo(callback, info), (ErrorConsumer) error -> failFootballPlayerInfo(callback, error));
    }

    public static void deliverFootballPlayerInfo(ResultCallback5<FootballPlayerInfo> callback, FootballPlayerInfo info) throws Exception {
        callback.onSuccess(info);
    }

    public static void failFootballPlayerInfo(ResultCallback5<FootballPlayerInfo> callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    /**
     * The caller's parser turns the text into the keyed index lists. A parser exception ends the
     * stream with an error.
     */
    public Disposable getMatchIndexes(String matchId, String userId, ThrowingFunction<String, Map<String, List<MatchIndex>>> parser,
                                             ResultCallback5<Map<String, List<MatchIndex>>> callback) {
        // The caller's parser turns the raw body into index lists keyed by string before delivery.
        return getApi(RequestBuilder.get(ApiHelper.getBaseUrl() + MatchUserStatUrl)).add("matchId", matchId).add("userId", userId).asClass(String.class)
                .map(parser).bindTo(LifecycleScopes.of(callback.getOwner()))
                .subscribe(map -> deliverMatchIndexes(callback, map), (ErrorConsumer) error -> failMatchIndexes(callback, error));
    }

    public static void deliverMatchIndexes(ResultCallback5<Map<String, List<MatchIndex>>> callback, Map<String, List<MatchIndex>> map) throws Exception {
        callback.onSuccess(map);
    }

    public static void failMatchIndexes(ResultCallback5<Map<String, List<MatchIndex>>> callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    /**
     * The club branch reads a fastjson JSONObject, written in full because org.json's JSONObject
     * holds the short name here.
     */
    public Disposable getWorldRank(Map<String, Object> params, int rankType, ResultCallback5<List<FifaRankData>> callback) {
        ObservableStream stream;
        Consumer2 consumer;
        ErrorConsumer errorConsumer;
        // rankType 1 is the club rank, whose rows sit in the "list" field of an object. 2 and 3
        // are the soccer and basketball country ranks, which come as a plain list.
        if (rankType == 1) {
            String url = SoccerClubRankUrl;
            stream = getApi(RequestBuilder.get(ApiHelper.getBaseUrl() + url)).addAll(params).asClass(com.alibaba.fastjson.JSONObject.class)
                    .bindTo(LifecycleScopes.of(callback.getOwner()));
            consumer = (Consumer2<com.alibaba.fastjson.JSONObject>) object -> parseClubRanks(callback, object);
            errorConsumer = error -> failClubRanks(callback, error);
        } else {
            // For rankType 2 this step picks the soccer country path and the next step keeps it.
            // For rankType 3 the next step replaces it with the basketball path.
            String countryUrl = rankType == 2 ? SoccerCountryRankUrl : "";
            String url = rankType == 3 ? BasketballCountryRankUrl : countryUrl;
            stream = getApi(RequestBuilder.get(ApiHelper.getBaseUrl() + url)).addAll(params).asList(FifaRankData.class)
                    .bindTo(LifecycleScopes.of(callback.getOwner()));
            consumer = (Consumer2<List>) list -> deliverFifaRankList(callback, list);
            errorConsumer = error -> failCountryRanks(callback, error);
        }
        return stream.subscribe(consumer, errorConsumer);
    }

    public static void parseClubRanks(ResultCallback5<List<FifaRankData>> callback, com.alibaba.fastjson.JSONObject object) throws Exception {
        // Each row is turned back into a JSON string and read with Gson, so FifaRankData is filled
        // by Gson's field mapping, not fastjson's.
        JSONArray jsonArray = object.getJSONArray("list");
        List<FifaRankData> list = new ArrayList<>();
        for (int index = 0; index < jsonArray.size(); index++) {
            list.add(new Gson().fromJson(jsonArray.getString(index), FifaRankData.class));
        }
        // Rows keep the order of the "list" array, and an empty array delivers an empty list.
        callback.onSuccess(list);
    }

    public static void failClubRanks(ResultCallback5<List<FifaRankData>> callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    public static void deliverFifaRankList(ResultCallback5<List<FifaRankData>> callback, List<FifaRankData> list) throws Exception {
        callback.onSuccess(list);
    }

    public static void failCountryRanks(ResultCallback5<List<FifaRankData>> callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    /**
     * Uses the instance field MatchIndexUrl and sends matchId, bookId and typeId as text.
     */
    public Disposable getMatchIndexDetail(String matchId, String bookId, String typeId, ResultCallback5<List<MatchIndex>> callback) {
        return getApi(RequestBuilder.get(ApiHelper.getBaseUrl() + MatchIndexUrl)).add("matchId", matchId).add("bookId", bookId).add("typeId", typeId)
                .asList(MatchIndex.class)
                .bindTo(LifecycleScopes.of(callback.getOwner()))
                .subscribe(list -> deliverMatchIndexDetail(callback, list), (ErrorConsumer) error -> failMatchIndexDetail(callback, error));
    }

    public static void deliverMatchIndexDetail(ResultCallback5<List<MatchIndex>> callback, List<MatchIndex> list) throws Exception {
        for (int index = 0; index < list.size(); index++) {
            // Every item must have a non-null type id, since equals is called on it.
            MatchIndex matchIndex = list.get(index);
            // Only type ids "1" and "121" are reformatted here, not the four used for the history
            // lists. The type id is compared as text.
            if (matchIndex.getTypeId().equals("1") || matchIndex.getTypeId().equals("121")) {
                // For example, an item with type id "121" has both slash values reformatted, while
                // type id "13" is delivered as received.
                matchIndex.setOvalueSlash(OddsFormatter.format(matchIndex.getOvalueSlash()));
                matchIndex.setOvalue0Slash(OddsFormatter.format(matchIndex.getOvalue0Slash()));
            }
        }
        callback.onSuccess(list);
    }

    public static void failMatchIndexDetail(ResultCallback5<List<MatchIndex>> callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    public Disposable getClubRankSelects(ResultCallback5<List<SelectItem>> callback) {
        return getApi(RequestBuilder.get(ApiHelper.getBaseUrl() + SoccerClubRankSelectUrl)).asList(SelectItem.class)
                .bindTo(LifecycleScopes.of(callback.getOwner()))
                .subscribe(list -> deliverClubRankSelects(callback, list), (ErrorConsumer) error -> failClubRankSelects(callback, error));
    }

    public static void deliverClubRankSelects(ResultCallback5<List<SelectItem>> callback, List<SelectItem> list) throws Exception {
        callback.onSuccess(list);
    }

    public static void failClubRankSelects(ResultCallback5<List<SelectItem>> callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    public Disposable getHistorySameOdd(Map<String, String> params, ResultCallback5<IndexHistoryData> callback) {
        // type is read before the request so the map step can format by it. A params map without
        // "type" yields null here.
        String type = params.get("type");
        // The caller's map, type included, is sent as the query, and the same type value drives
        // formatIndexHistory.
        return getApi(RequestBuilder.get(ApiHelper.getBaseUrl() + HistorySameOddUrl)).addAll(params).asClass(IndexHistoryData.class)
                .map(data -> formatIndexHistory(type, data))
                .bindTo(LifecycleScopes.of(callback.getOwner()))
                .subscribe(data -> deliverHistorySameOdd(callback, data), (ErrorConsumer) error -> failHistorySameOdd(callback, error));
    }

    /**
     * Reformats a same-odds history in place. type comes from the request params and must not be
     * null whenever the list has items, because it is compared with equals.
     */
    public static IndexHistoryData formatIndexHistory(String type, IndexHistoryData data) throws Exception {
        if (data != null) {
            List<IndexHistoryItem> list = data.list;
            // A null or empty list skips every step, including the valuex reformatting.
            if (list != null && !list.isEmpty()) {
                List<IndexHistoryItem> items = data.list;
                int index = 0;
                IndexHistoryItem first = items.get(0);
                // Only the first item gets a link back to the whole data; later items have none.
                if (first != null) {
                    first.setIndexHistory(data);
                }
                // The shared valuex is reformatted for four type ids, but each item's ovalue only
                // for type "1". For example, type "13" changes valuex and leaves every ovalue as
                // received.
                if (type.equals("1") || type.equals("121") || type.equals("13") || type.equals("132")) {
                    data.setValuex(OddsFormatter.format(data.getValuex()));
                }
                // For type "1", valuex and every item's ovalue are reformatted. For a type such as
                // "2", nothing is reformatted and only the first-item link is set.
                for (; index < data.list.size(); index++) {
                    IndexHistoryItem item = data.list.get(index);
                    // Null items are skipped without stopping the loop.
                    if (item != null && type.equals("1")) {
                        item.setOvalue(OddsFormatter.format(item.getOvalue()));
                    }
                }
            }
        }
        // The same object, changed in place, is returned, and a null data comes back as null.
        return data;
    }

    public static void deliverHistorySameOdd(ResultCallback5<IndexHistoryData> callback, IndexHistoryData data) throws Exception {
        callback.onSuccess(data);
    }

    public static void failHistorySameOdd(ResultCallback5<IndexHistoryData> callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    /**
     * seasonId is a String here, on the same path text that getIntegralAppendInfo reads with a
     * long.
     */
    public Disposable getSoccerSeasonExtend(String seasonId, ResultCallback5<MatchLibRankData.Extend> callback) {
        return getApi(RequestBuilder.get(ApiHelper.getBaseUrl() + SoccerSeasonRankExtendUrl)).add("seasonId", seasonId)
                .asClass(MatchLibRankData.Extend.class).bindTo(LifecycleScopes.of(callback.getOwner()))
                .subscribe(extend -> deliverSoccerSeasonExtend(callback, extend), (ErrorConsumer) error -> failSoccerSeasonExtend(callback, error));
    }

    public static void deliverSoccerSeasonExtend(ResultCallback5<MatchLibRankData.Extend> callback, MatchLibRankData.Extend extend) throws Exception {
        callback.onSuccess(extend);
    }

    public static void failSoccerSeasonExtend(ResultCallback5<MatchLibRankData.Extend> callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    /**
     * Takes the same three fields as removeHotTournament, posted to the add path.
     */
    public Disposable addHotTournament(String tournamentId, String userId, int sportType, ResultCallback5<AttentionResultBean> callback) {
        return getApi(RequestBuilder.postJson(ApiHelper.getBaseUrl() + AddHotTournamentUrl)).add("tournamentId", tournamentId).add("userId", userId)
                .add("sportType", sportType)
                .asClass(AttentionResultBean.class).bindTo(LifecycleScopes.of(callback.getOwner()))
                .subscribe(data -> callback.onSuccess(data), (ErrorConsumer) error -> failAddHotTournament(callback, error));
    }

    public static void failAddHotTournament(ResultCallback5<AttentionResultBean> callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    /**
     * Sends matchId, bookId and type and delivers the IndexHistoryTotal list unchanged.
     */
    public Disposable getHistorySameOddInfo(String matchId, String bookId, String type, ResultCallback5<List<IndexHistoryTotal>> callback) {
        return getApi(RequestBuilder.get(ApiHelper.getBaseUrl() + HistorySameOddInfoUrl)).add("matchId", matchId).add("bookId", bookId).add("type", type)
                .asList(IndexHistoryTotal.class).bindTo(LifecycleScopes.of(callback.getOwner()))
                .subscribe(list -> deliverHistorySameOddInfo(callback, list), (ErrorConsumer) error -> failHistorySameOddInfo(callback, error));
    }

    public static void deliverHistorySameOddInfo(ResultCallback5<List<IndexHistoryTotal>> callback, List<IndexHistoryTotal> list) throws Exception {
        callback.onSuccess(list);
    }

    public static void failHistorySameOddInfo(ResultCallback5<List<IndexHistoryTotal>> callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    /**
     * seasonId is the only parameter. The FifaRank rows are delivered unchanged.
     */
    public Disposable getSoccerFifaRank(String seasonId, ResultCallback5<List<MatchLibRankData.FifaRank>> callback) {
        return getApi(RequestBuilder.get(ApiHelper.getBaseUrl() + SoccerFifaRankUrl)).add("seasonId", seasonId).asList(MatchLibRankData.FifaRank.class)
                .bindTo(LifecycleScopes.of(callback.getOwner()))
                .subscribe(list -> deliverSoccerFifaRank(callback, list), (ErrorConsumer) error -> failSoccerFifaRank(callback, error));
    }

    public static void deliverSoccerFifaRank(ResultCallback5<List<MatchLibRankData.FifaRank>> callback, List<MatchLibRankData.FifaRank> list) throws Exception {
        callback.onSuccess(list);
    }

    public static void failSoccerFifaRank(ResultCallback5<List<MatchLibRankData.FifaRank>> callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    /**
     * The path and the pre-serialized JSON body both come from the behavior itself. Not bound to
     * any owner.
     */
    public Disposable uploadBehavior(BaseBehavior behavior, ResultCallback11<String> callback) {
        // asString reads the answer as text for onSuccess. No lifecycle binding or scheduler is
        // set.
        return getApi(RequestBuilder.postJson(ApiHelper.getBaseUrl() + behavior.getBevaviorTypeName().getUpUrl())).setJsonBody(behavior.getUpStr()).asString()
                .subscribe(callback::onSuccess, (ErrorConsumer) error -> failUploadBehavior(callback, error));
    }

    public static void failUploadBehavior(ResultCallback11<String> callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    /**
     * seasonId is a long here. The IntegralAppendInfo is delivered unchanged.
     */
    public Disposable getIntegralAppendInfo(long seasonId, ResultCallback5<IntegralAppendInfo> callback) {
        return getApi(RequestBuilder.get(ApiHelper.getBaseUrl() + IntegralAppendInfoUrl)).add("seasonId", seasonId).asClass(IntegralAppendInfo.class)
                .bindTo(LifecycleScopes.of(callback.getOwner()))
                .subscribe(info -> deliverIntegralAppendInfo(callback, info), (ErrorConsumer) error -> failIntegralAppendInfo(callback, error));
    }

    public static void deliverIntegralAppendInfo(ResultCallback5<IntegralAppendInfo> callback, IntegralAppendInfo data) throws Exception {
        callback.onSuccess(data);
    }

    public static void failIntegralAppendInfo(ResultCallback5<IntegralAppendInfo> callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    /**
     * seasonId is the only parameter. The PlayerRank rows are delivered unchanged.
     */
    public Disposable getSoccerValueRank(String seasonId, ResultCallback5<List<MatchLibRankData.PlayerRank>> callback) {
        return getApi(RequestBuilder.get(ApiHelper.getBaseUrl() + SoccerValueRankUrl)).add("seasonId", seasonId).asList(MatchLibRankData.PlayerRank.class)
                .bindTo(LifecycleScopes.of(callback.getOwner()))
                .subscribe(list -> deliverPlayerRanks(callback, list), (ErrorConsumer) error -> failPlayerRanks(callback, error));
    }

    public static void deliverPlayerRanks(ResultCallback5<List<MatchLibRankData.PlayerRank>> callback, List<MatchLibRankData.PlayerRank> data) throws Exception {
        callback.onSuccess(data);
    }

    public static void failPlayerRanks(ResultCallback5<List<MatchLibRankData.PlayerRank>> callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    /**
     * Sends the user's book list as {"list":[…]}, with each entry's top flag as 1 or 0.
     */
    public Disposable updateUserBooks(ComitBookReqBody body, ResultCallback5<String> callback) {
        JSONObject request = new JSONObject();
        // The list is read outside the try but walked inside it. A null list throws inside the
        // try, and the body goes out as {}.
        List<ComitBookBean> comitBookList = body.getComitBookList();
        try {
            org.json.JSONArray array = new org.json.JSONArray();
            for (ComitBookBean bean : comitBookList) {
                JSONObject item = new JSONObject();
                String bookId = bean.getBookId();
                boolean top = bean.isTop();
                // bookId is parsed to a number before it is put.
                item.put("bookId", NumberParser.parse(bookId));
                item.put("isTop", top ? 1 : 0);
                // addTime and isDefault are put as the bean returns them, with no conversion.
                item.put("addTime", bean.getAddTime());
                item.put("isDefault", bean.getIsDefault());
                array.put(item);
            }
            // list is put only after every entry is built, so a failure midway leaves no list at
            // all rather than a partial one.
            request.put("list", array);
        } catch (Exception ex) {
            // Any failure while building stops filling the list. The request still goes out with
            // the body built so far.
            ex.printStackTrace();
        }
        // The body is turned into text here, so the request carries exactly what was built above.
        String json = request.toString();
        return getApi(RequestBuilder.postJson(ApiHelper.getBaseUrl() + UserBookUpdateUrl)).setJsonBody(json).asClass(String.class)
                .bindTo(LifecycleScopes.of(callback.getOwner()))
                .subscribe(data -> callback.onSuccess(data), (ErrorConsumer) error -> failUpdateUserBooks(callback, error));
    }

    public static void failUpdateUserBooks(ResultCallback5<String> callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    /**
     * Sends groupId, a long seasonId and an int type, and delivers the ScoreData list unchanged.
     */
    public Disposable getSoccerIntegralRank(String groupId, long seasonId, int type, ResultCallback5<List<ScoreData>> callback) {
        return getApi(RequestBuilder.get(ApiHelper.getBaseUrl() + SoccerIntegralRankUrl)).add("groupId", groupId).add("seasonId", seasonId).add("type", type)
                .asList(ScoreData.class)
                .bindTo(LifecycleScopes.of(callback.getOwner()))
                .subscribe(list -> deliverSoccerIntegralRank(callback, list), (ErrorConsumer) error -> failSoccerIntegralRank(callback, error));
    }

    public static void deliverSoccerIntegralRank(ResultCallback5<List<ScoreData>> callback, List<ScoreData> list) throws Exception {
        callback.onSuccess(list);
    }

    public static void failSoccerIntegralRank(ResultCallback5<List<ScoreData>> callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    public Disposable getRoundSelect(String seasonId, int sportType, ResultCallback5<RoundInfoResponse> callback) {
        // Sport type 1 is soccer and 2 is basketball.
        String url = sportType == 1 ? SoccerRoundSelectUrl : sportType == 2 ? BasketballRoundSelectUrl : "";
        return getApi(RequestBuilder.get(ApiHelper.getBaseUrl() + url)).add("seasonId", seasonId).asClass(RoundInfoResponse.class)
                .bindTo(LifecycleScopes.of(callback.getOwner()))
                .subscribe(data -> callback.onSuccess(data), (ErrorConsumer) error -> failRoundSelect(callback, error));
    }

    public static void failRoundSelect(ResultCallback5<RoundInfoResponse> callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }
}
