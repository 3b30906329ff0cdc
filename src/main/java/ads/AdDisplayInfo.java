/*
 * Read-only view of how an ad is presented: flags for clicking, fullscreen, splash, looping,
 * readiness and completion, plus image, title, duration, volume, size ratios, description and
 * extras; four getters may return null.
 */
package ads;

import androidx.annotation.Nullable;

import java.util.Map;

public interface AdDisplayInfo {

    boolean isClickable();

    boolean isFullscreen();

    @Nullable String getImageUrl();

    int getDurationSeconds();

    @Nullable String getTitle();

    boolean isReady();

    boolean isSplash();

    @Nullable Map<String, Object> getExtraObject();

    float getVolume();

    boolean isLooping();

    boolean isCompleted();

    float getWidthRatio();

    float getHeightRatio();

    @Nullable String getDescription();
}
