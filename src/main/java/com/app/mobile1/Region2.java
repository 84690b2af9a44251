package com.app.mobile1;

import android.graphics.Typeface;
import android.text.Layout;

/**
 * Text style of a subtitle node: font family, colours, size and decorations. A value that is not
 * set is -1 (or null), and merge fills only those from another style.
 */
public final class Region2 {
    public static final int UNSPECIFIED = -1;

    public String typeface;
    public int foregroundColor;
    public boolean hasForegroundColor;
    public int backgroundColor;
    public boolean hasBackgroundColor;
    public int strikethrough = UNSPECIFIED;
    public int underline = UNSPECIFIED;
    public int bold = UNSPECIFIED;
    public int italic = UNSPECIFIED;
    /** 1 dip, 2 a ratio, 3 a percentage. */
    public int sizeUnit = UNSPECIFIED;
    public float size;
    public Layout.Alignment alignment;

    /** Typeface style of the bold and italic flags, or -1 when neither is set. */
    public int getStyle() {
        if (bold == UNSPECIFIED && italic == UNSPECIFIED) {
            return UNSPECIFIED;
        }
        return (bold == 1 ? Typeface.BOLD : Typeface.NORMAL) | (italic == 1 ? Typeface.ITALIC : Typeface.NORMAL);
    }

    public boolean isStrikethrough() {
        return strikethrough == 1;
    }

    public boolean isUnderline() {
        return underline == 1;
    }

    public boolean hasForegroundColor() {
        return hasForegroundColor;
    }

    public int getForegroundColor() {
        return foregroundColor;
    }

    public boolean hasBackgroundColor() {
        return hasBackgroundColor;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public String getTypeface() {
        return typeface;
    }

    public Layout.Alignment getAlignment() {
        return alignment;
    }

    public int getSizeUnit() {
        return sizeUnit;
    }

    public float getSize() {
        return size;
    }

    /** Takes from other each value that this style has not set; a null other changes nothing. */
    public Region2 merge(Region2 other) {
        if (other == null) {
            return this;
        }
        if (!hasForegroundColor && other.hasForegroundColor) {
            foregroundColor = other.foregroundColor;
            hasForegroundColor = true;
        }
        if (!hasBackgroundColor && other.hasBackgroundColor) {
            backgroundColor = other.backgroundColor;
            hasBackgroundColor = true;
        }
        if (typeface == null) {
            typeface = other.typeface;
        }
        if (strikethrough == UNSPECIFIED) {
            strikethrough = other.strikethrough;
        }
        if (underline == UNSPECIFIED) {
            underline = other.underline;
        }
        if (bold == UNSPECIFIED) {
            bold = other.bold;
        }
        if (italic == UNSPECIFIED) {
            italic = other.italic;
        }
        if (sizeUnit == UNSPECIFIED) {
            sizeUnit = other.sizeUnit;
            size = other.size;
        }
        if (alignment == null) {
            alignment = other.alignment;
        }
        return this;
    }
}
