/*
 * Wraps layout k_oi, a LinearLayout root with seven TextViews, and exposes them as public final
 * fields. inflate creates the tree from the layout resource, adds it to a parent only when asked,
 * and passes it to bind. bind looks each child up once and builds the binding only if every one is
 * found; otherwise it throws, naming the first missing ID. Callers that already have the tree can
 * call bind directly.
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

public final class KOiBinding implements ViewBinding {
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
  public final TextView tvTeamNameLeft;

  @NonNull
  public final TextView tvTeamNameRight;

  /**
   * Private: bind is the only caller, and it passes views it has already checked for null.
   */
  private KOiBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDate,
      @NonNull TextView tvName, @NonNull TextView tvPk, @NonNull TextView tvScore01,
      @NonNull TextView tvScore02, @NonNull TextView tvTeamNameLeft,
      @NonNull TextView tvTeamNameRight) {
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvPk = tvPk;
    this.tvScore01 = tvScore01;
    this.tvScore02 = tvScore02;
    this.tvTeamNameLeft = tvTeamNameLeft;
    this.tvTeamNameRight = tvTeamNameRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KOiBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form: no parent, so nothing is attached and the root gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KOiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, so the addView below does it once;
    // that call needs a non-null parent.
    View root = inflater.inflate(R.layout.k_oi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KOiBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Each id assignment comes before its search, so after any break id names the view that
      // failed.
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

      // Runs only after all seven children were found; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new KOiBinding((LinearLayout) rootView, tvDate, tvName, tvPk, tvScore01, tvScore02,
          tvTeamNameLeft, tvTeamNameRight);
    }
    // Example: if tv_score_02 is missing, tv_date through tv_score_01 are found, id equals
    // R.id.tv_score_02 at the break, and its resource name goes into the message; both team-name
    // views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
