package com.fennevo.mobile.common.widget.bubbleview;

public interface Bubble {
}
