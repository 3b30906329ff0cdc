/*
 * Robolectric tests of the grammar tab, covering the outline list, a topic, practice questions and
 * the collected-questions list. Before each test, CSV and JSON files are written to disk and
 * listed by object id in the NewVoiceCourses table, so the screens load them from file: URIs.
 * topic02 is left without a file so that its load fails. Each test opens MainTabActivity through
 * showGrammarTab, builds each later screen from the intent the previous one started, and polls
 * with waitFor until lists fill or views change.
 */
package com.sollevo.en.grammar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sollevo.en.grammar.jetpack.grammar.activity.GraAnswerSortActivity;
import com.sollevo.en.grammar.jetpack.grammar.activity.GraContentActivity;
import com.sollevo.en.grammar.jetpack.grammar.activity.GraQuestionActivity;
import com.sollevo.en.grammar.jetpack.grammar.activity.GraQuestionCollectsActivity;
import com.sollevo.en.grammar.jetpack.grammar.entity.GraQuestionDbEntity;
import com.sollevo.en.grammar.jetpack.room.db.EnDataBase;

import io.reactivex.schedulers.Schedulers;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

/** The grammar tab: outline and knowledge lists, a topic with its free-read gate, practice, collected questions. */
@RunWith(RobolectricTestRunner.class)
public class GrammarTest extends TestData {
    /**
     * Kept in fields so a test can drive the tab's lifecycle and read the intents the main screen
     * started.
     */
    private ActivityController<MainTabActivity> mainPage;
    private MainTabActivity main;

    /**
     * Two questions with answer ids 2 and 1, so option2 counts as correct for the first question
     * and option1 for the second.
     */
    private static final String QUESTIONS = "[" + question("She ___ a teacher.", 2, "is", "are", "am", "be")
            + "," + question("They ___ here.", 1, "are", "is", "am", "be") + "]";

    @Before
    public void grammarFiles() throws IOException {
        // The files go into a course folder under bmobDir.
        File dir = new File(bmobDir, "course");
        dir.mkdirs();
        // The outline CSV has a header and two rows; the first row points at knowledge id know01.
        String outline = "graOutlineTitle,graKnowledgePoint,graKnowledgeFileUrl,graKnowledgeObjectId,order\n"
                + "名词,可数与不可数,,know01,1\n动词,时态,,know02,2\n";
        // The knowledge CSV has three rows with content ids topic01 to topic03; only the first row
        // carries a question id, ques01.
        String knowledge = "graOutlineTitle,graKnowledgePoint,graContentVideoUrl,graQuestionObjectId,graKnowledgeObjectId,order\n"
                + "可数名词,复数,,ques01,topic01,1\n不可数名词,量词,,,topic02,2\n专有名词,大写,,,topic03,3\n";
        String topic = "[{\"point\":\"名词复数\",\"translate\":\"翻译：书\",\"example\":\"two books\",\"des\":\"加 s\"}]";
        // The outline and knowledge CSVs are GBK-encoded and the JSON files are UTF-8. topic02
        // gets no row, so its content has nothing to load.
        table("NewVoiceCourses",
                row("23df935427", file(dir, "outline.csv", outline, Charset.forName("GBK"))),
                row("know01", file(dir, "know01.csv", knowledge, Charset.forName("GBK"))),
                row("topic01", file(dir, "topic01.json", topic, StandardCharsets.UTF_8)),
                row("topic03", file(dir, "topic03.json", topic, StandardCharsets.UTF_8)),
                row("ques01", file(dir, "ques01.json", QUESTIONS, StandardCharsets.UTF_8)));
    }

    @Test
    public void outlineListsTheCsvRowsAndARowOpensItsKnowledgeList() throws IOException {
        RecyclerView outline = showGrammarTab();
        RecyclerView knowledge = openFirstOutline(outline);

        // Two outline rows and three knowledge rows match the data lines of the two CSVs.
        assertEquals(2, outline.getAdapter().getItemCount());
        assertTrue(texts(outline.getChildAt(0)).contains("可数与不可数"));
        assertEquals(3, knowledge.getAdapter().getItemCount());
        assertTrue(texts(knowledge.getChildAt(2)).contains("专有名词"));
        // the outline file is kept Base64-encoded at rest
        File stored = new File(App.app.getExternalFilesDir(null), "service/csv/23df935427");
        // Decoding as ISO-8859-1 maps every byte to one char, so the raw file can be searched for
        // the header text.
        String plain = new String(Files.readAllBytes(stored.toPath()), StandardCharsets.ISO_8859_1);
        assertTrue(stored.exists() && !plain.contains("graOutlineTitle"));
    }

    @Test
    public void aTopicShowsItsJsonAndTheThirdIsRefusedToALoggedOutUser() {
        RecyclerView knowledge = openFirstOutline(showGrammarTab());
        // From here on the VIP check applies to the clicks below.
        enforceVip();

        knowledge.getChildAt(0).findViewById(R.id.click_knowledge_content).performClick();
        Intent read = shadowOf(main).getNextStartedActivity();
        // The first knowledge row passes its content id in the intent extra.
        assertEquals("topic01", read.getStringExtra("GraContentActivity_objectId"));
        GraContentActivity topic = Robolectric.buildActivity(GraContentActivity.class, read).setup().get();
        RecyclerView content = topic.findViewById(R.id.grammar_recyclerview);
        waitFor(() -> content.getChildCount() > 0 ? true : null);
        assertTrue(texts(content.getChildAt(0)).contains("名词复数"));
        // back on the tab, the continue-learning link opens the topic last read
        mainPage.pause().resume();
        main.findViewById(R.id.gra_learn_history_text).performClick();
        assertEquals("topic01", shadowOf(main).getNextStartedActivity().getStringExtra("GraContentActivity_objectId"));

        knowledge.getChildAt(2).findViewById(R.id.click_knowledge_content).performClick();
        // The third topic is refused: no activity is started and a dialog is shown instead.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aTopicWhoseContentCannotLoadDismissesItsLoadingDialog() {
        RecyclerView knowledge = openFirstOutline(showGrammarTab());
        // The second row opens topic02, which has no file row.
        knowledge.getChildAt(1).findViewById(R.id.click_knowledge_content).performClick();
        Intent read = shadowOf(main).getNextStartedActivity();
        assertEquals("topic02", read.getStringExtra("GraContentActivity_objectId"));
        GraContentActivity topic = Robolectric.buildActivity(GraContentActivity.class, read).setup().get();

        // A toast marks the failed load; once it has appeared, the progress dialog must be gone.
        waitFor(ShadowToast::getTextOfLatestToast);
        assertFalse(topic.getProgressDialog().isShowing());
    }

    @Test
    public void aPracticeRunMarksAWrongThenARightAnswerAndCollectsTheQuestion() {
        RecyclerView knowledge = openFirstOutline(showGrammarTab());
        knowledge.getChildAt(0).findViewById(R.id.click_knowledge_exercise).performClick();
        Intent sortIntent = shadowOf(main).getNextStartedActivity();
        GraAnswerSortActivity sort = Robolectric.buildActivity(GraAnswerSortActivity.class, sortIntent).setup().get();
        // The sort screen is ready once its answered-count text has been filled.
        waitFor(() -> ((TextView) sort.findViewById(R.id.gra_answer_answered)).length() > 0 ? true : null);

        sort.findViewById(R.id.answer_sequence_layout).performClick();
        Intent run = shadowOf(sort).getNextStartedActivity();
        GraQuestionActivity question = Robolectric.buildActivity(GraQuestionActivity.class, run).setup().get();
        waitFor(() -> "She ___ a teacher.".contentEquals(((TextView) question.findViewById(R.id.question_text)).getText()) ? true : null);

        // option1 is wrong for the first question, so the answer panel stays hidden. option2,
        // answer id 2, shows the panel and enables next.
        question.findViewById(R.id.option1).performClick();
        assertEquals(View.GONE, question.findViewById(R.id.answer_layout).getVisibility());
        question.findViewById(R.id.option2).performClick();
        assertEquals(View.VISIBLE, question.findViewById(R.id.answer_layout).getVisibility());
        assertTrue(question.findViewById(R.id.next_button).isEnabled());

        // Collecting writes one row to the database before the run moves on.
        question.findViewById(R.id.gra_question_collect_img).performClick();
        waitFor(() -> collected().size() == 1 ? true : null);
        question.findViewById(R.id.next_button).performClick();
        waitFor(() -> "They ___ here.".contentEquals(((TextView) question.findViewById(R.id.question_text)).getText()) ? true : null);
    }

    @Test
    public void aCollectedQuestionIsListedAndGoneAfterDeleteAll() {
        // The row is inserted straight into Room, so the list has an entry without a practice run.
        GraQuestionDbEntity row = new GraQuestionDbEntity();
        row.setKnowledgeTitle("名词");
        row.setQuestionTitle("She ___ a teacher.");
        row.setQuestionJsonStr(question("She ___ a teacher.", 2, "is", "are", "am", "be"));
        EnDataBase.getInstance(App.app).getGraQuestionDbDao().insert(row).subscribeOn(Schedulers.io()).blockingGet();

        showGrammarTab();
        main.findViewById(R.id.gra_question_collect_text).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        GraQuestionCollectsActivity collects = Robolectric.buildActivity(GraQuestionCollectsActivity.class, open).setup().get();
        RecyclerView list = collects.findViewById(R.id.gra_collects_recyclerview);
        waitFor(() -> list.getChildCount() > 0 ? true : null);
        assertTrue(texts(list.getChildAt(0)).contains("She ___ a teacher."));

        // Clearing must empty both the screen, which then shows its empty layout, and the table.
        collects.findViewById(R.id.gra_collects_clean).performClick();
        waitFor(() -> collects.findViewById(R.id.gra_collects_empty_layout).getVisibility() == View.VISIBLE ? true : null);
        assertEquals(0, collected().size());
    }

    // ---- helpers

    /** The app's main screen, switched to the grammar tab (GrammarFragment). */
    private RecyclerView showGrammarTab() {
        bindableAudioService();
        mainPage = Robolectric.buildActivity(MainTabActivity.class).setup();
        main = mainPage.get();
        // mainTabMusicBtn is the button clicked to reach the grammar tab.
        main.binding.mainTabMusicBtn.performClick();
        RecyclerView outline = waitFor(() -> main.<RecyclerView>findViewById(R.id.grammar_recyclerview));
        // More than one child means both outline rows are laid out.
        waitFor(() -> outline.getChildCount() > 1 ? true : null);
        return outline;
    }

    private RecyclerView openFirstOutline(RecyclerView outline) {
        outline.getChildAt(0).findViewById(R.id.gra_outline_layout).performClick();
        // A one-element array carries the result out of the lambda, which can only capture
        // effectively final locals.
        RecyclerView[] knowledge = new RecyclerView[1];
        waitFor(() -> {
            knowledge[0] = outline.getChildAt(0).findViewById(R.id.grammar_knowledges_recyclerview);
            // Three knowledge rows are expected, so more than two children means the list is
            // filled.
            return knowledge[0].getChildCount() > 2 ? true : null;
        });
        return knowledge[0];
    }

    private static List<GraQuestionDbEntity> collected() {
        // Reads the first page of at most 100 collected questions, which is more than these tests
        // ever insert.
        return EnDataBase.getInstance(App.app).getGraQuestionDbDao().getQuestionCollectedPage(100, 0).subscribeOn(Schedulers.io()).blockingGet();
    }

    /**
     * Joins the text of every TextView under the view, depth first, with each child followed by
     * '|'. For example, a row holding TextViews "A" and "B" gives "A|B|"; a view that is neither a
     * TextView nor a group gives an empty string.
     */
    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                all.append(texts(group.getChildAt(i))).append('|');
            }
        }
        return all.toString();
    }

    /**
     * Builds one question's JSON with options numbered from 1, and the answer repeats the option
     * with that id. For example, answer 2 of is/are/am/be gives {"id":2,"content":"are"}. An
     * answer outside 1..options.length throws.
     */
    private static String question(String title, int answer, String... options) {
        StringBuilder json = new StringBuilder("{\"title\":\"" + title + "\",\"analysis\":\"a\",\"translate\":\"t\"");
        for (int i = 0; i < options.length; i++) {
            json.append(",\"option").append(i + 1).append("\":{\"id\":").append(i + 1)
                    .append(",\"content\":\"").append(options[i]).append("\"}");
        }
        return json.append(",\"answer\":{\"id\":").append(answer).append(",\"content\":\"")
                .append(options[answer - 1]).append("\"}}").toString();
    }

    /**
     * Writes the text in the given charset and returns the file's file: URI. An IOException fails
     * the test as an AssertionError.
     */
    private static String file(File dir, String name, String text, Charset charset) {
        File f = new File(dir, name);
        try {
            Files.write(f.toPath(), text.getBytes(charset));
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return f.toURI().toString();
    }

    private static String row(String objectId, String url) {
        // One table row: the object id, fileVer 1 and the file URL under VoiceCourseFile.
        return "{\"objectId\":\"" + objectId + "\",\"fileVer\":1,\"VoiceCourseFile\":{\"filename\":\"f\",\"url\":\"" + url + "\"}}";
    }
}
