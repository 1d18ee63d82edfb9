/*
 * Binds a RelativeLayout root to ten required descendants: two LinearLayouts and eight TextViews.
 * inflate builds the layout and passes the root to bind. bind resolves the ten ids one at a time
 * in a fixed order and creates the binding only when every lookup succeeds; the first miss ends
 * the search and throws NullPointerException naming that id. The constructor is private and called
 * only from bind, so callers can use every public field without null checks.
 */
package com.garneto.app1.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.baselib.R;

public final class UpgradeDialogBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it typed as RelativeLayout rather than as a plain
   * View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutButton;

  @NonNull
  public final LinearLayout llDownurlClick;

  @NonNull
  public final TextView tvBetaTitle;

  @NonNull
  public final TextView tvBetaUpgradeFeature;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvJumplink;

  @NonNull
  public final TextView tvKillProcessTips;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only stores the views bind has already found. Its eleven parameters are positional, so adding
   * or reordering a field means changing this signature and the call at the end of bind together.
   */
  private UpgradeDialogBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout layoutButton,
      @NonNull LinearLayout llDownurlClick, @NonNull TextView tvBetaTitle,
      @NonNull TextView tvBetaUpgradeFeature, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull TextView tvJumplink, @NonNull TextView tvKillProcessTips,
      @NonNull TextView tvName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.layoutButton = layoutButton;
    this.llDownurlClick = llDownurlClick;
    this.tvBetaTitle = tvBetaTitle;
    this.tvBetaUpgradeFeature = tvBetaUpgradeFeature;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvJumplink = tvJumplink;
    this.tvKillProcessTips = tvKillProcessTips;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpgradeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpgradeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used for the root's layout params only; the view is attached below if asked,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.n_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpgradeDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    // Ten lookups in order; each one sets id first, so the value left in id after a break is the
    // missing view. If tv_cancel is absent, the four views before it are found, id becomes
    // R.id.tv_cancel, and the five after it are never looked up.
    missingId: {
      id = R.id.layout_button;
      LinearLayout layoutButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutButton == null) {
        break missingId;
      }

      id = R.id.ll_downurl_click;
      LinearLayout llDownurlClick = ViewBindings.findChildViewById(rootView, id);
      if (llDownurlClick == null) {
        break missingId;
      }

      id = R.id.tv_beta_title;
      TextView tvBetaTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBetaTitle == null) {
        break missingId;
      }

      id = R.id.tv_beta_upgrade_feature;
      TextView tvBetaUpgradeFeature = ViewBindings.findChildViewById(rootView, id);
      if (tvBetaUpgradeFeature == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      // As with every lookup here, a view with this id that is not a TextView throws
      // ClassCastException at the assignment instead of reaching the missing-id message.
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_jumplink;
      TextView tvJumplink = ViewBindings.findChildViewById(rootView, id);
      if (tvJumplink == null) {
        break missingId;
      }

      id = R.id.tv_kill_process_tips;
      TextView tvKillProcessTips = ViewBindings.findChildViewById(rootView, id);
      if (tvKillProcessTips == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a RelativeLayout.
      return new UpgradeDialogBinding((RelativeLayout) rootView, layoutButton, llDownurlClick, tvBetaTitle,
          tvBetaUpgradeFeature, tvCancel, tvConfirm, tvJumplink, tvKillProcessTips, tvName,
          tvTitle);
    }
    // Reached only through a break; the numeric id is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
