/* Stand-in for the CSJ/Pangle ad SDK mediation classes (not served): plain, no ad is ever shown. */
package mediation;

/** Price details of a shown ad. */
public interface EcpmInfo {
    String getEcpm();

    String getSdkName();

    String getSlotId();
}
