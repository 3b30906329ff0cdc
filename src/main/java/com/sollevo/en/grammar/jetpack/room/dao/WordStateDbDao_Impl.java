/*
 * Persists each word's learning state in the SQLite table db_state_words through Room and reads it
 * back filtered by level and by the isMastered, isReview and isAddNotebook flags. The constructor
 * prepares the insert, update and delete adapters and one reusable delete-by-level statement, all
 * bound to the shared __db. Write methods run inside a __db transaction that commits only when the
 * statement succeeds. Read methods bind their arguments when called but hit the database only when
 * the returned Single is subscribed or the LiveData is observed. Each row converts the wordEntity
 * column through WordEntityConverters and stores booleans as 0 or 1.
 */
package com.sollevo.en.grammar.jetpack.room.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.sollevo.en.grammar.jetpack.room.converter.WordEntityConverters;
import com.sollevo.en.grammar.jetpack.words.entity.WordStateDbEntity;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements WordStateDbDao over a single RoomDatabase; every adapter, shared statement and query
 * below runs against that same __db, which also owns the transactions that the write methods open
 * and close.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class WordStateDbDao_Impl implements WordStateDbDao {
  // Database handle shared by all adapters and queries; the transaction calls on it bracket every
  // write so a failed statement is rolled back instead of half-applied.
  private final RoomDatabase __db;

  // Builds and binds the INSERT OR REPLACE statement used both for single inserts and for batch
  // inserts, returning the new row ids.
  private final EntityInsertionAdapter<WordStateDbEntity> __insertionAdapterOfWordStateDbEntity;

  // Deletes one row, matching only on the entity's id; every other field of the passed entity is
  // ignored.
  private final EntityDeletionOrUpdateAdapter<WordStateDbEntity> __deletionAdapterOfWordStateDbEntity;

  // Rewrites every column of the row whose id matches the entity's id; the returned count tells
  // whether any row was found.
  private final EntityDeletionOrUpdateAdapter<WordStateDbEntity> __updateAdapterOfWordStateDbEntity;

  // Compiled once and reused by deleteWordsByLevel through acquire and release, so repeated
  // deletes do not re-prepare the SQL.
  private final SharedSQLiteStatement __preparedStmtOfDeleteWordsByLevel;

  // Creates all adapters eagerly against the given database; the SQL strings are only compiled
  // when an adapter or shared statement is first used.
  public WordStateDbDao_Impl(@NonNull RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWordStateDbEntity = new EntityInsertionAdapter<WordStateDbEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // INSERT OR REPLACE makes an insert whose key or unique constraint collides with an
        // existing row replace that row instead of failing; nullif(?, 0) turns an id of 0 into
        // NULL, so an entity whose id is still 0 is inserted without an explicit id value.
        return "INSERT OR REPLACE INTO `db_state_words` (`id`,`wordEntity`,`wordStr`,`wordLevel`,`isMastered`,`isReview`,`isAddNotebook`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull SupportSQLiteStatement stmt, WordStateDbEntity value) {
        // Placeholder positions follow the column list in the SQL: 1 id, 2 wordEntity, 3 wordStr,
        // 4 wordLevel, 5 to 7 the three flags; reordering either side breaks the mapping.
        stmt.bindLong(1, value.getId());
        final String _tmp;
        // The wordEntity object is stored as the String produced by WordEntityConverters; a null
        // result is written as SQL NULL rather than passed to bindString.
        _tmp = WordEntityConverters.fromWordEntity(value.getWordEntity());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        // Null strings are bound with bindNull because bindString on the statement is given only
        // non-null values here, keeping NULL columns as real SQL NULLs.
        if (value.getWordStr() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getWordStr());
        }
        if (value.getWordLevel() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getWordLevel());
        }
        final int _tmp_1;
        // Booleans are stored as integers, true as 1 and false as 0, which is what the isMastered
        // = 1 and isReview = 0 filters in the queries compare against.
        _tmp_1 = value.isMastered() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isReview() ? 1 : 0;
        stmt.bindLong(6, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isAddNotebook() ? 1 : 0;
        stmt.bindLong(7, _tmp_3);
      }
    };
    this.__deletionAdapterOfWordStateDbEntity = new EntityDeletionOrUpdateAdapter<WordStateDbEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Matches on id alone, so deleting an entity whose id does not exist in the table simply
        // affects zero rows.
        return "DELETE FROM `db_state_words` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull SupportSQLiteStatement stmt, WordStateDbEntity value) {
        // Only the id is bound; the entity may carry stale field values without changing which row
        // is removed.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfWordStateDbEntity = new EntityDeletionOrUpdateAdapter<WordStateDbEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // UPDATE OR ABORT makes a constraint conflict abort the statement, which then surfaces as
        // an exception and the surrounding transaction is not marked successful.
        return "UPDATE OR ABORT `db_state_words` SET `id` = ?,`wordEntity` = ?,`wordStr` = ?,`wordLevel` = ?,`isMastered` = ?,`isReview` = ?,`isAddNotebook` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull SupportSQLiteStatement stmt, WordStateDbEntity value) {
        // The id is bound twice: position 1 writes it back into the SET list and position 8
        // selects the row in the WHERE clause, so the row's id is left unchanged.
        stmt.bindLong(1, value.getId());
        final String _tmp;
        _tmp = WordEntityConverters.fromWordEntity(value.getWordEntity());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        if (value.getWordStr() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getWordStr());
        }
        if (value.getWordLevel() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getWordLevel());
        }
        final int _tmp_1;
        _tmp_1 = value.isMastered() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isReview() ? 1 : 0;
        stmt.bindLong(6, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isAddNotebook() ? 1 : 0;
        stmt.bindLong(7, _tmp_3);
        // Position 8 must stay last because the WHERE placeholder follows the seven SET
        // placeholders in the SQL text.
        stmt.bindLong(8, value.getId());
      }
    };
    this.__preparedStmtOfDeleteWordsByLevel = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // One placeholder for the level string; rows of every other level are untouched.
        return "DELETE FROM db_state_words WHERE wordLevel = ?";
      }
    };
  }

  // Returns a deferred Single, so the insert runs on each subscription, on whatever thread the
  // subscriber's scheduler provides, and emits the row id of the inserted or replaced row.
  @Override
  public Single<Long> insertWord(final WordStateDbEntity wordStateDbEntity) {
    return Single.fromCallable(new Callable<Long>() {
      @Override
      @Nullable
      public Long call() throws Exception {
        // Opening the transaction before inserting means an exception from the adapter skips
        // setTransactionSuccessful, so endTransaction rolls the insert back.
        __db.beginTransaction();
        try {
          // insertAndReturnId yields the SQLite row id of the written row; with id 0 passed in,
          // this is the id the table assigned.
          Long _result = __insertionAdapterOfWordStateDbEntity.insertAndReturnId(wordStateDbEntity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Runs immediately on the calling thread, unlike the Single-returning methods, and inserts the
  // whole list in one transaction so either all rows are written or none are.
  @Override
  public List<Long> insertWords(final List<WordStateDbEntity> words) {
    // Room refuses to run this blocking call from inside a suspending transaction; the check fails
    // fast instead of risking a deadlock on the transaction lock.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one row id per input entity, in the same order as the list; an empty list yields
      // an empty result.
      List<Long> _result = __insertionAdapterOfWordStateDbEntity.insertAndReturnIdsList(words);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Deferred like insertWord; the emitted Integer is the number of rows changed, so 0 means no row
  // had the entity's id.
  @Override
  public Single<Integer> updateWord(final WordStateDbEntity wordStateDbEntity) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // handle binds the entity and executes the UPDATE, returning the affected row count,
          // which is 0 or 1 when id is the key.
          int _total = __updateAdapterOfWordStateDbEntity.handle(wordStateDbEntity);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Deferred delete by id; the emitted count is 0 when no matching row exists and 1 when the row
  // was removed.
  @Override
  public Single<Integer> deleteWord(final WordStateDbEntity wordStateDbEntity) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // A failure inside handle skips setTransactionSuccessful, so the finally block ends the
          // transaction as rolled back.
          int _total = __deletionAdapterOfWordStateDbEntity.handle(wordStateDbEntity);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Removes every row whose wordLevel equals the given level, emitting how many rows were deleted;
  // for example three words stored at that level yield 3.
  @Override
  public Single<Integer> deleteWordsByLevel(final String level) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        // acquire hands out the shared compiled statement; it must be returned via release in the
        // outer finally so later calls can reuse it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteWordsByLevel.acquire();
        int _argIndex = 1;
        // A null level binds SQL NULL, and since wordLevel = NULL never evaluates true in SQL, a
        // null level deletes nothing and emits 0.
        if (level == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, level);
        }
        // The outer try guarantees release even if beginTransaction or the delete throws; the
        // inner try handles commit versus rollback separately.
        try {
          __db.beginTransaction();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Released only after endTransaction, so the statement is never handed to another caller
          // while this transaction is still using it.
          __preparedStmtOfDeleteWordsByLevel.release(_stmt);
        }
      }
    });
  }

  // Lists every stored word of one level; the statement is bound now, but the SELECT runs only
  // when the Single is subscribed, and an empty table or unknown level yields an empty list.
  @Override
  public Single<List<WordStateDbEntity>> getWordsByLevel(final String level) {
    final String _sql = "SELECT * FROM db_state_words WHERE wordLevel = ?";
    // acquire takes a pooled query object sized for one argument; it goes back to the pool through
    // finalize on the callable below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (level == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, level);
    }
    // createSingle runs the callable per subscription, re-executing the same bound statement, so
    // each subscriber sees the table contents at that moment.
    return RxRoom.createSingle(new Callable<List<WordStateDbEntity>>() {
      @Override
      @Nullable
      public List<WordStateDbEntity> call() throws Exception {
        // The false argument asks DBUtil not to copy the cursor into memory first; rows are read
        // directly and the cursor is closed in finally.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are resolved once per query by name, so the loop below does not depend
          // on the table's column order, and a missing column throws before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfWordEntity = CursorUtil.getColumnIndexOrThrow(_cursor, "wordEntity");
          final int _cursorIndexOfWordStr = CursorUtil.getColumnIndexOrThrow(_cursor, "wordStr");
          final int _cursorIndexOfWordLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "wordLevel");
          final int _cursorIndexOfIsMastered = CursorUtil.getColumnIndexOrThrow(_cursor, "isMastered");
          final int _cursorIndexOfIsReview = CursorUtil.getColumnIndexOrThrow(_cursor, "isReview");
          final int _cursorIndexOfIsAddNotebook = CursorUtil.getColumnIndexOrThrow(_cursor, "isAddNotebook");
          // getCount presizes the list to the number of rows the query returned.
          final List<WordStateDbEntity> _result = new ArrayList<WordStateDbEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final WordStateDbEntity _item;
            _item = new WordStateDbEntity();
            final int _tmpId;
            // The id column is read with getInt, so ids are handled as 32-bit values on the way
            // out.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfWordEntity)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfWordEntity);
            }
            // The stored String, or null for a NULL column, is passed back through
            // WordEntityConverters to rebuild the wordEntity object that insert and update
            // serialized.
            _item.setWordEntity(WordEntityConverters.toWordEntity(_tmp));
            final String _tmpWordStr;
            if (_cursor.isNull(_cursorIndexOfWordStr)) {
              _tmpWordStr = null;
            } else {
              _tmpWordStr = _cursor.getString(_cursorIndexOfWordStr);
            }
            _item.setWordStr(_tmpWordStr);
            final String _tmpWordLevel;
            if (_cursor.isNull(_cursorIndexOfWordLevel)) {
              _tmpWordLevel = null;
            } else {
              _tmpWordLevel = _cursor.getString(_cursorIndexOfWordLevel);
            }
            _item.setWordLevel(_tmpWordLevel);
            final boolean _tmpIsMastered;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsMastered);
            // Any nonzero stored integer reads as true; a row holding isMastered 1 and isReview 0
            // becomes mastered true and review false.
            _tmpIsMastered = _tmp_1 != 0;
            _item.setMastered(_tmpIsMastered);
            final boolean _tmpIsReview;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsReview);
            _tmpIsReview = _tmp_2 != 0;
            _item.setReview(_tmpIsReview);
            final boolean _tmpIsAddNotebook;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsAddNotebook);
            _tmpIsAddNotebook = _tmp_3 != 0;
            _item.setAddNotebook(_tmpIsAddNotebook);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    
      // Returns the pooled query to Room's pool when the callable is garbage collected; releasing
      // it earlier would break re-subscription, which reuses the bound statement.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Emits the number of rows at one level; COUNT always produces exactly one row, so the value is
  // 0 rather than an error when no word matches.
  @Override
  public Single<Integer> getWordCountByLevel(final String level) {
    // COUNT(id) counts rows with a non-null id; with a null level the comparison never matches and
    // the count is 0.
    final String _sql = "SELECT COUNT(id) FROM db_state_words WHERE wordLevel = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (level == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, level);
    }
    return RxRoom.createSingle(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // moveToFirst is false only when the query returned no rows; in that case and for a NULL
          // value the result stays null.
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          // A null result is converted into EmptyResultSetException, which the Single delivers as
          // an error instead of emitting null.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Pages through mastered words of a level; limit is the page size and offset the number of
  // matching rows to skip, so limit 20 with offset 40 returns the third page of up to 20 rows.
  @Override
  public Single<List<WordStateDbEntity>> getLocalWordsByLevelAndMastered(final String wordLevel,
      final int limit, final int offset) {
    // Without an ORDER BY, the rows in each page come in whatever order SQLite scans them, so
    // consecutive pages rely on that order staying stable between calls.
    final String _sql = "SELECT * FROM db_state_words WHERE wordLevel = ? AND isMastered = 1 LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (wordLevel == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, wordLevel);
    }
    _argIndex = 2;
    // limit and offset are bound as integers at positions 2 and 3; in SQLite a negative limit
    // means no upper bound on the row count.
    _statement.bindLong(_argIndex, limit);
    _argIndex = 3;
    _statement.bindLong(_argIndex, offset);
    return RxRoom.createSingle(new Callable<List<WordStateDbEntity>>() {
      @Override
      @Nullable
      public List<WordStateDbEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfWordEntity = CursorUtil.getColumnIndexOrThrow(_cursor, "wordEntity");
          final int _cursorIndexOfWordStr = CursorUtil.getColumnIndexOrThrow(_cursor, "wordStr");
          final int _cursorIndexOfWordLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "wordLevel");
          final int _cursorIndexOfIsMastered = CursorUtil.getColumnIndexOrThrow(_cursor, "isMastered");
          final int _cursorIndexOfIsReview = CursorUtil.getColumnIndexOrThrow(_cursor, "isReview");
          final int _cursorIndexOfIsAddNotebook = CursorUtil.getColumnIndexOrThrow(_cursor, "isAddNotebook");
          final List<WordStateDbEntity> _result = new ArrayList<WordStateDbEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final WordStateDbEntity _item;
            _item = new WordStateDbEntity();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfWordEntity)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfWordEntity);
            }
            _item.setWordEntity(WordEntityConverters.toWordEntity(_tmp));
            final String _tmpWordStr;
            if (_cursor.isNull(_cursorIndexOfWordStr)) {
              _tmpWordStr = null;
            } else {
              _tmpWordStr = _cursor.getString(_cursorIndexOfWordStr);
            }
            _item.setWordStr(_tmpWordStr);
            final String _tmpWordLevel;
            if (_cursor.isNull(_cursorIndexOfWordLevel)) {
              _tmpWordLevel = null;
            } else {
              _tmpWordLevel = _cursor.getString(_cursorIndexOfWordLevel);
            }
            _item.setWordLevel(_tmpWordLevel);
            final boolean _tmpIsMastered;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsMastered);
            _tmpIsMastered = _tmp_1 != 0;
            _item.setMastered(_tmpIsMastered);
            final boolean _tmpIsReview;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsReview);
            _tmpIsReview = _tmp_2 != 0;
            _item.setReview(_tmpIsReview);
            final boolean _tmpIsAddNotebook;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsAddNotebook);
            _tmpIsAddNotebook = _tmp_3 != 0;
            _item.setAddNotebook(_tmpIsAddNotebook);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<WordStateDbEntity>> getLocalWordsByLevelAndReview(final String wordLevel,
      final int limit, final int offset) {
    // Review words exclude mastered ones, so a row with isReview 1 and isMastered 1 appears only
    // in the mastered page, never here.
    final String _sql = "SELECT * FROM db_state_words WHERE wordLevel = ? AND isReview = 1 AND isMastered = 0 LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (wordLevel == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, wordLevel);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 3;
    _statement.bindLong(_argIndex, offset);
    return RxRoom.createSingle(new Callable<List<WordStateDbEntity>>() {
      @Override
      @Nullable
      public List<WordStateDbEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfWordEntity = CursorUtil.getColumnIndexOrThrow(_cursor, "wordEntity");
          final int _cursorIndexOfWordStr = CursorUtil.getColumnIndexOrThrow(_cursor, "wordStr");
          final int _cursorIndexOfWordLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "wordLevel");
          final int _cursorIndexOfIsMastered = CursorUtil.getColumnIndexOrThrow(_cursor, "isMastered");
          final int _cursorIndexOfIsReview = CursorUtil.getColumnIndexOrThrow(_cursor, "isReview");
          final int _cursorIndexOfIsAddNotebook = CursorUtil.getColumnIndexOrThrow(_cursor, "isAddNotebook");
          final List<WordStateDbEntity> _result = new ArrayList<WordStateDbEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final WordStateDbEntity _item;
            _item = new WordStateDbEntity();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfWordEntity)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfWordEntity);
            }
            _item.setWordEntity(WordEntityConverters.toWordEntity(_tmp));
            final String _tmpWordStr;
            if (_cursor.isNull(_cursorIndexOfWordStr)) {
              _tmpWordStr = null;
            } else {
              _tmpWordStr = _cursor.getString(_cursorIndexOfWordStr);
            }
            _item.setWordStr(_tmpWordStr);
            final String _tmpWordLevel;
            if (_cursor.isNull(_cursorIndexOfWordLevel)) {
              _tmpWordLevel = null;
            } else {
              _tmpWordLevel = _cursor.getString(_cursorIndexOfWordLevel);
            }
            _item.setWordLevel(_tmpWordLevel);
            final boolean _tmpIsMastered;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsMastered);
            _tmpIsMastered = _tmp_1 != 0;
            _item.setMastered(_tmpIsMastered);
            final boolean _tmpIsReview;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsReview);
            _tmpIsReview = _tmp_2 != 0;
            _item.setReview(_tmpIsReview);
            final boolean _tmpIsAddNotebook;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsAddNotebook);
            _tmpIsAddNotebook = _tmp_3 != 0;
            _item.setAddNotebook(_tmpIsAddNotebook);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<WordStateDbEntity>> getLocalWordsByLevelAndNotebook(final String wordLevel,
      final int limit, final int offset) {
    // Notebook membership ignores both other flags, so the same word can appear here and in the
    // mastered, review or new-word pages at once.
    final String _sql = "SELECT * FROM db_state_words WHERE wordLevel = ? AND isAddNotebook = 1 LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (wordLevel == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, wordLevel);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 3;
    _statement.bindLong(_argIndex, offset);
    return RxRoom.createSingle(new Callable<List<WordStateDbEntity>>() {
      @Override
      @Nullable
      public List<WordStateDbEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfWordEntity = CursorUtil.getColumnIndexOrThrow(_cursor, "wordEntity");
          final int _cursorIndexOfWordStr = CursorUtil.getColumnIndexOrThrow(_cursor, "wordStr");
          final int _cursorIndexOfWordLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "wordLevel");
          final int _cursorIndexOfIsMastered = CursorUtil.getColumnIndexOrThrow(_cursor, "isMastered");
          final int _cursorIndexOfIsReview = CursorUtil.getColumnIndexOrThrow(_cursor, "isReview");
          final int _cursorIndexOfIsAddNotebook = CursorUtil.getColumnIndexOrThrow(_cursor, "isAddNotebook");
          final List<WordStateDbEntity> _result = new ArrayList<WordStateDbEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final WordStateDbEntity _item;
            _item = new WordStateDbEntity();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfWordEntity)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfWordEntity);
            }
            _item.setWordEntity(WordEntityConverters.toWordEntity(_tmp));
            final String _tmpWordStr;
            if (_cursor.isNull(_cursorIndexOfWordStr)) {
              _tmpWordStr = null;
            } else {
              _tmpWordStr = _cursor.getString(_cursorIndexOfWordStr);
            }
            _item.setWordStr(_tmpWordStr);
            final String _tmpWordLevel;
            if (_cursor.isNull(_cursorIndexOfWordLevel)) {
              _tmpWordLevel = null;
            } else {
              _tmpWordLevel = _cursor.getString(_cursorIndexOfWordLevel);
            }
            _item.setWordLevel(_tmpWordLevel);
            final boolean _tmpIsMastered;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsMastered);
            _tmpIsMastered = _tmp_1 != 0;
            _item.setMastered(_tmpIsMastered);
            final boolean _tmpIsReview;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsReview);
            _tmpIsReview = _tmp_2 != 0;
            _item.setReview(_tmpIsReview);
            final boolean _tmpIsAddNotebook;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsAddNotebook);
            _tmpIsAddNotebook = _tmp_3 != 0;
            _item.setAddNotebook(_tmpIsAddNotebook);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Returns an observable count of mastered words for a level; the LiveData recomputes it whenever
  // db_state_words is written through Room, so the number follows inserts, updates and deletes.
  @Override
  public LiveData<Integer> getLocalWordsByLevelAndMasteredCount(final String wordLevel) {
    final String _sql = "SELECT COUNT(id) FROM db_state_words WHERE wordLevel = ? AND isMastered = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (wordLevel == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, wordLevel);
    }
    // Registers the query with the invalidation tracker for db_state_words; false means it is not
    // run inside a transaction, and the callable re-runs on each invalidation while observed.
    return __db.getInvalidationTracker().createLiveData(new String[]{"db_state_words"}, false, new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          // Unlike getWordCountByLevel, a null result is passed through to observers instead of
          // raising an exception.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<Integer> getLocalWordsByLevelAndReviewCount(final String wordLevel) {
    // Uses the same filter as the review pages, isReview 1 and isMastered 0, so the count matches
    // the total those pages can return.
    final String _sql = "SELECT COUNT(id) FROM db_state_words WHERE wordLevel = ? AND isReview = 1 AND isMastered = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (wordLevel == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, wordLevel);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"db_state_words"}, false, new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<Integer> getLocalWordsByLevelAndNotebookCount(final String wordLevel) {
    // Counts notebook rows regardless of the mastered and review flags, matching the notebook page
    // filter.
    final String _sql = "SELECT COUNT(id) FROM db_state_words WHERE wordLevel = ? AND isAddNotebook = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (wordLevel == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, wordLevel);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"db_state_words"}, false, new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // New words are those with both isReview and isMastered at 0; setting either flag moves a word
  // out of this page into the review or mastered set.
  @Override
  public Single<List<WordStateDbEntity>> getLocalWordsByLevelNewWord(final String wordLevel,
      final int limit, final int offset) {
    // Together with the review and mastered filters, this splits each level into three disjoint
    // groups: mastered, review without mastery, and neither.
    final String _sql = "SELECT * FROM db_state_words WHERE wordLevel = ? AND isReview = 0 AND isMastered = 0 LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (wordLevel == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, wordLevel);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 3;
    _statement.bindLong(_argIndex, offset);
    return RxRoom.createSingle(new Callable<List<WordStateDbEntity>>() {
      @Override
      @Nullable
      public List<WordStateDbEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfWordEntity = CursorUtil.getColumnIndexOrThrow(_cursor, "wordEntity");
          final int _cursorIndexOfWordStr = CursorUtil.getColumnIndexOrThrow(_cursor, "wordStr");
          final int _cursorIndexOfWordLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "wordLevel");
          final int _cursorIndexOfIsMastered = CursorUtil.getColumnIndexOrThrow(_cursor, "isMastered");
          final int _cursorIndexOfIsReview = CursorUtil.getColumnIndexOrThrow(_cursor, "isReview");
          final int _cursorIndexOfIsAddNotebook = CursorUtil.getColumnIndexOrThrow(_cursor, "isAddNotebook");
          final List<WordStateDbEntity> _result = new ArrayList<WordStateDbEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final WordStateDbEntity _item;
            _item = new WordStateDbEntity();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfWordEntity)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfWordEntity);
            }
            _item.setWordEntity(WordEntityConverters.toWordEntity(_tmp));
            final String _tmpWordStr;
            if (_cursor.isNull(_cursorIndexOfWordStr)) {
              _tmpWordStr = null;
            } else {
              _tmpWordStr = _cursor.getString(_cursorIndexOfWordStr);
            }
            _item.setWordStr(_tmpWordStr);
            final String _tmpWordLevel;
            if (_cursor.isNull(_cursorIndexOfWordLevel)) {
              _tmpWordLevel = null;
            } else {
              _tmpWordLevel = _cursor.getString(_cursorIndexOfWordLevel);
            }
            _item.setWordLevel(_tmpWordLevel);
            final boolean _tmpIsMastered;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsMastered);
            _tmpIsMastered = _tmp_1 != 0;
            _item.setMastered(_tmpIsMastered);
            final boolean _tmpIsReview;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsReview);
            _tmpIsReview = _tmp_2 != 0;
            _item.setReview(_tmpIsReview);
            final boolean _tmpIsAddNotebook;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsAddNotebook);
            _tmpIsAddNotebook = _tmp_3 != 0;
            _item.setAddNotebook(_tmpIsAddNotebook);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Lists no type converters that the database must supply for this DAO, since
  // WordEntityConverters is called through its static methods directly.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
