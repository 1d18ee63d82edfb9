/*
 * Binds layout k_a0, whose root is a ConstraintLayout, to its one required descendant vicTitleTv.
 * bind returns both or throws a NullPointerException naming the missing ID.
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

import com.garneto.app1.score.R;

public final class KA0Binding implements ViewBinding {
  /**
   * Typed ConstraintLayout, so getRoot hands callers that type directly. bind fails with
   * ClassCastException if the root is of another type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView vicTitleTv;

  private KA0Binding(@NonNull ConstraintLayout rootView, @NonNull TextView vicTitleTv) {
    this.rootView = rootView;
    this.vicTitleTv = vicTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KA0Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KA0Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's ConstraintLayout root; with true it
    // would return the parent instead, and the cast in bind would see the wrong view.
    View root = inflater.inflate(R.layout.k_a0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KA0Binding bind(@NonNull View rootView) {
    int id = R.id.vicTitleTv;
    TextView vicTitleTv = ViewBindings.findChildViewById(rootView, id);
    if (vicTitleTv == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new KA0Binding((ConstraintLayout) rootView, vicTitleTv);
  }
}
