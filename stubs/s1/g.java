/* Stand-in for the CSJ/Pangle ad SDK mediation classes (not served): plain, no ad is ever shown. */
package s1;

import java.util.Map;

/** Mediation settings of an ad request (AdSlot.v). */
public class g {
    public boolean a;
    public String b;
    public Map<String, Object> c;
    public float d;
    public float e;
}
