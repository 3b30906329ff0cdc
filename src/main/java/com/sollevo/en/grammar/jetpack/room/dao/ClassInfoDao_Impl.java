/*
 * Implements ClassInfoDao over a RoomDatabase by running SQL against the ClassInfoEntity table and
 * copying each entity field to or from one of its twenty columns. Inserts go through one shared
 * insertion adapter inside a transaction and are wrapped in a deferred Single. The full list and
 * the row count are LiveData that re-query whenever the table changes. A page of rows is a Single
 * whose limit and offset are bound once, when the method is called. Reads look up every column by
 * name and rebuild entities field by field, turning NULL text into null and 0/1 integers into
 * booleans.
 */
package com.sollevo.en.grammar.jetpack.room.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.sollevo.en.grammar.jetpack.courses.entity.ClassInfoEntity;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The column order in the insert statement and the placeholder indexes in bind must stay
 * identical. The queries read the same columns back by name, so a renamed column must change in
 * all three places.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ClassInfoDao_Impl implements ClassInfoDao {
  // Database that every query and transaction runs against; it also supplies the invalidation
  // tracker that drives the LiveData queries.
  private final RoomDatabase __db;

  // Built once and reused for every insert; it takes its SQL from createQuery and fills the
  // placeholders through bind for each entity.
  private final EntityInsertionAdapter<ClassInfoEntity> __insertionAdapterOfClassInfoEntity;

  // Only stores the database and builds the insertion adapter; no query runs until a returned
  // Single is subscribed or a LiveData is observed.
  public ClassInfoDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfClassInfoEntity = new EntityInsertionAdapter<ClassInfoEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The first placeholder is wrapped in nullif(?, 0), so an entity whose id is still 0 is
        // inserted with a NULL id, while any other id is written as given. OR ABORT makes a
        // constraint conflict, such as a repeated id, fail the statement with an exception instead
        // of replacing the existing row.
        return "INSERT OR ABORT INTO `ClassInfoEntity` (`id`,`classImgUrl`,`classTitle`,`classTitleLong`,`classDes`,`classType`,`classNum`,`classLevel`,`classObjectId`,`classDegree`,`classFree`,`classifyTag`,`classifyLevelTag`,`levelId`,`learnCount`,`downContent`,`chaptersJson`,`chaptersJsonTing`,`isTingClass`,`isGone`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Placeholder positions 1 to 20 follow the column list above one to one. Adding, removing or
      // reordering a column means changing both that list and every index here.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          final ClassInfoEntity value) {
        stmt.bindLong(1, value.getId());
        // Each nullable String field binds SQL NULL when it is null, so the column reads back as
        // null; the same pattern repeats for every text column below.
        if (value.getClassImgUrl() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getClassImgUrl());
        }
        if (value.getClassTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getClassTitle());
        }
        if (value.getClassTitleLong() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getClassTitleLong());
        }
        if (value.getClassDes() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getClassDes());
        }
        if (value.getClassType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getClassType());
        }
        if (value.getClassNum() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getClassNum());
        }
        if (value.getClassLevel() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getClassLevel());
        }
        if (value.getClassObjectId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getClassObjectId());
        }
        if (value.getClassDegree() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getClassDegree());
        }
        // Booleans are stored as integers, true as 1 and false as 0, which the read paths turn
        // back into booleans by testing for non-zero.
        final int _tmp;
        _tmp = value.isClassFree() ? 1 : 0;
        stmt.bindLong(11, _tmp);
        if (value.getClassifyTag() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getClassifyTag());
        }
        if (value.getClassifyLevelTag() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getClassifyLevelTag());
        }
        // levelId and learnCount are bound directly with bindLong, with no null check, unlike the
        // text fields.
        stmt.bindLong(14, value.getLevelId());
        stmt.bindLong(15, value.getLearnCount());
        if (value.getDownContent() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getDownContent());
        }
        if (value.getChaptersJson() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getChaptersJson());
        }
        if (value.getChaptersJsonTing() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getChaptersJsonTing());
        }
        final int _tmp_1;
        _tmp_1 = value.isTingClass() ? 1 : 0;
        stmt.bindLong(19, _tmp_1);
        // isTingClass and isGone fill positions 19 and 20 with the same 1/0 encoding.
        final int _tmp_2;
        _tmp_2 = value.isGone() ? 1 : 0;
        stmt.bindLong(20, _tmp_2);
      }
    };
  }

  // Lists the type converter classes this implementation depends on. It is empty because every
  // field maps to a text, integer or 0/1 column without conversion.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Nothing touches the database until the returned Single is subscribed. Each subscription runs
  // one fresh insert on the subscribing thread and emits the new row id.
  @Override
  public Single<Long> insertClassInfo(final ClassInfoEntity clInfo) {
    return Single.fromCallable(new Callable<Long>() {
      @Override
      @Nullable
      public Long call() throws Exception {
        // The transaction means a failed insert is rolled back. setTransactionSuccessful is
        // reached only when insertAndReturnId returns normally, and endTransaction in the finally
        // block then commits or rolls back to match.
        __db.beginTransaction();
        try {
          // insertAndReturnId yields the rowid of the new row. An exception from a constraint
          // conflict propagates out of call and reaches the subscriber as an error.
          final Long _result = __insertionAdapterOfClassInfoEntity.insertAndReturnId(clInfo);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Returns LiveData that runs the SELECT while it has observers. It runs again each time the
  // invalidation tracker reports a change to ClassInfoEntity, so rows inserted through
  // insertClassInfo reach observers as a fresh list.
  @Override
  public LiveData<List<ClassInfoEntity>> getAllClassInfo() {
    final String _sql = "SELECT * FROM ClassInfoEntity";
    // The statement takes no arguments and is acquired from the shared pool once per call of this
    // method. It is handed back in finalize below, not after each query, because the LiveData may
    // run the same statement many times.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"ClassInfoEntity"}, false, new Callable<List<ClassInfoEntity>>() {
      @Override
      @Nullable
      public List<ClassInfoEntity> call() throws Exception {
        // Called by the LiveData each time it refreshes; the null argument passes no cancellation
        // signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per query rather than assumed, so SELECT *
          // works whatever order the table's columns have. A missing column throws
          // IllegalArgumentException before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfClassImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "classImgUrl");
          final int _cursorIndexOfClassTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "classTitle");
          final int _cursorIndexOfClassTitleLong = CursorUtil.getColumnIndexOrThrow(_cursor, "classTitleLong");
          final int _cursorIndexOfClassDes = CursorUtil.getColumnIndexOrThrow(_cursor, "classDes");
          final int _cursorIndexOfClassType = CursorUtil.getColumnIndexOrThrow(_cursor, "classType");
          final int _cursorIndexOfClassNum = CursorUtil.getColumnIndexOrThrow(_cursor, "classNum");
          final int _cursorIndexOfClassLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "classLevel");
          final int _cursorIndexOfClassObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "classObjectId");
          final int _cursorIndexOfClassDegree = CursorUtil.getColumnIndexOrThrow(_cursor, "classDegree");
          final int _cursorIndexOfClassFree = CursorUtil.getColumnIndexOrThrow(_cursor, "classFree");
          final int _cursorIndexOfClassifyTag = CursorUtil.getColumnIndexOrThrow(_cursor, "classifyTag");
          final int _cursorIndexOfClassifyLevelTag = CursorUtil.getColumnIndexOrThrow(_cursor, "classifyLevelTag");
          final int _cursorIndexOfLevelId = CursorUtil.getColumnIndexOrThrow(_cursor, "levelId");
          final int _cursorIndexOfLearnCount = CursorUtil.getColumnIndexOrThrow(_cursor, "learnCount");
          final int _cursorIndexOfDownContent = CursorUtil.getColumnIndexOrThrow(_cursor, "downContent");
          final int _cursorIndexOfChaptersJson = CursorUtil.getColumnIndexOrThrow(_cursor, "chaptersJson");
          final int _cursorIndexOfChaptersJsonTing = CursorUtil.getColumnIndexOrThrow(_cursor, "chaptersJsonTing");
          final int _cursorIndexOfIsTingClass = CursorUtil.getColumnIndexOrThrow(_cursor, "isTingClass");
          final int _cursorIndexOfIsGone = CursorUtil.getColumnIndexOrThrow(_cursor, "isGone");
          // The list is presized to the cursor's row count; an empty table gives an empty list,
          // never null.
          final List<ClassInfoEntity> _result = new ArrayList<ClassInfoEntity>(_cursor.getCount());
          // The cursor starts before the first row, so the loop visits each row once and builds
          // one new ClassInfoEntity per row.
          while (_cursor.moveToNext()) {
            final ClassInfoEntity _item;
            _item = new ClassInfoEntity();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpClassImgUrl;
            // Text columns check isNull first so that SQL NULL becomes a null field; the same
            // check repeats for every text column.
            if (_cursor.isNull(_cursorIndexOfClassImgUrl)) {
              _tmpClassImgUrl = null;
            } else {
              _tmpClassImgUrl = _cursor.getString(_cursorIndexOfClassImgUrl);
            }
            _item.setClassImgUrl(_tmpClassImgUrl);
            final String _tmpClassTitle;
            if (_cursor.isNull(_cursorIndexOfClassTitle)) {
              _tmpClassTitle = null;
            } else {
              _tmpClassTitle = _cursor.getString(_cursorIndexOfClassTitle);
            }
            _item.setClassTitle(_tmpClassTitle);
            final String _tmpClassTitleLong;
            if (_cursor.isNull(_cursorIndexOfClassTitleLong)) {
              _tmpClassTitleLong = null;
            } else {
              _tmpClassTitleLong = _cursor.getString(_cursorIndexOfClassTitleLong);
            }
            _item.setClassTitleLong(_tmpClassTitleLong);
            final String _tmpClassDes;
            if (_cursor.isNull(_cursorIndexOfClassDes)) {
              _tmpClassDes = null;
            } else {
              _tmpClassDes = _cursor.getString(_cursorIndexOfClassDes);
            }
            _item.setClassDes(_tmpClassDes);
            final String _tmpClassType;
            if (_cursor.isNull(_cursorIndexOfClassType)) {
              _tmpClassType = null;
            } else {
              _tmpClassType = _cursor.getString(_cursorIndexOfClassType);
            }
            _item.setClassType(_tmpClassType);
            final String _tmpClassNum;
            if (_cursor.isNull(_cursorIndexOfClassNum)) {
              _tmpClassNum = null;
            } else {
              _tmpClassNum = _cursor.getString(_cursorIndexOfClassNum);
            }
            _item.setClassNum(_tmpClassNum);
            final String _tmpClassLevel;
            if (_cursor.isNull(_cursorIndexOfClassLevel)) {
              _tmpClassLevel = null;
            } else {
              _tmpClassLevel = _cursor.getString(_cursorIndexOfClassLevel);
            }
            _item.setClassLevel(_tmpClassLevel);
            final String _tmpClassObjectId;
            if (_cursor.isNull(_cursorIndexOfClassObjectId)) {
              _tmpClassObjectId = null;
            } else {
              _tmpClassObjectId = _cursor.getString(_cursorIndexOfClassObjectId);
            }
            _item.setClassObjectId(_tmpClassObjectId);
            final String _tmpClassDegree;
            if (_cursor.isNull(_cursorIndexOfClassDegree)) {
              _tmpClassDegree = null;
            } else {
              _tmpClassDegree = _cursor.getString(_cursorIndexOfClassDegree);
            }
            _item.setClassDegree(_tmpClassDegree);
            // Boolean columns treat any non-zero integer as true, so a stored 1 gives true and 0
            // gives false.
            final boolean _tmpClassFree;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfClassFree);
            _tmpClassFree = _tmp != 0;
            _item.setClassFree(_tmpClassFree);
            final String _tmpClassifyTag;
            if (_cursor.isNull(_cursorIndexOfClassifyTag)) {
              _tmpClassifyTag = null;
            } else {
              _tmpClassifyTag = _cursor.getString(_cursorIndexOfClassifyTag);
            }
            _item.setClassifyTag(_tmpClassifyTag);
            final String _tmpClassifyLevelTag;
            if (_cursor.isNull(_cursorIndexOfClassifyLevelTag)) {
              _tmpClassifyLevelTag = null;
            } else {
              _tmpClassifyLevelTag = _cursor.getString(_cursorIndexOfClassifyLevelTag);
            }
            _item.setClassifyLevelTag(_tmpClassifyLevelTag);
            // levelId and learnCount are read straight with getInt, with no isNull check, unlike
            // the text columns.
            final int _tmpLevelId;
            _tmpLevelId = _cursor.getInt(_cursorIndexOfLevelId);
            _item.setLevelId(_tmpLevelId);
            final int _tmpLearnCount;
            _tmpLearnCount = _cursor.getInt(_cursorIndexOfLearnCount);
            _item.setLearnCount(_tmpLearnCount);
            final String _tmpDownContent;
            if (_cursor.isNull(_cursorIndexOfDownContent)) {
              _tmpDownContent = null;
            } else {
              _tmpDownContent = _cursor.getString(_cursorIndexOfDownContent);
            }
            _item.setDownContent(_tmpDownContent);
            final String _tmpChaptersJson;
            if (_cursor.isNull(_cursorIndexOfChaptersJson)) {
              _tmpChaptersJson = null;
            } else {
              _tmpChaptersJson = _cursor.getString(_cursorIndexOfChaptersJson);
            }
            _item.setChaptersJson(_tmpChaptersJson);
            final String _tmpChaptersJsonTing;
            if (_cursor.isNull(_cursorIndexOfChaptersJsonTing)) {
              _tmpChaptersJsonTing = null;
            } else {
              _tmpChaptersJsonTing = _cursor.getString(_cursorIndexOfChaptersJsonTing);
            }
            _item.setChaptersJsonTing(_tmpChaptersJsonTing);
            final boolean _tmpIsTingClass;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsTingClass);
            _tmpIsTingClass = _tmp_1 != 0;
            _item.setTingClass(_tmpIsTingClass);
            final boolean _tmpIsGone;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsGone);
            _tmpIsGone = _tmp_2 != 0;
            _item.setGone(_tmpIsGone);
            // Each entity is fully populated before it is added. With no ORDER BY, the list
            // follows whatever row order SQLite returns.
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when a column lookup or a read throws.
          _cursor.close();
        }
      }

      // Returns the pooled statement to RoomSQLiteQuery only once this callable is garbage
      // collected, which cannot happen while the LiveData holding it is still referenced.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Emits the table's row count and emits it again after each change to ClassInfoEntity; an empty
  // table gives 0.
  @Override
  public LiveData<Integer> getClassInfoCount() {
    final String _sql = "SELECT COUNT(*) FROM ClassInfoEntity";
    // A no-argument pooled statement, released in finalize like the one in getAllClassInfo.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"ClassInfoEntity"}, false, new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT(*) always produces exactly one non-NULL row, so observers receive the count. The
          // null results below apply only if the cursor has no row or a NULL in its first column.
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

  // Returns one page of rows, highest rowid first. Limit and offset are bound when this method is
  // called, so a different page needs a new call and a new Single.
  @Override
  public Single<List<ClassInfoEntity>> getClassInfoPage(final int limit, final int offset) {
    // Ordering by rowid DESC puts the highest rowid first. With limit 10 and offset 20, the query
    // skips the top 20 rows and returns rows 21 to 30 in that order. In SQLite a negative limit
    // means no limit.
    final String _sql = "SELECT * FROM ClassInfoEntity ORDER BY rowid DESC LIMIT ? OFFSET ?";
    // Two placeholders: position 1 holds the limit and position 2 the offset, matching their order
    // in the SQL text.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The values are captured as passed in; a later call builds and binds its own statement.
    _statement.bindLong(_argIndex, limit);
    _argIndex = 2;
    _statement.bindLong(_argIndex, offset);
    // RxRoom.createSingle defers the query until subscription and runs call once per subscriber,
    // reusing the already bound statement. A page past the end of the table emits an empty list.
    return RxRoom.createSingle(new Callable<List<ClassInfoEntity>>() {
      @Override
      @Nullable
      public List<ClassInfoEntity> call() throws Exception {
        // Unlike the LiveData queries, this reads the table once per subscription and does not
        // follow later changes.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Uses the same by-name column lookup and row mapping as getAllClassInfo, so a change to
          // one mapping must be made in both.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfClassImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "classImgUrl");
          final int _cursorIndexOfClassTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "classTitle");
          final int _cursorIndexOfClassTitleLong = CursorUtil.getColumnIndexOrThrow(_cursor, "classTitleLong");
          final int _cursorIndexOfClassDes = CursorUtil.getColumnIndexOrThrow(_cursor, "classDes");
          final int _cursorIndexOfClassType = CursorUtil.getColumnIndexOrThrow(_cursor, "classType");
          final int _cursorIndexOfClassNum = CursorUtil.getColumnIndexOrThrow(_cursor, "classNum");
          final int _cursorIndexOfClassLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "classLevel");
          final int _cursorIndexOfClassObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "classObjectId");
          final int _cursorIndexOfClassDegree = CursorUtil.getColumnIndexOrThrow(_cursor, "classDegree");
          final int _cursorIndexOfClassFree = CursorUtil.getColumnIndexOrThrow(_cursor, "classFree");
          final int _cursorIndexOfClassifyTag = CursorUtil.getColumnIndexOrThrow(_cursor, "classifyTag");
          final int _cursorIndexOfClassifyLevelTag = CursorUtil.getColumnIndexOrThrow(_cursor, "classifyLevelTag");
          final int _cursorIndexOfLevelId = CursorUtil.getColumnIndexOrThrow(_cursor, "levelId");
          final int _cursorIndexOfLearnCount = CursorUtil.getColumnIndexOrThrow(_cursor, "learnCount");
          final int _cursorIndexOfDownContent = CursorUtil.getColumnIndexOrThrow(_cursor, "downContent");
          final int _cursorIndexOfChaptersJson = CursorUtil.getColumnIndexOrThrow(_cursor, "chaptersJson");
          final int _cursorIndexOfChaptersJsonTing = CursorUtil.getColumnIndexOrThrow(_cursor, "chaptersJsonTing");
          final int _cursorIndexOfIsTingClass = CursorUtil.getColumnIndexOrThrow(_cursor, "isTingClass");
          final int _cursorIndexOfIsGone = CursorUtil.getColumnIndexOrThrow(_cursor, "isGone");
          final List<ClassInfoEntity> _result = new ArrayList<ClassInfoEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ClassInfoEntity _item;
            _item = new ClassInfoEntity();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpClassImgUrl;
            if (_cursor.isNull(_cursorIndexOfClassImgUrl)) {
              _tmpClassImgUrl = null;
            } else {
              _tmpClassImgUrl = _cursor.getString(_cursorIndexOfClassImgUrl);
            }
            _item.setClassImgUrl(_tmpClassImgUrl);
            final String _tmpClassTitle;
            if (_cursor.isNull(_cursorIndexOfClassTitle)) {
              _tmpClassTitle = null;
            } else {
              _tmpClassTitle = _cursor.getString(_cursorIndexOfClassTitle);
            }
            _item.setClassTitle(_tmpClassTitle);
            final String _tmpClassTitleLong;
            if (_cursor.isNull(_cursorIndexOfClassTitleLong)) {
              _tmpClassTitleLong = null;
            } else {
              _tmpClassTitleLong = _cursor.getString(_cursorIndexOfClassTitleLong);
            }
            _item.setClassTitleLong(_tmpClassTitleLong);
            final String _tmpClassDes;
            if (_cursor.isNull(_cursorIndexOfClassDes)) {
              _tmpClassDes = null;
            } else {
              _tmpClassDes = _cursor.getString(_cursorIndexOfClassDes);
            }
            _item.setClassDes(_tmpClassDes);
            final String _tmpClassType;
            if (_cursor.isNull(_cursorIndexOfClassType)) {
              _tmpClassType = null;
            } else {
              _tmpClassType = _cursor.getString(_cursorIndexOfClassType);
            }
            _item.setClassType(_tmpClassType);
            final String _tmpClassNum;
            if (_cursor.isNull(_cursorIndexOfClassNum)) {
              _tmpClassNum = null;
            } else {
              _tmpClassNum = _cursor.getString(_cursorIndexOfClassNum);
            }
            _item.setClassNum(_tmpClassNum);
            final String _tmpClassLevel;
            if (_cursor.isNull(_cursorIndexOfClassLevel)) {
              _tmpClassLevel = null;
            } else {
              _tmpClassLevel = _cursor.getString(_cursorIndexOfClassLevel);
            }
            _item.setClassLevel(_tmpClassLevel);
            final String _tmpClassObjectId;
            if (_cursor.isNull(_cursorIndexOfClassObjectId)) {
              _tmpClassObjectId = null;
            } else {
              _tmpClassObjectId = _cursor.getString(_cursorIndexOfClassObjectId);
            }
            _item.setClassObjectId(_tmpClassObjectId);
            final String _tmpClassDegree;
            if (_cursor.isNull(_cursorIndexOfClassDegree)) {
              _tmpClassDegree = null;
            } else {
              _tmpClassDegree = _cursor.getString(_cursorIndexOfClassDegree);
            }
            _item.setClassDegree(_tmpClassDegree);
            final boolean _tmpClassFree;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfClassFree);
            _tmpClassFree = _tmp != 0;
            _item.setClassFree(_tmpClassFree);
            final String _tmpClassifyTag;
            if (_cursor.isNull(_cursorIndexOfClassifyTag)) {
              _tmpClassifyTag = null;
            } else {
              _tmpClassifyTag = _cursor.getString(_cursorIndexOfClassifyTag);
            }
            _item.setClassifyTag(_tmpClassifyTag);
            final String _tmpClassifyLevelTag;
            if (_cursor.isNull(_cursorIndexOfClassifyLevelTag)) {
              _tmpClassifyLevelTag = null;
            } else {
              _tmpClassifyLevelTag = _cursor.getString(_cursorIndexOfClassifyLevelTag);
            }
            _item.setClassifyLevelTag(_tmpClassifyLevelTag);
            final int _tmpLevelId;
            _tmpLevelId = _cursor.getInt(_cursorIndexOfLevelId);
            _item.setLevelId(_tmpLevelId);
            final int _tmpLearnCount;
            _tmpLearnCount = _cursor.getInt(_cursorIndexOfLearnCount);
            _item.setLearnCount(_tmpLearnCount);
            final String _tmpDownContent;
            if (_cursor.isNull(_cursorIndexOfDownContent)) {
              _tmpDownContent = null;
            } else {
              _tmpDownContent = _cursor.getString(_cursorIndexOfDownContent);
            }
            _item.setDownContent(_tmpDownContent);
            final String _tmpChaptersJson;
            if (_cursor.isNull(_cursorIndexOfChaptersJson)) {
              _tmpChaptersJson = null;
            } else {
              _tmpChaptersJson = _cursor.getString(_cursorIndexOfChaptersJson);
            }
            _item.setChaptersJson(_tmpChaptersJson);
            final String _tmpChaptersJsonTing;
            if (_cursor.isNull(_cursorIndexOfChaptersJsonTing)) {
              _tmpChaptersJsonTing = null;
            } else {
              _tmpChaptersJsonTing = _cursor.getString(_cursorIndexOfChaptersJsonTing);
            }
            _item.setChaptersJsonTing(_tmpChaptersJsonTing);
            final boolean _tmpIsTingClass;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsTingClass);
            _tmpIsTingClass = _tmp_1 != 0;
            _item.setTingClass(_tmpIsTingClass);
            final boolean _tmpIsGone;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsGone);
            _tmpIsGone = _tmp_2 != 0;
            _item.setGone(_tmpIsGone);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed after each read, but the bound statement stays held until
          // finalize.
          _cursor.close();
        }
      }

      // Returns the two-argument statement to the pool only when this callable is collected.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }
}
