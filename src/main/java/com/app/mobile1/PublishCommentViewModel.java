package com.app.mobile1;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.fennevo.mobile.common.base.BaseViewModel;
import com.fennevo.mobile.common.data.bean.InspectionType;
import com.fennevo.mobile.kqd.data.FileDataBean;
import com.fennevo.mobile.kqd1.ui.home.bean.PublishCommentReqBean;
import com.fennevo.mobile.kqd1.ui.home.bean.PublishCommentResBean;
import com.fennevo.mobile.user.entity.CommunityPostList;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Publishes a comment on a news item: the text is checked for banned words first, then any
 * images or a video are uploaded and the comment is sent with their addresses.
 */
public class PublishCommentViewModel extends BaseViewModel {
    public final ArticleApi articleApi = new ArticleApi();
    public StatefulLiveData<PublishCommentResBean> commentResult = new StatefulLiveData<>();
    public StatefulLiveData<CommunityPostList> postResult = new StatefulLiveData<>();
    public PublishCommentReqBean request;

    public PublishCommentViewModel(@NonNull Application application) {
        super(application);
    }

    public void setRequest(PublishCommentReqBean request) {
        this.request = request;
    }

    /** Mode 1 checks a news comment, any other mode a reply to a post. */
    public void checkContent(int mode, String content, AppCompatActivity activity, SearchHelper.SearchResultCallback callback) {
        SearchHelper.getInstance().searchWithHighlight(2, content,
                mode == 1 ? InspectionType.CMS_POST : InspectionType.HEADLINE_POST, activity, callback);
    }

    /** Uploads the images one after another, then publishes with their addresses in order. */
    public void uploadImages(List<File> files, String type) {
        uploadNext(files, new ArrayList<>());
    }

    public final void uploadNext(List<File> files, List<String> urls) {
        if (urls.size() == files.size()) {
            publishComment(request, urls);
            return;
        }
        articleApi.uploadFile(files.get(urls.size()), new ApiCallback<FileDataBean>(getLifecycleOwner()) {
            @Override
            public void onSuccess(FileDataBean data) {
                urls.add(data.getImgUrl());
                uploadNext(files, urls);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                commentResult.setStatus(errorCode, errorMsg);
            }
        });
    }

    /** Uploads the cover, then the video, and publishes both addresses. */
    public void uploadVideo(File cover, File video, String type) {
        List<File> files = new ArrayList<>();
        files.add(cover);
        files.add(video);
        uploadNext(files, new ArrayList<>());
    }

    /** urls are the uploaded images, or a video's cover and video, or null for text alone. */
    public void publishComment(PublishCommentReqBean request, List<String> urls) {
        JsonObject body = new Gson().toJsonTree(request).getAsJsonObject();
        if (urls != null) {
            body.add("imgUrls", new Gson().toJsonTree(urls));
        }
        addDisposable(articleApi.getUpApi(RequestBuilder.postJson(ApiHelper.getBaseUrl() + ArticleApi.NEWS_COMMENTS))
                .setJsonBody(body.toString())
                .asData(PublishCommentResBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(commentResult::setItem, (ApiErrorHandler) error -> commentResult.setStatus(error.getCode(), error.getMessage())));
    }
}
