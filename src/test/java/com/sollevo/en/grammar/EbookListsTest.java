/*
 * Opens a three-chapter EPUB and checks that each of the table of contents, bookmarks and
 * annotations sheets returns the reader to the second chapter from the third.
 */
package com.sollevo.en.grammar;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.sollevo.en.grammar.jetpack.main.ebook.ui.fragment.EpubReaderFragment;
import com.sollevo.en.grammar.jetpack.main.ebook.viewmodel.EbookReaderViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.readium.r2.navigator.epub.EpubNavigatorFragment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The reader's table of contents, bookmarks and annotations sheets; a class of its own for the reason EbookOverlayTest gives. */
@RunWith(RobolectricTestRunner.class)
public class EbookListsTest extends TestData {

    @Test
    public void theContentsBookmarksAndAnnotationsSheetsOpenTheChapterTapped() throws Exception {
        EpubReaderFragment reader = EbookTest.openEpub(EbookTest.makeEpub("Lists", 3), "Lists");
        EpubNavigatorFragment navigator = EbookTest.navigator(reader);
        EbookReaderViewModel viewModel = new ViewModelProvider(reader).get(EbookReaderViewModel.class);
        // A touch on the page followed by a second of frames brings up the overlay, whose buttons
        // are tapped by their label.
        touch(navigator.requireView(), 10, 10);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        tapNode(reader.requireView(), reader.getString(R.string.ebook_reader_toc));
        tapNode(sheet(), "Two");
        waitFor(() -> EbookTest.shownPage(navigator).contains("Second chapter text") ? true : null);

        // A bookmark and an annotation are both made at the second chapter. The inverted check
        // answers true only once both lists are non-empty.
        viewModel.toggleCurrentBookmark();
        viewModel.addAnnotation(viewModel.peekLastPersistableLocatorJson(), "Second chapter", "Two", 0, 0xFFFFEB3B);
        waitFor(() -> viewModel.getUiState().getValue().getBookmarks().isEmpty()
                || viewModel.getUiState().getValue().getAnnotations().isEmpty() ? null : true);
        // Moving to chapter 3 first makes each later jump back observable.
        navigator.goForward(false);
        waitFor(() -> EbookTest.shownPage(navigator).contains("Chapter 3 text") ? true : null);
        // The bookmark's row shows its chapter and its share of the book.
        tapNode(reader.requireView(), reader.getString(R.string.ebook_reader_bookmarks));
        tapNode(sheet(), "33%");
        waitFor(() -> EbookTest.shownPage(navigator).contains("Second chapter text") ? true : null);

        // An annotation's row shows its excerpt, and opens its chapter too.
        navigator.goForward(false);
        waitFor(() -> EbookTest.shownPage(navigator).contains("Chapter 3 text") ? true : null);
        tapNode(reader.requireView(), reader.getString(R.string.ebook_reader_annotations));
        tapNode(sheet(), "Second chapter");
        waitFor(() -> EbookTest.shownPage(navigator).contains("Second chapter text") ? true : null);
    }

    /**
     * Idles so the newly opened sheet is showing, then answers the latest dialog's window for row
     * lookups.
     */
    private static View sheet() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }
}
