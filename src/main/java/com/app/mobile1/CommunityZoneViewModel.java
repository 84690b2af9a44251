package com.app.mobile1;

import android.app.Application;

import androidx.annotation.NonNull;

import com.fennevo.mobile.kqd1.ui.personal.bean.community.PostReleaseList;
import com.fennevo.mobile.user.entity.CommunityPostList;

import java.util.HashMap;
import java.util.Map;

/**
 * A user's replies zone, page by page, with the zone's count of posts; and liking one of them,
 * whose outcome goes to toastData with the post and its position.
 */
public class CommunityZoneViewModel extends CommunityPostViewModel4 {
    public ResultLiveData<String> toastData = new ResultLiveData<>();

    public CommunityZoneViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected Disposable fetchPosts(int authorId, ResultCallback11<PostReleaseList> callback) {
        return repository.getPostSpaceReplies(authorId, getRequestParams(), callback);
    }

    public void refreshData() {
        refresh();
    }

    public int getCount() {
        return getTotalCount();
    }

    public void setCount(int count) {
        setTotalCount(count);
    }

    public void likePost(CommunityPostList post, int position) {
        addDisposable(repository.likePost(NumberUtils.parseInt(post.getId()), new ResultCallback11<String>() {
            @Override
            public void onSuccess(String result) {
                Map<String, Object> extra = new HashMap<>();
                extra.put("KEY_BEAN", post);
                extra.put("KEY_POSITION", position);
                toastData.postDataWithExtra(result, extra);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                toastData.postError(errorCode, errorMsg);
            }
        }));
    }
}
