/*
 * Turns live match pushes into on-screen pop-ups, sounds and vibration. The football handlers
 * cache the newest score, card or corner data in FootballPushManager, drop repeats and anything
 * the settings filter out, and queue the rest as PopAnimationBean items. A 600 ms RxJava timer
 * shows one queued item per tick through startAnimation. startAnimation checks that the app is in
 * front and that the match may show, then builds a pooled view inside an overlay FrameLayout
 * attached to the activity's decor view. At most three pop-ups are tracked as shown: older ones
 * shift, the oldest fades out when a fourth arrives, and each one dismisses itself after 3 or 5
 * seconds and returns to the pool. Basketball, tennis and baseball updates only refresh
 * soft-referenced per-match caches and ring or vibrate, and the judge methods compare incoming
 * numbers against those caches.
 */
package com.garneto.app1.score.ui.match.scorelist.ui.anima;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.zalsabex.support.content.res.SkinCompatResources;
import com.garneto.app1.baselib.constant.RouterIntent;
import com.garneto.app1.baselib.data.UserInfo;
import com.garneto.app1.baselib.repository.FollowedRepository;
import com.garneto.app1.baselib.utils.ActivityHelper;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.utils.ViewUtils;
import com.garneto.app1.common.api.BaseHttpApi;
import com.garneto.app1.common.baseapp.AppContext;
import com.garneto.app1.common.baseapp.BaseApplication;
import com.garneto.app1.common.im.entity.EventBean;
import com.garneto.app1.common.im.entity.PsScore;
import com.garneto.app1.common.im.entity.ScoreBean;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.common.utils.OnMultiClickListener;
import com.garneto.app1.common.utils.SpUtil;
import com.garneto.app1.common.widget.Selector;
import com.garneto.app1.score.IScoreHelper;
import com.garneto.app1.score.R;
import com.garneto.app1.score.common.utils.SimpleAnimationListener;
import com.garneto.app1.score.common.utils.Utils;
import com.garneto.app1.score.ui.detail.activity.JytyFbActivity;
import com.garneto.app1.score.ui.match.manager.FootballDataManager;
import com.garneto.app1.score.ui.match.manager.FootballPushManager;
import com.garneto.app1.score.ui.match.manager.MatchHomeDataManager;
import com.garneto.app1.score.ui.match.score.football.ScoreFootballSetActivity;
import com.garneto.app1.score.ui.match.score.widget.PenetrateFrameLayout;
import com.garneto.app1.score.ui.match.scorelist.vm.ScoreListUtil;
import com.garneto.app1.score.utils.Constants;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.TimeUnit;

/**
 * One instance owns a single overlay FrameLayout, the queue of pending pop-ups and the list of
 * views on screen. The drain timer delivers its ticks on the Android main thread, where all the
 * view work below happens.
 */
public class ScoreAnimationHelperFoot implements IScoreHelper {
    /**
     * Activity whose decor view hosts rootView and whose context resolves skin drawables.
     * switchActivity replaces it, while the activity field keeps the constructor's activity.
     */
    private Activity activityRecord;

    /**
     * Per-match baseball scores keyed by matchId. The garbage collector may clear soft references
     * under memory pressure, and readers then treat the match as uncached.
     */
    private Map<Integer, SoftReference<PsScore>> matchBaseball;//棒球比分缓存

    /**
     * 开关
     */
    private boolean openAnimation = true;
    /**
     * goalVibration, redVoice, redVibration and goalVoice are reloaded from SpUtil at the start of
     * each startAnimation call, so these initial values only matter before the first pop-up.
     */
    private boolean goalVibration = true;
    private boolean redVoice = true;
    private boolean redVibration = true;
    private String goalVoice;

    /**
     * 弹框
     */
    private FrameLayout rootView;
    /**
     * Activity from the constructor. It launches ScoreFootballSetActivity and match pages and is
     * passed to the entry and shift animators; switchActivity does not change it.
     */
    private Activity activity;
    /**
     * Pop-up views currently shown, oldest at index 0. addView appends and trims from the front,
     * and each auto-dismiss callback removes its own view.
     */
    private List<View> viewList = new LinkedList<>();
    private int maxLength = 3;
    /**
     * True from interval() until cancel(). Together with mDisposable it keeps a second timer from
     * starting while one is running.
     */
    private boolean startAnimation = false;

    /**
     * Subscription of the running drain timer, set in onSubscribe and nulled by cancel.
     */
    private Disposable mDisposable;
    /**
     * Milliseconds between timer ticks; each tick shows at most one queued pop-up.
     */
    private final int INTERVAL_TIME = 600;

    private long lastSycnTime = 0;
    /**
     * Length in milliseconds of the fade-and-shrink exit animation in disappear.
     */
    private long duration = 400;

    private int bottomHeight = 76;

    /**
     * Pending pop-ups; adding and polling go through the synchronized methods.
     */
    private Queue<PopAnimationBean> popAnimationBeans = new LinkedList<>();

    private PenetrateFrameLayout.TouchEventListener touchListener = event -> false;

    /**
     * Pool of pop-up views. disappear returns views here after the exit animation so later pop-ups
     * reuse them, which is why each builder resets every field it touches.
     */
    private ViewPool mViewPool;
    /**
     * Set by the first initSetting call that finds both containers; only that first pop-up shows
     * the settings panel.
     */
    private boolean hasShowHint = false;

    private ViewGroup decorView;

    /**
     * Inflates the overlay with no parent and attaches it to the decor view at once, so it exists
     * from construction on. The pool is given the activity's inflater and R.layout.k_8o for pop-up
     * views.
     */
    public ScoreAnimationHelperFoot(Activity activity) {
        decorView = ViewUtils.Companion.getDecorView(activity);
        rootView = (FrameLayout) activity.getLayoutInflater()
                .inflate(R.layout.k_38, null);
        decorView.addView(rootView);

        matchBaseball = new HashMap<>();

        this.activity = activity;
        this.activityRecord = activity;
        mViewPool = new AnimatorViewPool(activity.getLayoutInflater(), R.layout.k_8o);
    }

    @Override
    public void switchActivity(Activity activity) {
        // The same activity is a no-op, so repeated calls don't detach and reattach the overlay.
        if (this.activityRecord == activity) return;
        this.activityRecord = activity;

        if (this.decorView != null) {
            // Detaching first is required because a view that already has a parent cannot be added
            // to another ViewGroup; addView would throw IllegalStateException.
            if (this.rootView != null && this.decorView.indexOfChild(this.rootView) >= 0) {
                this.decorView.removeView(this.rootView);
            }
        }
        this.decorView = ViewUtils.Companion.getDecorView(activity);
        // rootView is reused across activities, so pop-ups inside it move along with it. It is
        // only inflated again if it is null.
        if (this.rootView == null) {
            rootView = (FrameLayout) activity.getLayoutInflater()
                    .inflate(R.layout.k_38, null);
        }
        this.decorView.addView(rootView);
    }

    /**
     * 加弹框
     */
    private synchronized void addPopAnimation(PopAnimationBean popAnimationBean) {
        popAnimationBeans.add(popAnimationBean);
    }

    /**
     * 限制最多3条
     */
    private void addView(View childView) {
        // The existing pop-ups are shifted before the new one joins the list, so the new view is
        // not animated as an old one.
        animatorOldView();
        viewList.add(childView);
        int childSum = viewList.size();
        // Trims from the front. Example: with three views shown, a fourth gives childSum 4 and
        // removeSum 1, so the oldest view at index 0 is removed and animated out.
        if (childSum > maxLength) {
            int removeSum = childSum - maxLength;
            for (; removeSum > 0; --removeSum) {
                View oldView = viewList.remove(0);
                disappear(oldView);
            }
        }
    }

    /**
     * 老View动画，为了新view有出场动画效果
     */
    private void animatorOldView() {
        // The copy is reversed so index 0 is the newest existing view, and
        // AnimationViewUtils.animator receives that position. With views [A, B, C] and C newest, C
        // gets 0, B gets 1 and A gets 2.
        List<View> animatorList = new ArrayList<>();
        animatorList.addAll(viewList);
        Collections.reverse(animatorList);

        int animatorSize = animatorList.size();
        for (int i = 0; i < animatorSize; i++) {
            View view = animatorList.get(i);
            AnimationViewUtils.animator(view, i, activity);
        }
    }

    /**
     * 取消倒计时
     */
    private void cancel() {
        // Clearing the flag and nulling mDisposable lets the next push start a fresh timer through
        // interval().
        startAnimation = false;
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
            mDisposable = null;
        }
    }

    /**
     * Returns true when the given total is higher than the cached one or nothing is cached, and
     * false when the cache holds an equal or higher total. Example: a cached totalScore of 2 with
     * totalScore 3 gives true, and with 2 gives false. sportType 1 reads FootballPushManager (red
     * cards when isCard, otherwise scores); 2, 5 and 3 read the basketball, tennis and baseball
     * maps; any other type gives true.
     */
    public boolean judgeTotalScore(int totalScore, int matchId, int sportType, boolean isCard) {
        boolean isOver = true;
        if (sportType == 1) {
            if (isCard) {
                EventBean eventBean = FootballPushManager.getInstance().getRedCards(matchId);
                if (eventBean != null) {
                    // For cards the comparison uses totalNum, which yellowAndRedNotifyNoView sets
                    // to homeNum + awayNum.
                    if (eventBean.totalNum < totalScore) {
                        isOver = true;
                    } else {
                        isOver = false;
                    }
                }
                return isOver;
            }

            PsScore psScore = FootballPushManager.getInstance().getPushScore(matchId);
            if (psScore != null) {
                if (psScore.totalScore < totalScore) {
                    isOver = true;
                } else {
                    isOver = false;
                }
            }
        } else if (sportType == 2) {
            // A soft reference whose referent was collected counts as uncached, so the default
            // true stands.
            SoftReference<PsScore> basketball = matchBasketball.get(matchId);
            if (basketball != null && basketball.get() != null) {
                if (basketball.get().totalScore < totalScore) {
                    isOver = true;
                } else {
                    isOver = false;
                }
            }
        } else if (sportType == 5) {
            SoftReference<PsScore> basketball = matchTennisball.get(matchId);
            if (basketball != null && basketball.get() != null) {
                if (basketball.get().totalScore < totalScore) {
                    isOver = true;
                } else {
                    isOver = false;
                }
            }
        } else if (sportType == 3) {
            SoftReference<PsScore> basketball = matchBaseball.get(matchId);
            if (basketball != null && basketball.get() != null) {
                if (basketball.get().totalScore < totalScore) {
                    isOver = true;
                } else {
                    isOver = false;
                }
            }
        }
        return isOver;
    }

    /**
     * Tells which side went up against the cache: 1 if homeNum exceeds the cached home value, else
     * 2 if awayNum exceeds the cached away value, else 0, including when nothing is cached. Home
     * is checked first, so if both rose the result is 1. Example: cached 1-1 with input 2-2 gives
     * 1, and input 1-2 gives 2.
     */
    public int judgeTotalScoreRecord(int homeNum, int awayNum, int matchId, int sportType, boolean isCard) {
        PsScore psScore = null;
        if (sportType == 1) {
            if (isCard) {
                EventBean eventBean = FootballPushManager.getInstance().getRedCards(matchId);
                if (eventBean != null) {
                    if (homeNum > eventBean.getHomeNum()) {
                        return 1;
                    } else if (awayNum > eventBean.getAwayNum()) {
                        return 2;
                    }
                }
                return 0;
            }

            psScore = FootballPushManager.getInstance().getPushScore(matchId);
        } else if (sportType == 2) {
            SoftReference<PsScore> basketball = matchBasketball.get(matchId);
            if (basketball != null && basketball.get() != null) {
                psScore = basketball.get();
            }
        } else if (sportType == 5) {
            SoftReference<PsScore> tennis = matchTennisball.get(matchId);
            if (tennis != null && tennis.get() != null) {
                psScore = tennis.get();
            }
        } else if (sportType == 3) {
            SoftReference<PsScore> ball = matchBaseball.get(matchId);
            if (ball != null && ball.get() != null) {
                psScore = ball.get();
            }
        }

        if (psScore != null) {
            if (homeNum > psScore.getHostTeamScore()) {
                return 1;
            } else if (awayNum > psScore.getGuestTeamScore()) {
                return 2;
            }
        }

        return 0;
    }

    /**
     * Decides whether a football pop-up may show for matchId. A followed match always passes.
     * Otherwise the main activity must be on top, the saved main tab must equal the application's
     * matchPosition, and the score list must be on page 1. The top task's activity then decides:
     * the main activity class passes, JytyFbActivity passes only when its detail match id equals
     * matchId, and anything else fails.
     */
    public boolean judgeUnAttFootballShow(int matchId) {
        // This 1 is passed as isContainsAttFootball's sportType argument.
        int loginType = 1;
        if (isContainsAttFootball(matchId, loginType)) {
            Log.d("judgeUnAttFootballShow", "1,matchId:" + matchId);
            return true;
        }

        // The empty then-branch means all three conditions must hold to go on; if any one is false
        // the method returns false.
        if (isMainActivityTop(activity)
                && SpUtil.getInt("KEY_MAIN_TBA_SELECTED", -1)
                == BaseApplication.getApplication().matchPosition
                && MatchHomeDataManager.getInstance().getSocreCurrPage() == 1) {
        } else {
            Log.d("judgeUnAttFootballShow", "2");
            return false;
        }

        ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        // Only the top task's top activity is examined; an empty list falls through to false.
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = am.getRunningTasks(1);
        if (runningTaskInfos.size() > 0) {
            ComponentName componentName = runningTaskInfos.get(0).topActivity;

            String activityClass = componentName.getClassName();
            if (activityClass.equals(AppContext.getApplication().getLoaderClassFactory().loadMainActivity())) {
                Log.d("judgeUnAttFootballShow", "3");
                return true;
            }

            if (JytyFbActivity.class.getName().equals(activityClass)) {
                if (FootballDataManager.getInstance().getDetailMatchId() == (matchId)) {
                    Log.d("judgeUnAttFootballShow", "4");
                    return true;
                } else {
                    Log.d("judgeUnAttFootballShow", "5");
                    return false;
                }
            }
        }
        Log.d("judgeUnAttFootballShow", "6");
        return false;
    }

    /**
     * Uses the logged-in user id when LoginManager has user info, otherwise the device id, and
     * leaves the other one null. It then asks FollowedRepository whether that identity follows the
     * match for the given sport type.
     */
    private boolean isContainsAttFootball(int matchId, int sportType) {
        String userId = null;
        String deviceId = null;
        UserInfo userInfo = LoginManager.getUserInfo();
        if (userInfo != null) {
            userId = BaseHttpApi.loadUserId();
        } else {
            deviceId = BaseHttpApi.getDeviceId();
        }
        if (FollowedRepository.isFollowed(userId, deviceId, String.valueOf(matchId),
                sportType)) {
            return true;
        }

        return false;
    }

    /**
     * True when ActivityHelper's top activity has the same class name as the top task's top
     * component, i.e. the two sources agree. A SecurityException from the system service is
     * printed and gives false, as does an empty task list.
     */
    private boolean isMainActivityTop(Context context) {
        try {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> runningTaskInfos = am.getRunningTasks(1);
            if (runningTaskInfos.size() > 0) {

                ComponentName componentName = runningTaskInfos.get(0).topActivity;


                System.out.println("isMainActivityTop-->topComponent:" + componentName.getClassName());
                System.out.println("isMainActivityTop-->loadMainActivity:" + AppContext.getApplication().getLoaderClassFactory().loadMainActivity());

                Activity activity = ActivityHelper.getTopActivity();

                System.out.println("isMainActivityTop-->topActivity:" + activity.getClass().getName());

                //判断栈顶Activity 和获取主Activity
                return activity.getClass().getName().equals(componentName.getClassName());
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * True only when the top task's top component is JytyFbActivity; a SecurityException or an
     * empty list gives false.
     */
    private boolean isFootballActivityTop(Context context) {
        try {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> runningTaskInfos = am.getRunningTasks(1);
            if (runningTaskInfos.size() > 0) {

                ComponentName componentName = runningTaskInfos.get(0).topActivity;


                String activityClass = componentName.getClassName();

                //判断栈顶Activity 和获取主Activity
                return JytyFbActivity.class.getName().equals(activityClass);
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        return false;
    }

    private void playCornerVibratorORSound(final EventBean eventBean) {
        // Vibration follows the f_cornerkick_warn preference, while the corner ring is played with
        // no check.
        final boolean goal_vibration = SpUtil.getBoolean("f_cornerkick_warn", false);

        if (goal_vibration) {
            AnimationViewUtils.startVibrator();
        }
        AnimationViewUtils.startRing(R.raw.f_goal_corners);
    }

    private void playYellowAndRedVibratorORSound(final EventBean eventBean) {

        if (redVibration) {
            AnimationViewUtils.startVibrator();
        }
        if (redVoice) {
            AnimationViewUtils.startRing(R.raw.f_goal_redcard);
        }
    }

    /**
     * Vibration follows goalVibration. The ring is looked up from goalVoice, and a lookup result
     * of 0 plays nothing.
     */
    private void playFootballVibratorORSound(final PsScore eventBean, boolean isGoalVoice) {
        if (goalVibration) {
            AnimationViewUtils.startVibrator();
        }
        String currectVoice = goalVoice;
        int voice = AnimationViewUtils.getScoreVoiceByType(currectVoice);
        if (voice != 0) {
            AnimationViewUtils.startRing(voice);
        }
    }

    /**
     * 开始弹屏
     */
    private void startAnimation() {
        // The item is polled before the foreground and full-screen checks. An item taken while the
        // app is in the background or in full screen is therefore dropped, not retried.
        final PopAnimationBean tuple2 = getPopAnimation();
        if (!AppContext.isFront()) {
            return;
        }
        if (AnimationViewUtils.isFullScreen()) {
            return;
        }

        if (tuple2 != null) {
            try {
                // Settings are read fresh for each pop-up, so changes made in the settings screen
                // apply to the next one.
                goalVoice = SpUtil.getString("FOOTBALL_GET_SCORE_VOICE_TYPE", "Voice_Default");
                goalVibration = SpUtil.getBoolean("FOOTBALL_GOAL_VIBRATION",
                        Constants.ScoreSetConstant.Companion.getGoal_vibration());
                redVoice = SpUtil.getBoolean("FOOTBALL_RED_VOICE",
                        Constants.ScoreSetConstant.Companion.getRed_voice());
                redVibration = SpUtil.getBoolean("FOOTBALL_RED_VIBRATION",
                        Constants.ScoreSetConstant.Companion.getRed_vibration());
                // PsScore items are goals. EventBean items show only when eventType is 22, so
                // other event beans taken from the queue produce no pop-up and no sound.
                if (tuple2.data instanceof PsScore) {
                    // A failed visibility check returns before both the view and the sound, so
                    // they are skipped together.
                    if (!judgeUnAttFootballShow(((PsScore) tuple2.data).getMatchId())) {
                        return;
                    }
                    executeFootballScorePopAnimation(((PsScore) tuple2.data), tuple2.isHost);
                    playFootballVibratorORSound(((PsScore) tuple2.data), tuple2.isHost);
                } else if (tuple2.data instanceof EventBean) {
                    if (((EventBean) tuple2.data).eventType == 22) {
                        if (!judgeUnAttFootballShow(((EventBean) tuple2.data).getMatchId())) {
                            return;
                        }
                        executeYellowAndRedPopAnimation((EventBean) tuple2.data);
                        playYellowAndRedVibratorORSound(((EventBean) tuple2.data));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns null on an empty queue. poll would do the same; the check only makes it explicit.
     */
    private synchronized PopAnimationBean getPopAnimation() {
        if (popAnimationBeans.isEmpty()) {
            return null;
        }
        return popAnimationBeans.poll();
    }

    private PsScore getPushScore(int matchId) {
        return FootballPushManager.getInstance().getPushScore(matchId);
    }

    /******************************excuse弹框********************************************/
    /**
     * 角球弹屏
     */
    private void executeCornerKickPopAnimation(final EventBean eventBean) {
        // Builds a corner pop-up from the pool; nothing happens if the pool returns null.
        if (eventBean == null) {
            return;
        }
        View view = mViewPool.get();
        if (view != null) {
            TextView soccerReFreshTv = view.findViewById(R.id.vsa_matchTimeTv);

            TextView tvHint = view.findViewById(R.id.iv_score_frame_hint);
            TextView tvType = view.findViewById(R.id.iv_score_frame_type);

            TextView tvHostTeamName = view.findViewById(R.id.hostTeamNameTv);
            ImageView indicator_1 = view.findViewById(R.id.iv_indicator_1);
            TextView tvHostScore = view.findViewById(R.id.vsaHostScoreTv);

            TextView tvGuestTeam = view.findViewById(R.id.guestTeamNameTv);
            ImageView indicator_2 = view.findViewById(R.id.iv_indicator_2);
            TextView tvGuestScore = view.findViewById(R.id.vsaGuestScoreTv);

            int language = Constants.ScoreSetConstant.Companion.getMatch_language();

            initSetting(view);

            indicator_1.setVisibility(eventBean.team == 1 ? View.VISIBLE : View.INVISIBLE);
            indicator_2.setVisibility(eventBean.team == 1 ? View.INVISIBLE : View.VISIBLE);

            // N is homeNum + awayNum, e.g. 3 and 2 give 5. getBigText enlarges the last two
            // characters, here the corner label.
            tvHint.setText(getBigText("全场第 " + (eventBean.homeNum + eventBean.awayNum) + " 粒 角球"));

            tvType.setBackgroundResource(R.mipmap.a_w);
            tvType.setText("");
            // A pooled view may come from a goal or red-card pop-up: show the hint and score rows.
            tvHint.setVisibility(View.VISIBLE);
            ((TextView) view.findViewById(R.id.iv_score_frame_hint_type)).setText("");
            view.findViewById(R.id.rl_score_frame_hint_container).setVisibility(View.VISIBLE);
            view.findViewById(R.id.rl_host_away_score_container).setVisibility(View.VISIBLE);

            tvHostScore.setText(String.valueOf(eventBean.homeNum));
            tvGuestScore.setText(String.valueOf(eventBean.awayNum));
            tvHostTeamName.setText(Utils.getName(language, eventBean.homeTeamName, eventBean.tcHostTeamName, eventBean.enHomeTeamName,
                    1, 1));
            tvGuestTeam.setText(Utils.getName(language, eventBean.awayTeamName, eventBean.tcAwayTeamName, eventBean.enAwayTeamName,
                    1, 1));

            AnimationViewUtils.setTime(eventBean.occurTime, eventBean.matchTime, soccerReFreshTv);
            rootView.addView(view);

            AnimationViewUtils.startEntryAnimator(view, tvType, false, activity, eventBean.matchId, 1);

            // Each showing gets a fresh token under the vsa_matchTimeTv tag key, and disappear
            // sets that tag to null. If this view is dismissed early and then reused, the stale
            // 3-second callback finds a different tag and does nothing.
            final Object token = new Object();
            view.setTag(R.id.vsa_matchTimeTv, token);
            AppUtils.postDelayed(() -> {
                if (view.getTag(R.id.vsa_matchTimeTv) != token) {
                    return;
                }
                // The view is removed from viewList first, so a later addView trim does not
                // animate it out a second time.
                viewList.remove(view);
                disappear(view);
            }, 3000);
            addView(view);
        }
    }

    /**
     * 红黄牌弹框
     */
    public void executeYellowAndRedPopAnimation(final EventBean eventBean) {
        // Builds a card pop-up from the pool; it dismisses itself after 3 seconds through the same
        // token check as corners.
        if (eventBean == null) {
            return;
        }
        View view = mViewPool.get();
        if (view != null) {
            TextView soccerReFreshTv = view.findViewById(R.id.vsa_matchTimeTv);

            View hintLayout = view.findViewById(R.id.rl_score_frame_hint_container);
            TextView tvHint = view.findViewById(R.id.iv_score_frame_hint);
            TextView tvHintType = view.findViewById(R.id.iv_score_frame_hint_type);

            TextView tvType = view.findViewById(R.id.iv_score_frame_type);

            View scoreLayout = view.findViewById(R.id.rl_host_away_score_container);
            TextView tvHostTeamName = view.findViewById(R.id.hostTeamNameTv);
            ImageView indicator_1 = view.findViewById(R.id.iv_indicator_1);
            TextView tvHostScore = view.findViewById(R.id.vsaHostScoreTv);

            TextView tvGuestTeam = view.findViewById(R.id.guestTeamNameTv);
            ImageView indicator_2 = view.findViewById(R.id.iv_indicator_2);
            TextView tvGuestScore = view.findViewById(R.id.vsaGuestScoreTv);

            initSetting(view);

            indicator_1.setVisibility(eventBean.team == 1 ? View.VISIBLE : View.INVISIBLE);
            indicator_2.setVisibility(eventBean.team == 1 ? View.INVISIBLE : View.VISIBLE);

            // For a red card the hint row shows the card count and the score row is hidden; e.g.
            // homeNum 1 and awayNum 1 give "全场第 2张" with "2张" enlarged. Other event types show the
            // counts in the score row instead.
            if (eventBean.eventType == 22) {//红牌
                hintLayout.setVisibility(View.VISIBLE);
                tvHint.setVisibility(View.VISIBLE);
                scoreLayout.setVisibility(View.GONE);
                tvType.setBackgroundResource(R.mipmap.i_d);
                tvHint.setText(getBigText("全场第 " + (eventBean.homeNum + eventBean.awayNum) + "张"));
                tvHintType.setText("红牌");
            } else {
                hintLayout.setVisibility(View.GONE);
                scoreLayout.setVisibility(View.VISIBLE);
                tvHostScore.setText(String.valueOf(eventBean.homeNum));
                tvGuestScore.setText(String.valueOf(eventBean.awayNum));
            }
            int language = Constants.ScoreSetConstant.Companion.getMatch_language();
            tvHostTeamName.setText(Utils.getName(language, eventBean.homeTeamName, eventBean.tcHostTeamName, eventBean.enHomeTeamName,
                    1, 1));
            tvGuestTeam.setText(Utils.getName(language, eventBean.awayTeamName, eventBean.tcAwayTeamName, eventBean.enAwayTeamName,
                    1, 1));

            AnimationViewUtils.setTime(eventBean.occurTime, eventBean.matchTime, soccerReFreshTv);
            rootView.addView(view);

            // false selects the non-goal entry animation; footballScore passes true.
            AnimationViewUtils.startEntryAnimator(view, tvType, false, activity, eventBean.matchId, 1);

            final Object token = new Object();
            view.setTag(R.id.vsa_matchTimeTv, token);
            AppUtils.postDelayed(() -> {
                if (view.getTag(R.id.vsa_matchTimeTv) != token) {
                    return;
                }
                viewList.remove(view);
                disappear(view);
            }, 3000);
            addView(view);

            // Set after initSetting, so this match-opening listener replaces the empty click
            // consumer that initSetting may have put on the header.
            view.findViewById(R.id.rl_hint_top_layout).setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    RouterIntent.openMatchActivity(activity, eventBean.matchId, 1);
                }
            });
        }
    }

    /**
     * 足球弹屏
     */
    public void executeFootballScorePopAnimation(final PsScore eventBean, boolean isHost) {
        // Goal pop-up. Unlike cards and corners, it stays for 5 seconds before its token-guarded
        // dismissal.
        if (eventBean == null) {
            return;
        }
        View view = mViewPool.get();
        if (view != null) {
            footballScore(eventBean, isHost, view);
            final Object token = new Object();
            view.setTag(R.id.vsa_matchTimeTv, token);
            AppUtils.postDelayed(() -> {
                if (view.getTag(R.id.vsa_matchTimeTv) != token) {
                    return;
                }
                viewList.remove(view);
                disappear(view);
            }, 5000);
            addView(view);
        }
    }

    @SuppressLint("InflateParams")
    private void footballScore(final PsScore eventBean, boolean isHost, View view) {
        if (eventBean == null) {
            return;
        }

        TextView soccerReFreshTv = view.findViewById(R.id.vsa_matchTimeTv);

        TextView tvHint = view.findViewById(R.id.iv_score_frame_hint);
        TextView tvType = view.findViewById(R.id.iv_score_frame_type);
        TextView tvHostTeamName = view.findViewById(R.id.hostTeamNameTv);
        ImageView indicator_1 = view.findViewById(R.id.iv_indicator_1);
        TextView tvHostScore = view.findViewById(R.id.vsaHostScoreTv);

        TextView tvGuestTeam = view.findViewById(R.id.guestTeamNameTv);
        ImageView indicator_2 = view.findViewById(R.id.iv_indicator_2);
        TextView tvGuestScore = view.findViewById(R.id.vsaGuestScoreTv);

        ImageView lineIv = view.findViewById(R.id.iv_score_tankuang_line);

        // Resolved through the skin library with activityRecord, so the line follows the current
        // activity's skin.
        Drawable bgScoreLine = SkinCompatResources.getDrawable(activityRecord, R.drawable.n_mq);
        lineIv.setBackground(bgScoreLine);

        initSetting(view);
        //解决View重用引起的
        TextView tvHintType = view.findViewById(R.id.iv_score_frame_hint_type);
        tvHintType.setText("");
        tvType.setBackgroundResource(R.mipmap.a_z);
        tvType.setText("");

        indicator_1.setVisibility(isHost ? View.VISIBLE : View.INVISIBLE);
        indicator_2.setVisibility(isHost ? View.INVISIBLE : View.VISIBLE);

        int language = Constants.ScoreSetConstant.Companion.getMatch_language();
        tvHostTeamName.setText(Utils.getName(language, eventBean.hostTeamName, eventBean.tcHostTeamName, eventBean.enHostTeamName, 1, 1));
        tvGuestTeam.setText(Utils.getName(language, eventBean.guestTeamName, eventBean.tcGuestTeamName, eventBean.enGuestTeamName, 1, 1));

        tvHostScore.setText(String.valueOf(eventBean.hostTeamScore));
        tvGuestScore.setText(String.valueOf(eventBean.guestTeamScore));

        AnimationViewUtils.setTime(eventBean.timePlayed, eventBean.matchTime, soccerReFreshTv);

        tvHint.setVisibility(View.GONE);
        view.findViewById(R.id.rl_score_frame_hint_container).setVisibility(View.GONE);
        view.findViewById(R.id.rl_host_away_score_container).setVisibility(View.VISIBLE);

        rootView.addView(view);
        AnimationViewUtils.startEntryAnimator(view, tvType, true, activity, eventBean.matchId, 1);
    }

    /**
     * 弹框隐藏动画
     */
    private void disappear(View view) {
        // Clearing the token tag first stops any pending auto-dismiss callback from acting on this
        // view once it is reused.
        view.clearAnimation();
        view.setTag(R.id.vsa_matchTimeTv, null);
        ObjectAnimator AlphaAnimator = ObjectAnimator.ofFloat(view, "alpha", 1f, 0.2f);
        ObjectAnimator ScaleXAnimator = ObjectAnimator.ofFloat(view, "scaleX", 1f, 0.6f);
        ObjectAnimator ScaleYAnimator = ObjectAnimator.ofFloat(view, "scaleY", 1f, 0.6f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(AlphaAnimator, ScaleXAnimator, ScaleYAnimator);
        // Alpha 1 to 0.2 and scale 1 to 0.6 run together over duration (400 ms).
        animatorSet.setDuration(duration);

        animatorSet.start();
        // End and cancel share the same teardown: reset transforms, detach from rootView and
        // return the view to the pool. Nulling viewAnimation makes the teardown run at most once
        // per view, even if both callbacks fire.
        animatorSet.addListener(new SimpleAnimationListener(view) {
            @Override
            public void onAnimationEnd(@Nullable Animator animation) {
                if (viewAnimation != null) {
                    clearView(viewAnimation);
                    rootView.removeView(viewAnimation);
                    mViewPool.recycle(viewAnimation);
                    viewAnimation = null;
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                if (viewAnimation != null) {
                    clearView(viewAnimation);
                    rootView.removeView(viewAnimation);
                    mViewPool.recycle(viewAnimation);
                    viewAnimation = null;
                }
            }
        });
    }


    /**
     * Starts the drain timer. Observable.interval emits every interval ms, observed on the main
     * thread; each tick shows one queued pop-up, and a tick that finds the queue empty ends the
     * timer through cancel. startAnimation is set before subscribing, so pushes arriving meanwhile
     * don't start a second timer. Example: three queued pop-ups show at 600, 1200 and 1800 ms, and
     * the timer stops at 2400 ms.
     */
    private void interval(long interval) {
        startAnimation = true;
        Observable.interval(interval, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(@NonNull Long aLong) {
                        if (popAnimationBeans.isEmpty()) {
                            // Calling onComplete directly only runs cancel; the interval itself
                            // stops because cancel disposes mDisposable.
                            onComplete();
                        } else {
                            startAnimation();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        cancel();
                    }

                    @Override
                    public void onComplete() {
                        cancel();
                    }
                });
    }

    /**
     * 初识化弹框外观样式
     */
    private void initSetting(View view) {
        // Pooled views that lack either container are left untouched.
        View settingView = view.findViewById(R.id.rl_setting_layout);
        View hintLayout = view.findViewById(R.id.rl_hint_top_layout);
        if (settingView == null || hintLayout == null) {
            return;
        }
        // The selector shows "开" and "关". Index 0 is selected when any one of the four alert
        // preferences is on, and index 1 when all four are off.
        Selector selectTypeView = (Selector) view.findViewById(R.id.selector_type);
        String type1 = "开";
        String type2 = "关";
        selectTypeView.setItemsWithLayout(R.layout.k_3y, type1, type2);


        final boolean isSelected = SpUtil.getBoolean("FOOTBALL_GOAL_VIBRATION",
                Constants.ScoreSetConstant.Companion.getGoal_vibration())
                || SpUtil.getBoolean("FOOTBALL_RED_VOICE",
                Constants.ScoreSetConstant.Companion.getRed_voice())
                || SpUtil.getBoolean("f_cornerkick_warn", false)
                || SpUtil.getBoolean("FOOTBALL_RED_VIBRATION",
                Constants.ScoreSetConstant.Companion.getRed_vibration());
        selectTypeView.setSelectItem(isSelected ? 0 : 1);

        // Resets everything this method may have changed on an earlier use of the pooled view:
        // header background, panel visibility, the plain view tag and the header listener.
        hintLayout.setBackground(SkinCompatResources.getDrawable(activityRecord, R.drawable.e_hn));
        settingView.setVisibility(View.GONE);
        // This is the view's plain tag, separate from the keyed token tag used for auto-dismiss.
        view.setTag(null);
        hintLayout.setOnClickListener(null);

        // Only the first call shows the settings panel, because hasShowHint becomes true at the
        // end of the first call that gets past the null check.
        if (!hasShowHint) {
            hintLayout.setBackground(SkinCompatResources.getDrawable(activityRecord, R.drawable.e_5b));
            settingView.setBackground(SkinCompatResources.getDrawable(activityRecord, R.drawable.e_5s));
            settingView.setVisibility(View.VISIBLE);
            view.setTag(new Object());

            selectTypeView.setOnItemClickListener(new Selector.OnItemClickListener() {
                @Override
                public void onItem(int i) {
                    // Choosing index 0 turns the goal vibration, red-card voice and red-card
                    // vibration preferences on, and index 1 turns them off. f_cornerkick_warn is
                    // read above but not written here.
                    SpUtil.putBoolean("FOOTBALL_GOAL_VIBRATION", i == 0);
                    SpUtil.putBoolean("FOOTBALL_RED_VOICE", i == 0);
                    SpUtil.putBoolean("FOOTBALL_RED_VIBRATION", i == 0);
                }
            });
            view.findViewById(R.id.ll_setting_button).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, ScoreFootballSetActivity.class);
                    activity.startActivity(intent);
                }
            });
            // consume clicks on the hint header
            hintLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

        }
        hasShowHint = true;
    }

    /**
     * Returns true when the update should be skipped. Both normal-time scores at 0 means no goal
     * yet, so the result is true. Otherwise, with a cached score for the same match, it is false
     * only if either side's normal-time score went up: old 1-0 and new 2-0 give false, while old
     * 1-0 and new 1-0 give true. No cached score, or a different matchId, gives false.
     */
    private boolean checkRepetition(PsScore newPsScore, PsScore oldPsScore) {
        if (newPsScore.getGuestTeamNormalTimeScore() != 0 || newPsScore.getHostTeamNormalTimeScore() != 0) {//进球
            if (oldPsScore != null && newPsScore.matchId == oldPsScore.matchId) {
                if (newPsScore.getHostTeamNormalTimeScore() > oldPsScore.getHostTeamNormalTimeScore()
                        || newPsScore.getGuestTeamNormalTimeScore() > oldPsScore.getGuestTeamNormalTimeScore()) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    /**
     * 清除弹框
     */
    private void clearView(View View) {
        // Restores the translation, alpha and scale left by the entry, shift and exit animations,
        // so a pooled view starts from its layout state next time.
        View tvType = View.findViewById(R.id.iv_score_frame_type);
        if (tvType != null) {
            tvType.clearAnimation();
        }
        View.clearAnimation();
        View.setTranslationY(0);
        View.setAlpha(1.0f);
        View.setScaleX(1f);
        View.setScaleY(1f);
    }

    /**
     * True, meaning a repeat, only when both beans exist for the same match, totalNum did not grow
     * and team is unchanged. Example: old total 2 with team 1 against new total 2 with team 2
     * gives false. A missing old bean gives false, so the first update for a match is never a
     * repeat.
     */
    private boolean checkRedRepetition(EventBean newData, EventBean oldData) {
        if (oldData != null && newData != null && newData.matchId == oldData.matchId) {
            if (newData.totalNum > oldData.totalNum || newData.team != oldData.team) {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Enlarges the last two characters by 1.4x. The text must be at least two characters long,
     * since a shorter one makes start negative and setSpan would throw.
     */
    private Spannable getBigText(String text) {
        int len = text.length();
        int width;
        width = 2;
        int start = len - width;
        int end = len;
        Spannable span = new SpannableString(text);
        span.setSpan(new RelativeSizeSpan(1.4f), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }


    /**
     * Per-match basketball scores, soft-referenced like the baseball cache.
     */
    private Map<Integer, SoftReference<PsScore>> matchBasketball = new HashMap<>();//篮球比分缓存
    /********************************篮球********************************************/
    public void basketballScore(PsScore psScore, boolean changeValue) {
        // Caches the sum of both scores as totalScore under the match id for judgeTotalScore. Only
        // when changeValue is true does it ring and vibrate, each gated by a preference that
        // defaults to true.
        psScore.setTotalScore(psScore.getHostTeamScore() + psScore.getGuestTeamScore());
        matchBasketball.put(psScore.getMatchId(), new SoftReference<>(psScore));
        if (!changeValue) {
            return;
        }
        if (SpUtil.getBoolean("BASKET_GOAL_VOICE_basket", true)) {
            AnimationViewUtils.startRing(R.raw.b_goal_def);
        }
        if (SpUtil.getBoolean("BASKET_GOAL_VIBRATION_basket", true)) {
            AnimationViewUtils.startVibrator();
        }
    }


    /**
     * Per-match tennis scores, soft-referenced like the other caches.
     */
    private Map<Integer, SoftReference<PsScore>> matchTennisball = new HashMap<>();//网球比分缓存
    /********************************网球********************************************/
    public void tennisScore(PsScore psScore, boolean changeValue) {
        // Caching before setTotalScore is harmless because the map holds a reference to the same
        // object.
        matchTennisball.put(psScore.getMatchId(), new SoftReference<>(psScore));
        psScore.setTotalScore(psScore.getHostTeamScore() + psScore.getGuestTeamScore());
        if (!changeValue) {
            return;
        }

        if (Constants.ScoreTennisballSet.Companion.getScore_voice()) {
            AnimationViewUtils.startRing(R.raw.t_goal_def);
        }
        if (Constants.ScoreTennisballSet.Companion.getScore_vibration()) {
            AnimationViewUtils.startVibrator();
        }
    }

    /**
     * Packs set, game and point into one comparable int as set*10000 + game*100 + point code, with
     * negative set and game clamped to 0. Example: point "30", game 3 and set 1 give 10000 + 300 +
     * 2 = 10302.
     */
    public int tennisScoreCovert(String point, int game, int set) {
        if (set < 0) {
            set = 0;
        }
        if (game < 0) {
            game = 0;
        }
        return (set * 10000) + (game * 100) + getTennisGameCore(point);
    }

    /**
     * Maps a point string to an ordinal. Empty or null gives 0, any string containing "A" gives 4,
     * and 15, 30 and 40 give 1, 2 and 3. Any other number is returned as is, so "0" gives 0. A
     * non-numeric string without "A" makes Integer.valueOf throw NumberFormatException.
     */
    private int getTennisGameCore(String point) {
        int res = 0;
        if (!TextUtils.isEmpty(point)) {
            if (point.contains("A")) {
                res = 4;
            } else {
                int gameCore = Integer.valueOf(point);
                switch (gameCore) {
                    case 15:
                        res = 1;
                        break;
                    case 30:
                        res = 2;
                        break;
                    case 40:
                        res = 3;
                        break;
                    default:
                        res = gameCore;
                        break;
                }
            }
        } else {
            res = 0;
        }
        return res;
    }


    /********************************足球********************************************/
    public void footballScore(PsScore psScore, boolean isHost, boolean changeValue) {
        // Null updates are ignored.
        if (psScore == null) return;
        // totalScore here uses normal-time scores, while the other sports add the plain host and
        // guest scores.
        psScore.setTotalScore(psScore.getHostTeamNormalTimeScore() + psScore.getGuestTeamNormalTimeScore());
        // The previous score must be read before putPushScore stores the new one, or the
        // comparison would test the update against itself.
        PsScore oldPsScore = getPushScore(psScore.matchId);
        FootballPushManager.getInstance().putPushScore(psScore);
        if (checkRepetition(psScore, oldPsScore)) {
            Log.e("test_push", "checkRepetition: " + psScore.matchId);
            return;
        }
        if (oldPsScore != null) {
            // A value above 0 in wineScore[2] names the scoring side, with 1 meaning host.
            // Otherwise the caller's isHost stands.
            int[] wineScore = ScoreListUtil.computeWhoScore(oldPsScore.getHostTeamNormalTimeScore(), psScore.getHostTeamNormalTimeScore(),
                    oldPsScore.getGuestTeamNormalTimeScore(), psScore.getGuestTeamNormalTimeScore(),
                    oldPsScore.timePlayed, psScore.timePlayed);

            if (wineScore[2] > 0) {
                isHost = wineScore[2] == 1;
                psScore.setHostScore(isHost);
            }
        }
        Log.e("test_push", "footballScore: " + psScore.matchId);
        // Everything below only decides whether to queue a pop-up; the cache update above happens
        // either way.
        if (!changeValue) return;

        if (AnimationViewUtils.isFullScreen()) {
            return;
        }
        //未关注
        if (((Constants.ScoreSetConstant.Companion.getFootball_match_remaind() == 1
                && !isContainsAttFootball(psScore.matchId, 1))
                || Constants.ScoreSetConstant.Companion.getFootball_match_remaind() == 2)) {
            return;
        }

        // No pop-up is queued while FootballPushManager reports its first-time flag.
        if (FootballPushManager.getInstance().isFirstTime) {
            return;
        }

        if (!Constants.ScoreSetConstant.Companion.getScore_voice()) return;
        if (openAnimation) {
            addPopAnimation(new PopAnimationBean(psScore, System.currentTimeMillis(), isHost));
            // The timer is started only if none is running; a running timer picks up the new item
            // on its next tick.
            if (mDisposable == null && !startAnimation) {
                interval(INTERVAL_TIME);
            }
        }
    }


    /******************************足球角球********************************************/

    public void cornersNotify(EventBean eventBean, boolean changeValue) {
        // totalNum is derived here so checkRedRepetition can compare counts.
        eventBean.totalNum = eventBean.homeNum + eventBean.awayNum;
        // Same read-before-put order as for goals.
        EventBean oldData = FootballPushManager.getInstance().getCorners(eventBean.matchId);
        FootballPushManager.getInstance().putCorners(eventBean);
        if (checkRedRepetition(eventBean, oldData)) {
            return;
        }
        if (!changeValue) {
            return;
        }

        if (AnimationViewUtils.isFullScreen()) {
            return;
        }

        //未关注
        if (((Constants.ScoreSetConstant.Companion.getFootball_match_remaind() == 1
                && !isContainsAttFootball(eventBean.matchId, 1))
                || Constants.ScoreSetConstant.Companion.getFootball_match_remaind() == 2)) {
            return;
        }

        // Corners also require the corner-kick warning setting.
        if (!Constants.ScoreSetConstant.Companion.getFootball_cornerkick_warn())
            return;

        if (openAnimation) {
            addPopAnimation(new PopAnimationBean(eventBean, System.currentTimeMillis()));
            if (mDisposable == null && !startAnimation) {
                interval(INTERVAL_TIME);
            }
        }
    }

    public void removeCorners(int matchId) {
        FootballPushManager.getInstance().removeCorners(matchId);
    }

    /**
     * Returns the cached corner counts as a ScoreBean, or null when none is stored for the match.
     */
    public ScoreBean getCorners(int matchId) {
        EventBean eventBean = FootballPushManager.getInstance().getCorners(matchId);
        if (eventBean != null) {
            return new ScoreBean(eventBean.getHomeNum(), eventBean.getAwayNum());
        } else {
            return null;
        }
    }

    /**
     * Same rule as judgeTotalScoreRecord, applied to corners: 1 if home rose, else 2 if away rose,
     * else 0, including when nothing is cached.
     */
    public int judgeCornersTotalScore(int home, int away, int matchId) {
        EventBean eventBean = FootballPushManager.getInstance().getCorners(matchId);
        if (eventBean != null) {
            if (home > eventBean.getHomeNum()) {
                return 1;
            } else if (away > eventBean.getAwayNum()) {
                return 2;
            }
        }
        return 0;
    }

    /********************************足球红黄牌********************************************/
    public void yellowAndRedNotifyNoView(EventBean eventBean, boolean changeValue) {
        // totalNum is derived before caching so checkRedRepetition and judgeTotalScore can compare
        // counts.
        eventBean.totalNum = eventBean.homeNum + eventBean.awayNum;

        EventBean oldData = FootballPushManager.getInstance().getRedCards(eventBean.matchId);
        FootballPushManager.getInstance().putRedCards(eventBean);
        if (checkRedRepetition(eventBean, oldData)) {
            return;
        }

        // team is overwritten by the computed side, which may be 0 when computeWhoScore reports no
        // side. Without a cached bean, the pushed team value is kept.
        if (oldData != null) {
            int[] wineScore = ScoreListUtil.computeWhoScore(oldData.getHomeNum(), eventBean.getHomeNum(),
                    oldData.getAwayNum(), eventBean.getAwayNum());
            eventBean.team = wineScore[2];
        }
        if (!changeValue) {
            return;
        }

        if (AnimationViewUtils.isFullScreen()) {
            return;
        }

        //未关注
        if (((Constants.ScoreSetConstant.Companion.getFootball_match_remaind() == 1
                && !isContainsAttFootball(eventBean.matchId, 1))
                || Constants.ScoreSetConstant.Companion.getFootball_match_remaind() == 2)) {
            return;
        }

        // Red-card pop-ups also require the redcard_popups setting.
        if (!Constants.ScoreSetConstant.Companion.getRedcard_popups()) return;
        if (openAnimation) {
            addPopAnimation(new PopAnimationBean(eventBean, System.currentTimeMillis()));
            if (mDisposable == null && !startAnimation) {
                interval(INTERVAL_TIME);
            }
        }
    }


    /**
     * Packs baseball as tie*1000 + score, with negatives clamped to 0. Example: score 5 and tie 2
     * give 2005.
     */
    public int baseballScoreCovert(int score, int tie) {
        if (score < 0) {
            score = 0;
        }
        if (tie < 0) {
            tie = 0;
        }
        return (tie * 1000) + score;
    }

    /********************************棒球********************************************/
    public void baseballScore(PsScore psScore, boolean changeValue) {
        // Works like the tennis cache. The switches come from ScoreBaseballSet, but the sound
        // played is t_goal_def, the same one tennis uses.
        matchBaseball.put(psScore.getMatchId(), new SoftReference<>(psScore));
        psScore.setTotalScore(psScore.getHostTeamScore() + psScore.getGuestTeamScore());
        if (!changeValue) {
            return;
        }

        if (Constants.ScoreBaseballSet.Companion.getScore_voice()) {
            AnimationViewUtils.startRing(R.raw.t_goal_def);
        }
        if (Constants.ScoreBaseballSet.Companion.getScore_vibration()) {
            AnimationViewUtils.startVibrator();
        }
    }
}
