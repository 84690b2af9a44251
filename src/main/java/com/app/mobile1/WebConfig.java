package com.app.mobile1;

/**
 * Web page settings. An empty title lets the web page show the title of the loaded page.
 */
public class WebConfig {
    public static final String DEFAULT_TITLE = "";
}
