/* Stand-in for the Bmob SDK (not served; its servers can't be reached): users are rows of _User.json (password
 * stored as given, never handed back); the logged-in user is kept in _current_user.json so it survives restarts. */
package cn.bmob.v3;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FetchUserInfoListener;
import cn.bmob.v3.listener.LogInListener;
import cn.bmob.v3.listener.SaveListener;
import cn.bmob.v3.listener.UpdateListener;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class BmobUser extends BmobObject {
    private String username;
    private String password;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /** Adds this user to _User and logs it in; the listener gets this object back. */
    @SuppressWarnings("unchecked")
    public <T> void signUp(SaveListener<T> listener) {
        final JsonObject fields = rowFields(null);
        final String name = username;
        BmobStore.async(() -> {
            if (isEmpty(name) || !fields.has("password") || fields.get("password").getAsString().isEmpty()) {
                throw new BmobException(BmobStore.EMPTY_ACCOUNT, "username or password is empty.");
            }
            synchronized (BmobStore.LOCK) {
                JsonArray rows = BmobStore.readTable(BmobStore.USER_TABLE);
                if (findUser(rows, name) != null) {
                    throw new BmobException(BmobStore.USERNAME_TAKEN, "username '" + name + "' already taken.");
                }
                JsonObject row = BmobStore.newRow(fields);
                rows.add(row);
                BmobStore.writeTable(BmobStore.USER_TABLE, rows);
                BmobStore.writeCurrentUser(row);
                return row;
            }
        }, (saved, e) -> {
            if (e == null) {
                stored(saved);
            }
            listener.done(e == null ? (T) this : null, e);
        });
    }

    @SuppressWarnings("unchecked")
    public static <T> void loginByAccount(String account, String password, LogInListener<T> listener) {
        final Class<T> type = (Class<T>) BmobStore.typeArgument(listener);
        BmobStore.async(() -> {
            synchronized (BmobStore.LOCK) {
                // Only the username column is matched here, while Bmob's loginByAccount also
                // accepts the account's email or mobile number.
                JsonObject row = findUser(BmobStore.readTable(BmobStore.USER_TABLE), account);
                JsonElement stored = row == null ? null : row.get("password");
                if (stored == null || !stored.isJsonPrimitive() || !stored.getAsString().equals(password)) {
                    throw new BmobException(BmobStore.NOT_FOUND, "username or password incorrect.");
                }
                BmobStore.writeCurrentUser(row);
                return BmobStore.toObject(row, type);
            }
        }, listener::done);
    }

    public static void logOut() {
        try {
            BmobStore.writeCurrentUser(null);
        } catch (Exception e) {
            // not initialized or file not removable: nobody is logged in as far as we can tell
        }
    }

    public static boolean isLogin() {
        return BmobStore.readCurrentUser() != null;
    }

    public static <T> T getCurrentUser(Class<T> type) {
        JsonObject row = BmobStore.readCurrentUser();
        return row == null ? null : BmobStore.toObject(row, type);
    }

    /** Re-reads the logged-in user's row from _User and refreshes the stored current user. */
    @SuppressWarnings("unchecked")
    public static <T> void fetchUserInfo(FetchUserInfoListener<T> listener) {
        final Class<T> type = (Class<T>) BmobStore.typeArgument(listener);
        BmobStore.async(() -> {
            synchronized (BmobStore.LOCK) {
                JsonObject row = currentRow(BmobStore.readTable(BmobStore.USER_TABLE));
                BmobStore.writeCurrentUser(row);
                return BmobStore.toObject(row, type);
            }
        }, listener::done);
    }

    public static void updateCurrentUserPassword(String oldPassword, String newPassword, UpdateListener listener) {
        BmobStore.async(() -> {
            synchronized (BmobStore.LOCK) {
                JsonArray rows = BmobStore.readTable(BmobStore.USER_TABLE);
                JsonObject row = currentRow(rows);
                JsonElement stored = row.get("password");
                if (stored == null || !stored.isJsonPrimitive() || !stored.getAsString().equals(oldPassword)) {
                    throw new BmobException(BmobStore.OLD_PASSWORD_WRONG, "old password incorrect.");
                }
                if (isEmpty(newPassword)) {
                    throw new BmobException(BmobStore.EMPTY_ACCOUNT, "new password is empty.");
                }
                row.addProperty("password", newPassword);
                row.addProperty("updatedAt", BmobStore.now());
                BmobStore.writeTable(BmobStore.USER_TABLE, rows);
                BmobStore.writeCurrentUser(row);
                return row;
            }
        }, (row, e) -> listener.done(e));
    }

    private static JsonObject currentRow(JsonArray rows) throws BmobException {
        JsonObject current = BmobStore.readCurrentUser();
        if (current == null || !current.has("objectId")) {
            throw new BmobException(BmobStore.NOT_LOGGED_IN, "no user is logged in.");
        }
        JsonObject row = BmobStore.findRow(rows, current.get("objectId").getAsString());
        if (row == null) {
            throw new BmobException(BmobStore.NOT_FOUND, "user not found.");
        }
        return row;
    }

    private static JsonObject findUser(JsonArray rows, String username) {
        for (JsonElement e : rows) {
            JsonElement name = e.getAsJsonObject().get("username");
            if (name != null && name.isJsonPrimitive() && name.getAsString().equals(username)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
