/* Stand-in for the CSJ/Pangle ad SDK mediation classes (not served): plain, no ad is ever shown. */
package y1;

/** Mediation state of a loaded ad (obfuscated name). */
public interface b_2 extends mediation.MediationManager {
    boolean isReady();

    @Override
    a_2 getShowEcpm();
}
