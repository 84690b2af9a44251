/*
 * Collects the settings for a guide overlay through chained setters that return this: the host
 * activity or fragment, the pages, a label, a layout callback and an overlay type. show() checks
 * them with validate() and hands the whole builder to a Controller, which displays the guide.
 */
package com.app.mobile1;

import android.app.Activity;
import android.app.Fragment;
import android.text.TextUtils;
import android.view.View;

import com.app.hubert.guide.core.Controller;

import java.util.ArrayList;
import java.util.List;

public class GuideBuilder {
    public Activity activity;
    public Fragment fragment;
    public androidx.fragment.app.Fragment supportFragment;
    public List<GuidePage> guidePages = new ArrayList<>();
    public String label;
    public GuideCallback onLayoutListener;
    public int overlayType = 1;
    public boolean alwaysShow;

	public PageStyle pageStyle;
	public View anchorView;
	
    public GuideBuilder(Activity activity) {
    	this.activity = activity;
    }

    /**
     * The activity is taken from the fragment when the builder is made, so it is null if the
     * fragment is not attached at that moment, and validate() then throws.
     */
    public GuideBuilder(androidx.fragment.app.Fragment supportFragment) {
        this.supportFragment = supportFragment;
        this.activity = this.supportFragment.getActivity();
    }
    
    public GuideBuilder addGuidePage(GuidePage guidePage) {
        this.guidePages.add(guidePage);
        return this;
    }

    public GuideBuilder setAlwaysShow(boolean alwaysShow) {
        this.alwaysShow = alwaysShow;
        return this;
    }

    /**
     * A null or empty label throws IllegalArgumentException. A fragment set without an activity
     * throws IllegalStateException.
     */
    public final void validate() {
        if (TextUtils.isEmpty(label)) {
            throw new IllegalArgumentException("the param 'label' is missing, please call setLabel()");
        }
        if (this.activity == null && (this.fragment != null || this.supportFragment != null)) {
            throw new IllegalStateException("activity is null, please make sure that fragment is showing when call NewbieGuide");
        }
    }

    public GuideBuilder setLabel(String label) {
        this.label = label;
        return this;
    }

    public GuideBuilder setOnLayoutListener(GuideCallback onLayoutListener) {
        this.onLayoutListener = onLayoutListener;
        return this;
    }

    public GuideBuilder setOverlayType(int overlayType) {
        this.overlayType = overlayType;
        return this;
    }

	/**
	 * validate() runs first, so an incomplete builder throws before any Controller is created.
	 */
	public Controller show() {
        validate();
        Controller guide = new Controller(this);
        guide.show();
        return guide;
    }
}
