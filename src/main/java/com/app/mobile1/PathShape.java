/*
 * A TreeNode that also supplies an android.graphics.Path through getPath.
 */
package com.app.mobile1;

import android.graphics.Path;

public interface PathShape extends TreeNode {

    public Path getPath();

}
