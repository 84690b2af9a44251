package com.app.mobile1;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Photos for avatars and backgrounds: the camera, the system crop screen and the file behind a
 * picked image.
 */
public final class ImagePicker {
    public static final ImagePicker INSTANCE = new ImagePicker();

    private ImagePicker() {
    }

    public boolean isStorageAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public String getPhotoDir() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath();
    }

    /**
     * Opens the camera, which writes its photo to output; the result comes back under requestCode.
     */
    public void startCamera(Activity activity, Uri output, int requestCode) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Opens the system crop screen on the image at path, square and 300 pixels wide, and returns
     * the path the cropped image is written to.
     */
    public String startCrop(Activity activity, String path, int requestCode) {
        File output = new File(activity.getExternalCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
        activity.startActivityForResult(cropIntent(activity, path, output), requestCode);
        return output.getAbsolutePath();
    }

    /**
     * As startCrop(Activity, ...), with the result going to fragment.
     */
    public String startCrop(Fragment fragment, Activity activity, String path, int requestCode) {
        File output = new File(activity.getExternalCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
        fragment.startActivityForResult(cropIntent(activity, path, output), requestCode);
        return output.getAbsolutePath();
    }

    private Intent cropIntent(Context context, String path, File output) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(FileProviderHelper.INSTANCE.getUri(context, new File(path)), "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProviderHelper.INSTANCE.getUri(context, output));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        return intent;
    }

    /**
     * The file of a picked image: the path of a file uri, the media store's path of a content uri,
     * or else a copy of its content in the cache; null when none can be had.
     */
    public String getPathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(0);
                if (path != null && new File(path).canRead()) {
                    return path;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        File copy = new File(context.getCacheDir(), "pick_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return copy.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
