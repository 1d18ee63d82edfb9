/*
 * Binds the views of the k_d8 layout to typed fields. The layout holds two groups of five
 * TextViews, whose IDs differ only in the digit after Socre and after Value, plus one
 * LinearLayout. Its ConstraintLayout root is exposed both through getRoot and as adapterRoot. The
 * inflate overloads load the layout and hand the root to bind, which checks all eleven children by
 * ID before calling the private constructor. If a child is absent, bind throws a
 * NullPointerException naming the first missing ID, and no binding is created.
 */
package com.garneto.app1.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.score.R;

public final class KD8Binding implements ViewBinding {
  /**
   * Same instance as adapterRoot; both come from casting the view given to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout adapterRoot;

  @NonNull
  public final TextView hisfrMatchSocre1Value1Tv;

  @NonNull
  public final TextView hisfrMatchSocre1Value2Tv;

  @NonNull
  public final TextView hisfrMatchSocre1Value3Tv;

  @NonNull
  public final TextView hisfrMatchSocre1Value4Tv;

  @NonNull
  public final TextView hisfrMatchSocre1Value5Tv;

  @NonNull
  public final TextView hisfrMatchSocre2Value1Tv;

  @NonNull
  public final TextView hisfrMatchSocre2Value2Tv;

  @NonNull
  public final TextView hisfrMatchSocre2Value3Tv;

  @NonNull
  public final TextView hisfrMatchSocre2Value4Tv;

  @NonNull
  public final TextView hisfrMatchSocre2Value5Tv;

  @NonNull
  public final LinearLayout layoutPeriodScore;

  /**
   * Private so that only bind creates instances, and it does so only once every child lookup has
   * returned non-null.
   */
  private KD8Binding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout adapterRoot,
      @NonNull TextView hisfrMatchSocre1Value1Tv, @NonNull TextView hisfrMatchSocre1Value2Tv,
      @NonNull TextView hisfrMatchSocre1Value3Tv, @NonNull TextView hisfrMatchSocre1Value4Tv,
      @NonNull TextView hisfrMatchSocre1Value5Tv, @NonNull TextView hisfrMatchSocre2Value1Tv,
      @NonNull TextView hisfrMatchSocre2Value2Tv, @NonNull TextView hisfrMatchSocre2Value3Tv,
      @NonNull TextView hisfrMatchSocre2Value4Tv, @NonNull TextView hisfrMatchSocre2Value5Tv,
      @NonNull LinearLayout layoutPeriodScore) {
    this.rootView = rootView;
    this.adapterRoot = adapterRoot;
    this.hisfrMatchSocre1Value1Tv = hisfrMatchSocre1Value1Tv;
    this.hisfrMatchSocre1Value2Tv = hisfrMatchSocre1Value2Tv;
    this.hisfrMatchSocre1Value3Tv = hisfrMatchSocre1Value3Tv;
    this.hisfrMatchSocre1Value4Tv = hisfrMatchSocre1Value4Tv;
    this.hisfrMatchSocre1Value5Tv = hisfrMatchSocre1Value5Tv;
    this.hisfrMatchSocre2Value1Tv = hisfrMatchSocre2Value1Tv;
    this.hisfrMatchSocre2Value2Tv = hisfrMatchSocre2Value2Tv;
    this.hisfrMatchSocre2Value3Tv = hisfrMatchSocre2Value3Tv;
    this.hisfrMatchSocre2Value4Tv = hisfrMatchSocre2Value4Tv;
    this.hisfrMatchSocre2Value5Tv = hisfrMatchSocre2Value5Tv;
    this.layoutPeriodScore = layoutPeriodScore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KD8Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller adds the returned root to a
    // hierarchy if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KD8Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root; a non-null parent only
    // lends its layout params.
    View root = inflater.inflate(R.layout.k_d8, parent, false);
    // Manual attach after inflation; with attachToParent true, parent must be non-null, or addView
    // throws before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree contains all eleven k_d8 child IDs and returns a new binding
   * each call.
   */
  @NonNull
  public static KD8Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A failed check breaks out of this block with id left at the failing ID. For example, if all
    // ten TextViews exist but layout_period_score does not, id ends as R.id.layout_period_score
    // and that name appears in the exception message.
    missingId: {
      id = R.id.hisfrMatchSocre1Value1Tv;
      TextView hisfrMatchSocre1Value1Tv = ViewBindings.findChildViewById(rootView, id);
      if (hisfrMatchSocre1Value1Tv == null) {
        break missingId;
      }

      id = R.id.hisfrMatchSocre1Value2Tv;
      TextView hisfrMatchSocre1Value2Tv = ViewBindings.findChildViewById(rootView, id);
      if (hisfrMatchSocre1Value2Tv == null) {
        break missingId;
      }

      id = R.id.hisfrMatchSocre1Value3Tv;
      TextView hisfrMatchSocre1Value3Tv = ViewBindings.findChildViewById(rootView, id);
      if (hisfrMatchSocre1Value3Tv == null) {
        break missingId;
      }

      id = R.id.hisfrMatchSocre1Value4Tv;
      TextView hisfrMatchSocre1Value4Tv = ViewBindings.findChildViewById(rootView, id);
      if (hisfrMatchSocre1Value4Tv == null) {
        break missingId;
      }

      id = R.id.hisfrMatchSocre1Value5Tv;
      TextView hisfrMatchSocre1Value5Tv = ViewBindings.findChildViewById(rootView, id);
      if (hisfrMatchSocre1Value5Tv == null) {
        break missingId;
      }

      id = R.id.hisfrMatchSocre2Value1Tv;
      TextView hisfrMatchSocre2Value1Tv = ViewBindings.findChildViewById(rootView, id);
      if (hisfrMatchSocre2Value1Tv == null) {
        break missingId;
      }

      id = R.id.hisfrMatchSocre2Value2Tv;
      TextView hisfrMatchSocre2Value2Tv = ViewBindings.findChildViewById(rootView, id);
      if (hisfrMatchSocre2Value2Tv == null) {
        break missingId;
      }

      id = R.id.hisfrMatchSocre2Value3Tv;
      TextView hisfrMatchSocre2Value3Tv = ViewBindings.findChildViewById(rootView, id);
      if (hisfrMatchSocre2Value3Tv == null) {
        break missingId;
      }

      id = R.id.hisfrMatchSocre2Value4Tv;
      TextView hisfrMatchSocre2Value4Tv = ViewBindings.findChildViewById(rootView, id);
      if (hisfrMatchSocre2Value4Tv == null) {
        break missingId;
      }

      id = R.id.hisfrMatchSocre2Value5Tv;
      TextView hisfrMatchSocre2Value5Tv = ViewBindings.findChildViewById(rootView, id);
      if (hisfrMatchSocre2Value5Tv == null) {
        break missingId;
      }

      id = R.id.layout_period_score;
      LinearLayout layoutPeriodScore = ViewBindings.findChildViewById(rootView, id);
      if (layoutPeriodScore == null) {
        break missingId;
      }

      // The root itself is the adapterRoot field, so it is cast rather than looked up. A root that
      // is not a ConstraintLayout throws a ClassCastException here, after all eleven lookups have
      // succeeded.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new KD8Binding((ConstraintLayout) rootView, root, hisfrMatchSocre1Value1Tv,
          hisfrMatchSocre1Value2Tv, hisfrMatchSocre1Value3Tv, hisfrMatchSocre1Value4Tv,
          hisfrMatchSocre1Value5Tv, hisfrMatchSocre2Value1Tv, hisfrMatchSocre2Value2Tv,
          hisfrMatchSocre2Value3Tv, hisfrMatchSocre2Value4Tv, hisfrMatchSocre2Value5Tv,
          layoutPeriodScore);
    }
    // getResourceName returns the package:type/entry form, so the message names the ID instead of
    // showing its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
