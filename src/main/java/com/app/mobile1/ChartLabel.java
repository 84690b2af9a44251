/*
 * Plain holder for a label's text, text size and text color, with public fields, getters and a
 * toString for logging.
 */
package com.app.mobile1;

public class ChartLabel {
    public String text;
    public int textSize;
    public int textColor;

    public String getText() {
        return text;
    }

    public int getTextColor() {
        return textColor;
    }

    public int getTextSize() {
        return textSize;
    }

    @Override
    public String toString() {
        return "ChartLable{" +
                "text='" + text + '\'' +
                ", textSize=" + textSize +
                ", textColor=" + textColor +
                '}';
    }
}
