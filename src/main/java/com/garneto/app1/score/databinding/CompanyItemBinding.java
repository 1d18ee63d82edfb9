/*
 * Holds typed references to the views of layout R.layout.k_fn: a LinearLayout root containing an
 * icon, a company container, three MultTextView fields and two plain text views. Both inflate
 * overloads inflate that layout and pass its root to bind, and callers with an already inflated
 * view can call bind directly. bind builds an instance only after all seven children are found, so
 * every public field is non-null once constructed.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.common.widget.MultTextView;
import com.garneto.app1.score.R;

public final class CompanyItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout layoutCompany;

  @NonNull
  public final MultTextView tv001;

  @NonNull
  public final MultTextView tv002;

  @NonNull
  public final MultTextView tv003;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvType;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   */
  private CompanyItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull LinearLayout layoutCompany, @NonNull MultTextView tv001,
      @NonNull MultTextView tv002, @NonNull MultTextView tv003, @NonNull TextView tvCompanyName,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.layoutCompany = layoutCompany;
    this.tv001 = tv001;
    this.tv002 = tv002;
    this.tv003 = tv003;
    this.tvCompanyName = tvCompanyName;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompanyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompanyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent while attaching false lets the inflater give the root layout params suited to
    // that parent, and the add is done explicitly below; with attachToParent true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.k_fn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompanyItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    // The labeled block makes each failed lookup jump past the return to the error path, with id
    // still holding the lookup that failed.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.layout_company;
      LinearLayout layoutCompany = ViewBindings.findChildViewById(rootView, id);
      if (layoutCompany == null) {
        break missingId;
      }

      id = R.id.tv_001;
      MultTextView tv001 = ViewBindings.findChildViewById(rootView, id);
      if (tv001 == null) {
        break missingId;
      }

      id = R.id.tv_002;
      MultTextView tv002 = ViewBindings.findChildViewById(rootView, id);
      if (tv002 == null) {
        break missingId;
      }

      id = R.id.tv_003;
      MultTextView tv003 = ViewBindings.findChildViewById(rootView, id);
      if (tv003 == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, matching getRoot; a root of
      // another class makes bind throw ClassCastException.
      return new CompanyItemBinding((LinearLayout) rootView, ivIcon, layoutCompany, tv001, tv002, tv003,
          tvCompanyName, tvType);
    }
    // getResourceName yields the full package:type/entry form. For example, if only tv_002 is
    // absent, four lookups succeed, id holds R.id.tv_002 at the break, and the message ends in
    // that name; lookups after it are never run, so only the first missing view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
