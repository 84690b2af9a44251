/*
 * Declares scrolling controls for a detail view: scrolling to a position, edge and scroll checks,
 * a scroll-bar listener and the target view.
 */
package com.app.mobile1;

import com.fennevo.mobile.kqd1.widget.DetailScrollView;

public interface DetailScrollController {
    void scrollTo(int y);

    boolean isEdgeReached(int direction);

    boolean canScrollVertically(int direction);

    void setOnScrollBarShowListener(ScrollBarShowListener l);

    void setScrollView(DetailScrollView view);


}
