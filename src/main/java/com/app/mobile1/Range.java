package com.app.mobile1;

/**
 * A span from start to end, both ends included.
 */
public interface Range extends Comparable {
    int getStart();

    int getEnd();
}
