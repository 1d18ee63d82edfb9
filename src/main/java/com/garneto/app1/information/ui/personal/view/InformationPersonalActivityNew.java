package com.garneto.app1.information.ui.personal.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.garneto.app1.user.ui.account.activity.PersonalHomepageActivity;

/**
 * The news package's entry to a user's homepage ({@link PersonalHomepageActivity}, which holds
 * the zone tabs); type is the tab the caller came for (0 info, 1 community, 2 video, 3 material,
 * 4 anchor).
 */
public class InformationPersonalActivityNew {

    public static void startActivity(Context context, String userId, int type) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, PersonalHomepageActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("type", type);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
