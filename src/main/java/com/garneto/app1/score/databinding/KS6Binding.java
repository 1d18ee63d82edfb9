/*
 * Binds the k_s6 layout to a LinearLayout root and two required children. inflate creates the view
 * tree and hands the root to bind. bind resolves llTalbe and then tvTitle by id. If either is
 * absent, it throws with that id's resource name instead of returning a binding.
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

public final class KS6Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTalbe;

  @NonNull
  public final TextView tvTitle;

  private KS6Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout llTalbe,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llTalbe = llTalbe;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KS6Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KS6Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only for layout parameters. Attaching is done separately below when
    // attachToParent is true, so the view is never added twice.
    View root = inflater.inflate(R.layout.k_s6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KS6Binding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so a missing one can be reported by name.
    int id;
    // The labelled block gives one shared failure path. Any null result jumps past the return, and
    // the id left in id names the view that was missing.
    missingId: {
      id = R.id.ll_talbe;
      LinearLayout llTalbe = ViewBindings.findChildViewById(rootView, id);
      if (llTalbe == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout for this cast to succeed. Only the two children are
      // searched for by id.
      return new KS6Binding((LinearLayout) rootView, llTalbe, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
