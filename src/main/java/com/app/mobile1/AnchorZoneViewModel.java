package com.app.mobile1;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.fennevo.mobile.common.base.BaseViewModel;
import com.fennevo.mobile.kqd1.data.AnchorZoneParams;
import com.fennevo.mobile.kqd1.ui.community.data.CommunityPostBean;
import com.fennevo.mobile.user.entity.CommunityPostList;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The posts of one anchor's zone, page by page, and deleting one of them. An empty later page is
 * reported as error Integer.MAX_VALUE, meaning there is no more.
 */
public class AnchorZoneViewModel extends BaseViewModel {
    public static final int PAGE_SIZE = 20;

    public CommunityRepository repository = new CommunityRepository();
    public ArticleApi articleApi = new ArticleApi();
    public AnchorZoneParams params = new AnchorZoneParams();
    public int page = 1;
    public ResultLiveData<List<CommunityPostList>> refreshResult = new ResultLiveData<>();
    public ResultLiveData<List<CommunityPostList>> loadMoreResult = new ResultLiveData<>();
    public ResultLiveData<String> deleteResult = new ResultLiveData<>();

    public AnchorZoneViewModel(@NonNull Application application) {
        super(application);
    }

    public void setParams(AnchorZoneParams params) {
        this.params = params;
    }

    public void refreshList() {
        page = 1;
        loadPage(refreshResult);
    }

    public void loadNextPage() {
        page++;
        loadPage(loadMoreResult);
    }

    public final void loadPage(ResultLiveData<List<CommunityPostList>> target) {
        Map<String, String> pageParams = new HashMap<>();
        pageParams.put("pageNum", String.valueOf(page));
        pageParams.put("pageSize", String.valueOf(PAGE_SIZE));
        final boolean firstPage = page == 1;
        final int requestedPage = page;
        addDisposable(repository.getCommunityPosts(pageParams, params.getUserId(), "", "", "", new ResultCallback11<CommunityPostBean>() {
            @Override
            public void onSuccess(CommunityPostBean bean) {
                List<CommunityPostList> posts = bean == null ? null : bean.getList();
                if (!firstPage && (posts == null || posts.isEmpty())) {
                    target.setError(Integer.MAX_VALUE, "");
                } else {
                    target.setData(posts);
                }
            }

            @Override
            public void onFailed(int code, String message) {
                if (!firstPage && page == requestedPage) {
                    page = requestedPage - 1;
                }
                target.setError(code, message);
            }
        }));
    }

    /**
     * On success deleteResult carries the deleted post's id.
     */
    public void deletePost(String postId) {
        articleApi.deletePost(postId, new ResultCallback11<String>() {
            @Override
            public void onSuccess(String response) {
                deleteResult.setData(postId);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                deleteResult.setError(errorCode, errorMsg);
            }
        });
    }

    /**
     * The index of the post with id postId in posts, or -1.
     */
    public int indexOfPost(String postId, List<CommunityPostList> posts) {
        for (int i = 0; i < posts.size(); i++) {
            if (TextUtils.equals(posts.get(i).getId(), postId)) {
                return i;
            }
        }
        return -1;
    }
}
