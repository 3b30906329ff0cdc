package com.sollevo.en.grammar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.sollevo.en.grammar.entity.UserEntity;
import com.sollevo.en.grammar.jetpack.myspace.activity.DisclaimerActivity;
import com.sollevo.en.grammar.jetpack.myspace.activity.JubaoActivity;
import com.sollevo.en.grammar.jetpack.myspace.activity.UserLogOffActivity;
import com.sollevo.en.grammar.jetpack.myspace.fragment.MyspaceFragment;
import com.sollevo.en.grammar.jetpack.update.UpdateAppUtil;
import com.sollevo.en.grammar.jetpack.utils.AdVipPolicy;
import com.sollevo.en.grammar.source.ComBusinessUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

/** The app update (check, download, install) and the banner ad slots of my area's screens. */
@RunWith(RobolectricTestRunner.class)
public class UpdateAdsTest extends TestData {

    @Before
    public void backend() {
        App.initBmobIfNeeded(App.app);
    }

    private void versionRow(String versionCode, String apkUrl) {
        table("SettParam", "{\"objectId\":\"efc83bc6c8\",\"settOne\":\"Grammar\",\"settTwo\":\"2.0\",\"settThree\":\""
                + versionCode + "\",\"settFour\":\"New lessons\",\"settFive\":\"" + apkUrl + "\",\"settEight\":\"false\"}");
        ComBusinessUtils.getInstance().loadSettParamsOnly(true, null);
        waitFor(() -> App.app.appVerUpdate);
    }

    @Test
    public void newerVersionOpensTheDialogDownloadsTheApkAndStartsItsInstall() throws Exception {
        File apk = new File(bmobDir, "grammar-2.0.apk");
        Files.write(apk.toPath(), new byte[] {'P', 'K', 3, 4});
        versionRow("99", "file://" + apk.getAbsolutePath());
        shadowOf(App.app.getPackageManager()).setCanRequestPackageInstalls(true);

        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MyspaceFragment()).commitNow();
        waitFor(() -> true);
        host.findViewById(R.id.my_space_check_ver_view).performClick();
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(update.isShowing());
        assertEquals("New lessons", ((TextView) update.findViewById(R.id.app_update_text)).getText().toString());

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
    public void sameOrOlderVersionOpensNothing() {
        versionRow("1", "file:///nothing.apk");
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        UpdateAppUtil.getInstance().checkUpdateVer(activity);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void bannerSlotsGetNoAdAndTheScreensStayUsable() {
        App.app.into_app_number = 10;
        assertTrue(AdVipPolicy.shouldShowBannerAd());
        for (Class<? extends Activity> screen : new Class[] {DisclaimerActivity.class, JubaoActivity.class, UserLogOffActivity.class}) {
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            waitFor(() -> true);
            assertEquals(0, ((ViewGroup) activity.findViewById(R.id.containerAd)).getChildCount());
            activity.findViewById(R.id.pub_title_bar).performClick();
            assertFalse(screen.getSimpleName(), activity.isDestroyed());
        }
    }

    @Test
    public void vipUsersAndTheLaunchGraceGetNoAdSlots() {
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
}
