/*
 * Binds a layout with a LinearLayout root and one text view, userMsgContent. bind takes the root
 * as container and looks up the text view, throwing a NullPointerException with its resource name
 * if it is absent; both inflate overloads end in bind.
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

public final class IQBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root view itself, the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView userMsgContent;

  private IQBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull TextView userMsgContent) {
    this.rootView = rootView;
    this.container = container;
    this.userMsgContent = userMsgContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IQBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IQBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params only; addView below attaches the root when requested.
    View root = inflater.inflate(R.layout.i_q, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IQBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Cast first, so a root that is not a LinearLayout throws ClassCastException before the
      // lookup.
      LinearLayout container = (LinearLayout) rootView;

      // With a single lookup, this id is the only one the error message can name.
      id = R.id.userMsgContent;
      TextView userMsgContent = ViewBindings.findChildViewById(rootView, id);
      if (userMsgContent == null) {
        break missingId;
      }

      return new IQBinding((LinearLayout) rootView, container, userMsgContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
