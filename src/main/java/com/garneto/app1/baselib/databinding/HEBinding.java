/*
 * Binds the h_e layout, a RelativeLayout root holding two TextViews, tvAuthorHeaderOk and
 * tvAuthorHeaderTitle. The inflate overloads build the tree without attaching it, add the root to
 * parent only when attachToParent is true, and then call bind. bind is also the entry point for a
 * view that is already inflated. It resolves both TextViews in that order and throws a
 * NullPointerException naming the first ID that is absent.
 */
package com.garneto.app1.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.baselib.R;

public final class HEBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvAuthorHeaderOk;

  @NonNull
  public final TextView tvAuthorHeaderTitle;

  private HEBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvAuthorHeaderOk,
      @NonNull TextView tvAuthorHeaderTitle) {
    this.rootView = rootView;
    this.tvAuthorHeaderOk = tvAuthorHeaderOk;
    this.tvAuthorHeaderTitle = tvAuthorHeaderTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HEBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HEBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.h_e, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HEBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its ID for the error message.
    int id;
    missingId: {
      id = R.id.tv_author_header_ok;
      TextView tvAuthorHeaderOk = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorHeaderOk == null) {
        break missingId;
      }

      id = R.id.tv_author_header_title;
      TextView tvAuthorHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorHeaderTitle == null) {
        break missingId;
      }

      // This line is reached only when both TextViews were found. The root must be a
      // RelativeLayout, or the cast throws ClassCastException.
      return new HEBinding((RelativeLayout) rootView, tvAuthorHeaderOk, tvAuthorHeaderTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
