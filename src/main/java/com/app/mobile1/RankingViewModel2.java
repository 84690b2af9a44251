package com.app.mobile1;

import android.app.Application;

import androidx.annotation.NonNull;

import com.fennevo.mobile.base.user.bean.AttentionResult;
import com.fennevo.mobile.common.base.BaseViewModel;
import com.fennevo.mobile.kqd2.model.entity.MaterialRankRule;
import com.fennevo.mobile.kqd2.model.entity.ProphecyListBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 预言榜单：按榜单类型与周期分页加载，榜单规则，以及关注榜上用户
 */
public class RankingViewModel2 extends BaseViewModel {
    public static final int PAGE_SIZE = 20;

    public final ProphecyApi prophecyApi = new ProphecyApi();
    public final ArticleApi articleApi = new ArticleApi();
    public String rankType = "";
    public String period = "WEEK";
    public int page = 1;
    public ResultLiveData<List<ProphecyListBean.RankingBean>> listData = new ResultLiveData<>();
    public ResultLiveData<List<ProphecyListBean.RankingBean>> moreListData = new ResultLiveData<>();
    public ResultLiveData<MaterialRankRule> ruleData = new ResultLiveData<>();

    public RankingViewModel2(@NonNull Application application) {
        super(application);
    }

    public void setRankType(String rankType, String period) {
        this.rankType = rankType;
        this.period = period;
    }

    public void refresh() {
        page = 1;
        loadPage(listData);
    }

    public void loadMore() {
        page++;
        loadPage(moreListData);
    }

    public final void loadPage(ResultLiveData<List<ProphecyListBean.RankingBean>> target) {
        Map<String, String> params = new HashMap<>();
        params.put("dateRange", period);
        params.put("pageNum", String.valueOf(page));
        final int requestedPage = page;
        params.put("pageSize", String.valueOf(PAGE_SIZE));
        params.put("playType", "DEFAULT");
        params.put("rankTypeEnum", rankType);
        params.put("labelType", "1");
        addDisposable(prophecyApi.queryRankingList(params, new ResultCallback11<List<ProphecyListBean.RankingBean>>() {
            @Override
            public void onSuccess(List<ProphecyListBean.RankingBean> list) {
                target.setData(list);
            }

            @Override
            public void onFailed(int code, String message) {
                if (target == moreListData && page == requestedPage) page--;
                target.setError(code, message);
            }
        }));
    }

    public void loadRankRule(String type) {
        addDisposable(prophecyApi.queryRankRule(type, new ResultCallback11<MaterialRankRule>() {
            @Override
            public void onSuccess(MaterialRankRule rule) {
                ruleData.setData(rule);
            }

            @Override
            public void onFailed(int code, String message) {
                ruleData.setError(code, message);
            }
        }));
    }

    /**
     * isAttention is the row's current state: a followed user is unfollowed, any other followed.
     */
    public void changeAttention(int userId, boolean isAttention, ResultCallback11<AttentionResult> callback) {
        if (isAttention) {
            articleApi.cancelPostAttention(userId, callback);
        } else {
            articleApi.attendPost(userId, callback);
        }
    }
}
