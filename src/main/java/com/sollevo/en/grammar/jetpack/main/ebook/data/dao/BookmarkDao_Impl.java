/*
 * Stores reading bookmarks in the ebook_bookmark table through Room and hands every call back as
 * an RxJava Single or, for observeByBook, a coroutine Flow. Nothing touches the database until the
 * returned Single is subscribed or the Flow is collected. The write methods each run inside their
 * own transaction, using adapters and a shared statement built once in the constructor. The read
 * methods bind their arguments into a pooled query when they are called, and turn each cursor row
 * into a BookmarkEntity with the same column-by-column mapping.
 */
package com.sollevo.en.grammar.jetpack.main.ebook.data.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

import com.sollevo.en.grammar.jetpack.main.ebook.data.entity.BookmarkEntity;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BookmarkDao_Impl implements BookmarkDao {
  // The database that every adapter, shared statement and query in this class runs against.
  private final RoomDatabase __db;

  // Serves insert; its SQL uses INSERT OR REPLACE, so a conflicting row is overwritten rather than
  // failing the insert.
  private final EntityInsertionAdapter<BookmarkEntity> __insertionAdapterOfBookmarkEntity;

  private final EntityDeletionOrUpdateAdapter<BookmarkEntity> __deletionAdapterOfBookmarkEntity;

  // One reusable DELETE statement for deleteById; callers must acquire it and release it after
  // each use.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public BookmarkDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBookmarkEntity = new EntityInsertionAdapter<BookmarkEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite picks a new row id: an entity with id
        // 0 becomes a new row, while one with id 5 replaces row 5.
        return "INSERT OR REPLACE INTO `ebook_bookmark` (`id`,`book_key`,`locator_json`,`chapter_title`,`progression`,`created_at`,`updated_at`,`bmob_object_id`,`sync_status`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          final BookmarkEntity entity) {
        // Indexes 1 to 9 follow the column list of the INSERT above; reordering either side shifts
        // values into the wrong columns.
        statement.bindLong(1, entity.id);
        if (entity.bookKey == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.bookKey);
        }
        if (entity.locatorJson == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.locatorJson);
        }
        if (entity.chapterTitle == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.chapterTitle);
        }
        // progression, createdAt, updatedAt and syncStatus are bound without a null check, so they
        // are always stored as numbers.
        statement.bindDouble(5, entity.progression);
        statement.bindLong(6, entity.createdAt);
        statement.bindLong(7, entity.updatedAt);
        if (entity.bmobObjectId == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.bmobObjectId);
        }
        statement.bindLong(9, entity.syncStatus);
      }
    };
    this.__deletionAdapterOfBookmarkEntity = new EntityDeletionOrUpdateAdapter<BookmarkEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Only the primary key decides which row goes; the entity's other fields play no part in
        // the match.
        return "DELETE FROM `ebook_bookmark` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          final BookmarkEntity entity) {
        statement.bindLong(1, entity.id);
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The same delete as the adapter above, but driven by a bare id, so callers need no
        // entity.
        final String _query = "DELETE FROM ebook_bookmark WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public Single<Long> insert(final BookmarkEntity bookmark) {
    // fromCallable defers the insert until subscription, and each new subscription runs the insert
    // again.
    return Single.fromCallable(new Callable<Long>() {
      @Override
      @Nullable
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns the row id of the written row, which tells the caller the id SQLite assigned
          // when the entity's id was 0.
          final Long _result = __insertionAdapterOfBookmarkEntity.insertAndReturnId(bookmark);
          // Marking success before endTransaction commits the write; if insertAndReturnId throws,
          // this line is skipped and endTransaction rolls back.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<Integer> delete(final BookmarkEntity bookmark) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns how many rows were deleted: 1 when the id existed, 0 when it did not.
          final int _total = __deletionAdapterOfBookmarkEntity.handle(bookmark);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<Integer> deleteById(final long id) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        // The id is bound before the transaction starts. The outer finally returns the statement
        // to its pool even if the transaction throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        try {
          __db.beginTransaction();
          try {
            // The number of rows removed, 0 when no bookmark had this id.
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteById.release(_stmt);
        }
      }
    });
  }

  @Override
  public Single<List<BookmarkEntity>> getByBook(final String bookKey) {
    final String _sql = "SELECT * FROM ebook_bookmark WHERE book_key = ? ORDER BY progression ASC";
    // The query is taken from Room's pool and bound now, when getByBook is called, not when the
    // Single is subscribed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null key is bound as SQL NULL; book_key = NULL is never true in SQL, so the list comes
    // back empty.
    if (bookKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bookKey);
    }
    return RxRoom.createSingle(new Callable<List<BookmarkEntity>>() {
      @Override
      @Nullable
      public List<BookmarkEntity> call() throws Exception {
        // The two last arguments ask for no cursor copy and no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each index is looked up by name and throws if the column is absent, so a renamed
          // column fails here rather than reading the wrong data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBookKey = CursorUtil.getColumnIndexOrThrow(_cursor, "book_key");
          final int _cursorIndexOfLocatorJson = CursorUtil.getColumnIndexOrThrow(_cursor, "locator_json");
          final int _cursorIndexOfChapterTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_title");
          final int _cursorIndexOfProgression = CursorUtil.getColumnIndexOrThrow(_cursor, "progression");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfBmobObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "bmob_object_id");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_status");
          // Sized by the row count so the list does not grow while rows are added.
          final List<BookmarkEntity> _result = new ArrayList<BookmarkEntity>(_cursor.getCount());
          // Rows arrive in ascending progression. No rows yield an empty list, with no error,
          // unlike findNearby.
          while(_cursor.moveToNext()) {
            final BookmarkEntity _item;
            _item = new BookmarkEntity();
            _item.id = _cursor.getLong(_cursorIndexOfId);
            if (_cursor.isNull(_cursorIndexOfBookKey)) {
              _item.bookKey = null;
            } else {
              _item.bookKey = _cursor.getString(_cursorIndexOfBookKey);
            }
            if (_cursor.isNull(_cursorIndexOfLocatorJson)) {
              _item.locatorJson = null;
            } else {
              _item.locatorJson = _cursor.getString(_cursorIndexOfLocatorJson);
            }
            if (_cursor.isNull(_cursorIndexOfChapterTitle)) {
              _item.chapterTitle = null;
            } else {
              _item.chapterTitle = _cursor.getString(_cursorIndexOfChapterTitle);
            }
            _item.progression = _cursor.getDouble(_cursorIndexOfProgression);
            _item.createdAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            _item.updatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            if (_cursor.isNull(_cursorIndexOfBmobObjectId)) {
              _item.bmobObjectId = null;
            } else {
              _item.bmobObjectId = _cursor.getString(_cursorIndexOfBmobObjectId);
            }
            _item.syncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is handed back only when this callable is finalized, so it stays bound
      // for every subscription to the same Single.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<BookmarkEntity>> observeByBook(final String bookKey) {
    final String _sql = "SELECT * FROM ebook_bookmark WHERE book_key = ? ORDER BY progression ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (bookKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bookKey);
    }
    // createFlow reruns the callable and emits a fresh list each time the ebook_bookmark table
    // changes; false means the query is not wrapped in a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"ebook_bookmark"}, new Callable<List<BookmarkEntity>>() {
      @Override
      public List<BookmarkEntity> call() throws Exception {
        // Runs the same mapping as getByBook for every emission, reading the statement bound once
        // when observeByBook was called.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBookKey = CursorUtil.getColumnIndexOrThrow(_cursor, "book_key");
          final int _cursorIndexOfLocatorJson = CursorUtil.getColumnIndexOrThrow(_cursor, "locator_json");
          final int _cursorIndexOfChapterTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_title");
          final int _cursorIndexOfProgression = CursorUtil.getColumnIndexOrThrow(_cursor, "progression");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfBmobObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "bmob_object_id");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_status");
          final List<BookmarkEntity> _result = new ArrayList<BookmarkEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BookmarkEntity _item;
            _item = new BookmarkEntity();
            _item.id = _cursor.getLong(_cursorIndexOfId);
            if (_cursor.isNull(_cursorIndexOfBookKey)) {
              _item.bookKey = null;
            } else {
              _item.bookKey = _cursor.getString(_cursorIndexOfBookKey);
            }
            if (_cursor.isNull(_cursorIndexOfLocatorJson)) {
              _item.locatorJson = null;
            } else {
              _item.locatorJson = _cursor.getString(_cursorIndexOfLocatorJson);
            }
            if (_cursor.isNull(_cursorIndexOfChapterTitle)) {
              _item.chapterTitle = null;
            } else {
              _item.chapterTitle = _cursor.getString(_cursorIndexOfChapterTitle);
            }
            _item.progression = _cursor.getDouble(_cursorIndexOfProgression);
            _item.createdAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            _item.updatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            if (_cursor.isNull(_cursorIndexOfBmobObjectId)) {
              _item.bmobObjectId = null;
            } else {
              _item.bmobObjectId = _cursor.getString(_cursorIndexOfBmobObjectId);
            }
            _item.syncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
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
  public Single<BookmarkEntity> findNearby(final String bookKey, final double progression) {
    // Matches within 0.001 of the given progression: a stored 0.4205 matches 0.4210 (difference
    // 0.0005), but not 0.4220 (difference 0.0015). Without an ORDER BY, the query does not fix
    // which row is returned when several qualify.
    final String _sql = "SELECT * FROM ebook_bookmark WHERE book_key = ? AND ABS(progression - ?) < 0.001 LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (bookKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bookKey);
    }
    _argIndex = 2;
    // A progression equal to a stored value gives a difference of 0, which passes the test.
    _statement.bindDouble(_argIndex, progression);
    return RxRoom.createSingle(new Callable<BookmarkEntity>() {
      @Override
      @Nullable
      public BookmarkEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBookKey = CursorUtil.getColumnIndexOrThrow(_cursor, "book_key");
          final int _cursorIndexOfLocatorJson = CursorUtil.getColumnIndexOrThrow(_cursor, "locator_json");
          final int _cursorIndexOfChapterTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_title");
          final int _cursorIndexOfProgression = CursorUtil.getColumnIndexOrThrow(_cursor, "progression");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfBmobObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "bmob_object_id");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_status");
          final BookmarkEntity _result;
          // Only the first row is read, in line with LIMIT 1.
          if (_cursor.moveToFirst()) {
            _result = new BookmarkEntity();
            _result.id = _cursor.getLong(_cursorIndexOfId);
            if (_cursor.isNull(_cursorIndexOfBookKey)) {
              _result.bookKey = null;
            } else {
              _result.bookKey = _cursor.getString(_cursorIndexOfBookKey);
            }
            if (_cursor.isNull(_cursorIndexOfLocatorJson)) {
              _result.locatorJson = null;
            } else {
              _result.locatorJson = _cursor.getString(_cursorIndexOfLocatorJson);
            }
            if (_cursor.isNull(_cursorIndexOfChapterTitle)) {
              _result.chapterTitle = null;
            } else {
              _result.chapterTitle = _cursor.getString(_cursorIndexOfChapterTitle);
            }
            _result.progression = _cursor.getDouble(_cursorIndexOfProgression);
            _result.createdAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            _result.updatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            if (_cursor.isNull(_cursorIndexOfBmobObjectId)) {
              _result.bmobObjectId = null;
            } else {
              _result.bmobObjectId = _cursor.getString(_cursorIndexOfBmobObjectId);
            }
            _result.syncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
          } else {
            _result = null;
          }
          // An empty result ends the Single with EmptyResultSetException instead of a value, so
          // callers have to handle that error to learn that no bookmark is nearby.
          if(_result == null) {
            // The message carries the SQL text from the pooled query for debugging, not the bound
            // values.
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

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Every column maps to a primitive or a String, so no type converters are needed.
    return Collections.emptyList();
  }
}
