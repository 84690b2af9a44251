/*
 * Re-skins a ProgressBar by loading its indeterminate drawable, progress drawable and
 * indeterminate tint from skin resources, by resource id. loadFromAttributes reads the ids from
 * XML and then applies them; applySkin can be run again later, and any id that resolves to 0
 * leaves that part unchanged. Loaded drawables are rebuilt by convertDrawable, which walks
 * wrappers and layers and turns each bitmap into a rounded, horizontally tiled shape. Layers with
 * progress ids are also clipped, so the bar's level shows only part of them.
 */
package com.app.mobile1;

import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.graphics.drawable.shapes.Shape;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class SkinProgressBarHelper extends ColorUtils2 {
   public final ProgressBar progressBar;  public int progressDrawableRes = 0;
   public int indeterminateTintRes = 0;
   /**
    * Keeps the first bitmap convertDrawable meets; later bitmaps don't replace it.
    */
   public Bitmap cachedBitmap;

   public SkinProgressBarHelper(ProgressBar view) {
	      this.progressBar = view;
	   }
   
   public void applySkin() {
	      this.indeterminateDrawableRes = sanitizeColor(this.indeterminateDrawableRes);
	      if (this.indeterminateDrawableRes != 0) {
	         Drawable d = SkinResources.getDrawable(this.progressBar.getContext(), this.indeterminateDrawableRes);
	         // The new drawable takes the current drawable's bounds, so the swap doesn't change
	         // its drawn size.
	         d.setBounds(this.progressBar.getIndeterminateDrawable().getBounds());
	         this.progressBar.setIndeterminateDrawable(this.convertAnimationDrawable(d));
	      }

	      this.progressDrawableRes = this.resolveResId(this.progressDrawableRes);
	      if (this.progressDrawableRes != 0) {
	         this.progressBar.setProgressDrawable(this.convertDrawable(SkinResources.getDrawable(this.progressBar.getContext(), this.progressDrawableRes), false));
	      }

	      this.indeterminateTintRes = sanitizeColor(this.indeterminateTintRes);
	      if (this.indeterminateTintRes != 0) {
	         this.progressBar.setIndeterminateTintList(ColorUtils3.getColorStateList(this.progressBar.getContext(), this.indeterminateTintRes));
	      }

	   }
   
   public final int resolveResId(int resId) {
	      return sanitizeColor(resId);
	   }
   
   public int indeterminateDrawableRes = 0;

   public final Shape createRoundRectShape() {
	      // Eight values give an x and y radius for each of four corners, here 5 pixels each.
	      float[] outerRadii = new float[]{5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F};
	      return new RoundRectShape(outerRadii, null, null);
	   }
 
   public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
	      // Each TypedArray is recycled before the next one is obtained.
	      TypedArray a = this.progressBar.getContext().obtainStyledAttributes(attrs, StyleableRes.SkinCompatProgressBar, defStyleAttr, 0);
	      this.indeterminateDrawableRes = a.getResourceId(StyleableRes.SkinCompatProgressBar_android_indeterminateDrawable, 0);
	      this.progressDrawableRes = a.getResourceId(StyleableRes.SkinCompatProgressBar_android_progressDrawable, 0);
	      a.recycle();
	      
	      a = this.progressBar.getContext().obtainStyledAttributes(attrs, new int[]{android.R.attr.indeterminateTint}, defStyleAttr, 0);
	      // The tint is read in a second pass, with a one-entry attribute array, so its value sits
	      // at index 0.
	      this.indeterminateTintRes = a.getResourceId(0, 0);
	      a.recycle();

	      this.applySkin();
	   }
  
   
   public final Drawable convertAnimationDrawable(Drawable d) {
	      if (d instanceof AnimationDrawable) {
	         AnimationDrawable origin = (AnimationDrawable)d;
	         int frameCount = origin.getNumberOfFrames();
	         AnimationDrawable newAnim = new AnimationDrawable();
	         newAnim.setOneShot(origin.isOneShot());

	         for(int i = 0; i < frameCount; ++i) {
	            Drawable frame = this.convertDrawable(origin.getFrame(i), true);
	            // Each rebuilt frame is set to level 10000, the top of the drawable level range,
	            // so a clipped frame draws in full. Frame durations and the one-shot setting are
	            // copied from the source.
	            frame.setLevel(10000);
	            newAnim.addFrame(frame, origin.getDuration(i));
	         }

	         newAnim.setLevel(10000);
	         d = newAnim;
	      }

	      return d;
	   }

   public final Drawable convertDrawable(Drawable d, boolean asProgress) {
	      // Wrappers of either kind are converted in place by replacing their inner drawable,
	      // recursively.
	      if (DrawableWrapperUtils.isDrawableWrapper(d)) {
	         Drawable wrappedItem = DrawableWrapperUtils.getWrapperInner(d);
	         if (wrappedItem != null) {
	            DrawableWrapperUtils.setWrapperInner(d, this.convertDrawable(wrappedItem, asProgress));
	         }
	      } else if (DrawableWrapperUtils.isWrappedDrawable(d)) {
	         Drawable wrappedDrawable = DrawableWrapperUtils.getWrappedInner(d);
	         if (wrappedDrawable != null) {
	            DrawableWrapperUtils.setWrappedInner(d, this.convertDrawable(wrappedDrawable, asProgress));
	         }
	      } else {
	         int i;
	         int id;
	         if (d instanceof LayerDrawable) {
	            LayerDrawable ld = (LayerDrawable)d;
	            id = ld.getNumberOfLayers();
	            Drawable[] layers = new Drawable[id];

	            for(i = 0; i < id; ++i) {
	               int layerId = ld.getId(i);
	               // Layers whose id matches either of these two values are treated as progress
	               // and wrapped in a clip; other layers stay whole.
	               layers[i] = this.convertDrawable(ld.getDrawable(i), layerId == 16908301 || layerId == 16908303);
	            }

	            LayerDrawable newLayerDrawable = new LayerDrawable(layers);
	            
	            // A new LayerDrawable has no layer ids, so they are copied back to let the
	            // ProgressBar find its layers by id.
	            for(i = 0; i < id; ++i) {
	               newLayerDrawable.setId(i, ld.getId(i));
	            }

	            d = newLayerDrawable;
	         } else if (d instanceof BitmapDrawable) {
	            BitmapDrawable bd = (BitmapDrawable)d;
	            Bitmap bitmap = bd.getBitmap();
	            if (this.cachedBitmap == null) {
	               this.cachedBitmap = bitmap;
	            }

	            ShapeDrawable shapeDrawable = new ShapeDrawable(this.createRoundRectShape());
	            // REPEAT tiles the bitmap along the bar's length, while CLAMP extends its edge
	            // pixels across the height.
	            BitmapShader bitmapShader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP);
	            shapeDrawable.getPaint().setShader(bitmapShader);
	            // The source bitmap's color filter is carried over, so any tint on it survives the
	            // conversion.
	            shapeDrawable.getPaint().setColorFilter(bd.getPaint().getColorFilter());
	            d = asProgress ? new ClipDrawable(shapeDrawable, 3, 1) : shapeDrawable;
	         }
	      }

	      return d;
	   }
}
