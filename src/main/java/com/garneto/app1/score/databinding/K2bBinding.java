/*
 * Binds the k_2b layout, a LinearLayout root holding two TextViews, to typed fields. inflate
 * passes the root to bind, which requires both ids and throws, naming whichever one is missing
 * first.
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

public final class K2bBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAwayName;

  @NonNull
  public final TextView tvHostName;

  private K2bBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAwayName,
      @NonNull TextView tvHostName) {
    this.rootView = rootView;
    this.tvAwayName = tvAwayName;
    this.tvHostName = tvHostName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static K2bBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static K2bBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies layout params here; attaching is done by addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.k_2b, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static K2bBinding bind(@NonNull View rootView) {
    int id;
    // tv_away_name is checked before tv_host_name, so if both are absent the exception names
    // tv_away_name.
    missingId: {
      id = R.id.tv_away_name;
      TextView tvAwayName = ViewBindings.findChildViewById(rootView, id);
      if (tvAwayName == null) {
        break missingId;
      }

      id = R.id.tv_host_name;
      TextView tvHostName = ViewBindings.findChildViewById(rootView, id);
      if (tvHostName == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout; any other root type fails with
      // ClassCastException.
      return new K2bBinding((LinearLayout) rootView, tvAwayName, tvHostName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
