/*
 * Holds typed references to the views of layout i_2: a FrameLayout root, also exposed as llIndex,
 * and a TextView tvTitle. inflate delegates to bind, which needs only one lookup because llIndex
 * is the root itself. bind throws naming R.id.tv_title if that TextView is not found.
 */
package com.garneto.app1.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.baselib.R;

public final class I2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout llIndex;

  @NonNull
  public final TextView tvTitle;

  private I2Binding(@NonNull FrameLayout rootView, @NonNull FrameLayout llIndex,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llIndex = llIndex;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static I2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static I2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent must be non-null when attachToParent is true, since the addView below dereferences
    // it.
    View root = inflater.inflate(R.layout.i_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static I2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // llIndex is the root cast, not a lookup, so it can never cause the break; a root that is
      // not a FrameLayout throws ClassCastException here.
      FrameLayout llIndex = (FrameLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new I2Binding((FrameLayout) rootView, llIndex, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
