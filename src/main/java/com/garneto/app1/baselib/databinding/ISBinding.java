/*
 * Binds a layout whose LinearLayout root contains two child views, item1 and item2, each wrapped
 * as an I3Binding. bind finds each child by id and passes it to I3Binding.bind; the inflate
 * overloads build the tree and end in bind.
 */
package com.garneto.app1.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.baselib.R;

public final class ISBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final I3Binding item1;

  @NonNull
  public final I3Binding item2;

  private ISBinding(@NonNull LinearLayout rootView, @NonNull I3Binding item1,
      @NonNull I3Binding item2) {
    this.rootView = rootView;
    this.item1 = item1;
    this.item2 = item2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ISBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ISBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false here; the parent shapes layout params and addView attaches the root
    // only when asked.
    View root = inflater.inflate(R.layout.i_s, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ISBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.item1;
      // Found as a plain View; the nested binding is then built from it by I3Binding.bind.
      View item1 = ViewBindings.findChildViewById(rootView, id);
      if (item1 == null) {
        break missingId;
      }
      // item1 is bound before item2 is looked up, so any exception from this call comes before a
      // missing item2 could be reported.
      I3Binding binding_item1 = I3Binding.bind(item1);

      id = R.id.item2;
      View item2 = ViewBindings.findChildViewById(rootView, id);
      if (item2 == null) {
        break missingId;
      }
      I3Binding binding_item2 = I3Binding.bind(item2);

      return new ISBinding((LinearLayout) rootView, binding_item1, binding_item2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
