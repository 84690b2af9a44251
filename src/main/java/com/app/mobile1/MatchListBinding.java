/*
 * Holds typed references to the views of the match list layout. inflate creates the layout and
 * hands the root to bind, which finds each required child by id and builds the binding only when
 * all eight are present. The root must be a FrameLayout, which getRoot returns.
 */
package com.app.mobile1;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MatchListBinding implements ViewBinding {
    /**
     * Every field is set once in the constructor and, when built through bind, refers to a view
     * found in the inflated tree.
     */
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final RelativeLayout headerLayout;

    @NonNull
    public final ImageFilterView logoFilterView;

    @NonNull
    public final TextView scoreView;

    @NonNull
    public final TextView statusView;

    @NonNull
    public final RecyclerView matchList;

    @NonNull
    public final FragmentContainerView fragmentContainer;

    @NonNull
    public final RecyclerView secondaryList;

    @NonNull
    public final ImageView imageView;

    public MatchListBinding(@NonNull FrameLayout rootView, @NonNull RelativeLayout headerLayout, @NonNull ImageFilterView logoFilterView, @NonNull TextView scoreView, @NonNull TextView statusView, @NonNull RecyclerView matchList, @NonNull FragmentContainerView fragmentContainer, @NonNull RecyclerView secondaryList, @NonNull ImageView imageView) {
        this.rootView = rootView;
        this.headerLayout = headerLayout;
        this.logoFilterView = logoFilterView;
        this.scoreView = scoreView;
        this.statusView = statusView;
        this.matchList = matchList;
        this.fragmentContainer = fragmentContainer;
        this.secondaryList = secondaryList;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static MatchListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root gets no layout params from a
        // parent.
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static MatchListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here; the parent is passed only so the root's layout params are
        // built from it, and when attachToParent is true the root is added afterwards, which needs
        // a non-null parent.
        View root = inflater.inflate(LayoutRes3.matchListLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MatchListBinding bind(@NonNull View rootView) {
        // id always holds the id being looked up, so when a lookup returns null the error below
        // names the first missing view and the later views are not searched.
        int id = ViewIds6.headerLayout;
        RelativeLayout headerLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, ViewIds6.headerLayout);
        if (headerLayout != null) {
            id = ViewIds6.logoFilterView;
            ImageFilterView logoFilterView = (ImageFilterView) ViewBindings.findChildViewById(rootView, ViewIds6.logoFilterView);
            if (logoFilterView != null) {
                id = ViewIds6.scoreView;
                TextView scoreView = (TextView) ViewBindings.findChildViewById(rootView, ViewIds6.scoreView);
                if (scoreView != null) {
                    id = ViewIds6.statusView;
                    TextView statusView = (TextView) ViewBindings.findChildViewById(rootView, ViewIds6.statusView);
                    if (statusView != null) {
                        id = ViewIds6.matchList;
                        RecyclerView matchList = (RecyclerView) ViewBindings.findChildViewById(rootView, ViewIds6.matchList);
                        if (matchList != null) {
                            id = ViewIds6.fragmentContainer;
                            FragmentContainerView fragmentContainer = (FragmentContainerView) ViewBindings.findChildViewById(rootView, ViewIds6.fragmentContainer);
                            if (fragmentContainer != null) {
                                id = ViewIds6.secondaryList;
                                RecyclerView secondaryList = (RecyclerView) ViewBindings.findChildViewById(rootView, ViewIds6.secondaryList);
                                if (secondaryList != null) {
                                    id = ViewIds6.imageView;
                                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, ViewIds6.imageView);
                                    if (imageView != null) {
                                        // The cast of the root throws ClassCastException if the
                                        // layout's root is not a FrameLayout.
                                        return new MatchListBinding((FrameLayout) rootView, headerLayout, logoFilterView, scoreView, statusView, matchList, fragmentContainer, secondaryList, imageView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup; the message carries the full resource name of that
        // id, with its package, type and entry name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
