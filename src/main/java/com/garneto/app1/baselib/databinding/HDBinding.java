/*
 * Binds the h_d layout, a LinearLayout root with two required children: the LinearLayout images
 * and the ImageView ivHeader. inflate builds the view tree without attaching it, adds it to parent
 * only when asked, and passes the root to bind. bind checks images first, then ivHeader, and
 * throws a NullPointerException naming the first missing ID. On success the three views are held
 * in final fields.
 */
package com.garneto.app1.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.baselib.R;

public final class HDBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout images;

  @NonNull
  public final ImageView ivHeader;

  private HDBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout images,
      @NonNull ImageView ivHeader) {
    this.rootView = rootView;
    this.images = images;
    this.ivHeader = ivHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HDBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HDBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated against parent but not attached, so the addView below is the only place
    // it joins parent.
    View root = inflater.inflate(R.layout.h_d, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HDBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its ID for the error message.
    int id;
    missingId: {
      id = R.id.images;
      LinearLayout images = ViewBindings.findChildViewById(rootView, id);
      if (images == null) {
        break missingId;
      }

      id = R.id.ivHeader;
      ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new HDBinding((LinearLayout) rootView, images, ivHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
