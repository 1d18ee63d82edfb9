/*
 * Static helpers for the match schedule tabs that flatten a schedule response into one list of
 * header rows, date/time rows and match rows, then patch that list in place as counts, follow
 * flags or the current day change. showMatchDataList picks the sections a tab index shows and
 * calls the section adders. Those adders pass a running date string through addDifferentDate, so a
 * time row is inserted only when the date changes. loadDataLength and updateRootData recount match
 * rows and rewrite header text in an adapter, and dateHealing rebuilds the date strip after the
 * day rolls over. Tab index 4 counts as the attention page throughout, and it never gets date
 * rows.
 */
package com.garneto.app1.score.common.utils;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zalmebex.sncomponent.loglib.Logan;
import com.garneto.app1.baselib.data.match.MatchScheduleListItemBean;
import com.garneto.app1.baselib.data.response.MatchScheduleTodayResponse;
import com.garneto.app1.baselib.data.response.MathScheduleTodayResponseItem;
import com.garneto.app1.baselib.utils.TimeUtils;
import com.garneto.app1.baselib.utils.ViewUtils;
import com.garneto.app1.common.utils.SpUtil;
import com.garneto.app1.score.R;
import com.garneto.app1.score.common.event.AttentionMatchsEvent;
import com.garneto.app1.score.data.MatchDateBean;
import com.garneto.app1.score.data.MatchScheduleScoreBean;
import com.garneto.app1.score.data.MatchScoreRootBean;
import com.garneto.app1.score.data.MatchTimeBean;
import com.garneto.app1.score.ui.match.scorelist.ui.football.MatchDateAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class MatchUtils {

    /**
     * Number of entries in the date strip that dateHealing rebuilds; valid selected positions are
     * 0 to DATE_COUNT - 1.
     */
    public static final int DATE_COUNT = 6;

    /**
     * 根据日期前缀追加赛程数据
     *
     * @return 最后的日期(最后一次的日期)
     */
    public static String addDataFinish(String value, MathScheduleTodayResponseItem uncomingData, int dataType, int type, boolean remove, int index, String date, List<MultiItemEntity> matchDatas) {
        // A section with a zero count adds nothing and hands back the incoming date unchanged, so
        // the previous section's date keeps chaining.
        if (uncomingData.getCount() != 0) {
            // The remove flag only decides whether a header row is added; showMatchDataList passes
            // false for the finished section on tab 3, so that section has no header there.
            if (remove) {
                matchDatas.add(new MatchScoreRootBean(value, type));
            }
            // Resetting to null makes the first match of this section start its date comparison
            // afresh, so a section never inherits the previous section's last date.
            date = null;
            List<MatchScheduleListItemBean> items = uncomingData.getMatches();
            if (items.size() != 0) {
                for (int i = 0; i < items.size(); i++) {
                    MatchScheduleListItemBean listItemBean = items.get(i);
                    date = addDifferentDate(listItemBean, index, matchDatas, date);
                    matchDatas.add(new MatchScheduleScoreBean(listItemBean, dataType, type));
                }
            }
        }
        return date;
    }

    /**
     * 添加进行中的赛程数据
     */
    public static String addDataGoing(MathScheduleTodayResponseItem goingData, int index, List<MultiItemEntity> matchDatas) {
        // The going section always starts from a null date and ignores any date from earlier
        // sections.
        String date = null;
        List<MatchScheduleListItemBean> items = goingData.getMatches();
        if (items.size() != 0) {
            for (int i = 0; i < items.size(); i++) {
                MatchScheduleListItemBean listItemBean = items.get(i);
                date = addDifferentDate(listItemBean, index, matchDatas, date);
                matchDatas.add(new MatchScheduleScoreBean(listItemBean, 1, 2));
            }
        }
        return date;
    }

    /**
     * 根据日期前缀追加赛程数据
     *
     * @param prefix       赛程头信息
     * @param uncomingData 未开始的赛程数据
     * @param index        页签下标
     * @param date         日期
     * @param matchDatas   数据组
     * @return 最后的日期(最后一次的日期)
     */
    public static String addDataUnComing(String prefix, MathScheduleTodayResponseItem uncomingData, int index, String date, List<MultiItemEntity> matchDatas) {

        if (uncomingData.getCount() != 0) {
            if (!TextUtils.isEmpty(prefix)) {
                // A header needs a non-empty prefix and tab 0 or the attention page; tab 2 passes
                // a prefix too but still gets no header row here.
                if (index == 0 || isAttentionPage(index)) {
                    matchDatas.add(new MatchScoreRootBean(prefix, 1));
                }
            }

            date = null;
            List<MatchScheduleListItemBean> items = uncomingData.getMatches();
            if (items.size() != 0) {
                for (int i = 0; i < items.size(); i++) {
                    MatchScheduleListItemBean listItemBean = items.get(i);
                    date = addDifferentDate(listItemBean, index, matchDatas, date);
                    matchDatas.add(new MatchScheduleScoreBean(listItemBean, 2, 1));
                }
            }
        }
        return date;
    }

    /**
     * 添加不同的日期
     *
     * @param bean       赛事数据
     * @param pageIndex  页签下标, 不需要处理关注页面
     * @param matchDatas 原数据列表
     * @param date       上次的日期
     * @return 当前日期
     */
    public static String addDifferentDate(MatchScheduleListItemBean bean, int pageIndex, List<MultiItemEntity> matchDatas, String date) {
        // On the attention page no time rows are ever inserted and the caller's date passes
        // straight through.
        if (isAttentionPage(pageIndex)) {
            return date;
        }
        long matchTime = bean.getMatchTime();
        String currentDate = TimeUtils.formatMillis(matchTime, TimeUtils.DATE_FORMAT);
        String todayDate = TimeUtils.formatMillis(System.currentTimeMillis(), TimeUtils.DATE_FORMAT);

        // With no previous date, a match on today's date gets no time row and date stays null, so
        // later matches keep being checked the same way. The first match on another day adds a row
        // and starts the chain. Example: today, today, tomorrow, tomorrow gives one time row,
        // placed before the first tomorrow match.
        if (date == null) {
            // A null formatted date adds nothing.
            if (currentDate != null && !currentDate.equals(todayDate)) {
                if (!isAttentionPage(pageIndex)) {
                    date = addTimeData(bean, currentDate, matchDatas);
                }
            }
        } else {
            // With a previous date, a time row is added only when it differs from this
            // match's date. The returned value is what the next match is compared against.
            if (!date.equals(currentDate)) {
                date = addTimeData(bean, currentDate, matchDatas);
            }
        }
        return date;
    }

    /**
     * 追加时间数据
     *
     * @param bean       赛事数据
     * @param date       当前日期
     * @param matchDatas 数据列表
     * @return 日期
     */
    public static String addTimeData(MatchScheduleListItemBean bean, String date, List<MultiItemEntity> matchDatas) {
        // The row label is the date, four spaces, then this match's formatted time. The row also
        // keeps the raw match time and status, and the date is returned so the caller can compare
        // the next match against it.
        String value = TimeUtils.formatTime(bean.getMatchTime());
        matchDatas.add(new MatchTimeBean(date + "    " + value, bean.getMatchTime(), bean.getStatus()));
        return date;
    }

    /**
     * Maps tab indexes 0 to 3 to status strings; every other index, the attention page 4 included,
     * falls back to "all".
     */
    public static String getMatchStatus(int index) {
        String matchStatus = 0 == index ? "all" :
                1 == index ? "going" :
                        2 == index ? "uncoming" :
                                3 == index ? "finish" : "all";
        return matchStatus;
    }

    public static MatchScheduleTodayResponse convertMatchScheduleTodayResponse(MathScheduleTodayResponseItem going, MathScheduleTodayResponseItem uncoming, MathScheduleTodayResponseItem finished, MathScheduleTodayResponseItem unknown) {
        MatchScheduleTodayResponse response = new MatchScheduleTodayResponse(going, uncoming, finished, unknown);
        return response;
    }

    public static boolean isAttentionPage(int index) {
        return 4 == index;
    }



    /**
     * Counts only MatchScheduleScoreBean rows; header and time rows are skipped. The returned
     * fixed-size list is ordered total, dataType 2, dataType 1, dataType 3, dataType 4, and
     * updateRootData reads positions 2 to 4 by index. The total includes rows whose dataType is
     * none of 1 to 4.
     */
    public static List<Integer> loadDataLength(List<MultiItemEntity> data) {
        int rLength = 0; //总数
        int uncomingLength = 0;
        int mComingLength = 0;
        int finishedLength = 0;
        int unknownLength = 0;
        for (MultiItemEntity itemEntity : data) {
            if (!(itemEntity instanceof MatchScheduleScoreBean)) {
                continue;
            }
            int dataType = ((MatchScheduleScoreBean) itemEntity).getDataType();
            if (dataType == 2) {
                mComingLength++;
            } else if (dataType == 1) {
                uncomingLength++;
                Logan.e("===z", "uncomingLength size = " + uncomingLength);
            } else if (dataType == 3) {
                finishedLength++;
                Logan.e("===z", "finishedLength size = " + finishedLength);
            } else if (dataType == 4) {
                unknownLength++;
                Logan.e("===z", "unknownLength size = " + unknownLength);
            }
            rLength++;
        }
        List<Integer> dataLengthS = Arrays.asList(rLength, mComingLength, uncomingLength, finishedLength, unknownLength);
        return dataLengthS;
    }

    /**
     * 展示Table数据
     */
    public static String showMatchDataList(int index, MatchScheduleTodayResponse rData, String timeTag, List<MultiItemEntity> matchDatas) {
        // Tabs 0, 1 and the attention page show the going section first. Tab 1 shows only that
        // section, because everything below needs index != 1.
        if (index == 0 || isAttentionPage(index) || index == 1) {
            if (rData.getGoing() != null) {
                timeTag = addDataGoing(rData.getGoing(), index, matchDatas);
            }
        }

        if (index != 1) {
            rData.getGoing();
            MathScheduleTodayResponseItem uncomingData = rData.getUncoming();
            MathScheduleTodayResponseItem finishedData = rData.getFinished();
            MathScheduleTodayResponseItem unknownData = rData.getUnknown();
            if (index == 0 || isAttentionPage(index)) {
                if (uncomingData != null) {
                    String value = null;
                    // With a zero count the prefix stays null, and addDataUnComing adds no header
                    // for a null prefix.
                    if (uncomingData.getCount() > 0) {
                        value = String.format(ViewUtils.instance.getString(R.string.u_a), uncomingData.getCount());
                    }
                    timeTag = addDataUnComing(value, uncomingData, index, timeTag, matchDatas);
                }
                if (finishedData != null) {
                    String value = String.format(ViewUtils.instance.getString(R.string.u_8), finishedData.getCount() + "");
                    timeTag = addDataFinish(value, finishedData, 1, 3, true, index, timeTag, matchDatas);
                }
                if (unknownData != null) {
                    String value = String.format(ViewUtils.instance.getString(R.string.u_v), unknownData.getCount() + "");
                    timeTag = addDataFinish(value, unknownData, 2, 4, true, index, timeTag, matchDatas);
                }
            } else {
                // Tab 2 shows the upcoming and unknown sections, and tab 3 shows finished and
                // unknown. timeTag is threaded through each call, so the value returned is the
                // date of the last time row added, or whatever the last non-empty section left.
                if (index == 2) {
                    if (uncomingData != null) {
                        String value = String.format(ViewUtils.instance.getString(R.string.u_a), uncomingData.getCount());
                        timeTag = addDataUnComing(value, uncomingData, index, timeTag, matchDatas);
                    }

                    if (unknownData != null) {
                        String value = String.format(ViewUtils.instance.getString(R.string.u_v), unknownData.getCount() + "");
                        timeTag = addDataFinish(value, unknownData, 2, 4, true, index, timeTag, matchDatas);
                    }
                } else if (index == 3) {
                    if (finishedData != null) {
                        String value = String.format(ViewUtils.instance.getString(R.string.u_8), finishedData.getCount() + "");
                        timeTag = addDataFinish(value, finishedData, 1, 3, false, index, timeTag, matchDatas);
                    }
                    if (unknownData != null) {
                        String value = String.format(ViewUtils.instance.getString(R.string.u_v), unknownData.getCount() + "");
                        timeTag = addDataFinish(value, unknownData, 2, 4, true, index, timeTag, matchDatas);
                    }
                }
            }
        }
        return timeTag;
    }

    /**
     * Suppresses the Android lint check that format arguments match the string resource's
     * placeholders.
     */
    @SuppressLint("StringFormatMatches")
    public static void updateRootData(List<MultiItemEntity> datas, BaseQuickAdapter<MultiItemEntity, BaseViewHolder> adapter) {
        // Counts come from the datas argument, but the header rows rewritten below are the ones in
        // the adapter's own list.
        List<Integer> lengths = loadDataLength(datas);
        if (adapter == null) {
            return;
        }
        List<MultiItemEntity> oldData = adapter.getData();
        for (int i = 0; i < oldData.size(); i++) {
            MultiItemEntity itemEntity = oldData.get(i);
            // Header rows are rewritten by type: 1 takes position 2 of the counts, 3 takes
            // position 3 and 4 takes position 4. Headers of any other type keep their text but are
            // still refreshed.
            if (itemEntity instanceof MatchScoreRootBean) {
                MatchScoreRootBean rootBean = (MatchScoreRootBean) itemEntity;
                int type = rootBean.getType();
                if (type == 1) {
                    int afterLength = lengths.get(2);
                    rootBean.setValue(String.format(ViewUtils.instance.getString(R.string.u_a), afterLength));
                } else if (type == 3) {
                    int finishLength = lengths.get(3);
                    rootBean.setValue(String.format(ViewUtils.instance.getString(R.string.u_8), finishLength));
                } else if (type == 4) {
                    int finishLength = lengths.get(4);
                    rootBean.setValue(String.format(ViewUtils.instance.getString(R.string.u_v), finishLength));
                }
                adapter.notifyItemChanged(i);
            }
        }
    }


    public static void setMatchAttentionFocus(AttentionMatchsEvent event, int pageIndex, int currentIndex, BaseQuickAdapter<MultiItemEntity, BaseViewHolder> adapter) {
        // Acts only when the event targets this page and the current tab is not the attention
        // page; otherwise the list is left untouched.
        if (event.getType() == pageIndex) {
            if (isAttentionPage(currentIndex)) {
                return;
            }
            if (adapter == null) {
                return;
            }
            List<MultiItemEntity> oldData = adapter.getData();
            for (int i = 0; i < oldData.size(); i++) {
                MultiItemEntity itemEntity = oldData.get(i);
                if (itemEntity instanceof MatchScheduleScoreBean) {
                    MatchScheduleListItemBean listItemBean = ((MatchScheduleScoreBean) itemEntity).getMatch();
                    int matchId = listItemBean.getMatchId();
                    ArrayList<Integer> matchIds = event.getMatchIds();
                    // An empty id list leaves every row's focus flag as it was, though the whole
                    // list is still refreshed afterwards.
                    if (matchIds.size() == 0) {
                        continue;
                    }
                    // Focus becomes 1 when the match id appears in the event's list and 0
                    // otherwise, so matches missing from the list are cleared.
                    listItemBean.setFocus(matchIds.contains(matchId) ? 1 : 0);
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 调整一些数据, 使其达到了日期的时候从而显示
     *
     * @return 日期列表是否已重新生成
     */
    public static boolean dateHealing(int index, final MatchDateAdapter dateAdapter, int selectedPosition) {
        boolean refreshAble = false;

        if (index == 2) {
            /**
             * 以今天为起点重新生成日期
             */
            Date now = new Date();
            // Today is compared with the first entry, which is the strip's start.
            int diffDays = TimeUtils.getDayDiff(now, dateAdapter.getData().get(0).getDate());
            if (diffDays != 0) { //跨天了
                refreshAble = true;
                if (diffDays > 0) {
                    // Example: selectedPosition 3 and diffDays 4 give ranges 6 - 1 - 3 = 2, which
                    // is less than 4, so the selection clamps to 5; with diffDays 1 it moves to 4.
                    int ranges = DATE_COUNT - 1 - selectedPosition;
                    boolean exceed = ranges < diffDays;
                    if (exceed) {
                        selectedPosition = DATE_COUNT - 1;
                    } else {
                        selectedPosition = selectedPosition + diffDays;
                    }
                } else if (diffDays < 0) {
                    // Example: selectedPosition 1 and diffDays -2 fall below zero, so the
                    // selection clamps to 0; selectedPosition 4 with the same diff moves to 2.
                    boolean under = selectedPosition < Math.abs(diffDays);
                    if (under) {
                        selectedPosition = 0;
                    } else {
                        selectedPosition = selectedPosition + diffDays;
                    }
                }

                dateAdapter.getData().clear();
                // Offsets 0 to 5 from today, so index 0 is today.
                for (int i = 0; i < MatchUtils.DATE_COUNT; i++) {
                    String dateS = TimeUtils.getOffsetDate(now, i);
                    dateAdapter.addData(new MatchDateBean(dateS, false));
                }

                // Setting the flag on the rebuilt list needs selectedPosition in range, which the
                // clamping above keeps when the input position was already valid.
                dateAdapter.getData().get(selectedPosition).setSelected(true);
                dateAdapter.notifyDataSetChanged();
            }
        } else if (index == 3) {
            /**
             * 以今天为终点重新生成日期
             */
            Date now = new Date();
            // Today is compared with the last entry, which is the strip's end.
            int diffDays = TimeUtils.getDayDiff(now, dateAdapter.getData().get(DATE_COUNT - 1).getDate());
            if (diffDays != 0) { //跨天了
                refreshAble = true;
                if (diffDays > 0) {
                    int ranges = DATE_COUNT - 1 - selectedPosition;
                    boolean exceed = ranges < diffDays;
                    if (exceed) {
                        selectedPosition = DATE_COUNT - 1;
                    } else {
                        selectedPosition = selectedPosition + diffDays;
                    }
                } else if (diffDays < 0) {
                    boolean under = selectedPosition < Math.abs(diffDays);
                    if (under) {
                        selectedPosition = 0;
                    } else {
                        selectedPosition = selectedPosition + diffDays;
                    }
                }

                dateAdapter.getData().clear();
                // Offsets -5 up to 0, so the oldest day comes first and today is at index
                // DATE_COUNT - 1.
                for (int i = MatchUtils.DATE_COUNT - 1; i >= 0; i--) {
                    String dateS = TimeUtils.getOffsetDate(now, 0 - i);
                    dateAdapter.addData(new MatchDateBean(dateS, false));
                }

                dateAdapter.getData().get(selectedPosition).setSelected(true);
                dateAdapter.notifyDataSetChanged();
            }
        }
        return refreshAble;
    }

    /**
     * Estimates the scroll offset by assuming every row is as tall as the first visible one.
     * Example: position 3, height 200 and top -50 give 3 * 200 + 50 = 650. The layout manager must
     * be a LinearLayoutManager, and the result is 0 when no view is laid out at that position.
     */
    private static int getRecyclerViewYDistance(RecyclerView recyclerView) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
        View firstRecyclerChildView = layoutManager.findViewByPosition(firstVisiblePosition);
        int recyclerViewPosition = 0;
        if (firstRecyclerChildView != null) {
            recyclerViewPosition = firstVisiblePosition * firstRecyclerChildView.getHeight() - firstRecyclerChildView.getTop();
        }
        return recyclerViewPosition;
    }

    /**
     * 透明与显示的核心
     *
     * @param recyclerView 列表
     * @param headView     头部
     */

    public static void updateViewAlphaVisibility(RecyclerView recyclerView, View headView) {
        int recyclerViewYDistance = getRecyclerViewYDistance(recyclerView);
        int statusBarHeight = ViewUtils.getStatusBarHeight();
        // The status bar height is subtracted so the header starts to appear only after the list
        // has scrolled past that height.
        int alphaYDistance = recyclerViewYDistance - statusBarHeight;
        setViewAlphaVisibility(headView, alphaYDistance);
    }

    public static void setViewAlphaVisibility(View headView, int alphaYDistance) {
        // Alpha grows linearly with distance and reaches 1 at 100 pixels; for example, 50 gives
        // 0.5. At zero or below the header is fully transparent and GONE, so it takes no layout
        // space.
        if (alphaYDistance > 0) {
            float finalAlphaHeight = alphaYDistance / 100f;
            headView.setAlpha(finalAlphaHeight);
            headView.setVisibility(View.VISIBLE);
        } else {
            headView.setAlpha(0);
            headView.setVisibility(View.GONE);
        }
    }

    /**
     * 重置选择日期
     */
    public static void setSelectedNon(final MatchDateAdapter dateAdapter) {
        for (int i = 0; i < dateAdapter.getItemCount(); i++) {
            MatchDateBean dateBean = dateAdapter.getItem(i);
            if (dateBean != null) {
                // Only rows that were selected are changed and notified, and null items are
                // skipped.
                if (dateBean.getSelected()) {
                    dateBean.setSelected(false);
                    dateAdapter.notifyItemChanged(i);
                }
            }
        }
    }

    /**
     * 清理过滤数据
     */
    public static void clearFilterConfig(String matchDataTag, int index) {
        // The preference key is the tag followed by the status string; tab 4 maps to "all", so it
        // clears the same key as tab 0.
        String matchStatus = getMatchStatus(index);
        SpUtil.remove(matchDataTag + matchStatus);
    }
}
