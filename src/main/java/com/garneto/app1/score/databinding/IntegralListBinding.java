/*
 * Binds a FrameLayout-rooted layout to six required children: a LinearLayout, a PlaceholderView,
 * two RecyclerViews and two TextViews. bind checks them in a fixed order, reassigning one id
 * variable before each lookup. It either returns a binding holding all six or throws for the first
 * one that is absent. The inflate overloads only inflate the layout, optionally attach it, and
 * delegate to bind.
 */
package com.garneto.app1.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.score.R;

public final class IntegralListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final PlaceholderView placeholderView;

  /**
   * This is distinct from rcvIntegralBottom. The two are looked up by different ids, so each list
   * is configured separately.
   */
  @NonNull
  public final RecyclerView rcvIntegral;

  @NonNull
  public final RecyclerView rcvIntegralBottom;

  @NonNull
  public final TextView tvExplainDes;

  @NonNull
  public final TextView tvTitleDes;

  private IntegralListBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llContent,
      @NonNull PlaceholderView placeholderView, @NonNull RecyclerView rcvIntegral,
      @NonNull RecyclerView rcvIntegralBottom, @NonNull TextView tvExplainDes,
      @NonNull TextView tvTitleDes) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.placeholderView = placeholderView;
    this.rcvIntegral = rcvIntegral;
    this.rcvIntegralBottom = rcvIntegralBottom;
    this.tvExplainDes = tvExplainDes;
    this.tvTitleDes = tvTitleDes;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntegralListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a container. The result is detached, and its root has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntegralListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent true with a null parent fails at addView, so callers that attach must supply
    // a container.
    View root = inflater.inflate(R.layout.k_dw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntegralListBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by id.
    int id;
    missingId: {
      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.placeholderView;
      PlaceholderView placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }

      id = R.id.rcv_integral;
      RecyclerView rcvIntegral = ViewBindings.findChildViewById(rootView, id);
      if (rcvIntegral == null) {
        break missingId;
      }

      // The lookups run in declared order, so if both RecyclerViews were absent, the error would
      // name R.id.rcv_integral, the earlier one.
      id = R.id.rcv_integral_bottom;
      RecyclerView rcvIntegralBottom = ViewBindings.findChildViewById(rootView, id);
      if (rcvIntegralBottom == null) {
        break missingId;
      }

      id = R.id.tv_explain_des;
      TextView tvExplainDes = ViewBindings.findChildViewById(rootView, id);
      if (tvExplainDes == null) {
        break missingId;
      }

      id = R.id.tv_title_des;
      TextView tvTitleDes = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDes == null) {
        break missingId;
      }

      return new IntegralListBinding((FrameLayout) rootView, llContent, placeholderView, rcvIntegral,
          rcvIntegralBottom, tvExplainDes, tvTitleDes);
    }
    // Only reached through a break. id then holds the id of the child whose lookup came back null,
    // and getResourceName turns it into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
