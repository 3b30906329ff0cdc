/* Stand-in for the CSJ/Pangle ad SDK mediation classes (not served): plain, no ad is ever shown. */
package y1;

/** Price details of a shown ad (obfuscated name). */
public interface a_2 extends mediation.EcpmInfo {
}
