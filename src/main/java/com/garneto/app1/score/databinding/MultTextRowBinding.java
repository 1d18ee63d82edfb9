/*
 * Binds a LinearLayout row holding three MultTextView children, so callers reach each one through
 * a typed field. Inflation delegates to bind, which checks the children in the order mult_tv_01,
 * mult_tv_02, mult_tv_03 and constructs the binding only after all three are found. Each field
 * refers to the same view object found in the inflated tree, so changes made through the binding
 * act on the displayed row.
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

public final class MultTextRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MultTextView multTv01;

  @NonNull
  public final MultTextView multTv02;

  @NonNull
  public final MultTextView multTv03;

  private MultTextRowBinding(@NonNull LinearLayout rootView, @NonNull MultTextView multTv01,
      @NonNull MultTextView multTv02, @NonNull MultTextView multTv03) {
    this.rootView = rootView;
    this.multTv01 = multTv01;
    this.multTv02 = multTv02;
    this.multTv03 = multTv03;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultTextRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the caller to add getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultTextRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation and attaching are split so that the same bind path runs whether or not the row is
    // added to parent; parent cannot be null when attachToParent is true.
    View root = inflater.inflate(R.layout.k_4m, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultTextRowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Only the first missing child is reported. For example, if mult_tv_02 and mult_tv_03 are both
    // absent, the second check breaks out and the message names mult_tv_02.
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

      id = R.id.mult_tv_03;
      MultTextView multTv03 = ViewBindings.findChildViewById(rootView, id);
      if (multTv03 == null) {
        break missingId;
      }

      // Reaching this line means all three lookups succeeded; the root cast assumes the layout's
      // top element is a LinearLayout.
      return new MultTextRowBinding((LinearLayout) rootView, multTv01, multTv02, multTv03);
    }
    // Resolves the failed numeric id back to its resource name so the exception tells which child
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
