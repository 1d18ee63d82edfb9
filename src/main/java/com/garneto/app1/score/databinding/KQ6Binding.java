/*
 * Turns the k_q6 layout, rooted at a RelativeLayout, into one object holding typed references to
 * twelve of its descendant views. Both inflate overloads build the tree from R.layout.k_q6 and
 * pass its root to bind. bind looks each required ID up in a fixed order. It either throws at the
 * first ID it cannot find or hands all twelve views to the private constructor. Every reference is
 * final and checked non-null before construction, so a caller gets either a fully populated
 * binding or an exception, not a partial one.
 */
package com.garneto.app1.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.score.R;

public final class KQ6Binding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; it is the same view bind received, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llTitleBar;

  @NonNull
  public final PlaceholderView placeholder;

  @NonNull
  public final RecyclerView rcStatis;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvGuestName;

  @NonNull
  public final TextView tvGuestName2;

  @NonNull
  public final TextView tvHostName;

  @NonNull
  public final TextView tvHostName2;

  @NonNull
  public final ImageView vGuestTeamLogo;

  @NonNull
  public final ImageView vGuestTeamLogo2;

  @NonNull
  public final ImageView vHostTeamLogo;

  @NonNull
  public final ImageView vHostTeamLogo2;

  /**
   * Private, so bind is the only way to create an instance, and every argument has already passed
   * its null check.
   */
  private KQ6Binding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llTitleBar,
      @NonNull PlaceholderView placeholder, @NonNull RecyclerView rcStatis,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull TextView tvGuestName,
      @NonNull TextView tvGuestName2, @NonNull TextView tvHostName, @NonNull TextView tvHostName2,
      @NonNull ImageView vGuestTeamLogo, @NonNull ImageView vGuestTeamLogo2,
      @NonNull ImageView vHostTeamLogo, @NonNull ImageView vHostTeamLogo2) {
    this.rootView = rootView;
    this.llTitleBar = llTitleBar;
    this.placeholder = placeholder;
    this.rcStatis = rcStatis;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvGuestName = tvGuestName;
    this.tvGuestName2 = tvGuestName2;
    this.tvHostName = tvHostName;
    this.tvHostName2 = tvHostName2;
    this.vGuestTeamLogo = vGuestTeamLogo;
    this.vGuestTeamLogo2 = vGuestTeamLogo2;
    this.vHostTeamLogo = vHostTeamLogo;
    this.vHostTeamLogo2 = vHostTeamLogo2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KQ6Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the root stays detached, and the inflater has no parent from
    // which to build the root element's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KQ6Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Giving the inflater the parent but passing false lets it create layout params suited to that
    // parent without adding the view, so attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.k_q6, parent, false);
    // A true flag requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KQ6Binding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource ID for the error below.
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the view that failed. For
    // example, if ll_titleBar, placeholder and rc_statis are found but smart_refresh_layout is
    // not, the fourth check breaks with id equal to R.id.smart_refresh_layout, and the message
    // names that resource.
    missingId: {
      id = R.id.ll_titleBar;
      LinearLayout llTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (llTitleBar == null) {
        break missingId;
      }

      id = R.id.placeholder;
      PlaceholderView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.rc_statis;
      RecyclerView rcStatis = ViewBindings.findChildViewById(rootView, id);
      if (rcStatis == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_guest_name;
      TextView tvGuestName = ViewBindings.findChildViewById(rootView, id);
      if (tvGuestName == null) {
        break missingId;
      }

      id = R.id.tv_guest_name2;
      TextView tvGuestName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvGuestName2 == null) {
        break missingId;
      }

      id = R.id.tv_host_name;
      TextView tvHostName = ViewBindings.findChildViewById(rootView, id);
      if (tvHostName == null) {
        break missingId;
      }

      id = R.id.tv_host_name2;
      TextView tvHostName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvHostName2 == null) {
        break missingId;
      }

      id = R.id.v_guestTeamLogo;
      ImageView vGuestTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (vGuestTeamLogo == null) {
        break missingId;
      }

      id = R.id.v_guestTeamLogo2;
      ImageView vGuestTeamLogo2 = ViewBindings.findChildViewById(rootView, id);
      if (vGuestTeamLogo2 == null) {
        break missingId;
      }

      id = R.id.v_hostTeamLogo;
      ImageView vHostTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (vHostTeamLogo == null) {
        break missingId;
      }

      id = R.id.v_hostTeamLogo2;
      ImageView vHostTeamLogo2 = ViewBindings.findChildViewById(rootView, id);
      if (vHostTeamLogo2 == null) {
        break missingId;
      }

      // The cast assumes the root itself is a RelativeLayout; any other root type fails here with
      // ClassCastException rather than with the missing-view message.
      return new KQ6Binding((RelativeLayout) rootView, llTitleBar, placeholder, rcStatis,
          smartRefreshLayout, tvGuestName, tvGuestName2, tvHostName, tvHostName2, vGuestTeamLogo,
          vGuestTeamLogo2, vHostTeamLogo, vHostTeamLogo2);
    }
    // Reached only through a break; getResourceName expands the int ID to its package:type/entry
    // name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
