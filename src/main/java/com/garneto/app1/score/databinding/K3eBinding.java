/*
 * Binds layout k_3e, a LinearLayout root with two MultTextView children from the common widget
 * package. inflate builds the tree, bind finds both children by ID, and the private constructor
 * stores them with the root. bind throws on a missing ID, so a returned binding always has both
 * fields set.
 */
package com.garneto.app1.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.common.widget.MultTextView;
import com.garneto.app1.score.R;

public final class K3eBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MultTextView multTv01;

  @NonNull
  public final MultTextView multTv02;

  /**
   * Reached only from bind, after both lookups returned views.
   */
  private K3eBinding(@NonNull LinearLayout rootView, @NonNull MultTextView multTv01,
      @NonNull MultTextView multTv02) {
    this.rootView = rootView;
    this.multTv01 = multTv01;
    this.multTv02 = multTv02;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static K3eBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static K3eBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.k_3e, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static K3eBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup so that, on a break, it names the view that was not found;
    // if mult_tv_01 is missing, mult_tv_02 is never looked up.
    missingId: {
      id = R.id.mult_tv_01;
      MultTextView multTv01 = ViewBindings.findChildViewById(rootView, id);
      if (multTv01 == null) {
        break missingId;
      }

      id = R.id.mult_tv_02;
      MultTextView multTv02 = ViewBindings.findChildViewById(rootView, id);
      if (multTv02 == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new K3eBinding((LinearLayout) rootView, multTv01, multTv02);
    }
    // The exception message carries the resource name rather than the raw integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
