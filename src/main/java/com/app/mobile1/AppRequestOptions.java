package com.app.mobile1;

import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class AppRequestOptions extends RequestOptions {

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions a(@NonNull GlideRequestOptions<?> options) {
        return (AppRequestOptions) super.a(options);
    }

    @Override
    @CheckResult
    public AppRequestOptions clone() {
        // The cast holds only if the parent clone creates an instance of the runtime class.
        return (AppRequestOptions) super.clone();
    }

    @Override
    @NonNull
    public AppRequestOptions b() {
        return (AppRequestOptions) super.b();
    }

    @Override
    @NonNull
    public AppRequestOptions P() {
        return (AppRequestOptions) super.P();
    }

    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions Q() {
        return (AppRequestOptions) super.Q();
    }

    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions R() {
        return (AppRequestOptions) super.R();
    }

    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions S() {
        return (AppRequestOptions) super.S();
    }

    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions V(int width, int height) {
        return (AppRequestOptions) super.V(width, height);
    }


    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions W(@DrawableRes int resourceId) {
        return (AppRequestOptions) super.W(resourceId);
    }

    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions X(@Nullable Drawable drawable) {
        return (AppRequestOptions) super.X(drawable);
    }

    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions Y(@NonNull Priority priority) {
        return (AppRequestOptions) super.Y(priority);
    }

    @NonNull
    @Override
    @CheckResult
    public <Y> AppRequestOptions d0(@NonNull GlideOptionKey<Y> option, @NonNull Y value) {
        return (AppRequestOptions) super.d0(option, value);
    }

    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions e0(@NonNull CacheKey key) {
        return (AppRequestOptions) super.e0(key);
    }

    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions f0(@FloatRange(from = 0, to = 1) float sizeMultiplier) {
        // The multiplier must lie between 0 and 1 inclusive, as the annotation declares.
        return (AppRequestOptions) super.f0(sizeMultiplier);
    }

    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions g0(boolean skipMemoryCache) {
        return (AppRequestOptions) super.g0(skipMemoryCache);
    }

    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions i0(@NonNull ImageTransform<Bitmap> transformation) {
        return (AppRequestOptions) super.i0(transformation);
    }

    @Override
    @NonNull
    @SafeVarargs
    @CheckResult
    public final AppRequestOptions l0(@NonNull ImageTransform<Bitmap>... transformations) {
        // The method must stay final, because Java allows @SafeVarargs on an instance method only
        // when it is final or private.
        return (AppRequestOptions) super.l0(transformations);
    }

    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions m0(boolean isTransformationRequired) {
        return (AppRequestOptions) super.m0(isTransformationRequired);
    }

    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions f(@NonNull Class<?> clazz) {
        return (AppRequestOptions) super.f(clazz);
    }

    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions g(@NonNull GlideDownsampleStrategy strategy) {
        return (AppRequestOptions) super.g(strategy);
    }

    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions h() {
        return (AppRequestOptions) super.h();
    }

    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions i(@NonNull GlideDiskCacheStrategy diskCacheStrategy) {
        return (AppRequestOptions) super.i(diskCacheStrategy);
    }

    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions j(@DrawableRes int resourceId) {
        return (AppRequestOptions) super.j(resourceId);
    }

    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions k(@Nullable Drawable drawable) {
        return (AppRequestOptions) super.k(drawable);
    }
}
