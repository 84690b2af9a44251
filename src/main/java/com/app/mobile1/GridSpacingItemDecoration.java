/*
 * Item decoration that converts a dp spacing into pixels on each offset query. It puts half of it
 * on each side of every item and the full amount below.
 */
package com.app.mobile1;

import android.content.Context;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
	public Context context;
	public int spacing;
	
	public GridSpacingItemDecoration(Context context, int spacing) {
		this.context = context;
		this.spacing = spacing;
	}
	
	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		((GridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
		int spacingPixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, spacing, context.getResources().getDisplayMetrics());
		// The halving truncates, so 16 px gives 8 per side while 15 px gives 7, and odd values
		// lose a pixel.
		outRect.left = (int) (spacingPixels * 1.0f / 2);
		outRect.right = (int) (spacingPixels * 1.0f / 2);
		outRect.bottom = spacingPixels;
	}
}
