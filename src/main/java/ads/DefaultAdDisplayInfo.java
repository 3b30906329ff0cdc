/*
 * AdDisplayInfo with fixed values, where only readiness, extras, width and height ratios and
 * description carry data. These are held in public fields that callers assign directly, and every
 * other getter returns a constant false, zero or null.
 */
package ads;

import com.byazt.od.st;

import java.util.HashMap;
import java.util.Map;

@st(st = {0, 86, 87, 88, 89, 730, 1570})
public final class DefaultAdDisplayInfo implements AdDisplayInfo {
   // Raw HashMap that getExtraObject returns as Map<String, Object> without copying it; it is null
   // until assigned.
   public HashMap extraObject;
   // Starts false, so isReady reports false until a caller sets it.
   public boolean ready;
   public float heightRatio;
   public String description;
   public float widthRatio;

   @Override
    public final boolean isClickable() {
      return false;
   }

   @Override
  public final boolean isFullscreen() {
      return false;
   }

   @Override
  public final String getImageUrl() {
      return null;
   }

   @Override
 public final int getDurationSeconds() {
      return 0;
   }

   @Override
  public final String getTitle() {
      return null;
   }

   @Override
  public final boolean isReady() {
      return this.ready;
   }

   @Override
 public final boolean isSplash() {
      return false;
   }

   @Override
public final Map<String, Object> getExtraObject() {
      return this.extraObject;
   }

   @Override
  public final float getVolume() {
      return 0.0F;
   }

   @Override
  public final boolean isLooping() {
      return false;
   }

   @Override
  public final boolean isCompleted() {
      return false;
   }

   @Override
  public final float getWidthRatio() {
      return this.widthRatio;
   }

   @Override
 public final float getHeightRatio() {
      return this.heightRatio;
   }

   @Override
 public final String getDescription() {
      return this.description;
   }
}
