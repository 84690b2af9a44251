package com.app.mobile1;

/**
 * 常量支持
 */
public final class AppConstants4 {
}
