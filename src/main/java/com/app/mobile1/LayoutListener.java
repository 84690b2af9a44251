/*
 * Library-internal listener with two callbacks: a key-path match change at a child position, and a
 * typed value callback that may be null.
 */
package com.app.mobile1;

import com.airbnb.lottie.value.LottieValueCallback;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import java.util.List;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public interface LayoutListener {
  void onItemChanged(KeyPath keyPath, int childPosition, List<KeyPath> matches, KeyPath nextKeyPath);
  <T> void onItemUpdated(T id, @Nullable LottieValueCallback<T> result);
}
