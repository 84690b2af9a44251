package com.app.mobile1;

import android.app.Application;

import androidx.annotation.NonNull;

import com.fennevo.mobile.common.base.BaseViewModel;
import com.fennevo.mobile.kqd1.data.SonCommentList;
import com.fennevo.mobile.kqd1.ui.personal.bean.community.ReportAuthorReason;

import java.util.List;

/**
 * The replies to one comment of an article, page by page, and the likes and reports made on
 * them. Each reply page is posted with the tag true for a first page and false for a later one.
 */
public class CommentViewModel extends BaseViewModel {
    public static final int PAGE_SIZE = 20;
    public final int COMMENT_TYPE_HOT = 1;
    public final int COMMENT_TYPE_NORMAL = 2;
    public final int ERROR_TYPE_COMMENT = 1;

    public ArticleApi articleApi = new ArticleApi();
    public CommunityRepository communityRepository = new CommunityRepository();
    public ResultLiveData<SonCommentList> sonCommentsLive = new ResultLiveData<>();
    public ResultLiveData<List<ReportAuthorReason>> reasonsLive = new ResultLiveData<>();

    public String newsId;
    public int commentId;
    public int mainCommentId;
    public boolean sortAscending;
    public boolean loading;
    public int pageNum = 1;
    public boolean hasMore;
    public int commentCount;
    public int totalCount;

    public CommentViewModel(@NonNull Application application) {
        super(application);
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public String getNewsId() {
        return newsId;
    }

    public void setCommentId(int commentId) {
        this.commentId = commentId;
    }

    public void setMainCommentId(int mainCommentId) {
        this.mainCommentId = mainCommentId;
    }

    /**
     * Ascending is the time order; otherwise the replies come by heat.
     */
    public void setSortAscending(boolean sortAscending) {
        this.sortAscending = sortAscending;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public boolean isFirstPage() {
        return pageNum == 1;
    }

    public boolean hasMoreData() {
        return hasMore;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    /**
     * The reply count of the comment, as the last page reported it.
     */
    public int getTotalCount() {
        return totalCount;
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
        final boolean firstPage = isFirstPage();
        addDisposable(articleApi.getSonComments(commentId, pageNum, PAGE_SIZE, !sortAscending, newsId, new ResultCallback5<SonCommentList>(this) {
            @Override
            public void onSuccess(SonCommentList data) {
                loading = false;
                int size = data == null || data.getSonComments() == null || data.getSonComments().getList() == null ? 0 : data.getSonComments().getList().size();
                hasMore = size >= PAGE_SIZE;
                if (data != null && data.getParent() != null) {
                    totalCount = data.getParent().getSonNum();
                }
                sonCommentsLive.setItemWithExtra(data, firstPage);
            }

            @Override
            public void onFailed(int code, String msg) {
                loading = false;
                sonCommentsLive.setStatusWithExtra(code, msg, firstPage);
            }
        }));
    }

    public void likeComment(int id) {
        addDisposable(articleApi.likeCommentResult(id, new ResultCallback5<String>(this) {
            @Override
            public void onSuccess(String data) {
            }

            @Override
            public void onFailed(int code, String msg) {
                ToastUtils.show(msg);
            }
        }));
    }

    public void loadReasons() {
        addDisposable(communityRepository.getReportInformationComments(new ResultCallback11<List<ReportAuthorReason>>() {
            @Override
            public void onSuccess(List<ReportAuthorReason> response) {
                reasonsLive.setItem(response);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                reasonsLive.setStatus(errorCode, errorMsg);
            }
        }));
    }

    public void reportComment(ReportAuthorReason reason, String commentId) {
        addDisposable(communityRepository.reportContent(reason.getReason(), commentId, reason.getId(), reason.getReportType(), new ResultCallback11<CollectResult>() {
            @Override
            public void onSuccess(CollectResult response) {
                ToastUtils.show(ResourceUtils.getString(StringRes6.report_success));
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                ToastUtils.show(errorMsg);
            }
        }));
    }
}
