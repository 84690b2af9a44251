package com.app.mobile1;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.base.user.bean.AttentionResult;
import com.fennevo.mobile.common.base.BaseViewModel;
import com.fennevo.mobile.kqd1.ui.community.bean.TopicCommentGroup;
import com.fennevo.mobile.kqd1.ui.community.bean.TopicCommentList;
import com.fennevo.mobile.kqd1.ui.personal.bean.community.ReportAuthorReason;
import com.fennevo.mobile.user.entity.CommunityPostList;

import java.util.ArrayList;
import java.util.List;

/**
 * The topic detail page: the topic with its first page of replies, the later reply pages in the
 * chosen order, and the topic's follow, like, report and delete requests.
 */
public class PostUtils extends BaseViewModel {
    public static final int PAGE_SIZE = 10;

    public final ArticleApi articleApi = new ArticleApi();
    public final CommunityRepository communityRepository = new CommunityRepository();

    public MutableLiveData<Resource<TopicCommentGroup>> topicResult = new MutableLiveData<>();
    public MutableLiveData<Resource<List<CommunityPostList>>> commentResult = new MutableLiveData<>();
    public StatefulLiveData<List<ReportAuthorReason>> reportReasonResult = new StatefulLiveData<>();

    public String topicId = "";
    public boolean toFirst;
    /** "desc" lists the newest replies first, "asc" the oldest. */
    public String sort = "desc";
    public int page = 1;
    public boolean hasMore = true;

    public PostUtils(@NonNull Application application) {
        super(application);
    }

    /** Asks for the topic and its first reply page; the replies wait for loadComments. */
    public void loadTopic() {
        resetPage();
        addDisposable(articleApi.getTopicComments(NumberUtils.toInt(topicId), page, PAGE_SIZE, "desc".equals(sort), "",
                new ResultCallback5<TopicCommentList>(this) {
                    @Override
                    public void onSuccess(TopicCommentList data) {
                        TopicCommentGroup group = new TopicCommentGroup();
                        group.setParent(data.getParent());
                        group.setSon(data.getSon());
                        Resource<TopicCommentGroup> result = new Resource<>();
                        if (group.getParent() == null) {
                            result.setError(99500, "");
                        } else {
                            result.setData(group);
                        }
                        topicResult.setValue(result);
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        Resource<TopicCommentGroup> result = new Resource<>();
                        result.setError(errorCode, errorMsg);
                        topicResult.setValue(result);
                    }
                }));
    }

    /**
     * The next reply page. A topic group just loaded already holds the first page, which is
     * handed on as it is; otherwise the page is requested.
     */
    public void loadComments(TopicCommentGroup group) {
        if (group != null && group.getSon() != null) {
            onCommentPage(group.getSon().getList());
            return;
        }
        addDisposable(articleApi.getTopicComments(NumberUtils.toInt(topicId), page, PAGE_SIZE, "desc".equals(sort), "",
                new ResultCallback5<TopicCommentList>(this) {
                    @Override
                    public void onSuccess(TopicCommentList data) {
                        onCommentPage(data.getSon() != null ? data.getSon().getList() : null);
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        Resource<List<CommunityPostList>> result = new Resource<>();
                        result.setError(errorCode, errorMsg);
                        commentResult.setValue(result);
                    }
                }));
    }

    public final void onCommentPage(List<CommunityPostList> list) {
        List<CommunityPostList> replies = list != null ? list : new ArrayList<>();
        hasMore = replies.size() >= PAGE_SIZE;
        page++;
        Resource<List<CommunityPostList>> result = new Resource<>();
        result.setData(replies);
        commentResult.setValue(result);
    }

    public void loadReportReasons() {
        addDisposable(communityRepository.getReportPosts(new ResultCallback11<List<ReportAuthorReason>>() {
            @Override
            public void onSuccess(List<ReportAuthorReason> reasons) {
                reportReasonResult.setItem(reasons);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                reportReasonResult.setStatus(errorCode, errorMsg);
            }
        }));
    }

    /** Reports the topic for the reason; type 2 is an anchor's topic, 1 any other. */
    public void report(ReportAuthorReason reason, int topicId, int type) {
        addDisposable(communityRepository.reportContent(reason.getReason(), String.valueOf(topicId), reason.getId(), type,
                new ResultCallback11<CollectResult>() {
                    @Override
                    public void onSuccess(CollectResult result) {
                        if (result.getCode() == 200) {
                            ToastUtils.show(ResourceUtils.getString(StringResIds.reportSuccessTip));
                        }
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        ToastUtils.show(ResourceUtils.getString(StringResIds.reportFailedTip));
                    }
                }));
    }

    public void follow(int userId, boolean follow, ResultCallback11<AttentionResult> callback) {
        addDisposable(follow ? articleApi.attendPost(userId, callback) : articleApi.cancelPostAttention(userId, callback));
    }

    /** Sends the like; once the server has it, the screens that show the post are told. */
    public void likePost(int postId) {
        addDisposable(communityRepository.likePost(postId, new ResultCallback11<String>() {
            @Override
            public void onSuccess(String response) {
                LiveEventBus.get("KEY_TOPIC_LIKE", String.class).post(String.valueOf(postId));
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
            }
        }));
    }

    public void deletePost(String postId, ResultCallback11<String> callback) {
        addDisposable(articleApi.deletePost(postId, callback));
    }

    public void resetPage() {
        page = 1;
        hasMore = true;
    }

    public boolean hasMore() {
        return hasMore;
    }

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public boolean isToFirst() {
        return toFirst;
    }

    public void setToFirst(boolean toFirst) {
        this.toFirst = toFirst;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }
}
