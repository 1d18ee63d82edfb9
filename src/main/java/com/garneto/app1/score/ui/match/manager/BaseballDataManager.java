/*
 * Keeps the live match beans held by ScoreDataManager in step with pushed baseball data. It is a
 * single instance that listens on three LiveEventBus channels (status, score and single-node).
 * Each push finds its match through getMapData by matchId, where the values are SoftReferences,
 * then updates the bean and calls sendEvent. Score pushes can also start an animation through
 * scoreAnimationHelper, depending on a reminder setting in SpUtil. onCreate subscribes and
 * onDestroy unsubscribes and clears the maps. scoreAnimationHelper has to be set before score
 * pushes arrive, because updateBallScore calls it without a null check.
 */
package com.garneto.app1.score.ui.match.manager;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garneto.app1.baselib.data.match.MatchScheduleListItemBean;
import com.garneto.app1.common.im.entity.BaseballScore;
import com.garneto.app1.common.im.entity.PsScore;
import com.garneto.app1.common.im.entity.PsScoreTennis;
import com.garneto.app1.common.im.entity.PsStatus;
import com.garneto.app1.common.im.entity.SingleNodeBean;
import com.garneto.app1.common.utils.SpUtil;
import com.garneto.app1.score.component.manager.ScoreAnimationHelper;
import com.garneto.app1.score.ui.match.scorelist.vm.ScoreListUtil;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.List;

/**
 * @des 棒球数据同步类
 */
public class BaseballDataManager extends ScoreDataManager {

    /**
     * 比分动画策略类
     */
    protected ScoreAnimationHelper scoreAnimationHelper;

    /**
     * 推送数据缓存
     */
    private HashMap<String, Object> pushDataCache;

    /**
     * Returns the live map, so callers can read and change the latest pushes stored under prefixed
     * match ids.
     */
    public HashMap<String, Object> getPushDataCache() {
        return pushDataCache;
    }

    /**
     * Private so that getInstance is the only way to create an instance.
     */
    private BaseballDataManager() {
        this.pushDataCache = new HashMap<>();
    }

    private static volatile BaseballDataManager instance;

    public ScoreAnimationHelper getScoreAnimationHelper() {
        return scoreAnimationHelper;
    }

    public void setScoreAnimationHelper(ScoreAnimationHelper scoreAnimationHelper) {
        this.scoreAnimationHelper = scoreAnimationHelper;
    }

    /**
     * The volatile field plus the second null check inside the lock mean that concurrent first
     * calls still create just one instance.
     */
    public static BaseballDataManager getInstance() {
        if (instance == null) {
            synchronized (FootballDataManager.class) {
                if (instance == null) {
                    instance = new BaseballDataManager();

                }
            }
        }
        return instance;
    }

    @Override
    public int getSportType() {
        // Pushes whose sportId differs from this value are ignored, and it is also passed to the
        // animation helper for record checks.
        return 3;
    }

    private boolean showPush1 = true;

    public void onCreate() {
        addLiveEventBusObserve();
    }

    public void onDestroy() {

        // Observers are removed before the maps are cleared, so no push handler runs against a
        // half-cleared state.
        removeLiveEventBusObserve();

        if (getMapData() != null) {
            getMapData().clear();
        }

        if (getMapGoingData() != null) {
            getMapGoingData().clear();
        }

        // These are inherited list fields; nulling them drops references until the manager is used
        // again.
        going = null;
        uncoming = null;
        finished = null;
        unknown = null;

    }

    /**
     * 棒球单次单次推送比分队伍分数动画
     */
    private void updateBallScore(BaseballScore ballScore) {
        if (ballScore == null) {
            return;
        }
        if (getMapData() == null) {
            return;
        }
        // A missing entry, or a SoftReference the garbage collector has cleared, ends processing
        // without error.
        SoftReference<MatchScheduleListItemBean> matchScheduleListItemBeanSoftReference = (SoftReference) getMapData().get(ballScore.getMatchId());
        if (matchScheduleListItemBeanSoftReference == null) {
            return;
        }
        MatchScheduleListItemBean bean = matchScheduleListItemBeanSoftReference.get();
        if (bean == null) {
            return;
        }

        // The push is cached even when no animation or update follows.
        getPushDataCache().put("BaseballScore_" + ballScore.matchId, ballScore);
        if (bean.matchId == ballScore.getMatchId()) {
            //bean里的比分
            int bBeanHostTeamScore = ScoreListUtil.getHostGuestTeamScore(bean, true);
            int bBeanGuestTeamScore = ScoreListUtil.getHostGuestTeamScore(bean, false);

            //动画触发逻辑
            List<Integer> list = ScoreListUtil.computeWhoScoreBaseball(
                    ScoreAnimationHelper.baseballScoreCovert(bean.getHostCurrentDisk(), bBeanHostTeamScore),
                    ScoreAnimationHelper.baseballScoreCovert(ballScore.getHostCurrentDisk(), ballScore.getHostTeamScore()),
                    ScoreAnimationHelper.baseballScoreCovert(bean.getGuestCurrentDisk(), bBeanGuestTeamScore),
                    ScoreAnimationHelper.baseballScoreCovert(ballScore.getGuestCurrentDisk(), ballScore.getGuestTeamScore()));
            if (list == null || list.size() < 3) {
                return;
            }
            int showAnim = 0;
            int selected = list.get(2);

            if (selected > 0) {//如果是主队进球
                //比较得分和记录，做出动画和震动触发判断
                if (((bean.getStatus() != 3 && bean.getStatusCode() != 100) && scoreAnimationHelper.judgeTotalScore(list.get(0) + list.get(1), bean.getMatchId(), getSportType(), false))) {
                    PsScore psScore = new PsScore(list.get(0), list.get(1), bean.getMatchId(), selected == 1, list.get(0) + list.get(1));
                    // Setting 0, which is also the default, animates every match; 1 animates only
                    // followed matches (focus == 1); any other value shows nothing.
                    int notifyType = SpUtil.getInt("BASEBALL_MATCH_REMIND_TYPE_Base", 0);
                    if (notifyType==1) {
                        scoreAnimationHelper.baseballScore(psScore, bean.focus == 1);
                    }
                    if (notifyType==0) {
                        scoreAnimationHelper.baseballScore(psScore, true);
                    }
                }
                // Set even when the check above failed, so this branch always reaches sendEvent,
                // whereas the other branch does so only when record is above 0.
                showAnim = 1;
            } else {//客队进球
                int record = scoreAnimationHelper.judgeTotalScoreRecord(list.get(0), list.get(1), bean.getMatchId(), getSportType(), false);
                if (record > 0 && (bean.getStatus() != 3 && bean.getStatusCode() != 100)) {
                    // Entries 0 and 1 are swapped compared with the branch above, and record == 1
                    // supplies the boolean flag.
                    PsScore psScore = new PsScore(list.get(1), list.get(0), bean.getMatchId(), record == 1, list.get(1) + list.get(0));
                    int notifyType = SpUtil.getInt("BASEBALL_MATCH_REMIND_TYPE_Base", 0);
                    if (notifyType==1) {
                        scoreAnimationHelper.baseballScore(psScore, bean.focus == 1);
                    }
                    if (notifyType==0) {
                        scoreAnimationHelper.baseballScore(psScore, true);
                    }
                    showAnim = 1;
                }
            }

            if (showAnim == 1) {
                //动画要展示回来比分同步更新
                if (list.get(3) > 0) {
                    bean.setHostTeamScore(ballScore.getHostTeamScore());
                    bean.setGuestTeamScore(ballScore.getGuestTeamScore());
                    String hostGameScore = ballScore.getHostGameScore();
                    String guestGameScore = ballScore.getGuestGameScore();
                    bean.isScorePush = true;
                    // Null or empty game scores are stored as an empty string.
                    bean.setHostGameScore(TextUtils.isEmpty(hostGameScore) ? "" : hostGameScore);
                    bean.setGuestGameScore(TextUtils.isEmpty(guestGameScore) ? "" : guestGameScore);
                    //更新实时进行中的数据
                    bean.setGuestCurrentDisk(ballScore.getGuestCurrentDisk());
                    bean.setHostCurrentDisk(ballScore.getHostCurrentDisk());
                    bean.setSide(ballScore.getSide());
                    bean.setStatusCode(ballScore.getStatusCode());

                }
                //比分变化才发送
                sendEvent(bean, false);
            }


        }

    }

    /**
     * Set to true by updateStatus when the pushed status differs from the bean's; only setSending
     * clears it.
     */
    private boolean isSending;
    /**
     * 棒球状态单次推送
     */
    private Observer<PsStatus> statusObserver = status -> updateStatus(status);

    private Observer<BaseballScore> ballScoreObserver = score -> updateBallScore(score);
    private Observer singleNodeObserver = new Observer<SingleNodeBean>() {

        @Override
        public void onChanged(SingleNodeBean arg) {
            // A false value for this flag, whose default is true, drops every single-node push.
            boolean aBoolean = SpUtil.getBoolean("TENNIS_MATCH_PAN_SCORE_Base", true);
            if (arg != null&&aBoolean) {
                updateSingleNode(arg);
            }
        }

    };

    /**
     * Filters by sport, caches the push before the bean lookup, and applies the same 0/1 reminder
     * rule used for score animations.
     */
    private void updateSingleNode(SingleNodeBean arg) {
        if (arg.sportId == getSportType()) {
            if (getMapData() != null) {
                getPushDataCache().put("PushScore_" + arg.matchId, arg);
                SoftReference<MatchScheduleListItemBean> mListDatas = (SoftReference) getMapData().get(arg.matchId);
                if (mListDatas != null) {
                    MatchScheduleListItemBean bean = mListDatas.get();
                    if (bean == null) {
                        return;
                    }
                    int notifyType = SpUtil.getInt("BASEBALL_MATCH_REMIND_TYPE_Base", 0);
                    if (notifyType==1) {
                        if (bean.focus == 1) {
                            postSingleNodeEvent(arg);
                        }
                    }
                    if (notifyType==0) {
                        postSingleNodeEvent(arg);
                    }

                }
            }
        }
    }

    private void postSingleNodeEvent(SingleNodeBean arg) {
        SingleNodeBean.SingleNodeStatusCode score = arg.statusCode;
        String currentInning = "";
        // Codes 301 to 320 and 100 map to fixed labels; any other code leaves the label empty, but
        // the event is still posted.
        if (score != null) {
            switch (score.code) {

                case 301:
                    currentInning = "\u7b2c\u4e00\u76d8";
                    break;
                case 302:
                    currentInning = "\u7b2c\u4e8c\u76d8";
                    break;

                case 303:
                    currentInning = "\u7b2c\u4e09\u76d8";
                    break;
                case 304:
                    currentInning = "\u7b2c\u56db\u76d8";

                    break;
                case 305:
                    currentInning = "\u7b2c\u4e94\u76d8";
                    break;
                case 306:
                    currentInning = "\u7b2c\u516d\u76d8";
                    break;
                case 307:
                    currentInning = "\u7b2c\u4e03\u76d8";

                    break;
                case 308:
                    currentInning = "\u7b2c\u516b\u76d8";

                    break;
                case 309:
                    currentInning = "\u7b2c\u4e5d\u76d8";

                    break;
                case 310:
                    currentInning = "\u7b2c\u5341\u76d8";

                    break;
                case 311:
                    currentInning = "\u7b2c\u5341\u4e00\u76d8";

                    break;
                case 312:
                    currentInning = "\u7b2c\u5341\u4e8c\u76d8";

                    break;
                case 313:
                    currentInning = "\u7b2c\u5341\u4e09\u76d8";

                    break;
                case 314:
                    currentInning = "\u7b2c\u5341\u56db\u76d8";

                    break;
                case 315:
                    currentInning = "\u7b2c\u5341\u4e94\u76d8";

                    break;
                case 316:
                    currentInning = "\u7b2c\u5341\u516d\u76d8";

                    break;
                case 317:
                    currentInning = "\u7b2c\u5341\u4e03\u76d8";

                    break;
                case 318:
                    currentInning = "\u7b2c\u5341\u516b\u76d8";

                    break;
                case 319:
                    currentInning = "\u7b2c\u5341\u4e5d\u76d8";

                    break;
                case 320:
                    currentInning = "\u7b2c\u4e8c\u5341\u76d8";

                    break;

                case 100:
                    currentInning = "\u6bd4\u8d5b\u7ed3\u675f";
                    break;

                default:
                    break;
            }
        }
        if (score != null) {
            // Guest values are passed before host values.
            PsScore psScore = new PsScore(score.guestTeamName, score.hostTeamName, score.guestTeamScore, score.hostTeamScore, arg.matchId);
            PsScoreTennis psScoreTennis = new PsScoreTennis(psScore, currentInning);
            LiveEventBus.get("KEY_LIVE_DETAIL_ORIENTATION_CHANGED_BASE", PsScoreTennis.class).post(psScoreTennis);
        }

    }


    /**
     * 棒球状态单次推送
     */
    private void updateStatus(PsStatus status) {

        if (status == null) {
            return;
        }
        if (getMapData() == null) {
            return;
        }
        // Status pushes for other sports share this channel type and are skipped here.
        if (status.getSportId()!=getSportType()){
            return;
        }

        SoftReference<MatchScheduleListItemBean> matchScheduleListItemBeanSoftReference = (SoftReference) getMapData().get(status.getMatchId());
        if (matchScheduleListItemBeanSoftReference == null) {
            return;
        }

        MatchScheduleListItemBean bean = matchScheduleListItemBeanSoftReference.get();
        if (bean == null) {
            return;
        }

        if (bean.matchId == status.getMatchId()) {
            Long timePlayed = bean.getTimePlayed();
            // A null stored time counts as 0. The bean is updated only when the pushed time is the
            // same or later, so a late push of 1150 against a stored 1200 is ignored.
            if ((timePlayed != null ? timePlayed : 0) <= status.getTimePlayed()) {
                bean.setTimePlayed(status.getTimePlayed());
                bean.setStatusCode(status.getStatusCode());
                bean.setStatusLable(status.getStatusDesc());
                sendEvent(bean, true);
            }


            // Only the flag changes here; the bean's own status is not updated from the push.
            if (bean.getStatus() != status.getStatus()) {
                if (!isSending) {
                    isSending = true;
                }
            }
        }
    }

    /**
     * 添加观察者
     */
    private void addLiveEventBusObserve() {
        //订阅事件
        LiveEventBus.get("status_baseball", PsStatus.class).observeForever(statusObserver);

        // observeForever is not tied to a lifecycle owner, so these subscriptions stay active
        // until removeLiveEventBusObserve runs.
        LiveEventBus.get("baseballScore", BaseballScore.class).observeForever(ballScoreObserver);
        LiveEventBus.get("statusCode", SingleNodeBean.class).observeForever(singleNodeObserver);

    }

    /**
     * 移除事件监听，在onDestroy时调用
     */
    private void removeLiveEventBusObserve() {
        // Removal works only with the same observer instances that were registered, which is why
        // they are fields rather than new lambdas.
        LiveEventBus.get("status_baseball", PsStatus.class).removeObserver(statusObserver);
        LiveEventBus.get("baseballScore", BaseballScore.class).removeObserver(ballScoreObserver);
        LiveEventBus.get("statusCode", SingleNodeBean.class).removeObserver(singleNodeObserver);
    }

    /**
     * The only way to clear the flag that updateStatus sets.
     */
    public void setSending(boolean sending) {
        isSending = sending;
    }


}
