package com.app.mobile1;

/**
 * 空壳类
 */
public final class EmptyMarker3 {
}
