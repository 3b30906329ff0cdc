/*
 * Lets the user type an English word, check it, view a dictionary page for it in an embedded
 * WebView, and add it to the vocabulary book. The search button or the keyboard's search action
 * runs performSearch. It checks the input and stores searchedWord. After a layout pass it enlarges
 * the dialog, loads the WebView and asks the repository whether the word is already saved.
 * searchedWord and isWordAdded carry state from the search to the add button, and clearing the
 * input resets both and shrinks the dialog back. The WebView is destroyed before each new load and
 * in onDestroyView.
 */
package com.sollevo.en.grammar.jetpack.main.activity

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowInsets
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.sollevo.en.grammar.R
import com.sollevo.en.grammar.databinding.DialogAddVocabularyWordBinding
import com.sollevo.en.grammar.jetpack.common.ComListener
import com.sollevo.en.grammar.jetpack.main.entity.VocabularyBookDbEntity
import com.sollevo.en.grammar.jetpack.star.repository.VocabularyBookRepository
import com.sollevo.en.grammar.utils.BaseUtils

class AddVocabularyWordDialogFragment : DialogFragment() {

    private var _binding: DialogAddVocabularyWordBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, where _binding is set; any read outside
     * that window throws IllegalStateException.
     */
    private val binding get() = checkNotNull(_binding)
    /**
     * Holds the last query that passed the checks; addWordToBook reads this rather than the live
     * input, so edits typed after a search do not change which word is added.
     */
    private var searchedWord: String? = null
    /**
     * Set when the repository reports the word as saved or an add succeeds; addWordToBook returns
     * early while it is true, which blocks duplicate adds.
     */
    private var isWordAdded = false
    /**
     * The WebView now shown, if any; destroyWebView releases it and sets this back to null.
     */
    private var webView: WebView? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Remove the default title area for custom layout
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        // The keyboard starts hidden, and ADJUST_RESIZE shrinks the window when the keyboard opens
        // instead of letting it cover the input.
        dialog.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE,
        )
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogAddVocabularyWordBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The root can take focus so hideKeyboard can move focus off the input onto it; the search
        // button cannot take focus, so tapping it does not pull focus.
        binding.dialogRoot.isFocusable = true
        binding.dialogRoot.isFocusableInTouchMode = true
        binding.searchButton.isFocusable = false
        binding.searchButton.isFocusableInTouchMode = false
        setupEnglishInputFilter()
        setupClearInputButton()
        binding.searchButton.setOnClickListener { performSearch() }
        // Returns true only for IME_ACTION_SEARCH, which consumes that action; any other action
        // falls through to the default handling.
        binding.wordInput.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                performSearch()
                true
            } else {
                false
            }
        }
        binding.addToBookButton.setOnClickListener { addWordToBook() }
    }

    override fun onStart() {
        super.onStart()
        // Width is recomputed on every start; for example, a 1080 px wide screen gives 1080 * 0.88
        // = 950 px.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Dialog width: ~88% of screen
        val dialogWidth = (resources.displayMetrics.widthPixels * 0.88f).toInt()
        dialog?.window?.setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onDestroyView() {
        // The WebView is torn down before the binding is cleared because destroyWebView uses the
        // binding to empty the container.
        destroyWebView()
        _binding = null
        super.onDestroyView()
    }

    // --- Search ---

    private fun performSearch() {
        hideKeyboard()
        // Surrounding spaces are dropped, so "  apple " is searched as "apple".
        val word = binding.wordInput.text?.toString()?.trim().orEmpty()
        if (word.isEmpty()) {
            BaseUtils.toast(requireContext(), R.string.my_vocabulary_book_add_dialog_empty)
            return
        }
        // Accepts runs of letters joined by single apostrophes or hyphens: "don't" and
        // "well-known" pass, while "-ab", "a--b" and "two words" are rejected.
        if (!ENGLISH_WORD_REGEX.matches(word)) {
            BaseUtils.toast(requireContext(), R.string.my_vocabulary_book_add_dialog_invalid)
            return
        }
        searchedWord = word
        showSearchResult(word)
    }

    private fun showSearchResult(word: String) {
        binding.resultContainer.visibility = View.VISIBLE
        // Adjust dialog height after layout pass
        binding.dialogRoot.post {
            adjustExpandedDialogHeight()
            loadDictionaryWebView(word)
            queryVocabularyState(word)
        }
    }

    /**
     * The dialog takes 2/3 of the screen height, and the WebView container gets what remains after
     * padding, header and fixed gaps, never less than 120 dp. For example, a 2400 px screen at
     * density 3 gives a 1600 px dialog; with no padding and a 300 px header the container gets
     * 1600 - 300 - 174 - 36 = 1090 px.
     */
    private fun adjustExpandedDialogHeight() {
        val displayMetrics = resources.displayMetrics
        val dialogHeight = (displayMetrics.heightPixels * MAX_DIALOG_HEIGHT_RATIO).toInt()
        val dialogWidth = (displayMetrics.widthPixels * 0.88f).toInt()
        val availableHeight = dialogHeight -
                binding.dialogRoot.paddingTop -
                binding.dialogRoot.paddingBottom -
                binding.headerSection.height -
                (dp(44) + dp(14)) -
                dp(12)
        val minWebHeight = dp(120)
        val webContainerHeight = availableHeight.coerceAtLeast(minWebHeight)
        binding.webViewContainer.layoutParams = binding.webViewContainer.layoutParams.apply {
            height = webContainerHeight
        }
        binding.webViewContainer.requestLayout()
        dialog?.window?.setLayout(dialogWidth, dialogHeight)
    }

    /**
     * Runs when the clear button empties the input; it drops the WebView and the saved-word state
     * and returns the dialog to wrap-content height.
     */
    private fun resetSearchResult() {
        searchedWord = null
        isWordAdded = false
        binding.resultContainer.visibility = View.GONE
        destroyWebView()
        // Reset dialog size to default
        val defaultWidth = (resources.displayMetrics.widthPixels * 0.88f).toInt()
        dialog?.window?.setLayout(defaultWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    private fun loadDictionaryWebView(word: String) {
        // Any earlier page is destroyed first, so at most one WebView exists at a time.
        destroyWebView()
        val context = requireActivity()
        val density = resources.displayMetrics.density
        val topClipPx = (83 * density).toInt()
        val touchLockHeightPx = (3 * density).toInt()
        val bottomClipPx = dp(WEB_BOTTOM_CLIP_DP)
        // Reads the height that adjustExpandedDialogHeight set, so that call must come first in
        // the same posted block.
        val containerHeight = binding.webViewContainer.layoutParams.height
        binding.webViewContainer.clipChildren = true

        val dictionaryWebView = com.sollevo.en.grammar.jetpack.common.widget.BottomClampedWebView(context, bottomClipPx).apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            settings.useWideViewPort = true
            settings.loadWithOverviewMode = true
            settings.mediaPlaybackRequiresUserGesture = true
            // With the cache disabled, every search loads the page again from the network.
            settings.cacheMode = WebSettings.LOAD_NO_CACHE
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
            webChromeClient = WebChromeClient()
            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView, url: String) {
                    (view as? com.sollevo.en.grammar.jetpack.common.widget.BottomClampedWebView)?.clampScrollAfterLayout()
                }

                // This callback exists from API 26. Returning true keeps the app alive after a
                // renderer loss, and dismissAllowingStateLoss closes the dialog even when the
                // fragment state has already been saved.
                override fun onRenderProcessGone(view: WebView, detail: RenderProcessGoneDetail): Boolean {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        dismissAllowingStateLoss()
                        return true
                    }
                    return false
                }
            }
            // The word is URL-encoded before it is appended, so apostrophes and other reserved
            // characters are escaped in the query.
            loadUrl("$DICTIONARY_URL_PREFIX${Uri.encode(word)}")
        }
        webView = dictionaryWebView

        // The WebView is made taller than the container by topClipPx and shifted up by the same
        // amount. Its top topClipPx pixels therefore sit above the container and are clipped by
        // clipChildren, while its bottom edge lines up with the container's bottom.
        binding.webViewContainer.removeAllViews()
        // Shift the page up so its top part is clipped by the container
        binding.webViewContainer.addView(
            dictionaryWebView,
            FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                containerHeight + topClipPx,
            ).apply {
                topMargin = -topClipPx
            },
        )

        // Thin white strip covering the top edge of the web content
        View(context).apply {
            // Added after the WebView, so this strip, touchLockHeightPx tall, draws over the top
            // edge of the web content.
            setBackgroundColor(Color.WHITE)
            binding.webViewContainer.addView(
                this,
                FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    touchLockHeightPx,
                    Gravity.TOP,
                ),
            )
        }
    }

    private fun setupEnglishInputFilter() {
        // Assigning the array replaces any filters set in the layout.
        binding.wordInput.filters = arrayOf<InputFilter>(VocabularyWordInputFilter())
    }

    private fun setupClearInputButton() {
        // Clearing the text and resetting the result lets a new search start from the compact
        // dialog.
        binding.clearInputButton.setOnClickListener {
            binding.wordInput.text?.clear()
            resetSearchResult()
        }
        binding.wordInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                // The clear button is visible only while the input has text.
                binding.clearInputButton.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
        })
    }

    private fun destroyWebView() {
        // Loading stops and the page is blanked before destroy, which must come last because a
        // WebView must not be used after it is destroyed.
        webView?.apply {
            stopLoading()
            loadUrl("about:blank")
            clearHistory()
            destroy()
        }
        webView = null
        // Also removes the white strip that was added next to the WebView.
        binding.webViewContainer.removeAllViews()
    }

    /**
     * Rounds to the nearest pixel: 44 dp at density 2.625 gives 115.5 + 0.5, which becomes 116.
     */
    private fun dp(value: Int): Int = (value * resources.displayMetrics.density + 0.5f).toInt()

    private fun queryVocabularyState(word: String) {
        // The button stays disabled until the repository answers, so a tap cannot add a word
        // before its saved state is known.
        binding.addToBookButton.isEnabled = false
        VocabularyBookRepository.getInstance().queryByWord(requireContext(), word, object : ComListener.GetDataListener {
            override fun getDataFail(msg: String?) {
                applyVocabularyState(false)
            }

            override fun getDataSuccess(data: Any?) {
                // Only a VocabularyBookDbEntity result means the word is already stored; null or
                // any other value counts as not added. A failed query is treated the same way,
                // which leaves the button enabled.
                applyVocabularyState(data is VocabularyBookDbEntity)
            }
        })
    }

    private fun addWordToBook() {
        val word = searchedWord?.trim().orEmpty()
        // Ignores a tap when there is no searched word or the word is already saved.
        if (word.isEmpty() || isWordAdded) return
        binding.addToBookButton.isEnabled = false
        // A new entry starts as STATUS_NEW, with the current time as its creation time.
        val entity = VocabularyBookDbEntity(word, System.currentTimeMillis(), VocabularyBookDbEntity.STATUS_NEW)
        VocabularyBookRepository.getInstance().addWord(requireContext(), entity, object : ComListener.GetDataListener {
            override fun getDataFail(msg: String?) {
                // On failure only the button is re-enabled, so the user can try again; no message
                // is shown.
                binding.addToBookButton.isEnabled = true
            }

            override fun getDataSuccess(data: Any?) {
                applyVocabularyState(true)
                BaseUtils.toast(requireContext(), R.string.vocabulary_add_success)
            }
        })
    }

    /**
     * Single place that keeps isWordAdded in step with the button's enabled state, alpha and
     * label.
     */
    private fun applyVocabularyState(added: Boolean) {
        isWordAdded = added
        binding.addToBookButton.isEnabled = !added
        binding.addToBookButton.alpha = if (added) 0.55f else 1f
        binding.addToBookButton.setText(
            if (added) R.string.vocabulary_added else R.string.my_vocabulary_book_add_word_btn,
        )
    }

    /**
     * Combines several methods: it moves focus to the root, sets ALWAYS_HIDDEN on the window, asks
     * InputMethodManager to hide the keyboard for each window token it finds, and on API 30 and
     * above hides the ime inset through WindowInsetsController.
     */
    private fun hideKeyboard() {
        binding.wordInput.clearFocus()
        binding.dialogRoot.requestFocus()
        dialog?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN or
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE,
        )

        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
        // Null tokens are dropped and duplicates removed, because the dialog window, the fragment
        // root and the input can share one token.
        val tokens = listOf(
            dialog?.window?.decorView?.windowToken,
            activity?.window?.decorView?.windowToken,
            view?.rootView?.windowToken,
            binding.wordInput.windowToken,
        ).filterNotNull().distinct()

        tokens.forEach { token ->
            imm.hideSoftInputFromWindow(token, InputMethodManager.HIDE_IMPLICIT_ONLY)
            imm.hideSoftInputFromWindow(token, 0)
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            (dialog?.window?.decorView?.windowInsetsController
                ?: activity?.window?.decorView?.windowInsetsController)
                ?.hide(WindowInsets.Type.ime())
        }
    }

    /**
     * Stops vertical scrolling short of the page's last bottomClipPx pixels. The highest allowed
     * scrollY is the scroll range minus the view height minus bottomClipPx, and never below 0. For
     * example, a range of 3000, a height of 800 and a clip of 315 give a limit of 1885.
     */
    @SuppressLint("ViewConstructor")
    class BottomClampedWebView(
        context: Context,
        private val bottomClipPx: Int,
    ) : WebView(context) {

        private fun computeMaxScrollY(): Int =
            (computeVerticalScrollRange() - height - bottomClipPx).coerceAtLeast(0)

        private fun clampBottomScroll() {
            val maxScrollY = computeMaxScrollY()
            if (scrollY > maxScrollY) {
                scrollTo(scrollX, maxScrollY)
            }
        }

        fun clampScrollAfterLayout() {
            // Posted so the check runs after the next layout, when the scroll range reflects the
            // loaded content.
            post { clampBottomScroll() }
        }

        public override fun onOverScrolled(scrollX: Int, scrollY: Int, clampedX: Boolean, clampedY: Boolean) {
            val maxScrollY = computeMaxScrollY()
            // scrollY is capped before the superclass applies it, then checked again in case the
            // superclass still moved past the limit.
            super.onOverScrolled(scrollX, scrollY.coerceAtMost(maxScrollY), clampedX, clampedY)
            if (this.scrollY > maxScrollY) {
                scrollTo(scrollX, maxScrollY)
            }
        }

        public override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
            super.onScrollChanged(l, t, oldl, oldt)
            // A scroll from any source is pulled back to the limit.
            clampBottomScroll()
        }
    }

    companion object {
        private const val TAG = "AddVocabularyWordDialog"
        // Max dialog height: 2/3 of screen
        private const val MAX_DIALOG_HEIGHT_RATIO = 2f / 3f
        private const val WEB_TOP_VISIBLE_DP = 65
        private const val WEB_BOTTOM_CLIP_DP = 105
        private const val DICTIONARY_URL_PREFIX = "https://m.iciba.com/word?w="
        /**
         * Allows letters, whitespace, apostrophes and hyphens in any order, including an empty
         * match; filterEnglishInput checks each edit against it.
         */
        private val ENGLISH_INPUT_REGEX = Regex("[a-zA-Z\\s'-]*")
        private val ENGLISH_WORD_REGEX = Regex("[a-zA-Z]+(?:['-][a-zA-Z]+)*")

        @JvmStatic
        fun filterEnglishInput(source: CharSequence, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
            val candidate = source.subSequence(start, end).toString()
            return if (candidate.matches(ENGLISH_INPUT_REGEX)) null else ""
        }

        @JvmStatic
        fun show(fragmentManager: FragmentManager) {
            // Does nothing if a dialog with this tag is already attached, so repeated taps do not
            // open a second one.
            if (fragmentManager.findFragmentByTag(TAG) != null) return
            AddVocabularyWordDialogFragment().show(fragmentManager, TAG)
        }
    }
}
