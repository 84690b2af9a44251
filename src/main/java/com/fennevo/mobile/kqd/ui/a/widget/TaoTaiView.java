/*
 * Inflates a fixed layout and keeps references to the child views from two parallel blocks. Each
 * block has a layout, an icon, a title, a score and a status, and the first block also has a time
 * label. All references are public fields that initViews fills during construction, so callers can
 * use them as soon as the view exists. The inflated tree is kept in rootView and is not added to
 * this view, so a caller must place rootView somewhere to show it.
 */
package com.fennevo.mobile.kqd.ui.a.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.mobile1.LayoutIds6;
import com.app.mobile1.ViewIds4;

public class TaoTaiView extends View {

    public TextView titleView;
    public TextView timeView;
    public TextView scoreView;
    public TextView statusView;
    public ImageView icon;
    public View rootView;
    public RelativeLayout rootLayout;
    public Context context;

    public TextView secondaryTitleView;
    public TextView secondaryScoreView;
    public TextView secondaryStatusView;
    public ImageView secondaryIcon;
    public RelativeLayout secondaryLayout;


    public TaoTaiView(Context context) {
        this(context, null);
    }

    public TaoTaiView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The context has to be stored before initViews runs, because the inflater is built from this
     * field.
     */
    public TaoTaiView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    public final void initViews() {
        // Inflating with a null parent returns a tree that is not attached to anything, and any
        // layout params on its root element are not applied.
        rootView = LayoutInflater.from(context).inflate(LayoutIds6.jbd, null);
        rootLayout = rootView.findViewById(ViewIds4.dth);
        icon = rootView.findViewById(ViewIds4.dti);
        titleView = rootView.findViewById(ViewIds4.dt1);
        timeView = rootView.findViewById(ViewIds4.dt4);
        scoreView = rootView.findViewById(ViewIds4.dtr);
        statusView = rootView.findViewById(ViewIds4.dx9);
        secondaryLayout = rootView.findViewById(ViewIds4.dxv);
        secondaryIcon = rootView.findViewById(ViewIds4.dxk);
        secondaryTitleView = rootView.findViewById(ViewIds4.dxm);
        secondaryScoreView = rootView.findViewById(ViewIds4.dxp);
        secondaryStatusView = rootView.findViewById(ViewIds4.dxj);
    }

}
