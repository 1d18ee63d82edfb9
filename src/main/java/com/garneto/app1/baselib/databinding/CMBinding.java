/*
 * Gives typed access to the c_m layout: a LinearLayout root holding an EditText, two ImageViews
 * and a TextView. Inflation by either overload ends in bind, which finds the four children by ID
 * in a fixed order and constructs the binding only when all four exist. The first child that
 * cannot be found ends the lookups, and a NullPointerException names its resource, so a caller
 * never receives a binding with an empty field.
 */
package com.garneto.app1.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.baselib.R;

public final class CMBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final TextView tvCancel;

  /**
   * Private, so instances come only from bind, which has already checked every child.
   */
  private CMBinding(@NonNull LinearLayout rootView, @NonNull EditText etInput,
      @NonNull ImageView ivDelete, @NonNull ImageView ivSearch, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.ivDelete = ivDelete;
    this.ivSearch = ivSearch;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root is returned unattached and its XML layout attributes are not yet
   * applied by any container.
   */
  @NonNull
  public static CMBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CMBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating without attaching keeps the returned view the layout's own root; when
    // attachToParent is true, it is added to the parent afterwards, and the parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.c_m, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CMBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block; its ID is then reported.
    int id;
    // Lookups run in the order etInput, ivDelete, ivSearch, tvCancel; for example, if both
    // ivSearch and tvCancel are missing, the message names ivSearch.
    missingId: {
      id = R.id.etInput;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // The cast requires the root of the layout to be a LinearLayout.
      return new CMBinding((LinearLayout) rootView, etInput, ivDelete, ivSearch, tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
