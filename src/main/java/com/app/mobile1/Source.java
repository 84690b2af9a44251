package com.app.mobile1;

/**
 * A source that a {@link SourceMerger} combines with others.
 */
public interface Source {
}
