/*
 * Wraps an inflated view tree whose root is a LinearLayout, holding typed references to fourteen
 * children: a back image, a title bar, host and guest name texts, a header row, a list with its
 * refresh wrapper and placeholder, a selector and three text tabs. Construction always goes
 * through bind, either directly on an existing tree or via the two inflate methods, which inflate
 * R.layout.k_1a and then call bind. bind looks up each child in a fixed order and stops with an
 * exception at the first one missing, so any returned binding has no null fields.
 */
package com.garneto.app1.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.common.widget.CommonTitleBar;
import com.garneto.app1.common.widget.MultTextView;
import com.garneto.app1.common.widget.Selector;
import com.garneto.app1.score.R;

/**
 * Fields are final and set once in the private constructor; only bind builds instances.
 */
public final class MatchOddsBinding implements ViewBinding {
  /**
   * Returned by getRoot; unlike the other class's binding, the root has no public field of its
   * own.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final CommonTitleBar commonTitleBar;

  @NonNull
  public final TextView guestName;

  @NonNull
  public final LinearLayout heads;

  @NonNull
  public final TextView hostName;

  @NonNull
  public final ImageView ivSaiqian;

  @NonNull
  public final MultTextView multTitle;

  @NonNull
  public final PlaceholderView placeholder;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Selector selecter;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvDaX;

  @NonNull
  public final TextView tvOZ;

  @NonNull
  public final TextView tvRangQ;

  /**
   * Private, so a binding exists only after bind has found every child.
   */
  private MatchOddsBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull CommonTitleBar commonTitleBar, @NonNull TextView guestName,
      @NonNull LinearLayout heads, @NonNull TextView hostName, @NonNull ImageView ivSaiqian,
      @NonNull MultTextView multTitle, @NonNull PlaceholderView placeholder,
      @NonNull RecyclerView recyclerView, @NonNull Selector selecter,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull TextView tvDaX,
      @NonNull TextView tvOZ, @NonNull TextView tvRangQ) {
    this.rootView = rootView;
    this.back = back;
    this.commonTitleBar = commonTitleBar;
    this.guestName = guestName;
    this.heads = heads;
    this.hostName = hostName;
    this.ivSaiqian = ivSaiqian;
    this.multTitle = multTitle;
    this.placeholder = placeholder;
    this.recyclerView = recyclerView;
    this.selecter = selecter;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvDaX = tvDaX;
    this.tvOZ = tvOZ;
    this.tvRangQ = tvRangQ;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout params and is not attached.
   */
  @NonNull
  public static MatchOddsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchOddsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attach false and adds the view afterward, passing parent only so the root's
    // layout params match it. Calling with attachToParent true and a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.k_1a, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchOddsBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id for the error below.
    int id;
    missingId: {
      // The fourteen lookups run in this order; if back and tvRangQ are both missing, only back's
      // id is reported.
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.commonTitleBar;
      CommonTitleBar commonTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (commonTitleBar == null) {
        break missingId;
      }

      id = R.id.guestName;
      TextView guestName = ViewBindings.findChildViewById(rootView, id);
      if (guestName == null) {
        break missingId;
      }

      id = R.id.heads;
      LinearLayout heads = ViewBindings.findChildViewById(rootView, id);
      if (heads == null) {
        break missingId;
      }

      id = R.id.hostName;
      TextView hostName = ViewBindings.findChildViewById(rootView, id);
      if (hostName == null) {
        break missingId;
      }

      id = R.id.iv_saiqian;
      ImageView ivSaiqian = ViewBindings.findChildViewById(rootView, id);
      if (ivSaiqian == null) {
        break missingId;
      }

      id = R.id.mult_title;
      // Custom widget types are assigned straight from the lookup, so a view with this id but
      // another class would fail with a ClassCastException, not the missing-view error.
      MultTextView multTitle = ViewBindings.findChildViewById(rootView, id);
      if (multTitle == null) {
        break missingId;
      }

      id = R.id.placeholder;
      PlaceholderView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.selecter;
      Selector selecter = ViewBindings.findChildViewById(rootView, id);
      if (selecter == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      // The list and its refresh wrapper are found separately under the root, not one through the
      // other.
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_da_x;
      TextView tvDaX = ViewBindings.findChildViewById(rootView, id);
      if (tvDaX == null) {
        break missingId;
      }

      id = R.id.tv_o_z;
      TextView tvOZ = ViewBindings.findChildViewById(rootView, id);
      if (tvOZ == null) {
        break missingId;
      }

      id = R.id.tv_rang_q;
      TextView tvRangQ = ViewBindings.findChildViewById(rootView, id);
      if (tvRangQ == null) {
        break missingId;
      }

      // The root is cast only here, after all fourteen lookups succeed, so a root that is not a
      // LinearLayout passes every null check and then fails with a ClassCastException.
      return new MatchOddsBinding((LinearLayout) rootView, back, commonTitleBar, guestName, heads,
          hostName, ivSaiqian, multTitle, placeholder, recyclerView, selecter, smartRefreshLayout,
          tvDaX, tvOZ, tvRangQ);
    }
    // Reached only through a break, with id still holding the first child whose lookup returned
    // null; its resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
