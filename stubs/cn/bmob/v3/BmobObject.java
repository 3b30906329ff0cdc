/* Stand-in for the Bmob SDK (not served; its servers can't be reached): a row of the JSON table named after the
 * class. Fields map to JSON by name through Gson. update() writes the fields whose value differs from a new
 * instance's (so a field is never reset to its default by update); a field with a pending increment gets the increment instead. */
package cn.bmob.v3;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;
import cn.bmob.v3.listener.UpdateListener;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.Map;

public class BmobObject implements Serializable {
    private String objectId;
    private String createdAt;
    private String updatedAt;
    private Object ACL;
    private Object _c_;
    private transient Map<String, Number> increments;

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public void increment(String key) {
        increment(key, 1);
    }

    /** Adds amount to the stored value of key at the next save or update, in place of the field's own value. */
    public void increment(String key, Number amount) {
        if (increments == null) {
            increments = new LinkedHashMap<>();
        }
        increments.put(key, amount);
    }

    public void save(SaveListener<String> listener) {
        final String table = BmobStore.tableName(getClass());
        final JsonObject row = BmobStore.newRow(rowFields(null));
        addAll(row, increments);
        // Unlike the Bmob SDK, which sends the new row to Bmob's servers, the stub appends it to
        // the local table file under BmobStore.LOCK, so save needs no network and the objectId
        // comes from BmobStore.newRow.
        BmobStore.async(() -> {
            synchronized (BmobStore.LOCK) {
                JsonArray rows = BmobStore.readTable(table);
                rows.add(row);
                BmobStore.writeTable(table, rows);
            }
            return row;
        }, (saved, e) -> {
            if (e == null) {
                stored(saved);
            }
            listener.done(e == null ? objectId : null, e);
        });
    }

    public void update(UpdateListener listener) {
        update(objectId, listener);
    }

    public void update(final String id, UpdateListener listener) {
        final String table = BmobStore.tableName(getClass());
        final JsonObject changes = rowFields(BmobStore.defaults(getClass()));
        if (BmobStore.USER_TABLE.equals(table)) {
            changes.remove("password");
        }
        final Map<String, Number> adds = increments;
        if (adds != null) {
            changes.keySet().removeAll(adds.keySet());
        }
        BmobStore.async(() -> {
            synchronized (BmobStore.LOCK) {
                JsonArray rows = BmobStore.readTable(table);
                JsonObject row = id == null ? null : BmobStore.findRow(rows, id);
                if (row == null) {
                    throw new BmobException(BmobStore.NOT_FOUND, "object not found for " + table + " " + id);
                }
                for (Map.Entry<String, JsonElement> entry : changes.entrySet()) {
                    row.add(entry.getKey(), entry.getValue());
                }
                addAll(row, adds);
                row.addProperty("updatedAt", BmobStore.now());
                BmobStore.writeTable(table, rows);
                JsonObject current = BmobStore.readCurrentUser();
                if (current != null && BmobStore.USER_TABLE.equals(table) && current.has("objectId")
                        && id.equals(current.get("objectId").getAsString())) {
                    BmobStore.writeCurrentUser(row);
                }
                return row;
            }
        }, (row, e) -> {
            if (e == null) {
                if (id.equals(objectId)) {
                    updatedAt = row.get("updatedAt").getAsString();
                }
                if (increments == adds) {
                    increments = null;
                }
            }
            listener.done(e);
        });
    }

    public void delete(UpdateListener listener) {
        final String table = BmobStore.tableName(getClass());
        final String id = objectId;
        BmobStore.async(() -> {
            synchronized (BmobStore.LOCK) {
                JsonArray rows = BmobStore.readTable(table);
                JsonObject row = id == null ? null : BmobStore.findRow(rows, id);
                if (row == null) {
                    throw new BmobException(BmobStore.NOT_FOUND, "object not found for " + table + " " + id);
                }
                rows.remove(row);
                BmobStore.writeTable(table, rows);
                return row;
            }
        }, (row, e) -> listener.done(e));
    }

    /** This object's fields as JSON, minus the ones the store manages; with defaults, only those that differ. */
    JsonObject rowFields(JsonObject defaults) {
        JsonObject json = BmobStore.GSON.toJsonTree(this).getAsJsonObject();
        for (String key : new String[] {"objectId", "createdAt", "updatedAt"}) {
            json.remove(key);
        }
        if (defaults != null) {
            for (Map.Entry<String, JsonElement> entry : defaults.entrySet()) {
                if (entry.getValue().equals(json.get(entry.getKey()))) {
                    json.remove(entry.getKey());
                }
            }
        }
        return json;
    }

    private static void addAll(JsonObject row, Map<String, Number> adds) {
        if (adds != null) {
            for (Map.Entry<String, Number> add : adds.entrySet()) {
                JsonElement old = row.get(add.getKey());
                BigDecimal base = old != null && old.isJsonPrimitive() && old.getAsJsonPrimitive().isNumber()
                        ? old.getAsBigDecimal() : BigDecimal.ZERO;
                row.add(add.getKey(), new JsonPrimitive(base.add(new BigDecimal(add.getValue().toString()))));
            }
        }
    }

    /** Takes the store-managed fields of a freshly written row. */
    void stored(JsonObject row) {
        objectId = row.get("objectId").getAsString();
        createdAt = row.get("createdAt").getAsString();
        updatedAt = row.get("updatedAt").getAsString();
        increments = null;
    }
}
