/*
 * Binds the k_o2 layout, a RelativeLayout root holding a nested RelativeLayout, an ImageView, a
 * plain View and seven TextViews, to typed final fields. inflate builds the tree and passes its
 * root to bind. bind searches for ten children by ID in a fixed order. It reuses the root itself
 * for rlFootItemLayout and either builds the binding or throws naming the first missing ID. The
 * root is therefore reachable both through getRoot and through rlFootItemLayout.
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

public final class KO2Binding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Typed as RelativeLayout; the view found under fl_integral_rank is returned as that type, so
     * its real class has to match.
     */
    @NonNull
    public final RelativeLayout flIntegralRank;

    @NonNull
    public final ImageView ivTeamLogo;

    /**
     * Declared as a plain View, so rank_flag can be any view type and no cast can fail for it.
     */
    @NonNull
    public final View rankFlag;

    /**
     * Holds the root itself, not a child, and is the same object getRoot returns.
     */
    @NonNull
    public final RelativeLayout rlFootItemLayout;

    @NonNull
    public final TextView tvIntegralIntegral;

    @NonNull
    public final TextView tvIntegralLose;

    @NonNull
    public final TextView tvIntegralMath;

    @NonNull
    public final TextView tvIntegralRank;

    @NonNull
    public final TextView tvIntegralTeam;

    @NonNull
    public final TextView tvIntegralWin;

    @NonNull
    public final TextView tvWinNum;

    private KO2Binding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout flIntegralRank,
            @NonNull ImageView ivTeamLogo, @NonNull View rankFlag,
            @NonNull RelativeLayout rlFootItemLayout, @NonNull TextView tvIntegralIntegral,
            @NonNull TextView tvIntegralLose, @NonNull TextView tvIntegralMath,
            @NonNull TextView tvIntegralRank, @NonNull TextView tvIntegralTeam,
            @NonNull TextView tvIntegralWin, @NonNull TextView tvWinNum) {
        this.rootView = rootView;
        this.flIntegralRank = flIntegralRank;
        this.ivTeamLogo = ivTeamLogo;
        this.rankFlag = rankFlag;
        this.rlFootItemLayout = rlFootItemLayout;
        this.tvIntegralIntegral = tvIntegralIntegral;
        this.tvIntegralLose = tvIntegralLose;
        this.tvIntegralMath = tvIntegralMath;
        this.tvIntegralRank = tvIntegralRank;
        this.tvIntegralTeam = tvIntegralTeam;
        this.tvIntegralWin = tvIntegralWin;
        this.tvWinNum = tvWinNum;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static KO2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KO2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent supplies layout parameters only. Attaching is done below so bind receives the
        // RelativeLayout root rather than the parent, and a true flag needs a non-null parent.
        View root = inflater.inflate(R.layout.k_o2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KO2Binding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        // Each of the ten searches sets id first and breaks on null, so the exception names the
        // first absent view in this order. If fl_integral_rank, iv_team_logo and rank_flag are
        // found but tv_integral_integral is not, id is R.id.tv_integral_integral, and the
        // remaining six text views are skipped.
        missingId: {
            id = R.id.fl_integral_rank;
            RelativeLayout flIntegralRank = ViewBindings.findChildViewById(rootView, id);
            if (flIntegralRank == null) {
                break missingId;
            }

            id = R.id.iv_team_logo;
            ImageView ivTeamLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivTeamLogo == null) {
                break missingId;
            }

            id = R.id.rank_flag;
            View rankFlag = ViewBindings.findChildViewById(rootView, id);
            if (rankFlag == null) {
                break missingId;
            }

            // No lookup is done for this field and id is not changed, so it cannot be reported as
            // missing. The cast throws ClassCastException before the text-view lookups if the root
            // is not a RelativeLayout.
            RelativeLayout rlFootItemLayout = (RelativeLayout) rootView;

            id = R.id.tv_integral_integral;
            TextView tvIntegralIntegral = ViewBindings.findChildViewById(rootView, id);
            if (tvIntegralIntegral == null) {
                break missingId;
            }

            id = R.id.tv_integral_lose;
            TextView tvIntegralLose = ViewBindings.findChildViewById(rootView, id);
            if (tvIntegralLose == null) {
                break missingId;
            }

            id = R.id.tv_integral_math;
            TextView tvIntegralMath = ViewBindings.findChildViewById(rootView, id);
            if (tvIntegralMath == null) {
                break missingId;
            }

            id = R.id.tv_integral_rank;
            TextView tvIntegralRank = ViewBindings.findChildViewById(rootView, id);
            if (tvIntegralRank == null) {
                break missingId;
            }

            id = R.id.tv_integral_team;
            TextView tvIntegralTeam = ViewBindings.findChildViewById(rootView, id);
            if (tvIntegralTeam == null) {
                break missingId;
            }

            id = R.id.tv_integral_win;
            TextView tvIntegralWin = ViewBindings.findChildViewById(rootView, id);
            if (tvIntegralWin == null) {
                break missingId;
            }

            id = R.id.tv_win_num;
            TextView tvWinNum = ViewBindings.findChildViewById(rootView, id);
            if (tvWinNum == null) {
                break missingId;
            }

            // Reached only when all ten lookups succeed. The root appears twice in the arguments,
            // as rootView and as rlFootItemLayout, and the repeated cast matches the one above.
            return new KO2Binding((RelativeLayout) rootView, flIntegralRank, ivTeamLogo, rankFlag,
                    rlFootItemLayout, tvIntegralIntegral, tvIntegralLose, tvIntegralMath,
                    tvIntegralRank, tvIntegralTeam, tvIntegralWin, tvWinNum);
        }
        // Resolves the ID left in id to its full resource name for the message. rlFootItemLayout
        // never reaches this point because it is not looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
