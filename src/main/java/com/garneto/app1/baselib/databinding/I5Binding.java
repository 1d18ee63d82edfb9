/*
 * Holds typed references to the views of layout i_5: a FrameLayout root, exposed again as the
 * field root, plus a RelativeLayout and two TextViews. inflate hands the tree to bind, which finds
 * the three children by id and throws naming the first one not found. Fields are therefore
 * non-null once built.
 */
package com.garneto.app1.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.baselib.R;

public final class I5Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameSmall;

  private I5Binding(@NonNull FrameLayout rootView, @NonNull RelativeLayout rlBg,
      @NonNull FrameLayout root, @NonNull TextView tvName, @NonNull TextView tvNameSmall) {
    this.rootView = rootView;
    this.rlBg = rlBg;
    this.root = root;
    this.tvName = tvName;
    this.tvNameSmall = tvNameSmall;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static I5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static I5Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent must be non-null when attachToParent is true, because the addView below is the only
    // attaching step.
    View root = inflater.inflate(R.layout.i_5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static I5Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.rl_bg;
      RelativeLayout rlBg = ViewBindings.findChildViewById(rootView, id);
      if (rlBg == null) {
        break missingId;
      }

      // The root field is the root view cast, not a lookup, so root and getRoot return the same
      // FrameLayout and this step never breaks. If rootView is another type, it throws
      // ClassCastException.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when rlBg and tvName were found; id now names tv_name_small for the message.
      id = R.id.tv_name_small;
      TextView tvNameSmall = ViewBindings.findChildViewById(rootView, id);
      if (tvNameSmall == null) {
        break missingId;
      }

      return new I5Binding((FrameLayout) rootView, rlBg, root, tvName, tvNameSmall);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
