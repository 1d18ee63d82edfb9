/*
 * Gives typed access to the s_f layout: a LinearLayout root containing an ImageView (ivToastIcon)
 * and a TextView (tvToastStr). Either inflate overload funnels into bind, which is also the entry
 * point for a view tree inflated elsewhere. bind either returns a fully populated instance or
 * throws, naming the first child it could not find.
 */
package com.garneto.app1.baselib.databinding;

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

import com.garneto.app1.baselib.R;

public final class SFBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivToastIcon;

  @NonNull
  public final TextView tvToastStr;

  private SFBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivToastIcon,
      @NonNull TextView tvToastStr) {
    this.rootView = rootView;
    this.ivToastIcon = ivToastIcon;
    this.tvToastStr = tvToastStr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SFBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build LayoutParams from, so the root's XML
    // layout size attributes are not applied until the caller adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SFBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.s_f, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SFBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.ivToastIcon;
      ImageView ivToastIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivToastIcon == null) {
        break missingId;
      }

      id = R.id.tvToastStr;
      TextView tvToastStr = ViewBindings.findChildViewById(rootView, id);
      if (tvToastStr == null) {
        break missingId;
      }

      // The root cast expects a LinearLayout; if the layout's root changes type, this throws
      // ClassCastException.
      return new SFBinding((LinearLayout) rootView, ivToastIcon, tvToastStr);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
