/*
 * Wraps a layout whose FrameLayout root holds three placeholder states, each a LinearLayout
 * container with its own icon and text, plus an empty-state button and a retry text. Callers get
 * an instance either from an inflate overload or by calling bind on a view already inflated from
 * that layout; both inflate overloads inflate the layout and pass its root to bind. bind looks up
 * ten child views by id in a fixed order and stops at the first one that is absent, throwing with
 * that id's resource name. Once built, the instance only hands out the stored view references.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.baselib.R;

/*
 * This class is from baselib module
 */
public final class KQBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnPlaceHolderEmpty;

  @NonNull
  public final ImageView ivPlaceHolderEmpty;

  @NonNull
  public final ImageView ivPlaceHolderError;

  @NonNull
  public final ImageView ivPlaceHolderLoading;

  @NonNull
  public final LinearLayout llPlaceHolderEmptyContainer;

  @NonNull
  public final LinearLayout llPlaceHolderErrorContainer;

  @NonNull
  public final LinearLayout llPlaceHolderLoadingContainer;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this is the same object that
   * getRoot returns.
   */
  @NonNull
  public final FrameLayout placeholderLayout;

  @NonNull
  public final TextView tvPlaceHolderEmpty;

  @NonNull
  public final TextView tvPlaceHolderError;

  @NonNull
  public final TextView tvPlaceHolderRetry;

  /**
   * Reached only from bind, which passes each argument only after its lookup has returned
   * non-null.
   */
  private KQBinding(@NonNull FrameLayout rootView, @NonNull TextView btnPlaceHolderEmpty,
      @NonNull ImageView ivPlaceHolderEmpty, @NonNull ImageView ivPlaceHolderError,
      @NonNull ImageView ivPlaceHolderLoading, @NonNull LinearLayout llPlaceHolderEmptyContainer,
      @NonNull LinearLayout llPlaceHolderErrorContainer,
      @NonNull LinearLayout llPlaceHolderLoadingContainer, @NonNull FrameLayout placeholderLayout,
      @NonNull TextView tvPlaceHolderEmpty, @NonNull TextView tvPlaceHolderError,
      @NonNull TextView tvPlaceHolderRetry) {
    this.rootView = rootView;
    this.btnPlaceHolderEmpty = btnPlaceHolderEmpty;
    this.ivPlaceHolderEmpty = ivPlaceHolderEmpty;
    this.ivPlaceHolderError = ivPlaceHolderError;
    this.ivPlaceHolderLoading = ivPlaceHolderLoading;
    this.llPlaceHolderEmptyContainer = llPlaceHolderEmptyContainer;
    this.llPlaceHolderErrorContainer = llPlaceHolderErrorContainer;
    this.llPlaceHolderLoadingContainer = llPlaceHolderLoadingContainer;
    this.placeholderLayout = placeholderLayout;
    this.tvPlaceHolderEmpty = tvPlaceHolderEmpty;
    this.tvPlaceHolderError = tvPlaceHolderError;
    this.tvPlaceHolderRetry = tvPlaceHolderRetry;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KQBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KQBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent without adding it, so the returned view is always the layout's own root rather than
    // parent; attaching is done separately below.
    View root = inflater.inflate(R.layout.k_q, parent, false);
    // Setting attachToParent to true requires a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KQBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its id in id before the lookup, so a break leaves id naming the view that
    // was not found; only the first missing view in this order is reported.
    missingId: {
      id = R.id.btn_place_holder_empty;
      TextView btnPlaceHolderEmpty = ViewBindings.findChildViewById(rootView, id);
      if (btnPlaceHolderEmpty == null) {
        break missingId;
      }

      id = R.id.iv_place_holder_empty;
      ImageView ivPlaceHolderEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaceHolderEmpty == null) {
        break missingId;
      }

      id = R.id.iv_place_holder_error;
      ImageView ivPlaceHolderError = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaceHolderError == null) {
        break missingId;
      }

      id = R.id.iv_place_holder_loading;
      ImageView ivPlaceHolderLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaceHolderLoading == null) {
        break missingId;
      }

      id = R.id.ll_place_holder_empty_container;
      LinearLayout llPlaceHolderEmptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPlaceHolderEmptyContainer == null) {
        break missingId;
      }

      id = R.id.ll_place_holder_error_container;
      LinearLayout llPlaceHolderErrorContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPlaceHolderErrorContainer == null) {
        break missingId;
      }

      id = R.id.ll_place_holder_loading_container;
      LinearLayout llPlaceHolderLoadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPlaceHolderLoadingContainer == null) {
        break missingId;
      }

      // The root is cast rather than looked up, since it is the placeholder layout itself; a root
      // that is not a FrameLayout throws ClassCastException here, after the seven lookups above
      // have succeeded.
      FrameLayout placeholderLayout = (FrameLayout) rootView;

      id = R.id.tv_place_holder_empty;
      TextView tvPlaceHolderEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceHolderEmpty == null) {
        break missingId;
      }

      id = R.id.tv_place_holder_error;
      TextView tvPlaceHolderError = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceHolderError == null) {
        break missingId;
      }

      id = R.id.tv_place_holder_retry;
      TextView tvPlaceHolderRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceHolderRetry == null) {
        break missingId;
      }

      return new KQBinding((FrameLayout) rootView, btnPlaceHolderEmpty, ivPlaceHolderEmpty,
          ivPlaceHolderError, ivPlaceHolderLoading, llPlaceHolderEmptyContainer,
          llPlaceHolderErrorContainer, llPlaceHolderLoadingContainer, placeholderLayout,
          tvPlaceHolderEmpty, tvPlaceHolderError, tvPlaceHolderRetry);
    }
    // Example: if only tv_place_holder_retry is absent, the nine earlier lookups pass, id still
    // holds R.id.tv_place_holder_retry, and getResourceName supplies its full
    // package:id/tv_place_holder_retry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
