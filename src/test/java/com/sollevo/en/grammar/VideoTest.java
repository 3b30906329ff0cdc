/*
 * Opens the video screens with local HTML files as pages and checks, through the shadow WebView's
 * last loaded URL, which page played. The stored preference video_play_jump_type picks between the
 * plain WebView in videoLayout and tencentWebview. VideoChapterViewModel parses a course row's
 * chaptersJson into its LiveData. videoPage starts from the home screen's today-update card and
 * reaches VideoChapterPlayJsonActivity; from there the full-screen playlist saves the picked
 * chapter under learnedLastTimev1. freshSingletons must run after the tables are written and
 * before the home screen starts, so the repositories read those tables.
 */
package com.sollevo.en.grammar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.sollevo.en.grammar.jetpack.courses.activity.VideoChapterPlayJsonActivity;
import com.sollevo.en.grammar.jetpack.courses.activity.WebFullVideoChaptersActivity;
import com.sollevo.en.grammar.jetpack.courses.entity.VChapterJsonEntity;
import com.sollevo.en.grammar.utils.SharedPreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

/**
 * Video courses: the chapter page in the chosen web player, the full-screen playlist, the grammar
 * video in full screen and the degree-video gate.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoTest extends TestData {

    /**
     * A null url is passed through unchanged; the test relies on it to reach the activity's
     * failure toast.
     */
    private WebViewVideoFullActivity start(String url) {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), WebViewVideoFullActivity.class);
        intent.putExtra("WebViewVideoFullActivity_url", url);
        return Robolectric.buildActivity(WebViewVideoFullActivity.class, intent).setup().get();
    }

    @Test
    public void grammarVideoPlaysFullScreenInTheChosenWebPlayer() throws Exception {
        File page = new File(bmobDir, "video.html");
        Files.write(page.toPath(), "<html><body><video src='v.mp4'></video></body></html>".getBytes(StandardCharsets.UTF_8));
        String url = page.toURI().toString();

        WebViewVideoFullActivity activity = start(url);

        // With no player preference stored, the video layout shows and the X5 view stays hidden.
        assertEquals(View.VISIBLE, activity.binding.videoLayout.getVisibility());
        assertEquals(View.GONE, activity.binding.tencentWebview.getVisibility());
        WebView web = findView(activity.binding.videoLayout, WebView.class, null);
        // The WebView is found inside videoLayout because it is built at run time rather than
        // declared in the layout.
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        activity.binding.back.performClick();
        assertEquals(true, activity.isFinishing());
    }

    @Test
    public void grammarVideoWithTencentX5OrWithoutUrl() throws Exception {
        // This preference value switches the activity to tencentWebview, and mAgentWeb is then
        // never created.
        SharedPreferencesUtil.putString(ApplicationProvider.getApplicationContext(), "video_play_jump_type", "player_tencentx5");
        // The page file is never written; only the choice of view is checked.
        WebViewVideoFullActivity x5 = start(new File(bmobDir, "v.html").toURI().toString());
        assertEquals(View.VISIBLE, x5.binding.tencentWebview.getVisibility());
        assertEquals(View.GONE, x5.binding.videoLayout.getVisibility());
        assertNull(x5.mAgentWeb);

        start(null);
        // The toast text is compared exactly, so a change to the activity's message breaks this
        // check.
        assertEquals("加载失败，请返回重试", ShadowToast.getTextOfLatestToast());
    }
    @Test
    public void degreeVideoLessonOpensAFewTimesThenAsksForVip() {
        androidx.appcompat.app.AppCompatActivity activity = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
        // The gates are set to apply to a fresh user with no VIP, so the counting below is
        // enforced.
        CoursesTest.enforcingGatesFor(new com.sollevo.en.grammar.entity.UserEntity());
        com.sollevo.en.grammar.jetpack.utils.AppCheckUtils gate = com.sollevo.en.grammar.jetpack.utils.AppCheckUtils.getInstance();

        for (int i = 0; i < 3; i++) {
            // The same lesson at index 2 opens three times in a row.
            assertEquals(true, gate.checkVideoClassDegreeLessonAccess(activity, 2, "Lesson 3", "true", false));
        }
        // The fourth open of that lesson is refused.
        assertEquals(false, gate.checkVideoClassDegreeLessonAccess(activity, 2, "Lesson 3", "true", false));
        // Lesson index 0 is still allowed, and so is the same lesson with an empty flag in place
        // of "true".
        assertEquals(true, gate.checkVideoClassDegreeLessonAccess(activity, 0, "Lesson 1", "true", false));
        assertEquals(true, gate.checkVideoClassDegreeLessonAccess(activity, 2, "Lesson 3", "", false));
    }
    @Test
    public void videoCourseListsTheChaptersOfItsRow() {
        // v1 has two chapters and v2 has an empty chapter array.
        table("ClassInfoEntity",
                "{\"objectId\":\"v1\",\"id\":1,\"classTitle\":\"Grammar videos\",\"classType\":\"video\",\"isGone\":false,"
                        + "\"chaptersJson\":\"[{\\\"title\\\":\\\"Nouns\\\",\\\"url\\\":\\\"http://127.0.0.1/1.html\\\"},"
                        + "{\\\"title\\\":\\\"Verbs\\\",\\\"url\\\":\\\"http://127.0.0.1/2.html\\\"}]\"}",
                "{\"objectId\":\"v2\",\"id\":2,\"classTitle\":\"Empty\",\"classType\":\"video\",\"isGone\":false,\"chaptersJson\":\"[]\"}");
        com.sollevo.en.grammar.jetpack.courses.viewmodel.VideoChapterViewModel viewModel =
                new com.sollevo.en.grammar.jetpack.courses.viewmodel.VideoChapterViewModel();
        viewModel.getJsonList();

        viewModel.getVideoChaptersFromJson(ApplicationProvider.getApplicationContext(), "v1");
        // waitFor idles until the LiveData holds a list, then returns v1's two chapters.
        java.util.ArrayList<com.sollevo.en.grammar.jetpack.courses.entity.VChapterJsonEntity> chapters =
                waitFor(() -> viewModel.getJsonList().getValue());
        assertEquals(2, chapters.size());
        assertEquals("http://127.0.0.1/2.html", chapters.get(1).getUrl());

        viewModel.getVideoChaptersFromJson(ApplicationProvider.getApplicationContext(), "v2");
        // An empty chapter array shows a toast and does not replace the list.
        assertEquals("章节数据为空", waitFor(ShadowToast::getTextOfLatestToast));
        // The previous value is kept: still v1's two chapters.
        assertEquals(2, viewModel.getJsonList().getValue().size());
    }


    private String page(String name) throws Exception {
        File page = new File(bmobDir, name);
        Files.write(page.toPath(), ("<html><body>" + name + "</body></html>").getBytes(StandardCharsets.UTF_8));
        // Returns a file URI, which is the exact string the WebView is expected to load.
        return page.toURI().toString();
    }

    /** From the start: the home page's today-update card of the video course opens its chapter page. */
    private VideoChapterPlayJsonActivity videoPage(String one, String two) {
        // The home settings row plus a today-update entry for course v1 marked isUpdate, so the
        // home screen shows exactly one card.
        table("SettParam", CoursesTest.home("", "[]"), "{\"objectId\":\"3SPioBBf\",\"settOne\":\"[{\\\"classType\\\":\\\"video\\\","
                + "\\\"isUpdate\\\":\\\"true\\\",\\\"objectId\\\":\\\"v1\\\",\\\"title\\\":\\\"Grammar videos\\\"}]\"}");
        table("ClassInfoEntity", "{\"objectId\":\"v1\",\"id\":1,\"classTitle\":\"Grammar videos\",\"classType\":\"video\",\"classFree\":true,"
                + "\"isGone\":false,\"chaptersJson\":\"[{\\\"title\\\":\\\"Nouns\\\",\\\"url\\\":\\\"" + one + "\\\"},"
                + "{\\\"title\\\":\\\"Verbs\\\",\\\"url\\\":\\\"" + two + "\\\"}]\"}");
        // Clears the cached repositories and load states so this start reads the tables just
        // written.
        freshSingletons();
        MainTabActivity main = CoursesTest.startHome();
        // Waits for the single today-update card before tapping it.
        RecyclerView today = waitFor(() -> {
            RecyclerView list = main.findViewById(R.id.today_update_recyclerview);
            return list != null && list.getChildCount() == 1 ? list : null;
        });
        // CoursesTest.tap returns the intent the card starts, and open checks that it names the
        // chapter page.
        return open(VideoChapterPlayJsonActivity.class, CoursesTest.tap(today.getChildAt(0)));
    }

    @Test
    public void videoCourseListsItsChaptersAndPlaysTheFirstInTheWebPlayer() throws Exception {
        String one = page("one.html");
        VideoChapterPlayJsonActivity activity = videoPage(one, page("two.html"));

        View root = activity.findViewById(android.R.id.content);
        WebView web = waitFor(() -> findView(activity.findViewById(R.id.video_layout), WebView.class, null));
        // With no saved chapter, the first chapter's page plays.
        assertEquals(one, waitFor(() -> shadowOf(web).getLastLoadedUrl()));
        // Chapter labels carry a two-digit number, so the second row reads "02. Verbs".
        waitFor(() -> CoursesTest.texts(root).contains("02. Verbs") ? true : null);
    }

    @Test
    public void aSavedChapterPastTheEndOfTheListOpensTheFirst() throws Exception {
        String one = page("one.html");
        // A saved chapter index of 5 is past the two chapters, so the page falls back to index 0
        // and plays one.html.
        SharedPreferencesUtil.putInt(ApplicationProvider.getApplicationContext(), "learnedLastTimev1", 5);
        VideoChapterPlayJsonActivity activity = videoPage(one, page("two.html"));

        WebView web = waitFor(() -> findView(activity.findViewById(R.id.video_layout), WebView.class, null));
        assertEquals(one, waitFor(() -> shadowOf(web).getLastLoadedUrl()));
        waitFor(() -> CoursesTest.texts(activity.findViewById(android.R.id.content)).contains("02. Verbs") ? true : null);
    }

    @Test
    public void fullScreenPlaylistMovesToThePickedLessonAndRemembersIt() throws Exception {
        String one = page("one.html");
        String two = page("two.html");
        VideoChapterPlayJsonActivity page = videoPage(one, two);
        // Waits for the chapter list so the full-screen button works on loaded chapters.
        waitFor(() -> CoursesTest.texts(page.findViewById(android.R.id.content)).contains("02. Verbs") ? true : null);

        WebFullVideoChaptersActivity activity = open(WebFullVideoChaptersActivity.class,
                CoursesTest.tap(page.findViewById(R.id.vchapter_full_screen_btn)));
        WebView web = findView(activity.findViewById(R.id.video_layout), WebView.class, null);
        // The full-screen activity starts on the same first chapter.
        assertEquals(one, shadowOf(web).getLastLoadedUrl());

        activity.findViewById(R.id.btn_video_next).performClick();
        // The playlist opens as a PopupWindow, which is taken from the application's shadow as the
        // latest one shown.
        PopupWindow popup = shadowOf((android.app.Application) ApplicationProvider.getApplicationContext()).getLatestPopupWindow();
        RecyclerView list = popup.getContentView().findViewById(R.id.vedio_play_recyclerview);
        waitFor(() -> list.getChildCount() == 2 ? true : null);
        assertTrue(CoursesTest.texts(popup.getContentView()).contains("Verbs"));
        list.getChildAt(1).findViewById(R.id.chapter_item_layout).performClick();

        // Picking row 1 loads its URL in the same WebView and saves index 1 under
        // learnedLastTimev1.
        assertEquals(two, shadowOf(web).getLastLoadedUrl());
        assertEquals(1, SharedPreferencesUtil.getInt(activity, "learnedLastTimev1", -1));
    }
}
