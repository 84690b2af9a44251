/*
 * Drives an article detail screen: it loads the article, its comments and two lists of report
 * reasons, and publishes results into StatefulLiveData fields for the UI to observe. Article,
 * comment and like requests read articleId, which stays null until setArticleId is called. Article
 * detail comes either from a preloader keyed by list position or from a direct request. Either
 * way, publishArticleDetail stores it and starts a timer whose length grows with the preview text,
 * after which a signed lookNews request is sent.
 */
package com.app.mobile1;

import android.app.Application;

import androidx.annotation.NonNull;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.base.user.bean.AttentionResult;
import com.fennevo.mobile.kqd1.data.ArticleDetailBean;
import com.fennevo.mobile.kqd1.data.CommentList;
import com.fennevo.mobile.kqd1.data.CommitBean;
import com.fennevo.mobile.kqd1.ui.personal.bean.community.ReportAuthorReason;
import com.fennevo.mobile.kqd5.entity.PreloaderResult;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class ArticleDetailViewModel2 extends BaseViewModel2<CommitBean> {
    /**
     * Passed as the second argument to getComments in loadData; the constructor sets it to true.
     */
    public boolean notifyEnabled;

    public final int modeDefault = 0;
    public final int modeAlt = 1;
    public ArticleApi articleApi = new ArticleApi();
    public NewsApi3 userApi = new NewsApi3();
    public CommunityRepository reportApi = new CommunityRepository();
    /**
     * Receives each published article, or only an error code and message when the direct detail
     * request fails.
     */
    public StatefulLiveData<ArticleDetailBean> articleLiveData = new StatefulLiveData<>();
    /**
     * Filled by loadPrimaryReportReasons, while loadReportReasons fills reportReasonsResult
     * instead, so observers must watch the field that matches the call they made.
     */
    public StatefulLiveData<List<ReportAuthorReason>> reportReasons = new StatefulLiveData<>();
    public StatefulLiveData<List<ReportAuthorReason>> reportReasonsResult = new StatefulLiveData<>();
    /**
     * sendSignedRequest reads this only when the timer fires, so a change during the delay sends
     * the new id.
     */
    public String articleId = null;

    public ArticleDetailViewModel2(@NonNull Application app) {
        super(app);
        this.notifyEnabled = true;
    }

    public static void updateArticleDetail(ArticleDetailViewModel2 viewModel, ArticleDetailBean bean) {
        viewModel.publishArticleDetail(bean);
    }

    public static String getArticleIdOf(ArticleDetailViewModel2 viewModel) {
        return viewModel.articleId;
    }

    /**
     * Runs when the timer from scheduleDelayed fires and ignores the tick value. The sign is
     * computed from the current millisecond timestamp joined with a constant string, and that same
     * timestamp string is sent alongside it.
     */
    private void sendSignedRequest(Long tick) throws Exception {

        String timestamp = String.valueOf(System.currentTimeMillis());
        String secret = "YOUR_SIGN_SECRET";
        String sign = SignUtils.sign(timestamp + secret);
        StringResultCallback callback = new StringResultCallback(this);
        addDisposable(userApi.lookNews(articleId, sign, timestamp, callback));
    }

    @Override
    public void loadData() {
        ResultCallback11<CommentList> callback = getCallback();
        // Forwards both outcomes unchanged to the base class callback from getCallback, through a
        // ResultCallback5 bound to this view model.
        addDisposable(articleApi.getComments(articleId, isNotifyEnabled(), getRequestParams(), new ResultCallback5<CommentList>(this) {
            @Override
            public void onSuccess(CommentList data) {
                callback.onSuccess(data);
            }

            @Override
            public void onFailed(int code, String message) {
                callback.onFailed(code, message);
            }
        }));
    }

    public void markAsRead() {
        ResultCallback5<String> callback = new ResultCallback5<String>(this) {
            @Override
            public void onSuccess(String data) {
            }

            @Override
            public void onFailed(int code, String message) {
            }
        };
        // Sends likeNews for the current articleId and discards both outcomes.
        addDisposable(articleApi.likeNews(articleId, callback));
    }

    public void markAsReadById(int id) {
        // Sends likeCommentResult for the given id; both outcomes are discarded.
        addDisposable(articleApi.likeCommentResult(id, new ResultCallback5<String>(this) {
            @Override
            public void onSuccess(String data) {
            }

            @Override
            public void onFailed(int code, String message) {
            }
        }));
    }

    public void updateAttention(int id, boolean follow, ResultCallback11<AttentionResult> callback) {
        // true sends attendPost and false sends cancelPostAttention; the caller's callback gets
        // the result directly.
        if (follow) {
            articleApi.attendPost(id, callback);
        } else {
            articleApi.cancelPostAttention(id, callback);
        }
    }

    public void updateAttentionByKey(String key, boolean follow, ResultCallback11<CollectResult> callback) {
        // true adds the key as a news favorite and false removes it.
        if (follow) {
            articleApi.addNewsFavorite(key, callback);
        } else {
            articleApi.removeNewsFavorite(key, callback);
        }
    }

    public void loadReportReasons() {
        this.reportApi.getReportInformationComments(new ResultCallback11<List<ReportAuthorReason>>() {
            @Override
            public void onSuccess(List<ReportAuthorReason> result) {
                reportReasonsResult.setItem(result);
            }

            @Override
            public void onFailed(int code, String message) {
            }
        });
    }

    public String getArticleId() {
        return articleId;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public void loadPrimaryReportReasons() {
        ResultCallback5<List<ReportAuthorReason>> callback = new ResultCallback5<List<ReportAuthorReason>>(this) {
            @Override
            public void onSuccess(List<ReportAuthorReason> result) {
                reportReasons.setItem(result);
            }

            @Override
            public void onFailed(int code, String message) {
            }
        };
        reportApi.getReportReasonsRx(callback);
    }

    public void preloadArticle(int position) {
        ServiceFacade.isTypeEnabledFor(position, new ValueCallback2<PreloaderResult<ArticleDetailBean>>() {
            @Override
            public void accept(PreloaderResult<ArticleDetailBean> result) {
                ServiceFacade.isTypeEnabled(position);

                // A null or unsuccessful preload falls back to fetchArticleDetail, which posts the
                // refresh event itself, hence the early return.
                if (result == null || !result.isSucceed()) {
                    fetchArticleDetail();
                    return;
                }

                ArticleDetailViewModel2.updateArticleDetail(ArticleDetailViewModel2.this, result.getData());
                LiveEventBus.get("KEY_MAIN_NOTIFY_INFO_GREY_REFRESH", String.class).post(ArticleDetailViewModel2.getArticleIdOf(ArticleDetailViewModel2.this));
            }
        });
    }

    public final void publishArticleDetail(ArticleDetailBean item) {
        // The item is published even when null, so observers see it before the early return skips
        // the timer.
        articleLiveData.setItem(item);

        if (item == null || item.getNews() == null) {
            return;
        }

        int length = item.getNews().getPreview().length();
        // Three seconds per hundred preview characters, truncated by integer division: 1000
        // characters give 3000 / 100 = 30 seconds, 34 give 1, and 33 or fewer give 0.
        long delay = length * 3 / 100;
        scheduleDelayed((int) delay);
    }

    public void fetchArticleDetail() {
        ResultCallback5<ArticleDetailBean> callback = new ResultCallback5<ArticleDetailBean>(this) {
            @Override
            public void onSuccess(ArticleDetailBean data) {
                ArticleDetailViewModel2.updateArticleDetail(ArticleDetailViewModel2.this, data);
            }

            @Override
            public void onFailed(int code, String message) {
                // On failure only the status is set, so no item is published and no timer starts.
                articleLiveData.setStatus(code, message);
            }
        };
        addDisposable(articleApi.getArticleDetail(articleId, callback));

        // Posted as soon as the request starts, not when it returns, so listeners get the id even
        // if the request later fails.
        LiveEventBus.get("KEY_MAIN_NOTIFY_INFO_GREY_REFRESH", String.class).post(articleId);
    }

    public boolean isNotifyEnabled() {
        return notifyEnabled;
    }

    public void setNotifyEnabled(boolean enabled) {
        notifyEnabled = enabled;
    }

    public final void scheduleDelayed(int delay) {
        // Emits once after delay seconds and then calls sendSignedRequest; the subscription is
        // tracked through addDisposable like the requests.
        addDisposable(ApiObservable.timer(delay, TimeUnit.SECONDS).subscribe(tick -> sendSignedRequest(tick)));
    }

    public void submitReport(ReportAuthorReason reason, String context, int articleId) {
        ResultCallback11<CollectResult> callback = new ResultCallback11<CollectResult>() {
            @Override
            public void onSuccess(CollectResult result) {
                // Only code 200 shows the success toast; any other code arriving in onSuccess
                // shows nothing.
                if (result.getCode() == 200) {
                    ToastUtils.show(ResourceUtils.getString(StringRes6.report_success));
                }
            }

            @Override
            public void onFailed(int code, String message) {
                ToastUtils.show(ResourceUtils.getString(StringRes6.report_failed));
            }
        };
        // The reason supplies both its text and its id; articleId here is the int parameter, not
        // the field.
        reportApi.reportContent(reason.getReason(), context, reason.getId(), articleId, callback);
    }
}
