/*
 * Wraps layout k_of, a RelativeLayout root with seven TextViews: tv01 through tv06 plus
 * tvMatchRankCenterLine. inflate turns the layout resource into a view tree and can add it to a
 * parent. bind resolves each child once, in a fixed order, and throws on the first one that is
 * absent. The resulting binding only holds final references, so it stays valid for exactly the
 * tree it was built from.
 */
package com.garneto.app1.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.score.R;

public final class KOfBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tv01;

  @NonNull
  public final TextView tv02;

  @NonNull
  public final TextView tv03;

  @NonNull
  public final TextView tv04;

  @NonNull
  public final TextView tv05;

  @NonNull
  public final TextView tv06;

  @NonNull
  public final TextView tvMatchRankCenterLine;

  /**
   * Private, so every instance passes through bind, which only constructs it once all seven views
   * are found.
   */
  private KOfBinding(@NonNull RelativeLayout rootView, @NonNull TextView tv01,
      @NonNull TextView tv02, @NonNull TextView tv03, @NonNull TextView tv04,
      @NonNull TextView tv05, @NonNull TextView tv06, @NonNull TextView tvMatchRankCenterLine) {
    this.rootView = rootView;
    this.tv01 = tv01;
    this.tv02 = tv02;
    this.tv03 = tv03;
    this.tv04 = tv04;
    this.tv05 = tv05;
    this.tv06 = tv06;
    this.tvMatchRankCenterLine = tvMatchRankCenterLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KOfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KOfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only for layout params; attaching is done by the addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.k_of, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KOfBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Setting id before each lookup lets the break below report exactly which view was missing.
      id = R.id.tv_01;
      TextView tv01 = ViewBindings.findChildViewById(rootView, id);
      if (tv01 == null) {
        break missingId;
      }

      id = R.id.tv_02;
      TextView tv02 = ViewBindings.findChildViewById(rootView, id);
      if (tv02 == null) {
        break missingId;
      }

      id = R.id.tv_03;
      TextView tv03 = ViewBindings.findChildViewById(rootView, id);
      if (tv03 == null) {
        break missingId;
      }

      id = R.id.tv_04;
      TextView tv04 = ViewBindings.findChildViewById(rootView, id);
      if (tv04 == null) {
        break missingId;
      }

      id = R.id.tv_05;
      TextView tv05 = ViewBindings.findChildViewById(rootView, id);
      if (tv05 == null) {
        break missingId;
      }

      id = R.id.tv_06;
      TextView tv06 = ViewBindings.findChildViewById(rootView, id);
      if (tv06 == null) {
        break missingId;
      }

      id = R.id.tv_match_rank_center_line;
      TextView tvMatchRankCenterLine = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchRankCenterLine == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, even if all children
      // were found.
      return new KOfBinding((RelativeLayout) rootView, tv01, tv02, tv03, tv04, tv05, tv06,
          tvMatchRankCenterLine);
    }
    // Example: if tv_04 is missing, tv_01 to tv_03 are found, id is R.id.tv_04 at the break, and
    // the NullPointerException message carries its resource name; tv_05 onward are not searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
