/*
 * Gives each Activity an ImmersionBar through a headless fragment added under a tag built from
 * ImmersionBar's class name plus the activity's identity hash. A FragmentActivity gets an androidx
 * DelegateFragment; any other Activity gets a platform RequestFragment. Because the add is
 * committed without waiting, a lookup by tag may not find a fragment that was just added, so two
 * maps keyed by FragmentManager hold new fragments until a message handled on the main looper
 * removes the entry. The map entry bridges that gap between the add and the removal.
 */
package com.app.mobile1;

import android.app.Activity;
import android.app.FragmentManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import java.util.HashMap;
import java.util.Map;

public class RequestManagerRetriever implements Handler.Callback {

    /**
     * Prefix for the per-activity fragment tag; getRequestManager appends the activity's identity
     * hash to it.
     */
    public String                                 fragmentTag          = ImmersionBar.class.getName();
    /**
     * Newly added platform fragments keyed by their FragmentManager; each entry lives until the
     * message sent when it was added is handled.
     */
    public final Map<FragmentManager, RequestFragment>     requestFragments     = new HashMap<>();
    public final Map<androidx.fragment.app.FragmentManager, DelegateFragment> supportRequestFragments = new HashMap<>();
    public        Handler                          mainHandler;

    /**
     * Holder class whose INSTANCE is created on first use of the class, which happens on the first
     * getInstance call.
     */
    public static class SingletonHolder {

        public         static final RequestManagerRetriever INSTANCE = new RequestManagerRetriever();
        public                  static RequestManagerRetriever getInstance() {
            return INSTANCE;
        }
    }

    public static RequestManagerRetriever getInstance() {
        return SingletonHolder.getInstance();
    }

    public RequestManagerRetriever() {
        // The handler uses the main looper with this object as its callback, so the cleanup
        // messages reach handleMessage on the main thread.
        mainHandler = new Handler(Looper.getMainLooper(), this);
    }

    public ImmersionBar getRequestManager(Activity activity) {
        checkNotNull(activity, "activity is null");
        // With an identity hash of 12345 the tag is the class name followed by 12345, so each
        // activity instance gets its own fragment.
        String fragmentTagTemp = fragmentTag + System.identityHashCode(activity);
        if (activity instanceof FragmentActivity) {
            return getSupportRequestFragment(((FragmentActivity) activity).getSupportFragmentManager(),
                                             fragmentTagTemp).getComponent(activity);
        } else {
            return getRequestFragment(activity.getFragmentManager(), fragmentTagTemp).get(activity);
        }
    }

    public final RequestFragment getRequestFragment(FragmentManager fragmentManager, String fragmentTagTemp) {
        return getOrCreateRequestFragment(fragmentManager, fragmentTagTemp, false);
    }

    /**
     * Lookup order is the fragment manager by tag, then the pending map, then creation. With
     * isDestroy true nothing is created: a fragment found either way is removed and null is
     * returned, and null is also returned when nothing is found.
     */
    public final RequestFragment getOrCreateRequestFragment(FragmentManager fragmentManager, String fragmentTagTemp, boolean isDestroy) {
        RequestFragment requestFragment = (RequestFragment) fragmentManager.findFragmentByTag(fragmentTagTemp);
        if (requestFragment == null) {
            requestFragment = requestFragments.get(fragmentManager);
            if (requestFragment == null) {
                if (isDestroy) {
                    return null;
                }
                requestFragment = new RequestFragment();
                requestFragments.put(fragmentManager, requestFragment);
                // The add is committed with state loss allowed and may not be applied yet; the map
                // entry answers lookups until message 1, sent right after the commit, removes it.
                fragmentManager.beginTransaction().add(requestFragment, fragmentTagTemp).commitAllowingStateLoss();
                mainHandler.obtainMessage(1, fragmentManager).sendToTarget();
            }
        }
        if (isDestroy) {
            fragmentManager.beginTransaction().remove(requestFragment).commitAllowingStateLoss();
            return null;
        }
        return requestFragment;
    }

    public final DelegateFragment getSupportRequestFragment(androidx.fragment.app.FragmentManager fragmentManager, String fragmentTagTemp) {
        return getOrCreateSupportRequestFragment(fragmentManager, fragmentTagTemp, false);
    }

    /**
     * Follows the same flow as the platform version, using the androidx manager, the support map
     * and message code 2.
     */
    public final DelegateFragment getOrCreateSupportRequestFragment(androidx.fragment.app.FragmentManager fragmentManager, String fragmentTagTemp, boolean isDestroy) {
        DelegateFragment delegateFragment = (DelegateFragment) fragmentManager.findFragmentByTag(fragmentTagTemp);
        if (delegateFragment == null) {
            delegateFragment = supportRequestFragments.get(fragmentManager);
            if (delegateFragment == null) {
                if (isDestroy) {
                    return null;
                }
                delegateFragment = new DelegateFragment();
                supportRequestFragments.put(fragmentManager, delegateFragment);
                fragmentManager.beginTransaction().add(delegateFragment, fragmentTagTemp).commitAllowingStateLoss();
                mainHandler.obtainMessage(2, fragmentManager).sendToTarget();
            }
        }
        if (isDestroy) {
            fragmentManager.beginTransaction().remove(delegateFragment).commitAllowingStateLoss();
            return null;
        }
        return delegateFragment;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Code 1 clears the entry from the platform map and code 2 from the support map; any other
        // code returns false, so the Handler falls back to its own handling.
        Object fragmentManager = null;
        Map map = null;
        switch (msg.what) {
            case 1:
                fragmentManager = (FragmentManager) msg.obj;
                map = requestFragments;
                break;
            case 2:
                fragmentManager = (androidx.fragment.app.FragmentManager) msg.obj;
                map = supportRequestFragments;
                break;
            default:
                return false;
        }
        map.remove(fragmentManager);
        return true;
    }

    /**
     * Throws NullPointerException with the given message when arg is null and does nothing
     * otherwise.
     */
    public static <T> void checkNotNull(@Nullable T arg, @NonNull String message) {
        if (arg == null) {
            throw new NullPointerException(message);
        }
    }
}
