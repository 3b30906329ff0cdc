/*
 * Functional interface for an action that takes no arguments and returns nothing.
 */
package download;

@FunctionalInterface
public interface Action2<T> {
    void run();
}
