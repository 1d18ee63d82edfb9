/*
 * Wraps an inflated k_om layout with a RelativeLayout root, exposing an ImageView, two
 * RelativeLayouts, seven TextViews and a plain View. bind resolves the children by id in field
 * order and returns a binding only when all ten looked-up views are found. The first missing one
 * ends the labeled block, and its id is reported in a NullPointerException. One field,
 * rlBasketItemLayout, is not looked up but is the root itself, so it and getRoot() return the same
 * object.
 */
package com.garneto.app1.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.score.R;

/**
 * View binding for the {@code k_om} layout.
 */
public final class IntegralRankItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivTeamNameLength;

    /**
     * Same object as rootView: bind assigns it by casting the root, not by searching for a child.
     */
    @NonNull
    public final RelativeLayout rlBasketItemLayout;

    @NonNull
    public final RelativeLayout rlIntegralRank;

    @NonNull
    public final TextView tvIntegralJk;

    @NonNull
    public final TextView tvIntegralMath;

    @NonNull
    public final TextView tvIntegralRank;

    @NonNull
    public final TextView tvIntegralTeam;

    @NonNull
    public final TextView tvIntegralWin;

    @NonNull
    public final TextView tvIntegralWinSc;

    @NonNull
    public final TextView tvIntegralWinSl;

    /**
     * Typed as plain View, so bind stores the lookup result without any cast, and any view class
     * under this id is accepted.
     */
    @NonNull
    public final View vColor;

    private IntegralRankItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivTeamNameLength,
            @NonNull RelativeLayout rlBasketItemLayout, @NonNull RelativeLayout rlIntegralRank,
            @NonNull TextView tvIntegralJk, @NonNull TextView tvIntegralMath,
            @NonNull TextView tvIntegralRank, @NonNull TextView tvIntegralTeam,
            @NonNull TextView tvIntegralWin, @NonNull TextView tvIntegralWinSc,
            @NonNull TextView tvIntegralWinSl, @NonNull View vColor) {
        this.rootView = rootView;
        this.ivTeamNameLength = ivTeamNameLength;
        this.rlBasketItemLayout = rlBasketItemLayout;
        this.rlIntegralRank = rlIntegralRank;
        this.tvIntegralJk = tvIntegralJk;
        this.tvIntegralMath = tvIntegralMath;
        this.tvIntegralRank = tvIntegralRank;
        this.tvIntegralTeam = tvIntegralTeam;
        this.tvIntegralWin = tvIntegralWin;
        this.tvIntegralWinSc = tvIntegralWinSc;
        this.tvIntegralWinSl = tvIntegralWinSl;
        this.vColor = vColor;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IntegralRankItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IntegralRankItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so parent only shapes layout params; the addView below attaches
        // manually and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.k_om, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IntegralRankItemBinding bind(@NonNull View rootView) {
        // Updated before every lookup so that after a break it names the absent view; for example,
        // a missing tv_integral_win_sc leaves id equal to R.id.tv_integral_win_sc.
        int id;
        missingId: {
            id = R.id.iv_team_name_length;
            ImageView ivTeamNameLength = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivTeamNameLength == null) {
                break missingId;
            }

            // No lookup and no null check here, because this is the root itself; the cast fails
            // with ClassCastException if the root is not a RelativeLayout.
            RelativeLayout rlBasketItemLayout = (RelativeLayout) rootView;

            id = R.id.rl_integral_rank;
            RelativeLayout rlIntegralRank = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlIntegralRank == null) {
                break missingId;
            }

            id = R.id.tv_integral_jk;
            TextView tvIntegralJk = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvIntegralJk == null) {
                break missingId;
            }

            id = R.id.tv_integral_math;
            TextView tvIntegralMath = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvIntegralMath == null) {
                break missingId;
            }

            id = R.id.tv_integral_rank;
            TextView tvIntegralRank = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvIntegralRank == null) {
                break missingId;
            }

            id = R.id.tv_integral_team;
            TextView tvIntegralTeam = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvIntegralTeam == null) {
                break missingId;
            }

            id = R.id.tv_integral_win;
            TextView tvIntegralWin = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvIntegralWin == null) {
                break missingId;
            }

            id = R.id.tv_integral_win_sc;
            TextView tvIntegralWinSc = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvIntegralWinSc == null) {
                break missingId;
            }

            id = R.id.tv_integral_win_sl;
            TextView tvIntegralWinSl = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvIntegralWinSl == null) {
                break missingId;
            }

            id = R.id.vColor;
            View vColor = ViewBindings.findChildViewById(rootView, id);
            if (vColor == null) {
                break missingId;
            }

            // Reached only after all ten lookups succeed; rootView is cast again here for the
            // rootView field.
            return new IntegralRankItemBinding((RelativeLayout) rootView, ivTeamNameLength, rlBasketItemLayout,
                    rlIntegralRank, tvIntegralJk, tvIntegralMath, tvIntegralRank, tvIntegralTeam,
                    tvIntegralWin, tvIntegralWinSc, tvIntegralWinSl, vColor);
        }
        // The int id is turned into its full resource name so the message identifies the layout
        // entry that is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
