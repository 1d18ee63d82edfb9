/*
 * Binds layout k_qe, whose root must be a ConstraintLayout, to seven children: a RecyclerView, a
 * SmartRefreshLayout, a PlaceholderView, a SideIndexBar with a TextView named as its overlay, the
 * TextView odsPrompt and the LinearLayout layoutSetOdd. Both inflate overloads end in bind, which
 * checks the children by id in the alphabetical order of the fields. It stops at the first one
 * missing with a NullPointerException naming its resource. Only a binding with all seven fields
 * present is ever returned.
 */
package com.garneto.app1.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.score.R;
import com.garneto.app1.score.component.widget.sideBar.SideIndexBar;

public final class KQeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutSetOdd;

  @NonNull
  public final SideIndexBar matchEventFilterSideBar;

  @NonNull
  public final TextView odsPrompt;

  @NonNull
  public final PlaceholderView placeholder;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvMatchFilterSideBarOverlay;

  private KQeBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout layoutSetOdd,
      @NonNull SideIndexBar matchEventFilterSideBar, @NonNull TextView odsPrompt,
      @NonNull PlaceholderView placeholder, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull TextView tvMatchFilterSideBarOverlay) {
    this.rootView = rootView;
    this.layoutSetOdd = layoutSetOdd;
    this.matchEventFilterSideBar = matchEventFilterSideBar;
    this.odsPrompt = odsPrompt;
    this.placeholder = placeholder;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvMatchFilterSideBarOverlay = tvMatchFilterSideBarOverlay;
  }

  /**
   * Typed as ConstraintLayout, so callers can work with the root as one without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KQeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is not attached and gets no layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KQeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout's root; when attachToParent is
    // true the root is added to parent afterwards, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.k_qe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KQeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Checks run layout_set_odd, matchEventFilterSideBar, ods_prompt, placeholder, recyclerView,
    // smartRefreshLayout, tvMatchFilterSideBarOverlay; the ids mix snake and camel case and must
    // match the layout exactly. For example, a layout lacking both placeholder and recyclerView
    // fails with placeholder's name.
    missingId: {
      id = R.id.layout_set_odd;
      LinearLayout layoutSetOdd = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetOdd == null) {
        break missingId;
      }

      id = R.id.matchEventFilterSideBar;
      // The assignment casts the found view to SideIndexBar, so a view of another class under this
      // id throws ClassCastException rather than the missing-view message.
      SideIndexBar matchEventFilterSideBar = ViewBindings.findChildViewById(rootView, id);
      if (matchEventFilterSideBar == null) {
        break missingId;
      }

      id = R.id.ods_prompt;
      TextView odsPrompt = ViewBindings.findChildViewById(rootView, id);
      if (odsPrompt == null) {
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

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tvMatchFilterSideBarOverlay;
      TextView tvMatchFilterSideBarOverlay = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchFilterSideBarOverlay == null) {
        break missingId;
      }

      // The root is cast last, so a root that is not a ConstraintLayout throws ClassCastException
      // only once every child has been found.
      return new KQeBinding((ConstraintLayout) rootView, layoutSetOdd, matchEventFilterSideBar,
          odsPrompt, placeholder, recyclerView, smartRefreshLayout, tvMatchFilterSideBarOverlay);
    }
    // id still holds the failed lookup because each step assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
