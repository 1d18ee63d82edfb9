/*
 * Gives typed access to the h_w layout: eleven children looked up by id under a RelativeLayout
 * root, plus the root itself exposed as content. inflate builds the tree and passes its root to
 * bind. bind checks each child in a fixed order and builds the binding only when all eleven are
 * found. Because the check stops at the first missing id, a layout that lacks several views
 * reports only the earliest one in that order, and a fresh inflate is needed after the layout is
 * corrected.
 */
package com.garneto.app1.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.garneto.app1.baselib.R;

public final class HWBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is typed only as View, so callers get no subclass methods from it without a cast.
   */
  @NonNull
  public final View clickView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * This is the same object as the root. bind fills it by casting rootView, so content and
   * getRoot() return one view.
   */
  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final ImageView ivWebBack;

  @NonNull
  public final ImageView loadingBgIv;

  @NonNull
  public final RelativeLayout loadingLayout;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final ImageView reloadIcon;

  @NonNull
  public final TextView tvSignalName;

  @NonNull
  public final WebView webView;

  private HWBinding(@NonNull RelativeLayout rootView, @NonNull View clickView,
      @NonNull ConstraintLayout constraintLayout, @NonNull RelativeLayout content,
      @NonNull LinearLayout errorLayout, @NonNull TextView errorText, @NonNull ImageView ivWebBack,
      @NonNull ImageView loadingBgIv, @NonNull RelativeLayout loadingLayout,
      @NonNull LottieAnimationView lottieAnimationView, @NonNull ImageView reloadIcon,
      @NonNull TextView tvSignalName, @NonNull WebView webView) {
    this.rootView = rootView;
    this.clickView = clickView;
    this.constraintLayout = constraintLayout;
    this.content = content;
    this.errorLayout = errorLayout;
    this.errorText = errorText;
    this.ivWebBack = ivWebBack;
    this.loadingBgIv = loadingBgIv;
    this.loadingLayout = loadingLayout;
    this.lottieAnimationView = lottieAnimationView;
    this.reloadIcon = reloadIcon;
    this.tvSignalName = tvSignalName;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HWBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HWBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent provides layout params during inflation. Attaching is a separate addView, and
    // that call requires a non-null parent.
    View root = inflater.inflate(R.layout.h_w, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HWBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      // clickView is looked up first, so if it is absent the message names it, whatever else is
      // missing.
      id = R.id.clickView;
      View clickView = ViewBindings.findChildViewById(rootView, id);
      if (clickView == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      // The root cannot be found by findChildViewById, which searches only its children, so it is
      // cast directly. A root that is not a RelativeLayout throws a ClassCastException here, after
      // clickView and constraintLayout have already passed.
      RelativeLayout content = (RelativeLayout) rootView;

      id = R.id.errorLayout;
      LinearLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.ivWebBack;
      ImageView ivWebBack = ViewBindings.findChildViewById(rootView, id);
      if (ivWebBack == null) {
        break missingId;
      }

      id = R.id.loadingBgIv;
      ImageView loadingBgIv = ViewBindings.findChildViewById(rootView, id);
      if (loadingBgIv == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      RelativeLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      // lottieAnimationView must resolve to a LottieAnimationView, since the generic lookup
      // returns the found view as the requested type.
      id = R.id.lottieAnimationView;
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.id.reloadIcon;
      ImageView reloadIcon = ViewBindings.findChildViewById(rootView, id);
      if (reloadIcon == null) {
        break missingId;
      }

      id = R.id.tvSignalName;
      TextView tvSignalName = ViewBindings.findChildViewById(rootView, id);
      if (tvSignalName == null) {
        break missingId;
      }

      // webView is the last lookup. A missing webView is reported only when all ten earlier views
      // were found.
      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The first and fourth arguments are the same root object, matching the cast above.
      return new HWBinding((RelativeLayout) rootView, clickView, constraintLayout, content,
          errorLayout, errorText, ivWebBack, loadingBgIv, loadingLayout, lottieAnimationView,
          reloadIcon, tvSignalName, webView);
    }
    // id still holds the value set before the failing lookup. For example, if errorLayout is
    // missing, id equals R.id.errorLayout, and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
