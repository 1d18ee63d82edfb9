/*
 * Binds layout e_z, a RelativeLayout with an ImageView ivCancel and TextViews tvMsg and tvSure,
 * into a binding with one field per view. inflate creates the tree and passes it to bind. bind
 * finds ivCancel, tvMsg and tvSure in that order and throws a NullPointerException naming the
 * first one not present.
 */
package com.garneto.app1.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.baselib.R;

public final class EZBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvSure;

  private EZBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCancel,
      @NonNull TextView tvMsg, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.tvMsg = tvMsg;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EZBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EZBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates against the parent only for layout params; passing true for attachToParent needs a
    // non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.e_z, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EZBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it identifies the missing view for the error
    // message.
    int id;
    missingId: {
      id = R.id.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tvSure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // Reached only when all three views exist; a root that is not a RelativeLayout fails here
      // with ClassCastException.
      return new EZBinding((RelativeLayout) rootView, ivCancel, tvMsg, tvSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
