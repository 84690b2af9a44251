package com.app.mobile1;

import android.os.Handler;
import android.os.Looper;

/**
 * Work on input that runs off the main thread: run() calls doInBackground on the running thread
 * and hands its result to onPostExecute on the main thread.
 */
public abstract class ApiTask<I, O> implements Runnable {
    public static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    public final I input;

    public ApiTask(I input) {
        this.input = input;
    }

    public abstract O doInBackground(I input);

    public abstract void onPostExecute(O result);

    @Override
    public void run() {
        O result = doInBackground(input);
        MAIN_HANDLER.post(() -> onPostExecute(result));
    }
}
