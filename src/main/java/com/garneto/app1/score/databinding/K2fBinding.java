/*
 * Binds the k_2f layout: a LinearLayout root containing an inner LinearLayout, a Lottie loading
 * animation, a current-time text, a message text and a border view. Both inflate overloads end in
 * bind, which requires all five children. It builds the holder only when each one is found and
 * otherwise throws, naming the first missing ID.
 */
package com.garneto.app1.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.garneto.app1.score.R;

public final class K2fBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LottieAnimationView loadingView;

  @NonNull
  public final TextView tvCurTime;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final View vBorder;

  private K2fBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llRoot,
      @NonNull LottieAnimationView loadingView, @NonNull TextView tvCurTime,
      @NonNull TextView tvMsg, @NonNull View vBorder) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.loadingView = loadingView;
    this.tvCurTime = tvCurTime;
    this.tvMsg = tvMsg;
    this.vBorder = vBorder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static K2fBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches directly; a non-null parent only supplies layout params. When
   * attachToParent is true the root is added afterwards, so that case needs a non-null parent.
   */
  @NonNull
  public static K2fBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.k_2f, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static K2fBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported below.
    int id;
    missingId: {
      // llRoot is searched among the root's descendants rather than cast from the root, so it is a
      // child view separate from getRoot(). For example, if llRoot exists but tvMsg is missing,
      // the break leaves id at tvMsg and v_border is never looked up.
      id = R.id.llRoot;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LottieAnimationView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.tvCurTime;
      TextView tvCurTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurTime == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.v_border;
      View vBorder = ViewBindings.findChildViewById(rootView, id);
      if (vBorder == null) {
        break missingId;
      }

      // The root cast to LinearLayout happens only after every lookup succeeds, so missing
      // children are reported before a wrong root type.
      return new K2fBinding((LinearLayout) rootView, llRoot, loadingView, tvCurTime, tvMsg,
          vBorder);
    }
    // id names the lookup that returned null, and getResourceName expands it to package:type/entry
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
