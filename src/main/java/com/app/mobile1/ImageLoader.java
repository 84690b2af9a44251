package com.app.mobile1;

import android.widget.ImageView;

public interface ImageLoader {
    /**
     * circle asks for round display. How it is drawn is left to the implementation.
     */
    void loadImage(String url, ImageView imageView, boolean circle);
}
