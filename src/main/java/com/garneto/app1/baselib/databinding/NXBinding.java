/*
 * Wraps one inflated instance of layout R.layout.n_x and holds typed references to its
 * RelativeLayout root and ten child views, so callers reach them without repeated lookups. Both
 * inflate overloads turn the layout resource into views and hand the root to bind. bind looks each
 * required child up by id in a fixed order and builds the binding only when every one is found. A
 * missing child ends binding with a NullPointerException naming the first absent id, so no partly
 * filled binding is ever returned.
 */
package com.garneto.app1.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.baselib.R;

/**
 * Instances come only from bind, because the constructor is private; every field is final and set
 * once there.
 */
public final class NXBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; it is the very view passed to bind, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutButton;

  @NonNull
  public final FrameLayout layoutProgress;

  @NonNull
  public final LinearLayout llDownurlClick;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvBetaTitle;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvJumplink;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvTip;

  private NXBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout layoutButton,
      @NonNull FrameLayout layoutProgress, @NonNull LinearLayout llDownurlClick,
      @NonNull ProgressBar progressBar, @NonNull TextView tvBetaTitle, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull TextView tvJumplink, @NonNull TextView tvProgress,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.layoutButton = layoutButton;
    this.layoutProgress = layoutProgress;
    this.llDownurlClick = llDownurlClick;
    this.progressBar = progressBar;
    this.tvBetaTitle = tvBetaTitle;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvJumplink = tvJumplink;
    this.tvProgress = tvProgress;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view given to bind, so this is the object to add to or remove from a hierarchy
    // when the binding was inflated detached.
    return rootView;
  }

  @NonNull
  public static NXBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and is not
    // attached; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NXBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false even when attaching, because inflate would otherwise return the
    // parent. The parent still supplies layout params for the root, and attaching is done
    // separately below, so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.n_x, parent, false);
    // attachToParent true needs a non-null parent, since parent.addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NXBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out of this block to the throw below, and only a complete set of
    // views reaches the return. Every break follows an assignment to id, which is what lets the
    // compiler treat id as definitely assigned after the block; a new lookup must keep that order.
    missingId: {
      id = R.id.layout_button;
      LinearLayout layoutButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutButton == null) {
        break missingId;
      }

      id = R.id.layout_progress;
      FrameLayout layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }

      id = R.id.ll_downurl_click;
      LinearLayout llDownurlClick = ViewBindings.findChildViewById(rootView, id);
      if (llDownurlClick == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_beta_title;
      TextView tvBetaTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBetaTitle == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_jumplink;
      TextView tvJumplink = ViewBindings.findChildViewById(rootView, id);
      if (tvJumplink == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view handed to bind is not a RelativeLayout.
      return new NXBinding((RelativeLayout) rootView, layoutButton, layoutProgress, llDownurlClick,
          progressBar, tvBetaTitle, tvCancel, tvConfirm, tvJumplink, tvProgress, tvTip);
    }
    // Example: if every view up to tv_jumplink is found but tv_progress is absent, id still holds
    // R.id.tv_progress. The message is then built from that id's resource name, in Android's
    // package:id/tv_progress form, and tv_tip is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
