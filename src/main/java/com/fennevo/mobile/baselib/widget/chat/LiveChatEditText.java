/*
 * Edit text that keeps a fixed leading prefix, such as an @ mention, away from the user. The
 * cursor is pushed back to the end of the prefix whenever it moves inside it, and delete key
 * presses that would remove prefix characters are swallowed. getContentText returns only what was
 * typed after the prefix. The prefix length comes from fixedText and is zero when that is null.
 */
package com.fennevo.mobile.baselib.widget.chat;

import android.content.Context;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.KeyEvent;

import com.github.zalsabex.supportappcompat.widget.SkinCompatEditText;

public class LiveChatEditText extends SkinCompatEditText {
    public SpannableStringBuilder fixedText=new SpannableStringBuilder();

    //不允许手动删除在@和固定内容前面的文字
    public final boolean canDelete(){
        if(getSelectionStart()  == getSelectionEnd()){
            return  getSelectionStart()>getFixLen();
        }else {
            return  getSelectionStart()>=getFixLen();
        }
    }

    private int getFixLen() {
        return null!=fixedText?fixedText.length():0;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_DEL) {
            if(!canDelete()){
                // Always true here, consuming the press so the editor deletes nothing.
                return !canDelete();
            }
        }
        return super.dispatchKeyEvent(event);
    }


    public String getContentText() {
        // Trims, drops as many chars as the prefix has, then trims again; e.g. "@Ann hi" with a
        // 5-char prefix gives "hi", and text no longer than the prefix gives "".
        String result= getText().toString().trim();
        if(result.length() > getFixLen()){
            result= result.substring(getFixLen()).trim();
        }else {
             result= "";
        }
        return result;
    }

    @Override
    public void onSelectionChanged(int selStart, int selEnd) {
            super.onSelectionChanged(selStart, selEnd);
        try {
            // setSelection calls back into this method, but the new start is no longer inside the
            // prefix, so the clamp does not repeat.
            if (getSelectionStart() < getFixLen()) {
                final Editable editable = getText();
                if (editable != null) {
                    int len = editable.length();
                    // Falls back to the text length when the text is shorter than the prefix.
                    setSelection(len > getFixLen() ? getFixLen() : len);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    public LiveChatEditText(Context context) {
        super(context);
    }

    public LiveChatEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveChatEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setFixedText(SpannableStringBuilder fixedText) {
        this.fixedText = fixedText;
    }
}
