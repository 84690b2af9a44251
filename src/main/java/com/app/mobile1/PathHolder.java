/*
 * One shared, mutable Path for all callers, reachable by field or getter.
 */
package com.app.mobile1;

import android.graphics.Path;

public final class PathHolder {
    public static final Path path = new Path();

    public static final Path getPath() {
        return path;
    }
}
