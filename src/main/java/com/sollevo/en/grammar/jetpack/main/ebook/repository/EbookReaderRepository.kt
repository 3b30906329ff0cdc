/*
 * Puts a suspend-based front over two database DAOs, for annotations and bookmarks, and over a
 * preferences store that holds reading positions and EPUB reader settings. Each annotation or
 * bookmark write moves to Dispatchers.IO and waits there on the DAO's Rx result with blockingGet.
 * A failure comes back as -1L, as null or as a failed Result, depending on the method, and is
 * never thrown. Lists are exposed as Flows straight from the DAOs. One shared instance is built
 * lazily through getInstance from the application context.
 */
package com.sollevo.en.grammar.jetpack.main.ebook.repository

import android.content.Context
import com.sollevo.en.grammar.jetpack.main.ebook.data.dao.AnnotationDao
import com.sollevo.en.grammar.jetpack.main.ebook.data.dao.BookmarkDao
import com.sollevo.en.grammar.jetpack.main.ebook.data.datastore.EbookPreferencesDataStore
import com.sollevo.en.grammar.jetpack.main.ebook.data.entity.AnnotationEntity
import com.sollevo.en.grammar.jetpack.main.ebook.data.entity.BookmarkEntity
import com.sollevo.en.grammar.jetpack.room.db.EnDataBase
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

/**
 * The constructor is private, so instances come only from getInstance.
 */
class EbookReaderRepository private constructor(
    private val annotationDao: AnnotationDao,
    private val bookmarkDao: BookmarkDao,
    private val prefsStore: EbookPreferencesDataStore
) {
    /**
     * The locator JSON is keyed by bookKey, so each book keeps its own reading position.
     */
    suspend fun saveLocatorJson(bookKey: String, locatorJson: String) {
        prefsStore.saveLocator(bookKey, locatorJson)
    }

    suspend fun loadLocatorJson(bookKey: String): String? = prefsStore.readLocator(bookKey)

    fun observeAnnotations(bookKey: String): Flow<List<AnnotationEntity>> =
        annotationDao.observeByBook(bookKey)

    fun observeBookmarks(bookKey: String): Flow<List<BookmarkEntity>> =
        bookmarkDao.observeByBook(bookKey)

    /**
     * Returns whatever the DAO's insert emits. Any Throwable becomes -1L, so callers must treat a
     * negative result as failure without learning the cause.
     */
    suspend fun addAnnotation(entity: AnnotationEntity): Long = withContext(Dispatchers.IO) {
        try {
            annotationDao.insert(entity).subscribeOn(Schedulers.io()).blockingGet()
        } catch (_: Throwable) {
            -1L
        }
    }

    /**
     * 更新高亮（按 id）。
     */
    suspend fun updateAnnotation(entity: AnnotationEntity): Result<Int> = withContext(Dispatchers.IO) {
        // Unlike the add methods, failures are wrapped in the Result here and not mapped to a
        // sentinel.
        runCatching {
            annotationDao.update(entity).subscribeOn(Schedulers.io()).blockingGet()
        }
    }

    /**
     * 替换高亮样式：采用「删除旧行 + 同内容插入新行」，返回新行 id；
     * 旧行不存在或出错时返回 -1。
     */
    suspend fun replaceAnnotationStyle(
        oldId: Long,
        style: Int,
        tintColor: Int,
        excerpt: String?,
        chapterTitle: String?
    ): Long = withContext(Dispatchers.IO) {
        try {
            // If the lookup yields null, -1L is returned before anything is deleted.
            val old = annotationDao.getById(oldId).subscribeOn(Schedulers.io()).blockingGet() ?: return@withContext -1L
            // Delete and insert are separate calls. If the insert throws, the old row is put
            // back and -1 is still returned.
            annotationDao.deleteById(oldId).subscribeOn(Schedulers.io()).blockingGet()
            // The new entity gets a fresh AnnotationEntity and does not copy old's id, so the
            // inserted row carries whatever id the insert gives it.
            val now = System.currentTimeMillis()
            val e = AnnotationEntity()
            e.bookKey = old.bookKey
            e.locatorJson = old.locatorJson
            e.style = style
            e.tintColor = tintColor
            // A null or empty argument keeps the old value. For example, excerpt "" keeps
            // old.excerptText, while "abc" replaces it.
            e.excerptText = excerpt?.takeIf { it.isNotEmpty() } ?: old.excerptText
            e.chapterTitle = chapterTitle?.takeIf { it.isNotEmpty() } ?: old.chapterTitle
            e.note = old.note
            // The original creation time is kept, and only updatedAt moves to now.
            e.createdAt = old.createdAt
            e.updatedAt = now
            try {
                annotationDao.insert(e).subscribeOn(Schedulers.io()).blockingGet()
            } catch (t: Throwable) {
                annotationDao.insert(old).subscribeOn(Schedulers.io()).blockingGet()
                throw t
            }
        } catch (_: Throwable) {
            -1L
        }
    }

    suspend fun deleteAnnotationById(id: Long): Result<Int> = withContext(Dispatchers.IO) {
        runCatching {
            annotationDao.deleteById(id).subscribeOn(Schedulers.io()).blockingGet()
        }
    }

    suspend fun addBookmark(entity: BookmarkEntity): Long = withContext(Dispatchers.IO) {
        try {
            bookmarkDao.insert(entity).subscribeOn(Schedulers.io()).blockingGet()
        } catch (_: Throwable) {
            -1L
        }
    }

    suspend fun deleteBookmarkById(id: Long): Result<Int> = withContext(Dispatchers.IO) {
        runCatching {
            bookmarkDao.deleteById(id).subscribeOn(Schedulers.io()).blockingGet()
        }
    }

    /**
     * The progression is passed to the DAO unchanged. Any error is reported as null, the same as
     * "no bookmark found".
     */
    suspend fun findNearbyBookmark(bookKey: String, progression: Double): BookmarkEntity? =
        withContext(Dispatchers.IO) {
            try {
                bookmarkDao.findNearby(bookKey, progression).subscribeOn(Schedulers.io()).blockingGet()
            } catch (_: Throwable) {
                null
            }
        }

    /** 当前为全局 EPUB 阅读偏好，bookKey 未使用 */
    fun observeEpubPreferencesJson(@Suppress("UNUSED_PARAMETER") bookKey: String? = null): Flow<String?> =
        prefsStore.globalEpubPreferencesFlow

    /**
     * Writes the single global value, so saving for one book changes what
     * observeEpubPreferencesJson emits for every book.
     */
    suspend fun saveEpubPreferencesJson(json: String, @Suppress("UNUSED_PARAMETER") bookKey: String? = null) {
        prefsStore.saveGlobalEpubPreferences(json)
    }

    companion object {
        /**
         * Volatile lets the unsynchronized first read in getInstance see an instance that another
         * thread has fully published.
         */
        @Volatile
        private var instance: EbookReaderRepository? = null

        /**
         * This is double-checked locking. Only the first caller's applicationContext is used, and
         * the contexts passed on later calls are ignored.
         */
        fun getInstance(context: Context): EbookReaderRepository =
            instance ?: synchronized(this) {
                instance ?: build(context.applicationContext).also { instance = it }
            }

        private fun build(context: Context): EbookReaderRepository {
            // The DAOs come from the shared database instance.
            val db = EnDataBase.getInstance(context)
            return EbookReaderRepository(
                annotationDao = db.annotationDao,
                bookmarkDao = db.bookmarkDao,
                prefsStore = EbookPreferencesDataStore(context)
            )
        }
    }
}
