/*
 * Holds typed references to the views of layout s_2 so callers can reach them without repeated ID
 * lookups. Either inflate overload parses the layout and hands the resulting root to bind. bind
 * looks up each required child by ID in a fixed order and builds an instance only when all five
 * are present; otherwise it throws, naming the first missing ID. The root is a LinearLayout, and
 * baseLayout points at that same root view. Every field is final and set once in the private
 * constructor, so a binding never changes which views it refers to.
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
import com.garneto.app1.common.widget.multiview.NineGridView;
import com.garneto.app1.information.widget.InfoFunctionView;
import com.garneto.app1.information.widget.SingleImageView;
import com.garneto.app1.information.widget.UserInfoView;

public final class S2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout baseLayout;

  @NonNull
  public final InfoFunctionView infoFunctionView;

  @NonNull
  public final NineGridView nineGridView;

  @NonNull
  public final SingleImageView singleImageView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final UserInfoView userInfoView;

  private S2Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout baseLayout,
      @NonNull InfoFunctionView infoFunctionView, @NonNull NineGridView nineGridView,
      @NonNull SingleImageView singleImageView, @NonNull TextView tvTitle,
      @NonNull UserInfoView userInfoView) {
    this.rootView = rootView;
    this.baseLayout = baseLayout;
    this.infoFunctionView = infoFunctionView;
    this.nineGridView = nineGridView;
    this.singleImageView = singleImageView;
    this.tvTitle = tvTitle;
    this.userInfoView = userInfoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static S2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout parameters from the XML are not resolved against
    // any container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static S2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attach fixed to false so the call returns the inflated root rather than the
    // parent. Attaching, when asked, is done by addView, which needs a non-null parent or throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.s_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static S2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself serves as baseLayout. This cast runs before any lookup, so a root that is
      // not a LinearLayout fails with ClassCastException first.
      LinearLayout baseLayout = (LinearLayout) rootView;
      id = R.id.infoFunctionView;
      InfoFunctionView infoFunctionView = ViewBindings.findChildViewById(rootView, id);
      if (infoFunctionView == null) {
        break missingId;
      }

      id = R.id.nineGridView;
      NineGridView nineGridView = ViewBindings.findChildViewById(rootView, id);
      if (nineGridView == null) {
        break missingId;
      }

      id = R.id.singleImageView;
      SingleImageView singleImageView = ViewBindings.findChildViewById(rootView, id);
      if (singleImageView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.userInfoView;
      UserInfoView userInfoView = ViewBindings.findChildViewById(rootView, id);
      if (userInfoView == null) {
        break missingId;
      }

      return new S2Binding((LinearLayout) rootView, baseLayout, infoFunctionView, nineGridView,
          singleImageView, tvTitle, userInfoView);
    }
    // id still holds the ID whose lookup returned null. For example, if nineGridView is absent,
    // the message names that entry in the package:type/entry form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
