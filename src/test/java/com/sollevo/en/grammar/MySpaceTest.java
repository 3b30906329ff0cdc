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
import android.util.Base64;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import cn.bmob.v3.BmobUser;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sollevo.en.grammar.entity.UserEntity;
import com.sollevo.en.grammar.jetpack.myspace.activity.JubaoActivity;
import com.sollevo.en.grammar.jetpack.myspace.activity.UserLogOffActivity;
import com.sollevo.en.grammar.jetpack.myspace.activity.VipActivity;
import com.sollevo.en.grammar.jetpack.myspace.fragment.MyspaceFragment;
import com.sollevo.en.grammar.source.ComBusinessUtils;
import com.sollevo.en.grammar.utils.DeviceIdUtil;
import com.sollevo.en.grammar.utils.SharedPreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyPairGenerator;

/** My space: account, log-off, VIP purchase, report, cache. */
@RunWith(RobolectricTestRunner.class)
public class MySpaceTest extends TestData {

    @Before
    public void backend() {
        App.initBmobIfNeeded(App.app);
    }

    /** The my-space tab, hosted as MainTabActivity hosts it. */
    private View openMySpace() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MyspaceFragment()).commitNow();
        waitFor(() -> true);
        return host.findViewById(R.id.user_nologin_layout).getRootView();
    }

    private static void type(Dialog dialog, int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
    }

    private void login(Dialog loginDialog, String name, String password) {
        type(loginDialog, R.id.username_edittext, name);
        type(loginDialog, R.id.password_edittext, password);
        loginDialog.findViewById(R.id.login_btn).performClick();
    }

    private JsonArray rows(String table) throws Exception {
        File file = new File(bmobDir, table + ".json");
        return file.exists() ? JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonArray() : new JsonArray();
    }

    /** A user signed up and logged in through the backend, as App.app.user. */
    private UserEntity loggedInUser(String name, String password) {
        UserEntity user = new UserEntity();
        user.setUsername(name);
        user.setPassword(password);
        user.signUp(new cn.bmob.v3.listener.SaveListener<UserEntity>() {
            @Override
            public void done(UserEntity saved, cn.bmob.v3.exception.BmobException e) {
            }
        });
        waitFor(() -> BmobUser.getCurrentUser(UserEntity.class));
        App.app.user = BmobUser.getCurrentUser(UserEntity.class);
        return App.app.user;
    }

    @Test
    public void newUserRegistersLogsOutAndLogsInOnlyWithTheRightPassword() throws Exception {
        View mySpace = openMySpace();
        mySpace.findViewById(R.id.user_nologin_layout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.register_btn).performClick();
        Dialog register = ShadowDialog.getLatestDialog();
        type(register, R.id.username_edittext, "lily");
        type(register, R.id.password_edittext, "secret1");
        type(register, R.id.password_re_edittext, "secret1");
        register.findViewById(R.id.check_btn).performClick();
        register.findViewById(R.id.register_btn).performClick();

        UserEntity user = waitFor(() -> App.app.user);
        assertEquals("lily", user.getUsername());
        JsonObject row = rows("_User").get(0).getAsJsonObject();
        assertEquals(DeviceIdUtil.getDeviceId(App.app), row.get("userKey").getAsString());
        assertEquals(0, row.get("vipType").getAsInt());

        mySpace.findViewById(R.id.logout_btn).performClick();
        assertNull(App.app.user);
        assertFalse(BmobUser.isLogin());

        mySpace.findViewById(R.id.user_nologin_layout).performClick();
        Dialog loginDialog = ShadowDialog.getLatestDialog();
        loginDialog.findViewById(R.id.check_btn).performClick();
        ShadowToast.reset();
        login(loginDialog, "lily", "wrong-password");
        waitFor(() -> ShadowToast.getLatestToast());
        assertNull(App.app.user);
        assertTrue(loginDialog.isShowing());

        login(loginDialog, "lily", "secret1");
        assertEquals("lily", waitFor(() -> App.app.user).getUsername());
        assertEquals("secret1", SharedPreferencesUtil.getString(App.app, "param_user_password_key", null));
    }

    @Test
    public void startupSyncAdoptsTheVipAccountBoundToThisDeviceOnly() {
        String device = DeviceIdUtil.getDeviceId(App.app);
        table("_User", "{\"objectId\":\"u1\",\"username\":\"free\",\"userKey\":\"" + device + "\",\"vipType\":0}",
                "{\"objectId\":\"u2\",\"username\":\"vip\",\"userKey\":\"" + device + "\",\"vipType\":7}",
                "{\"objectId\":\"u3\",\"username\":\"other\",\"userKey\":\"elsewhere\",\"vipType\":7}");
        boolean[] done = {false};
        ComBusinessUtils.getInstance().syncUserOnStartup(App.app, () -> done[0] = true);
        waitFor(() -> done[0] ? true : null);
        assertEquals("vip", App.app.user.getUsername());
    }

    @Test
    public void vipPurchaseAnswersUnpaidUntilTheTestPaysThenSetsVipType7() throws Exception {
        loggedInUser("buyer", "secret1");
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        String key = Base64.encodeToString(generator.generateKeyPair().getPrivate().getEncoded(), Base64.NO_WRAP);
        int half = key.length() / 2;
        table("SettParam",
                "{\"objectId\":\"c1lnTFFT\",\"settOne\":\"VIP\",\"settTwo\":\"No ads|All courses\",\"settSix\":\"98\",\"settSeven\":\"Open VIP\",\"settNine\":\"Contact us\"}",
                "{\"objectId\":\"sXKyUUUj\",\"settOne\":\"" + key.substring(0, half) + "0099" + key.substring(half)
                        + "\",\"settTwo\":\"2021000" + "0099" + "123\",\"settThree\":\"http://127.0.0.1/notify\"}");
        ComBusinessUtils.getInstance().loadSettParamsOnly(true, null);
        waitFor(() -> App.app.settParams.isEmpty() ? null : true);

        ActivityController<VipActivity> vip = Robolectric.buildActivity(VipActivity.class).setup();
        vip.get().findViewById(R.id.vip_open_layout).performClick();
        assertEquals("支付失败", waitFor(() -> ShadowToast.getTextOfLatestToast()));
        assertEquals(0, rows("_User").get(0).getAsJsonObject().get("vipType").getAsInt());
        assertEquals(0, App.app.user.getVipType());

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
        ActivityController<UserLogOffActivity> page = Robolectric.buildActivity(UserLogOffActivity.class).setup();
        UserLogOffActivity activity = page.get();
        ((EditText) activity.findViewById(R.id.editTextTextPersonName)).setText("leaver");
        ((EditText) activity.findViewById(R.id.editTextTextPersonName2)).setText("wrong-password");
        activity.findViewById(R.id.button).performClick();
        waitFor(() -> ShadowToast.getLatestToast());
        assertEquals(1, rows("_User").size());
        assertFalse(activity.isFinishing());

        ((EditText) activity.findViewById(R.id.editTextTextPersonName2)).setText("secret1");
        activity.findViewById(R.id.button).performClick();
        waitFor(() -> activity.isFinishing() ? true : null);
        assertEquals(0, rows("_User").size());
        assertNull(App.app.user);
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra("intent_log_off_result", false));
    }

    @Test
    public void reportLandsInAddClassQue() throws Exception {
        View mySpace = openMySpace();
        mySpace.findViewById(R.id.my_space_jubao_view).performClick();
        Intent next = shadowOf(App.app).getNextStartedActivity();
        JubaoActivity jubao = Robolectric.buildActivity(JubaoActivity.class, next).setup().get();
        jubao.findViewById(R.id.jubao_type_functional_bug).performClick();
        ((EditText) jubao.findViewById(R.id.add_class_text)).setText("The audio stops");
        jubao.findViewById(R.id.add_class_submit_btn).performClick();
        waitFor(() -> jubao.isFinishing() ? true : null);
        assertEquals("The audio stops", rows("AddClassQue").get(0).getAsJsonObject().get("addClassInfo").getAsString());
    }

    @Test
    public void clearingTheCacheEmptiesTheCacheFolders() throws Exception {
        File cached = new File(App.app.getCacheDir(), "glide/a.bin");
        cached.getParentFile().mkdirs();
        Files.write(cached.toPath(), new byte[] {1, 2, 3});
        File external = new File(App.app.getExternalCacheDir(), "b.bin");
        Files.write(external.toPath(), new byte[] {4});

        View mySpace = openMySpace();
        mySpace.findViewById(R.id.my_space_clear_cache_view).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertNotNull(confirm);
        confirm.findViewById(R.id.pub_submit_text).performClick();
        waitFor(() -> ShadowToast.getLatestToast());
        assertEquals(0, App.app.getCacheDir().listFiles().length);
        assertFalse(external.exists());
    }
}
