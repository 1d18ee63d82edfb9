/*
 * Binds layout k_3s, rooted in a CardView, exposing a ListView and a TextView found by id. inflate
 * builds the view tree and passes its root to bind. bind finds both children and throws
 * NullPointerException naming the first missing id; otherwise it builds the binding through the
 * private constructor.
 */
package com.garneto.app1.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.score.R;

public final class K3sBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ListView listData;

  @NonNull
  public final TextView tvTitle;

  private K3sBinding(@NonNull CardView rootView, @NonNull ListView listData,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.listData = listData;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static K3sBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static K3sBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here. The root is attached below only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.k_3s, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static K3sBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing view is reported by name.
    int id;
    // list_data is looked up before tv_title, so if both are missing the message names list_data.
    missingId: {
      id = R.id.list_data;
      ListView listData = ViewBindings.findChildViewById(rootView, id);
      if (listData == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a CardView throws ClassCastException here, even after both children are
      // found.
      return new K3sBinding((CardView) rootView, listData, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
