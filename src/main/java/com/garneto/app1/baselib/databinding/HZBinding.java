/*
 * Holds typed references to the views of layout h_z: a LinearLayout root holding a TableList.
 * inflate passes the new tree to bind, which returns an instance only once the TableList is found
 * by id, and otherwise throws naming that id.
 */
package com.garneto.app1.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.baselib.R;
import com.garneto.app1.common.widget.TableList;

public final class HZBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableList tableAuthor;

  private HZBinding(@NonNull LinearLayout rootView, @NonNull TableList tableAuthor) {
    this.rootView = rootView;
    this.tableAuthor = tableAuthor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HZBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HZBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the addView below does the attaching and
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.h_z, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HZBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.table_author;
      // findChildViewById searches below rootView, so a root that itself had this id would not
      // satisfy the lookup.
      TableList tableAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tableAuthor == null) {
        break missingId;
      }

      return new HZBinding((LinearLayout) rootView, tableAuthor);
    }
    // Reached only after the break, with id set to R.id.table_author.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
