package com.fennevo.mobile.kqd1.ui.home.widget.bfrich;

import android.content.Context;
import android.util.AttributeSet;

public class RichTextEditor extends android.widget.ScrollView {
    public RichTextEditor(Context context) { super(context); }
    public RichTextEditor(Context context, AttributeSet attrs) { super(context, attrs); }
}
