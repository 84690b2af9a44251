package com.fennevo.mobile.common.widget.bubbleview;

public class BubbleTextView extends androidx.appcompat.widget.AppCompatTextView implements Bubble {
}
