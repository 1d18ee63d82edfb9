/*
 * Gives typed access to a header layout rooted at a ConstraintLayout: a nested clTopView
 * container, three image views and three text views. The inflate overloads build the tree from the
 * layout resource and pass it to bind, which finds each of the seven children by ID before
 * constructing the object. The fields are final and set once, so callers read and update the views
 * through them without further lookups.
 */
package com.garneto.app1.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.score.R;

public final class MatchResultHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTopView;

  @NonNull
  public final ImageView ivAwayLogo;

  @NonNull
  public final ImageView ivHomeLogo;

  @NonNull
  public final ImageView ivPtResult;

  @NonNull
  public final TextView tvLeftV;

  @NonNull
  public final TextView tvRightV;

  @NonNull
  public final TextView tvTopTitle;

  /**
   * Receives views already resolved by bind; the root is kept private and can be reached only
   * through getRoot.
   */
  private MatchResultHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clTopView,
      @NonNull ImageView ivAwayLogo, @NonNull ImageView ivHomeLogo, @NonNull ImageView ivPtResult,
      @NonNull TextView tvLeftV, @NonNull TextView tvRightV, @NonNull TextView tvTopTitle) {
    this.rootView = rootView;
    this.clTopView = clTopView;
    this.ivAwayLogo = ivAwayLogo;
    this.ivHomeLogo = ivHomeLogo;
    this.ivPtResult = ivPtResult;
    this.tvLeftV = tvLeftV;
    this.tvRightV = tvRightV;
    this.tvTopTitle = tvTopTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchResultHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchResultHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.k_8q, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchResultHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The seven lookups run in the order the fields are declared, and id is reassigned before each
    // one so that it names the absent view on the first miss. For example, if iv_pt_result is
    // missing, the three earlier lookups succeed and the fourth breaks out. getResourceName then
    // turns that ID into the text of the NullPointerException.
    missingId: {
      id = R.id.clTopView;
      ConstraintLayout clTopView = ViewBindings.findChildViewById(rootView, id);
      if (clTopView == null) {
        break missingId;
      }

      id = R.id.ivAwayLogo;
      ImageView ivAwayLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivAwayLogo == null) {
        break missingId;
      }

      id = R.id.ivHomeLogo;
      ImageView ivHomeLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeLogo == null) {
        break missingId;
      }

      id = R.id.iv_pt_result;
      ImageView ivPtResult = ViewBindings.findChildViewById(rootView, id);
      if (ivPtResult == null) {
        break missingId;
      }

      id = R.id.tvLeftV;
      TextView tvLeftV = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftV == null) {
        break missingId;
      }

      id = R.id.tvRightV;
      TextView tvRightV = ViewBindings.findChildViewById(rootView, id);
      if (tvRightV == null) {
        break missingId;
      }

      id = R.id.tvTopTitle;
      TextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTitle == null) {
        break missingId;
      }

      // The cast assumes the root passed in is a ConstraintLayout; any other type throws
      // ClassCastException here, after all children were found.
      return new MatchResultHeaderBinding((ConstraintLayout) rootView, clTopView, ivAwayLogo, ivHomeLogo,
          ivPtResult, tvLeftV, tvRightV, tvTopTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
