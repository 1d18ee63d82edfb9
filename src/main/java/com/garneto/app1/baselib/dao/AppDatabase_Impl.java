/*
 * Wires a local SQLite database of nine tables (chat messages, chat blocks, behaviour records,
 * followed matches, four kinds of match data and user info) into the Room runtime behind
 * AppDatabase. createOpenHelper hands Room a delegate that creates, drops, opens and validates
 * those tables. The CREATE statements, the validation column maps, the invalidation tracker's
 * table list and clearAllTables all name the same nine tables, so a column or table change must
 * reach every one of them. Each DAO accessor builds its implementation lazily, once per database
 * instance, under a lock on this object.
 */
package com.garneto.app1.baselib.dao;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.garneto.app1.baselib.entity.BehaviorEntityDao;
import com.garneto.app1.baselib.entity.BehaviorEntityDao_Impl;
import com.garneto.app1.baselib.entity.ChatBlackBeanDao;
import com.garneto.app1.baselib.entity.ChatBlackBeanDao_Impl;
import com.garneto.app1.baselib.entity.ChatMsgBodyDao;
import com.garneto.app1.baselib.entity.ChatMsgBodyDao_Impl;
import com.garneto.app1.baselib.entity.FollowedEntityDao;
import com.garneto.app1.baselib.entity.FollowedEntityDao_Impl;
import com.garneto.app1.baselib.entity.MatchExtendsEntityDao;
import com.garneto.app1.baselib.entity.MatchExtendsEntityDao_Impl;
import com.garneto.app1.baselib.entity.MatchListItemEntityDao;
import com.garneto.app1.baselib.entity.MatchListItemEntityDao_Impl;
import com.garneto.app1.baselib.entity.MatchPeriodAndStatsEntityDao;
import com.garneto.app1.baselib.entity.MatchPeriodAndStatsEntityDao_Impl;
import com.garneto.app1.baselib.entity.MatchStaticInfoEntityDao;
import com.garneto.app1.baselib.entity.MatchStaticInfoEntityDao_Impl;
import com.garneto.app1.baselib.entity.UserInfoDao;
import com.garneto.app1.baselib.entity.UserInfoDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database class: the base type's abstract DAO getters are answered here, and the Room
 * hooks for opening, tracking, clearing and converter lookup are supplied. The unchecked and
 * deprecation warnings are silenced for the whole class rather than per call.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Lazily built DAO cache. It is volatile so a thread that skips the lock in chatMsgBodyDao()
  // still sees a fully constructed instance once the field is non-null. The eight fields below
  // follow the same rule.
  private volatile ChatMsgBodyDao _chatMsgBodyDao;

  // Set on the first call to chatBlackBeanDao() and returned unchanged afterwards.
  private volatile ChatBlackBeanDao _chatBlackBeanDao;

  // Set on the first call to behaviorEntityDao() and returned unchanged afterwards.
  private volatile BehaviorEntityDao _behaviorEntityDao;

  // Set on the first call to followedEntityDao() and returned unchanged afterwards.
  private volatile FollowedEntityDao _followedEntityDao;

  // Set on the first call to matchStaticInfoEntityDao() and returned unchanged afterwards.
  private volatile MatchStaticInfoEntityDao _matchStaticInfoEntityDao;

  // Set on the first call to matchListItemEntityDao() and returned unchanged afterwards.
  private volatile MatchListItemEntityDao _matchListItemEntityDao;

  // Set on the first call to matchPeriodAndStatsEntityDao() and returned unchanged afterwards.
  private volatile MatchPeriodAndStatsEntityDao _matchPeriodAndStatsEntityDao;

  // Set on the first call to matchExtendsEntityDao() and returned unchanged afterwards.
  private volatile MatchExtendsEntityDao _matchExtendsEntityDao;

  // Set on the first call to userInfoDao() and returned unchanged afterwards.
  private volatile UserInfoDao _userInfoDao;

  // Builds the SQLite open helper Room uses for every connection. The schema logic lives in an
  // anonymous RoomOpenHelper.Delegate. The helper itself comes from the factory carried in the
  // configuration, so this method decides what happens on create, open and migrate but not which
  // SQLite implementation runs it.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate is built for schema version 1. The two strings passed after it are the identity
    // hashes RoomOpenHelper checks against the value stored in room_master_table. The first of
    // them is the same literal the createAllTables method writes into that table, so the two
    // copies must stay identical.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      // Runs when the database file is first created, and again after dropAllTables during a
      // destructive rebuild. Every statement uses IF NOT EXISTS, so rerunning it over tables that
      // are already present leaves them and their rows alone.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The 18 columns here match the 18 entries checked in onValidateSchema. The nullable
        // INTEGER PRIMARY KEY AUTOINCREMENT lets an insert with a null id get a new id from
        // SQLite. With AUTOINCREMENT, an id is not reused after its row is deleted. For example,
        // once rows 1 to 5 exist and row 5 is deleted, the next insert gets 6, not 5.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `chat_msg_body` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `sessionId` TEXT, `userId` TEXT, `nickName` TEXT, `avatar` TEXT, `msgType` INTEGER NOT NULL, `content` TEXT, `userType` TEXT, `userlevel` TEXT, `frontColor` TEXT, `status` INTEGER NOT NULL, `fromAccount` TEXT, `count` TEXT, `creatTime` INTEGER NOT NULL, `linkUserId` TEXT, `linkNickName` TEXT, `isMute` INTEGER NOT NULL, `extra` TEXT)");
        // Four columns, all nullable apart from the auto-assigned key. Nothing here stops two rows
        // from holding the same userId, otherId and roomId, because there is no unique index.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `chat_black_bean` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `userId` TEXT, `otherId` TEXT, `roomId` TEXT)");
        // Eleven columns. uploadTimes, behaviorType and isUploadSuccess are NOT NULL integers, so
        // an insert that binds null to any of them fails with a constraint error rather than
        // storing a default.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `behavior_entity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `userId` TEXT, `uploadTimes` INTEGER NOT NULL, `entryDate` TEXT, `behaviorType` INTEGER NOT NULL, `uploadContent` TEXT, `isUploadSuccess` INTEGER NOT NULL, `reservedField1` TEXT, `reservedField2` TEXT, `reservedField3` TEXT, `reservedField4` TEXT)");
        // Nine columns. matchId, sportType and leagueId are stored as TEXT here, while the match
        // tables below store matchId as INTEGER. Comparisons across the tables therefore depend on
        // SQLite's type affinity rules.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `followed_entity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `userId` TEXT, `deviceId` TEXT, `matchId` TEXT, `sportType` TEXT, `leagueId` TEXT, `matchJson` TEXT, `count` INTEGER NOT NULL, `followedTime` INTEGER NOT NULL)");
        // 24 columns, with no index on matchId. Lookups by matchId scan the whole table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `match_static_info` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `matchId` INTEGER NOT NULL, `countryId` INTEGER NOT NULL, `enLeagueName` TEXT, `leagueName` TEXT, `tcLeagueName` TEXT, `leagueLevelColor` TEXT, `leagueLogo` TEXT, `level` INTEGER NOT NULL, `seasonId` INTEGER NOT NULL, `groupId` INTEGER NOT NULL, `tennisType` INTEGER NOT NULL, `fontColor` TEXT, `hasHot` INTEGER NOT NULL, `enHostTeamName` TEXT, `tcHostTeamName` TEXT, `hostTeamLogo` TEXT, `enGuestTeamName` TEXT, `tcGuestTeamName` TEXT, `guestTeamLogo` TEXT, `hostTeamRank` TEXT, `guestTeamRank` TEXT, `aniUrl` TEXT, `anchorImg` TEXT)");
        // The widest table, with 65 columns. Every numeric column except the key is NOT NULL.
        // asiaRate is the only REAL column in the schema, so its validation entry uses REAL
        // affinity rather than INTEGER.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `match_list_item` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `leagueId` INTEGER NOT NULL, `sportType` INTEGER NOT NULL, `leagueName` TEXT, `enLeagueName` TEXT, `tcLeagueName` TEXT, `leagueLogo` TEXT, `matchId` INTEGER NOT NULL, `matchTime` INTEGER NOT NULL, `hostTeamId` INTEGER NOT NULL, `hostTeamName` TEXT, `tcHostTeamName` TEXT, `hostTeamFullName` TEXT, `guestTeamFullName` TEXT, `enHostTeamName` TEXT, `guestTeamId` INTEGER NOT NULL, `guestTeamName` TEXT, `tcGuestTeamName` TEXT, `enGuestTeamName` TEXT, `hostTeamScore` INTEGER NOT NULL, `guestTeamScore` INTEGER NOT NULL, `hostHalfScore` INTEGER NOT NULL, `guestHalfScore` INTEGER NOT NULL, `seasonId` INTEGER NOT NULL, `lmtMode` INTEGER NOT NULL, `hasLive` INTEGER NOT NULL, `hasVid` INTEGER NOT NULL, `status` INTEGER NOT NULL, `statusCode` INTEGER NOT NULL, `statusLable` TEXT, `timePlayed` INTEGER NOT NULL, `leagueColor` TEXT, `leagueLevelColor` TEXT, `hostTeamLogo` TEXT, `guestTeamLogo` TEXT, `hostTeamScoreEndTime` INTEGER NOT NULL, `guestTeamScoreEndTime` INTEGER NOT NULL, `hasTips` INTEGER NOT NULL, `hasNews` INTEGER NOT NULL, `hasAnchor` INTEGER NOT NULL, `hasHot` INTEGER NOT NULL, `fontColor` TEXT, `hostCurrentDisk` INTEGER NOT NULL, `guestCurrentDisk` INTEGER NOT NULL, `groupId` INTEGER NOT NULL, `gameScore` TEXT, `hostGameScore` TEXT, `guestGameScore` TEXT, `hostCorner` INTEGER NOT NULL, `guestCorner` INTEGER NOT NULL, `side` INTEGER NOT NULL, `peopleNum` INTEGER NOT NULL, `round` TEXT, `homeTeamNormalScore` INTEGER NOT NULL, `awayTeamNormalScore` INTEGER NOT NULL, `hostTeamRank` TEXT, `guestTeamRank` TEXT, `hostTeamShow` INTEGER NOT NULL, `guestTeamShow` INTEGER NOT NULL, `asiaRate` REAL NOT NULL, `focus` INTEGER NOT NULL, `level` INTEGER NOT NULL, `jcRound` TEXT, `anchorImg` TEXT, `anchorId` TEXT)");
        // Four columns. Besides the key and matchId, the period and penalty data are held as whole
        // TEXT values in two columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `match_period_and_stats` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `matchId` INTEGER NOT NULL, `periodJson` TEXT, `penaltyJson` TEXT)");
        // 13 columns. The flag and counter columns are NOT NULL integers, while anchorId,
        // anchorImg and jcRound may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `match_extends` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `matchId` INTEGER NOT NULL, `hasAnchor` INTEGER NOT NULL, `anchorId` TEXT, `anchorImg` TEXT, `hasNews` INTEGER NOT NULL, `hasTips` INTEGER NOT NULL, `hasHot` INTEGER NOT NULL, `hasLive` INTEGER NOT NULL, `hasVid` INTEGER NOT NULL, `jcRound` TEXT, `lastTime` INTEGER NOT NULL, `hotValue` INTEGER NOT NULL)");
        // The only table keyed by a caller-supplied value. uid is INTEGER NOT NULL without
        // AUTOINCREMENT, so an insert must carry a uid, and a second row with the same uid
        // collides on the primary key. isNotify is the one integer column here that allows null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_info` (`uid` INTEGER NOT NULL, `userName` TEXT, `token` TEXT, `adT` TEXT, `createTs` TEXT, `mobile` TEXT, `email` TEXT, `nickName` TEXT, `trueName` TEXT, `img` TEXT, `status` TEXT, `experienceLevel` INTEGER NOT NULL, `birthday` TEXT, `sex` TEXT, `certId` TEXT, `updateTs` TEXT, `userLevel` TEXT, `lockStatus` TEXT, `lastLoginTs` TEXT, `loginAddress` TEXT, `modifyPwd` TEXT, `isNotify` INTEGER, `areaNo` TEXT, `bindThirdsStr` TEXT, `certFlag` INTEGER NOT NULL, `personalDesc` TEXT, `ryToken` TEXT, `integralAmount` INTEGER NOT NULL, `amount` INTEGER NOT NULL, `balance` TEXT, `validBalance` TEXT, `isRes` TEXT, `inviteUrl` TEXT, `isNewUser` INTEGER NOT NULL, PRIMARY KEY(`uid`))");
        // Room's bookkeeping table. It is created after the entity tables but in the same
        // callback, so a new file always ends up holding both the tables and the hash that
        // describes them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE with a fixed id keeps this table at one row. Writing the hash again
        // after a rebuild overwrites the old row instead of adding a second one.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'da22d77495b607dcea8204a001d574cc')");
      }

      // Drops all nine entity tables, then tells any registered callbacks that a destructive
      // migration happened. room_master_table is not dropped here. It is overwritten when
      // createAllTables runs next.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `chat_msg_body`");
        _db.execSQL("DROP TABLE IF EXISTS `chat_black_bean`");
        _db.execSQL("DROP TABLE IF EXISTS `behavior_entity`");
        _db.execSQL("DROP TABLE IF EXISTS `followed_entity`");
        _db.execSQL("DROP TABLE IF EXISTS `match_static_info`");
        _db.execSQL("DROP TABLE IF EXISTS `match_list_item`");
        _db.execSQL("DROP TABLE IF EXISTS `match_period_and_stats`");
        _db.execSQL("DROP TABLE IF EXISTS `match_extends`");
        _db.execSQL("DROP TABLE IF EXISTS `user_info`");
        // mCallbacks is a field of the Room base class and may be null when no callbacks were
        // registered. An indexed loop with a cached size is used instead of an iterator.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Forwards the creation event to registered callbacks only. The tables themselves are built
      // in createAllTables, which runs before this.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Called on each open of the underlying database, after any create or migrate step.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the open handle in the base class first, so code reached from the tracker setup
        // or the callbacks below can already reach the database through Room.
        mDatabase = _db;
        // The invalidation tracker is set up on this connection before user callbacks run, so
        // observers registered from onOpen see table changes from the start.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Before migrations run, any sync triggers Room keeps for full-text-search tables are
      // removed, so migration statements do not fire them. This schema declares no shadow tables
      // in createInvalidationTracker.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing needs rebuilding after a migration, because no full-text-search tables or views
      // exist whose triggers would need restoring.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Compares each table's live shape, read back from SQLite, with the shape expected here. It
      // stops at the first table that differs and returns a failed result naming that table with
      // both descriptions, and Room then refuses to open the database with that message. Tables
      // after the first mismatch are not checked in the same pass.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The map is sized to the number of columns it will hold, 18, so it does not resize while
        // being filled.
        final HashMap<String, TableInfo.Column> _columnsChatMsgBody = new HashMap<String, TableInfo.Column>(18);
        // The Column arguments are name, declared type, NOT NULL flag, position in the primary key
        // (1 for the single key column, 0 for others), default value (none) and origin. Here
        // notNull is false because the key column was declared without NOT NULL.
        _columnsChatMsgBody.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMsgBody.put("sessionId", new TableInfo.Column("sessionId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMsgBody.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMsgBody.put("nickName", new TableInfo.Column("nickName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMsgBody.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMsgBody.put("msgType", new TableInfo.Column("msgType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMsgBody.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMsgBody.put("userType", new TableInfo.Column("userType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMsgBody.put("userlevel", new TableInfo.Column("userlevel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMsgBody.put("frontColor", new TableInfo.Column("frontColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMsgBody.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMsgBody.put("fromAccount", new TableInfo.Column("fromAccount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMsgBody.put("count", new TableInfo.Column("count", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMsgBody.put("creatTime", new TableInfo.Column("creatTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMsgBody.put("linkUserId", new TableInfo.Column("linkUserId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMsgBody.put("linkNickName", new TableInfo.Column("linkNickName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMsgBody.put("isMute", new TableInfo.Column("isMute", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMsgBody.put("extra", new TableInfo.Column("extra", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty foreign-key and index sets match the CREATE statement, which declares neither.
        // Adding an index to that statement without adding it here makes the comparison fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysChatMsgBody = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChatMsgBody = new HashSet<TableInfo.Index>(0);
        // The expected description is built purely from the maps above. It never reads the
        // database.
        final TableInfo _infoChatMsgBody = new TableInfo("chat_msg_body", _columnsChatMsgBody, _foreignKeysChatMsgBody, _indicesChatMsgBody);
        // Reads the actual columns, foreign keys and indices of chat_msg_body from the open
        // database.
        final TableInfo _existingChatMsgBody = TableInfo.read(_db, "chat_msg_body");
        // The two TableInfo values must match in name, column set and per-column type, nullability
        // and key position. For example, a file where msgType allows null differs in that column's
        // NOT NULL flag and fails here.
        if (!_infoChatMsgBody.equals(_existingChatMsgBody)) {
          // The message carries the table name, the entity class in parentheses, and both
          // descriptions. A maintainer can therefore diff Expected against Found to see which
          // column is off.
          return new RoomOpenHelper.ValidationResult(false, "chat_msg_body(com.garneto.app1.baselib.data.live.ChatMsgBody).\n"
                  + " Expected:\n" + _infoChatMsgBody + "\n"
                  + " Found:\n" + _existingChatMsgBody);
        }
        // Same check for chat_black_bean. It holds four columns, and only the key has a nonzero
        // primary-key position.
        final HashMap<String, TableInfo.Column> _columnsChatBlackBean = new HashMap<String, TableInfo.Column>(4);
        _columnsChatBlackBean.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatBlackBean.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatBlackBean.put("otherId", new TableInfo.Column("otherId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatBlackBean.put("roomId", new TableInfo.Column("roomId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChatBlackBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChatBlackBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChatBlackBean = new TableInfo("chat_black_bean", _columnsChatBlackBean, _foreignKeysChatBlackBean, _indicesChatBlackBean);
        final TableInfo _existingChatBlackBean = TableInfo.read(_db, "chat_black_bean");
        if (!_infoChatBlackBean.equals(_existingChatBlackBean)) {
          return new RoomOpenHelper.ValidationResult(false, "chat_black_bean(com.garneto.app1.baselib.entity.ChatBlackBean).\n"
                  + " Expected:\n" + _infoChatBlackBean + "\n"
                  + " Found:\n" + _existingChatBlackBean);
        }
        // Same check for behavior_entity with 11 columns. The three NOT NULL integers,
        // uploadTimes, behaviorType and isUploadSuccess, carry true in the third argument.
        final HashMap<String, TableInfo.Column> _columnsBehaviorEntity = new HashMap<String, TableInfo.Column>(11);
        _columnsBehaviorEntity.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBehaviorEntity.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBehaviorEntity.put("uploadTimes", new TableInfo.Column("uploadTimes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBehaviorEntity.put("entryDate", new TableInfo.Column("entryDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBehaviorEntity.put("behaviorType", new TableInfo.Column("behaviorType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBehaviorEntity.put("uploadContent", new TableInfo.Column("uploadContent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBehaviorEntity.put("isUploadSuccess", new TableInfo.Column("isUploadSuccess", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBehaviorEntity.put("reservedField1", new TableInfo.Column("reservedField1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBehaviorEntity.put("reservedField2", new TableInfo.Column("reservedField2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBehaviorEntity.put("reservedField3", new TableInfo.Column("reservedField3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBehaviorEntity.put("reservedField4", new TableInfo.Column("reservedField4", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBehaviorEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBehaviorEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBehaviorEntity = new TableInfo("behavior_entity", _columnsBehaviorEntity, _foreignKeysBehaviorEntity, _indicesBehaviorEntity);
        final TableInfo _existingBehaviorEntity = TableInfo.read(_db, "behavior_entity");
        if (!_infoBehaviorEntity.equals(_existingBehaviorEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "behavior_entity(com.garneto.app1.baselib.entity.BehaviorEntity).\n"
                  + " Expected:\n" + _infoBehaviorEntity + "\n"
                  + " Found:\n" + _existingBehaviorEntity);
        }
        // Same check for followed_entity with nine columns. Only count and followedTime are NOT
        // NULL, which mirrors its CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsFollowedEntity = new HashMap<String, TableInfo.Column>(9);
        _columnsFollowedEntity.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowedEntity.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowedEntity.put("deviceId", new TableInfo.Column("deviceId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowedEntity.put("matchId", new TableInfo.Column("matchId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowedEntity.put("sportType", new TableInfo.Column("sportType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowedEntity.put("leagueId", new TableInfo.Column("leagueId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowedEntity.put("matchJson", new TableInfo.Column("matchJson", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowedEntity.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowedEntity.put("followedTime", new TableInfo.Column("followedTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFollowedEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFollowedEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFollowedEntity = new TableInfo("followed_entity", _columnsFollowedEntity, _foreignKeysFollowedEntity, _indicesFollowedEntity);
        final TableInfo _existingFollowedEntity = TableInfo.read(_db, "followed_entity");
        if (!_infoFollowedEntity.equals(_existingFollowedEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "followed_entity(com.garneto.app1.baselib.entity.FollowedEntity).\n"
                  + " Expected:\n" + _infoFollowedEntity + "\n"
                  + " Found:\n" + _existingFollowedEntity);
        }
        // Same check for match_static_info with 24 columns, sized to match. matchId here is an
        // INTEGER NOT NULL column, unlike the TEXT matchId in followed_entity.
        final HashMap<String, TableInfo.Column> _columnsMatchStaticInfo = new HashMap<String, TableInfo.Column>(24);
        _columnsMatchStaticInfo.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchStaticInfo.put("matchId", new TableInfo.Column("matchId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchStaticInfo.put("countryId", new TableInfo.Column("countryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchStaticInfo.put("enLeagueName", new TableInfo.Column("enLeagueName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchStaticInfo.put("leagueName", new TableInfo.Column("leagueName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchStaticInfo.put("tcLeagueName", new TableInfo.Column("tcLeagueName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchStaticInfo.put("leagueLevelColor", new TableInfo.Column("leagueLevelColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchStaticInfo.put("leagueLogo", new TableInfo.Column("leagueLogo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchStaticInfo.put("level", new TableInfo.Column("level", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchStaticInfo.put("seasonId", new TableInfo.Column("seasonId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchStaticInfo.put("groupId", new TableInfo.Column("groupId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchStaticInfo.put("tennisType", new TableInfo.Column("tennisType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchStaticInfo.put("fontColor", new TableInfo.Column("fontColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchStaticInfo.put("hasHot", new TableInfo.Column("hasHot", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchStaticInfo.put("enHostTeamName", new TableInfo.Column("enHostTeamName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchStaticInfo.put("tcHostTeamName", new TableInfo.Column("tcHostTeamName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchStaticInfo.put("hostTeamLogo", new TableInfo.Column("hostTeamLogo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchStaticInfo.put("enGuestTeamName", new TableInfo.Column("enGuestTeamName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchStaticInfo.put("tcGuestTeamName", new TableInfo.Column("tcGuestTeamName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchStaticInfo.put("guestTeamLogo", new TableInfo.Column("guestTeamLogo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchStaticInfo.put("hostTeamRank", new TableInfo.Column("hostTeamRank", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchStaticInfo.put("guestTeamRank", new TableInfo.Column("guestTeamRank", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchStaticInfo.put("aniUrl", new TableInfo.Column("aniUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchStaticInfo.put("anchorImg", new TableInfo.Column("anchorImg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMatchStaticInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMatchStaticInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMatchStaticInfo = new TableInfo("match_static_info", _columnsMatchStaticInfo, _foreignKeysMatchStaticInfo, _indicesMatchStaticInfo);
        final TableInfo _existingMatchStaticInfo = TableInfo.read(_db, "match_static_info");
        if (!_infoMatchStaticInfo.equals(_existingMatchStaticInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "match_static_info(com.garneto.app1.baselib.entity.MatchStaticInfoEntity).\n"
                  + " Expected:\n" + _infoMatchStaticInfo + "\n"
                  + " Found:\n" + _existingMatchStaticInfo);
        }
        // Same check for match_list_item. Its 65 column entries must correspond one to one with
        // the 65 columns in the CREATE statement. A single missing or extra entry makes the column
        // maps unequal.
        final HashMap<String, TableInfo.Column> _columnsMatchListItem = new HashMap<String, TableInfo.Column>(65);
        _columnsMatchListItem.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchListItem.put("leagueId", new TableInfo.Column("leagueId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchListItem.put("sportType", new TableInfo.Column("sportType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchListItem.put("leagueName", new TableInfo.Column("leagueName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchListItem.put("enLeagueName", new TableInfo.Column("enLeagueName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchListItem.put("tcLeagueName", new TableInfo.Column("tcLeagueName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchListItem.put("leagueLogo", new TableInfo.Column("leagueLogo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchListItem.put("matchId", new TableInfo.Column("matchId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchListItem.put("matchTime", new TableInfo.Column("matchTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchListItem.put("hostTeamId", new TableInfo.Column("hostTeamId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchListItem.put("hostTeamName", new TableInfo.Column("hostTeamName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchListItem.put("tcHostTeamName", new TableInfo.Column("tcHostTeamName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchListItem.put("hostTeamFullName", new TableInfo.Column("hostTeamFullName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchListItem.put("guestTeamFullName", new TableInfo.Column("guestTeamFullName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchListItem.put("enHostTeamName", new TableInfo.Column("enHostTeamName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchListItem.put("guestTeamId", new TableInfo.Column("guestTeamId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchListItem.put("guestTeamName", new TableInfo.Column("guestTeamName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchListItem.put("tcGuestTeamName", new TableInfo.Column("tcGuestTeamName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchListItem.put("enGuestTeamName", new TableInfo.Column("enGuestTeamName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchListItem.put("hostTeamScore", new TableInfo.Column("hostTeamScore", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchListItem.put("guestTeamScore", new TableInfo.Column("guestTeamScore", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchListItem.put("hostHalfScore", new TableInfo.Column("hostHalfScore", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchListItem.put("guestHalfScore", new TableInfo.Column("guestHalfScore", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchListItem.put("seasonId", new TableInfo.Column("seasonId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchListItem.put("lmtMode", new TableInfo.Column("lmtMode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchListItem.put("hasLive", new TableInfo.Column("hasLive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchListItem.put("hasVid", new TableInfo.Column("hasVid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchListItem.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchListItem.put("statusCode", new TableInfo.Column("statusCode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchListItem.put("statusLable", new TableInfo.Column("statusLable", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchListItem.put("timePlayed", new TableInfo.Column("timePlayed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchListItem.put("leagueColor", new TableInfo.Column("leagueColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchListItem.put("leagueLevelColor", new TableInfo.Column("leagueLevelColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchListItem.put("hostTeamLogo", new TableInfo.Column("hostTeamLogo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchListItem.put("guestTeamLogo", new TableInfo.Column("guestTeamLogo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchListItem.put("hostTeamScoreEndTime", new TableInfo.Column("hostTeamScoreEndTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchListItem.put("guestTeamScoreEndTime", new TableInfo.Column("guestTeamScoreEndTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchListItem.put("hasTips", new TableInfo.Column("hasTips", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchListItem.put("hasNews", new TableInfo.Column("hasNews", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchListItem.put("hasAnchor", new TableInfo.Column("hasAnchor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchListItem.put("hasHot", new TableInfo.Column("hasHot", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchListItem.put("fontColor", new TableInfo.Column("fontColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchListItem.put("hostCurrentDisk", new TableInfo.Column("hostCurrentDisk", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchListItem.put("guestCurrentDisk", new TableInfo.Column("guestCurrentDisk", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchListItem.put("groupId", new TableInfo.Column("groupId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchListItem.put("gameScore", new TableInfo.Column("gameScore", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchListItem.put("hostGameScore", new TableInfo.Column("hostGameScore", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchListItem.put("guestGameScore", new TableInfo.Column("guestGameScore", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchListItem.put("hostCorner", new TableInfo.Column("hostCorner", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchListItem.put("guestCorner", new TableInfo.Column("guestCorner", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchListItem.put("side", new TableInfo.Column("side", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchListItem.put("peopleNum", new TableInfo.Column("peopleNum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchListItem.put("round", new TableInfo.Column("round", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchListItem.put("homeTeamNormalScore", new TableInfo.Column("homeTeamNormalScore", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchListItem.put("awayTeamNormalScore", new TableInfo.Column("awayTeamNormalScore", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchListItem.put("hostTeamRank", new TableInfo.Column("hostTeamRank", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchListItem.put("guestTeamRank", new TableInfo.Column("guestTeamRank", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchListItem.put("hostTeamShow", new TableInfo.Column("hostTeamShow", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchListItem.put("guestTeamShow", new TableInfo.Column("guestTeamShow", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The only REAL column checked. Its affinity must stay REAL here and in the CREATE
        // statement, or this table fails validation.
        _columnsMatchListItem.put("asiaRate", new TableInfo.Column("asiaRate", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchListItem.put("focus", new TableInfo.Column("focus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchListItem.put("level", new TableInfo.Column("level", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchListItem.put("jcRound", new TableInfo.Column("jcRound", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchListItem.put("anchorImg", new TableInfo.Column("anchorImg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchListItem.put("anchorId", new TableInfo.Column("anchorId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMatchListItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMatchListItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMatchListItem = new TableInfo("match_list_item", _columnsMatchListItem, _foreignKeysMatchListItem, _indicesMatchListItem);
        final TableInfo _existingMatchListItem = TableInfo.read(_db, "match_list_item");
        if (!_infoMatchListItem.equals(_existingMatchListItem)) {
          return new RoomOpenHelper.ValidationResult(false, "match_list_item(com.garneto.app1.baselib.entity.MatchListItemEntity).\n"
                  + " Expected:\n" + _infoMatchListItem + "\n"
                  + " Found:\n" + _existingMatchListItem);
        }
        // Same check for match_period_and_stats with four columns. Only matchId and the key are
        // integers.
        final HashMap<String, TableInfo.Column> _columnsMatchPeriodAndStats = new HashMap<String, TableInfo.Column>(4);
        _columnsMatchPeriodAndStats.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchPeriodAndStats.put("matchId", new TableInfo.Column("matchId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchPeriodAndStats.put("periodJson", new TableInfo.Column("periodJson", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchPeriodAndStats.put("penaltyJson", new TableInfo.Column("penaltyJson", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMatchPeriodAndStats = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMatchPeriodAndStats = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMatchPeriodAndStats = new TableInfo("match_period_and_stats", _columnsMatchPeriodAndStats, _foreignKeysMatchPeriodAndStats, _indicesMatchPeriodAndStats);
        final TableInfo _existingMatchPeriodAndStats = TableInfo.read(_db, "match_period_and_stats");
        if (!_infoMatchPeriodAndStats.equals(_existingMatchPeriodAndStats)) {
          return new RoomOpenHelper.ValidationResult(false, "match_period_and_stats(com.garneto.app1.baselib.entity.MatchPeriodAndStatsEntity).\n"
                  + " Expected:\n" + _infoMatchPeriodAndStats + "\n"
                  + " Found:\n" + _existingMatchPeriodAndStats);
        }
        // Same check for match_extends with 13 columns. The two nullable text columns about the
        // anchor sit between non-null integer flags.
        final HashMap<String, TableInfo.Column> _columnsMatchExtends = new HashMap<String, TableInfo.Column>(13);
        _columnsMatchExtends.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchExtends.put("matchId", new TableInfo.Column("matchId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchExtends.put("hasAnchor", new TableInfo.Column("hasAnchor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchExtends.put("anchorId", new TableInfo.Column("anchorId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchExtends.put("anchorImg", new TableInfo.Column("anchorImg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchExtends.put("hasNews", new TableInfo.Column("hasNews", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchExtends.put("hasTips", new TableInfo.Column("hasTips", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchExtends.put("hasHot", new TableInfo.Column("hasHot", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchExtends.put("hasLive", new TableInfo.Column("hasLive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchExtends.put("hasVid", new TableInfo.Column("hasVid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchExtends.put("jcRound", new TableInfo.Column("jcRound", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchExtends.put("lastTime", new TableInfo.Column("lastTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchExtends.put("hotValue", new TableInfo.Column("hotValue", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMatchExtends = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMatchExtends = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMatchExtends = new TableInfo("match_extends", _columnsMatchExtends, _foreignKeysMatchExtends, _indicesMatchExtends);
        final TableInfo _existingMatchExtends = TableInfo.read(_db, "match_extends");
        if (!_infoMatchExtends.equals(_existingMatchExtends)) {
          return new RoomOpenHelper.ValidationResult(false, "match_extends(com.garneto.app1.baselib.entity.MatchExtendsEntity).\n"
                  + " Expected:\n" + _infoMatchExtends + "\n"
                  + " Found:\n" + _existingMatchExtends);
        }
        // Last check, for user_info with 34 columns. This is the only table whose key column is
        // also declared NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsUserInfo = new HashMap<String, TableInfo.Column>(34);
        // Unlike the other tables' id entries, notNull is true because uid is declared INTEGER NOT
        // NULL and is the sole primary key (position 1).
        _columnsUserInfo.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("userName", new TableInfo.Column("userName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("token", new TableInfo.Column("token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("adT", new TableInfo.Column("adT", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("createTs", new TableInfo.Column("createTs", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("mobile", new TableInfo.Column("mobile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("nickName", new TableInfo.Column("nickName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("trueName", new TableInfo.Column("trueName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("img", new TableInfo.Column("img", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("experienceLevel", new TableInfo.Column("experienceLevel", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("birthday", new TableInfo.Column("birthday", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("sex", new TableInfo.Column("sex", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("certId", new TableInfo.Column("certId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("updateTs", new TableInfo.Column("updateTs", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("userLevel", new TableInfo.Column("userLevel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("lockStatus", new TableInfo.Column("lockStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("lastLoginTs", new TableInfo.Column("lastLoginTs", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("loginAddress", new TableInfo.Column("loginAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("modifyPwd", new TableInfo.Column("modifyPwd", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // isNotify is nullable (false), matching the only integer column in user_info created
        // without NOT NULL.
        _columnsUserInfo.put("isNotify", new TableInfo.Column("isNotify", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("areaNo", new TableInfo.Column("areaNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("bindThirdsStr", new TableInfo.Column("bindThirdsStr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("certFlag", new TableInfo.Column("certFlag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("personalDesc", new TableInfo.Column("personalDesc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("ryToken", new TableInfo.Column("ryToken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("integralAmount", new TableInfo.Column("integralAmount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("amount", new TableInfo.Column("amount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("balance", new TableInfo.Column("balance", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("validBalance", new TableInfo.Column("validBalance", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("isRes", new TableInfo.Column("isRes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("inviteUrl", new TableInfo.Column("inviteUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("isNewUser", new TableInfo.Column("isNewUser", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserInfo = new TableInfo("user_info", _columnsUserInfo, _foreignKeysUserInfo, _indicesUserInfo);
        final TableInfo _existingUserInfo = TableInfo.read(_db, "user_info");
        if (!_infoUserInfo.equals(_existingUserInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "user_info(com.garneto.app1.baselib.data.UserInfo).\n"
                  + " Expected:\n" + _infoUserInfo + "\n"
                  + " Found:\n" + _existingUserInfo);
        }
        // Reached only when all nine tables matched, and a null message signals success.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "da22d77495b607dcea8204a001d574cc", "4c027228b4a247c9006d9cb82c9e6c1b");
    // The open helper configuration carries the context, the database file name from Room's
    // configuration and the callback above. A null name gives an in-memory database under the
    // standard SQLite open helper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // Creation is delegated to the factory in the configuration, so callers can swap the SQLite
    // implementation without touching this class.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Builds the tracker that watches table writes and notifies observers. Only the nine tables
  // named here are watched, so a table missing from this list never triggers an invalidation.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no full-text-search shadow tables and no views
    // that depend on tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The names must match the CREATE statements exactly, because the tracker resolves them
    // against the live schema.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "chat_msg_body","chat_black_bean","behavior_entity","followed_entity","match_static_info","match_list_item","match_period_and_stats","match_extends","user_info");
  }

  // Deletes every row from all nine tables in one transaction, then checkpoints the write-ahead
  // log and compacts the file. The table definitions and room_master_table are kept.
  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread, because this blocks for the whole delete, checkpoint and
    // vacuum.
    super.assertNotMainThread();
    // Uses the writable connection, opening the database first if it is not yet open.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Begins through the base class rather than on _db directly, so Room's own transaction
      // bookkeeping, including the invalidation tracker, sees this transaction.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `chat_msg_body`");
      _db.execSQL("DELETE FROM `chat_black_bean`");
      _db.execSQL("DELETE FROM `behavior_entity`");
      _db.execSQL("DELETE FROM `followed_entity`");
      _db.execSQL("DELETE FROM `match_static_info`");
      _db.execSQL("DELETE FROM `match_list_item`");
      _db.execSQL("DELETE FROM `match_period_and_stats`");
      _db.execSQL("DELETE FROM `match_extends`");
      _db.execSQL("DELETE FROM `user_info`");
      // Marks success only after all nine deletes. If any delete throws, none of the deletions are
      // committed.
      super.setTransactionSuccessful();
    } finally {
      // Ends the transaction in the finally block, so it is closed even when a delete fails.
      super.endTransaction();
      // A full checkpoint moves the logged deletions into the main file. The returned cursor is
      // closed at once, because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot VACUUM inside a transaction. When this method was called within an outer
      // transaction, that transaction is still open here, so compaction is skipped and only the
      // deletes and the checkpoint take effect.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation reports needing, so the
  // Room base can check the supplied converters against them. All nine DAOs are listed, including
  // any that need none.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The entry key is the DAO interface, while the list comes from the implementation class's
    // static method. Both must refer to the same DAO.
    _typeConvertersMap.put(ChatMsgBodyDao.class, ChatMsgBodyDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ChatBlackBeanDao.class, ChatBlackBeanDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BehaviorEntityDao.class, BehaviorEntityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FollowedEntityDao.class, FollowedEntityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MatchStaticInfoEntityDao.class, MatchStaticInfoEntityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MatchListItemEntityDao.class, MatchListItemEntityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MatchPeriodAndStatsEntityDao.class, MatchPeriodAndStatsEntityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MatchExtendsEntityDao.class, MatchExtendsEntityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserInfoDao.class, UserInfoDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Returns an empty set, so no auto-migration spec classes need to be supplied when the database
  // is built.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Contributes no automatic migrations for any spec map passed in. Version changes of this schema
  // get no steps from this class.
  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // An empty list is returned no matter what the argument holds.
    return Arrays.asList();
  }

  // Double-checked lazy creation: the unsynchronized read serves every call after the first, and
  // the lock is taken only while the field is still null.
  @Override
  public ChatMsgBodyDao chatMsgBodyDao() {
    // A non-null value means construction has finished, because the volatile write happens after
    // the constructor returns.
    if (_chatMsgBodyDao != null) {
      return _chatMsgBodyDao;
    } else {
      // All nine accessors lock on this same object. Two threads first asking for different DAOs
      // therefore wait on each other briefly, but never build any DAO twice.
      synchronized(this) {
        // Checked again under the lock, because another thread may have created the DAO between
        // the first check and acquiring the lock.
        if(_chatMsgBodyDao == null) {
          // The implementation receives this database, so it runs its queries through the same
          // open helper and invalidation tracker.
          _chatMsgBodyDao = new ChatMsgBodyDao_Impl(this);
        }
        return _chatMsgBodyDao;
      }
    }
  }

  // Same lazy, lock-guarded creation as chatMsgBodyDao(), for the chat black bean DAO.
  @Override
  public ChatBlackBeanDao chatBlackBeanDao() {
    if (_chatBlackBeanDao != null) {
      return _chatBlackBeanDao;
    } else {
      synchronized(this) {
        if(_chatBlackBeanDao == null) {
          _chatBlackBeanDao = new ChatBlackBeanDao_Impl(this);
        }
        return _chatBlackBeanDao;
      }
    }
  }

  // Same lazy, lock-guarded creation as chatMsgBodyDao(), for the behaviour entity DAO.
  @Override
  public BehaviorEntityDao behaviorEntityDao() {
    if (_behaviorEntityDao != null) {
      return _behaviorEntityDao;
    } else {
      synchronized(this) {
        if(_behaviorEntityDao == null) {
          _behaviorEntityDao = new BehaviorEntityDao_Impl(this);
        }
        return _behaviorEntityDao;
      }
    }
  }

  // Same lazy, lock-guarded creation as chatMsgBodyDao(), for the followed entity DAO.
  @Override
  public FollowedEntityDao followedEntityDao() {
    if (_followedEntityDao != null) {
      return _followedEntityDao;
    } else {
      synchronized(this) {
        if(_followedEntityDao == null) {
          _followedEntityDao = new FollowedEntityDao_Impl(this);
        }
        return _followedEntityDao;
      }
    }
  }

  // Same lazy, lock-guarded creation as chatMsgBodyDao(), for the match static info DAO.
  @Override
  public MatchStaticInfoEntityDao matchStaticInfoEntityDao() {
    if (_matchStaticInfoEntityDao != null) {
      return _matchStaticInfoEntityDao;
    } else {
      synchronized(this) {
        if(_matchStaticInfoEntityDao == null) {
          _matchStaticInfoEntityDao = new MatchStaticInfoEntityDao_Impl(this);
        }
        return _matchStaticInfoEntityDao;
      }
    }
  }

  // Same lazy, lock-guarded creation as chatMsgBodyDao(), for the match list item DAO.
  @Override
  public MatchListItemEntityDao matchListItemEntityDao() {
    if (_matchListItemEntityDao != null) {
      return _matchListItemEntityDao;
    } else {
      synchronized(this) {
        if(_matchListItemEntityDao == null) {
          _matchListItemEntityDao = new MatchListItemEntityDao_Impl(this);
        }
        return _matchListItemEntityDao;
      }
    }
  }

  // Same lazy, lock-guarded creation as chatMsgBodyDao(), for the match period and stats DAO.
  @Override
  public MatchPeriodAndStatsEntityDao matchPeriodAndStatsEntityDao() {
    if (_matchPeriodAndStatsEntityDao != null) {
      return _matchPeriodAndStatsEntityDao;
    } else {
      synchronized(this) {
        if(_matchPeriodAndStatsEntityDao == null) {
          _matchPeriodAndStatsEntityDao = new MatchPeriodAndStatsEntityDao_Impl(this);
        }
        return _matchPeriodAndStatsEntityDao;
      }
    }
  }

  // Same lazy, lock-guarded creation as chatMsgBodyDao(), for the match extends DAO.
  @Override
  public MatchExtendsEntityDao matchExtendsEntityDao() {
    if (_matchExtendsEntityDao != null) {
      return _matchExtendsEntityDao;
    } else {
      synchronized(this) {
        if(_matchExtendsEntityDao == null) {
          _matchExtendsEntityDao = new MatchExtendsEntityDao_Impl(this);
        }
        return _matchExtendsEntityDao;
      }
    }
  }

  // Same lazy, lock-guarded creation as chatMsgBodyDao(), for the user info DAO. The instance is
  // shared by every caller of this database object.
  @Override
  public UserInfoDao userInfoDao() {
    if (_userInfoDao != null) {
      return _userInfoDao;
    } else {
      synchronized(this) {
        if(_userInfoDao == null) {
          _userInfoDao = new UserInfoDao_Impl(this);
        }
        return _userInfoDao;
      }
    }
  }
}
