/*
 * Builds a two-team football lineup screen as a single mixed list: a team switcher row, then
 * collapsible sections for starters, substitutes, pre-match absentees and an event log, each
 * followed by its player or event rows. Data enters through setFootballEventLineupSet, and
 * updateData turns the stored set into row objects tagged with an item type. It reads the selected
 * team and that team's expand flags, then hands the rows to setNewData. convert then binds each
 * row by its type. Every click changes only adapter fields and calls updateData again, so the
 * whole list is rebuilt on each toggle.
 */
package com.garneto.app1.score.ui.detail.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalmebex.sncomponent.loglib.Logan;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.garneto.app1.baselib.api.data.FootballEventLineupSet;
import com.garneto.app1.baselib.api.data.FootballSubstituteLineup2;
import com.garneto.app1.baselib.api.data.MatchLineupEventItem;
import com.garneto.app1.baselib.api.data.MatchLineupItemBean;
import com.garneto.app1.common.widget.STCircleImageView;
import com.garneto.app1.score.R;
import com.garneto.app1.score.ui.detail.widget.FootballEventBaseView;
import com.garneto.app1.score.ui.detail.widget.FootballEventLineupRightView2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class FootballSubstituteLineupAdapter2 extends BaseMultiItemQuickAdapter<FootballSubstituteLineup2, BaseViewHolder> {


    /**
     * Context handed to Glide for every avatar load in convert and the row handlers.
     */
    private Context context;

    /**
     * Starts with an empty list, so nothing is shown until setFootballEventLineupSet supplies
     * data.
     */
    public FootballSubstituteLineupAdapter2(Context context) {
        super(new ArrayList<>());
        this.context = context;
        // Each addItemType call ties an item type to its row layout. Types 0, 2, 4 and 6 are
        // section headers sharing k_2d. Types 1 and 3 are player rows sharing k_2a. Type 5 uses
        // k_28, type 7 uses k_2v, and -1 is the team switcher.
        addItemType(-1, R.layout.k_2b);
        addItemType(0, R.layout.k_2d);
        addItemType(1, R.layout.k_2a);
        addItemType(2, R.layout.k_2d);
        addItemType(3, R.layout.k_2a);
        addItemType(4, R.layout.k_2d);
        addItemType(5, R.layout.k_28);
        addItemType(6, R.layout.k_2d);
        addItemType(7, R.layout.k_2v);
    }

    /**
     * Event type codes compared with getResetTypeId. Codes 8 and 9 mark a player coming on and
     * going off. They get dedicated icons and minute text rather than a row icon.
     */
    public static final int GOAL_EVENT = 1,
        POINT_GOAL_EVENT = 2,
        LOST_POINT_GOAL_EVENT = 3,
        OWN_GOAL_EVENT = 4,
        ZHU_GONG = 5,
        YELLOW_CARD_EVENT = 6,
        RED_CARD_EVENT = 7,
        SUBSTITUTION_EVENT = 8,
        SUBSTITUTION_EVENT_OUT = 9,
        TOW_YELLOW_CARD_EVENT = 10,
        CORNER_GOAL_EVENT = 11, //'角球进球',
        REN_YI = 26,//'任意球',
        YUAN_WEI = 29,//'远射',
        IN_JURY = 34; //'伤停补时',

    /**
     * Source of every row. convert reads hostName and guestName from it directly, so it must be
     * set before any row is bound.
     */
    private FootballEventLineupSet footballEventLineupSet;

    /**
     * true shows the host side's lists and flags, false the guest side's.
     */
    private boolean teamMainData = true;

    /**
     * Stores the set and rebuilds the rows at once. Passing null makes updateData throw on its
     * first field access.
     */
    public void setFootballEventLineupSet(FootballEventLineupSet footballEventLineupSet) {
        this.footballEventLineupSet = footballEventLineupSet;
        updateData();
    }
    /**
     * Expand flags for the host's four sections. updateData reads them to decide whether a
     * section's rows follow its header.
     */
    private boolean showMain = true, showBackup = true, showHurt = true, showEvent = true;

    /**
     * Guest copies of the same flags, kept apart so each team keeps its own collapsed sections
     * when the user switches sides.
     */
    private boolean showMain2 = true, showBackup2 = true, showHurt2 = true, showEvent2 = true;

    @Override
    protected void convert(BaseViewHolder helper, FootballSubstituteLineup2 item, int i) {
        // Dispatches on the type set in updateData. Header types bind inline, and row types 1, 3
        // and 5 go to the handler methods.
        int itemType = item.getItemType();
        // Switcher row: the selected flag follows teamMainData, so the chosen team's tab shows as
        // selected after each rebuild.
        if (itemType == -1) {
            TextView teamA = helper.getView(R.id.tv_host_name);
            TextView teamB = helper.getView(R.id.tv_away_name);
            teamA.setText(footballEventLineupSet.hostName);
            teamB.setText(footballEventLineupSet.guestName);
            if (teamMainData) {
                teamA.setSelected(true);
                teamB.setSelected(false);
            } else {
                teamA.setSelected(false);
                teamB.setSelected(true);
            }
            // Listeners are reassigned on every bind. A tap only flips teamMainData and rebuilds.
            // It never touches the expand flags, so each side reopens as it was left.
            teamA.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    teamMainData = true;
                    updateData();
                }
            });
            teamB.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    teamMainData = false;
                    updateData();
                }
            });
        } else if (itemType == 0) {
            // Section headers share one pattern. The arrow icon reflects the flag of the currently
            // shown team only, i_0 when its rows are listed and i_i when they are hidden.
            TextView tvItemTitle = helper.getView(R.id.tv_item_title);
            ImageView ivExpand = helper.getView(R.id.ivExpanded);
            tvItemTitle.setText("首发名单");
            if (teamMainData) {
                if (showMain) {
                    ivExpand.setImageResource(R.mipmap.i_0);
                } else {
                    ivExpand.setImageResource(R.mipmap.i_i);
                }
            } else {
                if (showMain2) {
                    ivExpand.setImageResource(R.mipmap.i_0);
                } else {
                    ivExpand.setImageResource(R.mipmap.i_i);
                }
            }
            // Toggles only the current team's flag. The rebuild then adds or drops this section's
            // rows while its header stays.
            helper.getView(R.id.rl_item_layout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (teamMainData) {
                        showMain = !showMain;
                    } else {
                        showMain2 = !showMain2;
                    }
                    updateData();
                }
            });
        } else if (itemType == 1) {
            handlerMainData(helper, item);
        } else if (itemType == 2) {
            TextView tvItemTitle = helper.getView(R.id.tv_item_title);
            ImageView ivExpand = helper.getView(R.id.ivExpanded);
            // Same pattern for the substitutes section, driven by showBackup or showBackup2.
            tvItemTitle.setText("替补名单");
            if (teamMainData) {
                if (showBackup) {
                    ivExpand.setImageResource(R.mipmap.i_0);
                } else {
                    ivExpand.setImageResource(R.mipmap.i_i);
                }
            } else {
                if (showBackup2) {
                    ivExpand.setImageResource(R.mipmap.i_0);
                } else {
                    ivExpand.setImageResource(R.mipmap.i_i);
                }
            }
            helper.getView(R.id.rl_item_layout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (teamMainData) {
                        showBackup = !showBackup;
                    } else {
                        showBackup2 = !showBackup2;
                    }
                    updateData();
                }
            });
        } else if (itemType == 3) {
            handlerBackupData(helper, item);
        } else if (itemType == 4) {
            TextView tvItemTitle = helper.getView(R.id.tv_item_title);
            ImageView ivExpand = helper.getView(R.id.ivExpanded);
            // Same pattern for the absentee section, driven by showHurt or showHurt2.
            tvItemTitle.setText("赛前伤停");
            if (teamMainData) {
                if (showHurt) {
                    ivExpand.setImageResource(R.mipmap.i_0);
                } else {
                    ivExpand.setImageResource(R.mipmap.i_i);
                }
            } else {
                if (showHurt2) {
                    ivExpand.setImageResource(R.mipmap.i_0);
                } else {
                    ivExpand.setImageResource(R.mipmap.i_i);
                }
            }
            helper.getView(R.id.rl_item_layout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (teamMainData) {
                        showHurt = !showHurt;
                    } else {
                        showHurt2 = !showHurt2;
                    }
                    updateData();
                }
            });
        } else if (itemType == 5) {
            handlerStopData(helper, item);
        } else if (itemType == 6) {
            TextView tvItemTitle = helper.getView(R.id.tv_item_title);
            ImageView ivExpand = helper.getView(R.id.ivExpanded);
            // Same pattern for the event log, driven by showEvent or showEvent2.
            tvItemTitle.setText("事件记录");
            if (teamMainData) {
                if (showEvent) {
                    ivExpand.setImageResource(R.mipmap.i_0);
                } else {
                    ivExpand.setImageResource(R.mipmap.i_i);
                }
            } else {
                if (showEvent2) {
                    ivExpand.setImageResource(R.mipmap.i_0);
                } else {
                    ivExpand.setImageResource(R.mipmap.i_i);
                }
            }
            helper.getView(R.id.rl_item_layout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (teamMainData) {
                        showEvent = !showEvent;
                    } else {
                        showEvent2 = !showEvent2;
                    }
                    updateData();
                }
            });
        } else if (itemType == 7) {
            // Event log row, fed by the MatchLineupEventItem that updateData attached to this row.
            TextView tvNumber = helper.getView(R.id.tvNumber);
            STCircleImageView civCoachHeadViewHost = helper.getView(R.id.civCoachHeadViewHost);
            TextView playQerName = helper.getView(R.id.playerName);
            TextView tv_cause = helper.getView(R.id.tv_cause);
            ImageView iv_cause = helper.getView(R.id.iv_cause);
            TextView tv_cause2 = helper.getView(R.id.tv_cause2);

            if (item.getMatchLineupEventItem() != null) {

                // When the event carries a nested player bean, number, name, reason and picture
                // come from the bean. Otherwise they come from the event item's own fields.
                MatchLineupItemBean dataItem = item.getMatchLineupEventItem().getMatchLineupItemBean();
                if (dataItem != null) {

                    tvNumber.setText(String.valueOf(dataItem.getShirtNumber()));
                    playQerName.setText(String.valueOf(dataItem.getPlayerName()));
                    tv_cause.setText(dataItem.getReason());

                    Glide.with(context).load(dataItem.getPicUrl())
                            .placeholder(R.drawable.e_nm).into(civCoachHeadViewHost);
                } else {
                    // No nested bean means no reason text, so the field is cleared before the
                    // event item's own values are used.
                    tv_cause.setText("");
                    tvNumber.setText(String.valueOf(item.getMatchLineupEventItem().getShirtNumber()));

                    playQerName.setText(String.valueOf(item.getMatchLineupEventItem().getPlayerName()));
                    Glide.with(context).load(item.getMatchLineupEventItem().getPicUrl())
                            .placeholder(R.drawable.e_nm).into(civCoachHeadViewHost);
                }
                // A known event type overrides whatever reason text was set above with the type's
                // display name.
                if (item.getMatchLineupEventItem().getResetTypeId() != null) {

                    tv_cause.setText(item.getMatchLineupEventItem().getResetTypeName());

                    // Minutes are shown only for a positive time. The stored time is divided by 60
                    // in getTimeList, so a value of 0 leaves the minute blank rather than showing
                    // 0'.
                    if (item.getMatchLineupEventItem().getTime() > 0) {
                        tv_cause2.setText(getTimeList(item.getMatchLineupEventItem()));
                    } else {
                        tv_cause2.setText("");
                    }

                    // Codes 8 and 9 get the in and out icons directly. Any other code goes through
                    // imgResId, which returns 0 for codes it does not list.
                    if (item.getMatchLineupEventItem().getResetTypeId() == SUBSTITUTION_EVENT) {
                        iv_cause.setImageResource(R.drawable.e_f8);
                    } else if (item.getMatchLineupEventItem().getResetTypeId() == SUBSTITUTION_EVENT_OUT) {
                        iv_cause.setImageResource(R.drawable.e_fd);
                    } else {
                        iv_cause.setImageResource(imgResId(item.getMatchLineupEventItem().getResetTypeId()));
                    }
                } else {
                    // Clears the minute and icon so a recycled row does not keep a previous
                    // event's marker.
                    tv_cause2.setText("");
                    iv_cause.setImageDrawable(null);
                }
            } else {
                // No event item at all: every field is blanked. The avatar gets a new Glide
                // request with the placeholder, which replaces any earlier request on this view.
                tv_cause2.setText("");
                iv_cause.setImageDrawable(null);
                tvNumber.setText("");
                playQerName.setText("");
                Glide.with(context).load("").placeholder(R.drawable.e_nm)
                        .into(civCoachHeadViewHost);
            }
        }
    }

    // 处理首发
    private void handlerMainData(BaseViewHolder helper, FootballSubstituteLineup2 item) {
        // The whole bind sits in one try. Any exception is only printed, and the row keeps
        // whatever was set before the failure.
        try {
            TextView tvNumber = helper.getView(R.id.tvNumber);
            TextView tv_position = helper.getView(R.id.tv_position);
            TextView tv_team_score = helper.getView(R.id.tv_team_score);
            STCircleImageView civCoachHeadViewHost = helper.getView(R.id.civCoachHeadViewHost);
            TextView playQerName = helper.getView(R.id.playerName);
            TextView tv_cause = helper.getView(R.id.tv_cause);
            LinearLayout ll_event_layout = helper.getView(R.id.ll_event_layout);
            TextView tv_cause2 = helper.getView(R.id.tv_cause2);
            ImageView iv_cause = helper.getView(R.id.iv_cause);

            // Hides the minute text and icon first. setEvents makes them visible again only when
            // the player has a substitution event, so recycled rows do not keep another player's
            // marker.
            tv_cause2.setVisibility(View.GONE);
            iv_cause.setVisibility(View.GONE);
            MatchLineupItemBean dataItem = item.getDataItem();
            if (dataItem != null) {
                tvNumber.setText(String.valueOf(dataItem.getShirtNumber()));
                playQerName.setText(String.valueOf(dataItem.getPlayerName()));
                tv_position.setText(dataItem.getPositionOften());
                // A rating that is null or not numeric makes parseFloat throw. The exception is
                // caught and the value stays 0, so the badge is hidden.
                String rating = dataItem.getRating();
                float rating_float = 0.0f;
                try {
                    rating_float = Float.parseFloat(rating);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Badge colour goes by threshold. For example "8.5" parses to 8.5, fails the 9.0
                // test, passes 8.0 and gets n_x3. "6.2" falls through to n_xq. The original string
                // is shown as the text.
                if (rating_float > 0) {
                    tv_team_score.setText(rating);
                    if (rating_float >= 9.0) {
                        tv_team_score.setBackgroundResource(R.drawable.n_xo);
                    } else if (rating_float >= 8.0) {
                        tv_team_score.setBackgroundResource(R.drawable.n_x3);
                    } else if (rating_float >= 7.0) {
                        tv_team_score.setBackgroundResource(R.drawable.n_x2);
                    } else {
                        tv_team_score.setBackgroundResource(R.drawable.n_xq);
                    }
                    tv_team_score.setVisibility(View.VISIBLE);
                } else {
                    tv_team_score.setText("");
                    tv_team_score.setVisibility(View.INVISIBLE);
                }

                Glide.with(context).load(dataItem.getPicUrl())
                        .placeholder(R.drawable.e_nm).into(civCoachHeadViewHost);

                // Starter rows keep the reason field invisible. It still takes up space, so the
                // layout does not shift.
                tv_cause.setVisibility(View.INVISIBLE);

                // Fills the event icon strip and, when the player has a substitution event, the
                // minute text and icon hidden above.
                setEvents(ll_event_layout, dataItem, tv_cause2, iv_cause);

            } else {
                // Without a player bean the texts are blanked and the icon strip emptied, so
                // recycled rows show no stale events.
                tvNumber.setText("");
                playQerName.setText("");
                tv_position.setText("");
                ll_event_layout.removeAllViews();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    // 处理替补
    private void handlerBackupData(BaseViewHolder helper, FootballSubstituteLineup2 item) {
        // Substitute rows bind like starter rows, except that the reason text is shown and the
        // rating text is rebuilt from the parsed float.
        try {
            LinearLayout ll_event_layout = helper.getView(R.id.ll_event_layout);
            TextView tvNumber = helper.getView(R.id.tvNumber);
            STCircleImageView civCoachHeadViewHost = helper.getView(R.id.civCoachHeadViewHost);
            TextView playQerName = helper.getView(R.id.playerName);
            TextView tv_position = helper.getView(R.id.tv_position);
            TextView tv_team_score = helper.getView(R.id.tv_team_score);
            TextView tv_cause = helper.getView(R.id.tv_cause);
            TextView tv_cause5 = helper.getView(R.id.tv_cause2);
            ImageView iv_cause = helper.getView(R.id.iv_cause);
            tv_cause5.setVisibility(View.GONE);
            iv_cause.setVisibility(View.GONE);
            MatchLineupItemBean dataItem = item.getDataItem();
            if (dataItem != null) {
                tvNumber.setText(String.valueOf(dataItem.getShirtNumber()));
                playQerName.setText(String.valueOf(dataItem.getPlayerName()));
                tv_position.setText(dataItem.getPositionOften());
                tv_cause.setText(dataItem.getReason());
                String rating = dataItem.getRating();
                float rating_float = 0.0f;
                try {
                    rating_float = Float.parseFloat(rating);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (rating_float > 0) {
                    // The shown rating is String.valueOf of the parsed float, so "7" displays as
                    // "7.0", unlike starter rows, which show the raw string.
                    tv_team_score.setText(String.valueOf(rating_float));
                    if (rating_float >= 9.0) {
                        tv_team_score.setBackgroundResource(R.drawable.n_xo);
                    } else if (rating_float >= 8.0) {
                        tv_team_score.setBackgroundResource(R.drawable.n_x3);
                    } else if (rating_float >= 7.0) {
                        tv_team_score.setBackgroundResource(R.drawable.n_x2);
                    } else {
                        tv_team_score.setBackgroundResource(R.drawable.n_xq);
                    }
                    tv_team_score.setVisibility(View.VISIBLE);
                } else {
                    tv_team_score.setText("");
                    tv_team_score.setVisibility(View.INVISIBLE);
                }

                Glide.with(context).load(dataItem.getPicUrl())
                        .placeholder(R.drawable.e_nm).into(civCoachHeadViewHost);
                setEvents(ll_event_layout, dataItem, tv_cause5, iv_cause);
            } else {
                tvNumber.setText("");
                playQerName.setText("");
                tv_position.setText("");
                ll_event_layout.removeAllViews();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    // 处理伤病
    private void handlerStopData(BaseViewHolder helper, FootballSubstituteLineup2 item) {
        // Absentee row: fills the player fields, picks a reason icon and, when an event item is
        // attached, a minute and event icon. Any exception is printed and the row item is logged
        // through Logan.e.
        try {
            TextView tvNumber = helper.getView(R.id.tvNumber);
            STCircleImageView civCoachHeadViewHost = helper.getView(R.id.civCoachHeadViewHost);
            TextView playQerName = helper.getView(R.id.playerName);
            TextView tv_cause = helper.getView(R.id.tv_cause);
            TextView tv_position = helper.getView(R.id.tv_position);
            TextView tv_cause2 = helper.getView(R.id.tv_cause2);
            ImageView iv_cause = helper.getView(R.id.iv_cause);
            if (item.getDataItem() != null) {
                tvNumber.setText(String.valueOf(item.getDataItem().getShirtNumber()));
                playQerName.setText(String.valueOf(item.getDataItem().getPlayerName()));
                tv_position.setText(String.valueOf(item.getDataItem().getPositionOften()));
                tv_cause.setText(item.getDataItem().getReason());
                Glide.with(context).load(item.getDataItem().getPicUrl())
                        .placeholder(R.drawable.e_nm)
                        .into(civCoachHeadViewHost);
            } else {
                tvNumber.setText("");
                playQerName.setText("");
                tv_position.setText("");
                Glide.with(context).load("")
                        .placeholder(R.drawable.e_nm)
                        .into(civCoachHeadViewHost);
            }
            // The reason icon needs getInjury() equal to 1 and a non-null reason. A reason
            // containing 疑 gets c_b, one containing 禁 or 停 gets c_2, and anything else gets a_n.
            // Otherwise the reason text is cleared and the icon hidden.
            if (item.getDataItem().getInjury() == 1 && item.getDataItem().getReason() != null) {
                if (item.getDataItem().getReason() == null) {
                    helper.setImageResource(R.id.iv_cause, R.mipmap.a_n);
                } else if (item.getDataItem().getReason().contains("疑")) {
                    helper.setImageResource(R.id.iv_cause, R.mipmap.c_b);
                } else if (item.getDataItem().getReason().contains("禁") || item.getDataItem().getReason().contains("停")) {
                    helper.setImageResource(R.id.iv_cause, R.mipmap.c_2);
                } else {
                    helper.setImageResource(R.id.iv_cause, R.mipmap.a_n);
                }

                tv_cause.setText(item.getDataItem().getReason());
                helper.getView(R.id.iv_cause).setVisibility(View.VISIBLE);
            } else {
                tv_cause.setText("");
                helper.getView(R.id.iv_cause).setVisibility(View.GONE);
            }
            // For an attached event, code 8 shows the first entry of the player's up-time list and
            // code 9 the first of the down-time list. Other codes show no minute and take their
            // icon from imgResId.
            if (item.getMatchLineupEventItem() != null
                && item.getMatchLineupEventItem().getResetTypeId() != null) {
                if (item.getMatchLineupEventItem().getResetTypeId() == SUBSTITUTION_EVENT
                    && item.getMatchLineupEventItem().getMatchLineupItemBean() != null) {
                    tv_cause2.setText(getUpTimeList(item.getMatchLineupEventItem().getMatchLineupItemBean()));
                    iv_cause.setImageResource(R.drawable.e_f8);
                } else if (item.getMatchLineupEventItem().getResetTypeId() == SUBSTITUTION_EVENT_OUT) {
                    tv_cause2.setText(getDownTimeList(item.getMatchLineupEventItem().getMatchLineupItemBean()));
                    iv_cause.setImageResource(R.drawable.e_fd);
                } else {
                    tv_cause2.setText("");
                    iv_cause.setImageResource(imgResId(item.getMatchLineupEventItem().getResetTypeId()));
                }

            } else {
                tv_cause2.setText("");
            }

        } catch (Exception e) {
            e.printStackTrace();
            Logan.e(item);
        }


    }

    /**
     * Maps an event code to its icon drawable. Codes outside the switch, including any not
     * declared as constants, return 0.
     */
    private int imgResId(int type) {
        int img_id = 0;
        switch (type) {
            case GOAL_EVENT: //'进球',
                img_id = R.drawable.e_4a;
                break;
            case YELLOW_CARD_EVENT: //'黄牌',
                img_id = R.drawable.e_fs;
                break;
            case SUBSTITUTION_EVENT: //'换人',
                img_id = R.drawable.e_f8;
                break;
            case SUBSTITUTION_EVENT_OUT://换人事件 out
                img_id = R.drawable.e_fd;
                break;
            case OWN_GOAL_EVENT: //'乌龙球',
                img_id = R.drawable.e_a3;
                break;
            case POINT_GOAL_EVENT: //'点球',
                img_id = R.drawable.e_2v;
                break;
            case LOST_POINT_GOAL_EVENT: //'点球未进',
                img_id = R.drawable.e_2h;
                break;
            case RED_CARD_EVENT: //'红牌',
                img_id = R.drawable.e_ft;
                break;
            case TOW_YELLOW_CARD_EVENT: //'两黄变一红',
                img_id = R.drawable.e_6e;
                break;
            case CORNER_GOAL_EVENT: //'角球进球',
                img_id = R.drawable.e_43;
                break;
            case ZHU_GONG: //'助攻',
                img_id = R.drawable.e_84;
                break;
            case REN_YI: //'任意球',
                img_id = R.drawable.e_bn;
                break;
            case YUAN_WEI: //'远射',
                img_id = R.drawable.e_8x;
                break;
            case IN_JURY: //'伤停补时',
                img_id = R.drawable.e_b5;
                break;
        }
        return img_id;
    }

    /**
     * Rebuilds the full row list from scratch. The switcher row always comes first, and only the
     * selected team's sections follow.
     */
    private void updateData() {
        List<FootballSubstituteLineup2> list = new ArrayList<>();
        list.add(new FootballSubstituteLineup2(-1));
        if (footballEventLineupSet.hostMainList != null) {//排序
            // The host starters are sorted in place inside the set by position and then shirt
            // number. For example, two players at position 2 with shirts 10 and 7 compare 10 - 7 =
            // 3, so shirt 7 comes first. An exception during comparison counts as equal.
            Collections.sort(footballEventLineupSet.hostMainList, new Comparator<MatchLineupItemBean>() {
                @Override
                public int compare(MatchLineupItemBean o1, MatchLineupItemBean o2) {
                    try {
                        int i = o1.getPosition() - o2.getPosition();
                        if (i == 0) {
                            return o1.getShirtNumberInt() - o2.getShirtNumberInt();
                        } else {
                            return i;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return 0;
                }
            });
        }
        if (footballEventLineupSet.hostBackupList != null) {
            // The host substitutes are sorted the same way. The guest lists are not reordered here
            // and keep the order they arrived in.
            Collections.sort(footballEventLineupSet.hostBackupList, new Comparator<MatchLineupItemBean>() {
                @Override
                public int compare(MatchLineupItemBean o1, MatchLineupItemBean o2) {
                    try {
                        int i = o1.getPosition() - o2.getPosition();
                        if (i == 0) {
                            return o1.getShirtNumberInt() - o2.getShirtNumberInt();
                        } else {
                            return i;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return 0;
                }
            });
        }
        if (teamMainData) {

            // The starters header is always added, even when the starter list is null. Its rows
            // appear only when the list exists and showMain is true.
            list.add(new FootballSubstituteLineup2(0));
            if (footballEventLineupSet.hostMainList != null && showMain) {
                for (MatchLineupItemBean matchLineupItemBean : footballEventLineupSet.hostMainList) {
                    FootballSubstituteLineup2 footballSubstituteLineup = new FootballSubstituteLineup2(1);
                    footballSubstituteLineup.setDataItem(matchLineupItemBean);
                    list.add(footballSubstituteLineup);
                }
            }

            // The substitutes, absentees and events headers are added only for non-empty lists.
            // Their rows follow only while the matching flag is set.
            if (footballEventLineupSet.hostBackupList != null && footballEventLineupSet.hostBackupList.size() > 0) {
                list.add(new FootballSubstituteLineup2(2));
                if (showBackup) {
                    for (MatchLineupItemBean matchLineupItemBean : footballEventLineupSet.hostBackupList) {
                        FootballSubstituteLineup2 footballSubstituteLineup = new FootballSubstituteLineup2(3);
                        footballSubstituteLineup.setDataItem(matchLineupItemBean);
                        list.add(footballSubstituteLineup);
                    }
                }
            }
            if (footballEventLineupSet.hostHurtList != null && footballEventLineupSet.hostHurtList.size() > 0) {
                list.add(new FootballSubstituteLineup2(4));
                if (showHurt) {
                    for (MatchLineupItemBean matchLineupItemBean : footballEventLineupSet.hostHurtList) {

                        FootballSubstituteLineup2 footballSubstituteLineup = new FootballSubstituteLineup2(5);
                        footballSubstituteLineup.setDataItem(matchLineupItemBean);
                        list.add(footballSubstituteLineup);
                    }
                }
            }
            if (footballEventLineupSet.hostEventList != null && footballEventLineupSet.hostEventList.size() > 0) {
                list.add(new FootballSubstituteLineup2(6));
                if (showEvent) {
                    for (MatchLineupEventItem matchLineupEventItem : footballEventLineupSet.hostEventList) {
                        // Event rows carry a MatchLineupEventItem instead of a player bean, which
                        // is why convert binds type 7 inline from getMatchLineupEventItem.
                        FootballSubstituteLineup2 footballSubstituteLineup = new FootballSubstituteLineup2(7);
                        footballSubstituteLineup.setMatchLineupEventItem(matchLineupEventItem);
                        list.add(footballSubstituteLineup);
                    }
                }
            }
        } else {
            // The guest branch mirrors the host branch, using the guest lists and the flags ending
            // in 2.
            list.add(new FootballSubstituteLineup2(0));
            if (footballEventLineupSet.guestMainList != null && showMain2) {
                for (MatchLineupItemBean matchLineupItemBean : footballEventLineupSet.guestMainList) {
                    FootballSubstituteLineup2 footballSubstituteLineup = new FootballSubstituteLineup2(1);
                    footballSubstituteLineup.setDataItem(matchLineupItemBean);
                    list.add(footballSubstituteLineup);
                }
            }
            if (footballEventLineupSet.guestBackupList != null && footballEventLineupSet.guestBackupList.size() > 0) {
                list.add(new FootballSubstituteLineup2(2));
                if (showBackup2) {
                    for (MatchLineupItemBean matchLineupItemBean : footballEventLineupSet.guestBackupList) {
                        FootballSubstituteLineup2 footballSubstituteLineup = new FootballSubstituteLineup2(3);
                        footballSubstituteLineup.setDataItem(matchLineupItemBean);
                        list.add(footballSubstituteLineup);
                    }
                }
            }
            if (footballEventLineupSet.guestHurtList != null && footballEventLineupSet.guestHurtList.size() > 0) {
                list.add(new FootballSubstituteLineup2(4));
                if (showHurt2) {
                    for (MatchLineupItemBean matchLineupItemBean : footballEventLineupSet.guestHurtList) {
                        FootballSubstituteLineup2 footballSubstituteLineup = new FootballSubstituteLineup2(5);
                        footballSubstituteLineup.setDataItem(matchLineupItemBean);
                        list.add(footballSubstituteLineup);
                    }
                }
            }
            if (footballEventLineupSet.guestEventList != null && footballEventLineupSet.guestEventList.size() > 0) {
                list.add(new FootballSubstituteLineup2(6));
                if (showEvent2) {
                    for (MatchLineupEventItem matchLineupEventItem : footballEventLineupSet.guestEventList) {
                        FootballSubstituteLineup2 footballSubstituteLineup = new FootballSubstituteLineup2(7);
                        footballSubstituteLineup.setMatchLineupEventItem(matchLineupEventItem);
                        list.add(footballSubstituteLineup);
                    }
                }
            }

        }
        // Hands the new list to the base adapter to replace what is shown.
        setNewData(list);
    }

    //返回事件显示文案
    private String getTimeList(MatchLineupEventItem eventItem) {
        // Turns a stored time into a minute label by dividing by 60. The result is an integer when
        // the time is an integer type. A null item gives an empty string.
        if (eventItem != null) {
            return eventItem.getTime() / 60 + "'";
        }
        return "";
    }

    private String getTimeList(MatchLineupItemBean.EventItem eventItem) {
        if (eventItem != null) {
            return eventItem.getTime() / 60 + "'";
        }
        return "";
    }

    /**
     * Uses only the first recorded entry-on time. For example, 2730 becomes 2730 / 60 = 45 by
     * Integer division, giving "45'". A null bean or an empty list gives an empty string.
     */
    private String getUpTimeList(MatchLineupItemBean matchLineupItemBean) {
        if (matchLineupItemBean != null) {
            List<Integer> upTimeList = matchLineupItemBean.getUpTimeList();
            if (upTimeList != null && !upTimeList.isEmpty()) {
                return upTimeList.get(0) / 60 + "'";
            }
        }
        return "";
    }

    /**
     * Same as getUpTimeList but reads the first recorded time going off.
     */
    private String getDownTimeList(MatchLineupItemBean matchLineupItemBean) {
        if (matchLineupItemBean != null) {
            List<Integer> downTimeList = matchLineupItemBean.getDownTimeList();
            if (downTimeList != null && !downTimeList.isEmpty()) {
                return downTimeList.get(0) / 60 + "'";
            }
        }
        return "";
    }

    // 事件类型

    public void setEvents(LinearLayout flowLayout, MatchLineupItemBean dataItem, TextView tv_cause5, ImageView iv_cause) {
        // Logs the player name and raw events through Logan before building the icon strip.
        Logan.w2(dataItem.getPlayerName() + ", " + dataItem.getEvents());
        // One layout-params template is created per call; each icon added below gets its own copy.
        ViewGroup.MarginLayoutParams mCandidateParams = new LinearLayout.LayoutParams(DensityUtil.dp2px(16), DensityUtil.dp2px(16));

        dataItem.getEvents();

        // Icon views are collected first and added to the layout afterwards, so margins can depend
        // on each icon's place in the strip.
        List<FootballEventBaseView> mCandidateResultCodeList = new ArrayList<>();
        // The strip is cleared before the null check, so a player without an event list ends with
        // an empty strip instead of a recycled row's icons.
        flowLayout.removeAllViews();

        if (dataItem.getEventList() == null) {
            return;
        }
        if (dataItem.getEventList() == null) {
            return;
        }
        List<MatchLineupItemBean.EventItem> eventList = dataItem.getEventList();

        // Each event is checked by code. The eight listed codes make an icon, codes 8 and 9 fill
        // the minute text and icon, and every other code is skipped.
        for (int i = 0; i < eventList.size(); i++) {
            MatchLineupItemBean.EventItem eventItem = eventList.get(i);
            int code = eventItem.getResetTypeId();
            if (code == GOAL_EVENT //'进球',
                || code == POINT_GOAL_EVENT//'点球',
                || code == LOST_POINT_GOAL_EVENT //'点球未进',
                || code == OWN_GOAL_EVENT //'乌龙球',
                || code == ZHU_GONG //'助攻',
                || code == YELLOW_CARD_EVENT //'黄牌',
                || code == RED_CARD_EVENT //'红牌',
                || code == TOW_YELLOW_CARD_EVENT) { //'两黄变一红',
                // Exactly one view is made per matching event, with index 0 passed to setData. Two
                // yellow cards therefore give two separate icons.
                int count = 1;
                for (int indexCount = 0; indexCount < count; indexCount++) {
                    FootballEventBaseView resultCodeView = new FootballEventLineupRightView2(mContext);
                    resultCodeView.setData(code, indexCount);
                    mCandidateResultCodeList.add(resultCodeView);
                }
            } else if (code == SUBSTITUTION_EVENT) {//'换人',
                tv_cause5.setVisibility(View.VISIBLE);//有换人事件才显示
                iv_cause.setVisibility(View.VISIBLE);
                tv_cause5.setText(getTimeList(eventItem));
                iv_cause.setImageResource(R.drawable.e_f8);
            } else if (code == SUBSTITUTION_EVENT_OUT) {//'换人 out',
                tv_cause5.setVisibility(View.VISIBLE);//有换人事件才显示
                iv_cause.setVisibility(View.VISIBLE);
                tv_cause5.setText(getTimeList(eventItem));
                iv_cause.setImageResource(R.drawable.e_fd);
            }
        }
        // The icons are added in event-list order.
        int count = mCandidateResultCodeList.size();
        // The first icon gets no left margin. Every later icon gets DensityUtil.dp2px(2) on its left.
        for (int i = 0; i < count; i++) {//显示事件
            if (i == 0){
                mCandidateParams.setMargins(0, 0, 0, 0);
            }else {
                mCandidateParams.setMargins(DensityUtil.dp2px(2), 0, 0, 0);
            }
            View event = mCandidateResultCodeList.get(i);
            event.setLayoutParams(new LinearLayout.LayoutParams(mCandidateParams));
            flowLayout.addView(event);
        }
    }


}
