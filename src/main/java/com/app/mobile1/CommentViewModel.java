package com.app.mobile1;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.fennevo.mobile.common.base.BaseViewModel;
import com.fennevo.mobile.kqd1.data.SonCommentList;
import com.fennevo.mobile.kqd1.ui.home.bean.CommentBean;
import com.fennevo.mobile.kqd1.ui.home.bean.PublishCommentReqBean;
import com.fennevo.mobile.kqd1.ui.home.bean.PublishCommentResBean;
import com.google.gson.Gson;
import com.fennevo.mobile.kqd1.ui.personal.bean.community.ReportAuthorReason;

import java.util.List;

/**
 * The replies to one comment of an article, page by page, and the likes and reports made on
 * them. Each reply page is posted with the tag true for a first page and false for a later one.
 * It also backs the comment sheet of a short video: its comments and replies page by page, the
 * comment count, likes by row position and publishing.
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
    public ResultLiveData<Integer> likeResult = new ResultLiveData<>();
    public ResultLiveData<PublishCommentResBean> publishResult = new ResultLiveData<>();
    public ResultLiveData<Integer> commentCountResult = new ResultLiveData<>();
    public ResultLiveData<List<CommentBean.ListBean>> commentsResult = new ResultLiveData<>();
    public ResultLiveData<List<CommentBean.ListBean>> repliesResult = new ResultLiveData<>();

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

    /**
     * The comment sheet's paging starts again from the first page.
     */
    public void resetState() {
        pageNum = 1;
        loading = false;
    }

    /**
     * One page of a content item's comments in the given order ("heat" or "time"), leaving out the
     * ids already shown. A first page comes with the code Integer.MIN_VALUE + 1 so that it
     * replaces the list; an empty first page comes as the error Integer.MIN_VALUE, an empty later
     * one as Integer.MAX_VALUE.
     */
    public void loadComments(String contentId, String order, List<Integer> ids, boolean firstPage) {
        newsId = contentId;
        if (firstPage) {
            pageNum = 1;
        }
        addDisposable(articleApi.getUpApiWithUserHeader(RequestBuilder.get(ApiHelper.getBaseUrl() + ArticleApi.NEWS_COMMENTS))
                .add("newsId", contentId)
                .add("orderField", order)
                .add("ids", TextUtils.join(",", ids))
                .add("pageNum", pageNum)
                .add("pageSize", PAGE_SIZE)
                .asPage(CommentBean.ListBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(page -> onPage(commentsResult, page, firstPage), (ApiErrorHandler) error -> commentsResult.setStatus(error.getCode(), error.getMessage())));
    }

    public void loadMoreComments(String contentId, String order, List<Integer> ids, boolean firstPage) {
        pageNum++;
        loadComments(contentId, order, ids, firstPage);
    }

    /**
     * The first page of one comment's replies, by heat or by time, as the comment's thread holds
     * them.
     */
    public void loadReplies(String commentId, boolean isHot) {
        addDisposable(articleApi.getUpApiWithUserHeader(RequestBuilder.get(ApiHelper.getBaseUrl() + ArticleApi.NEWS_SON_COMMENTS))
                .add("commentId", commentId)
                .add("pageNum", 1)
                .add("pageSize", PAGE_SIZE)
                .add("targetId", newsId)
                .add("orderField", isHot ? "heat" : "time")
                .asData(CommentBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(thread -> onPage(repliesResult, thread.sonComments, true), (ApiErrorHandler) error -> repliesResult.setStatus(error.getCode(), error.getMessage())));
    }

    public final void onPage(ResultLiveData<List<CommentBean.ListBean>> live, PagedResponse<CommentBean.ListBean> page, boolean firstPage) {
        List<CommentBean.ListBean> list = page.getItems() == null ? new java.util.ArrayList<>() : page.getItems();
        // A comment of the comment list shows as type 1, a reply of the reply list as type 2.
        for (CommentBean.ListBean row : list) {
            row.setItemType(live == commentsResult ? 1 : 2);
        }
        commentCountResult.setItem(page.getTotalCount());
        if (list.isEmpty() && firstPage) {
            live.setStatus(Integer.MIN_VALUE, null);
            return;
        }
        // An empty later page ends the paging, with its message: the sheet pages on while its
        // rows are fewer than the total, which counts the replies too.
        if (list.isEmpty()) {
            live.setStatus(Integer.MAX_VALUE, ResourceUtils.getString(StringRes6.no_more_data));
            return;
        }
        Resource<List<CommentBean.ListBean>> resource = new Resource<>();
        resource.setData(list);
        resource.setErrorCode(firstPage ? Integer.MIN_VALUE + 1 : 0);
        live.setValue(resource);
    }

    /**
     * On success the row's position comes back through likeResult.
     */
    public void likeComment(int position, int id) {
        addDisposable(articleApi.likeCommentResult(id, new ResultCallback5<String>(this) {
            @Override
            public void onSuccess(String data) {
                likeResult.setItem(position);
            }

            @Override
            public void onFailed(int code, String msg) {
                ToastUtils.show(msg);
            }
        }));
    }

    /**
     * Type "0" is a top-level comment and "1" a reply to the comment replyId.
     */
    public void submitComment(String contentType, String content, String contentId, String replyId) {
        PublishCommentReqBean request = new PublishCommentReqBean();
        request.setType(contentType);
        request.setContent(content);
        request.setNewsId(contentId);
        request.setReplyId(replyId);
        addDisposable(articleApi.getUpApi(RequestBuilder.postJson(ApiHelper.getBaseUrl() + ArticleApi.NEWS_COMMENTS))
                .setJsonBody(new Gson().toJson(request))
                .asData(PublishCommentResBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(publishResult::setItem, (ApiErrorHandler) error -> publishResult.setStatus(error.getCode(), error.getMessage())));
    }
}
