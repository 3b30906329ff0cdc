package com.sollevo.en.grammar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;


import com.sollevo.en.grammar.jetpack.main.ebook.ui.fragment.PdfReaderFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * The PDF reader's overlay. A class of its own: under Robolectric, without Compose's test rule, a reader's overlay
 * recomposes on frames only in the first composition of its JVM (each test class runs in its own).
 */
@RunWith(RobolectricTestRunner.class)
public class EbookOverlayTest extends TestData {

    @Test
    public void thePdfReadersSearchButtonTranslatesTheTypedWord() throws Exception {
        PdfReaderFragment reader = EbookTest.openPdf(EbookTest.pdf("three", 3), "three");
        touch(EbookTest.pdfNavigator(reader).requireView(), 10, 10);
        // The overlay recomposes on the next frames.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        tapNode(reader.requireView(), reader.getString(R.string.ebook_reader_search));
        Dialog input = ShadowDialog.getLatestDialog();
        findView(input.getWindow().getDecorView(), EditText.class, null).setText(" apple ");
        findView(input.getWindow().getDecorView(), Button.class, reader.getString(R.string.ebook_action_translate)).performClick();
        assertFalse(input.isShowing());
        WebView sheet = waitFor(() -> findView(ShadowDialog.getLatestDialog().getWindow().getDecorView(), WebView.class, null));
        assertEquals("https://m.iciba.com/word?w=apple", shadowOf(sheet).getLastLoadedUrl());
    }
}
