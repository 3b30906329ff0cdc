/*
 * Holds three ValueSet references. hasPrimaryValues is true only when the primary set is present
 * and not empty.
 */
package values;

import com.byazt.od.st;
import com.bykv.vk.openvk.api.proto.ValueSet;

@st(st = {0, 86, 87, 88, 89, 298, 1501, 1897})
public final class ValueSetHolder {
    public ValueSet primaryValues;
    public ValueSet secondaryValues;
    public ValueSet tertiaryValues;

    public final boolean hasPrimaryValues() {
        return this.primaryValues != null && !this.primaryValues.isEmpty();
    }

}
