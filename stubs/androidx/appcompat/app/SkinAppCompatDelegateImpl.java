/*
 * Stand-in for Android-skin-support's SkinAppCompatDelegateImpl (not served): the AppCompat
 * delegate of an activity, one per activity, that creates each inflated view through the skin
 * loaders registered with SkinManager2 first, so that their tags become skin-aware views, and
 * through AppCompat otherwise. It sits in AppCompat's package because AppCompatDelegateImpl's
 * constructors are package-private.
 */
package androidx.appcompat.app;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.mobile1.SkinManager2;
import com.app.mobile1.ViewFactory;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

public class SkinAppCompatDelegateImpl extends AppCompatDelegateImpl {
    // Weak both ways: the activity's window and inflater hold its delegate while it lives.
    private static final Map<Activity, WeakReference<AppCompatDelegate>> sDelegates = new WeakHashMap<>();

    private SkinAppCompatDelegateImpl(Activity activity, AppCompatCallback callback) {
        super(activity, callback);
    }

    @NonNull
    public static AppCompatDelegate get(@NonNull Activity activity, @Nullable AppCompatCallback callback) {
        WeakReference<AppCompatDelegate> ref = sDelegates.get(activity);
        AppCompatDelegate delegate = ref == null ? null : ref.get();
        if (delegate == null) {
            delegate = new SkinAppCompatDelegateImpl(activity, callback);
            sDelegates.put(activity, new WeakReference<>(delegate));
        }
        return delegate;
    }

    @Override
    public View createView(View parent, String name, @NonNull Context context, @NonNull AttributeSet attrs) {
        SkinManager2 manager = SkinManager2.getInstance();
        if (manager != null) {
            for (ViewFactory loader : manager.getSkinLoaders()) {
                View view = loader.createView(context, name, attrs);
                if (view != null) {
                    return view;
                }
            }
        }
        return super.createView(parent, name, context, attrs);
    }
}
