/*
 * Wraps one inflated s_t view tree: a LinearLayout root holding six children found by id, each
 * exposed as a typed final field so callers need no repeated findViewById calls. Both inflate
 * overloads funnel into bind, which does every lookup once and then builds the object. The
 * constructor is private, so bind is the only way to get an instance. A missing child makes bind
 * throw rather than return a half-filled object, which is why every field can be marked @NonNull.
 */
package com.garneto.app1.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dueeeke.videocontroller.component.news.NewsPrepareView;
import com.garneto.app1.baselib.R;
import com.garneto.app1.information.widget.InfoFunctionView;
import com.garneto.app1.information.widget.UserInfoView;

public final class STBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final InfoFunctionView infoFunctionView;

  @NonNull
  public final View line;

  @NonNull
  public final NewsPrepareView newsPrepareView;

  @NonNull
  public final FrameLayout playerContainer;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final UserInfoView userInfoView;

  private STBinding(@NonNull LinearLayout rootView, @NonNull InfoFunctionView infoFunctionView,
      @NonNull View line, @NonNull NewsPrepareView newsPrepareView,
      @NonNull FrameLayout playerContainer, @NonNull TextView tvTitle,
      @NonNull UserInfoView userInfoView) {
    this.rootView = rootView;
    this.infoFunctionView = infoFunctionView;
    this.line = line;
    this.newsPrepareView = newsPrepareView;
    this.playerContainer = playerContainer;
    this.tvTitle = tvTitle;
    this.userInfoView = userInfoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static STBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the inflater has no container to build layout params from, so the
    // root's own layout_ attributes from the XML are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static STBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's root rather than
    // parent. Attaching is then done by hand below, which lets bind receive the right view either
    // way.
    View root = inflater.inflate(R.layout.s_t, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static STBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // id is assigned before each lookup, so when a break leaves this block it still holds the id
    // that came back null. For example, if tvTitle is absent, the first four lookups succeed and
    // id equals R.id.tvTitle at the throw.
    missingId: {
      id = R.id.infoFunctionView;
      InfoFunctionView infoFunctionView = ViewBindings.findChildViewById(rootView, id);
      if (infoFunctionView == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.newsPrepareView;
      NewsPrepareView newsPrepareView = ViewBindings.findChildViewById(rootView, id);
      if (newsPrepareView == null) {
        break missingId;
      }

      id = R.id.player_container;
      FrameLayout playerContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerContainer == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.userInfoView;
      UserInfoView userInfoView = ViewBindings.findChildViewById(rootView, id);
      if (userInfoView == null) {
        break missingId;
      }

      // The cast runs only after all six children were found, and throws ClassCastException if the
      // root is not a LinearLayout.
      return new STBinding((LinearLayout) rootView, infoFunctionView, line, newsPrepareView,
          playerContainer, tvTitle, userInfoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
