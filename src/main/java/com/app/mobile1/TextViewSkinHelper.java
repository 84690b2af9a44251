/*
 * Tracks resource ids for a TextView's text color, hint color and four compound drawables, and
 * applies them through skin-aware lookups. Ids are collected from view attributes and text
 * appearance styles or set directly. Each is passed through ColorUtils2.sanitizeColor, written
 * back, and applied only when the result is nonzero. loadFromAttributes gathers everything and
 * finishes with applyAll, while the setters and loadTextAppearance apply what they change right
 * away. For an EditText, the cursor drawable is chosen from skin settings and set through
 * reflection.
 */
package com.app.mobile1;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import java.lang.reflect.Field;

public class TextViewSkinHelper extends ColorUtils2{
  public final TextView textView;

  /**
   * Zero in any of these ids means there is nothing to apply.
   */
  public int textColorResId = 0;
  public int hintColorResId = 0;

  public int drawableBottomResId = 0;
  public int drawableLeftResId = 0;
  public int drawableRightResId = 0;
  public int drawableTopResId = 0;

  public TextViewSkinHelper(TextView view) {
    this.textView = view;
  }

  public static TextViewSkinHelper create(TextView view) {
    return new TextViewSkinHelperImpl(view);
  }

  public void loadTextAppearance(Context context, int resId) {
    // Only attributes present in the style overwrite the stored ids, so an absent one keeps its
    // earlier value; drawables are not touched.
    TypedArray a = context.obtainStyledAttributes(resId, StyleableRes.SkinTextAppearance);

    if (a.hasValue(StyleableRes.SkinTextAppearance_android_textColor)) {
      textColorResId = a.getResourceId(StyleableRes.SkinTextAppearance_android_textColor, 0);
    }
    if (a.hasValue(StyleableRes.SkinTextAppearance_android_textColorHint)) {
      hintColorResId = a.getResourceId(StyleableRes.SkinTextAppearance_android_textColorHint, 0);
    }

    // The TypedArray is recycled before applying, since the ids are already copied into fields.
    a.recycle();

    applyTextColor();
    applyHintColor();
  }

  public void applyTextAppearance() {
    throw null;
  }

  public void applyCompoundDrawables() {
    drawableLeftResId = ColorUtils2.sanitizeColor(drawableLeftResId);
    Drawable left = drawableLeftResId != 0
	? SkinResources.getDrawable(
	    textView.getContext(), drawableLeftResId)
	: null;

    drawableTopResId = ColorUtils2.sanitizeColor(drawableTopResId);
    Drawable top = drawableTopResId != 0
	? SkinResources.getDrawable(
	textView.getContext(), drawableTopResId)
	: null;

    drawableRightResId = ColorUtils2.sanitizeColor(drawableRightResId);
    Drawable right = drawableRightResId != 0
	? SkinResources.getDrawable(
	textView.getContext(), drawableRightResId)
	: null;

    drawableBottomResId = ColorUtils2.sanitizeColor(drawableBottomResId);
    Drawable bottom = drawableBottomResId != 0
	? SkinResources.getDrawable(
	textView.getContext(), drawableBottomResId)
	: null;

    // Drawables are replaced only when at least one id is nonzero; when all four are zero, the
    // existing ones stay in place. Example: a left id with the other three zero sets the left
    // drawable and clears the other three to null.
    if (drawableLeftResId != 0 || drawableTopResId != 0 || drawableRightResId != 0 || drawableBottomResId != 0) {
      textView.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
    }

  }

  public void applyAll() {
    applyTextAppearance();
    applyTextColor();
    applyHintColor();

    // Compound drawables are not applied here; setCompoundDrawables applies them.
    applyCursorDrawable();
  }

  public final void applyHintColor() {
    // The sanitized id is stored back. A lookup failure is swallowed, so the previous hint color
    // stays.
    hintColorResId = ColorUtils2.sanitizeColor(hintColorResId);
    if (this.hintColorResId != 0) {
      try {
	ColorStateList hint = ColorUtils3.getColorStateList(textView.getContext(), hintColorResId);
	textView.setHintTextColor(hint);
      } catch (Exception ignore) {

      }
    }
  }

  public final void applyTextColor() {
    // Same as the hint path: the sanitized id replaces the field, and a failed lookup leaves the
    // current text color.
    textColorResId = ColorUtils2.sanitizeColor(textColorResId);
    if (this.textColorResId != 0) {
      try {
	ColorStateList color = ColorUtils3.getColorStateList(textView.getContext(),textColorResId);
	textView.setTextColor(color);
      } catch (Exception ignore) {
      }
    }
  }

  public int getTextColorResId() {
    return textColorResId;
  }

  public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
    final Context context = textView.getContext();
    TypedArray a = context.obtainStyledAttributes(attrs, StyleableRes.SkinCompatTextHelper, defStyleAttr, 0);
    // The textAppearance style id is read first, and its colors are taken below before the view's
    // own attributes.
    int ap = a.getResourceId(StyleableRes.SkinCompatTextHelper_android_textAppearance, 0);
    if (a.hasValue(StyleableRes.SkinCompatTextHelper_android_drawableLeft)) {
      drawableLeftResId = a.getResourceId(StyleableRes.SkinCompatTextHelper_android_drawableLeft, 0);
    }
    if (a.hasValue(StyleableRes.SkinCompatTextHelper_android_drawableTop)) {
      drawableTopResId = a.getResourceId(StyleableRes.SkinCompatTextHelper_android_drawableTop, 0);
    }
    if (a.hasValue(StyleableRes.SkinCompatTextHelper_android_drawableRight)) {
      drawableRightResId = a.getResourceId(StyleableRes.SkinCompatTextHelper_android_drawableRight, 0);
    }
    if (a.hasValue(StyleableRes.SkinCompatTextHelper_android_drawableBottom)) {
      drawableBottomResId = a.getResourceId(StyleableRes.SkinCompatTextHelper_android_drawableBottom, 0);
    }

    a.recycle();

    if (ap != 0) {
      final TypedArray appearance;
      appearance = context.obtainStyledAttributes(ap, StyleableRes.SkinTextAppearance);

      if (appearance.hasValue(StyleableRes.SkinTextAppearance_android_textColor)) {
	this.textColorResId = appearance.getResourceId(StyleableRes.SkinTextAppearance_android_textColor, 0);
      }

      if (appearance.hasValue(StyleableRes.SkinTextAppearance_android_textColorHint)) {
	this.hintColorResId = appearance.getResourceId(StyleableRes.SkinTextAppearance_android_textColorHint, 0);
      }

      appearance.recycle();
    }

    // Reading the view's own textColor and textColorHint last lets them override the values from
    // the appearance style.
    a = context.obtainStyledAttributes(attrs, StyleableRes.SkinTextAppearance, defStyleAttr, 0);


    if (a.hasValue(StyleableRes.SkinTextAppearance_android_textColor)) {
      this.textColorResId = a.getResourceId(StyleableRes.SkinTextAppearance_android_textColor, 0);
    }

    if (a.hasValue(StyleableRes.SkinTextAppearance_android_textColorHint)) {
      this.hintColorResId = a.getResourceId(StyleableRes.SkinTextAppearance_android_textColorHint, 0);
    }
    a.recycle();

    // The colors collected above take effect in this call.
    applyAll();
  }

  public void setCompoundDrawableIds(@DrawableRes int left, @DrawableRes int top, @DrawableRes int right, @DrawableRes int bottom) {
    throw null;
  }

  public void setCompoundDrawables(@DrawableRes int left, @DrawableRes int top, @DrawableRes int right, @DrawableRes int bottom) {
    this.drawableLeftResId = left;
    this.drawableTopResId = top;
    this.drawableRightResId = right;
    this.drawableBottomResId = bottom;
    // Applies all four immediately, so a zero id leaves that side empty unless all four are zero.
    applyCompoundDrawables();
  }

  public void setTextColorResId(int resId) {
    this.textColorResId = resId;
    // The new id is applied right away through the same sanitize-and-lookup path.
    applyTextColor();
  }


  // 通过反射设置 EditText 的光标资源
  public void applyCursorDrawable() {
    try {
      // Only EditText instances are changed; other TextViews are left alone.
      if (this.textView instanceof EditText) {
	// Reaches TextView's private cursor resource field. If the field is missing or access is
	// refused, the exception is swallowed and the cursor keeps its current resource.
	Field field = TextView.class.getDeclaredField("mCursorDrawableRes");
	field.setAccessible(true);

	// With no skin name stored, the full-skin cursor is used without checking the skin type.
	// Otherwise the type is checked only when the stored skin name equals the current skin file
	// name. Every other case uses the no-skin cursor.
	if(SkinPrefs.getInstance().isSkinNameEmpty()){
	  field.set(textView,  ResourceIds5.cursorFullSkin);
	}else if(
	    SkinPrefs.getInstance().getSkinName().equals(AppConfig.getInstance().getCurrentSkinFileName())){
	  // With matching names, type one picks the full-skin cursor, type two the half-skin one, and
	  // any other type the no-skin cursor.
	  if(AppConfig.getInstance().isTypeOneSkin()){
	    //全部换肤
	    field.set(textView,  ResourceIds5.cursorFullSkin);
	  }else if(AppConfig.getInstance().isTypeTwoSkin()){
	    //半部换肤
	    field.set(textView,  ResourceIds5.cursorHalfSkin);
	  }else{
	    field.set(textView,  ResourceIds5.cursorNoSkin);
	  }
	}else{
	  //非换肤
	  field.set(textView,  ResourceIds5.cursorNoSkin);
	}
      }
    } catch (Exception ignore) {

    }
  }
}
