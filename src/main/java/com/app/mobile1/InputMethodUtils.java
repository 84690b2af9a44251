/*
 * Contains two keyboard helpers built on InputMethodManager. The leak helper uses reflection to
 * scan the manager's declared fields and set to null each View field whose view belongs to the
 * given context. It skips fields it cannot read and stops scanning at the first View field whose
 * context is different. The other helper hides the soft keyboard for whatever view has focus in an
 * activity.
 */
package com.app.mobile1;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;

public class InputMethodUtils {

    /**
     * 修复输入法内存泄露
     */
    public static void fixInputMethodLeak(Context context) {
        if (context == null) {
            return;
        }
        InputMethodManager inputMethodManager = null;
        try {
            inputMethodManager =
                    (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        if (inputMethodManager == null) {
            return;
        }
        // Only the manager's own declared fields are scanned, not fields inherited from its
        // superclasses.
        Field[] declaredFields = inputMethodManager.getClass().getDeclaredFields();
        for (Field field : declaredFields) {
            try {
                if (!field.isAccessible()) {
                    field.setAccessible(true);
                }
                Object context_innner = field.get(inputMethodManager);
                if (context_innner instanceof View) {
                    View view = (View) context_innner;
                    if (view.getContext() == context) {
                        //该View持有当前context，将该字段置为null
                        field.set(inputMethodManager, null);
                    } else {
                        // Leaves the loop at the first View tied to a different context, so fields
                        // after it are not examined.
                        break;
                    }
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }

    /**
     * 隐藏键盘
     */
    public static void hideKeyboard(Activity host) {
        if (host == null) {
            return;
        }
        InputMethodManager imm =  (InputMethodManager) host.getSystemService(Context.INPUT_METHOD_SERVICE);
        // With nothing focused there is no window token to pass, so the keyboard is left alone.
        if (host.getCurrentFocus() != null && imm != null) {
            imm.hideSoftInputFromWindow(host.getCurrentFocus().getWindowToken(),0);
        }
    }
}
