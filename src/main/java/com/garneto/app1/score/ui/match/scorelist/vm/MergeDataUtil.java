/*
 * Copies match data from several sources onto the MatchScheduleListItemBean rows behind the score
 * lists: a stored list entity, static info, extends data, odds, and period and penalty data. The
 * fill methods each write one source onto one row. The merge methods walk a result container,
 * which is a flat list of multi-type adapter items, a hot list, a today response split into going,
 * uncoming, finished and unknown groups, or a related-match response with going and uncoming
 * lists. They look each row's match id up in a response's dataList and pass any hit to the
 * matching fill method. All methods change the rows in place and return nothing, and
 * fillExtendsToMatchItem and fillStaticInfoToMatchItem skip rows whose matchId differs from the
 * source's, so a fresh row needs fillMatchListItem, which sets matchId, to run first.
 */
package com.garneto.app1.score.ui.match.scorelist.vm;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.garneto.app1.baselib.dao.DatabaseManager;
import com.garneto.app1.baselib.data.match.MatchOdsBean;
import com.garneto.app1.baselib.data.match.MatchScheduleListItemBean;
import com.garneto.app1.baselib.data.match.MatchScheduleTodayPeriodBean;
import com.garneto.app1.baselib.data.response.MatchRelateResponse;
import com.garneto.app1.baselib.data.response.MatchScheduleTodayResponse;
import com.garneto.app1.baselib.data.response.MatchScheduleTodayStatsResponseItemBean;
import com.garneto.app1.baselib.entity.MatchExtendsEntity;
import com.garneto.app1.baselib.entity.MatchListItemEntity;
import com.garneto.app1.baselib.entity.MatchPeriodAndStatsEntity;
import com.garneto.app1.baselib.entity.MatchStaticInfoEntity;
import com.garneto.app1.baselib.repository.MatchPeriodAndStatsRepository;
import com.garneto.app1.common.utils.JsonUtil;
import com.garneto.app1.score.data.HotMatchScoreBean;
import com.garneto.app1.score.data.MatchScheduleScoreBean;
import com.garneto.app1.score.ui.match.scorelist.bean.MatchListExtendsResponse;
import com.garneto.app1.score.ui.match.scorelist.bean.MatchListOdsResponse;
import com.garneto.app1.score.ui.match.scorelist.bean.MatchListPeriodAndStatsResponse;
import com.garneto.app1.score.ui.match.scorelist.bean.MatchListStaticInfoResponse;
import com.garneto.app1.score.ui.match.scorelist.bean.MatchPeriodAndStatsBean;

import java.util.List;

/**
 * Holds only static methods and no fields, so calls share no state beyond the row objects passed
 * in. The same row can be touched by several merges in turn, and a later merge overwrites whatever
 * fields an earlier one wrote.
 */
public class MergeDataUtil {

    /**
     * 将ods数据对象设置给比赛列表item项
     */
    private static void fillOdsToMatchItem(MatchOdsBean odsBean, MatchScheduleListItemBean matchScheduleListItemBean) {
        // A null odds bean or row leaves the row untouched. No match id comparison is made here,
        // so only the caller's lookup by matchId pairs the two.
        if (odsBean == null || matchScheduleListItemBean == null) {
            return;
        }

        // The row keeps a reference to the same odds object rather than a copy, so a second call
        // replaces the previous odds as a whole.
        matchScheduleListItemBean.adO = odsBean;
    }

    /**
     * 将period与stats数据对象设置给比赛列表item项
     */
    private static void fillPeriodAndStatsToMatchItem(MatchPeriodAndStatsBean MatchPeriodAndStatsBean, MatchScheduleListItemBean matchScheduleListItemBean) {
        // Returns early on a null source or row, leaving any period and penalty the row already
        // has.
        if (MatchPeriodAndStatsBean == null || matchScheduleListItemBean == null) {
            return;
        }
        // Each field is replaced only when the source has it, so a partial update keeps the other
        // one. A source with period set and penalty null swaps the row's period and leaves its
        // previous penalty in place.
        if (MatchPeriodAndStatsBean.period != null) {
            matchScheduleListItemBean.period = MatchPeriodAndStatsBean.period;
        }

        if (MatchPeriodAndStatsBean.penalty != null) {
            matchScheduleListItemBean.penalty = MatchPeriodAndStatsBean.penalty;
        }
    }

    /**
     * 将扩展数据对象设置给比赛列表item项
     */
    public static void fillExtendsToMatchItem(MatchExtendsEntity matchExtendsEntity, MatchScheduleListItemBean matchScheduleListItemBean) {
        // Besides the null checks, the source must carry the same matchId as the row. With a row
        // for match 100 and an entity for match 101 the method returns and nothing changes, so the
        // row's matchId must already be set, for example by fillMatchListItem.
        if (matchExtendsEntity == null || matchScheduleListItemBean == null || matchExtendsEntity.matchId != matchScheduleListItemBean.matchId) {
            return;
        }

        // These flags and anchor fields are overwritten with no condition, even with false or
        // null, replacing the values fillMatchListItem copied from the list entity.
        matchScheduleListItemBean.hasAnchor = matchExtendsEntity.hasAnchor;
        matchScheduleListItemBean.anchorId = matchExtendsEntity.anchorId;
        matchScheduleListItemBean.anchorImg = matchExtendsEntity.anchorImg;
        matchScheduleListItemBean.hasNews = matchExtendsEntity.hasNews;
        matchScheduleListItemBean.hasTips = matchExtendsEntity.hasTips;
        matchScheduleListItemBean.hasHot = matchExtendsEntity.hasHot;
        matchScheduleListItemBean.hasLive = matchExtendsEntity.hasLive;
        matchScheduleListItemBean.hasVid = matchExtendsEntity.hasVid;
        matchScheduleListItemBean.jcRound = matchExtendsEntity.jcRound;
        // The hot value goes through the row's setter rather than a direct field write, so
        // whatever that setter does also runs here.
        matchScheduleListItemBean.setHotValue(matchExtendsEntity.hotValue);
    }

    /**
     * 将item静态数据对象设置给比赛列表item项
     */
    public static void fillMatchListItem(MatchListItemEntity matchListItemEntity, MatchScheduleListItemBean matchScheduleListItemBean) {
        // Null arguments make this a no-op, and in that case the database lookup below is not
        // started either.
        if (matchListItemEntity == null || matchScheduleListItemBean == null) {
            return;
        }
        // Copies the list entity onto the row field by field with no matchId check. This is the
        // method that gives a fresh row its matchId and the base values that the other fill
        // methods later refine.
        matchScheduleListItemBean.leagueId = matchListItemEntity.leagueId;
        matchScheduleListItemBean.sportType = matchListItemEntity.sportType;
        matchScheduleListItemBean.leagueName = matchListItemEntity.leagueName;
        matchScheduleListItemBean.enLeagueName = matchListItemEntity.enLeagueName;
        matchScheduleListItemBean.tcLeagueName = matchListItemEntity.tcLeagueName;
        matchScheduleListItemBean.leagueLogo = matchListItemEntity.leagueLogo;

        // fillExtendsToMatchItem and fillStaticInfoToMatchItem compare against this matchId, so
        // calling them on a row before this method returns makes them do nothing unless the row
        // already carried that id.
        matchScheduleListItemBean.matchId = matchListItemEntity.matchId;
        matchScheduleListItemBean.matchTime = matchListItemEntity.matchTime;
        matchScheduleListItemBean.hostTeamId = matchListItemEntity.hostTeamId;
        matchScheduleListItemBean.hostTeamName = matchListItemEntity.hostTeamName;
        matchScheduleListItemBean.tcHostTeamName = matchListItemEntity.tcHostTeamName;
        matchScheduleListItemBean.hostTeamFullName = matchListItemEntity.hostTeamFullName;
        matchScheduleListItemBean.guestTeamFullName = matchListItemEntity.guestTeamFullName;

        matchScheduleListItemBean.enHostTeamName = matchListItemEntity.enHostTeamName;
        matchScheduleListItemBean.guestTeamId = matchListItemEntity.guestTeamId;
        matchScheduleListItemBean.guestTeamName = matchListItemEntity.guestTeamName;
        matchScheduleListItemBean.tcGuestTeamName = matchListItemEntity.tcGuestTeamName;
        matchScheduleListItemBean.enGuestTeamName = matchListItemEntity.enGuestTeamName;

        matchScheduleListItemBean.hostTeamScore = matchListItemEntity.hostTeamScore;
        matchScheduleListItemBean.guestTeamScore = matchListItemEntity.guestTeamScore;
        matchScheduleListItemBean.hostHalfScore = matchListItemEntity.hostHalfScore;
        matchScheduleListItemBean.guestHalfScore = matchListItemEntity.guestHalfScore;

        matchScheduleListItemBean.seasonId = matchListItemEntity.seasonId;
        matchScheduleListItemBean.lmtMode = matchListItemEntity.lmtMode;
        matchScheduleListItemBean.hasLive = matchListItemEntity.hasLive;
        matchScheduleListItemBean.hasVid = matchListItemEntity.hasVid;
        matchScheduleListItemBean.status = matchListItemEntity.status;
        matchScheduleListItemBean.statusCode = matchListItemEntity.statusCode;
        matchScheduleListItemBean.statusLable = matchListItemEntity.statusLable;
        matchScheduleListItemBean.timePlayed = matchListItemEntity.timePlayed;
        matchScheduleListItemBean.leagueColor = matchListItemEntity.leagueColor;
        matchScheduleListItemBean.leagueLevelColor = matchListItemEntity.leagueLevelColor;
        matchScheduleListItemBean.hostTeamLogo = matchListItemEntity.hostTeamLogo;
        matchScheduleListItemBean.guestTeamLogo = matchListItemEntity.guestTeamLogo;
        matchScheduleListItemBean.hostTeamScoreEndTime = matchListItemEntity.hostTeamScoreEndTime;
        matchScheduleListItemBean.guestTeamScoreEndTime = matchListItemEntity.guestTeamScoreEndTime;
        matchScheduleListItemBean.hasTips = matchListItemEntity.hasTips;
        matchScheduleListItemBean.hasNews = matchListItemEntity.hasNews;
        matchScheduleListItemBean.hasAnchor = matchListItemEntity.hasAnchor;
        matchScheduleListItemBean.hasHot = matchListItemEntity.hasHot;
        matchScheduleListItemBean.fontColor = matchListItemEntity.fontColor;
        matchScheduleListItemBean.hostCurrentDisk = matchListItemEntity.hostCurrentDisk;
        matchScheduleListItemBean.guestCurrentDisk = matchListItemEntity.guestCurrentDisk;
        // groupId is taken from the match id here. fillStaticInfoToMatchItem later replaces it
        // with the static info's own groupId when it runs on this row.
        matchScheduleListItemBean.groupId = matchListItemEntity.matchId;
        matchScheduleListItemBean.gameScore = matchListItemEntity.gameScore;
        matchScheduleListItemBean.hostGameScore = matchListItemEntity.hostGameScore;
        matchScheduleListItemBean.guestGameScore = matchListItemEntity.guestGameScore;
        matchScheduleListItemBean.hostCorner = matchListItemEntity.hostCorner;
        matchScheduleListItemBean.guestCorner = matchListItemEntity.guestCorner;
        matchScheduleListItemBean.side = matchListItemEntity.side;
        matchScheduleListItemBean.peopleNum = matchListItemEntity.peopleNum;
        matchScheduleListItemBean.round = matchListItemEntity.round;
        matchScheduleListItemBean.homeTeamNormalScore = matchListItemEntity.homeTeamNormalScore;
        matchScheduleListItemBean.awayTeamNormalScore = matchListItemEntity.awayTeamNormalScore;
        matchScheduleListItemBean.hostTeamRank = matchListItemEntity.hostTeamRank;
        matchScheduleListItemBean.guestTeamRank = matchListItemEntity.guestTeamRank;
        matchScheduleListItemBean.hostTeamShow = matchListItemEntity.hostTeamShow;
        matchScheduleListItemBean.guestTeamShow = matchListItemEntity.guestTeamShow;
        matchScheduleListItemBean.asiaRate = matchListItemEntity.asiaRate;
        matchScheduleListItemBean.focus = matchListItemEntity.focus;
        matchScheduleListItemBean.level = matchListItemEntity.level;
        matchScheduleListItemBean.jcRound = matchListItemEntity.jcRound;
        // anchorImg is also written by fillExtendsToMatchItem and fillStaticInfoToMatchItem, so
        // the row ends up with the value from whichever of these ran last.
        matchScheduleListItemBean.anchorImg = matchListItemEntity.anchorImg;
        matchScheduleListItemBean.anchorId = matchListItemEntity.anchorId;


        //从数据库里补充统计信息和period
        MatchPeriodAndStatsRepository.queryByMatchId(matchListItemEntity.matchId, new DatabaseManager.DatabaseCallback<MatchPeriodAndStatsEntity>() {
            // The fields above are already on the row when the query starts. Period and penalty
            // are added only when this callback reports success, so code reading them cannot count
            // on them being set when the method returns unless the repository calls back
            // synchronously.
            @Override
            public void onError(Exception e) {
                // A failed lookup is only logged, and the row keeps whatever period and penalty it
                // had.
                e.printStackTrace();
            }

            @Override
            public void onSuccess(MatchPeriodAndStatsEntity data) {
                // If no record is stored for this match, period and penalty stay as they were.
                if (data != null) {
                    // 设置统计
                    try {
                        // Penalty and period are parsed in separate try blocks, so malformed
                        // penalty JSON is logged and does not stop the period from being set
                        // below.
                        matchScheduleListItemBean.penalty = JsonUtil.parseObject(data.penaltyJson, MatchScheduleTodayStatsResponseItemBean.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // 设置period
                    try {
                        // A parse exception here skips the assignment, so the row keeps its
                        // previous period.
                        matchScheduleListItemBean.period = JsonUtil.parseObject(data.periodJson, MatchScheduleTodayPeriodBean.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        });
    }

    /**
     * 将item静态数据对象设置给比赛列表item项
     */
    public static void fillStaticInfoToMatchItem(MatchStaticInfoEntity staticInfoBean, MatchScheduleListItemBean matchScheduleListItemBean) {
        // Uses the same matchId guard as fillExtendsToMatchItem. Missing or mismatched static info
        // leaves the row untouched, and so does a row whose matchId has not been set to match.
        if (staticInfoBean == null || matchScheduleListItemBean == null || staticInfoBean.matchId != matchScheduleListItemBean.matchId) {
            return;
        }

        // The English league name is passed on with no emptiness check, unlike the league name
        // just below.
        matchScheduleListItemBean.setEnLeagueName(staticInfoBean.getEnLeagueName());
        // The league name is applied through setAllLeagueName only when it is non-empty, so a
        // blank value from static info keeps the name the row already has.
        if (!TextUtils.isEmpty(staticInfoBean.getLeagueName())) {
            matchScheduleListItemBean.setAllLeagueName(staticInfoBean.getLeagueName());
        }
        // tcLeagueName, level, groupId, the English and traditional team names, the ranks,
        // anchorImg and animUrl are all written without a check, so empty or zero values from
        // static info replace what the row had.
        matchScheduleListItemBean.tcLeagueName = staticInfoBean.getTcLeagueName();

        // Colors and logos follow the opposite rule. Empty strings are skipped, so the row keeps
        // the earlier values from fillMatchListItem.
        if (!TextUtils.isEmpty(staticInfoBean.leagueLevelColor)) {
            matchScheduleListItemBean.leagueLevelColor = staticInfoBean.leagueLevelColor;
        }
        if (!TextUtils.isEmpty(staticInfoBean.leagueLogo)) {
            matchScheduleListItemBean.leagueLogo = staticInfoBean.leagueLogo;
        }
        matchScheduleListItemBean.level = staticInfoBean.level;
        // seasonId counts only when it is positive. A row with seasonId 5 keeps 5 when static info
        // carries 0, and becomes 7 when static info carries 7.
        if (staticInfoBean.seasonId > 0) {
            matchScheduleListItemBean.seasonId = staticInfoBean.seasonId;
        }
        // This replaces the matchId-based groupId set by fillMatchListItem with the group carried
        // by the static info.
        matchScheduleListItemBean.groupId = staticInfoBean.groupId;
        if (!TextUtils.isEmpty(staticInfoBean.fontColor)) {
            matchScheduleListItemBean.fontColor = staticInfoBean.fontColor;
        }

        matchScheduleListItemBean.enHostTeamName = staticInfoBean.enHostTeamName;
        matchScheduleListItemBean.tcHostTeamName = staticInfoBean.tcHostTeamName;
        if (!TextUtils.isEmpty(staticInfoBean.hostTeamLogo)) {
            matchScheduleListItemBean.hostTeamLogo = staticInfoBean.hostTeamLogo;
        }

        matchScheduleListItemBean.enGuestTeamName = staticInfoBean.enGuestTeamName;
        matchScheduleListItemBean.tcGuestTeamName = staticInfoBean.tcGuestTeamName;
        if (!TextUtils.isEmpty(staticInfoBean.guestTeamLogo)) {
            matchScheduleListItemBean.guestTeamLogo = staticInfoBean.guestTeamLogo;
        }

        matchScheduleListItemBean.hostTeamRank = staticInfoBean.hostTeamRank;
        matchScheduleListItemBean.guestTeamRank = staticInfoBean.guestTeamRank;

        matchScheduleListItemBean.anchorImg = staticInfoBean.anchorImg;
        // The row's animUrl is filled from the static info field named aniUrl.
        matchScheduleListItemBean.animUrl = staticInfoBean.aniUrl;

        // Called last, after every field of this merge is written, so whatever row state it reads
        // already reflects this static info.
        matchScheduleListItemBean.initLegelColor();
    }

    /**
     * 合并列表用到的item扩展数据到最终结果集里面
     */
    public static void mergeExtendsResponse(List<MultiItemEntity> result, MatchListExtendsResponse extendsResponse) {
        // A null list, response or dataList ends the merge at once and nothing is changed.
        if (result == null || extendsResponse == null || extendsResponse.dataList == null) {
            return;
        }

        for (MultiItemEntity bean : result) {
            // Only score rows are merged. Other multi-type items in the list, and null entries,
            // are passed over.
            if (bean != null && bean instanceof MatchScheduleScoreBean) {
                MatchScheduleScoreBean MatchScheduleScoreBean = (MatchScheduleScoreBean) bean;
                // A score row without an inner match row has nothing to fill and is skipped.
                if (MatchScheduleScoreBean.getMatch() == null) {
                    continue;
                }
                // The lookup key is the inner row's match id. A row with no entry gets null and
                // keeps its current values.
                MatchExtendsEntity extendsEntity = extendsResponse.dataList.get(MatchScheduleScoreBean.getMatch().getMatchId());

                if (extendsEntity != null) {
                    // fillExtendsToMatchItem compares match ids again, so an entry found under one
                    // id but carrying another is ignored.
                    MergeDataUtil.fillExtendsToMatchItem(extendsEntity, MatchScheduleScoreBean.getMatch());
                }
            }
        }
    }

    /**
     * 合并热门列表用到的item扩展数据到最终结果集里面
     */
    public static void mergeExtendsHotResponse(List<HotMatchScoreBean> result, MatchListExtendsResponse extendsResponse) {
        // Follows the same steps as the list version above, but for hot rows: null inputs return
        // early, rows without a match are skipped, and each match id is looked up in dataList.
        if (result == null || extendsResponse == null || extendsResponse.dataList == null) {
            return;
        }

        for (MultiItemEntity bean : result) {
            if (bean != null && bean instanceof HotMatchScoreBean) {
                HotMatchScoreBean MatchScheduleScoreBean = (HotMatchScoreBean) bean;
                if (MatchScheduleScoreBean.getMatch() == null) {
                    continue;
                }
                // An id with no entry leaves the hot row's match unchanged.
                MatchExtendsEntity extendsEntity = extendsResponse.dataList.get(MatchScheduleScoreBean.getMatch().getMatchId());

                if (extendsEntity != null) {
                    MergeDataUtil.fillExtendsToMatchItem(extendsEntity, MatchScheduleScoreBean.getMatch());
                }
            }
        }
    }

    /**
     * 合并列表用到的static_info数据到最终结果集里面
     */
    public static void mergeStaticInfoResponse(List<MultiItemEntity> result, MatchListStaticInfoResponse staticInfoResponse) {

        // Static info is merged with the same walk as the extends data, and only score rows that
        // hold a match are considered.
        if (result == null || staticInfoResponse == null || staticInfoResponse.dataList == null) {
            return;
        }

        for (MultiItemEntity bean : result) {
            if (bean != null && bean instanceof MatchScheduleScoreBean) {
                MatchScheduleScoreBean MatchScheduleScoreBean = (MatchScheduleScoreBean) bean;
                if (MatchScheduleScoreBean.getMatch() == null) {
                    continue;
                }
                MatchStaticInfoEntity staticInfoEntity = staticInfoResponse.dataList.get(MatchScheduleScoreBean.getMatch().getMatchId());

                if (staticInfoEntity != null) {
                    // fillStaticInfoToMatchItem applies its own matchId check and its
                    // keep-if-empty rules to whatever this lookup finds.
                    MergeDataUtil.fillStaticInfoToMatchItem(staticInfoEntity, MatchScheduleScoreBean.getMatch());
                }
            }
        }

    }

    /**
     * 合并列表用到的ods数据到最终结果集里面--关联比赛
     */
    public static void mergeOdsResponseForRelateMatch(MatchRelateResponse result, MatchListOdsResponse odsResponse) {
        // dataList is not part of this early return. It is checked per row instead, so with a null
        // dataList every row is visited and none changes.
        if (result == null || odsResponse == null) {
            return;
        }
        //处理进行中
        if (result.going != null) {
            // Only the going and uncoming lists of the related-match response are merged by this
            // method.
            for (MatchScheduleListItemBean MatchScheduleListItemBean : result.going) {
                // Null rows are skipped before their matchId is read.
                if (MatchScheduleListItemBean == null) {
                    continue;
                }

                // 对于其他数据再关联重新赋值
                if (odsResponse.dataList != null) {
                    MatchOdsBean matchOdsBean = odsResponse.dataList.get(MatchScheduleListItemBean.matchId);
                    // The row's odds are replaced only when an entry exists for its match id.
                    if (matchOdsBean != null) {
                        fillOdsToMatchItem(matchOdsBean, MatchScheduleListItemBean);
                    }
                }
            }
        }

        //处理待开赛
        if (result.uncoming != null) {
            for (MatchScheduleListItemBean MatchScheduleListItemBean : result.uncoming) {
                if (MatchScheduleListItemBean == null) {
                    continue;
                }
                // 对于其他数据再关联重新赋值
                if (odsResponse.dataList != null) {
                    MatchOdsBean matchOdsBean = odsResponse.dataList.get(MatchScheduleListItemBean.matchId);
                    if (matchOdsBean != null) {
                        fillOdsToMatchItem(matchOdsBean, MatchScheduleListItemBean);
                    }
                }
            }
        }
    }

    /**
     * 合并列表用到的item扩展数据到最终结果集里面
     */
    public static void mergeExtendsResponse(MatchScheduleTodayResponse result, MatchListExtendsResponse extendsResponse) {
        // The today response holds four groups, each with a matches list. Each group goes through
        // the same loop, and a group or list that is null is skipped.
        if (result == null || extendsResponse == null || extendsResponse.dataList == null) {
            return;
        }

        //正在进行的
        if (result.going != null && result.going.matches != null) {
            for (MatchScheduleListItemBean bean : result.going.matches) {
                // Each matches list must hold no null rows, because bean.matchId is read directly
                // here and a null entry would throw a NullPointerException.
                MatchExtendsEntity extendsEntity = extendsResponse.dataList.get(bean.matchId);
                // Rows with no extends entry keep their current flags and anchor data.
                if (extendsEntity != null) {
                    fillExtendsToMatchItem(extendsEntity, bean);
                }
            }
        }

        //待开赛的
        if (result.uncoming != null && result.uncoming.matches != null) {
            for (MatchScheduleListItemBean bean : result.uncoming.matches) {
                MatchExtendsEntity extendsEntity = extendsResponse.dataList.get(bean.matchId);
                if (extendsEntity != null) {
                    fillExtendsToMatchItem(extendsEntity, bean);
                }
            }
        }

        //已开赛的+完场
        if (result.finished != null && result.finished.matches != null) {
            for (MatchScheduleListItemBean bean : result.finished.matches) {
                MatchExtendsEntity extendsEntity = extendsResponse.dataList.get(bean.matchId);
                if (extendsEntity != null) {
                    fillExtendsToMatchItem(extendsEntity, bean);
                }
            }
        }

        //其他状态未知的
        if (result.unknown != null && result.unknown.matches != null) {
            for (MatchScheduleListItemBean bean : result.unknown.matches) {
                MatchExtendsEntity extendsEntity = extendsResponse.dataList.get(bean.matchId);
                if (extendsEntity != null) {
                    fillExtendsToMatchItem(extendsEntity, bean);
                }
            }
        }
    }

    /**
     * 合并列表用到的ods数据到最终结果集里面
     */
    public static void mergeOdsResponse(MatchScheduleTodayResponse result, MatchListOdsResponse odsResponse) {
        // Only a null result or odds response ends the merge early. A null dataList is checked
        // inside each loop, so all four groups are walked and nothing changes.
        if (result == null || odsResponse == null) {
            return;
        }
        //正在进行的
        if (result.going != null && result.going.matches != null) {
            for (MatchScheduleListItemBean bean : result.going.matches) {
                // Null rows are skipped here, unlike in the extends and period merges for this
                // response.
                if (bean == null) {
                    continue;
                }
                // 对于其他数据再关联重新赋值
                if (odsResponse.dataList != null) {
                    // Each row's odds come from the entry under its own matchId and replace the
                    // earlier odds only when an entry is found.
                    MatchOdsBean matchOdsBean = odsResponse.dataList.get(bean.matchId);
                    if (matchOdsBean != null) {
                        fillOdsToMatchItem(matchOdsBean, bean);
                    }
                }
            }
        }

        //待开赛的
        if (result.uncoming != null && result.uncoming.matches != null) {
            for (MatchScheduleListItemBean bean : result.uncoming.matches) {
                if (bean == null) {
                    continue;
                }
                // 对于其他数据再关联重新赋值
                if (odsResponse.dataList != null) {
                    MatchOdsBean matchOdsBean = odsResponse.dataList.get(bean.matchId);
                    if (matchOdsBean != null) {
                        fillOdsToMatchItem(matchOdsBean, bean);
                    }
                }
            }
        }

        //已开赛的+完场
        if (result.finished != null && result.finished.matches != null) {
            for (MatchScheduleListItemBean bean : result.finished.matches) {
                if (bean == null) {
                    continue;
                }
                // 对于其他数据再关联重新赋值
                if (odsResponse.dataList != null) {
                    MatchOdsBean matchOdsBean = odsResponse.dataList.get(bean.matchId);
                    if (matchOdsBean != null) {
                        fillOdsToMatchItem(matchOdsBean, bean);
                    }
                }
            }
        }

        //其他状态未知的
        if (result.unknown != null && result.unknown.matches != null) {
            for (MatchScheduleListItemBean bean : result.unknown.matches) {
                if (bean == null) {
                    continue;
                }
                // 对于其他数据再关联重新赋值
                if (odsResponse.dataList != null) {
                    MatchOdsBean matchOdsBean = odsResponse.dataList.get(bean.matchId);
                    if (matchOdsBean != null) {
                        fillOdsToMatchItem(matchOdsBean, bean);
                    }
                }
            }
        }
    }

    /**
     * 合并列表用到的ods数据到最终结果集里面
     */
    public static void mergeOdsResponse(List<MultiItemEntity> result, MatchListOdsResponse odsResponse) {
        // A null list, response or dataList returns at once.
        if (result == null || odsResponse == null || odsResponse.dataList == null) {
            return;
        }

        for (MultiItemEntity entityBean : result) {
            // Only score rows that hold a match are given odds; other items and null entries are
            // passed over.
            if (entityBean != null && entityBean instanceof MatchScheduleScoreBean) {
                MatchScheduleScoreBean matchScheduleScoreBean = (MatchScheduleScoreBean) entityBean;
                if (matchScheduleScoreBean.getMatch() == null) {
                    continue;
                }

                if (odsResponse.dataList != null) {
                    // The inner match row's id is the key, and with no entry the row keeps its
                    // odds.
                    MatchOdsBean matchOdsBean = odsResponse.dataList.get(matchScheduleScoreBean.getMatch().getMatchId());
                    if (matchOdsBean != null) {
                        fillOdsToMatchItem(matchOdsBean, matchScheduleScoreBean.getMatch());
                    }
                }
            }
        }
    }

    /**
     * 合并列表用到的ods数据到最终结果集里面
     */
    public static void mergeOdsHotResponse(List<HotMatchScoreBean> result, MatchListOdsResponse odsResponse) {
        // Mirrors the list odds merge above for HotMatchScoreBean rows.
        if (result == null || odsResponse == null || odsResponse.dataList == null) {
            return;
        }

        for (MultiItemEntity entityBean : result) {
            if (entityBean != null && entityBean instanceof HotMatchScoreBean) {
                HotMatchScoreBean matchScheduleScoreBean = (HotMatchScoreBean) entityBean;
                if (matchScheduleScoreBean.getMatch() == null) {
                    continue;
                }

                if (odsResponse.dataList != null) {
                    // A found odds object replaces the hot row's odds by reference.
                    MatchOdsBean matchOdsBean = odsResponse.dataList.get(matchScheduleScoreBean.getMatch().getMatchId());
                    if (matchOdsBean != null) {
                        fillOdsToMatchItem(matchOdsBean, matchScheduleScoreBean.getMatch());
                    }
                }
            }
        }
    }

    /**
     * 合并列表用到的period及最赛事数据到具体item数据项里面
     */
    public static void mergePeriodAndStatsResponse(List<MultiItemEntity> result, MatchListPeriodAndStatsResponse MatchListPeriodAndStatsResponse) {
        // Period and penalty data go only into score rows that hold a match. Any other item, or a
        // null input, changes nothing.
        if (result == null || MatchListPeriodAndStatsResponse == null || MatchListPeriodAndStatsResponse.dataList == null) {
            return;
        }

        for (MultiItemEntity entityBean : result) {
            if (entityBean != null && entityBean instanceof MatchScheduleScoreBean) {
                MatchScheduleScoreBean matchScheduleScoreBean = (MatchScheduleScoreBean) entityBean;
                if (matchScheduleScoreBean.getMatch() == null) {
                    continue;
                }

                // A match with no entry keeps its period and penalty. A found entry replaces only
                // its non-null fields.
                MatchPeriodAndStatsBean MatchPeriodAndStatsBean = MatchListPeriodAndStatsResponse.dataList.get(matchScheduleScoreBean.getMatch().getMatchId());
                if (MatchPeriodAndStatsBean != null) {
                    fillPeriodAndStatsToMatchItem(MatchPeriodAndStatsBean, matchScheduleScoreBean.getMatch());
                }
            }
        }
    }

    /**
     * 合并列表用到的period及最赛事数据到具体item数据项里面--关联比赛
     */
    public static void mergePeriodAndStatsResponseForRelateMatch(MatchRelateResponse result, MatchListPeriodAndStatsResponse MatchListPeriodAndStatsResponse) {
        // A null dataList returns early here, unlike in the odds merge for related matches.
        if (result == null || MatchListPeriodAndStatsResponse == null || MatchListPeriodAndStatsResponse.dataList == null) {
            return;
        }

        if (result.going != null) {
            // Rows in going and uncoming are read without a null check, so both lists must hold no
            // null entries.
            for (MatchScheduleListItemBean MatchScheduleListItemBean : result.going) {
                MatchPeriodAndStatsBean MatchPeriodAndStatsBean = MatchListPeriodAndStatsResponse.dataList.get(MatchScheduleListItemBean.matchId);
                if (MatchPeriodAndStatsBean != null) {
                    fillPeriodAndStatsToMatchItem(MatchPeriodAndStatsBean, MatchScheduleListItemBean);
                }
            }
        }

        if (result.uncoming != null) {
            for (MatchScheduleListItemBean MatchScheduleListItemBean : result.uncoming) {
                MatchPeriodAndStatsBean MatchPeriodAndStatsBean = MatchListPeriodAndStatsResponse.dataList.get(MatchScheduleListItemBean.matchId);
                if (MatchPeriodAndStatsBean != null) {
                    fillPeriodAndStatsToMatchItem(MatchPeriodAndStatsBean, MatchScheduleListItemBean);
                }
            }
        }
    }

    /**
     * 合并列表用到的period及最赛事数据到具体item数据项里面
     */
    public static void mergePeriodAndStatsResponse(MatchScheduleTodayResponse result, MatchListPeriodAndStatsResponse MatchListPeriodAndStatsResponse) {
        // All four groups of the today response are merged the same way. Null groups or lists are
        // skipped, but the rows themselves must not be null because matchId is read directly.
        if (result == null || MatchListPeriodAndStatsResponse == null || MatchListPeriodAndStatsResponse.dataList == null) {
            return;
        }

        //处理进行中
        if (result.going != null && result.going.matches != null) {
            for (MatchScheduleListItemBean MatchScheduleListItemBean : result.going.matches) {
                // The entry under each row's matchId supplies period and penalty, and any field it
                // lacks stays as it was on the row.
                MatchPeriodAndStatsBean MatchPeriodAndStatsBean = MatchListPeriodAndStatsResponse.dataList.get(MatchScheduleListItemBean.matchId);
                if (MatchPeriodAndStatsBean != null) {
                    fillPeriodAndStatsToMatchItem(MatchPeriodAndStatsBean, MatchScheduleListItemBean);
                }
            }
        }

        //处理待开赛
        if (result.uncoming != null && result.uncoming.matches != null) {
            for (MatchScheduleListItemBean MatchScheduleListItemBean : result.uncoming.matches) {
                MatchPeriodAndStatsBean MatchPeriodAndStatsBean = MatchListPeriodAndStatsResponse.dataList.get(MatchScheduleListItemBean.matchId);
                if (MatchPeriodAndStatsBean != null) {
                    fillPeriodAndStatsToMatchItem(MatchPeriodAndStatsBean, MatchScheduleListItemBean);
                }
            }
        }

        //处理已开赛+完赛
        if (result.finished != null && result.finished.matches != null) {
            for (MatchScheduleListItemBean MatchScheduleListItemBean : result.finished.matches) {
                MatchPeriodAndStatsBean MatchPeriodAndStatsBean = MatchListPeriodAndStatsResponse.dataList.get(MatchScheduleListItemBean.matchId);
                if (MatchPeriodAndStatsBean != null) {
                    fillPeriodAndStatsToMatchItem(MatchPeriodAndStatsBean, MatchScheduleListItemBean);
                }
            }
        }

        //其他状态未知的
        if (result.unknown != null && result.unknown.matches != null) {
            for (MatchScheduleListItemBean MatchScheduleListItemBean : result.unknown.matches) {
                MatchPeriodAndStatsBean MatchPeriodAndStatsBean = MatchListPeriodAndStatsResponse.dataList.get(MatchScheduleListItemBean.matchId);
                if (MatchPeriodAndStatsBean != null) {
                    fillPeriodAndStatsToMatchItem(MatchPeriodAndStatsBean, MatchScheduleListItemBean);
                }
            }
        }
    }

    /**
     * 合并列表用到的period及最赛事数据到具体item数据项里面
     */
    public static void mergePeriodAndStatsHotResponse(List<HotMatchScoreBean> result, MatchListPeriodAndStatsResponse MatchListPeriodAndStatsResponse) {
        // Hot rows follow the same period merge as the score-list version: null inputs return
        // early and rows without a match are skipped.
        if (result == null || MatchListPeriodAndStatsResponse == null || MatchListPeriodAndStatsResponse.dataList == null) {
            return;
        }

        for (MultiItemEntity entityBean : result) {
            if (entityBean != null && entityBean instanceof HotMatchScoreBean) {
                HotMatchScoreBean matchScheduleScoreBean = (HotMatchScoreBean) entityBean;
                if (matchScheduleScoreBean.getMatch() == null) {
                    continue;
                }

                MatchPeriodAndStatsBean MatchPeriodAndStatsBean = MatchListPeriodAndStatsResponse.dataList.get(matchScheduleScoreBean.getMatch().getMatchId());
                if (MatchPeriodAndStatsBean != null) {
                    // Only non-null period and penalty values in the entry overwrite those on the
                    // hot row's match.
                    fillPeriodAndStatsToMatchItem(MatchPeriodAndStatsBean, matchScheduleScoreBean.getMatch());
                }
            }
        }
    }
}
