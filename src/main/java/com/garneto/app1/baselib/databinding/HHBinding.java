/*
 * Binds the h_h layout, a LinearLayout root with one required child LinearLayout,
 * unlockLinearlayout. inflate creates the tree without attaching it, adds the root to parent only
 * when attachToParent is true, and passes it to bind. bind needs just that one child; if it is
 * absent, bind throws a NullPointerException whose message ends with the child's resource name.
 */
package com.garneto.app1.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.baselib.R;

public final class HHBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout unlockLinearlayout;

  private HHBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout unlockLinearlayout) {
    this.rootView = rootView;
    this.unlockLinearlayout = unlockLinearlayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HHBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HHBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.h_h, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HHBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its ID for the error message.
    int id;
    // An absent child breaks out of this block, skipping the constructor and reaching the error
    // message with id still set.
    missingId: {
      id = R.id.unlock_linearlayout;
      LinearLayout unlockLinearlayout = ViewBindings.findChildViewById(rootView, id);
      if (unlockLinearlayout == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other type throws ClassCastException.
      return new HHBinding((LinearLayout) rootView, unlockLinearlayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
