/*
 * Reports soft-keyboard open and close to registered listeners by watching global layouts of the
 * activity's first content child. Each layout pass stores the root height, gets a visible height
 * from getVisibleHeight() and notifies only when that value changed. The keyboard counts as open
 * when the root height minus the visible height exceeds a quarter of the root height. ON_DESTROY
 * removes the layout listener and empties the listener list.
 */
package com.app.mobile1;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import java.util.ArrayList;
import java.util.List;

public class KeyboardHeightProvider implements ViewTreeObserver.OnGlobalLayoutListener {

    public final AppCompatActivity activity;
    public final View contentView;
    public final List<KeyBoardListener> listeners = new ArrayList<>();
    public boolean isFirst = true;

    /**
     * 上次记录的可见高度
     */
    public int lastKeyboardHeight;

    /**
     * 根高度
     */
    public int rootHeight;

    /**
     * 底部导航栏高度 不一定有
     */
    public int navigationBarHeight = 0;

    public KeyboardHeightProvider(AppCompatActivity activity) {
        this.activity = activity;
        // The content FrameLayout must already hold a child, so this runs after setContentView();
        // otherwise getChildAt(0) is null and the next line throws.
        contentView = ((FrameLayout) activity.findViewById(android.R.id.content)).getChildAt(0);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        activity.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                listeners.clear();
            }
        });
    }

    public void addKeyBoardChangeListener(KeyBoardListener listener) {
        listeners.add(listener);
    }

    /**
     * 获取键盘上面的可视view的高度
     */
    public final int getVisibleHeight(Activity activity) {
        Rect r = new Rect();
        //窗口可见区域的顶部即状态栏高度
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        int statusBar = r.top;
        //内容View的可见区域
        Rect contentRect = new Rect();
        contentView.getWindowVisibleDisplayFrame(contentRect);
        int bottom = contentRect.bottom;
        // Holds when bottom lies past three quarters of rootHeight, meaning no keyboard; the gap
        // below is then taken as the navigation bar and kept for later calls.
        if (rootHeight / 4 + bottom > rootHeight) {
            navigationBarHeight = rootHeight - bottom;
        }
        // Example with rootHeight 2400 and status bar 80: with the keyboard closed, contentRect
        // 80..2280 sets navigationBarHeight to 120 and returns 2280-80+80+120 = 2400; with it
        // open, bottom 1400 keeps 120 and returns 1520.
        return bottom - contentRect.top + statusBar + navigationBarHeight;
    }

    /**
     * 检测键盘高度
     */
    public final void checkKeyboardHeight(Activity activity) {
        rootHeight = contentView.getRootView().getHeight();//含状态栏
        //获取当前的可见高度
        int visibleHeight = getVisibleHeight(activity);
        // lastKeyboardHeight starts at 0, so the first layout with a nonzero visible height always
        // notifies.
        if (visibleHeight != lastKeyboardHeight) {
            //计算键盘高度
            int keyboardHeight = rootHeight - visibleHeight;
            // With the numbers above, 2400-1520 = 880 exceeds 600 and reports open with 880, while
            // 2400-2400 = 0 reports closed.
            if (keyboardHeight > rootHeight / 4) {//键盘弹出
                notifyListeners(true, keyboardHeight);
            } else {
                notifyListeners(false, 0);
            }
            //记录本次的可见高度
            lastKeyboardHeight = visibleHeight;
        }
    }


    /**
     * 通知键盘监听者，键盘高度的变化
     */
    public final void notifyListeners(boolean keyboardOpened, int keyboardHeight) {
        for (KeyBoardListener listener : listeners) {
            listener.onKeyboardChanged(keyboardOpened, keyboardHeight);
        }
    }

    //检测KeyBoard是否弹出
    @Override
    public void onGlobalLayout() {
        checkKeyboardHeight(activity);
    }

    public interface KeyBoardListener {
        /**
         * 软键盘显示状态变化时回调
         *
         * @param opened 是否打开
         * @param keyBoardHeight 软键盘高度
         */
        void onKeyboardChanged(boolean opened, int keyBoardHeight);
    }
}
