/*
 * Binds a layout whose RelativeLayout root holds a TextView and a HackyViewPager. The root is
 * exposed twice: privately through getRoot and publicly as the rootView field. inflate passes the
 * inflated root to bind, which casts it and then looks up tv_pager and viewPager in that order.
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
import com.garneto.app1.common.widget.multiview.HackyViewPager;

/*
 * This class is from baselib module
 */
public final class KYBinding implements ViewBinding {
  /**
   * Backs getRoot. The trailing underscore keeps it apart from the public rootView field, which
   * bind sets to the same view.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tvPager;

  @NonNull
  public final HackyViewPager viewPager;

  private KYBinding(@NonNull RelativeLayout rootView_, @NonNull RelativeLayout rootView,
      @NonNull TextView tvPager, @NonNull HackyViewPager viewPager) {
    this.rootView_ = rootView_;
    this.rootView = rootView;
    this.tvPager = tvPager;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static KYBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KYBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.k_y, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KYBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The root is cast first, before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException even when both children exist.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.tv_pager;
      TextView tvPager = ViewBindings.findChildViewById(rootView, id);
      if (tvPager == null) {
        break missingId;
      }

      id = R.id.viewPager;
      HackyViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast root fills both root parameters, so getRoot() and rootView always refer to the
      // same view.
      return new KYBinding(rootView_, rootView_, tvPager, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
