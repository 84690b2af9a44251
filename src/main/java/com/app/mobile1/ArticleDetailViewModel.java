/*
 * Backs an article detail screen: loads the article or accepts a preloaded copy, publishes it
 * through articleLiveData and then schedules a signed request whose delay scales with the preview
 * length. Comment pages go through the base class loadData callback, while likes, favorites,
 * follows, report reasons and reports go to the three repositories. Every article request reads
 * articleId, so it is set before loading.
 */
package com.app.mobile1;

import android.app.Application;
import android.text.TextUtils;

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

import org.json.JSONObject;

public class ArticleDetailViewModel extends BaseViewModel2<CommitBean> {
    /**
     * Null until setArticleId is called; loadArticle, loadData, requestArticleAction and
     * sendSignedRequest all send it.
     */
    public String articleId = null;
    public boolean commentEnabled = true;
    public ArticleApi articleRepository = new ArticleApi();
    public NewsApi3 accountRepository = new NewsApi3();
    public CommunityRepository reportRepository = new CommunityRepository();

    public StatefulLiveData<ArticleDetailBean> articleLiveData = new StatefulLiveData<>();
    public StatefulLiveData<List<ReportAuthorReason>> reportReasons = new StatefulLiveData<>();
    public StatefulLiveData<List<ReportAuthorReason>> authorReportReasons = new StatefulLiveData<>();

    /**
     * Error code 0, passed with every failure that reportComment reports.
     */
    public final int typeNone;
    public final int typeDefault = 1;

    public ArticleDetailViewModel(@NonNull Application application) {
        super(application);
        typeNone = 0;
    }

    public final void updateArticle(ArticleDetailBean articleDetailBean) {
        // Even a null bean is published; the delayed request is scheduled only when the bean has
        // news.
        articleLiveData.setItem(articleDetailBean);
        if (articleDetailBean != null && articleDetailBean.getNews() != null) {
            // Delay in whole seconds is preview length times 3 over 100: 500 characters give 15
            // seconds, under 34 characters give 0.
            scheduleRefresh((articleDetailBean.getNews().getPreview().length() * 3) / 100);
        }
    }

    public final void scheduleRefresh(int delaySeconds) {
        // The emitted tick only triggers sendSignedRequest; its value is not used there.
        addDisposable(ApiObservable.timer(delaySeconds, TimeUnit.SECONDS)
                .subscribe(aLong -> sendSignedRequest(aLong)));
    }

    public void loadArticle() {
        addDisposable(articleRepository.getArticleDetail(articleId, new ResultCallback5<ArticleDetailBean>(this) {
            @Override
            public void onSuccess(ArticleDetailBean articleDetailBean) {
                // Routing through publishArticle gives network results the same scheduling as
                // preloaded ones.
                publishArticle(ArticleDetailViewModel.this, articleDetailBean);
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                articleLiveData.setStatus(errorCode, errorMessage);
            }
        }));
        // The refresh event is posted as soon as the request is started, not after it finishes.
        LiveEventBus.get("KEY_MAIN_NOTIFY_INFO_GREY_REFRESH", String.class).post(articleId);
    }

    @Override
    public void loadData() {
        // The base class callback is fetched once and receives the comment result or error
        // unchanged; commentEnabled and getRequestParams go with the request.
        ResultCallback11<CommentList> callback = getCallback();
        addDisposable(articleRepository.getComments(articleId, this.isCommentEnabled(), getRequestParams(), new ResultCallback5<CommentList>(this) {
            @Override
            public void onSuccess(CommentList commentList) {
                callback.onSuccess(commentList);
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                callback.onFailed(errorCode, errorMessage);
            }
        }));
    }

    public void requestArticleAction() {
        // Sends likeNews for the current article; both outcomes are ignored.
        addDisposable(articleRepository.likeNews(articleId, new ResultCallback5<String>(this) {
            @Override
            public void onSuccess(String s) {
                // No action on success
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                // No action on failure
            }
        }));
    }

    public void reportArticle(int arg) {
        // Sends likeCommentResult with arg; both outcomes are ignored.
        addDisposable(articleRepository.likeCommentResult(arg, new ResultCallback5<String>(this) {
            @Override
            public void onSuccess(String s) {
                // No action on success
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                // No action on failure
            }
        }));
    }

    public void setAttention(int targetId, boolean isFollow, ResultCallback11<AttentionResult> callback) {
        // isFollow picks attendPost or cancelPostAttention and the caller's callback receives the
        // result directly; setLike chooses between adding and removing a favorite the same way.
        if (isFollow) {
            articleRepository.attendPost(targetId, callback);
        } else {
            articleRepository.cancelPostAttention(targetId, callback);
        }
    }

    public void setLike(String commentId, boolean isLike, ResultCallback11<CollectResult> callback) {
        if (isLike) {
            articleRepository.addNewsFavorite(commentId, callback);
        } else {
            articleRepository.removeNewsFavorite(commentId, callback);
        }
    }

    public void reportComment(String commentId, ApiCallback<String> callback) {
        articleRepository.deletePost(commentId, new ResultCallback11<String>() {
            @Override
            public void onSuccess(String response) {
                // Turns the raw response into a tip string: with no callback nothing is reported;
                // an empty response, a parse error or any code other than 200 gives the failure
                // tip with typeNone. optString reads both {"code":"200"} and {"code":200} as
                // "200", so both count as success.
                try {
                    if (callback == null) {
                        return;
                    }
                    if (TextUtils.isEmpty(response)) {
                        callback.onFailed(typeNone, ResourceUtils.getString(StringResIds.requestFailedTip));
                        return;
                    }
                    JSONObject obj = new JSONObject(response);
                    String code = obj.optString("code");
                    if ("200".equals(code)) {
                        callback.onSuccess(ResourceUtils.getString(StringResIds.requestSucceededTip));
                    } else {
                        callback.onFailed(typeNone, ResourceUtils.getString(StringResIds.requestFailedTip));
                    }
                } catch (Exception e) {
                    callback.onFailed(typeNone, ResourceUtils.getString(StringResIds.requestFailedTip));
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                // The original error code and message are replaced by typeNone and the generic
                // failure tip.
                if (callback != null) {
                    callback.onFailed(typeNone, ResourceUtils.getString(StringResIds.requestFailedTip));
                }
            }
        });
    }

    public void loadReportReasons() {
        reportRepository.getReportReasonsRx(new ResultCallback5<List<ReportAuthorReason>>(this) {
            @Override
            public void onSuccess(List<ReportAuthorReason> reportAuthorReasons) {
                // Only a success updates reportReasons; a failure leaves its previous value, and
                // loadAuthorReportReasons behaves the same for authorReportReasons.
                reportReasons.setItem(reportAuthorReasons);
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                // No action on failure
            }
        });
    }

    public void loadAuthorReportReasons() {
        reportRepository.getReportAuthorReasons(new ResultCallback11<List<ReportAuthorReason>>() {
            @Override
            public void onSuccess(List<ReportAuthorReason> reportAuthorReasons) {
                authorReportReasons.setItem(reportAuthorReasons);
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                // No action on failure
            }
        });
    }

    public void submitReport(ReportAuthorReason reportAuthorReason, String content, int authorId) {
        // The chosen reason supplies both its text and its id to the report, so it must not be
        // null.
        String reason = reportAuthorReason.getReason();
        int reasonId = reportAuthorReason.getId();
        reportRepository.reportContent(reason, content, reasonId, authorId, new ResultCallback11<CollectResult>() {
            @Override
            public void onSuccess(CollectResult collectResult) {
                // The success tip is shown only for result code 200; other codes show nothing.
                if (collectResult.getCode() == 200) {
                    ToastUtils.show(ResourceUtils.getString(StringResIds.reportSuccessTip));
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                ToastUtils.show(ResourceUtils.getString(StringResIds.reportFailedTip));
            }
        });
    }

    public void preloadArticle(int preloadId) {
        // Asks ServiceFacade for preloaded data under preloadId. A null or unsuccessful result
        // falls back to loadArticle, which posts the refresh event itself; a successful one
        // publishes the preloaded article and posts the same event here, so each path notifies
        // once.
        ServiceFacade.isTypeEnabledFor(preloadId, new ValueCallback2<PreloaderResult<ArticleDetailBean>>() {
            @Override
            public void accept(PreloaderResult<ArticleDetailBean> preloaderResult) {
                ServiceFacade.isTypeEnabled(preloadId);
                if (preloaderResult == null || !preloaderResult.isSucceed()) {
                    loadArticle();
                } else {
                    publishArticle(ArticleDetailViewModel.this, preloaderResult.getData());
                    LiveEventBus.get("KEY_MAIN_NOTIFY_INFO_GREY_REFRESH", String.class)
                            .post(articleIdOf(ArticleDetailViewModel.this));
                }
            }
        });
    }

    public String getArticleId() {
        return articleId;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public boolean isCommentEnabled() {
        return commentEnabled;
    }

    /**
     * Static access to articleId, used from the preload callback.
     */
    public static String articleIdOf(ArticleDetailViewModel vm) {
        return vm.articleId;
    }

    private void sendSignedRequest(Long aLong) throws Exception {
        // The payload is the current time in milliseconds; it is signed together with a fixed
        // suffix and sent with the signature and article id, and CommentSubmitCallback ignores the
        // outcome.
        String content = String.valueOf(System.currentTimeMillis());
        String signature = SignUtils.sign(content + "SIGN_SALT_PLACEHOLDER");
        addDisposable(accountRepository.lookNews(articleId, signature, content, new CommentSubmitCallback(this)));
    }

    public static void publishArticle(ArticleDetailViewModel vm, ArticleDetailBean bean) {
        vm.updateArticle(bean);
    }

    public void setCommentEnabled(boolean commentEnabled) {
        this.commentEnabled = commentEnabled;
    }
}
