/*
 * Binds a header, a list, a placeholder and two text views of the k_de layout under a
 * RelativeLayout root. The inflate overloads create the tree and pass it to bind, which finds each
 * view by ID and returns a complete binding or throws naming the first ID it could not find.
 */
package com.garneto.app1.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.score.R;

public final class KDeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutHeader;

  @NonNull
  public final RecyclerView mList;

  @NonNull
  public final PlaceholderView placeholder;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvPlayer;

  private KDeBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout layoutHeader,
      @NonNull RecyclerView mList, @NonNull PlaceholderView placeholder,
      @NonNull TextView tvCountry, @NonNull TextView tvPlayer) {
    this.rootView = rootView;
    this.layoutHeader = layoutHeader;
    this.mList = mList;
    this.placeholder = placeholder;
    this.tvCountry = tvCountry;
    this.tvPlayer = tvPlayer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KDeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KDeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout parameters even when attachToParent is false; when it is true the
    // parent must be non-null, and the root is added to it after inflating.
    View root = inflater.inflate(R.layout.k_de, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KDeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order, and the first miss breaks out with id still set to it. If
    // placeholder is absent, for example, layoutHeader and mList are found, then the error names
    // placeholder.
    missingId: {
      id = R.id.layoutHeader;
      LinearLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.mList;
      RecyclerView mList = ViewBindings.findChildViewById(rootView, id);
      if (mList == null) {
        break missingId;
      }

      id = R.id.placeholder;
      PlaceholderView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.tvCountry;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tvPlayer;
      TextView tvPlayer = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayer == null) {
        break missingId;
      }

      return new KDeBinding((RelativeLayout) rootView, layoutHeader, mList, placeholder, tvCountry,
          tvPlayer);
    }
    // Turns the numeric ID into its resource name, so the error shows a readable name instead of a
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
