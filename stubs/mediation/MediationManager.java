/* Stand-in for the CSJ/Pangle ad SDK mediation classes (not served): plain, no ad is ever shown. */
package mediation;

/** Mediation state of a loaded ad. */
public interface MediationManager {
    EcpmInfo getShowEcpm();
}
