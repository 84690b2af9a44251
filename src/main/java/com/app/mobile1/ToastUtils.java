package com.app.mobile1;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Shows toasts on the main thread with the application context. Empty messages are dropped.
 */
public class ToastUtils {
    public static Context context;
    public static final Handler handler = new Handler(Looper.getMainLooper());

    public static void init(Context context) {
        ToastUtils.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context != null ? context : AppContext.getContext();
    }

    public static void show(Context context, CharSequence msg, int duration) {
        if (TextUtils.isEmpty(msg) || context == null) {
            return;
        }
        runOnMain(() -> Toast.makeText(context.getApplicationContext(), msg, duration).show());
    }

    public static void show(Context context, CharSequence msg) {
        show(context, msg, Toast.LENGTH_SHORT);
    }

    public static void show(CharSequence msg) {
        show(getContext(), msg, Toast.LENGTH_SHORT);
    }

    public static void show(int resId) {
        show(getContext().getString(resId));
    }

    public static void showLong(CharSequence msg) {
        show(getContext(), msg, Toast.LENGTH_LONG);
    }

    public static void showShort(CharSequence msg) {
        show(msg);
    }

    public static void showToast(CharSequence msg) {
        show(msg);
    }

    public static void showToast(Context context, CharSequence msg) {
        show(context, msg);
    }

    public static void showToast(int resId) {
        show(resId);
    }

    public static void showMessage(CharSequence msg) {
        show(msg);
    }

    public static void showText(CharSequence msg) {
        show(msg);
    }

    public static void showRes(int resId) {
        show(resId);
    }

    public static void showToastRes(int resId) {
        show(resId);
    }

    public static void showTextRes(int resId) {
        show(resId);
    }

    public static void showMessageRes(int resId) {
        show(resId);
    }

    public static void showWithType(Context context, CharSequence msg, int type) {
        show(context, msg);
    }

    /** The message goes into the layout's toast_text view. */
    public static void showCustom(Context context, CharSequence msg, int layoutId, int duration) {
        if (TextUtils.isEmpty(msg) || context == null) {
            return;
        }
        runOnMain(() -> {
            Toast toast = new Toast(context.getApplicationContext());
            View view = LayoutInflater.from(context).inflate(layoutId, null);
            TextView textView = view.findViewById(ViewIds3.toast_text);
            if (textView != null) {
                textView.setText(msg);
            }
            toast.setView(view);
            toast.setDuration(duration);
            toast.show();
        });
    }

    public static void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            handler.post(runnable);
        }
    }
}
