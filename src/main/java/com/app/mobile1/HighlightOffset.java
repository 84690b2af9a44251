package com.app.mobile1;

/**
 * The tip that a guide highlight places beside its area; no highlight sets one here.
 */
public class HighlightOffset {
}
