/*
 * Binds layout e_2, whose RelativeLayout root holds a LinearLayout and two TextViews, to final
 * fields. Inflation always goes through bind. bind checks layoutButton, then tvBetaUpgradeFeature,
 * then tvCancel, and builds the instance only when all three exist.
 */
package com.garneto.app1.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.baselib.R;

public final class E2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutButton;

  @NonNull
  public final TextView tvBetaUpgradeFeature;

  @NonNull
  public final TextView tvCancel;

  private E2Binding(@NonNull RelativeLayout rootView, @NonNull LinearLayout layoutButton,
      @NonNull TextView tvBetaUpgradeFeature, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.layoutButton = layoutButton;
    this.tvBetaUpgradeFeature = tvBetaUpgradeFeature;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static E2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets default layout params and must be added to a container by the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static E2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToParent true, LayoutInflater would return the parent instead of the inflated
    // root, so false is passed and the view is added below; parent must then be non-null.
    View root = inflater.inflate(R.layout.e_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static E2Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.layout_button;
      LinearLayout layoutButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutButton == null) {
        break missingId;
      }

      id = R.id.tv_beta_upgrade_feature;
      TextView tvBetaUpgradeFeature = ViewBindings.findChildViewById(rootView, id);
      if (tvBetaUpgradeFeature == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      return new E2Binding((RelativeLayout) rootView, layoutButton, tvBetaUpgradeFeature, tvCancel);
    }
    // Example: if tv_beta_upgrade_feature is absent, id still holds its value when the block
    // exits, so the message names that entry even when tv_cancel is also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
