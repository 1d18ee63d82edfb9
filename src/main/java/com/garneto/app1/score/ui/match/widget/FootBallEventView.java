/*
 * Shows a sliding banner for live football match events. loadData stores the match id, reads the
 * user's sound, vibration and warning preferences, loads one icon per event type and subscribes to
 * the "eventPhrase" bus. Each incoming bean is filtered by match id and type, turned into a label
 * and a count, shown on the left panel for team 1 or the right panel otherwise, and paired with a
 * sound or vibration. A handler hides each panel five seconds after its latest event, and
 * detaching the view drops every pending hide. Until loadData runs, the warning flags are false
 * and the icon map is empty.
 */
package com.garneto.app1.score.ui.match.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zalmebex.sncomponent.loglib.Logan;
import com.garneto.app1.baselib.api.MatchHttpApi;
import com.garneto.app1.common.im.entity.EventPhraseBean;
import com.garneto.app1.common.utils.SpUtil;
import com.garneto.app1.score.R;
import com.garneto.app1.score.ui.match.scorelist.ui.anima.AnimationViewUtils;
import com.garneto.app1.score.utils.Constants;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class FootBallEventView extends LinearLayout {

    private MatchHttpApi matchHttpApi = new MatchHttpApi();
    private TextView txtEventName;

    private TextView txtEventCount;

    private ImageView imgEvent;
    View view;

    /**
     * This Handler is bound to the thread that constructs the view; it schedules the delayed hides
     * and uses each panel's ImageView as the message token.
     */
    Handler handler = new Handler();
    /**
     * Only events whose match id equals this value are displayed; the value is 0 until loadData
     * sets it.
     */
    int matchid = 0;

    public FootBallEventView(Context context) {
        super(context);
        init();
    }

    /**
     * loadData fills these preference fields. startRing maps the goal sound type to a raw
     * resource, and the booleans control vibration and the red-card sound, and decide whether
     * corner and yellow-card events are shown at all.
     */
    String getGoalVoiceType;
    boolean goalVibration;

    boolean redVoice;
    boolean redVibration;

    boolean cornerKick;

    boolean yellowCard;
    /**
     * Maps each event type id to its icon. A type with no entry gives a null drawable, which
     * clears the icon background.
     */
    Map<Integer, Drawable> imgs = new HashMap<>();

    private void afterReviceData(EventPhraseBean bean) {
        // Null beans, other matches and any type outside 30, 18, 21, 22 and 9 are ignored without
        // a log entry.
        if (bean!=null&&bean.getMatchId()==matchid) {
            int Team = bean.getTeam();
            int typeId = bean.getTypeId();
            if (typeId == 30 || typeId == 18 || typeId == 21 || typeId == 22||typeId==9) {
                Logan.d(" 读取到足球推送事件", bean);
                Drawable drawable = imgs.get(typeId);
                String EventName = "";
                String EventCount = "";
                if (typeId == 30) {
                    EventName = "角球";
                    // The count is the content left after the label text is removed; for example,
                    // "角球第4球" becomes "第4球".
                    EventCount = bean.getContent().replace("角球", "");
                    // Corner and yellow-card events return before show and startRing when their
                    // warning preference is off; red cards and goals are shown whatever the
                    // preferences say.
                    if(!cornerKick){
                        return;
                    }

                }else if (typeId == 18) {
                    EventName = "黄牌";
                    EventCount = bean.getContent().replace("黄牌，全场", "");
                    if(!yellowCard){
                        return;
                    }

                }else if (typeId == 21) {//黄红
                    EventName = "红黄牌";
                    // Type 21 strips the same yellow-card prefix as type 18.
                    EventCount = bean.getContent().replace("黄牌，全场", "");
                }else if (typeId == 22) {
                    EventName = "红牌";
                    EventCount = bean.getContent().replace("红牌，全场", "");
                }else if(typeId==9){//进球
                    EventName = "进球";
                    // The goal count is the sum of the two sides of content2, so "2-1" gives 3. If
                    // content2 has no dash or a side is not numeric, an exception is thrown here
                    // and nothing is shown.
                    String[] split = bean.getContent2().split("-");
                    long S1 = Long.parseLong(split[0]);
                    long S2 = Long.parseLong(split[1]);
                    EventCount=(S1+S2)+"";
                }

                show(Team,EventName,EventCount,drawable);
                startRing(typeId);
            }
        }
    }
    private void show(int Team,String EventName,String EventCount,Drawable drawable){

        // Team 1 uses the left panel and any other team value uses the right one. The views are
        // looked up again on each call and stored in the shared fields.
        if (Team == 1) {
            txtEventName = view.findViewById(R.id.txtEventNameLeft);
            txtEventCount = view.findViewById(R.id.txtEventCountLeft);
            imgEvent = view.findViewById(R.id.imgEventLeft);
        } else {
            txtEventName = view.findViewById(R.id.txtEventNameRight);
            txtEventCount = view.findViewById(R.id.txtEventCountRight);
            imgEvent = view.findViewById(R.id.imgEventRight);
        }

        txtEventName.setText(EventName);
        txtEventCount.setText(EventCount);
        imgEvent.setBackground(drawable);

        AnimatorShow(Team, 1);
        // Cancels any pending hide of this side, so each new event stays on screen for a full 5 seconds.
        handler.removeCallbacksAndMessages(imgEvent);
        // The panel's ImageView serves as the token, so the hide for one side is scheduled and
        // cancelled separately from the other side.
        handler.postAtTime(() -> {
            AnimatorShow(Team, 2);
        }, imgEvent, SystemClock.uptimeMillis() + 5000);
    }

    @Override
    protected void onDetachedFromWindow() {
        // A null token removes every pending hide on both sides, so no hide animation is started
        // after detach.
        handler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }

    /**
     * Corner, yellow and yellow-red events play the same corner sound with no further preference
     * check; red cards and goals depend on the user's sound and vibration settings.
     */
    private void startRing(int typeId) {
        if (typeId == 30) {//角球提示
            AnimationViewUtils.startRing(R.raw.f_goal_corners);

        }else if (typeId == 18) {//黄牌提示音
            AnimationViewUtils.startRing(R.raw.f_goal_corners);

        }else if (typeId == 21) {//黄红提示音
            AnimationViewUtils.startRing(R.raw.f_goal_corners);
        }else if (typeId == 22) {//红牌
            if(redVoice){
                AnimationViewUtils.startRing(R.raw.f_goal_redcard);

            }
            if(redVibration){
                AnimationViewUtils.startVibrator();

            }
        }
        else if (typeId == 9) {
            // A goal sound type that maps to 0 plays no sound, and the vibration setting applies
            // whatever sound was chosen.
            int scoreVoiceByType = AnimationViewUtils.getScoreVoiceByType(getGoalVoiceType);
            if (scoreVoiceByType != 0) AnimationViewUtils.startRing(scoreVoiceByType);
            if (goalVibration)
                AnimationViewUtils.startVibrator();
        }
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }

    public FootBallEventView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FootBallEventView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
    LinearLayout linearLayout;
    private void AnimatorShow(int Type, int isShow) {//Type 1 左 2右   isShow 1 显示 2隐藏
        // Any Type other than 1 takes the right panel, and any isShow other than 1 slides the
        // panel out.
        if (Type == 1) {
            linearLayout = (LinearLayout) view.findViewById(R.id.rl_top_event_left);
        } else {
            linearLayout = (LinearLayout) view.findViewById(R.id.rl_top_event_right);
        }
        float begin;
        float end;
        if (Type == 1) {//左
            // Offsets are in dp: the left panel moves between -102 and 0 and the right panel
            // between 102 and 0, so each one hides past its own edge.
            begin = -102f;
            end = 0;
            if (isShow == 1) {

            } else {
                begin = 0;
                end = -102f;
            }
        } else {
            begin = 102f;
            end = 0;
            if (isShow == 1) {

            } else {
                begin = 0;
                end = 102f;
            }
        }
        float scale = getContext().getResources().getDisplayMetrics().density;
        // dp become pixels as value times density plus 0.5, without rounding; at density 3, -102
        // becomes -305.5 and 0 becomes 0.5.
        final float scale2 = begin * scale + 0.5f;
        final float scale1 = end * scale + 0.5f;
        ObjectAnimator eventAnimator = ObjectAnimator.ofFloat(linearLayout, "translationX",
                scale2, scale1);
        AnimatorSet animatorSet = new AnimatorSet();
        // The slide lasts 600 ms, well inside the five-second display window set in show.
        animatorSet.setDuration(800 - 200);
        animatorSet.play(eventAnimator);
        animatorSet.start();
    }

    public void init() {
        // Inflates the layout into this view, then raises both event panels above their siblings
        // so the sliding banners draw on top.
        view = LayoutInflater.from(getContext()).inflate(R.layout.k_1d, this, true);
        view.findViewById(R.id.rl_top_event_left).bringToFront();
        view.findViewById(R.id.rl_top_event_right).bringToFront();
        button=view.findViewById(R.id.button);
        // The button sends a sample corner event for the current match through the normal path.
        // The team is the parity of the current second, so an odd second uses the left panel and
        // an even one the right. The event only shows when the corner warning is on.
        button.setOnClickListener(view1 -> {
            EventPhraseBean bean=new EventPhraseBean();
            bean.setMatchId(matchid);
            bean.setContent("角球第4球");
            Date date=new Date();
            bean.setTeam((int) (date.getTime()/1000%2));
            bean.setTypeId(30);
            afterReviceData(bean);
        });
    }
    Button button;

    public void loadData(LifecycleOwner owner, int matchid) {
        this.matchid=matchid;
        // Each setting falls back to a default from Constants.ScoreSetConstant when it has no
        // stored value.
        getGoalVoiceType = SpUtil.getString("FOOTBALL_GET_SCORE_VOICE_TYPE", "Voice_Default");
        Constants.ScoreSetConstant.Companion companion = Constants.ScoreSetConstant.Companion;
        goalVibration = SpUtil.getBoolean("FOOTBALL_GOAL_VIBRATION", companion.getGoal_vibration());
        redVoice=SpUtil.getBoolean("FOOTBALL_RED_VOICE", companion.getRed_voice());
        redVibration=SpUtil.getBoolean("FOOTBALL_RED_VIBRATION", companion.getRed_vibration());
        cornerKick=SpUtil.getBoolean("f_cornerkick_warn", companion.getFootball_cornerkick_warn());
        yellowCard=SpUtil.getBoolean("f_yellow_card_warn", companion.getFootball_yellow_card_warn());
        // The icons use the same type ids that afterReviceData accepts.
        imgs.put(30,getResources().getDrawable(R.mipmap.a_e));
        imgs.put(18,getResources().getDrawable(R.mipmap.i_a));
        imgs.put(21,getResources().getDrawable(R.mipmap.a_o));
        imgs.put(22,getResources().getDrawable(R.mipmap.i_s));
        imgs.put(9,getResources().getDrawable(R.mipmap.e_5));
        // The observer is tied to the owner's lifecycle, so bus events reach afterReviceData only
        // while that owner is active.
        LiveEventBus.get("eventPhrase", EventPhraseBean.class).observe(owner,bean -> {

                    afterReviceData(bean);
        });


    }

}
