package com.app.mobile1;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.fennevo.mobile.common.base.BaseViewModel;
import com.fennevo.mobile.kqd.data.FileDataBean;
import com.fennevo.mobile.kqd1.ui.home.bean.FileVideoUriPathBean;
import com.fennevo.mobile.kqd1.ui.home.bean.IndexLableLetterBean;
import com.fennevo.mobile.kqd1.ui.home.bean.InfoPublishCategoryBean;
import com.fennevo.mobile.kqd1.ui.home.bean.InfoUpVideoFileBean;
import com.fennevo.mobile.kqd1.ui.home.bean.PublishVideoDataBean;
import com.fennevo.mobile.kqd1.ui.home.bean.VideoUpBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The video post screen's data: the picked video, its draft, its upload and its publishing. A post
 * goes: video uploaded, category chosen, then published with the video's address.
 */
public class AccInRecViewModel extends BaseViewModel {
    public static final String VIDEO_DRAFT_FILE = "publish_video_draft";
    public static final String VIDEO_MEDIA_TYPE = "1";

    public MutableLiveData<Boolean> publishResult = new MutableLiveData<>();
    public MutableLiveData<Boolean> publishDataResult = new MutableLiveData<>();
    /** True when labels are required and none is chosen. */
    public MutableLiveData<Boolean> refreshResult = new MutableLiveData<>();
    public MutableLiveData<VideoUpBean> categoryResult = new MutableLiveData<>();
    public MutableLiveData<InfoUpVideoFileBean> uploadResult = new MutableLiveData<>();
    public MutableLiveData<FileVideoUriPathBean> videoPickedResult = new MutableLiveData<>();

    public AuthRepository uploader = new AuthRepository();
    public String categoryId = "";
    /** Set from submitting until publishing fails, so no draft is written meanwhile. */
    public boolean draftLocked;

    public AccInRecViewModel(@NonNull Application application) {
        super(application);
    }

    public void init(LifecycleOwner owner) {
        setLifecycleOwner(owner);
    }

    public LiveData<Boolean> getPublishResult() {
        return publishResult;
    }

    public LiveData<Boolean> getPublishDataResult() {
        return publishDataResult;
    }

    public LiveData<VideoUpBean> getCategoryResult() {
        return categoryResult;
    }

    public LiveData<InfoUpVideoFileBean> getUploadResult() {
        return uploadResult;
    }

    public LiveData<FileVideoUriPathBean> getVideoPickedResult() {
        return videoPickedResult;
    }

    /** The video picked in the media picker. */
    public void handleActivityResult(int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK || data == null) return;
        List<String> paths = MatisseResults.getSelectedPaths(data);
        if (paths == null || paths.isEmpty()) return;
        List<Uri> uris = MatisseResults.getSelectedUris(data);
        FileVideoUriPathBean bean = new FileVideoUriPathBean();
        bean.path = paths.get(0);
        bean.uri = uris == null || uris.isEmpty() ? "" : String.valueOf(uris.get(0));
        videoPickedResult.setValue(bean);
    }

    public boolean hasMedia(String videoPath, String videoUri) {
        return !TextUtils.isEmpty(videoPath);
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    /**
     * Labels first when they are required; then the video, if there is one, is uploaded, and the
     * post waits for its category.
     */
    public void submitPublish(boolean tagsEnabled, EditText titleEdit, EditText contentEdit, Activity activity,
                              String title, String content, String videoPath, String videoUri,
                              ArrayList<IndexLableLetterBean> tags, String categoryName) {
        if (tagsEnabled && (tags == null || tags.isEmpty())) {
            refreshResult.setValue(true);
            return;
        }
        draftLocked = true;
        publishDataResult.setValue(true);
        String tagIds = PublishViewModel.tagIds(tags);
        if (TextUtils.isEmpty(videoPath)) {
            categoryResult.setValue(new VideoUpBean(title, content, "", "", VIDEO_MEDIA_TYPE, tagIds));
            return;
        }
        postUploadState(0, videoPath);
        addDisposable(uploader.uploadFile(new File(videoPath), "video", new ResultCallback11<FileDataBean>() {
            @Override
            public void onSuccess(FileDataBean response) {
                postUploadState(0, response.getImgUrl());
                categoryResult.setValue(new VideoUpBean(title, content, "", response.getImgUrl(), VIDEO_MEDIA_TYPE, tagIds));
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                draftLocked = false;
                postUploadState(1, errorMsg);
            }
        }));
    }

    public final void postUploadState(int state, Object data) {
        InfoUpVideoFileBean bean = new InfoUpVideoFileBean();
        bean.state = state;
        bean.data = data;
        uploadResult.setValue(bean);
    }

    public void publishVideo(String title, String content, String videoFaceFile, String videoFile, String type,
                             String paramTagsList, String categoryName) {
        addDisposable(PublishViewModel.publishRequest(this, title, content, type, categoryId, categoryName,
                paramTagsList, videoFaceFile)
                .param("videoUrl", videoFile)
                .asClass(String.class)
                .subscribeOn(ThreadPools.getExecutor())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(id -> publishResult.setValue(true), (ApiErrorHandler) error -> {
                    draftLocked = false;
                    publishResult.setValue(false);
                }));
    }

    // ==================== draft ====================

    public boolean isDraftLocked() {
        return draftLocked;
    }

    public void saveDraft(String title, String content, String videoPath, String videoUri,
                          ArrayList<IndexLableLetterBean> tags, InfoPublishCategoryBean category) {
        PublishViewModel.writeDraft(VIDEO_DRAFT_FILE, title, content, videoPath, videoUri, tags);
    }

    public void clearDraft() {
        SerializableFileUtils.deleteFile(VIDEO_DRAFT_FILE);
    }

    public PublishVideoDataBean getPublishDraft() {
        return PublishViewModel.readDraft(VIDEO_DRAFT_FILE);
    }
}
