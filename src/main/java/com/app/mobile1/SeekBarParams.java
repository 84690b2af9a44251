/*
 * Mutable holder that pairs an IndicatorSeekBar with its progress, thumb visibility, label text,
 * text position and tick count; only the bar is set at construction.
 */
package com.app.mobile1;

import com.warkiz.widget.IndicatorSeekBar;

public class SeekBarParams {
    public IndicatorSeekBar seekBar;
    public float progressFloat;
    public boolean showThumb;
    public String labelText;
    public int textPosition;
    public int tickCount;

    public SeekBarParams(IndicatorSeekBar seekBar) {
        this.seekBar = seekBar;
    }
}
