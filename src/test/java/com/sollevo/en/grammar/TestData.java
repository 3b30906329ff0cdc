package com.sollevo.en.grammar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.sollevo.en.grammar.entity.SettParam;
import com.sollevo.en.grammar.entity.UserEntity;
import com.sollevo.en.grammar.jetpack.main.ebook.repository.EbookReaderRepository;
import com.sollevo.en.grammar.jetpack.main.repository.CourseListRepository;
import com.sollevo.en.grammar.jetpack.media3.AudioPlayerManager;
import com.sollevo.en.grammar.jetpack.media3.AudioPlayerService;
import com.sollevo.en.grammar.jetpack.star.repository.ResourceCollectRepository;
import com.sollevo.en.grammar.source.ComBusinessUtils;

import cn.bmob.v3.BmobUser;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import kotlin.jvm.functions.Function0;

/**
 * Test helper: a fresh backend data folder for each test (the Bmob stand-in's tables, named by the
 * System property bmob.dir), and waiting for the backend's background work and the main looper.
 */
public abstract class TestData {
    protected File bmobDir;

    @Before
    public void newBackendFolder() throws Exception {
        bmobDir = Files.createTempDirectory("bmob").toFile();
        System.setProperty("bmob.dir", bmobDir.getPath());
        // AndroidViewModelFactory keeps the first Application it sees; each test has a new one.
        Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("_instance");
        factory.setAccessible(true);
        factory.set(null, null);
        // FileProvider keeps the first test's folders for good; each test has folders of its own.
        Field paths = FileProvider.class.getDeclaredField("sCache");
        paths.setAccessible(true);
        ((Map<?, ?>) paths.get(null)).clear();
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
    /** Out of review mode, past the new-user grace: the VIP checks apply. */
    protected static void enforceVip() {
        Gson gson = new Gson();
        App.app.appVerUpdate = gson.fromJson("{\"objectId\":\"efc83bc6c8\",\"settSeven\":\"true\"}", SettParam.class);
        App.app.settParams.add(gson.fromJson("{\"objectId\":\"73KAnbbA\",\"settThree\":\"1\"}", SettParam.class));
    }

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

    /** The activity the app started last (waiting for it). */
    protected static Intent next() {
        return waitFor(() -> shadowOf(App.app).getNextStartedActivity());
    }

    /** Starts the activity that the intent names, which must be the expected one. */
    protected static <A extends Activity> A open(Class<A> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The row of a list that shows the text (somewhere inside it), once the list has settled. */
    protected static View row(RecyclerView list, String text) {
        return waitFor(() -> {
            if (list.isAnimating() || list.hasPendingAdapterUpdates()) {
                return null;
            }
            for (int i = 0; i < list.getChildCount(); i++) {
                if (holds(list.getChildAt(i), text)) {
                    return list.getChildAt(i);
                }
            }
            return null;
        });
    }

    protected static View row(Activity activity, int listId, String text) {
        return row((RecyclerView) activity.findViewById(listId), text);
    }

    /** Whether the view or one inside it shows the text. */
    protected static boolean holds(View view, String text) {
        return findView(view, TextView.class, text) != null;
    }

    /** Android gives each start a fresh process: the app's singletons and their load states start anew here too. */
    protected static void freshSingletons() {
        try {
            for (Class<?> type : new Class<?>[]{CourseListRepository.class,
                    AudioPlayerManager.class, ResourceCollectRepository.class, EbookReaderRepository.class}) {
                Field instance = type.getDeclaredField("instance");
                instance.setAccessible(true);
                instance.set(null, null);
            }
            for (String name : new String[]{"coreDataState", "settParamsState", "userSyncState",
                    "pendingCoreDataListeners", "pendingSettParamsListeners", "pendingSyncUserListeners"}) {
                Field field = ComBusinessUtils.class.getDeclaredField(name);
                field.setAccessible(true);
                if (field.getType() == int.class) {
                    field.setInt(null, 0);
                } else {
                    ((List<?>) field.get(null)).clear();
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The semantics node that shows the text. */
    protected static SemanticsNode findNode(SemanticsNode node, String text) {
        if (node.getConfig().contains(SemanticsProperties.INSTANCE.getText())) {
            for (AnnotatedString s : node.getConfig().get(SemanticsProperties.INSTANCE.getText())) {
                if (s.getText().equals(text)) {
                    return node;
                }
            }
        }
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = findNode(child, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** A finger's tap (down, then up) on the view at x, y. */
    protected static void touch(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Clicks the Compose node under the view that shows the text. */
    protected static void tapNode(View view, String text) {
        RootForTest compose = waitFor(() -> findView(view, RootForTest.class, null));
        SemanticsNode node = waitFor(() -> findNode(compose.getSemanticsOwner().getRootSemanticsNode(), text));
        ((Function0<?>) node.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction()).invoke();
    }

    /** The first view of the type in the tree, showing the text when one is given. */
    protected static <T> T findView(View view, Class<T> type, String text) {
        if (type.isInstance(view) && (text == null || view instanceof TextView && text.contentEquals(((TextView) view).getText()))) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = findView(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
