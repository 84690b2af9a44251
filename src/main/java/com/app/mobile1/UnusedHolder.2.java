package com.app.mobile1;

/**
 * 空的占位类
 */
public final class UnusedHolder {
}
