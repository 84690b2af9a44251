/*
 * Holds typed references to the chat room layout's root and its eight required children, built
 * from an inflated or existing view. Both inflate overloads produce a root view and hand it to
 * bind. bind looks up each child by id in a fixed order and builds the binding only if every
 * lookup succeeds. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.app.mobile1;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView;
import com.fennevo.mobile.common.widget.Selector;
import com.fennevo.mobile.common.widget.SelectorView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Fields are final and set once in the constructor, so a binding always points at the views of the
 * single root it was bound to.
 */
public final class ChatRoomLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final PlaceholderView placeholderView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final SelectorView topSelector;
    @NonNull
    public final Selector selector;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SelectorView bottomSelector;
    @NonNull
    public final View headerDivider;
    @NonNull
    public final View footerDivider;

    public ChatRoomLayoutBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull PlaceholderView placeholderView,
                                  @NonNull SmartRefreshLayout refreshLayout,
                                  @NonNull SelectorView topSelector,
                                  @NonNull Selector selector,
                                  @NonNull RecyclerView recyclerView,
                                  @NonNull SelectorView bottomSelector,
                                  @NonNull View headerDivider,
                                  @NonNull View footerDivider) {
        this.root = rootView;
        this.placeholderView = placeholderView;
        this.refreshLayout = refreshLayout;
        this.topSelector = topSelector;
        this.selector = selector;
        this.recyclerView = recyclerView;
        this.bottomSelector = bottomSelector;
        this.headerDivider = headerDivider;
        this.footerDivider = footerDivider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ChatRoomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout attributes are not resolved against any
        // container and the view is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatRoomLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // Inflation never attaches by itself; when attachToParent is true the root is added
        // afterwards, so parent must then be non-null.
        View root = inflater.inflate(LayoutIds.nb, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatRoomLayoutBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so when a lookup fails it still holds the id that
        // was not found.
        int id = IdRes3.ce;
        // Any failed lookup breaks out of this labeled block, skipping the return and reaching the
        // throw below.
        missingId: {
            PlaceholderView placeholderView = (PlaceholderView) ViewBindings.findChildViewById(rootView, id);
            if (placeholderView == null) {
                break missingId;
            }

            id = IdRes3.cz;
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = IdRes3.jp3;
            SelectorView topSelector = (SelectorView) ViewBindings.findChildViewById(rootView, id);
            if (topSelector == null) {
                break missingId;
            }

            id = IdRes3.jp5;
            Selector selector = (Selector) ViewBindings.findChildViewById(rootView, id);
            if (selector == null) {
                break missingId;
            }

            id = IdRes3.jp9;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = IdRes3.jpk;
            SelectorView bottomSelector = (SelectorView) ViewBindings.findChildViewById(rootView, id);
            if (bottomSelector == null) {
                break missingId;
            }

            id = IdRes3.jpv;
            // The two dividers are looked up as plain Views, so any view type under these ids
            // satisfies the binding.
            View headerDivider = ViewBindings.findChildViewById(rootView, id);
            if (headerDivider == null) {
                break missingId;
            }

            id = IdRes3.rp;
            View footerDivider = ViewBindings.findChildViewById(rootView, id);
            if (footerDivider == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeeded; rootView must be a ConstraintLayout
            // or this cast throws ClassCastException.
            return new ChatRoomLayoutBinding((ConstraintLayout) rootView, placeholderView, refreshLayout,
                    topSelector, selector, recyclerView, bottomSelector, headerDivider, footerDivider);
        }
        // getResourceName turns the failing id into its resource name for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
