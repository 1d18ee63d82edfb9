/*
 * Gives typed access to the views of the h_m layout. inflate builds the tree and hands its root to
 * bind, which finds each required child by id and passes them all to the private constructor. The
 * root must be a RelativeLayout and is kept twice, as rootView and as content. If any child is
 * missing, binding stops with an exception naming that id, so a caller gets every field non-null
 * or no binding at all.
 */
package com.garneto.app1.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.baselib.R;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderSmallView;

public final class HMBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * This is the same object as the root, because bind fills it by casting rootView rather than by
   * an id lookup.
   */
  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final ImageView ivWebBack;

  @NonNull
  public final PlaceholderSmallView placeholderSmall;

  @NonNull
  public final WebView webView;

  private HMBinding(@NonNull RelativeLayout rootView, @NonNull ConstraintLayout constraintLayout,
      @NonNull RelativeLayout content, @NonNull ImageView ivWebBack,
      @NonNull PlaceholderSmallView placeholderSmall, @NonNull WebView webView) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.content = content;
    this.ivWebBack = ivWebBack;
    this.placeholderSmall = placeholderSmall;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HMBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HMBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params from it.
    // Attaching happens separately below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.h_m, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HMBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      // The root is taken by cast rather than searched for, because findChildViewById only looks
      // below the root. A root that is not a RelativeLayout fails here with a ClassCastException.
      RelativeLayout content = (RelativeLayout) rootView;

      id = R.id.ivWebBack;
      ImageView ivWebBack = ViewBindings.findChildViewById(rootView, id);
      if (ivWebBack == null) {
        break missingId;
      }

      id = R.id.placeholderSmall;
      PlaceholderSmallView placeholderSmall = ViewBindings.findChildViewById(rootView, id);
      if (placeholderSmall == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new HMBinding((RelativeLayout) rootView, constraintLayout, content, ivWebBack,
          placeholderSmall, webView);
    }
    // This line is reached only through a break. For example, if constraintLayout is found but
    // ivWebBack is not, id still holds R.id.ivWebBack, so the message names that id and the later
    // lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
