/*
 * Implements the match_list_item DAO by building SQL strings and passing them, with bind arguments
 * and a row converter, to RoomDaoSupport. read turns one Cursor row into a MatchListItemEntity by
 * fetching each column by name and calling the matching setter. write does the reverse into
 * ContentValues for insert and insertAll. Column names in read, write and the query strings must
 * agree with the entity's field names. A column left out of either method is lost in that
 * direction, without any error.
 */
package com.garneto.app1.baselib.entity;

import android.content.ContentValues;
import android.database.Cursor;
import androidx.room.RoomDatabase;
import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO implementation for the match_list_item table.
 */
public final class MatchListItemEntityDao_Impl implements MatchListItemEntityDao {
    /**
     * Passed to the insert helpers, while the SELECT strings spell the table name out separately,
     * so both must change together.
     */
    private static final String TABLE = "match_list_item";

    /**
     * The database every helper call runs against, set once in the constructor.
     */
    private final RoomDatabase __db;

    public MatchListItemEntityDao_Impl(RoomDatabase __db) {
        this.__db = __db;
    }

    @Override
    public List<MatchListItemEntity> getByMatchIds(List<?> matchIds) {
        // The IN list is sized from size(), and the ids are bound separately from toArray in list
        // order, so they never become part of the SQL text. A null list throws
        // NullPointerException at size().
        String sql = "SELECT * FROM match_list_item WHERE matchId IN (" + RoomDaoSupport.placeholders(matchIds.size()) + ")";
        return RoomDaoSupport.query(__db, sql, matchIds.toArray(), MatchListItemEntityDao_Impl::read);
    }

    @Override
    public MatchListItemEntity getByMatchId(int matchId) {
        // The int is boxed into the bind array, and LIMIT 1 keeps only the first row when several
        // share the matchId.
        return RoomDaoSupport.queryFirst(__db, "SELECT * FROM match_list_item WHERE matchId = ? LIMIT 1", new Object[]{matchId}, MatchListItemEntityDao_Impl::read);
    }

    @Override
    public List<Integer> getMatchIdsBySportType(int sportType) {
        // The query selects only matchId, so column 0 of each row is that id and getInt(0) needs
        // no name lookup.
        return RoomDaoSupport.query(__db, "SELECT matchId FROM match_list_item WHERE sportType = ?", new Object[]{sportType},
                cursor -> cursor.getInt(0));
    }

    @Override
    public long insert(MatchListItemEntity entity) {
        // Converts the entity with write and returns the helper's long result.
        return RoomDaoSupport.insert(__db, TABLE, entity, MatchListItemEntityDao_Impl::write);
    }

    @Override
    public List<Long> insertAll(List<MatchListItemEntity> entities) {
        // Each entity is converted by write, and the returned list comes from the helper.
        return RoomDaoSupport.insertAll(__db, TABLE, entities, MatchListItemEntityDao_Impl::write);
    }

    /**
     * Builds a fresh entity per row. The helper chosen for each column fixes whether it is read as
     * a number, a string or a real, and int fields get an (int) cast on the wide number value.
     */
    static MatchListItemEntity read(Cursor cursor) {
        MatchListItemEntity entity = new MatchListItemEntity();
        // id uses nullableNumber, unlike every other numeric column, because its setter takes a
        // boxed Long that may be null.
        entity.setId(RoomDaoSupport.nullableNumber(cursor, "id"));
        entity.setLeagueId((int) RoomDaoSupport.number(cursor, "leagueId"));
        entity.setSportType((int) RoomDaoSupport.number(cursor, "sportType"));
        entity.setLeagueName(RoomDaoSupport.string(cursor, "leagueName"));
        entity.setEnLeagueName(RoomDaoSupport.string(cursor, "enLeagueName"));
        entity.setTcLeagueName(RoomDaoSupport.string(cursor, "tcLeagueName"));
        entity.setLeagueLogo(RoomDaoSupport.string(cursor, "leagueLogo"));
        entity.setMatchId((int) RoomDaoSupport.number(cursor, "matchId"));
        // matchTime, timePlayed and the two score end times go to long setters with no cast.
        entity.setMatchTime(RoomDaoSupport.number(cursor, "matchTime"));
        entity.setHostTeamId((int) RoomDaoSupport.number(cursor, "hostTeamId"));
        entity.setHostTeamName(RoomDaoSupport.string(cursor, "hostTeamName"));
        entity.setTcHostTeamName(RoomDaoSupport.string(cursor, "tcHostTeamName"));
        // Columns are fetched by name, so the order of these calls need not follow the table's
        // column order.
        entity.setHostTeamFullName(RoomDaoSupport.string(cursor, "hostTeamFullName"));
        entity.setGuestTeamFullName(RoomDaoSupport.string(cursor, "guestTeamFullName"));
        entity.setEnHostTeamName(RoomDaoSupport.string(cursor, "enHostTeamName"));
        entity.setGuestTeamId((int) RoomDaoSupport.number(cursor, "guestTeamId"));
        entity.setGuestTeamName(RoomDaoSupport.string(cursor, "guestTeamName"));
        entity.setTcGuestTeamName(RoomDaoSupport.string(cursor, "tcGuestTeamName"));
        entity.setEnGuestTeamName(RoomDaoSupport.string(cursor, "enGuestTeamName"));
        entity.setHostTeamScore((int) RoomDaoSupport.number(cursor, "hostTeamScore"));
        entity.setGuestTeamScore((int) RoomDaoSupport.number(cursor, "guestTeamScore"));
        entity.setHostHalfScore((int) RoomDaoSupport.number(cursor, "hostHalfScore"));
        entity.setGuestHalfScore((int) RoomDaoSupport.number(cursor, "guestHalfScore"));
        entity.setSeasonId((int) RoomDaoSupport.number(cursor, "seasonId"));
        entity.setLmtMode((int) RoomDaoSupport.number(cursor, "lmtMode"));
        entity.setHasLive((int) RoomDaoSupport.number(cursor, "hasLive"));
        entity.setHasVid((int) RoomDaoSupport.number(cursor, "hasVid"));
        entity.setStatus((int) RoomDaoSupport.number(cursor, "status"));
        entity.setStatusCode((int) RoomDaoSupport.number(cursor, "statusCode"));
        // The literal must match the field name statusLable exactly, or the field stays null on
        // load.
        entity.setStatusLable(RoomDaoSupport.string(cursor, "statusLable"));
        entity.setTimePlayed(RoomDaoSupport.number(cursor, "timePlayed"));
        entity.setLeagueColor(RoomDaoSupport.string(cursor, "leagueColor"));
        entity.setLeagueLevelColor(RoomDaoSupport.string(cursor, "leagueLevelColor"));
        entity.setHostTeamLogo(RoomDaoSupport.string(cursor, "hostTeamLogo"));
        entity.setGuestTeamLogo(RoomDaoSupport.string(cursor, "guestTeamLogo"));
        entity.setHostTeamScoreEndTime(RoomDaoSupport.number(cursor, "hostTeamScoreEndTime"));
        entity.setGuestTeamScoreEndTime(RoomDaoSupport.number(cursor, "guestTeamScoreEndTime"));
        entity.setHasTips((int) RoomDaoSupport.number(cursor, "hasTips"));
        entity.setHasNews((int) RoomDaoSupport.number(cursor, "hasNews"));
        entity.setHasAnchor((int) RoomDaoSupport.number(cursor, "hasAnchor"));
        entity.setHasHot((int) RoomDaoSupport.number(cursor, "hasHot"));
        entity.setFontColor(RoomDaoSupport.string(cursor, "fontColor"));
        entity.setHostCurrentDisk((int) RoomDaoSupport.number(cursor, "hostCurrentDisk"));
        entity.setGuestCurrentDisk((int) RoomDaoSupport.number(cursor, "guestCurrentDisk"));
        entity.setGroupId((int) RoomDaoSupport.number(cursor, "groupId"));
        entity.setGameScore(RoomDaoSupport.string(cursor, "gameScore"));
        entity.setHostGameScore(RoomDaoSupport.string(cursor, "hostGameScore"));
        entity.setGuestGameScore(RoomDaoSupport.string(cursor, "guestGameScore"));
        entity.setHostCorner((int) RoomDaoSupport.number(cursor, "hostCorner"));
        entity.setGuestCorner((int) RoomDaoSupport.number(cursor, "guestCorner"));
        entity.setSide((int) RoomDaoSupport.number(cursor, "side"));
        entity.setPeopleNum((int) RoomDaoSupport.number(cursor, "peopleNum"));
        entity.setRound(RoomDaoSupport.string(cursor, "round"));
        entity.setHomeTeamNormalScore((int) RoomDaoSupport.number(cursor, "homeTeamNormalScore"));
        entity.setAwayTeamNormalScore((int) RoomDaoSupport.number(cursor, "awayTeamNormalScore"));
        entity.setHostTeamRank(RoomDaoSupport.string(cursor, "hostTeamRank"));
        entity.setGuestTeamRank(RoomDaoSupport.string(cursor, "guestTeamRank"));
        // 0 gives false and any other value, such as 1 or 2, gives true.
        entity.setHostTeamShow(RoomDaoSupport.number(cursor, "hostTeamShow") != 0);
        entity.setGuestTeamShow(RoomDaoSupport.number(cursor, "guestTeamShow") != 0);
        // asiaRate is the only column read with real(), then narrowed to float for the setter.
        entity.setAsiaRate((float) RoomDaoSupport.real(cursor, "asiaRate"));
        entity.setFocus((int) RoomDaoSupport.number(cursor, "focus"));
        entity.setLevel((int) RoomDaoSupport.number(cursor, "level"));
        entity.setJcRound(RoomDaoSupport.string(cursor, "jcRound"));
        entity.setAnchorImg(RoomDaoSupport.string(cursor, "anchorImg"));
        entity.setAnchorId(RoomDaoSupport.string(cursor, "anchorId"));
        return entity;
    }

    /**
     * Puts every column that read fetches, so a row written and read back fills the same fields.
     */
    static ContentValues write(MatchListItemEntity entity) {
        ContentValues values = new ContentValues();
        // A null id is put as NULL, which lets SQLite assign a fresh key under the entity's
        // autoGenerate primary key. A non-null id targets that exact row.
        values.put("id", entity.getId());
        values.put("leagueId", entity.getLeagueId());
        values.put("sportType", entity.getSportType());
        values.put("leagueName", entity.getLeagueName());
        values.put("enLeagueName", entity.getEnLeagueName());
        values.put("tcLeagueName", entity.getTcLeagueName());
        values.put("leagueLogo", entity.getLeagueLogo());
        values.put("matchId", entity.getMatchId());
        values.put("matchTime", entity.getMatchTime());
        values.put("hostTeamId", entity.getHostTeamId());
        values.put("hostTeamName", entity.getHostTeamName());
        values.put("tcHostTeamName", entity.getTcHostTeamName());
        values.put("hostTeamFullName", entity.getHostTeamFullName());
        values.put("guestTeamFullName", entity.getGuestTeamFullName());
        values.put("enHostTeamName", entity.getEnHostTeamName());
        values.put("guestTeamId", entity.getGuestTeamId());
        values.put("guestTeamName", entity.getGuestTeamName());
        values.put("tcGuestTeamName", entity.getTcGuestTeamName());
        values.put("enGuestTeamName", entity.getEnGuestTeamName());
        values.put("hostTeamScore", entity.getHostTeamScore());
        values.put("guestTeamScore", entity.getGuestTeamScore());
        values.put("hostHalfScore", entity.getHostHalfScore());
        values.put("guestHalfScore", entity.getGuestHalfScore());
        values.put("seasonId", entity.getSeasonId());
        values.put("lmtMode", entity.getLmtMode());
        values.put("hasLive", entity.getHasLive());
        values.put("hasVid", entity.getHasVid());
        values.put("status", entity.getStatus());
        values.put("statusCode", entity.getStatusCode());
        values.put("statusLable", entity.getStatusLable());
        values.put("timePlayed", entity.getTimePlayed());
        values.put("leagueColor", entity.getLeagueColor());
        values.put("leagueLevelColor", entity.getLeagueLevelColor());
        values.put("hostTeamLogo", entity.getHostTeamLogo());
        values.put("guestTeamLogo", entity.getGuestTeamLogo());
        values.put("hostTeamScoreEndTime", entity.getHostTeamScoreEndTime());
        values.put("guestTeamScoreEndTime", entity.getGuestTeamScoreEndTime());
        values.put("hasTips", entity.getHasTips());
        values.put("hasNews", entity.getHasNews());
        values.put("hasAnchor", entity.getHasAnchor());
        values.put("hasHot", entity.getHasHot());
        values.put("fontColor", entity.getFontColor());
        values.put("hostCurrentDisk", entity.getHostCurrentDisk());
        values.put("guestCurrentDisk", entity.getGuestCurrentDisk());
        values.put("groupId", entity.getGroupId());
        values.put("gameScore", entity.getGameScore());
        values.put("hostGameScore", entity.getHostGameScore());
        values.put("guestGameScore", entity.getGuestGameScore());
        values.put("hostCorner", entity.getHostCorner());
        values.put("guestCorner", entity.getGuestCorner());
        values.put("side", entity.getSide());
        values.put("peopleNum", entity.getPeopleNum());
        values.put("round", entity.getRound());
        values.put("homeTeamNormalScore", entity.getHomeTeamNormalScore());
        values.put("awayTeamNormalScore", entity.getAwayTeamNormalScore());
        values.put("hostTeamRank", entity.getHostTeamRank());
        values.put("guestTeamRank", entity.getGuestTeamRank());
        // Stored as 1 or 0, the form that read turns back into a boolean with != 0.
        values.put("hostTeamShow", entity.getHostTeamShow() ? 1 : 0);
        values.put("guestTeamShow", entity.getGuestTeamShow() ? 1 : 0);
        // Put as a Float, and read brings it back through real() and a float cast.
        values.put("asiaRate", entity.getAsiaRate());
        values.put("focus", entity.getFocus());
        values.put("level", entity.getLevel());
        values.put("jcRound", entity.getJcRound());
        values.put("anchorImg", entity.getAnchorImg());
        values.put("anchorId", entity.getAnchorId());
        return values;
    }


    /**
     * Returns a fresh empty list, because every column maps directly from a primitive, a boxed
     * Long or a String, so no type converters are used.
     */
    public static List<Class<?>> getRequiredConverters() {
        return new ArrayList<>();
    }
}
