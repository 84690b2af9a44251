package com.app.mobile1;

/**
 * The tag an element is created with: whether it starts on its own line when pretty-printed and
 * whether the whitespace inside it is kept.
 */
public class TaskScheduler2 {
    public boolean formatAsBlock = true;
    public boolean preserveWhitespace = false;

    public boolean formatAsBlock() {
        return formatAsBlock;
    }

    public boolean preserveWhitespace() {
        return preserveWhitespace;
    }
}
