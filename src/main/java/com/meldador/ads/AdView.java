/*
 * A WebView subclass that passes every touch event to a GestureDetector wired to an
 * AdGestureListener for this view, then lets the WebView handle the event as usual and returns its
 * result.
 */
package com.meldador.ads;

import adcore.AdGestureListener;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.meldador.sdk.util.BaseWebView;

public class AdView extends BaseWebView {
    public final GestureDetector gestureDetector;
    public final Context context;
    /**
     * Both times start at 0 and are not written by the code here.
     */
    public long touchDownTime = 0;
    public long touchUpTime = 0;
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        gestureDetector = new GestureDetector(this.context, new AdGestureListener(this));
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // The detector's return value is ignored, so gesture handling never consumes an event or
        // changes what the WebView receives.
        gestureDetector.onTouchEvent(event);
        return super.onTouchEvent(event);
    }
}
