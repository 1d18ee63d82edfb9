/*
 * Static helpers for the score-list goal popup. They compute where a popup view should sit, slide
 * or fade it with property animators, spin a star view, animate a view's alpha or height, show a
 * match minute in a TextView, map a voice setting to a raw sound resource, and play a sound or
 * vibrate. The three popup slide methods share one position formula: screen height, minus any
 * bottom navigation bar, a 76 dp bottom margin and per-item spacing. The popup is then lifted 140
 * dp when the view has a tag, or 80 dp when it has none, and every slide uses the shared duration.
 */
package com.garneto.app1.score.ui.match.scorelist.ui.anima;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.gyf.immersionbar.ImmersionBar;
import com.garneto.app1.baselib.constant.RouterIntent;
import com.garneto.app1.baselib.utils.ViewUtils;
import com.garneto.app1.common.baseapp.AppContext;
import com.garneto.app1.common.utils.DisplayUtil;
import com.garneto.app1.common.utils.OnMultiClickListener;
import com.garneto.app1.score.R;
import com.garneto.app1.score.common.utils.SimpleAnimationListener;

public class AnimationViewUtils {

    /**
     * Bottom margin in dp; it is converted with dpToPx before being taken off the screen height.
     */
    private static int bottomHeight = 76;
    /**
     * Length in milliseconds of the popup slide animations.
     */
    private static long duration = 400;

    /**
     * 弹框动画向上移动
     */
    public static void animator(View hitTopView, int size, Activity activity) {
        int virtualBarHeight = ViewUtils.Companion.getNavigationBarHeight(null);

        int h1 = ViewUtils.dpToPx(76);
        // Each stacked item takes 76 dp plus 14 dp of spacing. For size = 1 that is 2 × 90 = 180
        // dp, and with the 76 dp bottom margin h4 = screen height − bar − 256 dp.
        int h2 = h1 * (size + 1);
        int h3 = ViewUtils.dpToPx(14) * (size + 1);
        float bottom = ViewUtils.dpToPx(bottomHeight);
        // The navigation bar height is subtracted only when not full screen and
        // ImmersionBar.isNavigationAtBottom(activity) returns true.
        int navigationHeight = isFullScreen() || !ImmersionBar.isNavigationAtBottom(activity) ? 0 : virtualBarHeight;
        float h4 = ViewUtils.getScreenHeight() - navigationHeight - h2 - bottom - h3;
        float h5 = h4 - ViewUtils.dpToPx(hitTopView.getTag() != null ? 140 : 80);
        // translationY runs from h4 to h5, so the view starts at its computed resting spot and
        // moves up without fading.
        ObjectAnimator topAnim = ObjectAnimator.ofFloat(hitTopView, "translationY", h4, h5);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(topAnim);
        animatorSet.setDuration(duration);
        animatorSet.start();
    }

    /**
     * 弹框动画向上移动
     */
    public static void animatorNew(View hitTopView, int size, Activity activity) {
        int virtualBarHeight = ViewUtils.Companion.getNavigationBarHeight(null);

        int h1 = ViewUtils.dpToPx(76);
        int h2 = h1 * (size + 1);
        int h3 = ViewUtils.dpToPx(14) * (size + 1);
        // With no stacked items the popup sits an extra 20 dp higher. For size = 0, h4 = screen
        // height − bar − 90 dp − 76 dp − 20 dp.
        int h1_2 = 0;
        if (size == 0) {
            h1_2 = DisplayUtil.dpToPx(20.0F);
        }
        float bottom = ViewUtils.dpToPx(bottomHeight);
        int navigationHeight = isFullScreen() || !ImmersionBar.isNavigationAtBottom(activity) ? 0 : virtualBarHeight;
        float h4 = ViewUtils.getScreenHeight() - navigationHeight - h2 - bottom - h3 - h1_2;
        float h5 = h4 - ViewUtils.dpToPx(hitTopView.getTag() != null ? 140 : 80);
        ObjectAnimator topAnim = ObjectAnimator.ofFloat(hitTopView, "translationY", h4, h5);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(topAnim);
        animatorSet.setDuration(duration);
        animatorSet.start();
    }

    public static int getScoreTeamVoice(boolean isHomeLead) {
        return isHomeLead ? R.raw.f_goal_ : R.raw.f_goal_;
    }

    /**
     * Maps a voice setting name to a raw resource id, and unrecognised names keep the default
     * sound. Because Java switches on the String, a null voiceType throws NullPointerException.
     */
    public static int getScoreVoiceByType(String voiceType) {
        int voice = R.raw.football_get_score_default;
        switch (voiceType) {
            case "Voice_Default":
                voice = R.raw.football_get_score_default;
                break;
            case "Voice_Win":
                voice = R.raw.football_get_score_win;
                break;
            case "Voice_Whistle":
                voice = R.raw.football_get_score_whistle;
                break;
            case "Voice_Horn":
                voice = R.raw.football_get_score_horn;
                break;
            case "Voice_Silence":
                // Silence yields 0 instead of a resource id.
                voice = 0;
                break;
            case "Voice_Tum":
                voice = R.raw.football_get_score_tum;
                break;
            case "Voice_Broadcast":
                voice = R.raw.football_get_score_broadcast;
                break;
        }
        return voice;
    }

    /**
     * Decides whether a navigation bar is present by comparing the decor view height with the
     * display height, adjusted by the virtual bar height when one is reported.
     */
    public static boolean hasNavigationBar(Activity activity) {
        boolean hasNavigationBar = false;
        //窗口的高
        int heightOfDecorView = activity.getWindow().getDecorView().getHeight();
        //声明一个DisplayMetrics对象
        DisplayMetrics dm = new DisplayMetrics();
        //取得屏幕属性
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        //屏幕的高度
        int heightOfDisplay = dm.heightPixels;
        int heightVirtualBar = ViewUtils.Companion.getVirtualBarHeight();

        // With a known bar height, a decor exactly as tall as display plus bar counts as no bar.
        // Without one, only an exact match with the display height does. A decor not yet laid out
        // has height 0 and so reports a bar.
        if (heightVirtualBar > 0) {
            if (heightOfDecorView == heightOfDisplay + heightVirtualBar) {
                hasNavigationBar = false;
            } else {
                hasNavigationBar = true;
            }
        } else {
            if (heightOfDecorView == heightOfDisplay) {
                hasNavigationBar = false;
            } else {
                hasNavigationBar = true;
            }
        }

        return hasNavigationBar;
    }

    /**
     * Full screen means the navigation bar is not shown; the slide methods then leave the bar
     * height out.
     */
    public static boolean isFullScreen() {
        return !ViewUtils.Companion.isNavigationBarShown();
    }

    /**
     * Animates alpha from st to ed over duration ms, setting each frame's value directly on the
     * view. The listener is optional and is added only when non-null.
     */
    public static void modViewAlpha(final View view, float st, float ed, long duration, SimpleAnimationListener listener) {
        ValueAnimator animator = ValueAnimator.ofFloat(st, ed);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float f = (float) valueAnimator.getAnimatedValue();
                view.setAlpha(f);
            }
        });
        if (listener != null) {
            animator.addListener(listener);
        }
        animator.start();
    }

    /**
     * Animates the layout height from fromHeight to toHeight on an accelerating curve, truncating
     * each frame's float to whole pixels. The view must already have layout params, since each
     * frame reads and reassigns them.
     */
    public static void modViewHeight(final View view, int fromHeight, int toHeight, long duration, SimpleAnimationListener listener) {
        ValueAnimator animator = ValueAnimator.ofFloat(fromHeight, toHeight);
        animator.setDuration(duration);
        animator.setInterpolator(new AccelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.height = (int) (float) animation.getAnimatedValue();
                view.setLayoutParams(layoutParams);
            }
        });
        if (listener != null) {
            animator.addListener(listener);
        }
        animator.start();
    }

    /**
     * Shows the match minute. A positive time counts as seconds and is rounded up to whole
     * minutes; otherwise the milliseconds elapsed since startTime are rounded up to minutes.
     */
    public static void setTime(long time, long startTime, TextView textView) {
        long m;

        if (time > 0) {
            // Example: time = 61 gives ceil(61 / 60) = 2, and time = 120 gives exactly 2.
            if (time % 60 == 0) {
                m = time / 60;
            } else {
                m = (int) Math.ceil(1.0f * time / 60);
            }
        } else {
            // A startTime in the future gives a negative span, which is clamped to 0 below.
            long l = System.currentTimeMillis() - startTime;
            if (l % (60 * 1000) == 0) {
                m = l / (60 * 1000);
            } else {
                m = (int) Math.ceil(1.0f * l / (60 * 1000));
            }

            if (m < 0) {
                m = 0;
            }
        }

        // Minutes up to 90 render as, for example, 45'; anything larger shows the fixed 90+ label.
        if (m <= 90) {
            ViewUtils.Companion.setText(textView, m + "'");
        } else {
            ViewUtils.Companion.setText(textView, " 90+");
        }
    }

    /**
     * Makes the star visible before starting its endless spin.
     */
    public static void starGoalAnimator(View viewStar) {
        viewStar.setVisibility(View.VISIBLE);
        starRotateAnimation(viewStar);
    }

    /**
     * 开启角星的动画
     */
    public static void starRotateAnimation(View goalStar) {
        // One full turn about the view's own centre every 500 ms at constant speed, repeated
        // indefinitely. fillAfter keeps the last rotation applied.
        RotateAnimation rotateAnimation = new RotateAnimation(
                0, 360,
                /**圆心x坐标的类型，值为ABSOLUTE或RELATIVE_TO_SELF或RELATIVE_TO_PARENT**/
                Animation.RELATIVE_TO_SELF, 0.5f,
                /**圆心y坐标的类型，值为ABSOLUTE或RELATIVE_TO_SELF或RELATIVE_TO_PARENT**/
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(500);
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setRepeatMode(-1);
        rotateAnimation.setInterpolator(new LinearInterpolator());////实现平滑旋转
        rotateAnimation.setRepeatCount(Animation.INFINITE);//设置重复次数
        goalStar.startAnimation(rotateAnimation);
    }

    /**
     * 执行入场动画
     */
    public static void startEntryAnimator(View hitTopView, View goalStar, boolean hasAni,
                                          Activity activity, int matchId, int sportType) {
        // Slides the popup up from translationY equal to the screen height to its resting spot
        // while fading it in from 0 to 1. It then may spin the star and sets a click that opens
        // the match screen.
        int virtualBarHeight = ViewUtils.Companion.getNavigationBarHeight(null);

        float bottom = ViewUtils.dpToPx(bottomHeight);
        // Unlike the other slide methods, whether a bar exists comes from hasNavigationBar, not
        // ImmersionBar.
        int navigationHeight = isFullScreen() || !hasNavigationBar(activity) ? 0 : virtualBarHeight;
        float a1 = ViewUtils.getScreenHeight();
        // Example with no bar and a tagged view: resting translationY = screen height − 140 dp −
        // 76 dp.
        float a2 = ViewUtils.getScreenHeight() - navigationHeight - ViewUtils.dpToPx(hitTopView.getTag() != null ? 140 : 80) - bottom;

        ObjectAnimator topAnim = ObjectAnimator.ofFloat(hitTopView, "translationY", a1, a2);
        ObjectAnimator bollAnim = ObjectAnimator.ofFloat(hitTopView, "alpha", 0, 1);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(topAnim, bollAnim);
        animatorSet.setDuration(duration);
        animatorSet.start();
        // When the slide ends, the star spins only if hasAni is true and the listener's
        // viewAnimation is non-null.
        animatorSet.addListener(new SimpleAnimationListener(goalStar) {
            @Override
            public void onAnimationEnd(@Nullable Animator animation) {
                if (hasAni) {
                    if (viewAnimation != null) {
                        starGoalAnimator(viewAnimation);
                    }
                }
            }
        });
        // hitTopView must contain rl_hint_top_layout, or findViewById returns null and setting the
        // listener throws.
        hitTopView.findViewById(R.id.rl_hint_top_layout).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                RouterIntent.openMatchActivity(activity, matchId, sportType);
            }
        });
    }

    /**
     * 播放进球的声音
     */
    public static void startRing(int resId) {
        MediaPlayer mediaPlayer;
        try {
            // The player is built from the app context. create returns null on failure, and then
            // nothing plays; otherwise the player releases itself when playback completes.
            mediaPlayer = MediaPlayer.create(AppContext.getContext(), resId);
            if (mediaPlayer != null) {
                mediaPlayer.setOnCompletionListener(MediaPlayer::release);
                mediaPlayer.start();
            }
        } catch (Exception e) {
            // Any exception from creating or starting playback is printed and swallowed, so it
            // never reaches the caller.
            e.printStackTrace();
        }
    }

    public static void startVibrator() {
        // Vibrates once for 300 ms through the system vibrator service.
        Vibrator vibrator = (Vibrator) AppContext.getContext().getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(300);//300毫秒
    }

}
