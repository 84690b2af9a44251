/*
 * Holds typed references to the views of a refreshable list layout whose root is a
 * SmartRefreshLayout: a placeholder view, a RecyclerView and seven TextViews. inflate creates the
 * layout and passes it to bind. bind looks up each child by id and either builds the binding or
 * throws, naming the first view it could not find.
 */
package com.app.mobile1;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 刷新列表ui组件
 */
public final class RefreshLayoutBinding implements ViewBinding {
  /**
   * Same object as refreshLayout, since bind passes the cast root for both.
   */
  @NonNull
  public final SmartRefreshLayout rootView;

  @NonNull
  public final PlaceholderView placeholderView;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final TextView thirdTextView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView fourthTextView;

  @NonNull
  public final TextView fifthTextView;

  @NonNull
  public final TextView sixthTextView;

  @NonNull
  public final TextView seventhTextView;

  public RefreshLayoutBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull PlaceholderView placeholderView, @NonNull TextView firstTextView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView secondTextView, @NonNull TextView thirdTextView,
      @NonNull RecyclerView recyclerView, @NonNull TextView fourthTextView, @NonNull TextView fifthTextView,
      @NonNull TextView sixthTextView, @NonNull TextView seventhTextView) {
    this.rootView = rootView;
    this.placeholderView = placeholderView;
    this.firstTextView = firstTextView;
    this.refreshLayout = refreshLayout;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
    this.recyclerView = recyclerView;
    this.fourthTextView = fourthTextView;
    this.fifthTextView = fifthTextView;
    this.sixthTextView = sixthTextView;
    this.seventhTextView = seventhTextView;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefreshLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated unattached, and layout params from its XML root are
    // not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefreshLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the returned view is the layout root. It is added by
    // hand when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.j6u, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefreshLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each lookup first stores its id in id, so a break leaves the id of the first
    // missing view for the error message below.
    missingId: {
      id = R.id.ck;
      // Children are searched under rootView; a null result for any of them sends control to the
      // throw.
      PlaceholderView placeholderView = (PlaceholderView) ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }

      id = R.id.cw6;
      TextView firstTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      // The root itself is the refresh layout; a root of another type fails this cast with
      // ClassCastException rather than the missing-view error.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.dd5;
      TextView secondTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = R.id.ddm;
      TextView thirdTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      id = R.id.dn0;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.do8;
      TextView fourthTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fourthTextView == null) {
        break missingId;
      }

      id = R.id.doh;
      TextView fifthTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fifthTextView == null) {
        break missingId;
      }

      id = R.id.doi;
      TextView sixthTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sixthTextView == null) {
        break missingId;
      }

      id = R.id.doq;
      TextView seventhTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (seventhTextView == null) {
        break missingId;
      }

      // The cast root is passed twice, filling both rootView and refreshLayout.
      return new RefreshLayoutBinding(refreshLayout, placeholderView, firstTextView, refreshLayout, secondTextView,
          thirdTextView, recyclerView, fourthTextView, fifthTextView, sixthTextView, seventhTextView);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
