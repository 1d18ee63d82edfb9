/*
 * Binds the k_s5 layout, which has a LinearLayout root, six required TextViews and one ImageView.
 * Instances come only from inflate or bind, and inflate always ends in bind. bind looks up the
 * seven children by id in field order and either returns the binding or throws a
 * NullPointerException naming the first missing id. Every field is final, so a binding keeps the
 * views it found when it was bound.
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

import com.garneto.app1.score.R;

public final class KS5Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvBallage;

  @NonNull
  public final TextView tvHeight;

  /**
   * Declared as an ImageView, unlike the other tv-prefixed fields, so TextView text setters are
   * not available on it.
   */
  @NonNull
  public final ImageView tvLogo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvWeight;

  private KS5Binding(@NonNull LinearLayout rootView, @NonNull TextView tvAge,
      @NonNull TextView tvBallage, @NonNull TextView tvHeight, @NonNull ImageView tvLogo,
      @NonNull TextView tvName, @NonNull TextView tvRank, @NonNull TextView tvWeight) {
    this.rootView = rootView;
    this.tvAge = tvAge;
    this.tvBallage = tvBallage;
    this.tvHeight = tvHeight;
    this.tvLogo = tvLogo;
    this.tvName = tvName;
    this.tvRank = tvRank;
    this.tvWeight = tvWeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KS5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KS5Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches the view itself, so that attaching happens at most once, through
    // the addView call below.
    View root = inflater.inflate(R.layout.k_s5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KS5Binding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so a missing one can be reported by name.
    int id;
    // Lookups stop at the first null. For example, if tv_age is present but tv_ballage is absent,
    // the exception names tv_ballage, and tv_height and the later ids are never searched.
    missingId: {
      id = R.id.tv_age;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_ballage;
      TextView tvBallage = ViewBindings.findChildViewById(rootView, id);
      if (tvBallage == null) {
        break missingId;
      }

      id = R.id.tv_height;
      TextView tvHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvHeight == null) {
        break missingId;
      }

      id = R.id.tv_logo;
      ImageView tvLogo = ViewBindings.findChildViewById(rootView, id);
      if (tvLogo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView tvWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight == null) {
        break missingId;
      }

      // This cast runs only after all seven lookups succeed, so a root that is not a LinearLayout
      // fails here with a ClassCastException rather than with the missing-view error.
      return new KS5Binding((LinearLayout) rootView, tvAge, tvBallage, tvHeight, tvLogo, tvName,
          tvRank, tvWeight);
    }
    // getResourceName turns the numeric id into its package:type/entry name, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
