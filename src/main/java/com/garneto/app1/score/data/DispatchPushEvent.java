/*
 * Converts a match schedule item into a DispatchMatchBean and posts it on the LiveEventBus under
 * KEY_DISPATCH_MATCH_PUSH_EVENT. It also offers a check that compares a number against
 * ImPsParser's range end.
 */
package com.garneto.app1.score.data;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garneto.app1.baselib.data.match.MatchScheduleListItemBean;
import com.garneto.app1.common.im.ImPsParser;
import com.garneto.app1.common.im.entity.ScoreBean;

public class DispatchPushEvent {
    /**
     * Returns true only when both numbers are positive and nextNo equals ImPsParser.getRangeEnd();
     * firstNo is checked only for its sign. With a range end of 10, the pair (3, 10) is true and
     * (0, 10) is false.
     */
    public static boolean isMatches(int firstNo, int nextNo) {
        if (firstNo > 0 && nextNo > 0) {
            return nextNo == ImPsParser.getRangeEnd();
        }
        return false;
    }

    public static void proxyDispatchPushEvent(MatchScheduleListItemBean params) {
        try {
            DispatchMatchBean dest = new DispatchMatchBean();
            dest.setGameScore(params.getGameScore());
            dest.setGuestGameScore(params.getGuestGameScore());
            dest.setHostGameScore(params.getHostGameScore());
            dest.setGuestHalfScore(params.getGuestHalfScore());
            dest.setHostHalfScore(params.getHostHalfScore());
            // If any of these four getters throws a NullPointerException, the setters after it are
            // skipped and their fields stay 0, but the bean is still posted.
            try {
                dest.setGuestTeamScore(params.getGuestTeamScore());
                dest.setHostTeamScore(params.getHostTeamScore());
                dest.setGuestCurrentDisk(params.getGuestCurrentDisk());
                dest.setHostCurrentDisk(params.getHostCurrentDisk());
            } catch (NullPointerException ignore) {
            }

            dest.setSportId(params.getSportType());
            dest.setMatchId(params.getMatchId());
            dest.setMatchStatus(params.getStatus());
            dest.setMatchTime(params.getMatchTime());
            dest.setMatchStatusCode(params.getStatusCode());
            dest.setMatchStatusDesc(params.getStatusLable());
            dest.setSide(params.getSide());
            dest.setTimePlayed(params.getTimePlayed());
            dest.setUpdateTimestamp(params.updateTimestamp);
            // cornerKicks is built only when a penalty object exists; otherwise it stays null.
            if (params.getPenalty() != null)
                dest.setCornerKicks(new ScoreBean(params.getPenalty().getHostCorner(), params.getPenalty().getGuestCorner()));
            // The post happens only if every step above succeeded; any other exception is printed
            // and no event is sent.
            LiveEventBus.get("KEY_DISPATCH_MATCH_PUSH_EVENT", DispatchMatchBean.class).post(dest);

        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
    }
}
