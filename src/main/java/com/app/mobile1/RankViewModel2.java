/*
 * Loads an anchor ranking for a given type and publishes it through rankLiveData, padded with
 * placeholder entries to at least ten rows; a failed load sets status -1 with the server message
 * or a default text. followAnchor reports its result with a toast and, on success, posts a
 * follow-state change for that anchor. isCurrentUser compares an id string with the signed-in
 * user's id.
 */
package com.app.mobile1;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.fennevo.mobile.baselib.data.live.data.anchor.data.AnchorRankBean;
import com.fennevo.mobile.common.base.BaseViewModel;
import com.fennevo.mobile.common.data.bean.FollowState;

import java.util.ArrayList;
import java.util.List;

public class RankViewModel2 extends BaseViewModel {
    public LiveApiRepository repository57 = new LiveApiRepository();

    public StatefulLiveData<List<AnchorRankBean>> rankLiveData = new StatefulLiveData<>();
    public RankViewModel2(@NonNull Application application) {
        super(application);
    }

    public boolean isCurrentUser(String id) {
        // An empty id, or a stored user id of 0, yields false.
        if (TextUtils.isEmpty(id)) return false;
        long userId = UserSession.getUserId();
        if (userId == 0) return false;
        return String.valueOf(userId).equals(id);
    }

    /**
     * Pads in place to ten rows with placeholder beans: 7 entries get 3 more, null or empty gets
     * 10, and 12 entries give a negative need, so nothing is added and all 12 are kept. A
     * passed-in list must accept add.
     */
    public void padRankList(List<AnchorRankBean> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        int need = 10;
        if (!list.isEmpty()) {
            need = 10 - list.size();
        }
        if (need != 0) {
            for (int i = 0; i < need; i++) {
                list.add(new AnchorRankBean("虚位以待", "-100"));
            }
        }
        rankLiveData.setItem(list);
    }



    public void followAnchor(String anchorId) {
        repository57.followAnchor(anchorId, new ResultCallback5<Object>(this) {
            @Override
            public void onFailed(int s  ,String msg) {
                ToastUtils.show("关注失败");
            }

            @Override
            public void onSuccess(Object data) {
                ToastUtils.show("关注成功");

                FollowState.postFollowChangeEvent(true,anchorId);

            }
        });
    }
    public void loadRank(int type) {

        // Both an empty and a null result publish ten placeholder rows through padRankList.
        repository57.fetchPriceRank( type, new ResultCallback5<List<AnchorRankBean>>(this){
            @Override
            public void onSuccess(List<AnchorRankBean> anchorRankBeans) {
                if (anchorRankBeans == null || anchorRankBeans.isEmpty()) {
                    padRankList(null);

                } else {
                    padRankList( anchorRankBeans);
                }
            }

            @Override
            public void onFailed(int s , String errorMsg) {
                rankLiveData.setStatus(-1, TextUtils.isEmpty(errorMsg) ? "网络出了小差，连接失败~" : errorMsg);
            }
        });
    }
}
