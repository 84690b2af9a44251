package com.app.mobile1;

import android.text.TextUtils;

import com.fennevo.mobile.common.data.bean.Vote;
import com.fennevo.mobile.common.data.bean.VoteResult;
import com.fennevo.mobile.kqd1.ui.community.bean.UpPartBean;
import com.fennevo.mobile.kqd1.ui.community.data.CommunityBlockBean;
import com.fennevo.mobile.kqd1.ui.community.data.CommunityBlockData;
import com.fennevo.mobile.kqd1.ui.community.data.CommunityBlockPop;
import com.fennevo.mobile.kqd1.ui.community.data.CommunityNew;
import com.fennevo.mobile.kqd1.ui.community.data.CommunityPostBean;
import com.fennevo.mobile.kqd1.ui.community.data.CommunityRecommendBean;
import com.fennevo.mobile.user.entity.CommunityPostList;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.File;
import java.util.List;

/**
 * The community's own requests: whether the signed-in user may post, posting with a vote, likes,
 * votes, the moderators' block list, blocks and deletions, and the parts of a video upload.
 */
public class CheckRequest extends ApiHelper {
    public static final String frozenUrl = StringConstants.API_PREFIX + "-news/app/post/user/frozen";
    public static final String voteUrl = StringConstants.API_PREFIX + "-news/app/post/vote";
    public static final String blockListUrl = StringConstants.API_PREFIX + "-news/app/post/block/list";
    public static final String blockStatusUrl = StringConstants.API_PREFIX + "-news/app/post/block/status";
    public static final String blockUrl = StringConstants.API_PREFIX + "-news/app/post/block";
    public static final String postListUrl = StringConstants.API_PREFIX + "-news/app/post/list";
    public static final String recommendUrl = StringConstants.API_PREFIX + "-news/app/post/recommend";
    public static final String uploadCreateUrl = "upload/multipart/create";
    public static final String uploadPartUrl = "upload/multipart/part";
    public static final String uploadCompleteUrl = "upload/multipart/complete";

    // The start-up steps of AppInitializer.refreshMatchCache: the community's checks run when a
    // screen asks for them, so nothing is fetched ahead here.
    public void checkConfig() {
    }

    public void checkUpdate() {
    }

    /** True when the signed-in user is frozen and may neither post nor comment. */
    public Disposable checkFrozen(ResultCallback11<Boolean> callback) {
        return getUserApi(RequestBuilder.get(getBaseUrl() + frozenUrl))
                .asData(Boolean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess, (ApiErrorHandler) error -> callback.onFailed(error.getCode(), error.getMessage()));
    }

    /**
     * One page of the community's post list; recommendLoaded tells the server that the
     * recommended posts are already shown. A keyword, when given, keeps only the posts that match.
     */
    public Disposable loadPostList(boolean recommendLoaded, String keyword, int pageNum, int pageSize, ResultCallback11<CommunityPostBean> callback) {
        return getInfoApi(RequestBuilder.get(getBaseUrl() + postListUrl))
                .add("recommendLoaded", recommendLoaded)
                .paramIf("keyword", keyword, !TextUtils.isEmpty(keyword))
                .add("pageNum", pageNum)
                .add("pageSize", pageSize)
                .asData(CommunityPostBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess, (ApiErrorHandler) error -> callback.onFailed(error.getCode(), error.getMessage()));
    }

    public Disposable loadRecommendPosts(boolean recommendLoaded, ResultCallback5<CommunityRecommendBean> callback) {
        return getInfoApi(RequestBuilder.get(getBaseUrl() + recommendUrl))
                .add("recommendLoaded", recommendLoaded)
                .asData(CommunityRecommendBean.class)
                .to(HeaderUtils.<CommunityRecommendBean>forOwner(callback.getOwner()))
                .subscribe(callback::onSuccess, (ApiErrorHandler) error -> callback.onFailed(error.getCode(), error.getMessage()));
    }

    /** The frozen check of the community home, bound to its view model. */
    public Disposable fetchRefreshStatus(ResultCallback5<Boolean> callback) {
        return getUserApi(RequestBuilder.get(getBaseUrl() + frozenUrl))
                .asData(Boolean.class)
                .to(HeaderUtils.<Boolean>forOwner(callback.getOwner()))
                .subscribe(callback::onSuccess, (ApiErrorHandler) error -> callback.onFailed(error.getCode(), error.getMessage()));
    }

    /** Posts the new post as JSON; a vote, when there is one, goes with it under "vote". */
    public Disposable submitPost(CommunityNew post, Vote vote, ApiCallback<CommunityPostList> callback) {
        Gson gson = new Gson();
        JsonObject body = gson.toJsonTree(post).getAsJsonObject();
        if (vote != null) {
            body.add("vote", gson.toJsonTree(vote));
        }
        return getUserApi(RequestBuilder.postJson(getBaseUrl() + LiveApiRepository.postingUrl))
                .setJsonBody(body.toString())
                .asData(CommunityPostList.class)
                .to(HeaderUtils.<CommunityPostList>bindLife(callback.getLifecycleOwner()))
                .subscribe(callback::onSuccess, (ApiErrorHandler) error -> callback.onFailed(error.getCode(), error.getMessage()));
    }

    public Disposable likePost(String postId, ApiCallback<String> callback) {
        return getUserApi(RequestBuilder.post(getBaseUrl() + String.format(ArticleApi.POST_LIKE, postId)))
                .asData(String.class)
                .to(HeaderUtils.<String>bindLife(callback.getLifecycleOwner()))
                .subscribe(callback::onSuccess, (ApiErrorHandler) error -> callback.onFailed(error.getCode(), error.getMessage()));
    }

    public Disposable postVote(String userId, String voteId, String optionId, ApiCallback<VoteResult> callback) {
        return getUserApi(RequestBuilder.post(getBaseUrl() + voteUrl))
                .add("userId", userId)
                .add("voteId", voteId)
                .add("optionId", optionId)
                .asObject(VoteResult.class)
                .to(HeaderUtils.<VoteResult>bindLife(callback.getLifecycleOwner()))
                .subscribe(callback::onSuccess, (ApiErrorHandler) error -> callback.onFailed(error.getCode(), error.getMessage()));
    }

    public Disposable fetchBlocks(String keyword, String pageNum, String pageSize, ResultCallback5<CommunityBlockData> callback) {
        return getUserApi(RequestBuilder.get(getBaseUrl() + blockListUrl))
                .add("keyword", keyword)
                .add("pageNum", pageNum)
                .add("pageSize", pageSize)
                .asData(CommunityBlockData.class)
                .to(HeaderUtils.<CommunityBlockData>forOwner(callback.getOwner()))
                .subscribe(callback::onSuccess, (ApiErrorHandler) error -> callback.onFailed(error.getCode(), error.getMessage()));
    }

    public Disposable queryBanStatus(String userId, ApiCallback<CommunityBlockPop> callback) {
        return getUserApi(RequestBuilder.get(getBaseUrl() + blockStatusUrl))
                .add("userId", userId)
                .asData(CommunityBlockPop.class)
                .to(HeaderUtils.<CommunityBlockPop>bindLife(callback.getLifecycleOwner()))
                .subscribe(callback::onSuccess, (ApiErrorHandler) error -> callback.onFailed(error.getCode(), error.getMessage()));
    }

    /** The reply's whole body reaches the callback, which reads its code and data itself. */
    public Disposable blockUser(CommunityBlockBean block, ApiCallback<String> callback) {
        return getUserApi(RequestBuilder.postJson(getBaseUrl() + blockUrl))
                .setJsonBody(new Gson().toJson(block))
                .asString()
                .to(HeaderUtils.<String>bindLife(callback.getLifecycleOwner()))
                .subscribe(callback::onSuccess, (ApiErrorHandler) error -> callback.onFailed(error.getCode(), error.getMessage()));
    }

    /** A moderator's deletion; like blockUser, the callback gets the whole body. */
    public Disposable deletePost(String postId, String dayNum, String reason, ApiCallback<String> callback) {
        return getUserApi(RequestBuilder.delete(getBaseUrl() + ArticleApi.POST_DELETE + "/" + postId))
                .add("id", postId)
                .add("dayNum", dayNum)
                .add("reason", reason)
                .asString()
                .to(HeaderUtils.<String>bindLife(callback.getLifecycleOwner()))
                .subscribe(callback::onSuccess, (ApiErrorHandler) error -> callback.onFailed(error.getCode(), error.getMessage()));
    }

    /** Starts a multipart upload of a file with this extension; the reply is its upload id. */
    public Disposable createUpload(String extension, HttpCallback<String> callback) {
        return getUpApi(RequestBuilder.post(getUpBaseUrl() + uploadCreateUrl))
                .add("extension", extension)
                .asData(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess, (ApiErrorHandler) error -> callback.onFailed(error.getCode(), error.getMessage()));
    }

    /** One part of an upload; md5, when given, lets the server check the part. */
    public ApiObservable<UpPartBean> uploadPart(File part, long size, String md5, int partNumber, String uploadId) {
        return getUpApi(RequestBuilder.post(getUpBaseUrl() + uploadPartUrl))
                .add("uploadId", uploadId)
                .add("partNumber", partNumber)
                .add("size", size)
                .paramIf("md5", md5, md5 != null)
                .addFile("file", part)
                .asData(UpPartBean.class);
    }

    /** Joins the parts, each tag a JSON object of partNumber and etag; the reply is the file's URL. */
    public Disposable completeUpload(List<String> tags, String uploadId, ResultCallback11<String> callback) {
        return getUpApi(RequestBuilder.postJson(getUpBaseUrl() + uploadCompleteUrl))
                .setJsonBody("{\"uploadId\":" + new Gson().toJson(uploadId) + ",\"parts\":" + tags + "}")
                .asData(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess, (ApiErrorHandler) error -> callback.onFailed(error.getCode(), error.getMessage()));
    }
}
