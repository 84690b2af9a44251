/*
 * Fetches an anchor ranking for a given type, pads it to ten rows with placeholder beans and
 * publishes it through anchorRankList, or sets an error status. followAnchor shows a toast for
 * either outcome and broadcasts a success through FollowState.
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

public class AnchorRankViewModel extends BaseViewModel {

    // Repository
    public LiveApiRepository repository2;

    // Live Data
    public StatefulLiveData<List<AnchorRankBean>> anchorRankList;

    public AnchorRankViewModel(@NonNull Application application) {
        super(application);
        repository2 = new LiveApiRepository();
        anchorRankList = new StatefulLiveData<>();
    }

    /**
     * False for an empty id or a session id of 0; otherwise a string comparison, so session id 42
     * matches "42" but not "042".
     */
    public boolean isCurrentUser(String userId) {
        if (TextUtils.isEmpty(userId)) {
            return false;
        } else {
            long currentId = UserSession.getUserId();
            if (currentId == 0) {
                return false;
            } else {
                return String.valueOf(currentId).equals(userId);
            }
        }
    }

    public void fillPlaceholders(List<AnchorRankBean> list) {
        // A non-null list is padded in place, so the caller's own list gains the placeholders.
        List<AnchorRankBean> result = list == null ? new ArrayList<>() : list;
        int diff;
        if (result.isEmpty()) {
            diff = 10;
        } else {
            // 3 entries give diff 7; 12 entries give diff -2, the loop never runs and the list is
            // published unchanged.
            diff = 10 - result.size();
        }
        if (diff != 0) {
            for (int index = 0; index < diff; ++index) {
                result.add(new AnchorRankBean("虚位以待", "-100"));
            }
        }
        this.anchorRankList.setItem(result);
    }

    public void followAnchor(String anchorId) {
        this.repository2.followAnchor(anchorId, new ResultCallback5<Object>(this) {
            @Override
            public void onFailed(int i, String str) {
                ToastUtils.show("关注失败");
            }

            @Override
            public void onSuccess(Object any) {
                ToastUtils.show("关注成功");
                // Posts true with this anchor id so FollowState observers can update.
                FollowState.postFollowChangeEvent(true, anchorId);
            }
        });
    }

    public void loadAnchorRank(int type) {
        repository2.fetchAnchorRankings(type, new ResultCallback5<List<AnchorRankBean>>(this) {
            @Override
            public void onSuccess(List<AnchorRankBean> list) {
                if (list != null && !list.isEmpty()) {
                    fillPlaceholders(list);
                } else {
                    // Null and empty responses both become ten placeholders.
                    fillPlaceholders((List<AnchorRankBean>) null);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                // Status -1 carries the server message, or a fixed fallback text when that message
                // is empty.
                String message = TextUtils.isEmpty(msg) ? "网络出了小差，连接失败~" : msg;
                anchorRankList.setStatus(-1, message);
            }
        });
    }

}
