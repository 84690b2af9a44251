/*
 * Preloads images with Glide on a background task and keeps them in a static, process-wide map
 * from URL to WeakReference<Drawable>. Later lookups through getCachedDrawable are synchronous.
 * loadDrawables walks the requests in order and skips any URL whose reference still holds a
 * drawable. For every other URL it blocks on Glide's load, stores the result, and finally hands
 * the caller's target to the callback through ThreadRunner. Entries are weak, so a drawable
 * nothing else holds can be collected, and a lookup can then return null even after a successful
 * load.
 */
package com.app.mobile1;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.TextView;

import com.fennevo.mobile.baselib.data.live.ChatMsgBody;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 图片缓存器，在子线程预加载图片并以弱引用缓存，之后可同步获取已缓存的图片。
 */
public class DrawableCache {
    /**
     * Static, so every DrawableCache instance shares one map. Single get and put calls are
     * synchronized, but the check-then-load in loadDrawables is not atomic. Two loads of one URL
     * running at once can both fetch it, and the later put replaces the earlier entry.
     */
    public static Map<String, WeakReference<Drawable>> drawableCache = Collections.synchronizedMap(new HashMap<String, WeakReference<Drawable>>());
    public Context context;

    /**
     * @param context 用于图片加载
     */
    public DrawableCache(Context context) {
        this.context = context;
    }

    /**
     * Returns the raw Map, so callers cast values themselves, as the task does with WeakReference.
     */
    public static Map getCache() {
        return drawableCache;
    }

    public static Context getContext(DrawableCache cache) {
        return cache.context;
    }

    /**
     * 安全dispose事件，避免空指针异常
     * @param disposable 事件
     */
    public void disposeSafely(Disposable disposable) {
        try {
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
    }

    /**
     * 获取已缓存的图片
     * @param url 图片url
     * @return 如果获取不到图片，则返回null
     */
    public Drawable getCachedDrawable(String url) {
        // A null or empty URL returns null without touching the map.
        if (!TextUtils.isEmpty(url)) {
            WeakReference<Drawable> reference = drawableCache.get(url);
            if (reference != null) {
                // Null when the drawable was collected; the stale entry stays in the map until a
                // later load for that URL overwrites it.
                return reference.get();
            }
        }
        return null;
    }

    /**
     * @param requests        图片缓存请求队列
     * @param target          请求缓存成功后需要返回的对象
     * @param resultCallback4    请求结果回调
     */
    public Disposable loadDrawables(final List<ImageRequest> requests, final DrawableTarget target,
                                     ResultCallback4<DrawableTarget> resultCallback4) {
        // With no requests no task starts, null is returned, and the callback is never called;
        // requests itself must be non-null.
        if (requests.isEmpty()) {
            return null;
        }
        SubThreadTask<DrawableTarget> task = new SubThreadTask<DrawableTarget>() {
            @Override
            public DrawableTarget onSubThread() throws Exception {
                // Loads run one after another on the worker thread. A URL listed twice is fetched
                // once, as long as the first drawable is still reachable when the second request
                // comes up.
                for (ImageRequest request : requests) {
                    if (request != null && !TextUtils.isEmpty(request.getUrl())) {
                        if (getCache().get(request.getUrl()) != null
                                && ((WeakReference) getCache().get(request.getUrl())).get() != null) {
                            // 缓存已存在
                            continue;
                        }
                        try {
                            // submit(width, height).get() blocks until Glide finishes, which is
                            // why this runs inside SubThreadTask and not on the caller's thread.
                            Drawable drawable = com.bumptech.glide.Glide.with(getContext(DrawableCache.this)).asDrawable()
                                    .load(request.getUrl()).submit(request.getWidth(), request.getHeight()).get();
                            if (drawable != null) {
                                getCache().put(request.getUrl(), new WeakReference<>(drawable));
                            }
                        } catch (Exception e) {
                            // A failed URL is logged and gets no entry; the loop goes on with the
                            // next request.
                            e.printStackTrace();
                        }
                    }
                }
                // The target comes back unchanged even if some or all loads failed. The callback
                // can't tell which URLs succeeded and has to ask getCachedDrawable for each one.
                return target;
            }
        };
        // The returned Disposable can be passed to disposeSafely.
        return ThreadRunner.execute(task, resultCallback4);
    }

    /**
     * 请求对象
     */
    public static class ImageRequest {
        public String url;
        public int width;
        public int height;

        /**
         * width and height are handed to Glide's submit as the requested size of the loaded
         * drawable.
         */
        public ImageRequest(String url, int width, int height) {
            this.url = url;
            this.width = width;
            this.height = height;
        }

        public int getHeight() {
            return height;
        }

        public String getUrl() {
            // The URL passes through StringUtils2.safeString before the emptiness check and the
            // cache lookup.
            return StringUtils2.safeString(url);
        }

        public int getWidth() {
            return width;
        }
    }

    /**
     * 请求成功后返回的对象
     */
    public static class DrawableTarget {
        public TextView textView;
        public ChatMsgBody body;
        public int position;

        public DrawableTarget(TextView textView, ChatMsgBody body, int position) {
            this.textView = textView;
            this.body = body;
            this.position = position;
        }

        /**
         * Leaves textView and body null; the target is only carried through and returned to the
         * callback.
         */
        public DrawableTarget(int position) {
            this.position = position;
        }
    }
}
