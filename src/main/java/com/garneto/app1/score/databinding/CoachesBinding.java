/*
 * Holds direct references to four child views of one inflated layout, two ImageViews and two
 * TextViews, so callers read fields instead of looking views up by id. The inflate methods build
 * the view tree from the layout resource and pass its root to bind. bind finds each child by id in
 * a fixed order and constructs the holder only when all four are found. If any one is absent, it
 * throws a NullPointerException that names that id, and no holder is returned.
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

public final class CoachesBinding implements ViewBinding {
  /**
   * Root of the bound tree; it stays private and is reached only through getRoot, while the child
   * views are public final fields set once by the constructor.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGuestCoachPortrait;

  @NonNull
  public final ImageView ivHomeCoachPortrait;

  @NonNull
  public final TextView tvHomeCoachName;

  @NonNull
  public final TextView tvHomeGuestName;

  private CoachesBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGuestCoachPortrait,
      @NonNull ImageView ivHomeCoachPortrait, @NonNull TextView tvHomeCoachName,
      @NonNull TextView tvHomeGuestName) {
    this.rootView = rootView;
    this.ivGuestCoachPortrait = ivGuestCoachPortrait;
    this.ivHomeCoachPortrait = ivHomeCoachPortrait;
    this.tvHomeCoachName = tvHomeCoachName;
    this.tvHomeGuestName = tvHomeGuestName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoachesBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_* attributes produce no LayoutParams, so the caller
    // must size the view when adding it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoachesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates with attach false and adds the view below instead, because attaching during
    // inflate would return the parent rather than the new root that bind needs. The parent is
    // still passed so the root's layout attributes become LayoutParams that suit that container.
    View root = inflater.inflate(R.layout.k_bx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoachesBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.iv_guest_coach_portrait;
      ImageView ivGuestCoachPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivGuestCoachPortrait == null) {
        break missingId;
      }

      id = R.id.iv_home_coach_portrait;
      ImageView ivHomeCoachPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeCoachPortrait == null) {
        break missingId;
      }

      id = R.id.tv_home_coach_name;
      TextView tvHomeCoachName = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeCoachName == null) {
        break missingId;
      }

      id = R.id.tv_home_guest_name;
      TextView tvHomeGuestName = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeGuestName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here rather than a missing-view error.
      return new CoachesBinding((LinearLayout) rootView, ivGuestCoachPortrait, ivHomeCoachPortrait,
          tvHomeCoachName, tvHomeGuestName);
    }
    // Reached only through a break, so id still holds the lookup that failed. getResourceName
    // turns it into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
