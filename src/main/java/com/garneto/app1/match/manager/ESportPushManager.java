/*
 * Filters incoming match pushes against the user's notice settings and passes the remaining events
 * to one floating MatchPushAnimView held by a lazy singleton; static helpers blink a view's alpha
 * and then swap or clear its background. showPush goes ahead only while the top activity is the
 * main activity or one whose class name contains DetailESportsActivity, and only after
 * createAnimView has built the view. attachAnimViewToActivity moves the view into an activity's
 * decor view and tags it with that activity's class name. removeAnimViewFromActivity detaches it
 * only on a matching tag, so a late call from an earlier activity leaves the new placement alone.
 * releaseAnimView drops the view until createAnimView runs again.
 */
package com.garneto.app1.match.manager;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.ComponentName;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import com.github.zalsabex.support.content.res.SkinCompatResources;
import com.garneto.app1.baselib.data.MatchItem;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.common.baseapp.AppContext;
import com.garneto.app1.common.baseapp.AppManager;
import com.garneto.app1.config.NoticeConfig;
import com.garneto.app1.manager.MatchListManager;
import com.garneto.app1.manager.MatchNoticeManager;
import com.garneto.app1.match.R;
import com.garneto.app1.match.model.MatchPush;
import com.garneto.app1.match.model.MatchPushEvent;
import com.garneto.app1.match.widget.MatchPushAnimView;
import com.garneto.app1.utils.ViewUtil;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 小窗动画管理
 */
public class ESportPushManager {

    public static ESportPushManager instance;

    private ESportPushManager() {
    }

    public static void bindMatchItem(TextView tv, MatchItem matchItem) {
    }

    /**
     * The outer null check skips the lock once the instance exists. The inner check stops a second
     * thread that waited on the lock from building another instance.
     */
    public static ESportPushManager getInstance() {
        if (instance == null) {
            synchronized (ESportPushManager.class) {
                if (instance == null) {
                    instance = new ESportPushManager();
                }
            }
        }
        return instance;
    }

    /**
     * Single view moved between activities; it is null before createAnimView and after
     * releaseAnimView, and showPush drops events while it is null.
     */
    private MatchPushAnimView animView;

    /**
     * 创建透明度动画
     */
    public static ObjectAnimator createAlphaAnimator(View v, float begin, float end, long duration, long delay) {
        // Drives the view's "alpha" property linearly from begin to end, with duration and delay
        // in milliseconds; the caller must start the returned animator.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(v, "alpha", begin, end);
        objectAnimator.setInterpolator(new LinearInterpolator());
        objectAnimator.setStartDelay(delay);
        objectAnimator.setDuration(duration);
        return objectAnimator;
    }

    /**
     * 先闪烁一下，结束后换背景
     */
    public static void blinkAndSetBackground(final View v, boolean isHalfScreen) {
        // Shows the highlight drawable for the whole blink, and the end listener swaps it for the
        // resting one. Android also calls onAnimationEnd after a cancel, so the swap happens then
        // too.
        v.setBackground(SkinCompatResources.getDrawable(v.getContext(), R.drawable.n_5));
        AnimatorSet animatorSet = new AnimatorSet();
        ValueAnimator scoreChangeAnimator = createAlphaAnimator(v, 0.3f, 1f, 1000, 0L);
        scoreChangeAnimator.setRepeatMode(ValueAnimator.REVERSE);
        // With REVERSE and 10 repeats the animator makes 11 passes of 1000 ms, about 11 seconds in
        // all. Passes 0, 2, …, 10 run forward from 0.3 to 1, so the last pass leaves alpha at 1.
        scoreChangeAnimator.setRepeatCount(10);
        animatorSet.play(scoreChangeAnimator);
        animatorSet.start();
        // The listener is attached after start(), which still works because the end callback comes
        // only after the passes finish.
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                v.setBackground(SkinCompatResources.getDrawable(v.getContext(), R.drawable.k_6));
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

    }


    /**
     * 主表
     * 闪烁和完全恢复透明
     */
    public static void blinkAndClearBackground(final View v, boolean isHalfScreen) {
        // Same 11-pass blink as blinkAndSetBackground, but on end the background is removed
        // entirely rather than replaced.
        v.setBackground(SkinCompatResources.getDrawable(v.getContext(), R.drawable.k_xd));
        AnimatorSet animatorSet = new AnimatorSet();
        ValueAnimator scoreChangeAnimator = createAlphaAnimator(v, 0.3f, 1f, 1000, 0L);
        scoreChangeAnimator.setRepeatMode(ValueAnimator.REVERSE);
        scoreChangeAnimator.setRepeatCount(10);
        animatorSet.play(scoreChangeAnimator);
        animatorSet.start();
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Resource id 0 clears the background, leaving the view transparent behind its
                // content.
                v.setBackgroundResource(0);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });


    }

    /**
     * 判断推送时间是否开启了推送，
     */
    private List<MatchPushEvent> filterEvents(MatchPush push) {
        // Returns null when the push should be dropped entirely. Otherwise it returns a copy of
        // the push's events without those for which shouldNotify is true, each kept event stamped
        // with the push's match id and sport id.
        int matchType = push.getSportId();

        NoticeConfig noticeConfig = MatchNoticeManager.getNoticeConfig(matchType, true);

        // Notice mode 3 drops every push. Mode 2 keeps a push only if its match id is in
        // MatchListManager's list for this sport. Any other mode skips the match check and goes
        // straight to the event filter.
        if (MatchNoticeManager.getMatchNotice() == 3) {
            return null;
        } else if (MatchNoticeManager.getMatchNotice() == 2) {
            //如果是关注的，过滤是否关注
            String matchId = push.getMatchId();
            List<MatchItem> matchItemArrayList = MatchListManager.getInstance().getMatches(matchType);
            boolean isFollow = false;
            // A null or empty match id leaves isFollow false, so under mode 2 such a push is
            // always dropped.
            if (!TextUtils.isEmpty(matchId)) {
                for (MatchItem matchItem : matchItemArrayList) {
                    if (matchId.equals(matchItem.getMatchId())) {
                        isFollow = true;
                        break;
                    }
                }
            }
            //没有找到比赛
            if (!isFollow) {
                return null;
            }

        }
        // Removals act on this copy, so the push's own list keeps its length, but the event
        // objects are the same ones and get the ids set below.
        List<MatchPushEvent> matchPushEvents = new CopyOnWriteArrayList<>(push.getEvents());
        //判断是否是取消推送状态
        for (int i = matchPushEvents.size() - 1; i >= 0; i--) {
            MatchPushEvent event = matchPushEvents.get(i);
            int eventType = event.getType();
            //判断如果是取消事件
            if (MatchNoticeManager.shouldNotify(eventType, noticeConfig)) {
                matchPushEvents.remove(i);
                continue;
            }
            // The anim view receives only the event list, so each kept event carries its match and
            // sport id itself.
            event.setMatchId(push.getMatchId());
            event.setMatchType(push.getSportId());
        }
        return matchPushEvents;

    }

    /**
     * 推送过滤并显示，
     */
    public void showPush(MatchPush push) {
        // Gate on the foreground screen: the class name must equal the main activity name from the
        // loader factory or contain DetailESportsActivity, otherwise the push is ignored.
        ComponentName componentName = AppManager.getInstance().getTopActivity().getComponentName();
        String className = componentName.getClassName();
        if (TextUtils.isEmpty(className) || !(className.equals(AppContext.getApplication().getLoaderClassFactory().loadMainActivity()) || className.contains("DetailESportsActivity"))) {
            return;
        }
        if (push == null) {
            return;
        }
        List<MatchPushEvent> matchPushEvents = filterEvents(push);
        if (matchPushEvents == null || matchPushEvents.isEmpty()) {
            return;
        }
        // Without a created view the filtered events are discarded, not queued.
        if (animView == null) {
            return;
        }

        animView.addEvents(matchPushEvents);
    }

    public void releaseAnimView() {
        if (animView != null) {
            // The field is cleared after release so createAnimView builds a fresh view next time.
            animView.release();
            animView = null;
        }
    }

    public void createAnimView() {
        if (animView == null) {
            // Built once from AppUtils.getContext() rather than from an activity, so the same
            // instance can be moved between activities' decor views.
            animView = new MatchPushAnimView(AppUtils.getContext());
        }
    }

    public void removeAnimViewFromActivity(Activity activity) {
        if (animView != null && activity != null) {
            Object tag = animView.getTag();
            // Prefixing "" turns a null class name into the string "null" instead of failing; the
            // name is compared with the tag set in attachAnimViewToActivity.
            String activityClsName = "" + activity.getComponentName().getClassName();
            if (activityClsName.equals(tag)) {
                ViewUtil.removeFromParent(animView);
            }
        }

    }

    /**
     * 推送前台时，添加上去
     */
    public void attachAnimViewToActivity(Activity activity) {
        if (animView != null && activity != null && activity.getComponentName() != null) {
            // A view can have only one parent and addView throws if it already has one, so the
            // view is detached from any previous activity first.
            ViewUtil.removeFromParent(animView);
            ViewGroup rootView = (ViewGroup) activity.getWindow().getDecorView();
            //按activity class 的主界面不一样设置不一样的tag,防止，删除不正确
            animView.setTag(activity.getComponentName().getClassName());
            rootView.addView(animView);
        }

    }
}
