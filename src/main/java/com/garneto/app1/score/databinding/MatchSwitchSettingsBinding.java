/*
 * Inflates a settings layout with a ScrollView root and three CheckBox toggles, and exposes each
 * toggle as a final field. Both inflate overloads lead into bind, which finds the three boxes in a
 * fixed order. bind builds the binding only if all three exist, and otherwise throws an exception
 * naming the first one missing. The binding only holds references, so the state of each box lives
 * in the views themselves.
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

public final class MatchSwitchSettingsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CheckBox finishSwitch;

  @NonNull
  public final CheckBox midfeildSwitch;

  @NonNull
  public final CheckBox startMatchSwitch;

  /**
   * All three parameters are CheckBoxes. Putting them in the wrong order still compiles but
   * attaches the wrong toggle to a field.
   */
  private MatchSwitchSettingsBinding(@NonNull ScrollView rootView, @NonNull CheckBox finishSwitch,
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
  public static MatchSwitchSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchSwitchSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent here only sets layout params. Attaching is done below, so bind gets the
    // ScrollView root itself.
    View root = inflater.inflate(R.layout.k_qv, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent set to true throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchSwitchSettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a failure can name the missing view.
    int id;
    missingId: {
      id = R.id.finishSwitch;
      CheckBox finishSwitch = ViewBindings.findChildViewById(rootView, id);
      if (finishSwitch == null) {
        break missingId;
      }

      id = R.id.midfeildSwitch;
      // The generic lookup is cast to CheckBox on assignment, so a view with this id but a
      // different class fails with a ClassCastException.
      CheckBox midfeildSwitch = ViewBindings.findChildViewById(rootView, id);
      if (midfeildSwitch == null) {
        break missingId;
      }

      id = R.id.startMatchSwitch;
      CheckBox startMatchSwitch = ViewBindings.findChildViewById(rootView, id);
      if (startMatchSwitch == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ScrollView. A ScrollView hosts a single direct
      // child, and these boxes are found below it.
      return new MatchSwitchSettingsBinding((ScrollView) rootView, finishSwitch, midfeildSwitch, startMatchSwitch);
    }
    // The id left over from the failed lookup becomes a readable resource name in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
