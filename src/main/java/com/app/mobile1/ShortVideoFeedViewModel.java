package com.app.mobile1;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;

import com.fennevo.mobile.baselib.data.UserInfo;
import com.fennevo.mobile.baselib.utils.Utils;
import com.fennevo.mobile.common.base.BaseViewModel;
import com.fennevo.mobile.common.dialog.CommonDialog;
import com.fennevo.mobile.kqd.data.FileDataBean;
import com.fennevo.mobile.kqd1.ui.community.data.CommunityImageVideoItem;
import com.fennevo.mobile.kqd1.ui.community.data.CommunityNew;
import com.fennevo.mobile.main.ui.activity.ShortVideoFeedActivity;
import com.fennevo.mobile.user.entity.CommunityPostList;
import com.google.gson.Gson;
import com.zhihu.matisse.internal.entity.Item;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Backs the circle post composer: one video or up to 9 images, the draft kept in KvStorage, and
 * publishing, which uploads the media in order and then submits the post.
 */
public class ShortVideoFeedViewModel extends BaseViewModel implements BaseQuickAdapter2.OnItemChildClickListener {
    public static final int MAX_IMAGES = 9;
    public static final int REQUEST_PHOTOS = 8738;
    public static final int REQUEST_VIDEO = 273;
    public static final int REQUEST_CAPTURE = 4369;

    public ShortVideoFeedActivity activity;
    public CommunityMediaAdapter adapter;
    public MutableLiveData<Boolean> hasMediaLiveData = new MutableLiveData<>();
    /** The local paths of the chosen media, in order. */
    public List<String> mediaPaths = new ArrayList<>();
    public List<String> postImages = new ArrayList<>();
    public boolean videoMode;
    public boolean publishing;
    public File photoFile;
    /** What the storage was last asked for: the activity hands its grant on as REQUEST_PHOTOS. */
    public int storageRequest = REQUEST_PHOTOS;
    public View.OnClickListener addImageListener;
    public CheckRequest checkRequest = new CheckRequest();
    public HotNewsRepository hotNewsRepository = new HotNewsRepository();

    public ShortVideoFeedViewModel(@NonNull Application application) {
        super(application);
    }

    public void attach(ShortVideoFeedActivity activity) {
        this.activity = activity;
        setLifecycleOwner(activity);
        adapter = new CommunityMediaAdapter();
        adapter.setOnItemChildClickListener(this);
    }

    public CommunityMediaAdapter getAdapter() {
        return adapter;
    }

    public void setAddImageListener(View.OnClickListener listener) {
        this.addImageListener = listener;
    }

    /** The empty list with its add button. */
    public void loadInitialData() {
        refreshMediaList();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter2 adapter, View view, int position) {
        if (view.getId() == IdRes3.media_add) {
            if (addImageListener != null) {
                addImageListener.onClick(view);
            }
            requestPermission(REQUEST_PHOTOS);
        } else if (view.getId() == IdRes3.media_click_area && position < mediaPaths.size()) {
            mediaPaths.remove(position);
            refreshMediaList();
        }
    }

    // ==================== media ====================

    /** Asks for what the request needs first; the activity hands the grant back. */
    public void requestPermission(int requestCode) {
        String permission = requestCode == REQUEST_CAPTURE ? Manifest.permission.CAMERA : Manifest.permission.READ_EXTERNAL_STORAGE;
        storageRequest = requestCode;
        if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode == REQUEST_VIDEO ? REQUEST_PHOTOS : requestCode);
        } else if (requestCode == REQUEST_PHOTOS) {
            onPhotoPermissionGranted();
        } else if (requestCode == REQUEST_CAPTURE) {
            onCapturePermissionGranted();
        } else if (requestCode == REQUEST_VIDEO) {
            pickMedia(MediaPicker.videoType, 1);
        }
    }

    public void onPhotoPermissionGranted() {
        if (storageRequest == REQUEST_VIDEO) {
            pickMedia(MediaPicker.videoType, 1);
            return;
        }
        pickMedia(MediaPicker.imageType, MAX_IMAGES - (videoMode ? 0 : mediaPaths.size()));
    }

    /** The camera writes the photo to photoFile; the result comes back as request 291. */
    public void onCapturePermissionGranted() {
        try {
            photoFile = File.createTempFile("JPEG_", ".jpg", activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES));
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProviderHelper.Companion.getUriForFile(activity, photoFile));
            activity.startActivityForResult(intent, 291);
        }
    }

    /** A video is to be recorded; it comes back as request 18. */
    public void handleCaptureEvent() {
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_SIZE_LIMIT, 50L * 1024 * 1024);
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 15);
        activity.startActivityForResult(intent, 18);
    }

    public final void pickMedia(int type, int maxCount) {
        MediaPicker.pickMedia(activity, maxCount, type, new MediaSelectCallback() {
            @Override
            public void onSelected(ArrayList<String> realPaths, ArrayList<Uri> oriPaths, List<Item> items) {
                addSelectedItems(items, realPaths, type == MediaPicker.videoType);
            }

            @Override
            public void cancel() {
            }
        });
    }

    public File getPhotoFile() {
        return photoFile;
    }

    /** A recorded video: it replaces what was chosen. */
    public void addMediaPath(String path) {
        if (TextUtils.isEmpty(path)) {
            activity.showLongToast(AppContext2.getString(StringResIds.videoLoadFailed));
            return;
        }
        setMedia(java.util.Collections.singletonList(path), true);
    }

    public void addTakenPhoto(String path, ShortVideoFeedActivity activity) {
        addImages(java.util.Collections.singletonList(path));
    }

    public void addSelectedItems(List<Item> items, List<String> paths, boolean isVideo) {
        if (paths == null || paths.isEmpty()) return;
        if (isVideo) {
            setMedia(paths.subList(0, 1), true);
        } else {
            addImages(paths);
        }
    }

    public void restoreDraftMedia(List<String> paths, boolean isVideo, ShortVideoFeedActivity activity) {
        addSelectedItems(null, paths, isVideo);
    }

    /** Images join the images already chosen, up to 9; they replace a video. */
    public final void addImages(List<String> paths) {
        List<String> images = videoMode ? new ArrayList<>() : new ArrayList<>(mediaPaths);
        for (String path : paths) {
            if (images.size() < MAX_IMAGES && !TextUtils.isEmpty(path)) {
                images.add(path);
            }
        }
        setMedia(images, false);
    }

    public final void setMedia(List<String> paths, boolean video) {
        mediaPaths = new ArrayList<>(paths);
        videoMode = video;
        refreshMediaList();
    }

    /** Rows for the chosen media, with the add button while more images may be added. */
    public final void refreshMediaList() {
        if (mediaPaths.isEmpty()) {
            videoMode = false;
        }
        List<CommunityImageVideoItem> rows = new ArrayList<>();
        for (String path : mediaPaths) {
            CommunityImageVideoItem row = new CommunityImageVideoItem(0, "", 0, 0, videoMode ? 1002 : 1001);
            row.filePath = path;
            rows.add(row);
        }
        adapter.replaceData(rows);
        if (!videoMode && mediaPaths.size() < MAX_IMAGES) {
            adapter.addAddButton();
        }
        hasMediaLiveData.setValue(!mediaPaths.isEmpty());
        activity.updateMediaButtons();
        activity.updateSendButton();
    }

    // ==================== draft and exit ====================

    public boolean hasEditedContent(ShortVideoFeedActivity activity) {
        return !mediaPaths.isEmpty() || activity.getInputText().trim().length() > 0;
    }

    /** Confirming keeps the text and media as the draft; cancelling drops the draft. Both close. */
    public void confirmExit(ShortVideoFeedActivity activity) {
        final CommonDialog dialog = new CommonDialog(activity, "", AppContext2.getString(StringResIds.saveDraftPrompt));
        dialog.setListener(new CommonDialog.ButtonListener() {
            @Override
            public void onConfirm() {
                dialog.dismiss();
                KvStorage.putBoolean("anchordraftBoxHasData", true);
                KvStorage.putString("anchorInputTextContent", activity.getInputText());
                KvStorage.putBoolean("AnchorisVideo", videoMode);
                KvStorage.putString("anchorImageVideoItemsJson", new Gson().toJson(mediaPaths));
                activity.finish();
            }

            @Override
            public void cancel() {
                dialog.dismiss();
                clearDraft();
                activity.finish();
            }
        });
        dialog.show();
        dialog.setConfirmText(AppContext2.getString(StringResIds.saveDraftConfirm));
    }

    public final void clearDraft() {
        KvStorage.putBoolean("anchordraftBoxHasData", false);
        KvStorage.remove3("anchorInputTextContent");
        KvStorage.remove3("AnchorisVideo");
        KvStorage.remove3("anchorImageVideoItemsJson");
    }

    public void release() {
        adapter.setOnItemChildClickListener(null);
        addImageListener = null;
    }

    // ==================== keyboard ====================

    /** The keyboard shows when the visible frame is short of the root by over a fifth of it. */
    public boolean isKeyboardShown(View contentView) {
        Rect frame = new Rect();
        contentView.getWindowVisibleDisplayFrame(frame);
        int rootHeight = contentView.getRootView().getHeight();
        return rootHeight - frame.bottom > rootHeight / 5;
    }

    // ==================== publishing ====================

    public boolean canPublish() {
        return !publishing;
    }

    /** Images are uploaded one by one, a video with its cover first; then the post is sent. */
    public void publish(long circleId, boolean anonymous, String text, EditText editText) {
        if (publishing) return;
        publishing = true;
        activity.updateSendButton();
        CommunityNew post = new CommunityNew();
        post.content = text;
        post.circleId = circleId;
        postImages = new ArrayList<>();
        post.postImgLists = postImages;
        if (videoMode) {
            activity.showLoadingDialogMessage(AppContext2.getString(StringResIds.uploadingVideo));
            String videoPath = mediaPaths.get(0);
            VideoFileHelper.extractCover(videoPath, cover -> upload(cover, "video", coverUrl -> {
                post.imgUrl = coverUrl;
                upload(new File(videoPath), "video", videoUrl -> {
                    post.videoUrl = videoUrl;
                    submit(post);
                });
            }));
        } else {
            activity.showLoadingDialogMessage(AppContext2.getString(StringResIds.uploadingImages));
            uploadImages(post, 0);
        }
    }

    public final void uploadImages(CommunityNew post, int index) {
        if (index >= mediaPaths.size()) {
            submit(post);
            return;
        }
        upload(new File(mediaPaths.get(index)), "image", url -> {
            postImages.add(url);
            uploadImages(post, index + 1);
        });
    }

    /** A failed upload ends publishing with a toast. */
    public final void upload(File file, String type, Utils.Callback<String> next) {
        if (file == null) {
            fail(AppContext2.getString(StringResIds.imageUploadFailed));
            return;
        }
        addDisposable(hotNewsRepository.uploadMedia(file, type, 1, new ApiCallback<FileDataBean>(activity) {
            @Override
            public void onSuccess(FileDataBean response) {
                next.onCall(response.getImgUrl());
            }

            @Override
            public void onFailed(int code, String message) {
                fail(AppContext2.getString("video".equals(type) ? StringResIds.videoUploadFailed : StringResIds.imageUploadFailed));
            }
        }));
    }

    public final void submit(CommunityNew post) {
        UserInfo userInfo = UserSession.getUserInfo();
        if (userInfo != null) {
            post.userId = userInfo.getUid() + "";
        }
        addDisposable(checkRequest.submitPost(post, null, new ApiCallback<CommunityPostList>(activity) {
            @Override
            public void onSuccess(CommunityPostList response) {
                clearDraft();
                activity.dismissLoading();
                activity.showLongToast(AppContext2.getString(StringResIds.publishSuccess));
                activity.finish();
            }

            @Override
            public void onFailed(int code, String message) {
                fail(message);
            }
        }));
    }

    public final void fail(String message) {
        publishing = false;
        activity.dismissLoading();
        activity.showLongToast(message);
        activity.updateSendButton();
    }
}
