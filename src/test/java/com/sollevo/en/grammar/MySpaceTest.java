/*
 * Drives the main screen's my-space tab under Robolectric and checks its actions end to end
 * against a local backend whose tables are JSON files under bmobDir. It covers sign-up and login,
 * adopting a device-bound VIP account at startup, VIP payment, account deletion, reports, avatar
 * upload, cache clearing, password change, info pages, customer service and sharing. Tests seed
 * tables with table(...), open the tab with openMySpace(), click views by id, and poll
 * asynchronous results with waitFor. The lambdas passed to waitFor answer null until the awaited
 * state holds. Backend effects are read back from the table files through rows(), and the
 * logged-in user is shared through App.app.user.
 */
package com.sollevo.en.grammar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bmob.v3.BmobUser;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.LogInListener;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sollevo.en.grammar.entity.UserEntity;
import com.sollevo.en.grammar.jetpack.myspace.activity.AboutUsActivity;
import com.sollevo.en.grammar.jetpack.myspace.activity.BeianActivity;
import com.sollevo.en.grammar.jetpack.myspace.activity.DisclaimerActivity;
import com.sollevo.en.grammar.jetpack.myspace.activity.JubaoActivity;
import com.sollevo.en.grammar.jetpack.myspace.activity.UserIconUpdateActivity;
import com.sollevo.en.grammar.jetpack.myspace.activity.UserLogOffActivity;
import com.sollevo.en.grammar.jetpack.myspace.activity.VipActivity;
import com.sollevo.en.grammar.jetpack.update.UpdateAppDialog;
import com.sollevo.en.grammar.utils.BaseUtils;
import com.sollevo.en.grammar.utils.DeviceIdUtil;
import com.sollevo.en.grammar.utils.SharedPreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyPairGenerator;
import java.time.Duration;

/** My space: account, password, log-off, VIP purchase, report, cache, info pages, customer service, share. */
@RunWith(RobolectricTestRunner.class)
public class MySpaceTest extends TestData {
    /**
     * Set by openMySpace; tests read the intents it starts through shadowOf(main) and feed
     * activity results back into it.
     */
    private MainTabActivity main;

    /**
     * Runs before each test, ahead of any activity build or sign-up that reaches the backend.
     */
    @Before
    public void backend() {
        App.initBmobIfNeeded(App.app);
    }

    /** The app's main screen, switched to the my-space tab (MyspaceFragment). */
    private View openMySpace() {
        // The same step comes before every MainTabActivity build in these tests.
        bindableAudioService();
        main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        // The my-space views exist only after this tab switch, hence the wait on the next line.
        main.binding.mainTabMyspaceBtn.performClick();
        // The logged-out layout is awaited whether or not a user is logged in, since it is in the
        // tree either way. The root view is returned so later lookups reach every view of the tab.
        return waitFor(() -> main.<View>findViewById(R.id.user_nologin_layout)).getRootView();
    }

    /** The grammar outline and one outline's three topics, as course files the NewVoiceCourses table names. */
    private void grammarCourse() throws Exception {
        // Two course files: an outline with one row, and that row's list of three topics.
        File outline = new File(bmobDir, "outline.csv");
        File topics = new File(bmobDir, "know01.csv");
        // The outline row's graKnowledgeObjectId, know01, is the objectId of the second
        // NewVoiceCourses row below, whose file is the topic list. Both files are encoded as GBK,
        // not UTF-8.
        Files.write(outline.toPath(), ("graOutlineTitle,graKnowledgePoint,graKnowledgeFileUrl,graKnowledgeObjectId,order\n"
                + "名词,可数与不可数,,know01,1\n").getBytes("GBK"));
        Files.write(topics.toPath(), ("graOutlineTitle,graKnowledgePoint,graContentVideoUrl,graQuestionObjectId,graKnowledgeObjectId,order\n"
                + "可数名词,复数,,,topic01,1\n不可数名词,量词,,,topic02,2\n专有名词,大写,,,topic03,3\n").getBytes("GBK"));
        // Each row points at its local file by file: URI with fileVer 1; the outline row uses a
        // fixed objectId and the topic row uses know01.
        table("NewVoiceCourses",
                "{\"objectId\":\"23df935427\",\"fileVer\":1,\"VoiceCourseFile\":{\"filename\":\"f\",\"url\":\"" + outline.toURI() + "\"}}",
                "{\"objectId\":\"know01\",\"fileVer\":1,\"VoiceCourseFile\":{\"filename\":\"f\",\"url\":\"" + topics.toURI() + "\"}}");
    }

    /**
     * The field is looked up among the given dialog's own views, so the id resolves against
     * whichever dialog is passed, not the activity.
     */
    private static void type(Dialog dialog, int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
    }

    /**
     * The login result arrives asynchronously, so callers then wait on App.app.user or on a toast.
     */
    private void login(Dialog loginDialog, String name, String password) {
        type(loginDialog, R.id.username_edittext, name);
        type(loginDialog, R.id.password_edittext, password);
        loginDialog.findViewById(R.id.login_btn).performClick();
    }

    /**
     * Answers the JSON array stored in bmobDir/<table>.json. A table never written yields an empty
     * array, so its size() is 0 instead of an exception.
     */
    private JsonArray rows(String table) throws Exception {
        File file = new File(bmobDir, table + ".json");
        return file.exists() ? JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonArray() : new JsonArray();
    }

    /** A user signed up and logged in through the backend, as App.app.user. */
    private UserEntity loggedInUser(String name, String password) {
        // Used to start a test already logged in, without going through the dialogs.
        UserEntity user = new UserEntity();
        user.setUsername(name);
        user.setPassword(password);
        // The listener ignores the outcome; success is detected instead by the SDK reporting a
        // current user, which the next line polls for.
        user.signUp(new cn.bmob.v3.listener.SaveListener<UserEntity>() {
            @Override
            public void done(UserEntity saved, cn.bmob.v3.exception.BmobException e) {
            }
        });
        waitFor(() -> BmobUser.getCurrentUser(UserEntity.class));
        // Publishing the user here lets screens opened afterwards start in the logged-in state.
        App.app.user = BmobUser.getCurrentUser(UserEntity.class);
        return App.app.user;
    }

    @Test
    public void newUserRegistersLogsOutAndLogsInOnlyWithTheRightPassword() throws Exception {
        View mySpace = openMySpace();
        mySpace.findViewById(R.id.user_nologin_layout).performClick();
        // The login dialog's register button brings up the registration dialog, which then becomes
        // the latest dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.register_btn).performClick();
        Dialog register = ShadowDialog.getLatestDialog();
        type(register, R.id.username_edittext, "lily");
        type(register, R.id.password_edittext, "secret1");
        type(register, R.id.password_re_edittext, "secret1");
        // The check box is ticked before submitting, as it is again before logging in later.
        register.findViewById(R.id.check_btn).performClick();
        register.findViewById(R.id.register_btn).performClick();

        UserEntity user = waitFor(() -> App.app.user);
        assertEquals("lily", user.getUsername());
        // The new _User row carries this device's id as userKey and vipType 0, the fields the
        // startup sync test matches on.
        JsonObject row = rows("_User").get(0).getAsJsonObject();
        assertEquals(DeviceIdUtil.getDeviceId(App.app), row.get("userKey").getAsString());
        assertEquals(0, row.get("vipType").getAsInt());

        // Logging out must clear both the app's user and the SDK session.
        mySpace.findViewById(R.id.logout_btn).performClick();
        assertNull(App.app.user);
        assertFalse(BmobUser.isLogin());

        mySpace.findViewById(R.id.user_nologin_layout).performClick();
        Dialog loginDialog = ShadowDialog.getLatestDialog();
        loginDialog.findViewById(R.id.check_btn).performClick();
        // Resetting toasts first makes the wait below end only on a toast shown for this failed
        // attempt.
        ShadowToast.reset();
        login(loginDialog, "lily", "wrong-password");
        waitFor(() -> ShadowToast.getLatestToast());
        assertNull(App.app.user);
        // A wrong password leaves no user and keeps the dialog open for another try.
        assertTrue(loginDialog.isShowing());

        login(loginDialog, "lily", "secret1");
        assertEquals("lily", waitFor(() -> App.app.user).getUsername());
        // A successful login also stores the password in preferences under
        // param_user_password_key.
        assertEquals("secret1", SharedPreferencesUtil.getString(App.app, "param_user_password_key", null));
    }

    @Test
    public void startupSyncAdoptsTheVipAccountBoundToThisDeviceOnly() {
        String device = DeviceIdUtil.getDeviceId(App.app);
        // Three accounts: a free one and a VIP one (vipType 7) on this device, and a VIP one on
        // another device. Only the VIP account on this device should be adopted.
        table("_User", "{\"objectId\":\"u1\",\"username\":\"free\",\"userKey\":\"" + device + "\",\"vipType\":0}",
                "{\"objectId\":\"u2\",\"username\":\"vip\",\"userKey\":\"" + device + "\",\"vipType\":7}",
                "{\"objectId\":\"u3\",\"username\":\"other\",\"userKey\":\"elsewhere\",\"vipType\":7}");
        View mySpace = openMySpace();
        assertEquals("vip", waitFor(() -> App.app.user).getUsername());
        TextView name = mySpace.findViewById(R.id.username_text);
        // The name text fills in asynchronously; the lambda answers null until it reads vip.
        waitFor(() -> "vip".contentEquals(name.getText()) ? true : null);
    }

    @Test
    public void vipPurchaseAnswersUnpaidUntilTheTestPaysThenSetsVipType7() throws Exception {
        loggedInUser("buyer", "secret1");
        // A fresh 2048-bit RSA private key, encoded by the JDK and then Base64-encoded without
        // line breaks, is placed in a SettParam row below.
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        String key = Base64.encodeToString(generator.generateKeyPair().getPrivate().getEncoded(), Base64.NO_WRAP);
        // half splits the key so a four-character marker can sit in its middle; the same marker
        // appears inside that row's settTwo.
        int half = key.length() / 2;
        grammarCourse();
        // Settings rows read by the app: the row with a VIP title, feature list and button texts
        // feeds the VIP page, and the last row carries the key.
        table("SettParam",
                "{\"objectId\":\"efc83bc6c8\",\"settThree\":\"1\",\"settSeven\":\"true\"}",
                "{\"objectId\":\"73KAnbbA\",\"settThree\":\"1\"}",
                "{\"objectId\":\"c1lnTFFT\",\"settOne\":\"VIP\",\"settTwo\":\"No ads|All courses\",\"settSix\":\"98\",\"settSeven\":\"Open VIP\",\"settNine\":\"Contact us\"}",
                "{\"objectId\":\"sXKyUUUj\",\"settOne\":\"" + key.substring(0, half) + "0099" + key.substring(half)
                        + "\",\"settTwo\":\"2021000" + "0099" + "123\",\"settThree\":\"http://127.0.0.1/notify\"}");
        SharedPreferencesUtil.putInt(App.app, "reading_knowledge_num_topic03", 1); // its one free read is used

        // the grammar tab's third topic is refused to a free user, who is led to the VIP page
        openMySpace();
        // Despite its name, this button opens the grammar tab, whose outline comes from
        // grammarCourse's files.
        main.binding.mainTabMusicBtn.performClick();
        RecyclerView outline = waitFor(() -> main.<RecyclerView>findViewById(R.id.grammar_recyclerview));
        waitFor(() -> outline.getChildCount() > 0 ? true : null);
        // Expanding the first outline row loads its topics into a nested list; the wait needs more
        // than two rows so the third can be clicked.
        outline.getChildAt(0).findViewById(R.id.gra_outline_layout).performClick();
        RecyclerView knowledge = waitFor(() -> {
            RecyclerView list = outline.getChildAt(0).findViewById(R.id.grammar_knowledges_recyclerview);
            return list.getChildCount() > 2 ? list : null;
        });
        // The third topic's one free read is used up, so for a user with vipType 0 this click
        // leads to VipActivity instead of the topic.
        knowledge.getChildAt(2).findViewById(R.id.click_knowledge_content).performClick();
        // Runs main-looper work due within 500 ms so the activity start is recorded before it is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Intent toVip = shadowOf(main).getNextStartedActivity();
        assertEquals(VipActivity.class.getName(), toVip.getComponent().getClassName());

        // The VIP page is built from the very intent the grammar tab started.
        ActivityController<VipActivity> vip = Robolectric.buildActivity(VipActivity.class, toVip).setup();
        vip.get().findViewById(R.id.vip_open_layout).performClick();
        // Before payNextOrderForTest, paying ends in a failure toast, and vipType stays 0 in both
        // the stored row and the in-memory user.
        assertEquals("支付失败", waitFor(() -> ShadowToast.getTextOfLatestToast()));
        assertEquals(0, rows("_User").get(0).getAsJsonObject().get("vipType").getAsInt());
        assertEquals(0, App.app.user.getVipType());

        // After this call the next order succeeds. The second click then finishes the page with
        // RESULT_OK and writes vipType 7 to the user and the row.
        PayTask.payNextOrderForTest();
        vip.get().findViewById(R.id.vip_open_layout).performClick();
        waitFor(() -> vip.get().isFinishing() ? true : null);
        assertEquals(Activity.RESULT_OK, shadowOf(vip.get()).getResultCode());
        assertEquals(7, App.app.user.getVipType());
        assertEquals(7, rows("_User").get(0).getAsJsonObject().get("vipType").getAsInt());
    }

    @Test
    public void logOffDeletesTheUserOnlyWithItsPassword() throws Exception {
        loggedInUser("leaver", "secret1");
        View mySpace = openMySpace();
        mySpace.findViewById(R.id.my_space_logoff_view).performClick();
        // The log-off page is built from the intent my space started, so that its result can be
        // fed back to main at the end.
        Intent open = shadowOf(main).getNextStartedActivity();
        ActivityController<UserLogOffActivity> page = Robolectric.buildActivity(UserLogOffActivity.class, open).setup();
        UserLogOffActivity activity = page.get();
        ((EditText) activity.findViewById(R.id.editTextTextPersonName)).setText("leaver");
        ((EditText) activity.findViewById(R.id.editTextTextPersonName2)).setText("wrong-password");
        // The first field takes the username and the second the password. A wrong password leaves
        // the _User row in place and the page open.
        activity.findViewById(R.id.button).performClick();
        waitFor(() -> ShadowToast.getLatestToast());
        assertEquals(1, rows("_User").size());
        assertFalse(activity.isFinishing());

        ((EditText) activity.findViewById(R.id.editTextTextPersonName2)).setText("secret1");
        activity.findViewById(R.id.button).performClick();
        // With the right password the _User row is deleted and App.app.user cleared before the
        // page finishes.
        waitFor(() -> activity.isFinishing() ? true : null);
        assertEquals(0, rows("_User").size());
        assertNull(App.app.user);
        // back on my space, the logged-out face shows
        shadowOf(main).receiveResult(open, Activity.RESULT_OK, shadowOf(activity).getResultIntent());
        // The wait passes once the logged-out layout turns visible after main receives the page's
        // result.
        waitFor(() -> mySpace.findViewById(R.id.user_nologin_layout).getVisibility() == View.VISIBLE ? true : null);
    }

    @Test
    public void reportLandsInAddClassQue() throws Exception {
        View mySpace = openMySpace();
        mySpace.findViewById(R.id.my_space_jubao_view).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        JubaoActivity jubao = Robolectric.buildActivity(JubaoActivity.class, next).setup().get();
        // A report type is picked before the text is entered and submitted.
        jubao.findViewById(R.id.jubao_type_functional_bug).performClick();
        ((EditText) jubao.findViewById(R.id.add_class_text)).setText("The audio stops");
        jubao.findViewById(R.id.add_class_submit_btn).performClick();
        waitFor(() -> jubao.isFinishing() ? true : null);
        // The text is saved as addClassInfo in the first AddClassQue row. If nothing was saved,
        // rows() answers an empty array and get(0) throws.
        assertEquals("The audio stops", rows("AddClassQue").get(0).getAsJsonObject().get("addClassInfo").getAsString());
    }

    /**
     * Native graphics mode gives real pixels to Bitmap compress and decode, which the width and
     * squareness checks below depend on.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void avatarIsPickedCompressedUploadedAndNamedInTheUserRow() throws Exception {
        loggedInUser("painter", "secret1");
        File picture = new File(bmobDir, "picked.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A 600×400 JPEG, wider than tall, so the page has to square it.
            Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        View mySpace = openMySpace();
        mySpace.findViewById(R.id.user_logined_layout).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        UserIconUpdateActivity page = Robolectric.buildActivity(UserIconUpdateActivity.class, open).setup().get();

        // the picker answers with the test's picture; no crop app here, so the page squares it itself
        page.findViewById(R.id.photo).performClick();
        // The pick is started for a result; the test plays the picker by sending back the file's
        // Uri.
        Intent pick = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(page).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        ImageView preview = page.findViewById(R.id.user_icon_img);
        // The wait holds until the preview shows a BitmapDrawable exactly 800 pixels wide.
        waitFor(() -> preview.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) preview.getDrawable()).getBitmap().getWidth() == 800 ? true : null);

        // a crop app comes; picking again and cancelling its crop keeps the square picked first
        ComponentName cropApp = new ComponentName("com.example.crop", "com.example.crop.Crop");
        shadowOf(App.app.getPackageManager()).addActivityIfNotPresent(cropApp);
        IntentFilter crops = new IntentFilter("com.android.camera.action.CROP");
        crops.addCategory(Intent.CATEGORY_DEFAULT);
        crops.addDataType("image/*");
        shadowOf(App.app.getPackageManager()).addIntentFilterForActivity(cropApp, crops);
        page.findViewById(R.id.photo).performClick();
        pick = shadowOf(page).getNextStartedActivityForResult().intent;
        shadowOf(page).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        Intent crop = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // The crop answers cancelled with no data.
        shadowOf(page).receiveResult(crop, Activity.RESULT_CANCELED, null);

        // Saving uploads the image; its URL in the user row is a file: URI directly under
        // bmobDir/files.
        page.findViewById(R.id.user_icon_save_text).performClick();
        waitFor(() -> page.isFinishing() ? true : null);
        String url = rows("_User").get(0).getAsJsonObject().get("userIconUrl").getAsString();
        File uploaded = new File(new java.net.URI(url));
        assertEquals(new File(bmobDir, "files"), uploaded.getParentFile());
        Bitmap stored = BitmapFactory.decodeFile(uploaded.getPath());
        // The stored picture is square and at most 400 pixels wide, so the 800-wide preview was
        // scaled down before upload.
        assertTrue(stored.getWidth() <= 400 && stored.getWidth() == stored.getHeight());
        // The in-memory user holds the same URL as the row.
        assertEquals(url, App.app.user.getUserIconUrl());

        // Handing the page's result code to main leads my space to show the avatar, awaited below
        // as a BitmapDrawable.
        shadowOf(main).receiveResult(open, shadowOf(page).getResultCode(), null);
        ImageView icon = mySpace.findViewById(R.id.user_icon_img);
        waitFor(() -> icon.getDrawable() instanceof BitmapDrawable ? true : null);
    }

    @Test
    public void clearingTheCacheEmptiesTheCacheFolders() throws Exception {
        // One file in a subfolder of the internal cache and one in the external cache, so both
        // roots and a nested folder are covered.
        File cached = new File(App.app.getCacheDir(), "glide/a.bin");
        cached.getParentFile().mkdirs();
        Files.write(cached.toPath(), new byte[] {1, 2, 3});
        File external = new File(App.app.getExternalCacheDir(), "b.bin");
        Files.write(external.toPath(), new byte[] {4});

        View mySpace = openMySpace();
        mySpace.findViewById(R.id.my_space_clear_cache_view).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertNotNull(confirm);
        ShadowToast.reset();
        // Confirming starts the clearing. Its end shows dialog_del_all_end_text as a toast,
        // awaited after the reset so that an older toast cannot match.
        confirm.findViewById(R.id.pub_submit_text).performClick();
        String done = App.app.getString(R.string.dialog_del_all_end_text);
        waitFor(() -> done.equals(ShadowToast.getTextOfLatestToast()) ? true : null);
        // The internal cache folder itself remains but is empty, subfolder included, and the
        // external file is gone.
        assertEquals(0, App.app.getCacheDir().listFiles().length);
        assertFalse(external.exists());
    }

    @Test
    public void changedPasswordLogsInAgainAndTheOldOneIsRefused() {
        loggedInUser("walker", "secret1");
        View mySpace = openMySpace();
        mySpace.findViewById(R.id.my_space_update_pwd).performClick();
        Dialog change = ShadowDialog.getLatestDialog();
        type(change, R.id.pwd_original_edittext, "secret1");
        type(change, R.id.password_edittext, "newpass1");
        type(change, R.id.password_re_edittext, "newpass1");
        // The old password, then the new one twice. Success shows an AlertDialog with the
        // update_pwd_success message.
        change.findViewById(R.id.update_submit_btn).performClick();
        AlertDialog result = waitFor(() -> ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(App.app.getString(R.string.update_pwd_success), shadowOf(result).getMessage().toString());
        // After this confirmation the new password replaces the stored one in preferences, with
        // the same user still in App.app.user.
        result.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> "newpass1".equals(SharedPreferencesUtil.getString(App.app, "param_user_password_key", null)) ? true : null);
        assertEquals("walker", App.app.user.getUsername());

        // A one-element array lets the anonymous listener hand its exception out to the polling
        // lambda.
        BmobException[] old = {null};
        BmobUser.loginByAccount("walker", "secret1", new LogInListener<UserEntity>() {
            @Override
            public void done(UserEntity user, BmobException e) {
                old[0] = e;
            }
        });
        // Logging in with the old password must end with a non-null exception.
        assertNotNull(waitFor(() -> old[0]));
    }

    @Test
    public void infoPagesOpenFromMySpace() {
        // Two settings rows: one holds the tutorial page address, the other the disclaimer's title
        // and text.
        table("SettParam", "{\"objectId\":\"6Cy0B99n\",\"settThree\":\"file:///tutorial.html\"}",
                "{\"objectId\":\"uLop3339\",\"settOne\":\"Disclaimer\",\"settTwo\":\"Use at your own risk\"}");
        View mySpace = openMySpace();
        // Waits until the app's settings cache holds the tutorial row, so the tap below finds its
        // address.
        waitFor(() -> com.sollevo.en.grammar.source.ComBusinessUtils.getInstance().getSettParam("6Cy0B99n"));

        // Each my-space row shows its label in line_btn_text.
        assertEquals(main.getString(R.string.about_us), ((TextView) mySpace.findViewById(R.id.my_space_about_us_view).findViewById(R.id.line_btn_text)).getText().toString());
        // the usage tutorial opens its configured page
        mySpace.findViewById(R.id.my_space_usage_tutorial).performClick();
        Intent tutorial = shadowOf(main).getNextStartedActivity();
        assertEquals(WebviewLoadActivity.class.getName(), tutorial.getComponent().getClassName());
        // The configured address reaches the web page through the intent_url extra.
        assertEquals("file:///tutorial.html", tutorial.getStringExtra("intent_url"));
        // The web page must set up with that extra without failing.
        Robolectric.buildActivity(WebviewLoadActivity.class, tutorial).setup();

        // the disclaimer shows its configured text
        mySpace.findViewById(R.id.my_space_disclaimer_view).performClick();
        DisclaimerActivity disclaimer = open(DisclaimerActivity.class, shadowOf(main).getNextStartedActivity());
        assertEquals("Use at your own risk", ((TextView) disclaimer.findViewById(R.id.disclaimer_contents_text)).getText().toString());

        // the ICP filing page links to the filing query
        mySpace.findViewById(R.id.my_space_beian_view).performClick();
        BeianActivity beian = open(BeianActivity.class, shadowOf(main).getNextStartedActivity());
        ((View) findView(beian.getWindow().getDecorView(), TextView.class, beian.getString(R.string.beian_query_action)).getParent()).performClick();
        assertEquals("https://beian.miit.gov.cn", shadowOf(beian).getNextStartedActivity().getStringExtra("intent_url"));

        // about shows the version and links to the filing query, the agreement and the privacy policy
        mySpace.findViewById(R.id.my_space_about_us_view).performClick();
        AboutUsActivity about = open(AboutUsActivity.class, shadowOf(main).getNextStartedActivity());
        // The version reads V followed by the app's version name; it is awaited in case it fills
        // in later.
        assertEquals("V" + BaseUtils.getCurrentVersionName(App.app),
                waitFor(() -> ((TextView) about.findViewById(R.id.about_version_text)).getText().toString()));
        about.findViewById(R.id.about_beian_text).performClick();
        assertEquals("https://beian.miit.gov.cn", shadowOf(about).getNextStartedActivity().getStringExtra("intent_url"));
        // Both the agreement link and the privacy link open the web page with an address on the
        // same configured site.
        for (int link : new int[] {R.string.user_agreement_agree3, R.string.user_agreement_agree5}) {
            ((View) findView(about.getWindow().getDecorView(), TextView.class, about.getString(link)).getParent()).performClick();
            Intent page = shadowOf(about).getNextStartedActivity();
            assertEquals(WebviewLoadActivity.class.getName(), page.getComponent().getClassName());
            assertTrue(page.getStringExtra("intent_url").startsWith("http://www.company.example/"));
        }
        ShadowToast.reset();
        // No update setting is seeded here, so the version chip answers with the
        // already-up-to-date toast.
        about.findViewById(R.id.about_version_chip).performClick();
        assertEquals("已经是最新版本啦", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aVersionSettingThatIsNotANumberOffersNoUpdate() {
        // The version setting 1.2.0 has dots, so it is not a plain number.
        table("SettParam", "{\"objectId\":\"efc83bc6c8\",\"settThree\":\"1.2.0\"}");
        View mySpace = openMySpace();
        // Waits until the app has set appVerUpdate, so the chip below acts on a finished version
        // check.
        waitFor(() -> App.app.appVerUpdate);

        mySpace.findViewById(R.id.my_space_about_us_view).performClick();
        AboutUsActivity about = open(AboutUsActivity.class, shadowOf(main).getNextStartedActivity());
        ShadowToast.reset();
        about.findViewById(R.id.about_version_chip).performClick();
        assertEquals("已经是最新版本啦", ShadowToast.getTextOfLatestToast());
        // No UpdateAppDialog was shown at any point.
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof UpdateAppDialog));
    }

    @Test
    public void customerServiceCopiesItsContactsAndShareSendsTheConfiguredText() {
        // The service row holds two contacts, settThree and settFour; the second row's settSix is
        // the share text.
        table("SettParam", "{\"objectId\":\"iL5V888U\",\"settOne\":\"Service\",\"settTwo\":\"Ask us\",\"settThree\":\"12345\",\"settFour\":\"wx-help\"}",
                "{\"objectId\":\"efc83bc6c8\",\"settThree\":\"1\",\"settSix\":\"Try this grammar app\"}");
        View mySpace = openMySpace();
        waitFor(() -> com.sollevo.en.grammar.source.ComBusinessUtils.getInstance().getSettParam("iL5V888U"));
        ClipboardManager clipboard = (ClipboardManager) App.app.getSystemService(Context.CLIPBOARD_SERVICE);

        mySpace.findViewById(R.id.my_space_kefu_view).performClick();
        // Confirming the service dialog copies settThree; cancelling it, below, copies settFour.
        ShadowDialog.getLatestDialog().findViewById(R.id.pub_submit_text).performClick();
        assertEquals("12345", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        mySpace.findViewById(R.id.my_space_kefu_view).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.pub_cancel_text).performClick();
        assertEquals("wx-help", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Sharing is attempted only after the version check has set appVerUpdate.
        waitFor(() -> App.app.appVerUpdate);
        mySpace.findViewById(R.id.my_space_share_view).performClick();
        // Share starts a chooser wrapping a send intent whose EXTRA_TEXT is the configured text.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Try this grammar app", share.getStringExtra(Intent.EXTRA_TEXT));
    }
}
