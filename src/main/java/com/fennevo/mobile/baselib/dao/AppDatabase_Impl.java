/*
 * Implements the app's Room database: it defines an SQLite schema of nine tables, checks an
 * existing file against that schema, and hands out DAO objects that are built on first use. The
 * callback returned by createOpenHelper does the schema work. It creates the tables in a fresh
 * file, drops and recreates them on a destructive migration, and compares every table's columns
 * with the expected layout. On open it stores the connection and starts invalidation tracking. The
 * invalidation tracker watches the same nine tables, so observers of DAO queries hear about writes
 * to any of them. clearAllTables empties every table in one transaction. The getters lock the
 * database object's monitor so that each DAO is built at most once per database instance.
 */
package com.fennevo.mobile.baselib.dao;

import androidx.annotation.NonNull;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.fennevo.mobile.baselib.entity.BehaviorEntityDao;
import com.fennevo.mobile.baselib.entity.BehaviorEntityDao_Impl;
import com.fennevo.mobile.baselib.entity.ChatBlackBeanDao;
import com.fennevo.mobile.baselib.entity.ChatBlackBeanDao_Impl;
import com.fennevo.mobile.baselib.entity.ChatMsgBodyDao;
import com.fennevo.mobile.baselib.entity.ChatMsgBodyDao_Impl;
import com.fennevo.mobile.baselib.entity.FollowedEntityDao;
import com.fennevo.mobile.baselib.entity.FollowedEntityDao_Impl;
import com.fennevo.mobile.baselib.entity.MatchExtendsEntityDao;
import com.fennevo.mobile.baselib.entity.MatchExtendsEntityDao_Impl;
import com.fennevo.mobile.baselib.entity.MatchListItemEntityDao;
import com.fennevo.mobile.baselib.entity.MatchListItemEntityDao_Impl;
import com.fennevo.mobile.baselib.entity.MatchPeriodAndStatsEntityDao;
import com.fennevo.mobile.baselib.entity.MatchPeriodAndStatsEntityDao_Impl;
import com.fennevo.mobile.baselib.entity.MatchStaticInfoEntityDao;
import com.fennevo.mobile.baselib.entity.MatchStaticInfoEntityDao_Impl;
import com.fennevo.mobile.baselib.entity.UserInfoDao;
import com.fennevo.mobile.baselib.entity.UserInfoDao_Impl;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.DatabaseConfiguration;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database on which the DAO getters, the schema callbacks and the table-wide operations
 * sit. The parent class declares the overridden methods. The annotation silences unchecked and
 * deprecation warnings for the whole class.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Cached DAO for chat_black_bean, null until getChatBlackBeanDao first runs. Being volatile, any
  // thread that sees it non-null outside the lock also sees a fully constructed object.
  public volatile ChatBlackBeanDao _chatBlackBeanDao;

  // Cached DAO for behavior_entity, filled once by getBehaviorDao and reused after that.
  public volatile BehaviorEntityDao _behaviorEntityDao;

  // Cached DAO for followed_entity, filled once by getFollowedDao. It stays null if that getter is
  // never called.
  public volatile FollowedEntityDao _followedEntityDao;

  // Cached DAO for match_static_info, written only inside the synchronized block of
  // getMatchStaticInfoDao.
  public volatile MatchStaticInfoEntityDao _matchStaticInfoEntityDao;

  // Cached DAO for match_list_item, created lazily by getMatchListItemDao under the database's
  // monitor.
  public volatile MatchListItemEntityDao _matchListItemEntityDao;

  // Cached DAO for match_period_and_stats, created lazily by getMatchPeriodAndStatsDao.
  public volatile MatchPeriodAndStatsEntityDao _matchPeriodAndStatsEntityDao;

  // Cached DAO for match_extends, created lazily by getMatchExtendsDao. Like the other six cache
  // fields it is volatile so the unlocked fast-path read is valid.
  public volatile MatchExtendsEntityDao _matchExtendsEntityDao;

  // Builds the low-level open helper whose callback carries all schema creation, migration hooks
  // and validation for this database. The configuration comes from the Room builder, and the
  // helper returned here is the one later calls reach through getOpenHelper.
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate is built with schema version 1, which RoomOpenHelper compares with the file's
    // stored version to choose between creating, migrating and a plain open. The first hash string
    // after the delegate must equal the one written into room_master_table in createAllTables. On
    // open the stored value is checked against it, and a mismatch is reported as a schema change
    // without a version change. The second string is accepted as an alternative stored value.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // chat_msg_body uses an AUTOINCREMENT id, so SQLite hands out ids larger than any used
        // before, even after deletes. Columns declared INTEGER NOT NULL reject null on insert.
        // TEXT columns such as content and extra accept null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `chat_msg_body` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `sessionId` TEXT, `userId` TEXT, `nickName` TEXT, `avatar` TEXT, `msgType` INTEGER NOT NULL, `content` TEXT, `userType` TEXT, `userlevel` TEXT, `frontColor` TEXT, `status` INTEGER NOT NULL, `fromAccount` TEXT, `count` TEXT, `creatTime` INTEGER NOT NULL, `linkUserId` TEXT, `linkNickName` TEXT, `isMute` INTEGER NOT NULL, `extra` TEXT, `sendSide` TEXT)");
        // chat_black_bean has only an id and three nullable text columns, so userId, otherId or
        // roomId may each be stored as null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `chat_black_bean` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `userId` TEXT, `otherId` TEXT, `roomId` TEXT)");
        // In behavior_entity, uploadTimes, behaviorType and isUploadSuccess are NOT NULL integers.
        // An insert that binds null to any of them fails with a constraint error, while the four
        // reserved text columns may stay null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `behavior_entity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `userId` TEXT, `uploadTimes` INTEGER NOT NULL, `entryDate` TEXT, `behaviorType` INTEGER NOT NULL, `uploadContent` TEXT, `isUploadSuccess` INTEGER NOT NULL, `reservedField1` TEXT, `reservedField2` TEXT, `reservedField3` TEXT, `reservedField4` TEXT)");
        // followed_entity stores matchId, sportType and leagueId as TEXT, whereas the match tables
        // below store matchId as INTEGER. Only count and followedTime are required.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `followed_entity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `userId` TEXT, `deviceId` TEXT, `matchId` TEXT, `sportType` TEXT, `leagueId` TEXT, `matchJson` TEXT, `count` INTEGER NOT NULL, `followedTime` INTEGER NOT NULL)");
        // match_static_info has no unique constraint on matchId, so several rows may carry the
        // same match id. Only the autoincrement id tells rows apart.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `match_static_info` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `matchId` INTEGER NOT NULL, `countryId` INTEGER NOT NULL, `enLeagueName` TEXT, `leagueName` TEXT, `tcLeagueName` TEXT, `leagueLevelColor` TEXT, `leagueLogo` TEXT, `level` INTEGER NOT NULL, `seasonId` INTEGER NOT NULL, `groupId` INTEGER NOT NULL, `tennisType` INTEGER NOT NULL, `fontColor` TEXT, `hasHot` INTEGER NOT NULL, `enHostTeamName` TEXT, `tcHostTeamName` TEXT, `hostTeamLogo` TEXT, `enGuestTeamName` TEXT, `tcGuestTeamName` TEXT, `guestTeamLogo` TEXT, `hostTeamRank` TEXT, `guestTeamRank` TEXT, `aniUrl` TEXT, `anchorImg` TEXT)");
        // match_list_item is the widest table at 65 columns, most of them NOT NULL integers.
        // asiaRate is the only REAL column in the whole schema. No index is declared, so lookups
        // by matchId or matchTime scan the table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `match_list_item` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `leagueId` INTEGER NOT NULL, `sportType` INTEGER NOT NULL, `leagueName` TEXT, `enLeagueName` TEXT, `tcLeagueName` TEXT, `leagueLogo` TEXT, `matchId` INTEGER NOT NULL, `matchTime` INTEGER NOT NULL, `hostTeamId` INTEGER NOT NULL, `hostTeamName` TEXT, `tcHostTeamName` TEXT, `hostTeamFullName` TEXT, `guestTeamFullName` TEXT, `enHostTeamName` TEXT, `guestTeamId` INTEGER NOT NULL, `guestTeamName` TEXT, `tcGuestTeamName` TEXT, `enGuestTeamName` TEXT, `hostTeamScore` INTEGER NOT NULL, `guestTeamScore` INTEGER NOT NULL, `hostHalfScore` INTEGER NOT NULL, `guestHalfScore` INTEGER NOT NULL, `seasonId` INTEGER NOT NULL, `lmtMode` INTEGER NOT NULL, `hasLive` INTEGER NOT NULL, `hasVid` INTEGER NOT NULL, `status` INTEGER NOT NULL, `statusCode` INTEGER NOT NULL, `statusLable` TEXT, `timePlayed` INTEGER NOT NULL, `leagueColor` TEXT, `leagueLevelColor` TEXT, `hostTeamLogo` TEXT, `guestTeamLogo` TEXT, `hostTeamScoreEndTime` INTEGER NOT NULL, `guestTeamScoreEndTime` INTEGER NOT NULL, `hasTips` INTEGER NOT NULL, `hasNews` INTEGER NOT NULL, `hasAnchor` INTEGER NOT NULL, `hasHot` INTEGER NOT NULL, `fontColor` TEXT, `hostCurrentDisk` INTEGER NOT NULL, `guestCurrentDisk` INTEGER NOT NULL, `groupId` INTEGER NOT NULL, `gameScore` TEXT, `hostGameScore` TEXT, `guestGameScore` TEXT, `hostCorner` INTEGER NOT NULL, `guestCorner` INTEGER NOT NULL, `side` INTEGER NOT NULL, `peopleNum` INTEGER NOT NULL, `round` TEXT, `homeTeamNormalScore` INTEGER NOT NULL, `awayTeamNormalScore` INTEGER NOT NULL, `hostTeamRank` TEXT, `guestTeamRank` TEXT, `hostTeamShow` INTEGER NOT NULL, `guestTeamShow` INTEGER NOT NULL, `asiaRate` REAL NOT NULL, `focus` INTEGER NOT NULL, `level` INTEGER NOT NULL, `jcRound` TEXT, `anchorImg` TEXT, `anchorId` TEXT)");
        // match_period_and_stats pairs a required integer matchId with two nullable text columns,
        // periodJson and penaltyJson.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `match_period_and_stats` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `matchId` INTEGER NOT NULL, `periodJson` TEXT, `penaltyJson` TEXT)");
        // In match_extends, every flag and counter is a NOT NULL integer, including lastTime and
        // hotValue. anchorId, anchorImg and jcRound are nullable text.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `match_extends` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `matchId` INTEGER NOT NULL, `hasAnchor` INTEGER NOT NULL, `anchorId` TEXT, `anchorImg` TEXT, `hasNews` INTEGER NOT NULL, `hasTips` INTEGER NOT NULL, `hasHot` INTEGER NOT NULL, `hasLive` INTEGER NOT NULL, `hasVid` INTEGER NOT NULL, `jcRound` TEXT, `lastTime` INTEGER NOT NULL, `hotValue` INTEGER NOT NULL)");
        // user_info differs from the other tables. uid is a NOT NULL INTEGER primary key without
        // AUTOINCREMENT, so callers supply it and two rows cannot share one. isNotify is its only
        // INTEGER column that allows null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_info` (`uid` INTEGER NOT NULL, `userName` TEXT, `token` TEXT, `adT` TEXT, `createTs` TEXT, `mobile` TEXT, `email` TEXT, `nickName` TEXT, `trueName` TEXT, `img` TEXT, `status` TEXT, `experienceLevel` INTEGER NOT NULL, `birthday` TEXT, `sex` TEXT, `certId` TEXT, `updateTs` TEXT, `userLevel` TEXT, `lockStatus` TEXT, `lastLoginTs` TEXT, `loginAddress` TEXT, `modifyPwd` TEXT, `isNotify` INTEGER, `areaNo` TEXT, `bindThirdsStr` TEXT, `certFlag` INTEGER NOT NULL, `personalDesc` TEXT, `ryToken` TEXT, `integralAmount` INTEGER NOT NULL, `amount` INTEGER NOT NULL, `balance` TEXT, `validBalance` TEXT, `isRes` TEXT, `inviteUrl` TEXT, `isNewUser` INTEGER NOT NULL, PRIMARY KEY(`uid`))");
        // room_master_table holds the single identity-hash row that later opens compare against
        // the hash given to RoomOpenHelper.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id keeps exactly one row. Running creation again after a
        // destructive migration therefore overwrites the hash rather than adding a second row. The
        // quoted string must stay identical to the first hash passed with the delegate.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '71cfb1a5423eebae917e630ab3863576')");
      }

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
        // mCallbacks may be null, so each notification loop checks it first. Indexing up to a size
        // read once visits every callback present when the loop starts. Each callback's
        // onDestructiveMigration runs after the drops, on the same connection.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase must be assigned before the tracker is initialized, because the tracker and
        // later queries work through this handle. Tracker setup creates its bookkeeping on this
        // same connection.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        // Registered onOpen callbacks run last, after the connection is stored and invalidation
        // tracking is ready.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
        // After migrations, DBUtil.dropFtsSyncTriggers removes FTS content-sync triggers from the
        // file. The tables created above include no FTS table, so there is something to remove
        // only if a migration left such triggers behind.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The initial map capacity, 19, equals chat_msg_body's column count. Each Column takes the
        // name, SQL type, not-null flag, primary key position (0 when outside the key) and default
        // value. Here id has key position 1 but is not flagged not-null, because its declaration
        // has no NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsChatMsgBody = new HashMap<String, TableInfo.Column>(19);
        _columnsChatMsgBody.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMsgBody.put("sessionId", new TableInfo.Column("sessionId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMsgBody.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMsgBody.put("nickName", new TableInfo.Column("nickName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMsgBody.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // msgType is flagged not-null to match its INTEGER NOT NULL declaration. A file whose
        // msgType column allowed null would fail the comparison below.
        _columnsChatMsgBody.put("msgType", new TableInfo.Column("msgType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMsgBody.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMsgBody.put("userType", new TableInfo.Column("userType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMsgBody.put("userlevel", new TableInfo.Column("userlevel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMsgBody.put("frontColor", new TableInfo.Column("frontColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMsgBody.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMsgBody.put("fromAccount", new TableInfo.Column("fromAccount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMsgBody.put("count", new TableInfo.Column("count", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // creatTime is a required integer. Its spelling must match the DDL exactly, because
        // columns are matched by name.
        _columnsChatMsgBody.put("creatTime", new TableInfo.Column("creatTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMsgBody.put("linkUserId", new TableInfo.Column("linkUserId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMsgBody.put("linkNickName", new TableInfo.Column("linkNickName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMsgBody.put("isMute", new TableInfo.Column("isMute", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMsgBody.put("extra", new TableInfo.Column("extra", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMsgBody.put("sendSide", new TableInfo.Column("sendSide", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty sets record that this entity expects neither foreign keys nor indices. The same
        // holds for every table in this method.
        final HashSet<TableInfo.ForeignKey> _foreignKeysChatMsgBody = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChatMsgBody = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChatMsgBody = new TableInfo("chat_msg_body", _columnsChatMsgBody, _foreignKeysChatMsgBody, _indicesChatMsgBody);
        // TableInfo.read asks SQLite for the file's own description of the table. If the table is
        // missing, the description has no columns and the comparison fails.
        final TableInfo _existingChatMsgBody = TableInfo.read(_db, "chat_msg_body");
        // Equality checks the table name and, for each column, its type affinity, nullability and
        // key position. For example, a file where creatTime had TEXT affinity would make this
        // false and return the error below.
        if (!_infoChatMsgBody.equals(_existingChatMsgBody)) {
          // The message names the table and its entity class, then prints both descriptions so the
          // differing column can be found.
          return new RoomOpenHelper.ValidationResult(false, "chat_msg_body(com.fennevo.mobile.baselib.data.live.ChatMsgBody).\n"
                  + " Expected:\n" + _infoChatMsgBody + "\n"
                  + " Found:\n" + _existingChatMsgBody);
        }
        // chat_black_bean expects four columns, and only id takes part in the key.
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
          return new RoomOpenHelper.ValidationResult(false, "chat_black_bean(com.fennevo.mobile.baselib.entity.ChatBlackBean).\n"
                  + " Expected:\n" + _infoChatBlackBean + "\n"
                  + " Found:\n" + _existingChatBlackBean);
        }
        // behavior_entity expects eleven columns. uploadTimes, behaviorType and isUploadSuccess
        // are flagged not-null, and the four reserved fields are nullable text.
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
          return new RoomOpenHelper.ValidationResult(false, "behavior_entity(com.fennevo.mobile.baselib.entity.BehaviorEntity).\n"
                  + " Expected:\n" + _infoBehaviorEntity + "\n"
                  + " Found:\n" + _existingBehaviorEntity);
        }
        // followed_entity expects nine columns. count and followedTime are the only ones flagged
        // not-null.
        final HashMap<String, TableInfo.Column> _columnsFollowedEntity = new HashMap<String, TableInfo.Column>(9);
        _columnsFollowedEntity.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowedEntity.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowedEntity.put("deviceId", new TableInfo.Column("deviceId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // matchId is expected with TEXT affinity in this table, unlike the integer matchId checked
        // for the match tables.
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
          return new RoomOpenHelper.ValidationResult(false, "followed_entity(com.fennevo.mobile.baselib.entity.FollowedEntity).\n"
                  + " Expected:\n" + _infoFollowedEntity + "\n"
                  + " Found:\n" + _existingFollowedEntity);
        }
        // match_static_info expects 24 columns. Its required integers are matchId, countryId,
        // level, seasonId, groupId, tennisType and hasHot.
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
          return new RoomOpenHelper.ValidationResult(false, "match_static_info(com.fennevo.mobile.baselib.entity.MatchStaticInfoEntity).\n"
                  + " Expected:\n" + _infoMatchStaticInfo + "\n"
                  + " Found:\n" + _existingMatchStaticInfo);
        }
        // match_list_item is the largest block at 65 columns. A difference in any single column
        // fails validation for the whole database.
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
        // statusLable is matched by this exact spelling. Renaming the entity field without a
        // migration would make the file's column unmatched here.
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
        // asiaRate must have REAL affinity and be not-null, so a file storing it as INTEGER would
        // not pass.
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
          return new RoomOpenHelper.ValidationResult(false, "match_list_item(com.fennevo.mobile.baselib.entity.MatchListItemEntity).\n"
                  + " Expected:\n" + _infoMatchListItem + "\n"
                  + " Found:\n" + _existingMatchListItem);
        }
        // match_period_and_stats expects four columns. Only matchId is required besides the key.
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
          return new RoomOpenHelper.ValidationResult(false, "match_period_and_stats(com.fennevo.mobile.baselib.entity.MatchPeriodAndStatsEntity).\n"
                  + " Expected:\n" + _infoMatchPeriodAndStats + "\n"
                  + " Found:\n" + _existingMatchPeriodAndStats);
        }
        // match_extends expects 13 columns, matching the table created above.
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
          return new RoomOpenHelper.ValidationResult(false, "match_extends(com.fennevo.mobile.baselib.entity.MatchExtendsEntity).\n"
                  + " Expected:\n" + _infoMatchExtends + "\n"
                  + " Found:\n" + _existingMatchExtends);
        }
        // user_info expects 34 columns. Its key column uid is both not-null and at key position 1,
        // unlike the autoincrement ids of the other tables.
        final HashMap<String, TableInfo.Column> _columnsUserInfo = new HashMap<String, TableInfo.Column>(34);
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
        // isNotify is flagged nullable to match its plain INTEGER declaration. This lets a file
        // pass that stores null there.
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
          return new RoomOpenHelper.ValidationResult(false, "user_info(com.fennevo.mobile.baselib.data.UserInfo).\n"
                  + " Expected:\n" + _infoUserInfo + "\n"
                  + " Found:\n" + _existingUserInfo);
        }
        // Reached only when all nine tables matched, so the open can proceed.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "71cfb1a5423eebae917e630ab3863576", "d4c1f1f2629c4e29a7736fc449e6df18");
    // The configuration carries the context, the file name from the builder and the callback
    // above. A null name gives an in-memory database in SupportSQLiteOpenHelper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    // The factory supplied through the builder picks the SQLite implementation. This method
    // returns its helper without opening the file.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // No FTS tables and no views exist, so both maps are empty. The listed names cover all nine
    // tables, so a write to any of them notifies observers of queries that read it.
    HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "chat_msg_body","chat_black_bean","behavior_entity","followed_entity","match_static_info","match_list_item","match_period_and_stats","match_extends","user_info");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries,
    // because clearing nine tables blocks the caller.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All deletes share one transaction. Either every table ends up empty, or, if a statement
      // throws before setTransactionSuccessful, endTransaction rolls all of them back.
      super.beginTransaction();
      // DELETE leaves the AUTOINCREMENT counters in sqlite_sequence untouched, so numbering
      // continues. For example, if a table's highest id ever was 50, the first insert after
      // clearing gets 51.
      _db.execSQL("DELETE FROM `chat_msg_body`");
      _db.execSQL("DELETE FROM `chat_black_bean`");
      _db.execSQL("DELETE FROM `behavior_entity`");
      _db.execSQL("DELETE FROM `followed_entity`");
      _db.execSQL("DELETE FROM `match_static_info`");
      _db.execSQL("DELETE FROM `match_list_item`");
      _db.execSQL("DELETE FROM `match_period_and_stats`");
      _db.execSQL("DELETE FROM `match_extends`");
      // user_info has no AUTOINCREMENT counter, so rows inserted after clearing simply take the
      // uid the caller supplies.
      _db.execSQL("DELETE FROM `user_info`");
      // Marks the transaction for commit. This is only reached when every delete above succeeded.
      super.setTransactionSuccessful();
    } finally {
      // The finally block closes the transaction even when a delete throws, so the database is not
      // left inside an open transaction.
      super.endTransaction();
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation reports needing. Room
    // checks these against the converters supplied to the builder. Nine DAOs are listed, one per
    // table.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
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

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty set: no auto-migration here needs a spec class.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // Arrays.asList with no arguments returns an empty fixed-size list. No auto-migration is
    // defined, so moving off version 1 depends on migrations or fallback behavior configured in
    // the builder.
    return Arrays.asList();
  }

  @Override
  public ChatBlackBeanDao getChatBlackBeanDao() {
    if (_chatBlackBeanDao != null) {
      return _chatBlackBeanDao;
    } else {
      // Locking on the database object means all DAO getters here share one monitor. A DAO being
      // built briefly blocks the first call of any other getter.
      synchronized(this) {
        // The check is repeated inside the lock because another thread may have stored the DAO
        // between the unlocked read and acquiring the monitor. Without it, two instances could be
        // built and one of them lost.
        if(_chatBlackBeanDao == null) {
          _chatBlackBeanDao = new ChatBlackBeanDao_Impl(this);
        }
        return _chatBlackBeanDao;
      }
    }
  }

  @Override
  public BehaviorEntityDao getBehaviorDao() {
    if (_behaviorEntityDao != null) {
      return _behaviorEntityDao;
    } else {
      synchronized(this) {
        // The second null check keeps concurrent first callers from each creating a
        // BehaviorEntityDao_Impl.
        if(_behaviorEntityDao == null) {
          _behaviorEntityDao = new BehaviorEntityDao_Impl(this);
        }
        return _behaviorEntityDao;
      }
    }
  }

  @Override
  public FollowedEntityDao getFollowedDao() {
    if (_followedEntityDao != null) {
      return _followedEntityDao;
    } else {
      synchronized(this) {
        // This check under the monitor covers the window between the unlocked read and entering
        // the synchronized block.
        if(_followedEntityDao == null) {
          _followedEntityDao = new FollowedEntityDao_Impl(this);
        }
        return _followedEntityDao;
      }
    }
  }

  @Override
  public MatchStaticInfoEntityDao getMatchStaticInfoDao() {
    if (_matchStaticInfoEntityDao != null) {
      return _matchStaticInfoEntityDao;
    } else {
      synchronized(this) {
        // The re-check prevents a duplicate MatchStaticInfoEntityDao_Impl when two threads pass
        // the first check together.
        if(_matchStaticInfoEntityDao == null) {
          _matchStaticInfoEntityDao = new MatchStaticInfoEntityDao_Impl(this);
        }
        return _matchStaticInfoEntityDao;
      }
    }
  }

  @Override
  public MatchListItemEntityDao getMatchListItemDao() {
    if (_matchListItemEntityDao != null) {
      return _matchListItemEntityDao;
    } else {
      synchronized(this) {
        // This guard ensures that only the first thread to hold the lock constructs the DAO.
        // Threads that waited then return that instance.
        if(_matchListItemEntityDao == null) {
          _matchListItemEntityDao = new MatchListItemEntityDao_Impl(this);
        }
        return _matchListItemEntityDao;
      }
    }
  }

  @Override
  public MatchPeriodAndStatsEntityDao getMatchPeriodAndStatsDao() {
    if (_matchPeriodAndStatsEntityDao != null) {
      return _matchPeriodAndStatsEntityDao;
    } else {
      synchronized(this) {
        // The second null check inside the monitor makes concurrent first calls agree on one
        // instance.
        if(_matchPeriodAndStatsEntityDao == null) {
          _matchPeriodAndStatsEntityDao = new MatchPeriodAndStatsEntityDao_Impl(this);
        }
        return _matchPeriodAndStatsEntityDao;
      }
    }
  }

  @Override
  public MatchExtendsEntityDao getMatchExtendsDao() {
    if (_matchExtendsEntityDao != null) {
      return _matchExtendsEntityDao;
    } else {
      synchronized(this) {
        // This re-check under the shared monitor keeps a second MatchExtendsEntityDao_Impl from
        // being created by a thread that lost the race.
        if(_matchExtendsEntityDao == null) {
          _matchExtendsEntityDao = new MatchExtendsEntityDao_Impl(this);
        }
        return _matchExtendsEntityDao;
      }
    }
  }

}
