/*
 * Holds four boolean flags and gives them value semantics. clone copies all four flags through
 * Object.clone, and equality and hashing both use all four.
 */
package zip;

public final class GeneralPurposeBit implements Cloneable {


    public boolean utf8Flag;
    public boolean encryptionFlag;
    public boolean strongEncryptionFlag;
    public boolean dataDescriptorFlag;

    @Override
    public final Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // Cannot happen, since the class implements Cloneable; the checked exception is
            // wrapped as an unchecked one.
            throw new IllegalStateException("GeneralPurposeBit is not Cloneable?", e);
        }
    }

    @Override
    public final boolean equals(Object o) {
        // instanceof also rejects null, so equals(null) returns false.
        if (!(o instanceof GeneralPurposeBit)) {
            return false;
        } else {
            GeneralPurposeBit g = (GeneralPurposeBit)o;
            return g.utf8Flag == this.utf8Flag && g.strongEncryptionFlag == this.strongEncryptionFlag && g.encryptionFlag == this.encryptionFlag && g.dataDescriptorFlag == this.dataDescriptorFlag;
        }
    }

    @Override
    public final int hashCode() {
        // Folds the flags in a fixed order using multipliers 17, 13, 7 and 3. For example, only
        // utf8Flag set gives 1·7·3 = 21, and only encryptionFlag set gives 3.
        int hc = this.strongEncryptionFlag ? 1 : 0;
        hc *= 17;
        hc += this.dataDescriptorFlag ? 1 : 0;
        hc *= 13;
        hc += this.utf8Flag ? 1 : 0;
        hc *= 7;
        hc += this.encryptionFlag ? 1 : 0;
        hc *= 3;
        return hc;
    }
}
