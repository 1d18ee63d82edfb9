/*
 * Binds layout y, whose root is a PopupDrawerLayout holding a required FrameLayout content
 * container. bind makes one ID lookup for that container and exposes the root twice, as the
 * private root and as the public drawerLayout field, so both refer to the same object.
 */
package com.garneto.app1.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.baselib.R;
import com.garneto.app1.common.widget.xpopup.PopupDrawerLayout;

public final class YBinding implements ViewBinding {
  @NonNull
  private final PopupDrawerLayout rootView;

  @NonNull
  public final FrameLayout drawerContentContainer;

  @NonNull
  public final PopupDrawerLayout drawerLayout;

  private YBinding(@NonNull PopupDrawerLayout rootView,
      @NonNull FrameLayout drawerContentContainer, @NonNull PopupDrawerLayout drawerLayout) {
    this.rootView = rootView;
    this.drawerContentContainer = drawerContentContainer;
    this.drawerLayout = drawerLayout;
  }

  @Override
  @NonNull
  public PopupDrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.y, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // drawerContentContainer is the only child looked up; a null result breaks out and the ID is
      // named in the exception below.
      id = R.id.drawerContentContainer;
      FrameLayout drawerContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (drawerContentContainer == null) {
        break missingId;
      }

      // No lookup is needed because the drawer is the layout root itself; if the root is not a
      // PopupDrawerLayout, this cast throws ClassCastException.
      PopupDrawerLayout drawerLayout = (PopupDrawerLayout) rootView;

      return new YBinding((PopupDrawerLayout) rootView, drawerContentContainer, drawerLayout);
    }
    // Reached only when the container lookup returned null; id then holds that container's ID,
    // resolved to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
