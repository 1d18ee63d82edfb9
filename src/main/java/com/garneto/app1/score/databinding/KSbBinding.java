/*
 * Binds the k_sb layout to a LinearLayout root and three required children: an ImageView, a
 * RecyclerView and a TextView. inflate builds the tree and calls bind. bind finds ivLogo, rcYears
 * and tvTeamname by id in that order, and throws a NullPointerException naming the first one it
 * cannot find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.score.R;

public final class KSbBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final RecyclerView rcYears;

  @NonNull
  public final TextView tvTeamname;

  private KSbBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLogo,
      @NonNull RecyclerView rcYears, @NonNull TextView tvTeamname) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.rcYears = rcYears;
    this.tvTeamname = tvTeamname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KSbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KSbBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater gets the parent for layout parameters but never attaches. The view is added
    // below only when attachToParent is true, so bind always receives the new root.
    View root = inflater.inflate(R.layout.k_sb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KSbBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so a missing one can be reported by name.
    int id;
    // If iv_logo is present but rc_years is missing, the break leaves id at rc_years, so the
    // message names it and tv_teamname is not searched.
    missingId: {
      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.rc_years;
      RecyclerView rcYears = ViewBindings.findChildViewById(rootView, id);
      if (rcYears == null) {
        break missingId;
      }

      id = R.id.tv_teamname;
      TextView tvTeamname = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamname == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast. Each child has already been checked as
      // non-null, which keeps the @NonNull fields accurate.
      return new KSbBinding((LinearLayout) rootView, ivLogo, rcYears, tvTeamname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
