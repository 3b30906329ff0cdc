/*
 * Robolectric tests drive the vocabulary book through its screens, starting from the home
 * activity, and check both the views and the Room rows behind them. Before each test the
 * vocabulary table is emptied and the home grid is given a single entry, so every path into the
 * book starts from the same state. Database reads and writes go through db(), which runs them on a
 * worker thread and blocks until they finish. Loads and saves finish asynchronously, so most
 * checks poll with waitFor until a view or row reaches the expected state.
 */
package com.sollevo.en.grammar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.sollevo.en.grammar.jetpack.main.activity.MyVocabularyBookActivity;
import com.sollevo.en.grammar.jetpack.main.activity.WordSearchWebActivity;
import com.sollevo.en.grammar.jetpack.main.entity.VocabularyBookDbEntity;
import com.sollevo.en.grammar.jetpack.room.dao.VocabularyBookDao;
import com.sollevo.en.grammar.jetpack.room.db.EnDataBase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;


/**
 * The vocabulary book, reached from the start: the home grid's "wordsbook" item opens
 * MyVocabularyBookActivity over Room's vocabulary_book_table.
 */
@RunWith(RobolectricTestRunner.class)
public class VocabularyTest extends TestData {
    /**
     * Adapter positions of the book's pager pages, passed to page(): 0 is the new-word page, 1
     * reviewing, 2 mastered.
     */
    private static final int NEW = 0, REVIEWING = 1, MASTERED = 2;

    @Before
    public void emptyBook() {
        // The database object lives as long as the test JVM: start each test from an empty book.
        db(() -> dao().deleteAll().blockingGet());
        // The SettParam row lists one home-grid item titled "Word book" with type wordsbook;
        // book() finds it by that title.
        table("SettParam", "{\"objectId\":\"mh69KXXe\",\"settTen\":\"[{\\\"objectId\\\":\\\"g2\\\",\\\"title\\\":\\\"Word book\\\",\\\"type\\\":\\\"wordsbook\\\"}]\"}");
    }

    private static VocabularyBookDao dao() {
        return EnDataBase.getInstance(App.app).getVocabularyBookDao();
    }

    /**
     * Room rejects queries on the main thread, and Robolectric runs the test on the main thread,
     * so the work goes to a fresh single-thread executor and get() waits for it; any failure,
     * including one wrapped in an ExecutionException, becomes an AssertionError so the test fails
     * with its cause.
     */
    private static <T> T db(Callable<T> work) {
        try {
            return Executors.newSingleThreadExecutor().submit(work).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static VocabularyBookDbEntity stored(String word) {
        return db(() -> dao().getByWord(word).blockingGet());
    }

    /** Start, home grid "Word book". */
    private MyVocabularyBookActivity book() {
        bindableAudioService();
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        row(main, R.id.mainGridRecycleView, "Word book").performClick();
        return open(MyVocabularyBookActivity.class, next());
    }

    /**
     * Inserts the words before the book is opened, so the activity finds them on its first load.
     */
    private MyVocabularyBookActivity bookWith(String... words) {
        for (int i = 0; i < words.length; i++) {
            // The entity is a per-iteration local so the lambda can capture it; i itself is not
            // effectively final. The second argument is 1000 for the first word and 1001 for the
            // second, so the words get distinct values that rise in the order they are given.
            VocabularyBookDbEntity word = new VocabularyBookDbEntity(words[i], 1000L + i, VocabularyBookDbEntity.STATUS_NEW);
            db(() -> dao().insert(word).blockingGet());
        }
        return book();
    }

    /** The word list of a page (new, reviewing, mastered) of the book's pager. */
    private static RecyclerView page(MyVocabularyBookActivity book, int index) {
        // The first child of a ViewPager2 is its internal RecyclerView; each page is one of its
        // view holders, and the word list is the first child of that page's item view.
        RecyclerView pages = (RecyclerView) ((ViewPager2) book.findViewById(R.id.statusViewPager)).getChildAt(0);
        // The holder is null until the pager has bound that page, so the lambda returns null and
        // waitFor asks again.
        return waitFor(() -> {
            RecyclerView.ViewHolder holder = pages.findViewHolderForAdapterPosition(index);
            return holder == null ? null : (RecyclerView) ((ViewGroup) holder.itemView).getChildAt(0);
        });
    }

    private Dialog openAddDialog(MyVocabularyBookActivity book) {
        book.findViewById(R.id.addWordButton).performClick();
        // The dialog fragment is committed after the click, so it is looked up by tag only once it
        // appears; its Dialog is created later still, hence the second wait.
        DialogFragment fragment = waitFor(() -> (DialogFragment) book.getSupportFragmentManager().findFragmentByTag("AddVocabularyWordDialog"));
        return waitFor(fragment::getDialog);
    }

    /** Types the word, searches it, and presses "add" once the book has answered whether it holds it. */
    private void addWord(Dialog dialog, String word) {
        ((EditText) dialog.findViewById(R.id.wordInput)).setText(word);
        // The add button is enabled only after the search has answered, so it is clicked only once
        // that wait has passed.
        dialog.findViewById(R.id.searchButton).performClick();
        TextView add = dialog.findViewById(R.id.addToBookButton);
        waitFor(() -> add.isEnabled() ? add : null);
        add.performClick();
        String added = App.app.getString(R.string.vocabulary_added);
        // The button text changes to the vocabulary_added string once the word has been added,
        // which is what signals the write has finished. contentEquals is used because getText
        // returns a CharSequence that need not be a String.
        waitFor(() -> added.contentEquals(add.getText()) ? add : null);
    }

    @Test
    public void wordsAddedThroughTheDialogShowOnTheNewPage() {
        MyVocabularyBookActivity book = book();
        Dialog dialog = openAddDialog(book);
        addWord(dialog, "apple");
        // The same dialog is reused: a new search enables the add button again. A hyphenated word
        // is accepted as well.
        addWord(dialog, "well-known");
        dialog.dismiss();

        row(page(book, NEW), "apple");
        row(page(book, NEW), "well-known");
        // The database agrees with the list: both words are stored with the new status.
        assertEquals(VocabularyBookDbEntity.STATUS_NEW, stored("apple").getLearnStatus());
        assertEquals(VocabularyBookDbEntity.STATUS_NEW, stored("well-known").getLearnStatus());
    }

    @Test
    public void theInputTakesEnglishLettersOnly() {
        EditText input = openAddDialog(book()).findViewById(R.id.wordInput);
        input.setText("苹果");
        // A text made only of Chinese letters leaves the field empty rather than partly filled.
        assertEquals("", input.getText().toString());
        input.setText("don't");
        assertEquals("don't", input.getText().toString());
        // A pasted chunk with one Chinese letter in it is dropped whole.
        input.getText().append("x苹");
        assertEquals("don't", input.getText().toString());
    }

    @Test
    public void tappingAWordShowsItsTranslationAndMarkingItMovesItToMastered() {
        MyVocabularyBookActivity book = bookWith("apple", "pear");

        row(page(book, NEW), "apple").findViewById(R.id.itemRoot).performClick();
        // Tapping a row opens a dialog holding a WebView; it is searched for in the latest
        // dialog's decor view until one appears.
        WebView page = waitFor(() -> findView(ShadowDialog.getLatestDialog().getWindow().getDecorView(), WebView.class, null));
        // The translation page is loaded with the tapped word as its query.
        assertEquals("https://m.iciba.com/word?w=apple", shadowOf(page).getLastLoadedUrl());
        ShadowDialog.getLatestDialog().dismiss();
        // Tapped on the new page it is under review, yet stays listed there while the page is open.
        waitFor(() -> stored("apple").getLearnStatus() == VocabularyBookDbEntity.STATUS_REVIEWING ? true : null);
        row(page(book, NEW), "apple");
        assertFalse(holds(page(book, REVIEWING), "apple"));

        row(page(book, NEW), "apple").findViewById(R.id.actionButton).performClick();
        waitFor(() -> stored("apple").getLearnStatus() == VocabularyBookDbEntity.STATUS_MASTERED ? true : null);
        row(page(book, MASTERED), "apple");
        // Inverted wait: the lambda returns null while the word is still on the new page and true
        // once it has left.
        waitFor(() -> holds(page(book, NEW), "apple") ? null : true);
        // Only the marked word moves; the other word stays on the new page.
        row(page(book, NEW), "pear");
        // On the mastered page the action button is disabled, so a mastered word cannot be marked
        // again.
        assertFalse(row(page(book, MASTERED), "apple").findViewById(R.id.actionButton).isEnabled());
    }

    @Test
    public void aNoteSavedOnAWordShowsAgainWhenTheWordIsReopened() {
        MyVocabularyBookActivity book = bookWith("apple");
        row(page(book, NEW), "apple").findViewById(R.id.noteButton).performClick();
        // The note sheet is recognised as the latest dialog once it holds an EditText; before
        // that, the latest dialog may still be an earlier one.
        Dialog sheet = waitFor(() -> findView(ShadowDialog.getLatestDialog().getWindow().getDecorView(), EditText.class, null) != null
                ? ShadowDialog.getLatestDialog() : null);
        // The surrounding spaces check that the note is trimmed before it is stored.
        findView(sheet.getWindow().getDecorView(), EditText.class, null).setText("  a round fruit ");
        tap(sheet, App.app.getString(R.string.public_lesson_save));

        waitFor(() -> "a round fruit".equals(stored("apple").getNote()) ? true : null);
        // The row's note button shows the saved note as its text.
        TextView note = row(page(book, NEW), "apple").findViewById(R.id.noteButton);
        waitFor(() -> "a round fruit".contentEquals(note.getText()) ? true : null);

        // Opened again, the book shows the note and hands it to the note editor.
        MyVocabularyBookActivity again = book();
        // The row is looked up by its note text, because the reopened book shows the note in that
        // row.
        row(page(again, NEW), "a round fruit").findViewById(R.id.noteButton).performClick();
        EditText editor = waitFor(() -> findView(ShadowDialog.getLatestDialog().getWindow().getDecorView(), EditText.class, null));
        assertEquals("a round fruit", editor.getText().toString());
    }

    @Test
    public void wordWebSearchShowsItsPageAndOpensTheTranslationPage() {
        // Nothing in the app starts this screen yet; it is started as its extras describe.
        Intent intent = new Intent(App.app, WordSearchWebActivity.class)
                .putExtra(WordSearchWebActivity.intent_title, "apple")
                .putExtra(WordSearchWebActivity.intent_url, "https://m.iciba.com/word?w=apple");
        // The activity is built straight from the intent, with the title and the URL it is to
        // load.
        WordSearchWebActivity search = Robolectric.buildActivity(WordSearchWebActivity.class, intent).setup().get();
        assertEquals("apple", ((TextView) search.findViewById(R.id.content_title_text)).getText().toString());
        WebView web = findView(search.findViewById(R.id.web_parent_layout), WebView.class, null);
        assertEquals("https://m.iciba.com/word?w=apple", shadowOf(web).getLastLoadedUrl());

        // The search button starts another WordSearchWebActivity with a fixed translation URL and
        // the search_translate_str title.
        search.findViewById(R.id.search_btn).performClick();
        Intent next = next();
        assertEquals(WordSearchWebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://m.iciba.com/a", next.getStringExtra(WordSearchWebActivity.intent_url));
        assertEquals(search.getString(R.string.search_translate_str), next.getStringExtra(WordSearchWebActivity.intent_title));
        search.findViewById(R.id.back_btn).performClick();
        // The back button finishes the activity instead of starting another screen.
        assertTrue(search.isFinishing());
    }

    /** Clicks the Compose node of the dialog that shows the text. */
    private static void tap(Dialog dialog, String text) {
        tapNode(dialog.getWindow().getDecorView(), text);
    }
}
