/*
 * Binds the R.layout.k_8f layout, rooted at a LinearLayout, to twelve public final view fields.
 * Either inflate overload creates the tree and passes it to bind. bind looks up eleven children by
 * id in a fixed order and fills the twelfth field, llAnimationContainer, with the root itself. Any
 * missing id stops binding with a NullPointerException naming that id, so every constructed
 * binding has all fields set.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.score.R;

public final class K8fBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final TextView guestTeamNameTv;

  @NonNull
  public final TextView hostTeamNameTv;

  @NonNull
  public final ImageView lineDivider;

  /**
   * bind assigns the root view here rather than a child found by id, so changes to it affect the
   * whole inflated layout.
   */
  @NonNull
  public final LinearLayout llAnimationContainer;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final TextView textType;

  @NonNull
  public final LinearLayout toastScoresLayout;

  @NonNull
  public final TextView vsaGuestScoreTv;

  @NonNull
  public final TextView vsaHostScoreTv;

  @NonNull
  public final ImageView vsaIconIv;

  @NonNull
  public final TextView vsaMatchTimeTv;

  /**
   * Private; only bind() calls it, after all eleven lookups succeeded.
   */
  private K8fBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clRoot,
      @NonNull TextView guestTeamNameTv, @NonNull TextView hostTeamNameTv,
      @NonNull ImageView lineDivider, @NonNull LinearLayout llAnimationContainer,
      @NonNull LinearLayout nameLayout, @NonNull TextView textType,
      @NonNull LinearLayout toastScoresLayout, @NonNull TextView vsaGuestScoreTv,
      @NonNull TextView vsaHostScoreTv, @NonNull ImageView vsaIconIv,
      @NonNull TextView vsaMatchTimeTv) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.guestTeamNameTv = guestTeamNameTv;
    this.hostTeamNameTv = hostTeamNameTv;
    this.lineDivider = lineDivider;
    this.llAnimationContainer = llAnimationContainer;
    this.nameLayout = nameLayout;
    this.textType = textType;
    this.toastScoresLayout = toastScoresLayout;
    this.vsaGuestScoreTv = vsaGuestScoreTv;
    this.vsaHostScoreTv = vsaHostScoreTv;
    this.vsaIconIv = vsaIconIv;
    this.vsaMatchTimeTv = vsaMatchTimeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static K8fBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static K8fBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build parent-specific layout params
    // without attaching. The addView below attaches instead and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.k_8f, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static K8fBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Ids are checked in the order written, from cl_root to vsa_matchTimeTv. If both textType and
    // vsa_IconIv were absent, the message names textType because it is checked first.
    missingId: {
      id = R.id.cl_root;
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.guestTeamNameTv;
      TextView guestTeamNameTv = ViewBindings.findChildViewById(rootView, id);
      if (guestTeamNameTv == null) {
        break missingId;
      }

      id = R.id.hostTeamNameTv;
      TextView hostTeamNameTv = ViewBindings.findChildViewById(rootView, id);
      if (hostTeamNameTv == null) {
        break missingId;
      }

      id = R.id.line_divider;
      ImageView lineDivider = ViewBindings.findChildViewById(rootView, id);
      if (lineDivider == null) {
        break missingId;
      }

      // The root view itself is llAnimationContainer.
      LinearLayout llAnimationContainer = (LinearLayout) rootView;

      // The cast above runs right after line_divider is found, so a root that is not a
      // LinearLayout throws ClassCastException before nameLayout and the later ids are checked.
      id = R.id.nameLayout;
      LinearLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.textType;
      TextView textType = ViewBindings.findChildViewById(rootView, id);
      if (textType == null) {
        break missingId;
      }

      id = R.id.toastScoresLayout;
      LinearLayout toastScoresLayout = ViewBindings.findChildViewById(rootView, id);
      if (toastScoresLayout == null) {
        break missingId;
      }

      id = R.id.vsaGuestScoreTv;
      TextView vsaGuestScoreTv = ViewBindings.findChildViewById(rootView, id);
      if (vsaGuestScoreTv == null) {
        break missingId;
      }

      id = R.id.vsaHostScoreTv;
      TextView vsaHostScoreTv = ViewBindings.findChildViewById(rootView, id);
      if (vsaHostScoreTv == null) {
        break missingId;
      }

      id = R.id.vsa_IconIv;
      ImageView vsaIconIv = ViewBindings.findChildViewById(rootView, id);
      if (vsaIconIv == null) {
        break missingId;
      }

      id = R.id.vsa_matchTimeTv;
      TextView vsaMatchTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (vsaMatchTimeTv == null) {
        break missingId;
      }

      // rootView is passed twice, as the private root and as llAnimationContainer, so getRoot()
      // and llAnimationContainer return one object.
      return new K8fBinding((LinearLayout) rootView, clRoot, guestTeamNameTv, hostTeamNameTv,
          lineDivider, llAnimationContainer, nameLayout, textType, toastScoresLayout,
          vsaGuestScoreTv, vsaHostScoreTv, vsaIconIv, vsaMatchTimeTv);
    }
    // getResourceName gives the full package:type/entry name, so a missing vsa_IconIv shows up as
    // id/vsa_IconIv in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
