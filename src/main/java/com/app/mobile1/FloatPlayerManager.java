/*
 * Keeps one app-wide floating window that shows either a video player view or a web view, each
 * moved out of its current parent and stretched to fill the window. The two show methods store the
 * view under a tag as a weak reference and mark the window as showing. Hide takes the view out
 * again and, when releasing, forgets its tag, also releasing a video player. Only one view is
 * shown at a time: show calls are ignored while showing, and a registered play observer dismisses
 * the window when a different player starts. All state lives in the single instance returned by
 * getInstance.
 */
package com.app.mobile1;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.observable.VideoObserver;
import com.dueeeke.videoplayer.observable.VideoPlayObservable;
import com.dueeeke.videoplayer.player.DKVideoView;
import com.fennevo.mobile.common.webview.MatchWebView;
import com.fennevo.mobile.window.FloatView;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class FloatPlayerManager {
    /**
     * Volatile so that the double-checked locking in getInstance never hands another thread a
     * partly built instance.
     */
    public static volatile FloatPlayerManager instance;
    public final FloatView floatView;
    /**
     * True from a completed show call until hide; both show methods return early while it is set.
     */
    public boolean showing;
    /**
     * Null before the first show and empty after hide, so lookups with it normally find no entry.
     */
    public String currentTag;
    /**
     * Weak references do not keep the views alive, so any lookup may return null once a view has
     * been collected.
     */
    public final Map<String, WeakReference<DKVideoView>> videoViews = new HashMap<>();
    public final Map<String, WeakReference<MatchWebView>> webViews = new HashMap<>();
    public final VideoObserver<View> videoObserver;

    public FloatPlayerManager() {
        // The screen size, less the window's own WIDTH and twice its HEIGHT, is passed as the
        // FloatView's width and height.
        int w = ScreenUtils2.getScreenWidth() - FloatView.WIDTH;
        int h = ScreenUtils2.getScreenHeight(AppContext2.getAppContext()) - 2 * FloatView.HEIGHT;
        floatView = new FloatView(AppContext2.getAppContext(), w, h);
        // Dismiss the floating player when any other player starts playing
        videoObserver = new VideoObserver<View>() {
            @Override
            public void onStart(View object) {
                DKVideoView dkVideoView = getVideoView(currentTag);
                // Compared by identity, so the floating player starting again does not close its
                // own window.
                if (null != dkVideoView && dkVideoView == object) return;
                dismiss();
            }
        };
        VideoPlayObservable.register(videoObserver);
    }

    public static FloatPlayerManager getInstance() {
        if (null == instance) {
            synchronized (FloatPlayerManager.class) {
                if (null == instance) {
                    instance = new FloatPlayerManager();
                }
            }
        }
        return instance;
    }

    public void dismiss() {
        hide(true);
    }

    /**
     * When release is false, the view leaves the window but its tag entry stays for later lookup.
     * Calling this while nothing is showing does nothing.
     */
    public void hide(boolean release) {
        if (!showing) return;
        floatView.removeFromWindow();
        DKVideoView videoView = getVideoView(currentTag);
        if (null != videoView) {
            floatView.removeView(videoView);
            if (release) {
                releasePlayer(videoView);
                videoViews.remove(currentTag);
            }
        }
        MatchWebView webView = getWebView(currentTag);
        if (null != webView) {
            floatView.removeView(webView);
            if (release) {
                webViews.remove(currentTag);
            }
        }
        // Clearing the tag stops the observer from matching the old view.
        currentTag = "";
        showing = false;
    }

    public MatchWebView getWebView(String tag) {
        WeakReference<MatchWebView> webViewWeakReference = webViews.get(tag);
        if (null != webViewWeakReference) {
            return webViewWeakReference.get();
        }
        return null;
    }

    public DKVideoView getVideoView(String tag) {
        WeakReference<DKVideoView> videoViewWeakReference = videoViews.get(tag);
        if (null != videoViewWeakReference) {
            return videoViewWeakReference.get();
        }
        return null;
    }

    public boolean isShowing() {
        return showing;
    }

    public final void releasePlayer(DKVideoView videoView) {
        // Failures are printed and swallowed so that hide still resets the tag and the showing
        // flag.
        try {
            if (null != videoView) videoView.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void detachFromParent(View view) {
        if (null != view) {
            ViewParent parent = view.getParent();
            // The view is removed only when its parent is a ViewGroup, the only kind that can
            // remove a child.
            if (null != parent && parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(view);
            }
        }
    }

    public void showVideo(String tag, DKVideoView videoView) {
        if (showing) return;
        // This must run before addView, because Android throws if the child still has a parent.
        detachFromParent(videoView);
        floatView.addView(videoView);
        ViewGroup.LayoutParams animatorLayoutParams = videoView.getLayoutParams();
        // Only FrameLayout params are widened to fill the window; any other type of layout params
        // is left as it is.
        if (animatorLayoutParams instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) animatorLayoutParams;
            if (lp == null) {
                lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            videoView.setLayoutParams(lp);
        }
        floatView.addToWindow();
        videoViews.put(tag, new WeakReference<>(videoView));
        // If resume notifies the observer at once, showing is still false, so the dismiss it
        // triggers returns without effect.
        videoView.resume();
        currentTag = tag;
        showing = true;
    }

    public void showWebView(String tag, MatchWebView webView) {
        if (showing) return;
        // The web view's rotation, back button and signal are switched off before it moves into
        // the small window.
        webView.setAutoRotateEnabled(false, null);
        detachFromParent(webView);
        webView.hideBackButton();
        webView.setSignalVisible(false);
        floatView.addView(webView);
        ViewGroup.LayoutParams animatorLayoutParams = webView.getLayoutParams();
        if (animatorLayoutParams instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) animatorLayoutParams;
            if (lp == null) {
                lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            webView.setLayoutParams(lp);
        }
        floatView.addToWindow();
        // Unlike the video path, nothing is resumed here. Putting an existing tag replaces its
        // earlier reference.
        webViews.put(tag, new WeakReference<>(webView));
        currentTag = tag;
        showing = true;
    }
}
