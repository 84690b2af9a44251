/*
 * Binds the rate_item layout. inflate() builds the view tree, and bind() looks up seven required
 * child views by ID, then wraps them with the ConstraintLayout root in one holder of final fields.
 * Every child view is required; if any is absent, bind() throws an exception that names the
 * missing resource.
 */
package com.app.mobile1;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennevo.mobile.common.widget.RateBarView;

public final class RateItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final TextView valueView;

  @NonNull
  public final TextView unitView;

  @NonNull
  public final TextView hintView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final RateBarView firstRateBar;

  @NonNull
  public final RateBarView secondRateBar;

  public RateItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView labelView,
      @NonNull TextView valueView, @NonNull TextView unitView, @NonNull TextView hintView,
      @NonNull TextView subtitleView, @NonNull RateBarView firstRateBar,
      @NonNull RateBarView secondRateBar) {
    this.rootView = rootView;
    this.labelView = labelView;
    this.valueView = valueView;
    this.unitView = unitView;
    this.hintView = hintView;
    this.subtitleView = subtitleView;
    this.firstRateBar = firstRateBar;
    this.secondRateBar = secondRateBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets a non-null parent supply layout params, and
    // addView then attaches the view when asked. Passing attachToParent true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.rate_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RateItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching. When a lookup fails and breaks out of this
    // labelled block, id still holds the missing ID. If several views are absent, only the first
    // one in this order is reported.
    missingId: {
      id = R.id.label_view;
      TextView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      id = R.id.value_view;
      TextView valueView = ViewBindings.findChildViewById(rootView, id);
      if (valueView == null) {
        break missingId;
      }

      id = R.id.unit_view;
      TextView unitView = ViewBindings.findChildViewById(rootView, id);
      if (unitView == null) {
        break missingId;
      }

      id = R.id.hint_view;
      TextView hintView = ViewBindings.findChildViewById(rootView, id);
      if (hintView == null) {
        break missingId;
      }

      id = R.id.subtitle_view;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.first_rate_bar;
      RateBarView firstRateBar = ViewBindings.findChildViewById(rootView, id);
      if (firstRateBar == null) {
        break missingId;
      }

      id = R.id.second_rate_bar;
      RateBarView secondRateBar = ViewBindings.findChildViewById(rootView, id);
      if (secondRateBar == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new RateItemBinding((ConstraintLayout) rootView, labelView, valueView, unitView,
          hintView, subtitleView, firstRateBar, secondRateBar);
    }
    // getResourceName turns the numeric ID into its resource name, so the message names the view,
    // e.g. value_view, rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
