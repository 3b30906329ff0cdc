/*
 * Keeps a sliding window of the most recent doubles and computes a recency-weighted average of
 * them. add appends into a growing array; once five values are held it advances start past the
 * oldest one, and when end reaches the last slot it moves the window to the front of a larger
 * array. weightedSum reads start..end from the same shared fields and throws on an empty buffer.
 */
package download;

import kotlin.jvm.JvmOverloads;

import org.jetbrains.annotations.NotNull;

public final class RingBuffer {
    public int start;
    public int end;
    @NotNull
    public double[] values;

    @JvmOverloads
    public RingBuffer() {
        // Initial capacity of 16 slots.
        this.values = new double[1 << 4];
        // Both indexes at -1 mark the buffer as empty; add sets start to 0 on the first value.
        this.start = -1;
        this.end = -1;
    }

    // Newer values get linearly larger weights; the weights add up to 1.
    public static double weightedSum(RingBuffer buffer) {
        int span = buffer.end - buffer.start;
        int inclusionCount = buffer.start == -1 ? 0 : span + 1;
        double sum = 0.0D;
        double wp_sum = 0.0D;

        // An empty buffer (start -1) gives a count of 0 and throws here.
        if (inclusionCount < 1) {
            throw new IllegalArgumentException("inclusionCount cannot be less than 1.");
        } else {
            if (inclusionCount > buffer.end - buffer.start + 1) {
                throw new IllegalArgumentException("inclusionCount cannot be greater than the inserted value count.");
            } else {
                // Accumulates 1 + 2 + ... + n, which is n(n+1)/2; for five values the total is 15.
                int weight = 1;
                if (weight <= inclusionCount) {
                    do {
                        wp_sum += (double) weight;
                        if (weight == inclusionCount) {
                            break;
                        }

                        ++weight;
                    } while (true);
                }

                // Walks from the newest value back to start, giving the newest value weight
                // n/wp_sum and each older value one step less. For values 2, 4, 6 (oldest first)
                // the result is 3/6·6 + 2/6·4 + 1/6·2 ≈ 4.67.
                int position = buffer.end;
                int first = position - span;
                if (first <= position) {
                    int index;
                    do {
                        index = position--;
                        sum += (double) inclusionCount / wp_sum * buffer.values[index];
                        --inclusionCount;
                    } while (index != first);
                }

                return sum;
            }
        }
    }

    // Keeps at most five values; the array is compacted once the end reaches its last slot.
    public final void add(double v) {
        int count = this.end - this.start + 1;
        // With five values already held, the oldest is dropped before the new one is appended.
        if (count == 5) {
            this.start++;
        }

        // When end sits in the last slot, the live range start..end is copied to the front of an
        // array twice as long so that end can advance. For example, start 12 and end 15 become
        // start 0 and end 3 in a 32-slot array.
        if (this.end == this.values.length - 1) {
            double[] newArray = new double[this.values.length * 2];
            int lastIndex = this.values.length - 1;
            int oldStart = this.start;
            int length = lastIndex - oldStart + 1;
            System.arraycopy(this.values, oldStart, newArray, 0, length);
            this.values = newArray;
            this.start = 0;
            this.end = lastIndex - oldStart;
        }

        this.end += 1;
        // On the very first value, end moves from -1 to 0, so start must leave -1 as well.
        if (this.end == 0) {
            this.start = 0;
        }

        this.values[this.end] = v;
    }

}
