/*
 * Gives typed access to a ScrollView root and the three CheckBox views finishSwitch,
 * midfeildSwitch and startMatchSwitch beneath it. Both inflate overloads build the tree from
 * R.layout.k_tm and pass its root to bind. bind finds each CheckBox by id before it calls the
 * private constructor, so no instance exists with a null field.
 */
package com.garneto.app1.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.score.R;

public final class MatchAlertSwitchesBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CheckBox finishSwitch;

  @NonNull
  public final CheckBox midfeildSwitch;

  @NonNull
  public final CheckBox startMatchSwitch;

  private MatchAlertSwitchesBinding(@NonNull ScrollView rootView, @NonNull CheckBox finishSwitch,
      @NonNull CheckBox midfeildSwitch, @NonNull CheckBox startMatchSwitch) {
    this.rootView = rootView;
    this.finishSwitch = finishSwitch;
    this.midfeildSwitch = midfeildSwitch;
    this.startMatchSwitch = startMatchSwitch;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchAlertSwitchesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchAlertSwitchesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout's own root; a non-null parent only
    // lends its layout parameters, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.k_tm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchAlertSwitchesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in field order and stop at the first miss: if finishSwitch is found but
    // midfeildSwitch is not, id is left at R.id.midfeildSwitch and startMatchSwitch is never
    // searched.
    missingId: {
      id = R.id.finishSwitch;
      CheckBox finishSwitch = ViewBindings.findChildViewById(rootView, id);
      if (finishSwitch == null) {
        break missingId;
      }

      id = R.id.midfeildSwitch;
      CheckBox midfeildSwitch = ViewBindings.findChildViewById(rootView, id);
      if (midfeildSwitch == null) {
        break missingId;
      }

      id = R.id.startMatchSwitch;
      CheckBox startMatchSwitch = ViewBindings.findChildViewById(rootView, id);
      if (startMatchSwitch == null) {
        break missingId;
      }

      return new MatchAlertSwitchesBinding((ScrollView) rootView, finishSwitch, midfeildSwitch, startMatchSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
