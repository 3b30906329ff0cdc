/*
 * Holds the reader screen's state for one book and turns navigator reports, user actions and
 * repository flows into that state. Bookmark and annotation lists flow in from the repository and
 * are copied into uiState. Locator reports update progress and are saved after a 500 ms delay, and
 * each newer report cancels and replaces the pending save. The fields lastLocatorJson,
 * lastProgression and lastPersistableLocatorJson are shared by reporting, flushing and bookmark
 * toggling, so a flush must run after the last report for the newest position to be stored.
 * One-off messages go out through effects, and seek drags reach onSeekDebounced only after a 120
 * ms pause.
 */
package com.sollevo.en.grammar.jetpack.main.ebook.viewmodel

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.sollevo.en.grammar.jetpack.main.ebook.data.entity.AnnotationEntity
import com.sollevo.en.grammar.jetpack.main.ebook.data.entity.BookmarkEntity
import com.sollevo.en.grammar.jetpack.main.ebook.model.EbookReaderEffect
import com.sollevo.en.grammar.jetpack.main.ebook.model.EbookReaderUiState
import com.sollevo.en.grammar.jetpack.main.ebook.model.ReaderCapabilities
import com.sollevo.en.grammar.jetpack.main.ebook.model.ReaderTheme
import com.sollevo.en.grammar.jetpack.main.ebook.repository.EbookReaderRepository
import kotlin.math.abs
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * 电子书阅读页 ViewModel。
 *
 * 持有阅读页 UI 状态，处理定位、书签与注记。
 */
class EbookReaderViewModel(
    private val repository: EbookReaderRepository,
    private val bookKey: String,
    private val bookName: String,
    capabilities: ReaderCapabilities
) : ViewModel() {

    private val tag = "EbookReaderViewModel"

    /**
     * Starts with only key, name and capabilities; every other field keeps the EbookReaderUiState
     * defaults until a repository flow or report changes it.
     */
    private val _uiState = MutableStateFlow(
        EbookReaderUiState(
            bookKey = bookKey,
            bookName = bookName,
            capabilities = capabilities
        )
    )
    val uiState: StateFlow<EbookReaderUiState> = _uiState.asStateFlow()

    /**
     * Replay is 0, so effects emitted while nothing collects are dropped; the 4 extra slots let a
     * few effects queue behind a slow collector.
     */
    private val _effects = MutableSharedFlow<EbookReaderEffect>(extraBufferCapacity = 4)
    val effects: SharedFlow<EbookReaderEffect> = _effects.asSharedFlow()

    /** 拖动进度经防抖后回调的跳转入口 */
    var onSeekDebounced: ((Float) -> Unit)? = null

    /**
     * tryEmit in onSeek never suspends: if all 8 buffer slots are full, the value is dropped
     * rather than waited on.
     */
    private val seekFlow = MutableSharedFlow<Float>(extraBufferCapacity = 8)

    /**
     * The single pending delayed save; each new schedule or flush cancels it, so at most one
     * delayed write is pending.
     */
    private var locatorPersistJob: Job? = null
    /**
     * Last locator seen from any report; reportLocator uses it to skip unchanged positions and
     * toggleCurrentBookmark uses it as the bookmark's position.
     */
    private var lastLocatorJson: String? = null
    /** 最近一次「可持久化」的定位 JSON；与其相同时跳过重复写库 */
    private var lastPersistableLocatorJson: String? = null
    /**
     * Raw, unclamped progression from the last reportLocator or snapshotLocator call; used for
     * bookmark lookup and creation.
     */
    private var lastProgression: Float = 0f

    init {
        observeBookmarks()
        observeAnnotations()
        installSeekDebounce()
    }

    /**
     * 构造新的 [AnnotationEntity] 副本并复制所有字段。
     */
    private fun copyAnnotation(source: AnnotationEntity): AnnotationEntity {
        // A fresh instance lets addNoteAnnotation change note and timestamps without mutating the
        // object held in the current uiState list.
        val copy = AnnotationEntity()
        copy.id = source.id
        copy.bookKey = source.bookKey
        copy.locatorJson = source.locatorJson
        copy.style = source.style
        copy.tintColor = source.tintColor
        copy.excerptText = source.excerptText
        copy.chapterTitle = source.chapterTitle
        copy.note = source.note
        copy.createdAt = source.createdAt
        copy.updatedAt = source.updatedAt
        return copy
    }

    private fun emitEffect(effect: EbookReaderEffect) {
        viewModelScope.launch {
            _effects.emit(effect)
        }
    }

    @OptIn(FlowPreview::class)
    private fun installSeekDebounce() {
        // Only the last value of a burst passes: drags at 0.30, 0.31 and 0.32, each within 120 ms
        // of the previous, invoke onSeekDebounced once with 0.32. If the callback is null at that
        // moment, the value is discarded.
        seekFlow
            .debounce(120)
            .onEach { progression ->
                onSeekDebounced?.invoke(progression)
            }
            .launchIn(viewModelScope)
    }

    private fun observeAnnotations() {
        // Each emission replaces the whole annotation list, which addAnnotation, addNoteAnnotation
        // and showNoteInput search for an existing entry.
        repository.observeAnnotations(bookKey)
            .onEach { annotations ->
                _uiState.update { it.copy(annotations = annotations) }
            }
            .launchIn(viewModelScope)
    }

    private fun observeBookmarks() {
        // Each emission replaces the bookmark list that updateCurrentBookmarked compares against.
        repository.observeBookmarks(bookKey)
            .onEach { bookmarks ->
                _uiState.update { it.copy(bookmarks = bookmarks) }
            }
            .launchIn(viewModelScope)
    }

    /** 读取当前书籍的持久化定位 JSON */
    suspend fun loadInitialLocatorJson(): String? = repository.loadLocatorJson(bookKey)

    /** 读取 EPUB 渲染偏好 JSON，读取失败时返回 null */
    suspend fun loadEpubPreferencesJson(): String? {
        // Takes only the first emitted value; any exception, including a flow that ends without a
        // value, yields null.
        return runCatching { repository.observeEpubPreferencesJson().first() }.getOrNull()
    }

    suspend fun saveEpubPreferencesJson(json: String) {
        repository.saveEpubPreferencesJson(json)
    }

    /** 上报当前定位；[persist] 为 true 时延迟写入阅读进度 */
    fun reportLocator(
        locatorJson: String,
        progression: Float,
        chapterTitle: String?,
        persist: Boolean = true
    ) {
        // An unchanged locator skips the state update but may still schedule a save, which
        // scheduleLocatorPersist skips if this JSON is already pending or saved.
        if (locatorJson == lastLocatorJson) {
            if (persist) {
                scheduleLocatorPersist(locatorJson)
            }
            return
        }
        lastLocatorJson = locatorJson
        lastProgression = progression
        // The displayed progression is clamped, e.g. 1.02 shows as 1.0, while lastProgression
        // keeps the raw value.
        _uiState.update {
            it.copy(
                progression = progression.coerceIn(0f, 1f),
                currentChapterTitle = chapterTitle
            )
        }
        updateCurrentBookmarked(progression)
        if (persist) {
            scheduleLocatorPersist(locatorJson)
        }
    }

    /**
     * 同步更新当前 locator / 进度 / 章节快照；
     * [persist] 为 true 时仅记录为待持久化定位，不立即写库。
     */
    fun snapshotLocator(locatorJson: String, progression: Float, chapterTitle: String?, persist: Boolean) {
        // Unlike reportLocator, this always updates state, even for an unchanged locator.
        lastLocatorJson = locatorJson
        lastProgression = progression
        _uiState.update {
            it.copy(
                progression = progression.coerceIn(0f, 1f),
                currentChapterTitle = chapterTitle
            )
        }
        updateCurrentBookmarked(progression)
        // Marking the JSON persistable without launching a save means a later reportLocator with
        // the same JSON is skipped by scheduleLocatorPersist, so flushLocator or flushLocatorSync
        // must write it.
        if (persist) {
            lastPersistableLocatorJson = locatorJson
        }
    }

    fun flushLocator() {
        val json = lastPersistableLocatorJson ?: return
        // Cancelling the delayed save keeps an older JSON from landing after this write.
        locatorPersistJob?.cancel()
        viewModelScope.launch {
            repository.saveLocatorJson(bookKey, json)
        }
    }

    /** 在当前协程中立即写入最近一次可持久化的定位 */
    suspend fun flushLocatorSync() {
        val json = lastPersistableLocatorJson ?: return
        persistLocatorImmediately(json)
    }

    /**
     * Falls back to the last seen locator when nothing is marked persistable, so the result may be
     * a position that was never saved.
     */
    fun peekLastPersistableLocatorJson(): String? = lastPersistableLocatorJson ?: lastLocatorJson

    /**
     * 取消待执行的延迟写入，并立即保存目标 locator JSON。
     */
    suspend fun persistLocatorImmediately(locatorJson: String) {
        // Recording the JSON turns later schedules of this same locator into no-ops.
        locatorPersistJob?.cancel()
        lastPersistableLocatorJson = locatorJson
        repository.saveLocatorJson(bookKey, locatorJson)
    }

    /** Records the navigator's current locator JSON (PDF) and schedules saving it. */
    fun setLocatorJson(locatorJson: String) {
        // Only the locator is recorded; lastProgression and uiState stay as they were, so
        // toggleCurrentBookmark still uses progression from an earlier reportLocator or
        // snapshotLocator, or 0 if there was none.
        lastLocatorJson = locatorJson
        scheduleLocatorPersist(locatorJson)
    }

    /** Saves the last locator now. */
    suspend fun saveProgress() {
        flushLocatorSync()
    }

    fun cancelPendingLocatorPersist() {
        // lastPersistableLocatorJson stays set, so a repeat report does not reschedule the
        // cancelled JSON, but a flush can still write it.
        locatorPersistJob?.cancel()
    }

    private fun updateCurrentBookmarked(progression: Float) {
        val bookmarks = _uiState.value.bookmarks
        // A bookmark counts as current when it lies within 0.001 of the raw progression, e.g. a
        // bookmark at 0.5 matches 0.5008 but not 0.502.
        val bookmarked = bookmarks.any { abs(it.progression - progression) <= 0.001 }
        _uiState.update { it.copy(currentBookmarked = bookmarked) }
    }

    private fun scheduleLocatorPersist(locatorJson: String) {
        // Skipping a JSON that is already pending or written keeps repeated identical reports from
        // restarting the timer.
        if (locatorJson == lastPersistableLocatorJson) return
        lastPersistableLocatorJson = locatorJson
        // Restarting the delay defers saving during steady movement: reports of A at 0 ms and B at
        // 200 ms cancel A and write only B at about 700 ms.
        locatorPersistJob?.cancel()
        locatorPersistJob = viewModelScope.launch {
            delay(500)
            repository.saveLocatorJson(bookKey, locatorJson)
        }
    }

    fun onSeek(progression: Float) {
        // Both values are clamped, e.g. -0.1 becomes 0 and 1.3 becomes 1.0; the slider moves at
        // once while navigation waits for the debounce.
        _uiState.update { it.copy(progression = progression.coerceIn(0f, 1f)) }
        seekFlow.tryEmit(progression.coerceIn(0f, 1f))
    }

    fun toggleControls() {
        _uiState.update { it.copy(controlsVisible = !it.controlsVisible) }
    }

    fun hideControls() {
        _uiState.update { it.copy(controlsVisible = false) }
    }

    fun setTheme(theme: ReaderTheme) {
        _uiState.update { it.copy(theme = theme) }
    }

    /** 设置字体族代码 */
    fun setFontFamilyCode(code: String?) {
        _uiState.update { it.copy(fontFamilyCode = code) }
    }

    /** 设置行高 */
    fun setLineHeight(value: Double) {
        _uiState.update { it.copy(lineHeight = value) }
    }

    /** 设置字间距（em） */
    fun setLetterSpacing(emValue: Double) {
        _uiState.update { it.copy(letterSpacing = emValue) }
    }

    fun setFontScale(scale: Float) {
        // Out-of-range scales are clamped, e.g. 4.0 becomes 3.0 and 0.2 becomes 0.5.
        _uiState.update { it.copy(fontScale = scale.coerceIn(0.5f, 3f)) }
    }

    fun toggleNightMode() {
        _uiState.update { state ->
            state.copy(nightMode = !state.nightMode)
        }
    }

    fun hideTranslation() {
        _uiState.update { it.copy(translationText = null) }
    }

    fun showTranslation(text: String) {
        _uiState.update { it.copy(translationText = text) }
    }

    /**
     * 添加或切换注记样式（仅接受样式 0 / 1）。
     * 同位置无注记 → 新建；已有相同样式 → 不变；已有其他样式（0/1/2）→ 替换为新样式。
     */
    fun addAnnotation(
        locatorJson: String,
        excerpt: String?,
        chapterTitle: String?,
        style: Int,
        tintColor: Int
    ) {
        // Any other style, note included, returns without change.
        if (style != AnnotationEntity.STYLE_HIGHLIGHT && style != AnnotationEntity.STYLE_UNDERLINE) return
        val currentList = _uiState.value.annotations
        // The match comes from the uiState snapshot taken before the coroutine, so an entry that
        // has not yet arrived through the flow is not seen.
        val existing = currentList.firstOrNull { it.locatorJson == locatorJson }
        val now = System.currentTimeMillis()
        viewModelScope.launch {
            if (existing != null) {
                // The same style at the same locator is a no-op, so repeating a highlight creates
                // no duplicate.
                if (existing.style == style) return@launch
                // An existing entry with any other style is left as is, and no second entry is
                // added.
                if (existing.style == AnnotationEntity.STYLE_HIGHLIGHT ||
                    existing.style == AnnotationEntity.STYLE_UNDERLINE ||
                    existing.style == AnnotationEntity.STYLE_NOTE
                ) {
                    repository.replaceAnnotationStyle(
                        existing.id,
                        style,
                        tintColor,
                        excerpt,
                        chapterTitle
                    )
                }
                return@launch
            }
            val entity = AnnotationEntity().apply {
                bookKey = this@EbookReaderViewModel.bookKey
                this.locatorJson = locatorJson
                this.style = style
                this.tintColor = tintColor
                excerptText = excerpt
                this.chapterTitle = chapterTitle
                createdAt = now
                updatedAt = now
            }
            repository.addAnnotation(entity)
        }
    }

    fun deleteAnnotation(id: Long) {
        viewModelScope.launch { repository.deleteAnnotationById(id) }
    }

    /** 控制注记操作浮层的显示 */
    fun setAnnotationActionVisible(visible: Boolean) {
        _uiState.update { it.copy(showAnnotationAction = visible) }
    }

    /**
     * 在指定 locator 上添加（或编辑）一条文本笔记注记。
     *
     * 若同位置已存在样式为 0 / 1 / 2 的注记，保留样式，写入 note 并补全缺失的摘录/章节；
     * 若无对应注记，则新建样式为 2 的 [AnnotationEntity]。
     */
    fun addNoteAnnotation(
        locatorJson: String,
        excerpt: String?,
        chapterTitle: String?,
        noteText: String
    ) {
        val trimmed = noteText.trim()
        // Blank or whitespace-only text is ignored, so this never clears an existing note.
        if (trimmed.isEmpty()) return
        val current = _uiState.value.annotations
        val existing = current.find { it.locatorJson == locatorJson }
        val now = System.currentTimeMillis()
        viewModelScope.launch {
            if (existing != null) {
                // An existing entry of another style blocks the note, and no second entry is added
                // at that locator.
                if (existing.style != AnnotationEntity.STYLE_HIGHLIGHT &&
                    existing.style != AnnotationEntity.STYLE_UNDERLINE &&
                    existing.style != AnnotationEntity.STYLE_NOTE
                ) {
                    return@launch
                }
                // Style and tint stay. Excerpt and chapter are filled only where the stored value
                // is null or empty, so stored text is never overwritten.
                val merged = copyAnnotation(existing).apply {
                    note = trimmed
                    updatedAt = now
                    if (!excerpt.isNullOrEmpty() && excerptText.isNullOrEmpty()) {
                        excerptText = excerpt
                    }
                    if (!chapterTitle.isNullOrEmpty() && this.chapterTitle.isNullOrEmpty()) {
                        this.chapterTitle = chapterTitle
                    }
                }
                repository.updateAnnotation(merged)
                return@launch
            }
            // A locator without an annotation gets a note-style entry with a fixed tint and the
            // trimmed text.
            val entity = AnnotationEntity().apply {
                bookKey = this@EbookReaderViewModel.bookKey
                this.locatorJson = locatorJson
                style = AnnotationEntity.STYLE_NOTE
                tintColor = -8331542
                excerptText = excerpt
                this.chapterTitle = chapterTitle
                note = trimmed
                createdAt = now
                updatedAt = now
            }
            repository.addAnnotation(entity)
        }
    }

    /**
     * 打开「文本笔记」输入面板，编辑指定位置上的注记备注（无注记则为新注记）。
     *
     * 若该 locator 已有注记（任意样式），面板预填已有 note。
     */
    fun showNoteInput(locatorJson: String, excerpt: String?, chapterTitle: String?) {
        // The first annotation at this locator, of any style, supplies the prefill; no entry or a
        // null note gives an empty string.
        val existing = _uiState.value.annotations.find { it.locatorJson == locatorJson }
        _uiState.update {
            it.copy(
                showNoteInput = true,
                noteInputLocatorJson = locatorJson,
                noteInputExcerpt = excerpt,
                noteInputChapterTitle = chapterTitle,
                noteInputInitialText = existing?.note.orEmpty()
            )
        }
    }

    fun hideNoteInput() {
        // Clears every note-input field, so the next showNoteInput depends only on its own
        // arguments.
        _uiState.update {
            it.copy(
                showNoteInput = false,
                noteInputLocatorJson = null,
                noteInputExcerpt = null,
                noteInputChapterTitle = null,
                noteInputInitialText = ""
            )
        }
    }

    fun deleteBookmark(id: Long) {
        viewModelScope.launch { repository.deleteBookmarkById(id) }
    }

    fun toggleCurrentBookmark() {
        val locatorJson = lastLocatorJson
        // Null or empty means no position has been reported yet, so the user gets a message
        // instead of a bookmark with no locator.
        if (locatorJson.isNullOrEmpty()) {
            emitEffect(EbookReaderEffect.ShowToast("当前位置未就绪"))
            return
        }
        val progression = lastProgression
        val chapterHint = _uiState.value.currentChapterTitle
        viewModelScope.launch {
            // Toggling goes by proximity: a bookmark the repository finds near the current
            // progression is removed; otherwise a new one is added.
            val existing = repository.findNearbyBookmark(bookKey, progression.toDouble())
            if (existing != null) {
                repository.deleteBookmarkById(existing.id)
                // The flag is set at once instead of waiting for the bookmark flow.
                _uiState.update { it.copy(currentBookmarked = false) }
                emitEffect(EbookReaderEffect.BookmarkRemoved)
                return@launch
            }
            val now = System.currentTimeMillis()
            val entity = BookmarkEntity().apply {
                this.bookKey = this@EbookReaderViewModel.bookKey
                this.locatorJson = locatorJson
                chapterTitle = chapterHint
                this.progression = progression.toDouble()
                createdAt = now
                updatedAt = now
            }
            repository.addBookmark(entity)
            _uiState.update { it.copy(currentBookmarked = true) }
            emitEffect(EbookReaderEffect.BookmarkAdded)
        }
    }

    fun showToast(msg: String) {
        emitEffect(EbookReaderEffect.ShowToast(msg))
    }

    /** 上报页码信息 */
    fun reportPageNumbers(currentPosition: Int, totalPositions: Int) {
        _uiState.update {
            it.copy(
                totalPositions = totalPositions,
                currentPosition = currentPosition
            )
        }
    }

    fun reportPdfPosition(currentPosition: Int, totalPositions: Int) {
        // Position over total, clamped: 3 of 10 gives 0.3, and a total of 0 or less gives 0,
        // avoiding division by zero. lastProgression is not changed.
        val progression = if (totalPositions > 0) {
            ((currentPosition).toFloat() / totalPositions).coerceIn(0f, 1f)
        } else {
            0f
        }
        _uiState.update {
            it.copy(
                progression = progression,
                totalPositions = totalPositions,
                currentPosition = currentPosition
            )
        }
    }

    override fun onCleared() {
        super.onCleared()
        // A save still inside its 500 ms delay is dropped, so a flush must run earlier for the
        // newest position to be stored.
        locatorPersistJob?.cancel()
        Log.d(tag, "onCleared bookKey=$bookKey")
    }

    class Factory(
        private val repository: EbookReaderRepository,
        private val bookKey: String,
        private val bookName: String,
        private val capabilities: ReaderCapabilities
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Builds this ViewModel with the stored arguments whatever modelClass requests, so the
            // cast holds only when the requested class is this one.
            return EbookReaderViewModel(repository, bookKey, bookName, capabilities) as T
        }
    }
}
