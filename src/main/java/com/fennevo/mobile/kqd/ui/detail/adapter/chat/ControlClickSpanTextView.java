/*
 * Text view that stops a span click from firing after a long press. When its text is Spannable and
 * holds ClickableSpan objects, it records the time of each press. It consumes the release if that
 * comes more than 500 ms later, so the base class never handles it. Setting suppressSpanClick
 * turns the check off.
 */
package com.fennevo.mobile.kqd.ui.detail.adapter.chat;

import android.content.Context;
import android.text.Spannable;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

public class ControlClickSpanTextView extends AppCompatTextView {


    public ControlClickSpanTextView(Context context) {
        super(context);
    }

    public ControlClickSpanTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ControlClickSpanTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Time in milliseconds of the last ACTION_DOWN, set only while the text holds clickable spans.
     */
    public long lastDownTime;



    /**
     * 为 true 时不拦截长按后的 spanText 点击事件
     */
    public boolean suppressSpanClick = false;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        CharSequence text = getText();
        if (text == null) {
            return super.onTouchEvent(event);
        }

        if (!suppressSpanClick && text instanceof Spannable) {
            int start = 0;
            int end = text.length();

            Spannable spanText = (Spannable) text;

            ClickableSpan[] spans = spanText.getSpans(start, end, ClickableSpan.class);

            if (spans == null || spans.length == 0) {
                return super.onTouchEvent(event);
            }



            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                lastDownTime = System.currentTimeMillis();
            } else  if (event.getAction() == MotionEvent.ACTION_UP){
                Log.d("dev2","result:"+(System.currentTimeMillis() - lastDownTime) );
                // Example: down at 1000 and up at 1600 gives 600, so true is returned without
                // calling super. An up after 300 ms goes to super as usual.
                if(System.currentTimeMillis() - lastDownTime > 500){
                    return true;
                }
            }
        }
        return super.onTouchEvent(event);
    }
}
