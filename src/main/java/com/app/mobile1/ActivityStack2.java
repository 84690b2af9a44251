/*
 * Keeps a process-wide list of weak references to activities in the order they were pushed, so any
 * caller can finish every screen, finish all but one class, close the first match screen, or read
 * the most recently pushed activity. Weak references let an activity be garbage-collected even if
 * nobody calls remove; a cleared reference is skipped when the list is walked. finishAll and
 * finishAllExcept only call finish and leave every entry in the list; only remove and
 * finishMatchActivity take entries out. Every method catches and prints its own exceptions, so a
 * failure stops the current loop without reaching the caller.
 */
package com.app.mobile1;

import android.app.Activity;

import com.fennevo.mobile.kqd.ui.detail.activity.BaseMatchActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ActivityStack2 {
    /**
     * Shared mutable state; push appends, so the last index is the top of the stack. The field is
     * public and not final, which is why each method first checks it for null.
     */
    public static List<WeakReference<Activity>> activities = new ArrayList<>();

    public static void push(Activity item) {
        // A null activity is ignored, and so is a push after the list has been set to null.
        if (item == null|| activities == null) {
            return;
        }
        // No duplicate check: pushing the same activity twice adds two entries, and remove later
        // drops both.
        activities.add(new WeakReference<>(item));
    }

    public static void finishAll(){
        try {
            // An empty or null list returns at once, so nothing is finished.
            if (activities == null || activities.isEmpty()) return;
            for(WeakReference<Activity> reference:activities){
                // Entries whose activity has already been collected are skipped, not removed.
                if (reference == null) continue;
                Activity activity = reference.get();
                if (activity == null) continue;
                activity.finish();
            }
        }catch (Exception e){
            // An exception thrown by one finish() ends the loop, so activities later in the list
            // stay open.
            e.printStackTrace();
        }
    }

    public static void finishAllExcept(Class<? extends Activity> clazz){
        try {
            if (activities == null || activities.isEmpty()) return;
            // A null class returns without finishing anything, rather than finishing every
            // activity.
            if (clazz ==null) return;
            for(WeakReference<Activity> reference:activities){
                if (reference == null) continue;
                Activity activity = reference.get();
                if (activity == null) continue;
                // isInstance also matches subclasses, so passing a base class keeps every activity
                // that extends it and finishes only the rest.
                if (!clazz.isInstance(activity)){
                    activity.finish();
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public static Activity getTopActivity(){
        try {
            if (activities == null || activities.isEmpty()) return null;
            // Only the last entry is read: if that activity has been collected, this returns null
            // even when earlier entries are still alive.
            WeakReference<Activity> reference = activities.get(activities.size() - 1);
            return reference.get();
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    public static void remove(Activity item){
        if (item == null) return;
        try {
            if (activities == null || activities.isEmpty()) return;
            // An explicit iterator is used so that it.remove() can delete entries safely during
            // the walk.
            for(Iterator<WeakReference<Activity>> it = activities.iterator();it.hasNext();){
                WeakReference<Activity> reference = it.next();
                if (reference==null)  continue;
                Activity activity = reference.get();
                if (activity == null) continue;
                // Matches by identity, not equals(); the loop does not break, so every entry for
                // the same activity is dropped.
                if (activity==item) {
                    it.remove();
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public static void finishMatchActivity(){
        try {
            if (activities == null || activities.isEmpty()) return;
            for(Iterator<WeakReference<Activity>> it = activities.iterator();it.hasNext();){
                WeakReference<Activity> reference = it.next();
                if (reference==null)  continue;
                Activity activity = reference.get();
                if (activity == null) continue;
                // Only the first match screen in push order is removed and finished, then the
                // loop stops.
                if (activity instanceof BaseMatchActivity) {
                    // The entry is removed before finish() is called, so it is already out of the
                    // list even if finish() throws.
                    it.remove();
                    activity.finish();
                    break;
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
