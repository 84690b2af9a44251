/*
 * Loads league tables, stages and promotion charts for football, basketball and e-sports
 * tournaments, and publishes each result on its own LiveData for the UI to observe. Most loaders
 * call an IndexRepository method with a ResultCallback5. Its onSuccess and onFailed wrap the
 * outcome in a Resource, or call setItem/setStatus on a ResultLiveData, and post it. The three
 * e-sports loaders instead build a request through resolveApi, parse it on the io scheduler and
 * deliver it on the main thread into a StatefulLiveData. Loaders are independent; none needs
 * another to have run first.
 */
package com.app.mobile1;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.fennevo.mobile.baselib.api.data.BasketBallExendBean;
import com.fennevo.mobile.baselib.api.data.BasketBallRankBean;
import com.fennevo.mobile.baselib.api.data.BasketballPromotionChart;
import com.fennevo.mobile.baselib.api.data.FootBallRankBean;
import com.fennevo.mobile.baselib.api.data.FootballPromotionChart;
import com.fennevo.mobile.baselib.api.data.IntegralAppendInfo;
import com.fennevo.mobile.baselib.api.data.IntegralBasketballUseData;
import com.fennevo.mobile.baselib.api.data.IntegralTabBean;
import com.fennevo.mobile.baselib.api.data.IntegralUseData;
import com.fennevo.mobile.baselib.api.data.Promotion;
import com.fennevo.mobile.baselib.api.data.ScoreBasketballData;
import com.fennevo.mobile.baselib.api.data.ScoreData;
import com.fennevo.mobile.baselib.api.data.SeasonStageGroup;
import com.fennevo.mobile.common.base.BaseViewModel;
import com.fennevo.mobile.kqd3.model.MatchIntegral;
import com.fennevo.mobile.kqd3.model.MatchIntegralData;
import com.fennevo.mobile.kqd3.model.MatchIntegralStage;

import java.util.ArrayList;
import java.util.List;

public class MatchIntegralViewModel extends BaseViewModel {

    public IndexRepository repository52;
    /**
     * Across these Resource holders a value takes one of three shapes: null itself (some loaders
     * on empty success), a Resource with data that may be null, or a Resource with an error code
     * and message. Observers must handle all three.
     */
    public MutableLiveData<Resource<IntegralUseData>> integralUseData;
    public MutableLiveData<Resource<List<IntegralTabBean>>> integralTabs;
    public MutableLiveData<Resource<List<ScoreData>>> scoreList;
    public MutableLiveData<Resource<FootBallRankBean>> footballRank;
    public MutableLiveData<Resource<BasketBallRankBean>> basketballRank;
    public MutableLiveData<Resource<IntegralAppendInfo>> appendInfo;
    public MutableLiveData<Resource<List<FootballPromotionChart>>> footballPromotions;
    /**
     * Unlike its neighbours, holds the bean directly, with no Resource wrapper and so no error
     * state of its own.
     */
    public MutableLiveData<BasketBallExendBean> basketballExtend;
    public MutableLiveData<Resource<IntegralBasketballUseData>> basketballIntegral;
    public MutableLiveData<Resource<List<Promotion>>> promotions;
    /**
     * These and the StatefulLiveData fields take results through setItem and failures through
     * setStatus(code, msg), with no fallback message added here.
     */
    public ResultLiveData<List<SeasonStageGroup>> seasonStages;
    public ResultLiveData<List<BasketballPromotionChart>> basketballPromotions;
    public StatefulLiveData<List<MatchIntegral>> integrals = new StatefulLiveData<>();
    public StatefulLiveData<List<MatchIntegralStage>> stages = new StatefulLiveData<>();
    public StatefulLiveData<MatchIntegralData> integralData = new StatefulLiveData<>();

    /**
     * The MutableLiveData holders start with no value, so their observers are not called until a
     * loader posts.
     */
    public MatchIntegralViewModel(@NonNull Application application) {
        super(application);
        repository52 = new IndexRepository();
        integralUseData = new MutableLiveData<>();
        integralTabs = new MutableLiveData<>();
        scoreList = new MutableLiveData<>();
        footballRank = new MutableLiveData<>();
        basketballRank = new MutableLiveData<>();
        appendInfo = new MutableLiveData<>();
        footballPromotions = new MutableLiveData<>();
        basketballExtend = new MutableLiveData<>();
        basketballIntegral = new MutableLiveData<>();
        promotions = new MutableLiveData<>();
        seasonStages = new ResultLiveData<>();
        basketballPromotions = new ResultLiveData<>();
    }

    public void loadSeasonStages(String tournamentId) {
        addDisposable(repository52.getBasketballSeasonStages(tournamentId, new ResultCallback5<List<SeasonStageGroup>>(this) {
            @Override
            public void onSuccess(List<SeasonStageGroup> tabs) {
                // The list goes in unchanged, null or empty included.
                seasonStages.setItem(tabs);
            }

            @Override
            public void onFailed(int code, String msg) {
                seasonStages.setStatus(code, msg);
            }
        }));
    }

    /**
     * Sends seasonId, stageId and index to getBasketballTeamRank; loadBasketballIntegral calls the
     * same method with the same arguments but builds a table instead.
     */
    public void loadPromotions(String seasonId, String stageId, int index) {
        addDisposable(repository52.getBasketballTeamRank(seasonId, stageId, index, new ResultCallback5<List<ScoreBasketballData>>(this) {
            @Override
            public void onSuccess(List<ScoreBasketballData> list) {
                Resource<List<Promotion>> resource = new Resource<>();
                // Only the first row's promotion list is used; the rest of the list only decides
                // which branch runs. E.g. three rows whose first has null promotions give an empty
                // list, while a null or empty response gives null data.
                if (list != null && list.size() > 0) {
                    List<Promotion> data = new ArrayList<>();
                    if (list.get(0).getPromotionsList() != null) {
                        data.addAll(list.get(0).getPromotionsList());
                    }
                    resource.setData(data);
                    promotions.setValue(resource);
                } else {
                    resource.setData(null);
                    promotions.setValue(resource);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                Resource<List<Promotion>> resource = new Resource<>();
                // An empty or null message is replaced by a generic network-error text so the UI
                // always has something to show; every Resource failure handler in this class uses
                // the same fallback.
                resource.setError(code, TextUtils.isEmpty(msg) ? "网络异常,请稍后再试" : msg);
                promotions.setValue(resource);
            }
        }));
    }

    public void loadBasketballIntegral(String seasonId, String stageId, int index) {
        addDisposable(repository52.getBasketballTeamRank(seasonId, stageId, index, new ResultCallback5<List<ScoreBasketballData>>(this) {
            @Override
            public void onSuccess(List<ScoreBasketballData> list) {
                Resource<IntegralBasketballUseData> resource = new Resource<>();
                // Keeps the first row's promotions as the description and turns the whole list
                // into table rows via replaceIntegralBean with the requested index.
                if (list != null && list.size() > 0) {
                    IntegralBasketballUseData data = new IntegralBasketballUseData();
                    data.setDesc(list.get(0).getPromotionsList());
                    data.setIntegralList(data.replaceIntegralBean(list, index));
                    resource.setData(data);
                    basketballIntegral.setValue(resource);
                } else {
                    resource.setData(null);
                    basketballIntegral.setValue(resource);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                Resource<IntegralBasketballUseData> resource = new Resource<>();
                resource.setError(code, TextUtils.isEmpty(msg) ? "网络异常,请稍后再试" : msg);
                basketballIntegral.setValue(resource);
            }
        }));
    }

    public void loadFootballRank(String tournamentId) {
        repository52.getWebSoccerIntegralRank(tournamentId, new ResultCallback5<FootBallRankBean>(this) {
            @Override
            public void onSuccess(FootBallRankBean result) {
                // A null result posts null itself rather than an empty Resource, so the observer
                // gets null for no data and a Resource only for data or an error.
                Resource<FootBallRankBean> resource = null;
                if (result != null) {
                    resource = new Resource<>();
                    resource.setData(result);
                }
                footballRank.setValue(resource);
            }

            @Override
            public void onFailed(int code, String msg) {
                Resource<FootBallRankBean> resource = new Resource<>();
                resource.setError(code, TextUtils.isEmpty(msg) ? "网络异常,请稍后再试" : msg);
                footballRank.setValue(resource);
            }
        });
    }

    public void loadIntegralAppendInfo(long tournamentId) {
        repository52.getIntegralAppendInfo(tournamentId, new ResultCallback5<IntegralAppendInfo>(this) {
            @Override
            public void onSuccess(IntegralAppendInfo data) {
                Resource<IntegralAppendInfo> resource = new Resource<>();
                // Success always posts a Resource, with null data when the response is null.
                resource.setData((data == null) ? null : data);
                appendInfo.setValue(resource);
            }

            @Override
            public void onFailed(int code, String msg) {
                Resource<IntegralAppendInfo> resource = new Resource<>();
                resource.setError(code, TextUtils.isEmpty(msg) ? "网络异常,请稍后再试" : msg);
                appendInfo.setValue(resource);
            }
        });
    }

    public void loadScores(String stageId, long teamId, int index) {
        repository52.getSoccerIntegralRank(stageId, teamId, index, new ResultCallback5<List<ScoreData>>(this) {
            @Override
            public void onSuccess(List<ScoreData> data) {
                // Null and empty lists both post null; e.g. an empty list from the server reaches
                // the observer as a null value, not as a Resource holding an empty list.
                Resource<List<ScoreData>> resource = null;
                if (data != null && data.size() > 0) {
                    resource = new Resource<>();
                    resource.setData(data);
                }
                scoreList.setValue(resource);
            }

            @Override
            public void onFailed(int code, String msg) {
                Resource<List<ScoreData>> resource = new Resource<>();
                resource.setError(code, TextUtils.isEmpty(msg) ? "网络异常,请稍后再试" : msg);
                scoreList.setValue(resource);
            }
        });
    }

    public void loadFootballPromotions(String stageId, long teamId) {
        repository52.getSoccerPromotionChart(stageId, teamId, new ResultCallback5<List<FootballPromotionChart>>(this) {
            @Override
            public void onSuccess(List<FootballPromotionChart> result) {
                Resource<List<FootballPromotionChart>> resource = new Resource<>();
                // Posts a Resource even for a null result; an empty list passes through unchanged.
                resource.setData(result == null ? null : result);
                footballPromotions.setValue(resource);
            }

            @Override
            public void onFailed(int code, String msg) {
                Resource<List<FootballPromotionChart>> resource = new Resource<>();
                resource.setError(code, TextUtils.isEmpty(msg) ? "网络异常,请稍后再试" : msg);
                footballPromotions.setValue(resource);
            }
        });
    }

    public void loadIntegralTabs(String tournamentId) {
        repository52.getSoccerIntegralSeasonStages(tournamentId, new ResultCallback5<List<IntegralTabBean>>(this) {
            @Override
            public void onSuccess(List<IntegralTabBean> tabs) {
                Resource<List<IntegralTabBean>> resource = null;
                // Same rule as loadScores: no tabs means a null value on integralTabs.
                if (tabs != null && tabs.size() > 0) {
                    resource = new Resource<>();
                    resource.setData(tabs);
                }
                integralTabs.setValue(resource);
            }

            @Override
            public void onFailed(int code, String msg) {
                Resource<List<IntegralTabBean>> resource = new Resource<>();
                resource.setError(code, TextUtils.isEmpty(msg) ? "网络异常,请稍后再试" : msg);
                integralTabs.setValue(resource);
            }
        });
    }

    /**
     * index and teamNum are read inside the anonymous callback, so they must be final or
     * effectively final. index also goes to getLeagueTeamRank, and both reach replaceIntegralBean.
     */
    public void loadIntegralUse(String stageId, final int index, int teamNum) {
        repository52.getLeagueTeamRank(stageId, index, new ResultCallback5<List<ScoreData>>(this) {
            @Override
            public void onSuccess(List<ScoreData> data) {
                Resource<IntegralUseData> resource = new Resource<>();
                if (data != null && data.size() > 0) {
                    IntegralUseData useData = new IntegralUseData();
                    // The description comes from the first row's promotions only; the full list
                    // plus teamNum and index build the table rows.
                    useData.setDesc(data.get(0).getPromotions());
                    useData.setIntegralList(useData.replaceIntegralBean(data, teamNum, index));
                    resource.setData(useData);
                    integralUseData.setValue(resource);
                } else {
                    resource.setData(null);
                    integralUseData.setValue(resource);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                Resource<IntegralUseData> resource = new Resource<>();
                resource.setError(code, TextUtils.isEmpty(msg) ? "网络异常,请稍后再试" : msg);
                integralUseData.setValue(resource);
            }
        });
    }

    public void loadBasketballExtend(String tournamentId) {
        repository52.getBasketballSeasonExtend(tournamentId, new ResultCallback5<BasketBallExendBean>(this) {
            @Override
            public void onSuccess(BasketBallExendBean data) {
                // Success posts the bean as is, null included.
                basketballExtend.setValue(data);
            }

            @Override
            public void onFailed(int code, String msg) {
                Resource<List<IntegralTabBean>> resource = new Resource<>();
                resource.setError(code, TextUtils.isEmpty(msg) ? "网络异常,请稍后再试" : msg);
                integralTabs.setValue(resource);
            }
        });
    }

    public void loadBasketballRank(String stageId) {
        repository52.getWebBasketballIntegralRank(stageId, new ResultCallback5<BasketBallRankBean>(this) {
            @Override
            public void onSuccess(BasketBallRankBean result) {
                // A null result posts null, as in loadFootballRank.
                Resource<BasketBallRankBean> resource = null;
                if (result != null) {
                    resource = new Resource<>();
                    resource.setData(result);
                }
                basketballRank.setValue(resource);
            }

            @Override
            public void onFailed(int code, String msg) {
                Resource<BasketBallRankBean> resource = new Resource<>();
                resource.setError(code, TextUtils.isEmpty(msg) ? "网络异常,请稍后再试" : msg);
                basketballRank.setValue(resource);
            }
        });
    }

    public void loadBasketballPromotions(String seasonId, String stageId) {
        addDisposable(repository52.getBasketballPromotionChart(seasonId, stageId, new ResultCallback5<List<BasketballPromotionChart>>(this) {
            @Override
            public void onSuccess(List<BasketballPromotionChart> charts) {
                // Charts go to setItem unchanged, null or empty included.
                basketballPromotions.setItem(charts);
            }

            @Override
            public void onFailed(int code, String msg) {
                basketballPromotions.setStatus(code, msg);
            }
        }));
    }

    /** The points table of an e-sports tournament, into integrals. */
    public void loadIntegrals(int sportId, String tournamentId) {
        // The request is built and parsed on the io scheduler and observed on the main thread, so
        // setItem and setStatus run on the main thread. The empty braces create an anonymous
        // subclass, so MatchIntegral stays readable at runtime from its generic superclass despite
        // erasure. The cast gives the error lambda its target type, and the error object's code
        // and message go to setStatus.
        addDisposable(resolveApi(RequestBuilder.newRequest(ApiUrls.buildUrl(ApiUrls.INTEGRAL)))
                .addParam("sportId", sportId)
                .addParam("tournamentId", tournamentId)
                .parse(new ListResponseParser<MatchIntegral>() {
                })
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribe(list -> integrals.setItem(list),
                        (ErrorConsumer) apiError -> integrals.setStatus(apiError.getCode(), apiError.getMessage())));
    }

    /** The bracket stages of an e-sports tournament, into stages. */
    public void loadStages(int sportId, String tournamentId) {
        // Same pipeline as loadIntegrals, against the stages endpoint; results go to stages.
        addDisposable(resolveApi(RequestBuilder.newRequest(ApiUrls.buildUrl(ApiUrls.INTEGRAL_STAGES)))
                .addParam("sportId", sportId)
                .addParam("tournamentId", tournamentId)
                .parse(new ListResponseParser<MatchIntegralStage>() {
                })
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribe(list -> stages.setItem(list),
                        (ErrorConsumer) apiError -> stages.setStatus(apiError.getCode(), apiError.getMessage())));
    }

    /** The bracket of one stage and part, into integralData. */
    public void loadPvpData(int sportId, String stageId, String tournamentId, String partId) {
        // Adds stageId and partId to select one bracket, and parses a single MatchIntegralData
        // object rather than a list.
        addDisposable(resolveApi(RequestBuilder.create(ApiUrls.buildUrl(ApiUrls.INTEGRAL_PVP)))
                .addParam("sportId", sportId)
                .addParam("stageId", stageId)
                .addParam("tournamentId", tournamentId)
                .addParam("partId", partId)
                .parseAs(new GsonResponseConverter<MatchIntegralData>() {
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> integralData.setItem(data),
                        (ApiErrorHandler) error -> integralData.setStatus(error.getCode(), error.getMessage())));
    }
}
