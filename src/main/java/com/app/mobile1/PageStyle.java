package com.app.mobile1;

/**
 * The look of a guide page that a GuideBuilder may carry; no guide sets one here.
 */
public class PageStyle {
}
