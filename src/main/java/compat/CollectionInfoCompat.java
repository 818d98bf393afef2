/*
 * Wraps accessibility collection and collection-item info in one holder, picking the
 * implementation by SDK level. Lollipop and later use CollectionInfoApi21 or the platform call,
 * KitKat uses LegacyCollectionCompat, and older devices get a null wrapped object. The no-argument
 * constructor instead wraps a new plain Object that sync() locks on.
 */
package compat;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.accessibility.AccessibilityNodeInfo;

import util.LegacyCollectionCompat;

import accessibility.CollectionInfoApi21;

import callbacks.HandlerCallback;

public final class CollectionInfoCompat {
    public static CollectionInfoCompat instance;
    public final Object wrapped;

    public CollectionInfoCompat(Object object) {
        wrapped = object;
    }

    public static CollectionInfoCompat obtainCollectionInfo(int rowCount, int columnCount,
                                                            int selectionMode) {
        // selectionMode reaches only the Lollipop path; the KitKat helper receives just the row
        // and column counts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return new CollectionInfoCompat(CollectionInfoApi21.createCollectionInfo(rowCount,
                    columnCount, selectionMode));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return new CollectionInfoCompat(LegacyCollectionCompat.createLegacyCollectionInfo(rowCount,
                    columnCount));
        } else {
            return new CollectionInfoCompat(null);
        }
    }

    public static CollectionInfoCompat obtainCollectionItemInfo(int rowIndex, int rowSpan, int columnIndex,
                                                                int columnSpan, boolean heading, boolean selected) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return new CollectionInfoCompat(AccessibilityNodeInfo.CollectionItemInfo.obtain(rowIndex,
                    rowSpan, columnIndex, columnSpan, heading, selected));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // The legacy helper takes heading first, then the index and span values; selected is
            // not passed on this path.
            return new CollectionInfoCompat(LegacyCollectionCompat.createLegacyCollectionItemInfo(
                    heading, rowIndex, rowSpan, columnIndex, columnSpan));
        } else {
            return new CollectionInfoCompat(null);
        }
    }
    /**
     * Enters and leaves wrapped's monitor with an empty body; wrapped must be non-null, since
     * synchronized on null throws NullPointerException, as it would for factory results below
     * KitKat.
     */
    public void sync(){
        synchronized (wrapped){

        }
    }

    // Uses a fresh object as the lock and creates a main-thread handler bound to this instance.
    public CollectionInfoCompat() {
        wrapped = new Object();
        new Handler(Looper.getMainLooper(), new HandlerCallback(this));
    }
}
