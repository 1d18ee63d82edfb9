/*
 * Binds the views of layout k_35 into one object. The inflate methods build the view tree from
 * that layout and pass its root to bind. bind looks up fourteen child views by ID and hands them,
 * with the root, to the private constructor. Callers reach the child views through the public
 * final fields and the root through getRoot. Either bind returns with every field set or it
 * throws, so no half-filled binding is ever created.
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

/**
 * Each field is assigned once in the constructor and never reassigned, so a binding keeps
 * referring to the same views for as long as it lives.
 */
public final class K35Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTeamLogoDown;

  @NonNull
  public final ImageView ivTeamLogoUp;

  @NonNull
  public final View lineDown;

  @NonNull
  public final View lineUp;

  @NonNull
  public final RelativeLayout rlDownHalfTeam;

  @NonNull
  public final RelativeLayout rlUpHalfTeam;

  @NonNull
  public final TextView tvGetScoreDown1;

  @NonNull
  public final TextView tvGetScoreDown2;

  @NonNull
  public final TextView tvGetScoreDown3;

  @NonNull
  public final TextView tvGetScoreUp1;

  @NonNull
  public final TextView tvGetScoreUp2;

  @NonNull
  public final TextView tvGetScoreUp3;

  @NonNull
  public final TextView tvTeamNameDown;

  @NonNull
  public final TextView tvTeamNameUp;

  private K35Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivTeamLogoDown,
      @NonNull ImageView ivTeamLogoUp, @NonNull View lineDown, @NonNull View lineUp,
      @NonNull RelativeLayout rlDownHalfTeam, @NonNull RelativeLayout rlUpHalfTeam,
      @NonNull TextView tvGetScoreDown1, @NonNull TextView tvGetScoreDown2,
      @NonNull TextView tvGetScoreDown3, @NonNull TextView tvGetScoreUp1,
      @NonNull TextView tvGetScoreUp2, @NonNull TextView tvGetScoreUp3,
      @NonNull TextView tvTeamNameDown, @NonNull TextView tvTeamNameUp) {
    this.rootView = rootView;
    this.ivTeamLogoDown = ivTeamLogoDown;
    this.ivTeamLogoUp = ivTeamLogoUp;
    this.lineDown = lineDown;
    this.lineUp = lineUp;
    this.rlDownHalfTeam = rlDownHalfTeam;
    this.rlUpHalfTeam = rlUpHalfTeam;
    this.tvGetScoreDown1 = tvGetScoreDown1;
    this.tvGetScoreDown2 = tvGetScoreDown2;
    this.tvGetScoreDown3 = tvGetScoreDown3;
    this.tvGetScoreUp1 = tvGetScoreUp1;
    this.tvGetScoreUp2 = tvGetScoreUp2;
    this.tvGetScoreUp3 = tvGetScoreUp3;
    this.tvTeamNameDown = tvTeamNameDown;
    this.tvTeamNameUp = tvTeamNameUp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static K35Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters from the XML are not resolved
    // against any container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static K35Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with false lets the inflater use the parent to build the root's layout
    // parameters while leaving attachment to the next lines, so bind still gets the inflated root
    // rather than the parent; when attachToParent is true, parent must be non-null because addView
    // is called on it directly.
    View root = inflater.inflate(R.layout.k_35, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static K35Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so when a lookup returns null and the break leaves the
    // block, id still holds the ID of the view that was missing.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss; if both logo views were
      // absent, only iv_team_logo_down would be reported.
      id = R.id.iv_team_logo_down;
      ImageView ivTeamLogoDown = ViewBindings.findChildViewById(rootView, id);
      if (ivTeamLogoDown == null) {
        break missingId;
      }

      id = R.id.iv_team_logo_up;
      ImageView ivTeamLogoUp = ViewBindings.findChildViewById(rootView, id);
      if (ivTeamLogoUp == null) {
        break missingId;
      }

      id = R.id.line_down;
      View lineDown = ViewBindings.findChildViewById(rootView, id);
      if (lineDown == null) {
        break missingId;
      }

      id = R.id.line_up;
      View lineUp = ViewBindings.findChildViewById(rootView, id);
      if (lineUp == null) {
        break missingId;
      }

      id = R.id.rl_down_half_team;
      RelativeLayout rlDownHalfTeam = ViewBindings.findChildViewById(rootView, id);
      if (rlDownHalfTeam == null) {
        break missingId;
      }

      id = R.id.rl_up_half_team;
      RelativeLayout rlUpHalfTeam = ViewBindings.findChildViewById(rootView, id);
      if (rlUpHalfTeam == null) {
        break missingId;
      }

      id = R.id.tv_get_score_down_1;
      TextView tvGetScoreDown1 = ViewBindings.findChildViewById(rootView, id);
      if (tvGetScoreDown1 == null) {
        break missingId;
      }

      id = R.id.tv_get_score_down_2;
      TextView tvGetScoreDown2 = ViewBindings.findChildViewById(rootView, id);
      if (tvGetScoreDown2 == null) {
        break missingId;
      }

      id = R.id.tv_get_score_down_3;
      TextView tvGetScoreDown3 = ViewBindings.findChildViewById(rootView, id);
      if (tvGetScoreDown3 == null) {
        break missingId;
      }

      id = R.id.tv_get_score_up_1;
      TextView tvGetScoreUp1 = ViewBindings.findChildViewById(rootView, id);
      if (tvGetScoreUp1 == null) {
        break missingId;
      }

      id = R.id.tv_get_score_up_2;
      TextView tvGetScoreUp2 = ViewBindings.findChildViewById(rootView, id);
      if (tvGetScoreUp2 == null) {
        break missingId;
      }

      id = R.id.tv_get_score_up_3;
      TextView tvGetScoreUp3 = ViewBindings.findChildViewById(rootView, id);
      if (tvGetScoreUp3 == null) {
        break missingId;
      }

      id = R.id.tv_team_name_down;
      TextView tvTeamNameDown = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamNameDown == null) {
        break missingId;
      }

      id = R.id.tv_team_name_up;
      TextView tvTeamNameUp = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamNameUp == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new K35Binding((LinearLayout) rootView, ivTeamLogoDown, ivTeamLogoUp, lineDown,
          lineUp, rlDownHalfTeam, rlUpHalfTeam, tvGetScoreDown1, tvGetScoreDown2, tvGetScoreDown3,
          tvGetScoreUp1, tvGetScoreUp2, tvGetScoreUp3, tvTeamNameDown, tvTeamNameUp);
    }
    // Turns the numeric ID into its resource name, of the form package:id/line_up, so the
    // exception message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
