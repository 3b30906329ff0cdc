package androidx.core.view;

import android.view.WindowInsetsController;

public final class m1_2 {
    /**
     * Dark status bar icons, for a light status bar (API 30+).
     */
    public static void b(WindowInsetsController windowInsetsController) {
        windowInsetsController.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
    }
}
