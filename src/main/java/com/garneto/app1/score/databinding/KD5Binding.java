/*
 * Turns the k_d5 layout into an object that holds typed references to nine TextViews named tvTop,
 * tvMiddle and tvBottom with suffixes 01 to 03. Unlike the other bindings, its root is a
 * LinearLayout rather than a FrameLayout. inflate builds the tree, and bind resolves each TextView
 * by id before calling the private constructor. Any missing id ends bind with a
 * NullPointerException naming it.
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

public final class KD5Binding implements ViewBinding {
  /**
   * LinearLayout root, so getRoot returns a LinearLayout and bind casts to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBottom01;

  @NonNull
  public final TextView tvBottom02;

  @NonNull
  public final TextView tvBottom03;

  @NonNull
  public final TextView tvMiddle01;

  @NonNull
  public final TextView tvMiddle02;

  @NonNull
  public final TextView tvMiddle03;

  @NonNull
  public final TextView tvTop01;

  @NonNull
  public final TextView tvTop02;

  @NonNull
  public final TextView tvTop03;

  /**
   * Private, so only bind creates instances, after each of the nine TextViews has been found.
   */
  private KD5Binding(@NonNull LinearLayout rootView, @NonNull TextView tvBottom01,
      @NonNull TextView tvBottom02, @NonNull TextView tvBottom03, @NonNull TextView tvMiddle01,
      @NonNull TextView tvMiddle02, @NonNull TextView tvMiddle03, @NonNull TextView tvTop01,
      @NonNull TextView tvTop02, @NonNull TextView tvTop03) {
    this.rootView = rootView;
    this.tvBottom01 = tvBottom01;
    this.tvBottom02 = tvBottom02;
    this.tvBottom03 = tvBottom03;
    this.tvMiddle01 = tvMiddle01;
    this.tvMiddle02 = tvMiddle02;
    this.tvMiddle03 = tvMiddle03;
    this.tvTop01 = tvTop01;
    this.tvTop02 = tvTop02;
    this.tvTop03 = tvTop03;
  }

  /**
   * Narrows the View return type of ViewBinding to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KD5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KD5Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.k_d5, parent, false);
    // parent must be non-null in this case, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KD5Binding bind(@NonNull View rootView) {
    // Stops at the first missing view so that its id can be reported.
    int id;
    // Bottom ids are checked before Middle and Top ids. If tvBottom03 and tvTop01 are both
    // missing, tvBottom03 is the one reported.
    missingId: {
      id = R.id.tvBottom01;
      TextView tvBottom01 = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom01 == null) {
        break missingId;
      }

      id = R.id.tvBottom02;
      TextView tvBottom02 = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom02 == null) {
        break missingId;
      }

      id = R.id.tvBottom03;
      TextView tvBottom03 = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom03 == null) {
        break missingId;
      }

      id = R.id.tvMiddle01;
      TextView tvMiddle01 = ViewBindings.findChildViewById(rootView, id);
      if (tvMiddle01 == null) {
        break missingId;
      }

      id = R.id.tvMiddle02;
      TextView tvMiddle02 = ViewBindings.findChildViewById(rootView, id);
      if (tvMiddle02 == null) {
        break missingId;
      }

      id = R.id.tvMiddle03;
      TextView tvMiddle03 = ViewBindings.findChildViewById(rootView, id);
      if (tvMiddle03 == null) {
        break missingId;
      }

      id = R.id.tvTop01;
      TextView tvTop01 = ViewBindings.findChildViewById(rootView, id);
      if (tvTop01 == null) {
        break missingId;
      }

      id = R.id.tvTop02;
      TextView tvTop02 = ViewBindings.findChildViewById(rootView, id);
      if (tvTop02 == null) {
        break missingId;
      }

      id = R.id.tvTop03;
      TextView tvTop03 = ViewBindings.findChildViewById(rootView, id);
      if (tvTop03 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a LinearLayout.
      return new KD5Binding((LinearLayout) rootView, tvBottom01, tvBottom02, tvBottom03,
          tvMiddle01, tvMiddle02, tvMiddle03, tvTop01, tvTop02, tvTop03);
    }
    // id holds the constant of the lookup that failed, because each break follows its own
    // assignment to id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
