/*
 * Binds layout e_3: a LinearLayout root holding btnDialogCopy, imtClose and tvDialogContent.
 * inflate creates the view tree and hands it to bind. bind looks up the three ids in declaration
 * order. It then either returns a fully populated holder or throws NullPointerException naming the
 * first id not found.
 */
package com.garneto.app1.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.baselib.R;

public final class E3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnDialogCopy;

  @NonNull
  public final ImageButton imtClose;

  @NonNull
  public final TextView tvDialogContent;

  private E3Binding(@NonNull LinearLayout rootView, @NonNull TextView btnDialogCopy,
      @NonNull ImageButton imtClose, @NonNull TextView tvDialogContent) {
    this.rootView = rootView;
    this.btnDialogCopy = btnDialogCopy;
    this.imtClose = imtClose;
    this.tvDialogContent = tvDialogContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static E3Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root unattached; the caller adds getRoot() wherever it
    // is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static E3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false keeps the return value the inflated root; the optional attach happens below and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.e_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static E3Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.btn_dialog_copy;
      TextView btnDialogCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogCopy == null) {
        break missingId;
      }

      id = R.id.imt_close;
      ImageButton imtClose = ViewBindings.findChildViewById(rootView, id);
      if (imtClose == null) {
        break missingId;
      }

      id = R.id.tv_dialog_content;
      TextView tvDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogContent == null) {
        break missingId;
      }

      return new E3Binding((LinearLayout) rootView, btnDialogCopy, imtClose, tvDialogContent);
    }
    // getResourceName turns the int id into a package:type/entry name, so the message ends in
    // id/imt_close, for example, rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
