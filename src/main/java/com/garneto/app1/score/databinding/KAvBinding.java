/*
 * Binds the k_av layout: a LinearLayout root with an STCircleImageView, two LinearLayouts, two
 * TextViews and a RelativeLayout beneath it, exposed as public final fields. inflate builds the
 * tree from R.layout.k_av and passes it to bind. bind resolves six children in order and stops at
 * the first missing one. The llRoot field is the root itself rather than a looked-up child.
 */
package com.garneto.app1.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.common.widget.STCircleImageView;
import com.garneto.app1.score.R;

public final class KAvBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final STCircleImageView ivAvatar;

  @NonNull
  public final LinearLayout llBottomEvents;

  /**
   * Aliases rootView: bind stores the cast root here, so llRoot and getRoot() are the same view.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llTopEvents;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final RelativeLayout vNumBg;

  private KAvBinding(@NonNull LinearLayout rootView, @NonNull STCircleImageView ivAvatar,
      @NonNull LinearLayout llBottomEvents, @NonNull LinearLayout llRoot,
      @NonNull LinearLayout llTopEvents, @NonNull TextView tvName, @NonNull TextView tvNum,
      @NonNull RelativeLayout vNumBg) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.llBottomEvents = llBottomEvents;
    this.llRoot = llRoot;
    this.llTopEvents = llTopEvents;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.vNumBg = vNumBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KAvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KAvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind expects. addView
    // then attaches it when asked, and needs a non-null parent in that case.
    View root = inflater.inflate(R.layout.k_av, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KAvBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one ends the block with its id.
    int id;
    // Each failed lookup breaks out with id set to the view just searched for. Statements after a
    // failed lookup never run.
    missingId: {
      id = R.id.ivAvatar;
      STCircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.llBottomEvents;
      LinearLayout llBottomEvents = ViewBindings.findChildViewById(rootView, id);
      if (llBottomEvents == null) {
        break missingId;
      }

      // No lookup or null check for this field; it is simply the root cast to LinearLayout.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.llTopEvents;
      LinearLayout llTopEvents = ViewBindings.findChildViewById(rootView, id);
      if (llTopEvents == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.vNumBg;
      RelativeLayout vNumBg = ViewBindings.findChildViewById(rootView, id);
      if (vNumBg == null) {
        break missingId;
      }

      // Only reached when all six lookups found a view. The cast throws ClassCastException for a
      // root of another type.
      return new KAvBinding((LinearLayout) rootView, ivAvatar, llBottomEvents, llRoot,
          llTopEvents, tvName, tvNum, vNumBg);
    }
    // The exception names the first missing resource. For example, a tree that has ivAvatar and
    // llBottomEvents but lacks llTopEvents reports llTopEvents even if later views are also
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
