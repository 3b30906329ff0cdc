/*
 * Drives the app's home tab end to end under Robolectric. Each test seeds backend tables with
 * table(...), starts MainTabActivity through home(), waits for the views that load in the
 * background, then taps grid items, banners, cards and the mini player. It checks which screen
 * opens and which extras that screen receives. The string constants build the SettParam and
 * ClassInfoEntity rows the home page reads. open() builds each next screen from the exact intent
 * the tap produced, so the extras asserted are the ones the app really sent.
 */
package com.sollevo.en.grammar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.sollevo.en.grammar.jetpack.common.ComListener;
import com.sollevo.en.grammar.source.ComBusinessUtils;
import com.sollevo.en.grammar.jetpack.courses.activity.ClassifyBmobActivity;
import com.sollevo.en.grammar.jetpack.courses.activity.CourseListActivity;
import com.sollevo.en.grammar.jetpack.courses.activity.VideoChapterPlayJsonActivity;
import com.sollevo.en.grammar.jetpack.courses.activity.VoiceChapterJsonActivity;
import com.sollevo.en.grammar.jetpack.main.activity.EnNetDiskActivity;
import com.sollevo.en.grammar.jetpack.main.activity.GraPointActivity;
import com.sollevo.en.grammar.jetpack.main.activity.GraPointListActivity;
import com.sollevo.en.grammar.jetpack.main.activity.MyVocabularyBookActivity;
import com.sollevo.en.grammar.jetpack.main.activity.PhoneticActivity;
import com.sollevo.en.grammar.jetpack.main.activity.ReadDetailActivity;
import com.sollevo.en.grammar.jetpack.main.activity.ZeroLearnActivity;
import com.sollevo.en.grammar.jetpack.media3.AudioPlayerManager;
import com.sollevo.en.grammar.jetpack.star.activity.DownResourceListKActivity;
import com.sollevo.en.grammar.jetpack.star.entity.ResourceCollectDbEntity;
import com.sollevo.en.grammar.jetpack.star.repository.ResourceCollectRepository;
import com.sollevo.en.grammar.jetpack.words.activity.WordsClassfyActivity;
import com.sollevo.en.grammar.utils.CollectionManager;
import com.sollevo.en.grammar.entity.UserEntity;
import com.sollevo.en.grammar.utils.SharedPreferencesUtil;

import cn.bmob.v3.BmobUser;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.LogInListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The home tab: each job from the start, MainTabActivity's first page (MainTabFragment, MainFragment). */
@RunWith(RobolectricTestRunner.class)
public class HomeTest extends TestData {

    /**
     * Seven grid entries whose order matches the screens array in the first test. In Java source
     * \\\" becomes \" in the string, because GRID is later placed inside MAIN as a JSON string
     * value. Only the Textbooks entry carries an objectId, settTwo, the same key the first test
     * passes as CourseListActivity_sett.
     */
    private static final String GRID = "[{\\\"objectId\\\":\\\"\\\",\\\"title\\\":\\\"Courses\\\",\\\"type\\\":\\\"mall\\\"},"
            + "{\\\"objectId\\\":\\\"\\\",\\\"title\\\":\\\"Words\\\",\\\"type\\\":\\\"words\\\"},"
            + "{\\\"objectId\\\":\\\"\\\",\\\"title\\\":\\\"My words\\\",\\\"type\\\":\\\"wordsbook\\\"},"
            + "{\\\"objectId\\\":\\\"\\\",\\\"title\\\":\\\"Downloads\\\",\\\"type\\\":\\\"down_resource\\\"},"
            + "{\\\"objectId\\\":\\\"settTwo\\\",\\\"title\\\":\\\"Textbooks\\\",\\\"type\\\":\\\"chapters\\\"},"
            + "{\\\"objectId\\\":\\\"\\\",\\\"title\\\":\\\"Phonetics\\\",\\\"type\\\":\\\"phonetic\\\"},"
            + "{\\\"objectId\\\":\\\"\\\",\\\"title\\\":\\\"Zero basics\\\",\\\"type\\\":\\\"zero\\\"}]";
    /**
     * One banner with clickType voice pointing at course 4600b72720; the first test expects a tap
     * to open VoiceChapterJsonActivity carrying that id.
     */
    private static final String BANNER = "[{\\\"bannerImgUrl\\\":\\\"\\\",\\\"clickType\\\":\\\"voice\\\","
            + "\\\"classInfoEntity\\\":{\\\"objectId\\\":\\\"4600b72720\\\"}}]";
    /**
     * One phonetic type holding one symbol. The phonetics test swaps the placeholder file URL for
     * a copied real mp3 via String.replace, so the URL text must stay unique in MAIN.
     */
    private static final String PHONETICS = "[{\\\"phoneticTypeTitle\\\":\\\"Vowels\\\",\\\"phoneticEntityList\\\":["
            + "{\\\"phoneticDes\\\":\\\"as in see\\\",\\\"phoneticUrl\\\":\\\"file:///sounds/i.mp3\\\",\\\"phoneticTxt\\\":\\\"i:\\\"}]}]";
    /**
     * Wraps each array in quotes so it is a JSON string inside the row: banner under settOne, grid
     * under settTen, phonetics under settEight. For example, GRID's \\\"title\\\" reaches MAIN as
     * \"title\", which a JSON parser reads as a string containing "title".
     */
    private static final String MAIN = "{\"objectId\":\"mh69KXXe\",\"settOne\":\"" + BANNER + "\",\"settTen\":\"" + GRID
            + "\",\"settEight\":\"" + PHONETICS + "\"}";
    /**
     * One today-update entry for video course c2, matching the second ClassInfoEntity row that the
     * first test seeds.
     */
    private static final String TODAY = "{\"objectId\":\"3SPioBBf\",\"settOne\":\"[{\\\"classType\\\":\\\"video\\\","
            + "\\\"isUpdate\\\":\\\"true\\\",\\\"objectId\\\":\\\"c2\\\",\\\"title\\\":\\\"Short videos\\\"}]\"}";
    /**
     * settTwo and settThree list course ids, 4600b72720 and c2; the first test expects
     * CourseListActivity opened with settTwo to show "Daily listening".
     */
    private static final String TEXTBOOKS = "{\"objectId\":\"dChLP001\",\"settOne\":\"[\\\"Textbook\\\",\\\"Starter\\\"]\","
            + "\"settTwo\":\"[\\\"4600b72720\\\"]\",\"settThree\":\"[\\\"c2\\\"]\"}";
    /**
     * Its settThree is the title the zero basics test reads back on ZeroLearnActivity.
     */
    private static final String ZERO = "{\"objectId\":\"unDiLLLf\",\"settThree\":\"From zero\",\"settSix\":\"file:///zero.html\"}";
    /**
     * Added only in the tests that expect the locked-lesson gate or the net disk card; the tests
     * that leave it out expect neither.
     */
    private static final String NOT_REVIEW = "{\"objectId\":\"efc83bc6c8\",\"settThree\":\"1\",\"settSeven\":\"true\"}";

    private static String course(String objectId, String title, String type, boolean free, String... voiceUrls) {
        StringBuilder chapters = new StringBuilder("[");
        for (int i = 0; i < voiceUrls.length; i++) {
            // A comma goes before every chapter but the first. i + 1 gives the 1-based titles the
            // mini player tests wait for, "Lesson 1" and "Lesson 2".
            chapters.append(i == 0 ? "" : ",").append("{\\\"title\\\":\\\"Lesson ").append(i + 1)
                    .append("\\\",\\\"voiceUrl\\\":\\\"").append(voiceUrls[i]).append("\\\",\\\"wordsList\\\":[]}");
        }
        // The closing bracket is added here, not in the loop, so calling with no URLs still yields
        // an empty chapters array "[]".
        return "{\"objectId\":\"" + objectId + "\",\"classTitle\":\"" + title + "\",\"classTitleLong\":\"" + title + "\",\"classType\":\"" + type
                + "\",\"classFree\":" + free + ",\"isGone\":false,\"chaptersJson\":\"" + chapters + "]\"}";
    }

    /** Android gives each start a fresh process: the app's singletons and their load states start anew here too. */
    @Before
    public void freshProcess() {
        freshSingletons();
    }

    /** The app's main screen once its home page has loaded (its grammar point card is filled). */
    private MainTabActivity home() {
        // Set up before the activity is built, so it is in place while setup() carries
        // MainTabActivity through create, start and resume.
        bindableAudioService();
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        // The player view exists only once the home page content is inflated. Returning null keeps
        // waitFor polling; returning true ends the wait.
        waitFor(() -> main.findViewById(R.id.media_player_view) != null ? true : null);
        return main;
    }

    /**
     * The generic return lets callers assign straight to TextView, TabLayout or ViewPager2. A
     * wrong type fails with ClassCastException at the assignment, not here.
     */
    private static <T extends View> T view(Activity activity, int id) {
        return activity.findViewById(id);
    }

    /**
     * Polls until the list exists and has exactly count attached child views. Child count means
     * laid-out rows, not adapter size, so count must be small enough to fit on screen.
     */
    private static RecyclerView rows(Activity activity, int id, int count) {
        return waitFor(() -> {
            RecyclerView list = activity.findViewById(id);
            return list != null && list.getChildCount() == count ? list : null;
        });
    }

    private static String text(View view) {
        // Throws ClassCastException for any view that is not a TextView; EditText passes because
        // it extends TextView.
        return ((TextView) view).getText().toString();
    }

    /** Taps the view and opens the screen it starts, as Android would. */
    private static Activity open(Activity from, View tapped, Class<? extends Activity> expected) {
        // The click runs synchronously, but the app may start the screen from posted work, so the
        // started intent is polled for. getNextStartedActivity removes the intent it returns, so
        // each open sees only the intent from its own tap.
        tapped.performClick();
        Intent next = waitFor(() -> shadowOf(from).getNextStartedActivity());
        // Comparing class names makes a wrong target fail with both names shown.
        assertEquals(expected.getName(), next.getComponent().getClassName());
        // Building from the same intent keeps its extras, which the tests then read back through
        // getIntent().
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    private static List<String> texts(View root) {
        List<String> found = new ArrayList<>();
        // Visibility is checked on each TextView itself, not on its parents. Hidden TextViews add
        // nothing; a ViewGroup is searched depth first whatever its own visibility.
        if (root instanceof TextView && root.getVisibility() == View.VISIBLE) {
            found.add(text(root));
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(texts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return found;
    }

    /**
     * Covers every way off the home feed: the seven grid entries, the textbook list, the banner,
     * and the today-update row.
     */
    @Test
    public void feedShowsTheSettParamsAndEachGridItemBannerAndUpdateOpensItsScreen() {
        table("SettParam", MAIN, TODAY, TEXTBOOKS, ZERO);
        table("ClassInfoEntity", course("4600b72720", "Daily listening", "voice", true, "file:///l1.mp3"),
                course("c2", "Short videos", "video", true, "file:///v1.mp3"));
        MainTabActivity main = home();

        // Seven is the number of entries in GRID.
        RecyclerView grid = rows(main, R.id.mainGridRecycleView, 7);
        assertEquals("Courses", texts(grid.getChildAt(0)).get(0));
        // Same order as GRID, so child i must open screens[i].
        Class<?>[] screens = {ClassifyBmobActivity.class, WordsClassfyActivity.class, MyVocabularyBookActivity.class,
                DownResourceListKActivity.class, CourseListActivity.class, PhoneticActivity.class, ZeroLearnActivity.class};
        for (int i = 0; i < screens.length; i++) {
            Activity screen = open(main, grid.getChildAt(i), screens[i].asSubclass(Activity.class));
            // Each screen is checked only for not finishing itself right after setup, which shows
            // it accepted the intent it was given.
            assertFalse(screens[i].getSimpleName(), screen.isFinishing());
        }
        // Courses load into allClassInfoEntityList in the background; the textbook list is
        // filtered from it, so it must be filled before that screen is built.
        waitFor(() -> App.app.allClassInfoEntityList.isEmpty() ? null : true);
        // Opened directly with the settTwo key that the Textbooks grid entry carries; its ids list
        // course 4600b72720, titled "Daily listening".
        Activity textbook = Robolectric.buildActivity(CourseListActivity.class,
                new Intent().putExtra("CourseListActivity_sett", "settTwo")).setup().get();
        waitFor(() -> texts(textbook.getWindow().getDecorView()).contains("Daily listening") ? true : null);

        // The banner area is visible because BANNER holds one entry.
        assertEquals(View.VISIBLE, view(main, R.id.banner_layout).getVisibility());
        RecyclerView banner = waitFor(() -> {
            // The banner's first child is taken as the RecyclerView holding its pages; the wait
            // lasts until a page is attached.
            RecyclerView pages = (RecyclerView) ((ViewGroup) view(main, R.id.main_top_banner)).getChildAt(0);
            return pages.getChildCount() > 0 ? pages : null;
        });
        Activity voice = open(main, banner.getChildAt(0), VoiceChapterJsonActivity.class);
        // The extra carries the classInfoEntity objectId taken from BANNER.
        assertEquals("4600b72720", voice.getIntent().getStringExtra("VoiceChapterJsonActivity_classinfo_objectId"));

        // One row, from the single TODAY entry.
        RecyclerView today = rows(main, R.id.today_update_recyclerview, 1);
        assertTrue(texts(today).contains("Short videos"));
        Activity video = open(main, today.getChildAt(0), VideoChapterPlayJsonActivity.class);
        assertEquals("c2", video.getIntent().getStringExtra("VideoChapterPlayJsonActivity_classinfo_objectId"));
    }

    /**
     * Seeds one collected course and two collected resources before home() so the home page reads
     * them on its first load.
     */
    @Test
    public void collectedCoursesAndCollectedEbooksShowAndOpen() {
        table("SettParam", MAIN);
        table("ClassInfoEntity", course("4600b72720", "Daily listening", "voice", true, "file:///l1.mp3"),
                course("c2", "Short videos", "video", true, "file:///v1.mp3"));
        // Only c2 is collected, so the collection list below expects one row, "Short videos".
        CollectionManager.getInstance().addCollection(App.app, "c2");
        ResourceCollectDbEntity book = new ResourceCollectDbEntity();
        book.setObjectId("b1");
        book.setTitle("Graded reader");
        // Only this resource is expected in the books list; the video-classified one is left out,
        // which keeps the row count at 1.
        book.setClassify("star|readbook");
        ResourceCollectDbEntity film = new ResourceCollectDbEntity();
        film.setObjectId("f1");
        film.setTitle("A film");
        film.setClassify("video");
        // One flag per insert; the listener sets it, and both must be set before the home page
        // starts.
        boolean[] stored = new boolean[2];
        ResourceCollectRepository.getInstance().addCollection(App.app, book, done(stored, 0));
        ResourceCollectRepository.getInstance().addCollection(App.app, film, done(stored, 1));
        waitFor(() -> stored[0] && stored[1] ? true : null);
        MainTabActivity main = home();

        waitFor(() -> App.app.allClassInfoEntityList.isEmpty() ? null : true);
        // This list is built from loaded courses, hence the wait for allClassInfoEntityList just
        // above.
        RecyclerView courses = rows(main, R.id.collection_recyclerview, 1);
        assertTrue(texts(courses).contains("Short videos"));
        assertEquals(View.GONE, view(main, R.id.collection_is_empty).getVisibility());
        RecyclerView books = rows(main, R.id.collect_books_recyclerview, 1);
        assertTrue(texts(books).contains("Graded reader"));
        assertEquals(View.GONE, view(main, R.id.collect_books_is_empty).getVisibility());

        // c2 is a video course, so its row opens the video player screen.
        open(main, courses.getChildAt(0), VideoChapterPlayJsonActivity.class);
        open(main, books.getChildAt(0), ReadDetailActivity.class);
    }

    /**
     * Turns a success callback into a set flag that waitFor can poll. A failure message becomes an
     * AssertionError instead of leaving the flag unset.
     */
    private static ComListener.GetDataListener done(boolean[] flags, int index) {
        return new ComListener.GetDataListener() {
            @Override
            public void getDataSuccess(Object obj) {
                flags[index] = true;
            }

            @Override
            public void getDataFail(String msg) {
                throw new AssertionError(msg);
            }
        };
    }

    /**
     * The close count lives in SharedPreferences, which persist across the several home() calls in
     * one test because freshSingletons runs only before each test.
     */
    @Test
    public void usageTutorialCardStaysHiddenAfterItsThirdClose() {
        // The tutorial row's settTwo is the text asserted on the card below.
        table("SettParam", MAIN, "{\"objectId\":\"\",\"settOne\":\"true\",\"settTwo\":\"How to use the app\",\"settThree\":\"file:///t.html\"}");
        // Three starts, each closing the card once, give a stored count of 3.
        for (int close = 1; close <= 3; close++) {
            MainTabActivity main = home();
            waitFor(() -> view(main, R.id.usage_tutorial_layout).getVisibility() == View.VISIBLE ? true : null);
            assertEquals("How to use the app", text(view(main, R.id.usage_tutorial_text)));
            view(main, R.id.usage_tutorial_close_btn).performClick();
            assertEquals(View.GONE, view(main, R.id.usage_tutorial_layout).getVisibility());
        }
        MainTabActivity main = home();
        // Waiting for the grid ensures the page has loaded, so GONE below means hidden by the
        // count and not merely not yet shown.
        rows(main, R.id.mainGridRecycleView, 7);
        assertEquals(View.GONE, view(main, R.id.usage_tutorial_layout).getVisibility());
        // Reads the stored close count back under the same key the app uses,
        // main_usage_tutorial_close_count.
        assertEquals(3, SharedPreferencesUtil.getInt(App.app, "main_usage_tutorial_close_count", 0));
    }

    @Test
    public void homeSubTabsSwitchBetweenHomeCoursesAndReading() {
        table("SettParam", MAIN);
        MainTabActivity main = home();
        TabLayout tabs = view(main, R.id.mainTablayout);
        ViewPager2 pages = view(main, R.id.mainViewpager2);

        // Selecting a tab must move the pager to the same index.
        tabs.getTabAt(1).select();
        // Waits until the second page's list exists before checking the pager index.
        waitFor(() -> main.findViewById(R.id.classify_recyclerview) != null ? true : null);
        assertEquals(1, pages.getCurrentItem());
        tabs.getTabAt(2).select();
        assertEquals(2, pages.getCurrentItem());
        tabs.getTabAt(0).select();
        assertEquals(0, pages.getCurrentItem());
        // isShown also requires every ancestor to be visible, so this confirms page 0 is really on
        // screen again.
        assertTrue(view(main, R.id.media_player_view).isShown());
    }

    /**
     * Follows a logged-in user from the daily grammar point card, through writing and submitting a
     * note, to the grammar point list.
     */
    @Test
    public void grammarPointOfTheDayOpensItsDetailWhereALoggedInReaderPublishesANoteAndItsList() throws Exception {
        table("SettParam", MAIN);
        // g2 is not complete, so the list below expects two rows, g1 and g3, and the day's card
        // shows a complete point.
        table("GrammarPointEntity",
                "{\"objectId\":\"g1\",\"title\":\"The present perfect\",\"content\":\"have + past participle\",\"isComplete\":true}",
                "{\"objectId\":\"g2\",\"title\":\"Draft\",\"content\":\"\",\"isComplete\":false}",
                "{\"objectId\":\"g3\",\"title\":\"A or the\",\"content\":\"a for any one\",\"isComplete\":true}");
        table("_User", "{\"objectId\":\"u1\",\"username\":\"lily\",\"password\":\"secret1\",\"vipType\":0}");
        boolean[] loggedIn = {false};
        // Login finishes in a callback; loggedIn is an array so the inner class can write to it.
        BmobUser.loginByAccount("lily", "secret1", new LogInListener<UserEntity>() {
            @Override
            public void done(UserEntity user, BmobException e) {
                loggedIn[0] = e == null;
            }
        });
        waitFor(() -> loggedIn[0] ? true : null);
        MainTabActivity main = home();
        // The title fills in after the points load, so the wait lasts until it is non-empty.
        waitFor(() -> text(view(main, R.id.grammar_point_title_text)).isEmpty() ? null : true);
        assertEquals("The present perfect", text(view(main, R.id.grammar_point_title_text)));
        // Waits until the app's user field is non-null, since writing a note needs the logged-in
        // user.
        waitFor(() -> App.app.user);

        Activity point = open(main, view(main, R.id.home_banner_grammar_point_img), GraPointActivity.class);
        assertEquals("have + past participle", text(point.findViewById(R.id.content_view)));
        point.findViewById(R.id.gra_write_text).performClick();
        // The writing dialog is the latest one shown; its title field is prefilled from the point.
        Dialog writing = ShadowDialog.getLatestDialog();
        assertEquals("The present perfect", text(writing.findViewById(R.id.writing_title_edit)));
        ((EditText) writing.findViewById(R.id.writing_info_edit)).setText("I have finished.");
        writing.findViewById(R.id.writing_submit).performClick();
        // The dialog closes once submission completes, and only then is the stored file read.
        waitFor(() -> writing.isShowing() ? null : true);
        // The submitted note lands in WritingEntity.json under bmobDir; both the body and the
        // point title must be in it.
        String saved = new String(Files.readAllBytes(new File(bmobDir, "WritingEntity.json").toPath()), StandardCharsets.UTF_8);
        assertTrue(saved, saved.contains("I have finished.") && saved.contains("The present perfect"));

        Activity list = open(main, view(main, R.id.grammar_point_list_text), GraPointListActivity.class);
        RecyclerView points = rows(list, R.id.recycler_view, 2);
        assertTrue(texts(points).contains("A or the"));
    }

    /**
     * No GrammarPointEntity rows are seeded, so the detail screen opens with no point loaded.
     */
    @Test
    public void grammarPointPageOpenedBeforeAPointLoadsIgnoresTheWriteButton() {
        table("SettParam", MAIN);
        MainTabActivity main = home();

        Activity point = open(main, view(main, R.id.home_banner_grammar_point_img), GraPointActivity.class);
        // The latest dialog is captured before the tap. Seeing the same object afterwards shows
        // the tap opened no new dialog.
        Dialog shown = ShadowDialog.getLatestDialog();
        point.findViewById(R.id.gra_write_text).performClick();
        assertEquals("", text(point.findViewById(R.id.title_view)));
        assertSame(shown, ShadowDialog.getLatestDialog());
    }

    private String lessonFile(String name) throws Exception {
        File mp3 = new File(bmobDir, name);
        Files.copy(new File("example/audio/lesson1.mp3").toPath(), mp3.toPath());
        return "file://" + mp3.getPath();
    }

    @Test
    public void miniPlayerPlaysALocalLessonAndMovesToTheNext() throws Exception {
        table("SettParam", MAIN);
        // Two playable lessons, so next moves from index 0 to index 1.
        table("ClassInfoEntity", course("4600b72720", "Daily listening", "voice", true, lessonFile("a.mp3"), lessonFile("b.mp3")));
        // Granted up front so the player can post its notification without a permission prompt.
        shadowOf(App.app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        MainTabActivity main = home();
        // The first lesson is loaded into the mini player without any tap.
        waitFor(() -> "Lesson 1".equals(text(view(main, R.id.tv_current_title))) ? true : null);
        assertEquals("Daily listening", text(view(main, R.id.tv_course_title)));
        AudioPlayerManager player = AudioPlayerManager.getInstance(App.app);

        view(main, R.id.btn_play_pause).performClick();
        waitFor(() -> player.isPlaying() ? true : null);
        view(main, R.id.btn_next).performClick();
        // Index 1 is the second chapter, titled "Lesson 2" by course().
        waitFor(() -> player.getCurrentIndex() == 1 ? true : null);
        waitFor(() -> "Lesson 2".equals(text(view(main, R.id.tv_current_title))) ? true : null);
        assertTrue(player.isPlaying());
        view(main, R.id.btn_play_pause).performClick();
        assertFalse(player.isPlaying());
        // The current title and course id are saved so a later start can restore them.
        assertEquals("Lesson 2", SharedPreferencesUtil.getString(App.app, "shared_audio_current_title", ""));
        assertEquals("4600b72720", SharedPreferencesUtil.getString(App.app, "shared_audio_current_course_objectid", ""));
    }

    @Test
    public void miniPlayerStopsWhenNoLessonHasAnAudioUrl() {
        table("SettParam", MAIN);
        // Both chapters have empty voice URLs, so play has nothing to load.
        table("ClassInfoEntity", course("4600b72720", "Daily listening", "voice", true, "", ""));
        shadowOf(App.app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        MainTabActivity main = home();
        waitFor(() -> "Lesson 1".equals(text(view(main, R.id.tv_current_title))) ? true : null);
        AudioPlayerManager player = AudioPlayerManager.getInstance(App.app);

        view(main, R.id.btn_play_pause).performClick();
        // Runs the work the click posted before checking that playback did not start.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(player.isPlaying());
    }

    @Test
    public void aLockedLessonIsRefusedForAUserWhoIsNotVip() throws Exception {
        table("SettParam", MAIN, NOT_REVIEW);
        // Eleven lessons, indexes 0 to 10, in a course that is not free.
        String[] lessons = new String[11];
        for (int i = 0; i < lessons.length; i++) {
            lessons[i] = "file:///lesson" + i + ".mp3";
        }
        table("ClassInfoEntity", course("4600b72720", "Daily listening", "voice", false, lessons));
        // Stored as the last played lesson, index 9, "Lesson 10", so the player restores to it on
        // start.
        SharedPreferencesUtil.putString(App.app, "shared_audio_current_title", "Lesson 10");
        SharedPreferencesUtil.putInt(App.app, "shared_audio_current_index", 9);
        shadowOf(App.app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        MainTabActivity main = home();
        waitFor(() -> "Daily listening".equals(text(view(main, R.id.tv_course_title))) ? true : null);
        // Lets delayed start-up work run so the restore finishes before the wait below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> "Lesson 10".equals(text(view(main, R.id.tv_current_title))) ? true : null);
        AudioPlayerManager player = AudioPlayerManager.getInstance(App.app);
        waitFor(() -> player.getCurrentIndex() == 9 ? true : null);

        // Moving from index 9 to index 10 is refused here, with no user logged in.
        view(main, R.id.btn_next).performClick();
        Dialog login = waitFor(() -> ShadowDialog.getLatestDialog());
        assertTrue(login.isShowing());
        assertTrue(login.findViewById(R.id.login_btn) != null);
        // The index stays at 9 and nothing plays once the login dialog shows.
        assertEquals(9, player.getCurrentIndex());
        assertFalse(player.isPlaying());
    }

    @Test
    public void zeroBasicsCardShowsItsPageAndOpensTheStarterCourses() {
        table("SettParam", MAIN, TEXTBOOKS, ZERO);
        table("ClassInfoEntity", course("c2", "Starter videos", "video", true, "file:///v1.mp3"));
        MainTabActivity main = home();
        // The starter course list is filtered from loaded courses, so loading must finish before
        // the taps.
        waitFor(() -> App.app.allClassInfoEntityList.isEmpty() ? null : true);

        Activity zero = open(main, view(main, R.id.learnImage), ZeroLearnActivity.class);
        assertEquals("From zero", text(zero.findViewById(R.id.content_title_text)));
        // The start button leads to a course list expected to show the c2 course, "Starter
        // videos".
        Activity courses = open(zero, zero.findViewById(R.id.start_course_btn), CourseListActivity.class);
        waitFor(() -> texts(courses.getWindow().getDecorView()).contains("Starter videos") ? true : null);
    }

    @Test
    public void phoneticsCardListsTheSymbolsAndPlaysTheTappedOne() throws Exception {
        // A real mp3 replaces the placeholder so the player has a file it can play.
        String sound = lessonFile("i.mp3");
        table("SettParam", MAIN.replace("file:///sounds/i.mp3", sound));
        MainTabActivity main = home();
        // The grid wait ensures the home page, including its phonetics card, has loaded.
        rows(main, R.id.mainGridRecycleView, 7);

        Activity phonetic = open(main, view(main, R.id.phoneticImage), PhoneticActivity.class);
        RecyclerView types = rows(phonetic, R.id.phoneticRecyclerView, 1);
        assertTrue(texts(types).contains("Vowels"));
        View symbol = waitFor(() -> types.getChildAt(0).findViewById(R.id.phonetic_layout));
        assertEquals("i:", text(symbol.findViewById(R.id.phonetic_text)));
        symbol.performClick();
        // The tapped symbol's URL is recorded on the app object before playback is shown.
        assertEquals(sound, App.app.phonetic_word_audio_play_url);
        // The speaker icon on the tapped symbol turns visible once playback is under way.
        waitFor(() -> symbol.findViewById(R.id.phonetic_bugle_imageview).getVisibility() == View.VISIBLE ? true : null);
    }

    /**
     * Without the extra rows the card stays hidden; after reseeding and reloading settings it
     * shows and opens the share page.
     */
    @Test
    public void netDiskCardShowsOnlyWhenThePolicySaysAndOpensTheSharePage() {
        table("SettParam", MAIN);
        MainTabActivity inReview = home();
        // The grid wait ensures the page has loaded, so GONE means hidden and not merely not yet
        // drawn.
        rows(inReview, R.id.mainGridRecycleView, 7);
        assertEquals(View.GONE, view(inReview, R.id.main_net_disk_layout).getVisibility());

        table("SettParam", MAIN, NOT_REVIEW, "{\"objectId\":\"31F9u558\",\"settOne\":\"Course files\",\"settTwo\":\"All in one folder\","
                + "\"settThree\":\"Open the folder\",\"settFour\":\"file:///share\",\"settFive\":\"Copy the link\"}");
        // Reloads settings from the reseeded table; the three rows must all arrive before a new
        // home() start.
        ComBusinessUtils.getInstance().loadSettParamsOnly(true, null);
        waitFor(() -> App.app.settParams.size() == 3 ? true : null);
        MainTabActivity main = home();
        waitFor(() -> view(main, R.id.main_net_disk_layout).getVisibility() == View.VISIBLE ? true : null);
        // A height above zero shows the card image was laid out with a real size, not just set
        // visible.
        assertTrue(view(main, R.id.main_net_disk_imageview).getHeight() > 0);
        Activity disk = open(main, view(main, R.id.main_net_disk_imageview), EnNetDiskActivity.class);
        assertEquals("Course files", text(disk.findViewById(R.id.net_disk_title_text)));
        assertEquals("Open the folder", text(disk.findViewById(R.id.click_net_disk_url)));
    }
}
