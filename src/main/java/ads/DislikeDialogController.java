/*
 * Attaches a DislikeCallback and opens the dislike dialog that reports to it.
 */
package ads;

public interface DislikeDialogController {
    void setDislikeCallback(DislikeCallback callback);

    void showDislikeDialog();
}
