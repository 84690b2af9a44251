package com.fennevo.mobile.common.widget.swiperecyclerview;

public class SwipeRecyclerView extends androidx.recyclerview.widget.RecyclerView {
}
