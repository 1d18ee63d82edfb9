/*
 * Binds the RelativeLayout root of layout c_5 to two nested bindings and a plain background view.
 * bind finds each child container by id and passes it to CHBinding.bind or CLBinding.bind, keeping
 * the returned holders as fields. The fields therefore expose the nested holders, not the raw
 * container views.
 */
package com.garneto.app1.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.baselib.R;

public final class C5Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CHBinding clDeviceList;

  @NonNull
  public final CLBinding llDeviceHelp;

  @NonNull
  public final View viewBg;

  private C5Binding(@NonNull RelativeLayout rootView, @NonNull CHBinding clDeviceList,
      @NonNull CLBinding llDeviceHelp, @NonNull View viewBg) {
    this.rootView = rootView;
    this.clDeviceList = clDeviceList;
    this.llDeviceHelp = llDeviceHelp;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static C5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static C5Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToParent true the root is added after inflation, so parent must then be non-null.
    View root = inflater.inflate(R.layout.c_5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static C5Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cl_device_list;
      // Held as a plain View because only the nested binding is kept; the raw view is not stored.
      View clDeviceList = ViewBindings.findChildViewById(rootView, id);
      if (clDeviceList == null) {
        break missingId;
      }
      // Runs before ll_device_help is looked up, so the nested bind sees this container before the
      // next lookup is made.
      CHBinding binding_clDeviceList = CHBinding.bind(clDeviceList);

      id = R.id.ll_device_help;
      View llDeviceHelp = ViewBindings.findChildViewById(rootView, id);
      if (llDeviceHelp == null) {
        break missingId;
      }
      CLBinding binding_llDeviceHelp = CLBinding.bind(llDeviceHelp);

      id = R.id.view_bg;
      // Typed as View, so any view class with this id is accepted without a cast.
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, otherwise this cast throws ClassCastException.
      return new C5Binding((RelativeLayout) rootView, binding_clDeviceList, binding_llDeviceHelp,
          viewBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
