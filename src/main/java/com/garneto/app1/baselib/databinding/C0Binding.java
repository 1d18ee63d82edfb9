/*
 * Holds the FrameLayout root of layout c_0 with its icon, loading image and device-name text
 * views. inflate creates the tree from that layout and passes it to bind, which looks up the three
 * children in order and fails fast if any is absent. A returned instance therefore never has a
 * null field.
 */
package com.garneto.app1.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.baselib.R;

public final class C0Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final TextView tvDeviceName;

  private C0Binding(@NonNull FrameLayout rootView, @NonNull ImageView ivIcon,
      @NonNull ImageView ivLoading, @NonNull TextView tvDeviceName) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivLoading = ivLoading;
    this.tvDeviceName = tvDeviceName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static C0Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static C0Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is not attached during inflation; with attachToParent true it is added afterwards,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.c_0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static C0Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in field order, iv_icon, iv_loading, then tv_device_name, and each assigns id
    // first so the exception can name exactly the view that was not found.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_loading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      // Throws ClassCastException if layout c_0's root is not a FrameLayout.
      return new C0Binding((FrameLayout) rootView, ivIcon, ivLoading, tvDeviceName);
    }
    // Only a failed lookup gets here; the thrown message carries the resource name, not the raw
    // integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
