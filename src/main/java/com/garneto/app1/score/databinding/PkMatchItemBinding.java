/*
 * Gives typed access to eight TextViews inside a LinearLayout item: date, name, pk, two scores, a
 * score distance, and left and right team names. inflate creates the layout from its resource and
 * always hands the root to bind. bind looks up the eight IDs in a fixed order and leaves the
 * labeled block on the first null. The private constructor is called only when every lookup
 * succeeds, so a returned instance never holds a null view.
 */
package com.garneto.app1.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.score.R;

public final class PkMatchItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPk;

  @NonNull
  public final TextView tvScore01;

  @NonNull
  public final TextView tvScore02;

  @NonNull
  public final TextView tvScoreDistance;

  @NonNull
  public final TextView tvTeamNameLeft;

  @NonNull
  public final TextView tvTeamNameRight;

  private PkMatchItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDate,
      @NonNull TextView tvName, @NonNull TextView tvPk, @NonNull TextView tvScore01,
      @NonNull TextView tvScore02, @NonNull TextView tvScoreDistance,
      @NonNull TextView tvTeamNameLeft, @NonNull TextView tvTeamNameRight) {
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvPk = tvPk;
    this.tvScore01 = tvScore01;
    this.tvScore02 = tvScore02;
    this.tvScoreDistance = tvScoreDistance;
    this.tvTeamNameLeft = tvTeamNameLeft;
    this.tvTeamNameRight = tvTeamNameRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PkMatchItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PkMatchItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches the view. When asked, attachment goes through addView below,
    // which needs parent to be non-null.
    View root = inflater.inflate(R.layout.k_4y, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PkMatchItemBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      // Order matters only for the error. For example, with tv_date and tv_name present but tv_pk
      // and tv_score_01 absent, id is last set to tv_pk. The break fires there, and the message
      // names tv_pk.
      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_pk;
      TextView tvPk = ViewBindings.findChildViewById(rootView, id);
      if (tvPk == null) {
        break missingId;
      }

      id = R.id.tv_score_01;
      TextView tvScore01 = ViewBindings.findChildViewById(rootView, id);
      if (tvScore01 == null) {
        break missingId;
      }

      id = R.id.tv_score_02;
      TextView tvScore02 = ViewBindings.findChildViewById(rootView, id);
      if (tvScore02 == null) {
        break missingId;
      }

      id = R.id.tv_score_distance;
      TextView tvScoreDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreDistance == null) {
        break missingId;
      }

      id = R.id.tv_team_name_left;
      TextView tvTeamNameLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamNameLeft == null) {
        break missingId;
      }

      id = R.id.tv_team_name_right;
      TextView tvTeamNameRight = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamNameRight == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. Constructor arguments follow the
      // field order.
      return new PkMatchItemBinding((LinearLayout) rootView, tvDate, tvName, tvPk, tvScore01, tvScore02,
          tvScoreDistance, tvTeamNameLeft, tvTeamNameRight);
    }
    // getResourceName expands the stored ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
