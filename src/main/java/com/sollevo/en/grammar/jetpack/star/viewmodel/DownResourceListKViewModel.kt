/*
 * Backs a tabbed, paged download-resource list through one StateFlow. Resources come from the
 * repository in pages of 50 and are kept in memory. They are split per tab by class key and
 * revealed to the UI 20 at a time. Initial load and refresh reset server paging and replace
 * everything. loadMore first reveals more of the already filtered list and only then requests the
 * next server page. A generation counter and an in-flight flag allow one server request at a time
 * and drop results that arrive after a reset, while favorites supplied from outside feed a
 * favorite tab that never triggers a server fetch.
 */
package com.sollevo.en.grammar.jetpack.star.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.sollevo.en.grammar.jetpack.common.ComListener
import com.sollevo.en.grammar.jetpack.star.entity.ResourceClassEntity
import com.sollevo.en.grammar.jetpack.star.entity.ResourceDownCollectDbEntity
import com.sollevo.en.grammar.jetpack.star.entity.ResourceEntity
import com.sollevo.en.grammar.jetpack.star.repository.ResourceRepository

import kotlin.coroutines.resume

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class DownResourceListKViewModel : ViewModel() {
    private val repository = ResourceRepository.getInstance()

    private val _uiState = MutableStateFlow(DownResourceListUiState())
    val uiState: StateFlow<DownResourceListUiState> = _uiState.asStateFlow()

    /**
     * Offset passed to the repository; after each successful page it equals the number of server
     * items held in allResources.
     */
    private var serverSkip = 0
    private var isFetchingServer = false
    /**
     * Bumped on every reset; a fetch compares the value it captured with the current one to tell
     * whether its result is still wanted.
     */
    private var serverGeneration = 0
    /**
     * Set when a page returns fewer than SERVER_PAGE_SIZE items; once true, tabs can be marked as
     * ended instead of fetching again.
     */
    private var serverExhausted = false
    private var allResources = mutableListOf<ResourceEntity>()
    /**
     * Index-aligned with uiState.classList and holds each tab's full filtered list, while
     * pageStates hold only the visible prefix of it.
     */
    private var filteredResourcesByTab: List<List<ResourceEntity>> = emptyList()
    private var favoriteDownCollectList = mutableListOf<ResourceDownCollectDbEntity>()
    /**
     * Non-null objectIds taken from favoriteDownCollectList, used to pick favorite items out of
     * allResources.
     */
    private var favoriteObjectIds = mutableListOf<String>()
    /**
     * Title given to the favorite tab when buildClassList has to insert it itself.
     */
    private var favoriteTabTitle: String = "收藏"

    /**
     * 加载初始数据
     */
    fun loadInitialData() {
        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true, toastMessage = null) }
            // Resetting first restarts at offset 0 and clears the in-flight flag, so this request
            // is not rejected by an older load-more request that is still running.
            resetServerPaging()

            // Both outcomes go through applyFetchResult with isAppend false, so a success replaces
            // the whole resource list.
            when (val result = fetchResourcePage()) {
                is ResourceFetchResult.Success -> {
                    applyFetchResult(result, isRefresh = false, isAppend = false)
                }

                is ResourceFetchResult.Failure -> {
                    applyFetchResult(result, isRefresh = false, isAppend = false)
                }
            }
        }
    }

    /**
     * 刷新数据
     */
    fun refreshData() {
        viewModelScope.launch {
            _uiState.update { it.copy(isRefreshing = true, toastMessage = null) }
            // Same reset as the initial load; only the isRefreshing flag and the failure message
            // differ.
            resetServerPaging()

            when (val result = fetchResourcePage()) {
                is ResourceFetchResult.Success -> {
                    applyFetchResult(result, isRefresh = true, isAppend = false)
                }

                is ResourceFetchResult.Failure -> {
                    applyFetchResult(result, isRefresh = true, isAppend = false)
                }
            }
        }
    }

    /**
     * 加载更多
     */
    fun loadMore(tabIndex: Int) {
        val currentState = _uiState.value
        if (tabIndex !in currentState.pageStates.indices) return

        val pageState = currentState.pageStates[tabIndex]
        // A repeated call while this tab is already loading is ignored.
        if (pageState.isLoadingMore) return
        if (pageState.isLoadMoreEnd) {
            _uiState.update { it.copy(toastMessage = "已加载完所有数据啦") }
            return
        }

        val isFavoriteTab = currentState.classList.getOrNull(tabIndex)?.key == CLASS_KEY_FAVORITE
        val filteredResources = filteredResourcesByTab.getOrElse(tabIndex) { emptyList() }
        val currentSize = pageState.items.size

        // Local items are revealed before the server is asked for more, e.g. 20 visible out of 45
        // filtered becomes 40 with no request.
        if (currentSize < filteredResources.size) {
            appendLocalPage(tabIndex, filteredResources, currentSize, isFavoriteTab = isFavoriteTab)
            return
        }

        // The favorite tab never fetches from the server, and an exhausted server has nothing
        // more, so the tab is only marked as ended.
        if (isFavoriteTab || serverExhausted) {
            _uiState.update {
                val pageStates = it.pageStates.toMutableList()
                pageStates[tabIndex] = pageStates[tabIndex].copy(isLoadMoreEnd = true)
                it.copy(pageStates = pageStates)
            }
            return
        }

        viewModelScope.launch {
            fetchNextServerPageAndLoadMore(tabIndex)
        }
    }

    /**
     * 切换Tab
     */
    fun selectTab(index: Int) {
        val currentState = _uiState.value
        if (index !in currentState.classList.indices) return
        if (index != currentState.selectedTabIndex) {
            // An unchanged index writes nothing to the state.
            _uiState.update { it.copy(selectedTabIndex = index) }
        }
    }

    /**
     * 更新收藏数据
     */
    fun updateFavoriteCollections(
        collections: List<ResourceDownCollectDbEntity>?,
        title: String?
    ) {
        if (!title.isNullOrEmpty()) {
            favoriteTabTitle = title
        }

        // The favorites are replaced, not merged; a null list clears them.
        favoriteDownCollectList.clear()
        favoriteObjectIds.clear()
        if (collections != null) {
            favoriteDownCollectList.addAll(collections)
            collections.forEach { entity ->
                entity.objectId?.let { favoriteObjectIds.add(it) }
            }
        }

        val currentState = _uiState.value
        // With no favorites left, a selection sitting on the favorite tab is moved to the all tab.
        if (favoriteObjectIds.isEmpty()) {
            val allPosition = findClassPosition(currentState.classList, CLASS_KEY_ALL)
            if (allPosition >= 0 &&
                currentState.selectedTabIndex == findClassPosition(currentState.classList, CLASS_KEY_FAVORITE)
            ) {
                _uiState.update { it.copy(selectedTabIndex = allPosition.coerceAtLeast(0)) }
            }
        }

        // Rebuilt so a new favorite title is picked up; with no classes at all the state is left
        // unchanged.
        val updatedClasses = buildClassList(allResources)
        if (updatedClasses.isEmpty()) return

        // A non-empty favorite set moves the selection to the favorite tab, otherwise to the all
        // tab, kept inside the new list's bounds.
        val targetTabIndex = if (favoriteObjectIds.isEmpty()) {
            findClassPosition(updatedClasses, CLASS_KEY_ALL).coerceAtLeast(0)
        } else {
            findClassPosition(updatedClasses, CLASS_KEY_FAVORITE)
        }.coerceIn(0, updatedClasses.lastIndex)

        // Passing the class list makes rebuildFilteredPages only recompute the filtered lists, so
        // every tab below restarts at its first page.
        rebuildFilteredPages(classList = updatedClasses, preserveTabIndex = targetTabIndex)
        _uiState.update {
            it.copy(
                classList = updatedClasses,
                selectedTabIndex = targetTabIndex,
                pageStates = filteredResourcesByTab.mapIndexed { index, fullList ->
                    createPageState(fullList, updatedClasses.getOrNull(index)?.key == CLASS_KEY_FAVORITE)
                }
            )
        }
    }

    /**
     * 消费Toast消息
     */
    fun consumeToast() {
        // The UI calls this after showing a message, so the same toast is not shown again on the
        // next collection.
        _uiState.update { it.copy(toastMessage = null) }
    }

    /**
     * 静默增加下载次数
     */
    fun addDownloadNumberSilent(entity: ResourceEntity) {
        // Runs in the background and does not touch uiState, so counts shown in the list are not
        // updated by it.
        viewModelScope.launch(Dispatchers.IO) {
            repository.addDownloadNumberSilent(entity)
        }
    }

    // region 内部方法

    private fun resetServerPaging() {
        serverSkip = 0
        serverExhausted = false
        isFetchingServer = false
        serverGeneration++
        _uiState.update { state -> state.copy(pageStates = state.pageStates.map { it.copy(isLoadingMore = false) }) }
        allResources = mutableListOf()
    }

    private suspend fun fetchNextServerPageAndLoadMore(tabIndex: Int) {
        _uiState.update {
            val pageStates = it.pageStates.toMutableList()
            pageStates[tabIndex] = pageStates[tabIndex].copy(isLoadingMore = true)
            it.copy(pageStates = pageStates)
        }

        // Captured before suspending; if a reset happened during the request, the reload that
        // caused it owns the state and this result is dropped.
        val generation = serverGeneration
        val result = fetchResourcePage()
        if (generation != serverGeneration) return
        when (result) {
            is ResourceFetchResult.Success -> {
                if (result.data.isNotEmpty()) {
                    allResources.addAll(result.data)
                    // For example, skip 50 and a page of 30 items give 80 held items, skip 80, and
                    // an exhausted server.
                    serverSkip += result.data.size
                }
                serverExhausted = result.data.size < SERVER_PAGE_SIZE
                // This re-slices every tab, keeping at least its current item count, and clears
                // all loading flags before the next page is appended.
                rebuildFilteredPages(preserveTabIndex = tabIndex)

                val filteredResources = filteredResourcesByTab.getOrElse(tabIndex) { emptyList() }
                // Read after the rebuild, so this is the tab's visible count before the new page,
                // e.g. 20 visible with 32 now filtered shows 32 next.
                val currentSize = _uiState.value.pageStates.getOrNull(tabIndex)?.items?.size ?: 0
                appendLocalPage(
                    tabIndex,
                    filteredResources,
                    currentSize,
                    fromServer = true,
                    isFavoriteTab = _uiState.value.classList.getOrNull(tabIndex)?.key == CLASS_KEY_FAVORITE
                )
            }

            is ResourceFetchResult.Failure -> {
                _uiState.update {
                    val pageStates = it.pageStates.toMutableList()
                    pageStates[tabIndex] = pageStates[tabIndex].copy(isLoadingMore = false)
                    it.copy(pageStates = pageStates, toastMessage = "加载更多失败，请重试")
                }
            }
        }
    }

    /**
     * With isAppend false the resource list is replaced; either way the tabs and pages are rebuilt
     * from the resulting list.
     */
    private fun applyFetchResult(
        result: ResourceFetchResult,
        isRefresh: Boolean,
        isAppend: Boolean
    ) {
        when (result) {
            is ResourceFetchResult.Success -> {
                if (isAppend) {
                    allResources.addAll(result.data)
                } else {
                    allResources = result.data.toMutableList()
                }

                // The next server page starts right after everything now held.
                serverSkip = allResources.size
                serverExhausted = result.data.size < SERVER_PAGE_SIZE

                val classList = buildClassList(allResources)
                // Missing keys resolve to index 0, and an empty class list still gives index 0
                // through the bounds check.
                val targetTabIndex = if (favoriteObjectIds.isNotEmpty()) {
                    findClassPosition(classList, CLASS_KEY_FAVORITE)
                } else {
                    findClassPosition(classList, CLASS_KEY_ALL).coerceAtLeast(0)
                }.coerceIn(0, classList.lastIndex.coerceAtLeast(0))

                // Only the filtered lists are recomputed here; the page states are built just
                // below, each starting at its first page.
                rebuildFilteredPages(classList = classList, preserveTabIndex = targetTabIndex)
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        isRefreshing = false,
                        classList = classList,
                        selectedTabIndex = targetTabIndex,
                        pageStates = filteredResourcesByTab.mapIndexed { index, fullList ->
                            createPageState(fullList, classList.getOrNull(index)?.key == CLASS_KEY_FAVORITE)
                        },
                        toastMessage = null
                    )
                }
            }

            is ResourceFetchResult.Failure -> {
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        isRefreshing = false,
                        toastMessage = if (isRefresh) "刷新失败，请重试" else "请求异常，请返回重试"
                    )
                }
            }
        }
    }

    private fun createPageState(
        fullList: List<ResourceEntity>,
        isFavoriteTab: Boolean
    ): DownResourceTabPageState {
        // For example, 45 filtered items show 20, and 12 show all 12; an empty list shows none.
        val pageSize = PAGE_SIZE.coerceAtMost(fullList.size)
        return DownResourceTabPageState(
            items = fullList.take(pageSize),
            isLoadingMore = false,
            isLoadMoreEnd = pageSize >= fullList.size && (isFavoriteTab || serverExhausted)
        )
    }

    private fun appendLocalPage(
        tabIndex: Int,
        fullList: List<ResourceEntity>,
        currentSize: Int,
        fromServer: Boolean = false,
        isFavoriteTab: Boolean = false
    ) {
        // Nothing is left locally to reveal.
        if (currentSize >= fullList.size) {
            if (isFavoriteTab || serverExhausted) {
                _uiState.update {
                    val pageStates = it.pageStates.toMutableList()
                    pageStates[tabIndex] = pageStates[tabIndex].copy(
                        isLoadingMore = false,
                        isLoadMoreEnd = true
                    )
                    it.copy(pageStates = pageStates)
                }
            } else if (!fromServer) {
                _uiState.update {
                    val pageStates = it.pageStates.toMutableList()
                    pageStates[tabIndex] = pageStates[tabIndex].copy(isLoadingMore = false)
                    it.copy(pageStates = pageStates)
                }
            }
            return
        }

        // For example, 20 visible out of 45 gives 40, and the next call gives 45, which ends the
        // tab only for favorites or an exhausted server.
        val nextSize = (currentSize + PAGE_SIZE).coerceAtMost(fullList.size)
        val nextItems = fullList.take(nextSize)
        val isEnd = nextSize >= fullList.size && (isFavoriteTab || serverExhausted)
        _uiState.update {
            val pageStates = it.pageStates.toMutableList()
            // The page is rebuilt as a fresh prefix of fullList rather than appended, so it always
            // matches the current filter result.
            pageStates[tabIndex] = DownResourceTabPageState(
                items = nextItems,
                isLoadingMore = false,
                isLoadMoreEnd = isEnd
            )
            it.copy(pageStates = pageStates)
        }
    }

    /**
     * Only one server request runs at a time. A call made while another is in flight returns
     * Failure("loading") without reaching the repository, and callers treat it like any other
     * failure. The finally block clears the flag even when the coroutine is cancelled, unless
     * paging was reset in the meantime.
     */
    private suspend fun fetchResourcePage(): ResourceFetchResult {
        if (isFetchingServer) return ResourceFetchResult.Failure("loading")
        isFetchingServer = true
        // The reset that bumps the generation already clears the flag, and a newer request may
        // have set it again, so an older request must not clear it.
        val generation = serverGeneration

        return try {
            withContext(Dispatchers.IO) {
                // Turns the repository callback into a suspending result; serverSkip is read at
                // the moment the request starts.
                suspendCancellableCoroutine<ResourceFetchResult> { continuation ->
                    repository.getResourceListPage(
                        serverSkip,
                        SERVER_PAGE_SIZE,
                        object : ComListener.GetDataListener {
                            override fun getDataSuccess(data: Any?) {
                                // Any value that is not a List, including null, becomes an empty
                                // page, which callers then treat as the server being exhausted.
                                val successData = data as? List<ResourceEntity> ?: emptyList()
                                continuation.resume(ResourceFetchResult.Success(successData))
                            }

                            override fun getDataFail(message: String?) {
                                // A null message becomes an empty failure message.
                                continuation.resume(ResourceFetchResult.Failure(message ?: ""))
                            }
                        }
                    )
                }
            }
        } finally {
            if (generation == serverGeneration) isFetchingServer = false
        }
    }

    private fun rebuildFilteredPages(
        classList: List<ResourceClassEntity>? = null,
        preserveTabIndex: Int = _uiState.value.selectedTabIndex
    ) {
        val effectiveClassList = classList ?: _uiState.value.classList
        filteredResourcesByTab = effectiveClassList.map { classEntity ->
            filterByClass(classEntity.key)
        }

        // A caller that passes its own class list also builds the page states and selection
        // itself.
        if (classList != null) {
            return
        }

        _uiState.update {
            val refreshedPageStates = filteredResourcesByTab.mapIndexed { index, fullList ->
                val isFavorite = effectiveClassList.getOrNull(index)?.key == CLASS_KEY_FAVORITE
                val existingState = it.pageStates.getOrNull(index)
                val currentSize = existingState?.items?.size ?: 0
                // Keeps at least the current count and at least one page, e.g. 40 visible with 30
                // now filtered shows all 30, ended if the server is exhausted.
                val visibleSize = currentSize.coerceAtLeast(PAGE_SIZE.coerceAtMost(fullList.size))
                DownResourceTabPageState(
                    items = fullList.take(visibleSize),
                    isLoadingMore = false,
                    isLoadMoreEnd = visibleSize >= fullList.size && (isFavorite || serverExhausted)
                )
            }
            // The selection is set to preserveTabIndex, which is the tab that asked for more when
            // called after a server fetch.
            it.copy(
                selectedTabIndex = preserveTabIndex,
                pageStates = refreshedPageStates
            )
        }
    }

    private fun buildClassList(resources: List<ResourceEntity>): List<ResourceClassEntity> {
        // Classes from settings win; only when they are null or empty are classes built from the
        // loaded resources.
        val sourceClassList = repository.getResourceClassesFromSett()
            .takeUnless { it.isNullOrEmpty() }
            ?: repository.buildFallbackClasses(resources)
            ?: emptyList()

        if (sourceClassList.isEmpty()) return emptyList()

        val hasFavoriteClass = sourceClassList.any { it.key == CLASS_KEY_FAVORITE }
        val classList = mutableListOf<ResourceClassEntity>()

        // A favorite tab is put first when the source has none, even with no favorites, e.g. [all,
        // free, x] becomes [favorite, all, free, x].
        if (!hasFavoriteClass) {
            val favoriteClass = ResourceClassEntity()
            favoriteClass.key = CLASS_KEY_FAVORITE
            favoriteClass.title = favoriteTabTitle
            classList.add(favoriteClass)
        }

        classList.addAll(sourceClassList)
        return classList
    }

    private fun filterByClass(classKey: String?): List<ResourceEntity> {
        val baseList = when {
            // A null or blank key behaves like the all tab.
            classKey.isNullOrBlank() || classKey == CLASS_KEY_ALL -> allResources.toList()
            // The free tab holds only resources whose isVip is false.
            classKey == CLASS_KEY_FREE -> allResources.filter { !it.isVip }
            classKey == CLASS_KEY_FAVORITE -> {
                val favoriteList = mutableListOf<ResourceEntity>()
                allResources.forEach { resource ->
                    val objectId = resource.objectId
                    if (objectId != null && favoriteObjectIds.contains(objectId)) {
                        favoriteList.add(resource)
                    }
                }

                // Stored favorites not yet paged in from the server are appended after the loaded
                // ones, with duplicate objectIds left out.
                favoriteDownCollectList.forEach { dbEntity ->
                    val mappedResource = convertToResourceEntity(dbEntity)
                    if (mappedResource != null &&
                        favoriteList.none { existing -> existing.objectId == mappedResource.objectId }
                    ) {
                        favoriteList.add(mappedResource)
                    }
                }
                favoriteList.toList()
            }
            else -> allResources.filter { matchClassify(it.classify, classKey) }
        }

        // Every tab, the favorite tab included, is filtered again by isDownloadListVisible.
        return baseList.filter { resource -> resource.isDownloadListVisible() }
    }

    private fun matchClassify(classify: String?, targetKey: String?): Boolean {
        if (classify.isNullOrBlank()) return false
        val trimmed = classify.trim()
        // A value such as "a | b" is split and trimmed, so it matches "a" and "b"; the target key
        // itself is compared untrimmed.
        return if (trimmed.contains("|")) {
            trimmed.split("|").map { it.trim() }.contains(targetKey)
        } else {
            trimmed == targetKey
        }
    }

    private fun findClassPosition(classList: List<ResourceClassEntity>, targetKey: String): Int {
        // A missing key maps to 0 instead of -1, so callers always get a usable index.
        return classList.indexOfFirst { it.key == targetKey }.let { if (it < 0) 0 else it }
    }

    /**
     * Always returns a non-null entity; fields not copied keep the defaults of a new
     * ResourceEntity.
     */
    private fun convertToResourceEntity(dbEntity: ResourceDownCollectDbEntity): ResourceEntity? {
        val recovered = ResourceEntity()
        recovered.objectId = dbEntity.objectId
        recovered.imgUrl = dbEntity.imgUrl
        recovered.videoUrl = dbEntity.videoUrl
        recovered.title = dbEntity.title
        recovered.content = dbEntity.content
        recovered.author = dbEntity.author
        recovered.authorIcon = dbEntity.authorIcon
        recovered.size = dbEntity.size
        recovered.downNum = dbEntity.downNum
        recovered.baiduContent = dbEntity.baiduContent
        recovered.kuakeContent = dbEntity.kuakeContent
        recovered.isVip = dbEntity.isVip
        recovered.classify = dbEntity.classify
        recovered.isGone = dbEntity.isGone
        recovered.ebookFileUrl = dbEntity.ebookFileUrl
        recovered.ebookClassify = dbEntity.ebookClassify
        return recovered
    }

    // endregion

    companion object {
        /**
         * Number of items revealed per local page step.
         */
        private const val PAGE_SIZE = 20
        /**
         * Items asked for per server request; a shorter page marks the server as exhausted.
         */
        private const val SERVER_PAGE_SIZE = 50
        private const val CLASS_KEY_ALL = "all"
        private const val CLASS_KEY_FREE = "free"
        private const val CLASS_KEY_FAVORITE = "favorite"
    }
}
