/*
 * Runs one of three pre-draw actions, chosen by kind, on the object given at construction. Kind 0
 * calls u(0) on a CoordinatorLayout, kind 1 tracks a view's rotation, and other kinds end a
 * pending PortView transition. Every branch returns true, so drawing proceeds.
 */
package app.ui.compat;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.util.WeakHashMap;

import transition.PortView;

import viewcompat.ViewInvalidation;
import viewcompat.ViewRegistry;

import widget.RotationWatcher;

public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
  public final int kind;
  public final Object target;

  public PreDrawListener(int paramInt, Object paramObject) {
    kind = paramInt;
    target = paramObject;
  }
  
  @Override
  public final boolean onPreDraw() {
    RotationWatcher watcher;
    float f;
    PortView port;
    WeakHashMap views;
    ViewGroup viewGroup;
    View view;
    switch (kind) {
      default: 
        port = (PortView) target;
        views = ViewRegistry.entries;
        ViewInvalidation.postInvalidate(port);
        // Runs only when both start parent and start view are set; clearing them afterwards makes
        // later passes skip this step.
        viewGroup = port.startParent;
        if (viewGroup != null) {
          view = port.startView;
          if (view != null) {
            viewGroup.endViewTransition(view);
            ViewInvalidation.postInvalidate(port.startParent);
            port.startParent = null;
            port.startView = null;
          } 
        } 
        return true;
      case 1:
        watcher = (RotationWatcher) target;
        f = watcher.view.getRotation();
        // Fires once per change: going from 0 to 90 calls back, and the next frame at 90 does not.
        if (watcher.rotation != f) {
          watcher.rotation = f;
          watcher.onRotationChanged();
        } 
        return true;
      case 0: break;
    } 
    ((CoordinatorLayout) target).u(0);
    return true;
  }
}
