package com.app.mobile1;

/**
 * Combines one value of each of two sources into one result.
 */
public interface CombineFunction<A, B, R> {
    R apply(A first, B second) throws Exception;
}
