/*
 * Room-backed implementation of the vocabulary book queries. The constructor prepares one SQL
 * holder for each write. Each method then binds its arguments, runs the statement and maps rows
 * back into VocabularyBookDbEntity objects. Every write runs inside a transaction that is marked
 * successful only after the statement returns, so a thrown error rolls the write back. The Single
 * methods do nothing until subscribed and run on the subscribing thread, while the two int updates
 * run at once on the caller's thread. The LiveData and Flow reads name the table, so Room reruns
 * them after writes to it.
 */
package com.sollevo.en.grammar.jetpack.room.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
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

import com.sollevo.en.grammar.jetpack.main.entity.VocabularyBookDbEntity;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class VocabularyBookDao_Impl implements VocabularyBookDao {
  // The database that every adapter, shared statement, transaction and query in this class runs
  // against; the constructor builds all of them on it.
  private final RoomDatabase __db;

  // Builds and binds the INSERT OR REPLACE statement that insert runs.
  private final EntityInsertionAdapter<VocabularyBookDbEntity> __insertionAdapterOfVocabularyBookDbEntity;

  // Builds and binds the per-entity UPDATE that update runs; its handle call returns the number of
  // rows changed.
  private final EntityDeletionOrUpdateAdapter<VocabularyBookDbEntity> __updateAdapterOfVocabularyBookDbEntity;

  // A SharedSQLiteStatement keeps one compiled statement that acquire hands out and release gives
  // back, so repeated calls reuse it instead of compiling the SQL again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByWord;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfUpdateLearnStatusByWord;

  private final SharedSQLiteStatement __preparedStmtOfUpdateNoteByWord;

  public VocabularyBookDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVocabularyBookDbEntity = new EntityInsertionAdapter<VocabularyBookDbEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The column order here fixes the bind indexes below: 1 is word, 2 is createdAt, 3 is
        // learnStatus and 4 is note.
        return "INSERT OR REPLACE INTO `vocabulary_book_table` (`word`,`createdAt`,`learnStatus`,`note`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          final VocabularyBookDbEntity entity) {
        // There is no null branch here, unlike the query methods below, so the entity's word and
        // note go straight to bindString.
        statement.bindString(1, entity.getWord());
        statement.bindLong(2, entity.getCreatedAt());
        statement.bindLong(3, entity.getLearnStatus());
        statement.bindString(4, entity.getNote());
      }
    };
    this.__updateAdapterOfVocabularyBookDbEntity = new EntityDeletionOrUpdateAdapter<VocabularyBookDbEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The same word is bound into both the SET list and the WHERE clause. The entity's word
        // therefore picks the row and is written back unchanged, so update can't rename a word. A
        // word that isn't stored changes 0 rows. OR ABORT undoes this statement and throws on a
        // constraint failure.
        return "UPDATE OR ABORT `vocabulary_book_table` SET `word` = ?,`createdAt` = ?,`learnStatus` = ?,`note` = ? WHERE `word` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          final VocabularyBookDbEntity entity) {
        statement.bindString(1, entity.getWord());
        statement.bindLong(2, entity.getCreatedAt());
        statement.bindLong(3, entity.getLearnStatus());
        statement.bindString(4, entity.getNote());
        // Index 5 is the WHERE word, the same value bound at index 1.
        statement.bindString(5, entity.getWord());
      }
    };
    this.__preparedStmtOfDeleteByWord = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM vocabulary_book_table WHERE word = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM vocabulary_book_table";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateLearnStatusByWord = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE vocabulary_book_table SET learnStatus = ? WHERE word = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateNoteByWord = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE vocabulary_book_table SET note = ? WHERE word = ?";
        return _query;
      }
    };
  }

  @Override
  public Single<Long> insert(final VocabularyBookDbEntity word) {
    return Single.fromCallable(new Callable<Long>() {
      @Override
      @Nullable
      public Long call() throws Exception {
        // The transaction opens before the insert and is marked successful only after
        // insertAndReturnId returns. An exception therefore reaches endTransaction unmarked, and
        // the insert is rolled back.
        __db.beginTransaction();
        try {
          // insertAndReturnId gives the SQLite row id of the row just written, which the Single
          // emits.
          final Long _result = __insertionAdapterOfVocabularyBookDbEntity.insertAndReturnId(word);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<Integer> update(final VocabularyBookDbEntity word) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns how many rows the UPDATE changed, for example 0 when no row has the
          // entity's word.
          final int _total = __updateAdapterOfVocabularyBookDbEntity.handle(word);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<Integer> deleteByWord(final String word) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        // The statement is acquired inside the callable, so nothing is held until the Single is
        // subscribed. The outer finally releases it even if the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByWord.acquire();
        int _argIndex = 1;
        // A null word binds SQL NULL. Since word = NULL is never true in SQL, such a call deletes
        // 0 rows.
        if (word == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, word);
        }
        try {
          __db.beginTransaction();
          try {
            // executeUpdateDelete returns the number of rows the DELETE removed.
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteByWord.release(_stmt);
        }
      }
    });
  }

  @Override
  public Single<Integer> deleteAll() {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        // This follows the same acquire, transaction and release order as deleteByWord, with
        // nothing to bind. The count is the number of rows the table held, 0 when it was already
        // empty.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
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
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    });
  }

  @Override
  public int updateLearnStatusByWord(final String word, final int learnStatus) {
    // Room's guard against running this blocking write from inside a suspending coroutine
    // transaction.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLearnStatusByWord.acquire();
    int _argIndex = 1;
    // Binds follow the SQL, not the method signature: learnStatus fills placeholder 1 (SET) and
    // word fills placeholder 2 (WHERE).
    _stmt.bindLong(_argIndex, learnStatus);
    _argIndex = 2;
    // As in deleteByWord, a null word matches no row, so the method returns 0.
    if (word == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, word);
    }
    try {
      __db.beginTransaction();
      try {
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateLearnStatusByWord.release(_stmt);
    }
  }

  @Override
  public int updateNoteByWord(final String word, final String note) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateNoteByWord.acquire();
    int _argIndex = 1;
    // A null note is stored as SQL NULL, which clears the note, whereas a null word matches no
    // row.
    if (note == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, note);
    }
    _argIndex = 2;
    if (word == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, word);
    }
    try {
      __db.beginTransaction();
      try {
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateNoteByWord.release(_stmt);
    }
  }

  @Override
  public Single<VocabularyBookDbEntity> getByWord(final String word) {
    final String _sql = "SELECT * FROM vocabulary_book_table WHERE word = ? LIMIT 1";
    // The pooled query, with one argument slot, is taken and bound when getByWord is called,
    // before the Single exists. It goes back to the pool only in finalize, so every subscription
    // reruns it with the same word.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (word == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, word);
    }
    return RxRoom.createSingle(new Callable<VocabularyBookDbEntity>() {
      @Override
      @Nullable
      public VocabularyBookDbEntity call() throws Exception {
        // false asks for the cursor as it is, without copying it into memory, and null passes no
        // cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, so the column order of SELECT * doesn't matter, and a
          // missing column throws instead of reading the wrong one.
          final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfLearnStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "learnStatus");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final VocabularyBookDbEntity _result;
          // LIMIT 1 allows at most one row, so moveToFirst is false only when the word isn't
          // stored. The null result then becomes the exception below, which the Single delivers as
          // an error.
          if (_cursor.moveToFirst()) {
            _result = new VocabularyBookDbEntity();
            _result.setWord(_cursor.getString(_cursorIndexOfWord));
            _result.setCreatedAt(_cursor.getLong(_cursorIndexOfCreatedAt));
            _result.setLearnStatus(_cursor.getInt(_cursorIndexOfLearnStatus));
            _result.setNote(_cursor.getString(_cursorIndexOfNote));
          } else {
            _result = null;
          }
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled query only when this callable is garbage-collected, not after each run,
      // because the same bound query serves every subscription.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<VocabularyBookDbEntity>> getAllWords() {
    final String _sql = "SELECT * FROM vocabulary_book_table ORDER BY createdAt DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Naming vocabulary_book_table makes Room rerun the callable after writes to that table while
    // the LiveData is observed; false means the read is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"vocabulary_book_table"}, false, new Callable<List<VocabularyBookDbEntity>>() {
      @Override
      @Nullable
      public List<VocabularyBookDbEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfLearnStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "learnStatus");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          // The list is sized from the row count up front, and an empty table gives an empty list,
          // not null.
          final List<VocabularyBookDbEntity> _result = new ArrayList<VocabularyBookDbEntity>(_cursor.getCount());
          // The cursor starts before the first row, so the loop adds rows in the query's
          // descending createdAt order.
          while(_cursor.moveToNext()) {
            final VocabularyBookDbEntity _item;
            _item = new VocabularyBookDbEntity();
            _item.setWord(_cursor.getString(_cursorIndexOfWord));
            _item.setCreatedAt(_cursor.getLong(_cursorIndexOfCreatedAt));
            _item.setLearnStatus(_cursor.getInt(_cursorIndexOfLearnStatus));
            _item.setNote(_cursor.getString(_cursorIndexOfNote));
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
  public Flow<List<VocabularyBookDbEntity>> getAllWordsFlow() {
    final String _sql = "SELECT * FROM vocabulary_book_table ORDER BY createdAt DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Same read as getAllWords, delivered as a Flow: createFlow runs the callable when the Flow is
    // collected and again after each change recorded on the table, without a transaction (false).
    return CoroutinesRoom.createFlow(__db, false, new String[]{"vocabulary_book_table"}, new Callable<List<VocabularyBookDbEntity>>() {
      @Override
      @NonNull
      public List<VocabularyBookDbEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfLearnStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "learnStatus");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final List<VocabularyBookDbEntity> _result = new ArrayList<VocabularyBookDbEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final VocabularyBookDbEntity _item;
            _item = new VocabularyBookDbEntity();
            _item.setWord(_cursor.getString(_cursorIndexOfWord));
            _item.setCreatedAt(_cursor.getLong(_cursorIndexOfCreatedAt));
            _item.setLearnStatus(_cursor.getInt(_cursorIndexOfLearnStatus));
            _item.setNote(_cursor.getString(_cursorIndexOfNote));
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

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, because each column maps straight to a String, long or int
    // field.
    return Collections.emptyList();
  }
}
