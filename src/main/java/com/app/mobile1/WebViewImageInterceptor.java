/*
 * Produces WebView responses for image URLs, chosen by an extension found anywhere in the URL.
 * JPEG, PNG and WebP are loaded as bitmaps through Glide and re-encoded, while GIF is fetched as
 * raw bytes. Anything else goes through a shared DiskLruCache keyed by a URL signature; on a miss,
 * an OkHttp download feeds a pipe that the returned response reads while the bytes are also
 * cached. Failures print and return null.
 */
package com.app.mobile1;

import com.jakewharton.disklrucache.DiskLruCache;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import android.graphics.Bitmap;
import android.webkit.WebResourceResponse;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.util.Locale;
import java.util.concurrent.Future;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 拦截WebView的图片请求：常见格式经Glide加载，其他地址先查磁盘缓存，未命中时下载并写入缓存
 */
public class WebViewImageInterceptor {

    public static volatile WebViewImageInterceptor instance = null;
    /**
     * The whole URL must end in one of these extensions; isImageUrl lowercases first, so "a/b.PNG"
     * matches while "a.png?x=1" does not.
     */
    public static final Pattern IMAGE_PATTERN = Pattern.compile(".*?(gif|jpeg|png|jpg|bmp|webp|ico|GIF|JPEG|PNG|JPG|BMP|WEBP|ICO)");
    /**
     * Static and shared by all instances; null until the first URL reaches the cache branch.
     */
    public static DiskLruCache diskCache;

    public OkHttpClient httpClient = new OkHttpClient();

    public static DiskLruCache getDiskCache() {
        return diskCache;
    }

    public static WebViewImageInterceptor getInstance() {
        if (instance == null) {
            synchronized (WebViewImageInterceptor.class) {
                if (instance == null) {
                    instance = new WebViewImageInterceptor();
                }
            }
        }
        return instance;
    }

    public static boolean isImageUrl(String url) {
        if (url == null || url.trim().length() == 0) {
            return false;
        }

        url = url.toLowerCase(Locale.ROOT);
        Matcher m = IMAGE_PATTERN.matcher(url);
        return m.matches();
    }

    public final InputStream toInputStream(Bitmap bitmap, Bitmap.CompressFormat format) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(format, 80, baos);
        byte[] byteArray = baos.toByteArray();
        return new ByteArrayInputStream(byteArray);
    }

    public WebResourceResponse interceptImageRequest(final String url) {
        try {
            WebResourceResponse response = null;
            // Matching uses contains, so ".jpg" anywhere counts, e.g. in a query string; checks
            // run in the order jpg/jpeg, png, webp, gif.
            if (url.toLowerCase(Locale.ROOT).contains(".jpg")
                    || url.toLowerCase(Locale.ROOT).contains(".jpeg")) {
                Future<Bitmap> future = Glide.with(AppContext.getContext()).asBitmap().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).load(url).submit();
                // future.get() blocks the calling thread until Glide finishes; a failure throws
                // into the outer catch and yields null.
                Bitmap bitmap = future.get();
                response = new WebResourceResponse("image/jpg", "UTF-8", toInputStream(bitmap, Bitmap.CompressFormat.JPEG));
            } else if (url.toLowerCase(Locale.ROOT).contains(".png")) {
                Future<Bitmap> future = Glide.with(AppContext.getContext()).asBitmap().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).load(url).submit();
                Bitmap bitmap = future.get();
                response = new WebResourceResponse("image/png", "UTF-8", toInputStream(bitmap, Bitmap.CompressFormat.PNG));
            } else if (url.toLowerCase(Locale.ROOT).contains(".webp")) {
                Future<Bitmap> future = Glide.with(AppContext.getContext()).asBitmap().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).load(url).submit();
                Bitmap bitmap = future.get();
                response = new WebResourceResponse("image/webp", "UTF-8", toInputStream(bitmap, Bitmap.CompressFormat.WEBP));
            } else if (url.toLowerCase(Locale.ROOT).contains(".gif")) {
                // GIF stays as encoded bytes, so animation is kept, where a bitmap would hold one
                // frame.
                Future<byte[]> future = Glide.with(AppContext.getContext()).as(byte[].class).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).load(url).decode(GifDrawable.class).submit();
                byte[] gifBytes = future.get();
                response = new WebResourceResponse("image/gif", "UTF-8", new ByteArrayInputStream(gifBytes));
            } else {
                // The class lock makes the lazy open happen once across threads, with a 200 MiB
                // limit, one value per entry and app version 1.
                synchronized (WebViewImageInterceptor.class) {
                    if (diskCache == null) {
                        diskCache = DiskLruCache.open(new File(AppContext.getContext().getCacheDir(),
                                "webviewImage/"), 1, 1, 1024L * 1024L * 200L);
                    }
                }
                // The pipe lets the response be returned at once while the download callback
                // writes into it later; the reader sees end of stream once the writer closes.
                PipedOutputStream outputStream = new PipedOutputStream();
                InputStream inputStream = new PipedInputStream(outputStream);
                // The signature is lowercased because DiskLruCache keys allow only lowercase
                // letters, digits, '_' and '-'.
                String key = SignUtils.sign(url).toLowerCase();
                DiskLruCache.Snapshot snapshot = diskCache.get(key);
                if (snapshot != null) {
                    // A hit replaces the unused pipe with the cached entry's stream.
                    inputStream = snapshot.getInputStream(0);
                } else {
                    Request request = new Request.Builder()
                            .url(url)
                            .build();
                    httpClient.newCall(request).enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            try {
                                // Closing the writer on failure ends the reader's stream instead
                                // of leaving it waiting.
                                outputStream.close();
                            } catch (IOException ignored) {
                            }
                        }

                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            try {
                                byte[] bytes = response.body().bytes();
                                Bitmap bitmap = BitmapUtils.decode(bytes);
                                int width = DisplayUtils.getScreenWidth(AppContext.getContext());
                                // Height keeps the aspect ratio at screen width, e.g. a 1080
                                // screen and a 540x300 image give 1080x600.
                                int height = (int) (1.0 * DisplayUtils.getScreenWidth(AppContext.getContext()) / bitmap.getWidth() * bitmap.getHeight());
                                bitmap = BitmapUtils.scale(bitmap, width, height);
                                // 非GIF数据统一转为WEBP
                                if (bytes[0] != 'G' || bytes[1] != 'I' || bytes[2] != 'F') {
                                    bytes = BitmapUtils.compress(bitmap, Bitmap.CompressFormat.WEBP);
                                }
                                // The pipe is written and closed before the cache edit, so the
                                // reader is released without waiting for disk.
                                outputStream.write(bytes);
                                outputStream.close();
                                DiskLruCache.Editor edit = getDiskCache().edit(key);
                                try {
                                    OutputStream outputStream = edit.newOutputStream(0);
                                    try {
                                        outputStream.write(bytes);
                                    } finally {
                                        outputStream.close();
                                    }
                                } catch (IOException e) {
                                    // A failed write aborts the edit so no partial entry is
                                    // committed, and the error reaches the outer catch.
                                    edit.abort();
                                    throw e;
                                }
                                edit.commit();
                            } catch (Exception e) {
                                e.printStackTrace();
                                outputStream.close();
                            }
                        }
                    });
                }
                // Returned right away for both hit and miss; on a miss the stream fills as the
                // download completes.
                response = new WebResourceResponse("image/png", "UTF-8", inputStream);

            }
            return response;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
