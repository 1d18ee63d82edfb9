/*
 * Binds the s_n layout, a RelativeLayout root with a single required ImageView, vdbIv, into a
 * typed wrapper. inflate builds the tree and passes it to bind. bind can also take a tree inflated
 * elsewhere, and it either returns the wrapper or throws when vdbIv is absent.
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

public final class SNBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView vdbIv;

  private SNBinding(@NonNull RelativeLayout rootView, @NonNull ImageView vdbIv) {
    this.rootView = rootView;
    this.vdbIv = vdbIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SNBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SNBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attachment is done by hand below; attachToParent set to true with a null parent throws in
    // addView.
    View root = inflater.inflate(R.layout.s_n, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SNBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.vdbIv;
      ImageView vdbIv = ViewBindings.findChildViewById(rootView, id);
      if (vdbIv == null) {
        break missingId;
      }

      // The cast assumes the layout still has a RelativeLayout at its top, which getRoot then
      // returns with that type.
      return new SNBinding((RelativeLayout) rootView, vdbIv);
    }
    // With only one lookup, id here is always R.id.vdbIv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
