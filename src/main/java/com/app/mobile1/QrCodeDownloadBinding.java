package com.app.mobile1;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds the QR image and its text of the view_qr_code_download layout. Both views are required.
 */
public final class QrCodeDownloadBinding implements ViewBinding {
    @NonNull
    public final View root;

    @NonNull
    public final ImageView qrImage;

    @NonNull
    public final TextView descText;

    public QrCodeDownloadBinding(@NonNull View root, @NonNull ImageView qrImage, @NonNull TextView descText) {
        this.root = root;
        this.qrImage = qrImage;
        this.descText = descText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static QrCodeDownloadBinding bind(@NonNull View rootView) {
        int id = R.id.qr_image;
        ImageView qrImage = ViewBindings.findChildViewById(rootView, id);
        if (qrImage != null) {
            id = R.id.desc_text;
            TextView descText = ViewBindings.findChildViewById(rootView, id);
            if (descText != null) {
                return new QrCodeDownloadBinding(rootView, qrImage, descText);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static QrCodeDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_qr_code_download, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
