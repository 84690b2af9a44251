package com.app.mobile1;

import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.BlendModeCompat;

public class ColorFilterFactory {
   
   /**
    * BlendModeColorFilter exists only from API 29 (Q), so older versions use the PorterDuff mode.
    * Returns null when the converter yields no mapping for the type.
    */
   @Nullable
   public static ColorFilter createColorFilter(int color, @NonNull BlendModeCompat type) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
         BlendMode blendMode = BlendModeConverter.toBlendMode(type);
         return blendMode != null ? new BlendModeColorFilter(color, blendMode) : null;
      } else {
         PorterDuff.Mode mode = BlendModeConverter.toPorterDuffMode(type);
         return mode != null ? new PorterDuffColorFilter(color, mode) : null;
      }
   }
}
