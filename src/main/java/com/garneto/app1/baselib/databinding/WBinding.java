/*
 * Binds layout w by inflating it or taking an existing RelativeLayout root and looking up four
 * required children by ID: the indicator-and-save container, two text views and the vpPics pager.
 * Both inflate overloads delegate to bind, which either returns a fully populated immutable object
 * or throws naming the first view it could not find.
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
import androidx.viewpager.widget.ViewPager;

import com.garneto.app1.baselib.R;

public final class WBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlIndicatorSave;

  @NonNull
  public final TextView tvIndicator;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final ViewPager vpPics;

  private WBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlIndicatorSave,
      @NonNull TextView tvIndicator, @NonNull TextView tvSave, @NonNull ViewPager vpPics) {
    this.rootView = rootView;
    this.rlIndicatorSave = rlIndicatorSave;
    this.tvIndicator = tvIndicator;
    this.tvSave = tvSave;
    this.vpPics = vpPics;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here; it is attached explicitly below, so parent must
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.w, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view so its ID can be reported.
    int id;
    missingId: {
      // Lookups run in field order (container, indicator text, save text, pager), so if the layout
      // has lost several of these IDs, the error reports only the earliest one.
      id = R.id.rl_indicator_save;
      RelativeLayout rlIndicatorSave = ViewBindings.findChildViewById(rootView, id);
      if (rlIndicatorSave == null) {
        break missingId;
      }

      id = R.id.tv_indicator;
      TextView tvIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvIndicator == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.vp_pics;
      ViewPager vpPics = ViewBindings.findChildViewById(rootView, id);
      if (vpPics == null) {
        break missingId;
      }

      // The layout root must be a RelativeLayout; any other root type fails in this cast with
      // ClassCastException.
      return new WBinding((RelativeLayout) rootView, rlIndicatorSave, tvIndicator, tvSave, vpPics);
    }
    // Reached only by a break, so id still holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
