/*
 * Binds a layout with a ConstraintLayout root that holds a progress bar, a WebView, a
 * PlaceholderView, a SmartRefreshLayout and a plain View for the status area. The inflate
 * overloads inflate the layout and send its root through bind. bind resolves the five child views
 * by id in a fixed order and builds the instance only when all five are present. The object keeps
 * no state beyond these references.
 */
package com.garneto.app1.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garneto.app1.baselib.R;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;

/*
 * This class is from baselib module
 */
public final class KTBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar baseWebProgressBar;

  @NonNull
  public final WebView baseWebView;

  @NonNull
  public final PlaceholderView placeholderWeb;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Typed as a plain View, so bind accepts a view of any class that carries the statusView id.
   */
  @NonNull
  public final View statusView;

  private KTBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar baseWebProgressBar,
      @NonNull WebView baseWebView, @NonNull PlaceholderView placeholderWeb,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull View statusView) {
    this.rootView = rootView;
    this.baseWebProgressBar = baseWebProgressBar;
    this.baseWebView = baseWebView;
    this.placeholderWeb = placeholderWeb;
    this.smartRefreshLayout = smartRefreshLayout;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KTBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KTBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false, the returned view stays the layout's root; parent, if given, only
    // shapes its layout params until the optional addView below.
    View root = inflater.inflate(R.layout.k_t, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KTBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in declaration order, and the first missing id breaks out with that id still
    // held. A layout lacking both placeholder_web and statusView therefore reports
    // placeholder_web.
    missingId: {
      id = R.id.baseWebProgressBar;
      ProgressBar baseWebProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (baseWebProgressBar == null) {
        break missingId;
      }

      id = R.id.baseWebView;
      WebView baseWebView = ViewBindings.findChildViewById(rootView, id);
      if (baseWebView == null) {
        break missingId;
      }

      id = R.id.placeholder_web;
      PlaceholderView placeholderWeb = ViewBindings.findChildViewById(rootView, id);
      if (placeholderWeb == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.statusView;
      View statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all five lookups succeed, so a wrong root type
      // shows up as ClassCastException rather than as the missing-view message.
      return new KTBinding((ConstraintLayout) rootView, baseWebProgressBar, baseWebView,
          placeholderWeb, smartRefreshLayout, statusView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
