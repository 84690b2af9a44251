package com.fennevo.mobile.micro_video.widget;

import android.content.Context;

public class PagerLayoutManager extends androidx.recyclerview.widget.LinearLayoutManager {
    public PagerLayoutManager(Context context, int orientation) { super(context, orientation, false); }
}
