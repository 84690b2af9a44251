package com.app.mobile1;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

/**
 * The helper that TextViewSkinHelper.create hands out: it also keeps start and end drawables,
 * which are laid out relative to the text direction.
 */
public class TextViewSkinHelperImpl extends TextViewSkinHelper {
  public int drawableStartResId = 0;
  public int drawableEndResId = 0;

  public TextViewSkinHelperImpl(TextView view) {
    super(view);
  }

  /**
   * With a start or end id, all four sides are set relative to the text direction; otherwise the
   * left, top, right and bottom ids apply.
   */
  @Override
  public void applyTextAppearance() {
    drawableStartResId = ColorUtils2.sanitizeColor(drawableStartResId);
    drawableEndResId = ColorUtils2.sanitizeColor(drawableEndResId);
    if (drawableStartResId == 0 && drawableEndResId == 0) {
      applyCompoundDrawables();
      return;
    }
    drawableTopResId = ColorUtils2.sanitizeColor(drawableTopResId);
    drawableBottomResId = ColorUtils2.sanitizeColor(drawableBottomResId);
    textView.setCompoundDrawablesRelativeWithIntrinsicBounds(resolve(drawableStartResId),
        resolve(drawableTopResId), resolve(drawableEndResId), resolve(drawableBottomResId));
  }

  public Drawable resolve(int resId) {
    return resId != 0 ? SkinResources.getDrawable(textView.getContext(), resId) : null;
  }

  @Override
  public void setCompoundDrawableIds(@DrawableRes int start, @DrawableRes int top, @DrawableRes int end, @DrawableRes int bottom) {
    this.drawableStartResId = start;
    this.drawableTopResId = top;
    this.drawableEndResId = end;
    this.drawableBottomResId = bottom;
    applyTextAppearance();
  }
}
