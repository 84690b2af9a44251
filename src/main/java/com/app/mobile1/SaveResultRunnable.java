/*
 * Delivers the outcome of a finished save on the main thread: on success it shows a toast with the
 * directory when there is no callback, and otherwise calls onSaved.
 */
package com.app.mobile1;

import android.widget.Toast;

public class SaveResultRunnable implements Runnable {
    public final SaveImageTask task;
    public final boolean success;
    public final String directory;
    public final String fileName;

    public SaveResultRunnable(SaveImageTask task, boolean success, String directory, String fileName) {
        this.task = task;
        this.success = success;
        this.directory = directory;
        this.fileName = fileName;
    }

    @Override
    public final void run() {
        if (success) {
            if (task.callback == null) {
                ImageUtils.showToast(task.context, "图片已保存至 " + directory, Toast.LENGTH_LONG);
            } else {
                // The callback receives the directory the file was saved to together with the file name.
                task.callback.onSaved(directory, fileName);
            }
        } else {
            // A failed copy is reported only to a callback; with no callback, nothing is shown.
            if (task.callback != null) {
                task.callback.onSaveFailed("图片保存失败");
            }
        }
    }
}
