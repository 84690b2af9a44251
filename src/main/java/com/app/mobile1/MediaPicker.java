/*
 * Opens the PictureSelector gallery for images or videos and converts the chosen media into three
 * parallel lists handed to a MediaSelectCallback: real paths, Uris and Matisse Item entries.
 * pickMedia routes on imageType or videoType to pickImage or pickVideo. Both of those call
 * openPicker with the matching mime type.
 */
package com.app.mobile1;

import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.zhihu.matisse.internal.entity.Item;

import java.util.ArrayList;
import java.util.List;

public class MediaPicker {

    /**
     * pickMedia compares its type argument against these two values; any other value opens nothing
     * and never calls the callback.
     */
    public static int imageType = 0;
    public static int videoType = 1;

    /**
     * 选择图片
     */
    public static void pickImage(FragmentActivity activity, int maxCount, MediaSelectCallback callback) {
        openPicker(activity, maxCount, SelectMimeType.ofImage(), callback);
    }

    /**
     * 选择视频
     */
    public static void pickVideo(FragmentActivity activity, int maxCount, MediaSelectCallback callback) {
        openPicker(activity, maxCount, SelectMimeType.ofVideo(), callback);
    }

    /**
     * 选择媒体
     */
    public static void pickMedia(FragmentActivity activity, int maxCount, int type, MediaSelectCallback callback) {
        if (type == imageType) {
            pickImage(activity, maxCount, callback);
        } else if (type == videoType) {
            pickVideo(activity, maxCount, callback);
        }
    }

    /**
     * maxCount caps the overall selection, while the video cap is fixed at 9 whatever maxCount is.
     * 512000 * 1024 is computed in int arithmetic as 524288000, which still fits in an int.
     */
    public static void openPicker(FragmentActivity activity, int maxCount, int type, MediaSelectCallback callback) {
        PictureSelector.create(activity)
                .openGallery(type)
                .setImageEngine(GlideImageEngine.getInstance())//设置图片加载引擎
                .setMaxSelectNum(maxCount)
                .setMinSelectNum(0)
                .setImageSpanCount(3)
                .setMaxVideoSelectNum(9)
                .setMinVideoSelectNum(0)
                .setSelectMaxFileSize(512000 * 1024)
                .isWithSelectVideoImage(true)
                .setSelectionMode(2)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // The three lists are filled in the same loop, so index i of each refers
                        // to the same LocalMedia; an empty result yields three empty lists.
                        List<Item> items = new ArrayList<>();
                        ArrayList<String> imagePaths = new ArrayList<>();
                        ArrayList<Uri> imageUris = new ArrayList<>();
                        for (int i = 0; i < result.size(); i++) {
                            LocalMedia localMedia = result.get(i);
                            imagePaths.add(localMedia.getRealPath());
                            imageUris.add(Uri.parse(localMedia.getPath()));
                            items.add(new Item(localMedia.getId(), localMedia.getMimeType(), Uri.parse(localMedia.getPath()), localMedia.getSize(), localMedia.getDuration()));
                        }
                        if (callback != null) {
                            callback.onSelected(imagePaths, imageUris, items);
                        }
                    }

                    @Override
                    public void onCancel() {
                        // A cancelled picker reports through cancel, and a null callback silently
                        // drops both outcomes.
                        if (callback != null) {
                            callback.cancel();
                        }
                    }
                });
    }

}
