/*
 * Binds the k_6n layout, a LinearLayout root holding two ImageViews and one TextView, to typed
 * fields. Callers can inflate the layout through inflate, which ends in bind, or pass an already
 * inflated view straight to bind. bind resolves each child by id and builds the immutable holder,
 * or throws naming the first id it could not find.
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

public final class K6nBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgIcon1;

  @NonNull
  public final ImageView imgIcon2;

  @NonNull
  public final TextView tvSubstitutionType;

  /**
   * Private, so instances only come from bind, which ensures every field is non-null.
   */
  private K6nBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgIcon1,
      @NonNull ImageView imgIcon2, @NonNull TextView tvSubstitutionType) {
    this.rootView = rootView;
    this.imgIcon1 = imgIcon1;
    this.imgIcon2 = imgIcon2;
    this.tvSubstitutionType = tvSubstitutionType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static K6nBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static K6nBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false stops the inflater from attaching the view, while parent still supplies layout
    // params; attachment happens below. parent must be non-null when attachToParent is true, or
    // addView throws.
    View root = inflater.inflate(R.layout.k_6n, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static K6nBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.img_icon1;
      ImageView imgIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon1 == null) {
        break missingId;
      }

      id = R.id.img_icon2;
      ImageView imgIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon2 == null) {
        break missingId;
      }

      id = R.id.tv_substitution_type;
      TextView tvSubstitutionType = ViewBindings.findChildViewById(rootView, id);
      if (tvSubstitutionType == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new K6nBinding((LinearLayout) rootView, imgIcon1, imgIcon2, tvSubstitutionType);
    }
    // id still holds the value set just before the failed lookup. For example, if img_icon1
    // resolves but img_icon2 does not, the message names img_icon2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
