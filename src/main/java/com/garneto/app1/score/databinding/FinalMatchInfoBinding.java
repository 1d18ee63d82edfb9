/*
 * Binds layout R.layout.k_fi, whose LinearLayout root doubles as the overtime container, to the
 * two text views inside it. The inflate overloads inflate the layout and hand its root to bind.
 * bind keeps both text views only if both ids are found, and otherwise throws a
 * NullPointerException naming the first one absent.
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

import com.garneto.app1.score.R;

public final class FinalMatchInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout overtimeLayout;

  @NonNull
  public final TextView tvFinalMatchInfo;

  @NonNull
  public final TextView tvFinalMatchScoreInfo;

  private FinalMatchInfoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout overtimeLayout,
      @NonNull TextView tvFinalMatchInfo, @NonNull TextView tvFinalMatchScoreInfo) {
    this.rootView = rootView;
    this.overtimeLayout = overtimeLayout;
    this.tvFinalMatchInfo = tvFinalMatchInfo;
    this.tvFinalMatchScoreInfo = tvFinalMatchScoreInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FinalMatchInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FinalMatchInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater only uses parent for layout params here; when attachToParent is true, parent
    // must be non-null because the add happens explicitly on the next lines.
    View root = inflater.inflate(R.layout.k_fi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FinalMatchInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    missingId: {
      // overtimeLayout is not found by id: it is the root itself, so it and getRoot() return the
      // same object and this step cannot fail.
      LinearLayout overtimeLayout = (LinearLayout) rootView;

      id = R.id.tvFinalMatchInfo;
      TextView tvFinalMatchInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvFinalMatchInfo == null) {
        break missingId;
      }

      id = R.id.tvFinalMatchScoreInfo;
      TextView tvFinalMatchScoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvFinalMatchScoreInfo == null) {
        break missingId;
      }

      // Both fields receive the root, so changing overtimeLayout, such as hiding it, affects the
      // whole inflated layout.
      return new FinalMatchInfoBinding((LinearLayout) rootView, overtimeLayout, tvFinalMatchInfo,
          tvFinalMatchScoreInfo);
    }
    // Reached only through a break, when id names the first of the two lookups that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
