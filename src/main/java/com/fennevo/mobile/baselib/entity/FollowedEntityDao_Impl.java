/*
 * Stores, reads and removes follow records in the followed_entity table of a RoomDatabase. The
 * constructor builds one insertion adapter, one deletion adapter, one update adapter and six
 * reusable delete statements with fixed SQL text. Write methods hand an entity or bound arguments
 * to one of these inside a database transaction. Read methods bind a pooled query, walk the
 * resulting cursor and copy each row into a new FollowedEntity. Methods that take a list build
 * their SQL on each call, because the number of placeholders follows the list size, and each
 * overridden DAO method runs synchronously on the calling thread.
 */
package com.fennevo.mobile.baselib.entity;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.StringUtil;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Every method here reaches the database only through __db and the prebuilt adapters or
 * statements. Callers must therefore keep these calls off any thread where blocking on disk is not
 * allowed, and must not call them from inside a suspending Room transaction.
 */
public final class FollowedEntityDao_Impl implements FollowedEntityDao {
    /**
     * The single database all adapters, shared statements and queries are bound to. It supplies
     * the transaction calls and the compileStatement used by the list-based deletes.
     */
    private final RoomDatabase __db;
    /**
     * Deletes a row by matching its id column. It is used only by delete(FollowedEntity).
     */
    private final EntityDeletionOrUpdateAdapter<FollowedEntity> __deletionAdapterOfFollowedEntity;
    /**
     * Writes all nine columns with INSERT OR REPLACE. It is shared by insert and insertAll, so
     * both follow the same conflict behaviour.
     */
    private final EntityInsertionAdapter<FollowedEntity> __insertionAdapterOfFollowedEntity;
    /**
     * Each SharedSQLiteStatement below wraps one fixed DELETE. It is compiled lazily and handed
     * out through acquire/release, so repeated calls can reuse a single compiled statement instead
     * of recompiling the SQL each time.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;
    private final SharedSQLiteStatement __preparedStmtOfDeleteByDeviceIdAndSportType;
    private final SharedSQLiteStatement __preparedStmtOfDeleteByMatchIdAndDeviceId;
    private final SharedSQLiteStatement __preparedStmtOfDeleteByUserId;
    private final SharedSQLiteStatement __preparedStmtOfDeleteByUserIdAndMatchId;
    private final SharedSQLiteStatement __preparedStmtOfDeleteByUserIdAndSportType;
    /**
     * Rewrites every column of the row whose id equals the entity's id. It is used only by
     * update(FollowedEntity).
     */
    private final EntityDeletionOrUpdateAdapter<FollowedEntity> __updateAdapterOfFollowedEntity;

    /**
     * Returns an empty list, meaning no type converters are needed. Every column maps directly to
     * a Long, String, int or long on FollowedEntity.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Only builds the adapter and statement objects. Each one compiles its SQL from createQuery
     * when it is first used, not here.
     */
    public FollowedEntityDao_Impl(RoomDatabase __db2) {
        this.__db = __db2;
        this.__insertionAdapterOfFollowedEntity = new EntityInsertionAdapter<FollowedEntity>(__db2) {

            @Override
            public String createQuery() {
                // Column order in this text fixes the bind indexes used below: id is 1, matchJson
                // is 7, count is 8 and followedTime is 9. If a column is added or reordered, the
                // text and bind must change together. OR REPLACE means a row that hits an existing
                // key or unique constraint is replaced rather than raising an error.
                return "INSERT OR REPLACE INTO `followed_entity` (`id`,`userId`,`deviceId`,`matchId`,`sportType`,`leagueId`,`matchJson`,`count`,`followedTime`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            // Copies one entity into the nine placeholders. Nullable getters go through bindNull
            // so a missing value is stored as SQL NULL instead of throwing on unboxing or binding.
            @Override
            public void bind(SupportSQLiteStatement stmt, FollowedEntity value) {
                // A null id is stored as NULL. This lets SQLite choose the key if the column is an
                // auto-assigned integer key; otherwise the NULL is written as is.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId().longValue());
                }
                if (value.getUserId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getUserId());
                }
                if (value.getDeviceId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getDeviceId());
                }
                if (value.getMatchId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getMatchId());
                }
                if (value.getSportType() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getSportType());
                }
                if (value.getLeagueId() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getLeagueId());
                }
                if (value.getMatchJson() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getMatchJson());
                }
                // count and followedTime are primitives on the entity, so they have no null
                // branch. A value of 0 is written as an ordinary 0.
                stmt.bindLong(8, (long) value.getCount());
                stmt.bindLong(9, value.getFollowedTime());
            }
        };
        // The adapter's SQL has a single placeholder. Only the id of the passed entity matters for
        // deletion; all other fields are ignored.
        this.__deletionAdapterOfFollowedEntity = new EntityDeletionOrUpdateAdapter<FollowedEntity>(__db2) {

            @Override
            public String createQuery() {
                return "DELETE FROM `followed_entity` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, FollowedEntity value) {
                // With a null id the WHERE becomes id = NULL. In SQL this never compares true, so
                // no row is deleted and no error is raised.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId().longValue());
                }
            }
        };
        // The update binds the same nine values as the insert, then the id once more for the WHERE
        // clause. The tenth index has to match the same row that the first index rewrites.
        this.__updateAdapterOfFollowedEntity = new EntityDeletionOrUpdateAdapter<FollowedEntity>(__db2) {

            @Override
            public String createQuery() {
                // OR ABORT makes a constraint violation stop this statement and throw. The
                // surrounding transaction in update() then ends without being marked successful
                // and rolls back.
                return "UPDATE OR ABORT `followed_entity` SET `id` = ?,`userId` = ?,`deviceId` = ?,`matchId` = ?,`sportType` = ?,`leagueId` = ?,`matchJson` = ?,`count` = ?,`followedTime` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, FollowedEntity value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId().longValue());
                }
                if (value.getUserId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getUserId());
                }
                if (value.getDeviceId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getDeviceId());
                }
                if (value.getMatchId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getMatchId());
                }
                if (value.getSportType() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getSportType());
                }
                if (value.getLeagueId() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getLeagueId());
                }
                if (value.getMatchJson() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getMatchJson());
                }
                stmt.bindLong(8, (long) value.getCount());
                stmt.bindLong(9, value.getFollowedTime());
                // Index 10 feeds WHERE id = ?. With a null id nothing matches, so an entity that
                // was never saved is silently left unwritten.
                if (value.getId() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindLong(10, value.getId().longValue());
                }
            }
        };
        // Holds the plain SQL for wiping every row of one user. Unlike the adapters, the caller
        // binds the argument itself after acquire().
        this.__preparedStmtOfDeleteByUserId = new SharedSQLiteStatement(__db2) {

            @Override
            public String createQuery() {
                return "DELETE FROM followed_entity WHERE userId = ?";
            }
        };
        // The userId is bound as text and the match id as an integer; see
        // deleteByUserIdAndMatchId.
        this.__preparedStmtOfDeleteByUserIdAndMatchId = new SharedSQLiteStatement(__db2) {

            @Override
            public String createQuery() {
                return "DELETE FROM followed_entity WHERE userId = ? AND matchId = ?";
            }
        };
        // The second placeholder receives sportType as an integer through bindLong in
        // deleteByDeviceIdAndSportType.
        this.__preparedStmtOfDeleteByDeviceIdAndSportType = new SharedSQLiteStatement(__db2) {

            @Override
            public String createQuery() {
                return "DELETE FROM followed_entity WHERE deviceId = ? AND sportType = ?";
            }
        };
        this.__preparedStmtOfDeleteByUserIdAndSportType = new SharedSQLiteStatement(__db2) {

            @Override
            public String createQuery() {
                return "DELETE FROM followed_entity WHERE userId = ? AND sportType = ?";
            }
        };
        // Placeholder order here is matchId first, then deviceId. This is the reverse of the other
        // two-key statements, and deleteByMatchIdAndDeviceId binds in this order.
        this.__preparedStmtOfDeleteByMatchIdAndDeviceId = new SharedSQLiteStatement(__db2) {

            @Override
            public String createQuery() {
                return "DELETE FROM followed_entity WHERE matchId = ? AND deviceId = ?";
            }
        };
        // Has no placeholders, so deleteAll acquires and executes it without binding anything.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db2) {

            @Override
            public String createQuery() {
                return "DELETE FROM followed_entity";
            }
        };
    }

    /**
     * Returns the SQLite row id of the written row. If REPLACE removed a conflicting row first,
     * the id belongs to the newly written row.
     */
    @Override // com.fennevo.mobile.baselib.entity.FollowedEntityDao
    public long insert(FollowedEntity followedEntity) {
        // Throws if the current thread is inside a suspending Room transaction. This stops a
        // blocking call from running on a thread that such a transaction does not own.
        this.__db.assertNotSuspendingTransaction();
        // The single insert is wrapped in a transaction so it commits as one unit. The same begin,
        // mark-successful and end sequence repeats in every write method.
        this.__db.beginTransaction();
        try {
            long _result = this.__insertionAdapterOfFollowedEntity.insertAndReturnId(followedEntity);
            // The transaction is only marked successful after the insert returns. If the insert
            // throws, this line is skipped and endTransaction rolls the work back.
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            // Runs on both success and failure, so the transaction is always closed and the
            // database is not left in an open transaction.
            this.__db.endTransaction();
        }
    }

    /**
     * Inserts every entity inside one transaction, so a failure part way through rolls back the
     * earlier rows too. The returned ids follow the input order, one per entity; an empty list
     * gives an empty result.
     */
    @Override // com.fennevo.mobile.baselib.entity.FollowedEntityDao
    public List<Long> insertAll(List<FollowedEntity> followedEntities) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            List<Long> _result = this.__insertionAdapterOfFollowedEntity.insertAndReturnIdsList(followedEntities);
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Removes at most the row whose id equals the entity's id. The count of deleted rows reported
     * by handle is discarded.
     */
    @Override // com.fennevo.mobile.baselib.entity.FollowedEntityDao
    public void delete(FollowedEntity followedEntity) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__deletionAdapterOfFollowedEntity.handle(followedEntity);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Rewrites the stored row with the entity's current fields, matched by id. If no row has that
     * id, nothing changes and no error is raised.
     */
    @Override // com.fennevo.mobile.baselib.entity.FollowedEntityDao
    public void update(FollowedEntity followedEntity) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__updateAdapterOfFollowedEntity.handle(followedEntity);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Deletes every follow record whose userId equals the argument. A null argument binds NULL,
     * which matches no row, so nothing is deleted.
     */
    @Override // com.fennevo.mobile.baselib.entity.FollowedEntityDao
    public void deleteByUserId(String userId) {
        this.__db.assertNotSuspendingTransaction();
        // acquire hands back the shared compiled statement, or a fresh one if it is already in
        // use. Binding here overwrites whatever a previous caller left in it.
        SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteByUserId.acquire();
        if (userId == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, userId);
        }
        // Arguments are bound before the transaction opens. Only executeUpdateDelete needs to run
        // under it.
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            // The statement is released after the transaction ends, even on failure. This returns
            // it for reuse by the next acquire.
            this.__preparedStmtOfDeleteByUserId.release(_stmt);
        }
    }

    /**
     * Deletes the rows for one user and one match. Both conditions must hold, so other users' rows
     * for the same match stay in place.
     */
    @Override // com.fennevo.mobile.baselib.entity.FollowedEntityDao
    public void deleteByUserIdAndMatchId(String userId, long matchId) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteByUserIdAndMatchId.acquire();
        if (userId == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, userId);
        }
        // The match id arrives as a long and is bound as an integer value, while insert writes
        // matchId with bindString.
        _stmt.bindLong(2, matchId);
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteByUserIdAndMatchId.release(_stmt);
        }
    }

    /**
     * Deletes the follow records stored for one device and one sport type, leaving other sport
     * types on the same device untouched.
     */
    @Override // com.fennevo.mobile.baselib.entity.FollowedEntityDao
    public void deleteByDeviceIdAndSportType(String deviceId, int sportType) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteByDeviceIdAndSportType.acquire();
        if (deviceId == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, deviceId);
        }
        // The int sportType is widened to long for binding. sportType is written as text by insert
        // and read back as a String.
        _stmt.bindLong(2, (long) sportType);
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteByDeviceIdAndSportType.release(_stmt);
        }
    }

    /**
     * Same shape as deleteByDeviceIdAndSportType, but keyed by userId rather than deviceId.
     */
    @Override // com.fennevo.mobile.baselib.entity.FollowedEntityDao
    public void deleteByUserIdAndSportType(String userId, int sportType) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteByUserIdAndSportType.acquire();
        if (userId == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, userId);
        }
        _stmt.bindLong(2, (long) sportType);
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteByUserIdAndSportType.release(_stmt);
        }
    }

    /**
     * The match id goes into index 1 and the device id into index 2, matching the order of the
     * placeholders in the shared statement.
     */
    @Override // com.fennevo.mobile.baselib.entity.FollowedEntityDao
    public void deleteByMatchIdAndDeviceId(long matchId, String deviceId) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteByMatchIdAndDeviceId.acquire();
        _stmt.bindLong(1, matchId);
        if (deviceId == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, deviceId);
        }
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteByMatchIdAndDeviceId.release(_stmt);
        }
    }

    /**
     * Empties the whole table in one statement, for every user and device. There is nothing to
     * bind, so only the transaction wraps the execution.
     */
    @Override // com.fennevo.mobile.baselib.entity.FollowedEntityDao
    public void deleteAll() {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAll.acquire();
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    /**
     * Returns every stored record for one user, in whatever order SQLite yields, since the query
     * has no ORDER BY. No match gives an empty list, never null.
     */
    @Override // com.fennevo.mobile.baselib.entity.FollowedEntityDao
    public List<FollowedEntity> getByUserId(String userId) {
        // These temporaries are declared once outside the row loop and overwritten for every row.
        // They only carry a nullable String from the cursor to its setter.
        String _tmpUserId;
        String _tmpDeviceId;
        String _tmpMatchId;
        String _tmpSportType;
        String _tmpLeagueId;
        String _tmpMatchJson;
        // Takes a query object from Room's shared pool, sized for one argument. It must go back to
        // the pool through release in the finally block.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM followed_entity WHERE userId = ?", 1);
        if (userId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, userId);
        }
        // The check comes after binding but before the cursor is opened, so the assertion fails
        // before any database read.
        this.__db.assertNotSuspendingTransaction();
        // Runs the query without copying the cursor and without a cancellation signal. The cursor
        // stays open, backed by the database, until the finally block closes it.
        Cursor _stringCol = DBUtil.query(this.__db, _statement, false, null);
        try {
            // Column positions are looked up once per query rather than once per row. A column
            // missing from the result makes this throw before any row is read.
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_stringCol, "id");
            int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_stringCol, "userId");
            int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_stringCol, "deviceId");
            int _cursorIndexOfMatchId = CursorUtil.getColumnIndexOrThrow(_stringCol, "matchId");
            int _cursorIndexOfSportType = CursorUtil.getColumnIndexOrThrow(_stringCol, "sportType");
            int _cursorIndexOfLeagueId = CursorUtil.getColumnIndexOrThrow(_stringCol, "leagueId");
            int _cursorIndexOfMatchJson = CursorUtil.getColumnIndexOrThrow(_stringCol, "matchJson");
            int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_stringCol, "count");
            int _cursorIndexOfFollowedTime = CursorUtil.getColumnIndexOrThrow(_stringCol, "followedTime");
            // Sized to the row count up front. getCount has to count the full result before the
            // loop starts.
            List<FollowedEntity> _result = new ArrayList<>(_stringCol.getCount());
            while (_stringCol.moveToNext()) {
                FollowedEntity _item = new FollowedEntity();
                // Null-checks id before boxing, because getLong on a NULL column would return 0
                // and make an absent id look like a real key of 0.
                _item.setId(_stringCol.isNull(_cursorIndexOfId) ? null : Long.valueOf(_stringCol.getLong(_cursorIndexOfId)));
                if (_stringCol.isNull(_cursorIndexOfUserId)) {
                    _tmpUserId = null;
                } else {
                    _tmpUserId = _stringCol.getString(_cursorIndexOfUserId);
                }
                _item.setUserId(_tmpUserId);
                if (_stringCol.isNull(_cursorIndexOfDeviceId)) {
                    _tmpDeviceId = null;
                } else {
                    _tmpDeviceId = _stringCol.getString(_cursorIndexOfDeviceId);
                }
                _item.setDeviceId(_tmpDeviceId);
                if (_stringCol.isNull(_cursorIndexOfMatchId)) {
                    _tmpMatchId = null;
                } else {
                    _tmpMatchId = _stringCol.getString(_cursorIndexOfMatchId);
                }
                _item.setMatchId(_tmpMatchId);
                // sportType is read back as a String even though the query methods bind it as an
                // integer. The entity's setter takes a String.
                if (_stringCol.isNull(_cursorIndexOfSportType)) {
                    _tmpSportType = null;
                } else {
                    _tmpSportType = _stringCol.getString(_cursorIndexOfSportType);
                }
                _item.setSportType(_tmpSportType);
                if (_stringCol.isNull(_cursorIndexOfLeagueId)) {
                    _tmpLeagueId = null;
                } else {
                    _tmpLeagueId = _stringCol.getString(_cursorIndexOfLeagueId);
                }
                _item.setLeagueId(_tmpLeagueId);
                if (_stringCol.isNull(_cursorIndexOfMatchJson)) {
                    _tmpMatchJson = null;
                } else {
                    _tmpMatchJson = _stringCol.getString(_cursorIndexOfMatchJson);
                }
                _item.setMatchJson(_tmpMatchJson);
                // count and followedTime have no null check. A NULL in either column comes back
                // from the cursor as 0.
                _item.setCount(_stringCol.getInt(_cursorIndexOfCount));
                _item.setFollowedTime(_stringCol.getLong(_cursorIndexOfFollowedTime));
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed first, then the query object is returned to the pool. Both run
            // whether mapping succeeded or threw.
            _stringCol.close();
            _statement.release();
        }
    }

    /**
     * Same mapping as getByUserId, filtered by user and match. The match id is bound as an integer
     * at index 2.
     */
    @Override // com.fennevo.mobile.baselib.entity.FollowedEntityDao
    public List<FollowedEntity> getByUserIdAndMatchId(String userId, long matchId) {
        String _tmpUserId;
        String _tmpDeviceId;
        String _tmpMatchId;
        String _tmpSportType;
        String _tmpLeagueId;
        String _tmpMatchJson;
        // Two placeholders, so the pooled query is acquired with room for two arguments. The count
        // passed must match the number of binds below.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM followed_entity WHERE userId = ? AND matchId = ?", 2);
        if (userId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, userId);
        }
        _statement.bindLong(2, matchId);
        this.__db.assertNotSuspendingTransaction();
        Cursor _stringCol = DBUtil.query(this.__db, _statement, false, null);
        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_stringCol, "id");
            int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_stringCol, "userId");
            int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_stringCol, "deviceId");
            int _cursorIndexOfMatchId = CursorUtil.getColumnIndexOrThrow(_stringCol, "matchId");
            int _cursorIndexOfSportType = CursorUtil.getColumnIndexOrThrow(_stringCol, "sportType");
            int _cursorIndexOfLeagueId = CursorUtil.getColumnIndexOrThrow(_stringCol, "leagueId");
            int _cursorIndexOfMatchJson = CursorUtil.getColumnIndexOrThrow(_stringCol, "matchJson");
            int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_stringCol, "count");
            int _cursorIndexOfFollowedTime = CursorUtil.getColumnIndexOrThrow(_stringCol, "followedTime");
            List<FollowedEntity> _result = new ArrayList<>(_stringCol.getCount());
            while (_stringCol.moveToNext()) {
                FollowedEntity _item = new FollowedEntity();
                _item.setId(_stringCol.isNull(_cursorIndexOfId) ? null : Long.valueOf(_stringCol.getLong(_cursorIndexOfId)));
                if (_stringCol.isNull(_cursorIndexOfUserId)) {
                    _tmpUserId = null;
                } else {
                    _tmpUserId = _stringCol.getString(_cursorIndexOfUserId);
                }
                _item.setUserId(_tmpUserId);
                if (_stringCol.isNull(_cursorIndexOfDeviceId)) {
                    _tmpDeviceId = null;
                } else {
                    _tmpDeviceId = _stringCol.getString(_cursorIndexOfDeviceId);
                }
                _item.setDeviceId(_tmpDeviceId);
                if (_stringCol.isNull(_cursorIndexOfMatchId)) {
                    _tmpMatchId = null;
                } else {
                    _tmpMatchId = _stringCol.getString(_cursorIndexOfMatchId);
                }
                _item.setMatchId(_tmpMatchId);
                if (_stringCol.isNull(_cursorIndexOfSportType)) {
                    _tmpSportType = null;
                } else {
                    _tmpSportType = _stringCol.getString(_cursorIndexOfSportType);
                }
                _item.setSportType(_tmpSportType);
                if (_stringCol.isNull(_cursorIndexOfLeagueId)) {
                    _tmpLeagueId = null;
                } else {
                    _tmpLeagueId = _stringCol.getString(_cursorIndexOfLeagueId);
                }
                _item.setLeagueId(_tmpLeagueId);
                if (_stringCol.isNull(_cursorIndexOfMatchJson)) {
                    _tmpMatchJson = null;
                } else {
                    _tmpMatchJson = _stringCol.getString(_cursorIndexOfMatchJson);
                }
                _item.setMatchJson(_tmpMatchJson);
                _item.setCount(_stringCol.getInt(_cursorIndexOfCount));
                _item.setFollowedTime(_stringCol.getLong(_cursorIndexOfFollowedTime));
                _result.add(_item);
            }
            return _result;
        } finally {
            _stringCol.close();
            _statement.release();
        }
    }

    /**
     * Lists one user's records for a single sport type. The int sportType is bound at index 2.
     */
    @Override // com.fennevo.mobile.baselib.entity.FollowedEntityDao
    public List<FollowedEntity> getByUserIdAndSportType(String userId, int sportType) {
        String _tmpUserId;
        String _tmpDeviceId;
        String _tmpMatchId;
        String _tmpSportType;
        String _tmpLeagueId;
        String _tmpMatchJson;
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM followed_entity WHERE userId = ? AND sportType = ?", 2);
        if (userId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, userId);
        }
        _statement.bindLong(2, (long) sportType);
        this.__db.assertNotSuspendingTransaction();
        Cursor _stringCol = DBUtil.query(this.__db, _statement, false, null);
        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_stringCol, "id");
            int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_stringCol, "userId");
            int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_stringCol, "deviceId");
            int _cursorIndexOfMatchId = CursorUtil.getColumnIndexOrThrow(_stringCol, "matchId");
            int _cursorIndexOfSportType = CursorUtil.getColumnIndexOrThrow(_stringCol, "sportType");
            int _cursorIndexOfLeagueId = CursorUtil.getColumnIndexOrThrow(_stringCol, "leagueId");
            int _cursorIndexOfMatchJson = CursorUtil.getColumnIndexOrThrow(_stringCol, "matchJson");
            int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_stringCol, "count");
            int _cursorIndexOfFollowedTime = CursorUtil.getColumnIndexOrThrow(_stringCol, "followedTime");
            List<FollowedEntity> _result = new ArrayList<>(_stringCol.getCount());
            while (_stringCol.moveToNext()) {
                FollowedEntity _item = new FollowedEntity();
                _item.setId(_stringCol.isNull(_cursorIndexOfId) ? null : Long.valueOf(_stringCol.getLong(_cursorIndexOfId)));
                if (_stringCol.isNull(_cursorIndexOfUserId)) {
                    _tmpUserId = null;
                } else {
                    _tmpUserId = _stringCol.getString(_cursorIndexOfUserId);
                }
                _item.setUserId(_tmpUserId);
                if (_stringCol.isNull(_cursorIndexOfDeviceId)) {
                    _tmpDeviceId = null;
                } else {
                    _tmpDeviceId = _stringCol.getString(_cursorIndexOfDeviceId);
                }
                _item.setDeviceId(_tmpDeviceId);
                if (_stringCol.isNull(_cursorIndexOfMatchId)) {
                    _tmpMatchId = null;
                } else {
                    _tmpMatchId = _stringCol.getString(_cursorIndexOfMatchId);
                }
                _item.setMatchId(_tmpMatchId);
                if (_stringCol.isNull(_cursorIndexOfSportType)) {
                    _tmpSportType = null;
                } else {
                    _tmpSportType = _stringCol.getString(_cursorIndexOfSportType);
                }
                _item.setSportType(_tmpSportType);
                if (_stringCol.isNull(_cursorIndexOfLeagueId)) {
                    _tmpLeagueId = null;
                } else {
                    _tmpLeagueId = _stringCol.getString(_cursorIndexOfLeagueId);
                }
                _item.setLeagueId(_tmpLeagueId);
                if (_stringCol.isNull(_cursorIndexOfMatchJson)) {
                    _tmpMatchJson = null;
                } else {
                    _tmpMatchJson = _stringCol.getString(_cursorIndexOfMatchJson);
                }
                _item.setMatchJson(_tmpMatchJson);
                _item.setCount(_stringCol.getInt(_cursorIndexOfCount));
                _item.setFollowedTime(_stringCol.getLong(_cursorIndexOfFollowedTime));
                _result.add(_item);
            }
            return _result;
        } finally {
            _stringCol.close();
            _statement.release();
        }
    }

    /**
     * Lists one device's records for a sport type. Here the sport type comes first, at index 1,
     * and deviceId at index 2, matching the WHERE order.
     */
    @Override // com.fennevo.mobile.baselib.entity.FollowedEntityDao
    public List<FollowedEntity> getBySportTypeAndDeviceId(int sportType, String deviceId) {
        String _tmpUserId;
        String _tmpDeviceId;
        String _tmpMatchId;
        String _tmpSportType;
        String _tmpLeagueId;
        String _tmpMatchJson;
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM followed_entity WHERE sportType = ? AND deviceId = ?", 2);
        // The sport type is bound before the device id because it appears first in the query text.
        _statement.bindLong(1, (long) sportType);
        if (deviceId == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, deviceId);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor _stringCol = DBUtil.query(this.__db, _statement, false, null);
        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_stringCol, "id");
            int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_stringCol, "userId");
            int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_stringCol, "deviceId");
            int _cursorIndexOfMatchId = CursorUtil.getColumnIndexOrThrow(_stringCol, "matchId");
            int _cursorIndexOfSportType = CursorUtil.getColumnIndexOrThrow(_stringCol, "sportType");
            int _cursorIndexOfLeagueId = CursorUtil.getColumnIndexOrThrow(_stringCol, "leagueId");
            int _cursorIndexOfMatchJson = CursorUtil.getColumnIndexOrThrow(_stringCol, "matchJson");
            int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_stringCol, "count");
            int _cursorIndexOfFollowedTime = CursorUtil.getColumnIndexOrThrow(_stringCol, "followedTime");
            List<FollowedEntity> _result = new ArrayList<>(_stringCol.getCount());
            while (_stringCol.moveToNext()) {
                FollowedEntity _item = new FollowedEntity();
                _item.setId(_stringCol.isNull(_cursorIndexOfId) ? null : Long.valueOf(_stringCol.getLong(_cursorIndexOfId)));
                if (_stringCol.isNull(_cursorIndexOfUserId)) {
                    _tmpUserId = null;
                } else {
                    _tmpUserId = _stringCol.getString(_cursorIndexOfUserId);
                }
                _item.setUserId(_tmpUserId);
                if (_stringCol.isNull(_cursorIndexOfDeviceId)) {
                    _tmpDeviceId = null;
                } else {
                    _tmpDeviceId = _stringCol.getString(_cursorIndexOfDeviceId);
                }
                _item.setDeviceId(_tmpDeviceId);
                if (_stringCol.isNull(_cursorIndexOfMatchId)) {
                    _tmpMatchId = null;
                } else {
                    _tmpMatchId = _stringCol.getString(_cursorIndexOfMatchId);
                }
                _item.setMatchId(_tmpMatchId);
                if (_stringCol.isNull(_cursorIndexOfSportType)) {
                    _tmpSportType = null;
                } else {
                    _tmpSportType = _stringCol.getString(_cursorIndexOfSportType);
                }
                _item.setSportType(_tmpSportType);
                if (_stringCol.isNull(_cursorIndexOfLeagueId)) {
                    _tmpLeagueId = null;
                } else {
                    _tmpLeagueId = _stringCol.getString(_cursorIndexOfLeagueId);
                }
                _item.setLeagueId(_tmpLeagueId);
                if (_stringCol.isNull(_cursorIndexOfMatchJson)) {
                    _tmpMatchJson = null;
                } else {
                    _tmpMatchJson = _stringCol.getString(_cursorIndexOfMatchJson);
                }
                _item.setMatchJson(_tmpMatchJson);
                _item.setCount(_stringCol.getInt(_cursorIndexOfCount));
                _item.setFollowedTime(_stringCol.getLong(_cursorIndexOfFollowedTime));
                _result.add(_item);
            }
            return _result;
        } finally {
            _stringCol.close();
            _statement.release();
        }
    }

    /**
     * Lists the records of one match on one device. The match id is bound as an integer at index 1
     * and deviceId as text at index 2.
     */
    @Override // com.fennevo.mobile.baselib.entity.FollowedEntityDao
    public List<FollowedEntity> getByMatchIdAndDeviceId(long matchId, String deviceId) {
        String _tmpUserId;
        String _tmpDeviceId;
        String _tmpMatchId;
        String _tmpSportType;
        String _tmpLeagueId;
        String _tmpMatchJson;
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM followed_entity WHERE matchId = ? AND deviceId = ?", 2);
        _statement.bindLong(1, matchId);
        if (deviceId == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, deviceId);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor _stringCol = DBUtil.query(this.__db, _statement, false, null);
        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_stringCol, "id");
            int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_stringCol, "userId");
            int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_stringCol, "deviceId");
            int _cursorIndexOfMatchId = CursorUtil.getColumnIndexOrThrow(_stringCol, "matchId");
            int _cursorIndexOfSportType = CursorUtil.getColumnIndexOrThrow(_stringCol, "sportType");
            int _cursorIndexOfLeagueId = CursorUtil.getColumnIndexOrThrow(_stringCol, "leagueId");
            int _cursorIndexOfMatchJson = CursorUtil.getColumnIndexOrThrow(_stringCol, "matchJson");
            int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_stringCol, "count");
            int _cursorIndexOfFollowedTime = CursorUtil.getColumnIndexOrThrow(_stringCol, "followedTime");
            List<FollowedEntity> _result = new ArrayList<>(_stringCol.getCount());
            while (_stringCol.moveToNext()) {
                FollowedEntity _item = new FollowedEntity();
                _item.setId(_stringCol.isNull(_cursorIndexOfId) ? null : Long.valueOf(_stringCol.getLong(_cursorIndexOfId)));
                if (_stringCol.isNull(_cursorIndexOfUserId)) {
                    _tmpUserId = null;
                } else {
                    _tmpUserId = _stringCol.getString(_cursorIndexOfUserId);
                }
                _item.setUserId(_tmpUserId);
                if (_stringCol.isNull(_cursorIndexOfDeviceId)) {
                    _tmpDeviceId = null;
                } else {
                    _tmpDeviceId = _stringCol.getString(_cursorIndexOfDeviceId);
                }
                _item.setDeviceId(_tmpDeviceId);
                if (_stringCol.isNull(_cursorIndexOfMatchId)) {
                    _tmpMatchId = null;
                } else {
                    _tmpMatchId = _stringCol.getString(_cursorIndexOfMatchId);
                }
                _item.setMatchId(_tmpMatchId);
                if (_stringCol.isNull(_cursorIndexOfSportType)) {
                    _tmpSportType = null;
                } else {
                    _tmpSportType = _stringCol.getString(_cursorIndexOfSportType);
                }
                _item.setSportType(_tmpSportType);
                if (_stringCol.isNull(_cursorIndexOfLeagueId)) {
                    _tmpLeagueId = null;
                } else {
                    _tmpLeagueId = _stringCol.getString(_cursorIndexOfLeagueId);
                }
                _item.setLeagueId(_tmpLeagueId);
                if (_stringCol.isNull(_cursorIndexOfMatchJson)) {
                    _tmpMatchJson = null;
                } else {
                    _tmpMatchJson = _stringCol.getString(_cursorIndexOfMatchJson);
                }
                _item.setMatchJson(_tmpMatchJson);
                _item.setCount(_stringCol.getInt(_cursorIndexOfCount));
                _item.setFollowedTime(_stringCol.getLong(_cursorIndexOfFollowedTime));
                _result.add(_item);
            }
            return _result;
        } finally {
            _stringCol.close();
            _statement.release();
        }
    }

    /**
     * Removes a user's records for a sport type whose matchId is not in the given list, keeping
     * only the listed matches. For example, with stored matches A, B and C and a list of A and C,
     * only B's row is deleted.
     */
    @Override // com.fennevo.mobile.baselib.entity.FollowedEntityDao
    public void deleteByMatchIdListAndUserIdAndSportType(List<String> matchIdList, int sportType, String userId) {
        this.__db.assertNotSuspendingTransaction();
        // The SQL is built as text on each call because the IN list needs one placeholder per
        // element. Values are still bound, never pasted into the string.
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM followed_entity WHERE matchId NOT IN (");
        // A null list throws a NullPointerException here, before anything touches the database. An
        // empty list produces NOT IN (), which SQLite treats as true for every row, so all rows
        // for that sport type and user are deleted.
        int _inputSize = matchIdList.size();
        // Appends the given number of comma-separated question marks. For a size of 3 this gives
        // ?,?,? between the parentheses.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") AND sportType = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND ");
        _stringBuilder.append("userId");
        _stringBuilder.append(" = ");
        _stringBuilder.append("?");
        // The statement is compiled fresh on each call, because its text changes with the list
        // size, so it cannot come from a shared statement.
        SupportSQLiteStatement _stmt = this.__db.compileStatement(_stringBuilder.toString());
        int _argIndex = 1;
        for (String _item : matchIdList) {
            // A null element binds NULL. Under NOT IN, SQL then yields NULL rather than true for
            // every stored matchId that is not listed, so those rows are kept.
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // The trailing arguments follow the list. For 3 match ids, sportType goes to index 4 and
        // userId to index 5.
        int _argIndex2 = _inputSize + 1;
        _stmt.bindLong(_argIndex2, (long) sportType);
        int _argIndex3 = _argIndex2 + 1;
        if (userId == null) {
            _stmt.bindNull(_argIndex3);
        } else {
            _stmt.bindString(_argIndex3, userId);
        }
        // Only the execution runs inside the transaction. A failure rolls back the partial delete
        // before the finally closes the transaction.
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Deletes a user's rows whose matchId is in the list, the reverse of the NOT IN variants. An
     * empty list gives IN (), which matches nothing, so nothing is deleted.
     */
    @Override // com.fennevo.mobile.baselib.entity.FollowedEntityDao
    public void deleteByMatchIdListAndUserId(List<Integer> matchIdList, String userId) {
        this.__db.assertNotSuspendingTransaction();
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM followed_entity WHERE matchId IN (");
        int _inputSize = matchIdList.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") AND userId = ");
        _stringBuilder.append("?");
        SupportSQLiteStatement _stmt = this.__db.compileStatement(_stringBuilder.toString());
        int _argIndex = 1;
        for (Integer _item : matchIdList) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                // List elements are Integers bound as integer values. A null element binds NULL,
                // which an IN test never matches.
                _stmt.bindLong(_argIndex, (long) _item.intValue());
            }
            _argIndex++;
        }
        // userId takes the first index after the list. For 2 match ids, that is index 3.
        int _argIndex2 = _inputSize + 1;
        if (userId == null) {
            _stmt.bindNull(_argIndex2);
        } else {
            _stmt.bindString(_argIndex2, userId);
        }
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Same NOT IN pruning as deleteByMatchIdListAndUserIdAndSportType, scoped by deviceId instead
     * of userId. It keeps only the listed matches for that device and sport type.
     */
    @Override // com.fennevo.mobile.baselib.entity.FollowedEntityDao
    public void deleteByMatchIdListAndDeviceIdAndSportType(List<String> matchIdList, int sportType, String deviceId) {
        this.__db.assertNotSuspendingTransaction();
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM followed_entity WHERE matchId NOT IN (");
        int _inputSize = matchIdList.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") AND sportType = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND ");
        _stringBuilder.append("deviceId");
        _stringBuilder.append(" = ");
        _stringBuilder.append("?");
        SupportSQLiteStatement _stmt = this.__db.compileStatement(_stringBuilder.toString());
        int _argIndex = 1;
        for (String _item : matchIdList) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // sportType sits right after the list and deviceId after it. For a single match id, they
        // go to indexes 2 and 3.
        int _argIndex2 = _inputSize + 1;
        _stmt.bindLong(_argIndex2, (long) sportType);
        int _argIndex3 = _argIndex2 + 1;
        if (deviceId == null) {
            _stmt.bindNull(_argIndex3);
        } else {
            _stmt.bindString(_argIndex3, deviceId);
        }
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Returns a device's records whose matchId is in the list. An empty list yields IN () and
     * therefore an empty result, and a null list throws before any query runs.
     */
    @Override // com.fennevo.mobile.baselib.entity.FollowedEntityDao
    public List<FollowedEntity> getByMatchIdListAndDeviceId(List<Integer> matchIdList, String deviceId) {
        String _tmpUserId;
        String _tmpDeviceId;
        String _tmpMatchId;
        String _tmpSportType;
        String _tmpLeagueId;
        String _tmpMatchJson;
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT * FROM followed_entity WHERE matchId IN (");
        int _inputSize = matchIdList.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") AND deviceId = ");
        _stringBuilder.append("?");
        // The pooled query needs one slot per list element plus one for deviceId. A list of 4 ids
        // gives an argument count of 5.
        int _argCount = _inputSize + 1;
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _argCount);
        int _argIndex = 1;
        for (Integer _item : matchIdList) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindLong(_argIndex, (long) _item.intValue());
            }
            _argIndex++;
        }
        // deviceId is bound at _argCount, the last slot. This equals the list size plus one.
        if (deviceId == null) {
            _statement.bindNull(_argCount);
        } else {
            _statement.bindString(_argCount, deviceId);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor _stringCol = DBUtil.query(this.__db, _statement, false, null);
        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_stringCol, "id");
            int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_stringCol, "userId");
            int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_stringCol, "deviceId");
            int _cursorIndexOfMatchId = CursorUtil.getColumnIndexOrThrow(_stringCol, "matchId");
            int _cursorIndexOfSportType = CursorUtil.getColumnIndexOrThrow(_stringCol, "sportType");
            int _cursorIndexOfLeagueId = CursorUtil.getColumnIndexOrThrow(_stringCol, "leagueId");
            int _cursorIndexOfMatchJson = CursorUtil.getColumnIndexOrThrow(_stringCol, "matchJson");
            int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_stringCol, "count");
            int _cursorIndexOfFollowedTime = CursorUtil.getColumnIndexOrThrow(_stringCol, "followedTime");
            List<FollowedEntity> _result = new ArrayList<>(_stringCol.getCount());
            while (_stringCol.moveToNext()) {
                // The row object is named _item2 because _item is already taken by the binding
                // loop above in this method.
                FollowedEntity _item2 = new FollowedEntity();
                _item2.setId(_stringCol.isNull(_cursorIndexOfId) ? null : Long.valueOf(_stringCol.getLong(_cursorIndexOfId)));
                if (_stringCol.isNull(_cursorIndexOfUserId)) {
                    _tmpUserId = null;
                } else {
                    _tmpUserId = _stringCol.getString(_cursorIndexOfUserId);
                }
                _item2.setUserId(_tmpUserId);
                if (_stringCol.isNull(_cursorIndexOfDeviceId)) {
                    _tmpDeviceId = null;
                } else {
                    _tmpDeviceId = _stringCol.getString(_cursorIndexOfDeviceId);
                }
                _item2.setDeviceId(_tmpDeviceId);
                if (_stringCol.isNull(_cursorIndexOfMatchId)) {
                    _tmpMatchId = null;
                } else {
                    _tmpMatchId = _stringCol.getString(_cursorIndexOfMatchId);
                }
                _item2.setMatchId(_tmpMatchId);
                if (_stringCol.isNull(_cursorIndexOfSportType)) {
                    _tmpSportType = null;
                } else {
                    _tmpSportType = _stringCol.getString(_cursorIndexOfSportType);
                }
                _item2.setSportType(_tmpSportType);
                if (_stringCol.isNull(_cursorIndexOfLeagueId)) {
                    _tmpLeagueId = null;
                } else {
                    _tmpLeagueId = _stringCol.getString(_cursorIndexOfLeagueId);
                }
                _item2.setLeagueId(_tmpLeagueId);
                if (_stringCol.isNull(_cursorIndexOfMatchJson)) {
                    _tmpMatchJson = null;
                } else {
                    _tmpMatchJson = _stringCol.getString(_cursorIndexOfMatchJson);
                }
                _item2.setMatchJson(_tmpMatchJson);
                _item2.setCount(_stringCol.getInt(_cursorIndexOfCount));
                _item2.setFollowedTime(_stringCol.getLong(_cursorIndexOfFollowedTime));
                _result.add(_item2);
            }
            return _result;
        } finally {
            _stringCol.close();
            _statement.release();
        }
    }

    /**
     * Same as getByMatchIdListAndDeviceId, but scoped by userId. The last placeholder, at list
     * size plus one, receives userId.
     */
    @Override // com.fennevo.mobile.baselib.entity.FollowedEntityDao
    public List<FollowedEntity> getByMatchIdListAndUserId(List<Integer> matchIdList, String userId) {
        String _tmpUserId;
        String _tmpDeviceId;
        String _tmpMatchId;
        String _tmpSportType;
        String _tmpLeagueId;
        String _tmpMatchJson;
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT * FROM followed_entity WHERE matchId IN (");
        int _inputSize = matchIdList.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") AND userId = ");
        _stringBuilder.append("?");
        // For 3 match ids, the query holds 4 arguments and userId is bound at index 4.
        int _argCount = _inputSize + 1;
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _argCount);
        int _argIndex = 1;
        for (Integer _item : matchIdList) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindLong(_argIndex, (long) _item.intValue());
            }
            _argIndex++;
        }
        if (userId == null) {
            _statement.bindNull(_argCount);
        } else {
            _statement.bindString(_argCount, userId);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor _stringCol = DBUtil.query(this.__db, _statement, false, null);
        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_stringCol, "id");
            int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_stringCol, "userId");
            int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_stringCol, "deviceId");
            int _cursorIndexOfMatchId = CursorUtil.getColumnIndexOrThrow(_stringCol, "matchId");
            int _cursorIndexOfSportType = CursorUtil.getColumnIndexOrThrow(_stringCol, "sportType");
            int _cursorIndexOfLeagueId = CursorUtil.getColumnIndexOrThrow(_stringCol, "leagueId");
            int _cursorIndexOfMatchJson = CursorUtil.getColumnIndexOrThrow(_stringCol, "matchJson");
            int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_stringCol, "count");
            int _cursorIndexOfFollowedTime = CursorUtil.getColumnIndexOrThrow(_stringCol, "followedTime");
            List<FollowedEntity> _result = new ArrayList<>(_stringCol.getCount());
            while (_stringCol.moveToNext()) {
                FollowedEntity _item2 = new FollowedEntity();
                _item2.setId(_stringCol.isNull(_cursorIndexOfId) ? null : Long.valueOf(_stringCol.getLong(_cursorIndexOfId)));
                if (_stringCol.isNull(_cursorIndexOfUserId)) {
                    _tmpUserId = null;
                } else {
                    _tmpUserId = _stringCol.getString(_cursorIndexOfUserId);
                }
                _item2.setUserId(_tmpUserId);
                if (_stringCol.isNull(_cursorIndexOfDeviceId)) {
                    _tmpDeviceId = null;
                } else {
                    _tmpDeviceId = _stringCol.getString(_cursorIndexOfDeviceId);
                }
                _item2.setDeviceId(_tmpDeviceId);
                if (_stringCol.isNull(_cursorIndexOfMatchId)) {
                    _tmpMatchId = null;
                } else {
                    _tmpMatchId = _stringCol.getString(_cursorIndexOfMatchId);
                }
                _item2.setMatchId(_tmpMatchId);
                if (_stringCol.isNull(_cursorIndexOfSportType)) {
                    _tmpSportType = null;
                } else {
                    _tmpSportType = _stringCol.getString(_cursorIndexOfSportType);
                }
                _item2.setSportType(_tmpSportType);
                if (_stringCol.isNull(_cursorIndexOfLeagueId)) {
                    _tmpLeagueId = null;
                } else {
                    _tmpLeagueId = _stringCol.getString(_cursorIndexOfLeagueId);
                }
                _item2.setLeagueId(_tmpLeagueId);
                if (_stringCol.isNull(_cursorIndexOfMatchJson)) {
                    _tmpMatchJson = null;
                } else {
                    _tmpMatchJson = _stringCol.getString(_cursorIndexOfMatchJson);
                }
                _item2.setMatchJson(_tmpMatchJson);
                _item2.setCount(_stringCol.getInt(_cursorIndexOfCount));
                _item2.setFollowedTime(_stringCol.getLong(_cursorIndexOfFollowedTime));
                _result.add(_item2);
            }
            return _result;
        } finally {
            _stringCol.close();
            _statement.release();
        }
    }

    /**
     * Narrows a user's records for a sport type to one league. All three conditions must match,
     * and a null userId or leagueId matches no row.
     */
    @Override // com.fennevo.mobile.baselib.entity.FollowedEntityDao
    public List<FollowedEntity> getByUserIdAndSportTypeAndLeagueId(String userId, int sportType, String leagueId) {
        String _tmpUserId;
        String _tmpDeviceId;
        String _tmpMatchId;
        String _tmpSportType;
        String _tmpLeagueId;
        String _tmpMatchJson;
        // Three fixed placeholders take userId, sportType and leagueId in that order, so the pool
        // size is 3.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM followed_entity WHERE userId = ? AND sportType = ? AND leagueId = ?", 3);
        if (userId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, userId);
        }
        _statement.bindLong(2, (long) sportType);
        // A null leagueId binds NULL. Because leagueId = NULL is never true, this returns an empty
        // list rather than rows with no league.
        if (leagueId == null) {
            _statement.bindNull(3);
        } else {
            _statement.bindString(3, leagueId);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor _stringCol = DBUtil.query(this.__db, _statement, false, null);
        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_stringCol, "id");
            int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_stringCol, "userId");
            int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_stringCol, "deviceId");
            int _cursorIndexOfMatchId = CursorUtil.getColumnIndexOrThrow(_stringCol, "matchId");
            int _cursorIndexOfSportType = CursorUtil.getColumnIndexOrThrow(_stringCol, "sportType");
            int _cursorIndexOfLeagueId = CursorUtil.getColumnIndexOrThrow(_stringCol, "leagueId");
            int _cursorIndexOfMatchJson = CursorUtil.getColumnIndexOrThrow(_stringCol, "matchJson");
            int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_stringCol, "count");
            int _cursorIndexOfFollowedTime = CursorUtil.getColumnIndexOrThrow(_stringCol, "followedTime");
            List<FollowedEntity> _result = new ArrayList<>(_stringCol.getCount());
            while (_stringCol.moveToNext()) {
                FollowedEntity _item = new FollowedEntity();
                _item.setId(_stringCol.isNull(_cursorIndexOfId) ? null : Long.valueOf(_stringCol.getLong(_cursorIndexOfId)));
                if (_stringCol.isNull(_cursorIndexOfUserId)) {
                    _tmpUserId = null;
                } else {
                    _tmpUserId = _stringCol.getString(_cursorIndexOfUserId);
                }
                _item.setUserId(_tmpUserId);
                if (_stringCol.isNull(_cursorIndexOfDeviceId)) {
                    _tmpDeviceId = null;
                } else {
                    _tmpDeviceId = _stringCol.getString(_cursorIndexOfDeviceId);
                }
                _item.setDeviceId(_tmpDeviceId);
                if (_stringCol.isNull(_cursorIndexOfMatchId)) {
                    _tmpMatchId = null;
                } else {
                    _tmpMatchId = _stringCol.getString(_cursorIndexOfMatchId);
                }
                _item.setMatchId(_tmpMatchId);
                if (_stringCol.isNull(_cursorIndexOfSportType)) {
                    _tmpSportType = null;
                } else {
                    _tmpSportType = _stringCol.getString(_cursorIndexOfSportType);
                }
                _item.setSportType(_tmpSportType);
                if (_stringCol.isNull(_cursorIndexOfLeagueId)) {
                    _tmpLeagueId = null;
                } else {
                    _tmpLeagueId = _stringCol.getString(_cursorIndexOfLeagueId);
                }
                _item.setLeagueId(_tmpLeagueId);
                if (_stringCol.isNull(_cursorIndexOfMatchJson)) {
                    _tmpMatchJson = null;
                } else {
                    _tmpMatchJson = _stringCol.getString(_cursorIndexOfMatchJson);
                }
                _item.setMatchJson(_tmpMatchJson);
                _item.setCount(_stringCol.getInt(_cursorIndexOfCount));
                _item.setFollowedTime(_stringCol.getLong(_cursorIndexOfFollowedTime));
                _result.add(_item);
            }
            return _result;
        } finally {
            _stringCol.close();
            _statement.release();
        }
    }

    /**
     * Device-scoped version of the league lookup. sportType comes first in the WHERE clause, then
     * deviceId and leagueId, and the binds follow that order.
     */
    @Override // com.fennevo.mobile.baselib.entity.FollowedEntityDao
    public List<FollowedEntity> getBySportTypeAndDeviceIdAndLeagueId(int sportType, String deviceId, String leagueId) {
        String _tmpUserId;
        String _tmpDeviceId;
        String _tmpMatchId;
        String _tmpSportType;
        String _tmpLeagueId;
        String _tmpMatchJson;
        // A sport type of 0 is still bound and compared normally; only the String arguments have
        // null handling.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM followed_entity WHERE sportType = ? AND deviceId = ? AND leagueId = ?", 3);
        _statement.bindLong(1, (long) sportType);
        if (deviceId == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, deviceId);
        }
        if (leagueId == null) {
            _statement.bindNull(3);
        } else {
            _statement.bindString(3, leagueId);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor _stringCol = DBUtil.query(this.__db, _statement, false, null);
        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_stringCol, "id");
            int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_stringCol, "userId");
            int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_stringCol, "deviceId");
            int _cursorIndexOfMatchId = CursorUtil.getColumnIndexOrThrow(_stringCol, "matchId");
            int _cursorIndexOfSportType = CursorUtil.getColumnIndexOrThrow(_stringCol, "sportType");
            int _cursorIndexOfLeagueId = CursorUtil.getColumnIndexOrThrow(_stringCol, "leagueId");
            int _cursorIndexOfMatchJson = CursorUtil.getColumnIndexOrThrow(_stringCol, "matchJson");
            int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_stringCol, "count");
            int _cursorIndexOfFollowedTime = CursorUtil.getColumnIndexOrThrow(_stringCol, "followedTime");
            List<FollowedEntity> _result = new ArrayList<>(_stringCol.getCount());
            while (_stringCol.moveToNext()) {
                FollowedEntity _item = new FollowedEntity();
                _item.setId(_stringCol.isNull(_cursorIndexOfId) ? null : Long.valueOf(_stringCol.getLong(_cursorIndexOfId)));
                if (_stringCol.isNull(_cursorIndexOfUserId)) {
                    _tmpUserId = null;
                } else {
                    _tmpUserId = _stringCol.getString(_cursorIndexOfUserId);
                }
                _item.setUserId(_tmpUserId);
                if (_stringCol.isNull(_cursorIndexOfDeviceId)) {
                    _tmpDeviceId = null;
                } else {
                    _tmpDeviceId = _stringCol.getString(_cursorIndexOfDeviceId);
                }
                _item.setDeviceId(_tmpDeviceId);
                if (_stringCol.isNull(_cursorIndexOfMatchId)) {
                    _tmpMatchId = null;
                } else {
                    _tmpMatchId = _stringCol.getString(_cursorIndexOfMatchId);
                }
                _item.setMatchId(_tmpMatchId);
                if (_stringCol.isNull(_cursorIndexOfSportType)) {
                    _tmpSportType = null;
                } else {
                    _tmpSportType = _stringCol.getString(_cursorIndexOfSportType);
                }
                _item.setSportType(_tmpSportType);
                if (_stringCol.isNull(_cursorIndexOfLeagueId)) {
                    _tmpLeagueId = null;
                } else {
                    _tmpLeagueId = _stringCol.getString(_cursorIndexOfLeagueId);
                }
                _item.setLeagueId(_tmpLeagueId);
                if (_stringCol.isNull(_cursorIndexOfMatchJson)) {
                    _tmpMatchJson = null;
                } else {
                    _tmpMatchJson = _stringCol.getString(_cursorIndexOfMatchJson);
                }
                _item.setMatchJson(_tmpMatchJson);
                _item.setCount(_stringCol.getInt(_cursorIndexOfCount));
                _item.setFollowedTime(_stringCol.getLong(_cursorIndexOfFollowedTime));
                _result.add(_item);
            }
            // The list holds new entities detached from the cursor, so it stays valid after the
            // cursor is closed below.
            return _result;
        } finally {
            _stringCol.close();
            _statement.release();
        }
    }
}
