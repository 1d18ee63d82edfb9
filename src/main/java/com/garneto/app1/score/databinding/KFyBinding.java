/*
 * Binds the k_fy layout, a LinearLayout root holding an ImageView, a MultTextView and three
 * TextViews, to typed final fields. inflate produces the view tree and passes its root to bind.
 * bind resolves the five children in the order below and constructs the binding only if every one
 * is present. A missing child ends binding with a NullPointerException that carries its resource
 * name, and the later children are not searched.
 */
package com.garneto.app1.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.common.widget.MultTextView;
import com.garneto.app1.score.R;

public final class KFyBinding implements ViewBinding {
    /**
     * Returned by getRoot; the layout's root is not also exposed as a public field.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivTeamName;

    @NonNull
    public final MultTextView multTv01;

    @NonNull
    public final TextView tvScore;

    @NonNull
    public final TextView tvScoreWinPossible;

    @NonNull
    public final TextView tvTeamName;

    private KFyBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTeamName,
            @NonNull MultTextView multTv01, @NonNull TextView tvScore,
            @NonNull TextView tvScoreWinPossible, @NonNull TextView tvTeamName) {
        this.rootView = rootView;
        this.ivTeamName = ivTeamName;
        this.multTv01 = multTv01;
        this.tvScore = tvScore;
        this.tvScoreWinPossible = tvScoreWinPossible;
        this.tvTeamName = tvTeamName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static KFyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KFyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent lets the inflater build layout parameters for it, while attaching is left
        // to the flag below, so the returned root is never the parent.
        View root = inflater.inflate(R.layout.k_fy, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null or this call throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KFyBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        // The labeled block turns every failed lookup into one exit path. If, say, the first three
        // views are found but tv_score_win_possible is not, id holds R.id.tv_score_win_possible
        // when control leaves the block, and tv_team_name is skipped.
        missingId: {
            id = R.id.iv_team_name;
            ImageView ivTeamName = ViewBindings.findChildViewById(rootView, id);
            if (ivTeamName == null) {
                break missingId;
            }

            id = R.id.mult_tv_01;
            MultTextView multTv01 = ViewBindings.findChildViewById(rootView, id);
            if (multTv01 == null) {
                break missingId;
            }

            id = R.id.tv_score;
            TextView tvScore = ViewBindings.findChildViewById(rootView, id);
            if (tvScore == null) {
                break missingId;
            }

            id = R.id.tv_score_win_possible;
            TextView tvScoreWinPossible = ViewBindings.findChildViewById(rootView, id);
            if (tvScoreWinPossible == null) {
                break missingId;
            }

            id = R.id.tv_team_name;
            TextView tvTeamName = ViewBindings.findChildViewById(rootView, id);
            if (tvTeamName == null) {
                break missingId;
            }

            // Reached only after all five lookups succeed; the cast throws ClassCastException if
            // the root is not a LinearLayout.
            return new KFyBinding((LinearLayout) rootView, ivTeamName, multTv01, tvScore,
                    tvScoreWinPossible, tvTeamName);
        }
        // Turns the numeric ID left in id into its full resource name so the exception message
        // shows which view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
