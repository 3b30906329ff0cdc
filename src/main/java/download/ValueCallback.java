/*
 * Callback that receives one value of type R and returns nothing.
 */
package download;

public interface ValueCallback<R>  {
    void call(R value);
}
