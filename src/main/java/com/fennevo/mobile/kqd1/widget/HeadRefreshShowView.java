/*
 * Inflates a header layout as its only child and keeps public references to its title text and
 * indicator, plus a Handler, for outside code to update.
 */
package com.fennevo.mobile.kqd1.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.app.mobile1.LayoutRes4;
import com.app.mobile1.ViewIds5;

public class HeadRefreshShowView extends RelativeLayout {

	public Context context;
	public Handler handler;
	public TextView titleView;
	public View indicatorView;

	public HeadRefreshShowView(Context context) {
		this(context, null);
	}

	public HeadRefreshShowView(Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public HeadRefreshShowView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.context = context;
		initViews();
	}

	public final void initViews() {
		removeAllViews();
		View view = LayoutInflater.from(getContext()).inflate(LayoutRes4.view_head_refresh_show, this, false);
		addView(view);
		// new Handler() binds to the Looper of the constructing thread, so the view must be built
		// on a thread that has one, normally the main thread.
		handler = new Handler();
		titleView = (TextView)view.findViewById(ViewIds5.head_refresh_title);
		indicatorView = view.findViewById(ViewIds5.head_refresh_indicator);
	}
}
