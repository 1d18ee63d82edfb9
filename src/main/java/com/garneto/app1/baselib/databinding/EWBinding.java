/*
 * Binds layout e_w, a FrameLayout holding a ContentLoadingProgressBar and a loading TextView.
 * inflate creates the tree and passes it to bind. bind looks up the bar first and then the text,
 * throwing a NullPointerException that names the first ID not found; otherwise it wraps the root
 * and both views.
 */
package com.garneto.app1.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.baselib.R;

public final class EWBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ContentLoadingProgressBar contentLoadingProgressBar;

  @NonNull
  public final TextView tvLoading;

  private EWBinding(@NonNull FrameLayout rootView,
      @NonNull ContentLoadingProgressBar contentLoadingProgressBar, @NonNull TextView tvLoading) {
    this.rootView = rootView;
    this.contentLoadingProgressBar = contentLoadingProgressBar;
    this.tvLoading = tvLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EWBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EWBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the layout params match it; the root is attached separately
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.e_w, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EWBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.contentLoadingProgressBar;
      // Checked first, so if both views are missing the error names contentLoadingProgressBar.
      ContentLoadingProgressBar contentLoadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (contentLoadingProgressBar == null) {
        break missingId;
      }

      id = R.id.tv_loading;
      TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      // The passed view must be a FrameLayout, or this cast throws ClassCastException after both
      // lookups have passed.
      return new EWBinding((FrameLayout) rootView, contentLoadingProgressBar, tvLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
