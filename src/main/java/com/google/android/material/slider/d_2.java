/*
 * Exposes each value of a BaseSlider to accessibility services as its own virtual view, whose id
 * is the value's index in getValues. Hit testing and node bounds both use the rectangle that the
 * slider's v method fills for an index. Scroll actions move a value by a computed increment, and
 * set-progress actions apply a given value; both go through the slider's t method and, on success,
 * refresh the slider and that virtual node. Node population adds the actions, seek bar range info
 * and a spoken description built from the value.
 */
package com.google.android.material.slider;

import accessibility.RangeInfoHolder;

import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.SeekBar;

import com.google.android.gms.common.i_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import nodeinfo.NodeAction;
import nodeinfo.NodeInfoWrapper;

import touch.VirtualViewHelper;

import util.LegacyCollectionCompat;

import uyg.yasiniseriffree.com.R;

public final class d_2 extends VirtualViewHelper {
  /**
   * Scratch rectangle shared by hit testing and node population; each use refills it through v
   * before reading it.
   */
  public final Rect r = new Rect();
  public final BaseSlider q;

  public d_2(BaseSlider q) {
    super(q);
    this.q = q;
  }

  @Override
  public final int virtualViewAt(float x, float y) {
    for (int i = 0; i < q.getValues().size(); i++) {
      q.v(i, r);
      if (r.contains((int) x, (int) y)) {
        return i;
      }
    }

    return -1;
  }

  @Override
  public final void visibleVirtualViews(ArrayList virtualViewIds) {
    for (int i = 0; i < q.getValues().size(); i++) {
      virtualViewIds.add(i);
    }
  }

  @Override
  public final boolean performActionForVirtualView(
      int virtualViewId, int action, Bundle arguments) {
    final BaseSlider slider = this.q;

    // A disabled slider rejects every action, so nothing is changed and the action reports
    // failure.
    if (!slider.isEnabled()) {
      return false;
    }

    switch (action) {
      case AccessibilityNodeInfo.ACTION_SCROLL_FORWARD:
      case AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD:
        final int styleValue = BaseSlider.l0;

        float increment = slider.Q;
        // A zero Q falls back to 1, so the division below never divides by zero.
        if (increment == 0) {
          increment = 1;
        }

        // This counts how many increments span M minus L; for example, with a span of 100 and an
        // increment of 1 the count is 100, so the increment is multiplied by round(100 / 20) = 5
        // and each scroll moves the value by 5.
        float difference = (slider.M - slider.L) / increment;
        final float maxIncrement = 20f;

        // Large ranges move by a multiple of the step size.
        if (!(difference <= maxIncrement)) {
          increment *= Math.round(difference / maxIncrement);
        }

        // Backward scrolling negates the increment.
        if (action == AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD) {
          increment = -increment;
        }

        // When j() reports true the direction is flipped again, so forward and backward swap.
        if (slider.j()) {
          increment = -increment;
        }

        // The increment becomes an offset from the current value of this virtual view, and the
        // result is passed to i_2.h together with the slider's from and to bounds.
        increment += slider.getValues().get(virtualViewId);
        increment = i_2.h(increment, slider.getValueFrom(), slider.getValueTo());
        // Only when t accepts the new value is the slider refreshed and the virtual node
        // invalidated; otherwise execution falls through to return false.
        if (slider.t(virtualViewId, increment)) {
          slider.w();
          slider.postInvalidate();
          invalidateVirtualView(virtualViewId);
          return true;
        }
        break;
      case android.R.id.accessibilityActionSetProgress:
        // Without a progress argument the action is ignored and the method returns false.
        if (arguments == null
            || !arguments.containsKey(AccessibilityNodeInfo.ACTION_ARGUMENT_PROGRESS_VALUE)) {
          break;
        }

        float progress = arguments.getFloat(AccessibilityNodeInfo.ACTION_ARGUMENT_PROGRESS_VALUE);
        final int progressStyleValue = BaseSlider.l0;
        // The requested progress is handed to t as it arrives, with none of the stepping or bounds
        // handling used for scrolling.
        if (slider.t(virtualViewId, progress)) {
          slider.w();
          slider.postInvalidate();
          invalidateVirtualView(virtualViewId);
          return true;
        }
    }

    return false;
  }

  @Override
  public final void populateNodeForVirtualView(int virtualViewId, NodeInfoWrapper node) {
    // Set-progress is always advertised, even when the slider is disabled; the scroll actions are
    // only added while enabled, and only in a direction the value can still move, so a value equal
    // to valueFrom offers no backward scroll.
    node.addActionCompat(NodeAction.SET_PROGRESS);
    final BaseSlider slider = this.q;
    final List<Float> values = slider.getValues();
    final float value = values.get(virtualViewId);
    final float valueFrom = slider.getValueFrom();
    final float valueTo = slider.getValueTo();
    if (slider.isEnabled()) {
      if (value > valueFrom) {
        node.addAction(AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD);
      }
      if (value < valueTo) {
        node.addAction(AccessibilityNodeInfo.ACTION_SCROLL_FORWARD);
      }
    }

    // Range info exists only from KitKat on; on older versions the holder wraps null and is never
    // used.
    RangeInfoHolder rangeInfoHolder =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
            ? new RangeInfoHolder(LegacyCollectionCompat.createRangeInfo(valueFrom, valueTo, value))
            : new RangeInfoHolder(null);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      node.info.setRangeInfo((AccessibilityNodeInfo.RangeInfo) rangeInfoHolder.info);
    }
    // Reporting the SeekBar class name lets accessibility services present each value as a seek
    // bar.
    node.setClassName(SeekBar.class.getName());
    StringBuilder builder = new StringBuilder();
    // The description reads as the optional content description followed by a comma, then the role
    // string, then ", " and the value formatted by e.
    if (slider.getContentDescription() != null) {
      builder.append(slider.getContentDescription()).append(",");
    }
    final String formatted = slider.e(value);
    final String valueString =
        slider
            .getContext()
            .getString(
                R.string.material_slider_value);
    // With more than one value, the last index gets the range-end string, index 0 gets the
    // range-start string and any index in between gets an empty role; a single value gets the
    // plain value string. For example, with three values, id 1 gets an empty role and id 2 gets
    // range-end.
    final String contextSpecificString =
        values.size() > 1
            ? virtualViewId == slider.getValues().size() - 1
                ? slider
                    .getContext()
                    .getString(
                        R.string.material_slider_range_end)
                : virtualViewId == 0
                    ? slider
                        .getContext()
                        .getString(
                            R.string.material_slider_range_start)
                    : ""
            : valueString;
    Locale locale = Locale.US;
    builder.append(contextSpecificString).append(", ").append(formatted);
    node.setContentDescription(builder.toString());

    // The rectangle is refilled for this id, because the previous hit test may have left another
    // value's bounds in it.
    slider.v(virtualViewId, r);
    node.info.setBoundsInParent(r);
  }
}
