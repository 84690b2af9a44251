package com.fennevo.mobile.kqd1.widget;

import android.content.Context;

public class CommunityImageVideoChoseDialog extends android.app.Dialog {
    public CommunityImageVideoChoseDialog(Context context) { super(context); }
}
