/*
 * Binds a layout with a RelativeLayout root and two CircleTextView children. Both are offered as
 * final fields, whether the code inflates the layout here or binds a tree it already holds.
 */
package com.garneto.app1.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.baselib.R;
import com.garneto.app1.baselib.widget.CircleTextView;

public final class K8Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleTextView tvChatTxtColor;

  @NonNull
  public final CircleTextView tvChatTxtSelect;

  /**
   * Private, so instances come only from bind, which supplies both views only after both lookups
   * succeed.
   */
  private K8Binding(@NonNull RelativeLayout rootView, @NonNull CircleTextView tvChatTxtColor,
      @NonNull CircleTextView tvChatTxtSelect) {
    this.rootView = rootView;
    this.tvChatTxtColor = tvChatTxtColor;
    this.tvChatTxtSelect = tvChatTxtSelect;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static K8Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static K8Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated against parent but not attached by the inflater; attaching, if asked,
    // happens by addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.k_8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static K8Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // The color view is checked before the select view, so if both are missing the message names
      // R.id.tv_chat_txt_color.
      id = R.id.tv_chat_txt_color;
      CircleTextView tvChatTxtColor = ViewBindings.findChildViewById(rootView, id);
      if (tvChatTxtColor == null) {
        break missingId;
      }

      id = R.id.tv_chat_txt_select;
      CircleTextView tvChatTxtSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvChatTxtSelect == null) {
        break missingId;
      }

      // Casting to RelativeLayout throws ClassCastException if bind was handed a tree with a
      // different root type.
      return new K8Binding((RelativeLayout) rootView, tvChatTxtColor, tvChatTxtSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
