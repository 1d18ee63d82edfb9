/*
 * Binds the R.layout.a_6 layout, whose root must be a RelativeLayout, to its four required
 * children: two buttons, a LinearLayout and a CommonLoopView. inflate creates the tree and passes
 * it to bind, which checks each id in turn and builds the binding only when all four are found,
 * otherwise throwing with the missing view's resource name.
 */
package com.garneto.app1.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.baselib.R;
import com.garneto.app1.baselib.widget.countryCodePicker.CommonLoopView;

public final class A6Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final LinearLayout containerPicker;

  @NonNull
  public final CommonLoopView pickerCode;

  private A6Binding(@NonNull RelativeLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnConfirm, @NonNull LinearLayout containerPicker,
      @NonNull CommonLoopView pickerCode) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.containerPicker = containerPicker;
    this.pickerCode = pickerCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static A6Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static A6Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is supplied only so the layout params fit it; attachToRoot stays false, so the
    // inflater returns the new root rather than the parent.
    View root = inflater.inflate(R.layout.a_6, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static A6Binding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // A null lookup breaks out with id holding that lookup's id; for example, a missing
    // container_picker is reported while picker_code is never searched for.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.container_picker;
      LinearLayout containerPicker = ViewBindings.findChildViewById(rootView, id);
      if (containerPicker == null) {
        break missingId;
      }

      id = R.id.picker_code;
      CommonLoopView pickerCode = ViewBindings.findChildViewById(rootView, id);
      if (pickerCode == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a root that is not a RelativeLayout
      // and also lacks a child reports the missing id, not a ClassCastException.
      return new A6Binding((RelativeLayout) rootView, btnCancel, btnConfirm, containerPicker,
          pickerCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
