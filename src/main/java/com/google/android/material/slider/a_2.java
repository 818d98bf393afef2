/*
 * Runs the slider's label scale-and-fade animation: on each frame the animated float sets the
 * scale and opacity of every label drawable in the slider's n list, then the slider is asked to
 * redraw on the next animation frame.
 */
package com.google.android.material.slider;

import android.animation.ValueAnimator;

import animation.AnimationMath;

import java.util.WeakHashMap;

import tooltip.LabelDrawable;

import viewcompat.ViewAccess;
import viewcompat.ViewInvalidator;

public final class a_2 implements ValueAnimator.AnimatorUpdateListener {
  public final BaseSlider a;

  public a_2(BaseSlider slider) {
    this.a = slider;
  }

  @Override
  public final void onAnimationUpdate(ValueAnimator animation) {
    final float value = (Float) animation.getAnimatedValue();

    for (Object item : a.n) {
      LabelDrawable thumbDrawable = (LabelDrawable) item;
      // The pivot is set on each drawable before scaling, so every frame scales around the same
      // point.
      final float pivotY = 1.2f;
      thumbDrawable.pivotY = pivotY;
      thumbDrawable.scaleX = value;
      thumbDrawable.scaleY = value;

      // Opacity comes from the same animated value, passed to the lerp helper with the 0 to 1
      // output range and the 0.19 and 1 bounds.
      thumbDrawable.opacity =
          AnimationMath.lerp(0f, 1f, 0.19f, 1f, value);

      thumbDrawable.invalidateSelf();
    }

    WeakHashMap weakHashMap = ViewAccess.registry;

    // Each drawable only invalidates itself, so the slider must also be redrawn for the new scale
    // and opacity to show on screen.
    ViewInvalidator.postInvalidateOnAnimation(a);
  }
}
