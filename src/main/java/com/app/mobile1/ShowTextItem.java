/*
 * Holds one string and returns it as the text to show.
 */
package com.app.mobile1;

public class ShowTextItem implements ShowTextProvider {
    public String text;

    public ShowTextItem(String s) {
        text = s;
    }

    @Override
    public String getShowText() {
        return text;
    }

}
