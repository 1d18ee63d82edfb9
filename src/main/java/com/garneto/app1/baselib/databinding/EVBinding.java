/*
 * Binds layout e_v, whose RelativeLayout root holds four ImageViews, into a binding with one field
 * per view. inflate builds the tree and passes it to bind. bind finds the images by ID in order
 * and throws, naming the first one missing. The dialog layout field is the root itself rather than
 * a looked-up child, so it and getRoot return the same object.
 */
package com.garneto.app1.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.baselib.R;

public final class EVBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivMissionCancel;

  @NonNull
  public final ImageView ivMissionCode;

  @NonNull
  public final ImageView ivMissionCopy1;

  @NonNull
  public final ImageView ivMissionCopy2;

  @NonNull
  public final RelativeLayout rlDialogMissionLayout;

  private EVBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivMissionCancel,
      @NonNull ImageView ivMissionCode, @NonNull ImageView ivMissionCopy1,
      @NonNull ImageView ivMissionCopy2, @NonNull RelativeLayout rlDialogMissionLayout) {
    this.rootView = rootView;
    this.ivMissionCancel = ivMissionCancel;
    this.ivMissionCode = ivMissionCode;
    this.ivMissionCopy1 = ivMissionCopy1;
    this.ivMissionCopy2 = ivMissionCopy2;
    this.rlDialogMissionLayout = rlDialogMissionLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EVBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing true for attachToParent needs a non-null parent, which then receives the root through
   * addView after inflation.
   */
  @NonNull
  public static EVBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is given only so the inflater can build matching layout params; attaching is left
    // to the explicit addView below.
    View root = inflater.inflate(R.layout.e_v, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EVBinding bind(@NonNull View rootView) {
    // Keeps the last ID tried, so the throw below can name the view that was absent.
    int id;
    missingId: {
      id = R.id.iv_mission_cancel;
      ImageView ivMissionCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivMissionCancel == null) {
        break missingId;
      }

      id = R.id.iv_mission_code;
      ImageView ivMissionCode = ViewBindings.findChildViewById(rootView, id);
      if (ivMissionCode == null) {
        break missingId;
      }

      id = R.id.iv_mission_copy_1;
      ImageView ivMissionCopy1 = ViewBindings.findChildViewById(rootView, id);
      if (ivMissionCopy1 == null) {
        break missingId;
      }

      id = R.id.iv_mission_copy_2;
      ImageView ivMissionCopy2 = ViewBindings.findChildViewById(rootView, id);
      if (ivMissionCopy2 == null) {
        break missingId;
      }

      // The root view itself is the dialog layout
      RelativeLayout rlDialogMissionLayout = (RelativeLayout) rootView;

      // Reached only after all four images were found; a root that is not a RelativeLayout has
      // already failed at the cast above with ClassCastException.
      return new EVBinding((RelativeLayout) rootView, ivMissionCancel, ivMissionCode, ivMissionCopy1,
          ivMissionCopy2, rlDialogMissionLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
