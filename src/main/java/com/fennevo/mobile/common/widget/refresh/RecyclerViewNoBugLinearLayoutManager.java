package com.fennevo.mobile.common.widget.refresh;

public class RecyclerViewNoBugLinearLayoutManager extends androidx.recyclerview.widget.LinearLayoutManager {
}
