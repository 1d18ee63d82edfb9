/*
 * Binds the R.layout.k_23 layout, whose root is a LinearLayout, to two ImageViews, two TextViews
 * and a RelativeLayout found beneath it. inflate builds the tree and passes it to bind, and bind
 * resolves the five ids in order. The private constructor runs only when all five are present.
 * Otherwise bind throws a NullPointerException naming the first missing id.
 */
package com.garneto.app1.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.score.R;

public final class K23Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivGuestTeamLogo;

    @NonNull
    public final ImageView ivHostTeamLogo;

    @NonNull
    public final RelativeLayout rlRoot;

    @NonNull
    public final TextView tvGuestTeamName;

    @NonNull
    public final TextView tvHostTeamName;

    /**
     * Private, so every instance comes from bind with all five references already checked for
     * null.
     */
    private K23Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivGuestTeamLogo,
            @NonNull ImageView ivHostTeamLogo, @NonNull RelativeLayout rlRoot,
            @NonNull TextView tvGuestTeamName, @NonNull TextView tvHostTeamName) {
        this.rootView = rootView;
        this.ivGuestTeamLogo = ivGuestTeamLogo;
        this.ivHostTeamLogo = ivHostTeamLogo;
        this.rlRoot = rlRoot;
        this.tvGuestTeamName = tvGuestTeamName;
        this.tvHostTeamName = tvHostTeamName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static K23Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static K23Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent only supplies layout params to the inflated root; attaching is left to the check
        // below.
        View root = inflater.inflate(R.layout.k_23, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static K23Binding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId: {
            // Lookup order matters: if ivGuestTeamLogo and rlRoot were both missing, only
            // ivGuestTeamLogo would be reported, because the block exits at its check.
            id = R.id.ivGuestTeamLogo;
            ImageView ivGuestTeamLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivGuestTeamLogo == null) {
                break missingId;
            }

            id = R.id.ivHostTeamLogo;
            ImageView ivHostTeamLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivHostTeamLogo == null) {
                break missingId;
            }

            id = R.id.rlRoot;
            // A RelativeLayout nested under the LinearLayout root, found by id like the others
            // rather than being the root itself.
            RelativeLayout rlRoot = ViewBindings.findChildViewById(rootView, id);
            if (rlRoot == null) {
                break missingId;
            }

            id = R.id.tvGuestTeamName;
            TextView tvGuestTeamName = ViewBindings.findChildViewById(rootView, id);
            if (tvGuestTeamName == null) {
                break missingId;
            }

            id = R.id.tvHostTeamName;
            TextView tvHostTeamName = ViewBindings.findChildViewById(rootView, id);
            if (tvHostTeamName == null) {
                break missingId;
            }

            // The root cast succeeds only if the layout's root view is a LinearLayout.
            return new K23Binding((LinearLayout) rootView, ivGuestTeamLogo, ivHostTeamLogo, rlRoot,
                    tvGuestTeamName, tvHostTeamName);
        }
        // id still holds the failed lookup's value here, so getResourceName reports that view's
        // resource name instead of a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
