/*
 * Adds a skinnable thumb drawable on top of SkinProgressBarHelper's handling. loadFromAttributes
 * reads the thumb resource id from the view's AppCompatSeekBar styled attributes and then calls
 * applySkin. applySkin runs the id through ColorUtils2.sanitizeColor and, when the result is
 * non-zero, reloads the drawable through SkinResources, so later applySkin calls re-resolve the
 * same id.
 */
package com.app.mobile1;

import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class SeekBarHelper extends SkinProgressBarHelper {
    public final SeekBar seekBar;
    public int thumbResId = 0;

    public SeekBarHelper(SeekBar seekBar) {
        super(seekBar);
        this.seekBar = seekBar;
    }

    @Override
    public void applySkin() {
        super.applySkin();
        // A result of 0 leaves the seek bar's current thumb unchanged.
        this.thumbResId = ColorUtils2.sanitizeColor(this.thumbResId);
        if (this.thumbResId != 0) {
            this.seekBar.setThumb(SkinResources.getDrawable(this.seekBar.getContext(), this.thumbResId));
        }

    }

    @Override
    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        super.loadFromAttributes(attrs, defStyleAttr);
        TypedArray a = this.seekBar.getContext().obtainStyledAttributes(attrs, StyleableRes.AppCompatSeekBar, defStyleAttr, 0);
        this.thumbResId = a.getResourceId(StyleableRes.AppCompatSeekBar_android_thumb, 0);
        // The TypedArray is recycled once the id has been read, before applySkin runs.
        a.recycle();
        this.applySkin();
    }
}
