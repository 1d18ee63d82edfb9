/*
 * Wraps an inflated k_ot layout with a RelativeLayout root and holds its five TextViews as public
 * final fields. inflate builds the view tree and hands it to bind. bind looks up the five children
 * by id one after another and constructs the binding only when all are present; otherwise it
 * throws, naming the first absent id. Lookup order follows field order, so when several views are
 * missing the message reports tv_goal_guest_number_pro before the others.
 */
package com.garneto.app1.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.score.R;

/**
 * View binding for the {@code k_ot} layout.
 */
public final class GoalProItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tvGoalGuestNumberPro;

    @NonNull
    public final TextView tvGoalHostNumberOds;

    @NonNull
    public final TextView tvGoalHostNumberPro;

    @NonNull
    public final TextView tvGuestCurrentPro;

    @NonNull
    public final TextView tvHostCurrentPro;

    private GoalProItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvGoalGuestNumberPro,
            @NonNull TextView tvGoalHostNumberOds, @NonNull TextView tvGoalHostNumberPro,
            @NonNull TextView tvGuestCurrentPro, @NonNull TextView tvHostCurrentPro) {
        this.rootView = rootView;
        this.tvGoalGuestNumberPro = tvGoalGuestNumberPro;
        this.tvGoalHostNumberOds = tvGoalHostNumberOds;
        this.tvGoalHostNumberPro = tvGoalHostNumberPro;
        this.tvGuestCurrentPro = tvGuestCurrentPro;
        this.tvHostCurrentPro = tvHostCurrentPro;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GoalProItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GoalProItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so parent only informs layout params; the explicit
        // addView below does the attaching, and it needs a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.k_ot, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GoalProItemBinding bind(@NonNull View rootView) {
        // Each step overwrites id before its lookup, so when a break leaves the labeled block, id
        // identifies exactly the view that came back null.
        int id;
        missingId: {
            id = R.id.tv_goal_guest_number_pro;
            TextView tvGoalGuestNumberPro = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvGoalGuestNumberPro == null) {
                break missingId;
            }

            id = R.id.tv_goal_host_number_ods;
            TextView tvGoalHostNumberOds = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvGoalHostNumberOds == null) {
                break missingId;
            }

            id = R.id.tv_goal_host_number_pro;
            TextView tvGoalHostNumberPro = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvGoalHostNumberPro == null) {
                break missingId;
            }

            id = R.id.tv_guest_current_pro;
            TextView tvGuestCurrentPro = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvGuestCurrentPro == null) {
                break missingId;
            }

            id = R.id.tv_host_current_pro;
            TextView tvHostCurrentPro = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvHostCurrentPro == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout here, so a root of another type fails with
            // ClassCastException rather than the missing-view exception.
            return new GoalProItemBinding((RelativeLayout) rootView, tvGoalGuestNumberPro,
                    tvGoalHostNumberOds, tvGoalHostNumberPro, tvGuestCurrentPro, tvHostCurrentPro);
        }
        // The readable resource name points to the layout entry to check, instead of a bare
        // integer id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
