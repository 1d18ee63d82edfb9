/*
 * Gives typed access to a header layout made of a LinearLayout root with one ImageView and one
 * TextView. Both inflate overloads create the view tree and hand it to bind. bind finds the two
 * children by id and fails with a NullPointerException naming the first id it cannot find.
 */
package com.garneto.app1.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.score.R;

public final class GroupHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView groupLogo;

  @NonNull
  public final TextView groupName;

  private GroupHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView groupLogo,
      @NonNull TextView groupName) {
    this.rootView = rootView;
    this.groupLogo = groupLogo;
    this.groupName = groupName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is left to the lines below so that root is the layout itself and not parent.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.k_x1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupHeaderBinding bind(@NonNull View rootView) {
    // On a missing view, leave the block with that view's id set.
    int id;
    missingId: {
      // groupLogo is checked first, so a layout lacking both children reports groupLogo.
      id = R.id.groupLogo;
      ImageView groupLogo = ViewBindings.findChildViewById(rootView, id);
      if (groupLogo == null) {
        break missingId;
      }

      id = R.id.groupName;
      TextView groupName = ViewBindings.findChildViewById(rootView, id);
      if (groupName == null) {
        break missingId;
      }

      // bind casts rootView to LinearLayout, so any view passed to bind directly must be one or a
      // ClassCastException follows.
      return new GroupHeaderBinding((LinearLayout) rootView, groupLogo, groupName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
