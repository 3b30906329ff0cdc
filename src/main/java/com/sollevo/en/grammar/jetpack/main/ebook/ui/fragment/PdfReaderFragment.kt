/*
 * Hosts a Readium PDF navigator as a child fragment, lays a Compose control overlay over it (table
 * of contents, bookmarks, night mode, seek, translation input) and limits how far readers who are
 * not VIP users can read. The order of work is fixed: onCreate installs the navigator's fragment
 * factory before super.onCreate, onCreateView adds the navigator and overlay, and onViewCreated
 * finds the page count, restores the position and installs the locator, seek, tap, touch and back
 * handlers. The page and progression fields plus the restoringPdfPosition and
 * snapToLimitInProgress flags are shared by all of these. While either flag is set, touches are
 * swallowed and further jumps return early. The limit turns a page number or progression into a
 * page via resolvePage and compares it with VIP_CHECK_TRIGGER_PAGE, but only for books with more
 * than VIP_CHECK_MIN_TOTAL_PAGES pages.
 */
package com.sollevo.en.grammar.jetpack.main.ebook.ui.fragment

import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commitNow
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.sollevo.en.grammar.App
import com.sollevo.en.grammar.jetpack.common.widget.TranslationBottomSheetHelper
import com.sollevo.en.grammar.jetpack.main.ebook.data.entity.BookmarkEntity
import com.sollevo.en.grammar.jetpack.main.ebook.model.ReaderCapabilities
import com.sollevo.en.grammar.jetpack.main.ebook.repository.EbookReaderRepository
import com.sollevo.en.grammar.jetpack.main.ebook.ui.activity.ReadEbookContentActivity
import com.sollevo.en.grammar.jetpack.main.ebook.ui.compose.BookmarksSheet
import com.sollevo.en.grammar.jetpack.main.ebook.ui.compose.ReaderOverlay
import com.sollevo.en.grammar.jetpack.main.ebook.ui.compose.TocItem
import com.sollevo.en.grammar.jetpack.main.ebook.ui.compose.TocSheet
import com.sollevo.en.grammar.jetpack.main.ebook.util.BookKeyUtil
import com.sollevo.en.grammar.jetpack.main.ebook.util.EbookVipEntryCounter
import com.sollevo.en.grammar.jetpack.main.ebook.viewmodel.EbookPublicationViewModel
import com.sollevo.en.grammar.jetpack.main.ebook.viewmodel.EbookReaderViewModel
import com.sollevo.en.grammar.jetpack.utils.AdVipPolicy
import com.sollevo.en.grammar.jetpack.utils.AppCheckUtils
import com.sollevo.en.grammar.view.PubDialog
import com.sollevo.en.grammar.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.math.max
import org.json.JSONObject
import org.readium.adapter.pdfium.navigator.PdfiumEngineProvider
import org.readium.r2.navigator.input.DragEvent
import org.readium.r2.navigator.input.InputListener
import org.readium.r2.navigator.input.KeyEvent
import org.readium.r2.navigator.input.TapEvent
import org.readium.r2.navigator.pdf.PdfNavigatorFragment
import org.readium.r2.shared.publication.Link
import org.readium.r2.shared.publication.Locator
import org.readium.r2.shared.publication.Publication
import org.readium.r2.shared.publication.services.locateProgression
import org.readium.r2.shared.publication.services.positions
import kotlin.coroutines.cancellation.CancellationException

/**
 * PDF 阅读 Fragment（Readium PdfNavigatorFragment）。
 */
class PdfReaderFragment : Fragment() {

    /**
     * Built lazily on first access, so it needs an attached context. The repository, the book key
     * (from BookKeyUtil applied to the file URL argument), the book name and the PDF capabilities
     * are passed to the factory, and a missing argument bundle reads as empty strings.
     */
    internal val viewModel: EbookReaderViewModel by viewModels {
        val app = requireContext().applicationContext
        val args = arguments ?: Bundle()
        val fileUrl = args.getString(ARG_FILE_URL).orEmpty()
        val bookName = args.getString(ARG_BOOK_NAME).orEmpty()
        EbookReaderViewModel.Factory(
            EbookReaderRepository.getInstance(app),
            BookKeyUtil.keyOf(fileUrl),
            bookName,
            ReaderCapabilities.PDF,
        )
    }
    /**
     * Shared with the activity. The navigator factory, positions and initial locator are read
     * instead through ebookActivity()'s own publicationViewModel.
     */
    private val publicationViewModel: EbookPublicationViewModel by activityViewModels()
    /**
     * Filled in onViewCreated from the arguments. Until then shouldEnforceEbookVipCheck passes the
     * initial value to AdVipPolicy.
     */
    private var bookName: String = ""

    /**
     * Set in onCreateView once the child fragment is found. Every method that calls go, reads view
     * or adds listeners assumes it has been set.
     */
    internal lateinit var navigator: PdfNavigatorFragment<*, *>
    /**
     * True when onCreate handed a parsed locator to the navigator factory, so onViewCreated skips
     * the second navigation in restoreInitialLocator.
     */
    private var initialLocatorApplied: Boolean = false
    /**
     * Stays 0 until initTotalPages learns the count, and 0 keeps shouldApplyVipPageLimit false. It
     * is also the divisor resolvePage uses when no page number is known.
     */
    internal var totalPdfPages: Int = 0
    /**
     * A value of 0 or less makes resolvePage fall back to progression times totalPdfPages.
     */
    internal var currentPagePosition: Int = 0
    internal var currentReadingProgression: Float = 0f
    /**
     * Set around programmatic jumps (restore, scroll back, snap). While true, the touch listener
     * consumes every event and both scrollBackToCurrentPosition and snapToMaxAllowedPage return
     * without acting.
     */
    internal var restoringPdfPosition: Boolean = false
    /**
     * Set together with restoringPdfPosition by the scroll-back and snap paths, so a second limit
     * hit during a jump cannot start another one.
     */
    internal var snapToLimitInProgress: Boolean = false
    /**
     * Holds the coroutine that clears the snap flags. A new snap cancels the previous one before
     * launching its own.
     */
    private var snapEnforceJob: kotlinx.coroutines.Job? = null
    /**
     * Written here only by snapToMaxAllowedPage, with the boundary locator.
     * scrollBackToCurrentPosition and the snap fallback parse it as the place to return to, and
     * with no value they do nothing.
     */
    internal var lastKnownLocatorJson: String? = null // 最近一次记录的 locator JSON
    internal var pdfLocatorInitDone: Boolean = false

    /**
     * Reads the view model's UI state as Compose state, so every new state recomposes the overlay.
     * The two sheet flags are kept with remember, so they live only as long as this composition.
     */
    @Composable
    private fun OverlayContent() {
        val state by viewModel.uiState.collectAsState()
        var showToc by remember { mutableStateOf(false) }
        var showBookmarks by remember { mutableStateOf(false) }

        Box(modifier = Modifier.fillMaxSize()) {
            // The dimming layer is drawn before ReaderOverlay, so it darkens the page beneath
            // while the controls stay at full brightness.
            if (state.nightMode) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color(0x80000000)),
                )
            }

            // Arguments are positional and must follow ReaderOverlay's parameter order. The three
            // empty lambdas give those slots no action.
            ReaderOverlay(
                state,
                { showExitConfirmDialog() },
                { viewModel.toggleControls() },
                viewModel::onSeek,
                { showToc = true },
                { showBookmarks = true },
                { },
                { },
                { },
                viewModel::toggleCurrentBookmark,
                ToggleNightModeAction(viewModel),
                { showSearchInputDialog() },
            )
        }

        if (showToc) {
            // Keyed on bookKey, so the flattened list is built once per book, not on every
            // recomposition.
            val tocItems = remember(state.bookKey) { buildTocItems() }
            TocSheet(
                items = tocItems,
                onItemClick = { item ->
                    val pub = publication()
                    if (pub != null) {
                        // Launched in the fragment scope because the sheet callback is not a
                        // suspend context. The sheet is hidden at once, without waiting for the
                        // navigation.
                        lifecycleScope.launch {
                            navigateToTocItem(pub, item)
                        }
                    }
                    showToc = false
                },
                onDismiss = { showToc = false },
            )
        }

        if (showBookmarks) {
            val bookmarks = state.bookmarks
            BookmarksSheet(
                bookmarks = bookmarks,
                onItemClick = ::navigateToBookmark,
                onDelete = { bm -> viewModel.deleteBookmark(bm.id) },
                onDismiss = { showBookmarks = false },
            )
        }
    }

    /**
     * The TocItem holds only the href string, so the matching Link is searched for again in the
     * publication's tree. A missing link, a missing locator or any thrown error ends without
     * navigating, and errors are only logged.
     */
    private suspend fun navigateToTocItem(publication: Publication, item: TocItem) {
        try {
            val link = findLinkByHref(publication.tableOfContents, item.href)
            if (link != null) {
                val locator = publication.locatorFromLink(link)
                if (locator != null) {
                    navigator.go(locator)
                }
            }
        } catch (t: Throwable) {
            Log.w(TAG, "navigateToTocItem failed", t)
        }
    }

    /**
     * A stored JSON that fails to parse is silently ignored.
     */
    private fun navigateToBookmark(bm: BookmarkEntity) {
        val locator = try {
            org.readium.r2.shared.publication.Locator.fromJSON(JSONObject(bm.locatorJson))
        } catch (_: Throwable) {
            null
        }
        if (locator != null) {
            // The whole-book totalProgression is preferred, and the in-resource progression is
            // used only when it is absent. For example, a locator with totalProgression 0.4 passes
            // 0.4, and one with neither passes 0.0, which checkEbookReadingVip always allows.
            val progression = locator.locations.totalProgression ?: locator.locations.progression ?: 0.0
            lifecycleScope.launch {
                navigateToProgression(progression.toFloat(), locator)
            }
        }
    }

    /**
     * 跳转到指定 progression（0~1）对应的 locator；超出阅读限制时滚回当前位置。
     */
    private suspend fun navigateToProgression(progression: Float, locator: org.readium.r2.shared.publication.Locator) {
        // Runs the VIP check before moving. A refusal calls scrollBackToCurrentPosition instead of
        // go, so the bookmark or seek target is not opened.
        try {
            if (checkEbookReadingVip(progression)) {
                navigator.go(locator)
            } else {
                scrollBackToCurrentPosition()
            }
        } catch (t: Throwable) {
            Log.w(TAG, "navigateToProgression failed", t)
        }
    }

    /**
     * Returns an empty list when no publication is available, so the sheet opens empty.
     */
    private fun buildTocItems(): List<TocItem> {
        val pub = publication() ?: return emptyList()
        val toc: List<Link> = pub.tableOfContents
        return flattenLinks(toc, level = 0)
    }

    /**
     * Pre-order walk that keeps nesting as depth. For example, a chapter with two sections gives
     * [chapter depth 0, section depth 1, section depth 1]. A link without a title shows its href.
     */
    private fun flattenLinks(links: List<Link>, level: Int): List<TocItem> {
        val result = mutableListOf<TocItem>()
        for (link in links) {
            val title = link.title ?: link.href.toString()
            result.add(
                TocItem(
                    title = title,
                    href = link.href.toString(),
                    depth = level,
                )
            )
            result.addAll(flattenLinks(link.children, level + 1))
        }
        return result
    }

    /**
     * Depth-first pre-order search on the href string. With duplicate hrefs, the first one met
     * wins.
     */
    private fun findLinkByHref(links: List<Link>, href: String): Link? {
        for (link in links) {
            if (link.href.toString() == href) return link
            findLinkByHref(link.children, href)?.let { return it }
        }
        return null
    }

    private fun ebookActivity(): ReadEbookContentActivity? = activity as? ReadEbookContentActivity

    /**
     * Falls back to the activity's static currentPublication when this fragment is not hosted by
     * ReadEbookContentActivity or its view model has no publication.
     */
    private fun publication(): Publication? {
        return ebookActivity()?.publicationViewModel?.publication
            ?: ReadEbookContentActivity.currentPublication
    }

    /**
     * Any parse error becomes null, so the navigator starts at its default position.
     */
    private fun parseInitialLocator(): Locator? {
        val json = ebookActivity()?.publicationViewModel?.initialLocatorJson ?: return null
        return try {
            org.readium.r2.shared.publication.Locator.fromJSON(JSONObject(json))
        } catch (_: Throwable) {
            null
        }
    }

    /**
     * The fragment factory must be set before super.onCreate, because the child fragment manager
     * restores a saved PdfNavigatorFragment during that call and needs the factory to build it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val factory = ebookActivity()?.publicationViewModel?.pdfNavigatorFactory
            ?: ReadEbookContentActivity.currentPdfNavigatorFactory

        // With no real factory, a dummy factory backed by Pdfium still lets a restored navigator
        // be built during super.onCreate without crashing. The activity is then closed.
        if (factory == null) {
            childFragmentManager.fragmentFactory = PdfNavigatorFragment.createDummyFactory(
                pdfEngineProvider = PdfiumEngineProvider(),
            )
            super.onCreate(savedInstanceState)
            requireActivity().finish()
            return
        }

        // The locator goes into the factory, so the navigator opens there directly, and
        // initialLocatorApplied records that.
        val initialLocator = parseInitialLocator()
        initialLocatorApplied = initialLocator != null

        childFragmentManager.fragmentFactory = factory.createFragmentFactory(
            initialLocator = initialLocator,
        )
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val root = inflater.inflate(
            R.layout.fragment_ebook_pdf_reader,
            container,
            false,
        )
        // On first creation the navigator is added synchronously with commitNow, so
        // findFragmentByTag below can find it. After recreation the fragment manager has already
        // restored it.
        if (savedInstanceState == null) {
            childFragmentManager.commitNow {
                replace(
                    R.id.pdf_navigator_container,
                    PdfNavigatorFragment::class.java,
                    Bundle(),
                    NAVIGATOR_TAG,
                )
            }
        }
        // If the cast or lookup fails, navigator stays uninitialised and the activity finishes.
        // The overlay is then not set up.
        val fragment = childFragmentManager.findFragmentByTag(NAVIGATOR_TAG)
            as? PdfNavigatorFragment<*, *>
        if (fragment == null) {
            Log.e(TAG, "Pdf navigator fragment not found, finishing activity")
            requireActivity().finish()
            return root
        }
        navigator = fragment

        val composeView = root.findViewById<ComposeView>(R.id.reader_control_overlay)!!
        // Disposes the composition when the fragment's view tree lifecycle is destroyed, not when
        // the ComposeView is detached.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        composeView.setContent {
            OverlayContent()
        }
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bookName = arguments?.getString(ARG_BOOK_NAME).orEmpty()
        // Counts an entry only on a fresh start, not when the view is rebuilt from saved state.
        if (savedInstanceState == null) {
            EbookVipEntryCounter.recordEntry(requireContext().applicationContext, bookName, "pdf")
        }
        // The order matters: totalPdfPages feeds every limit check installed below, and the
        // restore runs only when the factory did not already receive the locator.
        initTotalPages()
        if (!initialLocatorApplied) {
            restoreInitialLocator()
        }
        observeCurrentLocator()
        installSeekHandler()
        installTapListener(view)
        installSwipeVipTouchListener(view)
        installBackPressHandler()
    }

    /**
     * Detaches the seek callback and tap listener, so the view model no longer drives a navigator
     * whose view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.onSeekDebounced = null
        navigator.removeInputListener(tapInputListener)
    }

    /**
     * Saves progress on pause, blocking the calling thread for up to 300 ms. If the save takes
     * longer, withTimeoutOrNull cancels it and returns null.
     */
    override fun onPause() {
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onPause()
        // 同步保存阅读进度，最多等待 300ms
        runBlocking {
            withTimeoutOrNull(300) {
                viewModel.saveProgress()
            }
        }
    }

    /**
     * The screen stays on only while the fragment is resumed, and onPause clears the flag again.
     */
    override fun onResume() {
        super.onResume()
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // 恢复时在协程中验证位置
        viewLifecycleOwner.lifecycleScope.launch {
            // The 300 ms wait gives the locator observer time to update the page fields before the
            // limit check reads them.
            kotlinx.coroutines.delay(300)

            // Only readers who are not VIP users past page 10 are moved back, and no VIP prompt
            // follows, because checkVipAfterSnap is false.
            val isLoggedIn = isLoggedInVipUser()
            if (!isLoggedIn) {
                if (isPastMaxAllowedPage(currentPagePosition, currentReadingProgression)) {
                    snapToMaxAllowedPage(checkVipAfterSnap = false)
                }
            }
        }
    }

    /**
     * Prefers the metadata page count and goes async only when it is missing or 0. Until the
     * coroutine ends, totalPdfPages stays 0 and the page limit is off.
     */
    private fun initTotalPages() {
        val pub = publication() ?: return
        val metaPages = pub.metadata.numberOfPages
        if (metaPages != null && metaPages > 0) {
            totalPdfPages = metaPages
            return
        }
        // Uses the activity view model's positions if present, and otherwise counts the
        // publication's positions. Cancellation is rethrown so the coroutine still stops, and any
        // other error leaves the count at 0.
        lifecycleScope.launch {
            val positions = ebookActivity()?.publicationViewModel?.positions(pub)
            totalPdfPages = positions?.size
                ?: try { pub.positions().size } catch (e: CancellationException) { throw e } catch (_: Throwable) { 0 }
        }
    }

    /**
     * Used only when onCreate could not give the navigator a starting locator.
     */
    private fun restoreInitialLocator() {
        viewLifecycleOwner.lifecycleScope.launch {
            // The flag stays set from before the JSON read until after go returns, so touches are
            // swallowed and snaps are blocked during the restore.
            restoringPdfPosition = true
            val json = withContext(Dispatchers.IO) {
                ebookActivity()?.publicationViewModel?.initialLocatorJson
            }
            val locator = if (json != null) {
                try {
                    org.readium.r2.shared.publication.Locator.fromJSON(JSONObject(json))
                } catch (t: Throwable) {
                    Log.w(TAG, "parse initialLocator failed", t)
                    null
                }
            } else {
                null
            }
            if (locator != null) {
                try {
                    navigator.go(locator)
                } catch (t: Throwable) {
                    Log.w(TAG, "restore initialLocator failed", t)
                }
            }
            // Cleared even when parsing or navigation failed, so input is not left blocked.
            restoringPdfPosition = false
        }
    }

    /**
     * 观察当前位置：记录 locator JSON 与当前页码/进度。
     */
    private fun observeCurrentLocator() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED and restarts on each return
            // to STARTED.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                navigator.currentLocator.collect { locator ->
                    onLocatorChanged(this@PdfReaderFragment, locator)
                }
            }
        }
    }

    /**
     * 在根视图及 PDF 导航视图上安装触摸监听：达到阅读限制时拦截向上/向左的滑动并进行 VIP 检查。
     */
    private fun installSwipeVipTouchListener(root: View) {
        var startX = 0f
        var startY = 0f
        var isHandled = false
        var isScrolling = false
        var isPinching = false
        // The touch state lives in local variables captured by this one listener instance, which
        // is shared by the root and the navigator views. It returns isHandled, so a gesture is
        // consumed only after it was judged a blocked forward swipe, and only until UP or CANCEL.
        val rootListener = View.OnTouchListener { _, event ->
                if (snapToLimitInProgress || restoringPdfPosition) return@OnTouchListener true

                when (event.actionMasked) {
                    android.view.MotionEvent.ACTION_DOWN -> {
                        startX = event.rawX
                        startY = event.rawY
                        isHandled = false
                        isScrolling = false
                        isPinching = false
                    }
                    android.view.MotionEvent.ACTION_MOVE -> {
                        if (!isScrolling) {
                            val dx = event.rawX - startX
                            val dy = event.rawY - startY
                            val distance = kotlin.math.sqrt(dx * dx + dy * dy)
                            // A move becomes a scroll after 15 raw pixels, and direction is
                            // decided only once per gesture. For example, dx -10 and dy -14 give a
                            // distance of about 17.2, and both dragUp and dragLeft are true, since
                            // 14 > 5 and 10 > 7.
                            if (distance > 15f) {
                                isScrolling = true
                                val dragUp = dy < 0 && kotlin.math.abs(dy) > kotlin.math.abs(dx) * 0.5f
                                val dragLeft = dx < 0 && kotlin.math.abs(dx) > kotlin.math.abs(dy) * 0.5f
                                if ((dragUp || dragLeft) &&
                                    isAtOrOverReadingLimit(currentPagePosition, currentReadingProgression) &&
                                    !isPinching
                                ) {
                                    // Marks the gesture as handled, so later MOVE events are
                                    // consumed and the VIP check cannot run twice in one gesture.
                                    isPinching = true
                                    isHandled = true
                                    stopPdfScrolling()
                                    checkEbookReadingVipByPage()
                                }
                            }
                        }
                    }
                    android.view.MotionEvent.ACTION_UP,
                    android.view.MotionEvent.ACTION_CANCEL -> {
                        isHandled = false
                        isScrolling = false
                    }
                    else -> { }
                }
                // While a snap or restore runs, the earlier early return consumes every event, so
                // the user cannot scroll during programmatic navigation.
                return@OnTouchListener isHandled
            }

        root.setOnTouchListener(rootListener)

        // 导航视图及其子视图树也需要同一个监听
        val childListener = rootListener
        navigator.view?.setOnTouchListener(childListener)
        // Posted so the walk runs after the current main-thread message, covering the navigator's
        // child views that exist by then. Views added after that get no listener.
        navigator.view?.post {
            navigator.view?.let { pageView ->
                installTouchListenerRecursively(pageView, childListener)
            }
        }

    }

    /** 是否已达到或超过阅读限制（需要拦截向前翻页）。 */
    private fun isAtOrOverReadingLimit(
        pos: Int = currentPagePosition,
        progression: Float = currentReadingProgression,
    ): Boolean {
        // Unlike isOverReadingLimit, this also lets logged-in VIP users through.
        return shouldBlockForwardNavigation(pos, progression)
    }

    /**
     * 将 PDF 滚回最近记录的位置。
     */
    private fun scrollBackToCurrentPosition() {
        // Both flags are set before launching, so repeated calls return early until the jump
        // finishes.
        if (restoringPdfPosition || snapToLimitInProgress) return
        val json = lastKnownLocatorJson ?: return
        val locator = try {
            org.readium.r2.shared.publication.Locator.fromJSON(JSONObject(json)) ?: return
        } catch (_: Throwable) { return }
        snapToLimitInProgress = true
        restoringPdfPosition = true
        // The in-flight fling is stopped first, so momentum does not carry the view past the
        // locator after go.
        lifecycleScope.launch {
            stopPdfScrolling()
            runCatching { navigator.go(locator) }
            restoringPdfPosition = false
            snapToLimitInProgress = false
        }
    }

    private fun installSeekHandler() {
        // Registers the callback the view model calls with a 0 to 1 progression. The progression
        // is resolved to a locator in the publication, and a failure to resolve leaves the
        // position unchanged.
        viewModel.onSeekDebounced = onSeek@{ progression ->
            val pub = publication() ?: return@onSeek
            lifecycleScope.launch {
                val target = try {
                    pub.locateProgression(progression.toDouble())
                } catch (_: Throwable) { null }
                if (target != null) {
                    navigateToLocator(this@PdfReaderFragment, progression, target)
                }
            }
        }
    }

    /**
     * 将阅读位置滚回允许阅读的最后一页（第 [VIP_CHECK_TRIGGER_PAGE] 页）；
     * 无法定位该页时滚回最近记录的位置。
     *
     * @param checkVipAfterSnap 滚回后是否再进行 VIP 检查。
     */
    internal fun snapToMaxAllowedPage(
        checkVipAfterSnap: Boolean,
    ) {
        // Returns early during any jump, when the limit does not apply, and falls back to
        // scrollBackToCurrentPosition when there is no publication.
        if (restoringPdfPosition || snapToLimitInProgress) return
        if (!shouldEnforceEbookVipCheck()) return
        val publication = publication() ?: run { scrollBackToCurrentPosition(); return }

        snapToLimitInProgress = true
        restoringPdfPosition = true

        lifecycleScope.launch {
            stopPdfScrolling()

            // 边界 locator：优先取 positions() 中的第 10 页，否则按进度定位
            val positions = ebookActivity()?.publicationViewModel?.positions(publication)
                ?: try { publication.positions() } catch (e: CancellationException) { throw e } catch (_: Throwable) { emptyList<org.readium.r2.shared.publication.Locator>() }
            // The position count comes from positions first and from totalPdfPages second. When
            // both are empty or 0, the progression below is 0.0.
            val posCount = when {
                positions.isNotEmpty() -> positions.size
                totalPdfPages > 0 -> totalPdfPages
                else -> 0
            }
            // Page 10 as a fraction of the book. For example, a count of 40 gives 10/40 = 0.25.
            val boundaryProgression = if (posCount > 0) VIP_CHECK_TRIGGER_PAGE.toDouble() / posCount else 0.0
            // With at least 10 positions, index 9 (page 10) is used directly. Otherwise the
            // progression above is located, and a failure there yields null.
            val boundaryLocator = positions.getOrNull(VIP_CHECK_TRIGGER_PAGE - 1)
                ?: runCatching { publication.locateProgression(boundaryProgression) }.getOrNull()

            if (boundaryLocator != null) {
                runCatching { navigator.go(boundaryLocator) }
                // Recording the boundary makes later scroll-backs return to page 10, not to an
                // earlier spot.
                val json = try { boundaryLocator.toJSON().toString() } catch (_: Throwable) { null }
                if (json != null) {
                    lastKnownLocatorJson = json
                }
            } else {
                // 滚回最近记录的 locator
                lastKnownLocatorJson?.let { json ->
                    val backLocator = try {
                        org.readium.r2.shared.publication.Locator.fromJSON(JSONObject(json))
                    } catch (_: Throwable) { null }
                    if (backLocator != null) runCatching { navigator.go(backLocator) }
                }
            }

            snapEnforceJob?.cancel()
            // The flags are cleared in a new coroutine that starts after go has returned, and only
            // then can an optional VIP check open.
            snapEnforceJob = lifecycleScope.launch {
                snapToLimitInProgress = false
                restoringPdfPosition = false

                if (checkVipAfterSnap) {
                    checkEbookReadingVipByPage()
                }
            }
        }
    }

    /**
     * 超过阅读限制时进行 VIP 检查；未超限时直接放行（返回 true）。
     */
    internal fun checkEbookReadingVip(progression: Float): Boolean {
        // pos is forced to 0, so only the target progression decides. With 40 pages, 0.2 gives
        // page 8 and is allowed at once, while 0.3 gives page 12 and calls checkEbookVip, whose
        // result is returned. It does not look at VIP login status itself.
        if (!isOverReadingLimit(pos = 0, progression = progression)) return true
        val context = context ?: return true
        return AppCheckUtils.getInstance().checkEbookVip(
            context,
            0.11f,
        )
    }

    /**
     * 按当前页码/进度进行 VIP 检查（滑动拦截时使用）。
     */
    internal fun checkEbookReadingVipByPage(): Boolean {
        // Uses the current page fields. With no context, the check is skipped and navigation is
        // allowed.
        if (!isOverReadingLimit()) return true
        val context = context ?: return true
        return AppCheckUtils.getInstance().checkEbookVip(
            context,
            0.11f,
        )
    }

    /**
     * Strictly after page 10, so a reader resting on page 10 itself is not moved back.
     */
    internal fun isPastMaxAllowedPage(
        pos: Int = currentPagePosition,
        progression: Float = currentReadingProgression,
    ): Boolean {
        if (!shouldEnforceEbookVipCheck()) return false
        val resolvedPos = resolvePage(pos, progression, totalPdfPages)
        return resolvedPos > VIP_CHECK_TRIGGER_PAGE
    }

    /**
     * Page 10 counts as over the limit here, one page earlier than isPastMaxAllowedPage.
     */
    internal fun isOverReadingLimit(
        pos: Int = currentPagePosition,
        progression: Float = currentReadingProgression,
    ): Boolean {
        if (!shouldEnforceEbookVipCheck()) return false
        val resolvedPos = resolvePage(pos, progression, totalPdfPages)
        return resolvedPos >= VIP_CHECK_TRIGGER_PAGE
    }

    /**
     * Needs all three conditions: the limit applies, the user is not a logged-in VIP user, and the
     * resolved page is 10 or later.
     */
    private fun shouldBlockForwardNavigation(
        position: Int = currentPagePosition,
        progression: Float = currentReadingProgression,
    ): Boolean {
        return shouldEnforceEbookVipCheck() && !isLoggedInVipUser() &&
            resolvePage(position, progression, totalPdfPages) >= VIP_CHECK_TRIGGER_PAGE
    }

    /**
     * False whenever the page count is 11 or less (including 0 while still unknown), or when there
     * is no context. Otherwise AdVipPolicy decides for this book name and the pdf type.
     */
    private fun shouldEnforceEbookVipCheck(): Boolean {
        return shouldApplyVipPageLimit(totalPdfPages) &&
            AdVipPolicy.shouldEnforceEbookLocalVipCheck(
                context?.applicationContext ?: return false,
                bookName,
                "pdf",
            )
    }

    /** 优先使用页码；没有页码时按进度和总页数推算，至少为第 1 页。 */
    internal fun resolvePage(pos: Int, progression: Float, totalPages: Int): Int {
        // Examples: pos 7 returns 7; pos 0 with progression 0.37 and 30 pages returns 11;
        // progression 0.01 gives 0.3, raised to 1; with no page count the result is 0, which never
        // reaches the limit.
        if (pos > 0) return pos
        if (totalPages > 0) return max(1, (progression * totalPages).toInt())
        return 0
    }

    internal fun stopPdfScrolling() {
        // Stops the first RecyclerView found depth-first under the navigator view, and does
        // nothing when the view or a RecyclerView is missing.
        val scrollView = navigator.view ?: return
        findRecyclerViewIn(scrollView)?.stopScroll()
    }

    /**
     * Returns the view itself when it is one, otherwise the first match in child order.
     */
    private fun findRecyclerViewIn(view: View): androidx.recyclerview.widget.RecyclerView? {
        if (view is androidx.recyclerview.widget.RecyclerView) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                findRecyclerViewIn(view.getChildAt(i))?.let { return it }
            }
        }
        return null
    }

    /** 总页数超过 [VIP_CHECK_MIN_TOTAL_PAGES] 时才应用 VIP 页数限制。 */
    private fun shouldApplyVipPageLimit(totalPages: Int = totalPdfPages): Boolean {
        // With the value 11, books of 11 or fewer pages are never limited, and a 12-page book is.
        return totalPages > VIP_CHECK_MIN_TOTAL_PAGES
    }

    /** 当前登录用户是否为 VIP（VIP 用户不受限制） */
    internal fun isLoggedInVipUser(): Boolean {
        // No user counts as not VIP, and any vipType above 0 counts as VIP.
        val user = App.app.user ?: return false
        return user.vipType > 0
    }

    private fun installTapListener(view: View) {
        navigator.addInputListener(tapInputListener)
    }

    /**
     * Every method returns false, so no event is marked as consumed, and taps only toggle the
     * controls.
     */
    private val tapInputListener = object : InputListener {
        override fun onDrag(event: DragEvent): Boolean {
            return false
        }

        override fun onKey(event: KeyEvent): Boolean {
            return false
        }

        override fun onTap(event: TapEvent): Boolean {
            viewModel.toggleControls()
            return false
        }
    }

    /**
     * Sets the same listener on each view in the subtree, replacing any touch listener a view had
     * before.
     */
    private fun installTouchListenerRecursively(root: View, proxy: View.OnTouchListener) {
        root.setOnTouchListener(proxy)
        if (root is ViewGroup) {
            for (i in 0 until root.childCount) {
                installTouchListenerRecursively(root.getChildAt(i), proxy)
            }
        }
    }

    private fun installBackPressHandler() {
        // Bound to the view lifecycle, so the callback is removed with the view, and back always
        // asks before leaving.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : androidx.activity.OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    showExitConfirmDialog()
                }
            },
        )
    }

    private fun showExitConfirmDialog() {
        val ctx = activity ?: return
        // Returns without showing anything when the fragment is detached or the activity is going
        // away, since the dialog needs a live window.
        if (!isAdded || ctx.isFinishing || ctx.isDestroyed) return
        val dialog = PubDialog(ctx, object : PubDialog.OnClickListener {
            override fun submit() {
                requireActivity().finish()
            }
            override fun cancel() {}
            override fun threeClick() {}
        })
        dialog.setMessage(getString(R.string.ebook_exit_confirm))
        dialog.setSubmitStr(getString(R.string.dialog_submit))
        dialog.setCancelStr(getString(android.R.string.cancel))
        dialog.setIsShowCancel(true)
        dialog.show()
    }

    private fun showSearchInputDialog() {
        val ctx = requireContext()
        val dm = resources.displayMetrics
        // Sizes are written in dp and converted with the screen density. For example, density 3
        // gives 60 px padding and 132 px button height.
        val padding = (20 * dm.density).toInt()
        val editHeight = (44 * dm.density).toInt()
        val cornerSmall = 8 * dm.density
        val cornerLarge = 20 * dm.density

        val container = android.widget.LinearLayout(ctx).apply {
            orientation = android.widget.LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            background = android.graphics.drawable.GradientDrawable().apply {
                setColor(android.graphics.Color.WHITE)
                cornerRadius = 16 * dm.density
            }
        }

        val titleLabel = android.widget.TextView(ctx).apply {
            text = getString(R.string.ebook_action_translate)
            textSize = 16f
            setTypeface(null, android.graphics.Typeface.BOLD)
            gravity = android.view.Gravity.CENTER
            setPadding(0, 0, 0, (16 * dm.density).toInt())
        }
        container.addView(titleLabel, android.widget.LinearLayout.LayoutParams(
            android.widget.LinearLayout.LayoutParams.MATCH_PARENT,
            android.widget.LinearLayout.LayoutParams.WRAP_CONTENT
        ))

        val input = android.widget.EditText(ctx).apply {
            hint = getString(R.string.ebook_search_hint)
            inputType = android.text.InputType.TYPE_CLASS_TEXT
            setPadding((12 * dm.density).toInt(), (10 * dm.density).toInt(), (12 * dm.density).toInt(), (10 * dm.density).toInt())
            background = android.graphics.drawable.GradientDrawable().apply {
                setColor(0xfff5f5f5.toInt())
                cornerRadius = cornerSmall
            }
        }
        container.addView(input, android.widget.LinearLayout.LayoutParams(
            android.widget.LinearLayout.LayoutParams.MATCH_PARENT,
            android.widget.LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply { bottomMargin = padding })

        val buttonRow = android.widget.LinearLayout(ctx).apply {
            orientation = android.widget.LinearLayout.HORIZONTAL
        }

        val cancelBtn = android.widget.Button(ctx).apply {
            text = getString(android.R.string.cancel)
            textSize = 14f
            setTextColor(android.graphics.Color.WHITE)
            elevation = 0f
            stateListAnimator = null
            background = android.graphics.drawable.GradientDrawable().apply {
                setColor(0xffaaaaaa.toInt())
                cornerRadius = cornerLarge
            }
        }
        buttonRow.addView(cancelBtn, android.widget.LinearLayout.LayoutParams(
            0, editHeight, 1f).apply {
            marginEnd = (8 * dm.density).toInt()
        })

        val confirmBtn = android.widget.Button(ctx).apply {
            text = getString(R.string.ebook_action_translate)
            textSize = 14f
            setTextColor(android.graphics.Color.WHITE)
            elevation = 0f
            stateListAnimator = null
            background = android.graphics.drawable.GradientDrawable().apply {
                setColor(0xff28bfa0.toInt())
                cornerRadius = cornerLarge
            }
        }
        buttonRow.addView(confirmBtn, android.widget.LinearLayout.LayoutParams(
            0, editHeight, 1f))

        container.addView(buttonRow, android.widget.LinearLayout.LayoutParams(
            android.widget.LinearLayout.LayoutParams.MATCH_PARENT,
            android.widget.LinearLayout.LayoutParams.WRAP_CONTENT
        ))

        val dialog = Dialog(ctx).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(container)
            window?.let { w ->
                w.setBackgroundDrawableResource(android.R.color.transparent)
                // The dialog takes 85 percent of the screen width, for example 918 px on a 1080 px
                // screen. The transparent window background lets the container's rounded corners
                // show.
                w.setLayout(
                    (dm.widthPixels * 0.85f).toInt(),
                    android.view.WindowManager.LayoutParams.WRAP_CONTENT
                )
            }
        }

        cancelBtn.setOnClickListener { dialog.dismiss() }
        confirmBtn.setOnClickListener {
            // Input that is empty or only spaces leaves the dialog open and does nothing.
            val text = input.text.toString().trim()
            if (text.isNotEmpty()) {
                dialog.dismiss()
                showTranslationBottomSheet(text)
            }
        }
        dialog.show()
    }

    private fun showTranslationBottomSheet(text: String) {
        val activity = requireActivity()
        TranslationBottomSheetHelper.show(activity, text)
    }

    companion object {
        private const val TAG = "PdfReaderFragment"
        private const val ARG_FILE_URL = "arg_file_url"
        private const val ARG_BOOK_NAME = "arg_book_name"
        private const val NAVIGATOR_TAG = "pdf_navigator"

        /**
         * The comparisons treat 10 differently: isOverReadingLimit and
         * shouldBlockForwardNavigation use 10 or more, and isPastMaxAllowedPage uses more than 10.
         */
        private const val VIP_CHECK_TRIGGER_PAGE = 10
        private const val VIP_CHECK_MIN_TOTAL_PAGES = 11

        // The overlay's annotation, font and theme buttons do nothing for a PDF: these callbacks
        // return Unit, as each Function0 does.
        @JvmStatic fun noOpCallbackOne(): Any = Unit
        @JvmStatic fun noOpCallbackTwo(): Any = Unit
        @JvmStatic fun noOpCallbackThree(): Any = Unit

        /**
         * The two arguments are read by the viewModel factory (URL and name) and by onViewCreated
         * (name).
         */
        fun newInstance(fileUrl: String, bookName: String): PdfReaderFragment =
            PdfReaderFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_FILE_URL, fileUrl)
                    putString(ARG_BOOK_NAME, bookName)
                }
            }
    }
}
