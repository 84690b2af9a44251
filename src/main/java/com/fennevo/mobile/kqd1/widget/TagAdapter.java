package com.fennevo.mobile.kqd1.widget;

import android.content.Context;

public class TagAdapter<T> {
    public TagAdapter(Context context) { }
}
