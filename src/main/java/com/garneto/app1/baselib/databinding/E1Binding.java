/*
 * Holds typed references to the views of layout e_1: a LinearLayout root with two TextViews, tvMsg
 * and tvTitlePublishSure. Both inflate overloads end in bind. bind resolves every child id and
 * builds the holder only once all of them are found, so callers never get a partly filled
 * instance. A missing child raises NullPointerException naming its resource instead.
 */
package com.garneto.app1.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.baselib.R;

public final class E1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvTitlePublishSure;

  private E1Binding(@NonNull LinearLayout rootView, @NonNull TextView tvMsg,
      @NonNull TextView tvTitlePublishSure) {
    this.rootView = rootView;
    this.tvMsg = tvMsg;
    this.tvTitlePublishSure = tvTitlePublishSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static E1Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout params are not resolved against any container, and the
    // root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static E1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps LayoutInflater returning the inflated root rather than the parent;
    // attaching is done below, so parent must be non-null whenever attachToParent is true or
    // addView throws.
    View root = inflater.inflate(R.layout.e_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static E1Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_title_publish_sure;
      TextView tvTitlePublishSure = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePublishSure == null) {
        break missingId;
      }

      // The cast runs only after both children are found; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new E1Binding((LinearLayout) rootView, tvMsg, tvTitlePublishSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
