/*
 * Binds layout k_xe, a LinearLayout root holding an ImageView groupLogo and a TextView groupName.
 * inflate creates the tree and calls bind, which finds the two children by id, logo first. It
 * returns a binding only when both are found; otherwise it throws naming the missing id.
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

public final class KXeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView groupLogo;

  @NonNull
  public final TextView groupName;

  private KXeBinding(@NonNull LinearLayout rootView, @NonNull ImageView groupLogo,
      @NonNull TextView groupName) {
    this.rootView = rootView;
    this.groupLogo = groupLogo;
    this.groupName = groupName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root typed as LinearLayout rather than View, so callers can use layout methods
    // without a cast.
    return rootView;
  }

  @NonNull
  public static KXeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KXeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.k_xe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KXeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child that is not found.
    int id;
    // These ids are camelCase, groupLogo and groupName, matching the field names rather than the
    // snake_case used by the other layouts here.
    missingId: {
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

      // The root must be a LinearLayout; only then is the pair stored.
      return new KXeBinding((LinearLayout) rootView, groupLogo, groupName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
