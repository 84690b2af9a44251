/*
 * Declares a hook that builds a View from a tag name and attributes in a given context.
 */
package com.app.mobile1;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public interface ViewFactory {

    View createView(Context context, String name, AttributeSet attrs);
}
