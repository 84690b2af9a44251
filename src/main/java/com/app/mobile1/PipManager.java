/*
 * Shows one video player at a time in a floating window and keeps weak references to players by
 * key. show moves a player from its current parent into the FloatView and marks it active; hide or
 * dismiss takes it out again, optionally releasing it. A VideoObserver registered at construction
 * hides the window when another view reports a playback start. destroy releases every cached
 * player that is still alive and unregisters that observer.
 */
package com.app.mobile1;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.dueeeke.videoplayer.observable.VideoObserver;
import com.dueeeke.videoplayer.observable.VideoPlayObservable;
import com.fennevo.mobile.window.FloatView;
import com.tencent.superplayer.SuperPlayerView;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class PipManager {

    /**
     * Created lazily with double-checked locking; volatile makes the built object visible to
     * threads that skip the lock.
     */
    public static volatile PipManager instance;
    public final FloatView floatView;
    public final VideoObserver<View> videoObserver;
    public boolean active;

    public static PipManager getInstance() {
        if (instance == null) {
            synchronized (PipManager.class) {
                if (instance == null) {
                    instance = new PipManager();
                }
            }
        }
        return instance;
    }

    // 缓存所有播放器 key -> player（弱引用防内存泄漏）
    public final Map<String, WeakReference<SuperPlayerView>> playerCache = new HashMap<>();
    // 当前悬浮窗显示的 key
    public String currentKey;

    public PipManager() {
        // 创建FloatView对象
        int screenWidth = ScreenUtils2.getScreenWidth() - FloatView.WIDTH;
        int screenHeight = ScreenUtils2.getScreenHeight(ResourceUtils.getContext()) - FloatView.HEIGHT * 2;
        floatView = new FloatView(ResourceUtils.getContext(), screenWidth,screenHeight);
        videoObserver = new VideoObserver<View>() {
            @Override
            public void onStart(View stateCode) {
                // Before the first show, currentKey is null, so the lookup finds nothing and hide
                // returns at once because active is false.
                SuperPlayerView superPlayerView = getPlayer(currentKey);
                if (superPlayerView != null && superPlayerView == stateCode) {
                    return;
                }
                hide();
            }
        };
        VideoPlayObservable.register(videoObserver);
    }

    public void hide() {
        dismiss(true);
    }
    /**
     * With needDestroy false, the player is only taken off the window and stays in playerCache.
     * With true, it is released and its entry removed, but only if the weak reference still holds
     * it.
     */
    public void dismiss(boolean needDestroy) {
        if (!active) {
            return;
        }
        floatView.removeFromWindow();
        SuperPlayerView player = getPlayer(currentKey);
        if (player != null) {
            floatView.removeView(player);
            if (needDestroy) {
                releasePlayer(player);
                playerCache.remove(currentKey);
            }
        }
        currentKey = "";
        active = false;
    }

    public SuperPlayerView getPlayer(String key) {
        WeakReference<SuperPlayerView> ref = playerCache.get(key);
        return ref != null ? ref.get() : null;
    }

    public final void releasePlayer(SuperPlayerView player) {
        if (player != null) {
            try {
                player.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final void pausePlayer(SuperPlayerView player) {
        if (player != null) {
            try {
                player.pause();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final void resumePlayer(SuperPlayerView player) {
        if (player != null) {
            try {
                player.resume();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final void detachView(View player) {
        if (player != null) {
            ViewParent parent = player.getParent();
            if (parent != null && parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(player);
            }
        }
    }

    public boolean isActive() {
        return active;
    }

    public void onPause() {
        Logger3.info("0xPIPManager", "pause");
        if (active) {
            pausePlayer(getPlayer(currentKey));
        }
    }

    public void onResume() {
        Logger3.info("0xPIPManager", "resume");
        // The float is made visible on every resume, even when no player is shown; only an active
        // player is resumed.
        floatView.setVisibility(View.VISIBLE);
        if (active) {
            resumePlayer(getPlayer(currentKey));
        }
    }

    public void destroy() {
        if (isActive()) {
            hide();
        }
        // Iterating with the iterator lets entries be removed inside the loop. An entry whose
        // player was already collected is removed without a release.
        Iterator<Map.Entry<String, WeakReference<SuperPlayerView>>> iterator = playerCache.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, WeakReference<SuperPlayerView>> next = iterator.next();
            if (next != null) {
                WeakReference<SuperPlayerView> reference = next.getValue();
                if (reference != null && reference.get() != null) {
                    detachView(reference.get());
                    releasePlayer(reference.get());
                }
                iterator.remove();
            }
        }
        VideoPlayObservable.unregister(videoObserver);
    }

    public void show(String key, SuperPlayerView player) {
        // While a player floats, a second show is ignored, so the new player is neither moved nor
        // cached.
        if (active) { // 已经创建悬浮窗
            return;
        }
        // The player must leave any earlier parent first, because Android throws
        // IllegalStateException when adding a child that already has a parent.
        detachView(player);
        floatView.addView(player);
        floatView.addToWindow();
        playerCache.put(key, new WeakReference<>(player));
        currentKey = key;
        active = true;
    }

}
