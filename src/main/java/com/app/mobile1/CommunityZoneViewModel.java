package com.app.mobile1;

import android.app.Application;

import androidx.annotation.NonNull;

import com.fennevo.mobile.kqd1.data.ZoneParams;
import com.fennevo.mobile.kqd1.ui.personal.bean.community.PostReleaseList;
import com.fennevo.mobile.user.entity.CommunityPostList;

import java.util.HashMap;
import java.util.Map;

/**
 * A user's replies zone, page by page, with the zone's count of posts; and liking one of them,
 * whose outcome goes to toastData with the post and its position.
 */
public class CommunityZoneViewModel extends BaseViewModel2<CommunityPostList> {
    public CommunityRepository repository = new CommunityRepository();
    public ZoneParams zoneParams;
    public int count;
    public ResultLiveData<String> toastData = new ResultLiveData<>();

    public CommunityZoneViewModel(@NonNull Application application) {
        super(application);
    }

    public void setZoneParams(ZoneParams zoneParams) {
        this.zoneParams = zoneParams;
    }

    @Override
    public void loadData() {
        final ResultCallback11<PostReleaseList> callback = getCallback();
        int authorId = zoneParams == null ? 0 : NumberUtils.parseInt(zoneParams.getUserId());
        addDisposable(repository.getPostSpaceReplies(authorId, getRequestParams(), new ResultCallback11<PostReleaseList>() {
            @Override
            public void onSuccess(PostReleaseList response) {
                if (response != null) {
                    count = response.totalCount;
                }
                callback.onSuccess(response);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                callback.onFailed(errorCode, errorMsg);
            }
        }));
    }

    public void refreshData() {
        refresh();
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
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
