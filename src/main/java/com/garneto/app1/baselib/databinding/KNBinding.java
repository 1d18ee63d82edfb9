/*
 * Inflates the k_n layout, or binds an existing view, whose root must be an MZBannerView. The root
 * is exposed both through getRoot and through the public convenientBanner field, which are the
 * same object. Both inflate overloads end in bind.
 */
package com.garneto.app1.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garneto.app1.baselib.R;
import com.garneto.app1.common.widget.banner.MZBannerView;

public final class KNBinding implements ViewBinding {
  @NonNull
  private final MZBannerView rootView;

  /**
   * Alias of rootView; bind casts the root once for each field rather than looking up a child.
   */
  @NonNull
  public final MZBannerView convenientBanner;

  private KNBinding(@NonNull MZBannerView rootView, @NonNull MZBannerView convenientBanner) {
    this.rootView = rootView;
    this.convenientBanner = convenientBanner;
  }

  @Override
  @NonNull
  public MZBannerView getRoot() {
    return rootView;
  }

  @NonNull
  public static KNBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KNBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.k_n, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KNBinding bind(@NonNull View rootView) {
    // The explicit null check throws a NullPointerException naming rootView before either cast is
    // attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    MZBannerView convenientBanner = (MZBannerView) rootView;

    return new KNBinding((MZBannerView) rootView, convenientBanner);
  }
}
