/*
 * Gives an EditText two behaviours: an input filter that drops typed spaces and newlines, and a
 * key listener that consumes the Enter key. applyNoSpaceFilter and installEnterKeyListener connect
 * the static checks to the widget.
 */
package com.app.mobile1;

import android.text.InputFilter;
import android.text.Spanned;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

public class EditTextInputUtils {

    public static CharSequence filterSpaceAndEnter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend){
        // Only an insert that is exactly one space or one newline is dropped; a paste such as "a
        // b" passes through. Returning null keeps the source.
        if(source.toString().equals(" ") || source.toString().contentEquals("\n")){
            return "";
        }
        return null;
    }

    public static boolean isEnterKey(View v, int keyCode, KeyEvent event){
        // Only the down action is consumed; the matching up event goes on to the view.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
            return true;
        }
        return false;
    }

    public static void applyNoSpaceFilter(EditText editText){
        try {
            // setFilters replaces any filters the EditText already had, such as a length limit.
            editText.setFilters(new InputFilter[]{(source, start, end, dest, dstart, dend) -> filterSpaceAndEnter(source, start, end, dest, dstart, dend)});
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    public static void installEnterKeyListener(EditText editText){
        editText.setOnKeyListener((v, keyCode, event) -> isEnterKey(v, keyCode, event));
    }
}
