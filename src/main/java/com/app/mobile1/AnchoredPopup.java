/*
 * Shows a content view in a popup placed above or below an anchor view, with an arrow, and dims
 * the host activity while the popup is open. Call showContent first: it stores the anchor,
 * measures the content, computes the position and arrow values, and wraps the content in a
 * BFPopupWindowLayout. Then call showWithDim, which reads the stored windowPos and anchorView. On
 * dismiss, the popup's own onDismiss sets the window alpha back to 1.
 */
package com.app.mobile1;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.fennevo.mobile.baselib.widget.bfpop.BFPopupWindowLayout;

public class AnchoredPopup extends PopupWindow implements PopupWindow.OnDismissListener {
    public Activity activity;
    public View anchorView;
    public int popupWidth;
    public int[] windowPos;
    public BFPopupWindowLayout layout;
    public int arrowSide;
    public int arrowPosition;
    public int offsetX;


    public AnchoredPopup(Activity activity, int popupWidth, int popupHeight) {
        this.popupWidth=popupWidth;
        initPopup(activity, popupWidth, popupHeight);
    }

    /**
     * Measures v with UNSPECIFIED specs, before showContent gives it fixed layout params, and uses
     * that height to place the popup. Side effects: stores the anchor's screen x in offsetX, and
     * may fill in popupWidth and the window width.
     */
    public int[] computeOffsets(View anchorView,View v) {
        int[] anchorLoc = new int[2];
        int[] popRes = new int[2];
        // 获取锚点View在屏幕上的左上角坐标位置
        anchorView.getLocationOnScreen(anchorLoc);
        int anchorHeight = anchorView.getHeight();
        int anchorWidth = anchorView.getWidth();
        offsetX = anchorLoc[0];
        int screenHeight = ScreenUtils2.getScreenHeight(anchorView.getContext());
        int screenWidth = ScreenUtils2.getScreenWidth(anchorView.getContext());

        // 获取弹出View的显示高度
        v.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int windowHeight = v.getMeasuredHeight();
        // A popupWidth of zero or less falls back to the content's measured width, so the centring
        // below works with a real value.
        this.popupWidth = this.popupWidth <= 0 ? v.getMeasuredWidth() : this.popupWidth;
        if (getWidth() == 0) {
            setWidth(this.popupWidth);
        }
        // 判断需要向上还是向下弹出
        boolean isNeedShowUp = (screenHeight - anchorLoc[1] - anchorHeight < screenHeight / 2);

        //判断箭头或者在左侧还是右侧
        boolean isArrowLeftSide=anchorLoc[0] < popupWidth / 2;
        //设置箭头位置
        setArrowSide(isArrowLeftSide ? 3 : 2);

        // Upward popups get position 1 and downward ones get 4; the layout uses this to pick where
        // it draws the arrow.
        setArrowPosition(isNeedShowUp ? 1 : 4);
        //居中
        int x = (screenWidth - popupWidth) / 2;
        popRes[0] = x;
        if (isNeedShowUp) {
            // Above the anchor, the popup's bottom sits 50 px higher than the anchor's top.
            popRes[1] = anchorLoc[1] - windowHeight - 0 - 50;
        } else {
            popRes[1] = anchorLoc[1] + anchorHeight + 0;
        }
        return popRes;
    }


    public final int getArrowX() {
        //设置箭头相对于整个弹窗的位置
        return arrowSide;
    }

    public final int getArrowY() {
        //设置箭头绘制在上侧还是下侧
        return arrowPosition;
    }

    /**
     * Rewrites offsetX in place when the anchor starts past half the popup width. Example:
     * popupWidth 400, anchor x 300, anchor width 60 gives 400 - 300 - 60 + 50 = 90.
     */
    public int getHorizontalOffset() {
        if (offsetX > popupWidth / 2) {
            //避免位置正好在中间  计算箭头位于中间的  偏差
            offsetX = popupWidth  - offsetX- anchorView.getWidth()+50;
        }
        return offsetX;

    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public final void initPopup(Activity activity, int popupWidth, int popupHeight) {
        this.activity = activity;

        this.setWidth(popupWidth);
        this.setHeight(popupHeight);

        // Uses a transparent background so only the content layout is visible.
        this.setBackgroundDrawable(new ColorDrawable(0));
        this.setOutsideTouchable(true);
        this.setFocusable(true);
        // Registers itself so that onDismiss brings the activity window back to full alpha.
        this.setOnDismissListener(this);

        this.setAnimationStyle(StyleRes2.popp_anim);
    }

    public final void setArrowSide(int arrowSide) {
        this.arrowSide = arrowSide;
    }

    public final void setArrowPosition(int arrowPosition) {
        this.arrowPosition = arrowPosition;
    }

    public void showContent(View v,View anchorView) {
        this.anchorView = anchorView;
        this.windowPos = computeOffsets(anchorView,v);
        layout = new BFPopupWindowLayout(activity);
        v.setLayoutParams(new RelativeLayout.LayoutParams(DensityUtils2.dpToPx(136), DensityUtils2.dpToPx(152)));
        // Call getHorizontalOffset only after computeOffsets, because it reads the offsetX and
        // anchorView set there.
        layout.setArrow(getArrowX(), getArrowY(),
                getHorizontalOffset());
        layout.addView(v);
        setContentView(layout);
    }

    public void showWithDim() {
        Logger3.e("===z", "windowPos = " + windowPos[1]);
        Logger3.e("===z", "height = " + ScreenUtils2.getScreenHeight(activity));

        int height = ScreenUtils2.getScreenHeight(activity);
        int windowPosHeight = DensityUtils2.dpToPx(100);
        // Only the vertical result of windowPos is used here, moved down by 45 dp; horizontally
        // the popup is pinned 6 dp from the end edge.
        showAtLocation(anchorView, Gravity.END | Gravity.TOP, DensityUtils2.dpToPx(6), windowPos[1] + DensityUtils2.dpToPx(45));
        update();
        Window window = activity.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Sets the whole activity window to 90% opacity while the popup shows.
        params.alpha = 0.9f;
        window.setAttributes(params);
    }

    @Override
    public void onDismiss() {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = 1f;
        activity.getWindow().setAttributes(params);
    }
}
