/*
 * Binds layout k_qf, whose LinearLayout root must contain two LinearLayouts, a placeholder, two
 * RecyclerViews and a TextView, and exposes each one as a public field. Callers use inflate to
 * build the layout and bind it in one step, or call bind on a view they already have. bind checks
 * for the six children in declaration order and either returns a complete object or throws, so
 * holders of an instance never see a null field.
 */
package com.garneto.app1.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.score.R;

public final class SearchHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llClearHistory;

  @NonNull
  public final LinearLayout llHistory;

  @NonNull
  public final PlaceholderView placeholder;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final RecyclerView rvHot;

  @NonNull
  public final TextView tvHotSearch;

  /**
   * Private, so bind is the only path in; it guarantees none of the seven arguments is null.
   */
  private SearchHistoryBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llClearHistory,
      @NonNull LinearLayout llHistory, @NonNull PlaceholderView placeholder,
      @NonNull RecyclerView rvHistory, @NonNull RecyclerView rvHot, @NonNull TextView tvHotSearch) {
    this.rootView = rootView;
    this.llClearHistory = llClearHistory;
    this.llHistory = llHistory;
    this.placeholder = placeholder;
    this.rvHistory = rvHistory;
    this.rvHot = rvHot;
    this.tvHotSearch = tvHotSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root gets no LayoutParams from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attachment is kept false so the call returns the layout root; attaching inside inflate would
    // return the parent, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.k_qf, parent, false);
    // When true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchHistoryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.llClearHistory;
      LinearLayout llClearHistory = ViewBindings.findChildViewById(rootView, id);
      if (llClearHistory == null) {
        break missingId;
      }

      id = R.id.llHistory;
      LinearLayout llHistory = ViewBindings.findChildViewById(rootView, id);
      if (llHistory == null) {
        break missingId;
      }

      id = R.id.placeholder;
      PlaceholderView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      // Checks stop at the first failure: if placeholder is absent, rvHistory, rvHot and
      // tvHotSearch are never searched.
      id = R.id.rvHistory;
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.rvHot;
      RecyclerView rvHot = ViewBindings.findChildViewById(rootView, id);
      if (rvHot == null) {
        break missingId;
      }

      id = R.id.tvHotSearch;
      TextView tvHotSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvHotSearch == null) {
        break missingId;
      }

      // Reached only when all six lookups returned a view; the LinearLayout cast throws
      // ClassCastException for any other root type.
      return new SearchHistoryBinding((LinearLayout) rootView, llClearHistory, llHistory, placeholder,
          rvHistory, rvHot, tvHotSearch);
    }
    // id holds the resource of the failed lookup, so a missing rvHot produces a message with
    // rvHot's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
