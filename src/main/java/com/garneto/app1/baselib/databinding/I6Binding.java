/*
 * Holds typed references to the views of layout i_6: a RelativeLayout root, two ImageViews and a
 * TextView. Both inflate methods finish in bind, which looks up ivAvator, ivSelector and titleText
 * by id in that order. It calls the private constructor only when all three exist, and otherwise
 * throws a NullPointerException naming the first absent id.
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

public final class I6Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAvator;

  @NonNull
  public final ImageView ivSelector;

  @NonNull
  public final TextView titleText;

  private I6Binding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAvator,
      @NonNull ImageView ivSelector, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.ivAvator = ivAvator;
    this.ivSelector = ivSelector;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static I6Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static I6Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches; parent is used for layout parameters, and the addView below
    // requires it to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.i_6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static I6Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_avator;
      ImageView ivAvator = ViewBindings.findChildViewById(rootView, id);
      if (ivAvator == null) {
        break missingId;
      }

      id = R.id.iv_selector;
      ImageView ivSelector = ViewBindings.findChildViewById(rootView, id);
      if (ivSelector == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new I6Binding((RelativeLayout) rootView, ivAvator, ivSelector, titleText);
    }
    // Turns the int id left by the break into a package:id/name string; with only iv_selector
    // absent, the message ends in id/iv_selector.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
