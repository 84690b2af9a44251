/*
 * Loads a URL image through Glide into one of the four compound drawable sides of a PowerTextView,
 * and shows DrawableIds.image_placeholder while loading, after a failure and when the request is
 * cleared. Each load method reads its side's DrawableInfo for the decode size and builds options
 * that use the placeholder image for both the placeholder and the error slot. It then starts a
 * request whose anonymous DrawableTarget writes the result of every callback into the same side
 * through setDrawableLeft, setDrawableTop, setDrawableRight or setDrawableBottom. The four methods
 * differ only in that getter and setter pair, so a change to one usually belongs in all four.
 */
package com.fennevo.mobile.widget;

import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.app.mobile1.DrawableIds;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.target.ViewTarget;

/**
 * 基于glide的文字图片加载器
 */
public class PlainDrawableLoader implements PowerTextView.ImageLoader{

    @Override
    public void loadLeftDrawable(String url, PowerTextView textView) {
        PowerTextView.DrawableInfo di = textView.getDrawablesLeft();
        // One resource serves as both placeholder and error image, so a failed URL looks the same
        // as one still loading; override fixes the decoded size to the side's width and height.
        RequestOptions options = new RequestOptions()
                .placeholder(DrawableIds.image_placeholder)
                .error(DrawableIds.image_placeholder)
                .override(di.width, di.height);
        Glide.with(textView).load(url).apply(options).into(new DrawableTarget(textView) {

            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                // Records whether the callback runs on the main looper before the drawable is set
                // on the view.
                Log.e("PowerTextView", "onResourceReady: isMain:" + (Looper.getMainLooper() == Looper.myLooper()));
                getView().setDrawableLeft(resource);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // errorDrawable is declared nullable; a null value leaves the current left
                // drawable untouched instead of clearing it.
                if (errorDrawable != null) {
                    getView().setDrawableLeft(errorDrawable);
                }
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
                // Glide calls this when it releases the request, e.g. when a new load starts on
                // the same target view; the placeholder is shown in place of the drawable from the
                // cleared request.
                if (placeholder != null) {
                    getView().setDrawableLeft(placeholder);
                }
            }
        });
    }

    @Override
    public void loadTopDrawable(String url, PowerTextView textView) {
        PowerTextView.DrawableInfo di = textView.getDrawablesTop();
        // Same options as the left side; only the DrawableInfo getter differs.
        RequestOptions options = new RequestOptions()
                .placeholder(DrawableIds.image_placeholder)
                .error(DrawableIds.image_placeholder)
                .override(di.width, di.height);
        // Success, failure and clearing all go to setDrawableTop, so the top side always shows
        // either the image or the placeholder.
        Glide.with(textView).load(url).apply(options).into(new DrawableTarget(textView) {

            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                getView().setDrawableTop(resource);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                if (errorDrawable != null) {
                    getView().setDrawableTop(errorDrawable);
                }
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
                if (placeholder != null) {
                    getView().setDrawableTop(placeholder);
                }
            }
        });
    }

    @Override
    public void loadRightDrawable(String url, PowerTextView textView) {
        PowerTextView.DrawableInfo di = textView.getDrawablesRight();
        // Same options as the other sides, sized from the right side's DrawableInfo.
        RequestOptions options = new RequestOptions()
                .placeholder(DrawableIds.image_placeholder)
                .error(DrawableIds.image_placeholder)
                .override(di.width, di.height);
        Glide.with(textView).load(url).apply(options).into(new DrawableTarget(textView) {

            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                getView().setDrawableRight(resource);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                if (errorDrawable != null) {
                    getView().setDrawableRight(errorDrawable);
                }
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
                if (placeholder != null) {
                    getView().setDrawableRight(placeholder);
                }
            }
        });
    }

    @Override
    public void loadBottomDrawable(String url, PowerTextView textView) {
        PowerTextView.DrawableInfo di = textView.getDrawablesBottom();
        // Same options as the other sides, sized from the bottom side's DrawableInfo.
        RequestOptions options = new RequestOptions()
                .placeholder(DrawableIds.image_placeholder)
                .error(DrawableIds.image_placeholder)
                .override(di.width, di.height);
        Glide.with(textView).load(url).apply(options).into(new DrawableTarget(textView) {

            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                getView().setDrawableBottom(resource);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                if (errorDrawable != null) {
                    getView().setDrawableBottom(errorDrawable);
                }
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
                if (placeholder != null) {
                    getView().setDrawableBottom(placeholder);
                }
            }
        });
    }

    /**
     * Adds nothing to ViewTarget except fixing the view type to PowerTextView; onResourceReady
     * stays abstract, and each anonymous subclass also handles failure and clearing itself.
     */
    public abstract static class DrawableTarget extends ViewTarget<PowerTextView, Drawable> {

        public DrawableTarget(@NonNull PowerTextView view) {
            super(view);
        }

    }
}
