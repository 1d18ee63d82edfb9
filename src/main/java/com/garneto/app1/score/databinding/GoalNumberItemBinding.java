/*
 * Wraps an inflated k_oo layout whose root is a RelativeLayout and exposes its three TextViews as
 * public final fields. Both inflate overloads end in bind. bind resolves each child by id in a
 * fixed order, then either builds the binding or throws on the first missing view. The binding
 * holds only view references, so callers read or set text through tvGoalGuestName, tvGoalHostName
 * and tvGoalNumber after construction.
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
 * View binding for the {@code k_oo} layout.
 */
public final class GoalNumberItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tvGoalGuestName;

    @NonNull
    public final TextView tvGoalHostName;

    @NonNull
    public final TextView tvGoalNumber;

    private GoalNumberItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvGoalGuestName,
            @NonNull TextView tvGoalHostName, @NonNull TextView tvGoalNumber) {
        this.rootView = rootView;
        this.tvGoalGuestName = tvGoalGuestName;
        this.tvGoalHostName = tvGoalHostName;
        this.tvGoalNumber = tvGoalNumber;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GoalNumberItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GoalNumberItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attachToRoot false, so it only supplies layout params;
        // attaching is done by hand below, which means parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.k_oo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GoalNumberItemBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so after a break it names the absent view; for example, if
        // tv_goal_host_name is missing, the block exits with id equal to R.id.tv_goal_host_name.
        int id;
        missingId: {
            id = R.id.tv_goal_guest_name;
            TextView tvGoalGuestName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvGoalGuestName == null) {
                break missingId;
            }

            id = R.id.tv_goal_host_name;
            TextView tvGoalHostName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvGoalHostName == null) {
                break missingId;
            }

            id = R.id.tv_goal_number;
            TextView tvGoalNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvGoalNumber == null) {
                break missingId;
            }

            return new GoalNumberItemBinding((RelativeLayout) rootView, tvGoalGuestName, tvGoalHostName,
                    tvGoalNumber);
        }
        // Reached only through a break; getResourceName turns the int id into its full resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
