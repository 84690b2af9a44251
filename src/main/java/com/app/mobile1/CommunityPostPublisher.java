/*
 * Drives the screen for writing a community post: it lets the user choose images or one video,
 * shows them in the adapter, saves and restores a draft, and publishes the post. The picked media
 * are kept in three lists that share positions: local paths, picker items and display items.
 * hasMedia and videoMode decide which choices the dialog allows, and refreshMediaList recomputes
 * them. To publish, images are uploaded one at a time; for a video, the cover is uploaded first
 * and then the video, and the post is submitted last. init must run before any method that touches
 * activity, adapter or mediaChoiceDialog, and the publishing flag blocks a second submit until a
 * failure clears it.
 */
package com.app.mobile1;

import android.annotation.SuppressLint;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.fennevo.mobile.baselib.data.UserInfo;
import com.fennevo.mobile.baselib.utils.Utils;
import com.fennevo.mobile.common.data.bean.InspectionType;
import com.fennevo.mobile.common.data.bean.Vote;
import com.fennevo.mobile.common.dialog.CommonDialog;
import com.fennevo.mobile.user.entity.CommunityPostList;
import com.fennevo.mobile.kqd1.data.PersonalInfo;
import com.fennevo.mobile.kqd1.ui.community.data.CommunityImageVideoItem;
import com.fennevo.mobile.kqd1.ui.community.data.CommunityNew;
import com.fennevo.mobile.kqd1.ui.community.view.LiveShootingEmptyActivity;
import com.fennevo.mobile.kqd.data.FileDataBean;
import com.fennevo.mobile.kqd1.widget.CommunityImageVideoChoseDialog;
import com.zhihu.matisse.internal.entity.Item;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public class CommunityPostPublisher extends VideoUploadViewModel implements BaseQuickAdapter2.OnItemChildClickListener{
    /**
     * File path, not a directory, under the external storage root and the app directory name.
     * saveDraft writes the serialized display items here and loadDraftItems reads them back.
     */
    public static final String COMMUNITY_MEDIA_CACHE_PATH =
            Environment.getExternalStorageDirectory() + "/" + AppContext2.getAppDirName() + "/community_imageVideo";
    /**
     * 150 * 1024 * 1024 = 157,286,400 bytes. In publish, a video file that exists and is smaller
     * than this is sent with the compression flag false.
     */
    private static final long MAX_DIRECT_UPLOAD_BYTES = 150 * 1024 * 1024L;
    /**
     * Passed to VideoFileHelper.checkSize with unit "M" in uploadVideoAndPublish; the result picks
     * between uploadFile and startUpload.
     */
    private static final double MAX_COMPRESSED_VIDEO_MB = 3.0;
    /**
     * Type strings sent to hotNewsRepository.uploadMedia; the video cover image is also sent with
     * the video type.
     */
    private static final String UPLOAD_TYPE_IMAGE = "image";
    private static final String UPLOAD_TYPE_VIDEO = "video";

    /**
     * Result of uploadFile; it receives null on every failure, including a null file and an empty
     * response.
     */
    public interface ImageUrlCallback {
        void onUrlReady(String imageUrl);
    }

    public HotNewsRepository hotNewsRepository = new HotNewsRepository();
    public CheckRequest checkRequest = new CheckRequest();
    public CommunityRepository communityRepository = new CommunityRepository();

    @SuppressLint("StaticFieldLeak")
    public LiveShootingEmptyActivity activity;
    public CommunityImageAdapter adapter;
    public CommunityImageVideoChoseDialog mediaChoiceDialog;

    /**
     * Cleared in onMediaTypeSelected; no method here adds to it.
     */
    public List<String> pendingPaths = new ArrayList<>();
    /**
     * Local paths of the chosen media, in video mode the video path. It is saved as JSON in the
     * draft, and uploadImagesThenPublish empties it by removing the first entry after each upload.
     */
    public List<String> imagePaths = new ArrayList<>();
    /**
     * Image URLs returned by the server, in upload order; they become the post's image list.
     */
    public List<String> postImages = new LinkedList<>();
    /**
     * Picker items; with items and imagePaths they are removed by the same position when a tile is
     * deleted.
     */
    public List<Item> matisseItems = new ArrayList<>();
    public List<CommunityImageVideoItem> items = new ArrayList<>();

    public File captureFile;
    public String videoPath;
    public String compressedVideoPath;
    public String compressedPath;
    public File thumbFile;
    /**
     * True when the current media is a video. Video capture is refused while any media is present;
     * photo and album picks are refused only while a video is present.
     */
    public boolean videoMode;
    public boolean hasMedia = false;
    /**
     * Set by publish and cleared on each failure path; on success it stays set because the
     * activity finishes.
     */
    public boolean publishing;

    public View.OnClickListener addImageListener = null;

    /**
     * Compared only inside startMatisse to choose between the image picker and the video picker.
     */
    public int IMAGE_REQUEST_TYPE = 0;
    public int VIDEO_REQUEST_TYPE = 1;

    public CommunityPostPublisher(@NonNull Application application) {
        super(application);
    }

    public void setAddImageListener(View.OnClickListener listener) {
        this.addImageListener = listener;
    }

    /**
     * Builds the adapter and the choice dialog and routes the dialog's three buttons to the click
     * handlers below.
     */
    public void init(LiveShootingEmptyActivity activity) {
        this.activity = activity;

        adapter = new CommunityImageAdapter();
        adapter.setOnItemChildClickListener(this);

        mediaChoiceDialog = new CommunityImageVideoChoseDialog(this.activity);
        mediaChoiceDialog.setCaptureVideoClickListener(this::onCaptureVideoClick);
        mediaChoiceDialog.setCaptureImageClickListener(this::onCaptureImageClick);
        mediaChoiceDialog.setImageClickListener(this::onImageClick);
    }

    private void onCaptureVideoClick(View view) {
        // A post holds either images or one video, so any existing media blocks recording a video.
        if (hasMedia) {
            activity.showLongToast(AppContext2.getString(StringResIds.mediaTypeConflict));
            return;
        }
        onMediaTypeSelected(273);
    }

    private void onCaptureImageClick(View view) {
        if (hasMedia && videoMode) {
            activity.showLongToast(AppContext2.getString(StringResIds.mediaTypeConflict));
            return;
        }
        onMediaTypeSelected(4369);
    }

    private void onImageClick(View view) {
        if (hasMedia && videoMode) {
            activity.showLongToast(AppContext2.getString(StringResIds.mediaTypeConflict));
            return;
        }
        onMediaTypeSelected(8738);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter2 adapter, View view, int position) {
        int viewId = view.getId();
        // The add tile first notifies the outside listener, if one was set, then opens the image
        // album.
        if (ResIds.addMediaButton == viewId) {
            if (addImageListener != null) {
                addImageListener.onClick(view);
            }
            onMediaTypeSelected(8738);
        } else if (ResIds.deleteMediaButton == viewId) {
            // Each list is checked on its own because they can differ in length, for example after
            // restoreDraft fills imagePaths from JSON and items from the draft file.
            if (position < imagePaths.size()) {
                imagePaths.remove(position);
            }
            if (position < matisseItems.size()) {
                matisseItems.remove(position);
            }
            if (position < items.size()) {
                items.remove(position);
            }
            refreshMediaList();
        }
    }

    // 273: pick a video, 4369: take a photo, 8738: pick images
    public void onMediaTypeSelected(int type) {
        // The dialog is closed before the picker or camera opens.
        mediaChoiceDialog.dismiss();
        pendingPaths.clear();
        if (pendingPaths.size() <= 0) {
            if (type == 273) {
                pickVideo();
            } else if (type == 4369) {
                captureImage();
            } else if (type == 8738) {
                pickImages();
            }
        }
    }

    /** The camera may be used now: the photo that was asked for is taken. */
    public void onCameraPermissionGranted() {
        captureImage();
    }

    /** The storage may be read now: the album opens. */
    public void onPermissionGranted() {
        pickImages();
    }

    /**
     * The camera writes into captureFile through the FileProvider URI; addCameraImage later reads
     * that file's length and media id. Nothing is launched when no app handles the capture intent.
     */
    public void captureImage() {
        captureFile = createImageFile();
        Uri photoURI = FileProviderHelper.Companion.getUriForFile(activity, captureFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
            activity.startActivityForResult(intent, 291);
        }
    }

    /**
     * Asks the recorder for at most 50 * 1024 * 1024 = 52,428,800 bytes and 15 seconds.
     */
    public void captureVideo() {
        Intent takeVideoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        takeVideoIntent.putExtra(MediaStore.EXTRA_SIZE_LIMIT, 50L * 1024 * 1024);
        takeVideoIntent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 15);
        activity.startActivityForResult(takeVideoIntent, 18);
    }

    public void pickImages() {
        // Up to 9 images; pickVideo allows a single video.
        startMatisse(MimeType.ofImage(), 9, IMAGE_REQUEST_TYPE);
    }

    public void pickVideo() {
        startMatisse(MimeType.ofVideo(), 1, VIDEO_REQUEST_TYPE);
    }

    /**
     * The draft flow publishes directly; the other path first runs the text check in
     * checkTextAndPublish.
     */
    public void publishOrCheckText(long circleId, boolean isDraftFlow, String text, EditText editText, AppCompatActivity activity) {
        if (isDraftFlow) {
            publish(circleId, text, InspectionType.CMS_POST);
            return;
        }
        checkTextAndPublish(circleId, text, InspectionType.CMS_POST, editText, activity);
    }

    /**
     * Replaces the picker items and display items instead of appending to them. Video paths go
     * through addVideoPath one at a time, and each one loads its cover asynchronously. Images
     * replace imagePaths and rebuild the display items before the list is refreshed.
     */
    public void onMediaSelected(List<Item> mediaItems, List<String> mediaPaths, boolean videoMode) {
        this.videoMode = videoMode;
        hasMedia = true;
        if (mediaItems == null) {
            mediaItems = new ArrayList<>();
        }
        matisseItems.clear();
        items.clear();
        matisseItems.addAll(mediaItems);
        if (videoMode) {
            for (String path : mediaPaths) {
                addVideoPath(path);
            }
        } else {
            imagePaths.clear();
            if (mediaPaths != null) {
                imagePaths.addAll(mediaPaths);
            }
            items = toMediaItems(mediaItems);
            refreshMediaList();
        }
    }

    /**
     * Appends the camera photo to the current images. The media id and size come from captureFile,
     * so captureImage must have run first. refreshMediaList adds the add tile back while fewer
     * than 9 tiles are shown.
     */
    public void addCameraImage(String imagePath) {
        hasMedia = true;
        videoMode = false;
        imagePaths.add(imagePath);
        adapter.removeAddButton();
        Item item = new Item(MediaStoreHelper.getMediaId(activity, captureFile), MimeType.JPEG.toString(), captureFile.length(), 0);
        matisseItems.add(item);
        items = toMediaItems(matisseItems);
        refreshMediaList();
    }

    /**
     * A null path still sets the video flags but shows a load-failure toast and adds nothing. A
     * valid path gets a display item built with 1002 where toMediaItems uses 1001, and the list
     * refreshes only after the cover is ready.
     */
    public void addVideoPath(String videoFilePath) {
        videoMode = true;
        hasMedia = true;
        if (videoFilePath == null) {
            thumbFile = null;
            activity.showLongToast(AppContext2.getString(StringResIds.videoLoadFailed));
            return;
        }
        imagePaths.add(videoFilePath);
        CommunityImageVideoItem videoItem = new CommunityImageVideoItem(0, MimeType.MP4.toString(), 0, 0, 1002);
        videoItem.filePath = videoFilePath;
        items.add(videoItem);
        loadVideoCover(videoItem);
    }

    /**
     * Returns without touching resource when no user is logged in or the user id is 0. Success
     * sets true only when isEditor is 1; a failed request sets false.
     */
    public void checkEditor(Resource<Boolean> resource) {
        if (!UserSession.isLogin()) {
            return;
        }
        long userId = UserSession.getUserId();
        if (userId == 0) {
            return;
        }
        addDisposable(communityRepository.getPersonalInfo(userId + "", new ApiCallback<PersonalInfo>(activity) {
            @Override
            public void onSuccess(PersonalInfo personalInfo) {
                if (resource != null) {
                    resource.setData(personalInfo != null && personalInfo.getIsEditor() == 1);
                }
            }

            @Override
            public void onFailed(int code, String message) {
                if (resource != null) {
                    resource.setData(false);
                }
            }
        }));
    }

    /**
     * Any exception while reading the input counts as content present.
     */
    public boolean hasContent() {
        try {
            return hasMedia || activity.getInputText().trim().length() > 0;
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
    }

    /**
     * Confirm stores the text, the path list as JSON and the vote as JSON (an empty string when
     * there is no vote or Gson fails), writes the item file, stores the video flag and closes the
     * screen. Cancel clears the stored draft and closes the screen.
     */
    public void showExitDialog() {
        final CommonDialog dialog = new CommonDialog(activity, "", AppContext2.getString(StringResIds.saveDraftPrompt));
        dialog.setListener(new CommonDialog.ButtonListener() {
            @Override
            public void onConfirm() {
                if (dialog != null) {
                    dialog.dismiss();
                    PreferenceStore.putBoolean("draftBoxHasData", true);
                    PreferenceStore.putString("communityInputTextContent", activity.getInputText());
                    PreferenceStore.putString("communityImageVideoItemsJson", new Gson().toJson(imagePaths));
                    Vote vote = activity.getCurrentVote();
                    String voteJson = "";
                    if (vote != null) {
                        try {
                            String json = new Gson().toJson(vote);
                            if (json != null) {
                                voteJson = json;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    PreferenceStore.putString("communityVoteJson", voteJson);
                    saveDraft();
                    PreferenceStore.putBoolean("isVideo", videoMode);
                    activity.finish();
                }
            }

            @Override
            public void cancel() {
                if (dialog != null) {
                    dialog.dismiss();
                    clearDraft();
                    activity.finish();
                }
            }
        });
        dialog.show();
        dialog.setConfirmText(AppContext2.getString(StringResIds.saveDraftConfirm));
    }

    /**
     * Reads the item list written by saveDraft. resolveClass accepts only the classes that
     * isDraftClass allows, and every proxy class is refused. A missing file, a refused class or
     * any other read error is logged and an empty list is returned.
     */
    @SuppressWarnings("unchecked")
    public List<CommunityImageVideoItem> loadDraftItems() {
        ObjectInputStream in = null;
        try {
            in = new ObjectInputStream(new FileInputStream(new File(COMMUNITY_MEDIA_CACHE_PATH))) {
                @Override
                protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
                    if (!isDraftClass(desc.getName())) {
                        throw new InvalidClassException(desc.getName(), "unexpected class in draft");
                    }
                    return super.resolveClass(desc);
                }

                @Override
                protected Class<?> resolveProxyClass(String[] interfaces) throws IOException, ClassNotFoundException {
                    throw new InvalidClassException("proxy", "unexpected class in draft");
                }
            };
            List<CommunityImageVideoItem> draftItems = (List) in.readObject();
            return draftItems != null ? draftItems : new ArrayList<>();
        } catch (IOException | ClassNotFoundException e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return new ArrayList<>();
    }

    /**
     * Reduces a serialized class name to its element type. "[Ljava.util.ArrayList;" loses "[" and
     * then the "L...;" wrapper, giving "java.util.ArrayList", which is accepted. "[I" reduces to
     * "I", one character, a primitive, and is accepted. Accepted names are java.lang outside
     * java.lang.reflect, java.util, java.io.File, and the package of CommunityImageVideoItem.
     */
    private static boolean isDraftClass(String className) {
        String name = className;
        while (name.startsWith("[")) {
            name = name.substring(1);
        }
        if (name.length() == 1) {
            return true;
        }
        if (name.startsWith("L") && name.endsWith(";")) {
            name = name.substring(1, name.length() - 1);
        }
        String itemClassName = CommunityImageVideoItem.class.getName();
        String itemPackage = itemClassName.substring(0, itemClassName.lastIndexOf('.') + 1);
        return (name.startsWith("java.lang.") && !name.startsWith("java.lang.reflect."))
                || name.startsWith("java.util.")
                || name.equals(File.class.getName())
                || name.startsWith(itemPackage);
    }

    /**
     * Writes the display items as one object. If an element cannot be serialized, the IOException
     * is logged and the file may be left incomplete.
     */
    public void saveDraft() {
        ObjectOutputStream out = null;
        try {
            out = new ObjectOutputStream(new FileOutputStream(new File(COMMUNITY_MEDIA_CACHE_PATH)));
            out.writeObject(items);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * The paths come from the caller and the items from the draft file, and the picker items are
     * rebuilt from those items. An image draft, or an empty one, refreshes the list at once. A
     * video draft reloads the first item's cover, and onVideoCoverReady refreshes the list once
     * the cover is ready.
     */
    public void restoreDraft(List<String> draftImagePaths, boolean videoDraft) {
        imagePaths = draftImagePaths != null ? draftImagePaths : new ArrayList<>();
        videoMode = videoDraft;
        adapter.getData().clear();
        items = loadDraftItems();
        matisseItems = toMatisseItems(items);
        if (!videoDraft || items.isEmpty()) {
            refreshMediaList();
        } else if (!items.isEmpty()) {
            hasMedia = true;
            loadVideoCover(items.get(0));
        }
    }

    /**
     * Copies the picker item's fields into a display item of kind 1001 and resolves its local file
     * path from the content URI; null input gives an empty list.
     */
    public List<CommunityImageVideoItem> toMediaItems(List<Item> mediaItems) {
        ArrayList divisionImageVideoItems = new ArrayList();
        if (mediaItems == null) {
            return divisionImageVideoItems;
        }
        for (Item item : mediaItems) {
            CommunityImageVideoItem communityImageVideoItem = new CommunityImageVideoItem(
                    item.a,
                    item.b,
                    item.d,
                    item.e,
                    1001
            );
            communityImageVideoItem.filePath = UriPathUtils.getPath(activity, item.getContentUri());
            divisionImageVideoItems.add(communityImageVideoItem);
        }
        return divisionImageVideoItems;
    }

    /**
     * Skips any element that is not a CommunityImageVideoItem and turns each remaining one back
     * into a picker item through getItem.
     */
    public List<Item> toMatisseItems(List<CommunityImageVideoItem> mediaItems) {
        ArrayList mediaList = new ArrayList();
        for (Object item : mediaItems) {
            if (item instanceof CommunityImageVideoItem) {
                mediaList.add(((CommunityImageVideoItem) item).getItem());
            }
        }
        return mediaList;
    }

    public final void setEditText(EditText editText, SpannableString spannableString) {
        editText.setText(spannableString);
    }

    public CommunityImageAdapter getAdapter() {
        return adapter;
    }

    public File getCaptureFile() {
        return captureFile;
    }

    @Override
    public void onCleanup() {
        matisseItems.clear();
        items.clear();
        imagePaths.clear();
        postImages.clear();
    }

    public void clearAdapter() {
        // Empties the shown tiles and leaves only the add tile.
        adapter.getData().clear();
        adapter.addAddButton();
    }

    /**
     * Dispatches on requestCode alone: images allow up to 9, video allows 1. A cancelled pick
     * leaves every field unchanged.
     */
    public void startMatisse(final Set<MimeType> selectedMimeTypes, int maxSelectable, int requestCode) {
        if (requestCode == IMAGE_REQUEST_TYPE) {
            MediaPicker.pickImage(activity, 9, new MediaSelectCallback() {
                @Override
                public void onSelected(ArrayList<String> arrayList, ArrayList<Uri> arrayList2, List<Item> list) {
                    onMediaSelected(list, arrayList, false);
                }

                @Override
                public void cancel() {

                }
            });
        } else if (requestCode == VIDEO_REQUEST_TYPE) {
            MediaPicker.pickVideo(activity, 1, new MediaSelectCallback() {
                @Override
                public void onSelected(ArrayList<String> arrayList, ArrayList<Uri> arrayList2, List<Item> list) {
                    onMediaSelected(list, arrayList, true);
                }

                @Override
                public void cancel() {

                }
            });
        }
    }

    /**
     * The name is "JPEG_", a yyyyMMdd_HHmmss timestamp and "_", followed by the random part
     * createTempFile adds and ".jpg", inside the app's external pictures folder. Returns null when
     * the file cannot be created.
     */
    public final File createImageFile() {
        File image = null;
        String imageFileName = "JPEG_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + "_";
        File storageDir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        try {
            image = File.createTempFile(imageFileName, ".jpg", storageDir);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return image;
    }

    /**
     * Clears the preference keys written by showExitDialog and the picker items.
     */
    public final void clearDraft() {
        PreferenceStore.putBoolean("draftBoxHasData", false);
        PreferenceStore.remove3("communityInputTextContent");
        PreferenceStore.remove3("communityImageVideoItemsJson");
        PreferenceStore.remove3("communityVoteJson");
        PreferenceStore.remove3("isVideo");
        matisseItems.clear();
    }

    /**
     * onResult puts the highlighted text into editText. Publishing happens only from onError with
     * code 200; any other code shows a fixed toast and nothing is sent.
     */
    public final void checkTextAndPublish(long circleId, String text, String inspectionType, EditText editText, AppCompatActivity activity) {
        SearchHelper.getInstance().searchWithHighlight(2, text, inspectionType, activity, new SearchHelper.SearchResultCallback() {
            @Override
            public void onResult(SpannableString spannableString) {
                try {
                    setEditText(editText, spannableString);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int code) {
                if (code == 200) {
                    publish(circleId, text, inspectionType);
                    return;
                }
                ToastUtil.show("您发布的内容有广告嫌疑，请重新编辑");
            }
        });
    }

    /**
     * An image post uploads its images in turn. A video post passes true as the third argument of
     * uploadVideoAndPublish unless the file exists and is under MAX_DIRECT_UPLOAD_BYTES; for
     * example a 200 MB file passes true.
     */
    public final void publish(long circleId, String text, String inspectionType) {
        if (publishing) {
            return;
        }
        publishing = true;
        if (!videoMode) {
            activity.showLoadingDialogMessage(AppContext2.getString(StringResIds.uploadingImages));
            uploadImagesThenPublish(circleId, text, inspectionType);
            return;
        }
        activity.showLoadingDialogMessage(AppContext2.getString(StringResIds.uploadingVideo));
        File file = new File(videoPath);
        boolean directUpload = file.exists() && file.length() < MAX_DIRECT_UPLOAD_BYTES;
        uploadVideoAndPublish(circleId, text, !directUpload);
    }

    /**
     * Uploads the first path, appends its URL, removes that path and calls itself again; once the
     * list is empty it submits the post with every URL. For example, three paths give three
     * uploads one after another, then one submit with three URLs in order. When an upload fails,
     * the remaining paths and the URLs collected so far are kept, so a retry starts from the image
     * that failed.
     */
    public final void uploadImagesThenPublish(long communityCircleId, String text, String inspectionType) {
        if (imagePaths == null || imagePaths.isEmpty()) {
            CommunityNew communityNew = new CommunityNew();
            communityNew.content = text;
            communityNew.postImgLists = postImages;
            communityNew.circleId = communityCircleId;
            publishPost(communityNew);
            return;
        }
        String imagePath = imagePaths.get(0);
        uploadFile(new File(imagePath), UPLOAD_TYPE_IMAGE, 1, new ImageUrlCallback() {
            @Override
            public void onUrlReady(String imgUrl) {
                if (imgUrl == null) {
                    activity.showLongToast(AppContext2.getString(StringResIds.imageUploadFailed));
                    activity.dismissLoading();
                    publishing = false;
                    return;
                }
                postImages.add(imgUrl);
                imagePaths.remove(0);
                uploadImagesThenPublish(communityCircleId, text, inspectionType);
            }
        });
    }

    public final void uploadVideoAndPublish(long id, String str, boolean z) {
        // When the flag is true, the size is read from compressedPath; otherwise it is read from
        // videoPath. The size is taken before the cover upload starts.
        long sizeB = VideoFileHelper.getFileSize(new File(z ? this.compressedPath : this.videoPath));

        uploadVideoCover(id, str, z, new Utils.Callback<CommunityNew>() {
            @Override
            public void onCall(CommunityNew n) {
                if (n == null) {
                    return;
                }
                if (VideoFileHelper.checkSize(sizeB, MAX_COMPRESSED_VIDEO_MB, "M")) {
                    // For example "/a/clip.mp4" becomes "/a/clip_compress.mp4".
                    compressedVideoPath = videoPath.replace(".mp4", "_compress.mp4");
                    uploadFile(new File(videoPath), UPLOAD_TYPE_VIDEO, 0, url -> {
                        publishWithVideoUrl(n, url);
                    });
                } else {
                    // The inherited startUpload receives the compression flag. On error, the
                    // loading dialog closes and publishing resets so the user can try again.
                    startUpload(videoPath, z, activity, new ResultObserver2<String>() {
                        @Override
                        public void onError(int errorCode, String msg) {
                            super.onError(errorCode, msg);
                            activity.showLongToast(AppContext2.getString(StringResIds.videoUploadFailed));
                            activity.dismissLoading();
                            publishing = false;
                        }

                        @Override
                        public void onSuccess(String url) {
                            publishWithVideoUrl(n, url);
                        }
                    });
                }
            }
        });
    }

    /**
     * A null or empty URL counts as a failed upload.
     */
    private void publishWithVideoUrl(CommunityNew communityNew, String url) {
        if (TextUtils.isEmpty(url)) {
            activity.showLongToast(AppContext2.getString(StringResIds.videoUploadFailed));
            activity.dismissLoading();
            publishing = false;
        } else {
            communityNew.videoUrl = url;
            publishPost(communityNew);
        }
    }

    /**
     * Uploads thumbFile and calls cVar only when a cover URL comes back. A null thumbFile makes
     * uploadFile report null, which shows the cover-failure toast and resets publishing.
     */
    public final void uploadVideoCover(final long id, final String str, final boolean z, final Utils.Callback<CommunityNew> cVar) {
        final CommunityNew communityNew = new CommunityNew();
        communityNew.content = str;
        communityNew.circleId = id;
        uploadFile(thumbFile, UPLOAD_TYPE_VIDEO, 1, new ImageUrlCallback() {
            @Override
            public void onUrlReady(String imgUrl) {
                if (imgUrl != null) {
                    communityNew.imgUrl = imgUrl;
                    cVar.onCall(communityNew);
                } else {
                    activity.showLongToast(AppContext2.getString(StringResIds.coverUploadFailed));
                    activity.dismissLoading();
                    publishing = false;
                }
            }
        });
    }

    /**
     * Adds the logged-in user's id when the session has one, and sends the activity's current vote
     * with the post. Success clears the draft and closes the screen; failure resets publishing and
     * shows the server's message.
     */
    public final void publishPost(CommunityNew communityNew) {
        activity.dismissLoading();
        activity.showLoadingDialogMessage(AppContext2.getString(StringResIds.publishingPost));
        UserInfo userInfo = UserSession.getUserInfo();
        if (userInfo != null) {
            communityNew.userId = userInfo.getUid() + "";
        }
        addDisposable(checkRequest.submitPost(communityNew, activity.getCurrentVote(), new ApiCallback<CommunityPostList>(activity) {
            @Override
            public void onSuccess(CommunityPostList communityPost) {
                clearDraft();
                activity.finish();
                activity.dismissLoading();
                activity.showLongToast(AppContext2.getString(StringResIds.publishSuccess));
            }

            @Override
            public void onFailed(int i, String str) {
                publishing = false;
                activity.dismissLoading();
                activity.showLongToast(str);
            }
        }));
    }

    /**
     * A null file reports null at once, without a request. A failed request and an empty response
     * also report null.
     */
    public final void uploadFile(File file, String type, int i, ImageUrlCallback imageUrlCallback) {
        if (file == null) {
            imageUrlCallback.onUrlReady(null);
            return;
        }
        addDisposable(hotNewsRepository.uploadMedia(file, type, i, new ApiCallback<FileDataBean>(activity) {
            @Override
            public void onSuccess(FileDataBean fileDataBean) {
                imageUrlCallback.onUrlReady(fileDataBean != null ? fileDataBean.getImgUrl() : null);
            }

            @Override
            public void onFailed(int i, String str) {
                imageUrlCallback.onUrlReady(null);
            }
        }));
    }

    /**
     * After the tiles are replaced there are three cases. No tiles resets the media state and adds
     * the add tile. A single add tile only resets the state. Fewer than 9 image tiles without an
     * add tile gets one added; for example 3 images become 4 tiles. A video never gets an add
     * tile.
     */
    public final void refreshMediaList() {
        adapter.replaceData(items);
        if (adapter.getItemCount() == 0) {
            hasMedia = false;
            videoMode = false;
            thumbFile = null;
            videoPath = null;
            captureFile = null;
            adapter.addAddButton();
        } else if (adapter.getItemCount() == 1 && adapter.hasAddButton()) {
            hasMedia = false;
            videoMode = false;
            thumbFile = null;
            videoPath = null;
            captureFile = null;
        } else if (adapter.getItemCount() < 9 && !videoMode && !adapter.hasAddButton()) {
            hasMedia = true;
            videoMode = false;
            adapter.addAddButton();
        }
        activity.updateSendButton();
        activity.updateImageAddButtons();
    }

    /**
     * Even when the item already has a path and a cover, the cover is extracted again, and
     * onVideoCoverReady overwrites both fields.
     */
    public final void loadVideoCover(CommunityImageVideoItem imageVideoItem) {
        if (imageVideoItem == null) {
            thumbFile = null;
            return;
        }
        if (imageVideoItem.filePath != null && imageVideoItem.faceFile != null) {
            thumbFile = imageVideoItem.faceFile;
            videoPath = imageVideoItem.filePath;
        }
        activity.showLoadingDialogMessage(AppContext2.getString(StringResIds.loadingVideoCover));
        VideoFileHelper.extractCover(imageVideoItem.filePath, file -> {
            onVideoCoverReady(imageVideoItem, file);
        });
    }

    /**
     * The cover is also stored on the item, so saveDraft writes it out with the item.
     */
    private void onVideoCoverReady(CommunityImageVideoItem imageVideoItem, File file) {
        activity.dismissLoading();
        hasMedia = true;
        videoMode = true;
        videoPath = imageVideoItem.filePath;
        thumbFile = file;
        imageVideoItem.faceFile = file;
        refreshMediaList();
    }
}
