/*
 * Gives typed access to the views in layout R.layout.c_v, so callers do not have to look them up
 * by id. Both inflate methods build the view tree and pass its root to bind. bind looks up eight
 * required children in a fixed order and constructs the binding only when every one is found; the
 * first missing child stops the lookup and throws. The resulting object never changes, and every
 * public field points into the same tree whose LinearLayout root getRoot returns.
 */
package com.garneto.app1.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.baselib.R;
import com.garneto.app1.common.widget.locktableview2.CustomHorizontalScrollView;

public final class CVBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is private and reached through getRoot, which returns it as its
   * concrete LinearLayout type rather than as a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lockHeadView;

  @NonNull
  public final CustomHorizontalScrollView lockHeadViewScrollView;

  @NonNull
  public final TextView lockHeadViewText;

  @NonNull
  public final TextView lockHeadViewText2;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * The declared type is RecyclerView, so this is a list widget whatever its name says. It shows
   * nothing until the caller gives it an adapter and a layout manager.
   */
  @NonNull
  public final RecyclerView tableScrollView;

  @NonNull
  public final LinearLayout unLockHeadView;

  @NonNull
  public final CustomHorizontalScrollView unlockHeadViewScrollView;

  private CVBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lockHeadView,
      @NonNull CustomHorizontalScrollView lockHeadViewScrollView,
      @NonNull TextView lockHeadViewText, @NonNull TextView lockHeadViewText2,
      @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView tableScrollView,
      @NonNull LinearLayout unLockHeadView,
      @NonNull CustomHorizontalScrollView unlockHeadViewScrollView) {
    this.rootView = rootView;
    this.lockHeadView = lockHeadView;
    this.lockHeadViewScrollView = lockHeadViewScrollView;
    this.lockHeadViewText = lockHeadViewText;
    this.lockHeadViewText2 = lockHeadViewText2;
    this.nestedScrollView = nestedScrollView;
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
  public static CVBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build LayoutParams for, so the layout_
    // attributes on the XML root are dropped until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CVBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so LayoutParams are generated from it. attachToRoot is always
    // false, so the inflater returns the layout root rather than the parent, and attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.c_v, parent, false);
    // When attachToParent is true the parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CVBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup. When a lookup returns null and breaks out of this
    // labelled block, id still holds the first missing view's id, and every later lookup is
    // skipped.
    missingId: {
      id = R.id.lockHeadView;
      LinearLayout lockHeadView = ViewBindings.findChildViewById(rootView, id);
      if (lockHeadView == null) {
        break missingId;
      }

      id = R.id.lockHeadView_ScrollView;
      CustomHorizontalScrollView lockHeadViewScrollView = ViewBindings.findChildViewById(rootView, id);
      if (lockHeadViewScrollView == null) {
        break missingId;
      }

      id = R.id.lockHeadView_Text;
      TextView lockHeadViewText = ViewBindings.findChildViewById(rootView, id);
      if (lockHeadViewText == null) {
        break missingId;
      }

      id = R.id.lockHeadView_Text2;
      TextView lockHeadViewText2 = ViewBindings.findChildViewById(rootView, id);
      if (lockHeadViewText2 == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.table_scrollView;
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

      // The cast assumes the layout root is a LinearLayout; any other root type fails here with a
      // ClassCastException.
      return new CVBinding((LinearLayout) rootView, lockHeadView, lockHeadViewScrollView,
          lockHeadViewText, lockHeadViewText2, nestedScrollView, tableScrollView, unLockHeadView,
          unlockHeadViewScrollView);
    }
    // Reached only through a break. For example, if lockHeadView is found but
    // lockHeadView_ScrollView is not, the message ends with the resource name of
    // R.id.lockHeadView_ScrollView in package:id/entry form. This local does not clash with the
    // label of the same name, because labels have their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
