/*
 * Binds a layout with a FrameLayout root containing an ImageView and a TextView. The inflate
 * overloads inflate the layout and pass its root to bind. bind finds iv_common_dialog_loading and
 * then tv_common_dialog_text, and either returns an instance holding both or throws for the first
 * one missing.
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

/*
 * This class is from baselib module
 */
public final class KXBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivCommonDialogLoading;

  @NonNull
  public final TextView tvCommonDialogText;

  private KXBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivCommonDialogLoading,
      @NonNull TextView tvCommonDialogText) {
    this.rootView = rootView;
    this.ivCommonDialogLoading = ivCommonDialogLoading;
    this.tvCommonDialogText = tvCommonDialogText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KXBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KXBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating without attaching keeps the returned view the layout's root; addView below
    // attaches it only on request, and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.k_x, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KXBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Checked before the text view, so when both views are absent the message names
      // iv_common_dialog_loading.
      id = R.id.iv_common_dialog_loading;
      ImageView ivCommonDialogLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivCommonDialogLoading == null) {
        break missingId;
      }

      id = R.id.tv_common_dialog_text;
      TextView tvCommonDialogText = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonDialogText == null) {
        break missingId;
      }

      // The FrameLayout cast happens only after both lookups pass. A different root type throws
      // ClassCastException, not the missing-view exception.
      return new KXBinding((FrameLayout) rootView, ivCommonDialogLoading, tvCommonDialogText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
