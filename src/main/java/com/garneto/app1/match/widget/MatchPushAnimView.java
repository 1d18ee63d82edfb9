/*
 * Displays queued match push events as stacked cards that shrink and fly away. addEvents appends
 * to a FIFO queue and, when the queue was empty, posts showNextEvent on a Handler. showNextEvent
 * shows the head card, removes it from the queue, and re-posts itself every 500 ms until the queue
 * runs dry. Each card is built by createEventView, which also starts that card's exit animation.
 * showEvent keeps at most four cards, points the container's click at the newest event's detail
 * screen, and plays sound or vibration when settings allow and the app is in the foreground.
 * release empties the queue and drops the handler.
 */
package com.garneto.app1.match.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.github.zalsabex.support.content.res.SkinCompatResources;
import com.garneto.app1.baselib.data.AchieveEnum;
import com.garneto.app1.baselib.data.MatchEnum;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.common.baseapp.AppContext;
import com.garneto.app1.common.utils.OnMultiClickListener;
import com.garneto.app1.manager.MatchNoticeManager;
import com.garneto.app1.match.R;
import com.garneto.app1.match.model.MatchPushEvent;
import com.garneto.app1.match.ui.activity.CsDetailESportsActivity;
import com.garneto.app1.match.ui.activity.DotaDetailESportsActivity;
import com.garneto.app1.match.ui.activity.KogDetailESportsActivity;
import com.garneto.app1.match.ui.activity.LolDetailESportsActivity;
import com.garneto.app1.match.util.MatchUtil;

import java.util.ArrayList;
import java.util.List;

public class MatchPushAnimView extends FrameLayout {

    private LinearLayout contentLayout;
    /**
     * FIFO queue of pending events; the head is index 0.
     */
    private List<MatchPushEvent> eventQueue;
    private Handler handler;
    /**
     * A single runnable instance is kept so removeCallbacks can cancel exactly the pending step.
     */
    private Runnable nextEventTask;
    /**
     * Kept for starting detail activities from the click listener.
     */
    private Context context;

    public MatchPushAnimView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public MatchPushAnimView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public MatchPushAnimView(Context context, @Nullable AttributeSet attrs,
                             int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    /**
     * The side with team 1 counts as host, and any other value counts as away. The opposite side's
     * name and score are dimmed to half-opaque white. The exit animation starts here, before the
     * view is attached, so its 3500 ms delay counts from creation.
     */
    private View createEventView(MatchPushEvent event) {
        View eventView = View.inflate(getContext(), R.layout.y_i, null);
        ImageView iconView = (ImageView) eventView.findViewById(R.id.iv_anim_match_logo);
        TextView hostNameView = (TextView) eventView.findViewById(R.id.tv_anim_host_name);
        TextView awayNameView = (TextView) eventView.findViewById(R.id.tv_anim_away_name);
        TextView hostScoreView = (TextView) eventView.findViewById(R.id.tv_anim_host_score);
        TextView awayScoreView = (TextView) eventView.findViewById(R.id.tv_anim_away_score);
        ImageView eventIconView = (ImageView) eventView.findViewById(R.id.iv_anim_event_icon);
        TextView eventNameView = (TextView) eventView.findViewById(R.id.tv_anim_event_name);
        TextView eventTeamView = (TextView) eventView.findViewById(R.id.tv_anim_event_team);
        TextView firstGetView = (TextView) eventView.findViewById(R.id.tv_anim_first_get);
        LinearLayout rootLay = (LinearLayout) eventView.findViewById(R.id.ll_root);
        ImageView ivff1 = (ImageView) eventView.findViewById(R.id.iv_anim_1);
        ImageView ivff2 = (ImageView) eventView.findViewById(R.id.iv_anim_2);

        //换肤
        rootLay.setBackground(SkinCompatResources.getDrawable(getContext(), R.drawable.e_hn));
        ivff1.setImageDrawable(SkinCompatResources.getDrawable(getContext(), R.drawable.n_y3));
        ivff2.setImageDrawable(SkinCompatResources.getDrawable(getContext(), R.drawable.n_y3));
        firstGetView.setTextColor(SkinCompatResources.getColor(getContext(), R.color.color_skin_push));

        hostNameView.setText(event.getHostName());
        awayNameView.setText(event.getAwayName());
        hostScoreView.setText(String.valueOf(event.getHostScore()));
        awayScoreView.setText(String.valueOf(event.getAwayScore()));

        int matchType = event.getMatchType();
        int eventType = event.getType();
        int eventSide = event.getTeam();

        MatchEnum matchEnum = MatchEnum.typeOfValue(event.getMatchType());

        // Match types outside these four leave the icon as inflated.
        switch (matchEnum) {
            case DOTA:
                iconView.setImageResource(R.drawable.e_05);
                break;
            case CS:
                iconView.setImageResource(R.drawable.e_0v);
                break;
            case LOL:
                iconView.setImageResource(R.drawable.e_0l);
                break;
            case KOG:
                iconView.setImageResource(R.drawable.e_0h);
                break;
        }

        // A non-positive resource id hides the event icon instead of setting an image.
        int eventIconResId = MatchUtil.getAchieveLargeIconRes(matchType, eventType);
        if (eventIconResId <= 0) {
            eventIconView.setVisibility(GONE);
        } else {
            eventIconView.setImageResource(eventIconResId);
        }
        eventNameView.setText(AchieveEnum.getDesc(eventType));
        if (eventSide == 1) {
            eventTeamView.setText(event.getHostName());
            awayNameView.setTextColor(0x80FFFFFF);
            awayScoreView.setTextColor(0x80FFFFFF);
        } else {
            eventTeamView.setText(event.getAwayName());
            hostNameView.setTextColor(0x80FFFFFF);
            hostScoreView.setTextColor(0x80FFFFFF);
        }
        startExitAnimation(eventView);
        return eventView;
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.r_y, this, true);
        contentLayout = (LinearLayout) findViewById(R.id.ll_anim_content);
        // Animates cards as they are added and removed from the container.
        contentLayout.setLayoutTransition(new LayoutTransition());

        eventQueue = new ArrayList<>();
        // The no-argument Handler binds to the looper of the thread that constructs the view.
        handler = new Handler();
        nextEventTask = this::showNextEvent;
    }

    /**
     * The card is shown before the head is removed. The chain stops when the queue is empty, so a
     * later addEvents on an empty queue must restart it.
     */
    private void showNextEvent() {
        if (eventQueue == null || eventQueue.isEmpty()) {
            return;
        }

        MatchPushEvent nextEvent = eventQueue.get(0);
        showEvent(nextEvent);
        eventQueue.remove(0);

        handler.postDelayed(nextEventTask, 500);
    }

    /**
     * MediaPlayer.create returns null when it cannot prepare the sound, hence the check; the
     * player releases itself on completion.
     */
    private void playGoalSound() {
        try {
            MediaPlayer mediaPlayer = MediaPlayer.create(AppUtils.getContext(), R.raw.f_goal_);
            if (mediaPlayer != null) {
                mediaPlayer.setOnCompletionListener(MediaPlayer::release);
                mediaPlayer.start();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * After a 3500 ms delay, the set scales X to 0.3 and moves the card up 400 px over 400 ms,
     * then removes it from contentLayout. The set is stored in the view's tag so showEvent can
     * cancel it when evicting the card early.
     */
    private void startExitAnimation(final View view) {
        ObjectAnimator scaleX =
                ObjectAnimator.ofFloat(view, "scaleX", 0.3f);
        ObjectAnimator translationY =
                ObjectAnimator.ofFloat(view, "translationY", -400f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setStartDelay(3500);
        animatorSet.setDuration(400);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (contentLayout != null) {
                    contentLayout.removeView(view);
                }
            }
        });
        animatorSet.playTogether(scaleX, translationY);
        animatorSet.start();

        view.setTag(animatorSet);
    }

    private void showEvent(MatchPushEvent event) {
        if (event == null) {
            return;
        }
        if (contentLayout == null) {
            return;
        }
        View eventView = createEventView(event);
        // Caps the stack at four cards. Example: with A, B, C and D shown, E arrives, so A is
        // removed and its animation cancelled, leaving B, C, D and E.
        if (contentLayout.getChildCount() >= 4) {
            View firstView = contentLayout.getChildAt(0);
            contentLayout.removeView(firstView);

            Object animTag = firstView.getTag();
            if (animTag instanceof AnimatorSet) {
                ((AnimatorSet) animTag).cancel();
            }
        }
        contentLayout.addView(eventView);

        // The listener sits on the whole container and is replaced for each event, so any tap
        // opens the most recent event's match. Unknown match types open nothing.
        // FLAG_ACTIVITY_NEW_TASK allows startActivity from a Context that is not an Activity.
        contentLayout.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                Intent intent = null;

                if (event.getMatchType() == MatchEnum.CS.code) {
                    intent = new Intent(context, CsDetailESportsActivity.class);
                } else if (event.getMatchType() == MatchEnum.DOTA.code) {
                    intent = new Intent(context, DotaDetailESportsActivity.class);
                } else if (event.getMatchType() == MatchEnum.KOG.code) {
                    intent = new Intent(context, KogDetailESportsActivity.class);
                } else if (event.getMatchType() == MatchEnum.LOL.code) {
                    intent = new Intent(context, LolDetailESportsActivity.class);
                }

                if (intent != null) {
                    intent.putExtra("matchId", event.getMatchId());
                    intent.putExtra("battleId", "");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            }
        });
        //app在前台才提醒
        if (!AppContext.isFront()) {
            return;
        }

        if (MatchNoticeManager.isSoundType()) {
            playGoalSound();
        }

        if (MatchNoticeManager.isVibrate()) {
            vibrateDevice();
        }
    }

    /**
     * Vibrates for 300 ms. Any exception, including a null system service, is caught and printed.
     */
    @SuppressLint("MissingPermission")
    private void vibrateDevice() {
        try {
            Vibrator vibrator =
                    (Vibrator) AppUtils.getContext().getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(300);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A post is scheduled only when the queue goes from empty to one item, so a running chain
     * absorbs the rest. Example: from empty, adding a, b and c schedules one post; a shows at
     * about 500 ms, b at 1000 and c at 1500. After release, the null handler makes this a no-op.
     */
    public void addEvents(List<MatchPushEvent> events) {
        if (events == null || events.isEmpty() || eventQueue == null || handler == null
                || nextEventTask == null) {
            return;
        }

        for (MatchPushEvent event : events) {
            eventQueue.add(event);
            if (eventQueue.size() == 1) {
                handler.removeCallbacks(nextEventTask);
                handler.postDelayed(nextEventTask, 500);
            }
        }
    }

    /**
     * Cards already on screen keep their exit animations. Nulling the handler and the task makes
     * later addEvents calls return early.
     */
    public void release() {
        if (eventQueue != null) {
            eventQueue.clear();
        }
        if (handler != null) {
            handler.removeCallbacks(nextEventTask);
            handler = null;
            nextEventTask = null;
        }
    }
}
