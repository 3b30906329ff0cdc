/*
 * Drives the app update and the ad slots through real screens, with the backend tables written as
 * JSON files into the per-test folder. versionRow writes one SettParam row and loads it until
 * App.app.appVerUpdate is set, and the update dialog then reads from that value; newerVersion adds
 * a local apk and allows installs. The update tests open the dialog from my space, from
 * UpdateAppUtil or at launch, then follow it to the settings or install intent. The ad tests set
 * into_app_number and the user, count requests through TTAdNative.requestsForTest and check that
 * no ad view lands in containerAd.
 */
package com.sollevo.en.grammar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.google.gson.Gson;

import com.sollevo.en.grammar.jetpack.star.entity.ResourceEntity;
import com.sollevo.en.grammar.entity.UserEntity;
import com.sollevo.en.grammar.jetpack.courses.activity.VideoChapterPlayJsonActivity;
import com.sollevo.en.grammar.jetpack.grammar.activity.GraContentActivity;
import com.sollevo.en.grammar.jetpack.main.activity.GraPointActivity;
import com.sollevo.en.grammar.jetpack.main.activity.PhoneticActivity;
import com.sollevo.en.grammar.jetpack.main.activity.ReadDetailActivity;
import com.sollevo.en.grammar.jetpack.myspace.activity.AboutUsActivity;
import com.sollevo.en.grammar.jetpack.myspace.activity.VipActivity;
import com.sollevo.en.grammar.jetpack.star.activity.ResourceDetailActivity;
import com.sollevo.en.grammar.jetpack.myspace.activity.DisclaimerActivity;
import com.sollevo.en.grammar.jetpack.myspace.activity.JubaoActivity;
import com.sollevo.en.grammar.jetpack.myspace.activity.UserLogOffActivity;
import com.sollevo.en.grammar.jetpack.myspace.fragment.MyspaceFragment;
import com.sollevo.en.grammar.jetpack.update.UpdateAppUtil;
import com.sollevo.en.grammar.jetpack.utils.AdVipPolicy;
import com.sollevo.en.grammar.source.ComBusinessUtils;
import com.sollevo.en.grammar.utils.SharedPreferencesUtil;
import com.tonyodev.fetch2.Request;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import download.ValueCallback;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** The app update (check, download, install; run at launch, from my space and about) and the ad slots. */
@RunWith(RobolectricTestRunner.class)
public class UpdateAdsTest extends TestData {

    @Before
    public void backend() {
        App.initBmobIfNeeded(App.app);
    }

    /**
     * Writes the only SettParam row, with versionCode in settThree and apkUrl in settFive, and
     * loads it into App.app.appVerUpdate.
     */
    private void versionRow(String versionCode, String apkUrl) {
        table("SettParam", "{\"objectId\":\"efc83bc6c8\",\"settOne\":\"Grammar\",\"settTwo\":\"2.0\",\"settThree\":\""
                + versionCode + "\",\"settFour\":\"New lessons\",\"settFive\":\"" + apkUrl + "\",\"settEight\":\"false\"}");
        // Reloads the settings so the row just written is read; the null second argument means
        // nothing is called back, hence the wait below.
        ComBusinessUtils.getInstance().loadSettParamsOnly(true, null);
        // waitFor idles the main looper until appVerUpdate is non-null, and fails after 30 s.
        waitFor(() -> App.app.appVerUpdate);
    }

    /** A version 99 row whose apk is a small file of this machine, installs allowed. */
    private File newerVersion() throws Exception {
        // Four bytes are enough here: the test only checks that the file was copied and handed to
        // an install intent.
        File apk = new File(bmobDir, "grammar-2.0.apk");
        Files.write(apk.toPath(), new byte[] {'P', 'K', 3, 4});
        // The tests expect a dialog for version 99 and none for version 1.
        versionRow("99", "file://" + apk.getAbsolutePath());
        // With installs allowed, the submit button leads to the install intent instead of the
        // unknown-sources settings page.
        shadowOf(App.app.getPackageManager()).setCanRequestPackageInstalls(true);
        return apk;
    }

    @Test
    public void newerVersionOpensTheDialogDownloadsTheApkAndStartsItsInstall() throws Exception {
        newerVersion();

        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MyspaceFragment()).commitNow();
        // waitFor returns on its first pass because the supplier is never null, so this is a
        // single idle of the main looper that lets the fragment's posted work run.
        waitFor(() -> true);
        host.findViewById(R.id.my_space_check_ver_view).performClick();
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(update.isShowing());
        assertEquals("New lessons", ((TextView) update.findViewById(R.id.app_update_text)).getText().toString());

        // Submitting downloads the apk to updateApp/updateApp.apk under the external files folder,
        // then starts a view intent through the app's FileProvider authority and dismisses the
        // dialog.
        update.findViewById(R.id.update_submit_btn).performClick();
        Intent install = waitFor(() -> shadowOf(App.app).getNextStartedActivity());
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.sollevo.en.grammar.fileprovider", install.getData().getAuthority());
        File downloaded = new File(App.app.getExternalFilesDir(null), "updateApp/updateApp.apk");
        assertTrue(downloaded.exists());
        assertFalse(update.isShowing());
    }

    @Test
    public void cancellingTheDialogDuringTheDownloadStartsNoInstall() throws Exception {
        File apk = newerVersion();
        UpdateAppUtil.getInstance().checkUpdateVer(Robolectric.buildActivity(AppCompatActivity.class).setup().get());
        Dialog update = updateDialog();
        update.findViewById(R.id.update_submit_btn).performClick();
        update.findViewById(R.id.update_cancel_btn).performClick();

        // The downloader runs one download at a time: once a second one is done, the first has told its listeners.
        File after = new File(bmobDir, "after.apk");
        // Copies the same local apk into a second file, with no callbacks of its own.
        fetch.Fetch.Companion.getDefaultInstance().enqueue(new Request("file://" + apk.getAbsolutePath(), after.getPath()),
                (ValueCallback<Request>) null, null);
        // The ternary returns null until the file exists, so waitFor keeps idling; one more idle
        // then runs any callbacks that the first download posted to the main thread.
        waitFor(() -> after.exists() ? true : null);
        waitFor(() -> true);
        // The apk is still written after the cancel; the assertion below checks that no install
        // intent followed it.
        assertTrue(new File(App.app.getExternalFilesDir(null), "updateApp/updateApp.apk").exists());
        assertNull(shadowOf(App.app).getNextStartedActivity());
    }

    @Test
    public void anUpdateDownloadedBeforeInstallsAreAllowedIsInstalledOnceTheyAre() throws Exception {
        newerVersion();
        // Installs are refused for the first submit only; they are allowed again before the second
        // one.
        shadowOf(App.app.getPackageManager()).setCanRequestPackageInstalls(false);
        UpdateAppUtil.getInstance().checkUpdateVer(Robolectric.buildActivity(AppCompatActivity.class).setup().get());
        Dialog update = updateDialog();
        update.findViewById(R.id.update_submit_btn).performClick();
        Intent settings = waitFor(() -> shadowOf(App.app).getNextStartedActivity());
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.getAction());
        // The dialog stays open, so the user can return from settings and press submit again.
        assertTrue(update.isShowing());

        shadowOf(App.app.getPackageManager()).setCanRequestPackageInstalls(true);
        update.findViewById(R.id.update_submit_btn).performClick();
        Intent install = waitFor(() -> shadowOf(App.app).getNextStartedActivity());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertFalse(update.isShowing());
    }

    @Test
    public void sameOrOlderVersionOpensNothing() {
        versionRow("1", "file:///nothing.apk");
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        UpdateAppUtil.getInstance().checkUpdateVer(activity);
        // Robolectric clears the shown dialogs between tests, so null means this check opened
        // nothing.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void bannerSlotsGetNoAdAndTheScreensStayUsable() {
        // The value 10 passes the launch grace; the next test shows that 1 does not.
        App.app.into_app_number = 10;
        assertTrue(AdVipPolicy.shouldShowBannerAd());
        for (Class<? extends Activity> screen : new Class[] {DisclaimerActivity.class, JubaoActivity.class, UserLogOffActivity.class}) {
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            waitFor(() -> true);
            // No ad view is added to the container, and the title bar click below must not destroy
            // the screen.
            assertEquals(0, ((ViewGroup) activity.findViewById(R.id.containerAd)).getChildCount());
            activity.findViewById(R.id.pub_title_bar).performClick();
            assertFalse(screen.getSimpleName(), activity.isDestroyed());
        }
    }

    @Test
    public void vipUsersAndTheLaunchGraceGetNoAdSlots() {
        // The first block checks the launch grace with no VIP user; the second block keeps 10
        // launches and adds a user with vipType 7.
        App.app.into_app_number = 1;
        assertFalse(AdVipPolicy.shouldShowBannerAd());
        App.app.into_app_number = 10;
        UserEntity vip = new UserEntity();
        vip.setVipType(7);
        App.app.user = vip;
        assertFalse(AdVipPolicy.shouldShowBannerAd());
        View container = Robolectric.buildActivity(JubaoActivity.class).setup().get().findViewById(R.id.containerAd);
        assertEquals(0, ((ViewGroup) container).getChildCount());
    }

    @Test
    public void theUpdateCheckRunsAtLaunchFromMySpaceAndFromAbout() {
        // No loadSettParamsOnly call here: MainTabActivity's own launch check reads this row.
        table("SettParam", "{\"objectId\":\"efc83bc6c8\",\"settThree\":\"99\",\"settFour\":\"New lessons\",\"settFive\":\"file:///nothing.apk\",\"settEight\":\"false\"}");
        // MainTabActivity binds the audio player service, and this gives that bind a binder.
        bindableAudioService();
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        // Closes the launch dialog; the reset empties the shown-dialog list so each later lookup
        // finds only a dialog opened after it.
        updateDialog().findViewById(R.id.update_cancel_btn).performClick();
        ShadowDialog.reset();

        main.binding.mainTabMyspaceBtn.performClick();
        // The my space fragment attaches after the tab click, so its view is looked up until it
        // exists.
        View check = waitFor(() -> main.<View>findViewById(R.id.my_space_check_ver_view));
        check.performClick();
        assertEquals("New lessons", ((TextView) updateDialog().findViewById(R.id.app_update_text)).getText().toString());
        ShadowDialog.reset();

        main.findViewById(R.id.my_space_about_us_view).performClick();
        // open asserts that the intent names AboutUsActivity before it starts the activity.
        Activity about = open(AboutUsActivity.class, shadowOf(main).getNextStartedActivity());
        about.findViewById(R.id.about_version_chip).performClick();
        assertEquals("New lessons", ((TextView) updateDialog().findViewById(R.id.app_update_text)).getText().toString());
    }

    /** The update dialog shown last. */
    private static Dialog updateDialog() {
        // Returns null until a matching dialog shows, so waitFor keeps idling the looper for up to
        // 30 s.
        return waitFor(() -> {
            Dialog found = null;
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                // A later match replaces an earlier one, so the last shown update dialog wins over
                // dialogs that are still open from before.
                if (dialog.isShowing() && dialog.findViewById(R.id.app_update_text) != null) {
                    found = dialog;
                }
            }
            return found;
        });
    }

    @Test
    public void splashAsksForAnAdOnlyAfterTheLaunchGraceAndGoesOnToTheMainScreen() {
        // With the agreement already accepted, the splash goes straight on instead of stopping at
        // the agreement step.
        SharedPreferencesUtil.putBoolean(App.app, "param_user_agreement", true);
        // The launch count is stored for IntoActivity to read; 10 is tried before 1.
        for (int launch : new int[] {10, 1}) {
            SharedPreferencesUtil.putInt(App.app, "into_app_number", launch);
            int before = TTAdNative.requestsForTest();
            IntoActivity into = Robolectric.buildActivity(IntoActivity.class).setup().get();
            Intent next = waitFor(() -> shadowOf(into).getNextStartedActivity());
            assertEquals(MainTabActivity.class.getName(), next.getComponent().getClassName());
            // Launch 10 is above 3 and expects one ad request; launch 1 expects none. Either way
            // MainTabActivity starts next.
            assertEquals("launch " + launch, launch > 3 ? 1 : 0, TTAdNative.requestsForTest() - before);
        }
    }

    /** The grammar topic, grammar point, phonetics and video course screens, each with its banner slot. */
    private List<Activity> bannerScreens() {
        // One free video course row with two chapters, which the video screen opened below reads
        // by its objectId.
        table("ClassInfoEntity", "{\"objectId\":\"v1\",\"id\":1,\"classTitle\":\"Grammar videos\",\"classType\":\"video\",\"classFree\":true,"
                + "\"isGone\":false,\"chaptersJson\":\"[{\\\"title\\\":\\\"Nouns\\\",\\\"url\\\":\\\"file:///one.html\\\"},"
                + "{\\\"title\\\":\\\"Verbs\\\",\\\"url\\\":\\\"file:///two.html\\\"}]\"}");
        List<Activity> screens = new ArrayList<>();
        screens.add(Robolectric.buildActivity(GraContentActivity.class, new Intent(App.app, GraContentActivity.class)
                .putExtra("GraContentActivity_title", "Nouns").putExtra("GraContentActivity_objectId", "topic01")).setup().get());
        screens.add(Robolectric.buildActivity(GraPointActivity.class).setup().get());
        screens.add(Robolectric.buildActivity(PhoneticActivity.class).setup().get());
        screens.add(Robolectric.buildActivity(VideoChapterPlayJsonActivity.class, new Intent(App.app, VideoChapterPlayJsonActivity.class)
                .putExtra("VideoChapterPlayJsonActivity_classinfo_objectId", "v1")).setup().get());
        // One looper idle lets all four screens finish their loading and ask for their banners.
        waitFor(() -> true);
        return screens;
    }

    /** Taps the video course's second chapter three times: a free course's third tap asks for an interstitial. */
    private void tapChaptersThrice(Activity video) {
        // Waits until both chapter rows are laid out, because the taps address the second child.
        RecyclerView chapters = waitFor(() -> {
            RecyclerView list = video.findViewById(R.id.chapter_json_recyclerView);
            return list != null && list.getChildCount() == 2 ? list : null;
        });
        for (int i = 0; i < 3; i++) {
            // Each tap is followed by an idle so the screen counts the tap before the next one.
            chapters.getChildAt(1).findViewById(R.id.chapter_item_layout).performClick();
            waitFor(() -> true);
        }
    }

    @Test
    public void adSlotScreensOpenWithNoAdAndStayUsableWhileAMissingRewardUnlocksNothing() {
        App.app.into_app_number = 10;
        loggedInUser("free");
        int before = TTAdNative.requestsForTest();
        List<Activity> screens = bannerScreens();
        // One banner request per screen: 4.
        assertEquals(4, TTAdNative.requestsForTest() - before);
        tapChaptersThrice(screens.get(3));
        // The third chapter tap adds one interstitial request, giving 5.
        assertEquals(5, TTAdNative.requestsForTest() - before);
        for (Activity screen : screens) {
            ViewGroup container = screen.findViewById(R.id.containerAd);
            // Some screens have no containerAd, so a null container also passes.
            assertTrue(container == null || container.getChildCount() == 0);
            assertFalse(screen.getClass().getSimpleName(), screen.isFinishing());
        }

        // the reward video slots: no ad comes, so a VIP-only link stays locked and leads to the VIP page
        ResourceEntity book = new Gson().fromJson(ReadingTest.book("b2", "readbook", "Paid", true), ResourceEntity.class);
        ResourceEntity resource = new Gson().fromJson(StarTest.resource("r2", "soft", "Paid", true, 0), ResourceEntity.class);
        Activity read = Robolectric.buildActivity(ReadDetailActivity.class,
                new Intent(App.app, ReadDetailActivity.class).putExtra("ReadDetailActivity_entity", book)).setup().get();
        Activity detail = Robolectric.buildActivity(ResourceDetailActivity.class,
                new Intent(App.app, ResourceDetailActivity.class).putExtra("ResourceDetailActivity_entity", resource)).setup().get();
        waitFor(() -> true);
        // The reading page and the resource detail page each add one request, giving 7.
        assertEquals(7, TTAdNative.requestsForTest() - before);
        for (Activity page : new Activity[] {read, detail}) {
            assertEquals(View.VISIBLE, page.findViewById(R.id.baidu_vip_hint_text).getVisibility());
            page.findViewById(R.id.copy_baidu_btn).performClick();
            // With no reward ad given, the VIP-only link stays locked, and pressing it opens
            // VipActivity.
            assertEquals(VipActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void aVipUsersBannerAndInterstitialSlotsAskForNoAd() {
        App.app.into_app_number = 10;
        UserEntity vip = new UserEntity();
        vip.setVipType(7);
        App.app.user = vip;
        int before = TTAdNative.requestsForTest();
        tapChaptersThrice(bannerScreens().get(3));
        // The same four screens and three taps as the free user, but with vipType 7 they make 0
        // requests.
        assertEquals(0, TTAdNative.requestsForTest() - before);
    }
}
