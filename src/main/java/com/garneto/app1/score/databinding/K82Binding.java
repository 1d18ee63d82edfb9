/*
 * Binds the R.layout.k_82 layout, rooted at a ConstraintLayout, to one STCircleImageView and five
 * TextViews held in public final fields. Either inflate overload builds the view tree and hands it
 * to bind, which looks each child up by id in a fixed order and only then constructs the binding.
 * The first id that cannot be found stops the lookups and is reported by resource name in a
 * NullPointerException, so every instance holds all six children.
 */
package com.garneto.app1.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.common.widget.STCircleImageView;
import com.garneto.app1.score.R;

public final class K82Binding implements ViewBinding {
  /**
   * Returned by getRoot(). This is the inflated or passed-in view itself, not a child found by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final STCircleImageView stvImWeatherBg;

  @NonNull
  public final TextView tvWeatherValueFive;

  @NonNull
  public final TextView tvWeatherValueFour;

  @NonNull
  public final TextView tvWeatherValueOne;

  @NonNull
  public final TextView tvWeatherValueThree;

  @NonNull
  public final TextView tvWeatherValueTwo;

  /**
   * Private, so bind() is the only way to get an instance, and every field is non-null.
   */
  private K82Binding(@NonNull ConstraintLayout rootView,
      @NonNull STCircleImageView stvImWeatherBg, @NonNull TextView tvWeatherValueFive,
      @NonNull TextView tvWeatherValueFour, @NonNull TextView tvWeatherValueOne,
      @NonNull TextView tvWeatherValueThree, @NonNull TextView tvWeatherValueTwo) {
    this.rootView = rootView;
    this.stvImWeatherBg = stvImWeatherBg;
    this.tvWeatherValueFive = tvWeatherValueFive;
    this.tvWeatherValueFour = tvWeatherValueFour;
    this.tvWeatherValueOne = tvWeatherValueOne;
    this.tvWeatherValueThree = tvWeatherValueThree;
    this.tvWeatherValueTwo = tvWeatherValueTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static K82Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static K82Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so the inflater uses parent only for layout params. Attaching is left
    // to the addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.k_82, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static K82Binding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups run in the order shown. If both tvWeatherValueOne and tvWeatherValueTwo were
    // missing, the message names tvWeatherValueOne because it is checked first.
    missingId: {
      id = R.id.stvImWeatherBg;
      STCircleImageView stvImWeatherBg = ViewBindings.findChildViewById(rootView, id);
      if (stvImWeatherBg == null) {
        break missingId;
      }

      id = R.id.tvWeatherValueFive;
      TextView tvWeatherValueFive = ViewBindings.findChildViewById(rootView, id);
      if (tvWeatherValueFive == null) {
        break missingId;
      }

      id = R.id.tvWeatherValueFour;
      TextView tvWeatherValueFour = ViewBindings.findChildViewById(rootView, id);
      if (tvWeatherValueFour == null) {
        break missingId;
      }

      id = R.id.tvWeatherValueOne;
      TextView tvWeatherValueOne = ViewBindings.findChildViewById(rootView, id);
      if (tvWeatherValueOne == null) {
        break missingId;
      }

      id = R.id.tvWeatherValueThree;
      TextView tvWeatherValueThree = ViewBindings.findChildViewById(rootView, id);
      if (tvWeatherValueThree == null) {
        break missingId;
      }

      id = R.id.tvWeatherValueTwo;
      TextView tvWeatherValueTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvWeatherValueTwo == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup succeeded, so a missing child is reported
      // before a non-ConstraintLayout root would raise ClassCastException.
      return new K82Binding((ConstraintLayout) rootView, stvImWeatherBg, tvWeatherValueFive,
          tvWeatherValueFour, tvWeatherValueOne, tvWeatherValueThree, tvWeatherValueTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
