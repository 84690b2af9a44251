/*
 * Records one glyph's shape groups, width, character, size, style and font family, with a hash
 * built from only the character, font family and style.
 */
package com.app.mobile1;

import androidx.annotation.RestrictTo;

import java.util.List;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class GlyphInfo {
    public final List<ShapeGroupData> shapes;
    public final double width;
    public final char character;
    public final double size;
    public final String style;
    public final String fontFamily;

    public GlyphInfo(List<ShapeGroupData> shapes, char character, double size, double width, String style, String fontFamily) {
        this.shapes = shapes;
        this.character = character;
        this.size = size;
        this.width = width;
        this.style = style;
        this.fontFamily = fontFamily;
    }

    /**
     * The hash is static so it can be computed from the three values without an instance. For 'A'
     * (65) it gives (65*31 + fontFamily.hashCode())*31 + style.hashCode(), with int overflow
     * wrapping. A null fontFamily or style throws NullPointerException.
     */
    public static int computeHash(char character, String fontFamily, String style) {
        return (((0 + character) * 31) + fontFamily.hashCode()) * 31 + style.hashCode();
    }

    public List<ShapeGroupData> getShapes() {
        return this.shapes;
    }

    public double getWidth() {
        return this.width;
    }

    /**
     * Shapes, size and width do not enter the hash, so glyphs differing only in those give equal
     * hashes.
     */
    @Override
    public int hashCode() {
        return computeHash(this.character, this.fontFamily, this.style);
    }
}
