/*
 * Base activity that drives a CommonTitleBar. Subclasses supply the bar and its title text.
 * setupTitleBar fills the center text and installs a click listener that maps action codes to
 * onBackClick or onTitleMenuClick. It then shows or hides the bar according to showTitleBar.
 */
package com.app.mobile1;

import android.view.View;

import com.fennevo.mobile.common.base.BaseRefreshActivity;
import com.fennevo.mobile.common.widget.CommonTitleBar;

public abstract class BaseTitleBarActivity extends BaseRefreshActivity {
    /**
     * 是否显示TitleBar
     */
    public boolean showTitleBar() {
        return true;
    }

    public abstract String getTitleText();

    @Override
    public abstract CommonTitleBar getTitleBar();

    public void setupTitleBar() {

        // getTitleBar() is called again at each step. A null bar skips all setup, so no listener
        // is set and visibility is left as it was.
        if (getTitleBar() != null) {
            if (getTitleBar().getCenterTextView() != null) {
                getTitleBar().getCenterTextView().setText(getTitleText());
            }

            View centerCustomView = getTitleBar().getCenterCustomView();
            if (centerCustomView != null) {
                getTitleBar().setCenterView(centerCustomView);
            }

            getTitleBar().setListener(new CommonTitleBar.OnTitleBarListener() {
                @Override
                public void onClicked(View v, int action, String extra) {
                    // Actions 1 to 4 go to onBackClick, which finishes the activity unless
                    // overridden. Action 9 goes to onTitleMenuClick, which does nothing by
                    // default. Any other code is ignored.
                    if (action == 2
                            || action == 1
                            || action == 4
                            || action == 3) {
                        onBackClick();
                    } else if (action == 9) {
                        onTitleMenuClick();
                    }
                }
            });

            // Visibility is set last, so a hidden bar still has its text and listener in place.
            getTitleBar().setVisibility(showTitleBar() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 标题栏动作 9 的点击事件
     */
    public void onTitleMenuClick() {

    }

    /**
     * 标题栏动作 1 至 4 的点击事件，默认关闭页面
     */
    public void onBackClick() {
        finish();
    }
}
