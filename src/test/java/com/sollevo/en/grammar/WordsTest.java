/*
 * Robolectric tests walk the words feature from the home grid through lexicon choice, the
 * word-book home, learning screens and word lists, checking the Room table db_state_words and the
 * sounds played. Before each test the settings and word tables are seeded, the database is
 * cleared, and MediaPlayer data sources are intercepted so each played asset sound is recorded by
 * its start offset in the package. Database access runs on a worker thread through db(), and since
 * caching, marking and counting finish asynchronously, tests poll with waitFor until a row count
 * or a view shows the result. wordBookHome() is the shared path for every test that needs the
 * lexicon already chosen and cached.
 */
package com.sollevo.en.grammar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;


import com.sollevo.en.grammar.jetpack.room.db.EnDataBase;
import com.sollevo.en.grammar.jetpack.words.activity.WordsActivity;
import com.sollevo.en.grammar.jetpack.words.activity.WordsClassfyActivity;
import com.sollevo.en.grammar.jetpack.words.activity.WordsInfoActivity;
import com.sollevo.en.grammar.jetpack.words.activity.WordsLearnActivity;
import com.sollevo.en.grammar.utils.SharedPreferencesUtil;
import com.sollevo.en.grammar.view.CompleteDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

/**
 * Words, each reached from the start: the home grid's "words" item, the lexicon
 * choice, the word-book home, learning and quiz, the word lists. Pronunciation goes to a closed
 * port of this machine (System property dict.base), so nothing leaves it.
 */
@RunWith(RobolectricTestRunner.class)
public class WordsTest extends TestData {
    /**
     * The lexicon level used in the seeded settings, in every seeded word and in the SQL filter of
     * rows().
     */
    private static final String LEVEL = "junior";
    /**
     * The first row gives the home grid a "Words" item. The second lists two lexicons: "Empty"
     * with a total of 0 and "Junior" at LEVEL with a total of 3 and tag j.
     */
    private static final String[] SETTINGS = {
                "{\"objectId\":\"mh69KXXe\",\"settTen\":\"[{\\\"objectId\\\":\\\"g1\\\",\\\"title\\\":\\\"Words\\\",\\\"type\\\":\\\"words\\\"}]\"}",
                "{\"objectId\":\"wiBkfWWJ\",\"settThree\":\"Pick a lexicon\",\"settOne\":\"["
                        + "{\\\"wordClassifyTitle\\\":\\\"Empty\\\",\\\"wordClassifyLevel\\\":\\\"empty\\\",\\\"wordsClassifyTotalNum\\\":0},"
                        + "{\\\"wordClassifyTitle\\\":\\\"Junior\\\",\\\"wordClassifyLevel\\\":\\\"" + LEVEL + "\\\",\\\"wordClassifyLevelTag\\\":\\\"j\\\","
                        + "\\\"wordClassifyDes\\\":\\\"Three words\\\",\\\"wordsClassifyTotalNum\\\":3,\\\"wordClassifyIsShuffle\\\":false}]\"}"};
    /**
     * One entry per data source handed to a MediaPlayer, holding the asset's start offset, to be
     * compared with sound(asset).
     */
    private final List<Long> played = new ArrayList<>();

    @Before
    public void wordData() throws Exception {
        System.setProperty("dict.base", "http://127.0.0.1:9");
        table("SettParam", SETTINGS);
        // Only w4 is marked incomplete; wordBookHome waits for exactly 3 cached rows, so the three
        // complete words are the ones expected to reach db_state_words.
        table("WordEntity", word("w1", "apple", "苹果", true), word("w2", "bread", "面包", true),
                word("w3", "chair", "椅子", true), word("w4", "draft", "草稿", false));
        // Asset sounds come out of the package: note where each one the MediaPlayer is given starts.
        DataSource.setFileDescriptorTransform((fd, offset) -> {
            // The offset is all that tells one asset sound from another, since every asset shares
            // the package file.
            played.add(offset);
            return "sound at " + offset;
        });
        // Every source is given a 100 ms duration and no preparation delay, so Robolectric's
        // MediaPlayer can prepare and play it.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        EnDataBase db = EnDataBase.getInstance(App.app);
        // Room's clearAllTables may not run on the main thread, so it goes to a worker, and get()
        // waits until the tables are empty before the test starts.
        Executors.newSingleThreadExecutor().submit(() -> db.clearAllTables()).get();
    }

    @After
    public void noDictionary() {
        // System properties are JVM-wide, so the value set in wordData is removed before later
        // tests run.
        System.clearProperty("dict.base");
    }

    /**
     * Builds one WordEntity row at LEVEL with the class n.; the meaning is what the learning
     * screen offers as answer options.
     */
    private static String word(String id, String text, String meaning, boolean complete) {
        return "{\"objectId\":\"" + id + "\",\"wordStr\":\"" + text + "\",\"wordLevel\":\"" + LEVEL
                + "\",\"wordClassesFirst\":\"n.\",\"wordParaphraseFirst\":\"" + meaning + "\",\"isComplete\":" + complete + "}";
    }

    /** Where the asset sound starts in the package, as the MediaPlayer is given it. */
    private static long sound(String asset) {
        try {
            // openFd only works for an asset stored uncompressed in the package; its start offset
            // is the same number the descriptor transform records when the app plays that asset.
            return App.app.getAssets().openFd(asset).getStartOffset();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    private static <T> T db(Callable<T> query) {
        try {
            return Executors.newSingleThreadExecutor().submit(query).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The where fragment is appended after the level filter, so rows("1") counts every row of the
     * lexicon, because AND 1 is always true, while rows("isMastered = 1") counts only the mastered
     * ones. LEVEL is bound as the only parameter.
     */
    private static int rows(String where) {
        return db(() -> {
            try (android.database.Cursor c = EnDataBase.getInstance(App.app).query(
                    "SELECT COUNT(*) FROM db_state_words WHERE wordLevel = ? AND " + where, new Object[]{LEVEL})) {
                // COUNT(*) always yields exactly one row, so moving to the first row never finds
                // the cursor empty.
                c.moveToFirst();
                return c.getInt(0);
            }
        });
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Start, home grid "words", lexicon "Junior": the word-book home, once its words are cached. */
    private WordsInfoActivity wordBookHome() {
        bindableAudioService();
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        row(main, R.id.mainGridRecycleView, "Words").performClick();
        WordsClassfyActivity classify = open(WordsClassfyActivity.class, next());
        row(classify, R.id.recyclerView, "Junior").performClick();
        // Choosing a lexicon with words closes the choice page.
        assertTrue(classify.isFinishing());
        WordsInfoActivity home = open(WordsInfoActivity.class, next());
        // The home is returned only once all three words of the lexicon are cached.
        waitFor(() -> rows("1") == 3 ? true : null);
        return home;
    }

    private WordsLearnActivity learnNewWords(WordsInfoActivity home) {
        home.findViewById(R.id.word_learn_new_layout).performClick();
        return open(WordsLearnActivity.class, next());
    }

    private static void confirmDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The assertion fails fast if no confirmation dialog is showing before its submit button
        // is pressed.
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.pub_submit_text).performClick();
    }

    @Test
    public void choosingALexiconStoresItAndTheWordBookHomeCountsItsWords() {
        bindableAudioService();
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        row(main, R.id.mainGridRecycleView, "Words").performClick();
        WordsClassfyActivity classify = open(WordsClassfyActivity.class, next());

        // A lexicon without words is refused; the page stays for another choice.
        row(classify, R.id.recyclerView, "Empty").performClick();
        // The refused choice leaves the choice page open, so the same page can take the next
        // click.
        assertFalse(classify.isFinishing());
        row(classify, R.id.recyclerView, "Junior").performClick();

        // The choice is stored under word_class_level, and that stored level is what later opens
        // the home directly.
        assertEquals(LEVEL, SharedPreferencesUtil.getString(App.app, "word_class_level", ""));
        WordsInfoActivity home = open(WordsInfoActivity.class, next());
        // The home shows 3 only after the three words are cached, so the count is awaited before
        // the labels are checked.
        assertEquals(3, (int) waitFor(() -> rows("1") == 3 ? 3 : null));
        assertEquals("3", text(home, R.id.word_total_text));
        assertEquals("0", text(home, R.id.word_mastered_num_text));
        // With a level chosen, the grid goes straight to the word-book home.
        row(main, R.id.mainGridRecycleView, "Words").performClick();
        // The same MainTabActivity is reused; now the grid starts WordsInfoActivity directly
        // instead of the lexicon choice.
        assertEquals(WordsInfoActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void wordBookHomeSetsTheLearnCountAndResetsItsWords() {
        WordsInfoActivity home = wordBookHome();

        home.findViewById(R.id.learn_num_layout).performClick();
        PopupWindow popup = shadowOf(App.app).getLatestPopupWindow();
        ListView choices = (ListView) popup.getContentView();
        // Item 1 of the popup list is the second choice: it stores 50 as the learn count, and the
        // label shows the second entry of words_learn_num_array.
        choices.performItemClick(null, 1, 1);
        assertEquals(50, SharedPreferencesUtil.getInt(App.app, "word_learn_num", 0));
        assertEquals(home.getResources().getStringArray(R.array.words_learn_num_array)[1], text(home, R.id.learn_num_text));

        home.findViewById(R.id.word_reset_btn).performClick();
        confirmDialog();
        // Both conditions are awaited together, since the rows are deleted and the sound is played
        // asynchronously.
        waitFor(() -> rows("1") == 0 && !played.isEmpty() ? true : null);
        // Exactly one sound was played for the reset, and it is the delete sound.
        assertEquals(List.of(sound("audio_delete.mp3")), played);
    }

    @Test
    public void learningMarksAWordKnownAndItThenShowsInTheMasteredList() {
        WordsInfoActivity home = wordBookHome();
        WordsLearnActivity learn = learnNewWords(home);
        // The first new word shown is apple, the first of the seeded words.
        assertEquals("apple", text(learn, R.id.textView43));

        // This button marks the current word as known once its confirmation dialog is accepted.
        learn.findViewById(R.id.imageView19).performClick();
        confirmDialog();
        waitFor(() -> rows("isMastered = 1") == 1 ? true : null);
        // After the mark, the screen moves on to the next word.
        assertEquals("bread", text(learn, R.id.textView43));
        // The home, still behind the learning screen, refreshes its mastered count to 1.
        waitFor(() -> "1".equals(text(home, R.id.word_mastered_num_text)) ? true : null);

        home.findViewById(R.id.word_mastered_list_btn).performClick();
        WordsActivity mastered = open(WordsActivity.class, next());
        row(mastered, R.id.recyclerView, "apple");
        assertFalse(holds(mastered.findViewById(R.id.recyclerView), "bread"));
    }

    @Test
    public void learningNewWordsWhenEveryWordIsMasteredSaysTheLexiconIsComplete() {
        WordsInfoActivity home = wordBookHome();
        // All rows are marked mastered through raw SQL on a worker thread, bypassing the app,
        // after the home has loaded its counts.
        db(() -> {
            EnDataBase.getInstance(App.app).getOpenHelper().getWritableDatabase()
                    .execSQL("UPDATE db_state_words SET isMastered = 1 WHERE wordLevel = ?", new Object[]{LEVEL});
            return null;
        });
        assertEquals(3, rows("isMastered = 1"));
        // The home counted its stored words before they came in: the tap looks again and finds no more to fetch.

        home.findViewById(R.id.word_learn_new_layout).performClick();
        // Learning new words with none left opens a CompleteDialog; it is awaited because the
        // check runs asynchronously.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof CompleteDialog && ShadowDialog.getLatestDialog().isShowing() ? true : null);
    }

    @Test
    public void aWrongOptionPlaysTheWrongSoundAndKeepsTheWordForReview() {
        WordsInfoActivity home = wordBookHome();
        WordsLearnActivity learn = learnNewWords(home);
        // Sounds played while opening the screens are discarded so only the answer's sound is
        // checked.
        played.clear();

        // The meaning of bread is a wrong answer for apple.
        row(learn, R.id.word_options_recyclerview, "面包").performClick();
        assertEquals(List.of(sound("error_mp3.mp3")), played);
        // A wrong answer alone does not mark the word for review; pressing continue does.
        assertEquals(0, rows("isReview = 1"));
        learn.findViewById(R.id.word_continue_btn).performClick();
        waitFor(() -> rows("isReview = 1") == 1 ? true : null);

        home.findViewById(R.id.word_review_list_btn).performClick();
        WordsActivity review = open(WordsActivity.class, next());
        row(review, R.id.recyclerView, "apple");
    }

    @Test
    public void theRightOptionIsMarkedReviewedAndTheNotebookTakesAWord() {
        WordsInfoActivity home = wordBookHome();
        WordsLearnActivity learn = learnNewWords(home);
        played.clear();

        row(learn, R.id.word_options_recyclerview, "苹果").performClick();
        // A right answer plays the right-answer sound once and marks the word for review without a
        // continue press.
        assertEquals(List.of(sound("right_mp3.MP3")), played);
        waitFor(() -> rows("isReview = 1") == 1 ? true : null);

        // This button adds the current word to the notebook after its confirmation dialog is
        // accepted.
        learn.findViewById(R.id.imageView18).performClick();
        confirmDialog();
        waitFor(() -> rows("isAddNotebook = 1") == 1 ? true : null);
        home.findViewById(R.id.word_notebook_list_btn).performClick();
        WordsActivity notebook = open(WordsActivity.class, next());
        row(notebook, R.id.recyclerView, "apple");
    }

    @Test
    public void pastTheFreeWordsAPickNeedsAnAccount() {
        // Out of review mode (settSeven "true") the VIP check applies; 200 words are learned already.
        table("SettParam", SETTINGS[0], SETTINGS[1], "{\"objectId\":\"efc83bc6c8\",\"settThree\":\"0\",\"settSeven\":\"true\"}");
        // The count key ends with the lexicon tag, here j from SETTINGS, so 200 words are recorded
        // as learned for Junior.
        SharedPreferencesUtil.putInt(App.app, "shared_word_learned_count" + "j", 200);
        WordsInfoActivity home = wordBookHome();
        WordsLearnActivity learn = learnNewWords(home);
        played.clear();

        row(learn, R.id.word_options_recyclerview, "苹果").performClick();
        // Past the free words the answer is not handled: no sound plays, nothing is marked for
        // review, and a dialog is shown instead.
        assertTrue(played.isEmpty());
        assertEquals(0, rows("isReview = 1"));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
