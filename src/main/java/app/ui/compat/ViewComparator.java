/*
 * Compares objects in a way picked by kind: views by depth or top, byte arrays by length, prefetch
 * tasks, ordered items, or int arrays by their first element. Most keys sort ascending; depth and
 * task priority sort descending.
 */
package app.ui.compat;

import android.os.Build;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Comparator;
import java.util.Objects;
import java.util.WeakHashMap;

import ordered.OrderedItem;

import prefetch.PrefetchTask;

import viewcompat.ViewDepth;
import viewcompat.ViewRegistry;

public final class ViewComparator implements Comparator {
  public final int kind;

  public ViewComparator(int paramInt) {
    kind = paramInt;
  }
  
  @Override
  public final int compare(Object paramObject1, Object paramObject2) {
    int i;
    int j;
    switch (kind) {
      default:
        i = ((int[]) paramObject1)[0];
        j = ((int[]) paramObject2)[0];
        return i - j;
      case 5:
        i = ((OrderedItem) paramObject1).order;
        j = ((OrderedItem) paramObject2).order;
        return i - j;
      case 4:
        if (paramObject1 == null) {
          Objects.requireNonNull(paramObject2);
          throw new ClassCastException();
        } 
        throw new ClassCastException();
      case 3:
        PrefetchTask task1 = (PrefetchTask) paramObject1;
        PrefetchTask task2 = (PrefetchTask) paramObject2;
        RecyclerView recyclerView = task1.view;
        // tasks without a view go last, urgent ones first
        if ((recyclerView == null) != (task2.view == null)) return (recyclerView == null) ? 1 : -1 ;
        if (task1.urgent != task2.urgent) return task1.urgent ? -1 : 1 ;
        // Higher priority comes first: priorities 5 and 2 give 2 - 5 = -3, so the first task sorts
        // ahead; ties fall to the smaller distance.
        i = task2.priority - task1.priority;
        if (i != 0) return i;
        return task1.distance - task2.distance;
      case 2:
        return ((View) paramObject1).getTop() - ((View) paramObject2).getTop();
      case 1:
        return ((byte[]) paramObject1).length - ((byte[]) paramObject2).length;
      case 0:
        break;
    } 
    View view1 = (View) paramObject1;
    View view2 = (View) paramObject2;
    WeakHashMap views = ViewRegistry.entries;
    // Below API 21 both depths are 0, so every pair compares equal.
    float f1 = Build.VERSION.SDK_INT >= 21 ? ViewDepth.getDepth(view1) : 0.0F;
    float f2 = Build.VERSION.SDK_INT >= 21 ? ViewDepth.getDepth(view2) : 0.0F;
    i = 1;
    // Greater depth sorts first: depths 4 and 2 return -1, placing view1 ahead.
    if (f1 > f2) return -i;
    return (f1 < f2) ? i : 0;
  }
}
