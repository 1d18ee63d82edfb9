/*
 * Holds typed references to the six CheckBox views of a layout whose root is a ScrollView. inflate
 * builds the tree from R.layout.k_t8 and passes the root to bind, which looks up each checkbox id
 * in turn and throws a NullPointerException naming the first one that is absent. No view here gets
 * a nested binding; each field is the found CheckBox itself.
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

public final class PushSwitchBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * These fields expose each checkbox's checked state directly; the binding itself neither reads
   * nor writes it.
   */
  @NonNull
  public final CheckBox finishSwitch;

  @NonNull
  public final CheckBox liveupSwitch;

  @NonNull
  public final CheckBox midfeildSwitch;

  @NonNull
  public final CheckBox redcardSwitch;

  @NonNull
  public final CheckBox scoreSwitch;

  @NonNull
  public final CheckBox startMatchSwitch;

  private PushSwitchBinding(@NonNull ScrollView rootView, @NonNull CheckBox finishSwitch,
      @NonNull CheckBox liveupSwitch, @NonNull CheckBox midfeildSwitch,
      @NonNull CheckBox redcardSwitch, @NonNull CheckBox scoreSwitch,
      @NonNull CheckBox startMatchSwitch) {
    this.rootView = rootView;
    this.finishSwitch = finishSwitch;
    this.liveupSwitch = liveupSwitch;
    this.midfeildSwitch = midfeildSwitch;
    this.redcardSwitch = redcardSwitch;
    this.scoreSwitch = scoreSwitch;
    this.startMatchSwitch = startMatchSwitch;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // The root is typed as ScrollView, which bind ensures by casting the root before construction.
    return rootView;
  }

  @NonNull
  public static PushSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PushSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only for the layout params of the root, without letting the inflater
    // attach. Attaching, if requested, happens on the next step and needs a non-null parent.
    View root = inflater.inflate(R.layout.k_t8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PushSwitchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.finishSwitch;
      // Assigning the result to CheckBox adds an implicit cast, so a view of another type under
      // this id throws ClassCastException instead of breaking out.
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

      id = R.id.redcardSwitch;
      CheckBox redcardSwitch = ViewBindings.findChildViewById(rootView, id);
      if (redcardSwitch == null) {
        break missingId;
      }

      id = R.id.scoreSwitch;
      CheckBox scoreSwitch = ViewBindings.findChildViewById(rootView, id);
      if (scoreSwitch == null) {
        break missingId;
      }

      id = R.id.startMatchSwitch;
      CheckBox startMatchSwitch = ViewBindings.findChildViewById(rootView, id);
      if (startMatchSwitch == null) {
        break missingId;
      }

      // The root is cast to ScrollView here, so a tree with a different root type fails with
      // ClassCastException even when all six checkboxes exist.
      return new PushSwitchBinding((ScrollView) rootView, finishSwitch, liveupSwitch, midfeildSwitch,
          redcardSwitch, scoreSwitch, startMatchSwitch);
    }
    // id still holds the first missing checkbox id; for example, it is R.id.redcardSwitch when the
    // first three were found and that one was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
