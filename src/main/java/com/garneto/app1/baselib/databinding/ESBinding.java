/*
 * Wraps the R.layout.e_s view tree with typed references to its LinearLayout root, an ImageButton
 * and an ImageView; inflate creates the tree, and bind resolves both children by ID and throws
 * with the name of the first missing one.
 */
package com.garneto.app1.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.baselib.R;

public final class ESBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton imtClose;

  @NonNull
  public final ImageView ivDialogQrCode;

  private ESBinding(@NonNull LinearLayout rootView, @NonNull ImageButton imtClose,
      @NonNull ImageView ivDialogQrCode) {
    this.rootView = rootView;
    this.imtClose = imtClose;
    this.ivDialogQrCode = ivDialogQrCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ESBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ESBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the inflated root is returned; a non-null parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.e_s, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ESBinding bind(@NonNull View rootView) {
    // On the first missing child, break out and report its ID.
    int id;
    // imt_close is checked before iv_dialog_qr_code, so if both are absent only imt_close is
    // reported.
    missingId: {
      id = R.id.imt_close;
      ImageButton imtClose = ViewBindings.findChildViewById(rootView, id);
      if (imtClose == null) {
        break missingId;
      }

      id = R.id.iv_dialog_qr_code;
      ImageView ivDialogQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogQrCode == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new ESBinding((LinearLayout) rootView, imtClose, ivDialogQrCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
