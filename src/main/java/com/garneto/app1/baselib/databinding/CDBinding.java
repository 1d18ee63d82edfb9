/*
 * Binds layout c_d, rooted in a LinearLayout, to a holder of an inner LinearLayout and two
 * TextViews. inflate delegates to bind, which checks each id in order and throws for the first one
 * missing.
 */
package com.garneto.app1.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.baselib.R;

public final class CDBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lockLinearlayout;

  @NonNull
  public final TextView tvText1;

  @NonNull
  public final TextView tvText2;

  /**
   * Reached only from bind, so every argument has been found non-null.
   */
  private CDBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lockLinearlayout,
      @NonNull TextView tvText1, @NonNull TextView tvText2) {
    this.rootView = rootView;
    this.lockLinearlayout = lockLinearlayout;
    this.tvText1 = tvText1;
    this.tvText2 = tvText2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CDBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CDBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent with false lets the parent's layout params apply without attaching;
    // attaching is then done by hand.
    View root = inflater.inflate(R.layout.c_d, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CDBinding bind(@NonNull View rootView) {
    // Breaks out to the error path on the first child view that is missing.
    int id;
    // If tv_text_1 is absent, the block is left with id still set to tv_text_1, and the message
    // names that resource.
    missingId: {
      id = R.id.lock_linearlayout;
      LinearLayout lockLinearlayout = ViewBindings.findChildViewById(rootView, id);
      if (lockLinearlayout == null) {
        break missingId;
      }

      id = R.id.tv_text_1;
      TextView tvText1 = ViewBindings.findChildViewById(rootView, id);
      if (tvText1 == null) {
        break missingId;
      }

      id = R.id.tv_text_2;
      TextView tvText2 = ViewBindings.findChildViewById(rootView, id);
      if (tvText2 == null) {
        break missingId;
      }

      return new CDBinding((LinearLayout) rootView, lockLinearlayout, tvText1, tvText2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as NullPointerException, carrying the full resource name from
    // getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
