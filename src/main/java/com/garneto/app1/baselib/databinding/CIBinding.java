/*
 * Gives typed access to the views of the c_i layout: a RelativeLayout root and fourteen children
 * found by ID. Both inflate overloads end in bind, and a caller that already holds an inflated
 * view can call bind directly. bind looks up the children in a fixed order and calls the private
 * constructor only after every lookup has succeeded, so each public field is non-null for the life
 * of the binding. If any child is absent, the lookups stop at that one and a NullPointerException
 * names its resource.
 */
package com.garneto.app1.baselib.databinding;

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

import com.garneto.app1.baselib.R;
import com.garneto.app1.baselib.widget.FlickerClock;
import com.garneto.app1.baselib.widget.MarqueeTextView;

public final class CIBinding implements ViewBinding {
  /**
   * The root of the inflated tree is private and reachable only through getRoot, which is the view
   * a caller adds to a screen or a container.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout ivBackLayout2;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivCollect2;

  @NonNull
  public final RelativeLayout ivCollectLayout2;

  @NonNull
  public final ImageView ivReportIconTop1;

  @NonNull
  public final LinearLayout layoutHeaderCenter;

  @NonNull
  public final RelativeLayout rlScrollTopLayout;

  @NonNull
  public final TextView tvHeaderGuestScore;

  @NonNull
  public final TextView tvHeaderHostScore;

  @NonNull
  public final TextView tvHeaderStatus;

  /**
   * The declared type is the project's FlickerClock widget, so the view with this ID must be that
   * class or a subclass; otherwise the assignment in bind fails with a ClassCastException rather
   * than the missing-view exception.
   */
  @NonNull
  public final FlickerClock tvHeaderStatusTag;

  /**
   * Both title fields use MarqueeTextView, so the same cast rule holds for the views with these
   * two IDs.
   */
  @NonNull
  public final MarqueeTextView tvTitle2Guest;

  @NonNull
  public final MarqueeTextView tvTitle2Host;

  @NonNull
  public final ImageView vtBackIv2;

  /**
   * Private, so instances come only from bind, after it has checked that every argument was found.
   */
  private CIBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout ivBackLayout2,
      @NonNull ImageView ivCollect, @NonNull ImageView ivCollect2,
      @NonNull RelativeLayout ivCollectLayout2, @NonNull ImageView ivReportIconTop1,
      @NonNull LinearLayout layoutHeaderCenter, @NonNull RelativeLayout rlScrollTopLayout,
      @NonNull TextView tvHeaderGuestScore, @NonNull TextView tvHeaderHostScore,
      @NonNull TextView tvHeaderStatus, @NonNull FlickerClock tvHeaderStatusTag,
      @NonNull MarqueeTextView tvTitle2Guest, @NonNull MarqueeTextView tvTitle2Host,
      @NonNull ImageView vtBackIv2) {
    this.rootView = rootView;
    this.ivBackLayout2 = ivBackLayout2;
    this.ivCollect = ivCollect;
    this.ivCollect2 = ivCollect2;
    this.ivCollectLayout2 = ivCollectLayout2;
    this.ivReportIconTop1 = ivReportIconTop1;
    this.layoutHeaderCenter = layoutHeaderCenter;
    this.rlScrollTopLayout = rlScrollTopLayout;
    this.tvHeaderGuestScore = tvHeaderGuestScore;
    this.tvHeaderHostScore = tvHeaderHostScore;
    this.tvHeaderStatus = tvHeaderStatus;
    this.tvHeaderStatusTag = tvHeaderStatusTag;
    this.tvTitle2Guest = tvTitle2Guest;
    this.tvTitle2Host = tvTitle2Host;
    this.vtBackIv2 = vtBackIv2;
  }

  /**
   * Returns the narrower RelativeLayout type instead of plain View, so callers can use
   * layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout attributes are not resolved against any container
   * and the caller must add the returned root to a view tree itself.
   */
  @NonNull
  public static CIBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CIBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach set to false even when a parent is given lets the inflater use the
    // parent only to build layout params, and it returns the layout's own root instead of the
    // parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.c_i, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CIBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block; its ID is then reported.
    int id;
    // The lookups run in a fixed order, so when several children are missing, only the first one
    // in that order is reported.
    missingId: {
      id = R.id.ivBackLayout2;
      RelativeLayout ivBackLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (ivBackLayout2 == null) {
        break missingId;
      }

      id = R.id.ivCollect;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.ivCollect2;
      ImageView ivCollect2 = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect2 == null) {
        break missingId;
      }

      id = R.id.ivCollectLayout2;
      RelativeLayout ivCollectLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (ivCollectLayout2 == null) {
        break missingId;
      }

      id = R.id.iv_report_icon_top_1;
      ImageView ivReportIconTop1 = ViewBindings.findChildViewById(rootView, id);
      if (ivReportIconTop1 == null) {
        break missingId;
      }

      id = R.id.layout_header_center;
      LinearLayout layoutHeaderCenter = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeaderCenter == null) {
        break missingId;
      }

      id = R.id.rl_scroll_top_layout;
      RelativeLayout rlScrollTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlScrollTopLayout == null) {
        break missingId;
      }

      id = R.id.tv_header_guest_score;
      TextView tvHeaderGuestScore = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderGuestScore == null) {
        break missingId;
      }

      id = R.id.tv_header_host_score;
      TextView tvHeaderHostScore = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderHostScore == null) {
        break missingId;
      }

      id = R.id.tv_header_status;
      TextView tvHeaderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderStatus == null) {
        break missingId;
      }

      id = R.id.tv_header_status_tag;
      FlickerClock tvHeaderStatusTag = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderStatusTag == null) {
        break missingId;
      }

      id = R.id.tvTitle2Guest;
      MarqueeTextView tvTitle2Guest = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2Guest == null) {
        break missingId;
      }

      id = R.id.tvTitle2Host;
      MarqueeTextView tvTitle2Host = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2Host == null) {
        break missingId;
      }

      id = R.id.vtBackIv2;
      ImageView vtBackIv2 = ViewBindings.findChildViewById(rootView, id);
      if (vtBackIv2 == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed; the cast requires the root of the layout
      // to be a RelativeLayout.
      return new CIBinding((RelativeLayout) rootView, ivBackLayout2, ivCollect, ivCollect2,
          ivCollectLayout2, ivReportIconTop1, layoutHeaderCenter, rlScrollTopLayout,
          tvHeaderGuestScore, tvHeaderHostScore, tvHeaderStatus, tvHeaderStatusTag, tvTitle2Guest,
          tvTitle2Host, vtBackIv2);
    }
    // Example: if the first three lookups succeed and ivCollectLayout2 is absent, id still holds
    // R.id.ivCollectLayout2, so the message names that resource and none of the later lookups run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
