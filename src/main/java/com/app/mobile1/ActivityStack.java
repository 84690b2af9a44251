package com.app.mobile1;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;

/**
 * The activities alive in the process, from create to destroy, and the home activity that
 * registered itself.
 */
public class ActivityStack {
    public static final ActivityStack INSTANCE = new ActivityStack();

    public final List<Activity> activities = new ArrayList<>();
    public Activity home;

    public static ActivityStack getInstance() {
        return INSTANCE;
    }

    public synchronized void addActivity(Activity activity) {
        activities.add(activity);
    }

    public synchronized void removeActivity(Activity activity) {
        activities.remove(activity);
        if (home == activity) {
            home = null;
        }
    }

    /**
     * The most recently created activity that is still alive, or null.
     */
    public synchronized Activity getCurrentActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    public synchronized void register(Activity activity) {
        home = activity;
    }

    /**
     * Opens the login screen from activity and finishes every other activity but home.
     * appointment is handed to the login screen as its "appointment" extra.
     */
    public void backToLogin(Activity activity, Boolean appointment) {
        ARouter.getInstance().build("/USER/LoginRegisterActivity")
                .withBoolean("appointment", Boolean.TRUE.equals(appointment))
                .navigation(activity);
        List<Activity> others;
        synchronized (this) {
            others = new ArrayList<>(activities);
        }
        for (Activity other : others) {
            if (other != home && !other.isFinishing()) {
                other.finish();
            }
        }
    }
}
