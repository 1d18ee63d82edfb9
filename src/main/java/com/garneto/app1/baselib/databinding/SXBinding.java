/*
 * Binds the s_x layout, whose LinearLayout root is itself exposed as baseLayout alongside five
 * children found by id. bind casts the root first, then looks up the children in order. It either
 * builds the object or throws, naming the first missing id, so both inflate overloads return a
 * fully filled binding or fail. rootView and baseLayout end up holding the same object.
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

public final class SXBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, since bind takes it straight from the root rather than by a child
   * lookup.
   */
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

  private SXBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout baseLayout,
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
  public static SXBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SXBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false keeps the inflater from attaching and makes it return the layout root, which bind
    // needs; attaching is done below only on request.
    View root = inflater.inflate(R.layout.s_x, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SXBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      // This cast runs before any child lookup. A root that is not a LinearLayout therefore fails
      // with ClassCastException instead of a missing-view message, even if children are also
      // absent.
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

      // The root is cast a second time here; both casts name the same view, so rootView and
      // baseLayout are the same instance.
      return new SXBinding((LinearLayout) rootView, baseLayout, infoFunctionView, nineGridView,
          singleImageView, tvTitle, userInfoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
