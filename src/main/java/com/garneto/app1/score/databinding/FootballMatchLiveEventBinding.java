/*
 * Wraps an inflated view tree whose root is a RelativeLayout in final, typed fields, so callers
 * reach its button, two images, two row layouts and four text views without repeated lookups. A
 * caller either uses one of the two inflate methods, which both end in bind, or hands an already
 * inflated tree straight to bind. bind checks the nine children in a fixed order and throws on the
 * first that is absent, so any binding it returns has every field set.
 */
package com.garneto.app1.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.score.R;

public final class FootballMatchLiveEventBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as activityFootballMatchLiveEvent, because bind
   * passes rootView for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The root view itself under a public name, not a child found by id lookup.
   */
  @NonNull
  public final RelativeLayout activityFootballMatchLiveEvent;

  @NonNull
  public final Button button;

  @NonNull
  public final ImageView imgEventLeft;

  @NonNull
  public final ImageView imgEventRight;

  @NonNull
  public final LinearLayout rlTopEventLeft;

  @NonNull
  public final LinearLayout rlTopEventRight;

  @NonNull
  public final TextView txtEventCountLeft;

  @NonNull
  public final TextView txtEventCountRight;

  @NonNull
  public final TextView txtEventNameLeft;

  @NonNull
  public final TextView txtEventNameRight;

  /**
   * Private, so instances come only from bind, after each child has been checked non-null.
   */
  private FootballMatchLiveEventBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityFootballMatchLiveEvent, @NonNull Button button,
      @NonNull ImageView imgEventLeft, @NonNull ImageView imgEventRight,
      @NonNull LinearLayout rlTopEventLeft, @NonNull LinearLayout rlTopEventRight,
      @NonNull TextView txtEventCountLeft, @NonNull TextView txtEventCountRight,
      @NonNull TextView txtEventNameLeft, @NonNull TextView txtEventNameRight) {
    this.rootView = rootView;
    this.activityFootballMatchLiveEvent = activityFootballMatchLiveEvent;
    this.button = button;
    this.imgEventLeft = imgEventLeft;
    this.imgEventRight = imgEventRight;
    this.rlTopEventLeft = rlTopEventLeft;
    this.rlTopEventRight = rlTopEventRight;
    this.txtEventCountLeft = txtEventCountLeft;
    this.txtEventCountRight = txtEventCountRight;
    this.txtEventNameLeft = txtEventNameLeft;
    this.txtEventNameRight = txtEventNameRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FootballMatchLiveEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FootballMatchLiveEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the view afterward, while still passing parent so
    // the root's layout params suit that container. With attachToParent true and a null parent,
    // parent.addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.k_1d, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FootballMatchLiveEventBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id for the error below.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a RelativeLayout fails with a
      // ClassCastException rather than the missing-view error.
      RelativeLayout activityFootballMatchLiveEvent = (RelativeLayout) rootView;

      // Lookups run in this order; if both imgEventLeft and txtEventNameRight are absent, only
      // imgEventLeft's id reaches the error.
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.imgEventLeft;
      ImageView imgEventLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgEventLeft == null) {
        break missingId;
      }

      id = R.id.imgEventRight;
      ImageView imgEventRight = ViewBindings.findChildViewById(rootView, id);
      if (imgEventRight == null) {
        break missingId;
      }

      id = R.id.rl_top_event_left;
      LinearLayout rlTopEventLeft = ViewBindings.findChildViewById(rootView, id);
      if (rlTopEventLeft == null) {
        break missingId;
      }

      id = R.id.rl_top_event_right;
      LinearLayout rlTopEventRight = ViewBindings.findChildViewById(rootView, id);
      if (rlTopEventRight == null) {
        break missingId;
      }

      id = R.id.txtEventCountLeft;
      TextView txtEventCountLeft = ViewBindings.findChildViewById(rootView, id);
      if (txtEventCountLeft == null) {
        break missingId;
      }

      id = R.id.txtEventCountRight;
      TextView txtEventCountRight = ViewBindings.findChildViewById(rootView, id);
      if (txtEventCountRight == null) {
        break missingId;
      }

      id = R.id.txtEventNameLeft;
      TextView txtEventNameLeft = ViewBindings.findChildViewById(rootView, id);
      if (txtEventNameLeft == null) {
        break missingId;
      }

      id = R.id.txtEventNameRight;
      TextView txtEventNameRight = ViewBindings.findChildViewById(rootView, id);
      if (txtEventNameRight == null) {
        break missingId;
      }

      // rootView is passed twice, once as the private root and once as the public field.
      return new FootballMatchLiveEventBinding((RelativeLayout) rootView,
          activityFootballMatchLiveEvent, button, imgEventLeft, imgEventRight, rlTopEventLeft,
          rlTopEventRight, txtEventCountLeft, txtEventCountRight, txtEventNameLeft,
          txtEventNameRight);
    }
    // Reached only by a break, when id holds the first lookup that returned null; getResourceName
    // turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
