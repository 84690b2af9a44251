/*
 * Changes its own text, size and weight when its selected state changes, using paired selected and
 * unselected values read from styled attributes at construction. setSelected applies each pair
 * only when both halves are present, where -1 for sizes and weights and null for texts mean
 * absent, and then passes the state on to the base class. The text setters only store values,
 * which take effect at the next setSelected call.
 */
package com.fennevo.mobile.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.annotation.Nullable;

import com.github.zalsabex.supportappcompat.widget.SkinCompatTextView;
import com.app.mobile1.StyleableRes;

/**
 * 选中状态变化时切换文字、字号与粗细
 */
public class SelectorTextView extends SkinCompatTextView {

    public String selectedText;
    public String unselectedText;

    public float selectedTextSize;
    public float unselectedTextSize;

    /**
     * Read as integers and stored as floats: 1 means bold, any other value except -1 means normal,
     * and -1 means not given.
     */
    public float selectedBold;
    public float unselectedBold;//1表示粗体


    public SelectorTextView(Context context) {
        this(context,null);
    }

    public SelectorTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public SelectorTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        parseAttributes(context, attrs, defStyleAttr);

    }
    public final void parseAttributes(Context context, AttributeSet attrs, int defStyleAttr){
        try {
            TypedArray a = context.obtainStyledAttributes(attrs, StyleableRes.SelectorTextView,defStyleAttr,0);


            selectedText = a.getString(StyleableRes.SelectorTextView_selectedText);
            unselectedText = a.getString(StyleableRes.SelectorTextView_unselectedText);

            // getDimension returns pixels, or -1 when the attribute is missing.
            unselectedTextSize = a.getDimension(StyleableRes.SelectorTextView_unselectedTextSize,-1);
            selectedTextSize = a.getDimension(StyleableRes.SelectorTextView_selectedTextSize,-1);

            unselectedBold = a.getInteger(StyleableRes.SelectorTextView_unselectedBold,-1);
            selectedBold = a.getInteger(StyleableRes.SelectorTextView_selectedBold,-1);
            a.recycle();

        }catch (Exception e){
            e.printStackTrace();
        }
    }



    @Override
    public void dispatchSetSelected(boolean selected) {
        super.dispatchSetSelected(selected);
    }

    public String getSelectedText() {
        return selectedText;
    }

    public String getUnSelectedText(){
        return unselectedText;
    }


    @Override
    public void setSelected(boolean selected) {

        float textSize = unselectedTextSize;
        // The texts swap only when both are non-null; an empty text keeps the current text, but
        // the size below still changes.
        if (selectedText != null && unselectedText != null) {
            if (selected) {
                if (!TextUtils.isEmpty(selectedText)) {
                    setText(selectedText);
                }
                textSize = selectedTextSize;

            } else {
                if (!TextUtils.isEmpty(unselectedText)) {
                    setText(unselectedText);
                }
                textSize = unselectedTextSize;
            }
            if (textSize != -1) {
                // Single-argument setTextSize reads the value in sp units; when both sizes are
                // given, the pixel-unit call below overrides it, so this one stands only when just
                // one size is set.
                setTextSize(textSize);
            }
        }


        if (selectedTextSize != -1 && unselectedTextSize != -1) {
            if (selected){
                setTextSize(TypedValue.COMPLEX_UNIT_PX,selectedTextSize);
            }else {
                setTextSize(TypedValue.COMPLEX_UNIT_PX,unselectedTextSize);
            }
        }


        if (selectedBold != -1 && unselectedBold != -1) {

            boolean isBold;

            // Example: selectedBold 1 and unselectedBold 0 give a bold typeface when selected and
            // a normal one when not.
            isBold = selected?selectedBold == 1:unselectedBold==1;

            setTypeface(isBold? Typeface.defaultFromStyle(Typeface.BOLD):Typeface.defaultFromStyle(Typeface.NORMAL));
        }


        // Called last, so the base class updates the selected state after the text, size and
        // typeface are set.
        super.setSelected(selected);
    }

    public void setSelectedText(String selectedText){
        // Only stored; the shown text changes at the next setSelected call.
        this.selectedText = selectedText;
    }
    public void setUnSelectedText(String unSelectedText){
        this.unselectedText = unSelectedText;
    }


}
