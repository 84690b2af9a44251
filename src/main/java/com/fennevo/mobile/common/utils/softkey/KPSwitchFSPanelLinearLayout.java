/*
 * A LinearLayout that, in each of its three constructors, attaches a new SoftKeyPanelHelper bound
 * to itself and keeps it in the public panelHelper field for callers to use.
 */
package com.fennevo.mobile.common.utils.softkey;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.app.mobile1.SoftKeyPanelHelper;

/**
 * The extension of LinearLayout used as a panel next to the soft keyboard.
 *
 * @see {@link SoftKeyPanelHelper}
 */
public class KPSwitchFSPanelLinearLayout extends LinearLayout {
    public SoftKeyPanelHelper panelHelper;

    public KPSwitchFSPanelLinearLayout(Context context) {
        super(context);
        initPanelHelper();
    }

    public KPSwitchFSPanelLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPanelHelper();
    }

    @TargetApi(11)
    public KPSwitchFSPanelLinearLayout(Context context, AttributeSet attrs,
                                       int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPanelHelper();
    }

    /**
     * Called from every constructor after super(), so panelHelper is still null while
     * LinearLayout's own constructor runs.
     */
    public final void initPanelHelper() {
        panelHelper = new SoftKeyPanelHelper(this);
    }
}
