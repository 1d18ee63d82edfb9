/*
 * Wraps the layout R.layout.k_tx, whose root is a ScrollView, exposing its four CheckBox children
 * as final fields. The inflate overloads inflate the layout and pass the root to bind. bind looks
 * up finishSwitch, liveupSwitch, midfeildSwitch and startMatchSwitch in that order and builds the
 * object only if all four exist. Otherwise it throws a NullPointerException naming the first
 * missing ID.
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

public final class MatchPushSwitchBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CheckBox finishSwitch;

  @NonNull
  public final CheckBox liveupSwitch;

  @NonNull
  public final CheckBox midfeildSwitch;

  @NonNull
  public final CheckBox startMatchSwitch;

  /**
   * Only bind calls this, after all four lookups succeeded, so no field is ever null.
   */
  private MatchPushSwitchBinding(@NonNull ScrollView rootView, @NonNull CheckBox finishSwitch,
      @NonNull CheckBox liveupSwitch, @NonNull CheckBox midfeildSwitch,
      @NonNull CheckBox startMatchSwitch) {
    this.rootView = rootView;
    this.finishSwitch = finishSwitch;
    this.liveupSwitch = liveupSwitch;
    this.midfeildSwitch = midfeildSwitch;
    this.startMatchSwitch = startMatchSwitch;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchPushSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchPushSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies LayoutParams, but attaching happens only through addView when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.k_tx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchPushSwitchBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // A break leaves id on the failing lookup. If midfeildSwitch and startMatchSwitch are both
    // missing, the error names midfeildSwitch, and startMatchSwitch is never searched.
    missingId: {
      id = R.id.finishSwitch;
      CheckBox finishSwitch = ViewBindings.findChildViewById(rootView, id);
      if (finishSwitch == null) {
        break missingId;
      }

      id = R.id.liveupSwitch;
      CheckBox liveupSwitch = ViewBindings.findChildViewById(rootView, id);
      if (liveupSwitch == null) {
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

      // Throws ClassCastException if the root handed to bind is not a ScrollView.
      return new MatchPushSwitchBinding((ScrollView) rootView, finishSwitch, liveupSwitch, midfeildSwitch,
          startMatchSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
