package com.garneto.app1.information.ui.auth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.garneto.app1.material.view.ui.activity.MaterialAuthActivity;

/**
 * The author (editor) application of the news tab. It is the same form and flow as the expert
 * application ({@link MaterialAuthActivity}): name, ID, phone with code, photos, then review.
 */
public class SpecialAuthActivity extends MaterialAuthActivity {

    public static void launch(Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, SpecialAuthActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
