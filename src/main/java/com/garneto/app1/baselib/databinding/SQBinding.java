/*
 * Binds the s_q layout, a LinearLayout root with six required children: an InfoFunctionView, a
 * plain View, a NewsPrepareView from the video controller library, a FrameLayout, a TextView and a
 * UserInfoView. inflate builds the tree and passes it to bind, which also accepts a tree inflated
 * elsewhere. bind resolves each child by ID in field order and throws on the first one missing, so
 * a returned instance has no null fields.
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

public final class SQBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final InfoFunctionView infoFunctionView;

  /**
   * Typed as plain View, so a widget of any class with this ID satisfies the lookup.
   */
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

  /**
   * Private: instances come only from bind, after every argument has passed its null check.
   */
  private SQBinding(@NonNull LinearLayout rootView, @NonNull InfoFunctionView infoFunctionView,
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
  public static SQBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SQBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Here parent is used only for the root's LayoutParams. When attachToParent is true, the next
    // lines add the view, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.s_q, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SQBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.infoFunctionView;
      // The generic lookup casts at this assignment, so a view with this ID that is not an
      // InfoFunctionView throws ClassCastException rather than taking the missing-ID path.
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

      return new SQBinding((LinearLayout) rootView, infoFunctionView, line, newsPrepareView,
          playerContainer, tvTitle, userInfoView);
    }
    // id is the first ID whose lookup failed; if both infoFunctionView and userInfoView are
    // absent, the message names infoFunctionView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
