package com.app.mobile1;

/**
 * A region of timed text: where its cues are placed (fractions of the viewport), their anchors,
 * their width and height, and the text size that cues placed in it take.
 */
public final class Style {

    public final String id;
    public final float position;
    public final float line;
    public final int lineType;
    public final int lineAnchor;
    public final float width;
    public final float height;
    public final int textSizeType;
    public final float textSize;

    public Style(String id, float position, float line, int lineType, int lineAnchor, float width,
                 float height, int textSizeType, float textSize) {
        this.id = id;
        this.position = position;
        this.line = line;
        this.lineType = lineType;
        this.lineAnchor = lineAnchor;
        this.width = width;
        this.height = height;
        this.textSizeType = textSizeType;
        this.textSize = textSize;
    }
}
