/*
 * Inflates the k_e layout, or binds an existing tree, and exposes its LinearLayout root plus two
 * required children: a CommonEditText and a TextView. Both inflate overloads end in bind, so a
 * returned binding never has a null field.
 */
package com.garneto.app1.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.baselib.R;
import com.garneto.app1.baselib.widget.CommonEditText;

public final class KEBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonEditText edittext;

  @NonNull
  public final TextView textview;

  private KEBinding(@NonNull LinearLayout rootView, @NonNull CommonEditText edittext,
      @NonNull TextView textview) {
    this.rootView = rootView;
    this.edittext = edittext;
    this.textview = textview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KEBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KEBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.k_e, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KEBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every failed lookup one error path; id always holds the id whose
    // lookup failed, because it is assigned just before each lookup.
    missingId: {
      id = R.id.edittext;
      CommonEditText edittext = ViewBindings.findChildViewById(rootView, id);
      if (edittext == null) {
        break missingId;
      }

      id = R.id.textview;
      TextView textview = ViewBindings.findChildViewById(rootView, id);
      if (textview == null) {
        break missingId;
      }

      return new KEBinding((LinearLayout) rootView, edittext, textview);
    }
    // Turns the failing id into its resource name, for example "package:id/textview" when only the
    // second lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
