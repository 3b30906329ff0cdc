package com.sollevo.en.grammar.jetpack.main.ebook.ui.fragment

import android.os.Bundle
import android.view.ActionMode
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commitNow
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import com.sollevo.en.grammar.App
import com.sollevo.en.grammar.R
import com.sollevo.en.grammar.jetpack.main.ebook.data.entity.AnnotationEntity
import com.sollevo.en.grammar.jetpack.main.ebook.data.entity.BookmarkEntity
import com.sollevo.en.grammar.jetpack.main.ebook.model.ReaderCapabilities
import com.sollevo.en.grammar.jetpack.main.ebook.repository.EbookReaderRepository
import com.sollevo.en.grammar.jetpack.main.ebook.ui.activity.ReadEbookContentActivity
import com.sollevo.en.grammar.jetpack.main.ebook.ui.compose.AnnotationsSheet
import com.sollevo.en.grammar.jetpack.main.ebook.ui.compose.BookmarksSheet
import com.sollevo.en.grammar.jetpack.main.ebook.ui.compose.FontSettingsSheet
import com.sollevo.en.grammar.jetpack.main.ebook.ui.compose.NoteInputSheet
import com.sollevo.en.grammar.jetpack.main.ebook.ui.compose.ThemeSheet
import com.sollevo.en.grammar.jetpack.main.ebook.ui.compose.ReaderOverlay
import com.sollevo.en.grammar.jetpack.main.ebook.ui.compose.TocItem
import com.sollevo.en.grammar.jetpack.main.ebook.ui.compose.TocSheet
import com.sollevo.en.grammar.jetpack.main.ebook.ui.compose.TranslationSheet
import com.sollevo.en.grammar.jetpack.main.ebook.util.BookKeyUtil
import com.sollevo.en.grammar.jetpack.main.ebook.util.EbookToolVipPlanB
import com.sollevo.en.grammar.jetpack.main.ebook.util.EbookVipEntryCounter
import com.sollevo.en.grammar.jetpack.main.ebook.util.EbookVipPlanConfig
import com.sollevo.en.grammar.jetpack.utils.AdVipPolicy
import com.sollevo.en.grammar.jetpack.utils.AppCheckUtils
import com.sollevo.en.grammar.jetpack.main.ebook.viewmodel.EbookPublicationViewModel
import com.sollevo.en.grammar.jetpack.main.ebook.viewmodel.EbookReaderViewModel
import com.sollevo.en.grammar.jetpack.main.ebook.util.EpubReaderPreferences
import com.sollevo.en.grammar.jetpack.main.ebook.util.normalizeEpubFontFamilyCode
import com.sollevo.en.grammar.jetpack.main.ebook.util.registerResFonts
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.math.abs
import org.json.JSONObject
import org.readium.r2.navigator.Decoration
import org.readium.r2.navigator.input.InputListener
import org.readium.r2.navigator.input.TapEvent
import org.readium.r2.navigator.epub.EpubNavigatorFragment
import org.readium.r2.navigator.epub.EpubPreferencesSerializer
import org.readium.r2.shared.publication.Link
import org.readium.r2.shared.publication.Locator
import org.readium.r2.shared.publication.Publication
import org.readium.r2.shared.publication.services.locateProgression

/**
 * EPUB 阅读 Fragment: the Readium EPUB navigator with the reader overlay (table of contents,
 * bookmarks, seek); the reading position is restored from and saved to the view model.
 */
class EpubReaderFragment : Fragment() {

    internal val viewModel: EbookReaderViewModel by viewModels {
        val args = arguments ?: Bundle()
        EbookReaderViewModel.Factory(
            EbookReaderRepository.getInstance(requireContext().applicationContext),
            BookKeyUtil.keyOf(args.getString(ARG_FILE_URL).orEmpty()),
            args.getString(ARG_BOOK_NAME).orEmpty(),
            ReaderCapabilities.EPUB,
        )
    }
    private val publicationViewModel: EbookPublicationViewModel by activityViewModels()

    internal lateinit var navigator: EpubNavigatorFragment

    private fun publication(): Publication? =
        publicationViewModel.publication ?: ReadEbookContentActivity.currentPublication

    override fun onCreate(savedInstanceState: Bundle?) {
        // As in PdfReaderFragment, the factory must be in place before super.onCreate restores
        // the navigator; without one the activity is closed.
        val factory = publicationViewModel.epubNavigatorFactory ?: ReadEbookContentActivity.currentEpubNavigatorFactory
        if (factory == null) {
            super.onCreate(savedInstanceState)
            requireActivity().finish()
            return
        }
        val initialLocator = publicationViewModel.initialLocatorJson?.let {
            runCatching { Locator.fromJSON(JSONObject(it)) }.getOrNull()
        }
        // The navigator's configuration gets the bundled fonts through EpubLocatorListener.
        // The settings saved last time, which the activity hands over, are the reader's from the start.
        if (savedInstanceState == null) publicationViewModel.initialEpubPreferencesJson?.let(::restoreEpubPreferences)
        val configuration = EpubNavigatorFragment.a_2()
        EpubLocatorListener(this).invoke(configuration)
        childFragmentManager.fragmentFactory = factory.createFragmentFactory(
            initialLocator = initialLocator,
            initialPreferences = EpubReaderPreferences.fromUiState(viewModel.uiState.value),
            paginationListener = PaginationListenerForLoadingDialog(this),
            configuration = configuration,
        )
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_ebook_epub_reader, container, false)
        if (publicationViewModel.epubNavigatorFactory == null && ReadEbookContentActivity.currentEpubNavigatorFactory == null) {
            return root
        }
        if (savedInstanceState == null) {
            childFragmentManager.commitNow {
                replace(R.id.epub_navigator_container, EpubNavigatorFragment::class.java, Bundle(), NAVIGATOR_TAG)
            }
        }
        navigator = childFragmentManager.findFragmentByTag(NAVIGATOR_TAG) as EpubNavigatorFragment
        // Fonts are served from res/font and the loading dialog closes once the first page shows.
        installWebViewHandlers(root)
        val composeView = root.findViewById<ComposeView>(R.id.reader_control_overlay)!!
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        composeView.setContent { OverlayContentLambda(this)() }
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!this::navigator.isInitialized) return
        if (savedInstanceState == null) {
            EbookVipEntryCounter.recordEntry(requireContext().applicationContext, arguments?.getString(ARG_BOOK_NAME).orEmpty(), "epub")
        }
        viewModel.onSeekDebounced = { progression ->
            val pub = publication()
            if (pub != null) {
                viewLifecycleOwner.lifecycleScope.launch {
                    seekToProgression(progression, pub)
                }
            }
        }
        // The navigator's view comes only after this; a tap on the page reaches the reader as the PDF reader's does.
        navigator.addInputListener(object : InputListener {
            override fun onTap(event: TapEvent): Boolean {
                viewModel.toggleControls()
                return false
            }
        })
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeCurrentLocator()
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeAnnotationDecorations()
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.map { EpubReaderPreferences.fromUiState(it) }.distinctUntilChanged()
                    .collect {
                        navigator.submitPreferences(it)
                        viewModel.saveEpubPreferencesJson(EpubPreferencesSerializer().serialize(it))
                    }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeSystemBarTheme()
            }
        }
        (activity as? ReadEbookContentActivity)?.dismissLoadDialogAfterFragmentReady()
    }

    /** Puts saved reader settings (Readium's preferences JSON) back into the view model's state. */
    private fun restoreEpubPreferences(json: String) {
        val prefs = runCatching { EpubPreferencesSerializer().deserialize(json) }.getOrNull() ?: return
        EpubReaderPreferences.readerThemeFrom(prefs)?.let(viewModel::setTheme)
        prefs.fontFamily?.let { viewModel.setFontFamilyCode(normalizeEpubFontFamilyCode(it.a)) }
        prefs.fontSize?.let { viewModel.setFontScale(it.toFloat()) }
        prefs.lineHeight?.let(viewModel::setLineHeight)
        prefs.letterSpacing?.let(viewModel::setLetterSpacing)
    }

    /** Wraps the navigator's WebView client once (later page loads find it wrapped). */
    internal fun installWebViewHandlers(view: View) {
        val web = navigator.view as? WebView ?: return
        if (web.webViewClient !is PatchedWebViewClient) web.webViewClient = PatchedWebViewClient(web.webViewClient, this)
    }

    /** The navigator's page has loaded: the loading dialog closes. */
    internal fun signalPageStable() = markFirstPageRenderedAndDismissLoading()

    /** Called by the page's WebView client when a page has rendered; closing the dialog again does nothing. */
    internal fun markFirstPageRenderedAndDismissLoading() {
        (activity as? ReadEbookContentActivity)?.dismissLoadDialogAfterFragmentReady()
    }

    // The page-limit state that onCurrentLocatorChanged (ObserveCurrentLocatorCallback.kt) keeps. A page is a file
    // of the reading order. The navigator opens at the saved locator itself, so the restored position stands at once.
    internal var currentPagePosition = 0
    internal var currentReadingProgression = 0f
    internal val positionRestoreVerified = true
    internal var restoringEpubPosition = false
    internal var snapToLimitInProgress = false
    internal var epubLocatorInitDone = false
    internal var lastKnownLocatorJson: String? = null
    internal val totalEpubPages: Int get() = publication()?.readingOrder?.size ?: 0

    /** The locator without the navigator's own position index; progression places it. */
    internal fun stripNavigatorPosition(locator: Locator): Locator =
        locator.copy(locations = locator.locations.copy(position = null))

    /** The navigator's page number when it gives one, else the page that the progression falls in (0 when unknown). */
    internal fun resolvePage(pos: Int, progression: Float, totalPages: Int): Int {
        if (pos > 0) return pos
        if (totalPages > 0) return ((progression * totalPages).toInt() + 1).coerceAtMost(totalPages)
        return 0
    }

    internal fun reportEpubPageNumbers(locator: Locator, progression: Float) {
        currentPagePosition = resolvePage(locator.locations.position ?: 0, progression, totalEpubPages)
        viewModel.reportPageNumbers(currentPagePosition, totalEpubPages)
    }

    internal fun isLoggedInVipUser(): Boolean = (App.app.user?.vipType ?: 0) > 0

    /** Plan A limits this book: enough pages, and the local VIP check applies to it. */
    private fun shouldEnforceEpubPageLimit(): Boolean {
        val total = totalEpubPages
        if (!EbookVipPlanConfig.isPlanAEnabled() || total == 0 || total < EbookVipPlanConfig.minTotalPages()) return false
        val context = context ?: return false
        return AdVipPolicy.shouldEnforceEbookLocalVipCheck(context.applicationContext, arguments?.getString(ARG_BOOK_NAME).orEmpty(), "epub")
    }

    private fun currentPage(): Int = resolvePage(currentPagePosition, currentReadingProgression, totalEpubPages)

    /** Past the last free page (the free pages themselves are allowed). */
    internal fun isPastMaxAllowedPage(): Boolean =
        shouldEnforceEpubPageLimit() && currentPage() > EbookVipPlanConfig.freeReadingPages()

    /** The VIP check at the current page. */
    internal fun checkEbookReadingVip(): Boolean = checkEbookReadingVipAtPage(currentPage())

    /** Marks the book's highlights, underlines and notes on its pages (the navigator's "annotations" group). */
    internal suspend fun applyAnnotationDecorations(annotations: List<AnnotationEntity>) {
        val decorations = annotations.mapNotNull { annotation ->
            val locator = runCatching { Locator.fromJSON(JSONObject(annotation.locatorJson)) }.getOrNull()
            val style = if (annotation.style == AnnotationEntity.STYLE_UNDERLINE) {
                Decoration.Style.Underline(annotation.tintColor)
            } else {
                Decoration.Style.Highlight(annotation.tintColor)
            }
            locator?.let { Decoration(annotation.id.toString(), it, style) }
        }
        navigator.applyDecorations(decorations, "annotations")
    }

    /** Whether two locators name the same place: the same file (its anchor aside) at the same progression. */
    internal fun locatorsMatch(a: Locator, b: Locator): Boolean =
        a.href.substringBefore("#") == b.href.substringBefore("#") &&
            abs((a.locations.progression ?: 0.0) - (b.locations.progression ?: 0.0)) < 0.001

    /** Waits (up to a second) for the navigator to stand at [target] or at [expected]; answers whether it did. */
    internal suspend fun awaitLocatorSettled(target: Locator, expected: Locator): Boolean =
        withTimeoutOrNull(1000) {
            navigator.currentLocator.first { locatorsMatch(it, target) || locatorsMatch(it, expected) }
        } != null

    /** Moves back to the last free page (at most three tries), then checks VIP when asked to. */
    internal fun snapToMaxAllowedPage(checkVipAfterSnap: Boolean) {
        if (restoringEpubPosition || snapToLimitInProgress) return
        val pub = publication() ?: return
        restoringEpubPosition = true
        snapToLimitInProgress = true
        viewLifecycleOwner.lifecycleScope.launch {
            val lastFree = (EbookVipPlanConfig.freeReadingPages() - 1).toDouble() / totalEpubPages
            snapToMaxAllowedPageLoop(pub.locateProgression(lastFree), checkVipAfterSnap)
        }
    }

    override fun onPause() {
        super.onPause()
        viewModel.viewModelScope.launch { snapshotOnPause() }
    }

    override fun onStop() {
        super.onStop()
        viewModel.viewModelScope.launch { snapshotOnStop() }
    }

    /** Saves at once the last place that may be kept (past the free pages it stays where it was). */
    internal suspend fun snapshotAndPersistCurrentLocator() {
        lastKnownLocatorJson?.let { viewModel.setLocatorJson(it) }
        viewModel.flushLocatorSync()
    }

    override fun onDestroyView() {
        viewModel.onSeekDebounced = null
        super.onDestroyView()
    }

    @Composable
    internal fun OverlayContent() {
        val state by viewModel.uiState.collectAsState()
        var showToc by remember { mutableStateOf(false) }
        var showBookmarks by remember { mutableStateOf(false) }
        var showAnnotations by remember { mutableStateOf(false) }
        var showFont by remember { mutableStateOf(false) }
        var showTheme by remember { mutableStateOf(false) }
        ReaderOverlay(
            state,
            { requireActivity().onBackPressedDispatcher.onBackPressed() },
            { viewModel.toggleControls() },
            SeekAction(viewModel),
            { showToc = true },
            { showBookmarks = true },
            { showAnnotations = true },
            { showFont = true },
            { showTheme = true },
            ToggleBookmarkAction(viewModel),
            null,
            null,
        )
        if (showToc) {
            val items = remember(state.bookKey) { flatten(publication()?.tableOfContents.orEmpty(), 0) }
            TocSheet(
                items = items,
                onItemClick = { item ->
                    showToc = false
                    goToHref(item.href)
                },
                onDismiss = { showToc = false },
            )
        }
        if (showBookmarks) {
            BookmarksSheet(
                bookmarks = state.bookmarks,
                onItemClick = { bm ->
                    showBookmarks = false
                    goToBookmark(bm)
                },
                onDelete = { bm -> viewModel.deleteBookmark(bm.id) },
                onDismiss = { showBookmarks = false },
            )
        }
        if (showAnnotations) {
            AnnotationsSheet(
                annotations = state.annotations,
                onItemClick = { annotation ->
                    showAnnotations = false
                    goToLocatorJson(annotation.locatorJson)
                },
                onDelete = { annotation -> viewModel.deleteAnnotation(annotation.id) },
                onDismiss = { showAnnotations = false },
            )
        }
        if (showFont) {
            FontSettingsSheet(
                state.fontScale, state.fontFamilyCode, state.lineHeight, state.letterSpacing,
                viewModel::setFontScale, viewModel::setFontFamilyCode, viewModel::setLineHeight, viewModel::setLetterSpacing,
                onDismiss = { showFont = false },
            )
        }
        if (showTheme) {
            ThemeSheet(state.theme, viewModel::setTheme, onDismiss = { showTheme = false })
        }
        state.translationText?.let { text ->
            TranslationSheet(text, onDismiss = viewModel::hideTranslation)
        }
        if (state.showNoteInput) {
            NoteInputSheet(
                excerpt = state.noteInputExcerpt.orEmpty(),
                initialText = state.noteInputInitialText,
                onConfirm = { text ->
                    viewModel.addNoteAnnotation(state.noteInputLocatorJson.orEmpty(), state.noteInputExcerpt, state.noteInputChapterTitle, text)
                    viewModel.hideNoteInput()
                },
                onDismiss = { viewModel.hideNoteInput() },
            )
        }
    }

    private fun flatten(links: List<Link>, depth: Int): List<TocItem> =
        links.flatMap { listOf(TocItem(it.title ?: it.href, it.href, depth)) + flatten(it.children, depth + 1) }

    internal fun goToHref(href: String) {
        val pub = publication() ?: return
        viewLifecycleOwner.lifecycleScope.launch { jumpToTocItem(pub, TocItem(href, href, 0)) }
    }

    internal fun findLinkByHref(links: List<Link>, href: String): Link? {
        for (link in links) {
            if (link.href == href) return link
            findLinkByHref(link.children, href)?.let { return it }
        }
        return null
    }

    /**
     * Plan A's page limit for EPUB: with at least EbookVipPlanConfig's minimum of reading-order files,
     * a place from the last free page on asks for VIP (AppCheckUtils shows the login or VIP prompt).
     */
    internal fun checkEbookReadingVip(progression: Float): Boolean =
        checkEbookReadingVipAtPage(resolvePage(0, progression, totalEpubPages))

    /** From the last free page on, as PdfReaderFragment's check, the reader is asked for VIP. */
    private fun checkEbookReadingVipAtPage(page: Int): Boolean {
        if (!shouldEnforceEpubPageLimit() || page < EbookVipPlanConfig.freeReadingPages()) return true
        val context = context ?: return true
        return AppCheckUtils.getInstance().checkEbookVip(context, 0.11f)
    }

    private fun goToBookmark(bm: BookmarkEntity) {
        goToLocatorJson(bm.locatorJson)
    }

    private fun goToLocatorJson(locatorJson: String) {
        val locator = runCatching { Locator.fromJSON(JSONObject(locatorJson)) }.getOrNull() ?: return
        viewLifecycleOwner.lifecycleScope.launch { navigateToLocatorFromOverlay(locator) }
    }

    /**
     * The reader's actions on a text selection, added to the system's menu: highlight, underline, note and
     * translate. Past the free pages, note and translate count against EbookToolVipPlanB's daily quota.
     */
    fun onEpubSelectionActionModeStarted(mode: ActionMode) {
        if (!this::navigator.isInitialized) return
        mode.menu.add(R.string.ebook_annotation_highlight).setOnMenuItemClickListener {
            onSelection(mode, null) { json, text, title ->
                viewModel.addAnnotation(json, text, title, AnnotationEntity.STYLE_HIGHLIGHT, AnnotationEntity().tintColor)
            }
        }
        mode.menu.add(R.string.ebook_annotation_underline).setOnMenuItemClickListener {
            onSelection(mode, null) { json, text, title ->
                viewModel.addAnnotation(json, text, title, AnnotationEntity.STYLE_UNDERLINE, AnnotationEntity().tintColor)
            }
        }
        mode.menu.add(R.string.ebook_annotation_note).setOnMenuItemClickListener {
            onSelection(mode, EbookToolVipPlanB.Feature.NOTE) { json, text, title -> addNoteFromTranslation(json, text, title.orEmpty()) }
        }
        mode.menu.add(R.string.ebook_action_translate).setOnMenuItemClickListener {
            onSelection(mode, EbookToolVipPlanB.Feature.TRANSLATE) { _, text, _ -> viewModel.showTranslation(text) }
        }
    }

    /** Runs the action on the navigator's selection (its place, text and chapter) once the quota allows it. */
    private fun onSelection(
        mode: ActionMode,
        feature: EbookToolVipPlanB.Feature?,
        action: (locatorJson: String, text: String, chapterTitle: String?) -> Unit,
    ): Boolean {
        viewLifecycleOwner.lifecycleScope.launch {
            val selection = navigator.currentSelection() ?: return@launch
            mode.finish()
            val allowed = feature == null || EbookToolVipPlanB.tryConsumeFeature(
                requireContext(), arguments?.getString(ARG_BOOK_NAME).orEmpty(), viewModel.uiState.value.bookKey, feature,
                totalEpubPages, currentPagePosition, currentReadingProgression, isLoggedInVipUser(),
            )
            if (!allowed) return@launch
            val locator = stripNavigatorPosition(selection.locator)
            action(locator.toJSON().toString(), selection.locator.text.highlight.orEmpty(), locator.title)
        }
        return true
    }

    /** Called by the activity's restore watchdog: the page is already shown by the navigator. */
    fun forceRevealReaderContent() {
        view?.visibility = View.VISIBLE
    }

    companion object {
        private const val ARG_FILE_URL = "arg_file_url"
        private const val ARG_BOOK_NAME = "arg_book_name"
        private const val NAVIGATOR_TAG = "epub_navigator"

        /** Declares the bundled fonts on the navigator's configuration. */
        @JvmStatic
        fun configureNavigator(fragment: EpubReaderFragment, configuration: EpubNavigatorFragment.a_2): Any {
            configuration.registerResFonts()
            return Unit
        }

        fun newInstance(fileUrl: String, bookName: String): EpubReaderFragment =
            EpubReaderFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_FILE_URL, fileUrl)
                    putString(ARG_BOOK_NAME, bookName)
                }
            }
    }
}
