/*
 * Holds the RelativeLayout root of layout k_sw and its one required child, the SelectorView
 * selectorSameTeam. inflate builds the tree and passes the root to bind, which finds the child or
 * throws a NullPointerException naming its id.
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

import com.garneto.app1.common.widget.SelectorView;
import com.garneto.app1.score.R;

public final class KSwBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SelectorView selectorSameTeam;

  private KSwBinding(@NonNull RelativeLayout rootView, @NonNull SelectorView selectorSameTeam) {
    this.rootView = rootView;
    this.selectorSameTeam = selectorSameTeam;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KSwBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KSwBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is left to the explicit addView, so the root still gets parent's layout params
    // when attachToParent is false.
    View root = inflater.inflate(R.layout.k_sw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KSwBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Setting id before the lookup lets the throw below name this view when it is absent.
      id = R.id.selector_same_team;
      SelectorView selectorSameTeam = ViewBindings.findChildViewById(rootView, id);
      if (selectorSameTeam == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new KSwBinding((RelativeLayout) rootView, selectorSameTeam);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
