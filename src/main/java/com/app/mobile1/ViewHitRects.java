/*
 * Works out a view's rectangle relative to a given ancestor. It adds up each level's hit-rect left
 * and top while walking up the parent chain, stopping at that ancestor or at the activity's decor
 * view. Levels of the class NoSaveStateFrameLayout and the direct child of a ViewPager add no
 * offset. The width and height come from the view's measured size.
 */
package com.app.mobile1;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ViewHitRects {

	public static Rect getRectInWindow(View parentView,View view) {
		if (view != null && parentView != null) {
			View topView = null;
			Context context = view.getContext();
			if (context instanceof Activity) {
				topView = ((Activity) context).getWindow().getDecorView();
			}
			Rect retVal = new Rect();
			Rect currRect = new Rect();
			
			// When both are the same view, the result is its hit rect in its own parent's
			// coordinates.
			if (view == parentView) {
				view.getHitRect(retVal);
				return retVal;
			}
			
			View current = view;
			// E.g. a view at (10, 20) inside a child placed at (0, 100) in the ancestor gives left
			// 10 and top 120.
			while (current != topView && current != parentView) {
				current.getHitRect(currRect);
				if (!current.getClass().getSimpleName().equals("NoSaveStateFrameLayout")) {
					retVal.left += currRect.left;
					retVal.top += currRect.top;
				}
				current = (View) current.getParent();
				// The chain ending before the ancestor or decor view is reached means the view is
				// detached.
				if (current == null) {
					throw new IllegalArgumentException("the view is not showing in the window!");
				}
				// Jumping straight to the ViewPager skips the page's own left and top, its
				// position inside the pager's scrolled content.
				if (current.getParent() != null && current.getParent() instanceof ViewPager) {
					current = (View) current.getParent();
				}
			}
			
			retVal.right = retVal.left + view.getMeasuredWidth();
			retVal.bottom = retVal.top + view.getMeasuredHeight();
			return retVal;
		}
		throw new IllegalArgumentException("parent and child can not be null .");
	}
}
