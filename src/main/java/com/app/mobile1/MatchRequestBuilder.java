/*
 * Assembles JsBridgeCallback configurations that map push action names to RequestConfig2
 * descriptors, each naming the action, carrying the sport type as flags, a tag from SportKeyMapper
 * and the class the payload is parsed into. createBaseConfig first makes a MatchPushParser with a
 * normalized sport type; addColumns then registers a per-sport set for one match, stamping the
 * match state as request code, while addStatusColumns registers a smaller set without request
 * codes. buildConfig and buildOddsConfig chain these two steps, and buildDefaultConfig builds a
 * fixed football set. Each entry is registered under the same string it uses as action name.
 */
package com.app.mobile1;

import com.fennevo.mobile.common.im.entity.BaseballAllScore;
import com.fennevo.mobile.common.im.entity.BaseballScore;
import com.fennevo.mobile.common.im.entity.BasketPlayerStatic;
import com.fennevo.mobile.common.im.entity.BasketballScore;
import com.fennevo.mobile.common.im.entity.BasketballStatic;
import com.fennevo.mobile.common.im.entity.EventPhraseBean;
import com.fennevo.mobile.common.im.entity.FootballScore;
import com.fennevo.mobile.common.im.entity.FootballStatisticsSoccer;
import com.fennevo.mobile.common.im.entity.OdsBean;
import com.fennevo.mobile.common.im.entity.Phrase;
import com.fennevo.mobile.common.im.entity.PsScore;
import com.fennevo.mobile.common.im.entity.PsStatus;
import com.fennevo.mobile.common.im.entity.SingleNodeBean;
import com.fennevo.mobile.common.im.entity.TennisMatchScore;
import com.fennevo.mobile.common.im.entity.TennisStat;
import com.fennevo.mobile.common.im.entity.TennisballScore;
import com.fennevo.mobile.common.im.entity.ThermalMapSoccer;

import java.util.List;

public class MatchRequestBuilder {
    /**
     * Both steps receive the raw sportType. Example: sportType 7 gives a parser typed 1 by
     * createBaseConfig, while addColumns falls to its football branch and stamps flags 7 on each
     * entry; matchState becomes the request code of each entry apart from the statusCode ones.
     */
    public static JsBridgeCallback buildConfig(int sportType, int matchState) {
        // The parser must exist with its sport type before addColumns registers into it;
        // addColumns does nothing when handed null.
        JsBridgeCallback config = createBaseConfig(sportType);
        addColumns(config, sportType, matchState);
        return config;
    }

    /**
     * Builds a fixed football set of four entries without calling addColumns: flags are the
     * literal 1, tags come from footballKey rather than footballSingleKey, and no request code is
     * set.
     */
    public static JsBridgeCallback buildDefaultConfig() {
        // Passes the literal 1, which createBaseConfig folds into its football default.
        JsBridgeCallback baseConfig = createBaseConfig(1);
        RequestConfig2 scoreConfig = RequestConfig2.create().
                setActionName("score").
                setFlags(1).
                setTag(SportKeyMapper.footballKey("score")). // -> 分数
                        setTargetClass(PsScore.class);
        // Registered under the same key as its action name, like every entry in this class, so the
        // key and the action name have to change together.
        baseConfig.invokeWithResult("score", scoreConfig);//比分解析

        RequestConfig2 staticConfig = RequestConfig2.create().
                setActionName("soccerScoreStatic").
                setFlags(1).
                setTag(SportKeyMapper.footballKey("soccerScoreStatic")).
                setTargetClass(FootballScore.class);
        baseConfig.invokeWithResult("soccerScoreStatic", staticConfig);

        // Target class is the raw List type, so the descriptor carries no element type for the
        // parsed events.
        RequestConfig2 eventConfig = RequestConfig2.create().
                setActionName("eventMessageList").
                setFlags(1).
                setTag(SportKeyMapper.footballKey("eventMessageList")). // -> 事件
                        setTargetClass(List.class);
        baseConfig.invokeWithResult("eventMessageList", eventConfig); //事件

        // Registered last; the four entries here cover score, static score, event list and
        // statistics, with no status or odds entry.
        RequestConfig2 soccerConfig = RequestConfig2.create().
                setActionName("statisticsSoccer").
                setFlags(1).
                setTag(SportKeyMapper.footballKey("statisticsSoccer")).
                setTargetClass(FootballScore.class);
        baseConfig.invokeWithResult("statisticsSoccer", soccerConfig);//数据统计
        return baseConfig;
    }

    /**
     * Registers the status-oriented set from addStatusColumns; unlike buildConfig no match state
     * is passed, so none of these entries carries a request code.
     */
    public static JsBridgeCallback buildOddsConfig(int sportType) {
        JsBridgeCallback config = createBaseConfig(sportType);
        // Receives the raw sportType, so values that createBaseConfig folded to 1 reach
        // addStatusColumns unchanged and land in its football branch.
        addStatusColumns(config, sportType);
        return config;
    }

    /**
     * Keeps 2, 3, 5, 6 and 101 to 104 as given; any other value, including 1, 0 or a negative
     * number, becomes 1. Example: 4 yields a parser typed 1.
     */
    public static JsBridgeCallback createBaseConfig(int sportType) {
        // A new MatchPushParser per call, so registrations for one configuration go to an object
        // that no other call of this method returns.
        MatchPushParser baseConfig = new MatchPushParser();
        // Each listed case sets the same number it matched.
        switch (sportType) {
            case 2:
                baseConfig.setSportType(2);
                break;
            case 3:
                baseConfig.setSportType(3);
                break;
            case 5:
                baseConfig.setSportType(5);
                break;
            case 6:
                baseConfig.setSportType(6);
                break;
            case 101:
                baseConfig.setSportType(101);
                break;
            case 102:
                baseConfig.setSportType(102);
                break;
            case 103:
                baseConfig.setSportType(103);
                break;
            case 104:
                baseConfig.setSportType(104);
                break;
            default:
                // 其他类型按足球处理
                baseConfig.setSportType(1);
                break;
        }

        // Returned through the JsBridgeCallback type that the column methods register into.
        return baseConfig;
    }

    public static void addColumns(JsBridgeCallback baseConfig, int sportType, int modelType) {
        // A null config is ignored silently rather than raising an exception.
        if (null == baseConfig) {
            return;
        }
        // Only 2, 3 and 5 have their own branch here; default is written first, but Java still
        // matches every case label before falling to it, so 1, 6, 101 to 104 and any unknown value
        // get the football set. Example: sportType 101 yields a parser typed 101 carrying football
        // entries with flags 101.
        switch (sportType) {
            // Football set: eight entries, each tagged through footballSingleKey and stamped with
            // modelType as request code: score, status, soccerScoreStatic, the commonKeys.key odds
            // entry, statisticsSoccer, thermalMapSoccer, eventPhrase and bookId.
            default:
                // 其他类型按足球处理
                baseConfig.invokeWithResult("score",
                        RequestConfig2.create().
                                setActionName("score").
                                setFlags(sportType).
                                setTag(SportKeyMapper.footballSingleKey("score")).
                                setTargetClass(PsScore.class).
                                setRequestCode(modelType)); // -> 比分
                // Parsed into PsStatus; the same status action recurs in each sport branch with
                // that sport's tag function.
                baseConfig.invokeWithResult("status",
                        RequestConfig2.create().
                                setActionName("status").
                                setFlags(sportType).
                                setTag(SportKeyMapper.footballSingleKey("status")).
                                setTargetClass(PsStatus.class).
                                setRequestCode(modelType)); // -> 状态
                // Static score parses into FootballScore; it shares the soccerScoreStatic action
                // with buildDefaultConfig but uses the SingleKey tag.
                baseConfig.invokeWithResult("soccerScoreStatic",
                        RequestConfig2.create().
                                setActionName("soccerScoreStatic").
                                setFlags(sportType).
                                setTag(SportKeyMapper.footballSingleKey("soccerScoreStatic")).
                                setTargetClass(FootballScore.class).
                                setRequestCode(modelType));
                /*  赔率*/
                baseConfig.invokeWithResult(SportKeyMapper.commonKeys.key,
                        RequestConfig2.create().
                                setActionName(SportKeyMapper.commonKeys.key).
                                setFlags(sportType).
                                setTag(SportKeyMapper.footballSingleKey(SportKeyMapper.commonKeys.key)).
                                setTargetClass(OdsBean.class).
                                setRequestCode(modelType));
                // Statistics parse into FootballStatisticsSoccer with the same modelType request
                // code as the rest of this branch.
                baseConfig.invokeWithResult("statisticsSoccer",
                        RequestConfig2.create().
                                setActionName("statisticsSoccer").
                                setFlags(sportType).
                                setTag(SportKeyMapper.footballSingleKey("statisticsSoccer")).
                                setTargetClass(FootballStatisticsSoccer.class).
                                setRequestCode(modelType));
                //热图统计

                baseConfig.invokeWithResult("thermalMapSoccer",
                        RequestConfig2.create().
                                setActionName("thermalMapSoccer").
                                setFlags(sportType).
                                setTag(SportKeyMapper.footballSingleKey("thermalMapSoccer")).
                                setTargetClass(ThermalMapSoccer.class).
                                setRequestCode(modelType));

                // Event phrases parse into EventPhraseBean; addStatusColumns registers the same
                // action under a footballKey tag instead.
                baseConfig.invokeWithResult("eventPhrase",
                        RequestConfig2.create().
                                setActionName("eventPhrase").
                                setFlags(sportType).
                                setTag(SportKeyMapper.footballSingleKey("eventPhrase")).
                                setTargetClass(EventPhraseBean.class).
                                setRequestCode(modelType));
                // bookId arrives as plain text, so the target class is String; the basketball,
                // baseball and tennis branches register the same action.
                baseConfig.invokeWithResult("bookId",
                        RequestConfig2.create().
                                setActionName("bookId").
                                setFlags(sportType).
                                setTag(SportKeyMapper.footballSingleKey("bookId")).
                                setTargetClass(String.class).
                                setRequestCode(modelType));
                break;

            // Basketball set: eight entries with basketballSingleKey tags. Its odds entry uses
            // esportKeys.key as action name, and it adds statusCode, which the football branch
            // lacks.
            case 2:
                baseConfig.invokeWithResult("score",
                        RequestConfig2.create().
                                setActionName("score").
                                setFlags(sportType).
                                setTag(SportKeyMapper.basketballSingleKey("score")).
                                setTargetClass(PsScore.class).
                                setRequestCode(modelType));

                baseConfig.invokeWithResult("status",
                        RequestConfig2.create().
                                setActionName("status").
                                setFlags(sportType).
                                setTag(SportKeyMapper.basketballSingleKey("status")).
                                setTargetClass(PsStatus.class).
                                setRequestCode(modelType));

                // Match scores parse into BasketballScore, alongside the PsScore entry registered
                // under score.
                baseConfig.invokeWithResult("matchScoreBasketball",
                        RequestConfig2.create().
                                setActionName("matchScoreBasketball").
                                setFlags(sportType).
                                setTag(SportKeyMapper.basketballSingleKey("matchScoreBasketball")).
                                setTargetClass(BasketballScore.class).
                                setRequestCode(modelType));

                baseConfig.invokeWithResult("basketballStatic",
                        RequestConfig2.create().
                                setActionName("basketballStatic").
                                setFlags(sportType).
                                setTag(SportKeyMapper.basketballSingleKey("basketballStatic")).
                                setTargetClass(BasketballStatic.class).
                                setRequestCode(modelType));
//                基本数据及赔率
                baseConfig.invokeWithResult(SportKeyMapper.esportKeys.key,
                        RequestConfig2.create().
                                setActionName(SportKeyMapper.esportKeys.key).
                                setFlags(sportType).
                                setTag(SportKeyMapper.basketballSingleKey(SportKeyMapper.esportKeys.key)).
                                setTargetClass(OdsBean.class).
                                setRequestCode(modelType));

                // Basketball uses the phrase action with Phrase as target, where football uses
                // eventPhrase.
                baseConfig.invokeWithResult("phrase",
                        RequestConfig2.create().
                                setActionName("phrase").
                                setFlags(sportType).
                                setTag(SportKeyMapper.basketballSingleKey("phrase")).
                                setTargetClass(Phrase.class).
                                setRequestCode(modelType));
                baseConfig.invokeWithResult("bookId",
                        RequestConfig2.create().
                                setActionName("bookId").
                                setFlags(sportType).
                                setTag(SportKeyMapper.basketballSingleKey("bookId")).
                                setTargetClass(String.class).
                                setRequestCode(modelType));
                // statusCode entries, here and in the baseball and tennis branches, are the only
                // ones in addColumns without setRequestCode, so modelType is not attached to them.
                baseConfig.invokeWithResult("statusCode",
                        RequestConfig2.create().
                                setActionName("statusCode").
                                setFlags(sportType).
                                setTag(SportKeyMapper.basketballSingleKey("statusCode")).
                                setTargetClass(SingleNodeBean.class));

                break;

            // Baseball set: six entries with baseballSingleKey tags; the score action is
            // baseballScore rather than score, and there is no statistics entry.
            case 3:

                // Baseball registers no entry under score; its score arrives under baseballScore
                // and parses into BaseballScore.
                baseConfig.invokeWithResult("baseballScore",
                        RequestConfig2.create().
                                setActionName("baseballScore").
                                setFlags(sportType).
                                setTag(SportKeyMapper.baseballSingleKey("baseballScore")).
                                setTargetClass(BaseballScore.class).
                                setRequestCode(modelType)); // -> 比分

                baseConfig.invokeWithResult("status",
                        RequestConfig2.create().
                                setActionName("status").
                                setFlags(sportType).
                                setTag(SportKeyMapper.baseballSingleKey("status")).
                                setTargetClass(PsStatus.class).
                                setRequestCode(modelType));

                // Parses into BaseballAllScore, while the baseballScore entry above uses
                // BaseballScore.
                baseConfig.invokeWithResult("matchScoreBaseball",
                        RequestConfig2.create().
                                setActionName("matchScoreBaseball").
                                setFlags(sportType).
                                setTag(SportKeyMapper.baseballSingleKey("matchScoreBaseball")).
                                setTargetClass(BaseballAllScore.class).
                                setRequestCode(modelType));


                // Odds entry keyed by baseballKeys.key, parsed into OdsBean like the odds entries
                // of the other branches.
                baseConfig.invokeWithResult(SportKeyMapper.baseballKeys.key,
                        RequestConfig2.create().
                                setActionName(SportKeyMapper.baseballKeys.key).
                                setFlags(sportType).
                                setTag(SportKeyMapper.baseballSingleKey(SportKeyMapper.baseballKeys.key)).
                                setTargetClass(OdsBean.class).
                                setRequestCode(modelType));

                baseConfig.invokeWithResult("bookId",
                        RequestConfig2.create().
                                setActionName("bookId").
                                setFlags(sportType).
                                setTag(SportKeyMapper.baseballSingleKey("bookId")).
                                setTargetClass(String.class).
                                setRequestCode(modelType));
                baseConfig.invokeWithResult("statusCode",
                        RequestConfig2.create().
                                setActionName("statusCode").
                                setFlags(sportType).
                                setTag(SportKeyMapper.baseballSingleKey("statusCode")).
                                setTargetClass(SingleNodeBean.class));
                break;
            // Tennis set: seven entries with tennisSingleKey tags, including tennisStat for
            // statistics.
            case 5:

                // Likewise tennis uses tennisScore instead of score, parsed into TennisballScore.
                baseConfig.invokeWithResult("tennisScore",
                        RequestConfig2.create().
                                setActionName("tennisScore").
                                setFlags(sportType).
                                setTag(SportKeyMapper.tennisSingleKey("tennisScore")).
                                setTargetClass(TennisballScore.class).
                                setRequestCode(modelType));


                baseConfig.invokeWithResult("status",
                        RequestConfig2.create().
                                setActionName("status").
                                setFlags(sportType).
                                setTag(SportKeyMapper.tennisSingleKey("status")).
                                setTargetClass(PsStatus.class).
                                setRequestCode(modelType));

                baseConfig.invokeWithResult("matchScoreTennis",
                        RequestConfig2.create().
                                setActionName("matchScoreTennis").
                                setFlags(sportType).
                                setTag(SportKeyMapper.tennisSingleKey("matchScoreTennis")).
                                setTargetClass(TennisMatchScore.class).
                                setRequestCode(modelType));


                baseConfig.invokeWithResult(SportKeyMapper.tennisKeys.key,
                        RequestConfig2.create().
                                setActionName(SportKeyMapper.tennisKeys.key).
                                setFlags(sportType).
                                setTag(SportKeyMapper.tennisSingleKey(SportKeyMapper.tennisKeys.key)).
                                setTargetClass(OdsBean.class).
                                setRequestCode(modelType));

                baseConfig.invokeWithResult("tennisStat",
                        RequestConfig2.create().
                                setActionName("tennisStat").
                                setFlags(sportType).
                                setTag(SportKeyMapper.tennisSingleKey("tennisStat")).
                                setTargetClass(TennisStat.class).
                                setRequestCode(modelType));

                baseConfig.invokeWithResult("bookId",
                        RequestConfig2.create().
                                setActionName("bookId").
                                setFlags(sportType).
                                setTag(SportKeyMapper.tennisSingleKey("bookId")).
                                setTargetClass(String.class).
                                setRequestCode(modelType));
                baseConfig.invokeWithResult("statusCode",
                        RequestConfig2.create().
                                setActionName("statusCode").
                                setFlags(sportType).
                                setTag(SportKeyMapper.tennisSingleKey("statusCode")).
                                setTargetClass(SingleNodeBean.class));

                break;
        }

    }

    /**
     * Registers the status-oriented set for buildOddsConfig: tags come from the plain key
     * functions (footballKey, basketballKey, baseballKey, tennisKey) except one basketball entry,
     * and no entry sets a request code. Like addColumns it ignores a null config.
     */
    public static void addStatusColumns(JsBridgeCallback baseConfig, int sportType) {
        if (null == baseConfig) {
            return;
        }
        // Unlike addColumns, 6 and 101 to 104 have their own branch here; 1 and any unlisted value
        // such as 4 or 0 get the football set. Example: sportType 6 gets only the events entry
        // here, while buildConfig with 6 gets eight football entries.
        switch (sportType) {
            // Football gets three entries: status, eventPhrase and the commonKeys.key odds entry,
            // with no score or statistics entry.
            default:
                // 其他类型按足球处理

                baseConfig.invokeWithResult("status",
                        RequestConfig2.create().
                                setActionName("status").
                                setFlags(sportType).
                                setTag(SportKeyMapper.footballKey("status")).
                                setTargetClass(PsStatus.class)
                );
                // eventPhrase parses into EventPhraseBean under a footballKey tag; addColumns
                // registers the same action with footballSingleKey.
                baseConfig.invokeWithResult("eventPhrase",
                        RequestConfig2.create().
                                setActionName("eventPhrase").
                                setFlags(sportType).
                                setTag(SportKeyMapper.footballKey("eventPhrase")).
                                setTargetClass(EventPhraseBean.class));
                baseConfig.invokeWithResult(SportKeyMapper.commonKeys.key,
                        RequestConfig2.create().
                                setActionName(SportKeyMapper.commonKeys.key).
                                setFlags(sportType).
                                setTag(SportKeyMapper.footballKey(SportKeyMapper.commonKeys.key)).
                                setTargetClass(OdsBean.class));
                break;

            // Basketball: six entries, adding playerStaticsBasketBall to score, status, match
            // score, odds and statusCode.
            case 2:
                // Basketball registers score under the plain score action, while baseball and
                // tennis use sport-specific score actions.
                baseConfig.invokeWithResult("score",
                        RequestConfig2.create().
                                setActionName("score").
                                setFlags(sportType).
                                setTag(SportKeyMapper.basketballKey("score")).
                                setTargetClass(PsScore.class));

                baseConfig.invokeWithResult("status",
                        RequestConfig2.create().
                                setActionName("status").
                                setFlags(sportType).
                                setTag(SportKeyMapper.basketballKey("status")).
                                setTargetClass(PsStatus.class));

                baseConfig.invokeWithResult("matchScoreBasketball",
                        RequestConfig2.create().
                                setActionName("matchScoreBasketball").
                                setFlags(sportType).
                                setTag(SportKeyMapper.basketballKey("matchScoreBasketball")).
                                setTargetClass(BasketballScore.class));

                // Basketball odds use esportKeys.key in this method as in addColumns.
                baseConfig.invokeWithResult(SportKeyMapper.esportKeys.key,
                        RequestConfig2.create().
                                setActionName(SportKeyMapper.esportKeys.key).
                                setFlags(sportType).
                                setTag(SportKeyMapper.basketballKey(SportKeyMapper.esportKeys.key)).
                                setTargetClass(OdsBean.class));
                // statusCode parses into SingleNodeBean; it is registered here for basketball,
                // baseball and tennis but not for football.
                baseConfig.invokeWithResult("statusCode",
                        RequestConfig2.create().
                                setActionName("statusCode").
                                setFlags(sportType).
                                setTag(SportKeyMapper.basketballKey("statusCode")).
                                setTargetClass(SingleNodeBean.class));
                // The only entry in this method tagged through a SingleKey function rather than
                // basketballKey.
                baseConfig.invokeWithResult("playerStaticsBasketBall",
                        RequestConfig2.create().
                                setActionName("playerStaticsBasketBall").
                                setFlags(sportType).
                                setTag(SportKeyMapper.basketballSingleKey("playerStaticsBasketBall")).
                                setTargetClass(BasketPlayerStatic.class));
                break;

            // Baseball: five entries, the basketball set without player statistics, using baseball
            // actions and classes.
            case 3:

                baseConfig.invokeWithResult("baseballScore",
                        RequestConfig2.create().
                                setActionName("baseballScore").
                                setFlags(sportType).
                                setTag(SportKeyMapper.baseballKey("baseballScore")).
                                setTargetClass(BaseballScore.class));

                baseConfig.invokeWithResult("status",
                        RequestConfig2.create().
                                setActionName("status").
                                setFlags(sportType).
                                setTag(SportKeyMapper.baseballKey("status")).
                                setTargetClass(PsStatus.class));

                baseConfig.invokeWithResult("matchScoreBaseball",
                        RequestConfig2.create().
                                setActionName("matchScoreBaseball").
                                setFlags(sportType).
                                setTag(SportKeyMapper.baseballKey("matchScoreBaseball")).
                                setTargetClass(BaseballAllScore.class));
//      基本数据及赔率
                baseConfig.invokeWithResult(SportKeyMapper.baseballKeys.key,
                        RequestConfig2.create().
                                setActionName(SportKeyMapper.baseballKeys.key).
                                setFlags(sportType).
                                setTag(SportKeyMapper.baseballKey(SportKeyMapper.baseballKeys.key)).
                                setTargetClass(OdsBean.class));

                baseConfig.invokeWithResult("statusCode",
                        RequestConfig2.create().
                                setActionName("statusCode").
                                setFlags(sportType).
                                setTag(SportKeyMapper.baseballKey("statusCode")).
                                setTargetClass(SingleNodeBean.class));

                break;
            // Tennis: five entries mirroring the baseball set, with tennis actions, tennisKeys.key
            // odds and TennisMatchScore.
            case 5:

                baseConfig.invokeWithResult("tennisScore",
                        RequestConfig2.create().
                                setActionName("tennisScore").
                                setFlags(sportType).
                                setTag(SportKeyMapper.tennisKey("tennisScore")).
                                setTargetClass(TennisballScore.class));


                baseConfig.invokeWithResult("status",
                        RequestConfig2.create().
                                setActionName("status").
                                setFlags(sportType).
                                setTag(SportKeyMapper.tennisKey("status")).
                                setTargetClass(PsStatus.class));

                baseConfig.invokeWithResult("matchScoreTennis",
                        RequestConfig2.create().
                                setActionName("matchScoreTennis").
                                setFlags(sportType).
                                setTag(SportKeyMapper.tennisKey("matchScoreTennis")).
                                setTargetClass(TennisMatchScore.class));
                baseConfig.invokeWithResult(SportKeyMapper.tennisKeys.key,
                        RequestConfig2.create().
                                setActionName(SportKeyMapper.tennisKeys.key).
                                setFlags(sportType).
                                setTag(SportKeyMapper.tennisKey(SportKeyMapper.tennisKeys.key)).
                                setTargetClass(OdsBean.class));

                baseConfig.invokeWithResult("statusCode",
                        RequestConfig2.create().
                                setActionName("statusCode").
                                setFlags(sportType).
                                setTag(SportKeyMapper.tennisKey("statusCode")).
                                setTargetClass(SingleNodeBean.class));

                break;
            // Types 6 and 101 to 104 share one registration under events; only the tag differs by
            // type.
            case 6:
            case 101:
            case 102:
            case 103:
            case 104:
                // Both start empty and are overwritten by the inner switch for each of the five
                // values that reach this branch.
                String actionName = "";
                String tag = "";
                // Each value picks its own SportKeyMapper tag function applied to events. Example:
                // 102 uses esportLiveKey("events"), 6 uses esportEventsKey("events").
                switch (sportType) {
                    case 101:
                        actionName = "events";
                        tag = SportKeyMapper.esportScoreKey(actionName);
                        break;
                    case 102:
                        actionName = "events";
                        tag = SportKeyMapper.esportLiveKey(actionName);
                        break;
                    case 103:
                        actionName = "events";
                        tag = SportKeyMapper.esportMatchKey(actionName);
                        break;
                    case 104:
                        actionName = "events";
                        tag = SportKeyMapper.esportStatusKey(actionName);
                        break;
                    case 6:
                        actionName = "events";
                        tag = SportKeyMapper.esportEventsKey(actionName);
                        break;
                    default:
                        break;
                }
                // The payload is kept as a String, and no request code is set, matching the rest
                // of this method.
                baseConfig.invokeWithResult("events",
                        RequestConfig2.create().
                                setActionName(actionName).
                                setFlags(sportType).
                                setTag(tag).
                                setTargetClass(String.class));
                break;
        }
    }
}
