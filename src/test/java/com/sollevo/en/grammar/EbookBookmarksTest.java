package com.sollevo.en.grammar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.ViewModelProvider;

import com.sollevo.en.grammar.jetpack.main.ebook.ui.fragment.PdfReaderFragment;
import com.sollevo.en.grammar.jetpack.main.ebook.viewmodel.EbookReaderViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.readium.r2.navigator.pdf.PdfNavigatorFragment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The reader's bookmarks sheet; a class of its own for the reason EbookOverlayTest gives. */
@RunWith(RobolectricTestRunner.class)
public class EbookBookmarksTest extends TestData {

    @Test
    public void theBookmarksSheetListsABookmarkAndOpensItsPage() throws Exception {
        PdfReaderFragment reader = EbookTest.openPdf(EbookTest.pdf("three", 3), "three");
        EbookReaderViewModel viewModel = new ViewModelProvider(reader).get(EbookReaderViewModel.class);
        PdfNavigatorFragment<?, ?> navigator = EbookTest.pdfNavigator(reader);
        navigator.goForward(false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        viewModel.toggleCurrentBookmark();
        waitFor(() -> viewModel.getUiState().getValue().getBookmarks().isEmpty() ? null : true);
        navigator.goBackward(false);
        viewModel.toggleControls();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("1 / 3", EbookTest.shownPdfPage(reader));

        tapNode(reader.requireView(), reader.getString(R.string.ebook_reader_bookmarks));
        shadowOf(Looper.getMainLooper()).idle();
        // The row shows the page's title and its share of the book (page 2 of 3).
        tapNode(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "66%");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("2 / 3", EbookTest.shownPdfPage(reader));
    }
}
