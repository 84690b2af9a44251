// Stand-in for the custom image view library (customimageviewlib), which no registry serves: a
// plain ImageView.
package com.fennevo.mobile7.customimageviewlib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Stand-in for the custom image view library's view: a plain ImageView.
 */
public class CustomImageView extends ImageView {

    public CustomImageView(Context context) {
        super(context);
    }

    public CustomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
