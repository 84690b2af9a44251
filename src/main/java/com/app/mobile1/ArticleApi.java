/*
 * Wraps the news and post endpoints of a remote service: attention, favorites, likes, comments and
 * replies, deletion, article detail, author background and file upload. Each request method builds
 * a RequestBuilder from a path template and passes it through one of three header helpers. It then
 * adds query values, converts the reply to a typed bean or a raw string, and subscribes.
 * getUpApiWithUserHeader always attaches an x-user-header JSON with uid and deviceId, while the
 * getApi and getUpApi overrides attach uid only for a positive user id. Results reach callbacks
 * either on the Android main thread or through a HeaderUtils binding to the callback's owner.
 */
package com.app.mobile1;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.fennevo.mobile.base.user.bean.AttentionResult;
import com.fennevo.mobile.kqd1.data.ArticleBean;
import com.fennevo.mobile.kqd1.data.ArticleDetailBean;
import com.fennevo.mobile.kqd1.data.CommentList;
import com.fennevo.mobile.kqd1.data.SonCommentList;
import com.fennevo.mobile.kqd1.ui.community.bean.TopicCommentList;
import com.fennevo.mobile.kqd.data.FileDataBean;
import com.fennevo.mobile.kqd1.ui.home.bean.SonCommentBeanList;

import java.io.File;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ArticleApi extends ApiHelper {
    /**
     * Path templates relative to StringConstants.SERVICE_PREFIX; those holding %s or %d are filled
     * by String.format with an id, so POST_ATTENTION with 7 becomes the prefix plus
     * "-news/app/post/attention/7".
     */
    public static final String NEWS_DETAIL = StringConstants.SERVICE_PREFIX + "-news/app/news/%s";
    public static final String NEWS_LIKE = StringConstants.SERVICE_PREFIX + "-news/app/news/like/%s";
    public static final String NEWS_COMMENTS = StringConstants.SERVICE_PREFIX + "-news/app/news/comments";
    public static final String COMMENT_LIKE = StringConstants.SERVICE_PREFIX + "-news/app/news/commentlike/%d";
    public static final String NEWS_SON_COMMENTS = StringConstants.SERVICE_PREFIX + "-news/app/news/soncomments";

    public static final String NEWS_FAVORITES = StringConstants.SERVICE_PREFIX + "-news/app/news/favorites/%s";
    public static final String NEWS_FAVORITES_REMOVE_CONCERNS = StringConstants.SERVICE_PREFIX + "-news/app/news/favorites/removeConcerns/%s";
    public static final String POST_FAVORITES_REMOVE_CONCERNS = StringConstants.SERVICE_PREFIX + "-news/app/post/favorites/removeConcerns/%s";
    public static final String POST_FAVORITES = StringConstants.SERVICE_PREFIX + "-news/app/post/favorites/%s";

    public static final String POST_DELETE = StringConstants.SERVICE_PREFIX + "-news/app/post/delete";
    public static final String POST_REPLY_V2 = StringConstants.SERVICE_PREFIX + "-news/app/post/reply/v2";
    public static final String POST_REPLY = StringConstants.SERVICE_PREFIX + "-news/app/post/reply";
    public static final String POST_LIKE = StringConstants.SERVICE_PREFIX + "-news/app/post/like/%s";

    public static final String POST_ATTENTION = StringConstants.SERVICE_PREFIX + "-news/app/post/attention/%s";
    public static final String POST_ATTENTION_CANCEL = StringConstants.SERVICE_PREFIX + "-news/app/post/attention/%s/cancel";
    public static final String POST_AUTHOR_SPACE_BACKGROUND = StringConstants.SERVICE_PREFIX + "-news/app/post/author/space/background";
    /**
     * The reply is parsed as AttentionResult; work is subscribed on ThreadPools.getExecutor() and
     * both callback methods run on the Android main thread, with failures passed as the error's
     * code and message.
     */
    public Disposable attendPost(int postId, ResultCallback11<AttentionResult> callback) {
        return getUpApiWithUserHeader(RequestBuilder.post(String.format(POST_ATTENTION, postId)))
              .toObservable(AttentionResult.class)
              .subscribeOn(ThreadPools.getExecutor())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(callback::onSuccess, (ApiErrorHandler) error -> callback.onFailed(error.getCode(), error.getMessage()));
    }

    /**
     * Same flow as attendPost against the cancel template, so postId 7 yields a path ending in
     * attention/7/cancel.
     */
    public Disposable cancelPostAttention(int postId, ResultCallback11<AttentionResult> callback) {
        return getUpApiWithUserHeader(RequestBuilder.post(String.format(POST_ATTENTION_CANCEL,postId)))
              .toObservable(AttentionResult.class)
              .subscribeOn(ThreadPools.getExecutor())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(callback::onSuccess, (ApiErrorHandler) error -> callback.onFailed(error.getCode(), error.getMessage()));
    }

    /**
     * Reads CollectResult through toResultObservable rather than toObservable; threading is as in
     * attendPost.
     */
    public Disposable addNewsFavorite(String newsId, ResultCallback11<CollectResult> callback) {
        return getUpApiWithUserHeader(RequestBuilder.post(String.format(NEWS_FAVORITES, newsId)))
              .toResultObservable(CollectResult.class)
              .subscribeOn(ThreadPools.getExecutor())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(callback::onSuccess, (ApiErrorHandler) error -> callback.onFailed(error.getCode(), error.getMessage()));
    }

    /**
     * Receives the reply as a raw string and decides success itself from the code field of its
     * JSON body.
     */
    public Disposable addPostFavorite(String postId, ApiCallback<String> callback) {
        return getUpApiWithUserHeader(RequestBuilder.post(String.format(POST_FAVORITES, postId)))
              .toResultObservable(String.class)
              .bind(HeaderUtils.bindLife(callback.getOwner()))
              .subscribe(new Consumer2<String>() {
                  @Override
                  public void accept(String s) throws Exception {
                      try {
                          JSONObject json = new JSONObject(s);
                          // optString turns a numeric code into text, so {"code":200} and
                          // {"code":"200"} both read as "200"; a missing code reads as an empty
                          // string and counts as failure.
                          String code = json.optString("code");
                          String msg = json.optString("msg");
                          if(!"200".equals(code)) {
                              // Non-200 codes report 0 as the code, with the server msg or a fixed
                              // fallback text when msg is empty; for example {"code":500,"msg":""}
                              // gives onFailed(0, fallback).
                              callback.onFailed(0, TextUtils.isEmpty(msg) ? "网络异常" : msg);
                          } else {
                              callback.onSuccess(s);
                          }
                      } catch (Exception e) {
                          e.printStackTrace();
                          // A reply that is not a JSON object ends up here and is reported with
                          // code 0 and the same fallback text.
                          callback.onFailed(0, "网络异常");
                      }
                  }
              }, new ApiErrorHandler() {
                  // Request-level errors keep the error's own code, unlike the 0 used for a
                  // non-200 body.
                  @Override
                  public void onError(ApiError2 apiError) throws Exception {
                      callback.onFailed(apiError.getCode(), apiError.getMessage());
                  }
              });
    }


        /**
         * Sends DELETE to an absolute URL built from ApiHelper.getBaseUrl(), so the formatted id
         * appears both as the last path segment and as the id parameter. It goes through getApi,
         * so the user header is sent only when UserSession.getUserId() is positive.
         */
        public Disposable deletePost(String postId, ResultCallback11<String> callback) {
        String id = StringUtils2.formatId(postId);
        return getApi(RequestBuilder.delete(ApiHelper.getBaseUrl() + POST_DELETE + "/" + id))
              .add("id", id)
              .toResultObservable(String.class)
              .subscribeOn(ThreadPools.getExecutor())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(s -> callback.onSuccess(s), (ApiErrorHandler) error -> callback.onFailed(error.getCode(), error.getMessage()));
    }

    /**
     * Delegates parsing to requestArticleDetail, then binds to the callback owner and reports
     * errors with their code and message.
     */
    @SuppressLint("DefaultLocale")
    public Disposable getArticleDetail(String newsId, ResultCallback5<ArticleDetailBean> callback) {
        return requestArticleDetail(newsId)
              .bind(HeaderUtils.forOwner(callback.getOwner()))
              .subscribe(data -> callback.onSuccess(data), (ApiErrorHandler) error -> callback.onFailed(error.getCode(), error.getMessage()));
    }
    public ApiObservable<ArticleDetailBean> requestArticleDetail(String newsId) {
        return getApi(RequestBuilder.get(String.format(NEWS_DETAIL, newsId)))
              .toObservable(String.class)
              .map(new ThrowingFunction<String, ArticleDetailBean>() {
                  @Override
                  public ArticleDetailBean apply(String s) throws Exception {
                      // Stays null on an empty body, which the final return turns into a fresh
                      // bean, so subscribers never receive null.
                      ArticleDetailBean parseData = null;
                      if (!TextUtils.isEmpty(s)) {
                          parseData = new Gson().fromJson(s, ArticleDetailBean.class);
                      }
                      // HTML is rendered only when the news object exists and has non-empty
                      // content; otherwise no HtmlParseData is set here.
                      if (parseData != null && parseData.getNews() != null
                            && !TextUtils.isEmpty(parseData.getNews().getContent())) {
                          ArticleBean bean = parseData.getNews();
                          // The template receives nickname, created date, title and content, and
                          // the title is stored again beside the rendered page.
                          parseData.setHtmlParseData(new HtmlParseData(bean.getTitle(), HtmlTemplate.render(bean.getNickName(), bean.getCreatedDate(), bean.getTitle(), bean.getContent())));
                      }
                      return parseData == null ? new ArticleDetailBean() : parseData;
                  }
              });
    }

    /**
     * isHot true sorts by heat, false by time, and caller params are added after these fixed keys.
     * Errors are reported through onSuccess with an empty CommentList, so callers see no comments
     * rather than a failure.
     */
    public Disposable getComments(String newsId, boolean isHot,
                               Map<String, String> params,
                               ResultCallback5<CommentList> callback) {
        return getUpApiWithUserHeader(RequestBuilder.get(NEWS_COMMENTS))
              .add("newsId", newsId)
              .add("orderField", isHot ? "heat" : "time")
              .addAll(params)
              .toObservable(CommentList.class)
              .bind(HeaderUtils.forOwner(callback.getOwner()))
              .subscribe(data -> callback.onSuccess(data), (ApiErrorHandler) error -> callback.onSuccess(new CommentList()));
    }

    /**
     * Fetches replies to one comment, paged by pageNum and pageSize and sorted by heat or time.
     * getSonCommentBeanList hits the same endpoint with the same parameters, but takes a String
     * commentId, parses SonCommentBeanList and delivers on the main thread instead of binding to
     * an owner.
     */
    public Disposable getSonComments(int commentId, int pageNum, int pageSize, boolean isHot, String targetId, ResultCallback5<SonCommentList> callback) {
        return getUpApiWithUserHeader(RequestBuilder.get(NEWS_SON_COMMENTS))
              .add("commentId", commentId)
              .add("pageNum", pageNum)
              .add("pageSize", pageSize)
              .add("targetId", targetId)
              .add("orderField", isHot ? "heat" : "time")
              .toObservable(SonCommentList.class)
              .bind(HeaderUtils.forOwner(callback.getOwner()))
              .subscribe(data -> callback.onSuccess(data), (ApiErrorHandler) error -> callback.onFailed(error.getCode(), error.getMessage()));
    }

    public Disposable getSonCommentBeanList(String commentId, int pageNum, int pageSize, boolean isHot, String targetId, ResultCallback11<SonCommentBeanList> callback) {
        return getUpApiWithUserHeader(RequestBuilder.get(NEWS_SON_COMMENTS))
              .add("commentId", commentId)
              .add("pageNum", pageNum)
              .add("pageSize", pageSize)
              .add("targetId", targetId)
              .add("orderField", isHot ? "heat" : "time")
              .toObservable(SonCommentBeanList.class)
              .subscribeOn(ThreadPools.getExecutor())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(callback::onSuccess, (ApiErrorHandler) error -> callback.onFailed(error.getCode(), error.getMessage()));
    }

    /**
     * Reads post replies sorted on created_date; isFormal true asks for desc order, false for asc.
     */
    public Disposable getTopicComments(int postId, int pageNum, int pageSize, boolean isFormal, String targetId, ResultCallback5<TopicCommentList> callback) {
        return getUpApiWithUserHeader(RequestBuilder.get(POST_REPLY))
              .add("postId", postId)
              .add("pageNum", pageNum)
              .add("pageSize", pageSize)
              .add("targetId", targetId)
              .add("order",  isFormal ? "desc" : "asc")
              .add("orderField",  "created_date")
              .toObservable(TopicCommentList.class)
              .bind(HeaderUtils.forOwner(callback.getOwner()))
              .subscribe(data -> callback.onSuccess(data), (ApiErrorHandler) error -> callback.onFailed(error.getCode(), error.getMessage()));
    }

    /**
     * Calls super.getUpApi directly, skipping this class's getUpApi override, so the only
     * x-user-header added here carries both uid and deviceId, even when the user id is 0. With
     * user 42 and device id d1 the header reads {"uid":42,"deviceId":"d1"}.
     */
    public RequestBuilder getUpApiWithUserHeader(RequestBuilder builder) {
         RequestBuilder r = super.getUpApi(builder);
         long userId = UserSession.getUserId();
         String deviceId = ResourceUtils.getDeviceId();
        JSONObject json = new JSONObject();
        try {
            json.put("uid", userId);
            json.put("deviceId", deviceId);
        } catch (Exception e) {
            e.printStackTrace();
        }
         builder.addHeader("x-user-header", json.toString());
         return r;
    }

    @Override
    public RequestBuilder getApi(RequestBuilder builder) {
        RequestBuilder r = super.getApi(builder);
        long userId = UserSession.getUserId();
        if (userId > 0) {
            JSONObject json = new JSONObject();
            try {
                json.put("uid", userId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            builder.addHeader("x-user-header", json.toString());
        }
        return r;
    }

    @Override
    public RequestBuilder getUpApi(RequestBuilder builder) {
        RequestBuilder r = super.getUpApi(builder);
        long userId = UserSession.getUserId();
        if (userId > 0) {
            JSONObject json = new JSONObject();
            try {
                json.put("uid", userId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            builder.addHeader("x-user-header", json.toString());
        }
        return r;
    }

    /**
     * Mirrors addNewsFavorite against the removeConcerns template.
     */
    public Disposable removeNewsFavorite(String newsId, ResultCallback11<CollectResult> callback) {
        return getUpApiWithUserHeader(RequestBuilder.post(String.format(NEWS_FAVORITES_REMOVE_CONCERNS, newsId)))
              .toResultObservable(CollectResult.class)
              .subscribeOn(ThreadPools.getExecutor())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(callback::onSuccess, (ApiErrorHandler) error -> callback.onFailed(error.getCode(), error.getMessage()));
    }

    /**
     * Mirrors addPostFavorite: the body's code must equal 200 for onSuccess, otherwise onFailed
     * gets 0 and the msg or the fallback text.
     */
    public Disposable removePostFavorite(String postId, ApiCallback<String> callback) {
        return getUpApiWithUserHeader(RequestBuilder.post(String.format(POST_FAVORITES_REMOVE_CONCERNS, postId)))
              .toResultObservable(String.class)
              .bind(HeaderUtils.bindLife(callback.getOwner()))
              .subscribe(new Consumer2<String>() {
                  @Override
                  public void accept(String s) throws Exception {
                      try {
                          JSONObject json = new JSONObject(s);
                          String code = json.optString("code");
                          String msg = json.optString("msg");
                          if(!"200".equals(code)) {
                              callback.onFailed(0, TextUtils.isEmpty(msg) ? "网络异常" : msg);
                          } else {
                              callback.onSuccess(s);
                          }
                      } catch (Exception e) {
                          e.printStackTrace();
                          callback.onFailed(0, "网络异常");
                      }
                  }
              }, (ApiErrorHandler) error -> callback.onFailed(error.getCode(), error.getMessage()));
    }
    /**
     * Sends the new image URL as the background parameter of a GET to an absolute URL; the
     * subscription is not returned to the caller.
     */
    public void updateAuthorBackground(String imageUrl, ApiCallback<String> callback) {

        getApi(RequestBuilder.get(ApiHelper.getBaseUrl() + POST_AUTHOR_SPACE_BACKGROUND))
              .add("background", imageUrl)
              .toObservable(String.class)
              .bind(HeaderUtils.bindLife(callback.getOwner()))
              .subscribe(data -> callback.onSuccess(data), (ApiErrorHandler) error -> callback.onFailed(error.getCode(), error.getMessage()));
    }

    /**
     * Hands the raw reply string to the callback, with delivery bound to the callback's owner.
     */
    public Disposable likeNews(String newsId, ResultCallback5<String> callback) {
        return getUpApiWithUserHeader(RequestBuilder.post(String.format(NEWS_LIKE, newsId)))
              .toObservable(String.class)
              .bind(HeaderUtils.forOwner(callback.getOwner()))
              .subscribe(data -> callback.onSuccess(data), (ApiErrorHandler) error -> callback.onFailed(error.getCode(), error.getMessage()));
    }

    /**
     * COMMENT_LIKE uses %d, so the id must be an integral type. likeCommentResult sends the same
     * request but binds to the callback owner instead of switching threads.
     */
    @SuppressLint("DefaultLocale")
    public Disposable likeComment(int commentId, ResultCallback11<String> callback) {
        return getUpApiWithUserHeader(RequestBuilder.post(String.format(COMMENT_LIKE, commentId)))
              .toObservable(String.class)
              .subscribeOn(ThreadPools.getExecutor())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(callback::onSuccess, (ApiErrorHandler) error -> callback.onFailed(error.getCode(), error.getMessage()));
    }
    public Disposable likeCommentResult(int commentId, ResultCallback5<String> callback) {
        return getUpApiWithUserHeader(RequestBuilder.post(String.format(COMMENT_LIKE, commentId)))
              .toObservable(String.class)
              .bind(HeaderUtils.forOwner(callback.getOwner()))
              .subscribe(callback::onSuccess, (ApiErrorHandler) error -> callback.onFailed(error.getCode(), error.getMessage()));
    }

    /**
     * The int id fills a %s placeholder, so 12 yields a path ending in like/12.
     */
    @SuppressLint("DefaultLocale")
    public Disposable likePost(int postId, ResultCallback5<String> callback) {
        return getUpApiWithUserHeader(RequestBuilder.post(String.format(POST_LIKE, postId)))
              .toObservable(String.class)
              .bind(HeaderUtils.forOwner(callback.getOwner()))
              .subscribe(callback::onSuccess, (ApiErrorHandler) error -> callback.onFailed(error.getCode(), error.getMessage()));
    }

    /**
     * Posts the file under the field name file, together with uid from UserSession and type 2, to
     * ApiHelper.getUpBaseUrl(). Going through getUpApi means the uid header is added only for a
     * positive id.
     */
    public void uploadFile(File file, ApiCallback<FileDataBean> callback) {
        getUpApi(RequestBuilder.post(ApiHelper.getUpBaseUrl()))
              .addFile("file", file)
              .add("uid", UserSession.getUserId())
              .add("type", 2)
              .toObservable(FileDataBean.class)
              .bind(HeaderUtils.bindLife(callback.getOwner()))
              .subscribe(callback::onSuccess, (ApiErrorHandler) error -> callback.onFailed(error.getCode(), error.getMessage()));
    }
}
