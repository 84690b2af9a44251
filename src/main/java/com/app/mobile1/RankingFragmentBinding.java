/*
 * Binds the ranking fragment layout. inflate turns the layout into views, then bind finds the
 * title bar, content container and list container by ID and wraps them together with the
 * FrameLayout root. Every view must be present: bind resolves the first ID it cannot find to its
 * resource name and throws it in a NullPointerException, so callers never receive a partly filled
 * binding.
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

public final class RankingFragmentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final LinearLayout listContainer;

  public RankingFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull CommonTitleBar titleBar, @NonNull FrameLayout contentContainer,
      @NonNull LinearLayout listContainer) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.contentContainer = contentContainer;
    this.listContainer = listContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RankingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RankingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so the parent only supplies layout parameters. Attaching
    // happens through addView below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(BindingLayouts.ranking_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RankingFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID that
    // failed, which skips the constructor and falls through to the error below.
    missingId: {
      id = BindingIds.titleBar;
      CommonTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = BindingIds.contentContainer;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = BindingIds.listContainer;
      LinearLayout listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a root view of any other type fails here with
      // ClassCastException.
      return new RankingFragmentBinding((FrameLayout) rootView, titleBar, contentContainer,
          listContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
