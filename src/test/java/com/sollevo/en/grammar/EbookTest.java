/*
 * Robolectric tests of the e-book reader. Each test builds its book on disk, either an EPUB zipped
 * from XHTML strings or a bare PDF, and gets it to ReadEbookContentActivity through an intent or
 * through the upload and detail screens. It then drives the Readium navigator and
 * EbookReaderViewModel, and checks the shown page, the Room tables and the preferences DataStore
 * file. Before each test the singletons and the DataStore delegate are reset, so no store carries
 * over. openEpub and openPdf record their activity controllers in a static list, which
 * closeReaders tears down after each test. Most checks poll through waitFor with a lambda that
 * answers null until the expected state is reached, because the work being checked finishes after
 * the call that starts it.
 */
package com.sollevo.en.grammar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.sollevo.en.grammar.entity.SettParam;
import com.sollevo.en.grammar.jetpack.main.activity.ReadDetailActivity;
import com.sollevo.en.grammar.jetpack.main.ebook.data.datastore.EbookPreferencesDataStoreKt;
import com.sollevo.en.grammar.jetpack.main.ebook.data.entity.AnnotationEntity;
import com.sollevo.en.grammar.jetpack.main.ebook.data.entity.BookmarkEntity;
import com.sollevo.en.grammar.jetpack.main.ebook.model.EbookReaderUiState;
import com.sollevo.en.grammar.jetpack.main.ebook.model.ReaderTheme;
import com.sollevo.en.grammar.jetpack.star.entity.ResourceEntity;
import com.sollevo.en.grammar.jetpack.main.ebook.ui.activity.EbookUploadActivity;
import com.sollevo.en.grammar.jetpack.main.ebook.ui.activity.ReadEbookContentActivity;
import com.sollevo.en.grammar.jetpack.main.ebook.ui.fragment.EpubReaderFragment;
import com.sollevo.en.grammar.jetpack.main.ebook.ui.fragment.PdfReaderFragment;
import com.sollevo.en.grammar.jetpack.main.ebook.util.BookKeyUtil;
import com.sollevo.en.grammar.jetpack.main.ebook.util.EbookVipEntryCounter;
import com.sollevo.en.grammar.jetpack.main.ebook.viewmodel.EbookReaderViewModel;
import com.sollevo.en.grammar.jetpack.myspace.activity.VipActivity;
import com.sollevo.en.grammar.jetpack.utils.AppCheckUtils;
import com.sollevo.en.grammar.jetpack.room.db.EnDataBase;
import com.sollevo.en.grammar.jetpack.star.entity.ResourceCollectDbEntity;

import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.readium.r2.navigator.epub.EpubNavigatorFragment;
import org.readium.r2.navigator.pdf.PdfNavigatorFragment;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class EbookTest extends TestData {

    /**
     * Controllers opened through openEpub and openPdf; the list is static because those helpers
     * are static. Tests that build their own controller close it themselves and never add it here.
     */
    private static final List<ActivityController<ReadEbookContentActivity>> readers = new java.util.ArrayList<>();

    /** The readers that a test opened close (their compositions leave with them). */
    @After
    public void closeReaders() {
        for (ActivityController<ReadEbookContentActivity> reader : readers) {
            // Pause, stop and destroy run in lifecycle order, so each reader goes through its
            // normal teardown before the next test starts.
            reader.pause().stop().destroy();
        }
        // Cleared so the next test does not destroy the same controllers a second time.
        readers.clear();
    }

    /** Each test's app gets its own reader repository and DataStore (in its own files folder), as a new process would. */
    @Before
    public void freshReaderStore() throws ReflectiveOperationException {
        freshSingletons();
        // The DataStore's delegate sits in a static field, so without this the store built for an
        // earlier test's files folder could be handed out again.
        Field delegate = EbookPreferencesDataStoreKt.class.getDeclaredField("ebookDataStore$delegate");
        delegate.setAccessible(true);
        Field instance = delegate.get(null).getClass().getDeclaredField("INSTANCE");
        instance.setAccessible(true);
        // The static field is read with get(null). Nulling the INSTANCE held on its value is what
        // the Javadoc relies on to get a new store for this test.
        instance.set(delegate.get(null), null);
    }

    /** An EPUB 3 with two chapters and a nav table of contents. */
    private static File makeEpub() throws Exception {
        // Two chapters, so the texts and titles all come from the fixed "One"/"Two" branches.
        return makeEpub("Two Chapters", 2);
    }

    /** An EPUB 3 of the given chapters (c1.xhtml ...) and a nav table of contents. */
    static File makeEpub(String title, int chapters) throws Exception {
        // A new temp directory on each call keeps books with the same title from clashing. The
        // file name is the title plus .epub, which upload strips again to find the saved row.
        File file = new File(Files.createTempDirectory("epub").toFile(), title + ".epub");
        StringBuilder manifest = new StringBuilder(), spine = new StringBuilder(), toc = new StringBuilder();
        // Only the first two chapters have fixed text; later chapters get generated text in the
        // loop below.
        String[] texts = {"First chapter text", "Second chapter text"};
        // One pass fills the manifest, the spine and the nav list together, so the i-th entry of
        // each names the same c<i>.xhtml. For example, chapters = 3 gives c1, c2 and c3, with nav
        // labels One, Two and Chapter 3.
        for (int i = 1; i <= chapters; i++) {
            manifest.append("<item id=\"c").append(i).append("\" href=\"c").append(i).append(".xhtml\" media-type=\"application/xhtml+xml\"/>");
            spine.append("<itemref idref=\"c").append(i).append("\"/>");
            toc.append("<li><a href=\"c").append(i).append(".xhtml\">").append(i == 1 ? "One" : i == 2 ? "Two" : "Chapter " + i).append("</a></li>");
        }
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(file))) {
            // The mimetype entry is written first, as an EPUB container expects it at the start of
            // the zip.
            put(zip, "mimetype", "application/epub+zip");
            // container.xml points the reader at OEBPS/content.opf, where the package document
            // lives.
            put(zip, "META-INF/container.xml", "<?xml version=\"1.0\"?><container version=\"1.0\" "
                    + "xmlns=\"urn:oasis:names:tc:opendocument:xmlns:container\"><rootfiles>"
                    + "<rootfile full-path=\"OEBPS/content.opf\" media-type=\"application/oebps-package+xml\"/>"
                    + "</rootfiles></container>");
            // The package gives the title in dc:title and lists nav.xhtml with the nav property
            // plus each chapter. It orders the chapters in the spine, with hrefs relative to
            // OEBPS.
            put(zip, "OEBPS/content.opf", "<?xml version=\"1.0\"?><package xmlns=\"http://www.idpf.org/2007/opf\" "
                    + "version=\"3.0\"><metadata xmlns:dc=\"http://purl.org/dc/elements/1.1/\"><dc:title>" + title + "</dc:title>"
                    + "</metadata><manifest>"
                    + "<item id=\"nav\" href=\"nav.xhtml\" media-type=\"application/xhtml+xml\" properties=\"nav\"/>"
                    + manifest + "</manifest><spine>" + spine + "</spine></package>");
            // The toc nav becomes the publication's table of contents; the remote-book test jumps
            // back to its first entry.
            put(zip, "OEBPS/nav.xhtml", "<html xmlns=\"http://www.w3.org/1999/xhtml\" xmlns:epub=\"http://www.idpf.org/2007/ops\">"
                    + "<body><nav epub:type=\"toc\"><ol>" + toc + "</ol></nav></body></html>");
            for (int i = 1; i <= chapters; i++) {
                // Chapter text is what the tests search the shown page for; for example, i = 9
                // yields "Chapter 9 text".
                String text = i <= 2 ? texts[i - 1] : "Chapter " + i + " text";
                put(zip, "OEBPS/c" + i + ".xhtml", "<html><head><title>" + (i == 1 ? "One" : i == 2 ? "Two" : "Chapter " + i)
                        + "</title></head><body><p>" + text + "</p></body></html>");
            }
        }
        return file;
    }

    /**
     * Each call writes a whole entry, encoded as UTF-8, and closes it before the next one starts.
     */
    private static void put(ZipOutputStream zip, String name, String text) throws Exception {
        zip.putNextEntry(new ZipEntry(name));
        zip.write(text.getBytes(StandardCharsets.UTF_8));
        zip.closeEntry();
    }

    /** Picks the file through the upload screen's system picker and saves the book; answers the stored row. */
    private ResourceCollectDbEntity upload(File book) {
        // From the start: home's e-book sub-tab, its upload banner.
        table("SettParam", "{\"objectId\":\"vTmjFddw\",\"settThree\":\"all\",\"settFour\":\"全部\"}");
        MainTabActivity main = ReadingTest.openLibrary();
        main.findViewById(R.id.ebook_upload_banner_btn).performClick();
        // Robolectric only records started activities, so the upload screen is built here from the
        // banner's intent.
        Intent start = shadowOf(main).getNextStartedActivity();
        assertEquals(EbookUploadActivity.class.getName(), start.getComponent().getClassName());
        EbookUploadActivity activity = Robolectric.buildActivity(EbookUploadActivity.class, start).setup().get();
        // Observed forever with an empty observer so that Room's LiveData stays active and
        // getValue sees new rows when the poll below reads it.
        LiveData<List<ResourceCollectDbEntity>> rows = EnDataBase.getInstance(activity).getResourceCollectDao().getAllCollects();
        rows.observeForever(list -> { });
        activity.findViewById(R.id.select_file_btn).performClick();
        // The picker is only recorded; the test answers it below with a file: Uri for the book, as
        // if the user had chosen it.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.getAction());
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(book)));
        // Waiting for confirm to be enabled keeps the later click from landing on a disabled
        // button.
        waitFor(() -> activity.findViewById(R.id.confirm_btn).isEnabled() ? true : null);
        // The default cover is drawn in the background once the copy is done.
        File covers = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "ebook_cover");
        // Exactly one non-empty cover file is expected, so a half-written cover or a second cover
        // keeps the poll going.
        waitFor(() -> {
            File[] files = covers.listFiles();
            return files != null && files.length == 1 && files[0].length() > 0 ? true : null;
        });
        // Lets the background work finish and runs its main-thread callbacks before the name field
        // is used.
        settle();
        // The change-name button focuses the name field with the whole name selected.
        android.widget.EditText name = activity.findViewById(R.id.book_name_text);
        activity.findViewById(R.id.change_name_btn).performClick();
        settle();
        // The shown name is the book's name, "Two Chapters" for makeEpub().
        assertEquals("Two Chapters", name.getText().toString());
        assertEquals(0, name.getSelectionStart());
        assertEquals(name.length(), name.getSelectionEnd());
        activity.findViewById(R.id.confirm_btn).performClick();
        // The activity finishes once confirm has been handled; only then is the table searched.
        waitFor(() -> activity.isFinishing() ? true : null);
        // Returns the first row titled like the file name minus .epub. The poll keeps going while
        // the LiveData has no value or holds no such row.
        return waitFor(() -> {
            List<ResourceCollectDbEntity> list = rows.getValue();
            if (list == null) return null;
            for (ResourceCollectDbEntity row : list) {
                if (book.getName().replace(".epub", "").equals(row.getTitle())) return row;
            }
            return null;
        });
    }

    /**
     * A fixed 300 ms sleep gives other threads time to work, then idling the main looper runs
     * whatever they posted back. The interrupt flag is restored rather than dropped.
     */
    private static void settle() {
        try {
            Thread.sleep(300);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static EpubReaderFragment openReader(ActivityController<ReadEbookContentActivity> controller) {
        // Waits until the fragment tagged epub_reader is attached and has its view, since the
        // navigator is then looked up among its child fragments.
        return waitFor(() -> {
            Fragment f = controller.get().getSupportFragmentManager().findFragmentByTag("epub_reader");
            return f instanceof EpubReaderFragment && f.getView() != null ? (EpubReaderFragment) f : null;
        });
    }

    static EpubNavigatorFragment navigator(EpubReaderFragment reader) {
        // The navigator is a child fragment of the reader, found by its tag; the result is null if
        // it is not added yet.
        return (EpubNavigatorFragment) reader.getChildFragmentManager().findFragmentByTag("epub_navigator");
    }

    static String shownPage(EpubNavigatorFragment navigator) {
        // The navigator's root view is taken to be its WebView. The HTML it last loaded through
        // loadDataWithBaseURL is the page now shown, which the tests search for chapter text and
        // CSS.
        return shadowOf((WebView) navigator.getView()).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void anUploadedEpubOpensKeepsABookmarkAndReopensWhereItWasLeft() throws Exception {
        // upload covers the whole picker path and returns the stored row; both its e-book file and
        // its cover path must exist on disk.
        ResourceCollectDbEntity row = upload(makeEpub());
        File stored = new File(row.getEbookFileUrl());
        assertTrue(stored.isFile() && stored.length() > 0);
        assertTrue(new File(row.getImgUrl()).isFile());

        Intent open = new Intent().putExtra(ReadEbookContentActivity.INTENT_FILE_URL, row.getEbookFileUrl())
                .putExtra(ReadEbookContentActivity.INTENT_BOOK_NAME, row.getTitle());
        ActivityController<ReadEbookContentActivity> first =
                Robolectric.buildActivity(ReadEbookContentActivity.class, open).setup();
        EpubReaderFragment reader = openReader(first);
        EpubNavigatorFragment navigator = navigator(reader);
        assertTrue(shownPage(navigator).contains("First chapter text"));

        // To the second chapter, and a bookmark there.
        navigator.goForward(false);
        waitFor(() -> shownPage(navigator).contains("Second chapter text") ? true : null);
        EbookReaderViewModel viewModel = new ViewModelProvider(reader).get(EbookReaderViewModel.class);
        // Toggling waits until the view model's last persistable locator names c2.xhtml, so the
        // bookmark check below can expect the second chapter.
        waitFor(() -> viewModel.peekLastPersistableLocatorJson() != null
                && viewModel.peekLastPersistableLocatorJson().contains("c2.xhtml") ? true : null);
        viewModel.toggleCurrentBookmark();
        // Bookmarks are looked up by the key that BookKeyUtil derives from the stored file path.
        String key = BookKeyUtil.INSTANCE.keyOf(row.getEbookFileUrl());
        List<BookmarkEntity> bookmarks = waitFor(() -> {
            // The Room query is subscribed on the io scheduler and blocked on. An empty list keeps
            // the poll going until the insert lands.
            List<BookmarkEntity> list = EnDataBase.getInstance(reader.requireContext()).getBookmarkDao().getByBook(key).subscribeOn(Schedulers.io()).blockingGet();
            return list.isEmpty() ? null : list;
        });
        assertTrue(bookmarks.get(0).locatorJson.contains("c2.xhtml"));
        // Leaving the reader saves the position in the DataStore ebook_reader_prefs.
        first.pause();
        // This is the preferences DataStore file named ebook_reader_prefs under files/datastore.
        // Its bytes are searched as text for the chapter href.
        File prefs = new File(reader.requireContext().getFilesDir(), "datastore/ebook_reader_prefs.preferences_pb");
        waitFor(() -> {
            try {
                return prefs.isFile() && new String(Files.readAllBytes(prefs.toPath()), StandardCharsets.UTF_8).contains("c2.xhtml") ? true : null;
            } catch (java.io.IOException e) {
                return null;
            }
        });
        first.stop().destroy();

        // A second activity built from the same intent must come up on the saved chapter rather
        // than the first.
        ActivityController<ReadEbookContentActivity> second =
                Robolectric.buildActivity(ReadEbookContentActivity.class, open).setup();
        EpubNavigatorFragment reopened = navigator(openReader(second));
        assertTrue(shownPage(reopened).contains("Second chapter text"));
        second.pause().stop().destroy();
    }

    @Test
    public void theEpubReadersSettingsAreKeptForTheNextBookOpened() throws Exception {
        // Settings are changed while reading book One. The store file is polled until the new font
        // scale has been written, so book Two's view model finds the settings on disk.
        EbookReaderViewModel first = new ViewModelProvider(openEpub(makeEpub("One", 2), "One")).get(EbookReaderViewModel.class);
        first.setTheme(ReaderTheme.DARK);
        first.setFontFamilyCode("ali-puhuiti3");
        first.setFontScale(1.5f);
        File prefs = new File(App.app.getFilesDir(), "datastore/ebook_reader_prefs.preferences_pb");
        waitFor(() -> {
            try {
                return new String(Files.readAllBytes(prefs.toPath()), StandardCharsets.UTF_8).contains("1.5") ? true : null;
            } catch (java.io.IOException e) {
                return null;
            }
        });

        // Book Two's state must carry the theme, font code and scale saved from book One, not its
        // defaults.
        EbookReaderUiState next = new ViewModelProvider(openEpub(makeEpub("Two", 2), "Two"))
                .get(EbookReaderViewModel.class).getUiState().getValue();
        assertEquals(ReaderTheme.DARK, next.getTheme());
        assertEquals("ali-puhuiti3", next.getFontFamilyCode());
        assertEquals(1.5f, next.getFontScale(), 0f);
    }

    /** A PDF file of the given number of empty pages. */
    static File pdf(String name, int pages) throws Exception {
        // Object 1 is the catalog and object 2 the page tree, and page objects are numbered from
        // 3. For example, pages = 3 gives Kids [3 0 R 4 0 R 5 0 R ] and /Count 3.
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n1 0 obj << /Type /Catalog /Pages 2 0 R >> endobj\n2 0 obj << /Type /Pages /Kids [");
        for (int i = 0; i < pages; i++) {
            pdf.append(i + 3).append(" 0 R ");
        }
        pdf.append("] /Count ").append(pages).append(" >> endobj\n");
        for (int i = 0; i < pages; i++) {
            // Each page names only its parent, so every page is empty.
            pdf.append(i + 3).append(" 0 obj << /Type /Page /Parent 2 0 R >> endobj\n");
        }
        File file = new File(Files.createTempDirectory("pdf").toFile(), name + ".pdf");
        // ISO-8859-1 writes one byte per character, so the ASCII text is stored as is.
        Files.write(file.toPath(), pdf.append("trailer << /Root 1 0 R >>\n%%EOF\n").toString().getBytes(StandardCharsets.ISO_8859_1));
        return file;
    }

    /** Opens the PDF in the reader; answers the reader, once its navigator shows. */
    static PdfReaderFragment openPdf(File pdf, String name) {
        Intent open = new Intent().putExtra(ReadEbookContentActivity.INTENT_FILE_URL, pdf.getPath())
                .putExtra(ReadEbookContentActivity.INTENT_BOOK_NAME, name);
        ActivityController<ReadEbookContentActivity> controller =
                Robolectric.buildActivity(ReadEbookContentActivity.class, open).setup();
        // Recorded so that closeReaders tears it down after the test.
        readers.add(controller);
        PdfReaderFragment reader = waitFor(() -> {
            Fragment f = controller.get().getSupportFragmentManager().findFragmentByTag("pdf_reader");
            return f instanceof PdfReaderFragment && f.getView() != null ? (PdfReaderFragment) f : null;
        });
        // The reader counts as open only once the navigator's page label can be read, not as soon
        // as the fragment has a view.
        waitFor(() -> shownPdfPage(reader));
        return reader;
    }

    static PdfNavigatorFragment<?, ?> pdfNavigator(PdfReaderFragment reader) {
        // The navigator is found without a tag: the first child of its type that has a view is
        // taken. The result is null while none is ready, which shownPdfPage treats as nothing
        // shown yet.
        for (Fragment f : reader.getChildFragmentManager().getFragments()) {
            if (f instanceof PdfNavigatorFragment && f.getView() != null) {
                return (PdfNavigatorFragment<?, ?>) f;
            }
        }
        return null;
    }

    /** The page number that the reader's navigator shows ("1 / 3"). */
    private static String shownPdfPage(PdfReaderFragment reader) {
        PdfNavigatorFragment<?, ?> navigator = pdfNavigator(reader);
        // The label is read as the first child of the navigator's root view group, so a layout
        // without a TextView there fails with a cast error.
        return navigator == null ? null : ((TextView) ((ViewGroup) navigator.getView()).getChildAt(0)).getText().toString();
    }

    /**
     * A logged-in reader without VIP, the local VIP check in force, who opened the book three times already: from
     * the fourth entry the free pages are counted.
     */
    private static void nonVipReaderWhoOpenedBefore(String book, String type) {
        // Three entries recorded here for the same book and type make the test's own opening the
        // fourth.
        enforceVip();
        loggedInUser("reader");
        for (int i = 0; i < 3; i++) {
            EbookVipEntryCounter.INSTANCE.recordEntry(App.app, book, type);
        }
    }

    @Test
    public void aPdfOpensInThePdfReaderAtItsFirstPage() throws Exception {
        PdfReaderFragment reader = openPdf(pdf("three", 3), "three");
        // A fresh three-page PDF must start on page 1 of 3.
        assertEquals("1 / 3", shownPdfPage(reader));
    }

    @Test
    public void aNonVipPdfReaderSeeksAndTurnsWithinTheFreePagesAndIsSentToVipPastThem() throws Exception {
        nonVipReaderWhoOpenedBefore("twenty", "pdf");
        PdfReaderFragment reader = openPdf(pdf("twenty", 20), "twenty");
        EbookReaderViewModel viewModel = new ViewModelProvider(reader).get(EbookReaderViewModel.class);

        // The test expects 0.3 of 20 pages to show page 7 (0.3 × 20 = 6, page index 6 counted from
        // zero). The looper is run one second forward so that a delayed seek can run.
        viewModel.onSeek(0.3f);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("7 / 20", shownPdfPage(reader));
        // 0.9 lands far past the tenth free page, so the page is expected to stay at 7 and
        // VipActivity to be started.
        viewModel.onSeek(0.9f);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("7 / 20", shownPdfPage(reader));
        assertEquals(VipActivity.class.getName(), next().getComponent().getClassName());

        // Turning pages: the eighth and ninth are free, the tenth (the last free one) asks for VIP, the eleventh is
        // turned back to the tenth.
        PdfNavigatorFragment<?, ?> navigator = pdfNavigator(reader);
        // From page 7, two turns reach page 9, and no screen is started.
        navigator.goForward(false);
        navigator.goForward(false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(shadowOf(App.app).getNextStartedActivity());
        // The third turn reaches page 10, the last free page, which already asks for VIP.
        navigator.goForward(false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(VipActivity.class.getName(), next().getComponent().getClassName());
        // The fourth turn would reach page 11; the reader is expected to go back to 10 and ask
        // again.
        navigator.goForward(false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("10 / 20", shownPdfPage(reader));
        assertEquals(VipActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void aNonVipReaderTurningPastTheFreeEpubPagesIsTurnedBackAndSentToVip() throws Exception {
        nonVipReaderWhoOpenedBefore("Twelve", "epub");
        // Twelve chapters with one file each, so chapter n is resource n.
        EpubNavigatorFragment navigator = navigator(openEpub(makeEpub("Twelve", 12), "Twelve"));
        // Turning page by page: the ninth file is free, the tenth (the last free one) asks for VIP, the eleventh is
        // turned back to the tenth.
        for (int page = 2; page <= 9; page++) {
            navigator.goForward(false);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(shownPage(navigator).contains("Chapter 9 text"));
        assertNull(shadowOf(App.app).getNextStartedActivity());
        // Chapter 10 is the last free resource, and reaching it already starts VipActivity.
        navigator.goForward(false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(VipActivity.class.getName(), next().getComponent().getClassName());
        // The turn to chapter 11 is undone; the poll waits until chapter 10's text has been loaded
        // again.
        navigator.goForward(false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> shownPage(navigator).contains("Chapter 10 text") ? true : null);
        assertEquals(VipActivity.class.getName(), next().getComponent().getClassName());
    }

    /** Selects the words on the page (its script answers with them) and taps the reader's item in the selection menu. */
    private static void select(ReadEbookContentActivity activity, EpubNavigatorFragment navigator, String words, int item) {
        // The fake mode's getMenu returns this RoboMenu. The activity fills it with the reader's
        // items when the mode starts, so the item can then be found by its title.
        RoboMenu menu = new RoboMenu(activity);
        // The system's text-selection mode, which the activity hands to the reader.
        activity.onActionModeStarted(new ActionMode() {
            @Override public void setTitle(CharSequence title) { }
            @Override public void setTitle(int resId) { }
            @Override public void setSubtitle(CharSequence subtitle) { }
            @Override public void setSubtitle(int resId) { }
            @Override public void setCustomView(View view) { }
            @Override public void invalidate() { }
            @Override public void finish() { }
            @Override public Menu getMenu() { return menu; }
            @Override public CharSequence getTitle() { return null; }
            @Override public CharSequence getSubtitle() { return null; }
            @Override public View getCustomView() { return null; }
            @Override public MenuInflater getMenuInflater() { return null; }
        });
        // The item is looked up by the text of its string resource, as the menu shows it.
        menu.findMenuItem(activity.getString(item)).click();
        // The reader asks the page for its selection through evaluateJavascript. WebView reports a
        // JS string result as a quoted JSON string, so the last callback is answered in that form
        // with the words.
        shadowOf((WebView) navigator.getView()).getLastEvaluatedJavascriptCallback().onReceiveValue("\"" + words + "\"");
    }

    /** Opens the EPUB in the reader; answers the reader, once its view is there. */
    static EpubReaderFragment openEpub(File epub, String name) {
        Intent open = new Intent().putExtra(ReadEbookContentActivity.INTENT_FILE_URL, epub.getPath())
                .putExtra(ReadEbookContentActivity.INTENT_BOOK_NAME, name);
        ActivityController<ReadEbookContentActivity> controller = Robolectric.buildActivity(ReadEbookContentActivity.class, open).setup();
        // Recorded so that closeReaders tears it down after the test.
        readers.add(controller);
        return openReader(controller);
    }

    @Test
    public void pastTheFreeToolPagesANonVipReaderTranslatesOnlyTheDailyQuota() throws Exception {
        nonVipReaderWhoOpenedBefore("Twelve", "epub");
        // Plan "all": page limit and tool quota, one use a day.
        App.app.settParams.add(new Gson().fromJson("{\"objectId\":\"j3CU0KKL\",\"settOne\":\"all\",\"settFour\":\"1\"}", SettParam.class));
        EpubReaderFragment reader = openEpub(makeEpub("Twelve", 12), "Twelve");
        EpubNavigatorFragment navigator = navigator(reader);
        EbookReaderViewModel viewModel = new ViewModelProvider(reader).get(EbookReaderViewModel.class);
        // The test expects 0.6 of twelve chapters to land on chapter 8 (0.6 × 12 = 7.2, resource
        // index 7 counted from zero). That page is within the free pages but past the free tool
        // pages.
        viewModel.onSeek(0.6f);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(shownPage(navigator).contains("Chapter 8 text"));

        ReadEbookContentActivity activity = (ReadEbookContentActivity) reader.requireActivity();
        // The first translation that day goes through and shows the selected word.
        select(activity, navigator, "eight", R.string.ebook_action_translate);
        assertEquals("eight", viewModel.getUiState().getValue().getTranslationText());
        // The first result is hidden before the second request, which is over the one-a-day quota.
        viewModel.hideTranslation();
        select(activity, navigator, "again", R.string.ebook_action_translate);
        assertNull(viewModel.getUiState().getValue().getTranslationText());
        assertTrue(AppCheckUtils.getInstance().isEbookVipPromptDialogShowing());
    }

    /** The page's preference style (the part after the declared fonts). */
    private static String pageStyle(EpubNavigatorFragment navigator) {
        String page = shownPage(navigator);
        // Takes the text from the first "html,body{" up to "</style>". If either marker is
        // missing, indexOf gives -1 and substring throws, which fails the test.
        return page.substring(page.indexOf("html,body{"), page.indexOf("</style>"));
    }

    @Test
    public void aRemoteBookIsDownloadedAndTheReaderToolsWork() throws Exception {
        File epub = makeEpub();
        // A resource whose ebookFileUrl is a file: Uri to the local EPUB, so the reader's fetch of
        // a remote book reads from disk.
        ResourceEntity entity = new com.google.gson.Gson().fromJson("{\"objectId\":\"r1\",\"classify\":\"readbook\","
                + "\"title\":\"Remote\",\"isVip\":false,\"isGone\":false,\"ebookFileUrl\":\""
                + Uri.fromFile(epub) + "\"}", ResourceEntity.class);
        ReadDetailActivity detail = Robolectric.buildActivity(ReadDetailActivity.class,
                new Intent(App.app, ReadDetailActivity.class).putExtra("ReadDetailActivity_entity", entity)).setup().get();
        detail.findViewById(R.id.go_read_image).performClick();
        // The detail screen's read button starts the reader, and that recorded intent builds it
        // here.
        Intent open = shadowOf(detail).getNextStartedActivity();
        ActivityController<ReadEbookContentActivity> controller = Robolectric.buildActivity(ReadEbookContentActivity.class, open).setup();
        EpubReaderFragment reader = openReader(controller);
        EpubNavigatorFragment navigator = navigator(reader);
        assertTrue(shownPage(navigator).contains("First chapter text"));
        // The file: URL was copied into the app's e-book folder.
        File[] stored = new File(controller.get().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "readium_ebook").listFiles();
        assertTrue(stored != null && stored.length == 1 && stored[0].length() == epub.length());

        // Seek by progression (debounced) to the second chapter; the table of contents jumps back.
        EbookReaderViewModel viewModel = new ViewModelProvider(reader).get(EbookReaderViewModel.class);
        // The test expects 0.75 of two chapters to show the second chapter. The seek is debounced,
        // so the looper is run 200 ms forward before polling.
        viewModel.onSeek(0.75f);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        waitFor(() -> shownPage(navigator).contains("Second chapter text") ? true : null);
        // goToHref$grammar is the Kotlin JVM name of an internal member of the grammar module. The
        // first entry of the table of contents points at c1.xhtml.
        reader.goToHref$grammar(ReadEbookContentActivity.Companion.getCurrentPublication().getTableOfContents().get(0).getHref());
        waitFor(() -> shownPage(navigator).contains("First chapter text") ? true : null);

        // Theme and font reach the page as CSS.
        String before = pageStyle(navigator);
        viewModel.setTheme(ReaderTheme.DARK);
        viewModel.setFontFamilyCode("ali-puhuiti3");
        waitFor(() -> !pageStyle(navigator).equals(before) && pageStyle(navigator).contains("font-family") ? true : null);
        // So does the status bar: the theme's colour, and the bar colour while the controls show.
        assertEquals(0xFF222222, controller.get().getWindow().getStatusBarColor());
        // A tap on the page shows the controls, a second hides them.
        touch(navigator.requireView(), 10, 10);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0xCC000000, controller.get().getWindow().getStatusBarColor());
        touch(navigator.requireView(), 10, 10);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0xFF222222, controller.get().getWindow().getStatusBarColor());

        // A highlight, then a translated selection added as a note at the same place.
        // Words selected on the page: the reader's menu highlights them, translates them and notes them.
        ReadEbookContentActivity activity = controller.get();
        select(activity, navigator, "First chapter", R.string.ebook_annotation_highlight);
        // The key is derived from the file URL in the reader's own intent, the same path the
        // reader was opened with.
        String key = BookKeyUtil.INSTANCE.keyOf(open.getStringExtra(ReadEbookContentActivity.INTENT_FILE_URL));
        EnDataBase db = EnDataBase.getInstance(App.app);
        // One annotation in the UI state shows that the highlight was saved.
        waitFor(() -> viewModel.getUiState().getValue().getAnnotations().size() == 1 ? true : null);
        // The highlight is marked on its page in its colour.
        waitFor(() -> shownPage(navigator).contains("class=\"readium-decoration\"") ? true : null);
        // The highlight colour is checked in the decoration's inline style on the page.
        assertTrue(shownPage(navigator).contains("background:#FFEB3B"));
        select(activity, navigator, "First chapter", R.string.ebook_action_translate);
        assertEquals("First chapter", viewModel.getUiState().getValue().getTranslationText());
        viewModel.hideTranslation();
        // The note action opens the note input and keeps the excerpt, locator and chapter title in
        // the state; these are passed back to addNoteAnnotation below.
        select(activity, navigator, "First chapter", R.string.ebook_annotation_note);
        EbookReaderUiState state = viewModel.getUiState().getValue();
        assertTrue(state.getShowNoteInput());
        assertEquals("First chapter", state.getNoteInputExcerpt());
        // The note is given with spaces around it. The poll expects it stored trimmed, and the
        // saved row's style is then asserted to be 0.
        viewModel.addNoteAnnotation(state.getNoteInputLocatorJson(), state.getNoteInputExcerpt(), state.getNoteInputChapterTitle(), "  第一章  ");
        List<AnnotationEntity> notes = waitFor(() -> {
            List<AnnotationEntity> list = db.getAnnotationDao().getByBook(key).subscribeOn(Schedulers.io()).blockingGet();
            return list.size() == 1 && "第一章".equals(list.get(0).note) ? list : null;
        });
        assertEquals(0, notes.get(0).style);
        viewModel.addNoteAnnotation(state.getNoteInputLocatorJson(), null, null, "   ");
        controller.pause().stop().destroy();
    }
}
