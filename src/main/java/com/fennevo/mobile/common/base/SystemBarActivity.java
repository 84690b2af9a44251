/*
 * Activity layer that colors the status and navigation bars with ImmersionBar and switches the
 * title bar for night mode. Colors are applied in onContentViewReady, and on the async path also
 * in onPreInflate, before inflation starts. In night mode, fixed night colors replace the
 * subclass's choices. After initPage, the title bar gets mode 1 at night or 0 in the day.
 */
package com.fennevo.mobile.common.base;

import androidx.annotation.ColorRes;

import com.fennevo.mobile.common.widget.CommonTitleBar;
import com.app.mobile1.ColorIds;
import com.app.mobile1.ImmersionBar;
import com.app.mobile1.AppConfig;

public abstract class SystemBarActivity extends BaseActivity {

    public boolean isStatusBarEnabled() {
        return true;
    }

    @ColorRes
    public int getStatusBarColor() {
        // Only the light branch of applyStatusBar reads this; the night branch uses its own fixed
        // colors.
        boolean mode = AppConfig.getInstance().isNightMode();
        if (mode) {
            return ColorIds.night_status_bar;
        }
        return ColorIds.white;
    }

    @ColorRes
    public int getStatusBarBackColor() {
        return ColorIds.white;
    }

    public boolean isStatusBarDarkFont() {
        return true;
    }

    @Override
    public void onContentViewReady() {
        if (isStatusBarEnabled()) {
            applyStatusBar();
        }
    }

    public void applyStatusBar() {
        boolean mode = AppConfig.getInstance().isNightMode();
        // Night mode ignores getStatusBarColor, getStatusBarBackColor and isStatusBarDarkFont and
        // always uses light status bar icons.
        if (mode) {
            ImmersionBar.with(this)
                    .navigationBarColor(ColorIds.night_navigation_bar)
                    .statusBarDarkFont(false)
                    .statusBarColor(ColorIds.night_status_bar)
                    .init();
        } else {
            ImmersionBar.with(this)
                    .navigationBarColor(getStatusBarBackColor())
                    .statusBarColor(getStatusBarColor())
                    .statusBarDarkFont(isStatusBarDarkFont())
                    .init();
        }
    }


    @Override
    public void onPreInflate() {
        super.onPreInflate();
        // On the async path the bars are colored before inflation and again in onContentViewReady.
        if (isStatusBarEnabled()) {
            applyStatusBar();
        }
    }

    public CommonTitleBar getTitleBar() {
        return null;
    }

    @Override
    public void initPage() {
        // Runs after all initPage steps, so getTitleBar can return a view found in initViews.
        super.initPage();
        if (getTitleBar() != null) {
            if (AppConfig.getInstance().isNightMode()) {
                getTitleBar().setStatusBarMode(1);
            } else {
                getTitleBar().setStatusBarMode(0);
            }
        }
    }
}
