/*
 * Wraps one inflated layout holding two TextViews so callers get them as typed fields instead of
 * repeated lookups. Both inflate overloads end in bind, which finds each required child by id and
 * either builds the binding or throws naming the first id not found. The binding only holds final
 * references and keeps no other state.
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

public final class DataSourceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvComefrom;

  @NonNull
  public final TextView tvZhuru;

  private DataSourceBinding(@NonNull LinearLayout rootView, @NonNull TextView tvComefrom,
      @NonNull TextView tvZhuru) {
    this.rootView = rootView;
    this.tvComefrom = tvComefrom;
    this.tvZhuru = tvZhuru;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataSourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataSourceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attach false even when a parent is given, so the parent still supplies layout
    // params while the add happens below. attachToParent true with a null parent fails at addView
    // with a NullPointerException.
    View root = inflater.inflate(R.layout.k_bm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataSourceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_comefrom;
      TextView tvComefrom = ViewBindings.findChildViewById(rootView, id);
      if (tvComefrom == null) {
        break missingId;
      }

      id = R.id.tv_zhuru;
      TextView tvZhuru = ViewBindings.findChildViewById(rootView, id);
      if (tvZhuru == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout; any other root type throws
      // ClassCastException only after both lookups succeed.
      return new DataSourceBinding((LinearLayout) rootView, tvComefrom, tvZhuru);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
