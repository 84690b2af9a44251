/*
 * A Banner view that also implements Refreshable, so it can be passed to code expecting that
 * interface. Its setAdapter override hands the adapter to Banner unchanged and returns whatever
 * Banner returns.
 */
package com.fennevo.mobile.main.home.adapter;

import android.content.Context;
import android.util.AttributeSet;

import com.app.mobile1.Refreshable;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;

public class FlipperBanner extends Banner implements Refreshable {
    /**
     * The shorter constructors chain down to the three-argument one, supplying null attributes and
     * then default style 0.
     */
    public FlipperBanner(Context context) {
        this(context, null);
    }

    public FlipperBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlipperBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void refresh() {

    }

    @Override
    public Banner setAdapter(BannerAdapter adapter) {
        return super.setAdapter(adapter);
    }
}
