/*
 * Drives the star tab of the main screen and the screens it leads to, against Bmob table files
 * that each test writes with table and reads back with rows, and against the Room database where
 * collected resources go. openMain starts the main activity and waits until the settings have
 * loaded; openStarPage then taps a page of the star tab's tab strip. Clicks that start an activity
 * are checked through the recorded intent, and the test builds that activity from the intent
 * itself to go on. resource builds one ResourceEntity row as JSON; title and page read rows from
 * lists.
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
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import cn.bmob.v3.BmobUser;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.sollevo.en.grammar.jetpack.myspace.activity.RecommendSwitchActivity;
import com.sollevo.en.grammar.jetpack.myspace.activity.VipActivity;
import com.sollevo.en.grammar.jetpack.room.db.EnDataBase;
import com.sollevo.en.grammar.jetpack.star.activity.DownResourceListKActivity;
import com.sollevo.en.grammar.jetpack.star.activity.ResourceDetailActivity;
import com.sollevo.en.grammar.jetpack.star.entity.ResourceEntity;

import io.reactivex.schedulers.Schedulers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** The star tab: its pages, downloadable resources, resource detail, my writings, promotions. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class StarTest extends TestData {

    static MainTabActivity openMain() {
        bindableAudioService();
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        // The condition answers null while App.app.settParams is empty and true once it has rows,
        // so the tests read the tabs only after the settings are in.
        waitFor(() -> App.app.settParams.isEmpty() ? null : true);
        return main;
    }

    /** Taps the star tab, then the star tab's page at the index; answers the star tab's tab strip. */
    static TabLayout openStarPage(MainTabActivity main, int page) {
        // The star tab's button is mainTabVedioBtn.
        main.binding.mainTabVedioBtn.performClick();
        TabLayout tabs = waitFor(() -> main.findViewById(R.id.starTablayout));
        // The tab strip is filled after it is found, so this waits for at least one tab; a page
        // index past the last tab makes getTabAt give null and the click fails.
        waitFor(() -> tabs.getTabCount() > 0 ? true : null);
        tabs.getTabAt(page).view.performClick();
        return tabs;
    }

    static String resource(String id, String classify, String title, boolean vip, int downNum) {
        // Built by joining strings with no escaping, so id, classify and title must not hold
        // quotes or backslashes; resource("r1", "soft", "Editor", false, 4) gives a row with
        // objectId r1, isVip false, isGone false, downNum 4 and the same baiduContent link with
        // its code after the URL.
        return "{\"objectId\":\"" + id + "\",\"classify\":\"" + classify + "\",\"title\":\"" + title + "\",\"isVip\":" + vip
                + ",\"isGone\":false,\"downNum\":" + downNum + ",\"baiduContent\":\"https://pan.baidu.com/s/1res 提取码: k9k9\"}";
    }

    JsonArray rows(String table) throws Exception {
        // Reads back the JSON array that the app's data layer keeps for the table under bmobDir;
        // it throws if the file is missing or does not hold an array.
        File file = new File(bmobDir, table + ".json");
        return JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonArray();
    }

    /**
     * row is a child index among the list's laid-out rows, not an adapter position.
     */
    static String title(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.resource_title_text)).getText().toString();
    }

    @Test
    public void starTabPagesFollowTheRecommendSwitchWithPromotionsLast() {
        table("SettParam", "{\"objectId\":\"73KAnbbA\",\"settOne\":\"3\"}");
        // The rows are given with orderNum 2 before 1, so finding "First" in row 0 shows the list
        // is put in orderNum order.
        table("PopularizeEntity",
                "{\"objectId\":\"p2\",\"orderNum\":2,\"popuClassTitle\":\"Second\",\"popuClassClickUrl\":\"file:///tmp/second.html\"}",
                "{\"objectId\":\"p1\",\"orderNum\":1,\"popuClassTitle\":\"First\",\"popuClassClickUrl\":\"file:///tmp/first.html\"}");
        MainTabActivity main = openMain();
        // Page 3 is the last of the four pages, which holds the promotions list.
        TabLayout tabs = openStarPage(main, 3);
        assertEquals(4, tabs.getTabCount());
        assertEquals("推荐", tabs.getTabAt(3).getText().toString());

        RecyclerView list = waitFor(() -> main.findViewById(R.id.popu_recyclerview));
        waitFor(() -> list.getChildCount() == 2 ? true : null);
        assertEquals("First", ((TextView) list.getChildAt(0).findViewById(R.id.popu_class_title)).getText().toString());
        // The second row's click must carry that row's URL and title as extras to the web page
        // activity.
        list.getChildAt(1).findViewById(R.id.popu_item_layout).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(WebviewLoadActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("file:///tmp/second.html", next.getStringExtra("intent_url"));
        assertEquals("Second", next.getStringExtra("intent_title"));

        main.binding.mainTabMyspaceBtn.performClick();
        waitFor(() -> main.<View>findViewById(R.id.my_space_recommend)).performClick();
        Intent switchIntent = shadowOf(main).getNextStartedActivity();
        assertEquals(RecommendSwitchActivity.class.getName(), switchIntent.getComponent().getClassName());
        // Clicking the switch on the recommend switch screen changes the setting that a new main
        // activity reads.
        Activity switchPage = Robolectric.buildActivity(RecommendSwitchActivity.class, switchIntent).setup().get();
        switchPage.findViewById(R.id.switch_btn).performClick();

        // After the switch a fresh main activity shows one page fewer, three in all, and the
        // writing page is now the last.
        TabLayout after = openStarPage(openMain(), 0);
        assertEquals(3, after.getTabCount());
        assertEquals("写作", after.getTabAt(2).getText().toString());
    }

    @Test
    public void starTabResourcesByClassOpenDetailCountTheDownloadAndCollectIntoRoom() throws Exception {
        // settThree holds the class keys and settFour the labels shown for them, in the same
        // order.
        table("SettParam", "{\"objectId\":\"ZESdvSSn\",\"settThree\":\"all,soft\",\"settFour\":\"全部,软件\"}");
        // Only r1 is of class soft; its downNum starts at 4 so the count after opening it can be
        // checked as 5.
        table("ResourceEntity", resource("r1", "soft", "Editor", false, 4), resource("r2", "video", "Film", false, 0));
        MainTabActivity main = openMain();
        openStarPage(main, 1);
        RecyclerView classes = waitFor(() -> main.findViewById(R.id.resource_class_recycler_view));
        RecyclerView list = main.findViewById(R.id.resource_recycler_view);
        // Under the first class choice both rows show, with three class items in the class list.
        waitFor(() -> list.getChildCount() == 2 && classes.getChildCount() == 3 ? true : null);

        // The page's first word from Room (no favourites) moves the choice back to "all": tap until it holds.
        waitFor(() -> {
            if (list.getChildCount() == 1) {
                return true;
            }
            // Tapping the class item at index 2 again on each poll leaves only the soft row, r1,
            // once the choice holds.
            classes.getChildAt(2).performClick();
            return null;
        });
        assertEquals("Editor", title(list, 0));
        // Opening r1's detail raises its downNum in the table file from 4 to 5; the file is
        // polled, and a read that fails while it is being written counts as not yet.
        list.getChildAt(0).performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(ResourceDetailActivity.class.getName(), detail.getComponent().getClassName());
        waitFor(() -> {
            try {
                return rows("ResourceEntity").get(0).getAsJsonObject().get("downNum").getAsInt() == 5 ? true : null;
            } catch (Exception e) {
                return null;
            }
        });

        ResourceDetailActivity page = Robolectric.buildActivity(ResourceDetailActivity.class, detail).setup().get();
        page.findViewById(R.id.collect_btn).performClick();
        waitFor(() -> {
            try {
                // The query runs on an io thread and blockingGet throws while no row exists for
                // r1, which counts as not yet.
                return EnDataBase.getInstance(App.app).getResourceDownCollectDao().getByObjectId("r1")
                        .subscribeOn(Schedulers.io()).blockingGet();
            } catch (RuntimeException notYet) {
                return null;
            }
        });
        // With r1 collected, the first class item lists exactly one row, r1.
        classes.getChildAt(0).performClick();
        waitFor(() -> list.getChildCount() == 1 ? true : null);
        assertEquals("Editor", title(list, 0));
    }

    @Test
    public void homeGridOpensTheResourceListWithTheClassesAsTabs() {
        // The second row's settTen holds an escaped JSON array with one entry of type
        // down_resource, which gives the home grid its one cell.
        table("SettParam", "{\"objectId\":\"ZESdvSSn\",\"settThree\":\"all,soft\",\"settFour\":\"全部,软件\"}",
                "{\"objectId\":\"mh69KXXe\",\"settTen\":\"[{\\\"title\\\":\\\"资源\\\",\\\"type\\\":\\\"down_resource\\\"}]\"}");
        table("ResourceEntity", resource("r1", "soft", "Editor", false, 4), resource("r2", "video", "Film", false, 0));
        MainTabActivity main = openMain();
        RecyclerView grid = waitFor(() -> main.findViewById(R.id.mainGridRecycleView));
        waitFor(() -> grid.getChildCount() == 1 ? true : null);
        grid.getChildAt(0).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(DownResourceListKActivity.class.getName(), next.getComponent().getClassName());

        DownResourceListKActivity resources = Robolectric.buildActivity(DownResourceListKActivity.class, next).setup().get();
        TabLayout tabs = resources.findViewById(R.id.resourceTabLayout);
        // Two classes in the settings give three tabs here.
        waitFor(() -> tabs.getTabCount() == 3 ? true : null);
        assertEquals("软件", ((TextView) tabs.getTabAt(2).getCustomView().findViewById(R.id.resource_class_text)).getText().toString());
        // ViewPager2's first child is its inner RecyclerView, whose items are the pages; each page
        // holds its own resource list.
        RecyclerView pages = (RecyclerView) ((ViewGroup) resources.findViewById(R.id.resourceViewPager)).getChildAt(0);
        // Page 1, the first class, lists both rows; page 2 lists only r1.
        assertEquals(2, page(pages, 1, 2).getChildCount());
        tabs.getTabAt(2).view.performClick();
        RecyclerView list = page(pages, 2, 1);
        assertEquals("Editor", title(list, 0));
        list.getChildAt(0).performClick();
        assertEquals(ResourceDetailActivity.class.getName(), shadowOf(resources).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void resourceDetailGatesAskForLoginThenVipAndCopyFreeLinks() {
        App.app.into_app_number = 10;
        Intent intent = new Intent(App.app, ResourceDetailActivity.class);
        // The free resource gets a Quark link on top of the baiduContent from resource; the paid
        // one is built with isVip true.
        ResourceEntity free = new Gson().fromJson(resource("r1", "soft", "Free", false, 0), ResourceEntity.class);
        free.setKuakeContent("https://pan.quark.cn/s/1res?pwd=ab12");
        ResourceEntity paid = new Gson().fromJson(resource("r2", "soft", "Paid", true, 0), ResourceEntity.class);

        // Before loggedInUser no user is set, so the copy button shows a dialog with a login
        // button and starts nothing.
        ResourceDetailActivity loggedOut = Robolectric.buildActivity(ResourceDetailActivity.class,
                new Intent(intent).putExtra("ResourceDetailActivity_entity", free)).setup().get();
        loggedOut.findViewById(R.id.copy_baidu_btn).performClick();
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.login_btn));
        assertNull(shadowOf(loggedOut).getNextStartedActivity());

        loggedInUser("saver");
        ResourceDetailActivity page = Robolectric.buildActivity(ResourceDetailActivity.class,
                new Intent(intent).putExtra("ResourceDetailActivity_entity", free)).setup().get();
        page.findViewById(R.id.copy_baidu_btn).performClick();
        ClipboardManager clipboard = (ClipboardManager) App.app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard gets text holding the code k9k9, while the opened link is only the URL
        // part of baiduContent, the text before the space.
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains("k9k9"));
        assertEquals("https://pan.baidu.com/s/1res", shadowOf(page).getNextStartedActivity().getDataString());
        // A Quark link that already carries its code is opened as it is.
        page.findViewById(R.id.copy_kuake_btn).performClick();
        assertEquals("https://pan.quark.cn/s/1res?pwd=ab12", shadowOf(page).getNextStartedActivity().getDataString());

        ResourceDetailActivity vipPage = Robolectric.buildActivity(ResourceDetailActivity.class,
                new Intent(intent).putExtra("ResourceDetailActivity_entity", paid)).setup().get();
        // A VIP resource shows the VIP hint, and its copy button sends the user to VipActivity
        // instead of opening the link.
        assertEquals(View.VISIBLE, vipPage.findViewById(R.id.baidu_vip_hint_text).getVisibility());
        vipPage.findViewById(R.id.copy_baidu_btn).performClick();
        assertEquals(VipActivity.class.getName(), shadowOf(vipPage).getNextStartedActivity().getComponent().getClassName());
    }

    /** The rows of the resource list's page at position, once it shows count of them. */
    private static RecyclerView page(RecyclerView pages, int position, int count) {
        // findViewHolderForAdapterPosition gives null until the page is bound, so this waits until
        // the page exists and shows exactly count rows.
        return waitFor(() -> {
            RecyclerView.ViewHolder shown = pages.findViewHolderForAdapterPosition(position);
            RecyclerView rows = shown == null ? null : shown.itemView.findViewById(R.id.resource_recycler_view);
            return rows != null && rows.getChildCount() == count ? rows : null;
        });
    }

    /**
     * Fails if the dialog has no view with this id or if that view is not an EditText.
     */
    static void type(Dialog dialog, int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
    }

    @Test
    public void writingsArePublishedFromTheStarTabThenCommentedEditedAndDeleted() throws Exception {
        table("SettParam", "{\"objectId\":\"73KAnbbA\",\"settOne\":\"3\"}");
        // A writing by "writer" is seeded while logged in, then the user is logged out in Bmob and
        // in App.app, so the tab starts logged out.
        loggedInUser("writer");
        table("WritingEntity", "{\"objectId\":\"w0\",\"userName\":\"writer\",\"writingTitle\":\"My week\",\"updatedAt\":\"2020-01-01 00:00:00\"}");
        BmobUser.logOut();
        App.app.user = null;
        MainTabActivity main = openMain();
        openStarPage(main, 2);
        View noLogin = waitFor(() -> main.findViewById(R.id.writing_nologin_view));
        waitFor(() -> noLogin.getVisibility() == View.VISIBLE ? true : null);
        main.findViewById(R.id.writeImg).performClick();
        Dialog write = ShadowDialog.getLatestDialog();
        type(write, R.id.writing_title_edit, "My day");
        type(write, R.id.writing_info_edit, "I walked to school.");
        // Submitting while logged out brings up the login dialog instead of publishing, and the
        // write dialog keeps its text.
        write.findViewById(R.id.writing_submit).performClick();
        Dialog login = ShadowDialog.getLatestDialog();
        type(login, R.id.username_edittext, "writer");
        type(login, R.id.password_edittext, "secret1");
        login.findViewById(R.id.check_btn).performClick();
        login.findViewById(R.id.login_btn).performClick();
        RecyclerView list = main.findViewById(R.id.writing_recyclerView);
        // After login the list loads the seeded writing, one row.
        waitFor(() -> list.getChildCount() == 1 ? true : null);
        // The sleep gives background work time to finish before the looper is drained, so the
        // check shows the draft was not published by the login.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, list.getAdapter().getItemCount());

        // Submitting the same dialog again now publishes the draft and closes the dialog.
        write.findViewById(R.id.writing_submit).performClick();
        waitFor(() -> list.getChildCount() == 2 ? true : null);
        assertFalse(write.isShowing());
        // The new writing is the second row of the file but the first row of the list, so the list
        // shows the newest first.
        assertEquals("writer", rows("WritingEntity").get(1).getAsJsonObject().get("userName").getAsString());
        assertEquals("My day", ((TextView) list.getChildAt(0).findViewById(R.id.writing_title_text)).getText().toString());

        list.getChildAt(0).findViewById(R.id.comments_btn).performClick();
        Dialog comment = ShadowDialog.getLatestDialog();
        type(comment, R.id.writing_info_edit, "Nice!");
        // The comment is saved into the writing's comments field in the table file and shown in
        // the row's comment list.
        comment.findViewById(R.id.writing_submit).performClick();
        RecyclerView comments = list.getChildAt(0).findViewById(R.id.item_comments_recycler);
        waitFor(() -> comments.getChildCount() == 1 ? true : null);
        assertTrue(rows("WritingEntity").get(1).getAsJsonObject().get("comments").getAsString().contains("Nice!"));

        list.getChildAt(0).findViewById(R.id.update_btn).performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        type(edit, R.id.writing_title_edit, "My long day");
        edit.findViewById(R.id.update_writing_btn).performClick();
        waitFor(() -> ((TextView) list.getChildAt(0).findViewById(R.id.writing_title_text)).getText().toString().equals("My long day") ? true : null);
        assertEquals("My long day", rows("WritingEntity").get(1).getAsJsonObject().get("writingTitle").getAsString());

        list.getChildAt(0).findViewById(R.id.del_btn).performClick();
        // Delete asks for confirmation in a dialog; after confirming, both the list and the file
        // are back to the seeded writing.
        ShadowDialog.getLatestDialog().findViewById(R.id.pub_submit_text).performClick();
        waitFor(() -> list.getChildCount() == 1 ? true : null);
        assertEquals(1, rows("WritingEntity").size());
    }
}
