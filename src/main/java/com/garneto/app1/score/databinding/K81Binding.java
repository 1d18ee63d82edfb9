/*
 * Binds the R.layout.k_81 layout, whose root must be a LinearLayout, so its one required child
 * TableLayout2 can be reached as a field. The inflate overloads build the tree and pass it to
 * bind, which throws NullPointerException naming the id when TableLayout2 is absent.
 */
package com.garneto.app1.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.score.R;

public final class K81Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableLayout TableLayout2;

  private K81Binding(@NonNull LinearLayout rootView, @NonNull TableLayout TableLayout2) {
    this.rootView = rootView;
    this.TableLayout2 = TableLayout2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static K81Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static K81Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView means parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.k_81, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static K81Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.TableLayout2;
      TableLayout TableLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (TableLayout2 == null) {
        break missingId;
      }

      // The cast runs only after the lookup succeeds, so a missing TableLayout2 is reported before
      // a wrong root type could raise ClassCastException.
      return new K81Binding((LinearLayout) rootView, TableLayout2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
