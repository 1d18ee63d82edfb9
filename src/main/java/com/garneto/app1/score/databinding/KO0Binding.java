/*
 * Binds the k_o0 layout, a LinearLayout root holding five TextViews, to typed final fields. Both
 * inflate paths pass the inflated root to bind. bind resolves tv_gap, tv_guest_team_name,
 * tv_host_team_name, tv_match_name and tv_time in that order and stops at the first that cannot be
 * found, throwing with its resource name. A binding is returned only when all five children exist
 * below the root.
 */
package com.garneto.app1.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.score.R;

public final class KO0Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvGap;

    @NonNull
    public final TextView tvGuestTeamName;

    @NonNull
    public final TextView tvHostTeamName;

    @NonNull
    public final TextView tvMatchName;

    @NonNull
    public final TextView tvTime;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null.
     */
    private KO0Binding(@NonNull LinearLayout rootView, @NonNull TextView tvGap,
            @NonNull TextView tvGuestTeamName, @NonNull TextView tvHostTeamName,
            @NonNull TextView tvMatchName, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.tvGap = tvGap;
        this.tvGuestTeamName = tvGuestTeamName;
        this.tvHostTeamName = tvHostTeamName;
        this.tvMatchName = tvMatchName;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static KO0Binding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, layout parameters declared on the layout's root are not applied; use the
        // three-argument overload when a container is known.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KO0Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Giving parent while passing false to the inflater yields parameters suited to that
        // container without attaching. The returned view is then the layout's root, which is what
        // bind expects.
        View root = inflater.inflate(R.layout.k_o0, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true fails here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KO0Binding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        // Because id is set before each search, the exit after the block always knows which lookup
        // failed. If tv_gap and tv_guest_team_name are found but tv_host_team_name is not, the
        // exception names tv_host_team_name and tv_match_name and tv_time are not searched.
        missingId: {
            id = R.id.tv_gap;
            TextView tvGap = ViewBindings.findChildViewById(rootView, id);
            if (tvGap == null) {
                break missingId;
            }

            id = R.id.tv_guest_team_name;
            TextView tvGuestTeamName = ViewBindings.findChildViewById(rootView, id);
            if (tvGuestTeamName == null) {
                break missingId;
            }

            id = R.id.tv_host_team_name;
            TextView tvHostTeamName = ViewBindings.findChildViewById(rootView, id);
            if (tvHostTeamName == null) {
                break missingId;
            }

            id = R.id.tv_match_name;
            TextView tvMatchName = ViewBindings.findChildViewById(rootView, id);
            if (tvMatchName == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            // Reached only after all five lookups return a view; the cast throws
            // ClassCastException if the root is not a LinearLayout.
            return new KO0Binding((LinearLayout) rootView, tvGap, tvGuestTeamName, tvHostTeamName,
                    tvMatchName, tvTime);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The exception type is NullPointerException even though the cause is a missing view, so
        // callers catching it see the message rather than a null dereference.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
