package com.sollevo.en.grammar.jetpack.room.db;

import android.content.Context;
import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.sollevo.en.grammar.jetpack.courses.entity.ClassInfoEntity;
import com.sollevo.en.grammar.jetpack.grammar.entity.GraQuestionDbEntity;
import com.sollevo.en.grammar.jetpack.main.ebook.data.dao.AnnotationDao;
import com.sollevo.en.grammar.jetpack.main.ebook.data.dao.BookmarkDao;
import com.sollevo.en.grammar.jetpack.main.ebook.data.entity.AnnotationEntity;
import com.sollevo.en.grammar.jetpack.main.ebook.data.entity.BookmarkEntity;
import com.sollevo.en.grammar.jetpack.main.entity.VocabularyBookDbEntity;
import com.sollevo.en.grammar.jetpack.room.converter.WordEntityConverters;
import com.sollevo.en.grammar.jetpack.room.dao.ClassInfoDao;
import com.sollevo.en.grammar.jetpack.room.dao.GraQuestionDbDao;
import com.sollevo.en.grammar.jetpack.room.dao.ResourceCollectDao;
import com.sollevo.en.grammar.jetpack.room.dao.ResourceDownCollectDao;
import com.sollevo.en.grammar.jetpack.room.dao.VocabularyBookDao;
import com.sollevo.en.grammar.jetpack.room.dao.WordStateDbDao;
import com.sollevo.en.grammar.jetpack.star.entity.ResourceCollectDbEntity;
import com.sollevo.en.grammar.jetpack.star.entity.ResourceDownCollectDbEntity;
import com.sollevo.en.grammar.jetpack.words.entity.WordStateDbEntity;
import com.sollevo.en.grammar.utils.Logger;

/**
 * The version must equal the end version of the last registered migration. Changing an entity or
 * adding one needs a version bump plus a new migration registered in getInstance. No destructive
 * fallback is configured, so Room refuses to open an old database it cannot migrate. With
 * exportSchema false, no schema JSON is written.
 */
@Database(
    entities = {
        ClassInfoEntity.class,
        GraQuestionDbEntity.class,
        WordStateDbEntity.class,
        AnnotationEntity.class,
        BookmarkEntity.class,
        ResourceCollectDbEntity.class,
        ResourceDownCollectDbEntity.class,
        VocabularyBookDbEntity.class
    },
    version = 16,
    exportSchema = false
)
@TypeConverters(WordEntityConverters.class)
public abstract class EnDataBase extends RoomDatabase {

    // This is the on-disk file name. Changing it makes Room open a new, empty database rather than
    // migrating the existing one.
    private static final String databaseName = "EN_DATABASE.db";
    // It is volatile so that the double-checked locking in getInstance never publishes a partly
    // built instance to another thread.
    private static volatile EnDataBase enDataBase;

    // Room's generated subclass implements these DAO getters. Each DAO reads and writes the tables
    // listed in the annotation.
    public abstract ClassInfoDao getClassInfoDao();
    public abstract GraQuestionDbDao getGraQuestionDbDao();
    public abstract WordStateDbDao getWordStateDbDao();
    public abstract AnnotationDao getAnnotationDao();
    public abstract BookmarkDao getBookmarkDao();
    public abstract ResourceCollectDao getResourceCollectDao();
    public abstract ResourceDownCollectDao getResourceDownCollectDao();
    public abstract VocabularyBookDao getVocabularyBookDao();

    // The first null check avoids locking on every call, and the second one inside the lock stops
    // two threads from both building a database. The context is read only on the first successful
    // call, and its application context is kept so the singleton does not hold an Activity.
    public static EnDataBase getInstance(Context context) {
        if (enDataBase == null) {
            synchronized (EnDataBase.class) {
                if (enDataBase == null) {
                    // Every step from 1 to 16 is registered. A gap would leave no migration path
                    // for databases older than the gap, and opening them would fail.
                    enDataBase = Room.databaseBuilder(context.getApplicationContext(), EnDataBase.class, databaseName)
                            .addMigrations(MIGRATION_1_2)
                            .addMigrations(MIGRATION_2_3)
                            .addMigrations(MIGRATION_3_4)
                            .addMigrations(MIGRATION_4_5)
                            .addMigrations(MIGRATION_5_6)
                            .addMigrations(MIGRATION_6_7)
                            .addMigrations(MIGRATION_7_8)
                            .addMigrations(MIGRATION_8_9)
                            .addMigrations(MIGRATION_9_10)
                            .addMigrations(MIGRATION_10_11)
                            .addMigrations(MIGRATION_11_12)
                            .addMigrations(MIGRATION_12_13)
                            .addMigrations(MIGRATION_13_14)
                            .addMigrations(MIGRATION_14_15)
                            .addMigrations(MIGRATION_15_16)
                            .build();
                }
            }
        }
        return enDataBase;
    }

    // The new column is nullable and has no default, so existing rows read NULL for classDegree.
    static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE ClassInfoEntity  ADD COLUMN classDegree TEXT");
        }
    };

    // answerId is NOT NULL, and its DEFAULT 0 lets inserts that omit it still succeed.
    static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            Logger.i("MIGRATION_2_3 database.execSQL");
            database.execSQL("CREATE TABLE gra_question_db_table (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, knowledgeTitle TEXT, questionTitle TEXT, questionJsonStr TEXT, answerId INTEGER NOT NULL DEFAULT 0)");
        }
    };

    // IF NOT EXISTS makes this step a no-op when the table is already present.
    static final Migration MIGRATION_3_4 = new Migration(3, 4) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE IF NOT EXISTS db_state_words (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, wordEntity TEXT, wordStr TEXT, wordLevel TEXT, isMastered INTEGER NOT NULL DEFAULT 0, isReview INTEGER NOT NULL DEFAULT 0, isAddNotebook INTEGER NOT NULL DEFAULT 0)");
        }
    };

    // SQLite only lets ALTER TABLE add a NOT NULL column if it has a non-null default, so DEFAULT
    // 0 fills every existing row.
    static final Migration MIGRATION_4_5 = new Migration(4, 5) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE ClassInfoEntity ADD COLUMN classFree INTEGER NOT NULL DEFAULT 0");
        }
    };

    // Each column is added with a separate statement because SQLite's ALTER TABLE adds one column
    // at a time. The NOT NULL columns carry DEFAULT 0 for the existing rows.
    static final Migration MIGRATION_5_6 = new Migration(5, 6) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE ClassInfoEntity ADD COLUMN classifyTag TEXT");
            database.execSQL("ALTER TABLE ClassInfoEntity ADD COLUMN learnCount INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE ClassInfoEntity ADD COLUMN downContent TEXT");
            database.execSQL("ALTER TABLE ClassInfoEntity ADD COLUMN chaptersJson TEXT");
            database.execSQL("ALTER TABLE ClassInfoEntity ADD COLUMN isGone INTEGER NOT NULL DEFAULT 0");
        }
    };

    // Both tables are created without DEFAULT clauses. MIGRATION_13_14 later checks for this same
    // shape and for these two index names.
    static final Migration MIGRATION_6_7 = new Migration(6, 7) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            Logger.i("MIGRATION_6_7 create ebook_annotation & ebook_bookmark");
            database.execSQL("CREATE TABLE IF NOT EXISTS ebook_annotation (" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                "book_key TEXT NOT NULL, " +
                "locator_json TEXT NOT NULL, " +
                "style INTEGER NOT NULL, " +
                "tint_color INTEGER NOT NULL, " +
                "excerpt_text TEXT, " +
                "chapter_title TEXT, " +
                "note TEXT, " +
                "created_at INTEGER NOT NULL, " +
                "updated_at INTEGER NOT NULL, " +
                "bmob_object_id TEXT, " +
                "sync_status INTEGER NOT NULL)");

            database.execSQL("CREATE TABLE IF NOT EXISTS ebook_bookmark (" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                "book_key TEXT NOT NULL, " +
                "locator_json TEXT NOT NULL, " +
                "chapter_title TEXT, " +
                "progression REAL NOT NULL, " +
                "created_at INTEGER NOT NULL, " +
                "updated_at INTEGER NOT NULL, " +
                "bmob_object_id TEXT, " +
                "sync_status INTEGER NOT NULL)");

            // These index names must match the CREATE INDEX strings passed in MIGRATION_13_14.
            // That step extracts the names and rebuilds a table when its index is not found.
            database.execSQL("CREATE INDEX IF NOT EXISTS index_ebook_annotation_book_key ON ebook_annotation(book_key)");
            database.execSQL("CREATE INDEX IF NOT EXISTS index_ebook_bookmark_book_key ON ebook_bookmark(book_key)");
        }
    };

    // objectId is a text primary key, so each stored resource is one row per objectId.
    static final Migration MIGRATION_7_8 = new Migration(7, 8) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            Logger.i("MIGRATION_7_8 create resource_collect_table");
            database.execSQL("CREATE TABLE IF NOT EXISTS resource_collect_table (" +
                "objectId TEXT PRIMARY KEY NOT NULL, " +
                "imgUrl TEXT, " +
                "videoUrl TEXT, " +
                "title TEXT, " +
                "content TEXT, " +
                "author TEXT, " +
                "authorIcon TEXT, " +
                "size TEXT, " +
                "downNum INTEGER NOT NULL, " +
                "baiduContent TEXT, " +
                "kuakeContent TEXT, " +
                "isVip INTEGER NOT NULL, " +
                "classify TEXT, " +
                "isGone INTEGER NOT NULL, " +
                "ebookFileUrl TEXT, " +
                "ebookClassify TEXT, " +
                "createdAt INTEGER NOT NULL)");
            // MIGRATION_14_15 runs this same IF NOT EXISTS statement again, so databases that
            // already have the index are left unchanged.
            database.execSQL("CREATE INDEX IF NOT EXISTS index_resource_collect_created_at ON resource_collect_table(createdAt DESC)");
        }
    };

    // The note column already exists here with DEFAULT ''. That is why MIGRATION_9_10 has to check
    // for the column before adding it.
    static final Migration MIGRATION_8_9 = new Migration(8, 9) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            Logger.i("MIGRATION_8_9 create vocabulary_book_table");
            database.execSQL("CREATE TABLE IF NOT EXISTS vocabulary_book_table (" +
                "word TEXT PRIMARY KEY NOT NULL, " +
                "createdAt INTEGER NOT NULL, " +
                "learnStatus INTEGER NOT NULL, " +
                "note TEXT NOT NULL DEFAULT '')");
            database.execSQL("CREATE INDEX IF NOT EXISTS index_vocabulary_book_created_at ON vocabulary_book_table(createdAt DESC)");
        }
    };

    static final Migration MIGRATION_9_10 = new Migration(9, 10) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            Logger.i("MIGRATION_9_10 add note to vocabulary_book_table");
            addColumn(database, "vocabulary_book_table", "note",
                "ALTER TABLE vocabulary_book_table ADD COLUMN note TEXT NOT NULL DEFAULT ''");
        }
    };

    // Each column is guarded on its own, so a database that already has one of them still gets the
    // other.
    static final Migration MIGRATION_10_11 = new Migration(10, 11) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            Logger.i("MIGRATION_10_11 add chaptersJsonTing/isTingClass to ClassInfoEntity");
            addColumn(database, "ClassInfoEntity", "chaptersJsonTing",
                "ALTER TABLE ClassInfoEntity ADD COLUMN chaptersJsonTing TEXT");
            addColumn(database, "ClassInfoEntity", "isTingClass",
                "ALTER TABLE ClassInfoEntity ADD COLUMN isTingClass INTEGER NOT NULL DEFAULT 0");
        }
    };

    // The column layout is the same as resource_collect_table, with its own createdAt DESC index.
    static final Migration MIGRATION_11_12 = new Migration(11, 12) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            Logger.i("MIGRATION_11_12 create resource_down_collect_table");
            database.execSQL("CREATE TABLE IF NOT EXISTS resource_down_collect_table (" +
                "objectId TEXT PRIMARY KEY NOT NULL, " +
                "imgUrl TEXT, " +
                "videoUrl TEXT, " +
                "title TEXT, " +
                "content TEXT, " +
                "author TEXT, " +
                "authorIcon TEXT, " +
                "size TEXT, " +
                "downNum INTEGER NOT NULL, " +
                "baiduContent TEXT, " +
                "kuakeContent TEXT, " +
                "isVip INTEGER NOT NULL, " +
                "classify TEXT, " +
                "isGone INTEGER NOT NULL, " +
                "ebookFileUrl TEXT, " +
                "ebookClassify TEXT, " +
                "createdAt INTEGER NOT NULL)");
            database.execSQL("CREATE INDEX IF NOT EXISTS index_resource_down_collect_created_at ON resource_down_collect_table(createdAt DESC)");
        }
    };

    // As in MIGRATION_10_11, each ALTER runs only if its column is absent. levelId gets DEFAULT 0
    // because it is NOT NULL.
    static final Migration MIGRATION_12_13 = new Migration(12, 13) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            Logger.i("MIGRATION_12_13 add classifyLevelTag/levelId to ClassInfoEntity");
            addColumn(database, "ClassInfoEntity", "classifyLevelTag",
                "ALTER TABLE ClassInfoEntity ADD COLUMN classifyLevelTag TEXT");
            addColumn(database, "ClassInfoEntity", "levelId",
                "ALTER TABLE ClassInfoEntity ADD COLUMN levelId INTEGER NOT NULL DEFAULT 0");
        }
    };

    // Each table is rebuilt only if its check column has a SQL default or its book_key index is
    // missing. The _fix tables declare no DEFAULT clauses. The INSERT names every column, so ids
    // and all row data carry over unchanged.
    static final Migration MIGRATION_13_14 = new Migration(13, 14) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            Logger.i("MIGRATION_13_14 normalize ebook_annotation & ebook_bookmark schema");
            rebuildEbookTable(database, "ebook_annotation",
                    "CREATE TABLE ebook_annotation_fix (" +
                            "id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                            "book_key TEXT NOT NULL, " +
                            "locator_json TEXT NOT NULL, " +
                            "style INTEGER NOT NULL, " +
                            "tint_color INTEGER NOT NULL, " +
                            "excerpt_text TEXT, " +
                            "chapter_title TEXT, " +
                            "note TEXT, " +
                            "created_at INTEGER NOT NULL, " +
                            "updated_at INTEGER NOT NULL, " +
                            "bmob_object_id TEXT, " +
                            "sync_status INTEGER NOT NULL)",
                    "INSERT INTO ebook_annotation_fix (" +
                            "id, book_key, locator_json, style, tint_color, excerpt_text, " +
                            "chapter_title, note, created_at, updated_at, bmob_object_id, sync_status) " +
                            "SELECT id, book_key, locator_json, style, tint_color, excerpt_text, " +
                            "chapter_title, note, created_at, updated_at, bmob_object_id, sync_status " +
                            "FROM ebook_annotation",
                    "style",
                    "CREATE INDEX IF NOT EXISTS index_ebook_annotation_book_key ON ebook_annotation(book_key)");

            // progression is the check column for bookmarks, and the same rebuild rules apply as
            // for annotations.
            rebuildEbookTable(database, "ebook_bookmark",
                    "CREATE TABLE ebook_bookmark_fix (" +
                            "id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                            "book_key TEXT NOT NULL, " +
                            "locator_json TEXT NOT NULL, " +
                            "chapter_title TEXT, " +
                            "progression REAL NOT NULL, " +
                            "created_at INTEGER NOT NULL, " +
                            "updated_at INTEGER NOT NULL, " +
                            "bmob_object_id TEXT, " +
                            "sync_status INTEGER NOT NULL)",
                    "INSERT INTO ebook_bookmark_fix (" +
                            "id, book_key, locator_json, chapter_title, progression, " +
                            "created_at, updated_at, bmob_object_id, sync_status) " +
                            "SELECT id, book_key, locator_json, chapter_title, progression, " +
                            "created_at, updated_at, bmob_object_id, sync_status " +
                            "FROM ebook_bookmark",
                    "progression",
                    "CREATE INDEX IF NOT EXISTS index_ebook_bookmark_book_key ON ebook_bookmark(book_key)");
        }
    };

    // IF NOT EXISTS makes this step a no-op wherever MIGRATION_7_8 already created the index.
    static final Migration MIGRATION_14_15 = new Migration(14, 15) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            Logger.i("MIGRATION_14_15 ensure index_resource_collect_created_at");
            database.execSQL("CREATE INDEX IF NOT EXISTS index_resource_collect_created_at ON resource_collect_table(createdAt DESC)");
        }
    };

    // Unlike the ebook tables, ClassInfoEntity is rebuilt without any check, whenever the table
    // exists.
    static final Migration MIGRATION_15_16 = new Migration(15, 16) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            Logger.i("MIGRATION_15_16 normalize ClassInfoEntity schema");
            rebuildClassInfoTable(database);
        }
    };

    // Precondition: createFixSql must create a table named tableName plus "_fix", and insertSql
    // must fill that table. The helper renames exactly that name after dropping the original
    // table.
    public static void rebuildEbookTable(SupportSQLiteDatabase database,
            String tableName,
            String createFixSql,
            String insertSql,
            String fixedColumnName,
            String fixedIndexSql) {
        rebuildEbookTableIfNeeded(database, tableName, createFixSql, insertSql, fixedColumnName, fixedIndexSql);
    }

    public static void rebuildClassInfoTable(SupportSQLiteDatabase database) {
        rebuildClassInfoTableWithData(database);
    }

    // A missing table is skipped rather than created, so this step never makes ClassInfoEntity
    // from nothing.
    private static void rebuildClassInfoTableWithData(@NonNull SupportSQLiteDatabase database) {
        if (!tableExists(database, "ClassInfoEntity")) {
            Logger.i("Skip ClassInfoEntity rebuild: table not exists");
            return;
        }

        // CREATE TABLE below has no IF NOT EXISTS. This drop clears any leftover
        // ClassInfoEntity_fix so the create cannot fail on a name clash.
        database.execSQL("DROP TABLE IF EXISTS ClassInfoEntity_fix");

        // The NOT NULL integer columns have no DEFAULT here, so the copy below must supply a value
        // for each of them.
        database.execSQL("CREATE TABLE ClassInfoEntity_fix (" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                "classImgUrl TEXT, " +
                "classTitle TEXT, " +
                "classTitleLong TEXT, " +
                "classDes TEXT, " +
                "classType TEXT, " +
                "classNum TEXT, " +
                "classLevel TEXT, " +
                "classObjectId TEXT, " +
                "classDegree TEXT, " +
                "classFree INTEGER NOT NULL, " +
                "classifyTag TEXT, " +
                "classifyLevelTag TEXT, " +
                "levelId INTEGER NOT NULL, " +
                "learnCount INTEGER NOT NULL, " +
                "downContent TEXT, " +
                "chaptersJson TEXT, " +
                "chaptersJsonTing TEXT, " +
                "isTingClass INTEGER NOT NULL, " +
                "isGone INTEGER NOT NULL)");

        // The SELECT names all twenty columns, so each must exist in the old table or the
        // statement throws and the migration fails. COALESCE turns NULL into 0 for the five NOT
        // NULL integer columns. For example, a row with isGone NULL is stored with isGone 0.
        database.execSQL("INSERT INTO ClassInfoEntity_fix (" +
                "id, classImgUrl, classTitle, classTitleLong, classDes, classType, classNum, " +
                "classLevel, classObjectId, classDegree, classFree, classifyTag, classifyLevelTag, " +
                "levelId, learnCount, downContent, chaptersJson, chaptersJsonTing, isTingClass, isGone) " +
                "SELECT id, classImgUrl, classTitle, classTitleLong, classDes, classType, classNum, " +
                "classLevel, classObjectId, classDegree, " +
                "COALESCE(classFree, 0), classifyTag, classifyLevelTag, COALESCE(levelId, 0), " +
                "COALESCE(learnCount, 0), downContent, chaptersJson, chaptersJsonTing, " +
                "COALESCE(isTingClass, 0), COALESCE(isGone, 0) FROM ClassInfoEntity");

        // The old table is dropped first because the rename cannot reuse a table name that is
        // still taken.
        database.execSQL("DROP TABLE ClassInfoEntity");
        database.execSQL("ALTER TABLE ClassInfoEntity_fix RENAME TO ClassInfoEntity");

        Logger.i("Rebuilt ClassInfoEntity without SQL DEFAULT, old data migrated");
    }

    // tableName is only a table name, while createFixSql, insertSql and fixedIndexSql are complete
    // statements that run as given. A missing table is skipped silently.
    private static void rebuildEbookTableIfNeeded(@NonNull SupportSQLiteDatabase database,
            @NonNull String tableName,
            @NonNull String createFixSql,
            @NonNull String insertSql,
            @NonNull String fixedColumnName,
            @NonNull String fixedIndexSql) {
        if (!tableExists(database, tableName)) {
            return;
        }

        if (!needsEbookTableRebuild(database, tableName, fixedColumnName, fixedIndexSql)) {
            Logger.i("Skip rebuild: schema already normalized -> " + tableName);
            return;
        }

        // This name must match the table that createFixSql creates, or the rename below fails.
        String fixTableName = tableName + "_fix";
        database.execSQL(createFixSql);
        database.execSQL(insertSql);
        // Dropping a table in SQLite also drops its indexes, and the _fix table was created
        // without one. fixedIndexSql therefore recreates the index on the renamed table.
        database.execSQL("DROP TABLE " + tableName);
        database.execSQL("ALTER TABLE " + fixTableName + " RENAME TO " + tableName);
        database.execSQL(fixedIndexSql);
        Logger.i("Rebuilt ebook table -> " + tableName);
    }

    public static void addColumn(SupportSQLiteDatabase database,
            String tableName,
            String columnName,
            String alterSql) {
        addColumnIfNotExists(database, tableName, columnName, alterSql);
    }

    // The ALTER is skipped when the column is present. If hasColumn fails and returns false, the
    // ALTER runs anyway.
    private static void addColumnIfNotExists(@NonNull SupportSQLiteDatabase database,
            @NonNull String tableName,
            @NonNull String columnName,
            @NonNull String alterSql) {
        if (hasColumn(database, tableName, columnName)) {
            Logger.i("Skip migration: column already exists -> " + tableName + "." + columnName);
            return;
        }
        database.execSQL(alterSql);
    }

    private static boolean hasColumn(@NonNull SupportSQLiteDatabase database,
            @NonNull String tableName,
            @NonNull String columnName) {
        Cursor cursor = null;
        try {
            cursor = database.query("PRAGMA table_info(" + tableName + ")");
            int nameIndex = cursor.getColumnIndex("name");
            while (cursor.moveToNext()) {
                // getColumnIndex returns -1 when the "name" field is absent, and then no row can
                // match.
                if (nameIndex >= 0 && columnName.equals(cursor.getString(nameIndex))) {
                    return true;
                }
            }
        } catch (Exception e) {
            Logger.i("Check column exists failed: " + tableName + "." + columnName + ", " + e.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return false;
    }

    // An empty name means extractIndexName could not parse the statement. Such an index is treated
    // as present, so it never triggers a rebuild. A query failure returns false, which does
    // trigger one.
    private static boolean indexExists(@NonNull SupportSQLiteDatabase database,
            @NonNull String tableName,
            @NonNull String indexName) {
        if (indexName.isEmpty()) {
            return true;
        }
        Cursor cursor = null;
        try {
            cursor = database.query(
                    "SELECT name FROM sqlite_master WHERE type='index' AND tbl_name=? AND name=?",
                    new String[]{tableName, indexName});
            // moveToFirst is true only when sqlite_master has a matching index row for this table.
            return cursor.moveToFirst();
        } catch (Exception e) {
            Logger.i("Check index exists failed: " + tableName + "." + indexName + ", " + e.getMessage());
            return false;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    // If the query fails, false makes the callers skip their rebuild instead of touching the
    // table.
    private static boolean tableExists(@NonNull SupportSQLiteDatabase database,
            @NonNull String tableName) {
        Cursor cursor = null;
        try {
            cursor = database.query(
                    "SELECT name FROM sqlite_master WHERE type='table' AND name=?",
                    new String[]{tableName});
            return cursor.moveToFirst();
        } catch (Exception e) {
            Logger.i("Check table exists failed: " + tableName + ", " + e.getMessage());
            return false;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    // The default check runs first and decides the result when it is true. The index check is
    // reached only for tables whose check column has no default.
    private static boolean needsEbookTableRebuild(@NonNull SupportSQLiteDatabase database,
            @NonNull String tableName,
            @NonNull String fixedColumnName,
            @NonNull String fixedIndexSql) {
        if (columnHasDefaultValue(database, tableName, fixedColumnName)) {
            return true;
        }
        String fixedIndexName = extractIndexName(fixedIndexSql);
        return !indexExists(database, tableName, fixedIndexName);
    }

    // dflt_value is NULL for a column declared without DEFAULT and holds the default's text
    // otherwise, for example "0" for DEFAULT 0. The first row that matches columnName decides the
    // result. An absent column or a query error gives false.
    private static boolean columnHasDefaultValue(@NonNull SupportSQLiteDatabase database,
            @NonNull String tableName,
            @NonNull String columnName) {
        Cursor cursor = null;
        try {
            cursor = database.query("PRAGMA table_info(" + tableName + ")");
            int nameIndex = cursor.getColumnIndex("name");
            int defaultIndex = cursor.getColumnIndex("dflt_value");
            while (cursor.moveToNext()) {
                // Rows for other columns are passed over until the named column is reached.
                if (nameIndex < 0 || !columnName.equals(cursor.getString(nameIndex))) {
                    continue;
                }
                if (defaultIndex < 0) {
                    return false;
                }
                String defaultValue = cursor.getString(defaultIndex);
                return defaultValue != null && !defaultValue.isEmpty();
            }
        } catch (Exception e) {
            Logger.i("Check column default failed: " + tableName + "." + columnName + ", " + e.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return false;
    }

    // Example: "CREATE INDEX IF NOT EXISTS index_ebook_annotation_book_key ON
    // ebook_annotation(book_key)" gives "index_ebook_annotation_book_key". The name is the text
    // after the prefix up to the next space. A statement without "IF NOT EXISTS" falls back to the
    // prefix "INDEX ". If neither prefix is found, the result is "".
    private static String extractIndexName(@NonNull String fixedIndexSql) {
        String prefix = "INDEX IF NOT EXISTS ";
        int start = fixedIndexSql.indexOf(prefix);
        if (start < 0) {
            prefix = "INDEX ";
            start = fixedIndexSql.indexOf(prefix);
        }
        if (start < 0) {
            return "";
        }
        start += prefix.length();
        // When no space follows the name, the name runs to the end of the string.
        int end = fixedIndexSql.indexOf(' ', start);
        if (end < 0) {
            end = fixedIndexSql.length();
        }
        return fixedIndexSql.substring(start, end).trim();
    }
}
