/*
 * Holds typed references to the views of one layout whose root is a RelativeLayout, so callers
 * reach its children without repeated lookups. inflate creates the layout from R.layout.jaw and
 * passes it to bind. bind looks up each of the 22 child views by id in a fixed order and, if all
 * are present, hands them to the constructor in that same order. The first missing child stops the
 * lookup and throws a NullPointerException naming its resource id.
 */
package com.app.mobile1;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennevo.mobile.baselib.widget.CommonEditText;
import com.fennevo.mobile.common.widget.CommonTitleBar;
import com.fennevo.mobile.user.ui.member.weight.gally.MemAmountView;

public final class MemberInfoBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final CommonTitleBar titleBar;

    @NonNull
    public final LinearLayout topLayout;

    @NonNull
    public final TextView labelFirst;

    @NonNull
    public final TextView labelSecond;

    @NonNull
    public final TextView labelThird;

    @NonNull
    public final TextView labelFourth;

    @NonNull
    public final FrameLayout orderLayout;

    @NonNull
    public final TextView labelFifth;

    @NonNull
    public final TextView labelSixth;

    @NonNull
    public final TextView labelSeventh;

    @NonNull
    public final MemAmountView amountFirst;

    @NonNull
    public final TextView labelEighth;

    @NonNull
    public final TextView labelNinth;

    @NonNull
    public final MemAmountView amountSecond;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final TextView labelTenth;

    @NonNull
    public final TextView labelEleventh;

    @NonNull
    public final TextView labelTwelfth;

    @NonNull
    public final TextView labelThirteenth;

    @NonNull
    public final CommonEditText orderEt;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final TextView labelFourteenth;

    /**
     * Only stores its arguments and does no lookup or null check itself, so any caller other than
     * bind must supply all 23 views in this parameter order.
     */
    public MemberInfoBinding(@NonNull RelativeLayout rootView, @NonNull CommonTitleBar titleBar,
                             @NonNull LinearLayout topLayout, @NonNull TextView labelFirst,
                             @NonNull TextView labelSecond, @NonNull TextView labelThird,
                             @NonNull TextView labelFourth, @NonNull FrameLayout orderLayout,
                             @NonNull TextView labelFifth, @NonNull TextView labelSixth,
                             @NonNull TextView labelSeventh, @NonNull MemAmountView amountFirst,
                             @NonNull TextView labelEighth, @NonNull TextView labelNinth,
                             @NonNull MemAmountView amountSecond, @NonNull LinearLayout bottomLayout,
                             @NonNull TextView labelTenth, @NonNull TextView labelEleventh,
                             @NonNull TextView labelTwelfth, @NonNull TextView labelThirteenth,
                             @NonNull CommonEditText orderEt, @NonNull ImageView ivBg,
                             @NonNull TextView labelFourteenth) {
        this.root = rootView;
        this.titleBar = titleBar;
        this.topLayout = topLayout;
        this.labelFirst = labelFirst;
        this.labelSecond = labelSecond;
        this.labelThird = labelThird;
        this.labelFourth = labelFourth;
        this.orderLayout = orderLayout;
        this.labelFifth = labelFifth;
        this.labelSixth = labelSixth;
        this.labelSeventh = labelSeventh;
        this.amountFirst = amountFirst;
        this.labelEighth = labelEighth;
        this.labelNinth = labelNinth;
        this.amountSecond = amountSecond;
        this.bottomLayout = bottomLayout;
        this.labelTenth = labelTenth;
        this.labelEleventh = labelEleventh;
        this.labelTwelfth = labelTwelfth;
        this.labelThirteenth = labelThirteenth;
        this.orderEt = orderEt;
        this.ivBg = ivBg;
        this.labelFourteenth = labelFourteenth;
    }

    /**
     * Returns the same RelativeLayout that inflate produced or that bind was given.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * Works on any already inflated view, whether it came from inflate or elsewhere, as long as it
     * is a RelativeLayout containing every required id.
     */
    @NonNull
    public static MemberInfoBinding bind(@NonNull View view) {
        // Holds the id being looked up; it is assigned before each lookup so that, after a break,
        // it names the view that was missing.
        int id;
        // The labelled block lets each failed lookup break out to the single error path below
        // instead of repeating the throw; the success path returns from inside the block.
        missingId: {
            id = R.id.cs;
            // A null result, for example if the layout has no view with R.id.cs, ends binding at
            // once with id still set to R.id.cs.
            CommonTitleBar titleBar = (CommonTitleBar) ViewBindings.findChildViewById(view, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.d0i;
            LinearLayout topLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (topLayout == null) {
                break missingId;
            }

            id = R.id.de0;
            TextView labelFirst = (TextView) ViewBindings.findChildViewById(view, id);
            if (labelFirst == null) {
                break missingId;
            }

            id = R.id.de2;
            TextView labelSecond = (TextView) ViewBindings.findChildViewById(view, id);
            if (labelSecond == null) {
                break missingId;
            }

            id = R.id.de7;
            TextView labelThird = (TextView) ViewBindings.findChildViewById(view, id);
            if (labelThird == null) {
                break missingId;
            }

            id = R.id.de8;
            TextView labelFourth = (TextView) ViewBindings.findChildViewById(view, id);
            if (labelFourth == null) {
                break missingId;
            }

            id = R.id.dea;
            // Each cast assumes the found view has the declared type; a view of another type under
            // the same id throws ClassCastException rather than the missing-view error.
            FrameLayout orderLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (orderLayout == null) {
                break missingId;
            }

            id = R.id.dec;
            TextView labelFifth = (TextView) ViewBindings.findChildViewById(view, id);
            if (labelFifth == null) {
                break missingId;
            }

            id = R.id.deg;
            TextView labelSixth = (TextView) ViewBindings.findChildViewById(view, id);
            if (labelSixth == null) {
                break missingId;
            }

            id = R.id.del;
            TextView labelSeventh = (TextView) ViewBindings.findChildViewById(view, id);
            if (labelSeventh == null) {
                break missingId;
            }

            id = R.id.den;
            MemAmountView amountFirst = (MemAmountView) ViewBindings.findChildViewById(view, id);
            if (amountFirst == null) {
                break missingId;
            }

            id = R.id.des;
            TextView labelEighth = (TextView) ViewBindings.findChildViewById(view, id);
            if (labelEighth == null) {
                break missingId;
            }

            id = R.id.deu;
            TextView labelNinth = (TextView) ViewBindings.findChildViewById(view, id);
            if (labelNinth == null) {
                break missingId;
            }

            id = R.id.dew;
            MemAmountView amountSecond = (MemAmountView) ViewBindings.findChildViewById(view, id);
            if (amountSecond == null) {
                break missingId;
            }

            id = R.id.dex;
            LinearLayout bottomLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.dey;
            TextView labelTenth = (TextView) ViewBindings.findChildViewById(view, id);
            if (labelTenth == null) {
                break missingId;
            }

            id = R.id.dez;
            TextView labelEleventh = (TextView) ViewBindings.findChildViewById(view, id);
            if (labelEleventh == null) {
                break missingId;
            }

            id = R.id.em;
            TextView labelTwelfth = (TextView) ViewBindings.findChildViewById(view, id);
            if (labelTwelfth == null) {
                break missingId;
            }

            id = R.id.hl;
            TextView labelThirteenth = (TextView) ViewBindings.findChildViewById(view, id);
            if (labelThirteenth == null) {
                break missingId;
            }

            id = R.id.jk;
            CommonEditText orderEt = (CommonEditText) ViewBindings.findChildViewById(view, id);
            if (orderEt == null) {
                break missingId;
            }

            id = R.id.jvv;
            ImageView ivBg = (ImageView) ViewBindings.findChildViewById(view, id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.n5;
            TextView labelFourteenth = (TextView) ViewBindings.findChildViewById(view, id);
            if (labelFourteenth == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout only here, after all children are found, so a
            // root of another type fails with ClassCastException and not a missing-id message.
            return new MemberInfoBinding((RelativeLayout) view, titleBar, topLayout, labelFirst,
                    labelSecond, labelThird, labelFourth, orderLayout, labelFifth, labelSixth,
                    labelSeventh, amountFirst, labelEighth, labelNinth, amountSecond, bottomLayout,
                    labelTenth, labelEleventh, labelTwelfth, labelThirteenth, orderEt, ivBg,
                    labelFourteenth);
        }
        // Reached only through a break. getResourceName turns the failing integer id into its full
        // resource name, so the message shows which view was absent; if the id is not a valid
        // resource, getResourceName itself throws Resources.NotFoundException.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates with no parent and without attaching, so the root's layout params from the XML are
     * not resolved against any parent.
     */
    @NonNull
    public static MemberInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MemberInfoBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false and adds the view by hand afterwards, so the
        // returned view is the layout's own root rather than parent, which is what bind needs.
        View root = inflater.inflate(R.layout.jaw, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, otherwise this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }
}
