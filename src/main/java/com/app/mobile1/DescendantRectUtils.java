package com.app.mobile1;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.RestrictTo;

/**
 * 矩形坐标映射工具类。
 *
 * <p>子 View 的坐标是相对于自己父 View 的。需要获取某个后代 View 在祖先坐标系中的矩形区域时，
 * 通过逐级累积父 View 的偏移量、滚动量与变换矩阵来计算：
 * <ol>
 *   <li>从指定后代 View 开始，向上逐级回溯直到目标祖先 View</li>
 *   <li>累积每级的 {@code left} / {@code top} 偏移量，并扣除父 View 的滚动偏移</li>
 *   <li>叠加每级 View 的变换矩阵（旋转、缩放、平移等）</li>
 *   <li>最终得到后代 View 在祖先坐标系中的映射矩形</li>
 * </ol>
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public class DescendantRectUtils {

    /**
     * One scratch Matrix and RectF per thread, so repeated mapping allocates nothing after the
     * first call on a thread, and different threads never share them.
     */
    public static final ThreadLocal<Matrix> matrixCache = new ThreadLocal<>();
    public static final ThreadLocal<RectF> rectFCache = new ThreadLocal<>();

    /**
     * 获取 {@code view} 在 {@code root} 坐标系中的矩形区域。
     *
     * @param root       目标坐标系的祖先容器
     * @param view       需要计算矩形区域的后代 View
     * @param outRect    输出参数，接收计算结果（参考矩形会被复写，不会累加）
     */
    public static void getDescendantRect(ViewGroup root,
                                          View view,
                                          Rect outRect) {
        // The rect starts in the view's own coordinates. For example, a 100x40 view gives (0, 0,
        // 100, 40).
        outRect.set(0, 0, view.getWidth(), view.getHeight());
        mapRectFromDescendant(root, view, outRect);
    }

    /**
     * 将坐标系从 {@code descendant} 映射到 {@code ancestor} 中。
     *
     * @param ancestor   目标祖先 View（坐标系原点）
     * @param descendant 起始后代 View
     * @param rect       输入/输出参数，初始为 descendant 自身坐标系的矩形，
     *                   最终会原地修改为映射到 ancestor 坐标系中的矩形
     */
    public static void mapRectFromDescendant(ViewGroup ancestor,
                                               View descendant,
                                               Rect rect) {
        // 从缓存获取/创建临时矩阵，避免频繁分配
        Matrix localMatrix = matrixCache.get();
        if (localMatrix == null) {
            localMatrix = new Matrix();
            matrixCache.set(localMatrix);
        } else {
            // Reset clears the transform left by the previous call on this thread; without it,
            // transforms would compound across calls.
            localMatrix.reset();
        }

        // 1. 累积从 descendant 到 ancestor 的变换矩阵
        prependAncestorMatrix(ancestor, descendant, localMatrix);

        // 2. 借助 RectF 进行浮点运算，避免整型精度丢失
        RectF tmpRect = rectFCache.get();
        if (tmpRect == null) {
            tmpRect = new RectF();
            rectFCache.set(tmpRect);
        }
        tmpRect.set(rect);
        // With rotation, the result is the axis-aligned bounding box of the transformed rect.
        // Adding 0.5 before the int cast rounds non-negative values to the nearest integer, e.g.
        // 12.6 becomes 13. Negative values truncate toward zero, e.g. -1.2 becomes 0.
        localMatrix.mapRect(tmpRect);

        // 3. 四舍五入后写回整型 Rect
        rect.set(
                (int) (tmpRect.left + 0.5f),
                (int) (tmpRect.top + 0.5f),
                (int) (tmpRect.right + 0.5f),
                (int) (tmpRect.bottom + 0.5f)
        );
    }

    /**
     * 在 {@code matrix} 前方累积从 {@code child}（含）向上到 {@code ancestor}（不含）
     * 每一级 View 的变换矩阵和偏移量。
     *
     * <p>每个 View 相对于直接父 View 的坐标变换为：
     * {@code translate(left, top)} × 自身 transformMatrix，
     * 父级先递归处理，再使用 {@code preTranslate} / {@code preConcat} 叠加当前级。
     *
     * @param ancestor 坐标系终点（不包含自身）
     * @param child    坐标系起点
     * @param matrix   输出参数，累积结果矩阵
     */
    public static void prependAncestorMatrix(ViewParent ancestor,
                                                View child,
                                                Matrix matrix) {
        // Recursion stops at the ancestor or at the first parent that is not a View. The
        // ancestor's own scroll is never subtracted.
        ViewParent parent = child.getParent();
        if (parent instanceof View && parent != ancestor) {
            // 先递归处理父级（向上回溯）
            View parentView = (View) parent;
            // The outer levels are built first and each level is pre-multiplied. A point therefore
            // goes through the child matrix, then its left/top offset, then the parent's scroll.
            // For example, left 10, top 20 and parent scrollY 5 map (0, 0) to (10, 15).
            prependAncestorMatrix(ancestor, parentView, matrix);
            // 补偿父 View 的滚动偏移
            matrix.preTranslate(-parentView.getScrollX(), -parentView.getScrollY());
        }

        // 加上当前 child 相对于父 View 的布局偏移
        matrix.preTranslate(child.getLeft(), child.getTop());

        // 累积 View 自身的变换矩阵（旋转/缩放/平移等）
        if (!child.getMatrix().isIdentity()) {
            // An identity matrix is skipped because concatenating it changes nothing.
            matrix.preConcat(child.getMatrix());
        }
    }
}
