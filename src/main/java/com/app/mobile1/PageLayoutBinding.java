/*
 * Holds typed references to a page layout's root LinearLayout, its title bar and its content
 * frame. inflate builds the view tree from the layout resource and passes it to bind. bind looks
 * up each required child by ID and returns either a complete binding or an exception naming the
 * first ID it could not find.
 */
package com.app.mobile1;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennevo.mobile.common.widget.CommonTitleBar;

public final class PageLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final FrameLayout contentContainer;

  public PageLayoutBinding(@NonNull LinearLayout rootView, @NonNull CommonTitleBar titleBar,
      @NonNull FrameLayout contentContainer) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.contentContainer = contentContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToParent false and added by hand afterwards, so bind receives the
    // layout's own root and not the parent.
    View root = inflater.inflate(LayoutRes3.pageLayout, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump to one shared error path, with id still
    // holding the ID that was not found.
    missingId: {
      id = ViewIds6.titleBar;
      CommonTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = ViewIds6.contentContainer;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      // The root is cast unchecked, so a layout whose root is not a LinearLayout fails here with
      // ClassCastException.
      return new PageLayoutBinding((LinearLayout) rootView, titleBar, contentContainer);
    }
    // The resource name of the missing ID makes the error message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
