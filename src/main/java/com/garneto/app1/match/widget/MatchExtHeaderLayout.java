/*
 * Shows a match header with both teams' logos, names, camps, battle scores, a gold-lead badge and
 * horizontal achievement strips, all filled from one MatchInfo. Each constructor inflates the
 * layout and looks up every child view once. setData then writes each field in turn and ends with
 * refreshAchieveLists, which refills this view's own lists that back the two adapters. The view
 * also consumes every touch event and compares the down and up positions, reporting a mostly
 * vertical swipe to a registered ExtHeaderScrollListener.
 */
package com.garneto.app1.match.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.garneto.app1.baselib.data.MatchEnum;
import com.garneto.app1.baselib.utils.StringParser;
import com.garneto.app1.common.data.bean.MatchInfo;
import com.garneto.app1.match.R;
import com.garneto.app1.match.model.MatchStatus;
import com.garneto.app1.match.model.MatchStatusCode;
import com.garneto.app1.match.ui.adapter.MatchAchieveRcvAdapter;
import com.garneto.app1.match.util.MatchUtil;
import com.garneto.app1.utils.NumUtil;

import java.util.ArrayList;
import java.util.List;

public class MatchExtHeaderLayout extends RelativeLayout {

    /**
     * Backing lists handed to the adapters; they stay final and are refilled in place, so
     * notifyDataSetChanged exposes new contents without replacing the adapters.
     */
    private final List<Integer> hostAchieveList = new ArrayList<>();
    private final List<Integer> awayAchieveList = new ArrayList<>();
    /**
     * Last value passed to setData, possibly null; refreshAchieveLists dereferences it, so setData
     * calls that only after its null check.
     */
    private MatchInfo matchInfo;
    private ImageView hostLogoView;
    private ImageView awayLogoView;
    private TextView statusText;
    private TextView hostNameText;
    private TextView awayNameText;
    private TextView hostScoreText;
    private TextView awayScoreText;
    private TextView hostCampText;
    private TextView awayCampText;
    private LinearLayout hostTrendLayout;
    private LinearLayout awayTrendLayout;
    private TextView hostKValueText;
    private TextView awayKValueText;
    private RecyclerView hostAchieveRecycler;
    private RecyclerView awayAchieveRecycler;
    private MatchAchieveRcvAdapter hostAchieveAdapter;
    private MatchAchieveRcvAdapter awayAchieveAdapter;
    private ExtHeaderScrollListener scrollListener;

    public MatchExtHeaderLayout(Context context) {
        super(context);
        initViews();
    }

    public MatchExtHeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public MatchExtHeaderLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    /**
     * Runs from every constructor, so all view fields are set before setData can be called.
     */
    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.l_z, this);
        hostLogoView = (ImageView) findViewById(R.id.ivLeftHeaderLogo);
        awayLogoView = (ImageView) findViewById(R.id.ivRightHeaderLogo);
        statusText = (TextView) findViewById(R.id.tvNode);
        hostNameText = (TextView) findViewById(R.id.tvLeftOds);
        awayNameText = (TextView) findViewById(R.id.tvRightOds);
        hostScoreText = (TextView) findViewById(R.id.tvLeftBattleScore);
        awayScoreText = (TextView) findViewById(R.id.tvRightBattleScore);
        hostCampText = (TextView) findViewById(R.id.tv_left_camp);
        awayCampText = (TextView) findViewById(R.id.tv_right_camp);
        awayTrendLayout = (LinearLayout) findViewById(R.id.ll_up_trend_away);
        hostTrendLayout = (LinearLayout) findViewById(R.id.ll_up_trend_host);
        awayKValueText = (TextView) findViewById(R.id.tvKValue_away);
        hostKValueText = (TextView) findViewById(R.id.tvKValue_host);
        hostAchieveRecycler = (RecyclerView) findViewById(R.id.rcv_item_left_achieve);
        awayAchieveRecycler = (RecyclerView) findViewById(R.id.rcv_item_right_achieve);
    }

    /**
     * A null list from matchInfo leaves the previous contents in place instead of clearing them.
     * Adapters are built on the first call with that call's match type; later calls only notify,
     * so the adapters keep the first match type.
     */
    private void refreshAchieveLists() {
        List<Integer> hostList = matchInfo.getHostAchieveList();
        List<Integer> awayList = matchInfo.getAwayAchieveList();

        if (hostList != null) {
            hostAchieveList.clear();
            hostAchieveList.addAll(hostList);
        }

        if (awayList != null) {
            awayAchieveList.clear();
            awayAchieveList.addAll(awayList);
        }

        if (hostAchieveAdapter == null) {
            hostAchieveAdapter = new MatchAchieveRcvAdapter(matchInfo.getMatchType(), hostAchieveList);
            hostAchieveRecycler.setAdapter(hostAchieveAdapter);
            // The host strip uses a reversed layout, so its items start from the far end,
            // mirroring the away strip, which lays out in normal order.
            hostAchieveRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, true));
        } else {
            hostAchieveAdapter.notifyDataSetChanged();
        }

        if (awayAchieveAdapter == null) {
            awayAchieveAdapter = new MatchAchieveRcvAdapter(matchInfo.getMatchType(), awayAchieveList);
            awayAchieveRecycler.setAdapter(awayAchieveAdapter);
            awayAchieveRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        } else {
            awayAchieveAdapter.notifyDataSetChanged();
        }
    }

    /**
     * A live match yields an optional round label plus whole minutes; an unstarted match yields
     * "待开"; any other status, or a null matchInfo, yields an empty string. Example: SECOND_ROUND
     * with timePlayed 125 gives "第二局 2'"; an unlisted status code with 125 gives just "2'".
     */
    private String getMatchStatusStr() {
        if (matchInfo == null) {
            return "";
        }
        if (matchInfo.getStatus() == MatchStatus.MATCHING.code) {
            MatchStatusCode matchStatusCode =
                    MatchStatusCode.typeOfValue(matchInfo.getStatusCode());
            String roundStr = "";
            switch (matchStatusCode) {
                case FIRST_ROUND:
                    roundStr = "第一局";
                    break;
                case SECOND_ROUND:
                    roundStr = "第二局";
                    break;
                case THIRD_ROUND:
                    roundStr = "第三局";
                    break;
                case FORTH_ROUND:
                    roundStr = "第四局";
                    break;
                case FIFTH_ROUND:
                    roundStr = "第五局";
                    break;
            }
            String logoRoundStr = "";
            if (!TextUtils.isEmpty(roundStr)) {
                logoRoundStr += roundStr + " ";
            }
            // Strictly greater than 60, so within the first minute no minute mark is shown;
            // integer division truncates, so 179 shows 2'.
            if (matchInfo.getTimePlayed() > 60) {
                return logoRoundStr + String.valueOf(matchInfo.getTimePlayed() / 60) + "'";
            }
            return logoRoundStr;
        } else if (matchInfo.getStatus() == MatchStatus.UN_START.code) {
            return "待开";
        }
        return "";
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true on ACTION_DOWN is what lets this view receive the matching ACTION_UP. On
        // release, a tie or a larger horizontal move fires nothing. Example: down (100,100), up
        // (110,160) gives dx 10 < dy 60, and upY > downY, so onScrollDown fires.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX[0] = event.getX();
                downY[0] = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                float upX = event.getX();
                float upY = event.getY();

                if (abs(upX - downX[0]) >= abs(upY - downY[0])) {
                    return true;
                } else {
                    if (upY >= downY[0]) {
                        if (scrollListener != null) {
                            scrollListener.onScrollDown();
                        }
                    } else {
                        if (scrollListener != null) {
                            scrollListener.onScrollUp();
                        }
                    }
                }
                break;
        }
        return true;
    }

    /**
     * One-element arrays holding the last down position so ACTION_UP can compare against it.
     */
    final float[] downX = new float[]{0};
    final float[] downY = new float[]{0};

    private float abs(float f) {
        if (f < 0) {
            return -f;
        } else {
            return f;
        }
    }

    /**
     * A null argument is stored and the method returns, leaving the previous content on screen.
     * matchInfo is assigned first because getMatchStatusStr reads the field rather than the
     * parameter.
     */
    public void setData(MatchInfo matchInfo) {
        this.matchInfo = matchInfo;
        if (matchInfo == null) {
            return;
        }
        //状态
        statusText.setText(getMatchStatusStr());

        //icon
        Glide.with(getContext())
                .load(this.matchInfo.getHostLogo())
                .into(hostLogoView);

        Glide.with(getContext())
                .load(this.matchInfo.getAwayLogo())
                .into(awayLogoView);

        //阵营
        int matchType = this.matchInfo.getMatchType();
        int hostSide = this.matchInfo.getHostSide();
        int awaySide = this.matchInfo.getAwaySide();

        hostCampText.setText(MatchUtil.getTeamName(matchType, hostSide));
        int hostSideResId = MatchUtil.getTeamIconRes(matchType, hostSide, true);
        // The background changes only for a positive resource id; otherwise the camp label keeps
        // whatever background it had.
        if (hostSideResId > 0) {
            hostCampText.setBackgroundResource(hostSideResId);
        }

        awayCampText.setText(MatchUtil.getTeamName(matchType, awaySide));
        int awaySideResId = MatchUtil.getTeamIconRes(matchType, awaySide, false);
        if (awaySideResId > 0) {
            awayCampText.setBackgroundResource(awaySideResId);
        }

        //队伍名
        this.hostNameText.setText(String.valueOf(this.matchInfo.getHostName()));
        this.awayNameText.setText(String.valueOf(this.matchInfo.getAwayName()));

        //经济领先
        if (matchType != MatchEnum.CS.code) {
            int hostK = StringParser
                    .parseInt(this.matchInfo.getHostGoldLead());
            int awayK = StringParser
                    .parseInt(this.matchInfo.getAwayGoldLead());

            if (hostK > 0) {
                this.hostKValueText.setText(NumUtil.formatCompactCount(hostK));
                this.hostTrendLayout.setVisibility(VISIBLE);
                this.awayTrendLayout.setVisibility(INVISIBLE);
            } else if (awayK > 0) {
                this.awayKValueText.setText(NumUtil.formatCompactCount(Math.abs(awayK)));
                this.hostTrendLayout.setVisibility(INVISIBLE);
                this.awayTrendLayout.setVisibility(VISIBLE);
            } else {
                this.hostTrendLayout.setVisibility(INVISIBLE);
                this.awayTrendLayout.setVisibility(INVISIBLE);
            }
        }

        //比分
        this.hostScoreText.setText(this.matchInfo.getHostBattleScore());
        this.awayScoreText.setText(this.matchInfo.getAwayBattleScore());

        // Runs last, once matchInfo is known to be non-null.
        refreshAchieveLists();
    }

    public void setExtHeaderScrollListener(ExtHeaderScrollListener listener) {
        this.scrollListener = listener;
    }

    /**
     * onScrollDown fires when the finger ends lower than it started, and onScrollUp fires when it
     * ends higher.
     */
    public interface ExtHeaderScrollListener {
        void onScrollDown();

        void onScrollUp();
    }
}
