/*
 * Drives the course features under Robolectric against JSON rows seeded with table(), checking
 * view models directly and then through the real screens. The fixture builders course, home and
 * GRID_MALL produce rows whose nested arrays are JSON strings inside JSON, so quotes are escaped
 * once per level. Screen tests chain startHome, tap and open: a tap drains earlier start requests,
 * clicks, and passes its Intent on to the next screen. Asynchronous results are read through
 * waitFor with suppliers that answer null until the expected state appears. enforcingGatesFor and
 * the loads write into the App.app singleton, and freshProcess runs freshSingletons before each
 * test.
 */
package com.sollevo.en.grammar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.test.core.app.ApplicationProvider;

import com.sollevo.en.grammar.jetpack.common.ComListener;
import com.sollevo.en.grammar.jetpack.courses.activity.ClassifyBmobActivity;
import com.sollevo.en.grammar.jetpack.courses.entity.AChapterJsonEntity;
import com.sollevo.en.grammar.jetpack.courses.entity.ClassInfoEntity;
import com.sollevo.en.grammar.jetpack.courses.entity.ClassifyMallEntity;
import com.sollevo.en.grammar.jetpack.courses.ui.compose.mp3.VoiceMp3PlayScreenKt;
import com.sollevo.en.grammar.jetpack.courses.ui.compose.mp3.VoiceMp3PlayUiState;
import com.sollevo.en.grammar.jetpack.courses.viewmodel.ClassifyBmobViewModel;
import com.sollevo.en.grammar.jetpack.courses.viewmodel.ClassifyViewModel;
import com.sollevo.en.grammar.jetpack.courses.viewmodel.VoiceChaptersViewModel;
import com.sollevo.en.grammar.jetpack.courses.viewmodel.VoiceMp3PlayViewModel;
import com.sollevo.en.grammar.jetpack.media3.AudioPlayerManager;
import com.sollevo.en.grammar.jetpack.media3.AudioPlayerService;
import com.sollevo.en.grammar.jetpack.media3.AudioPlayerState;
import com.sollevo.en.grammar.utils.lrc.LrcInfo;
import com.sollevo.en.grammar.utils.lrc.LrcParser;
import com.sollevo.en.grammar.utils.lrc.LrcView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Courses: the catalogue and its level guide, the chapter list with its downloads, the lesson's
 * lyrics, the MP3 player, background playback and the lesson gates.
 */
@RunWith(RobolectricTestRunner.class)
public class CoursesTest extends TestData {

    /**
     * Template for one ClassInfoEntity row: the format arguments fill objectId, id, title, tag,
     * isGone, learnCount and chaptersJson in that order, and the last one lands inside a quoted
     * string.
     */
    private static final String COURSE = "{\"objectId\":\"%s\",\"id\":%d,\"classTitle\":\"%s\",\"classType\":\"voice\","
            + "\"classifyTag\":\"%s\",\"isGone\":%b,\"learnCount\":%d,\"chaptersJson\":\"%s\"}";

    /**
     * Builds a course row with learnCount fixed at 5. The chapters JSON has its quotes escaped so
     * it nests as a string value, e.g. [{"title":"X"}] is written into the row as
     * [{\"title\":\"X\"}].
     */
    private static String course(String objectId, int id, String title, String tag, boolean gone, String chapters) {
        return String.format(COURSE, objectId, id, title, tag, gone, 5, chapters.replace("\"", "\\\""));
    }

    /**
     * Adapts a listener into a holder: success stores "ok" and failure stores "fail: " plus the
     * message. A test can then assert on the prefix, or poll until the holder is non-null.
     */
    private static ComListener.GetDataListener into(AtomicReference<String> result) {
        return new ComListener.GetDataListener() {
            @Override
            public void getDataSuccess(Object obj) {
                result.set("ok");
            }

            @Override
            public void getDataFail(String msg) {
                result.set("fail: " + msg);
            }
        };
    }

    /**
     * SettParam is seeded with no rows, so the catalogue load finds no settings row. It must
     * report failure and leave the classify list unset.
     */
    @Test
    public void catalogueFailsWithoutItsSettParamAndCountsALearner() throws Exception {
        table("SettParam");
        table("ClassInfoEntity", course("c1", 1, "Sounds", "b", false, "[]"));
        Application app = ApplicationProvider.getApplicationContext();
        ClassifyBmobViewModel viewModel = new ClassifyBmobViewModel();
        AtomicReference<String> result = new AtomicReference<>();

        viewModel.loadMyCourses(app, "audio", into(result));
        assertTrue(waitFor(result::get).startsWith("fail"));
        assertNull(viewModel.getClassifyEntitys().getValue());
        AtomicReference<String> local = new AtomicReference<>();
        // Unlike the call above, this result is read without waiting, so the failure must be
        // delivered before getClassifyEntitysData returns. An unset holder would print as "null"
        // and fail the prefix check.
        new ClassifyViewModel().getClassifyEntitysData(app, into(local));
        assertTrue(String.valueOf(local.get()).startsWith("fail"));

        com.sollevo.en.grammar.jetpack.courses.entity.ClassInfoEntity entity =
                new com.sollevo.en.grammar.jetpack.courses.entity.ClassInfoEntity();
        entity.setObjectId("c1");
        entity.setLearnCount(5);
        AtomicReference<String> updated = new AtomicReference<>();
        // course() seeded this row with learnCount 5, so one update must store 6.
        viewModel.updateLearnCount(entity, into(updated));
        assertEquals("ok", waitFor(updated::get));
        String stored = new String(Files.readAllBytes(new File(bmobDir, "ClassInfoEntity.json").toPath()), StandardCharsets.UTF_8);
        // Spaces are stripped first so the check does not depend on how the stored JSON is
        // formatted.
        assertTrue(stored, stored.replace(" ", "").contains("\"learnCount\":6"));
    }

    /**
     * c1's chapters arrive as a JSON string inside its row. c9 is marked isGone, so looking it up
     * must fail even though it has chapters.
     */
    @Test
    public void chapterListReadsTheChaptersOfTheCourseRow() {
        table("ClassInfoEntity", course("c1", 1, "Sounds", "b", false,
                "[{\"title\":\"Lesson 1\",\"voiceUrl\":\"file:///l1.mp3\"},{\"title\":\"Lesson 2\",\"voiceUrl\":\"file:///l2.mp3\"}]"),
                course("c9", 9, "Gone", "b", true, "[{\"title\":\"X\"}]"));
        VoiceChaptersViewModel viewModel = new VoiceChaptersViewModel();
        viewModel.getChaptersData();
        AtomicReference<Object> found = new AtomicReference<>();
        viewModel.getClassInfoFromBmob(ApplicationProvider.getApplicationContext(), "c1", new ComListener.GetDataListener() {
            @Override
            public void getDataSuccess(Object obj) {
                found.set(obj);
            }

            @Override
            public void getDataFail(String msg) {
                found.set(msg);
            }
        });

        com.sollevo.en.grammar.jetpack.courses.entity.ClassInfoEntity entity =
                (com.sollevo.en.grammar.jetpack.courses.entity.ClassInfoEntity) waitFor(found::get);
        // Parsing the found row fills the chapters LiveData with both lessons in their order, so
        // index 1 holds Lesson 2's URL.
        assertTrue(viewModel.parseChaptersFromClassInfo(entity));
        List<AChapterJsonEntity> chapters = viewModel.getChaptersData().getValue();
        assertEquals(2, chapters.size());
        assertEquals("file:///l2.mp3", chapters.get(1).getVoiceUrl());

        AtomicReference<Object> gone = new AtomicReference<>();
        viewModel.getClassInfoFromBmob(ApplicationProvider.getApplicationContext(), "c9", new ComListener.GetDataListener() {
            @Override
            public void getDataSuccess(Object obj) {
                gone.set(obj);
            }

            @Override
            public void getDataFail(String msg) {
                gone.set(msg);
            }
        });
        // The gone course reaches getDataFail, so the holder keeps that fixed message rather than
        // an entity. Malformed chapter JSON is refused with false.
        assertEquals("未找到课程数据", waitFor(gone::get));
        assertFalse(viewModel.parseChaptersJson("not json"));
    }

    /**
     * The parser reads [mm:ss.xx] tags as milliseconds, so [00:05.50] is 5*1000 + 50*10 = 5500. A
     * line with two tags gives one entry per tag, so "Fine, thanks" appears twice, at 9000 and
     * 20000. The untagged line is dropped, [ti:] sets the title, and a missing file parses to
     * null.
     */
    @Test
    public void lyricLineFollowsThePlayingTime() throws Exception {
        File lrc = new File(bmobDir, "lesson.lrc");
        Files.write(lrc.toPath(), ("[ti:Lesson 1]\n[00:00.00]Hello\n[00:05.50]How are you\n"
                + "[00:09.00][00:20.00]Fine, thanks\nno time tag\n").getBytes(StandardCharsets.UTF_8));
        LrcInfo info = new LrcParser().parser(lrc.getPath());
        assertEquals("Lesson 1", info.getTitle());
        assertEquals(List.of("Hello", "How are you", "Fine, thanks", "Fine, thanks"), info.getLrcList());
        assertEquals(List.of(0L, 5500L, 9000L, 20000L), info.getTimeList());
        assertNull(new LrcParser().parser(new File(bmobDir, "missing.lrc").getPath()));

        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LrcView view = new LrcView(activity);
        activity.setContentView(view);
        List<long[]> picked = new ArrayList<>();
        view.initLrcListView(info, (position, time) -> picked.add(new long[]{position, time}));

        view.setItemSelected(6000, true);
        assertEquals(1, view.getLrcAdapter().getSelectedIndex());
        view.setItemSelected(25000, true);
        assertEquals(3, view.getLrcAdapter().getSelectedIndex());
        ListView list = view.findViewById(R.id.lrcListView);
        // Clicking row 2 reports its position and its start time, 9000, to the listener given to
        // initLrcListView, and moves the selection there.
        list.performItemClick(null, 2, 2);
        assertEquals(9000L, picked.get(0)[1]);
        assertEquals(2, view.getLrcAdapter().getSelectedIndex());
    }
    /**
     * Progress is position over duration, 30000 / 120000 = 0.25. The time texts are mm:ss, so
     * 120000 ms shows as 02:00 and 30000 ms as 00:30.
     */
    @Test
    public void mp3ScreenComposesThePlayerStateAndSendsItsButtons() {
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        AudioPlayerState state = new AudioPlayerState();
        VoiceMp3PlayViewModel viewModel = new VoiceMp3PlayViewModel();
        viewModel.bindAudioPlayerState(state, activity);
        viewModel.setCourseTitle("Daily English");
        AChapterJsonEntity track = new AChapterJsonEntity();
        track.setTitle("Lesson 1");
        state.getCurrentTrack().setValue(track);
        state.getDuration().setValue(120000L);
        state.getCurrentPosition().setValue(30000L);
        // paused: the vinyl and the background stand still, so the looper runs dry
        state.getIsPlaying().setValue(false);
        // The mode is applied through the view model so that the ui state carries the repeat-one
        // mode, whose label is searched for below.
        VoiceMp3PlayViewModel.applyPlayMode(viewModel, AudioPlayerManager.PlayMode.REPEAT_ONE);
        VoiceMp3PlayUiState ui = viewModel.getUiState().getValue();
        assertEquals(0.25f, ui.getProgress(), 0.0001f);
        assertEquals("02:00", ui.getTotalTimeText());

        List<String> clicks = new ArrayList<>();
        ComposeView view = new ComposeView(activity);
        activity.setContentView(view);
        // The lambda is wrapped as a composable with key 1, and the double cast through Object
        // only satisfies Java's generics. Java calls the screen function directly, so the composer
        // and the two trailing 0 flags are passed by hand.
        view.setContent((Function2<Composer, Integer, Unit>) (Object) ComposableLambdaKt.composableLambdaInstance(1, true, (Function2<Composer, Integer, Unit>) (composer, changed) -> {
            VoiceMp3PlayScreenKt.VoiceMp3PlayScreen(ui, click(clicks, "back"), click(clicks, "list"), click(clicks, "theme"),
                    click(clicks, "controls"), click(clicks, "play"), click(clicks, "previous"), click(clicks, "next"),
                    (Function1<Float, Unit>) f -> { clicks.add("seek"); return Unit.INSTANCE; },
                    click(clicks, "mode"), click(clicks, "sleep"), click(clicks, "download"), composer, 0, 0);
            return Unit.INSTANCE;
        }));
        // The ComposeView's first child serves as RootForTest once composition has attached it.
        // Until then the supplier answers null.
        SemanticsNode root = waitFor(() -> view.getChildCount() > 0
                ? ((RootForTest) view.getChildAt(0)).getSemanticsOwner().getRootSemanticsNode() : null);

        // Each string must be present in the merged semantics tree: the course and track titles,
        // the current and total times, the play-mode label and the play button.
        for (String text : List.of("Daily English", "Lesson 1", "00:30", "02:00", "单曲循环", "播放")) {
            assertTrue(text, findNode(root, text) != null);
        }
        ((Function0<?>) findNode(root, "播放").getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction()).invoke();
        ((Function0<?>) findNode(root, "下一首").getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction()).invoke();
        // Invoking the onClick actions of the play and next nodes must call only the matching
        // callbacks, in that order.
        assertEquals(List.of("play", "next"), clicks);
    }

    /**
     * Callback that appends its name to clicks, so the order of taps can be compared as a list.
     */
    private static Function0<Unit> click(List<String> clicks, String name) {
        return () -> {
            clicks.add(name);
            return Unit.INSTANCE;
        };
    }

    /** The node (of the merged tree) that shows the text. */
    /** Outside review mode and its grace: the lesson gates apply to this user. */
    static void enforcingGatesFor(com.sollevo.en.grammar.entity.UserEntity user) {
        // Writes straight into the App.app singleton, which freshProcess resets before each test.
        com.sollevo.en.grammar.entity.SettParam update = new com.sollevo.en.grammar.entity.SettParam();
        update.setSettSeven("true");
        App.app.appVerUpdate = update;
        App.app.into_app_number = 99;
        App.app.user = user;
    }

    /**
     * Position 9 passes freely, and 12 passes when the third argument is true. 12 with false is
     * refused and starts the VIP screen.
     */
    @Test
    public void lockedLessonIsRefusedForAUserWhoIsNotVip() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        com.sollevo.en.grammar.entity.UserEntity user = new com.sollevo.en.grammar.entity.UserEntity();
        enforcingGatesFor(user);
        com.sollevo.en.grammar.jetpack.utils.AppCheckUtils gate = com.sollevo.en.grammar.jetpack.utils.AppCheckUtils.getInstance();

        assertTrue(gate.checkVip(activity, 9, false));
        assertTrue(gate.checkVip(activity, 12, true));
        assertFalse(gate.checkVip(activity, 12, false));
        // The looper is advanced 600 ms so that any start posted on the main thread within that
        // time has run before the started screen is read.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        android.content.Intent vip = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals("com.sollevo.en.grammar.jetpack.myspace.activity.VipActivity", vip.getComponent().getClassName());
        // degree courses: lessons before 20 are open, from 20 on they are paid
        assertTrue(gate.checkCourseLessonAccess(activity, 19, "true", false));
        assertFalse(gate.checkCourseLessonAccess(activity, 20, "true", false));

        // With vipType 1, the same user passes both checks that were refused above.
        user.setVipType(1);
        assertTrue(gate.checkVip(activity, 12, false));
        assertTrue(gate.checkCourseLessonAccess(activity, 20, "true", false));
    }
    @Test
    public void lessonDownloadsTheChapterLyricsAndKeepsThemEncoded() throws Exception {
        File source = new File(bmobDir, "source.lrc");
        String lyrics = "[00:00.00]Good morning\n[00:03.00]Good afternoon\n";
        Files.write(source.toPath(), lyrics.getBytes(StandardCharsets.UTF_8));
        Application app = ApplicationProvider.getApplicationContext();
        AChapterJsonEntity chapter = new AChapterJsonEntity();
        // The title carries System.nanoTime so the downloaded file's name cannot match a copy left
        // by another run.
        chapter.setTitle("Greetings " + System.nanoTime());
        chapter.setLrcUrl(source.toURI().toString());

        com.sollevo.en.grammar.jetpack.courses.viewmodel.CourseContentPlayViewModel first =
                new com.sollevo.en.grammar.jetpack.courses.viewmodel.CourseContentPlayViewModel(app);
        // The first load fetches the lyrics from the file URL, parses them and makes the lyrics
        // view visible.
        first.loadLrcForChapter(app, chapter);
        LrcInfo info = waitFor(() -> first.getLrcInfo().getValue());
        assertEquals(List.of("Good morning", "Good afternoon"), info.getLrcList());
        assertEquals(Boolean.TRUE, first.getLrcVisible().getValue());

        // the downloaded copy is re-encoded at rest, and read back from there
        File local = waitFor(() -> {
            // Polls for a file under the external files dir whose name starts with the chapter
            // title and that no longer contains "Good" as plain text, meaning the stored copy is
            // encoded.
            File[] found = app.getExternalFilesDir(null) == null ? null : findFile(app.getExternalFilesDir(null), chapter.getTitle());
            return found != null && found.length > 0 && !new String(readAll(found[0]), StandardCharsets.UTF_8).contains("Good") ? found[0] : null;
        });
        com.sollevo.en.grammar.jetpack.courses.viewmodel.CourseContentPlayViewModel second =
                new com.sollevo.en.grammar.jetpack.courses.viewmodel.CourseContentPlayViewModel(app);
        // With the source deleted, the second view model can only read the stored copy. Getting
        // 3000 for [00:03.00] shows that this copy decodes back to the lyrics.
        source.delete();
        second.loadLrcForChapter(app, chapter);
        assertEquals(3000L, (long) waitFor(() -> second.getLrcInfo().getValue()).getTimeList().get(1));
        assertTrue(local.exists());

        AChapterJsonEntity without = new AChapterJsonEntity();
        // A chapter with no lyrics URL sets the error LiveData instead of loading anything.
        second.loadLrcForChapter(app, without);
        assertEquals("当前曲目没有字幕文件", second.getLrcError().getValue());
    }

    /**
     * Walks the tree with a stack. Directories are expanded, and a plain file, for which listFiles
     * answers null, is kept when its name starts with name. With no hits the result is an empty
     * array.
     */
    private static File[] findFile(File dir, String name) {
        List<File> hits = new ArrayList<>();
        java.util.ArrayDeque<File> todo = new java.util.ArrayDeque<>(List.of(dir));
        while (!todo.isEmpty()) {
            File f = todo.pop();
            File[] children = f.listFiles();
            if (children != null) {
                todo.addAll(List.of(children));
            } else if (f.getName().startsWith(name)) {
                hits.add(f);
            }
        }
        return hits.toArray(new File[0]);
    }

    /**
     * An unreadable file reads as empty, so polling predicates see no match rather than an
     * exception.
     */
    private static byte[] readAll(File f) {
        try {
            return Files.readAllBytes(f.toPath());
        } catch (java.io.IOException e) {
            return new byte[0];
        }
    }


    /**
     * Collects texts depth first, in child order. isShown drops TextViews hidden themselves or
     * through an ancestor, though their subtrees are still walked.
     */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView && view.isShown()) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    @Test
    public void catalogueShowsTheCoursesOfEachClassificationAndTheLevelGuide() {
        // Two SettParam rows: the home row with one grid item, and a row whose settOne lists the
        // Beginner classification with tag b and whose settFive holds the level guide. Both
        // courses carry tag b.
        table("SettParam", home(GRID_MALL, "[]"), "{\"objectId\":\"37e038824c\",\"settOne\":"
                + "\"[{\\\"classifyTitle\\\":\\\"Beginner\\\",\\\"classifyTag\\\":\\\"b\\\"}]\","
                + "\"settFive\":\"[{\\\"title\\\":\\\"Level A1\\\",\\\"content\\\":\\\"First steps\\\"}]\"}");
        table("ClassInfoEntity",
                "{\"objectId\":\"c1\",\"id\":1,\"classTitle\":\"Sounds\",\"classType\":\"voice\",\"classifyTag\":\"b\",\"isGone\":false}",
                "{\"objectId\":\"c2\",\"id\":2,\"classTitle\":\"Words\",\"classType\":\"voice\",\"classifyTag\":\"b\",\"isGone\":false}");
        MainTabActivity main = startHome();
        // the home page's second sub-tab lists the courses by the same classification
        ((com.google.android.material.tabs.TabLayout) main.findViewById(R.id.mainTablayout)).getTabAt(1).select();
        waitFor(() -> texts(main.findViewById(android.R.id.content)).contains("Beginner") ? true : null);

        // Exactly one grid child is expected, matching the single item in GRID_MALL.
        androidx.recyclerview.widget.RecyclerView grid = waitFor(() -> {
            androidx.recyclerview.widget.RecyclerView list = main.findViewById(R.id.mainGridRecycleView);
            return list != null && list.getChildCount() == 1 ? list : null;
        });
        ClassifyBmobActivity activity = open(ClassifyBmobActivity.class, tap(grid.getChildAt(0)));
        View root = activity.findViewById(android.R.id.content);
        waitFor(() -> texts(root).contains("Words") ? true : null);
        List<String> shown = texts(root);
        assertTrue(shown.toString(), shown.contains("Beginner"));
        assertTrue(shown.toString(), shown.contains("Sounds"));
        // The catalogue must have loaded the second SettParam row into App.app.settParams.
        assertTrue(App.app.settParams.stream().anyMatch(p -> "37e038824c".equals(p.getObjectId())));

        // The level-info icon opens a dialog whose texts come from settFive.
        ClassifyBmobActivity.getBinding(activity).mallLevelInfoImg.performClick();
        Dialog levels = ShadowDialog.getLatestDialog();
        waitFor(() -> texts(levels.getWindow().getDecorView()).contains("Level A1") ? true : null);
        assertTrue(texts(levels.getWindow().getDecorView()).contains("First steps"));
    }
    /**
     * Escaped twice because it sits inside settTen, a JSON string within the row's JSON. Its
     * objectId is empty.
     */
    static final String GRID_MALL = "{\\\"objectId\\\":\\\"\\\",\\\"title\\\":\\\"Courses\\\",\\\"type\\\":\\\"mall\\\"}";

    /** The home page's SettParam row: its grid items and its banner's (voice) course. */
    static String home(String gridItem, String bannerCourse) {
        // A banner course of "[]" means no banner; any other value becomes one voice banner item
        // pointing at that objectId. So home("", "c1") gives an empty grid and one banner for c1.
        String banner = "[]".equals(bannerCourse) ? "[]" : "[{\\\"bannerImgUrl\\\":\\\"\\\",\\\"clickType\\\":\\\"voice\\\","
                + "\\\"classInfoEntity\\\":{\\\"objectId\\\":\\\"" + bannerCourse + "\\\"}}]";
        return "{\"objectId\":\"mh69KXXe\",\"settOne\":\"" + banner + "\",\"settTen\":\"[" + gridItem + "]\"}";
    }

    /** Android gives each start a fresh process: the app's singletons and their load states start anew here too. */
    @org.junit.Before
    public void freshProcess() {
        freshSingletons();
    }

    /** Starts the app's main screen as Android does on a fresh start. */
    static MainTabActivity startHome() {
        // Called before the activity is built. The home screen counts as ready once
        // media_player_view exists.
        bindableAudioService();
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        waitFor(() -> main.findViewById(R.id.media_player_view) != null ? true : null);
        return main;
    }

    /** Taps the view and answers the screen it starts. */
    static Intent tap(View view) {
        // Drains every queued start request so that next() returns only what this click started.
        while (shadowOf(App.app).getNextStartedActivity() != null) {
            // screens started before the tap are not its answer
        }
        view.performClick();
        return next();
    }

    /** The banner's first page, once the home page shows it. */
    static View bannerPage(MainTabActivity main) {
        // The banner view's first child is read as a RecyclerView, and the supplier answers null
        // until it has laid out a page.
        return waitFor(() -> {
            androidx.recyclerview.widget.RecyclerView pages = (androidx.recyclerview.widget.RecyclerView)
                    ((ViewGroup) main.findViewById(R.id.main_top_banner)).getChildAt(0);
            return pages.getChildCount() > 0 ? pages.getChildAt(0) : null;
        });
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h1200dp")
    public void chapterListDownloadsAChaptersMp3AndPlaysItWithItsText() throws Exception {
        // The path is resolved against the working directory; the same file's length later
        // confirms the download.
        java.io.File mp3 = new java.io.File("example/audio/lesson1.mp3").getAbsoluteFile();
        String text = "Once upon a time, story 1.\nThe fox ran home.";
        File txt = new File(bmobDir, "lesson1.txt");
        Files.write(txt.toPath(), text.getBytes(StandardCharsets.UTF_8));
        table("SettParam", home("", "c1"));
        // classType mp3_txt with classFree true. The chapter's lrcUrl points at a plain text file,
        // which the lesson shows as its text.
        table("ClassInfoEntity", "{\"objectId\":\"c1\",\"id\":1,\"classTitle\":\"Sounds\",\"classType\":\"mp3_txt\",\"classFree\":true,"
                + "\"isGone\":false,\"chaptersJson\":\"[{\\\"title\\\":\\\"Lesson A\\\",\\\"voiceUrl\\\":\\\"" + mp3.toURI()
                + "\\\",\\\"lrcUrl\\\":\\\"" + txt.toURI() + "\\\"}]\"}");
        MainTabActivity main = startHome();
        com.sollevo.en.grammar.jetpack.courses.activity.VoiceChapterJsonActivity activity =
                open(com.sollevo.en.grammar.jetpack.courses.activity.VoiceChapterJsonActivity.class, tap(bannerPage(main)));
        View root = activity.findViewById(android.R.id.content);
        waitFor(() -> texts(root).stream().anyMatch(t -> t.contains("Lesson A")) ? true : null);

        androidx.recyclerview.widget.RecyclerView list = activity.findViewById(R.id.chapters_recyclerView);
        list.getChildAt(0).findViewById(R.id.voice_down_layout).performClick();
        java.io.File saved = new java.io.File(com.sollevo.en.grammar.jetpack.utils.DownLoadDefin.getVoiceDir(activity) + "Lesson A.mp3");
        // The download counts as done once the saved file's length equals the source's.
        waitFor(() -> saved.length() == mp3.length() ? true : null);

        // Tapping the row starts the lesson screen, whose Intent carries the course entity under
        // this extra key.
        Intent play = tap(list.getChildAt(0).findViewById(R.id.chapter_item_layout));
        assertEquals("c1", ((com.sollevo.en.grammar.jetpack.courses.entity.ClassInfoEntity)
                play.getSerializableExtra("VoiceContentMedia3Activity_ClassInfoEntity")).getObjectId());
        File atRest = new File(com.sollevo.en.grammar.jetpack.utils.DownLoadDefin.getVoiceTxtDir(activity) + "Lesson A.txt");
        // Base64.DEFAULT output wraps long lines and ends with a newline, so the stored file must
        // equal this exact string, not merely decode to the text.
        String encoded = android.util.Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), android.util.Base64.DEFAULT);
        // Opened twice: the first opening downloads and stores the text, and the second must show
        // the same text. The stored copy must stay encoded exactly once; the 300 ms sleep lets any
        // late write land before the final comparison.
        for (int opening = 0; opening < 2; opening++) {
            Activity lesson = open(com.sollevo.en.grammar.jetpack.courses.activity.VoiceContentMedia3Activity.class, play);
            assertFalse(lesson.isFinishing());
            TextView shown = lesson.findViewById(R.id.contentTxtView);
            waitFor(() -> text.equals(shown.getText().toString()) ? true : null);
            waitFor(() -> atRest.exists() && encoded.equals(new String(readAll(atRest), StandardCharsets.UTF_8)) ? true : null);
            Thread.sleep(300);
            assertEquals(encoded, new String(readAll(atRest), StandardCharsets.UTF_8));
        }
    }


    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h1200dp")
    public void anMp3CoursesChapterOpensTheMp3Player() {
        // With classType mp3, the chapter tap starts VoiceMp3PlayActivity, and its Compose tree
        // must show the course title Songs.
        table("SettParam", home("", "m1"));
        table("ClassInfoEntity", "{\"objectId\":\"m1\",\"id\":1,\"classTitle\":\"Songs\",\"classType\":\"mp3\",\"classFree\":true,"
                + "\"isGone\":false,\"chaptersJson\":\"[{\\\"title\\\":\\\"Song A\\\",\\\"voiceUrl\\\":\\\"file:///song.mp3\\\"}]\"}");
        MainTabActivity main = startHome();
        Activity chapters = open(com.sollevo.en.grammar.jetpack.courses.activity.VoiceChapterJsonActivity.class, tap(bannerPage(main)));
        waitFor(() -> texts(chapters.findViewById(android.R.id.content)).stream().anyMatch(t -> t.contains("Song A")) ? true : null);
        View row = ((androidx.recyclerview.widget.RecyclerView) chapters.findViewById(R.id.chapters_recyclerView)).getChildAt(0);

        Activity player = open(com.sollevo.en.grammar.jetpack.courses.activity.VoiceMp3PlayActivity.class,
                tap(row.findViewById(R.id.chapter_item_layout)));
        ComposeView view = waitFor(() -> findView(player.findViewById(android.R.id.content), ComposeView.class, null));
        SemanticsNode root = waitFor(() -> view.getChildCount() > 0
                ? ((RootForTest) view.getChildAt(0)).getSemanticsOwner().getRootSemanticsNode() : null);
        waitFor(() -> findNode(root, "Songs"));
    }

    @Test
    public void serviceKeepsPlayingWithItsNotificationAndStopsAtTheSleepTimer() {
        Application app = ApplicationProvider.getApplicationContext();
        ServiceController<AudioPlayerService> controller = Robolectric.buildService(AudioPlayerService.class).create();
        AudioPlayerService service = controller.get();
        AChapterJsonEntity lesson = new AChapterJsonEntity();
        lesson.setTitle("Lesson 1");
        lesson.setVoiceUrl(new File("example/audio/lesson1.mp3").getAbsoluteFile().toURI().toString());
        ClassInfoEntity course = new ClassInfoEntity();
        course.setObjectId("c1");
        course.setClassTitle("Daily English");
        course.setClassFree(true);

        // The course is set together with its playlist before play, and the foreground start posts
        // the notification. Idling the main looper then runs the posted work.
        service.setPlayListWithCourse(List.of(lesson), course);
        service.play();
        service.startForegroundIfNeeded();
        shadowOf(Looper.getMainLooper()).idle();

        waitFor(() -> service.getAudioPlayerManager().isPlaying() ? true : null);
        assertNotNull(shadowOf(service).getLastForegroundNotification());
        NotificationManager nm = (NotificationManager) app.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        assertFalse(shadowOf(nm).getAllNotifications().isEmpty());

        // A one-minute sleep timer. Advancing the looper 61 s passes its deadline by a second,
        // after which the service must have stopped itself and its playback.
        Intent timer = new Intent(app, AudioPlayerService.class).setAction(AudioPlayerService.ACTION_START_SLEEP_TIMER)
                .putExtra(AudioPlayerService.EXTRA_SLEEP_MINUTES, 1);
        controller.withIntent(timer).startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));

        assertTrue(shadowOf(service).isStoppedBySelf());
        assertFalse(service.getAudioPlayerManager().isPlaying());
    }
}
