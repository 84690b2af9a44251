package com.app.mobile1;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.github.chrisbanes.photoview.PhotoView;

/**
 * One page of the image viewer: the zoomable image of the imgUrl argument.
 */
public class ImagePageFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PhotoView photoView = new PhotoView(inflater.getContext());
        String url = getArguments() == null ? null : getArguments().getString("imgUrl");
        ImageLoader.loadImage(inflater.getContext(), url, photoView);
        return photoView;
    }
}
