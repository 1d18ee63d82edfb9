/*
 * Binds the k_fw layout, a LinearLayout root with an ImageView, a MultTextView and two TextViews,
 * to typed final fields. Both inflate overloads end in bind, which looks up each child by ID in a
 * fixed order. It then either builds the binding through the private constructor or throws, naming
 * the first ID it could not find. Fields are set once in the constructor, so a binding stays tied
 * to one inflated view tree.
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

public final class KFwBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivTeamName;

    @NonNull
    public final MultTextView multTv01;

    @NonNull
    public final TextView tvDetail;

    @NonNull
    public final TextView tvTeamName;

    private KFwBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTeamName,
            @NonNull MultTextView multTv01, @NonNull TextView tvDetail,
            @NonNull TextView tvTeamName) {
        this.rootView = rootView;
        this.ivTeamName = ivTeamName;
        this.multTv01 = multTv01;
        this.tvDetail = tvDetail;
        this.tvTeamName = tvTeamName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static KFwBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout's root gets no layout parameters from a container; use the
        // three-argument form when the view will be placed in one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KFwBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent is passed so the root gets layout parameters for that container, while false
        // stops the inflater from attaching it. Attaching is done by hand below so that bind
        // receives the layout's own root rather than the parent.
        View root = inflater.inflate(R.layout.k_fw, parent, false);
        if (attachToParent) {
            // attachToParent true needs a non-null parent here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KFwBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        // Each lookup sets id before searching and leaves the block on null, so the code after the
        // block sees the first missing ID. For example, if iv_team_name is found but mult_tv_01 is
        // not, id is R.id.mult_tv_01, and tv_detail and tv_team_name are never searched.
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

            id = R.id.tv_detail;
            TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvDetail == null) {
                break missingId;
            }

            id = R.id.tv_team_name;
            TextView tvTeamName = ViewBindings.findChildViewById(rootView, id);
            if (tvTeamName == null) {
                break missingId;
            }

            // Reached only when all four lookups succeed; the cast throws ClassCastException if
            // the given root is not a LinearLayout.
            return new KFwBinding((LinearLayout) rootView, ivTeamName, multTv01, tvDetail,
                    tvTeamName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
