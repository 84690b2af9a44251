/*
 * Maps three fully qualified view class names to skin-aware tab layout and title bar widgets,
 * built with the same context and attributes.
 */
package com.app.mobile1;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;

import com.github.zalsabex.flycotablayout.widget.SkinCommonTitleBar;
import com.github.zalsabex.flycotablayout.widget.SkinSlidingTabLayout;
import com.github.zalsabex.flycotablayout.widget.SkinSlidingTabLayout2;

public class SkinViewInflater implements ViewFactory {
    @Override
    public View createView(@NonNull Context context, String viewName, @NonNull AttributeSet attrs) {

        View view = null;
        switch (viewName) {

            case "com.fennevo.mobile.common.widget.ScoreInfoTabLayout":
                view = new SkinSlidingTabLayout2(context, attrs);
                break;

            case "com.flyco.tablayout.SlidingTabLayout":
                view = new SkinSlidingTabLayout(context, attrs);
                break;
            case "com.fennevo.mobile.common.widget.CommonTitleBar":
                view = new SkinCommonTitleBar(context, attrs);
                break;

        }
        // Names outside the three cases return null; a null viewName would throw from the string
        // switch.
        return view;
    }
}
