/*
 * Shows a QR code with a caption and switches between a large and a small size for the
 * QrCodeViewTarget contract. showQrCode sets the caption and location right away, then builds the
 * bitmap on a background executor. When a logo URL is given, the logo is fetched synchronously
 * with Glide before the code is drawn. The result is delivered on the main thread into qrImage and
 * kept in qrBitmap, so showBig/showSmall can reapply it after resizing. Subscriptions are
 * collected in a CompositeDisposable that is disposed on detach.
 */
package com.fennevo.mobile.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.dueeeke.videocontroller.QrCodeViewTarget;
import com.app.mobile1.ApiObservable;
import com.app.mobile1.AppContext;
import com.app.mobile1.CancellableObserver;
import com.app.mobile1.CompositeDisposable;
import com.app.mobile1.Disposable;
import com.app.mobile1.QrCodeDownloadBinding;
import com.app.mobile1.QrCodeRenderer;
import com.app.mobile1.DimenUtils;
import com.app.mobile1.ThreadPools;
import com.app.mobile1.AndroidSchedulers;
import com.app.mobile1.ValueObserver;

public class QrCodeDownloadView extends LinearLayout implements QrCodeViewTarget {

    public Bitmap qrBitmap;
    public QrCodeDownloadBinding binding;
    public CompositeDisposable disposables;
    public int bigWidth, bigHeight;
    public int normalWidth, normalHeight;

    public QrCodeDownloadView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public QrCodeDownloadView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public QrCodeDownloadView(@NonNull Context context,
                              @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Must run off the main thread because Glide's submit().get() blocks until the logo loads.
     * Each emission first checks isDisposed, so a cancelled subscription gets neither a result nor
     * an error. A null bitmap from the renderer and any exception are both reported through
     * onError.
     */
    public static void createQrBitmap(String logoUrl, String content,
                                      CancellableObserver emitter) throws Exception {
        try {
            Bitmap logoBitmap = null;
            if (!TextUtils.isEmpty(logoUrl)) {
                logoBitmap = Glide.with(AppContext.getContext())
                        .asBitmap()
                        .load(logoUrl).submit().get();
            }
            // The QR code is rendered at 61dp converted to pixels, with the logo (or null when
            // there is no URL) passed in.
            Bitmap bitmap = QrCodeRenderer.generateQrCodeWithLogo(content,
                    logoBitmap, DimenUtils.dpToPx(61));
            if (bitmap != null) {
                if (!emitter.isDisposed()) {
                    emitter.onNext(bitmap);
                }
            } else {
                if (!emitter.isDisposed()) {
                    emitter.onError(new Exception("创建二维码失败"));
                }
            }
        } catch (Exception e) {
            if (!emitter.isDisposed()) {
                emitter.onError(e);
            }
        }
    }

    /**
     * Inflates the layout into this view and converts the two size presets to pixels once: 68×84dp
     * for large and 42×52dp for normal.
     */
    public final void init(Context context) {
        binding = QrCodeDownloadBinding.inflate(LayoutInflater.from(context),
                this, true);
        disposables = new CompositeDisposable();
        bigWidth = DimenUtils.dpToPx(68);
        bigHeight = DimenUtils.dpToPx(84);
        normalWidth = DimenUtils.dpToPx(42);
        normalHeight = DimenUtils.dpToPx(52);
    }

    @Override
    public int getBigHeight() {
        return bigHeight;
    }

    @Override
    public int getBigWidth() {
        return bigWidth;
    }

    @Override
    public int getNormalHeight() {
        return normalHeight;
    }

    @Override
    public int getNormalWidth() {
        return normalWidth;
    }

    @Override
    public View getView() {
        return this;
    }

    public void showQrCode(String content, String logoUrl, String desc, String location) {
        binding.descText.setText(desc);
        // The caption and location change immediately, while the image updates only when the
        // background task delivers a bitmap.
        this.location = location;
        ApiObservable.<Bitmap>create(emitter -> createQrBitmap(logoUrl, content, emitter))
                .subscribeOn(ThreadPools.getExecutor())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ValueObserver<Bitmap>() {
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure is only logged, so any previously shown QR image stays in
                        // place.
                        Log.e("PCLiveVM", "onError: ", e);
                    }

                    @Override
                    public void onNext(Bitmap bitmap) {
                        qrBitmap = bitmap;
                        if (qrBitmap != null) {
                            binding.qrImage.setImageBitmap(qrBitmap);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the subscription lets onDetachedFromWindow cancel a QR build
                        // that is still running.
                        disposables.add(d);
                    }
                });
    }

    public String location;

    @Override
    public String getLocation() {
        return location;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // After disposing, a new container replaces the old one, so subscriptions made after the
        // view is reattached are tracked on their own.
        disposables.dispose();
        disposables = new CompositeDisposable();
    }

    @Override
    public void showBig() {
        // Casting to MarginLayoutParams assumes the root already has layout params of that type
        // from its parent.
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) binding.getRoot().getLayoutParams();
        lp.width = bigWidth;
        lp.height = bigHeight;
        ViewGroup.LayoutParams clp = binding.qrImage.getLayoutParams();
        // The image view's params are changed in place. They take effect through the
        // setLayoutParams call on the root at the end.
        clp.width = DimenUtils.dpToPx(62);
        clp.height = DimenUtils.dpToPx(62);
        // The cached bitmap is set again so the resized image view shows it.
        if (qrBitmap != null) {
            binding.qrImage.setImageBitmap(qrBitmap);
        }
        binding.descText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        binding.getRoot().setLayoutParams(lp);
    }

    @Override
    public void showSmall() {
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) binding.getRoot().getLayoutParams();
        lp.width = normalWidth;
        lp.height = normalHeight;
        ViewGroup.LayoutParams clp = binding.qrImage.getLayoutParams();
        // The small preset shrinks the image to 38dp and, below, the caption to 7dp.
        clp.width = DimenUtils.dpToPx(38);
        clp.height = DimenUtils.dpToPx(38);
        if (qrBitmap != null) {
            binding.qrImage.setImageBitmap(qrBitmap);
        }
        binding.descText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 7);
        binding.getRoot().setLayoutParams(lp);
    }
}
