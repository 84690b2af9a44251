package com.app.mobile1;

import android.app.Application;

import androidx.annotation.NonNull;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.kqd1.ui.home.bean.PublishCommentReqBean;
import com.fennevo.mobile.user.entity.CommunityPostList;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * Publishes a reply to a community post; the reply comes back as a post, and the post lists are
 * told of it.
 */
public class PostPublishViewModel extends PublishCommentViewModel {

    public PostPublishViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void publishComment(PublishCommentReqBean request, List<String> urls) {
        JsonObject body = new Gson().toJsonTree(request).getAsJsonObject();
        if (urls != null) {
            body.add("postImgLists", new Gson().toJsonTree(urls));
        }
        addDisposable(articleApi.getUpApi(RequestBuilder.postJson(ApiHelper.getBaseUrl() + ArticleApi.POST_REPLY_V2))
                .setJsonBody(body.toString())
                .asData(CommunityPostList.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(reply -> {
                    // The post lists count the reply under the post it answers.
                    LiveEventBus.get("KEY_TOPIC_LIKE_PUBLIC_COMMENT", CommunityPostList.class).post(reply);
                    postResult.setItem(reply);
                }, (ApiErrorHandler) error -> postResult.setStatus(error.getCode(), error.getMessage())));
    }
}
