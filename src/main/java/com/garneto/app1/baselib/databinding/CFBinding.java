/*
 * Binds layout c_f, whose root is a ConstraintLayout, to a holder for a title bar. The holder has
 * two ImageViews, a RelativeLayout, a plain View, a nested ConstraintLayout, a FinishImageView and
 * two TextViews. The root appears twice, through getRoot and as titlebarNew. Both inflate methods
 * inflate the layout and call bind, which walks eight ids in order, takes the root itself by cast,
 * and throws naming the first id that no child carries.
 */
package com.garneto.app1.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.baselib.R;
import com.garneto.app1.baselib.widget.FinishImageView;

public final class CFBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCloseWeb;

  @NonNull
  public final ImageView ivShoreWeb;

  @NonNull
  public final RelativeLayout rlRightViewContainer;

  @NonNull
  public final View statusbarNew;

  /**
   * Looked up by id among the root's children, unlike titlebarNew, which is the root itself.
   */
  @NonNull
  public final ConstraintLayout titleLayoutNew;

  @NonNull
  public final FinishImageView titlebarBack;

  /**
   * Holds the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout titlebarNew;

  @NonNull
  public final TextView titlebarTitle;

  @NonNull
  public final TextView tvTitleBarSure;

  /**
   * Private; bind is the only caller and passes the root twice, as rootView and as titlebarNew.
   */
  private CFBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCloseWeb,
      @NonNull ImageView ivShoreWeb, @NonNull RelativeLayout rlRightViewContainer,
      @NonNull View statusbarNew, @NonNull ConstraintLayout titleLayoutNew,
      @NonNull FinishImageView titlebarBack, @NonNull ConstraintLayout titlebarNew,
      @NonNull TextView titlebarTitle, @NonNull TextView tvTitleBarSure) {
    this.rootView = rootView;
    this.ivCloseWeb = ivCloseWeb;
    this.ivShoreWeb = ivShoreWeb;
    this.rlRightViewContainer = rlRightViewContainer;
    this.statusbarNew = statusbarNew;
    this.titleLayoutNew = titleLayoutNew;
    this.titlebarBack = titlebarBack;
    this.titlebarNew = titlebarNew;
    this.titlebarTitle = titlebarTitle;
    this.tvTitleBarSure = tvTitleBarSure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CFBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CFBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent shapes the root's layout params only. Attaching is done by hand below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.c_f, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CFBinding bind(@NonNull View rootView) {
    // Breaks out to the error path on the first child view that is missing.
    int id;
    missingId: {
      id = R.id.iv_close_web;
      ImageView ivCloseWeb = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseWeb == null) {
        break missingId;
      }

      id = R.id.iv_shore_web;
      ImageView ivShoreWeb = ViewBindings.findChildViewById(rootView, id);
      if (ivShoreWeb == null) {
        break missingId;
      }

      id = R.id.rl_right_view_container;
      RelativeLayout rlRightViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlRightViewContainer == null) {
        break missingId;
      }

      id = R.id.statusbar_new;
      // Typed as plain View, so any view class carrying this id is accepted.
      View statusbarNew = ViewBindings.findChildViewById(rootView, id);
      if (statusbarNew == null) {
        break missingId;
      }

      id = R.id.titleLayout_new;
      ConstraintLayout titleLayoutNew = ViewBindings.findChildViewById(rootView, id);
      if (titleLayoutNew == null) {
        break missingId;
      }

      id = R.id.titlebar_back;
      // A view with this id that is not a FinishImageView throws ClassCastException at this
      // assignment instead of taking the missing-id path.
      FinishImageView titlebarBack = ViewBindings.findChildViewById(rootView, id);
      if (titlebarBack == null) {
        break missingId;
      }

      // Casting here throws ClassCastException if c_f's top view is not a ConstraintLayout. id
      // still holds titlebar_back, but no break follows before it is reassigned.
      ConstraintLayout titlebarNew = (ConstraintLayout) rootView;

      id = R.id.titlebar_title;
      TextView titlebarTitle = ViewBindings.findChildViewById(rootView, id);
      if (titlebarTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_bar_sure;
      TextView tvTitleBarSure = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBarSure == null) {
        break missingId;
      }

      return new CFBinding((ConstraintLayout) rootView, ivCloseWeb, ivShoreWeb,
          rlRightViewContainer, statusbarNew, titleLayoutNew, titlebarBack, titlebarNew,
          titlebarTitle, tvTitleBarSure);
    }
    // Reached only by a break, with id set to the failed lookup; for example, titlebar_title if
    // that was the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
