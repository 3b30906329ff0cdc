/*
 * Unwraps a ValueSet.ValueGetter once, then returns the value cast to type. If the value is not an
 * instance of type, including when it is null, defaultValue is returned instead.
 */
package values;

import com.byazt.od.st;
import com.bykv.vk.openvk.api.proto.ValueSet;

@st(st = {0, 86, 87, 88, 89, 298, 1501, 2169})
public final class ValueConverter {

    public static <T> T castValue(Object value, Class<T> type, T defaultValue) {
        if (value instanceof ValueSet.ValueGetter) {
            value = ((ValueSet.ValueGetter) value).get();
        }

        return type.isInstance(value) ? (T) value : defaultValue;
    }
}
