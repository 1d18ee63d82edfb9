/*
 * Binds layout k_bh, whose root must be a LinearLayout, to three children: a FrameLayout and two
 * TextViews. Both inflate overloads end in bind, which checks each child by id and throws a
 * NullPointerException naming the first id it cannot find, so a returned binding always has all
 * three fields set.
 */
package com.garneto.app1.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.score.R;

public final class KBhBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flBestContainer;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvTeam;

  private KBhBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flBestContainer,
      @NonNull TextView tvCountry, @NonNull TextView tvTeam) {
    this.rootView = rootView;
    this.flBestContainer = flBestContainer;
    this.tvCountry = tvCountry;
    this.tvTeam = tvTeam;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KBhBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KBhBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching so that bind gets the layout's root, not parent; when
    // attachToParent is true the root is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.k_bh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KBhBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Lookups run fl_best_container, tvCountry, tvTeam; if both TextViews are absent, the message
    // names tvCountry because it is checked first.
    missingId: {
      id = R.id.fl_best_container;
      FrameLayout flBestContainer = ViewBindings.findChildViewById(rootView, id);
      if (flBestContainer == null) {
        break missingId;
      }

      id = R.id.tvCountry;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tvTeam;
      TextView tvTeam = ViewBindings.findChildViewById(rootView, id);
      if (tvTeam == null) {
        break missingId;
      }

      // The root is cast only after all three children are found, so a root of another class
      // raises ClassCastException here rather than the missing-view error.
      return new KBhBinding((LinearLayout) rootView, flBestContainer, tvCountry, tvTeam);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
