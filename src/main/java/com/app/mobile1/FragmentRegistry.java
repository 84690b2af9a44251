package com.app.mobile1;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * The web pages opened on top of a screen. A screen that sets up its pages anew (reset) closes
 * the web pages still open above it.
 */
public class FragmentRegistry {

    public static final List<WeakReference<Activity>> pages = new ArrayList<>();

    public static synchronized void register(Activity activity) {
        pages.add(new WeakReference<>(activity));
    }

    public static synchronized void reset(Activity owner) {
        for (WeakReference<Activity> ref : pages) {
            Activity page = ref.get();
            if (page != null && page != owner && !page.isFinishing()) {
                page.finish();
            }
        }
        pages.clear();
    }
}
