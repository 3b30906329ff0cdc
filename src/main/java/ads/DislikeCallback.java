/*
 * Receives dislike dialog events: the dialog was shown, was cancelled, or an option was chosen
 * along with its index.
 */
package ads;

public interface DislikeCallback {
    void onCancel();

    void onSelected(int index, String option);

    void onShow();
}
