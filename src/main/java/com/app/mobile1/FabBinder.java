/*
 * Single-method contract receiving a floating action button and an untyped context object.
 */
package com.app.mobile1;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public interface FabBinder {
    void bind(FloatingActionButton fab, Object context);
}
