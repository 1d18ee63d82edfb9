/*
 * Wraps a RelativeLayout root whose single required child, ll_start_layout, is itself bound
 * through StartLayoutBinding, so one call yields a nested binding for the inner layout. The
 * inflate overloads create the tree and delegate to bind.
 */
package com.garneto.app1.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.score.R;

public final class StartLayoutContainerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a StartLayoutBinding built from the ll_start_layout child, not the child view itself.
   */
  @NonNull
  public final StartLayoutBinding llStartLayout;

  private StartLayoutContainerBinding(@NonNull RelativeLayout rootView,
      @NonNull StartLayoutBinding llStartLayout) {
    this.rootView = rootView;
    this.llStartLayout = llStartLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StartLayoutContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StartLayoutContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.k_x2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StartLayoutContainerBinding bind(@NonNull View rootView) {
    // On a missing view, leave the block with that view's id set.
    int id;
    missingId: {
      id = R.id.ll_start_layout;
      StartLayoutBinding llStartLayout;
      // The child is looked up as a plain View, so only its presence is checked here. Whatever
      // StartLayoutBinding.bind requires of it is checked there.
      View llStartLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (llStartLayout1 == null) {
        break missingId;
      }
      // An exception thrown by the nested bind leaves this method directly, without passing
      // through the missingId handling below.
      llStartLayout = StartLayoutBinding.bind(llStartLayout1);

      return new StartLayoutContainerBinding((RelativeLayout) rootView, llStartLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
