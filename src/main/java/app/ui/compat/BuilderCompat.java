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

/**
 * Thin static wrappers over builder and layout setters, each only passing its arguments on.
 */
public abstract class BuilderCompat {
  /**
   * Used only where Notification.Builder has this setter; the platform method is absent on older
   * releases.
   */
  public static void applyAllowSystemGeneratedActions(Notification.Builder paramBuilder, boolean paramBoolean) {
    paramBuilder.setAllowSystemGeneratedContextualActions(paramBoolean);
  }
  
  public static void applyAllowedCapturePolicy(AudioAttributes.Builder paramBuilder, int paramInt) {
    paramBuilder.setAllowedCapturePolicy(paramInt);
  }
  
  public static void applyMandatorySystemGestureInsets(WindowInsets.Builder paramBuilder, Insets paramInsets) {
    paramBuilder.setMandatorySystemGestureInsets(paramInsets);
  }
  
  public static void applyStableInsets(WindowInsets.Builder paramBuilder, Insets paramInsets) {
    paramBuilder.setStableInsets(paramInsets);
  }
  
  public static void applySystemGestureInsets(WindowInsets.Builder paramBuilder, Insets paramInsets) {
    paramBuilder.setSystemGestureInsets(paramInsets);
  }
  
  public static void applySystemWindowInsets(WindowInsets.Builder paramBuilder, Insets paramInsets) {
    paramBuilder.setSystemWindowInsets(paramInsets);
  }
  
  public static void applyTappableElementInsets(WindowInsets.Builder paramBuilder, Insets paramInsets) {
    paramBuilder.setTappableElementInsets(paramInsets);
  }
  
  /**
   * Passing null clears any bubble metadata set before.
   */
  public static void clearBubbleMetadata(Notification.Builder paramBuilder) {
    paramBuilder.setBubbleMetadata(null);
  }
  
  /**
   * Always marks the action as not contextual.
   */
  public static void disableContextualAction(Notification.Action.Builder paramBuilder) {
    paramBuilder.setContextual(false);
  }
  
  /**
   * The caller's default style attribute is passed on with no default style resource.
   */
  public static void saveCoordinatorAttributes(CoordinatorLayout paramCoordinatorLayout, Context paramContext, int[] paramArrayOfint, AttributeSet paramAttributeSet, TypedArray paramTypedArray, int paramInt) {
    paramCoordinatorLayout.saveAttributeDataForStyleable(paramContext, paramArrayOfint, paramAttributeSet, paramTypedArray, paramInt, 0);
  }
  
  public static void saveDefaultCoordinatorAttributes(CoordinatorLayout paramCoordinatorLayout, Context paramContext, int[] paramArrayOfint, AttributeSet paramAttributeSet, TypedArray paramTypedArray) {
    // No default style attribute; the library's CoordinatorLayout widget style is the default
    // resource instead.
    paramCoordinatorLayout.saveAttributeDataForStyleable(paramContext, paramArrayOfint, paramAttributeSet, paramTypedArray, 0, R.style.Widget_Support_CoordinatorLayout);
  }
}
