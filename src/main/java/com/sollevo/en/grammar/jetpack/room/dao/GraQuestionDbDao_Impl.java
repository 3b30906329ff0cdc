/*
 * Stores and reads collected grammar questions in the SQLite table gra_question_db_table through a
 * Room database. Writes go through helpers built once in the constructor: an insertion adapter, an
 * update adapter keyed on id, and two reusable delete statements that each call acquires and
 * releases. Reads bind their arguments to a pooled RoomSQLiteQuery and copy each cursor row,
 * column by column, into a GraQuestionDbEntity. Work is wrapped in an RxJava Single that touches
 * the database only on subscription, or in LiveData that reruns whenever the table changes, while
 * update runs at once on the calling thread.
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

import com.sollevo.en.grammar.jetpack.grammar.entity.GraQuestionDbEntity;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class GraQuestionDbDao_Impl implements GraQuestionDbDao {
  // The database that owns connections, transactions and change tracking; every adapter and
  // statement below is created against it.
  private final RoomDatabase __db;

  // Compiles the INSERT once and reuses it; bind fills the placeholders from an entity on each
  // insert.
  private final EntityInsertionAdapter<GraQuestionDbEntity> __insertionAdapterOfGraQuestionDbEntity;

  private final EntityDeletionOrUpdateAdapter<GraQuestionDbEntity> __updateAdapterOfGraQuestionDbEntity;

  // Cached DELETE for the whole table, shared by all calls to deleteAllCollects.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllCollects;

  // Cached DELETE keyed on questionJsonStr, shared by all calls to delQuestionCollected.
  private final SharedSQLiteStatement __preparedStmtOfDelQuestionCollected;

  public GraQuestionDbDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGraQuestionDbEntity = new EntityInsertionAdapter<GraQuestionDbEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite picks the key itself, while any
        // nonzero id is written as given; OR ABORT makes a constraint clash throw instead of
        // replacing the row.
        return "INSERT OR ABORT INTO `gra_question_db_table` (`id`,`knowledgeTitle`,`questionTitle`,`questionJsonStr`,`answerId`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, final GraQuestionDbEntity value) {
        // Positions 1 to 5 follow the column list in createQuery, so adding or reordering a column
        // means changing both places together.
        stmt.bindLong(1, value.getId());
        // Nullable text fields are bound with bindNull instead of being passed to bindString,
        // which keeps a null title or JSON string stored as SQL NULL.
        if (value.getKnowledgeTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getKnowledgeTitle());
        }
        if (value.getQuestionTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getQuestionTitle());
        }
        if (value.getQuestionJsonStr() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getQuestionJsonStr());
        }
        stmt.bindLong(5, value.getAnswerId());
      }
    };
    this.__updateAdapterOfGraQuestionDbEntity = new EntityDeletionOrUpdateAdapter<GraQuestionDbEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Every column is rewritten, and the row is found by the entity's id; an entity whose id
        // is not in the table changes nothing and raises no error.
        return "UPDATE OR ABORT `gra_question_db_table` SET `id` = ?,`knowledgeTitle` = ?,`questionTitle` = ?,`questionJsonStr` = ?,`answerId` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, final GraQuestionDbEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getKnowledgeTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getKnowledgeTitle());
        }
        if (value.getQuestionTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getQuestionTitle());
        }
        if (value.getQuestionJsonStr() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getQuestionJsonStr());
        }
        stmt.bindLong(5, value.getAnswerId());
        // The sixth placeholder feeds the WHERE clause from the same getId value as position 1, so
        // this update can never move a row to a different id.
        stmt.bindLong(6, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAllCollects = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // There is no WHERE clause, so every stored question is removed.
        final String _query = "DELETE FROM gra_question_db_table";
        return _query;
      }
    };
    this.__preparedStmtOfDelQuestionCollected = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Rows match only on the whole stored JSON text, so a string that differs in whitespace or
        // field order deletes nothing.
        final String _query = "DELETE FROM gra_question_db_table WHERE questionJsonStr =  ? ";
        return _query;
      }
    };
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed because every column maps to an int or a String.
    return Collections.emptyList();
  }

  @Override
  public Single<Long> insert(final GraQuestionDbEntity itemSelect) {
    // The Callable runs only when the Single is subscribed, on whatever scheduler the caller
    // chooses; calling insert alone writes nothing.
    return Single.fromCallable(new Callable<Long>() {
      @Override
      @Nullable
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // With an id of 0, the returned value is the rowid SQLite assigned, which callers can
          // store back on the entity for later updates.
          final Long _result = __insertionAdapterOfGraQuestionDbEntity.insertAndReturnId(itemSelect);
          // Without this mark, endTransaction in the finally block rolls the insert back.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public void update(final GraQuestionDbEntity itemSelect) {
    // update is synchronous, and Room's beginTransaction rejects the main thread unless
    // main-thread queries are allowed, so callers must invoke it from a background thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle does return the number of rows changed, but it is dropped here, so the caller
      // cannot tell whether any row matched.
      __updateAdapterOfGraQuestionDbEntity.handle(itemSelect);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<Integer> deleteAllCollects() {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        // acquire hands out the cached statement, or a fresh one if another call is using it; the
        // outer finally returns it even when the transaction throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllCollects.acquire();
        try {
          __db.beginTransaction();
          try {
            // The count of deleted rows, for example 3 when three questions had been collected,
            // becomes the Single's value.
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAllCollects.release(_stmt);
        }
      }
    });
  }

  @Override
  public Single<Integer> delQuestionCollected(final String questionJsonStr) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelQuestionCollected.acquire();
        int _argIndex = 1;
        // A null argument binds SQL NULL, and since "= NULL" is never true in SQL, it deletes no
        // rows and the Single emits 0.
        if (questionJsonStr == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, questionJsonStr);
        }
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
          __preparedStmtOfDelQuestionCollected.release(_stmt);
        }
      }
    });
  }

  @Override
  public Single<GraQuestionDbEntity> getCollectedByQuestionJsonStr(final String questionJsonStr) {
    final String _sql = "SELECT * FROM gra_question_db_table WHERE questionJsonStr = ?";
    // The query object comes from Room's shared pool, sized for one argument; it is bound here
    // once, so every subscription reuses the same argument.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (questionJsonStr == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, questionJsonStr);
    }
    // createSingle runs the query on subscription and reports an empty result as an error rather
    // than as a value.
    return RxRoom.createSingle(new Callable<GraQuestionDbEntity>() {
      @Override
      @Nullable
      public GraQuestionDbEntity call() throws Exception {
        // The cursor is read directly without first copying it into memory, and no cancellation
        // signal is passed.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are located by name, so the column order of SELECT * does not matter, but a
          // missing column throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfKnowledgeTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "knowledgeTitle");
          final int _cursorIndexOfQuestionTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "questionTitle");
          final int _cursorIndexOfQuestionJsonStr = CursorUtil.getColumnIndexOrThrow(_cursor, "questionJsonStr");
          final int _cursorIndexOfAnswerId = CursorUtil.getColumnIndexOrThrow(_cursor, "answerId");
          final GraQuestionDbEntity _result;
          // Only the first matching row is used; if several rows hold the same JSON text, the rest
          // are ignored.
          if (_cursor.moveToFirst()) {
            _result = new GraQuestionDbEntity();
            _result.setId(_cursor.getInt(_cursorIndexOfId));
            final String _tmpKnowledgeTitle;
            if (_cursor.isNull(_cursorIndexOfKnowledgeTitle)) {
              _tmpKnowledgeTitle = null;
            } else {
              _tmpKnowledgeTitle = _cursor.getString(_cursorIndexOfKnowledgeTitle);
            }
            _result.setKnowledgeTitle(_tmpKnowledgeTitle);
            final String _tmpQuestionTitle;
            if (_cursor.isNull(_cursorIndexOfQuestionTitle)) {
              _tmpQuestionTitle = null;
            } else {
              _tmpQuestionTitle = _cursor.getString(_cursorIndexOfQuestionTitle);
            }
            _result.setQuestionTitle(_tmpQuestionTitle);
            final String _tmpQuestionJsonStr;
            if (_cursor.isNull(_cursorIndexOfQuestionJsonStr)) {
              _tmpQuestionJsonStr = null;
            } else {
              _tmpQuestionJsonStr = _cursor.getString(_cursorIndexOfQuestionJsonStr);
            }
            _result.setQuestionJsonStr(_tmpQuestionJsonStr);
            _result.setAnswerId(_cursor.getInt(_cursorIndexOfAnswerId));
          } else {
            _result = null;
          }
          // An RxJava Single cannot emit null, so "not collected" arrives as an
          // EmptyResultSetException that subscribers must handle.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query goes back only when this Callable is garbage-collected, not when the
      // Single completes.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<GraQuestionDbEntity>> getQuestionCollectedList() {
    final String _sql = "SELECT * FROM gra_question_db_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table name registers an observer: any write to gra_question_db_table through this
    // database reruns call and pushes a fresh list; false means the query is not wrapped in a
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"gra_question_db_table"}, false, new Callable<List<GraQuestionDbEntity>>() {
      @Override
      @Nullable
      public List<GraQuestionDbEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfKnowledgeTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "knowledgeTitle");
          final int _cursorIndexOfQuestionTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "questionTitle");
          final int _cursorIndexOfQuestionJsonStr = CursorUtil.getColumnIndexOrThrow(_cursor, "questionJsonStr");
          final int _cursorIndexOfAnswerId = CursorUtil.getColumnIndexOrThrow(_cursor, "answerId");
          // The list is sized to the row count; an empty table yields an empty list, never null.
          final List<GraQuestionDbEntity> _result = new ArrayList<GraQuestionDbEntity>(_cursor.getCount());
          // A fresh cursor sits before its first row, so the first moveToNext lands on row one and
          // the loop ends after the last.
          while (_cursor.moveToNext()) {
            final GraQuestionDbEntity _item;
            _item = new GraQuestionDbEntity();
            _item.setId(_cursor.getInt(_cursorIndexOfId));
            final String _tmpKnowledgeTitle;
            if (_cursor.isNull(_cursorIndexOfKnowledgeTitle)) {
              _tmpKnowledgeTitle = null;
            } else {
              _tmpKnowledgeTitle = _cursor.getString(_cursorIndexOfKnowledgeTitle);
            }
            _item.setKnowledgeTitle(_tmpKnowledgeTitle);
            final String _tmpQuestionTitle;
            if (_cursor.isNull(_cursorIndexOfQuestionTitle)) {
              _tmpQuestionTitle = null;
            } else {
              _tmpQuestionTitle = _cursor.getString(_cursorIndexOfQuestionTitle);
            }
            _item.setQuestionTitle(_tmpQuestionTitle);
            final String _tmpQuestionJsonStr;
            if (_cursor.isNull(_cursorIndexOfQuestionJsonStr)) {
              _tmpQuestionJsonStr = null;
            } else {
              _tmpQuestionJsonStr = _cursor.getString(_cursorIndexOfQuestionJsonStr);
            }
            _item.setQuestionJsonStr(_tmpQuestionJsonStr);
            _item.setAnswerId(_cursor.getInt(_cursorIndexOfAnswerId));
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
  public LiveData<Integer> getCollectedCount() {
    // Like the list query, this LiveData recomputes after every change to the table, so a counter
    // bound to it updates on its own.
    final String _sql = "SELECT COUNT(*) FROM gra_question_db_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"gra_question_db_table"}, false, new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT(*) returns exactly one row, 0 for an empty table, so the null results are
          // reached only if the cursor comes back empty.
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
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
  public Single<List<GraQuestionDbEntity>> getQuestionCollectedPage(final int limit,
      final int offset) {
    // Rows come newest first by rowid; with rowids 1 to 100, limit 20 and offset 40 return rowids
    // 60 down to 41, the third page, and in SQLite a negative limit means no limit.
    final String _sql = "SELECT * FROM gra_question_db_table ORDER BY rowid DESC LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The limit and offset are fixed when the method is called, so resubscribing to the same
    // Single fetches the same page.
    _statement.bindLong(_argIndex, limit);
    _argIndex = 2;
    _statement.bindLong(_argIndex, offset);
    return RxRoom.createSingle(new Callable<List<GraQuestionDbEntity>>() {
      @Override
      @Nullable
      public List<GraQuestionDbEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfKnowledgeTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "knowledgeTitle");
          final int _cursorIndexOfQuestionTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "questionTitle");
          final int _cursorIndexOfQuestionJsonStr = CursorUtil.getColumnIndexOrThrow(_cursor, "questionJsonStr");
          final int _cursorIndexOfAnswerId = CursorUtil.getColumnIndexOrThrow(_cursor, "answerId");
          final List<GraQuestionDbEntity> _result = new ArrayList<GraQuestionDbEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final GraQuestionDbEntity _item;
            _item = new GraQuestionDbEntity();
            _item.setId(_cursor.getInt(_cursorIndexOfId));
            final String _tmpKnowledgeTitle;
            if (_cursor.isNull(_cursorIndexOfKnowledgeTitle)) {
              _tmpKnowledgeTitle = null;
            } else {
              _tmpKnowledgeTitle = _cursor.getString(_cursorIndexOfKnowledgeTitle);
            }
            _item.setKnowledgeTitle(_tmpKnowledgeTitle);
            final String _tmpQuestionTitle;
            if (_cursor.isNull(_cursorIndexOfQuestionTitle)) {
              _tmpQuestionTitle = null;
            } else {
              _tmpQuestionTitle = _cursor.getString(_cursorIndexOfQuestionTitle);
            }
            _item.setQuestionTitle(_tmpQuestionTitle);
            final String _tmpQuestionJsonStr;
            if (_cursor.isNull(_cursorIndexOfQuestionJsonStr)) {
              _tmpQuestionJsonStr = null;
            } else {
              _tmpQuestionJsonStr = _cursor.getString(_cursorIndexOfQuestionJsonStr);
            }
            _item.setQuestionJsonStr(_tmpQuestionJsonStr);
            _item.setAnswerId(_cursor.getInt(_cursorIndexOfAnswerId));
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
}
