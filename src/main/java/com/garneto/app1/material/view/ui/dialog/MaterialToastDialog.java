/*
 * Extends the info dialog so that a flag given at construction shows or hides the description icon
 * and text together. The flag is applied once the parent's onCreate has run.
 */
package com.garneto.app1.material.view.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.garneto.app1.information.ui.home.widget.ComInfoDialog;

public class MaterialToastDialog extends ComInfoDialog {

    /**
     * Defaults to false, so the two-argument constructor hides both description views.
     */
    private boolean contentVisible;

    public MaterialToastDialog(@NonNull Context context, String tips) {
        super(context, tips);
    }

    public MaterialToastDialog(@NonNull Context context, String tips, boolean contentVisible) {
        this(context, tips);
        this.contentVisible = contentVisible;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called after super.onCreate so the parent's setup runs first, and the visibility chosen
        // here is the final state.
        updateViewVisibility();
    }

    private void updateViewVisibility() {
        if (contentVisible) {
            descIcon.setVisibility(View.VISIBLE);
            descText.setVisibility(View.VISIBLE);
        } else {
            descIcon.setVisibility(View.GONE);
            descText.setVisibility(View.GONE);
        }
    }
}
