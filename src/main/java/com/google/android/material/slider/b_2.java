/*
 * Once the label animation ends, removes every label drawable in the slider's n list from the
 * overlay obtained for the slider, so they are no longer drawn over it.
 */
package com.google.android.material.slider;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import shared.SharedWrapper;

import tooltip.LabelDrawable;

import viewutil.ViewUtil;

public final class b_2 extends AnimatorListenerAdapter {
  public final BaseSlider a;

  public b_2(BaseSlider slider) {
    this.a = slider;
  }

  @Override
  public final void onAnimationEnd(Animator animation) {
    super.onAnimationEnd(animation);
    final BaseSlider slider = this.a;
    final SharedWrapper overlay = ViewUtil.overlayOf(slider);

    for (Object item : slider.n) {
      overlay.removeDrawable((LabelDrawable) item);
    }
  }
}
