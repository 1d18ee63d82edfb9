/*
 * Binds layout k_8y the same way. It inflates the layout or takes an existing root, then finds six
 * required descendants by ID in a fixed order. It returns a binding holding all of them with a
 * LinearLayout root, or throws a NullPointerException naming the first ID it did not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.score.R;

public final class K8yBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContains;

  /**
   * Typed as RelativeLayout, as is tvAceBarBgTop. The view carrying this ID must be one, or its
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout tvAceBarBg;

  @NonNull
  public final RelativeLayout tvAceBarBgTop;

  @NonNull
  public final TextView tvLeftRate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRightRate;

  private K8yBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llContains,
      @NonNull RelativeLayout tvAceBarBg, @NonNull RelativeLayout tvAceBarBgTop,
      @NonNull TextView tvLeftRate, @NonNull TextView tvName, @NonNull TextView tvRightRate) {
    this.rootView = rootView;
    this.llContains = llContains;
    this.tvAceBarBg = tvAceBarBg;
    this.tvAceBarBgTop = tvAceBarBgTop;
    this.tvLeftRate = tvLeftRate;
    this.tvName = tvName;
    this.tvRightRate = tvRightRate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static K8yBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static K8yBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root that bind needs. A true
    // attachToParent with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.k_8y, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static K8yBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by name.
    int id;
    // Each failed check breaks to the throw below with id still set. If tv_name and tv_right_rate
    // are both absent, tv_name is reported, because it is checked first.
    missingId: {
      id = R.id.ll_contains;
      LinearLayout llContains = ViewBindings.findChildViewById(rootView, id);
      if (llContains == null) {
        break missingId;
      }

      id = R.id.tv_aceBarBg;
      RelativeLayout tvAceBarBg = ViewBindings.findChildViewById(rootView, id);
      if (tvAceBarBg == null) {
        break missingId;
      }

      id = R.id.tv_aceBarBgTop;
      RelativeLayout tvAceBarBgTop = ViewBindings.findChildViewById(rootView, id);
      if (tvAceBarBgTop == null) {
        break missingId;
      }

      id = R.id.tv_left_rate;
      TextView tvLeftRate = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftRate == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_right_rate;
      TextView tvRightRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRightRate == null) {
        break missingId;
      }

      // Reached only after all six lookups returned non-null; the cast requires the root to be a
      // LinearLayout.
      return new K8yBinding((LinearLayout) rootView, llContains, tvAceBarBg, tvAceBarBgTop,
          tvLeftRate, tvName, tvRightRate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
