/*
 * Holds the raw rows given to the constructor and parses them only when startParse runs, which
 * calls parserRoot inside a catch-all. Each row is split on KeyConst.XOR by ParserUtil.split. Its
 * fields are set by position on a new MatchStaticInfoEntity, and the entity is stored under its
 * match id in a map handed to MatchListStaticInfoResponse.
 */
package com.garneto.app1.score.ui.match.parser;

import com.garneto.app1.baselib.entity.MatchStaticInfoEntity;
import com.garneto.app1.score.ui.match.scorelist.bean.MatchListStaticInfoResponse;

import java.util.HashMap;
import java.util.List;

/**
 * Turns caret-separated rows into static info entities, one map entry per match id.
 */
public class StaticInfoStringStreamParser {
    /**
     * Read only by startParse and not copied, so changes made to the list before parsing are seen.
     */
    private List<String> jsonList;

    public StaticInfoStringStreamParser(List<String> jsonList) {
        this.jsonList = jsonList;
    }

    /**
     * Every text field passes through here, so null, empty and KeyConst.NULL all become null,
     * while any other text is kept unchanged.
     */
    private static String text(String value) {
        return value == null || value.isEmpty() || KeyConst.NULL.equals(value) ? null : value;
    }

    /**
     * Fields map by position, in the order of the match_static_info table: 0 matchId, 1 countryId,
     * 2 enLeagueName, 3 leagueName, 4 tcLeagueName, 5 leagueLevelColor, 6 leagueLogo, 7 level, 8
     * seasonId, 9 groupId, 10 tennisType, 11 fontColor, 12 hasHot, 13 enHostTeamName, 14
     * tcHostTeamName, 15 hostTeamLogo, 16 enGuestTeamName, 17 tcGuestTeamName, 18 guestTeamLogo, 19
     * hostTeamRank, 20 guestTeamRank, 21 aniUrl, 22 anchorImg. A short row leaves the rest at their
     * defaults; "null" and empty fields leave text fields unset.
     */
    private MatchListStaticInfoResponse parserRoot(List<String> jsonList) {
        // Keyed by match id: a later row with the same id replaces the earlier entity, so the last
        // such row wins.
        HashMap<Integer, MatchStaticInfoEntity> items = new HashMap<>();
        for (String item : jsonList) {
            String[] keyValues = ParserUtil.split(item, KeyConst.XOR);
            // A row that ParserUtil.split turns into null is skipped and adds no entry.
            if (keyValues == null) {
                continue;
            }
            MatchStaticInfoEntity entity = new MatchStaticInfoEntity();
            // Each field is guarded by the array length, so a 3-field row sets only matchId,
            // countryId and enLeagueName and never indexes past the end.
            if (keyValues.length > 0) {
                // Numeric fields go through ParserUtil.str2Int, while text fields go through text.
                entity.setMatchId(ParserUtil.str2Int(keyValues[0]));
            }
            if (keyValues.length > 1) {
                entity.setCountryId(ParserUtil.str2Int(keyValues[1]));
            }
            if (keyValues.length > 2) {
                entity.setEnLeagueName(text(keyValues[2]));
            }
            if (keyValues.length > 3) {
                entity.setLeagueName(text(keyValues[3]));
            }
            if (keyValues.length > 4) {
                entity.setTcLeagueName(text(keyValues[4]));
            }
            if (keyValues.length > 5) {
                entity.setLeagueLevelColor(text(keyValues[5]));
            }
            if (keyValues.length > 6) {
                entity.setLeagueLogo(text(keyValues[6]));
            }
            if (keyValues.length > 7) {
                entity.setLevel(ParserUtil.str2Int(keyValues[7]));
            }
            if (keyValues.length > 8) {
                entity.setSeasonId(ParserUtil.str2Int(keyValues[8]));
            }
            if (keyValues.length > 9) {
                entity.setGroupId(ParserUtil.str2Int(keyValues[9]));
            }
            if (keyValues.length > 10) {
                entity.setTennisType(ParserUtil.str2Int(keyValues[10]));
            }
            if (keyValues.length > 11) {
                entity.setFontColor(text(keyValues[11]));
            }
            if (keyValues.length > 12) {
                entity.setHasHot(ParserUtil.str2Int(keyValues[12]));
            }
            if (keyValues.length > 13) {
                entity.setEnHostTeamName(text(keyValues[13]));
            }
            if (keyValues.length > 14) {
                entity.setTcHostTeamName(text(keyValues[14]));
            }
            if (keyValues.length > 15) {
                entity.setHostTeamLogo(text(keyValues[15]));
            }
            if (keyValues.length > 16) {
                entity.setEnGuestTeamName(text(keyValues[16]));
            }
            if (keyValues.length > 17) {
                entity.setTcGuestTeamName(text(keyValues[17]));
            }
            if (keyValues.length > 18) {
                entity.setGuestTeamLogo(text(keyValues[18]));
            }
            if (keyValues.length > 19) {
                // Ranks are stored as text, not converted to numbers.
                entity.setHostTeamRank(text(keyValues[19]));
            }
            if (keyValues.length > 20) {
                entity.setGuestTeamRank(text(keyValues[20]));
            }
            if (keyValues.length > 21) {
                entity.setAniUrl(text(keyValues[21]));
            }
            if (keyValues.length > 22) {
                entity.setAnchorImg(text(keyValues[22]));
            }
            // The key is read after the fields are set. A zero-field row still gets stored, under
            // whatever getMatchId returns for an id that was never set.
            items.put(entity.getMatchId(), entity);
        }
        // An empty input list gives a response with an empty map, not null.
        return new MatchListStaticInfoResponse(items);
    }

    /**
     * Any exception, including a null list, is printed and gives null.
     */
    public MatchListStaticInfoResponse startParse() {
        // Stays null when parserRoot throws, so callers must check for null; rows parsed before
        // the failure are dropped.
        MatchListStaticInfoResponse response = null;
        try {
            response = parserRoot(jsonList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return response;
    }
}
