/*
 * Stores and reads AnnotationEntity objects as rows of the ebook_annotation table through a
 * RoomDatabase. The constructor builds four reusable statement holders: insert-or-replace, delete
 * by key, update by key, and delete by raw id. Each write method binds one of them and runs it
 * inside a transaction, wrapped in an RxJava Single, so nothing touches the database until the
 * Single is subscribed. Reads bind their argument into a pooled RoomSQLiteQuery up front and copy
 * each cursor row field by field into a new AnnotationEntity. getById and getByBook answer once;
 * observeByBook returns a Flow that re-runs its query whenever ebook_annotation changes.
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

import com.sollevo.en.grammar.jetpack.main.ebook.data.entity.AnnotationEntity;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AnnotationDao_Impl implements AnnotationDao {
  // Database that every statement and query here runs against; its transactions wrap each write.
  private final RoomDatabase __db;

  // Writes a whole row; because of INSERT OR REPLACE, a row that conflicts with an existing one
  // replaces it instead of failing.
  private final EntityInsertionAdapter<AnnotationEntity> __insertionAdapterOfAnnotationEntity;

  // Removes the row whose id equals the entity's id; every other field of the entity is ignored.
  private final EntityDeletionOrUpdateAdapter<AnnotationEntity> __deletionAdapterOfAnnotationEntity;

  // Rewrites all twelve columns of the row whose id equals the entity's id.
  private final EntityDeletionOrUpdateAdapter<AnnotationEntity> __updateAdapterOfAnnotationEntity;

  // Holder for the deleteById statement, acquired and released around each call so one compiled
  // statement can be reused.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public AnnotationDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAnnotationEntity = new EntityInsertionAdapter<AnnotationEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so an unsaved entity with id 0 is inserted
        // without an explicit id, while an entity with id 42 targets row 42.
        return "INSERT OR REPLACE INTO `ebook_annotation` (`id`,`book_key`,`locator_json`,`style`,`tint_color`,`excerpt_text`,`chapter_title`,`note`,`created_at`,`updated_at`,`bmob_object_id`,`sync_status`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          final AnnotationEntity entity) {
        // Parameter indexes 1 to 12 follow the column order in the INSERT text; reordering either
        // side puts values in the wrong columns.
        statement.bindLong(1, entity.id);
        // Each String field binds SQL NULL when it is null, whereas the long and int fields bind
        // directly and so are never stored as NULL.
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
        // style and tintColor are ints, widened to long for binding.
        statement.bindLong(4, entity.style);
        statement.bindLong(5, entity.tintColor);
        if (entity.excerptText == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.excerptText);
        }
        if (entity.chapterTitle == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.chapterTitle);
        }
        if (entity.note == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.note);
        }
        statement.bindLong(9, entity.createdAt);
        statement.bindLong(10, entity.updatedAt);
        if (entity.bmobObjectId == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.bmobObjectId);
        }
        statement.bindLong(12, entity.syncStatus);
      }
    };
    this.__deletionAdapterOfAnnotationEntity = new EntityDeletionOrUpdateAdapter<AnnotationEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM `ebook_annotation` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          final AnnotationEntity entity) {
        // Only the primary key is bound, so an entity whose id matches no row deletes nothing and
        // handle reports 0.
        statement.bindLong(1, entity.id);
      }
    };
    this.__updateAdapterOfAnnotationEntity = new EntityDeletionOrUpdateAdapter<AnnotationEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // UPDATE OR ABORT makes a constraint conflict abort this statement and surface as an
        // exception rather than replacing another row.
        return "UPDATE OR ABORT `ebook_annotation` SET `id` = ?,`book_key` = ?,`locator_json` = ?,`style` = ?,`tint_color` = ?,`excerpt_text` = ?,`chapter_title` = ?,`note` = ?,`created_at` = ?,`updated_at` = ?,`bmob_object_id` = ?,`sync_status` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          final AnnotationEntity entity) {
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
        statement.bindLong(4, entity.style);
        statement.bindLong(5, entity.tintColor);
        if (entity.excerptText == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.excerptText);
        }
        if (entity.chapterTitle == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.chapterTitle);
        }
        if (entity.note == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.note);
        }
        statement.bindLong(9, entity.createdAt);
        statement.bindLong(10, entity.updatedAt);
        if (entity.bmobObjectId == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.bmobObjectId);
        }
        statement.bindLong(12, entity.syncStatus);
        // Parameter 13 is the WHERE key and repeats id, so the id column is rewritten with its own
        // value; an id with no matching row updates nothing.
        statement.bindLong(13, entity.id);
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Same SQL as the deletion adapter, but keyed by a bare id so callers need no entity.
        final String _query = "DELETE FROM ebook_annotation WHERE id = ?";
        return _query;
      }
    };
  }

  // Emits the row id from insertAndReturnId; for an entity with id 0 this is the id the database
  // assigned. If the insert throws, setTransactionSuccessful is never reached, endTransaction
  // rolls back, and the Single emits the error.
  @Override
  public Single<Long> insert(final AnnotationEntity annotation) {
    return Single.fromCallable(new Callable<Long>() {
      @Override
      @Nullable
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfAnnotationEntity.insertAndReturnId(annotation);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Emits the number of rows removed, which is 0 when no row has the entity's id.
  @Override
  public Single<Integer> delete(final AnnotationEntity annotation) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          final int _total = __deletionAdapterOfAnnotationEntity.handle(annotation);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // The id is bound inside the callable after acquire, so each subscription binds its own value on
  // the statement it holds.
  @Override
  public Single<Integer> deleteById(final long id) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        try {
          __db.beginTransaction();
          try {
            // executeUpdateDelete returns the number of rows removed, so an unknown id yields 0
            // rather than an error.
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // The outer finally hands the statement back to its holder even when the delete or the
          // transaction throws.
          __preparedStmtOfDeleteById.release(_stmt);
        }
      }
    });
  }

  // The id is bound once when getById is called, not at subscription, so every subscription of the
  // returned Single reruns the same bound query.
  @Override
  public Single<AnnotationEntity> getById(final long id) {
    final String _sql = "SELECT * FROM ebook_annotation WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return RxRoom.createSingle(new Callable<AnnotationEntity>() {
      @Override
      @Nullable
      public AnnotationEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved by name once per query rather than once per row; a
          // missing column throws here before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBookKey = CursorUtil.getColumnIndexOrThrow(_cursor, "book_key");
          final int _cursorIndexOfLocatorJson = CursorUtil.getColumnIndexOrThrow(_cursor, "locator_json");
          final int _cursorIndexOfStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "style");
          final int _cursorIndexOfTintColor = CursorUtil.getColumnIndexOrThrow(_cursor, "tint_color");
          final int _cursorIndexOfExcerptText = CursorUtil.getColumnIndexOrThrow(_cursor, "excerpt_text");
          final int _cursorIndexOfChapterTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_title");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfBmobObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "bmob_object_id");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_status");
          final AnnotationEntity _result;
          // Only the first row is read; any further rows are ignored.
          if (_cursor.moveToFirst()) {
            _result = new AnnotationEntity();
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
            _result.style = _cursor.getInt(_cursorIndexOfStyle);
            _result.tintColor = _cursor.getInt(_cursorIndexOfTintColor);
            if (_cursor.isNull(_cursorIndexOfExcerptText)) {
              _result.excerptText = null;
            } else {
              _result.excerptText = _cursor.getString(_cursorIndexOfExcerptText);
            }
            if (_cursor.isNull(_cursorIndexOfChapterTitle)) {
              _result.chapterTitle = null;
            } else {
              _result.chapterTitle = _cursor.getString(_cursorIndexOfChapterTitle);
            }
            if (_cursor.isNull(_cursorIndexOfNote)) {
              _result.note = null;
            } else {
              _result.note = _cursor.getString(_cursorIndexOfNote);
            }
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
          // A missing row does not yield null: the Single fails with EmptyResultSetException
          // carrying the SQL text, so callers handle "not found" as an error.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // Closing in finally releases the cursor on every path, including the empty-result throw
          // above.
          _cursor.close();
        }
      }

      // The bound query goes back to Room's pool only when this callable is finalized, because
      // resubscribing needs it until then.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Rows come newest first by created_at. A null bookKey binds NULL, and book_key = NULL is never
  // true in SQL, so it yields an empty list, even for rows whose book_key is NULL.
  @Override
  public Single<List<AnnotationEntity>> getByBook(final String bookKey) {
    final String _sql = "SELECT * FROM ebook_annotation WHERE book_key = ? ORDER BY created_at DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (bookKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bookKey);
    }
    return RxRoom.createSingle(new Callable<List<AnnotationEntity>>() {
      @Override
      @Nullable
      public List<AnnotationEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBookKey = CursorUtil.getColumnIndexOrThrow(_cursor, "book_key");
          final int _cursorIndexOfLocatorJson = CursorUtil.getColumnIndexOrThrow(_cursor, "locator_json");
          final int _cursorIndexOfStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "style");
          final int _cursorIndexOfTintColor = CursorUtil.getColumnIndexOrThrow(_cursor, "tint_color");
          final int _cursorIndexOfExcerptText = CursorUtil.getColumnIndexOrThrow(_cursor, "excerpt_text");
          final int _cursorIndexOfChapterTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_title");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfBmobObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "bmob_object_id");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_status");
          // The list is presized to the row count; no matching rows give an empty list, not an
          // error as in getById.
          final List<AnnotationEntity> _result = new ArrayList<AnnotationEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AnnotationEntity _item;
            _item = new AnnotationEntity();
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
            _item.style = _cursor.getInt(_cursorIndexOfStyle);
            _item.tintColor = _cursor.getInt(_cursorIndexOfTintColor);
            if (_cursor.isNull(_cursorIndexOfExcerptText)) {
              _item.excerptText = null;
            } else {
              _item.excerptText = _cursor.getString(_cursorIndexOfExcerptText);
            }
            if (_cursor.isNull(_cursorIndexOfChapterTitle)) {
              _item.chapterTitle = null;
            } else {
              _item.chapterTitle = _cursor.getString(_cursorIndexOfChapterTitle);
            }
            if (_cursor.isNull(_cursorIndexOfNote)) {
              _item.note = null;
            } else {
              _item.note = _cursor.getString(_cursorIndexOfNote);
            }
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
          // The returned list is a new one on every subscription, so callers may modify it without
          // affecting later reads.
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

  // The Flow re-queries and emits the full, freshly built list each time ebook_annotation changes,
  // including changes to rows of other books.
  @Override
  public Flow<List<AnnotationEntity>> observeByBook(final String bookKey) {
    final String _sql = "SELECT * FROM ebook_annotation WHERE book_key = ? ORDER BY created_at DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (bookKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bookKey);
    }
    // false runs each query outside a transaction; the table array is what Room watches to decide
    // when to re-run the callable.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"ebook_annotation"}, new Callable<List<AnnotationEntity>>() {
      @Override
      public List<AnnotationEntity> call() throws Exception {
        // The same bound query is reused for every re-run, so the bookKey argument stays fixed for
        // the life of this Flow.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBookKey = CursorUtil.getColumnIndexOrThrow(_cursor, "book_key");
          final int _cursorIndexOfLocatorJson = CursorUtil.getColumnIndexOrThrow(_cursor, "locator_json");
          final int _cursorIndexOfStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "style");
          final int _cursorIndexOfTintColor = CursorUtil.getColumnIndexOrThrow(_cursor, "tint_color");
          final int _cursorIndexOfExcerptText = CursorUtil.getColumnIndexOrThrow(_cursor, "excerpt_text");
          final int _cursorIndexOfChapterTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_title");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfBmobObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "bmob_object_id");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_status");
          // Mapping matches getByBook field for field; a column change must be made in all three
          // readers.
          final List<AnnotationEntity> _result = new ArrayList<AnnotationEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AnnotationEntity _item;
            _item = new AnnotationEntity();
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
            _item.style = _cursor.getInt(_cursorIndexOfStyle);
            _item.tintColor = _cursor.getInt(_cursorIndexOfTintColor);
            if (_cursor.isNull(_cursorIndexOfExcerptText)) {
              _item.excerptText = null;
            } else {
              _item.excerptText = _cursor.getString(_cursorIndexOfExcerptText);
            }
            if (_cursor.isNull(_cursorIndexOfChapterTitle)) {
              _item.chapterTitle = null;
            } else {
              _item.chapterTitle = _cursor.getString(_cursorIndexOfChapterTitle);
            }
            if (_cursor.isNull(_cursorIndexOfNote)) {
              _item.note = null;
            } else {
              _item.note = _cursor.getString(_cursorIndexOfNote);
            }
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

      // Releases the pooled query once the Flow's callable is garbage-collected, after which it
      // cannot be re-run.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Emits the number of rows changed, which is 0 when no row has the entity's id; UPDATE OR ABORT
  // conflicts reach the subscriber as errors.
  @Override
  public Single<Integer> update(final AnnotationEntity annotation) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          final int _total = __updateAdapterOfAnnotationEntity.handle(annotation);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Returns an empty list because every column maps to a plain long, int or String.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
