/*
 * Implements the abstract Room database for eight tables: it builds the SQLite open helper, tells
 * the invalidation tracker which tables to watch, and hands out one lazily built DAO per getter.
 * Room calls createOpenHelper once, and the file is opened later, on the first request for a
 * readable or writable database. At that point the RoomOpenHelper callback runs the delegate
 * below. A fresh file goes through createAllTables and then onCreate. A version change runs
 * migrations between onPreMigrate and onPostMigrate and then checks the result with
 * onValidateSchema. Every open ends in onOpen, which stores the connection and starts table
 * tracking. The DAO getters all lock on this instance, and clearAllTables empties the same eight
 * tables that the tracker and the drop step list.
 */
package com.sollevo.en.grammar.jetpack.room.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.sollevo.en.grammar.jetpack.main.ebook.data.dao.AnnotationDao;
import com.sollevo.en.grammar.jetpack.main.ebook.data.dao.AnnotationDao_Impl;
import com.sollevo.en.grammar.jetpack.main.ebook.data.dao.BookmarkDao;
import com.sollevo.en.grammar.jetpack.main.ebook.data.dao.BookmarkDao_Impl;
import com.sollevo.en.grammar.jetpack.room.dao.ClassInfoDao;
import com.sollevo.en.grammar.jetpack.room.dao.ClassInfoDao_Impl;
import com.sollevo.en.grammar.jetpack.room.dao.GraQuestionDbDao;
import com.sollevo.en.grammar.jetpack.room.dao.GraQuestionDbDao_Impl;
import com.sollevo.en.grammar.jetpack.room.dao.ResourceCollectDao;
import com.sollevo.en.grammar.jetpack.room.dao.ResourceCollectDao_Impl;
import com.sollevo.en.grammar.jetpack.room.dao.ResourceDownCollectDao;
import com.sollevo.en.grammar.jetpack.room.dao.ResourceDownCollectDao_Impl;
import com.sollevo.en.grammar.jetpack.room.dao.VocabularyBookDao;
import com.sollevo.en.grammar.jetpack.room.dao.VocabularyBookDao_Impl;
import com.sollevo.en.grammar.jetpack.room.dao.WordStateDbDao;
import com.sollevo.en.grammar.jetpack.room.dao.WordStateDbDao_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The DAO fields below start out null and are filled on first use. The database instance owns them
 * and passes itself to each DAO constructor.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class EnDataBase_Impl extends EnDataBase {
  // Marked volatile so the unlocked read in its getter sees a fully built DAO once another thread
  // has published it inside the synchronized block. The seven fields that follow follow the same
  // rule.
  private volatile ClassInfoDao _classInfoDao;

  private volatile GraQuestionDbDao _graQuestionDbDao;

  private volatile WordStateDbDao _wordStateDbDao;

  private volatile AnnotationDao _annotationDao;

  private volatile BookmarkDao _bookmarkDao;

  private volatile ResourceCollectDao _resourceCollectDao;

  private volatile ResourceDownCollectDao _resourceDownCollectDao;

  private volatile VocabularyBookDao _vocabularyBookDao;

  // Wraps the schema delegate in a RoomOpenHelper and returns the helper made by the configured
  // factory. No SQL runs here; the delegate methods run only when the helper first opens the file.
  @Override
  @NonNull
  public SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The 16 passed to the delegate is the schema version. The two trailing strings are the
    // identity hash and its legacy form, which RoomOpenHelper compares with the hash stored in the
    // file to spot a schema that changed without a version bump.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(16) {
      // Runs only for a file that has no schema yet. Every statement uses IF NOT EXISTS, so a
      // partial earlier run does not make a repeat call fail. Column types and nullability here
      // must match onValidateSchema exactly, or the next open reports a mismatch.
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Columns declared INTEGER NOT NULL hold primitive fields. Text columns are nullable.
        // AUTOINCREMENT means deleted ids are never handed out again, because SQLite keeps the
        // highest id ever used in its sequence table.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ClassInfoEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `classImgUrl` TEXT, `classTitle` TEXT, `classTitleLong` TEXT, `classDes` TEXT, `classType` TEXT, `classNum` TEXT, `classLevel` TEXT, `classObjectId` TEXT, `classDegree` TEXT, `classFree` INTEGER NOT NULL, `classifyTag` TEXT, `classifyLevelTag` TEXT, `levelId` INTEGER NOT NULL, `learnCount` INTEGER NOT NULL, `downContent` TEXT, `chaptersJson` TEXT, `chaptersJsonTing` TEXT, `isTingClass` INTEGER NOT NULL, `isGone` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `gra_question_db_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `knowledgeTitle` TEXT, `questionTitle` TEXT, `questionJsonStr` TEXT, `answerId` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `db_state_words` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `wordEntity` TEXT, `wordStr` TEXT, `wordLevel` TEXT, `isMastered` INTEGER NOT NULL, `isReview` INTEGER NOT NULL, `isAddNotebook` INTEGER NOT NULL)");
        // Both book_key and locator_json are NOT NULL, so inserting an annotation without either
        // fails with a constraint error instead of storing a null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ebook_annotation` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `book_key` TEXT NOT NULL, `locator_json` TEXT NOT NULL, `style` INTEGER NOT NULL, `tint_color` INTEGER NOT NULL, `excerpt_text` TEXT, `chapter_title` TEXT, `note` TEXT, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, `bmob_object_id` TEXT, `sync_status` INTEGER NOT NULL)");
        // Non-unique index on book_key. Several annotations may share one book, and lookups by
        // book avoid a full scan.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_ebook_annotation_book_key` ON `ebook_annotation` (`book_key`)");
        // Same layout as the annotation table, except it has no style, colour, excerpt or note
        // columns and adds progression as a REAL (floating point) column.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ebook_bookmark` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `book_key` TEXT NOT NULL, `locator_json` TEXT NOT NULL, `chapter_title` TEXT, `progression` REAL NOT NULL, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, `bmob_object_id` TEXT, `sync_status` INTEGER NOT NULL)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_ebook_bookmark_book_key` ON `ebook_bookmark` (`book_key`)");
        // Keyed by the text objectId rather than a numeric id. A second row with the same objectId
        // collides with the primary key, and the DAO's conflict strategy decides whether it
        // replaces the first or fails.
        db.execSQL("CREATE TABLE IF NOT EXISTS `resource_collect_table` (`objectId` TEXT NOT NULL, `imgUrl` TEXT, `videoUrl` TEXT, `title` TEXT, `content` TEXT, `author` TEXT, `authorIcon` TEXT, `size` TEXT, `downNum` INTEGER NOT NULL, `baiduContent` TEXT, `kuakeContent` TEXT, `isVip` INTEGER NOT NULL, `classify` TEXT, `isGone` INTEGER NOT NULL, `ebookFileUrl` TEXT, `ebookClassify` TEXT, `createdAt` INTEGER NOT NULL, PRIMARY KEY(`objectId`))");
        // Descending index on createdAt to match the newest-first order the validation step
        // expects. The DESC must stay in both places, because index order is part of the
        // comparison.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_resource_collect_created_at` ON `resource_collect_table` (`createdAt` DESC)");
        // Column-for-column copy of resource_collect_table under its own name and index. A change
        // to one table's columns does not carry over to the other.
        db.execSQL("CREATE TABLE IF NOT EXISTS `resource_down_collect_table` (`objectId` TEXT NOT NULL, `imgUrl` TEXT, `videoUrl` TEXT, `title` TEXT, `content` TEXT, `author` TEXT, `authorIcon` TEXT, `size` TEXT, `downNum` INTEGER NOT NULL, `baiduContent` TEXT, `kuakeContent` TEXT, `isVip` INTEGER NOT NULL, `classify` TEXT, `isGone` INTEGER NOT NULL, `ebookFileUrl` TEXT, `ebookClassify` TEXT, `createdAt` INTEGER NOT NULL, PRIMARY KEY(`objectId`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_resource_down_collect_created_at` ON `resource_down_collect_table` (`createdAt` DESC)");
        // One row per word, since word is the primary key. Unlike the other tables, note is TEXT
        // NOT NULL, so a null note is rejected on insert.
        db.execSQL("CREATE TABLE IF NOT EXISTS `vocabulary_book_table` (`word` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `learnStatus` INTEGER NOT NULL, `note` TEXT NOT NULL, PRIMARY KEY(`word`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_vocabulary_book_created_at` ON `vocabulary_book_table` (`createdAt` DESC)");
        // Room's bookkeeping table. Its single row, with a fixed id, holds the identity hash that
        // later opens compare against.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE overwrites that row on each run, so the stored hash always equals the
        // one this schema is built with.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0fd2428996dcc67b31b455d1c748b58d')");
      }

      // Used for a destructive migration. It removes the eight app tables but not the bookkeeping
      // table, then lets each registered callback react once the tables are gone.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `ClassInfoEntity`");
        db.execSQL("DROP TABLE IF EXISTS `gra_question_db_table`");
        db.execSQL("DROP TABLE IF EXISTS `db_state_words`");
        db.execSQL("DROP TABLE IF EXISTS `ebook_annotation`");
        db.execSQL("DROP TABLE IF EXISTS `ebook_bookmark`");
        db.execSQL("DROP TABLE IF EXISTS `resource_collect_table`");
        db.execSQL("DROP TABLE IF EXISTS `resource_down_collect_table`");
        db.execSQL("DROP TABLE IF EXISTS `vocabulary_book_table`");
        // The callback list may be null when no callbacks were added to the builder. Indexing with
        // a cached size avoids creating an iterator.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      // Runs after the tables exist on a fresh file. It only forwards the event to any callbacks
      // registered on the builder.
      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      // Runs on every open, after any creation or migration.
      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The connection is stored before the tracker is set up and before callbacks run, so
        // queries issued from an onOpen callback already see an open database.
        mDatabase = db;
        // Sets up the invalidation tracker's bookkeeping on this connection. It must run before
        // DAO queries so that later writes to the eight tables are noticed.
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      // Clears the sync triggers Room keeps for full-text tables before migrations run, so a
      // migration is not blocked by triggers that point at tables it changes.
      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // No step runs after migrations; onValidateSchema does the checking that follows.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // Builds the expected description of each table, reads the real one from the file, and
      // compares them in the order the tables were created. It returns at the first mismatch, so
      // only one broken table is reported per open, and the result is valid only when all eight
      // match.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // Column arguments are name, SQL type, not-null flag, position in the primary key (0 means
        // not part of it), default value and origin. For example, id is INTEGER, not null and
        // position 1, which matches "id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL".
        final HashMap<String, TableInfo.Column> _columnsClassInfoEntity = new HashMap<String, TableInfo.Column>(20);
        _columnsClassInfoEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClassInfoEntity.put("classImgUrl", new TableInfo.Column("classImgUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClassInfoEntity.put("classTitle", new TableInfo.Column("classTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClassInfoEntity.put("classTitleLong", new TableInfo.Column("classTitleLong", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClassInfoEntity.put("classDes", new TableInfo.Column("classDes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClassInfoEntity.put("classType", new TableInfo.Column("classType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClassInfoEntity.put("classNum", new TableInfo.Column("classNum", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClassInfoEntity.put("classLevel", new TableInfo.Column("classLevel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClassInfoEntity.put("classObjectId", new TableInfo.Column("classObjectId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClassInfoEntity.put("classDegree", new TableInfo.Column("classDegree", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Marked not-null because the CREATE statement declares classFree INTEGER NOT NULL.
        // Dropping that constraint on either side makes the comparison fail.
        _columnsClassInfoEntity.put("classFree", new TableInfo.Column("classFree", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClassInfoEntity.put("classifyTag", new TableInfo.Column("classifyTag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClassInfoEntity.put("classifyLevelTag", new TableInfo.Column("classifyLevelTag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClassInfoEntity.put("levelId", new TableInfo.Column("levelId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClassInfoEntity.put("learnCount", new TableInfo.Column("learnCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClassInfoEntity.put("downContent", new TableInfo.Column("downContent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClassInfoEntity.put("chaptersJson", new TableInfo.Column("chaptersJson", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClassInfoEntity.put("chaptersJsonTing", new TableInfo.Column("chaptersJsonTing", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClassInfoEntity.put("isTingClass", new TableInfo.Column("isTingClass", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClassInfoEntity.put("isGone", new TableInfo.Column("isGone", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // This table declares no foreign keys or indices, so the expected sets are empty.
        final HashSet<TableInfo.ForeignKey> _foreignKeysClassInfoEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesClassInfoEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoClassInfoEntity = new TableInfo("ClassInfoEntity", _columnsClassInfoEntity, _foreignKeysClassInfoEntity, _indicesClassInfoEntity);
        // Reads the live table definition, columns and indices from the open file, so the check
        // sees what migrations actually produced rather than what they were meant to do.
        final TableInfo _existingClassInfoEntity = TableInfo.read(db, "ClassInfoEntity");
        // On a mismatch the message puts the expected and the found descriptions side by side, so
        // the differing column or index can be spotted by comparing the two dumps.
        if (!_infoClassInfoEntity.equals(_existingClassInfoEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "ClassInfoEntity(com.sollevo.en.grammar.jetpack.courses.entity.ClassInfoEntity).\n"
                  + " Expected:\n" + _infoClassInfoEntity + "\n"
                  + " Found:\n" + _existingClassInfoEntity);
        }
        // Five columns, with id the only part of the primary key; answerId is a not-null integer.
        final HashMap<String, TableInfo.Column> _columnsGraQuestionDbTable = new HashMap<String, TableInfo.Column>(5);
        _columnsGraQuestionDbTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGraQuestionDbTable.put("knowledgeTitle", new TableInfo.Column("knowledgeTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGraQuestionDbTable.put("questionTitle", new TableInfo.Column("questionTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGraQuestionDbTable.put("questionJsonStr", new TableInfo.Column("questionJsonStr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGraQuestionDbTable.put("answerId", new TableInfo.Column("answerId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGraQuestionDbTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGraQuestionDbTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGraQuestionDbTable = new TableInfo("gra_question_db_table", _columnsGraQuestionDbTable, _foreignKeysGraQuestionDbTable, _indicesGraQuestionDbTable);
        final TableInfo _existingGraQuestionDbTable = TableInfo.read(db, "gra_question_db_table");
        if (!_infoGraQuestionDbTable.equals(_existingGraQuestionDbTable)) {
          return new RoomOpenHelper.ValidationResult(false, "gra_question_db_table(com.sollevo.en.grammar.jetpack.grammar.entity.GraQuestionDbEntity).\n"
                  + " Expected:\n" + _infoGraQuestionDbTable + "\n"
                  + " Found:\n" + _existingGraQuestionDbTable);
        }
        // Three not-null integer flags follow the three nullable text columns, as the CREATE
        // statement for db_state_words declares them.
        final HashMap<String, TableInfo.Column> _columnsDbStateWords = new HashMap<String, TableInfo.Column>(7);
        _columnsDbStateWords.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDbStateWords.put("wordEntity", new TableInfo.Column("wordEntity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDbStateWords.put("wordStr", new TableInfo.Column("wordStr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDbStateWords.put("wordLevel", new TableInfo.Column("wordLevel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDbStateWords.put("isMastered", new TableInfo.Column("isMastered", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDbStateWords.put("isReview", new TableInfo.Column("isReview", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDbStateWords.put("isAddNotebook", new TableInfo.Column("isAddNotebook", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDbStateWords = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDbStateWords = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDbStateWords = new TableInfo("db_state_words", _columnsDbStateWords, _foreignKeysDbStateWords, _indicesDbStateWords);
        final TableInfo _existingDbStateWords = TableInfo.read(db, "db_state_words");
        if (!_infoDbStateWords.equals(_existingDbStateWords)) {
          return new RoomOpenHelper.ValidationResult(false, "db_state_words(com.sollevo.en.grammar.jetpack.words.entity.WordStateDbEntity).\n"
                  + " Expected:\n" + _infoDbStateWords + "\n"
                  + " Found:\n" + _existingDbStateWords);
        }
        // Twelve columns. The capacity passed to each map is just the column count of its table.
        final HashMap<String, TableInfo.Column> _columnsEbookAnnotation = new HashMap<String, TableInfo.Column>(12);
        _columnsEbookAnnotation.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEbookAnnotation.put("book_key", new TableInfo.Column("book_key", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEbookAnnotation.put("locator_json", new TableInfo.Column("locator_json", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEbookAnnotation.put("style", new TableInfo.Column("style", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEbookAnnotation.put("tint_color", new TableInfo.Column("tint_color", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEbookAnnotation.put("excerpt_text", new TableInfo.Column("excerpt_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEbookAnnotation.put("chapter_title", new TableInfo.Column("chapter_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEbookAnnotation.put("note", new TableInfo.Column("note", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEbookAnnotation.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEbookAnnotation.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEbookAnnotation.put("bmob_object_id", new TableInfo.Column("bmob_object_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEbookAnnotation.put("sync_status", new TableInfo.Column("sync_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEbookAnnotation = new HashSet<TableInfo.ForeignKey>(0);
        // The index set has room for the one index that this table, unlike the earlier three,
        // declares.
        final HashSet<TableInfo.Index> _indicesEbookAnnotation = new HashSet<TableInfo.Index>(1);
        // Expected index: not unique, on book_key, ascending. A migration that creates it as
        // unique or on other columns fails this check.
        _indicesEbookAnnotation.add(new TableInfo.Index("index_ebook_annotation_book_key", false, Arrays.asList("book_key"), Arrays.asList("ASC")));
        final TableInfo _infoEbookAnnotation = new TableInfo("ebook_annotation", _columnsEbookAnnotation, _foreignKeysEbookAnnotation, _indicesEbookAnnotation);
        final TableInfo _existingEbookAnnotation = TableInfo.read(db, "ebook_annotation");
        if (!_infoEbookAnnotation.equals(_existingEbookAnnotation)) {
          return new RoomOpenHelper.ValidationResult(false, "ebook_annotation(com.sollevo.en.grammar.jetpack.main.ebook.data.entity.AnnotationEntity).\n"
                  + " Expected:\n" + _infoEbookAnnotation + "\n"
                  + " Found:\n" + _existingEbookAnnotation);
        }
        // Nine columns, matching the ebook_bookmark CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsEbookBookmark = new HashMap<String, TableInfo.Column>(9);
        _columnsEbookBookmark.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEbookBookmark.put("book_key", new TableInfo.Column("book_key", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEbookBookmark.put("locator_json", new TableInfo.Column("locator_json", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEbookBookmark.put("chapter_title", new TableInfo.Column("chapter_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // progression is checked as REAL, not null. Storing it under another declared type would
        // fail validation even if the values fit.
        _columnsEbookBookmark.put("progression", new TableInfo.Column("progression", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEbookBookmark.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEbookBookmark.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEbookBookmark.put("bmob_object_id", new TableInfo.Column("bmob_object_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEbookBookmark.put("sync_status", new TableInfo.Column("sync_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEbookBookmark = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEbookBookmark = new HashSet<TableInfo.Index>(1);
        _indicesEbookBookmark.add(new TableInfo.Index("index_ebook_bookmark_book_key", false, Arrays.asList("book_key"), Arrays.asList("ASC")));
        final TableInfo _infoEbookBookmark = new TableInfo("ebook_bookmark", _columnsEbookBookmark, _foreignKeysEbookBookmark, _indicesEbookBookmark);
        final TableInfo _existingEbookBookmark = TableInfo.read(db, "ebook_bookmark");
        if (!_infoEbookBookmark.equals(_existingEbookBookmark)) {
          return new RoomOpenHelper.ValidationResult(false, "ebook_bookmark(com.sollevo.en.grammar.jetpack.main.ebook.data.entity.BookmarkEntity).\n"
                  + " Expected:\n" + _infoEbookBookmark + "\n"
                  + " Found:\n" + _existingEbookBookmark);
        }
        // objectId is TEXT and sits at primary key position 1, which is how a text primary key is
        // described.
        final HashMap<String, TableInfo.Column> _columnsResourceCollectTable = new HashMap<String, TableInfo.Column>(17);
        _columnsResourceCollectTable.put("objectId", new TableInfo.Column("objectId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResourceCollectTable.put("imgUrl", new TableInfo.Column("imgUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResourceCollectTable.put("videoUrl", new TableInfo.Column("videoUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResourceCollectTable.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResourceCollectTable.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResourceCollectTable.put("author", new TableInfo.Column("author", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResourceCollectTable.put("authorIcon", new TableInfo.Column("authorIcon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResourceCollectTable.put("size", new TableInfo.Column("size", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResourceCollectTable.put("downNum", new TableInfo.Column("downNum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResourceCollectTable.put("baiduContent", new TableInfo.Column("baiduContent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResourceCollectTable.put("kuakeContent", new TableInfo.Column("kuakeContent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResourceCollectTable.put("isVip", new TableInfo.Column("isVip", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResourceCollectTable.put("classify", new TableInfo.Column("classify", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResourceCollectTable.put("isGone", new TableInfo.Column("isGone", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResourceCollectTable.put("ebookFileUrl", new TableInfo.Column("ebookFileUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResourceCollectTable.put("ebookClassify", new TableInfo.Column("ebookClassify", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResourceCollectTable.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysResourceCollectTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesResourceCollectTable = new HashSet<TableInfo.Index>(1);
        // The "DESC" order here has to agree with the DESC in the CREATE INDEX statement. The
        // index name has to match as well.
        _indicesResourceCollectTable.add(new TableInfo.Index("index_resource_collect_created_at", false, Arrays.asList("createdAt"), Arrays.asList("DESC")));
        final TableInfo _infoResourceCollectTable = new TableInfo("resource_collect_table", _columnsResourceCollectTable, _foreignKeysResourceCollectTable, _indicesResourceCollectTable);
        final TableInfo _existingResourceCollectTable = TableInfo.read(db, "resource_collect_table");
        if (!_infoResourceCollectTable.equals(_existingResourceCollectTable)) {
          return new RoomOpenHelper.ValidationResult(false, "resource_collect_table(com.sollevo.en.grammar.jetpack.star.entity.ResourceCollectDbEntity).\n"
                  + " Expected:\n" + _infoResourceCollectTable + "\n"
                  + " Found:\n" + _existingResourceCollectTable);
        }
        // Same seventeen columns as resource_collect_table, but checked against its own table and
        // index name.
        final HashMap<String, TableInfo.Column> _columnsResourceDownCollectTable = new HashMap<String, TableInfo.Column>(17);
        _columnsResourceDownCollectTable.put("objectId", new TableInfo.Column("objectId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResourceDownCollectTable.put("imgUrl", new TableInfo.Column("imgUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResourceDownCollectTable.put("videoUrl", new TableInfo.Column("videoUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResourceDownCollectTable.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResourceDownCollectTable.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResourceDownCollectTable.put("author", new TableInfo.Column("author", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResourceDownCollectTable.put("authorIcon", new TableInfo.Column("authorIcon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResourceDownCollectTable.put("size", new TableInfo.Column("size", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResourceDownCollectTable.put("downNum", new TableInfo.Column("downNum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResourceDownCollectTable.put("baiduContent", new TableInfo.Column("baiduContent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResourceDownCollectTable.put("kuakeContent", new TableInfo.Column("kuakeContent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResourceDownCollectTable.put("isVip", new TableInfo.Column("isVip", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResourceDownCollectTable.put("classify", new TableInfo.Column("classify", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResourceDownCollectTable.put("isGone", new TableInfo.Column("isGone", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResourceDownCollectTable.put("ebookFileUrl", new TableInfo.Column("ebookFileUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResourceDownCollectTable.put("ebookClassify", new TableInfo.Column("ebookClassify", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResourceDownCollectTable.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysResourceDownCollectTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesResourceDownCollectTable = new HashSet<TableInfo.Index>(1);
        // The index name differs from the collect table's, so each table's index is found and
        // compared on its own.
        _indicesResourceDownCollectTable.add(new TableInfo.Index("index_resource_down_collect_created_at", false, Arrays.asList("createdAt"), Arrays.asList("DESC")));
        final TableInfo _infoResourceDownCollectTable = new TableInfo("resource_down_collect_table", _columnsResourceDownCollectTable, _foreignKeysResourceDownCollectTable, _indicesResourceDownCollectTable);
        final TableInfo _existingResourceDownCollectTable = TableInfo.read(db, "resource_down_collect_table");
        if (!_infoResourceDownCollectTable.equals(_existingResourceDownCollectTable)) {
          return new RoomOpenHelper.ValidationResult(false, "resource_down_collect_table(com.sollevo.en.grammar.jetpack.star.entity.ResourceDownCollectDbEntity).\n"
                  + " Expected:\n" + _infoResourceDownCollectTable + "\n"
                  + " Found:\n" + _existingResourceDownCollectTable);
        }
        // word is the only primary key column, at position 1.
        final HashMap<String, TableInfo.Column> _columnsVocabularyBookTable = new HashMap<String, TableInfo.Column>(4);
        _columnsVocabularyBookTable.put("word", new TableInfo.Column("word", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVocabularyBookTable.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVocabularyBookTable.put("learnStatus", new TableInfo.Column("learnStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // note is the only not-null text column besides the key, matching "note TEXT NOT NULL" in
        // the CREATE statement.
        _columnsVocabularyBookTable.put("note", new TableInfo.Column("note", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVocabularyBookTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVocabularyBookTable = new HashSet<TableInfo.Index>(1);
        _indicesVocabularyBookTable.add(new TableInfo.Index("index_vocabulary_book_created_at", false, Arrays.asList("createdAt"), Arrays.asList("DESC")));
        final TableInfo _infoVocabularyBookTable = new TableInfo("vocabulary_book_table", _columnsVocabularyBookTable, _foreignKeysVocabularyBookTable, _indicesVocabularyBookTable);
        final TableInfo _existingVocabularyBookTable = TableInfo.read(db, "vocabulary_book_table");
        if (!_infoVocabularyBookTable.equals(_existingVocabularyBookTable)) {
          return new RoomOpenHelper.ValidationResult(false, "vocabulary_book_table(com.sollevo.en.grammar.jetpack.main.entity.VocabularyBookDbEntity).\n"
                  + " Expected:\n" + _infoVocabularyBookTable + "\n"
                  + " Found:\n" + _existingVocabularyBookTable);
        }
        // Reached only when all eight tables matched. The message is null because there is nothing
        // to report.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "0fd2428996dcc67b31b455d1c748b58d", "76abdd44ef426eb93b37a11079cee07d");
    // The file name and context come from the builder's configuration. A null name is passed on as
    // given.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory from the configuration decides the SQLite implementation. The returned helper
    // has not opened the file yet.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Lists the eight table names the tracker watches. A table added to the schema must also be
  // added here, or observers of queries on it are never told about writes.
  @Override
  @NonNull
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty: there are no full-text shadow tables and no views whose base tables
    // need tracking.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ClassInfoEntity","gra_question_db_table","db_state_words","ebook_annotation","ebook_bookmark","resource_collect_table","resource_down_collect_table","vocabulary_book_table");
  }

  // Empties every app table while keeping the schema, then compacts the file.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    // Opening the writable database here may trigger creation or migration if this is the first
    // access.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Deleting inside one transaction makes the eight deletes all-or-nothing. If one throws, the
      // finally block ends the transaction without marking it successful, and nothing is removed.
      super.beginTransaction();
      // DELETE does not reset AUTOINCREMENT counters. If ids up to 50 had been used, the next
      // insert after clearing still gets 51.
      _db.execSQL("DELETE FROM `ClassInfoEntity`");
      _db.execSQL("DELETE FROM `gra_question_db_table`");
      _db.execSQL("DELETE FROM `db_state_words`");
      _db.execSQL("DELETE FROM `ebook_annotation`");
      _db.execSQL("DELETE FROM `ebook_bookmark`");
      _db.execSQL("DELETE FROM `resource_collect_table`");
      _db.execSQL("DELETE FROM `resource_down_collect_table`");
      _db.execSQL("DELETE FROM `vocabulary_book_table`");
      super.setTransactionSuccessful();
    } finally {
      // Runs even after a failed delete, so the transaction opened above is always closed.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If the caller had opened an outer transaction,
      // compaction is skipped and the deletes still stand.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation reports, which Room checks
  // against the converters registered on the builder.
  @Override
  @NonNull
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ClassInfoDao.class, ClassInfoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GraQuestionDbDao.class, GraQuestionDbDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(WordStateDbDao.class, WordStateDbDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AnnotationDao.class, AnnotationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BookmarkDao.class, BookmarkDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ResourceCollectDao.class, ResourceCollectDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ResourceDownCollectDao.class, ResourceDownCollectDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(VocabularyBookDao.class, VocabularyBookDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Returns an empty set, so no auto-migration specification has to be supplied.
  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Returns an empty list, so no automatic migrations are added for any version.
  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // Double-checked locking. The fast path returns the cached DAO without locking. Otherwise the
  // null test is repeated under the lock, so two racing threads still build only one instance.
  @Override
  public ClassInfoDao getClassInfoDao() {
    if (_classInfoDao != null) {
      return _classInfoDao;
    } else {
      synchronized(this) {
        if(_classInfoDao == null) {
          _classInfoDao = new ClassInfoDao_Impl(this);
        }
        return _classInfoDao;
      }
    }
  }

  // Same lazy, single-instance pattern, sharing this instance as its lock.
  @Override
  public GraQuestionDbDao getGraQuestionDbDao() {
    if (_graQuestionDbDao != null) {
      return _graQuestionDbDao;
    } else {
      synchronized(this) {
        if(_graQuestionDbDao == null) {
          _graQuestionDbDao = new GraQuestionDbDao_Impl(this);
        }
        return _graQuestionDbDao;
      }
    }
  }

  // Built at most once. Callers on any thread receive the same DAO.
  @Override
  public WordStateDbDao getWordStateDbDao() {
    if (_wordStateDbDao != null) {
      return _wordStateDbDao;
    } else {
      synchronized(this) {
        if(_wordStateDbDao == null) {
          _wordStateDbDao = new WordStateDbDao_Impl(this);
        }
        return _wordStateDbDao;
      }
    }
  }

  // The first caller creates the DAO under the shared lock, and later callers take the volatile
  // read path.
  @Override
  public AnnotationDao getAnnotationDao() {
    if (_annotationDao != null) {
      return _annotationDao;
    } else {
      synchronized(this) {
        if(_annotationDao == null) {
          _annotationDao = new AnnotationDao_Impl(this);
        }
        return _annotationDao;
      }
    }
  }

  // Lazily created and cached, bound to this database instance.
  @Override
  public BookmarkDao getBookmarkDao() {
    if (_bookmarkDao != null) {
      return _bookmarkDao;
    } else {
      synchronized(this) {
        if(_bookmarkDao == null) {
          _bookmarkDao = new BookmarkDao_Impl(this);
        }
        return _bookmarkDao;
      }
    }
  }

  // Reuses one DAO for the database's lifetime. The repeated null check under the lock stops a
  // second build.
  @Override
  public ResourceCollectDao getResourceCollectDao() {
    if (_resourceCollectDao != null) {
      return _resourceCollectDao;
    } else {
      synchronized(this) {
        if(_resourceCollectDao == null) {
          _resourceCollectDao = new ResourceCollectDao_Impl(this);
        }
        return _resourceCollectDao;
      }
    }
  }

  // Same pattern as the other getters. This DAO is distinct from the resource collect DAO above.
  @Override
  public ResourceDownCollectDao getResourceDownCollectDao() {
    if (_resourceDownCollectDao != null) {
      return _resourceDownCollectDao;
    } else {
      synchronized(this) {
        if(_resourceDownCollectDao == null) {
          _resourceDownCollectDao = new ResourceDownCollectDao_Impl(this);
        }
        return _resourceDownCollectDao;
      }
    }
  }

  // Last lazy getter. It locks on the same monitor as the other seven, so their first calls run
  // one at a time.
  @Override
  public VocabularyBookDao getVocabularyBookDao() {
    if (_vocabularyBookDao != null) {
      return _vocabularyBookDao;
    } else {
      synchronized(this) {
        if(_vocabularyBookDao == null) {
          _vocabularyBookDao = new VocabularyBookDao_Impl(this);
        }
        return _vocabularyBookDao;
      }
    }
  }
}
