/*
 * Binds layout c_h, rooted in a ConstraintLayout, to a holder of a FrameLayout, three ImageViews,
 * a LinearLayout, a RecyclerView and a TextView. The inflate methods inflate the layout and call
 * bind. bind resolves seven ids one after another and either returns the holder or throws for the
 * first missing id. Every field is final and non-null once bind returns, so callers can use them
 * without checks.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.baselib.R;

public final class CHBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flTitle;

  @NonNull
  public final ImageView ivHelp;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final ImageView ivStatusLoading;

  @NonNull
  public final LinearLayout llSearchStatusContainer;

  @NonNull
  public final RecyclerView rcvDeviceContainer;

  @NonNull
  public final TextView tvSearchStatus;

  /**
   * Callers get instances only through bind, which has checked all seven views.
   */
  private CHBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flTitle,
      @NonNull ImageView ivHelp, @NonNull ImageView ivRefresh, @NonNull ImageView ivStatusLoading,
      @NonNull LinearLayout llSearchStatusContainer, @NonNull RecyclerView rcvDeviceContainer,
      @NonNull TextView tvSearchStatus) {
    this.rootView = rootView;
    this.flTitle = flTitle;
    this.ivHelp = ivHelp;
    this.ivRefresh = ivRefresh;
    this.ivStatusLoading = ivStatusLoading;
    this.llSearchStatusContainer = llSearchStatusContainer;
    this.rcvDeviceContainer = rcvDeviceContainer;
    this.tvSearchStatus = tvSearchStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with no parent and no attaching, so the root gets no layout params from a
   * container.
   */
  @NonNull
  public static CHBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CHBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is given to the inflater only for layout params. Adding the root to it is a
    // separate step, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.c_h, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a holder only if all seven lookups succeed. The id variable tracks the latest lookup,
   * so the error names the right view.
   */
  @NonNull
  public static CHBinding bind(@NonNull View rootView) {
    // Breaks out to the error path on the first child view that is missing.
    int id;
    missingId: {
      id = R.id.fl_title;
      FrameLayout flTitle = ViewBindings.findChildViewById(rootView, id);
      if (flTitle == null) {
        break missingId;
      }

      id = R.id.iv_help;
      ImageView ivHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivHelp == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.iv_status_loading;
      ImageView ivStatusLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusLoading == null) {
        break missingId;
      }

      id = R.id.ll_search_status_container;
      LinearLayout llSearchStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSearchStatusContainer == null) {
        break missingId;
      }

      id = R.id.rcv_device_container;
      // A view with this id that is not a RecyclerView throws ClassCastException at this
      // assignment instead of reaching the missing-id path.
      RecyclerView rcvDeviceContainer = ViewBindings.findChildViewById(rootView, id);
      if (rcvDeviceContainer == null) {
        break missingId;
      }

      id = R.id.tv_search_status;
      TextView tvSearchStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchStatus == null) {
        break missingId;
      }

      // The cast requires c_h's top view to be a ConstraintLayout.
      return new CHBinding((ConstraintLayout) rootView, flTitle, ivHelp, ivRefresh, ivStatusLoading,
          llSearchStatusContainer, rcvDeviceContainer, tvSearchStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, with ll_search_status_container absent, the message ends with that id's full
    // resource name, and the later ids are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
