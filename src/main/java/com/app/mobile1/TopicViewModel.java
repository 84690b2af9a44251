package com.app.mobile1;

import android.app.Application;

import androidx.annotation.NonNull;

import com.fennevo.mobile.common.base.BaseViewModel;
import com.fennevo.mobile.kqd1.ui.community.bean.TopicCommentList;
import com.fennevo.mobile.kqd1.ui.personal.bean.community.ReportAuthorReason;
import com.fennevo.mobile.user.entity.CommunityPostList;

import java.util.List;

/**
 * The replies to one topic post, page by page, and the likes, reports and deletes made on them.
 * Each page is posted with the tag true when it was asked for as a reload and false for a later
 * page.
 */
public class TopicViewModel extends BaseViewModel {
    public static final int PAGE_SIZE = 20;

    public ArticleApi articleApi = new ArticleApi();
    public CommunityRepository communityRepository = new CommunityRepository();
    public ResultLiveData<TopicCommentList> commentListData = new ResultLiveData<>();
    public StatefulLiveData<List<ReportAuthorReason>> reportReasonsData = new StatefulLiveData<>();

    public int topicId;
    public int mainTopicId = -1;
    public boolean refresh;
    /** The filtered tab lists the oldest replies first, the other the newest. */
    public boolean filtered = true;
    public int pageNum = 1;
    public boolean hasMore;
    public int commentCount;
    public int likeCount;

    public TopicViewModel(@NonNull Application application) {
        super(application);
    }

    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }

    public void setMainTopicId(int mainTopicId) {
        this.mainTopicId = mainTopicId;
    }

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }

    /** True while a page asked for as a reload has not been shown yet. */
    public boolean isReloading() {
        return refresh;
    }

    public void setFiltered(boolean filtered) {
        this.filtered = filtered;
    }

    public boolean hasMore() {
        return hasMore;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void loadComments() {
        pageNum = 1;
        loadPage();
    }

    public void loadMore() {
        pageNum++;
        loadPage();
    }

    public final void loadPage() {
        final boolean reload = refresh;
        final int page = pageNum;
        String targetId = mainTopicId > 0 ? String.valueOf(mainTopicId) : "";
        addDisposable(articleApi.getTopicComments(topicId, pageNum, PAGE_SIZE, !filtered, targetId, new ResultCallback5<TopicCommentList>(this) {
            @Override
            public void onSuccess(TopicCommentList data) {
                int size = data == null || data.getSon() == null || data.getSon().getList() == null ? 0 : data.getSon().getList().size();
                hasMore = size >= PAGE_SIZE;
                CommunityPostList parent = data == null ? null : data.getParent();
                if (parent != null) {
                    commentCount = parent.getSonNum();
                    likeCount = parent.getLikeCount();
                }
                commentListData.setItemWithExtra(data, reload);
            }

            @Override
            public void onFailed(int code, String msg) {
                if (page > 1 && pageNum == page) {
                    pageNum--;
                }
                commentListData.setStatusWithExtra(code, msg, reload);
            }
        }));
    }

    /** The like is only sent; the page has already shown it. */
    public void likeComment(int id) {
        addDisposable(communityRepository.likePost(id, new ResultCallback11<String>() {
            @Override
            public void onSuccess(String response) {
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                ToastUtils.show(errorMsg);
            }
        }));
    }

    public void loadReportReasons() {
        addDisposable(communityRepository.getReportPosts(new ResultCallback11<List<ReportAuthorReason>>() {
            @Override
            public void onSuccess(List<ReportAuthorReason> reasons) {
                reportReasonsData.setItem(reasons);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                reportReasonsData.setStatus(errorCode, errorMsg);
            }
        }));
    }

    public void report(ReportAuthorReason reason, int topicId) {
        addDisposable(communityRepository.reportContent(reason.getReason(), String.valueOf(topicId), reason.getId(), reason.getReportType(),
                new ResultCallback11<CollectResult>() {
                    @Override
                    public void onSuccess(CollectResult result) {
                        ToastUtils.show(ResourceUtils.getString(StringRes6.report_success));
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        ToastUtils.show(errorMsg);
                    }
                }));
    }

    public void deleteComment(String id, ResultCallback11<String> callback) {
        addDisposable(articleApi.deletePost(id, callback));
    }
}
