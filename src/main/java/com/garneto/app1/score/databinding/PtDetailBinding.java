/*
 * Inflates a detail layout with a FrameLayout root and binds sixteen required views. These are a
 * LinearLayoutCompat container, a placeholder, four PtTextViews, a SmartRefreshLayout, seven
 * TextViews and two plain Views. The inflate overloads inflate the layout detached, optionally add
 * it to the parent, and then call bind. bind resolves the children one at a time and either builds
 * the binding or throws an exception naming the first id it could not find. Every field is final
 * and set only in the private constructor.
 */
package com.garneto.app1.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.score.R;
import com.garneto.app1.score.ui.detail.widget.PtTextView;

public final class PtDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is a nested container and not the root. getRoot() returns the FrameLayout instead.
   */
  @NonNull
  public final LinearLayoutCompat llPtRoot;

  @NonNull
  public final PlaceholderView placeholder;

  @NonNull
  public final PtTextView ptvFour;

  @NonNull
  public final PtTextView ptvOne;

  @NonNull
  public final PtTextView ptvThree;

  @NonNull
  public final PtTextView ptvTwo;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayoutPt;

  @NonNull
  public final TextView tvBotTitle;

  @NonNull
  public final TextView tvBotView;

  @NonNull
  public final TextView tvMidView;

  @NonNull
  public final TextView tvPtResult;

  @NonNull
  public final TextView tvPtResultOther;

  @NonNull
  public final TextView tvTitleName;

  @NonNull
  public final TextView tvTitleName2;

  /**
   * Held as plain View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View viewDot;

  @NonNull
  public final View viewDot2;

  /**
   * Parameters follow the field names in alphabetical order, not numeric order, so ptvFour comes
   * before ptvOne. Seven TextViews sit next to each other, and swapping any of them compiles but
   * binds the wrong view.
   */
  private PtDetailBinding(@NonNull FrameLayout rootView, @NonNull LinearLayoutCompat llPtRoot,
      @NonNull PlaceholderView placeholder, @NonNull PtTextView ptvFour, @NonNull PtTextView ptvOne,
      @NonNull PtTextView ptvThree, @NonNull PtTextView ptvTwo,
      @NonNull SmartRefreshLayout smartRefreshLayoutPt, @NonNull TextView tvBotTitle,
      @NonNull TextView tvBotView, @NonNull TextView tvMidView, @NonNull TextView tvPtResult,
      @NonNull TextView tvPtResultOther, @NonNull TextView tvTitleName,
      @NonNull TextView tvTitleName2, @NonNull View viewDot, @NonNull View viewDot2) {
    this.rootView = rootView;
    this.llPtRoot = llPtRoot;
    this.placeholder = placeholder;
    this.ptvFour = ptvFour;
    this.ptvOne = ptvOne;
    this.ptvThree = ptvThree;
    this.ptvTwo = ptvTwo;
    this.smartRefreshLayoutPt = smartRefreshLayoutPt;
    this.tvBotTitle = tvBotTitle;
    this.tvBotView = tvBotView;
    this.tvMidView = tvMidView;
    this.tvPtResult = tvPtResult;
    this.tvPtResultOther = tvPtResultOther;
    this.tvTitleName = tvTitleName;
    this.tvTitleName2 = tvTitleName2;
    this.viewDot = viewDot;
    this.viewDot2 = viewDot2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PtDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PtDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent here only provides layout params. Whether to attach is decided below, so bind
    // always gets the inflated root.
    View root = inflater.inflate(R.layout.k_qt, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException when attachToParent is true and the parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PtDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a failure can name the missing view.
    int id;
    missingId: {
      id = R.id.llPtRoot;
      // Lookups run in a fixed order of sixteen. If llPtRoot and view_dot2 are both absent, only
      // llPtRoot is named in the error.
      LinearLayoutCompat llPtRoot = ViewBindings.findChildViewById(rootView, id);
      if (llPtRoot == null) {
        break missingId;
      }

      id = R.id.placeholder;
      PlaceholderView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.ptvFour;
      // The generic lookup is cast to PtTextView on assignment. A view with this id that is
      // neither PtTextView nor a subclass of it throws a ClassCastException.
      PtTextView ptvFour = ViewBindings.findChildViewById(rootView, id);
      if (ptvFour == null) {
        break missingId;
      }

      id = R.id.ptvOne;
      PtTextView ptvOne = ViewBindings.findChildViewById(rootView, id);
      if (ptvOne == null) {
        break missingId;
      }

      id = R.id.ptvThree;
      PtTextView ptvThree = ViewBindings.findChildViewById(rootView, id);
      if (ptvThree == null) {
        break missingId;
      }

      id = R.id.ptvTwo;
      PtTextView ptvTwo = ViewBindings.findChildViewById(rootView, id);
      if (ptvTwo == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayoutPt;
      SmartRefreshLayout smartRefreshLayoutPt = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayoutPt == null) {
        break missingId;
      }

      id = R.id.tvBotTitle;
      TextView tvBotTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBotTitle == null) {
        break missingId;
      }

      id = R.id.tvBotView;
      TextView tvBotView = ViewBindings.findChildViewById(rootView, id);
      if (tvBotView == null) {
        break missingId;
      }

      id = R.id.tvMidView;
      TextView tvMidView = ViewBindings.findChildViewById(rootView, id);
      if (tvMidView == null) {
        break missingId;
      }

      id = R.id.tvPtResult;
      TextView tvPtResult = ViewBindings.findChildViewById(rootView, id);
      if (tvPtResult == null) {
        break missingId;
      }

      id = R.id.tvPtResultOther;
      TextView tvPtResultOther = ViewBindings.findChildViewById(rootView, id);
      if (tvPtResultOther == null) {
        break missingId;
      }

      id = R.id.tv_title_name;
      TextView tvTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleName == null) {
        break missingId;
      }

      id = R.id.tv_title_name2;
      TextView tvTitleName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleName2 == null) {
        break missingId;
      }

      id = R.id.view_dot;
      // A plain View lookup, so it fails only when no view at all has this id.
      View viewDot = ViewBindings.findChildViewById(rootView, id);
      if (viewDot == null) {
        break missingId;
      }

      id = R.id.view_dot2;
      // This is the last check, so reaching the constructor means all sixteen views were found.
      View viewDot2 = ViewBindings.findChildViewById(rootView, id);
      if (viewDot2 == null) {
        break missingId;
      }

      // The root cast throws a ClassCastException unless the layout's top element is a
      // FrameLayout.
      return new PtDetailBinding((FrameLayout) rootView, llPtRoot, placeholder, ptvFour, ptvOne,
          ptvThree, ptvTwo, smartRefreshLayoutPt, tvBotTitle, tvBotView, tvMidView, tvPtResult,
          tvPtResultOther, tvTitleName, tvTitleName2, viewDot, viewDot2);
    }
    // id names the lookup that broke out of the block. getResourceName gives the readable entry
    // used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
