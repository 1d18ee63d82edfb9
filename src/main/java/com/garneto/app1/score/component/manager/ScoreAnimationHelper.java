/*
 * Shows sliding score and red-card popups in an overlay layer on the current activity's decor
 * view, and plays the matching sound and vibration. It keeps the last score seen for each match,
 * with one map per sport keyed by match id. The judge methods compare incoming totals with those
 * maps to decide whether a score actually rose. canShow decides from the task's top activity and
 * stored tab selections whether a basketball, baseball or tennis notice may sound. Popups stack
 * through addView and leave through disappear. switchActivity moves the same overlay to another
 * activity's decor view.
 */
package com.garneto.app1.score.component.manager;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.zalsabex.support.content.res.SkinCompatResources;
import com.garneto.app1.baselib.dao.DatabaseManager;
import com.garneto.app1.baselib.entity.FollowedEntity;
import com.garneto.app1.baselib.repository.FollowedRepository;
import com.garneto.app1.baselib.utils.ActivityHelper;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.utils.ViewUtils;
import com.garneto.app1.baselib.web.WebActivity;
import com.garneto.app1.common.api.BaseHttpApi;
import com.garneto.app1.common.baseapp.AppContext;
import com.garneto.app1.common.baseapp.AppManager;
import com.garneto.app1.common.baseapp.BaseApplication;
import com.garneto.app1.common.im.entity.EventBean;
import com.garneto.app1.common.im.entity.PsScore;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.common.utils.SpUtil;
import com.garneto.app1.score.IScoreHelper;
import com.garneto.app1.score.R;
import com.garneto.app1.score.common.utils.SimpleAnimationListener;
import com.garneto.app1.score.common.utils.Utils;
import com.garneto.app1.score.ui.detail.activity.BaseballMatchActivity;
import com.garneto.app1.score.ui.detail.activity.BasketballMatchActivity;
import com.garneto.app1.score.ui.detail.activity.JytyFbActivity;
import com.garneto.app1.score.ui.detail.activity.TennisballMatchActivity;
import com.garneto.app1.score.ui.match.filter.MatchFilterActivity;
import com.garneto.app1.score.ui.match.manager.BaseballDataManager;
import com.garneto.app1.score.ui.match.manager.BasketballDataManager;
import com.garneto.app1.score.ui.match.manager.MatchHomeDataManager;
import com.garneto.app1.score.ui.match.manager.TennisDataManager;
import com.garneto.app1.score.ui.match.score.activity.MatchLibDetailActivity;
import com.garneto.app1.score.ui.match.score.football.ScoreFootballSetActivity;
import com.garneto.app1.score.ui.match.score.widget.PenetrateFrameLayout;
import com.garneto.app1.score.ui.match.scorelist.ui.anima.AnimationViewUtils;
import com.garneto.app1.score.utils.Constants;
import com.garneto.app1.utils.ExpiryMap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

import rxhttp.wrapper.utils.LogUtil;

/**
 * One instance owns one overlay layer, and every popup it builds is attached to that layer and
 * moves with it.
 */
public class ScoreAnimationHelper implements IScoreHelper {
    /**
     * Static, so one map is shared by every instance of the helper.
     */
    public static ExpiryMap<String, String> sTimeMap = new ExpiryMap<>();
    /**
     * Set only in the constructor; switchActivity does not reassign it. Inflation, sounds,
     * vibration and the canShow checks therefore keep using the constructing activity after the
     * overlay has moved.
     */
    private Activity activity;
    private ViewGroup decorView;
    /**
     * The decor view's first child, read before the overlay is added, so it is the activity's own
     * content and not the overlay.
     */
    private View contentView = null;
    /**
     * Transparent layer added on top of the content; every popup is added as a child of it.
     */
    private PenetrateFrameLayout rootView;
    /**
     * Raw screen Y below which touches pass through to the content. Example at density 3 on a 2000
     * px screen with a 100 px navigation bar: 2000 - 100 - 228 = 1672. It is computed only in the
     * constructor.
     */
    private float mvBottomLine = 0;
    /**
     * Most popups kept stacked at once; adding a third pushes the oldest out through disappear.
     */
    private int maxLength = 2;
    /**
     * Ordered oldest first, so index 0 is the popup that gets dropped on overflow.
     */
    private List<View> viewList = new LinkedList<>();

    /**
     * Forwards touches lying lower on screen than mvBottomLine to the content view and returns its
     * result; touches higher up, or with no content view, get false.
     */
    private PenetrateFrameLayout.TouchEventListener touchListener = (event) -> {
        if (event.getRawY() > mvBottomLine) {
            if (contentView != null) {
                return contentView.dispatchTouchEvent(event);
            }
        }
        return false;
    };
    /**
     * Bottom margin in dp that every vertical offset below builds on.
     */
    private int bottomHeight = 76;
    /**
     * Duration in milliseconds shared by the entry, shift and exit animator sets.
     */
    private long duration = 500;

    @SuppressLint("UseSparseArrays")
    public Map<Integer, PsScore> matchMap = new HashMap<>();
    @SuppressLint("UseSparseArrays")
    private Map<Integer, EventBean> matchRedcards = new HashMap<>();

    @SuppressLint("UseSparseArrays")
    private Map<Integer, PsScore> matchBasketball = new HashMap<>();
    @SuppressLint("UseSparseArrays")
    private Map<Integer, PsScore> matchTennisball = new HashMap<>();
    @SuppressLint("UseSparseArrays")
    private Map<Integer, PsScore> matchBaseball = new HashMap<>();
    /**
     * Activity the overlay currently sits on; switchActivity returns early when asked to move to
     * it again.
     */
    private Activity activityRecord;

    public ScoreAnimationHelper(Activity activity) {
        decorView = ViewUtils.INSTANCE.getDecorView(activity);
        // Must be read before addView below, otherwise index 0 could already be the overlay.
        contentView = decorView.getChildAt(0);
        rootView = (PenetrateFrameLayout) activity.getLayoutInflater().inflate(R.layout.layout_score_animation_root, null);
        decorView.addView(rootView);
        // Uses the full navigation bar height even in full screen, unlike the animators, which
        // drop it there.
        mvBottomLine = ViewUtils.getScreenHeight() - ViewUtils.INSTANCE.getNavigationBarHeight(null) - ViewUtils.dp2px(bottomHeight);
        rootView.setTouchEventListener(touchListener);
        this.activity = activity;
        this.activityRecord = activity;
    }


    /**
     * Places a popup by its stack index. At density 3, index 1 gives maxHeight = 156*2 + 42*2 =
     * 396 px, so y = screen - navBar - 396 - 228. It then animates from y up by 80 dp (240 px). v
     * is the same in both branches; only the navigation-bar offset becomes zero in full screen.
     */
    private void animator(View view, int index) {
        int noTag = ViewUtils.INSTANCE.getNavigationBarHeight(null);
        int mPollViewHeight = ViewUtils.dp2px(52);
        float v = ViewUtils.dp2px(bottomHeight);
        int maxHeight = mPollViewHeight * (index + 1) + ViewUtils.dp2px(14) * (index + 1);
        if (isFullScreen()) {
            v = ViewUtils.dp2px(bottomHeight);
            noTag = 0;
        }
        float y = ViewUtils.getScreenHeight() - noTag - maxHeight - v;
        ObjectAnimator animatorView = ObjectAnimator.ofFloat(view, "translationY",
                y, y - ViewUtils.dp2px(80));
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animatorView);
        animatorSet.setDuration(duration);
        animatorSet.start();
    }

    /**
     * Returns false unless isMainActivityTop passes, and true right away for otherPage. Otherwise
     * the stored main tab must equal the application's matchPosition and a per-sport sub-tab
     * condition must hold. It then accepts if the task's top is the main activity or a class
     * ending in JytyMainActivity. It also accepts a detail activity of the same sport whose
     * manager holds this match id.
     */
    public static boolean canShow(long matchId, int sportType, boolean otherPage, Activity context) {
        LogUtil.log("canShow,start" + sportType);
        if (!isMainActivityTop(context)) {
            return false;
        }
        if (otherPage) {
            return true;
        }
        boolean flag = true;
        // Sport type 5 (tennis, as used below) needs the stored value 1, the default; sport type 3
        // (baseball) needs 2. Any other sport leaves flag true.
        if (sportType == 5) {
            flag = SpUtil.getInt("KEY_MAIN_TBA_SELECTED_WB",
                    1) == 1;

        } else if (sportType == 3) {
            flag = SpUtil.getInt("KEY_MAIN_TBA_SELECTED_WB",
                    1) == 2;

        }
        boolean containFB;
        if (sportType == 2) {
            // Basketball ignores flag and requires the score sub-tab value 2; every other sport
            // requires the value -1 plus flag.
            containFB = SpUtil.getInt("KEY_MAIN_TBA_SELECTED", -1) == BaseApplication.getApplication().matchPosition && SpUtil.getInt("KEY_MAIN_SCORE_TBA_SELECTED", 0) == 2;

        } else {
            containFB = flag && SpUtil.getInt("KEY_MAIN_TBA_SELECTED", -1) == BaseApplication.getApplication().matchPosition &&
                    SpUtil.getInt("KEY_MAIN_SCORE_TBA_SELECTED", 0) == -1;

        }
        boolean jytyMainActivityTop = false;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Asks only for the single topmost task; an empty list leaves jytyMainActivityTop false
        // and skips the class checks below.
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = am.getRunningTasks(1);
        if (runningTaskInfos.size() > 0) {
            ComponentName topComponentName = runningTaskInfos.get(0).topActivity;
            String topName = topComponentName.getClassName();
            LogUtil.log("canShow,topComponentName:" + topName);
            // Compares with the main activity class name supplied by the loader factory, not with
            // a class literal.
            jytyMainActivityTop = topName.equals(AppContext.getApplication().getLoaderClassFactory().loadMainActivity());
        }
        if (containFB && jytyMainActivityTop) {
            return true;
        }
        try {
            if (containFB) {
                if (runningTaskInfos.size() > 0) {
                    String clsName = runningTaskInfos.get(0).topActivity.getClassName();
                    // Suffix match, so any class whose name ends this way passes, whatever its
                    // package.
                    if (clsName.endsWith("JytyMainActivity")) {
                        return true;
                    } else if (BasketballMatchActivity.class.getName().equals(clsName) && sportType == 2) {
                        LogUtil.log("canShow,matchId:" + matchId + ",ManagerId:" + BasketballDataManager.getInstance().detailMatchIdForBasketBall);
                        // A basketball detail page accepts only the match it currently shows; the
                        // baseball and tennis branches below follow the same rule with their own
                        // managers.
                        return BasketballDataManager.getInstance().detailMatchIdForBasketBall == matchId;
                    } else if (BaseballMatchActivity.class.getName().equals(clsName) && sportType == 3) {
                        return BaseballDataManager.getInstance().detailMatchIdForBasketBall == matchId;
                    } else if (TennisballMatchActivity.class.getName().equals(clsName) && sportType == 5) {
                        return TennisDataManager.getInstance().detailMatchIdForBasketBall == matchId;
                    }
                }
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Two events count as one when match, team and occurrence time all match; with no earlier
     * event there is nothing to repeat.
     */
    private boolean checkRedRepetition(EventBean eventBean, EventBean afterEventBean) {
        if (afterEventBean == null) {
            return false;
        }
        return eventBean.matchId == afterEventBean.matchId &&
                eventBean.team == afterEventBean.team
                && eventBean.occurTime == afterEventBean.occurTime;
    }

    /**
     * Same match with both scores unchanged counts as a repeat; a null earlier score is never a
     * repeat.
     */
    private boolean checkRepetition(PsScore entity, PsScore afterEntity) {
        if (afterEntity == null) {
            return false;
        }

        return entity.matchId == afterEntity.matchId &&
                entity.hostTeamScore == afterEntity.hostTeamScore
                && entity.guestTeamScore == afterEntity.guestTeamScore;
    }

    /**
     * Settings 1 to 5 pick one of five shared goal sounds for either side; any other value falls
     * back to a side-specific default sound.
     */
    private int getScoreTeamVoice(boolean hostScore) {
        if (hostScore) {
            switch (Constants.ScoreSetConstant.Companion.getScore_host_team_voice()) {
                case 1:
                    return R.raw.f_goal_opt1;
                case 2:
                    return R.raw.f_goal_opt2;
                case 3:
                    return R.raw.f_goal_opt3;
                case 4:
                    return R.raw.f_goal_opt4;
                case 5:
                    return R.raw.f_goal_opt5;

                default:
                    return R.raw.f_goal_host;
            }
        } else {
            switch (Constants.ScoreSetConstant.Companion.getScore_guest_team_voice()) {
                case 1:
                    return R.raw.f_goal_opt1;
                case 2:
                    return R.raw.f_goal_opt2;
                case 3:
                    return R.raw.f_goal_opt3;
                case 4:
                    return R.raw.f_goal_opt4;
                case 5:
                    return R.raw.f_goal_opt5;

                default:
                    return R.raw.f_goal_guest;
            }
        }
    }

    /**
     * Turns a tennis point string into a small code: any string containing "A" gives 4, "15" gives
     * 1, "30" gives 2, "40" gives 3. Other numbers pass through unchanged, and null or empty gives
     * 0. Any other text without "A" makes Integer.valueOf throw NumberFormatException.
     */
    public static int getTennisGameCore(String currentGame) {
        int curGame = 0;
        if (!TextUtils.isEmpty(currentGame)) {
            if (currentGame.contains("A")) {
                curGame = 4;
            } else {
                int tmp = Integer.valueOf(currentGame);
                curGame = tmp;
                if (tmp == 15) {
                    curGame = 1;
                } else if (tmp == 30) {
                    curGame = 2;
                } else if (tmp == 40) {
                    curGame = 3;
                }
            }
        }
        return curGame;
    }

    /**
     * Each key waits for one database lookup in isContainsAttFootball. It stops at the first
     * followed one.
     */
    private boolean isContainAtt() {
        // Followed football scores are checked before red cards, and each key costs one blocking
        // lookup.
        Set<Integer> keys = matchMap.keySet();
        for (Integer key : keys) {
            if (isContainsAttFootball(key, 1)) {
                return true;
            }
        }
        keys = matchRedcards.keySet();
        for (Integer key : keys) {
            if (isContainsAttFootball(key, 1)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Blocks the calling thread until the callback has delivered the query's result. A logged-in
     * user is looked up by user id, anyone else by device id.
     */
    private boolean isContainsAttFootball(int matchId, int type) {

        String userId = null;
        String deviceId = null;
        if (LoginManager.getUserInfo() != null) {
            userId = BaseHttpApi.loadUserId();
        } else {
            deviceId = BaseHttpApi.getDeviceId();
        }

        // One-element array so the anonymous callback can hand its result back to this frame.
        final FollowedEntity[] followedEntity = {null};
        final CountDownLatch latch = new CountDownLatch(1);

        DatabaseManager.DatabaseCallback<FollowedEntity> callback = new DatabaseManager.DatabaseCallback<FollowedEntity>() {
            @Override
            public void onSuccess(FollowedEntity entity) {
                if (entity != null) {
                    followedEntity[0] = entity;
                }
                // Counting down in both callbacks is what lets await below return; a callback that
                // never fires would block this thread forever.
                latch.countDown();
            }

            @Override
            public void onError(Exception e) {
                LogUtil.log("Error fetching followed entity: " + e.getMessage());
                latch.countDown();
            }
        };

        // A logged-in user whose id comes back empty falls through to the device query with
        // deviceId still null.
        if (!TextUtils.isEmpty(userId)) {
            FollowedRepository.queryByUserId(matchId, type, userId, callback);
        } else {
            FollowedRepository.queryByDeviceId(matchId, type, deviceId, callback);
        }

        try {
            // wait for the asynchronous query to deliver its result
            latch.await();
        } catch (InterruptedException e) {
            // An interrupted wait falls through and returns whatever the callback has stored so
            // far, which is false if nothing arrived yet.
            LogUtil.log("Latch interrupted: " + e.getMessage());
        }

        return followedEntity[0] != null;
    }

    private boolean isFullScreen() {
        return !ViewUtils.INSTANCE.isNotFullScreen();
    }

    /**
     * Despite its name, this compares the app's tracked top activity with the task's top
     * component. It falls back to the main activity name only when no activity is tracked. A
     * SecurityException or an empty task list yields false.
     */
    private static boolean isMainActivityTop(Context context) {
        boolean taskTopMain = false;
        try {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> runningTaskInfos = am.getRunningTasks(1);
            if (runningTaskInfos.size() > 0) {
                ComponentName topComponentName = runningTaskInfos.get(0).topActivity;
                Activity curActivity = ActivityHelper.getTopActivity();
                if (curActivity != null) {
                    taskTopMain = curActivity.getClass().getName().equals(topComponentName.getClassName());

                } else {
                    {
                        taskTopMain = AppContext.getApplication().getLoaderClassFactory().loadMainActivity().equals(topComponentName.getClassName());
                    }
                }
            }

        } catch (SecurityException e) {
            e.printStackTrace();
        }
        return taskTopMain;
    }

    /**
     * A positive timestamp is taken as seconds; otherwise minutes are counted from startTime in
     * milliseconds up to now, clamped at 0. Both are rounded up. Example: 61 s gives ceil(1.02) =
     * 2, shown as "2'"; 5400 s gives 90, shown as " 90+".
     */
    private void setTime(long timestamp, long startTime, TextView sbMatchTimeTv) {

        long minute;
        if (timestamp > 0) {
            minute = (int) Math.ceil(timestamp * 1.0f / 60.f);
        } else {
            minute = (int) Math.ceil((System.currentTimeMillis() - startTime) * 1.0f / (60.f * 1000));
            if (minute < 0) {
                minute = 0;
            }
        }
        if (minute < 90) {

            ViewUtils.INSTANCE.setText(sbMatchTimeTv, minute + "'");

        } else {
            ViewUtils.INSTANCE.setText(sbMatchTimeTv, " 90+");
        }

    }

    private void starGoalAnimator(View ivGoal) {


        ivGoal.setVisibility(View.VISIBLE);

        //动画
        starRotateAnimation(ivGoal);
    }

    /**
     * One turn every 800 ms around the view's centre, repeated forever. It stops only through
     * clearAnimation, which disappear calls on vsa_IconIv.
     */
    private void starRotateAnimation(View ivGoal) {
        RotateAnimation rotateAnimation = new RotateAnimation(0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        rotateAnimation.setDuration(800);
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setRepeatMode(Animation.INFINITE);
        rotateAnimation.setInterpolator(new LinearInterpolator()); // keep
        // rotating
        // at same
        // speed
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        ivGoal.startAnimation(rotateAnimation);
    }

    /**
     * Slides the popup up from the screen bottom while fading it in. In full screen or without a
     * navigation bar the final gap is 90 + 76 dp (498 px at density 3); otherwise it is 102 + 76
     * dp plus the bar height. Only when isIcon is true does the icon start spinning, after the
     * entry ends.
     */
    private void startEntryAnimator(View view, View ivIcon, boolean isIcon) {
        float v;
        float hHeight;
        hHeight = ViewUtils.INSTANCE.getNavigationBarHeight(null);
        v = ViewUtils.dp2px(bottomHeight);
        if (isFullScreen() || !AnimationViewUtils.hasNavigationBar(activity)) {
            hHeight = 0;
            v = ViewUtils.dp2px(90) + v;
        } else {
            v = ViewUtils.dp2px(102) + v;
        }
        ObjectAnimator animatorView = ObjectAnimator.ofFloat(view, "translationY", ViewUtils.getScreenHeight(),
                ViewUtils.getScreenHeight() - hHeight - v);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(view, "alpha", 0, 1);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animatorView, alpha);
        animatorSet.setDuration(duration);
        animatorSet.start();
        // Registered after start, which still works because the end event comes duration
        // milliseconds later.
        animatorSet.addListener(new SimpleAnimationListener() {
            @Override
            public void onAnimationEnd(@Nullable Animator animation) {
                if (isIcon) {
                    starGoalAnimator(ivIcon);
                }
            }
        });
    }

    /**
     * Plays only while the app is in front. The player releases itself on completion, and any
     * exception, such as MediaPlayer.create returning null, is caught and printed.
     */
    private void startRing(int singVal) {
        if (!AppContext.isFront()) return;
        try {
            MediaPlayer mp = MediaPlayer.create(activity, singVal);
            mp.setOnCompletionListener(MediaPlayer::release);
            mp.start();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 300 ms vibration, skipped when the app is in the background.
     */
    private void startVibrator() {
        if (!AppContext.isFront()) return;
        Vibrator vibrator = (Vibrator) activity.getSystemService(Activity.VIBRATOR_SERVICE);
        vibrator.vibrate(300);
    }

    /**
     * Packs a tennis state into one int: point code in the units, host games times 100, guest
     * games times 10000. Example: "30", 2, 1 gives 2 + 200 + 10000 = 10202. Negative scores count
     * as 0, and values stay distinct while host games stay under 100.
     */
    public static int tennisScoreCovert(String currentGame, int hostScore, int guestScore) {

        guestScore = guestScore < 0 ? 0 : guestScore;
        hostScore = hostScore < 0 ? 0 : hostScore;
        int curGame = getTennisGameCore(currentGame);
        int score = curGame + hostScore * 100 + guestScore * 10000;
        return score;
    }

    /**
     * Shifts the existing popups before appending, so they get indexes 0..n-1 without the new one.
     * Example: with A and B shown, adding C moves B to slot 0 and A to slot 1. The list becomes A,
     * B, C, and A is removed and faded out.
     */
    public void addView(View contentView) {
        animatorOldView();
        viewList.add(contentView);
        if (viewList.size() > maxLength) {
            disappear(viewList.remove(0));
        }
    }

    /**
     * Works on a reversed copy so the newest popup gets index 0 while viewList itself keeps its
     * oldest-first order.
     */
    public void animatorOldView() {
        List<View> origin = new ArrayList<>();
        origin.addAll(viewList);
        Collections.reverse(origin);
        for (int i = 0; i < origin.size(); i++) {
            AnimationViewUtils.animatorNew(origin.get(i), i, activity);
        }

    }

    public void baseballScore(PsScore entity, boolean showScoreView) {
        // Stored before canShow is checked, so later judge calls see this total even when no
        // notice plays.
        matchBaseball.put(entity.getMatchId(), entity);
        int anInt = entity.getHostTeamScore();
        int anInt1 = entity.getGuestTeamScore();
        entity.setTotalScore((anInt + anInt1));
        if (showScoreView) {

            if (!canShow(entity.getMatchId(), 3, false, activity)) return;

            // Sound defaults to on and vibration to off when the settings were never saved.
            if (SpUtil.getBoolean("base_t_scoreVoice_Base", true)) {
                startRing(R.raw.baseball);
            }
            if (SpUtil.getBoolean("base_t_scoreVibration_Base", false)) {
                startVibrator();
            }
        }
    }

    /**
     * A null entity still gets its view added and animated, but nothing is stored and the labels
     * keep their layout text. The view is not registered through addView and no disappear is
     * scheduled here.
     */
    public void basketChapterScore(PsScore entity, View contentView) {

        TextView hostTeamNameTv = (TextView) contentView.findViewById(R.id.hostTeamNameTv);
        TextView guestTeamNameTv = (TextView) contentView.findViewById(R.id.guestTeamNameTv);
        TextView vsaHostScoreTv = (TextView) contentView.findViewById(R.id.vsaHostScoreTv);
        TextView vsaGuestScoreTv = (TextView) contentView.findViewById(R.id.vsaGuestScoreTv);
        if (entity != null) {
            hostTeamNameTv.setText(Utils.getName(Constants.ScoreSetConstant.Companion.getMatch_language()
                    , entity.hostTeamName,
                    entity.tcHostTeamName, entity.enHostTeamName
                    , 1, 1));
            guestTeamNameTv.setText(Utils.getName(Constants.ScoreSetConstant.Companion.getMatch_language(),
                    entity.guestTeamName,
                    entity.tcGuestTeamName, entity.enGuestTeamName
                    , 1, 1));
            vsaHostScoreTv.setText(String.valueOf(entity.hostTeamScore));
            vsaGuestScoreTv.setText(String.valueOf(entity.guestTeamScore));
            matchMap.put(entity.matchId, entity);

        }
        contentView.setClickable(true);
        rootView.addView(contentView);
        // Uses the overload without an end listener, so no icon rotation starts.
        startEntryAnimator(contentView, true);

        // Vibration happens only when score voice is also enabled.
        if (Constants.ScoreSetConstant.Companion.getScore_voice()) {
            if (Constants.ScoreSetConstant.Companion.getScore_vibration()) {
                startVibrator();
            }
            startRing(R.raw.single_node);

        }
    }

    /**
     * Unlike basketChapterScore, this dereferences entity at once, so it must not be null. It also
     * shows the sum of both scores as the total.
     */
    public void basketChapterScoreNew(PsScore entity, View contentView) {


        ImageView ivHomeLogo = contentView.findViewById(R.id.ivHomeLogo);
        ImageView ivAwayLogo = contentView.findViewById(R.id.ivAwayLogo);
        ImgLoadUtil.loadImageWithMipmapPlaceholder(contentView.getContext(), entity.hostTeamLogo, ivHomeLogo);
        ImgLoadUtil.loadImageWithMipmapPlaceholder(contentView.getContext(), entity.guestTeamLogo, ivAwayLogo);
        TextView hostTeamNameTv = (TextView) contentView.findViewById(R.id.tvHostTeamName);
        TextView guestTeamNameTv = (TextView) contentView.findViewById(R.id.tvAwayTeamName);
        TextView tvHostScore = (TextView) contentView.findViewById(R.id.tvHostScore);
        TextView tvAwayScore = (TextView) contentView.findViewById(R.id.tvAwayScore);
        TextView tvAllScore = (TextView) contentView.findViewById(R.id.tvAllScore);
        hostTeamNameTv.setText(Utils.getName(Constants.ScoreSetConstant.Companion.getMatch_language()
                , entity.hostTeamName,
                entity.tcHostTeamName, entity.enHostTeamName
                , 1, 1));
        guestTeamNameTv.setText(Utils.getName(Constants.ScoreSetConstant.Companion.getMatch_language(),
                entity.guestTeamName,
                entity.tcGuestTeamName, entity.enGuestTeamName
                , 1, 1));
        tvHostScore.setText(String.valueOf(entity.hostTeamScore));
        tvAwayScore.setText(String.valueOf(entity.guestTeamScore));
        tvAllScore.setText(String.valueOf(entity.guestTeamScore + entity.hostTeamScore));
        // Written into the same map judgeTotalScore reads for sport type 1.
        matchMap.put(entity.matchId, entity);

        contentView.setClickable(true);
        rootView.addView(contentView);
        startEntryAnimator(contentView, true);

        if (Constants.ScoreSetConstant.Companion.getScore_voice()) {
            if (Constants.ScoreSetConstant.Companion.getScore_vibration()) {
                startVibrator();
            }
            startRing(R.raw.single_node);

        }
    }

    public void basketballScore(PsScore entity, boolean showScoreView) {

        int anInt = entity.getHostTeamScore();
        int anInt1 = entity.getGuestTeamScore();
        // Total is set before the put, and the map holds this same object either way.
        entity.setTotalScore((anInt + anInt1));

        matchBasketball.put(entity.getMatchId(), entity);
        if (showScoreView) {
            // The score is already stored when canShow rejects, so only sound and vibration are
            // suppressed.
            if (!canShow(entity.getMatchId(), 2, false, activity)) return;

            if (SpUtil.getBoolean("BASKET_GOAL_VOICE_basket", true)) {
                startRing(R.raw.basket_get_score);
            }
            if (SpUtil.getBoolean("BASKET_GOAL_VIBRATION_basket", false)) {
                startVibrator();
            }
        }
    }

    /**
     * Removes the view from viewList at once so stack counts are right while it fades to 20% alpha
     * and 60% scale. It leaves the layer only when the animation ends, after its icon rotation is
     * cleared.
     */
    public void disappear(View view) {
        view.clearAnimation();
        viewList.remove(view);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(view, "alpha", 1f, 0.2f);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1f, 0.6f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1f, 0.6f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(alpha, scaleX, scaleY);
        animatorSet.setDuration(duration);
        animatorSet.start();
        animatorSet.addListener(new SimpleAnimationListener() {


            @Override
            public void onAnimationEnd(@Nullable Animator animation) {
                View ivGoal = view.findViewById(R.id.vsa_IconIv);
                if (ivGoal != null) {
                    ivGoal.clearAnimation();
                }
                view.clearAnimation();
                rootView.removeView(view);

            }
        });
    }

    /**
     * True when no total is stored for the match, so a first sighting counts as new, or when the
     * stored total is lower. Example: stored 3, new 4 gives true; new 3 gives false. Unknown sport
     * types also give true.
     */
    public boolean judgeTotalScore(int total, int matchId, int sportType, boolean isAtt) {

        if (sportType == 1) {

            if (isAtt) {
                EventBean entity = matchRedcards.get(matchId);
                if (entity != null) {
                    return entity.totalNum < total;
                }
            } else {
                PsScore psScore = matchMap.get(matchId);
                if (psScore != null) {
                    return psScore.totalScore < total;
                }

            }
        } else if (sportType == 2) {

            PsScore psScore = matchBasketball.get(matchId);
            if (psScore != null) {
                return psScore.totalScore < total;
            }

        } else if (sportType == 5) {

            PsScore psScore = matchTennisball.get(matchId);
            if (psScore != null) {
                return psScore.totalScore < total;
            }

        } else if (sportType == 3) {
            PsScore psScore = matchBaseball.get(matchId);
            if (psScore != null) {
                return psScore.totalScore < total;
            }
        }

        return true;
    }

    /**
     * Same comparison through the getters, but a missing record or unknown sport gives false
     * instead of true.
     */
    public boolean judgeTotalScoreRecord(int total, int matchId, int sportType, boolean isAtt) {
        if (sportType == 1) {

            if (isAtt) {
                EventBean entity = matchRedcards.get(matchId);
                if (entity != null) {
                    return entity.getTotalNum() < total;
                }
            } else {
                PsScore psScore = matchMap.get(matchId);
                if (psScore != null) {
                    return psScore.getTotalScore() < total;
                }

            }
        } else if (sportType == 2) {

            PsScore psScore = matchBasketball.get(matchId);
            if (psScore != null) {
                return psScore.getTotalScore() < total;
            }

        } else if (sportType == 5) {

            PsScore psScore = matchTennisball.get(matchId);
            if (psScore != null) {
                return psScore.getTotalScore() < total;
            }

        } else if (sportType == 3) {
            PsScore psScore = matchBaseball.get(matchId);
            if (psScore != null) {
                return psScore.getTotalScore() < total;
            }
        }

        return false;
    }


    /**
     * Moves the overlay only while the football sport type is selected and the target differs from
     * the last one. When the prompt-range setting is off, the target must be of the current
     * activity's class or one of the listed screens. The existing rootView and its popups are
     * detached and reattached, not rebuilt.
     */
    @Override
    public void switchActivity(Activity activity) {

        int sportType = MatchHomeDataManager.getInstance().getSportType();

        if (sportType != 1) {
            return;
        }

        if (activityRecord == activity) {
            return;
        }
        if (!Constants.ScoreSetConstant.Companion.getScore_prompt_range()) {
            Activity currentActivity = AppManager.getInstance().getCurrentActivity();
            boolean isSameClassToCurrent = false;
            if (currentActivity != null) {
                isSameClassToCurrent = activity.getClass().isInstance(currentActivity);
            }
            if (!isSameClassToCurrent
                    && !(activity instanceof JytyFbActivity)
                    && !(activity instanceof WebActivity)
                    && !(activity instanceof ScoreFootballSetActivity)
                    && !(activity instanceof MatchFilterActivity)
                    && !(activity instanceof MatchLibDetailActivity)) {
                return;
            }
        }
        activityRecord = activity;
        // Detaches only when the layer is really a child, so an already-removed layer is not
        // touched.
        if (decorView != null && rootView != null && decorView.indexOfChild(rootView) >= 0)
            decorView.removeView(rootView);

        decorView = ViewUtils.INSTANCE.getDecorView(activity);
        // Read before re-adding the layer so touch forwarding reaches the new activity's own
        // content.
        contentView = decorView.getChildAt(0);
        // Only rebuilt when missing, which also re-registers the touch listener.
        if (rootView == null) {
            rootView = (PenetrateFrameLayout) activity.getLayoutInflater().inflate(R.layout.layout_score_animation_root, null);
            rootView.setTouchEventListener(touchListener);
        }
        decorView.addView(rootView);


    }

    public void tennisScore(PsScore entity, boolean showScoreView) {
        // Stored before the total is set; since the map holds the same object, the total is
        // visible through it anyway.
        matchTennisball.put(entity.getMatchId(), entity);

        int anInt = entity.getHostTeamScore();
        int anInt1 = entity.getGuestTeamScore();
        entity.setTotalScore((anInt + anInt1));
        if (showScoreView) {
            if (!canShow(entity.getMatchId(), 5, false, activity)) return;

            if (SpUtil.getBoolean("t_scoreVoice_tenis", true)) {
                startRing(R.raw.tennis);
            }
            if (SpUtil.getBoolean("t_scoreVibration_tenis", false)) {
                startVibrator();
            }
        }
    }

    /**
     * Packs host runs in the low three digits and guest runs times 1000. Example: 3 and 5 give
     * 5003. Negative values count as 0, and values stay distinct while host runs stay under 1000.
     */
    public static int baseballScoreCovert(int hostScore, int guestScore) {
        guestScore = guestScore < 0 ? 0 : guestScore;
        hostScore = hostScore < 0 ? 0 : hostScore;
        int score = hostScore + guestScore * 1000;
        return score;
    }


    public void yellowAndRedNotifyNoView(EventBean target, boolean goalNotice) {
        // The total is refreshed even when no notice is requested, so later count comparisons see
        // it.
        target.totalNum = target.homeNum + target.awayNum;
        if (goalNotice) {
            yellowAndRedNotify(target);
        }
    }

    /**
     * Skipped in full screen. Remind setting 1 limits notices to followed matches and waits for
     * the database lookup. Setting 2 turns them off, and any other value notifies every match.
     */
    public void yellowAndRedNotify(EventBean target) {
        if (isFullScreen()) return;

        boolean needNotice = true;

        if (Constants.ScoreSetConstant.Companion.getFootball_match_remaind() == 1 &&
                !isContainsAttFootball(target.matchId, 1)) {
            needNotice = false;
        } else if (Constants.ScoreSetConstant.Companion.getFootball_match_remaind() == 2) {
            needNotice = false;
        }
        if (needNotice) {
            // Skips events with the same match, team and time as the stored one, so repeated
            // pushes do not pop up twice.
            if (!checkRedRepetition(target,
                    matchRedcards.get(target.matchId))) {

                // Simple size cap: over 50 stored events drops them all rather than the oldest.
                if (matchRedcards.size() > 50) {
                    matchRedcards.clear();
                }
                // Stored even when popups are off, so duplicate checks and count comparisons still
                // work.
                matchRedcards.put(target.matchId, target);
                if (Constants.ScoreSetConstant.Companion.getRedcard_popups()) {
                    matchRedcards.put(target.matchId, target);
                    // Inflated without a parent; it gets its layout params when added to rootView
                    // below.
                    View contentView = activity.getLayoutInflater().inflate(R.layout.item_red_card_notice, null);

                    ConstraintLayout mClBg = (ConstraintLayout) contentView.findViewById(R.id.cl_root);
                    TextView vsaMatchTimeTv = (TextView) contentView.findViewById(R.id.vsa_matchTimeTv);
                    TextView hostTeamNameTv = (TextView) contentView.findViewById(R.id.hostTeamNameTv);
                    TextView guestTeamNameTv = (TextView) contentView.findViewById(R.id.guestTeamNameTv);
                    TextView vsaHostScoreTv = (TextView) contentView.findViewById(R.id.vsaHostScoreTv);
                    TextView vsaGuestScoreTv = (TextView) contentView.findViewById(R.id.vsaGuestScoreTv);
                    ImageView ivIcon = (ImageView) contentView.findViewById(R.id.vsa_IconIv);
                    TextView textType = (TextView) contentView.findViewById(R.id.textType);
                    TextView lineDivider = contentView.findViewById(R.id.line_divider);

                    mClBg.setBackground(SkinCompatResources.getDrawable(activity, R.drawable.bg_red_card_notice));
                    lineDivider.setBackground(SkinCompatResources.getDrawable(activity, R.drawable.bg_red_card_divider));
                    ivIcon.setImageResource(R.mipmap.ic_red_card);
                    ivIcon.setVisibility(View.VISIBLE);
                    textType.setText("红牌");

                    // Team 1 enlarges and recolours the host side; any other value highlights the
                    // guest side.
                    if (target.team == 1) {
                        hostTeamNameTv.setTextSize(14f);
                        guestTeamNameTv.setTextSize(12f);
                        hostTeamNameTv.setTextColor(activity.getResources().getColor(R.color.color_fcff00));
                        guestTeamNameTv.setTextColor(activity.getResources().getColor(R.color.white));
                        vsaHostScoreTv.setTextColor(activity.getResources().getColor(R.color.color_fcff00));
                        vsaGuestScoreTv.setTextColor(activity.getResources().getColor(R.color.white));
                    } else {
                        guestTeamNameTv.setTextSize(14f);
                        hostTeamNameTv.setTextSize(12f);
                        guestTeamNameTv.setTextColor(activity.getResources().getColor(R.color.color_fcff00));
                        hostTeamNameTv.setTextColor(activity.getResources().getColor(R.color.white));
                        vsaGuestScoreTv.setTextColor(activity.getResources().getColor(R.color.color_fcff00));
                        vsaHostScoreTv.setTextColor(activity.getResources().getColor(R.color.white));
                    }
                    // Shows the card counts for each side, not goals.
                    vsaHostScoreTv.setText(String.valueOf(target.homeNum));
                    vsaGuestScoreTv.setText(String.valueOf(target.awayNum));
                    hostTeamNameTv.setText(Utils.getName(Constants.ScoreSetConstant.Companion.getMatch_language()
                            , target.homeTeamName,
                            target.tcHostTeamName, target.enHomeTeamName
                            , 1, 1));
                    guestTeamNameTv.setText(Utils.getName(Constants.ScoreSetConstant.Companion.getMatch_language(),
                            target.awayTeamName,
                            target.tcAwayTeamName, target.enAwayTeamName
                            , 1, 1));

                    setTime(target.occurTime, target.matchTime, vsaMatchTimeTv);
                    contentView.setClickable(true);
                    rootView.addView(contentView);
                    // Passes false, so the red-card icon stays still and no rotation starts.
                    startEntryAnimator(contentView, ivIcon, false);

                    // After 10 s the popup leaves. The stored event is removed only if it is still
                    // this object, so a newer event for the same match keeps its entry.
                    AppUtils.postDelayed(() -> {
                        disappear(contentView);
                        if (matchRedcards.get(target.matchId) == target) {
                            matchRedcards.remove(target.matchId);
                        }
                    }, 10 * 1000);

                    // Called after the view is in rootView, so the older popups shift up and any
                    // overflow is faded out.
                    addView(contentView);
                }
                // The red-card vibrator setting triggers both vibration and the red-card sound,
                // even when popups are off.
                if (Constants.ScoreSetConstant.Companion.getRedcard_vibrator()) {
                    startVibrator();
                    startRing(R.raw.f_redcard);
                }
            }
        }
    }

    /**
     * Same slide and fade path as the three-argument overload, without any end listener.
     */
    private void startEntryAnimator(View contentView, boolean showVoice) {

        float v;
        float hHeight;
        hHeight = ViewUtils.INSTANCE.getNavigationBarHeight(null);
        v = ViewUtils.dp2px(bottomHeight);
        if (isFullScreen() || !AnimationViewUtils.hasNavigationBar(activity)) {
            hHeight = 0;
            v = ViewUtils.dp2px(90) + v;
        } else {
            v = ViewUtils.dp2px(102) + v;
        }
        ObjectAnimator animatorView = ObjectAnimator.ofFloat(contentView, "translationY", ViewUtils.getScreenHeight(),
                ViewUtils.getScreenHeight() - hHeight - v);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(contentView, "alpha", 0, 1);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animatorView, alpha);
        animatorSet.setDuration(duration);
        animatorSet.start();


    }

    /**
     * Reports which side increased: 1 for home, checked first, 2 for away, 0 for no increase or no
     * record. Example: stored 1-0, new 1-1 gives 2. For football with isAtt, card counts are
     * compared; if neither rose, psScore stays null and 0 is returned.
     */
    public int judgeTotalScoreRecord(int homeNum, int awayNum, int matchId, int sportType, boolean isAtt) {
        PsScore psScore = null;
        if (sportType == 1) {

            if (!isAtt) {
                psScore = matchMap.get(matchId);
            } else {
                EventBean entity = matchRedcards.get(matchId);
                if (entity != null) {
                    if (homeNum > entity.getHomeNum()) {
                        return 1;
                    }
                    if (awayNum > entity.getAwayNum()) {
                        return 2;
                    }
                }
            }
        } else if (sportType == 2) {

            psScore = matchBasketball.get(matchId);

        } else if (sportType == 5) {

            psScore = matchTennisball.get(matchId);

        } else if (sportType == 3) {
            psScore = matchBaseball.get(matchId);

        }
        if (psScore != null) {
            if (homeNum > psScore.getHostTeamScore()) {
                return 1;
            }
            if (awayNum > psScore.getGuestTeamScore()) {
                return 2;
            }
        }
        return 0;
    }

}
