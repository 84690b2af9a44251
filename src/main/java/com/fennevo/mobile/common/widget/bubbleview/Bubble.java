package com.fennevo.mobile.common.widget.bubbleview;

import android.view.View;

/**
 * 带箭头的气泡：箭头所在的边、箭头沿该边的位置策略、箭头指向的 View 与额外偏移
 */
public interface Bubble {

    enum ArrowDirection {
        None, Left, Up, Right, Down
    }

    enum ArrowPosPolicy {
        TargetCenter, SelfBegin, SelfEnd
    }

    void setArrowDirection(ArrowDirection direction);

    void setArrowPosPolicy(ArrowPosPolicy policy);

    void setArrowTo(View targetView);

    void setArrowPosDelta(int delta);
}
