/*
 * Full-screen dialog fragment for choosing night, day or system-following skin mode. onCreateView
 * inflates the layout, routes the three option rows to onClick and marks the current mode. onClick
 * applies the chosen mode through SkinUpdateManager (and SkinCompatManager for day), then redraws
 * the selection from the mode stored in SkinUpdateManager. onStart stretches the window to fill
 * the screen, and the window background is made transparent so only the layout draws.
 */
package com.garneto.app1.user.ui.account.dialog;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.github.zalsabex.support.SkinCompatManager;
import com.garneto.app1.skin.SkinModeType;
import com.garneto.app1.skin.SkinUpdateManager;
import com.garneto.app1.user.R;

public class ChangeSkinDialog extends DialogFragment implements View.OnClickListener {
    private LinearLayout root;
    private TextView tvNight, tvDay, tvSys;
    private ImageView iVNight, imDay, ivSys;

    /**
     * Masks uiMode down to its night bits and returns true only for UI_MODE_NIGHT_YES. Both "no"
     * and "undefined" give false.
     */
    public static boolean isNightModeEnabled(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        int currentNightMode = configuration.uiMode & Configuration.UI_MODE_NIGHT_MASK;
        if (currentNightMode == Configuration.UI_MODE_NIGHT_YES) {
            return true;
        }
        return false;
    }

    /**
     * Clears all six selection flags before setting the pair for the stored mode, so at most one
     * text/icon pair is ever selected.
     */
    private void notifyView() {
        SkinModeType type = SkinUpdateManager.getInstance().getSkinMode();
        tvNight.setSelected(false);
        tvDay.setSelected(false);
        tvSys.setSelected(false);
        iVNight.setSelected(false);
        imDay.setSelected(false);
        ivSys.setSelected(false);
        switch (type) {
            case NIGHT:
                tvNight.setSelected(true);
                iVNight.setSelected(true);
                break;
            case DAY:
                tvDay.setSelected(true);
                imDay.setSelected(true);
                break;
            case SYSTEM:
                tvSys.setSelected(true);
                ivSys.setSelected(true);
                break;
        }
    }

    /**
     * Time in milliseconds of the last click that changed the mode; taps within 500 ms of it are
     * ignored.
     */
    long lastClick = 0;

    @Override
    public void onClick(View v) {
        if (System.currentTimeMillis() - lastClick > 500) {
            lastClick = System.currentTimeMillis();
            int id = v.getId();
            if (id == R.id.llNightMode) {
                // For night, the default skin is applied before the mode is stored. For system,
                // the mode is stored before applyModeSkin is called with the context.
                SkinUpdateManager.getInstance().applyDefaultSkin();
                SkinUpdateManager.getInstance().setSkinMode(SkinModeType.NIGHT);
            } else if (id == R.id.llDayMode) {
                SkinCompatManager.getInstance().restoreDefaultTheme();
                SkinUpdateManager.getInstance().setSkinMode(SkinModeType.DAY);
            } else if (id == R.id.llSysMode) {
                SkinUpdateManager.getInstance().setSkinMode(SkinModeType.SYSTEM);
                SkinUpdateManager.getInstance().applyModeSkin(getContext());
            }
        }
        // Runs even for ignored taps, reading the mode back from SkinUpdateManager so the
        // highlight always matches what is stored.
        notifyView();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate so the full-screen, no-title theme is in place when the dialog is built.
        setStyle(STYLE_NORMAL, android.R.style.Theme_NoTitleBar_Fullscreen);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.k_v5, container, false);
        root = view.findViewById(R.id.root);
        view.findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
        LinearLayout llNightMode = view.findViewById(R.id.llNightMode);
        LinearLayout llDayMode = view.findViewById(R.id.llDayMode);
        LinearLayout llSysMode = view.findViewById(R.id.llSysMode);
        tvNight = view.findViewById(R.id.tvNight);
        tvDay = view.findViewById(R.id.tvDay);
        tvSys = view.findViewById(R.id.tvSys);
        iVNight = view.findViewById(R.id.iVNight);
        imDay = view.findViewById(R.id.imDay);
        ivSys = view.findViewById(R.id.ivSys);

        llNightMode.setOnClickListener(this);
        llDayMode.setOnClickListener(this);
        llSysMode.setOnClickListener(this);
        notifyView();
        // A transparent window background leaves the inflated layout as the only visible backdrop.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            // Stretches the window to fill the screen in both directions. The null check skips
            // this when the fragment has no dialog.
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }
}
