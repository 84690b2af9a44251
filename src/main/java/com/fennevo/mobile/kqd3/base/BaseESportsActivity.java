/*
 * Base activity that fixes the setup order for its subclasses and handles the status bar, keyboard
 * and teardown. initPage records a start time and then calls the subclass hooks in a set order.
 * Touches hide the keyboard, and onDestroy clears the input method, placeholder and loading views
 * before the platform teardown.
 */
package com.fennevo.mobile.kqd3.base;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.fennevo.mobile.common.base.SystemBarActivity;
import com.app.mobile1.ColorRes3;
import com.app.mobile1.StatusBarHelper;
import com.app.mobile1.InputMethodUtils;
import com.app.mobile1.AppConfig;
import com.app.mobile1.TouchOutsideHelper2;

public abstract class BaseESportsActivity extends SystemBarActivity

{
    public boolean initialized = false;
    /**
     * Wall-clock time in milliseconds, set at the start of initPage.
     */
    public long startTime;

    @Override
    public void showErrorMessage(String message)
    {

        // A screen with no placeholder view returns null here, and the message is dropped.
        if (getPlaceholderView() != null)
        {
            getPlaceholderView().showError(message);
        }
    }

    @Override
    public abstract void afterInit();


    @Override
    public void onContentViewReady()
    {
        super.onContentViewReady();
    }

    @Override
    public void applyStatusBar()
    {
        // Night mode puts light status bar text on the night bar color; otherwise dark text sits
        // on white.
        if (AppConfig.getInstance().isNightMode())
        {
            StatusBarHelper.with(this)
                    .setDarkFont(false)
                    .setStatusBarColor(ColorRes3.bar_night)
                    .setNavigationBarColor(ColorRes3.bar_night)
                    .setFitsSystemWindows(true)
                    .apply();
        }
        else
        {
            StatusBarHelper.with(this)
                    .setDarkFont(true)
                    .setStatusBarColor(ColorRes3.white)
                    .setNavigationBarColor(ColorRes3.white)
                    .setFitsSystemWindows(true)
                    .apply();
        }
    }

    public void onPrepare()
    {
    }

    @Override
    public final void initData()
    {

        // Subclasses cannot override this, and it only delegates to bindListeners, which initPage
        // also calls.
        bindListeners();
    }

    @Override
    public void parseIntent()
    {
    }


    public abstract void bindListeners();

    public BaseESportsActivity getActivity()
    {
        return this;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev)
    {
        // This acts only on a finger-down event, and only when the helper reports the touch as
        // outside its views.
        if (shouldHideKeyboard() && ev.getAction() == MotionEvent.ACTION_DOWN && TouchOutsideHelper2
                .isTouchOutsideViews(ev))
        {
            TouchOutsideHelper2.notifyOutsideTouch(this);
        }
        try
        {

            // If the normal dispatch throws, the exception is printed and the event is reported as
            // not consumed.
            return super.dispatchTouchEvent(ev);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void initPage()
    {
        super.initPage();
        startTime = System.currentTimeMillis();
        // initViews runs first because the later hooks use what it creates. For example,
        // BaseRecyclerViewActivity.bindListeners sets listeners on the adapter built in initViews.
        initViews();
        onPrepare();
        bindEvents();
        bindListeners();
        afterInit();
    }

    @Override
    public final void initStatusBar()
    {
        super.initStatusBar();
        init();

        // onPostInit2 is the subclass hook that runs after the base status bar setup.
        onPostInit2();
    }

    public void onPostInit2()
    {
    }

    public final void init()
    {
    }

    @Override
    public boolean shouldHideKeyboard()
    {
        return true;

    }

    @Override
    public void onClick(View v)
    {

    }


    @Override
    public void onDestroy()
    {
        try
        {
            // The leak fix is guarded, so a failure there still lets the placeholder and loading
            // views close and super.onDestroy run.
            InputMethodUtils.fixInputMethodLeak(this);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        hidePlaceholder();
        dismissLoading();
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
    }

    @Override
    public void onPause()
    {
        InputMethodUtils.hideKeyboard(this);
        super.onPause();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        InputMethodUtils.hideKeyboard(this);
        return super.onTouchEvent(event);
    }
}
