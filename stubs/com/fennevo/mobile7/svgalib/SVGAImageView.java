// Stand-in for the SVGA player view (svgalib), which no registry serves: nothing is animated; a
// load reports onError and a started play finishes at once with onFinished.
package com.fennevo.mobile7.svgalib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.app.mobile1.SvgaCallback;

/**
 * Stand-in for the SVGA player view: an ImageView that shows the drawable it is given and
 * renders no animation. A started play ends at once, on the main thread, with onFinished.
 */
public class SVGAImageView extends ImageView {

    private SvgaCallback callback;
    private boolean animating;

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallback(SvgaCallback callback) {
        this.callback = callback;
    }

    /** Whether a play is running. */
    public boolean isAnimating() {
        return animating;
    }

    /** Starts a play; it finishes on the next main-thread turn. */
    public void startAnimation() {
        animating = true;
        post(() -> {
            if (!animating) return;
            animating = false;
            if (callback != null) callback.onFinished();
        });
    }

    /** Stops a play. */
    public void e() {
        animating = false;
    }

    /** Stops a play and, with clear, drops the drawable. */
    public void stopAnimation(boolean clear) {
        animating = false;
        if (clear) setImageDrawable(null);
    }
}
