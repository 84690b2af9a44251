package com.app.mobile1;

import androidx.annotation.RestrictTo;

/**
 * 基础的Marker，空壳，无其他功能。
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public abstract class BaseMarker {}
