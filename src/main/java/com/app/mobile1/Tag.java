package com.app.mobile1;

/**
 * Identifies where an ImageRequest comes from.
 */
public interface Tag {
}
