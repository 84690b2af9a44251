/*
 * Abstract base for chat input bars. Lifecycle hooks and most listener setters are empty here, so
 * a subclass overrides only the ones it uses. The abstract methods cover the keyboard, text
 * colors, input content and type, the emoji view and the selected barrage.
 */
package com.fennevo.mobile.baselib.widget.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.fennevo.mobile.baselib.data.match.ChatTxtColor;
import com.fennevo.mobile.baselib.data.match.LivePackData;

import java.util.List;

public abstract class ChatLayout extends FrameLayout {
    /**
     * The one-argument constructor calls the superclass directly, while the two-argument one
     * chains to the three-argument one with defStyleAttr 0.
     */
    public ChatLayout(Context context) {
        super(context);
    }

    public ChatLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void onStart() {
    }

    public void onDetach() {
    }

    public void onPause() {
    }

    public void setOnTextClickListener(OnClickListener clickListener) {
    }

    public void setOnBarrageClickListener(OnClickListener clickListener) {
    }

    public void setOnHornShowClickListener(OnClickListener clickListener) {
    }

    public void setOnHornClickListener(OnClickListener clickListener) {
    }

    public void setOnVipListener(OnClickListener onClickListener) {
    }

    public void setOnColorClickListener(OnClickListener clickListener) {
    }

    public void setOnSendListener(OnClickListener clickListener) {
    }

    public abstract void onBindInput();

    public abstract void showKeyboard();

    public abstract void setHornCount(long hornCount);

    public abstract void setNickName(String nickname);

    public abstract void setTextColors(List<ChatTxtColor.ColorList> mList);

    public abstract void hideKeyboard();

    public abstract void refreshColors();

    public abstract EditText getEditTextView();

    public abstract View getEmojiIconView();

    public abstract String getInputContent();

    public abstract int getInputType();

    public abstract LivePackData getSelectBarrage();

    /**
     * An empty default, although the matching getter is abstract; a subclass that keeps a barrage
     * selection must override both.
     */
    public void setSelectBarrage(LivePackData mSelectsBarrage) {
    }

    public abstract String getSelectChatColor();

    /**
     * Returns null unless overridden, so callers must handle a missing top layout.
     */
    public LiveChatTopLayout getLivChatTop() {
        return null;
    }
}
