/*
 * Binds the h_b layout, whose contents are added straight into a given parent rather than under a
 * root of their own. inflate places those contents in the parent and then binds the parent itself,
 * so the parent becomes the binding's root. A ProgressBar and a TextView found beneath it are the
 * two required views. bind throws a NullPointerException naming the first of them it cannot find.
 */
package com.garneto.app1.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.baselib.R;

public final class HBBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvLoadMoreMessage;

  private HBBinding(@NonNull View rootView, @NonNull ProgressBar progressBar,
      @NonNull TextView tvLoadMoreMessage) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.tvLoadMoreMessage = tvLoadMoreMessage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HBBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent fails here, before any inflation, with a NullPointerException whose message is
    // parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so bind must search parent
    // rather than a returned root.
    inflater.inflate(R.layout.h_b, parent);
    return bind(parent);
  }

  @NonNull
  public static HBBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its ID for the error message.
    int id;
    missingId: {
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_load_more_message;
      TextView tvLoadMoreMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadMoreMessage == null) {
        break missingId;
      }

      return new HBBinding(rootView, progressBar, tvLoadMoreMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
