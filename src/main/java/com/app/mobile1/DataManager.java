package com.app.mobile1;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import com.jeremyliao.liveeventbus.LiveEventBus;

/**
 * Shows the member system's pushes over whatever screen is on top; the application hands it its
 * context at start and releases it at the end.
 */
public class DataManager {

    public static final DataManager INSTANCE = new DataManager();

    public static Context context;

    public static DataManager getInstance() {
        return INSTANCE;
    }

    public static void init(Context appContext) {
        context = appContext;
    }

    public static void release() {
        context = null;
    }

    /**
     * A dialog on the top activity; with no activity open the content is shown as a toast.
     */
    public void showSystemDialog(String content, String code) {
        Activity activity = ActivityStack2.getTopActivity();
        if (activity == null || activity.isFinishing()) {
            ToastUtils.show(content);
            return;
        }
        activity.runOnUiThread(() -> new AlertDialog.Builder(activity)
                .setMessage(content)
                .setPositiveButton(android.R.string.ok, null)
                .show());
    }

    public void showSystemPush(MemberSystemMessage message) {
        ToastUtils.show(message.getContent());
    }

    /**
     * After a change to the member's wallet (an exchange): the screens that show the balance reload it.
     */
    public void refresh() {
        LiveEventBus.get("KEY_WALLET_COUNT", String.class).post("");
    }
}
