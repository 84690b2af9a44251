/*
 * Auto-scrolls a ListView vertically only: canScrollVertically checks whether rows remain past the
 * visible ones in the requested direction, and scrollTargetBy passes the vertical delta to
 * ViewUtils.scrollListBy.
 */
package com.app.mobile1;

import android.widget.ListView;

import androidx.annotation.NonNull;

public class ListViewAutoScroller extends EdgeAutoScroller {

    public final ListView listView;

    public ListViewAutoScroller(@NonNull ListView listView) {
        super(listView);
        this.listView = listView;
    }

    @Override
    public boolean canScrollHorizontally(int hDirection) {
        return false;
    }

    @Override
    public boolean canScrollVertically(int vDirection) {
        final ListView lv = this.listView;
        final int itemCount = lv.getCount();
        if (itemCount == 0) {
            return false;
        }
        final int childCount = lv.getChildCount();
        final int firstPosition = lv.getFirstVisiblePosition();
        // One past the last visible adapter position.
        final int lastPosition = firstPosition + childCount;
        if (vDirection > 0) {
            // At the end when the last item is on screen and its bottom fits within the list
            // height.
            if (lastPosition >= itemCount && lv.getChildAt(childCount - 1)
                    .getBottom() <= lv.getHeight()) {
                return false;
            }
        } else if (vDirection < 0) {
            // At the start when the first item is showing and its top is not above the list.
            if (firstPosition <= 0 && lv.getChildAt(0).getTop() >= 0) {
                return false;
            }
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void scrollTargetBy(int deltaX, int deltaY) {
        ViewUtils.scrollListBy(listView, deltaY);
    }
}
