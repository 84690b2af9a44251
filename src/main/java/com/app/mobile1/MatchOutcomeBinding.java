/*
 * Binds a layout with two outcome charts, three labels and two icons to typed fields. inflate
 * builds the view tree and hands it to bind, which looks up each child by ID in a fixed order.
 * bind constructs the binding only when every child is found, and the root ConstraintLayout also
 * serves as contentLayout. The first missing child ends the lookup with an exception that names
 * that child's resource.
 */
package com.app.mobile1;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennevo.mobile.widget.MatchOutcomeChart;

public final class MatchOutcomeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final MatchOutcomeChart leftChart;
    /**
     * Same object as rootView, because bind casts the root itself rather than looking up a child.
     */
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final TextView leftLabel;
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final TextView middleLabel;
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final TextView rightLabel;
    @NonNull
    public final MatchOutcomeChart rightChart;

    public MatchOutcomeBinding(@NonNull ConstraintLayout rootView, @NonNull MatchOutcomeChart leftChart, @NonNull ConstraintLayout contentLayout, @NonNull TextView leftLabel, @NonNull ImageView leftIcon, @NonNull TextView middleLabel, @NonNull ImageView rightIcon, @NonNull TextView rightLabel, @NonNull MatchOutcomeChart rightChart) {
        this.rootView = rootView;
        this.leftChart = leftChart;
        this.contentLayout = contentLayout;
        this.leftLabel = leftLabel;
        this.leftIcon = leftIcon;
        this.middleLabel = middleLabel;
        this.rightIcon = rightIcon;
        this.rightLabel = rightLabel;
        this.rightChart = rightChart;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates without attaching so that the layout params still come from parent while attachment
     * is decided here; when attachToParent is true, parent must be non-null or addView throws.
     */
    @NonNull
    public static MatchOutcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds5.matchOutcome, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MatchOutcomeBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so when a check fails it still holds the ID of the
        // missing view, which the message below reports.
        int id = ViewIds3.leftChart;
        View leftChart = ViewBindings.findChildViewById(rootView, id);
        if (leftChart != null) {
            // The root is cast directly, so bind throws ClassCastException if the given view is
            // not a ConstraintLayout.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;
            id = ViewIds3.leftLabel;
            View leftLabel = ViewBindings.findChildViewById(rootView, id);
            if (leftLabel != null) {
                id = ViewIds3.leftIcon;
                View leftIcon = ViewBindings.findChildViewById(rootView, id);
                if (leftIcon != null) {
                    id = ViewIds3.middleLabel;
                    View middleLabel = ViewBindings.findChildViewById(rootView, id);
                    if (middleLabel != null) {
                        id = ViewIds3.rightIcon;
                        View rightIcon = ViewBindings.findChildViewById(rootView, id);
                        if (rightIcon != null) {
                            id = ViewIds3.rightLabel;
                            View rightLabel = ViewBindings.findChildViewById(rootView, id);
                            if (rightLabel != null) {
                                id = ViewIds3.rightChart;
                                View rightChart = ViewBindings.findChildViewById(rootView, id);
                                if (rightChart != null) {
                                    // These casts assume each found view has the expected type; a
                                    // mismatch throws ClassCastException rather than the
                                    // missing-view error.
                                    return new MatchOutcomeBinding((ConstraintLayout) rootView, (MatchOutcomeChart) leftChart, contentLayout, (TextView) leftLabel, (ImageView) leftIcon, (TextView) middleLabel, (ImageView) rightIcon, (TextView) rightLabel, (MatchOutcomeChart) rightChart);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; for example, with rightIcon absent, id
        // equals ViewIds3.rightIcon here.
        String resName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }
}
