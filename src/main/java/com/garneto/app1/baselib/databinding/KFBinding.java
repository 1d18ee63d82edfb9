/*
 * Inflates the k_f layout, or binds an existing tree, and exposes its FrameLayout root plus eight
 * required children: a ContentLoadingProgressBar, three LinearLayout containers, an ImageView and
 * three TextViews. Both inflate overloads end in bind, which finds each child by id in a fixed
 * order. It either returns a fully populated binding or throws, so callers can use every public
 * field without null checks.
 */
package com.garneto.app1.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.baselib.R;

public final class KFBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ContentLoadingProgressBar contentLoadingProgressBar;

  @NonNull
  public final LinearLayout emptyContainer;

  @NonNull
  public final LinearLayout errorContainer;

  @NonNull
  public final ImageView ivEmtpy;

  @NonNull
  public final LinearLayout loadingContainer;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvErrorRetry;

  private KFBinding(@NonNull FrameLayout rootView,
      @NonNull ContentLoadingProgressBar contentLoadingProgressBar,
      @NonNull LinearLayout emptyContainer, @NonNull LinearLayout errorContainer,
      @NonNull ImageView ivEmtpy, @NonNull LinearLayout loadingContainer, @NonNull TextView tvEmpty,
      @NonNull TextView tvError, @NonNull TextView tvErrorRetry) {
    this.rootView = rootView;
    this.contentLoadingProgressBar = contentLoadingProgressBar;
    this.emptyContainer = emptyContainer;
    this.errorContainer = errorContainer;
    this.ivEmtpy = ivEmtpy;
    this.loadingContainer = loadingContainer;
    this.tvEmpty = tvEmpty;
    this.tvError = tvError;
    this.tvErrorRetry = tvErrorRetry;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KFBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KFBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is passed as false so the inflated view, not parent, is returned; a non-null
    // parent still supplies its layout parameters.
    View root = inflater.inflate(R.layout.k_f, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KFBinding bind(@NonNull View rootView) {
    int id;
    // All eight lookups share one exit: a failed lookup breaks out of this block with id still set
    // to the id just tried, so the error names exactly the first missing view in the order below.
    missingId: {
      id = R.id.contentLoadingProgressBar;
      // findChildViewById searches beneath rootView and returns null when no view carries the id;
      // a view with the id but of another type fails with ClassCastException instead.
      ContentLoadingProgressBar contentLoadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (contentLoadingProgressBar == null) {
        break missingId;
      }

      id = R.id.emptyContainer;
      LinearLayout emptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyContainer == null) {
        break missingId;
      }

      id = R.id.errorContainer;
      LinearLayout errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.ivEmtpy;
      ImageView ivEmtpy = ViewBindings.findChildViewById(rootView, id);
      if (ivEmtpy == null) {
        break missingId;
      }

      id = R.id.loadingContainer;
      LinearLayout loadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvErrorRetry;
      TextView tvErrorRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorRetry == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the root cast happens here, so a root that is
      // not a FrameLayout throws ClassCastException only after the children are found.
      return new KFBinding((FrameLayout) rootView, contentLoadingProgressBar, emptyContainer,
          errorContainer, ivEmtpy, loadingContainer, tvEmpty, tvError, tvErrorRetry);
    }
    // Example: if emptyContainer and tvError are both missing, id equals R.id.emptyContainer
    // because it is checked first, and only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
