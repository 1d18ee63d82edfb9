/*
 * Holds the RelativeLayout root of layout k_sy and two required children, the SelectorView
 * selectorSameTeam and the Selector switchNum. The inflate overloads inflate the layout and pass
 * its root to bind. bind finds both children in that order and builds the holder, or throws a
 * NullPointerException naming the first id not found.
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

import com.garneto.app1.common.widget.Selector;
import com.garneto.app1.common.widget.SelectorView;
import com.garneto.app1.score.R;

public final class KSyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SelectorView selectorSameTeam;

  @NonNull
  public final Selector switchNum;

  private KSyBinding(@NonNull RelativeLayout rootView, @NonNull SelectorView selectorSameTeam,
      @NonNull Selector switchNum) {
    this.rootView = rootView;
    this.selectorSameTeam = selectorSameTeam;
    this.switchNum = switchNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KSyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KSyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root takes parent's layout params without being attached; addView below attaches it on
    // request and needs a non-null parent.
    View root = inflater.inflate(R.layout.k_sy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KSyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // selector_same_team is checked first, so when both views are missing the message names it.
      id = R.id.selector_same_team;
      SelectorView selectorSameTeam = ViewBindings.findChildViewById(rootView, id);
      if (selectorSameTeam == null) {
        break missingId;
      }

      id = R.id.switch_num;
      // The view with this id must be a Selector, or this assignment throws ClassCastException.
      Selector switchNum = ViewBindings.findChildViewById(rootView, id);
      if (switchNum == null) {
        break missingId;
      }

      return new KSyBinding((RelativeLayout) rootView, selectorSameTeam, switchNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
