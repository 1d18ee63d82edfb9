/*
 * Wraps an inflated k_26 layout whose root is a LinearLayout and holds direct references to twenty
 * of its descendant views, so callers reach them through fields instead of repeated lookups.
 * Instances come only from bind, which both inflate overloads call after inflating the layout.
 * bind resolves every required id in a fixed order and either builds the object or throws, naming
 * the first id it could not find. The fields are final and set once in the private constructor, so
 * a binding stays tied to the view tree it was made from.
 */
package com.garneto.app1.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.score.R;

public final class K26Binding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as its concrete LinearLayout
   * type so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bubbleLayoutGuest;

  @NonNull
  public final LinearLayout bubbleLayoutHost;

  @NonNull
  public final ImageView eventImg1;

  @NonNull
  public final ImageView eventImg2;

  @NonNull
  public final ImageView ivEventIcon;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvEventTime;

  @NonNull
  public final TextView tvGuestMsg;

  @NonNull
  public final TextView tvGuestMsg2;

  @NonNull
  public final TextView tvGuestPlayer1;

  @NonNull
  public final TextView tvGuestPlayer2;

  @NonNull
  public final TextView tvGuestTime;

  @NonNull
  public final TextView tvHostMsg;

  @NonNull
  public final TextView tvHostMsg2;

  @NonNull
  public final TextView tvHostPlayer1;

  @NonNull
  public final TextView tvHostPlayer2;

  @NonNull
  public final TextView tvHostTime;

  /**
   * Private so that every instance passes through bind's null checks; the constructor itself only
   * stores references and checks nothing.
   */
  private K26Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout bubbleLayoutGuest,
      @NonNull LinearLayout bubbleLayoutHost, @NonNull ImageView eventImg1,
      @NonNull ImageView eventImg2, @NonNull ImageView ivEventIcon, @NonNull View line1,
      @NonNull View line2, @NonNull LinearLayout llTime, @NonNull RelativeLayout rlRoot,
      @NonNull TextView tvEventTime, @NonNull TextView tvGuestMsg, @NonNull TextView tvGuestMsg2,
      @NonNull TextView tvGuestPlayer1, @NonNull TextView tvGuestPlayer2,
      @NonNull TextView tvGuestTime, @NonNull TextView tvHostMsg, @NonNull TextView tvHostMsg2,
      @NonNull TextView tvHostPlayer1, @NonNull TextView tvHostPlayer2,
      @NonNull TextView tvHostTime) {
    this.rootView = rootView;
    this.bubbleLayoutGuest = bubbleLayoutGuest;
    this.bubbleLayoutHost = bubbleLayoutHost;
    this.eventImg1 = eventImg1;
    this.eventImg2 = eventImg2;
    this.ivEventIcon = ivEventIcon;
    this.line1 = line1;
    this.line2 = line2;
    this.llTime = llTime;
    this.rlRoot = rlRoot;
    this.tvEventTime = tvEventTime;
    this.tvGuestMsg = tvGuestMsg;
    this.tvGuestMsg2 = tvGuestMsg2;
    this.tvGuestPlayer1 = tvGuestPlayer1;
    this.tvGuestPlayer2 = tvGuestPlayer2;
    this.tvGuestTime = tvGuestTime;
    this.tvHostMsg = tvHostMsg;
    this.tvHostMsg2 = tvHostMsg2;
    this.tvHostPlayer1 = tvHostPlayer1;
    this.tvHostPlayer2 = tvHostPlayer2;
    this.tvHostTime = tvHostTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static K26Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because addView is called
   * on it directly.
   */
  @NonNull
  public static K26Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false is passed even when attaching, so the inflater uses parent only to build the root's
    // layout params and returns the layout's own root instead of parent; the attach happens
    // separately below, so bind always receives that root.
    View root = inflater.inflate(R.layout.k_26, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static K26Binding bind(@NonNull View rootView) {
    // Holds the id currently being looked up; when a lookup fails, the labeled block is left with
    // this still set, so the error message names exactly the view that was absent.
    int id;
    // Each break jumps past the constructor call to the throw below, so reaching the return means
    // all twenty lookups succeeded. Example: if bubbleLayoutGuest and bubbleLayoutHost resolve but
    // eventImg1 does not, id equals R.id.eventImg1 at the break, the remaining seventeen lookups
    // are skipped, and the exception names eventImg1.
    missingId: {
      id = R.id.bubbleLayoutGuest;
      LinearLayout bubbleLayoutGuest = ViewBindings.findChildViewById(rootView, id);
      if (bubbleLayoutGuest == null) {
        break missingId;
      }

      id = R.id.bubbleLayoutHost;
      LinearLayout bubbleLayoutHost = ViewBindings.findChildViewById(rootView, id);
      if (bubbleLayoutHost == null) {
        break missingId;
      }

      id = R.id.eventImg1;
      ImageView eventImg1 = ViewBindings.findChildViewById(rootView, id);
      if (eventImg1 == null) {
        break missingId;
      }

      id = R.id.eventImg2;
      ImageView eventImg2 = ViewBindings.findChildViewById(rootView, id);
      if (eventImg2 == null) {
        break missingId;
      }

      id = R.id.ivEventIcon;
      ImageView ivEventIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivEventIcon == null) {
        break missingId;
      }

      id = R.id.line1;
      // Declared as a plain View, so any widget type carrying this id passes the check.
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.llTime;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.rlRoot;
      RelativeLayout rlRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlRoot == null) {
        break missingId;
      }

      id = R.id.tvEventTime;
      TextView tvEventTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEventTime == null) {
        break missingId;
      }

      id = R.id.tvGuestMsg;
      TextView tvGuestMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvGuestMsg == null) {
        break missingId;
      }

      id = R.id.tvGuestMsg2;
      TextView tvGuestMsg2 = ViewBindings.findChildViewById(rootView, id);
      if (tvGuestMsg2 == null) {
        break missingId;
      }

      id = R.id.tvGuestPlayer1;
      TextView tvGuestPlayer1 = ViewBindings.findChildViewById(rootView, id);
      if (tvGuestPlayer1 == null) {
        break missingId;
      }

      id = R.id.tvGuestPlayer2;
      TextView tvGuestPlayer2 = ViewBindings.findChildViewById(rootView, id);
      if (tvGuestPlayer2 == null) {
        break missingId;
      }

      id = R.id.tvGuestTime;
      TextView tvGuestTime = ViewBindings.findChildViewById(rootView, id);
      if (tvGuestTime == null) {
        break missingId;
      }

      id = R.id.tvHostMsg;
      TextView tvHostMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvHostMsg == null) {
        break missingId;
      }

      id = R.id.tvHostMsg2;
      TextView tvHostMsg2 = ViewBindings.findChildViewById(rootView, id);
      if (tvHostMsg2 == null) {
        break missingId;
      }

      id = R.id.tvHostPlayer1;
      TextView tvHostPlayer1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHostPlayer1 == null) {
        break missingId;
      }

      id = R.id.tvHostPlayer2;
      TextView tvHostPlayer2 = ViewBindings.findChildViewById(rootView, id);
      if (tvHostPlayer2 == null) {
        break missingId;
      }

      id = R.id.tvHostTime;
      TextView tvHostTime = ViewBindings.findChildViewById(rootView, id);
      if (tvHostTime == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; a different root type fails here
      // with ClassCastException rather than with the missing-view error.
      return new K26Binding((LinearLayout) rootView, bubbleLayoutGuest, bubbleLayoutHost, eventImg1,
          eventImg2, ivEventIcon, line1, line2, llTime, rlRoot, tvEventTime, tvGuestMsg, tvGuestMsg2,
          tvGuestPlayer1, tvGuestPlayer2, tvGuestTime, tvHostMsg, tvHostMsg2, tvHostPlayer1,
          tvHostPlayer2, tvHostTime);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for a readable
    // message, and it runs only on failure, so successful binds do no resource lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
