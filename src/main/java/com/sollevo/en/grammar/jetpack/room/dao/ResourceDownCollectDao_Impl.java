/*
 * Stores and reads ResourceDownCollectDbEntity rows in the SQLite table
 * resource_down_collect_table through Room, using objectId as the row key. The write methods wrap
 * their work in Single.fromCallable, so nothing runs until the Single is subscribed, and each run
 * has its own transaction on the shared RoomDatabase. Insert and update go through adapters that
 * bind 17 columns in a fixed order matching their SQL. The two deletes borrow
 * SharedSQLiteStatement objects that are acquired before each use and released after it. Reads map
 * cursor columns back onto new entities, either once per subscription through RxRoom, or again and
 * again through a LiveData that reruns the query whenever the table changes.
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

import com.sollevo.en.grammar.jetpack.star.entity.ResourceDownCollectDbEntity;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements ResourceDownCollectDao against one RoomDatabase. The adapters and statements are
 * built once in the constructor and shared by every later call, so calls on different threads use
 * the same statement objects.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ResourceDownCollectDao_Impl implements ResourceDownCollectDao {
  // Database that every statement runs against. It also supplies the transactions used by the
  // write methods and the invalidation tracker behind getAllCollects.
  private final RoomDatabase __db;

  // Binds one entity into the INSERT OR REPLACE statement. Used only by insert.
  private final EntityInsertionAdapter<ResourceDownCollectDbEntity> __insertionAdapterOfResourceDownCollectDbEntity;

  // Binds one entity into the UPDATE statement, which matches rows on objectId. Used only by
  // update.
  private final EntityDeletionOrUpdateAdapter<ResourceDownCollectDbEntity> __updateAdapterOfResourceDownCollectDbEntity;

  // Single reusable DELETE-by-key statement. It has to be acquired before binding and released
  // afterwards so later calls can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByObjectId;

  // Reusable statement that empties the whole table. Same acquire and release rule as the
  // delete-by-key statement.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Only wires the four helpers to __db. No SQL is executed while the object is being constructed.
  public ResourceDownCollectDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfResourceDownCollectDbEntity = new EntityInsertionAdapter<ResourceDownCollectDbEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Placeholder positions 1 to 17 follow this column list, and bind below must use the same
        // numbering, so a new column has to be added in both places. OR REPLACE makes an insert
        // with an existing objectId overwrite that row instead of failing.
        return "INSERT OR REPLACE INTO `resource_down_collect_table` (`objectId`,`imgUrl`,`videoUrl`,`title`,`content`,`author`,`authorIcon`,`size`,`downNum`,`baiduContent`,`kuakeContent`,`isVip`,`classify`,`isGone`,`ebookFileUrl`,`ebookClassify`,`createdAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          final ResourceDownCollectDbEntity entity) {
        // The key is bound with bindString and no null check, unlike the text columns that follow,
        // so the entity is expected to carry a non-null objectId.
        statement.bindString(1, entity.getObjectId());
        // A nullable text column stores SQL NULL when its getter returns null and the string
        // otherwise. The same pattern covers positions 2 to 8, 10, 11, 13, 15 and 16.
        if (entity.getImgUrl() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getImgUrl());
        }
        if (entity.getVideoUrl() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getVideoUrl());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getTitle());
        }
        if (entity.getContent() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getContent());
        }
        if (entity.getAuthor() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getAuthor());
        }
        if (entity.getAuthorIcon() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getAuthorIcon());
        }
        if (entity.getSize() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getSize());
        }
        // downNum is stored as an integer. For example, a count of 42 is written as 42 and read
        // back with getInt in the queries below.
        statement.bindLong(9, entity.getDownNum());
        if (entity.getBaiduContent() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getBaiduContent());
        }
        if (entity.getKuakeContent() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getKuakeContent());
        }
        // The boolean is stored as 1 or 0. The readers treat any nonzero value as true, so a
        // stored 1 reads back as isVip true.
        final int _tmpIsVip = entity.isVip() ? 1 : 0;
        statement.bindLong(12, _tmpIsVip);
        if (entity.getClassify() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getClassify());
        }
        final int _tmpIsGone = entity.isGone() ? 1 : 0;
        statement.bindLong(14, _tmpIsGone);
        if (entity.getEbookFileUrl() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getEbookFileUrl());
        }
        if (entity.getEbookClassify() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getEbookClassify());
        }
        // createdAt is the column that getAllCollects sorts on, newest first.
        statement.bindLong(17, entity.getCreatedAt());
      }
    };
    this.__updateAdapterOfResourceDownCollectDbEntity = new EntityDeletionOrUpdateAdapter<ResourceDownCollectDbEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Uses 18 placeholders: 1 to 17 carry the new values and 18 is the WHERE key. OR ABORT
        // makes a constraint violation stop the statement and raise an exception instead of
        // skipping the row.
        return "UPDATE OR ABORT `resource_down_collect_table` SET `objectId` = ?,`imgUrl` = ?,`videoUrl` = ?,`title` = ?,`content` = ?,`author` = ?,`authorIcon` = ?,`size` = ?,`downNum` = ?,`baiduContent` = ?,`kuakeContent` = ?,`isVip` = ?,`classify` = ?,`isGone` = ?,`ebookFileUrl` = ?,`ebookClassify` = ?,`createdAt` = ? WHERE `objectId` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          final ResourceDownCollectDbEntity entity) {
        statement.bindString(1, entity.getObjectId());
        if (entity.getImgUrl() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getImgUrl());
        }
        if (entity.getVideoUrl() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getVideoUrl());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getTitle());
        }
        if (entity.getContent() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getContent());
        }
        if (entity.getAuthor() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getAuthor());
        }
        if (entity.getAuthorIcon() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getAuthorIcon());
        }
        if (entity.getSize() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getSize());
        }
        statement.bindLong(9, entity.getDownNum());
        if (entity.getBaiduContent() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getBaiduContent());
        }
        if (entity.getKuakeContent() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getKuakeContent());
        }
        final int _tmpIsVip = entity.isVip() ? 1 : 0;
        statement.bindLong(12, _tmpIsVip);
        if (entity.getClassify() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getClassify());
        }
        final int _tmpIsGone = entity.isGone() ? 1 : 0;
        statement.bindLong(14, _tmpIsGone);
        if (entity.getEbookFileUrl() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getEbookFileUrl());
        }
        if (entity.getEbookClassify() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getEbookClassify());
        }
        statement.bindLong(17, entity.getCreatedAt());
        // Position 18 gets the same objectId as position 1. The row is found by the entity's own
        // key, and that key is rewritten with the same value, so it stays unchanged.
        statement.bindString(18, entity.getObjectId());
      }
    };
    this.__preparedStmtOfDeleteByObjectId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Deletes at most the rows whose objectId equals the single bound argument.
        final String _query = "DELETE FROM resource_down_collect_table WHERE objectId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Has no WHERE clause, so every row in the table is removed.
        final String _query = "DELETE FROM resource_down_collect_table";
        return _query;
      }
    };
  }

  // Emits the row id returned for the inserted row. If the insert throws, setTransactionSuccessful
  // is skipped, endTransaction in the finally rolls the transaction back, and the Single emits the
  // error.
  @Override
  public Single<Long> insert(final ResourceDownCollectDbEntity entity) {
    return Single.fromCallable(new Callable<Long>() {
      @Override
      @Nullable
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfResourceDownCollectDbEntity.insertAndReturnId(entity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Emits the number of rows changed. That number is 0 when no row has the entity's objectId, so a
  // missing row is not reported as an error.
  @Override
  public Single<Integer> update(final ResourceDownCollectDbEntity entity) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // handle binds the entity and runs the UPDATE, returning the number of affected rows,
          // for example 1 when the key exists.
          final int _total = __updateAdapterOfResourceDownCollectDbEntity.handle(entity);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Acquires the shared statement, binds the key, runs it inside a transaction, and releases it in
  // the outer finally. The statement therefore goes back to the shared slot even if the delete
  // throws.
  @Override
  public Single<Integer> deleteByObjectId(final String objectId) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByObjectId.acquire();
        int _argIndex = 1;
        // A null objectId is bound as SQL NULL. Because `objectId = NULL` is never true in SQL,
        // that call deletes 0 rows.
        if (objectId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, objectId);
        }
        try {
          __db.beginTransaction();
          try {
            // The count of deleted rows, for example 1 when the key exists and 0 otherwise.
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteByObjectId.release(_stmt);
        }
      }
    });
  }

  // Emits how many rows were removed, which is 0 for an already empty table. Uses the same
  // acquire, transaction and release nesting as deleteByObjectId.
  @Override
  public Single<Integer> deleteAll() {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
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

  // The query is built and its argument bound when this method is called, but the lookup runs on
  // each subscription. A missing row reaches the subscriber as an EmptyResultSetException error,
  // not as null.
  @Override
  public Single<ResourceDownCollectDbEntity> getByObjectId(final String objectId) {
    final String _sql = "SELECT * FROM resource_down_collect_table WHERE objectId = ? LIMIT 1";
    // Takes a pooled query with room for one argument. The same query object is reused by every
    // subscription and is returned to the pool only in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null objectId binds NULL, which matches no row, so the Single fails with
    // EmptyResultSetException.
    if (objectId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, objectId);
    }
    return RxRoom.createSingle(new Callable<ResourceDownCollectDbEntity>() {
      @Override
      @Nullable
      public ResourceDownCollectDbEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run, so the physical column order of
          // the table does not matter. A missing column makes getColumnIndexOrThrow throw.
          final int _cursorIndexOfObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "objectId");
          final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrl");
          final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoUrl");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
          final int _cursorIndexOfAuthorIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "authorIcon");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfDownNum = CursorUtil.getColumnIndexOrThrow(_cursor, "downNum");
          final int _cursorIndexOfBaiduContent = CursorUtil.getColumnIndexOrThrow(_cursor, "baiduContent");
          final int _cursorIndexOfKuakeContent = CursorUtil.getColumnIndexOrThrow(_cursor, "kuakeContent");
          final int _cursorIndexOfIsVip = CursorUtil.getColumnIndexOrThrow(_cursor, "isVip");
          final int _cursorIndexOfClassify = CursorUtil.getColumnIndexOrThrow(_cursor, "classify");
          final int _cursorIndexOfIsGone = CursorUtil.getColumnIndexOrThrow(_cursor, "isGone");
          final int _cursorIndexOfEbookFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "ebookFileUrl");
          final int _cursorIndexOfEbookClassify = CursorUtil.getColumnIndexOrThrow(_cursor, "ebookClassify");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final ResourceDownCollectDbEntity _result;
          // LIMIT 1 allows at most one row. moveToFirst is false only when the key was not found.
          if (_cursor.moveToFirst()) {
            _result = new ResourceDownCollectDbEntity();
            // objectId is read without a null check, matching the way insert and update bind it.
            _result.setObjectId(_cursor.getString(_cursorIndexOfObjectId));
            if (_cursor.isNull(_cursorIndexOfImgUrl)) {
              _result.setImgUrl(null);
            } else {
              _result.setImgUrl(_cursor.getString(_cursorIndexOfImgUrl));
            }
            if (_cursor.isNull(_cursorIndexOfVideoUrl)) {
              _result.setVideoUrl(null);
            } else {
              _result.setVideoUrl(_cursor.getString(_cursorIndexOfVideoUrl));
            }
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _result.setTitle(null);
            } else {
              _result.setTitle(_cursor.getString(_cursorIndexOfTitle));
            }
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _result.setContent(null);
            } else {
              _result.setContent(_cursor.getString(_cursorIndexOfContent));
            }
            if (_cursor.isNull(_cursorIndexOfAuthor)) {
              _result.setAuthor(null);
            } else {
              _result.setAuthor(_cursor.getString(_cursorIndexOfAuthor));
            }
            if (_cursor.isNull(_cursorIndexOfAuthorIcon)) {
              _result.setAuthorIcon(null);
            } else {
              _result.setAuthorIcon(_cursor.getString(_cursorIndexOfAuthorIcon));
            }
            if (_cursor.isNull(_cursorIndexOfSize)) {
              _result.setSize(null);
            } else {
              _result.setSize(_cursor.getString(_cursorIndexOfSize));
            }
            // downNum is read with getInt, and the value is stored with bindLong.
            _result.setDownNum(_cursor.getInt(_cursorIndexOfDownNum));
            if (_cursor.isNull(_cursorIndexOfBaiduContent)) {
              _result.setBaiduContent(null);
            } else {
              _result.setBaiduContent(_cursor.getString(_cursorIndexOfBaiduContent));
            }
            if (_cursor.isNull(_cursorIndexOfKuakeContent)) {
              _result.setKuakeContent(null);
            } else {
              _result.setKuakeContent(_cursor.getString(_cursorIndexOfKuakeContent));
            }
            // Any nonzero stored value becomes true. For example, 1 gives true and 0 gives false.
            _result.setVip(_cursor.getInt(_cursorIndexOfIsVip) != 0);
            if (_cursor.isNull(_cursorIndexOfClassify)) {
              _result.setClassify(null);
            } else {
              _result.setClassify(_cursor.getString(_cursorIndexOfClassify));
            }
            _result.setGone(_cursor.getInt(_cursorIndexOfIsGone) != 0);
            if (_cursor.isNull(_cursorIndexOfEbookFileUrl)) {
              _result.setEbookFileUrl(null);
            } else {
              _result.setEbookFileUrl(_cursor.getString(_cursorIndexOfEbookFileUrl));
            }
            if (_cursor.isNull(_cursorIndexOfEbookClassify)) {
              _result.setEbookClassify(null);
            } else {
              _result.setEbookClassify(_cursor.getString(_cursorIndexOfEbookClassify));
            }
            _result.setCreatedAt(_cursor.getLong(_cursorIndexOfCreatedAt));
          } else {
            _result = null;
          }
          // An empty result becomes an EmptyResultSetException whose message includes the SQL
          // text, so the Single errors instead of emitting null.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // Closes the cursor on every path, including the exception thrown just above.
          _cursor.close();
        }
      }

      // Returns the pooled query only when this Callable is garbage-collected, because every
      // subscription of the Single reuses the same statement.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Returns a LiveData over all rows, newest createdAt first. The invalidation tracker reruns the
  // Callable after writes that touch resource_down_collect_table, which includes every write
  // method in this class. The false argument marks the query as not needing a transaction.
  @Override
  public LiveData<List<ResourceDownCollectDbEntity>> getAllCollects() {
    final String _sql = "SELECT * FROM resource_down_collect_table ORDER BY createdAt DESC";
    // The pooled query takes no arguments. It lives as long as the LiveData's Callable and is
    // released in its finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"resource_down_collect_table"}, false, new Callable<List<ResourceDownCollectDbEntity>>() {
      @Override
      @Nullable
      public List<ResourceDownCollectDbEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "objectId");
          final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrl");
          final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoUrl");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
          final int _cursorIndexOfAuthorIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "authorIcon");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfDownNum = CursorUtil.getColumnIndexOrThrow(_cursor, "downNum");
          final int _cursorIndexOfBaiduContent = CursorUtil.getColumnIndexOrThrow(_cursor, "baiduContent");
          final int _cursorIndexOfKuakeContent = CursorUtil.getColumnIndexOrThrow(_cursor, "kuakeContent");
          final int _cursorIndexOfIsVip = CursorUtil.getColumnIndexOrThrow(_cursor, "isVip");
          final int _cursorIndexOfClassify = CursorUtil.getColumnIndexOrThrow(_cursor, "classify");
          final int _cursorIndexOfIsGone = CursorUtil.getColumnIndexOrThrow(_cursor, "isGone");
          final int _cursorIndexOfEbookFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "ebookFileUrl");
          final int _cursorIndexOfEbookClassify = CursorUtil.getColumnIndexOrThrow(_cursor, "ebookClassify");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          // The list is sized from the cursor's row count. An empty table yields an empty list,
          // never null.
          final List<ResourceDownCollectDbEntity> _result = new ArrayList<ResourceDownCollectDbEntity>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits each row once, in the
          // ORDER BY order.
          while(_cursor.moveToNext()) {
            final ResourceDownCollectDbEntity _item;
            _item = new ResourceDownCollectDbEntity();
            // Each row becomes a new entity. The null checks and the 0/1-to-boolean rule below are
            // the same as in getByObjectId.
            _item.setObjectId(_cursor.getString(_cursorIndexOfObjectId));
            if (_cursor.isNull(_cursorIndexOfImgUrl)) {
              _item.setImgUrl(null);
            } else {
              _item.setImgUrl(_cursor.getString(_cursorIndexOfImgUrl));
            }
            if (_cursor.isNull(_cursorIndexOfVideoUrl)) {
              _item.setVideoUrl(null);
            } else {
              _item.setVideoUrl(_cursor.getString(_cursorIndexOfVideoUrl));
            }
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _item.setTitle(null);
            } else {
              _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
            }
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _item.setContent(null);
            } else {
              _item.setContent(_cursor.getString(_cursorIndexOfContent));
            }
            if (_cursor.isNull(_cursorIndexOfAuthor)) {
              _item.setAuthor(null);
            } else {
              _item.setAuthor(_cursor.getString(_cursorIndexOfAuthor));
            }
            if (_cursor.isNull(_cursorIndexOfAuthorIcon)) {
              _item.setAuthorIcon(null);
            } else {
              _item.setAuthorIcon(_cursor.getString(_cursorIndexOfAuthorIcon));
            }
            if (_cursor.isNull(_cursorIndexOfSize)) {
              _item.setSize(null);
            } else {
              _item.setSize(_cursor.getString(_cursorIndexOfSize));
            }
            _item.setDownNum(_cursor.getInt(_cursorIndexOfDownNum));
            if (_cursor.isNull(_cursorIndexOfBaiduContent)) {
              _item.setBaiduContent(null);
            } else {
              _item.setBaiduContent(_cursor.getString(_cursorIndexOfBaiduContent));
            }
            if (_cursor.isNull(_cursorIndexOfKuakeContent)) {
              _item.setKuakeContent(null);
            } else {
              _item.setKuakeContent(_cursor.getString(_cursorIndexOfKuakeContent));
            }
            _item.setVip(_cursor.getInt(_cursorIndexOfIsVip) != 0);
            if (_cursor.isNull(_cursorIndexOfClassify)) {
              _item.setClassify(null);
            } else {
              _item.setClassify(_cursor.getString(_cursorIndexOfClassify));
            }
            _item.setGone(_cursor.getInt(_cursorIndexOfIsGone) != 0);
            if (_cursor.isNull(_cursorIndexOfEbookFileUrl)) {
              _item.setEbookFileUrl(null);
            } else {
              _item.setEbookFileUrl(_cursor.getString(_cursorIndexOfEbookFileUrl));
            }
            if (_cursor.isNull(_cursorIndexOfEbookClassify)) {
              _item.setEbookClassify(null);
            } else {
              _item.setEbookClassify(_cursor.getString(_cursorIndexOfEbookClassify));
            }
            _item.setCreatedAt(_cursor.getLong(_cursorIndexOfCreatedAt));
            // Rows are appended in cursor order, so the list keeps the newest-first sorting.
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

  // Returns an empty list because the mappings above use no type converters. Every column is bound
  // and read directly as a string, an integer, or a boolean stored as 0 or 1.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
