/*
 * Binds layout s_4, whose LinearLayout root must contain an ImageView ivQrCode and a TextView
 * tvContent. bind looks both up by ID, ivQrCode first, and returns a binding only if both are
 * found. The inflate overloads feed their inflated root into bind.
 */
package com.garneto.app1.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.baselib.R;

public final class S4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final TextView tvContent;

  private S4Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivQrCode,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.ivQrCode = ivQrCode;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static S4Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the result is a detached root that a caller can add anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static S4Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches, so the return value stays the layout root. The manual addView
    // throws NullPointerException if attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.s_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static S4Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivQrCode;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new S4Binding((LinearLayout) rootView, ivQrCode, tvContent);
    }
    // Reached only through a break. For example, with ivQrCode present but tvContent absent, id
    // equals R.id.tvContent and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
