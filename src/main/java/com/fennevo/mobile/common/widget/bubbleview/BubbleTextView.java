package com.fennevo.mobile.common.widget.bubbleview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 气泡背景的文字：圆角矩形加一个三角箭头，箭头画在 ArrowDirection 指定的一侧
 */
public class BubbleTextView extends AppCompatTextView implements Bubble {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF body = new RectF();
    private final float arrowSize;
    private final float radius;
    private ArrowDirection arrowDirection = ArrowDirection.None;
    private ArrowPosPolicy arrowPosPolicy = ArrowPosPolicy.TargetCenter;
    private View arrowTo;
    private int arrowPosDelta;

    public BubbleTextView(Context context) {
        this(context, null);
    }

    public BubbleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        arrowSize = 6 * density;
        radius = 4 * density;
        paint.setColor(Color.parseColor("#CC000000"));
        setTextColor(Color.WHITE);
    }

    @Override
    public void setArrowDirection(ArrowDirection direction) {
        arrowDirection = direction;
        int a = (int) arrowSize;
        int p = (int) (8 * getResources().getDisplayMetrics().density);
        setPadding(p + (direction == ArrowDirection.Left ? a : 0), p + (direction == ArrowDirection.Up ? a : 0),
                p + (direction == ArrowDirection.Right ? a : 0), p + (direction == ArrowDirection.Down ? a : 0));
    }

    @Override
    public void setArrowPosPolicy(ArrowPosPolicy policy) {
        arrowPosPolicy = policy;
        invalidate();
    }

    @Override
    public void setArrowTo(View targetView) {
        arrowTo = targetView;
        invalidate();
    }

    @Override
    public void setArrowPosDelta(int delta) {
        arrowPosDelta = delta;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        body.set(arrowDirection == ArrowDirection.Left ? arrowSize : 0, arrowDirection == ArrowDirection.Up ? arrowSize : 0,
                w - (arrowDirection == ArrowDirection.Right ? arrowSize : 0), h - (arrowDirection == ArrowDirection.Down ? arrowSize : 0));
        path.reset();
        path.addRoundRect(body, radius, radius, Path.Direction.CW);
        boolean horizontal = arrowDirection == ArrowDirection.Up || arrowDirection == ArrowDirection.Down;
        float length = horizontal ? w : h;
        float pos = arrowPosition(horizontal, length) + arrowPosDelta;
        pos = Math.max(radius + arrowSize, Math.min(length - radius - arrowSize, pos));
        switch (arrowDirection) {
            case Up:
                triangle(pos - arrowSize, arrowSize, pos, 0, pos + arrowSize, arrowSize);
                break;
            case Down:
                triangle(pos - arrowSize, h - arrowSize, pos, h, pos + arrowSize, h - arrowSize);
                break;
            case Left:
                triangle(arrowSize, pos - arrowSize, 0, pos, arrowSize, pos + arrowSize);
                break;
            case Right:
                triangle(w - arrowSize, pos - arrowSize, w, pos, w - arrowSize, pos + arrowSize);
                break;
            default:
                break;
        }
        canvas.drawPath(path, paint);
        super.onDraw(canvas);
    }

    private float arrowPosition(boolean horizontal, float length) {
        switch (arrowPosPolicy) {
            case SelfBegin:
                return 0;
            case SelfEnd:
                return length;
            default:
                if (arrowTo == null) {
                    return length / 2;
                }
                int[] target = new int[2];
                int[] self = new int[2];
                arrowTo.getLocationOnScreen(target);
                getLocationOnScreen(self);
                return horizontal ? target[0] + arrowTo.getWidth() / 2f - self[0] : target[1] + arrowTo.getHeight() / 2f - self[1];
        }
    }

    private void triangle(float x1, float y1, float x2, float y2, float x3, float y3) {
        Path arrow = new Path();
        arrow.moveTo(x1, y1);
        arrow.lineTo(x2, y2);
        arrow.lineTo(x3, y3);
        arrow.close();
        path.op(arrow, Path.Op.UNION);
    }
}
