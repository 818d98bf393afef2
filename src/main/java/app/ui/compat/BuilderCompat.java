/*
 * Static one-call wrappers that forward to setters on the Notification, AudioAttributes and
 * WindowInsets builders, and to saveAttributeDataForStyleable on a CoordinatorLayout. The platform
 * methods called here were added in API 29, so callers should reach them only on that release or
 * later. The class holds no state.
 */
package app.ui.compat;

import android.app.Notification;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Insets;
import android.media.AudioAttributes;
import android.util.AttributeSet;
import android.view.WindowInsets;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import uyg.yasiniseriffree.com.R;

public abstract class BuilderCompat {
  public static void applyAllowSystemGeneratedActions(Notification.Builder builder, boolean allowed) {
    builder.setAllowSystemGeneratedContextualActions(allowed);
  }
  
  public static void applyAllowedCapturePolicy(AudioAttributes.Builder builder, int capturePolicy) {
    builder.setAllowedCapturePolicy(capturePolicy);
  }
  
  public static void applyMandatorySystemGestureInsets(WindowInsets.Builder builder, Insets insets) {
    builder.setMandatorySystemGestureInsets(insets);
  }
  
  public static void applyStableInsets(WindowInsets.Builder builder, Insets insets) {
    builder.setStableInsets(insets);
  }
  
  public static void applySystemGestureInsets(WindowInsets.Builder builder, Insets insets) {
    builder.setSystemGestureInsets(insets);
  }
  
  public static void applySystemWindowInsets(WindowInsets.Builder builder, Insets insets) {
    builder.setSystemWindowInsets(insets);
  }
  
  public static void applyTappableElementInsets(WindowInsets.Builder builder, Insets insets) {
    builder.setTappableElementInsets(insets);
  }
  
  public static void clearBubbleMetadata(Notification.Builder builder) {
    // Passing null removes any bubble metadata set earlier on this builder.
    builder.setBubbleMetadata(null);
  }
  
  public static void disableContextualAction(Notification.Action.Builder builder) {
    // Passing false marks the action as not contextual.
    builder.setContextual(false);
  }
  
  public static void saveCoordinatorAttributes(CoordinatorLayout layout, Context context, int[] styleable, AttributeSet attrs, TypedArray typedArray, int defStyleAttr) {
    // Records the styled attributes with the given default style attribute and no default style
    // resource.
    layout.saveAttributeDataForStyleable(context, styleable, attrs, typedArray, defStyleAttr, 0);
  }
  
  public static void saveDefaultCoordinatorAttributes(CoordinatorLayout layout, Context context, int[] styleable, AttributeSet attrs, TypedArray typedArray) {
    // Uses no default style attribute and falls back to the CoordinatorLayout widget style as the
    // default style resource.
    layout.saveAttributeDataForStyleable(context, styleable, attrs, typedArray, 0, R.style.Widget_Support_CoordinatorLayout);
  }
}
