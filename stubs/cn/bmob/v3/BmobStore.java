/* Stand-in for the Bmob SDK (not served; its servers can't be reached): keeps each table as a JSON file.
 * Plumbing shared by the stand-in classes, not part of the Bmob API. The folder is the System property
 * "bmob.dir" if set, else <filesDir>/bmob from Bmob.initialize. Table <Name>.json is a JSON array of row objects;
 * the logged-in user (without password) is kept in _current_user.json. File work runs on one background thread,
 * results are posted to the main thread. */
package cn.bmob.v3;

import android.os.Handler;
import android.os.Looper;
import cn.bmob.v3.exception.BmobException;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.File;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BmobStore {
    public static final int NOT_FOUND = 101;          // missing row, or wrong username/password
    public static final int USERNAME_TAKEN = 202;
    public static final int OLD_PASSWORD_WRONG = 210;
    public static final int EMPTY_ACCOUNT = 304;
    public static final int NOT_INITIALIZED = 9001;
    public static final int NOT_LOGGED_IN = 9024;
    public static final int OTHER = 9015;             // I/O or JSON failure
    public static final int FILE_MISSING = 9016;

    public static final String USER_TABLE = "_User";
    public static final Object LOCK = new Object();
    public static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Gson PRETTY = new GsonBuilder().disableHtmlEscaping().setPrettyPrinting().create();
    private static final String CURRENT_USER_FILE = "_current_user.json";
    private static final String ID_CHARS = "abcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "bmob-stand-in");
        t.setDaemon(true);
        return t;
    });
    private static volatile File configuredDir;

    /** Work done on the background thread. */
    public interface Task<R> {
        R call() throws Exception;
    }

    /** Receives a Task's result (or error) on the main thread. */
    public interface Done<R> {
        void done(R result, BmobException e);
    }

    private BmobStore() {
    }

    static void setDir(File dir) {
        configuredDir = dir;
    }

    public static File dir() throws BmobException {
        String prop = System.getProperty("bmob.dir");
        File dir = prop != null && !prop.isEmpty() ? new File(prop) : configuredDir;
        if (dir == null) {
            throw new BmobException(NOT_INITIALIZED, "Bmob is not initialized (call Bmob.initialize or set -Dbmob.dir)");
        }
        return dir;
    }

    /** Runs task on the background thread, then hands its result or error to done on the main thread. */
    public static <R> void async(Task<R> task, Done<R> done) {
        EXECUTOR.execute(() -> {
            R result = null;
            BmobException error = null;
            try {
                result = task.call();
            } catch (BmobException e) {
                error = e;
            } catch (Exception e) {
                error = new BmobException(OTHER, String.valueOf(e));
            }
            final R r = result;
            final BmobException err = error;
            post(() -> done.done(r, err));
        });
    }

    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /** A new row: fresh objectId, createdAt and updatedAt first, then the given fields. */
    public static JsonObject newRow(JsonObject fields) {
        JsonObject row = new JsonObject();
        row.addProperty("objectId", newObjectId());
        row.addProperty("createdAt", now());
        row.addProperty("updatedAt", row.get("createdAt").getAsString());
        for (Map.Entry<String, JsonElement> field : fields.entrySet()) {
            row.add(field.getKey(), field.getValue());
        }
        return row;
    }

    public static String tableName(Class<?> type) {
        return BmobUser.class.isAssignableFrom(type) ? USER_TABLE : type.getSimpleName();
    }

    /** The class argument T of a listener written as an (anonymous) subclass of Listener<T>. */
    public static Class<?> typeArgument(Object listener) {
        for (Class<?> c = listener.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
                if (arg instanceof ParameterizedType) {
                    arg = ((ParameterizedType) arg).getRawType();
                }
                if (arg instanceof Class) {
                    return (Class<?>) arg;
                }
            }
        }
        throw new IllegalArgumentException("cannot tell the element class of " + listener.getClass());
    }

    /** JSON of a freshly built instance: the values a row gets for fields it does not hold. */
    public static JsonObject defaults(Class<?> type) {
        return GSON.toJsonTree(GSON.fromJson("{}", type)).getAsJsonObject();
    }

    /** Maps a row to an object; a user row's password is never handed out. */
    public static <T> T toObject(JsonObject row, Class<T> type) {
        JsonObject copy = row.deepCopy();
        if (BmobUser.class.isAssignableFrom(type)) {
            copy.remove("password");
        }
        return GSON.fromJson(copy, type);
    }

    public static JsonArray readTable(String table) throws Exception {
        synchronized (LOCK) {
            File file = new File(dir(), table + ".json");
            if (!file.exists()) {
                return new JsonArray();
            }
            String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            return text.trim().isEmpty() ? new JsonArray() : JsonParser.parseString(text).getAsJsonArray();
        }
    }

    public static void writeTable(String table, JsonArray rows) throws Exception {
        writeJson(table + ".json", rows);
    }

    public static JsonObject findRow(JsonArray rows, String objectId) {
        for (JsonElement e : rows) {
            JsonElement id = e.getAsJsonObject().get("objectId");
            if (id != null && id.isJsonPrimitive() && id.getAsString().equals(objectId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    public static JsonObject readCurrentUser() {
        synchronized (LOCK) {
            try {
                File file = new File(dir(), CURRENT_USER_FILE);
                if (!file.exists()) {
                    return null;
                }
                String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
                return JsonParser.parseString(text).getAsJsonObject();
            } catch (Exception e) {
                return null;
            }
        }
    }

    /** Stores row (minus password) as the logged-in user, or logs out when row is null. */
    public static void writeCurrentUser(JsonObject row) throws Exception {
        synchronized (LOCK) {
            if (row == null) {
                Files.deleteIfExists(new File(dir(), CURRENT_USER_FILE).toPath());
                return;
            }
            JsonObject copy = row.deepCopy();
            copy.remove("password");
            writeJson(CURRENT_USER_FILE, copy);
        }
    }

    private static void writeJson(String name, JsonElement json) throws Exception {
        synchronized (LOCK) {
            File dir = dir();
            dir.mkdirs();
            File tmp = new File(dir, name + ".tmp");
            Files.write(tmp.toPath(), PRETTY.toJson(json).getBytes(StandardCharsets.UTF_8));
            Files.move(tmp.toPath(), new File(dir, name).toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
    }

    public static String newObjectId() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 10; i++) {
            sb.append(ID_CHARS.charAt(RANDOM.nextInt(ID_CHARS.length())));
        }
        return sb.toString();
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }
}
