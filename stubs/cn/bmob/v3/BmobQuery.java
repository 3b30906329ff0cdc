/* Stand-in for the Bmob SDK (not served; its servers can't be reached): answers queries from the table's JSON
 * file. The element class (and so the table) comes from the listener's type argument. Conditions and order see a
 * row as the element class would: a field the row lacks has the value a new instance has. Default limit 10. */
package cn.bmob.v3;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;
import cn.bmob.v3.listener.QueryListener;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class BmobQuery<T> {
    private static final int EQUAL = 0, NOT_EQUAL = 1, CONTAINS = 2, NOT_IN = 3;

    private final List<Object[]> conditions = new ArrayList<>(); // {key, kind, JsonElement or List<JsonElement>}
    private Set<String> keys;
    private String order;
    private int limit = 10;
    private int skip;

    public BmobQuery<T> addWhereEqualTo(String key, Object value) {
        conditions.add(new Object[] {key, EQUAL, json(value)});
        return this;
    }

    public BmobQuery<T> addWhereNotEqualTo(String key, Object value) {
        conditions.add(new Object[] {key, NOT_EQUAL, json(value)});
        return this;
    }

    public BmobQuery<T> addWhereContains(String key, String value) {
        conditions.add(new Object[] {key, CONTAINS, value});
        return this;
    }

    public BmobQuery<T> addWhereNotContainedIn(String key, Collection<?> values) {
        List<JsonElement> list = new ArrayList<>();
        for (Object value : values) {
            list.add(json(value));
        }
        conditions.add(new Object[] {key, NOT_IN, list});
        return this;
    }

    /** Comma-separated field names; results then hold only these fields and objectId. */
    public BmobQuery<T> addQueryKeys(String commaSeparatedKeys) {
        keys = new HashSet<>(Arrays.asList(commaSeparatedKeys.replace(" ", "").split(",")));
        keys.add("objectId");
        return this;
    }

    /** Comma-separated field names, each optionally prefixed by '-' for descending order. */
    public BmobQuery<T> order(String order) {
        this.order = order;
        return this;
    }

    public BmobQuery<T> setLimit(int limit) {
        this.limit = limit;
        return this;
    }

    public BmobQuery<T> setSkip(int skip) {
        this.skip = skip;
        return this;
    }

    @SuppressWarnings("unchecked")
    public void findObjects(FindListener<T> listener) {
        final Class<T> type = (Class<T>) BmobStore.typeArgument(listener);
        // Unlike the Bmob SDK, where Bmob's servers filter, sort and page the rows, the stub reads
        // the whole table file and applies the conditions, order, skip and limit itself in memory.
        BmobStore.async(() -> {
            JsonObject defaults = BmobStore.defaults(type);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : BmobStore.readTable(BmobStore.tableName(type))) {
                JsonObject row = defaults.deepCopy();
                for (Map.Entry<String, JsonElement> field : e.getAsJsonObject().entrySet()) {
                    row.add(field.getKey(), field.getValue());
                }
                if (matches(row)) {
                    rows.add(row);
                }
            }
            if (order != null && !order.trim().isEmpty()) {
                rows.sort(this::compareRows);
            }
            List<T> result = new ArrayList<>();
            for (int i = Math.max(skip, 0); i < rows.size() && result.size() < limit; i++) {
                JsonObject row = rows.get(i);
                if (keys != null) {
                    JsonObject picked = new JsonObject();
                    for (String key : keys) {
                        if (row.has(key)) {
                            picked.add(key, row.get(key));
                        }
                    }
                    row = picked;
                }
                result.add(BmobStore.toObject(row, type));
            }
            return result;
        }, listener::done);
    }

    @SuppressWarnings("unchecked")
    public void getObject(String objectId, QueryListener<T> listener) {
        final Class<T> type = (Class<T>) BmobStore.typeArgument(listener);
        BmobStore.async(() -> {
            String table = BmobStore.tableName(type);
            JsonObject row = BmobStore.findRow(BmobStore.readTable(table), objectId);
            if (row == null) {
                throw new BmobException(BmobStore.NOT_FOUND, "object not found for " + table + " " + objectId);
            }
            return BmobStore.toObject(row, type);
        }, listener::done);
    }

    @SuppressWarnings("unchecked")
    private boolean matches(JsonObject row) {
        for (Object[] c : conditions) {
            JsonElement value = row.get((String) c[0]);
            boolean ok;
            switch ((Integer) c[1]) {
                case EQUAL:
                    ok = same(value, (JsonElement) c[2]);
                    break;
                case NOT_EQUAL:
                    ok = !same(value, (JsonElement) c[2]);
                    break;
                case CONTAINS:
                    ok = value != null && value.isJsonPrimitive() && c[2] != null
                            && value.getAsString().contains((String) c[2]);
                    break;
                default:
                    ok = true;
                    for (JsonElement excluded : (List<JsonElement>) c[2]) {
                        ok &= !same(value, excluded);
                    }
            }
            if (!ok) {
                return false;
            }
        }
        return true;
    }

    private int compareRows(JsonObject a, JsonObject b) {
        for (String part : order.split(",")) {
            String key = part.trim();
            boolean descending = key.startsWith("-");
            if (descending) {
                key = key.substring(1);
            }
            int c = compareValues(a.get(key), b.get(key));
            if (c != 0) {
                return descending ? -c : c;
            }
        }
        return 0;
    }

    /** Missing/null first, then numbers by value, booleans false first, anything else by its text. */
    private static int compareValues(JsonElement a, JsonElement b) {
        boolean aNull = a == null || a.isJsonNull();
        boolean bNull = b == null || b.isJsonNull();
        if (aNull || bNull) {
            return Boolean.compare(!aNull, !bNull);
        }
        if (a.isJsonPrimitive() && b.isJsonPrimitive()) {
            JsonPrimitive pa = a.getAsJsonPrimitive();
            JsonPrimitive pb = b.getAsJsonPrimitive();
            if (pa.isNumber() && pb.isNumber()) {
                return pa.getAsBigDecimal().compareTo(pb.getAsBigDecimal());
            }
            if (pa.isBoolean() && pb.isBoolean()) {
                return Boolean.compare(pa.getAsBoolean(), pb.getAsBoolean());
            }
            return pa.getAsString().compareTo(pb.getAsString());
        }
        return a.toString().compareTo(b.toString());
    }

    private static boolean same(JsonElement a, JsonElement b) {
        if (a == null || a.isJsonNull() || b == null || b.isJsonNull()) {
            return (a == null || a.isJsonNull()) && (b == null || b.isJsonNull());
        }
        if (a.isJsonPrimitive() && b.isJsonPrimitive()
                && a.getAsJsonPrimitive().isNumber() && b.getAsJsonPrimitive().isNumber()) {
            return a.getAsBigDecimal().compareTo(b.getAsBigDecimal()) == 0;
        }
        return a.equals(b);
    }

    private static JsonElement json(Object value) {
        return value == null ? JsonNull.INSTANCE : BmobStore.GSON.toJsonTree(value);
    }
}
