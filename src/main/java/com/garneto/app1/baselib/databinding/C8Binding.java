/*
 * Binds the LinearLayout root of layout c_8 to two head layouts, two horizontal scroll views, a
 * head text view and a RecyclerView. inflate builds the tree and bind finds the six children by id
 * in a fixed order, building the instance only once every one is present. Fields mirror those
 * views one to one and stay fixed after construction, so callers can keep and reuse the
 * references.
 */
package com.garneto.app1.baselib.databinding;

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

import com.garneto.app1.baselib.R;
import com.garneto.app1.common.widget.locktableview2.CustomHorizontalScrollView;

public final class C8Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lockHeadView;

  @NonNull
  public final CustomHorizontalScrollView lockHeadViewScrollView;

  @NonNull
  public final TextView lockHeadViewText;

  @NonNull
  public final RecyclerView tableScrollView;

  @NonNull
  public final LinearLayout unLockHeadView;

  @NonNull
  public final CustomHorizontalScrollView unlockHeadViewScrollView;

  private C8Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout lockHeadView,
      @NonNull CustomHorizontalScrollView lockHeadViewScrollView,
      @NonNull TextView lockHeadViewText, @NonNull RecyclerView tableScrollView,
      @NonNull LinearLayout unLockHeadView,
      @NonNull CustomHorizontalScrollView unlockHeadViewScrollView) {
    this.rootView = rootView;
    this.lockHeadView = lockHeadView;
    this.lockHeadViewScrollView = lockHeadViewScrollView;
    this.lockHeadViewText = lockHeadViewText;
    this.tableScrollView = tableScrollView;
    this.unLockHeadView = unLockHeadView;
    this.unlockHeadViewScrollView = unlockHeadViewScrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static C8Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static C8Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Creates the root detached; it is added to parent below only when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.c_8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static C8Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Six lookups in field order; id is set before each, so the exception always names the first
    // absent view, e.g. a missing table_scrollView reports that id even if the two unlock views
    // are also missing.
    missingId: {
      id = R.id.lockHeadView;
      LinearLayout lockHeadView = ViewBindings.findChildViewById(rootView, id);
      if (lockHeadView == null) {
        break missingId;
      }

      id = R.id.lockHeadView_ScrollView;
      // Both scroll-view lookups are typed as CustomHorizontalScrollView, so a view of any other
      // class with either id throws ClassCastException on assignment.
      CustomHorizontalScrollView lockHeadViewScrollView = ViewBindings.findChildViewById(rootView, id);
      if (lockHeadViewScrollView == null) {
        break missingId;
      }

      id = R.id.lockHeadView_Text;
      TextView lockHeadViewText = ViewBindings.findChildViewById(rootView, id);
      if (lockHeadViewText == null) {
        break missingId;
      }

      id = R.id.table_scrollView;
      // The result is cast to RecyclerView on assignment; a view with this id of another class
      // throws ClassCastException here.
      RecyclerView tableScrollView = ViewBindings.findChildViewById(rootView, id);
      if (tableScrollView == null) {
        break missingId;
      }

      id = R.id.unLockHeadView;
      LinearLayout unLockHeadView = ViewBindings.findChildViewById(rootView, id);
      if (unLockHeadView == null) {
        break missingId;
      }

      id = R.id.unlockHeadView_ScrollView;
      CustomHorizontalScrollView unlockHeadViewScrollView = ViewBindings.findChildViewById(rootView, id);
      if (unlockHeadViewScrollView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new C8Binding((LinearLayout) rootView, lockHeadView, lockHeadViewScrollView,
          lockHeadViewText, tableScrollView, unLockHeadView, unlockHeadViewScrollView);
    }
    // getResourceName turns the stored id into a readable name for the message of the thrown
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
