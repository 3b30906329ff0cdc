/*
 * Opens an ebook given by an intent URL, downloading it into a per-app cache first unless the URL
 * is an absolute local path, and shows it in an EPUB or PDF reader fragment. onCreate calls
 * loadEbook, which runs one coroutine through download, Readium asset retrieval, publication
 * opening and loading of the saved reading position (plus display preferences for EPUB), then
 * hands off to openReaderFragment. That method stores the publication and a navigator factory both
 * on the view model and in deprecated companion fields before replacing the reader container. For
 * EPUB a restore dialog stays up until dismissLoadDialogAfterFragmentReady or
 * dismissEpubRestoreLoading is called, or a 5 second watchdog reveals the content itself. The
 * epubLoadingDismissed flag is shared by both watchdogs and the dismiss methods, so the dialog is
 * dismissed only once per show.
 */
package com.sollevo.en.grammar.jetpack.main.ebook.ui.activity

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import android.util.Log
import android.view.ActionMode
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.github.barteksc.pdfviewer.PDFView
import com.sollevo.en.grammar.R
import com.sollevo.en.grammar.jetpack.base.BaseActivity
import com.sollevo.en.grammar.jetpack.main.ebook.repository.EbookReaderRepository
import com.sollevo.en.grammar.jetpack.main.ebook.ui.fragment.EpubReaderFragment
import com.sollevo.en.grammar.jetpack.main.ebook.ui.fragment.PdfReaderFragment
import com.sollevo.en.grammar.jetpack.main.ebook.util.BookKeyUtil
import com.sollevo.en.grammar.jetpack.main.ebook.viewmodel.EbookPublicationViewModel
import com.sollevo.en.grammar.utils.BaseUtils
import com.sollevo.en.grammar.view.PubDialog
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URI
import java.net.URL
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.readium.adapter.pdfium.document.PdfiumDocumentFactory
import org.readium.adapter.pdfium.navigator.PdfiumEngineProvider
import org.readium.r2.navigator.epub.EpubDefaults
import org.readium.r2.navigator.epub.EpubNavigatorFactory
import org.readium.r2.navigator.epub.EpubPreferencesSerializer
import org.readium.r2.navigator.pdf.PdfNavigatorFactory
import org.readium.r2.shared.publication.Publication
import org.readium.r2.shared.util.Try
import org.readium.r2.shared.util.asset.AssetRetriever
import org.readium.r2.shared.util.http.DefaultHttpClient
import org.readium.r2.shared.util.toUrl
import org.readium.r2.streamer.PublicationOpener
import org.readium.r2.streamer.parser.DefaultPublicationParser

class ReadEbookContentActivity : BaseActivity() {
    /**
     * The single running load coroutine. loadEbook cancels and replaces it, and onDestroy cancels
     * it.
     */
    private var loadJob: Job? = null
    /**
     * Read by watchdog coroutines after their delay. It is reset to false each time a loading
     * dialog is shown, and set to true by the first dismissEpubLoading call, which makes later
     * calls no-ops.
     */
    @Volatile
    private var epubLoadingDismissed = false
    /**
     * Runs the 18 second loading timeout that finishes the activity.
     */
    private var epubLoadingWatchdogJob: Job? = null
    /**
     * Runs the 5 second restore timeout that reveals the reader instead of failing.
     */
    private var epubRestoreWatchdogJob: Job? = null

    val publicationViewModel: EbookPublicationViewModel by viewModels()

    /**
     * Created lazily and shared by the asset retriever and the publication parser.
     */
    private val httpClient by lazy { DefaultHttpClient() }
    internal val assetRetriever by lazy { AssetRetriever(contentResolver, httpClient) }
    /**
     * The parser gets a Pdfium document factory, so PDF assets can be opened as well as EPUB.
     */
    internal val publicationOpener by lazy {
        PublicationOpener(
            DefaultPublicationParser(
                this,
                httpClient,
                assetRetriever,
                PdfiumDocumentFactory(this),
            ),
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val fileUrl = intent.getStringExtra(INTENT_FILE_URL).orEmpty()
        // Orientation is chosen from the URL extension before the layout is inflated, and the
        // check ignores case, so both "book.pdf" and "Book.PDF" force landscape.
        if (fileUrl.lowercase(Locale.ROOT).endsWith(".pdf")) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
        setContentView(R.layout.activity_read_ebook_content)
        setupBackPressHandler()

        // After a configuration change the fragment manager restores the reader fragment and the
        // view model still holds the publication, so nothing is reloaded. After process death the
        // fragment comes back without a publication, so it is removed and the book is loaded
        // again.
        val existingFragment = supportFragmentManager.findFragmentById(R.id.reader_container)
        if (existingFragment != null && publicationViewModel.publication != null) {
            return
        }
        if (existingFragment != null) {
            supportFragmentManager.beginTransaction().remove(existingFragment).commit()
        }

        if (TextUtils.isEmpty(fileUrl)) {
            BaseUtils.toast(this, getString(R.string.ebook_file_url_empty))
            finish()
            return
        }
        loadEbook(fileUrl)
    }

    /**
     * Selection action modes are passed to the EPUB fragment before the default handling runs.
     */
    override fun onActionModeStarted(mode: ActionMode) {
        val fragment = supportFragmentManager.findFragmentById(R.id.reader_container)
        if (fragment is EpubReaderFragment) {
            fragment.onEpubSelectionActionModeStarted(mode)
        }
        super.onActionModeStarted(mode)
    }

    override fun onDestroy() {
        loadJob?.cancel()
        epubLoadingWatchdogJob?.cancel()
        epubRestoreWatchdogJob?.cancel()
        // Session state is cleared only on a real exit, so a rotation keeps the opened publication
        // and its factories.
        if (isFinishing) {
            publicationViewModel.clearSession()
            clearStaticSession()
        }
        super.onDestroy()
    }

    /**
     * On success it ends with openReaderFragment. On any error it logs, toasts and finishes,
     * unless the activity is already finishing or destroyed.
     */
    private fun loadEbook(url: String) {
        val fileName = getFileName(url)
        if (TextUtils.isEmpty(fileName)) {
            BaseUtils.toast(this, getString(R.string.ebook_file_name_empty))
            finish()
            return
        }

        // An absolute path is read in place. Any other URL is cached in the ebook directory under
        // a sanitized name prefixed with a hash of the URL. fileName is non-null here because
        // isEmpty(null) returned early above.
        val localFile = File(url).let { file ->
            if (file.isAbsolute) {
                file
            } else {
                File(getEbookDir(), "${Integer.toHexString(url.hashCode())}_${sanitizeFileName(requireNotNull(fileName))}")
            }
        }
        showLoadDialog()
        // Cancelling any earlier load keeps two coroutines from writing the same cache file.
        loadJob?.cancel()
        loadJob = lifecycleScope.launch {
            try {
                // A missing or zero-length cache file triggers a download. A completed download is
                // renamed into place only after it finishes, so an interrupted one does not leave
                // a partial file under this name.
                if (!localFile.exists() || localFile.length() == 0L) {
                    withContext(Dispatchers.IO) {
                        downloadEbook(url, localFile)
                    }
                }

                // The download can take a long time, so the activity's state is checked again
                // after resuming.
                if (isFinishing || isDestroyed) {
                    return@launch
                }

                // Failures become IOExceptions carrying the localized open-failure text, which the
                // catch block shows as the toast message.
                val asset = withContext(Dispatchers.IO) {
                    when (val result = assetRetriever.retrieve(localFile.toUrl())) {
                        is Try.Success -> result.value
                        is Try.Failure -> throw IOException(getString(R.string.ebook_open_failure))
                    }
                }

                val pub = withContext(Dispatchers.IO) {
                    when (val result = publicationOpener.open(asset = asset, allowUserInteraction = true)) {
                        is Try.Success -> result.value
                        is Try.Failure -> throw IOException(getString(R.string.ebook_open_failure))
                    }
                }

                if (isFinishing || isDestroyed) {
                    return@launch
                }

                // The same key is used to look up the saved locator and, for EPUB, sits next to
                // the global preferences.
                val bookKey = BookKeyUtil.keyOf(url)
                var epubDefaults: EpubDefaults? = null
                // The initial locator and preferences are set on the view model before any
                // fragment is created, so a new reader fragment can read them.
                when {
                    pub.conformsTo(Publication.Profile.EPUB) -> {
                        val (defaults, locatorJson, prefsJson) = withContext(Dispatchers.IO) {
                            loadEpubSessionData(bookKey)
                        }
                        epubDefaults = defaults
                        publicationViewModel.initialLocatorJson = locatorJson
                        publicationViewModel.initialEpubPreferencesJson = prefsJson
                    }
                    else -> {
                        val locatorJson = withContext(Dispatchers.IO) {
                            EbookReaderRepository.getInstance(applicationContext)
                                .loadLocatorJson(bookKey)
                        }
                        publicationViewModel.initialLocatorJson = locatorJson
                    }
                }

                // The generic dialog is dismissed first, because openReaderFragment shows its own
                // restore dialog for EPUB.
                dismissLoadDialog()
                openReaderFragment(pub, epubDefaults)
            } catch (e: Exception) {
                Log.e(TAG, "load ebook failure", e)
                if (isFinishing || isDestroyed) {
                    return@launch
                }
                // dismissEpubLoading can return early when its flag is already set, so
                // dismissLoadDialog is still called directly.
                dismissEpubLoading()
                dismissLoadDialog()
                // Download errors show their raw message, for example "responseCode=404". Open
                // errors show the localized failure text.
                BaseUtils.toast(
                    this@ReadEbookContentActivity,
                    e.message ?: getString(R.string.ebook_open_failure),
                )
                finish()
            }
        }
    }

    /** Returns the reader defaults, the saved locator JSON and the saved preferences JSON. */
    private suspend fun loadEpubSessionData(bookKey: String): Triple<EpubDefaults, String?, String?> {
        // first() takes the current stored preferences value from the flow and stops collecting.
        val repository = EbookReaderRepository.getInstance(applicationContext)
        val prefsJson = repository.observeEpubPreferencesJson().first()
        val locatorJson = repository.loadLocatorJson(bookKey)
        val defaults = buildEpubDefaultsFromJson(prefsJson)
        return Triple(defaults, locatorJson, prefsJson)
    }

    /**
     * Null or unparsable JSON gives the fallback. Each missing field falls back on its own, and
     * publisher styles are always off. For example, saved JSON with fontSize 1.4 and no line
     * height gives fontSize 1.4, letterSpacing 0.0 and lineHeight 2.0.
     */
    private fun buildEpubDefaultsFromJson(prefsJson: String?): EpubDefaults {
        // Widening the float gives 1.100000023841858, not exactly 1.1. The same expression is used
        // in openReaderFragment, so both paths agree.
        val defaultFontSize = 1.1f.toDouble()
        val defaultLetterSpacing = 0.0
        val defaultLineHeight = 2.0
        val fallback = EpubDefaults(
            fontSize = defaultFontSize,
            letterSpacing = defaultLetterSpacing,
            lineHeight = defaultLineHeight,
            publisherStyles = false,
        )
        if (prefsJson != null) {
            val prefs = runCatching { EpubPreferencesSerializer().deserialize(prefsJson) }
                .onFailure { Log.w(TAG, "deserialize saved EpubPreferences failed", it) }
                .getOrNull()
            if (prefs != null) {
                return EpubDefaults(
                    fontSize = prefs.fontSize ?: defaultFontSize,
                    letterSpacing = prefs.letterSpacing ?: defaultLetterSpacing,
                    lineHeight = prefs.lineHeight ?: defaultLineHeight,
                    publisherStyles = false,
                )
            }
        }
        return fallback
    }

    /**
     * The factory for the other format is set to null in both the view model and the static
     * fields, so only one factory is set at a time.
     */
    private fun openReaderFragment(
        pub: Publication,
        epubDefaults: EpubDefaults? = null,
    ) {
        // The URL and book name come from the intent again and are passed to the fragment's
        // arguments.
        val fileUrl = intent.getStringExtra(INTENT_FILE_URL).orEmpty()
        val bookName = intent.getStringExtra(INTENT_BOOK_NAME).orEmpty()
        syncPublicationSession(pub)

        when {
            pub.conformsTo(Publication.Profile.EPUB) -> {
                // The restore dialog is shown before the fragment is committed, and the 5 second
                // restore watchdog starts with it.
                showEpubRestoreLoading()
                // This fallback leaves letterSpacing to the library default.
                val defaults = epubDefaults
                    ?: EpubDefaults(
                        fontSize = 1.1f.toDouble(),
                        lineHeight = 2.0,
                        publisherStyles = false,
                    )
                val factory = EpubNavigatorFactory(pub, EpubNavigatorFactory.Configuration(defaults = defaults))
                publicationViewModel.epubNavigatorFactory = (factory)
                publicationViewModel.pdfNavigatorFactory = (null)
                currentEpubNavigatorFactory = factory
                currentPdfNavigatorFactory = null
                val transaction = supportFragmentManager.beginTransaction()
                transaction.replace(
                    R.id.reader_container,
                    EpubReaderFragment.newInstance(fileUrl, bookName),
                    "epub_reader",
                )
                // This runs from a coroutine after suspension and may come after
                // onSaveInstanceState. A plain commit would throw IllegalStateException in that
                // case.
                transaction.commitAllowingStateLoss()
            }
            pub.conformsTo(Publication.Profile.PDF) -> {
                val pdfiumProvider = PdfiumEngineProvider(
                    listener = object : PdfiumEngineProvider.Listener {
                        // Each page is fitted to the view, and paging snaps and flings one page at
                        // a time.
                        override fun onConfigurePdfView(configurator: PDFView.Configurator) {
                            configurator.fitEachPage(true)
                            configurator.autoSpacing(true)
                            configurator.pageSnap(true)
                            configurator.pageFling(true)
                        }
                    },
                )
                val factory = PdfNavigatorFactory(pub, pdfiumProvider)
                publicationViewModel.pdfNavigatorFactory = (factory)
                publicationViewModel.epubNavigatorFactory = (null)
                currentPdfNavigatorFactory = factory
                currentEpubNavigatorFactory = null
                val transaction = supportFragmentManager.beginTransaction()
                transaction.replace(
                    R.id.reader_container,
                    PdfReaderFragment.newInstance(fileUrl, bookName),
                    "pdf_reader",
                )
                transaction.commitAllowingStateLoss()
            }
            else -> {
                // Neither factory is set here, and the activity closes.
                BaseUtils.toast(this, getString(R.string.ebook_file_format_unsupported))
                finish()
            }
        }
    }

    private fun getEbookDir(): File {
        // Falls back to internal storage when getExternalFilesDir returns null, for example when
        // shared storage is unavailable.
        val dir = File(getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) ?: filesDir, EBOOK_DIR_NAME)
        if (!dir.exists()) {
            dir.mkdirs()
        }
        return dir
    }

    private fun getFileName(url: String): String? {
        File(url).let { file ->
            if (file.isAbsolute && !TextUtils.isEmpty(file.name)) {
                return file.name
            }
        }
        return try {
            val path = URI(url).path
            if (!TextUtils.isEmpty(path)) {
                val slashIndex = path.lastIndexOf('/')
                if (slashIndex >= 0 && slashIndex < path.length - 1) {
                    path.substring(slashIndex + 1)
                } else {
                    null
                }
            } else {
                null
            }
        } catch (e: Exception) {
            Log.e(TAG, "parse ebook file name failure", e)
            null
        }
    }

    /**
     * This runs on Dispatchers.IO from loadEbook and throws IOException on a bad status, an
     * oversize body or a failed rename.
     */
    private fun downloadEbook(url: String, targetFile: File) {
        // Download into a temporary file first and rename it once complete
        val tempFile = File(targetFile.parentFile, "${targetFile.name}.download")
        // A leftover temp file from an interrupted earlier attempt is removed, so writing starts
        // fresh.
        if (tempFile.exists()) {
            tempFile.delete()
        }
        var connection: java.net.URLConnection? = null
        try {
            connection = URL(url).openConnection()
            connection.connectTimeout = CONNECT_TIMEOUT
            connection.readTimeout = READ_TIMEOUT
            (connection as? HttpURLConnection)?.requestMethod = "GET"
            connection.connect()

            // Connections that are not HTTP, such as file: URLs, have no status code and are
            // treated as 200.
            val responseCode = (connection as? HttpURLConnection)?.responseCode ?: 200
            if (responseCode !in 200..299) {
                throw IOException("responseCode=$responseCode")
            }

            // contentLengthLong is -1 when the size is unknown, which passes this check. The read
            // loop then enforces the limit as bytes arrive.
            val declaredLength = connection.contentLengthLong
            if (declaredLength > MAX_DOWNLOAD_BYTES) {
                throw IOException("file too large: $declaredLength")
            }

            connection.inputStream.use { inputStream ->
                BufferedInputStream(inputStream).use { input ->
                    FileOutputStream(tempFile).use { output ->
                        val buffer = ByteArray(64 * 1024)
                        var totalBytes = 0L
                        while (true) {
                            val bytesRead = input.read(buffer)
                            if (bytesRead == -1) {
                                break
                            }
                            totalBytes += bytesRead.toLong()
                            if (totalBytes > MAX_DOWNLOAD_BYTES) {
                                throw IOException("file too large while downloading")
                            }
                            output.write(buffer, 0, bytesRead)
                        }
                        output.flush()
                    }
                }
            }

            // How renameTo handles an existing target depends on the platform, so the old file is
            // deleted first.
            if (targetFile.exists()) {
                targetFile.delete()
            }
            if (!tempFile.renameTo(targetFile)) {
                throw IOException("rename failure")
            }
        } finally {
            (connection as? HttpURLConnection)?.disconnect()
            // After a successful rename the temp file no longer exists. Any other outcome,
            // including an exception, deletes it unless a non-empty target is already present.
            if (tempFile.exists() && (!targetFile.exists() || targetFile.length() <= 0L)) {
                tempFile.delete()
            }
        }
    }

    /**
     * Any name containing ".." is replaced with a timestamped name. It keeps the text after the
     * last dot as the extension, or "epub" when there is no dot, so "a..b.pdf" becomes
     * "ebook_<millis>.pdf". Otherwise every character outside letters, digits, dot, underscore and
     * hyphen becomes "_".
     */
    private fun sanitizeFileName(fileName: String): String {
        if (fileName.contains("..")) {
            val extension = fileName.substringAfterLast('.', "epub")
            return "ebook_${System.currentTimeMillis()}.$extension"
        }
        val safeName = fileName.replace(Regex("[^a-zA-Z0-9._\\-]"), "_")
        return if (safeName.isBlank()) {
            "ebook_${System.currentTimeMillis()}.epub"
        } else {
            safeName
        }
    }

    /**
     * Back asks for confirmation while a reader fragment is shown, and finishes directly
     * otherwise, for example during loading.
     */
    private fun setupBackPressHandler() {
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    val current = supportFragmentManager.findFragmentById(R.id.reader_container)
                    if (current is EpubReaderFragment || current is PdfReaderFragment) {
                        showExitConfirmDialog()
                    } else {
                        finish()
                    }
                }
            },
        )
    }

    /**
     * Replaces any current dialog, clears the dismissed flag and starts the 18 second watchdog.
     */
    private fun showEpubLoadingDialog() {
        dismissLoadDialog()
        epubLoadingDismissed = false
        showLoadDialog(getString(R.string.ebook_loading_book))
        startEpubLoadingWatchdog()
    }

    /**
     * Same as showEpubLoadingDialog, but with the restore message and the 5 second watchdog.
     */
    private fun showEpubRestoreLoading() {
        dismissLoadDialog()
        epubLoadingDismissed = false
        showLoadDialog(getString(R.string.ebook_restoring_position))
        startEpubRestoreWatchdog()
    }

    private fun showExitConfirmDialog() {
        if (isFinishing || isDestroyed) {
            return
        }
        // Only submit closes the activity. Cancel and the third button do nothing.
        val dialog = PubDialog(
            this,
            object : PubDialog.OnClickListener {
                override fun submit() {
                    finish()
                }

                override fun threeClick() = Unit

                override fun cancel() = Unit
            },
        )
        dialog.setMessage(getString(R.string.ebook_exit_confirm))
        dialog.setSubmitStr(getString(R.string.dialog_submit))
        dialog.setCancelStr(getString(android.R.string.cancel))
        dialog.setIsShowCancel(true)
        dialog.show()
    }

    /**
     * If nothing has dismissed the dialog within 18 seconds, loading is treated as failed and the
     * activity finishes.
     */
    private fun startEpubLoadingWatchdog() {
        epubLoadingWatchdogJob?.cancel()
        epubLoadingWatchdogJob = lifecycleScope.launch {
            delay(EPUB_LOADING_TIMEOUT_MS)
            if (!epubLoadingDismissed && !isFinishing && !isDestroyed) {
                Log.e(TAG, "EPUB loading watchdog timeout")
                dismissEpubLoading()
                BaseUtils.toast(
                    this@ReadEbookContentActivity,
                    getString(R.string.ebook_loading_timeout),
                )
                finish()
            }
        }
    }

    /**
     * Unlike the loading watchdog, a restore timeout does not close the book. It tells the EPUB
     * fragment to show its content and then dismisses the dialog.
     */
    private fun startEpubRestoreWatchdog() {
        epubRestoreWatchdogJob?.cancel()
        epubRestoreWatchdogJob = lifecycleScope.launch {
            delay(RESTORE_TIMEOUT_MS)
            if (!epubLoadingDismissed && !isFinishing && !isDestroyed) {
                Log.w(TAG, "restore deadline exceeded")
                (supportFragmentManager.findFragmentByTag("epub_reader") as? EpubReaderFragment)
                    ?.forceRevealReaderContent()
                dismissEpubRestoreLoading()
            }
        }
    }

    /**
     * The same publication is mirrored into the deprecated static field.
     */
    private fun syncPublicationSession(pub: Publication) {
        publicationViewModel.publication = pub
        currentPublication = pub
    }

    /**
     * Cancelling the restore watchdog first keeps it from firing after the dialog has already been
     * dismissed.
     */
    fun dismissEpubRestoreLoading() {
        epubRestoreWatchdogJob?.cancel()
        dismissEpubLoading()
    }

    /**
     * The flag makes repeated calls harmless, and it also stops the loading watchdog.
     */
    private fun dismissEpubLoading() {
        if (epubLoadingDismissed) {
            return
        }
        epubLoadingDismissed = true
        epubLoadingWatchdogJob?.cancel()
        dismissLoadDialog()
    }

    /**
     * Delegates to dismissEpubRestoreLoading.
     */
    fun dismissLoadDialogAfterFragmentReady() {
        dismissEpubRestoreLoading()
    }

    companion object {
        private const val TAG = "ReadEbookContentActivity"
        private const val EBOOK_DIR_NAME = "readium_ebook"
        /**
         * 18 seconds for loading and 5 seconds for restoring the position.
         */
        private const val EPUB_LOADING_TIMEOUT_MS = 18_000L
        private const val RESTORE_TIMEOUT_MS = 5_000L
        private const val CONNECT_TIMEOUT = 15_000
        private const val READ_TIMEOUT = 30_000
        /**
         * 200 MiB, which is 209,715,200 bytes, checked against both the declared length and the
         * bytes actually read.
         */
        private const val MAX_DOWNLOAD_BYTES = 200L * 1024 * 1024

        const val INTENT_FILE_URL = "intent_file_url"
        const val INTENT_BOOK_NAME = "intent_book_name"

        /**
         * Static mirrors of the view model session. They outlive the activity until
         * clearStaticSession runs when the activity finishes.
         */
        @Deprecated("Use EbookPublicationViewModel")
        var currentEpubNavigatorFactory: EpubNavigatorFactory? = null
        @Deprecated("Use EbookPublicationViewModel")
        var currentPdfNavigatorFactory: PdfNavigatorFactory<*, *, *>? = null
        @Deprecated("Use EbookPublicationViewModel")
        var currentPublication: Publication? = null

        /**
         * Called from onDestroy only when the activity is finishing.
         */
        fun clearStaticSession() {
            currentEpubNavigatorFactory = null
            currentPdfNavigatorFactory = null
            currentPublication = null
        }
    }
}
