/*
 * Collects all descendants of a view recursively, not including the view itself.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class ViewTreeUtils {
    /**
     * @return every descendant of the view, depth first.
     */
    public static List<View> getAllChildren(View view) {
        List<View> views = new ArrayList<>();
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Each child is added before its own descendants, so the order is pre-order. A
                // group with children A (containing B) and C yields A, B, C; a view that is not a
                // group yields an empty list.
                views.add(group.getChildAt(i));
                views.addAll(getAllChildren(group.getChildAt(i)));
            }
        }
        return views;
    }
}
