package com.fennevo.mobile.common.widget.multiview;

public class NineGridView extends android.view.ViewGroup {
}
