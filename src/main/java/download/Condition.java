/*
 * Single-method interface that answers a yes-or-no check each time it is asked.
 */
package download;

public interface Condition {
    boolean check();
}
