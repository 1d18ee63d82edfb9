/*
 * Builds Intents carrying a params object under ParamsUtil.KEY_PARAMS and starts the target
 * screens. Live rooms all go to JytyStreamActivity through liveIntent, from a Context or a
 * Fragment, with a result when a positive request code is set; the seven other names just call
 * startLive(Context, ...). Match pages go through matchIntent, which also puts the match id under
 * "matchId"; the screen is either the caller's own class or one picked by sport id.
 */
package com.garneto.app1.launcher;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.garneto.app1.launcher.entity.LiveParams;
import com.garneto.app1.launcher.entity.MatchLiveParams;
import com.garneto.app1.main.liveroom.activity.JytyStreamActivity;
import com.garneto.app1.score.ui.detail.activity.BaseballMatchActivity;
import com.garneto.app1.score.ui.detail.activity.BasketballMatchActivity;
import com.garneto.app1.score.ui.detail.activity.JytyFbActivity;
import com.garneto.app1.score.ui.detail.activity.TennisballMatchActivity;

/**
 * Opens live rooms and match pages with their parameters ("params" extra, see ParamsUtil). The
 * many names are the ones different screens use for the same two jobs.
 */
public class LiveLauncher {

    private static Intent liveIntent(Context context, LiveParams params) {
        Intent intent = new Intent(context, JytyStreamActivity.class);
        intent.putExtra(ParamsUtil.KEY_PARAMS, params);
        // A flag of 0 means none; any other value is added as given.
        if (params.getFlag() != 0) {
            intent.addFlags(params.getFlag());
        }
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    /**
     * Opens the anchor's live room; with a request code an activity waits for its result.
     */
    public static void startLive(Context context, LiveParams params) {
        if (context == null || params == null) {
            return;
        }
        Intent intent = liveIntent(context, params);
        // A request code only counts with an Activity; from any other context, or with a code of 0
        // or less, it is a plain start and no result comes back.
        if (context instanceof Activity && params.getRequestCode() > 0) {
            ((Activity) context).startActivityForResult(intent, params.getRequestCode());
        } else {
            context.startActivity(intent);
        }
    }

    public static void startLive(Fragment fragment, LiveParams params) {
        if (fragment == null || fragment.getContext() == null || params == null) {
            return;
        }
        Intent intent = liveIntent(fragment.getContext(), params);
        // Started through the fragment, so the result comes to the fragment's onActivityResult.
        if (params.getRequestCode() > 0) {
            fragment.startActivityForResult(intent, params.getRequestCode());
        } else {
            fragment.startActivity(intent);
        }
    }

    /**
     * Each of these names calls the Context form of startLive and behaves exactly like it.
     */
    public static void launch(Context context, LiveParams params) {
        startLive(context, params);
    }

    public static void launchLive(Context context, LiveParams params) {
        startLive(context, params);
    }

    public static void launchLiveRoom(Context context, LiveParams params) {
        startLive(context, params);
    }

    public static void openLive(Context context, LiveParams params) {
        startLive(context, params);
    }

    public static void openLiveRoom(Context context, LiveParams params) {
        startLive(context, params);
    }

    public static void toLiveDetails(Context context, LiveParams params) {
        startLive(context, params);
    }

    public static void startLiveDetail(Context context, LiveParams params) {
        startLive(context, params);
    }

    /**
     * Reopens the given match page (same screen class) with the match and what was playing.
     */
    public static void startMatchLive(Activity activity, MatchLiveParams params) {
        if (activity == null || params == null) {
            return;
        }
        // The caller's own class is started again, with no extra flags since the caller is an
        // Activity.
        activity.startActivity(matchIntent(activity, activity.getClass(), params));
    }

    /**
     * Opens the page of the match's sport (1 football, 2 basketball, 3 baseball, 5 tennis).
     */
    public static void startMatchLiveDetail(Context context, MatchLiveParams params) {
        if (context == null || params == null) {
            return;
        }
        Class<? extends Activity> page;
        switch (params.getSportId()) {
            case 2:
                page = BasketballMatchActivity.class;
                break;
            case 3:
                page = BaseballMatchActivity.class;
                break;
            case 5:
                page = TennisballMatchActivity.class;
                break;
            // Any id other than 2, 3 or 5, including 1 and unknown ones, opens JytyFbActivity.
            default:
                page = JytyFbActivity.class;
                break;
        }
        Intent intent = matchIntent(context, page, params);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private static Intent matchIntent(Context context, Class<?> page, MatchLiveParams params) {
        Intent intent = new Intent(context, page);
        // The match id travels twice: on its own under "matchId" and inside params.
        intent.putExtra("matchId", params.getMatchId());
        intent.putExtra(ParamsUtil.KEY_PARAMS, params);
        return intent;
    }
}
