/*
 * Exposes followed-user data to the UI through two StatefulLiveData holders. loadAttentionList
 * puts either the fetched list or the failure code and text into attentionList, while follow and
 * cancelFollow report their outcome as text through message. All network work goes through one
 * LiveApiRepository instance, and each callback is built with this view model.
 */
package com.app.mobile1;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.fennevo.mobile.baselib.data.live.data.entity.AttentionEntity;
import com.fennevo.mobile.common.base.BaseViewModel;

import java.util.List;

public class AttentionViewModel extends BaseViewModel {

    public LiveApiRepository repository14 = new LiveApiRepository();

    public AttentionViewModel(@NonNull Application application) {
        super(application);
    }

    // 我的关注列表
    public StatefulLiveData<List<AttentionEntity>> attentionList = new StatefulLiveData<>();

    //消息输出
    public StatefulLiveData<String> message = new StatefulLiveData<>();

    public StatefulLiveData<String> getMessageLiveData() {
        return message;
    }

    public StatefulLiveData<List<AttentionEntity>> getAttentionListLiveData() {
        return attentionList;
    }

    //加载关注用户列表
    public void loadAttentionList(long userId) {
        // Only this request is registered with addDisposable. On success the list replaces the
        // item; on failure the code and message become the status instead.
        addDisposable(repository14.fetchAttentions(userId, new ResultCallback5<List<AttentionEntity>>(this) {
            @Override
            public void onSuccess(List<AttentionEntity> entityList) {
                attentionList.setItem(entityList);
            }

            @Override
            public void onFailed(int code, String message) {
                attentionList.setStatus(code, message);
            }
        }));
    }

    //关注用户
    public void follow(long userId, String attentionId) {
        repository14.followAnchor(attentionId, new ResultCallback5<Object>(this) {
            @Override
            public void onSuccess(Object obj) {
                // Success posts a fixed text, so observers see the same string on every successful
                // follow.
                message.setItem("关注成功");
            }

            @Override
            public void onFailed(int code, String errorMessage) {
                // An empty or null server message falls back to the default failure text, so the
                // UI always has non-empty text to show.
                message.setStatus(code, TextUtils.isEmpty(errorMessage) ? "关注失败" : errorMessage);
            }
        });
    }

    //取消关注用户
    public void cancelFollow(long userId, String attentionId) {
        repository14.unfollowAnchor(attentionId, new ResultCallback5<Object>(this) {
            @Override
            public void onSuccess(Object obj) {
                // The unfollow path mirrors follow, with its own fixed success and fallback
                // failure texts.
                message.setItem("取消关注成功");
            }

            @Override
            public void onFailed(int code, String errorMessage) {
                message.setStatus(code, TextUtils.isEmpty(errorMessage) ? "取消关注失败" : errorMessage);
            }
        });
    }

}
