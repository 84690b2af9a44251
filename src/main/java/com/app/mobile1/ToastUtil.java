package com.app.mobile1;

/**
 * The same toasts as ToastUtils, under the name that part of the code calls.
 */
public class ToastUtil extends ToastUtils {
}
