/* Stand-in for the Readium PDF navigator (not served by any registry): a plain renderer that shows the current page
   number, moves between the pages of the publication and reports its locator. */
package org.readium.r2.navigator.pdf

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.readium.r2.navigator.input.InputListener
import org.readium.r2.navigator.input.dispatchTap
import org.readium.r2.shared.publication.Locator
import org.readium.r2.shared.publication.Publication

interface PdfEngineProvider<S : Any, P : Any, E : Any>

/**
 * pdfEngineProvider is kept but never passed on. In Readium the engine renders the PDF pages, but
 * this stub only draws a centred "page / total" label.
 */
class PdfNavigatorFactory<S : Any, P : Any, E : Any>(
    private val publication: Publication,
    private val pdfEngineProvider: PdfEngineProvider<S, P, E>,
) {
    fun createFragmentFactory(initialLocator: Locator? = null): FragmentFactory =
        NavigatorFragmentFactory(publication, initialLocator)
}

private class NavigatorFragmentFactory(
    private val publication: Publication?,
    private val initialLocator: Locator?,
) : FragmentFactory() {
    override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
        if (className == PdfNavigatorFragment::class.java.name) {
            PdfNavigatorFragment<Any, Any>(publication, initialLocator)
        } else {
            super.instantiate(classLoader, className)
        }
}

class PdfNavigatorFragment<P : Any, E : Any> internal constructor(
    private val publication: Publication?,
    initialLocator: Locator?,
) : Fragment() {
    /**
     * The page count comes from the publication's metadata, not from the PDF itself. With no
     * count, go always returns false and the label reads "1 / 0".
     */
    private val pages = publication?.metadata?.numberOfPages ?: 0
    private val listeners = ArrayList<InputListener>()
    private val _currentLocator = MutableStateFlow(initialLocator?.let { pageLocator(pageOf(it)) } ?: pageLocator(1))
    private var pageView: TextView? = null

    val currentLocator: StateFlow<Locator> get() = _currentLocator

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = FrameLayout(inflater.context)
        val text = TextView(inflater.context)
        text.gravity = Gravity.CENTER
        root.addView(text, FrameLayout.LayoutParams(-1, -1))
        root.setOnTouchListener { _, event ->
            listeners.dispatchTap(event)
            true
        }
        pageView = text
        show()
        return root
    }

    fun go(locator: Locator, animated: Boolean = false): Boolean {
        if (pages <= 0) return false
        _currentLocator.value = pageLocator(pageOf(locator).coerceIn(1, pages))
        show()
        return true
    }

    fun goForward(animated: Boolean = false): Boolean = go(pageLocator(page() + 1), animated)

    fun goBackward(animated: Boolean = false): Boolean = go(pageLocator(page() - 1), animated)

    fun addInputListener(listener: InputListener) {
        listeners.add(listener)
    }

    fun removeInputListener(listener: InputListener) {
        listeners.remove(listener)
    }

    private fun page(): Int = _currentLocator.value.locations.position ?: 1

    private fun pageOf(locator: Locator): Int {
        locator.locations.position?.let { return it }
        val total = locator.locations.totalProgression ?: locator.locations.progression ?: 0.0
        return (total * pages).toInt() + 1
    }

    private fun show() {
        pageView?.text = "${page()} / $pages"
    }

    private fun pageLocator(page: Int): Locator {
        val n = if (pages > 0) pages else 1
        val p = page.coerceIn(1, n)
        return Locator(
            href = publication?.readingOrder?.firstOrNull()?.href ?: "",
            mediaType = "application/pdf",
            title = publication?.metadata?.title,
            locations = Locator.Locations(
                fragments = listOf("page=$p"),
                progression = (p - 1).toDouble() / n,
                position = p,
                totalProgression = (p - 1).toDouble() / n,
            ),
        )
    }

    /**
     * The provider is ignored, and the fragment gets a null publication. It still shows the label
     * "1 / 0" rather than nothing, and can never move.
     */
    companion object {
        /** A factory for a navigator restored without its publication; it shows nothing. */
        fun createDummyFactory(pdfEngineProvider: PdfEngineProvider<*, *, *>): FragmentFactory =
            NavigatorFragmentFactory(null, null)
    }
}
