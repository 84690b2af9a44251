/*
 * Runs on the main thread when SaveImageTask throws: it tells the callback, if there is one, that
 * saving failed and reports the exception message.
 */
package com.app.mobile1;

public class SaveErrorRunnable implements Runnable {
    public final SaveImageTask task;
    public final Exception e;

    public SaveErrorRunnable(SaveImageTask task, Exception e) {
        this.task = task;
        this.e = e;
    }

    @Override
    public final void run() {
        if (task.callback != null) {
            task.callback.onSaveFailed("图片保存失败");
        }
        ImageUtils.reportSaveError("图片保存失败:" + e.getMessage());
    }
}
