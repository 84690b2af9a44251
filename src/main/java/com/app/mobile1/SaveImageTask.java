/*
 * Runs on a background thread to save an image model as a file. It downloads the model through the
 * loader, copies it to a file named by timestamp, asks the media scanner to index it, and then
 * posts the outcome to the main thread.
 */
package com.app.mobile1;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;

public class SaveImageTask implements Runnable {
    public final Object model;
    public final String dirPath;
    public final Context context;
    public final DownloadCallback callback;
    public final GlideImageLoader loader;

    public SaveImageTask(GlideImageLoader loader, Object model, String dirPath, Context context, DownloadCallback callback) {
        this.model = model;
        this.dirPath = dirPath;
        this.context = context;
        this.callback = callback;
        this.loader = loader;
    }

    @Override
    public final void run() {
        try {
            // The name is the current time in milliseconds, with .gif for GIF models and .jpg
            // otherwise.
            String fileName = ImageUtils.isGif(model) ?
                    System.currentTimeMillis() + ".gif" :
                    System.currentTimeMillis() + ".jpg";
            String savePath;

            // A given directory gets a trailing separator; otherwise the prefix from
            // ImageUtils.getSaveDir is used as it is.
            if (!TextUtils.isEmpty(dirPath)) {
                savePath = dirPath + File.separator;
            } else {
                savePath = ImageUtils.getSaveDir(context);
            }

            File destFile = new File(savePath + fileName);
            File sourceFile = loader.downloadFile(context, model);

            boolean success = ImageUtils.copyFile(sourceFile, destFile);

            // 通知系统媒体库更新
            context.sendBroadcast(new Intent(
                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.fromFile(destFile)
            ));

            // 切换到主线程更新UI
            ImageUtils.runOnMainThread(new SaveResultRunnable(this,success, savePath, fileName));
        } catch (Exception e) {
            // Any exception, from naming the file to sending the broadcast, is reported through
            // SaveErrorRunnable instead of a result.
            ImageUtils.runOnMainThread(new SaveErrorRunnable(this,e));
        }
    }
}
