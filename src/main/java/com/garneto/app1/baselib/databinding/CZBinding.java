/*
 * Gives typed access to the views of layout R.layout.c_z, whose root is a RelativeLayout. The
 * inflate methods create the tree and call bind. bind takes the root itself as rlItemRoot and
 * searches for three children, throwing on the first one it does not find.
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

public final class CZBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as the private root, because bind assigns the root to it rather than looking it
   * up.
   */
  @NonNull
  public final RelativeLayout rlItemRoot;

  @NonNull
  public final ImageView tvTabLeftIcon;

  @NonNull
  public final ImageView tvTabRightIcon;

  @NonNull
  public final TextView tvTabTitle;

  private CZBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlItemRoot,
      @NonNull ImageView tvTabLeftIcon, @NonNull ImageView tvTabRightIcon,
      @NonNull TextView tvTabTitle) {
    this.rootView = rootView;
    this.rlItemRoot = rlItemRoot;
    this.tvTabLeftIcon = tvTabLeftIcon;
    this.tvTabRightIcon = tvTabRightIcon;
    this.tvTabTitle = tvTabTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CZBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CZBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater does not attach, so the returned View is this layout's root even when a parent
    // is passed.
    View root = inflater.inflate(R.layout.c_z, parent, false);
    // A null parent combined with attachToParent true makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CZBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is used directly, because the child lookups below search only beneath it. The
      // cast throws a ClassCastException if the root is not a RelativeLayout, and no id is set
      // before it.
      RelativeLayout rlItemRoot = (RelativeLayout) rootView;

      // From here, each lookup sets id first, so a break reports the view that was missing. For
      // example, a missing tv_tab_rightIcon makes the message end with the resource name of
      // R.id.tv_tab_rightIcon.
      id = R.id.tv_tab_LeftIcon;
      ImageView tvTabLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvTabLeftIcon == null) {
        break missingId;
      }

      id = R.id.tv_tab_rightIcon;
      ImageView tvTabRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvTabRightIcon == null) {
        break missingId;
      }

      id = R.id.tv_tab_title;
      TextView tvTabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTabTitle == null) {
        break missingId;
      }

      return new CZBinding((RelativeLayout) rootView, rlItemRoot, tvTabLeftIcon, tvTabRightIcon,
          tvTabTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
