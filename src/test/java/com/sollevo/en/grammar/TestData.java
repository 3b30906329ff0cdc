package com.sollevo.en.grammar;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.sollevo.en.grammar.entity.UserEntity;
import com.sollevo.en.grammar.jetpack.media3.AudioPlayerService;

import cn.bmob.v3.BmobUser;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.Supplier;

/**
 * Test helper: a fresh backend data folder for each test (the Bmob stand-in's tables, named by the
 * System property bmob.dir), and waiting for the backend's background work and the main looper.
 */
public abstract class TestData {
    protected File bmobDir;

    @Before
    public void newBackendFolder() throws IOException {
        bmobDir = Files.createTempDirectory("bmob").toFile();
        System.setProperty("bmob.dir", bmobDir.getPath());
    }

    @After
    public void dropBackendFolder() {
        System.clearProperty("bmob.dir");
    }

    /** Plays Android's part in binding the audio player service: a bind gets the service's binder. */
    protected static void bindableAudioService() {
        AudioPlayerService service = Robolectric.buildService(AudioPlayerService.class).create().get();
        shadowOf(App.app).setComponentNameAndServiceForBindService(new ComponentName(App.app, AudioPlayerService.class),
                service.onBind(new Intent(App.app, AudioPlayerService.class)));
    }

    /** Signs a user up through the backend and logs them in as App.app.user (vipType 0). */
    protected static UserEntity loggedInUser(String name) {
        UserEntity user = new UserEntity();
        user.setUsername(name);
        user.setPassword("secret1");
        user.signUp(new SaveListener<UserEntity>() {
            @Override
            public void done(UserEntity saved, BmobException e) {
            }
        });
        App.app.user = waitFor(() -> BmobUser.getCurrentUser(UserEntity.class));
        return App.app.user;
    }

    /** Writes a table of the backend: each row a JSON object. */
    protected void table(String name, String... rows) {
        try {
            Files.write(new File(bmobDir, name + ".json").toPath(),
                    ("[" + String.join(",", rows) + "]").getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until the supplier answers non-null (or 30 s pass). */
    protected static <T> T waitFor(Supplier<T> supplier) {
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            T value = supplier.get();
            if (value != null) {
                return value;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        throw new AssertionError("timed out waiting");
    }
}
